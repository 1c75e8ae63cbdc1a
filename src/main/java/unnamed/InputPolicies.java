package unnamed;

/** The default policy InputPolicy exposes. */
public final class InputPolicies {
    public static final CoroutineUtils DEFAULT = new CoroutineUtils(0);
}

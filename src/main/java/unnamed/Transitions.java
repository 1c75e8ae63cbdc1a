package unnamed;

/** The default chrome tween: no transition (the new alpha applies at once). */
public final class Transitions {
    public static final EaseOutCubic NONE = new EaseOutCubic(0, fraction -> 1f);
}

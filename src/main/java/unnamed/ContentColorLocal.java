package unnamed;

/** Stands in for the Compose renderer's LocalContentColor (a Color). */
public final class ContentColorLocal {
    public static final ProvidableLocal local = new ProvidableLocal(() -> new Color(Color.black));
}

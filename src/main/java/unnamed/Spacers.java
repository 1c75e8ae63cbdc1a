package unnamed;

/** Stands in for the Compose renderer's Spacer: an empty layout node with its modifier. */
public final class Spacers {
    public static void spacer(Composer composer, Modifier modifier) {
        Widgets.open(composer, 1831, null, modifier);
        Widgets.close(composer);
    }
}

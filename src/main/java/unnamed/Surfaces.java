package unnamed;

/** Stands in for the Compose renderer's Material Surface: a node with its modifier (clickable or not) around its content. */
public final class Surfaces {
    public static void surface(Modifier modifier, RoundedShape shape, long color, long contentColor, float tonalElevation, float shadowElevation, Stroke border, Function2 content, Composer composer, int changed, int defaults) {
        Widgets.open(composer, 1941, null, modifier);
        content.invoke(composer, 0);
        Widgets.close(composer);
    }
}

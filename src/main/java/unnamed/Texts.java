package unnamed;

/** Stands in for the Compose renderer's Material Text: a "Text" node with its string (nothing is laid out or drawn). */
public final class Texts {
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeights fontWeight, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, Composer composer, int changed, int changed1, int defaults) {
        Widgets.open(composer, 2011, "Text", modifier);
        ComposeUpdater.set(ComposeSlots.setText, composer, text);
        Widgets.close(composer);
    }
}

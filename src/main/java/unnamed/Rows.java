package unnamed;

/** Stands in for the Compose renderer's Row: its measure policy, and the app's horizontally scrolling row. */
public final class Rows {
    public static RowPolicy measurePolicy(HorizontalArrangement horizontalArrangement, Alignment verticalAlignment, Composer composer, int changed) {
        return new RowPolicy(horizontalArrangement, verticalAlignment);
    }

    /** A Row that scrolls horizontally with `scrollState` (through ModifierElement). */
    public static void scrollableRow(Modifier modifier, HorizontalArrangement arrangement, Alignment verticalAlignment, ScrollState scrollState, ComposableBlock content, Composer composer, int changed) {
        composer.startRestartGroup(1821);
        Widgets.open(composer, 1822, null, ScrollState.horizontalScroll(modifier, scrollState));
        ComposeUpdater.set(ComposeSlots.setMeasurePolicy, composer, new RowPolicy(arrangement, verticalAlignment));
        content.invoke(RowWeights.INSTANCE, composer, 0);
        Widgets.close(composer);
        composer.endRestartGroup().handler = new LambdaWrapper(modifier, arrangement, verticalAlignment, scrollState, content, changed);
    }
}

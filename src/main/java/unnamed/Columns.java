package unnamed;

/** Stands in for the Compose renderer's Column: its measure policy and the Column layout. */
public final class Columns {
    public static ColumnPolicy measurePolicy(HorizontalArrangement verticalArrangement, Alignment horizontalAlignment, Composer composer, int changed) {
        return new ColumnPolicy(verticalArrangement, horizontalAlignment);
    }

    /** Column(modifier, verticalArrangement, horizontalAlignment) { content }; bits 1-2 of defaults: arrangement, alignment defaulted (Top, Start). */
    public static void column(Modifier modifier, HorizontalArrangement verticalArrangement, Alignment horizontalAlignment, Function3 content, Composer composer, int changed, int defaults) {
        Widgets.open(composer, 1811, null, modifier);
        ComposeUpdater.set(ComposeSlots.setMeasurePolicy, composer, new ColumnPolicy((defaults & 2) != 0 ? Layouts.columnTop : verticalArrangement,
                (defaults & 4) != 0 ? Alignment.start : horizontalAlignment));
        content.invoke(ContentScope.INSTANCE, composer, 0);
        Widgets.close(composer);
    }
}

package unnamed;

/** Stands in for the Compose renderer's Material ModalBottomSheet: a "Sheet" node, shown expanded at once. */
public final class UiKit {
    /** Content is a ColumnScope lambda. A back press (or the node's ScreenEffect) dismisses it if the sheet state allows. */
    public static void modalBottomSheet(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float sheetMaxWidth, boolean sheetGesturesEnabled, RoundedShape shape, long containerColor, long contentColor, long scrimColor, Object dragHandle, Object windowInsets, Object properties, Function3 content, Composer composer, int changed) {
        composer.startReplaceGroup(1961);
        EffectState state = EffectState.remember(composer, onDismissRequest, sheetState);
        sheetState.currentValue = SheetValue.Expanded;
        Widgets.open(composer, 1962, "Sheet", (modifier != null ? modifier : ModifierCompanion.INSTANCE).then(new ScreenEffect(state)));
        content.invoke(ContentScope.INSTANCE, composer, 0);
        Widgets.close(composer);
        composer.end(false);
    }
}

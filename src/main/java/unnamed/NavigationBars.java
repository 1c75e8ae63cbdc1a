package unnamed;

/** Stands in for the Compose renderer's Material NavigationBar and NavigationBarItem (its icon drawn through ThemedContentLambda). */
public final class NavigationBars {
    /** A "NavigationBar" row; content is a RowScope lambda holding the items. */
    public static void bar(Modifier modifier, Function3 content, Composer composer, int changed) {
        Widgets.open(composer, 2031, "NavigationBar", modifier);
        ComposeUpdater.set(ComposeSlots.setMeasurePolicy, composer, new RowPolicy(Layouts.rowSpread, Alignment.centerVertically));
        content.invoke(RowWeights.INSTANCE, composer, 0);
        Widgets.close(composer);
    }

    /** A "Tab" node, selected or not, that a tap selects (onClick); icon and label are `() -> Unit` lambdas (label may be null). */
    public static void item(boolean selected, Function0 onClick, Function2 icon, Function2 label, boolean enabled, Modifier modifier, Composer composer, int changed) {
        Widgets.open(composer, 2032, "Tab", Clickables.clickable(modifier != null ? modifier : ModifierCompanion.INSTANCE, true, null, onClick, 0));
        ComposeUpdater.set(ComposeSlots.setSelected, composer, selected);
        ComposeUpdater.set(ComposeSlots.setEnabled, composer, enabled);
        Colors colors = ThemeAccess.colors(composer);
        ToggleColors iconColors = new ToggleColors(Color.withAlpha(0.38f, colors.onSurface), colors.primary, colors.muted);
        new ThemedContentLambda(iconColors, selected, enabled, new StyleProvider(100), label, true, icon, 0).invoke(composer, 0);
        if (label != null) {
            label.invoke(composer, 0);
        }
        Widgets.close(composer);
    }
}

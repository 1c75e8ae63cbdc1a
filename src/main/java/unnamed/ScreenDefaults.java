package unnamed;

/**
 * Stands in for the Compose renderer: the app's dialog scaffold (shaped like Material AlertDialog),
 * the sheet container colour and Modifier.border.
 */
public final class ScreenDefaults {
    public static long contentColor(Composer composer) {
        return ThemeAccess.colors(composer).surface;
    }

    /** A "Dialog" node: title, the optional slot (bit 2 of defaults: left out), the body, then the buttons. */
    public static void ScreenScaffold(Function0 onDismissRequest, Function2 title, Function2 slot, Function2 buttons, Function2 body, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1951);
        EffectState state = EffectState.remember(composer, onDismissRequest, null);
        Widgets.open(composer, 1952, "Dialog", new ScreenEffect(state));
        title.invoke(composer, 0);
        if ((defaults & 4) == 0 && slot != null) {
            slot.invoke(composer, 0);
        }
        body.invoke(composer, 0);
        buttons.invoke(composer, 0);
        Widgets.close(composer);
        composer.end(false);
    }

    public static Modifier border(Modifier modifier, float widthDp, long color, RoundedShape shape) {
        return modifier.then(new EffectBase("border", widthDp, color, shape));
    }
}

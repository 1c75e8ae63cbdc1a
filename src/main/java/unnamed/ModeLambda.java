package unnamed;

/**
 * Composable contents showing one given text, chosen by index: 0 and 1 the send-mode label of the
 * devices header ("Clear after send" / "Keep selection"; 0 inside the Material TextButton, 1 padded
 * inside the glass chip).
 */
public final class ModeLambda implements Function2, Function3 {
    public final String label;
    public final int index;

    public ModeLambda(String label, int index) {
        this.label = label;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextStyleSpec style = ThemeAccess.typography(composer).caption;
            if (this.index == 0) {
                Texts.text(this.label, null, 0L, 0L, FontWeights.medium, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 126958);
            } else {
                Modifier padding = Layouts.paddingSymmetric(ModifierCompanion.INSTANCE, 12.0F, 6.0F, 0);
                Texts.text(this.label, padding, ThemeAccess.colors(composer).primary, 0L, FontWeights.medium, 0L, null, 0L, 0, false, 0, 0,
                        style, composer, 0, 0, 126952);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

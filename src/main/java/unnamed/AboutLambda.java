package unnamed;

/**
 * Composable contents of the About card, chosen by index: 19 is the label of the full-width "Check
 * for updates" button; 20 the fixed label of the link button (a link icon and "Website"; the button
 * opens ContextAction 1).
 */
public final class AboutLambda implements Function2, Function3 {
    public static final ComposableBlock linkContent = new ComposableBlock(-1250120331, false, new AboutLambda(null, 20));

    public final AppStrings strings;
    public final int index;

    public AboutLambda(AppStrings strings, int index) {
        this.strings = strings;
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
            if (this.index == 20) {
                Icons.icon(Images.link(), null, Sizes.size(ModifierCompanion.INSTANCE, 18.0F), 0L, composer, 0);
                Spacers.spacer(composer, Sizes.width(ModifierCompanion.INSTANCE, 6.0F));
                Screens.text("Website", null, 0L, null, 1, composer);
                return Unit.INSTANCE;
            }
            Texts.text(this.strings.checkForUpdates, null, 0L, 0L, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    131054);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

/**
 * Contents tinted with a given colour, chosen by index: 0 and 1 the About card's "Support" label, a
 * heart and the text in the accent colour (0 in the styled secondary button, 1 in the Material
 * outlined button); 2 and 3 a device's favourite star (2 an outline: not a favourite, 3 filled).
 */
public final class ToggleLambda implements Function2, Function3 {
    public final long accentColor;
    public final AppStrings strings;
    public final int index;

    public ToggleLambda(long accentColor, AppStrings strings, int index) {
        this.accentColor = accentColor;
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
            if (this.index >= 2) {
                Icons.icon(this.index == 3 ? Images.star() : Images.starOutline(), this.strings.quickSaveFavorites, null, this.accentColor, composer, 0);
            } else {
                Icons.icon(Images.heart(), null, Sizes.size(ModifierCompanion.INSTANCE, 18.0F), this.accentColor, composer, 0);
                Spacers.spacer(composer, Sizes.width(ModifierCompanion.INSTANCE, 6.0F));
                Texts.text(this.strings.support, null, this.accentColor, 0L, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131050);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

/**
 * Composable contents showing an icon and an AppStrings text, chosen by index. 0-4: the labels of
 * the Send screen's Files, Photos, Folder, Text and Apps buttons (icon above the text). 16: the
 * Address icon inside the devices header's Material IconButton; 17: the same icon in the glass
 * circle that replaces it.
 */
public final class TextLambda implements Function2, Function3 {
    public final AppStrings strings;
    public final int index;

    public TextLambda(AppStrings strings, int index) {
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
            AppStrings strings = this.strings;
            switch (this.index) {
                case 16:
                    Icons.icon(Images.address(), strings.address, null, 0L, composer, 0);
                    break;
                case 17:
                    Icons.icon(Images.address(), strings.address, Layouts.padding(ModifierCompanion.INSTANCE, 9.0F),
                            ThemeAccess.colors(composer).primary, composer, 0);
                    break;
                default: {
                    String label = this.index == 0 ? strings.pickFiles : this.index == 1 ? strings.pickPhotos : this.index == 2 ? strings.pickFolder
                            : this.index == 3 ? strings.pickText : strings.pickApps;
                    Screens.column(composer, ModifierCompanion.INSTANCE, 4.0F);
                    Icons.icon(Images.picker(this.index), null, Sizes.size(ModifierCompanion.INSTANCE, 22.0F), 0L, composer, 0);
                    Screens.text(label, null, 0L, ThemeAccess.typography(composer).caption, 1, composer);
                    composer.end(true);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

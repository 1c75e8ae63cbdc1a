package unnamed;

/**
 * The inside of the web link card: the link, and the hint that a tap copies it (in the
 * container's content colour on the Material card; in the accent green on the glass card,
 * stronger in the dark theme).
 */
public final class AddressCardContent implements Function2 {
    public final boolean material;
    public final boolean dark;
    public final String webAddress;
    public final AppStrings strings;

    public AddressCardContent(boolean material, boolean dark, String webAddress, AppStrings strings) {
        this.material = material;
        this.dark = dark;
        this.webAddress = webAddress;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            long hintColor;
            if (this.material) {
                composer.startReplaceGroup(-180124178);
                hintColor = ThemeAccess.colors(composer).onContainer;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-180124179);
                composer.end(false);
                hintColor = Color.withAlpha(this.dark ? 0.9F : 0.7F, Color.fromArgb(4279808596L));
            }
            Screens.node(composer, Columns.measurePolicy(Layouts.columnTop, Alignment.centerHorizontally, composer, 48), Layouts.paddingSymmetric(Sizes.fillMaxWidth, 18.0F, 12.0F, 0));
            Texts.text(this.webAddress, null, 0L, 0L, FontWeights.medium, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).body, composer, 0,
                    0, 131054);
            Texts.text(this.strings.copy, null, hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).caption, composer, 0, 0,
                    131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

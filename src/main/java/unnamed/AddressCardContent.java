package unnamed;

/**
 * The inside of the web link card: the link, and the hint that a tap copies it (in the accent
 * colour on the plain card; stronger on the selected glass card).
 */
public final class AddressCardContent implements Function2 {
    public final boolean isActive;
    public final boolean isSelected;
    public final String webAddress;
    public final AppStrings strings;

    public AddressCardContent(boolean isActive, boolean isSelected, String webAddress, AppStrings strings) {
        this.isActive = isActive;
        this.isSelected = isSelected;
        this.webAddress = webAddress;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        Composer composer = (Composer) v1;
        int changed = (Integer) v2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            long hintColor;
            if (this.isActive) {
                composer.startReplaceGroup(-180124178);
                hintColor = ThemeAccess.colors(composer).onContainer;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-180124179);
                composer.end(false);
                hintColor = Color.withAlpha(this.isSelected ? 0.9F : 0.7F, Color.fromArgb(4279808596L));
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

/*
 * Draws an option card's content as a centred column with 12 units of padding: a 24-unit icon, a
 * 6-unit gap, the title in semi-bold body type and the subtitle as a muted caption. The accent
 * colour is chosen once per composition and shared by the icon and the title. The selected card
 * uses the theme's primary colour; otherwise Color.unspecified is passed instead. When the
 * composer allows skipping, nothing is drawn again and the earlier output stays.
 */
package unnamed;

/**
 * The inside of a selectable option card (ShareScreens.actionIcon): its icon, title and subtitle;
 * the selected card's icon and title take the accent colour.
 */
public final class ActionIconContent implements Function2 {
    public final boolean selected;
    public final IconSpec icon;
    public final String title;
    public final String subtitle;
    public final int tag;

    public ActionIconContent(boolean selected, IconSpec icon, String title, String subtitle, int tag) {
        this.selected = selected;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Both branches open and close a replace group under different keys, so a card that
            // flips between selected and unselected gets its slots replaced rather than
            // mismatched. The unselected branch closes its group before it sets the colour because
            // it reads nothing from the composition.
            long accent;
            if (this.selected) {
                composer.startReplaceGroup(-1313753717);
                accent = ThemeAccess.colors(composer).primary;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1313753718);
                composer.end(false);
                accent = Color.unspecified;
            }
            // Opens the column node; the end(true) after the subtitle closes it, so any element
            // added to the card must go between the two.
            Screens.node(composer, Columns.measurePolicy(Layouts.columnTop, Alignment.centerHorizontally, composer, 48), Layouts.padding(Sizes.fillMaxWidth, 12.0F));
            Icons.icon(this.icon, null, Sizes.size(ModifierCompanion.INSTANCE, 24.0F), accent, composer, 48);
            Spacers.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 6.0F));
            Texts.text(this.title, null, accent, 0L, FontWeights.semiBold, 0L, null, 0L, 2, false, 1, 0, ThemeAccess.typography(composer).body, composer, 0,
                    0, 110506);
            Texts.text(this.subtitle, null, ThemeAccess.colors(composer).muted, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    ThemeAccess.typography(composer).caption, composer, 0, 0, 110586);
            // Closes the column node opened by Screens.node; removing it leaves the composer's
            // groups unbalanced.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

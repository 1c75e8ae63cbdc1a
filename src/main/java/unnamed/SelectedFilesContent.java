/*
 * Shows one line with the item count and total size of the shared selection, then a full-width
 * button that calls onSelectClick.
 */
package unnamed;

/**
 * The selection summary of "Send via Web" (Column content): how many items are shared, their total
 * size, and "Change / Add Files".
 */
public final class SelectedFilesContent implements Function3 {
    public final AppStrings strings;
    public final TransferState state;
    public final String formattedSize;
    public final ClickHandler onSelectClick;
    public final int tag;

    public SelectedFilesContent(AppStrings strings, TransferState state, String formattedSize, ClickHandler onSelectClick, int tag) {
        this.strings = strings;
        this.state = state;
        this.formattedSize = formattedSize;
        this.onSelectClick = onSelectClick;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // This three-argument slot masks the flags with 17 rather than 3 in its skip test.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            AppStrings strings = this.strings;
            int count = this.state.selectedItems.size();
            // A count of 1 uses the singular string, and any other count, 0 included, fills
            // itemsFormat; for example, 3 formats itemsFormat with 3.
            String items = count == 1 ? strings.oneItem : String.format(strings.itemsFormat, count);
            // The size arrives already formatted and is joined to the count with a bullet
            // character.
            Texts.text(items + " \u2022 " + this.formattedSize, null, 0L, 0L, FontWeights.medium, 0L, null, 0L, 0, false, 0, 0,
                    ThemeAccess.typography(composer).body, composer, 0, 0, 131054);
            Spacers.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 8.0F));
            // The button spans the full width at height 46 and sits 8 below the summary line.
            Widgets.secondaryButton(this.onSelectClick, Sizes.height(Sizes.fillMaxWidth, 46.0F), false, 0L, 0L, null,
                    ComposableLambdas.remember(-1980664286, new ButtonLabel(strings, 19), composer), composer, 48, 60);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

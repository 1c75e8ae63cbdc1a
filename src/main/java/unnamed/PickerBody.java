/*
 * One Function2 whose behaviour is chosen by the tag. Tag 8 only recomposes ShareScreens.pinDialog
 * from the state, onSubmit and onDismiss captured at construction. Tags 0 and 1 draw a title row.
 * For these, first is the AppStrings, second is the History entry list for tag 1 or what the Clear
 * action works on for tag 0, and third is the action itself.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Tag 1: the title of the History dialog, with "Clear all" while it has entries. Tag 0: the title
 * of the Manage sheet, with "Clear", which empties the selection and closes the sheet. Tag 8: the
 * restart handler of ShareScreens.pinDialog.
 */
public final class PickerBody implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int tag;

    /**
     * This constructor serves tag 8 and keeps changed for the restart.
     */
    public PickerBody(PinPrompt state, SettingsUpdate onSubmit, ClickHandler onDismiss, int changed, int tag) {
        this.first = state;
        this.second = onSubmit;
        this.third = onDismiss;
        this.changed = changed;
        this.tag = tag;
    }

    /**
     * Used for the title rows, where changed is not read and is left at 0.
     */
    public PickerBody(Object first, Object second, Object third, int tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = 0;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if (this.tag == 8) {
            // The incoming changed value is only checked for null here; the stored flags, with bit
            // 0 set, go to pinDialog instead.
            Objects.requireNonNull((Integer) changedObj);
            ShareScreens.pinDialog((PinPrompt) this.first, (SettingsUpdate) this.second, (ClickHandler) this.third, composer,
                    RecomposeKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppStrings strings = (AppStrings) this.first;
            // Any tag other than 1 and 8 draws the Manage title.
            boolean history = this.tag == 1;
            Screens.node(composer, Rows.measurePolicy(Layouts.rowStart, Alignment.centerVertically, composer, 54), Sizes.fillMaxWidth);
            Texts.text(history ? strings.history : strings.manage, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ThemeAccess.typography(composer).title, composer, 0, 0, 131068);
            // History offers "Clear all" only while it has entries; the Manage sheet always offers
            // "Clear", which also closes it.
            if (history && ((List) this.second).isEmpty()) {
                composer.startReplaceGroup(-402735117);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-402735116);
                // The remembered click handler is rebuilt when second or third is a different
                // instance, so a new list or callback never leaves a stale action behind.
                boolean actionsChanged = composer.changedInstance(this.second) | composer.changedInstance(this.third);
                Object onClear = composer.rememberedValue();
                if (actionsChanged || onClear == Remembered.EMPTY) {
                    // History uses its callback directly, while Manage wraps second and third in a
                    // ClickActions.
                    onClear = history ? this.third : new ClickActions(this.second, this.third, null, 15);
                    composer.updateRememberedValue(onClear);
                }
                TextButtons.textButton((Function0) onClear,
                        ComposableLambdas.remember(-402735115, new ButtonLabel(strings, history ? 12 : 13), composer), null, false, null, null, null,
                        null, null, null, composer, 0);
                composer.end(false);
            }
            // Closes the row node opened with the title.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

/**
 * The buttons slot of the input dialogs: "Cancel", and the submit button (tag 0 "Connect" of the
 * Address dialog, 1 "Add" of Share text, 2 "Send" of the PIN prompt), enabled once the text is not
 * blank. Submitting passes the text to onSubmit, then closes the dialog.
 */
public final class SearchField implements Function2 {
    public final ClickHandler onDismiss;
    public final SettingsUpdate onSubmit;
    public final AppStrings strings;
    public final MutableValue query;
    public final int tag;

    public SearchField(ClickHandler onDismiss, SettingsUpdate onSubmit, AppStrings strings, MutableValue query, int tag) {
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.strings = strings;
        this.query = query;
        this.tag = tag;
    }

    /** Passes the entered text on and closes the dialog. */
    public final void submit() {
        this.onSubmit.invoke((String) this.query.getValue());
        this.onDismiss.invoke();
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppStrings strings = this.strings;
            TextButtons.textButton(this.onDismiss, ComposableLambdas.remember(1790457113, new ButtonLabel(strings, 3), composer), null, false, null,
                    null, null, null, null, null, composer, 0);
            boolean hasText = !StringsKt.isBlank((String) this.query.getValue());
            boolean selfChanged = composer.changedInstance(this);
            Object onSubmit = composer.rememberedValue();
            if (selfChanged || onSubmit == Remembered.EMPTY) {
                onSubmit = new ClickActions(this, null, null, 20);
                composer.updateRememberedValue(onSubmit);
            }
            Buttons.button((ClickHandler) onSubmit, null, hasText, null, null, null, null,
                    ComposableLambdas.remember(1790457114, new ButtonLabel(strings, this.tag == 0 ? 6 : this.tag == 1 ? 7 : 8), composer), composer, 0,
                    122);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

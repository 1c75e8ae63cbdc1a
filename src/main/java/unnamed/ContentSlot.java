package unnamed;

/**
 * The buttons slot of the list dialogs (tag 1 the app picker, 0 the history, 2 the Manage sheet):
 * "Close".
 */
public final class ContentSlot implements Function2 {
    public final ClickHandler onDismiss;
    public final AppStrings strings;
    public final int tag;

    public ContentSlot(ClickHandler onDismiss, AppStrings strings, int tag) {
        this.onDismiss = onDismiss;
        this.strings = strings;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextButtons.textButton(this.onDismiss, ComposableLambdas.remember(-1215322418, new ButtonLabel(this.strings, 5), composer), null, false,
                    null, null, null, null, null, null, composer, 805306368);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

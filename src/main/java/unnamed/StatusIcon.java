package unnamed;

import android.content.Context;

/**
 * The buttons of the update dialogs that act on their state. Tag 0 (a newer release): "Skip" and
 * "Update", which starts the download; while it runs, "Cancel". Tag 1 (the finished download):
 * "Cancel" and "Install".
 */
public final class StatusIcon implements Function2 {
    public final Context context;
    public final StatusState state;
    public final AppStrings strings;
    public final int tag;

    public StatusIcon(Context context, StatusState state, AppStrings strings, int tag) {
        this.context = context;
        this.state = state;
        this.strings = strings;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppStrings strings = this.strings;
            Context context = this.context;
            StatusState state = this.state;
            boolean downloading = state instanceof StatusLoading && ((StatusLoading) state).progress != null;
            if (downloading) {
                composer.startReplaceGroup(-1290876948);
                Object cancel = composer.rememberedValue();
                if (cancel == Remembered.EMPTY) {
                    cancel = new ClickActions(null, null, null, 24);
                    composer.updateRememberedValue(cancel);
                }
                TextButtons.textButton((ClickHandler) cancel, ComposableLambdas.remember(-1290876949, new ButtonLabel(strings, 16), composer), null,
                        false, null, null, null, null, null, null, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1290876950);
                Object dismiss = composer.rememberedValue();
                if (dismiss == Remembered.EMPTY) {
                    dismiss = new StatusPlaceholder(3);
                    composer.updateRememberedValue(dismiss);
                }
                TextButtons.textButton((ClickHandler) dismiss,
                        ComposableLambdas.remember(-1290876951, new ButtonLabel(strings, this.tag == 0 ? 15 : 3), composer), null, false, null, null,
                        null, null, null, null, composer, 0);
                boolean inputsChanged = composer.changedInstance(context) | composer.changedInstance(state);
                Object confirm = composer.rememberedValue();
                if (inputsChanged || confirm == Remembered.EMPTY) {
                    confirm = this.tag == 0 ? new ClickActions(context, ((StatusLoading) state).release, null, 22)
                            : new ClickActions(context, ((StatusSuccess) state).apk, null, 25);
                    composer.updateRememberedValue(confirm);
                }
                Buttons.button((ClickHandler) confirm, null, false, null, null, null, null,
                        ComposableLambdas.remember(-1290876952, new ButtonLabel(strings, this.tag == 0 ? 14 : 17), composer), composer, 0, 126);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws the two buttons at the foot of the "Open with" dialog and carries out the "More apps"
 * action. invoke composes only when composer.shouldExecute allows it; otherwise it skips the group
 * and the earlier output stays. The first button calls onDismiss directly. The second gets a
 * ClickActions wrapping this object, which is kept in the composer's remembered slot.
 * openWithMoreApps hands the target's uri, path and name to FileUtils.launchViewer and closes the
 * dialog afterwards.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * The buttons of the "Open with" dialog: "Cancel", and "More apps", which hands the file to the
 * system chooser (a toast when nothing can open it) and closes the dialog.
 */
public final class OpenWithActions implements Function2 {
    public final Context context;
    public final OpenWithTarget target;
    public final AppStrings strings;
    public final ClickHandler onDismiss;
    public final int tag;

    public OpenWithActions(Context context, OpenWithTarget target, AppStrings strings, ClickHandler onDismiss, int tag) {
        this.context = context;
        this.target = target;
        this.strings = strings;
        this.onDismiss = onDismiss;
        this.tag = tag;
    }

    /** The system chooser, without remembering a choice. */
    public final void openWithMoreApps() {
        OpenWithTarget target = this.target;
        if (!FileUtils.launchViewer(this.context, target.uri, target.path, target.fileName)) {
            // launchViewer returning false means no app took the file, so the user sees the
            // open-failed message instead.
            Toast.makeText(this.context, this.strings.openFailedMessage, Toast.LENGTH_SHORT).show();
        }
        // Dismissal runs on success and on failure alike.
        this.onDismiss.invoke();
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppStrings strings = this.strings;
            TextButtons.textButton(this.onDismiss, ComposableLambdas.remember(1736607638, new ButtonLabel(strings, 3), composer), null, false, null,
                    null, null, null, null, null, composer, 0);
            // The remembered handler is reused across recompositions. It is rebuilt only when this
            // instance differs from last time or nothing has been stored yet.
            boolean selfChanged = composer.changedInstance(this);
            Object moreApps = composer.rememberedValue();
            if (selfChanged || moreApps == Remembered.EMPTY) {
                moreApps = new ClickActions(this, null, null, 18);
                composer.updateRememberedValue(moreApps);
            }
            TextButtons.textButton((ClickHandler) moreApps, ComposableLambdas.remember(1736607639, new ButtonLabel(strings, 11), composer), null, false,
                    null, null, null, null, null, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a list dialog body in one of two modes, fixed by the constructor used, which sets history.
 * Both modes put the items in a vertically scrolling column; an empty list gives a single message
 * and nothing else. "Open with" rows pair a radio button with the app label, and the row and its
 * radio button share one OpenWithLauncher. History rows show the name plus the sender and size and
 * open through open() when tapped. Each also carries a remove button that sends the entry id to
 * onRemove.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * A list dialog's body. From the "Open with" constructor: the hint that the choice is remembered
 * and the apps able to view the file (the remembered one selected); choosing one opens the file
 * with it and remembers it (OpenWithLauncher). From the History constructor: the received items
 * ("No received files yet" when there are none); tapping a file opens it (offering "Open with"
 * through selected when no app is known), tapping a text copies it and runs onCopied (held in
 * onDismiss), and each item's remove button hands its id to onRemove.
 */
public final class OpenWithContent implements Function2 {
    public final AppStrings strings;
    public final ClickHandler onDismiss;
    public final OpenWithTarget target;
    public final ComponentName preferred;
    public final SettingsUpdate onRemove;
    public final MutableValue selected;
    public final Context context;
    public final List items;
    public final boolean history;

    public OpenWithContent(AppStrings strings, ClickHandler onDismiss, OpenWithTarget target, ComponentName preferred, Context context, List viewers) {
        this.strings = strings;
        this.onDismiss = onDismiss;
        this.target = target;
        this.preferred = preferred;
        this.onRemove = null;
        this.selected = null;
        this.context = context;
        this.items = viewers;
        this.history = false;
    }

    /**
     * In this mode onCopied is kept in onDismiss. target and preferred stay null, since only the
     * "Open with" rows read them.
     */
    public OpenWithContent(AppStrings strings, ClickHandler onCopied, SettingsUpdate onRemove, MutableValue selected, Context context, List entries) {
        this.strings = strings;
        this.onDismiss = onCopied;
        this.target = null;
        this.preferred = null;
        this.onRemove = onRemove;
        this.selected = selected;
        this.context = context;
        this.items = entries;
        this.history = true;
    }

    /** Opens a history entry: a text is copied, a file opened. */
    public final void open(HistoryEntry entry) {
        // An entry counts as text only when it has text and neither a saved uri nor a saved path,
        // so an entry with text and a path is opened as a file.
        if (entry.textContent != null && entry.savedUri == null && entry.savedPath == null) {
            ShareScreens.copyToClipboard(this.context, entry.textContent);
            this.onDismiss.invoke();
            return;
        }
        // The failure message and a ValueChangeActions on selected go to launchWithFallback, which
        // decides when each is used.
        ShareScreens.launchWithFallback(this.context, new OpenWithTarget(entry.savedUri, entry.savedPath, entry.fileName), this.strings.openFailedMessage,
                new ValueChangeActions(this.selected, 9));
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppStrings strings = this.strings;
            List items = this.items;
            // Each branch opens its own replace group under its own key, so the composer records
            // the hint and its absence as different groups.
            if (!this.history) {
                composer.startReplaceGroup(924535629);
                Texts.text(strings.openWithHint, null, ThemeAccess.colors(composer).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ThemeAccess.typography(composer).caption, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(924535630);
                composer.end(false);
            }
            if (items.isEmpty()) {
                composer.startReplaceGroup(924535631);
                // History mode reports that there is no history yet; "Open with" mode reuses the
                // open-failed message.
                Texts.text(this.history ? strings.noHistory : strings.openFailedMessage, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ThemeAccess.typography(composer).body, composer, 0, 0, 131070);
                composer.end(false);
                return Unit.INSTANCE;
            }
            composer.startReplaceGroup(924535632);
            // The column fills the width, its height is limited to the range 0 to 360, and it
            // scrolls beyond that with a remembered scroll state.
            Screens.node(composer, Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer, 0), ScrollState.verticalScroll(Sizes.heightIn(Sizes.fillMaxWidth, 0.0F, 360.0F, 1),
                    ScrollState.rememberScrollState(composer)));
            for (Object element : items) {
                if (this.history) {
                    HistoryEntry entry = (HistoryEntry) element;
                    // Keying the group by the entry id keeps each row's composer state with its
                    // entry when entries are added or removed.
                    composer.startReplaceGroup(entry.id.hashCode());
                    Screens.node(composer, Rows.measurePolicy(Layouts.rowStart, Alignment.centerVertically, composer, 54), Clickables.clickable(Sizes.fillMaxWidth, false, null, new ClickActions(this, entry, null, 16), 15));
                    Screens.node(composer, Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer, 0), new WeightModifier(1.0F, true));
                    // Uses the same text-only test as open(), so a row shows the text itself
                    // exactly when tapping it copies that text.
                    String name = entry.savedUri == null && entry.savedPath == null && entry.textContent != null ? entry.textContent : entry.fileName;
                    Texts.text(name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ThemeAccess.typography(composer).body, composer, 0, 0, 110590);
                    Texts.text(entry.senderAlias + " \u2022 " + FileUtils.formatFileSize(entry.size), null, ThemeAccess.colors(composer).muted, 0L, null,
                            0L, null, 0L, 2, false, 1, 0, ThemeAccess.typography(composer).caption, composer, 0, 0, 110586);
                    // The two end(true) calls close the inner column and then the row node; the
                    // end(false) after them closes the keyed group.
                    composer.end(true);
                    TextButtons.textButton(new ClickActions(this.onRemove, entry.id, null, 14), new ButtonLabel("\u2715"), null, false, null, null, null,
                            null, null, null, composer, 0);
                    composer.end(true);
                    composer.end(false);
                } else {
                    ResolvedTarget viewer = (ResolvedTarget) element;
                    composer.startReplaceGroup((viewer.packageName + "/" + viewer.className).hashCode());
                    // A null preferred leaves every radio button unchecked. Otherwise a row is
                    // checked only when both its package name and its class name match.
                    boolean isPreferred = this.preferred != null && this.preferred.getPackageName().equals(viewer.packageName)
                            && this.preferred.getClassName().equals(viewer.className);
                    OpenWithLauncher launch = new OpenWithLauncher(this.context, this.target, viewer, strings, this.onDismiss);
                    Screens.node(composer, Rows.measurePolicy(Layouts.rowStart, Alignment.centerVertically, composer, 54), Clickables.clickable(Sizes.fillMaxWidth, false, null, launch, 15));
                    Toggles.radioButton(isPreferred, launch, null, true, composer, 0);
                    Texts.text(viewer.label, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            ThemeAccess.typography(composer).body, composer, 0, 0, 110588);
                    composer.end(true);
                    composer.end(false);
                }
            }
            // Closes the scrolling column node and then the group opened just before it.
            composer.end(true);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

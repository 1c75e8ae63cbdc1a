/*
 * Composes one of two unrelated bodies, chosen by tag, and casts first and second to match that
 * tag. Tag 2 expects a Context and the AppStrings. Every other tag expects a List of
 * SelectedSendItem and a SettingsUpdate. A tag paired with the wrong argument types fails with a
 * ClassCastException during composition. The item list scrolls inside a cap of 360 units, and each
 * row shows the item's text or name, its size and a remove button.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Tag 0: the body of the Manage sheet, the selected items (name or text, and size) each with a remove
 * button that hands its id to onRemove. Tag 2: the buttons of the install-permission dialog,
 * "Cancel" and "Open Settings".
 */
public final class AppListFilter implements Function2 {
    public final int tag;
    public final Object first;
    public final Object second;

    public AppListFilter(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Only tag 2 takes this branch; tag 0 and any other value fall through to the item
            // list. The two branches use different group keys so their slots stay apart.
            if (this.tag == 2) {
                composer.startReplaceGroup(575627979);
                Context context = (Context) this.first;
                AppStrings strings = (AppStrings) this.second;
                // The cancel handler captures nothing from this lambda, so it is created once, on
                // the first composition, and reused afterwards.
                Object cancel = composer.rememberedValue();
                if (cancel == Remembered.EMPTY) {
                    cancel = new StatusPlaceholder(3);
                    composer.updateRememberedValue(cancel);
                }
                TextButtons.textButton((ClickHandler) cancel, ComposableLambdas.remember(575627980, new ButtonLabel(strings, 3), composer), null, false,
                        null, null, null, null, null, null, composer, 0);
                // The settings handler is rebuilt whenever the composer reports a changed Context
                // instance or nothing has been remembered yet, so it doesn't keep using an earlier
                // Context.
                boolean contextChanged = composer.changedInstance(context);
                Object openSettings = composer.rememberedValue();
                if (contextChanged || openSettings == Remembered.EMPTY) {
                    openSettings = new ClickActions(context, null, null, 26);
                    composer.updateRememberedValue(openSettings);
                }
                // The button label is remembered under its own key through
                // ComposableLambdas.remember, so the lambda object is reused across
                // recompositions.
                Buttons.button((ClickHandler) openSettings, null, false, null, null, null, null,
                        ComposableLambdas.remember(575627981, new ButtonLabel(strings, 18), composer), composer, 0, 126);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-706655808);
                SettingsUpdate onRemove = (SettingsUpdate) this.second;
                Screens.node(composer, Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer, 0), ScrollState.verticalScroll(Sizes.heightIn(Sizes.fillMaxWidth, 0.0F, 360.0F, 1),
                        ScrollState.rememberScrollState(composer)));
                // first must be a List of SelectedSendItem here; an empty list gives an empty
                // scrolling column.
                for (Object element : (List) this.first) {
                    SelectedSendItem item = (SelectedSendItem) element;
                    // Rows are keyed by the hash of the item's id, so removing one item leaves the
                    // other rows' state tied to their own items.
                    composer.startReplaceGroup(item.itemId.hashCode());
                    // The row centres its children vertically. The name text, whose weight is 1,
                    // takes the width left over, which pushes the size and the remove button to
                    // the row's end.
                    Screens.node(composer, Rows.measurePolicy(Layouts.rowStart, Alignment.centerVertically, composer, 54), Sizes.fillMaxWidth);
                    // A text message is shown by its text, a file by its name.
                    Texts.text(item.textContent != null ? item.textContent : item.fileName, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            ThemeAccess.typography(composer).body, composer, 0, 0, 110588);
                    // The size is formatted by FileUtils.formatFileSize and shown as a muted
                    // caption.
                    Texts.text(FileUtils.formatFileSize(item.size), null, ThemeAccess.colors(composer).muted, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                            ThemeAccess.typography(composer).caption, composer, 0, 0, 114682);
                    // The remove button carries the item's id to onRemove.
                    TextButtons.textButton(new ClickActions(onRemove, item.itemId, null, 14), new ButtonLabel("\u2715"), null, false, null, null, null,
                            null, null, null, composer, 0);
                    // end(true) closes the row node and end(false) closes the row's keyed group,
                    // in the reverse of the order they were opened.
                    composer.end(true);
                    composer.end(false);
                }
                // Closes the scrolling column node, then the group for this branch.
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

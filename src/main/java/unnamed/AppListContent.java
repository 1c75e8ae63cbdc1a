/*
 * Renders the app picker's body. The search field writes through a remembered ValueChangeActions
 * into query. Below it comes either an indeterminate progress bar while loading, or a scrolling
 * column of at most 360 units with one clickable row per entry of filtered. The rows show filtered
 * exactly as it was passed in; nothing here matches them against the query. Each row's
 * ClickActions (kind 13) carries onAppClick, onDismiss and the app.
 */
package unnamed;

import java.util.List;

/**
 * The body of "Select Apps": the search field, then the matching installed apps (a progress bar
 * while the list is loading). Tapping an app hands it to onAppClick and closes the picker.
 */
public final class AppListContent implements Function2 {
    public final boolean loading;
    public final List filtered;
    public final SettingsUpdate onAppClick;
    public final ClickHandler onDismiss;
    public final MutableValue query;
    public final AppStrings strings;

    public AppListContent(boolean loading, List filtered, SettingsUpdate onAppClick, ClickHandler onDismiss, MutableValue query, AppStrings strings) {
        this.loading = loading;
        this.filtered = filtered;
        this.onAppClick = onAppClick;
        this.onDismiss = onDismiss;
        this.query = query;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MutableValue query = this.query;
            // The change handler is rebuilt only when query is a different holder or nothing has
            // been remembered yet, so recompositions hand the same handler to the text field.
            boolean queryChanged = composer.changed(query);
            Object onValueChange = composer.rememberedValue();
            if (queryChanged || onValueChange == Remembered.EMPTY) {
                onValueChange = new ValueChangeActions(query, 8);
                composer.updateRememberedValue(onValueChange);
            }
            TextFields.outlinedTextField((String) query.getValue(), (SettingsUpdate) onValueChange, Sizes.fillMaxWidth, false, null,
                    ComposableLambdas.remember(-2099769501, new LabelContent(this.strings, 16), composer), null, null, null, null, null, true, 1, 1,
                    ShareScreens.fieldShape, null, composer, 384, 0, 0, 6160312);
            Spacers.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 8.0F));
            // The loading and list branches use different replace-group keys, so switching between
            // them swaps one subtree for the other.
            if (this.loading) {
                composer.startReplaceGroup(-2099769502);
                ProgressBars.indeterminate(Sizes.fillMaxWidth, 0L, 0L, 1, 0.0F, composer, 0, 22);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2099769503);
                // heightIn caps the list at 360 units and verticalScroll scrolls anything longer
                // inside that cap. The scroll state is remembered, so the position survives
                // recomposition.
                Screens.node(composer, Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer, 0), ScrollState.verticalScroll(Sizes.heightIn(Sizes.fillMaxWidth, 0.0F, 360.0F, 1),
                        ScrollState.rememberScrollState(composer)));
                for (Object element : this.filtered) {
                    SearchItem app = (SearchItem) element;
                    // Each row's group is keyed by its package name's hash, so the composer can
                    // follow a row when the list is re-filtered or reordered. Two packages with
                    // the same hash would share a key.
                    composer.startReplaceGroup(app.packageName.hashCode());
                    // The click handler is created anew on every composition rather than
                    // remembered. Tapping a row runs ClickActions kind 13 with both callbacks and
                    // this app.
                    Modifier rowModifier = Clickables.clickable(Sizes.fillMaxWidth, false, null, new ClickActions(this.onAppClick, this.onDismiss, app, 13),
                            15);
                    Screens.node(composer, Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer, 0), Layouts.paddingSymmetric(rowModifier, 0.0F, 8.0F, 1));
                    Texts.text(app.label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ThemeAccess.typography(composer).body, composer, 0, 0,
                            110590);
                    // For example, package "org.sample" and version "2.0" give "org.sample • 2.0 •
                    // " followed by FileUtils.formatFileSize of the app's size.
                    Texts.text(app.packageName + " \u2022 " + app.version + " \u2022 " + FileUtils.formatFileSize(app.size), null,
                            ThemeAccess.colors(composer).muted, 0L, null, 0L, null, 0L, 2, false, 1, 0, ThemeAccess.typography(composer).caption, composer,
                            0, 0, 110586);
                    // end(true) closes the row's column node and end(false) closes its keyed
                    // group; the order mirrors how they were opened.
                    composer.end(true);
                    composer.end(false);
                }
                // Closes the list's column node, then the group opened for the non-loading branch.
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Renders the state-dependent body of the update dialogs as a composable lambda. The body runs
 * only when the composer allows it; otherwise it skips to the group end. It then picks one of
 * three branches by tag and by whether a download progress exists. Each branch sits in its own
 * replace group with a distinct key, so switching branches replaces the earlier content instead of
 * reusing its slots. The lambda that feeds the progress bar is kept in the composition and rebuilt
 * only when the progress instance changes.
 */
package unnamed;

/**
 * The text of the update dialogs that depends on their state. Tag 1 (a newer release): the new and
 * the installed version; while downloading, the version, a progress bar and the megabytes done.
 * Tag 0 (a check's result): its error, or the installed version when nothing newer exists.
 */
public final class StatusText implements Function2 {
    public final AppStrings strings;
    public final StatusState state;
    public final int tag;

    public StatusText(AppStrings strings, StatusState state, int tag) {
        this.strings = strings;
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // The second argument is false only when the low two bits of changed equal 2 (e.g. changed
        // = 6 gives 6 & 3 = 2). The composer decides from these two values whether to run the body
        // or skip it.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppStrings strings = this.strings;
            TextStyleSpec body = ThemeAccess.typography(composer).body;
            // The casts below require a StatusError state for tag 0 and a StatusLoading state for
            // any other tag; a mismatched pair throws ClassCastException.
            if (this.tag == 0) {
                composer.startReplaceGroup(-817517182);
                String message = ((StatusError) this.state).message;
                // A null message means the check found nothing newer, so the installed version is
                // shown through versionFormat instead.
                Texts.text(message != null ? message : String.format(strings.versionFormat, StatusState.CURRENT_VERSION), null, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, body, composer, 0, 0, 131070);
                composer.end(false);
            } else {
                StatusLoading loading = (StatusLoading) this.state;
                DownloadProgress progress = loading.progress;
                // A null progress means no download has started yet, so only the offer with the
                // new and the installed version is shown.
                if (progress == null) {
                    composer.startReplaceGroup(-8029725);
                    Texts.text(String.format(strings.updateAvailableFormat, loading.release.version, StatusState.CURRENT_VERSION), null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, body, composer, 0, 0, 131070);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-8029726);
                    Texts.text(String.format(strings.downloadingFormat, loading.release.version), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            body, composer, 0, 0, 131070);
                    Spacers.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 10.0F));
                    // Both bar kinds share this modifier: full width, 6 high, clipped to the
                    // circle shape.
                    Modifier barModifier = ThemeAccess.clip(Sizes.height(Sizes.fillMaxWidth, 6.0F), DimenTokens.circle);
                    if (progress.indeterminate) {
                        composer.startReplaceGroup(-8029727);
                        ProgressBars.indeterminate(barModifier, 0L, 0L, 1, 0.0F, composer, 0, 22);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-8029728);
                        boolean progressChanged = composer.changedInstance(progress);
                        Object fraction = composer.rememberedValue();
                        // The slot is EMPTY on first composition. After that the lambda is rebuilt
                        // only when a different progress instance arrives, so the bar always reads
                        // the current object.
                        if (progressChanged || fraction == Remembered.EMPTY) {
                            fraction = new ProgressLambda(29, progress);
                            composer.updateRememberedValue(fraction);
                        }
                        // The cast is needed because remembered values come back as Object.
                        ProgressBars.determinate((Function0) fraction, barModifier, 0L, 0L, 1, 0.0F, null, composer, 0, 108);
                        composer.end(false);
                    }
                    Spacers.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 6.0F));
                    Texts.text(progress.text, null, ThemeAccess.colors(composer).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ThemeAccess.typography(composer).caption, composer, 0, 0, 131066);
                    // Closes the group opened for the downloading branch; every startReplaceGroup
                    // here is matched by end(false) so group nesting stays balanced.
                    composer.end(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds the sharing screens as composable functions driven by a Composer: a transfer-progress
 * sheet, an app picker, an incoming-upload sheet, text-entry and PIN dialogs, an open-with sheet,
 * history and manage lists, status panels, a selectable action tile and a host entry sheet that
 * shows the web address. Every screen has the same shape: it starts a restart group, folds
 * per-argument change bits into flags, then either builds remembered state and hands captured
 * lambdas to a scaffold or bottom sheet, or skips, and finally registers a handler on the restart
 * scope. The transfer and history screens keep a remembered open-with target and compose
 * openWithSheet while that target is set. launchWithFallback and openWithSheet use the same
 * FileUtils viewer lookup and the same stored preferred component, and copyToClipboard is a
 * standalone helper.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Abstract holder of static screens and shapes; nothing shown here creates an instance.
 */
public abstract class ShareScreens {
    /**
     * Corner shape passed to all three modal bottom sheets here (transferSheet, incomingSheet and
     * hostEntrySheet), built in the static block below.
     */
    public static final RoundedShape sheetShape;
    public static final RoundedShape cardShape;
    public static final RoundedShape fieldShape;

    static {
        // reads DimenTokens so that its shapes are initialised first
        RoundedShape pillShape = DimenTokens.circle;
        // Each DpValue sets one corner, so two corners are rounded by 28 and the other two stay
        // square.
        sheetShape = new RoundedShape(
                new DpValue(28f),
                new DpValue(28f),
                new DpValue(0f),
                new DpValue(0f)
        );
        cardShape = DimenTokens.of(16f);
        // The text fields of these screens (the web PIN, the dialog inputs).
        fieldShape = DimenTokens.of(14f);
    }

    /**
     * Shows one transfer in a modal bottom sheet. A remembered SheetDismissCallback, built from
     * the in-progress flag and onClose, receives the sheet's dismiss request. One content block
     * captures the item, strings, theme flag, context, all callbacks and the selected-target
     * holder. While an open-with target is selected, openWithSheet is composed ahead of the sheet.
     */
    public static final void transferSheet(
            TransferRecord item,
            ClickHandler onCancel,
            ClickHandler onClose,
            ClickHandler onCopied,
            Composer composer,
            int changed
    ) {
        // Fails fast with NullPointerException when an argument is null, before any group is
        // started.
        Objects.requireNonNull(item);
        Objects.requireNonNull(onCancel);
        Objects.requireNonNull(onClose);
        Objects.requireNonNull(onCopied);

        composer.startRestartGroup(-880478367);
        // For example, when only onClose changed and changed is 0, flags = 2 | 16 | 256 | 1024 =
        // 1298.
        int flags = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changedInstance(onCancel) ? 32 : 16)
                | (composer.changedInstance(onClose) ? 256 : 128) | (composer.changedInstance(onCopied) ? 2048 : 1024);
        // The arguments add 2 or 4, 16 or 32, 128 or 256 and 1024 or 2048, the first value of each
        // pair meaning unchanged, so the mask 1171 keeps bit 1 and the four unchanged bits. With
        // nothing changed and bit 1 clear, the masked value is 2 + 16 + 128 + 1024 = 1170 and the
        // second argument is false. A changed argument sets its other bit, which turns the second
        // argument true.
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            // The status is read once per pass, so inProgress reflects the item given to this
            // composition.
            SessionOutcome status = item.status;
            // Only WAITING and TRANSFERRING count as in progress. Every other status is treated as
            // finished.
            boolean inProgress = status == SessionOutcome.WAITING || status == SessionOutcome.TRANSFERRING;
            // Only Hidden and Expanded are offered as sheet values.
            Set anchors = StateUtils.setOf(new SheetValue[]{SheetValue.Hidden, SheetValue.Expanded});
            boolean inProgressChanged = composer.changed(inProgress);
            Object confirmChange = composer.rememberedValue();
            EmptyValue empty = Remembered.EMPTY;
            // The confirm-change object captures inProgress, so it is rebuilt whenever that flag
            // flips; a stale copy would keep the old status. The first composition also builds it,
            // because the slot then holds EMPTY.
            if (inProgressChanged || confirmChange == empty) {
                confirmChange = new SheetValueChange(4, inProgress);
                composer.updateRememberedValue(confirmChange);
            }

            // The confirm-change object from the slot above goes to rememberSheetState together
            // with the two sheet values.
            SheetState sheetState = SheetDefaults.rememberSheetState(anchors, (SettingsUpdate) confirmChange, composer, 54, 0);
            boolean material = (Boolean) composer.consume(ConfigFlags.isMaterial);
            Object selectedState = composer.rememberedValue();
            // The selected open-with target lives in remembered state that starts as null and
            // survives recompositions. Only the reset callback and the content block receive this
            // holder.
            if (selectedState == empty) {
                selectedState = StateUtils.mutableStateOf(null);
                composer.updateRememberedValue(selectedState);
            }

            MutableValue selected = (MutableValue) selectedState;
            OpenWithTarget target = (OpenWithTarget) selected.getValue();
            // Both branches open a replaceable group with distinct keys. Switching between no
            // target and a target therefore swaps whole groups instead of shifting the remembered
            // slots that follow.
            if (target == null) {
                composer.startReplaceableGroup(-965030154);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-965030153);
                Object resetSelection = composer.rememberedValue();
                if (resetSelection == empty) {
                    resetSelection = new ResetSelection(selected, 15);
                    composer.updateRememberedValue(resetSelection);
                }

                // Given changed = 48, openWithSheet's flags & 19 is 16 plus either 2 or 4. That
                // gives 18, so skipping is possible, only when the target is unchanged, and 20
                // when it changed. The reset callback is remembered once and becomes the open-with
                // sheet's onDismiss.
                openWithSheet(target, (ClickHandler) resetSelection, composer, 48);
                composer.endReplaceableGroup(false);
            }

            // 896 masks the onClose slot (128 | 256 | 512); a value of 256 means onClose changed,
            // which forces a new dismiss callback.
            boolean dismissChanged = composer.changed(inProgress) | ((flags & 896) == 256);
            Object dismiss = composer.rememberedValue();
            if (dismissChanged || dismiss == empty) {
                dismiss = new SheetDismissCallback(inProgress, onClose, 1);
                composer.updateRememberedValue(dismiss);
            }

            ClickHandler onSheetDismiss = (ClickHandler) dismiss;
            // ScreenDefaults.contentColor supplies the container color of this sheet, and the
            // other two sheets use it the same way.
            long containerColor = ScreenDefaults.contentColor(composer);
            // The content block gets the same selected holder that the branch above reads, along
            // with the item, strings, material flag, context and all three callbacks.
            ComposableBlock content = ComposableLambdas.remember(1649123267,
                    new DownloadItemRenderer(item, strings, material, context, onCopied, inProgress, onCancel, onClose, selected), composer);
            // The sheet is given the remembered dismiss callback rather than onClose itself,
            // together with the remembered sheet state and sheetShape.
            UiKit.modalBottomSheet(onSheetDismiss, null, sheetState, 540.0F, false, sheetShape, containerColor, 0L, 0L, null, null, null, content, composer, 199680);
        } else {
            // When skipping is allowed, no locals are consumed and no state is read.
            composer.skipToGroupEnd();
        }

        // When a scope is returned, its handler receives an object holding the same four arguments
        // and the caller's original changed bits, not the computed flags.
        ConnectionHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.handler = new TransferSheetUpdate(item, onCancel, onClose, onCopied, changed);
        }
    }

    /**
     * Lists apps under a text filter inside a scaffold. The query text is remembered state that
     * starts empty. The filtered list is also remembered and is recomputed only when the query
     * text or the apps list changes.
     */
    public static final void appPickerList(
            List apps,
            boolean loading,
            SettingsUpdate onAppClick,
            ClickHandler onDismiss,
            Composer composer,
            int changed
    ) {
        Objects.requireNonNull(apps);
        Objects.requireNonNull(onAppClick);
        Objects.requireNonNull(onDismiss);
        composer.startRestartGroup(672103275);
        // The apps list is compared by instance and the loading flag by value.
        int flags = changed | (composer.changedInstance(apps) ? 4 : 2) | (composer.changed(loading) ? 32 : 16)
                | (composer.changedInstance(onAppClick) ? 256 : 128);
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            Object queryState = composer.rememberedValue();
            EmptyValue empty = Remembered.EMPTY;
            if (queryState == empty) {
                queryState = StateUtils.mutableStateOf("");
                composer.updateRememberedValue(queryState);
            }

            MutableValue query = (MutableValue) queryState;
            String queryText = (String) query.getValue();
            boolean appsChanged = composer.changed(apps);
            // Using | rather than || makes both changed calls run on every pass, so neither
            // comparison is skipped when the other already reports a change.
            boolean filterChanged = composer.changed(queryText) | appsChanged;
            Object filteredValue = composer.rememberedValue();
            if (filterChanged || filteredValue == empty) {
                // A blank query yields the very same apps list instance. Otherwise a new list
                // keeps, in original order, each app whose label or packageName contains the
                // query. For example, the query "photo" keeps an app labelled "Gallery" whose
                // package name ends in ".photos", and it drops an app that matches in neither
                // field.
                if (StringsKt.isBlank((String) query.getValue())) {
                    filteredValue = apps;
                } else {
                    ArrayList matches = new ArrayList<>();
                    Iterator iterator = apps.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        // Every element is cast to SearchItem, so a list holding anything else
                        // throws ClassCastException once a non-blank query is entered.
                        SearchItem app = (SearchItem) element;
                        if (!StringsKt.contains(app.label, (String) query.getValue())
                                && !StringsKt.contains(app.packageName, (String) query.getValue())) {
                            continue;
                        }
                        matches.add(element);
                    }
                    filteredValue = matches;
                }

                composer.updateRememberedValue(filteredValue);
            }

            List filtered = (List) filteredValue;
            // The content block receives the loading flag, the filtered list, both callbacks and
            // the query holder. onDismiss goes both to the scaffold and to the ContentSlot block.
            ScreenDefaults.ScreenScaffold(onDismiss, ComposableLambdas.remember(1096871639, new SheetTitle(strings, 6), composer), null,
                    ComposableLambdas.remember(-1786171155, new ContentSlot(onDismiss, strings, 1), composer),
                    ComposableLambdas.remember(-2099769500, new AppListContent(loading, filtered, onAppClick, onDismiss, query, strings), composer),
                    composer, 27702, 4);
        } else {
            composer.skipToGroupEnd();
        }

        ConnectionHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.handler = new AppListRecompose(apps, loading, onAppClick, onDismiss, changed);
        }
    }

    /**
     * Shows a pending upload in a modal bottom sheet whose ChooserContent block receives the
     * choose, accept and decline callbacks. Unlike transferSheet, it passes null instead of a
     * confirm-change object, and it passes onDecline directly where transferSheet passes its
     * remembered dismiss callback.
     */
    public static final void incomingSheet(
            PendingUpload upload,
            Function2 onChoose,
            ClickHandler onAccept,
            ClickHandler onDecline,
            Composer composer,
            int changed
    ) {
        Objects.requireNonNull(upload);
        Objects.requireNonNull(onChoose);
        Objects.requireNonNull(onAccept);
        Objects.requireNonNull(onDecline);

        composer.startRestartGroup(-916039445);
        int flags = changed | (composer.changedInstance(upload) ? 4 : 2) | (composer.changedInstance(onChoose) ? 32 : 16)
                | (composer.changedInstance(onAccept) ? 256 : 128) | (composer.changedInstance(onDecline) ? 2048 : 1024);

        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            SheetState sheetState = SheetDefaults.rememberSheetState(StateUtils.setOf(new SheetValue[]{SheetValue.Hidden, SheetValue.Expanded}), null, composer, 54, 4);
            long containerColor = ScreenDefaults.contentColor(composer);
            ComposableBlock content = ComposableLambdas.remember(-920358707, new ChooserContent(strings, upload, onChoose, onDecline, onAccept), composer);
            // flags >> 9 & 14 moves onDecline's slot bits (1024 or 2048) down to 2 or 4. They are
            // passed as the slot of onDecline, the sheet's first argument.
            UiKit.modalBottomSheet(onDecline, null, sheetState, 540.0F, false, sheetShape, containerColor, 0L, 0L, null, null, null, content, composer, flags >> 9 & 14 | 199680);
        } else {
            composer.skipToGroupEnd();
        }

        ConnectionHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The handler holds the same four arguments and the caller's changed bits.
            restartScope.handler = new TransferSheetUpdate(upload, onChoose, onAccept, onDecline, changed, 4);
        }
    }

    /**
     * Text-entry dialog. A remembered string, empty at first, is shared by the SearchField block,
     * which also gets onSubmit and onDismiss, and by the SearchTrailing block. Only onSubmit is
     * compared when building flags.
     */
    public static final void addressDialog(
            SettingsUpdate onSubmit,
            ClickHandler onDismiss,
            Composer composer,
            int changed
    ) {
        Objects.requireNonNull(onSubmit);
        Objects.requireNonNull(onDismiss);

        composer.startRestartGroup(-1399691806);
        int flags = (composer.changedInstance(onSubmit) ? 4 : 2) | changed;
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            Object queryState = composer.rememberedValue();
            // The text state is remembered without keys, so the typed text survives recompositions
            // for as long as the dialog stays composed.
            if (queryState == Remembered.EMPTY) {
                queryState = StateUtils.mutableStateOf("");
                composer.updateRememberedValue(queryState);
            }

            MutableValue query = (MutableValue) queryState;
            ScreenDefaults.ScreenScaffold(onDismiss, ComposableLambdas.remember(1525229814, new SheetTitle(strings, 1), composer), null,
                    ComposableLambdas.remember(-2109204960, new SearchField(onDismiss, onSubmit, strings, query, 0), composer),
                    ComposableLambdas.remember(854181321, new SearchTrailing(query, strings, 0), composer), composer, 27702, 4);
        } else {
            composer.skipToGroupEnd();
        }

        ConnectionHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.handler = new SearchRecompose(onSubmit, onDismiss, changed, 0);
        }
    }

    /**
     * Lists the apps that can open a target file and marks a preferred one. The viewer list and
     * the preferred component are remembered lookups, each keyed on some of the target's fields.
     */
    public static final void openWithSheet(
            OpenWithTarget target,
            ClickHandler onDismiss,
            Composer composer,
            int changed
    ) {
        // Reading target.uri requires a non-null target. There is no requireNonNull here, so a
        // null target throws at this read, before any group is started.
        String uri = target.uri;
        composer.startRestartGroup(-986052461);
        // The target is compared as a whole object here, while the lookups below key on its
        // separate fields.
        int flags = (composer.changed(target) ? 4 : 2) | changed;

        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);

            String path = target.path;
            String fileName = target.fileName;
            // Viewers are re-queried only when the uri, path or file name changes, not on every
            // recomposition.
            boolean targetChanged = composer.changed(uri) | composer.changed(path) | composer.changed(fileName);
            Object viewersValue = composer.rememberedValue();
            EmptyValue empty = Remembered.EMPTY;
            if (targetChanged || viewersValue == empty) {
                // queryViewers runs during composition, so its result is kept in remembered state
                // rather than being queried on each pass.
                viewersValue = FileUtils.queryViewers(context, uri, path, fileName);
                composer.updateRememberedValue(viewersValue);
            }

            List viewers = (List) viewersValue;
            // The preferred component depends only on the file name, so a change of uri or path
            // keeps the remembered one.
            boolean fileNameChanged = composer.changed(fileName);
            Object preferredValue = composer.rememberedValue();
            if (fileNameChanged || preferredValue == empty) {
                // This is the same lookup that launchWithFallback uses. Because the result is
                // remembered per file name, a preference that launchWithFallback removes still
                // shows here until the file name changes or the sheet leaves composition.
                preferredValue = FileUtils.getPreferredComponent(context, fileName);
                composer.updateRememberedValue(preferredValue);
            }

            ComponentName preferred = (ComponentName) preferredValue;
            // TaggedLambda(20, target) fills the slot that the other screens leave null.
            // OpenWithContent receives the viewers, the preferred component, the context, the
            // target and onDismiss.
            ScreenDefaults.ScreenScaffold(onDismiss, ComposableLambdas.remember(-942572289, new SheetTitle(strings, 9), composer),
                    ComposableLambdas.remember(283673502, new TaggedLambda(20, target), composer),
                    ComposableLambdas.remember(1736607637, new OpenWithActions(context, target, strings, onDismiss, 2), composer),
                    ComposableLambdas.remember(924535628, new OpenWithContent(strings, onDismiss, target, preferred, context, viewers), composer),
                    composer, 28086, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ConnectionHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.handler = new OpenWithRecompose(changed, 23, target, onDismiss);
        }
    }

    /**
     * PIN entry dialog for a prompt state. The typed PIN is remembered, starts empty, and has no
     * key, so it is not reset when state changes. SearchField variant 2 and PickerItems variant 0
     * share the same PIN holder.
     */
    public static final void pinDialog(
            PinPrompt state,
            SettingsUpdate onSubmit,
            ClickHandler onDismiss,
            Composer composer,
            int changed
    ) {
        Objects.requireNonNull(state);
        Objects.requireNonNull(onSubmit);
        Objects.requireNonNull(onDismiss);

        composer.startRestartGroup(552559863);
        int flags = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onSubmit) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128);
        // 147 = 128 + 16 + 2 + 1, which is the three unchanged slot bits plus bit 1. The masked
        // value equals 146 only when no argument changed and bit 1 is clear.
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            Object pinState = composer.rememberedValue();
            if (pinState == Remembered.EMPTY) {
                pinState = StateUtils.mutableStateOf("");
                composer.updateRememberedValue(pinState);
            }

            MutableValue pin = (MutableValue) pinState;
            // flags >> 6 & 14 moves onDismiss's slot bits, 128 or 256, down to 2 or 4; for example
            // 256 >> 6 = 4. They are passed as the scaffold's first slot, which is where onDismiss
            // goes.
            ScreenDefaults.ScreenScaffold(onDismiss, ComposableLambdas.remember(733064547, new SheetTitle(strings, 8), composer), null,
                    ComposableLambdas.remember(382845433, new SearchField(onDismiss, onSubmit, strings, pin, 2), composer),
                    ComposableLambdas.remember(-337453392, new PickerItems(state, strings, pin, 0), composer),
                    composer, flags >> 6 & 14 | 27696, 4);
        } else {
            composer.skipToGroupEnd();
        }

        ConnectionHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.handler = new PickerBody(state, onSubmit, onDismiss, changed, 8);
        }
    }

    /**
     * Lists past entries with remove, clear and copy actions. It follows the same pattern as
     * transferSheet: a remembered selected target that, when set, composes openWithSheet with a
     * reset callback ahead of the scaffold.
     */
    public static final void historyDialog(
            List entries,
            SettingsUpdate onRemove,
            ClickHandler onClear,
            ClickHandler onCopied,
            ClickHandler onDismiss,
            Composer composer,
            int changed
    ) {
        Objects.requireNonNull(entries);
        Objects.requireNonNull(onRemove);
        Objects.requireNonNull(onClear);
        Objects.requireNonNull(onCopied);
        Objects.requireNonNull(onDismiss);
        composer.startRestartGroup(1509167725);
        int flags = changed | (composer.changedInstance(entries) ? 4 : 2) | (composer.changedInstance(onRemove) ? 32 : 16)
                | (composer.changedInstance(onClear) ? 256 : 128) | (composer.changedInstance(onCopied) ? 2048 : 1024);
        if (composer.shouldExecute(flags & 1, (flags & 9363) != 9362)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            Object selectedState = composer.rememberedValue();
            EmptyValue empty = Remembered.EMPTY;
            if (selectedState == empty) {
                selectedState = StateUtils.mutableStateOf(null);
                composer.updateRememberedValue(selectedState);
            }

            MutableValue selected = (MutableValue) selectedState;
            OpenWithTarget target = (OpenWithTarget) selected.getValue();
            if (target == null) {
                composer.startReplaceableGroup(-101604598);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-101604597);
                Object resetSelection = composer.rememberedValue();
                if (resetSelection == empty) {
                    resetSelection = new ResetSelection(selected, 16);
                    composer.updateRememberedValue(resetSelection);
                }

                // The same changed value of 48 as in transferSheet, so the open-with sheet can
                // skip only while its target is unchanged.
                openWithSheet(target, (ClickHandler) resetSelection, composer, 48);
                composer.endReplaceableGroup(false);
            }

            // The title slot is PickerBody variant 1, which holds the entries and onClear.
            // OpenWithContent here is built from the entries, onRemove, onCopied, the selected
            // holder and the context, so it shares the holder with the branch above.
            ScreenDefaults.ScreenScaffold(onDismiss, ComposableLambdas.remember(1659004033, new PickerBody(strings, entries, onClear, 1), composer), null,
                    ComposableLambdas.remember(1687146795, new ContentSlot(onDismiss, strings, 0), composer),
                    ComposableLambdas.remember(-555167852, new OpenWithContent(strings, onCopied, onRemove, selected, context, entries), composer),
                    composer, 27702, 4);
        } else {
            composer.skipToGroupEnd();
        }

        ConnectionHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.handler = new ChooserRecompose(entries, onRemove, onClear, onCopied, onDismiss, changed, 1);
        }
    }

    /**
     * Lists items with a per-item remove action through AppListFilter variant 0 and a clear action
     * in the PickerBody title. Unlike the history screen, it keeps no remembered state of its own.
     */
    public static final void manageSheet(
            List items,
            SettingsUpdate onRemove,
            ClickHandler onClear,
            ClickHandler onDismiss,
            Composer composer,
            int changed
    ) {
        Objects.requireNonNull(items);
        Objects.requireNonNull(onRemove);
        Objects.requireNonNull(onClear);
        Objects.requireNonNull(onDismiss);
        composer.startRestartGroup(153310344);
        int flags = changed | (composer.changedInstance(items) ? 4 : 2) | (composer.changedInstance(onRemove) ? 32 : 16)
                | (composer.changedInstance(onClear) ? 256 : 128);
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            ScreenDefaults.ScreenScaffold(onDismiss,
                    ComposableLambdas.remember(-546076940, new PickerBody(strings, onClear, onDismiss, 0), composer), null,
                    ComposableLambdas.remember(1554735242, new ContentSlot(onDismiss, strings, 2), composer),
                    ComposableLambdas.remember(-706655807, new AppListFilter(0, items, onRemove), composer), composer, 27702, 4);
        } else {
            composer.skipToGroupEnd();
        }

        ConnectionHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.handler = new TransferSheetUpdate(items, onRemove, onClear, onDismiss, changed, 6);
        }
    }

    /**
     * Same structure as addressDialog, using SheetTitle 7 and variant 1 of SearchField and
     * SearchTrailing. Each of the two dialogs keeps its own remembered text.
     */
    public static final void shareTextDialog(
            SettingsUpdate onSubmit,
            ClickHandler onDismiss,
            Composer composer,
            int changed
    ) {
        Objects.requireNonNull(onSubmit);
        Objects.requireNonNull(onDismiss);

        composer.startRestartGroup(1759608681);
        int flags = (composer.changedInstance(onSubmit) ? 4 : 2) | changed;
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            Object queryState = composer.rememberedValue();
            if (queryState == Remembered.EMPTY) {
                queryState = StateUtils.mutableStateOf("");
                composer.updateRememberedValue(queryState);
            }

            MutableValue query = (MutableValue) queryState;
            ScreenDefaults.ScreenScaffold(onDismiss, ComposableLambdas.remember(-342037379, new SheetTitle(strings, 7), composer), null,
                    ComposableLambdas.remember(117767847, new SearchField(onDismiss, onSubmit, strings, query, 1), composer),
                    ComposableLambdas.remember(1513810640, new SearchTrailing(query, strings, 1), composer), composer, 27702, 4);
        } else {
            composer.skipToGroupEnd();
        }

        ConnectionHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.handler = new SearchRecompose(onSubmit, onDismiss, changed, 1);
        }
    }

    /**
     * Shows one scaffold per status kind, chosen by the state's type, and shows nothing for Idle.
     * Each drawn kind has its own replaceable group and its own dismiss callback. These callbacks
     * are remembered without keys, so none is rebuilt while its branch stays composed.
     */
    public static final void statusContent(StatusState state, Composer composer, int changed) {
        Objects.requireNonNull(state);
        composer.startRestartGroup(-335519926);
        int flags = (composer.changed(state) ? 4 : 2) | changed;
        // With one argument, the mask 3 keeps bit 1 and the state's slot bit, and 2 means the
        // state is unchanged.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            // Idle is matched with equals against its singleton. The other kinds are matched with
            // instanceof, so any instance of a listed kind takes its branch whatever its fields
            // hold.
            if (state.equals(StatusIdle.INSTANCE)) {
                composer.startReplaceableGroup(-312096306);
                composer.endReplaceableGroup(false);
            } else {
                boolean loading = state instanceof StatusLoading;
                EmptyValue empty = Remembered.EMPTY;
                if (loading) {
                    composer.startReplaceableGroup(-1084918708);
                    Object dismiss = composer.rememberedValue();
                    if (dismiss == empty) {
                        dismiss = new DismissCallback(29);
                        composer.updateRememberedValue(dismiss);
                    }

                    // The loading branch uses DismissCallback 29, while the error, success and
                    // info branches use StatusPlaceholder variants 1, 2 and 0.
                    ScreenDefaults.ScreenScaffold((ClickHandler) dismiss, ComposableLambdas.remember(997591767, new SheetTitle(strings, 3), composer), null,
                            ComposableLambdas.remember(-1290876947, new StatusIcon(context, state, strings, 0), composer),
                            ComposableLambdas.remember(-8029724, new StatusText(strings, state, 1), composer),
                            composer, 27702, 4);
                    composer.endReplaceableGroup(false);
                } else if (state instanceof StatusError) {
                    composer.startReplaceableGroup(-1082053316);
                    Object dismiss = composer.rememberedValue();
                    if (dismiss == empty) {
                        dismiss = new StatusPlaceholder(1);
                        composer.updateRememberedValue(dismiss);
                    }

                    ScreenDefaults.ScreenScaffold((ClickHandler) dismiss, ComposableLambdas.remember(188104310, new SheetTitle(strings, 4), composer), null,
                            ComposableLambdas.remember(-2100364404, new StatusTitle(strings, 0), composer),
                            ComposableLambdas.remember(-817517181, new StatusText(strings, state, 0), composer), composer, 27702, 4);
                    composer.endReplaceableGroup(false);
                } else if (state instanceof StatusSuccess) {
                    composer.startReplaceableGroup(-1080560883);
                    Object dismiss = composer.rememberedValue();
                    if (dismiss == empty) {
                        dismiss = new StatusPlaceholder(2);
                        composer.updateRememberedValue(dismiss);
                    }

                    ScreenDefaults.ScreenScaffold((ClickHandler) dismiss, ComposableLambdas.remember(-621383147, new SheetTitle(strings, 5), composer), null,
                            ComposableLambdas.remember(1385115435, new StatusIcon(context, state, strings, 1), composer),
                            ComposableLambdas.remember(-1627004638, new StatusTitle(strings, 13), composer),
                            composer, 27702, 4);
                    composer.endReplaceableGroup(false);
                } else {
                    // Only the four listed state kinds are drawn; any other subtype goes to
                    // CoroutineUtils.noWhenBranchMatched() after its empty group is closed.
                    if (!(state instanceof StatusInfo)) {
                        composer.startReplaceableGroup(-312090642);
                        composer.endReplaceableGroup(false);
                        CoroutineUtils.noWhenBranchMatched();
                        return;
                    }

                    composer.startReplaceableGroup(-1079289201);
                    Object dismiss = composer.rememberedValue();
                    if (dismiss == empty) {
                        dismiss = new StatusPlaceholder(0);
                        composer.updateRememberedValue(dismiss);
                    }

                    ScreenDefaults.ScreenScaffold((ClickHandler) dismiss, ComposableLambdas.remember(-1430870604, new SheetTitle(strings, 2), composer), null,
                            ComposableLambdas.remember(575627978, new AppListFilter(2, context, strings), composer),
                            ComposableLambdas.remember(1858475201, new StatusTitle(strings, 14), composer), composer,
                            27702, 4);
                    composer.endReplaceableGroup(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }

        ConnectionHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.handler = new TaggedLambda(changed, 19, state);
        }
    }

    /**
     * Selectable card tile. It derives a border color and a container color from selected and the
     * material and dark flags, then draws a clickable surface whose content block shows the icon,
     * title and subtitle. The modifier is not null-checked.
     */
    public static final void actionIcon(
            int changed,
            ClickHandler onClick,
            Composer composer,
            IconSpec icon,
            Modifier modifier,
            String title,
            String subtitle,
            boolean selected
    ) {
        composer.startRestartGroup(1782388849);
        int flags = changed | (composer.changed(selected) ? 4 : 2) | (composer.changed(icon) ? 32 : 16) | (composer.changed(title) ? 256 : 128)
                | (composer.changed(subtitle) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192)
                | (composer.changed(modifier) ? 131072 : 65536);
        // Six slots contribute: selected 2/4, icon 16/32, title 128/256, subtitle 1024/2048,
        // onClick 8192/16384 and modifier 65536/131072. 74899 is the sum of the six unchanged bits
        // plus bit 1, and a masked value of 74898 means nothing changed.
        if (composer.shouldExecute(flags & 1, (74899 & flags) != 74898)) {
            boolean material = (Boolean) composer.consume(ConfigFlags.isMaterial);
            boolean dark = (Boolean) composer.consume(ConfigFlags.isDark);
            // Unselected tiles keep this width of 1.0, while selected tiles get 1.5 in the surface
            // call below.
            float borderWidth = 1.0F;
            long borderColor;
            // A selected item always uses the accent border, dimmed to alpha 0.55 in the glass
            // look. The material and dark flags only matter for unselected items.
            if (selected) {
                composer.startReplaceableGroup(-816256130);
                borderColor = Color.withAlpha(!material ? 0.55F : 1.0F, ((ThemeValues) composer.consume(ThemeLocals.theme)).colors.primary);
                composer.endReplaceableGroup(false);
            } else if (!material && dark) {
                composer.startReplaceableGroup(-816253212);
                composer.endReplaceableGroup(false);
                // In the glass look, an unselected dark tile gets a white border at alpha 0.16 and
                // a light tile a full white border. Only the material look reads the theme
                // outline.
                borderColor = Color.withAlpha(0.16F, Color.white);
            } else if (!material) {
                composer.startReplaceableGroup(-816251626);
                composer.endReplaceableGroup(false);
                borderColor = Color.white;
            } else {
                composer.startReplaceableGroup(-816250081);
                borderColor = ((ThemeValues) composer.consume(ThemeLocals.theme)).colors.outline;
                composer.endReplaceableGroup(false);
            }

            long containerColor;
            // Precedence is selected+material, then selected+dark, then selected, then material,
            // then dark. The first match wins.
            if (selected && material) {
                composer.startReplaceableGroup(-816246655);
                containerColor = ((ThemeValues) composer.consume(ThemeLocals.theme)).colors.container;
                composer.endReplaceableGroup(false);
            } else if (selected && dark) {
                composer.startReplaceableGroup(-816244572);
                composer.endReplaceableGroup(false);
                // Selected non-material tiles tint one fixed color, at alpha 0.24 in dark mode and
                // 0.14 otherwise. The theme's container color is used only for selected tiles in
                // the material look.
                containerColor = Color.withAlpha(0.24F, Color.fromArgb(4279808596L));
            } else if (selected) {
                composer.startReplaceableGroup(-816242716);
                composer.endReplaceableGroup(false);
                containerColor = Color.withAlpha(0.14F, Color.fromArgb(4279808596L));
            } else if (material) {
                composer.startReplaceableGroup(-816240508);
                containerColor = ((ThemeValues) composer.consume(ThemeLocals.theme)).colors.surface;
                composer.endReplaceableGroup(false);
            } else if (dark) {
                composer.startReplaceableGroup(-816238908);
                composer.endReplaceableGroup(false);
                // Unselected glass tiles use white at alpha 0.08 in dark mode and 0.86 otherwise,
                // while unselected material tiles use the theme surface.
                containerColor = Color.withAlpha(0.08F, Color.white);
            } else {
                composer.startReplaceableGroup(-816237372);
                composer.endReplaceableGroup(false);
                containerColor = Color.withAlpha(0.86F, Color.white);
            }

            // The modifier is clipped to the 18-unit shape, made clickable with onClick, and given
            // a border on that shape. The surface is then drawn with the same 18-unit shape, so
            // the clip, border and fill share one outline. The content color is the theme's
            // onSurface for every combination of flags.
            Surfaces.surface(ScreenDefaults.border(Clickables.clickable(ThemeAccess.clip(modifier, DimenTokens.of(18.0F)), false, null, onClick, 15),
                            selected ? 1.5F : borderWidth, borderColor, DimenTokens.of(18.0F)),
                    DimenTokens.of(18.0F), containerColor, ((ThemeValues) composer.consume(ThemeLocals.theme)).colors.onSurface, 0.0F, 0.0F, null,
                    ComposableLambdas.remember(-1313753716, new ActionIconContent(selected, icon, title, subtitle, 1), composer), composer, 12582912, 112);
        } else {
            composer.skipToGroupEnd();
        }

        ConnectionHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The handler receives the arguments in the same order as the flag slots, followed by
            // the caller's changed bits.
            restartScope.handler = new ModalCollector(selected, icon, title, subtitle, onClick, modifier, changed);
        }
    }

    /**
     * Sheet for hosting a transfer to web clients. It picks one host from state.ips, builds a URL
     * from that host and state.port with http or https according to the settings, and keeps an
     * editable copy of the web PIN. WebTransferScreen receives all of this along with the mode,
     * context and callbacks.
     */
    public static final void hostEntrySheet(
            TransferMode mode,
            TransferState state,
            Function2 onWebModeChange,
            ClickHandler onSelectFiles,
            ClickHandler onDismiss,
            ClickHandler onCopied,
            Composer composer,
            int changed
    ) {
        // state is checked before its ips and webPin are read. mode gets no check, and it must be
        // non-null for the mode.ordinal() call below.
        Objects.requireNonNull(state);
        List ips = state.ips;
        String webPin = state.webPin;
        Objects.requireNonNull(onWebModeChange);
        Objects.requireNonNull(onSelectFiles);
        Objects.requireNonNull(onDismiss);
        Objects.requireNonNull(onCopied);
        composer.startRestartGroup(185527060);
        // mode is compared by its ordinal, so only a switch to another constant counts as a
        // change.
        int flags = changed | (composer.changed(mode.ordinal()) ? 4 : 2) | (composer.changedInstance(state) ? 32 : 16)
                | (composer.changedInstance(onWebModeChange) ? 256 : 128) | (composer.changedInstance(onSelectFiles) ? 2048 : 1024)
                | (composer.changedInstance(onCopied) ? 131072 : 65536);
        if (composer.shouldExecute(flags & 1, (74899 & flags) != 74898)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            boolean material = (Boolean) composer.consume(ConfigFlags.isMaterial);
            boolean dark = (Boolean) composer.consume(ConfigFlags.isDark);
            SheetState sheetState = SheetDefaults.rememberSheetState(StateUtils.setOf(new SheetValue[]{SheetValue.Hidden, SheetValue.Expanded}), null, composer, 54, 4);
            // The editable PIN state is recreated whenever webPin changes, discarding any edit
            // made against the old PIN.
            boolean pinChanged = composer.changed(webPin);
            Object pinValue = composer.rememberedValue();
            if (pinChanged || pinValue == Remembered.EMPTY) {
                pinValue = StateUtils.mutableStateOf(webPin);
                composer.updateRememberedValue(pinValue);
            }

            MutableValue pin = (MutableValue) pinValue;
            // prefer an address that contains a dot (an IPv4 one)
            Iterator iterator = ips.iterator();
            Object candidate;
            // The loop stops at the first entry that contains '.'. If no entry contains one, the
            // iterator runs out and candidate becomes null. For example, with a colon-only entry
            // followed by a dotted one, the dotted entry is chosen even though it comes later.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!StringsKt.contains((String) candidate, '.'));

            String host = (String) candidate;
            // With no dotted address the last entry is used. For an empty list host stays null, and
            // so does url.
            if (host == null) {
                host = (String) ListUtils.lastOrNull(ips);
            }

            String scheme = state.settings.useHttps ? "https" : "http";
            String url = host != null ? scheme + "://" + host + ":" + state.port : null;
            long containerColor = ScreenDefaults.contentColor(composer);
            ComposableBlock content = ComposableLambdas.remember(692089330,
                    new WebTransferScreen(mode, strings, state, onSelectFiles, url, material, dark, context, onCopied, onDismiss, onWebModeChange, pin), composer);
            UiKit.modalBottomSheet(onDismiss, null, sheetState, 540.0F, false, sheetShape, containerColor, 0L, 0L, null, null, null, content, composer, 199686);
        } else {
            composer.skipToGroupEnd();
        }

        ConnectionHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.handler = new HostEntryRecompose(mode, state, onWebModeChange, onSelectFiles, onDismiss, onCopied, changed);
        }
    }

    /**
     * Tries to open a target file in another app, in this order: the stored preferred viewer, the
     * only matching viewer, then a default handler. If none starts, it passes the target to
     * onChooseViewer when viewers exist; otherwise it tries FileUtils.launchViewer and shows
     * failureMessage as a toast if that also fails. Each startActivity sits in a try block, so a
     * thrown exception becomes a ResultFailure instead of escaping.
     */
    public static final void launchWithFallback(
            Context context,
            OpenWithTarget target,
            String failureMessage,
            SettingsUpdate onChooseViewer
    ) {
        String uri = target.uri;
        String path = target.path;
        String fileName = target.fileName;
        Objects.requireNonNull(context);
        // Only context and fileName are checked here. uri and path are passed to FileUtils as they
        // are.
        Objects.requireNonNull(fileName);
        Intent intent = FileUtils.createViewIntent(context, uri, path, fileName);
        int index = 0;
        boolean launched;
        launch: {
            // Without a view intent nothing can be started directly, so control goes straight to
            // the chooser-or-launchViewer step at the end.
            if (intent == null) {
                launched = false;
            } else {
                PackageManager packageManager = context.getPackageManager();
                ComponentName preferred = FileUtils.getPreferredComponent(context, fileName);
                ActivityInfo activityInfo = null;
                // outcome starts as Unit, which marks success. Each later path replaces it with a
                // ResultFailure only when its single start throws, and no path starts twice before
                // checking, so failed reflects that path's own attempt. The preferred attempt uses
                // its own variable and leaves outcome as it is.
                Object outcome = Unit.INSTANCE;
                if (preferred != null) {
                    Intent preferredIntent = new Intent(intent);
                    preferredIntent.setComponent(preferred);
                    // The preferred component is tried only while the package manager still
                    // resolves it. A successful start leaves the labelled block with launched set
                    // to true.
                    if (packageManager.resolveActivity(preferredIntent, 0) != null) {
                        Object preferredOutcome;
                        try {
                            context.startActivity(preferredIntent);
                            preferredOutcome = outcome;
                        } catch (Throwable e) {
                            preferredOutcome = new ResultFailure(e);
                        }
                        if (!(preferredOutcome instanceof ResultFailure)) {
                            launched = true;
                            break launch;
                        }
                    }

                    // the stored default could not be started, so forget it
                    SharedPreferences preferences = context.getSharedPreferences("hsend_open_with_prefs", Context.MODE_PRIVATE);
                    String keyMime = FileUtils.getMimeType(fileName);
                    String stored = preferred.flattenToString();
                    Objects.requireNonNull(preferences);
                    SharedPreferences.Editor editor = preferences.edit();
                    // Each lookup key built from the file name and its MIME type is removed when
                    // its stored value equals the flattened component, and keys holding other
                    // components stay. The method reaches this point both when the component no
                    // longer resolves and when starting it threw.
                    ArrayList lookupKeys = FileUtils.buildLookupKeys(fileName, keyMime);
                    int size = lookupKeys.size();
                    // index was set to 0 at the top, and this loop is the only code that uses it.
                    while (index < size) {
                        Object element = lookupKeys.get(index);
                        index++;
                        String lookupKey = (String) element;
                        if (Intrinsics.equal(preferences.getString(lookupKey, null), stored)) {
                            editor.remove(lookupKey);
                        }
                    }
                    editor.apply();
                }

                // Reached only when there was no preferred component or it could not be started.
                List viewers = FileUtils.queryViewers(context, uri, path, fileName);
                boolean failed;
                // Exactly one viewer is started through an explicit component built from its
                // package and class names. A throw leaves launched false.
                if (viewers.size() == 1) {
                    ResolvedTarget only = (ResolvedTarget) ListUtils.single(viewers);
                    ComponentName component = new ComponentName(only.packageName, only.className);
                    Intent singleIntent = new Intent(intent);
                    singleIntent.setComponent(component);
                    try {
                        context.startActivity(singleIntent);
                    } catch (Throwable e) {
                        outcome = new ResultFailure(e);
                    }
                    failed = outcome instanceof ResultFailure;
                    launched = !failed;
                } else {
                    Object resolved;
                    try {
                        // MATCH_DEFAULT_ONLY, so only an activity registered as a default can be
                        // chosen here. A throw is treated as no match.
                        resolved = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    } catch (Throwable e) {
                        resolved = new ResultFailure(e);
                    }
                    // A resolve call that throws is treated the same as resolving to nothing.
                    ResolveInfo resolveInfo = (ResolveInfo) (resolved instanceof ResultFailure ? null : resolved);
                    if (resolveInfo != null) {
                        activityInfo = resolveInfo.activityInfo;
                    }
                    // launch directly when a real default handler (not the system chooser) is set
                    if (activityInfo != null && !Intrinsics.equal(activityInfo.packageName, context.getPackageName())
                            && !FileUtils.excludedPackages.contains(activityInfo.packageName)) {
                        String activityName = activityInfo.name;
                        Objects.requireNonNull(activityName);
                        // A default in this app's own package or in excludedPackages is skipped in
                        // the same way as the resolver activity, and control falls through to the
                        // viewer-count check.
                        if (!StringsKt.contains(activityName, "ResolverActivity")) {
                            try {
                                context.startActivity(intent);
                            } catch (Throwable e) {
                                outcome = new ResultFailure(e);
                            }
                            failed = outcome instanceof ResultFailure;
                            launched = !failed;
                            break launch;
                        }
                    }
                    // With several viewers and no usable default, launched stays false and the
                    // final step offers the chooser. With no viewers listed, the implicit intent
                    // is still started, and its result decides launched.
                    if (!viewers.isEmpty()) {
                        launched = false;
                    } else {
                        try {
                            context.startActivity(intent);
                        } catch (Throwable e) {
                            outcome = new ResultFailure(e);
                        }
                        failed = outcome instanceof ResultFailure;
                        launched = !failed;
                    }
                }
            }
        }

        // After any failure the viewers are queried again. A non-empty list passes the target to
        // onChooseViewer; otherwise launchViewer gets the last try, and if it returns false,
        // failureMessage is shown as a short toast.
        if (!launched) {
            if (!FileUtils.queryViewers(context, uri, path, fileName).isEmpty()) {
                onChooseViewer.invoke(target);
            } else if (!FileUtils.launchViewer(context, uri, path, fileName)) {
                Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Puts text on the primary clip as plain text under a fixed label. When the clipboard service
     * is missing or is not a ClipboardManager, the method returns without doing anything.
     */
    public static final void copyToClipboard(Context context, String text) {
        Object systemService = context.getSystemService("clipboard");
        ClipboardManager clipboardManager;
        if (systemService instanceof ClipboardManager) {
            clipboardManager = (ClipboardManager) systemService;
        } else {
            clipboardManager = null;
        }
        if (clipboardManager == null) {
            return;
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText("HSend", text));
    }
}

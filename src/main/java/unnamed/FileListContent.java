package unnamed;

import android.content.Context;

/**
 * The transfer card's file list (LazyColumn content): one item per file with its name, size and
 * state and its own progress bar. Tapping a received file opens it (through the "Open with" sheet,
 * by setting selected, when no app is chosen yet); tapping a received text copies it, then runs
 * onCopied.
 */
public final class FileListContent implements Function1, Function3 {
    public final TransferRecord record;
    public final Context context;
    public final Function0 onCopied;
    public final AppStrings strings;
    public final MutableValue selected;
    public final long trackColor;
    // Set on the item lambdas only: the list they belong to and their file.
    public final FileListContent list;
    public final FileEntry file;

    public FileListContent(TransferRecord record, Context context, Function0 onCopied, AppStrings strings, MutableValue selected, long trackColor) {
        this.record = record;
        this.context = context;
        this.onCopied = onCopied;
        this.strings = strings;
        this.selected = selected;
        this.trackColor = trackColor;
        this.list = null;
        this.file = null;
    }

    private FileListContent(FileListContent list, FileEntry file) {
        this.record = list.record;
        this.context = list.context;
        this.onCopied = list.onCopied;
        this.strings = list.strings;
        this.selected = list.selected;
        this.trackColor = list.trackColor;
        this.list = list;
        this.file = file;
    }

    /** A received text is copied; a received file is opened with the remembered or only app, else offered in "Open with". */
    public final void open(FileEntry file) {
        if (file.savedUri == null && file.savedPath == null) {
            if (file.preview != null) {
                ShareScreens.copyToClipboard(this.context, file.preview);
                this.onCopied.invoke();
            }
            return;
        }
        ShareScreens.launchWithFallback(this.context, new OpenWithTarget(file.savedUri, file.savedPath, file.name), this.strings.openFailedMessage,
                new ValueChangeActions(this.selected, 9));
    }

    /** LazyListScope content: one item per file, keyed by its id. */
    @Override
    public final Object invoke(Object scope) {
        LazyLists.Scope listScope = (LazyLists.Scope) scope;
        for (Object element : this.record.files) {
            FileEntry file = (FileEntry) element;
            listScope.item(file.id, new FileListContent(this, file));
        }
        return Unit.INSTANCE;
    }

    /** One item. */
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            FileEntry file = this.file;
            boolean finished = file.status == FileStatus.FINISHED;
            boolean openable = finished && (file.savedUri != null || file.savedPath != null || file.preview != null && this.record.receiving);
            Modifier itemModifier = Sizes.fillMaxWidth;
            if (openable) {
                composer.startReplaceGroup(-1549023118);
                boolean fileChanged = composer.changedInstance(this.list) | composer.changedInstance(file);
                Object onOpen = composer.rememberedValue();
                if (fileChanged || onOpen == Remembered.EMPTY) {
                    onOpen = new ClickActions(this.list, file, null, 17);
                    composer.updateRememberedValue(onOpen);
                }
                itemModifier = Clickables.clickable(itemModifier, false, null, (ClickHandler) onOpen, 15);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1549023117);
                composer.end(false);
            }
            Screens.node(composer, Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer, 0), itemModifier);
            Screens.node(composer, Rows.measurePolicy(Layouts.rowStart, Alignment.centerVertically, composer, 54), Sizes.fillMaxWidth);
            Texts.text(file.name, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ThemeAccess.typography(composer).body,
                    composer, 0, 0, 110588);
            // A failed file shows its error; any other its size, with the bytes done while it moves.
            String detail;
            long color;
            if (file.status == FileStatus.FAILED) {
                composer.startReplaceGroup(-1549023116);
                detail = file.error != null ? file.error : this.strings.failedLabel;
                color = ThemeAccess.colors(composer).error;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1549023115);
                detail = file.status == FileStatus.TRANSFERRING
                        ? FileUtils.formatFileSize(file.bytesDone) + " / " + FileUtils.formatFileSize(file.totalBytes)
                        : FileUtils.formatFileSize(file.totalBytes);
                color = ThemeAccess.colors(composer).muted;
                composer.end(false);
            }
            Texts.text(detail, null, color, 0L, null, 0L, null, 0L, 0, false, 1, 0, ThemeAccess.typography(composer).caption, composer, 0, 0, 114682);
            composer.end(true);
            Spacers.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 4.0F));
            boolean progressChanged = composer.changedInstance(file);
            Object progress = composer.rememberedValue();
            if (progressChanged || progress == Remembered.EMPTY) {
                progress = new ProgressLambda(28, file);
                composer.updateRememberedValue(progress);
            }
            ProgressBars.determinate((Function0) progress, ThemeAccess.clip(Sizes.height(Sizes.fillMaxWidth, 4.0F), DimenTokens.circle), 0L,
                    this.trackColor, 1, 0.0F, null, composer, 0, 100);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

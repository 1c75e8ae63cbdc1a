/*
 * Draws the app's Compose interface, with kind picking which part an instance draws; parts nest by
 * wrapping a new instance of this class in a remembered lambda, so the state, the open-sheet
 * value, the installed apps and the pickers pass from root down to the page and the sheets. root
 * collects the view model's state, remembers those values and provides the locals; screen lays out
 * status, page and navigation bar inside a column and draws the sheets after it. User actions are
 * ActivityActions, ActivityHandlers or MainCallbacks objects made from the activity and a kind
 * number. receiveScreen is a restartable group that re-enters through kind 7.
 */
package unnamed;

import com.dravenex.hsend.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's content, chosen by kind. 1 = the root MainActivity sets: collects the view model's
 * state, provides the strings of the chosen language, the theme and the style flags, and shows
 * kind 2 under them. 2 = the status message, the page of state.mode (kind 3: Receive, Send or
 * Settings) above the navigation bar (kind 4, its items wired to ActivityActions 11-13), then the
 * open sheets and dialogs. 5 = a navigation icon, 6 = a label, 7 = receiveScreen's restart lambda.
 * sheet holds which sheet is open: 1 address, 2 share text, 3 apps, 4 manage the selection,
 * 5 history, 6 receive from web, 7 send via web (0 = none).
 */
public final class MainContent implements Function2, Function3 {
    public final MainActivity activity;
    public final TransferState state;
    /**
     * The open sheet's number; MainCallbacks kind 0 writes it and sheets() reads it each time it
     * runs.
     */
    public final MutableValue sheet;
    /** The installed apps for the apps picker; null while they load. */
    public final MutableValue apps;
    /** The pickers: files, photos, folder to send, save folder. */
    public final PickerLauncher[] pickers;
    /**
     * The IconSpec drawn by kind 5 or the String shown by kind 6; null for other kinds.
     */
    public final Object item;
    public final int kind;

    public MainContent(MainActivity activity, int kind) {
        // Leaves state and the remembered values null; fits kind 1, whose root reads none of them.
        this(activity, null, null, null, null, null, kind);
    }

    public MainContent(MainActivity activity, TransferState state, MutableValue sheet, MutableValue apps, PickerLauncher[] pickers, Object item, int kind) {
        this.activity = activity;
        this.state = state;
        this.sheet = sheet;
        this.apps = apps;
        this.pickers = pickers;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        // Ignores the scope so the same instance can serve as a content lambda that receives one.
        return invoke(composerObj, changedObj);
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Kind 7 goes straight to receiveScreen, which runs its own restart-group skip check.
        if (kind == 7) {
            receiveScreen(activity, state, sheet, composer, RecomposeKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
        // skipToGroupEnd keeps what the group drew last time.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 1:
                root(composer);
                break;
            case 2:
                screen(composer);
                break;
            case 3:
                page(composer);
                break;
            case 4:
                navigationItems(composer);
                break;
            case 5:
                Icons.icon((IconSpec) item, null, null, ((Color) composer.consume(ContentColorLocal.local)).value, composer, 0);
                break;
            // Covers kind 6 and any unlisted kind: item is drawn as caption text.
            default:
                Screens.text((String) item, null, 0L, ThemeAccess.typography(composer).caption, 1, composer);
                break;
        }
        return Unit.INSTANCE;
    }

    private void root(Composer composer) {
        // The collected value is read here, so a new repository state re-runs root with it.
        TransferState current = (TransferState) Effects.collectAsState(activity.getViewModel().repository, composer).getValue();
        // The three remembered reads take slots in order; reordering them or making one
        // conditional would hand each value to the wrong variable on recomposition.
        Object openSheet = composer.rememberedValue();
        if (openSheet == Remembered.EMPTY) {
            openSheet = StateUtils.mutableStateOf(0);
            composer.updateRememberedValue(openSheet);
        }
        Object installedApps = composer.rememberedValue();
        if (installedApps == Remembered.EMPTY) {
            installedApps = StateUtils.mutableStateOf(null);
            composer.updateRememberedValue(installedApps);
        }
        Object launchers = composer.rememberedValue();
        if (launchers == Remembered.EMPTY) {
            ActivityHandlers sendFiles = new ActivityHandlers(activity, 10);
            // Files and photos share one ActivityHandlers of kind 10; the folder picker gets kind
            // 18 and the save-folder picker kind 21.
            launchers = new PickerLauncher[] {new PickerLauncher(activity, 0, sendFiles), new PickerLauncher(activity, 1, sendFiles),
                    new PickerLauncher(activity, 2, new ActivityHandlers(activity, 18)), new PickerLauncher(activity, 3, new ActivityHandlers(activity, 21))};
            composer.updateRememberedValue(launchers);
        }
        Settings settings = current.settings;
        // Any theme other than DARK or SYSTEM is light; SYSTEM follows what StyleLambda kind 9
        // returns for the activity's resources.
        boolean dark = settings.theme == ThemeMode.DARK
                || settings.theme == ThemeMode.SYSTEM && (Boolean) new StyleLambda(9).invoke(activity.getResources());
        // isMaterial is the inverse of useLiquidGlass, and isDark carries the same value as the
        // theme choice.
        ProvidableLocal.Provided[] values = {Localization.strings.provides(stringsFor(settings.language)), ThemeLocals.theme.provides(ThemeValues.of(dark)),
                ConfigFlags.isMaterial.provides(!settings.useLiquidGlass), ConfigFlags.isDark.provides(dark)};
        // A fresh kind 2 instance carries the current state and the remembered values on every
        // run.
        ComposeUtils.provideLocals(values, ComposableLambdas.remember(-1524316291,
                new MainContent(activity, current, (MutableValue) openSheet, (MutableValue) installedApps, (PickerLauncher[]) launchers, null, 2), composer),
                composer, 8);
    }

    private void screen(Composer composer) {
        ThemeValues theme = (ThemeValues) composer.consume(ThemeLocals.theme);
        Screens.column(composer, Sizes.fillMaxWidth, 0.0F);
        String message = state.statusMessage;
        if (message != null) {
            // Each branch has its own group key, so the snackbar appearing or vanishing replaces
            // its group instead of reusing slots laid out for the other branch.
            composer.startReplaceGroup(-1524316292);
            Widgets.open(composer, -1524316293, "Snackbar", Layouts.padding(Sizes.fillMaxWidth, 8.0F));
            Screens.text(message, null, 0L, theme.typography.body, 0, composer);
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            // Close calls ActivityHandlers kind 20 with null through MainCallbacks kind 3.
            TextButtons.textButton(new MainCallbacks(activity, new ActivityHandlers(activity, 20), null, 3),
                    ComposableLambdas.remember(-1524316294, new MainContent(activity, null, null, null, null, strings.close, 6), composer),
                    null, false, null, null, null, null, null, null, composer, 48);
            Widgets.close(composer);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1524316295);
            composer.end(false);
        }
        Screens.screen(new Spacing(14.0F), new Padding(16.0F, 16.0F, 16.0F, 16.0F), theme, theme.typography.body,
                ComposableLambdas.remember(-1524316296, new MainContent(activity, state, sheet, apps, pickers, null, 3), composer), composer, 0);
        NavigationBars.bar(null, ComposableLambdas.remember(-1524316297, new MainContent(activity, state, sheet, apps, pickers, null, 4), composer),
                composer, 0);
        // Pairs with Screens.column above; the sheets are emitted after the column closes, not
        // inside it.
        composer.end(true);
        sheets(composer);
    }

    private void page(Composer composer) {
        AppMode mode = state.mode;
        if (mode == AppMode.SEND) {
            composer.startReplaceGroup(-1524316298);
            // open[i] writes i to sheet, so open[1] opens the address sheet, open[2] share text,
            // open[4] manage and open[7] send via web.
            ClickHandler[] open = new ClickHandler[8];
            for (int i = 1; i < open.length; i++) {
                open[i] = new MainCallbacks(activity, sheet, i, 0);
            }
            // The apps entry is MainCallbacks kind 2 with target apps and value sheet: on click
            // sheet becomes 3 and apps null, then kind 22 fills apps from an IoDispatcher
            // coroutine.
            new DispatchFunction(state, pickers[0], pickers[1], pickers[2], open[2], new MainCallbacks(activity, apps, sheet, 2),
                    new ActivityActions(activity, 7), open[4], open[7], open[1], new ActivityActions(activity, 14), new ActivityActions(activity, 15),
                    new ActivityHandlers(activity, 6), new ActivityHandlers(activity, 5), 0).invoke(composer, 0);
            composer.end(false);
        } else if (mode == AppMode.SETTINGS) {
            composer.startReplaceGroup(-1524316299);
            new DispatchFunction(state, new ActivityHandlers(activity, 7), new ActivityHandlers(activity, 9), new ActivityHandlers(activity, 11),
                    new ActivityHandlers(activity, 8), new ActivityHandlers(activity, 12), pickers[3], new ActivityActions(activity, 17),
                    new ActivityHandlers(activity, 14), new ActivityHandlers(activity, 13), new ActivityHandlers(activity, 15),
                    new ActivityHandlers(activity, 16), new ActivityHandlers(activity, 17), new ActivityHandlers(activity, 19), 1).invoke(composer, 0);
            composer.end(false);
        } else {
            // Any mode other than SEND and SETTINGS lands here.
            composer.startReplaceGroup(-1524316300);
            receiveScreen(activity, state, sheet, composer, 0);
            composer.end(false);
        }
    }

    private void navigationItems(Composer composer) {
        AppStrings strings = (AppStrings) composer.consume(Localization.strings);
        AppMode[] modes = {AppMode.RECEIVE, AppMode.SEND, AppMode.SETTINGS};
        IconSpec[] icons = {Icons.download(), sendIcon(), settingsIcon()};
        String[] labels = {strings.tabReceive, strings.tabSend, strings.tabSettings};
        for (int i = 0; i < modes.length; i++) {
            // Keys -1524316301, -1524316302 and -1524316303 keep each tab's remembered lambdas
            // apart, which is why the two fixed remember keys below can repeat.
            composer.startReplaceGroup(-1524316301 - i);
            // Selected only for the tab whose mode equals state.mode.
            NavigationBars.item(state.mode == modes[i], new ActivityActions(activity, 11 + i),
                    ComposableLambdas.remember(-1524316310, new MainContent(activity, null, null, null, null, icons[i], 5), composer),
                    ComposableLambdas.remember(-1524316311, new MainContent(activity, null, null, null, null, labels[i], 6), composer),
                    true, null, composer, 0);
            composer.end(false);
        }
    }

    /** The sheets and dialogs: the one the user opened, then those the state asks for. */
    private void sheets(Composer composer) {
        AppStrings strings = (AppStrings) composer.consume(Localization.strings);
        // close writes 0, which matches no case below, so no sheet is drawn.
        ClickHandler close = new MainCallbacks(activity, sheet, 0, 0);
        // Shows copiedToClipboard as the status message through MainCallbacks kind 1.
        ClickHandler copied = new MainCallbacks(activity, null, strings.copiedToClipboard, 1);
        int open = (Integer) sheet.getValue();
        // A key per open value, e.g. sheet 3 gives -1524316323, so closing one sheet and opening
        // another never shares remembered state.
        composer.startReplaceGroup(-1524316320 - open);
        switch (open) {
            case 1:
                ShareScreens.addressDialog(new ActivityHandlers(activity, 3), close, composer, 0);
                break;
            case 2:
                ShareScreens.shareTextDialog(new ActivityHandlers(activity, 2), close, composer, 0);
                break;
            case 3:
                List installed = (List) apps.getValue();
                // Until kind 22 fills apps, an empty list is passed together with true.
                ShareScreens.appPickerList(installed != null ? installed : EmptyList.INSTANCE, installed == null, new ActivityHandlers(activity, 4), close,
                        composer, 0);
                break;
            case 4:
                ShareScreens.manageSheet(state.selectedItems, new ActivityHandlers(activity, 1), new ActivityActions(activity, 16), close, composer, 0);
                break;
            case 5:
                ShareScreens.historyDialog(state.history, new ActivityHandlers(activity, 0), new ActivityActions(activity, 6), copied, close,
                        composer, 0);
                break;
            case 6:
            case 7:
                // Sheets 6 and 7 share one sheet told apart by mode; MainCallbacks kind 21
                // receives the chosen web mode and PIN.
                ShareScreens.hostEntrySheet(open == 6 ? TransferMode.RECEIVE_FROM_WEB : TransferMode.SEND_VIA_WEB, state,
                        new MainCallbacks(activity, null, null, 21), pickers[0], close, copied, composer, 0);
                break;
            default:
                break;
        }
        composer.end(false);
        // These three follow the state, not sheet, so any of them can show together with a
        // user-opened sheet.
        if (state.transfer != null) {
            composer.startReplaceGroup(-1524316330);
            ShareScreens.transferSheet(state.transfer, new ActivityActions(activity, 10), new ActivityActions(activity, 4), copied, composer, 0);
            composer.end(false);
        }
        if (state.pendingUpload != null) {
            composer.startReplaceGroup(-1524316331);
            // Kind 20 marks one file accepted or skipped by rewriting pendingUpload with
            // compareAndSet, retrying until no other update interleaves.
            ShareScreens.incomingSheet(state.pendingUpload, new MainCallbacks(activity, null, null, 20), new ActivityActions(activity, 8),
                    new ActivityActions(activity, 9), composer, 0);
            composer.end(false);
        }
        if (state.pinPrompt != null) {
            composer.startReplaceGroup(-1524316332);
            // Kind 10 sends again to the prompt's device with the PIN the user typed.
            ShareScreens.pinDialog(state.pinPrompt, new MainCallbacks(activity, state.pinPrompt, null, 10), new ActivityActions(activity, 5),
                    composer, 0);
            composer.end(false);
        }
        // Reads the shared StatusState.current on each call rather than a field of state.
        ShareScreens.statusContent((StatusState) StatusState.current.getValue(), composer, 0);
    }

    /**
     * The Receive screen: this device (name, online or offline, a hint or the server's error), its
     * addresses with the bound port, the Quick Save choice, then Receive from Web, Send via Web and
     * History.
     */
    public static void receiveScreen(MainActivity activity, TransferState state, MutableValue sheet, Composer composer, int changed) {
        composer.startRestartGroup(-1524316340);
        // dirty gets 4 when state is a different instance, else 2; e.g. changed 0 with the same
        // state gives 2, so the second shouldExecute argument is false.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            Typography typography = ThemeAccess.typography(composer);
            Colors colors = ThemeAccess.colors(composer);
            boolean material = !state.settings.useLiquidGlass;
            // Each Screens.column or Screens.row below is closed by a composer.end(true), in
            // reverse order of opening.
            Screens.column(composer, Screens.card(composer, material), 8.0F);
            Screens.row(composer, Sizes.fillMaxWidth, 8.0F);
            Screens.text(state.settings.alias, RowWeights.INSTANCE.weight(ModifierCompanion.INSTANCE, 1.0F, true), 0L, typography.title, 1, composer);
            Screens.text(state.serverRunning ? strings.statusOnline : strings.statusOffline, null, state.serverRunning ? colors.primary : colors.muted,
                    typography.caption, 1, composer);
            composer.end(true);
            boolean failed = state.serverError != null;
            Screens.text(failed ? state.serverError : strings.receiveIdleHint, null, failed ? colors.error : colors.muted, typography.caption, 0, composer);
            composer.end(true);

            List<String> addresses = new ArrayList<>();
            // Each address becomes ip:port with the bound port, e.g. port 8080 yields "x:8080" for
            // ip x.
            for (Object ip : state.ips) {
                addresses.add(ip + ":" + state.port);
            }
            // The list gets the server-running flag and a "Port N" line built from the localized
            // word.
            Screens.listScreen(addresses, strings.localIpAddresses, null, state.serverRunning, strings.port + " " + state.port,
                    Screens.card(composer, material), composer, 0);

            Screens.column(composer, Screens.card(composer, material), 8.0F);
            Screens.text(strings.quickSave, null, 0L, typography.body, 1, composer);
            Screens.row(composer, Sizes.fillMaxWidth, 8.0F);
            String[] labels = {strings.quickSaveOff, strings.quickSaveFavorites, strings.quickSaveOn};
            QuickSaveMode[] choices = {QuickSaveMode.OFF, QuickSaveMode.FAVORITES, QuickSaveMode.ON};
            // One handler for all three choices; each chip wraps it in MainCallbacks kind 3 with
            // its own QuickSaveMode.
            ActivityHandlers setQuickSave = new ActivityHandlers(activity, 13);
            for (int i = 0; i < choices.length; i++) {
                // labels and choices are parallel arrays; the chip at i is selected when
                // settings.quickSave equals choices[i], and keys -1524316341 to -1524316343 keep
                // the three apart.
                Screens.choice(composer, -1524316341 - i, labels[i], state.settings.quickSave == choices[i], new MainCallbacks(activity, setQuickSave, choices[i], 3));
            }
            // Closes the row, then the Quick Save column.
            composer.end(true);
            composer.end(true);

            // These open sheets 6, 7 and 5 through MainCallbacks kind 0; History has no subtitle.
            entry(composer, -1524316350, strings.receiveFromWebShort, strings.receiveFromWebShortDesc, new MainCallbacks(activity, sheet, 6, 0), material);
            entry(composer, -1524316351, strings.sendViaWebShort, strings.sendViaWebShortDesc, new MainCallbacks(activity, sheet, 7, 0), material);
            entry(composer, -1524316352, strings.history, null, new MainCallbacks(activity, sheet, 5, 0), material);
        } else {
            composer.skipToGroupEnd();
        }
        // The handler re-runs receiveScreen through kind 7 with the same activity, state and sheet
        // when the group recomposes.
        composer.endRestartGroup().handler = new MainContent(activity, state, sheet, null, null, null, 7);
    }

    /** A card that opens something: its title and, if any, a muted subtitle. */
    private static void entry(Composer composer, int key, String title, String subtitle, Function0 onClick, boolean material) {
        Typography typography = ThemeAccess.typography(composer);
        // The clickable card is the group's node, so title and subtitle respond as one;
        // Widgets.close below ends it.
        Widgets.open(composer, key, "Button", Clickables.clickable(Screens.card(composer, material), true, null, onClick, 0));
        Screens.text(title, null, 0L, typography.body, 1, composer);
        if (subtitle != null) {
            Screens.text(subtitle, null, ThemeAccess.colors(composer).muted, typography.caption, 1, composer);
        }
        Widgets.close(composer);
    }

    /** The strings of the chosen language (SYSTEM: of the device's language). */
    public static AppStrings stringsFor(Language language) {
        // Any resolved language without a case here falls back to English.
        switch (Localization.resolveLanguage(language)) {
            case VI:
                return Localization.vietnamese;
            case ZH:
                return Localization.chineseSimplified;
            case JA:
                return Localization.japanese;
            case KO:
                return Localization.korean;
            case FR:
                return Localization.french;
            case DE:
                return Localization.german;
            case ES:
                return Localization.spanish;
            default:
                return Localization.english;
        }
    }

    private static IconSpec send;
    private static IconSpec settings;

    /** An arrow up from a bar. */
    static IconSpec sendIcon() {
        // Built on first call and kept in the static field, so later calls reuse it.
        if (send == null) {
            // On a 24 by 24 viewport the arrow's tip is at (12, 7), its shaft spans x 11 to 13
            // from y 20 to 10.83, and the second subpath is the rectangle from (5, 4) to (19, 6).
            PathBuilder path = new PathBuilder().moveTo(11f, 20f).lineTo(13f, 20f).lineTo(13f, 10.83f).lineTo(16.59f, 14.41f).lineTo(18f, 13f).lineTo(12f, 7f).lineTo(6f, 13f)
                    .lineTo(7.41f, 14.41f).lineTo(11f, 10.83f).close().moveTo(5f, 4f).lineTo(19f, 4f).lineTo(19f, 6f).lineTo(5f, 6f).close();
            ImageVectorBuilder builder = new ImageVectorBuilder("Upload", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
            ImageVectorBuilder.addPath(builder, path.nodes, Color.black);
            send = builder.build();
        }
        return send;
    }

    /** Three sliders. */
    static IconSpec settingsIcon() {
        // Like sendIcon, built once and cached.
        if (settings == null) {
            PathBuilder path = new PathBuilder();
            // Each row is {left, top, right, bottom}: {3, 5, 21, 7} becomes moveTo(3, 5),
            // lineTo(21, 5), lineTo(21, 7), lineTo(3, 7), close. The first three are full-width
            // tracks, the last three 2-unit-wide knobs.
            float[][] bars = {{3f, 5f, 21f, 7f}, {3f, 11f, 21f, 13f}, {3f, 17f, 21f, 19f}, {7f, 3f, 9f, 9f}, {15f, 9f, 17f, 15f}, {10f, 15f, 12f, 21f}};
            for (float[] bar : bars) {
                path.moveTo(bar[0], bar[1]).lineTo(bar[2], bar[1]).lineTo(bar[2], bar[3]).lineTo(bar[0], bar[3]).close();
            }
            ImageVectorBuilder builder = new ImageVectorBuilder("Tune", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
            ImageVectorBuilder.addPath(builder, path.nodes, Color.black);
            settings = builder.build();
        }
        return settings;
    }
}

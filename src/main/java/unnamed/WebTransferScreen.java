/*
 * Emits the web transfer screen into a Compose-style composer each time it is invoked with a
 * scope, a composer and change flags. The constructor only stores the captured values, and invoke
 * reads them to build one scrolling column whose sections depend on the transfer mode, on
 * state.webMode and on whether any items are selected. Click and value-change actions are kept in
 * the composer's remembered slots and rebuilt only when the values they capture change. The nested
 * nodes follow a strict nesting order: each startReusableNode is closed by end(true), and each
 * startReplaceGroup is closed by end(false).
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

/**
 * Content of the web transfer screen: mode options, the web PIN input, the QR code with the
 * web address and the primary action button.
 */
public final class WebTransferScreen implements Function3 {
    /**
     * Chooses the address card style: true gives a theme-coloured card without a border, false
     * gives a white card with a border. It is also passed to the card's content.
     */
    public final boolean material;
    /**
     * Read only when the address card is shown. It sets the glass border strength and is passed to
     * the card content.
     */
    public final boolean dark;
    /**
     * Used only by the copy action on the address card, together with the address and onCopied.
     */
    public final Context context;
    /**
     * Not called here. It is captured by the copy action and handed to it.
     */
    public final ClickHandler onCopied;
    /**
     * Handed straight to the bottom button on each pass without being remembered.
     */
    public final ClickHandler onPrimaryClick;
    /**
     * Used only in send mode with the download web mode. It drives the select button when nothing
     * is selected and is passed into the selection summary otherwise.
     */
    public final ClickHandler onSelectClick;
    /**
     * Captured by all three mode option actions and by the apply action, so changing it rebuilds
     * those cached actions.
     */
    public final Function2 onWebModeChange;
    /**
     * Holds the PIN text being edited. It is read for the field value and for the apply check, and
     * it is captured by every cached action on the screen except the copy action.
     */
    public final MutableValue pinState;
    /**
     * Only RECEIVE_FROM_WEB gets the receive texts and the upload option. Any other value is
     * treated as send for the title and the option row, while the selection area and the address
     * card check SEND_VIA_WEB explicitly.
     */
    public final TransferMode mode;
    public final AppStrings strings;
    /**
     * Supplies webMode, selectedItems and the saved webPin that the typed PIN is compared against.
     */
    public final TransferState state;
    /**
     * May be null. When it is null the address card is hidden even if the mode conditions for
     * showing it hold.
     */
    public final String webAddress;

    /**
     * Stores every argument as given and checks none of them. A null webAddress is only handled
     * later, when the screen is drawn.
     */
    public WebTransferScreen(TransferMode mode, AppStrings strings, TransferState state, ClickHandler onSelectClick, String webAddress, boolean material, boolean dark, Context context, ClickHandler onCopied, ClickHandler onPrimaryClick, Function2 onWebModeChange, MutableValue pinState) {
        this.mode = mode;
        this.strings = strings;
        this.state = state;
        this.onSelectClick = onSelectClick;
        this.webAddress = webAddress;
        this.material = material;
        this.dark = dark;
        this.context = context;
        this.onCopied = onCopied;
        this.onPrimaryClick = onPrimaryClick;
        this.onWebModeChange = onWebModeChange;
        this.pinState = pinState;
    }

    /**
     * Emits the whole screen as one column: title, description, a row of mode options, an optional
     * selection area, the PIN input row, an optional address card and the primary button. The
     * three arguments are cast to the scope, the composer and the change flags.
     */
    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        // The four setter keys are read once and reused for the column and for both rows, always
        // applied in the same order.
        NodeSetter setModifier = ComposeSlots.setModifier;
        NodeSetter setCompositeKeyHash = ComposeSlots.setCompositeKeyHash;
        NodeSetter setCompositionLocals = ComposeSlots.setCompositionLocalMap;
        NodeSetter setMeasurePolicy = ComposeSlots.setMeasurePolicy;
        ContentScope scope = (ContentScope) scopeObj;
        Composer composer = (Composer) composerObj;
        // The flags arrive boxed and are unboxed here. A null would throw a NullPointerException.
        int changed = (Integer) changedObj;
        // The second argument is false only when bit 0x10 is set and bit 0x01 is clear. For
        // example, changed = 16 gives false, while 17 or 0 gives true. When the check fails, only
        // composer.skipToGroupEnd() runs and nothing is emitted.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            FillModifier fillMaxWidth = Sizes.fillMaxWidth;
            // Fills the width, adds vertical scrolling with a remembered scroll state, adds 22 of
            // symmetric horizontal padding, and then adds 28 in the fourth slot of the edge
            // padding.
            Modifier columnModifier = Layouts.paddingEdges(Layouts.paddingSymmetric(ScrollState.verticalScroll(fillMaxWidth, ScrollState.rememberScrollState(composer)), 22.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 28.0f, 7);
            Alignment centerHorizontally = Alignment.centerHorizontally;
            // Children are stacked from the top and centred horizontally, so each text and button
            // below is centred in the column.
            ColumnPolicy columnPolicy = Columns.measurePolicy(Layouts.columnTop, centerHorizontally, composer, 48);
            // The key hash, the composition locals and the materialized modifier are read before
            // the node is opened. They are then written onto the node by the setters that follow.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = CloseHelper.materialize(composer, columnModifier);
            // The column opened here stays open until the final composer.end(true) after the
            // primary button. The two rows opened later nest inside it and must each close before
            // it does.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = TreeNode.CONSTRUCTOR;
            // On the first composition a new node is created at this slot. Later passes reuse the
            // node already there, so the setters only update it.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            ComposeUpdater.set(setCompositionLocals, composer, locals);
            ComposeUpdater.set(setCompositeKeyHash, composer, keyHash);
            ComposeUpdater.set(setModifier, composer, materialized);
            TransferMode receive = TransferMode.RECEIVE_FROM_WEB;
            TransferMode mode = this.mode;
            AppStrings strings = this.strings;
            // The title and the description use the same mode test, so they always come from the
            // same pair of strings.
            String title = mode == receive ? strings.receiveFromWebTitle : strings.sendViaWebTitle;
            ProvidableLocal themeLocal = ThemeLocals.theme;
            // The theme is read from a composition local, so a theme change recomposes this text
            // with the new title style.
            Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(themeLocal)).typography.title, composer, 0, 0, 131070);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Spacers.spacer(composer, Sizes.height(modifierCompanion, 4.0f));
            String description = mode == receive ? strings.receiveFromWebDescription : strings.sendViaWebDescription;
            TextStyleSpec descriptionStyle = ((ThemeValues) composer.consume(themeLocal)).typography.caption;
            Texts.text(description, null, ((ThemeValues) composer.consume(themeLocal)).colors.muted, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 130042);
            Spacers.spacer(composer, Sizes.height(modifierCompanion, 16.0f));
            // Options are spaced 12 apart, aligned to the top and fill the width. Together with
            // the weights below, each option gets an equal share.
            RowPolicy optionsPolicy = Rows.measurePolicy(new SpacedArrangement(12.0f, new CoroutineUtils(0)), Alignment.top, composer, 6);
            int optionsKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap optionsLocals = composer.currentCompositionLocalMap();
            Modifier optionsMaterialized = CloseHelper.materialize(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, optionsPolicy);
            ComposeUpdater.set(setCompositionLocals, composer, optionsLocals);
            ComposeUpdater.set(setCompositeKeyHash, composer, optionsKeyHash);
            ComposeUpdater.set(setModifier, composer, optionsMaterialized);
            TransferState state = this.state;
            WebMode webMode = state.webMode;
            List selectedItems = state.selectedItems;
            // The off option is marked selected only when the current web mode is exactly OFF.
            boolean offSelected = webMode == WebMode.OFF;
            // Power icon, built once and cached
            IconSpec powerIcon = Icons.powerSettingsNew;
            // The cache is a shared static slot rather than a remembered value, so the vector is
            // built once for all compositions on a 24 by 24 viewport and then reused.
            if (powerIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.PowerSettingsNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                long fill = Color.black;
                PathBuilder path = new PathBuilder();
                path.moveTo(12.0f, 3.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.verticalLineToRelative(8.0f);
                path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                path.lineTo(13.0f, 4.0f);
                path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path.close();
                path.moveTo(17.14f, 5.86f);
                path.curveToRelative(-0.39f, 0.39f, -0.38f, 1.0f, -0.01f, 1.39f);
                path.curveToRelative(1.13f, 1.2f, 1.83f, 2.8f, 1.87f, 4.57f);
                path.curveToRelative(0.09f, 3.83f, -3.08f, 7.13f, -6.91f, 7.17f);
                path.curveTo(8.18f, 19.05f, 5.0f, 15.9f, 5.0f, 12.0f);
                path.curveToRelative(0.0f, -1.84f, 0.71f, -3.51f, 1.87f, -4.76f);
                path.curveToRelative(0.37f, -0.39f, 0.37f, -1.0f, -0.01f, -1.38f);
                path.curveToRelative(-0.4f, -0.4f, -1.05f, -0.39f, -1.43f, 0.02f);
                path.curveTo(3.98f, 7.42f, 3.07f, 9.47f, 3.0f, 11.74f);
                path.curveToRelative(-0.14f, 4.88f, 3.83f, 9.1f, 8.71f, 9.25f);
                path.curveToRelative(5.1f, 0.16f, 9.29f, -3.93f, 9.29f, -9.0f);
                path.curveToRelative(0.0f, -2.37f, -0.92f, -4.51f, -2.42f, -6.11f);
                path.curveToRelative(-0.38f, -0.41f, -1.04f, -0.42f, -1.44f, -0.02f);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                IconSpec builtIcon = builder.build();
                Icons.powerSettingsNew = builtIcon;
                powerIcon = builtIcon;
            }
            String offLabel = strings.webOffLabel;
            String offDescription = strings.webOffDescription;
            Function2 onWebModeChange = this.onWebModeChange;
            boolean callbackChanged = composer.changed(onWebModeChange);
            MutableValue pinState = this.pinState;
            // This uses | rather than ||, so every composer.changed call runs on every pass whatever
            // the earlier results were. The later cached callbacks follow the same rule.
            boolean offInvalid = callbackChanged | composer.changed(pinState);
            // Remembered slots are read in call order. Each cached action must therefore be read
            // on every pass that reaches this point, in the same sequence, or later slots would
            // return the wrong objects.
            Object offClick = composer.rememberedValue();
            EmptyValue emptySlot = Remembered.EMPTY;
            if (offInvalid || offClick == emptySlot) {
                // The third argument tells the options apart: 0 for off here, 1 for upload and 2
                // for download below.
                offClick = new WebModeSelector(onWebModeChange, pinState, 0);
                composer.updateRememberedValue(offClick);
            }
            RowWeights rowScope = RowWeights.INSTANCE;
            // Weight 1 with fill lets the two options split the row width evenly, for example
            // 50/50 next to the single second option.
            ShareScreens.actionIcon(0, (ClickHandler) offClick, composer, powerIcon, rowScope.weight(modifierCompanion, 1.0f, true), offLabel, offDescription, offSelected);
            WebMode download = WebMode.DOWNLOAD;
            WebMode upload = WebMode.UPLOAD;
            // In receive mode the second option is the upload web mode, drawn with the download
            // icon. In send mode it is the download web mode, drawn with the upload icon.
            if (mode == receive) {
                // Each branch opens its own keyed group and closes it with end(false). This keeps
                // the open and close calls paired on both paths.
                composer.startReplaceGroup(1142298653);
                boolean uploadSelected = webMode == upload;
                IconSpec receiveIcon = Icons.download();
                String uploadLabel = strings.webUploadLabel;
                String uploadDescription = strings.webUploadDescription;
                boolean uploadInvalid = composer.changed(onWebModeChange) | composer.changed(pinState);
                Object uploadClick = composer.rememberedValue();
                if (uploadInvalid || uploadClick == emptySlot) {
                    uploadClick = new WebModeSelector(onWebModeChange, pinState, 1);
                    composer.updateRememberedValue(uploadClick);
                }
                // Unlike the off option, the selection flag here compares webMode with UPLOAD, so
                // only one of the two options can appear selected at a time.
                ShareScreens.actionIcon(0, (ClickHandler) uploadClick, composer, receiveIcon, rowScope.weight(modifierCompanion, 1.0f, true), uploadLabel, uploadDescription, uploadSelected);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1142761793);
                boolean downloadSelected = webMode == download;
                // Upload icon, built once and cached
                IconSpec uploadIcon = Icons.upload;
                if (uploadIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Upload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    long fill = Color.black;
                    PathBuilder path = new PathBuilder();
                    path.moveTo(10.0f, 16.0f);
                    path.horizontalLineToRelative(4.0f);
                    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path.verticalLineToRelative(-5.0f);
                    path.horizontalLineToRelative(1.59f);
                    path.curveToRelative(0.89f, 0.0f, 1.34f, -1.08f, 0.71f, -1.71f);
                    path.lineTo(12.71f, 3.7f);
                    path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                    path.lineTo(6.71f, 8.29f);
                    path.curveToRelative(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f);
                    path.lineTo(9.0f, 10.0f);
                    path.verticalLineToRelative(5.0f);
                    path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    path.close();
                    path.moveTo(6.0f, 18.0f);
                    path.horizontalLineToRelative(12.0f);
                    path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                    path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f);
                    path.lineTo(6.0f, 20.0f);
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                    path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, fill);
                    uploadIcon = builder.build();
                    Icons.upload = uploadIcon;
                }
                String downloadLabel = strings.webDownloadLabel;
                String downloadDescription = strings.webDownloadDescription;
                boolean downloadInvalid = composer.changed(onWebModeChange) | composer.changed(pinState);
                Object downloadClick = composer.rememberedValue();
                if (downloadInvalid || downloadClick == emptySlot) {
                    downloadClick = new WebModeSelector(onWebModeChange, pinState, 2);
                    composer.updateRememberedValue(downloadClick);
                }
                ShareScreens.actionIcon(0, (ClickHandler) downloadClick, composer, uploadIcon, rowScope.weight(modifierCompanion, 1.0f, true), downloadLabel, downloadDescription, downloadSelected);
                composer.end(false);
            }
            // Closes the option row. This must happen before any sibling content is emitted into
            // the column.
            composer.end(true);
            TransferMode send = TransferMode.SEND_VIA_WEB;
            // The selection area appears only in send mode with the download web mode. Every other
            // combination takes the empty group below, which keeps the group layout the same on
            // each pass.
            if (mode == send && webMode == download) {
                composer.startReplaceGroup(-1046619510);
                Spacers.spacer(composer, Sizes.height(modifierCompanion, 12.0f));
                boolean noSelection = selectedItems.isEmpty();
                ClickHandler onSelectClick = this.onSelectClick;
                // An empty selection shows a full-width select button of height 46. Any selected
                // item switches to the summary column instead.
                if (noSelection) {
                    composer.startReplaceGroup(-1046561757);
                    Widgets.primaryButton(onSelectClick, Sizes.height(fillMaxWidth, 46.0f), false, null, ComposableLambdas.remember(-1043123191, new ButtonLabel(strings, 20), composer), composer, 24624, 12);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1046043344);
                    Iterator iterator = selectedItems.iterator();
                    // Sizes are added up as a long before formatting. For example, items of 1000
                    // and 2500 bytes give 3500, which is then passed to formatFileSize.
                    long totalSize = 0L;
                    while (iterator.hasNext()) {
                        totalSize += ((SelectedSendItem) iterator.next()).size;
                    }
                    String formattedSize = FileUtils.formatFileSize(totalSize);
                    FillModifier selectionModifier = Sizes.fillMaxWidth;
                    // The summary gets the formatted total and the same select callback, so the
                    // user can change the selection from there.
                    SelectedFilesContent selectionContent = new SelectedFilesContent(strings, state, formattedSize, onSelectClick, 0);
                    Columns.column(selectionModifier, null, null, ComposableLambdas.remember(-1980664285, selectionContent, composer), composer, 3078, 6);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                // Opens and at once closes an empty keyed group so that this path has the same
                // nesting as the branch above.
                composer.startReplaceGroup(-1044532218);
                composer.end(false);
            }
            Spacers.spacer(composer, Sizes.height(modifierCompanion, 12.0f));
            FillModifier inputRowModifier = Sizes.fillMaxWidth;
            Alignment centerVertically = Alignment.centerVertically;
            // Field and apply button sit 8 apart and are centred vertically in a full-width row.
            RowPolicy inputRowPolicy = Rows.measurePolicy(new SpacedArrangement(8.0f, new CoroutineUtils(0)), centerVertically, composer, 54);
            int inputKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap inputLocals = composer.currentCompositionLocalMap();
            Modifier inputMaterialized = CloseHelper.materialize(composer, inputRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, inputRowPolicy);
            ComposeUpdater.set(setCompositionLocals, composer, inputLocals);
            ComposeUpdater.set(setCompositeKeyHash, composer, inputKeyHash);
            ComposeUpdater.set(setModifier, composer, inputMaterialized);
            // The field shows whatever pinState holds at this pass. Edits go back into the
            // same state through the cached value-change action.
            String value = (String) pinState.getValue();
            RoundedShape fieldShape = ShareScreens.fieldShape;
            // Weight 1 with fill lets the field take all the width the 48-high apply button does
            // not use.
            WeightModifier weight = new WeightModifier(1.0f, true);
            boolean stateChanged = composer.changed(pinState);
            Object onValueChange = composer.rememberedValue();
            if (stateChanged || onValueChange == emptySlot) {
                // Rebuilt only when pinState changes, so the field keeps the same action
                // across passes.
                onValueChange = new ValueChangeActions(pinState, 6);
                composer.updateRememberedValue(onValueChange);
            }
            TextFields.outlinedTextField(value, (SettingsUpdate) onValueChange, weight, false, null, ComposableLambdas.remember(-659367385, new LabelContent(strings, 13), composer), null, null, null, null, null,
                    true, 0, 0, fieldShape, null, composer, 1572864, 12582912, 48, 6160312);
            // Apply is only enabled when the trimmed input differs from the saved value
            boolean applyEnabled = !Intrinsics.equal(StringsKt.trim((String) pinState.getValue()).toString(), state.webPin);
            Modifier applyModifier = Sizes.height(modifierCompanion, 48.0f);
            Padding applyPadding = Layouts.horizontalPadding(14.0f, 2);
            // The apply action captures the web-mode callback, the transfer state and the PIN
            // state. Any of the three changing rebuilds it.
            boolean applyInvalid = composer.changed(onWebModeChange) | composer.changedInstance(state) | composer.changed(pinState);
            Object onApply = composer.rememberedValue();
            if (applyInvalid || onApply == emptySlot) {
                onApply = new ClickActions(onWebModeChange, state, pinState, 11);
                composer.updateRememberedValue(onApply);
            }
            Widgets.secondaryButton((ClickHandler) onApply, applyModifier, applyEnabled, 0L, 0L, applyPadding, ComposableLambdas.remember(150189200, new ButtonLabel(strings, 21), composer), composer, 1769520, 24);
            // Closes the input row, so the address card and the primary button are added to the
            // outer column.
            composer.end(true);
            String webAddress;
            // Shown for receive with upload, or for send with download and at least one selected
            // item, and only when the address is non-null. For example, send with download and an
            // empty selection hides the card. The address is read only after the mode test passes.
            if ((mode == receive && webMode == upload || mode == send && webMode == download && !selectedItems.isEmpty()) && (webAddress = this.webAddress) != null) {
                composer.startReplaceGroup(-1043088331);
                Spacers.spacer(composer, Sizes.height(modifierCompanion, 14.0f));
                // The title follows state.webMode: upload gives the upload title, and anything
                // else gives the download title.
                String addressTitle = state.webMode == upload ? strings.uploadAddressTitle : strings.downloadAddressTitle;
                ProvidableLocal addressThemeLocal = ThemeLocals.theme;
                TextStyleSpec addressTitleStyle = ((ThemeValues) composer.consume(addressThemeLocal)).typography.caption;
                Texts.text(addressTitle, null, ((ThemeValues) composer.consume(addressThemeLocal)).colors.muted, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, addressTitleStyle, composer, 0, 0, 130042);
                Spacers.spacer(composer, Sizes.height(modifierCompanion, 10.0f));
                // The address is drawn as a QR code 188 wide, between spacers of 10 and 12.
                Layouts.qrCode(webAddress, null, 188.0f, composer, 384);
                Spacers.spacer(composer, Sizes.height(modifierCompanion, 12.0f));
                // The same shape is used for the border, the clip and the surface, so all three
                // line up.
                RoundedShape cardShape = DimenTokens.circle;
                boolean material = this.material;
                long cardColor;
                // The Material card takes its colour from the theme. The glass one is plain
                // Color.white.
                if (material) {
                    // Keyed groups are opened even in branches without composable calls, so the
                    // two branches keep a matching structure for the composer.
                    composer.startReplaceGroup(-310719124);
                    cardColor = ((ThemeValues) composer.consume(addressThemeLocal)).colors.container;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-310718233);
                    composer.end(false);
                    cardColor = Color.white;
                }
                boolean dark = this.dark;
                Modifier cardModifier;
                // Only the glass card gets a border. Its strength depends on the theme: 0.22 when
                // dark, 0.14 otherwise.
                if (material) {
                    composer.startReplaceGroup(-1042267730);
                    composer.end(false);
                    cardModifier = modifierCompanion;
                } else {
                    composer.startReplaceGroup(-1042198569);
                    // The border colour is a fixed ARGB value whose alpha is reduced by the dark
                    // flag.
                    long borderColor = Color.withAlpha(dark ? 0.22f : 0.14f, Color.fromArgb(4279808596L));
                    cardModifier = Widgets.styled(modifierCompanion, cardShape, SurfaceStyle.Regular, borderColor, composer, 390, 0);
                    composer.end(false);
                }
                // The clip is applied before the click handling, so the clickable area and the
                // drawing follow the card shape.
                Modifier clippedModifier = ThemeAccess.clip(cardModifier, cardShape);
                Context context = this.context;
                // The copy action captures the context, the address and onCopied. A change to any
                // of them rebuilds it on the next pass.
                boolean copyInputsChanged = composer.changedInstance(context) | composer.changed(webAddress);
                ClickHandler onCopied = this.onCopied;
                boolean copyInvalid = copyInputsChanged | composer.changed(onCopied);
                Object onCopy = composer.rememberedValue();
                if (copyInvalid || onCopy == emptySlot) {
                    onCopy = new ClickActions(context, webAddress, onCopied, 12);
                    composer.updateRememberedValue(onCopy);
                }
                // Tapping anywhere on the card runs the copy action. The card body is drawn by
                // AddressCardContent with the style flags, the address and the strings.
                Surfaces.surface(Clickables.clickable(clippedModifier, false, null, (ClickHandler) onCopy, 15), cardShape, cardColor, 0L, 0.0f, 0.0f, null,
                        ComposableLambdas.remember(-180124177, new AddressCardContent(material, dark, webAddress, strings), composer), composer, 12582912, 120);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1040581082);
                composer.end(false);
            }
            Spacers.spacer(composer, Sizes.height(modifierCompanion, 16.0f));
            // inputRowModifier is fillMaxWidth, so the primary button spans the full width at
            // height 46.
            Modifier primaryModifier = Sizes.height(inputRowModifier, 46.0f);
            ComposableBlock primaryContent = ComposableLambdas.remember(518392255, new ButtonLabel(strings, 4), composer);
            Widgets.primaryButton(this.onPrimaryClick, primaryModifier, false, null, primaryContent, composer, 24624, 12);
            // Closes the outer column opened at the top. Every earlier row and group must already
            // be closed by this point.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Unit is returned whether the content was emitted or skipped.
        return Unit.INSTANCE;
    }
}

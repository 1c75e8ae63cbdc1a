package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Content of the web transfer screen: mode options, address input, the QR code with the
 * web address and the primary action button.
 */
public final class WebTransferScreen implements p50 {
    public final boolean isActive;
    public final boolean isSelected;
    public final Context context;
    public final z40 onCopyClick;
    public final z40 onPrimaryClick;
    public final z40 onSelectClick;
    public final o50 onTextChange;
    public final ws0 addressState;
    public final TransferMode mode;
    public final AppStrings strings;
    public final TransferState state;
    public final String webAddress;

    public WebTransferScreen(TransferMode mode, AppStrings strings, TransferState state, z40 onSelectClick, String webAddress, boolean isActive, boolean isSelected, Context context, z40 onCopyClick, z40 onPrimaryClick, o50 onTextChange, ws0 addressState) {
        this.mode = mode;
        this.strings = strings;
        this.state = state;
        this.onSelectClick = onSelectClick;
        this.webAddress = webAddress;
        this.isActive = isActive;
        this.isSelected = isSelected;
        this.context = context;
        this.onCopyClick = onCopyClick;
        this.onPrimaryClick = onPrimaryClick;
        this.onTextChange = onTextChange;
        this.addressState = addressState;
    }

    /**
     * Emits the whole screen as one column: title, description, a row of mode options, an optional
     * selection area, the address input row, an optional address card and the primary button. The
     * three arguments are cast to the scope, the composer and the change flags.
     */
    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        im setModifier = a2.F;
        im setCompositeKeyHash = a2.I;
        im setCompositionLocals = a2.G;
        im setMeasurePolicy = a2.H;
        gm scope = (gm) obj;
        h60 composer = (h60) obj2;
        int changed = (Integer) obj3;
        // The second argument is false only when bit 0x10 is set and bit 0x01 is clear. For
        // example, changed = 16 gives false, while 17 or 0 gives true. When the check fails, only
        // composer.Q() runs and nothing is emitted.
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            b10 fillMaxWidth = yj1.a;
            qq0 columnModifier = je0.T(je0.R(t22.M(fillMaxWidth, t22.x(composer)), 22.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 28.0f, 7);
            se centerHorizontally = a2.u;
            fm columnPolicy = dm.a(je0.c, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            n21 locals = composer.l();
            qq0 materialized = wj.Q(composer, columnModifier);
            // The column opened here stays open until the final composer.p(true) after the primary
            // button. The two rows opened later nest inside it and must each close before it does.
            composer.Y();
            boolean inserting = composer.S;
            to nodeFactory = fh0.U;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            // These four setters run in the same order in all three node openings. Keep them
            // aligned if one opening changes.
            j81.v(setMeasurePolicy, composer, columnPolicy);
            j81.v(setCompositionLocals, composer, locals);
            y00.r(keyHash, composer, setCompositeKeyHash, composer);
            j81.v(setModifier, composer, materialized);
            TransferMode receive = TransferMode.RECEIVE_FROM_WEB;
            TransferMode mode = this.mode;
            AppStrings strings = this.strings;
            // Only RECEIVE_FROM_WEB picks the receive texts. Any other mode gets the send texts,
            // not just SEND_VIA_WEB.
            String title = mode == receive ? strings.receiveFromWebTitle : strings.sendViaWebTitle;
            dn1 themeLocal = ap0.a;
            ws1.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((yo0) composer.j(themeLocal)).b.g, composer, 0, 0, 131070);
            nq0 modifierCompanion = nq0.a;
            i81.c(composer, yj1.c(modifierCompanion, 4.0f));
            String description = mode == receive ? strings.receiveFromWebDescription : strings.sendViaWebDescription;
            nt1 descriptionStyle = ((yo0) composer.j(themeLocal)).b.l;
            ws1.b(description, null, ((yo0) composer.j(themeLocal)).a.s, 0L, null, 0L, new yp1(3), 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 130042);
            i81.c(composer, yj1.c(modifierCompanion, 16.0f));
            pb1 optionsPolicy = ob1.a(new ec(12.0f, new ac(0)), a2.q, composer, 6);
            int optionsKeyHash = Long.hashCode(composer.T);
            n21 optionsLocals = composer.l();
            qq0 optionsMaterialized = wj.Q(composer, fillMaxWidth);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            j81.v(setMeasurePolicy, composer, optionsPolicy);
            j81.v(setCompositionLocals, composer, optionsLocals);
            y00.r(optionsKeyHash, composer, setCompositeKeyHash, composer);
            j81.v(setModifier, composer, optionsMaterialized);
            TransferState state = this.state;
            WebMode webMode = state.webMode;
            List selectedItems = state.selectedItems;
            boolean offSelected = webMode == WebMode.OFF;
            // Power icon, built once and cached
            ra0 powerIcon = gk.h;
            if (powerIcon == null) {
                qa0 builder = new qa0("Rounded.PowerSettingsNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = cy1.a;
                bm1 fill = new bm1(sl.b);
                f5 path = new f5(17);
                path.A(12.0f, 3.0f);
                path.n(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.O(8.0f);
                path.n(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path.D(1.0f, -0.45f, 1.0f, -1.0f);
                path.x(13.0f, 4.0f);
                path.n(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path.k();
                path.A(17.14f, 5.86f);
                path.n(-0.39f, 0.39f, -0.38f, 1.0f, -0.01f, 1.39f);
                path.n(1.13f, 1.2f, 1.83f, 2.8f, 1.87f, 4.57f);
                path.n(0.09f, 3.83f, -3.08f, 7.13f, -6.91f, 7.17f);
                path.m(8.18f, 19.05f, 5.0f, 15.9f, 5.0f, 12.0f);
                path.n(0.0f, -1.84f, 0.71f, -3.51f, 1.87f, -4.76f);
                path.n(0.37f, -0.39f, 0.37f, -1.0f, -0.01f, -1.38f);
                path.n(-0.4f, -0.4f, -1.05f, -0.39f, -1.43f, 0.02f);
                path.m(3.98f, 7.42f, 3.07f, 9.47f, 3.0f, 11.74f);
                path.n(-0.14f, 4.88f, 3.83f, 9.1f, 8.71f, 9.25f);
                path.n(5.1f, 0.16f, 9.29f, -3.93f, 9.29f, -9.0f);
                path.n(0.0f, -2.37f, -0.92f, -4.51f, -2.42f, -6.11f);
                path.n(-0.38f, -0.41f, -1.04f, -0.42f, -1.44f, -0.02f);
                path.k();
                qa0.a(builder, (ArrayList) path.g, fill);
                ra0 builtIcon = builder.b();
                gk.h = builtIcon;
                powerIcon = builtIcon;
            }
            String offLabel = strings.webOffLabel;
            String offDescription = strings.webOffDescription;
            o50 onTextChange = this.onTextChange;
            boolean callbackChanged = composer.f(onTextChange);
            ws0 addressState = this.addressState;
            // This uses | rather than ||, so every composer.f call runs on every pass whatever the
            // earlier results were. The later cached callbacks follow the same rule.
            boolean offInvalid = callbackChanged | composer.f(addressState);
            Object offClick = composer.K();
            j11 emptySlot = go.a;
            // The cached click action is rebuilt when either input has changed or the slot still
            // holds the empty marker. Otherwise the stored instance is reused.
            if (offInvalid || offClick == emptySlot) {
                // The last argument tells the selectors apart: 0 goes with the off option, 1 with
                // upload and 2 with download.
                offClick = new WebModeSelector(onTextChange, addressState, 0);
                composer.f0(offClick);
            }
            rb1 rowScope = rb1.a;
            ShareScreens.actionIcon(0, (z40) offClick, composer, powerIcon, rowScope.a(modifierCompanion, 1.0f, true), offLabel, offDescription, offSelected);
            WebMode download = WebMode.DOWNLOAD;
            WebMode upload = WebMode.UPLOAD;
            // The second option depends only on whether the mode is receive. Any other mode gets
            // the download option, but the selection area below also requires SEND_VIA_WEB.
            if (mode == receive) {
                // Each branch opens its own keyed group and closes it with p(false). This keeps
                // the open and close calls paired on both paths.
                composer.V(1142298653);
                boolean uploadSelected = webMode == upload;
                ra0 receiveIcon = oj.G();
                String uploadLabel = strings.webUploadLabel;
                String uploadDescription = strings.webUploadDescription;
                boolean uploadInvalid = composer.f(onTextChange) | composer.f(addressState);
                Object uploadClick = composer.K();
                if (uploadInvalid || uploadClick == emptySlot) {
                    uploadClick = new WebModeSelector(onTextChange, addressState, 1);
                    composer.f0(uploadClick);
                }
                ShareScreens.actionIcon(0, (z40) uploadClick, composer, receiveIcon, rowScope.a(modifierCompanion, 1.0f, true), uploadLabel, uploadDescription, uploadSelected);
                composer.p(false);
            } else {
                composer.V(1142761793);
                boolean downloadSelected = webMode == download;
                // Upload icon, built once and cached
                ra0 uploadIcon = u81.b;
                if (uploadIcon == null) {
                    qa0 builder = new qa0("Rounded.Upload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = cy1.a;
                    bm1 fill = new bm1(sl.b);
                    f5 path = new f5(17);
                    path.A(10.0f, 16.0f);
                    path.v(4.0f);
                    path.n(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path.O(-5.0f);
                    path.v(1.59f);
                    path.n(0.89f, 0.0f, 1.34f, -1.08f, 0.71f, -1.71f);
                    path.x(12.71f, 3.7f);
                    path.n(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                    path.x(6.71f, 8.29f);
                    path.n(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f);
                    path.x(9.0f, 10.0f);
                    path.O(5.0f);
                    path.n(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    path.k();
                    path.A(6.0f, 18.0f);
                    path.v(12.0f);
                    path.n(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                    path.D(-0.45f, 1.0f, -1.0f, 1.0f);
                    path.x(6.0f, 20.0f);
                    path.n(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                    path.D(0.45f, -1.0f, 1.0f, -1.0f);
                    path.k();
                    qa0.a(builder, (ArrayList) path.g, fill);
                    uploadIcon = builder.b();
                    u81.b = uploadIcon;
                }
                String downloadLabel = strings.webDownloadLabel;
                String downloadDescription = strings.webDownloadDescription;
                boolean downloadInvalid = composer.f(onTextChange) | composer.f(addressState);
                Object downloadClick = composer.K();
                if (downloadInvalid || downloadClick == emptySlot) {
                    downloadClick = new WebModeSelector(onTextChange, addressState, 2);
                    composer.f0(downloadClick);
                }
                ShareScreens.actionIcon(0, (z40) downloadClick, composer, uploadIcon, rowScope.a(modifierCompanion, 1.0f, true), downloadLabel, downloadDescription, downloadSelected);
                composer.p(false);
            }
            // Closes the options row opened above. Later content goes back into the column.
            composer.p(true);
            TransferMode send = TransferMode.SEND_VIA_WEB;
            // The selection area appears only when sending with the download option chosen.
            if (mode == send && webMode == download) {
                composer.V(-1046619510);
                i81.c(composer, yj1.c(modifierCompanion, 12.0f));
                boolean noSelection = selectedItems.isEmpty();
                z40 onSelectClick = this.onSelectClick;
                // An empty selection shows just the select button. Otherwise the total size of the
                // selection is shown.
                if (noSelection) {
                    composer.V(-1046561757);
                    xl0.f(onSelectClick, yj1.c(fillMaxWidth, 46.0f), false, null, gk.E(-1043123191, new ButtonLabelContent(strings, 1), composer), composer, 24624, 12);
                    composer.p(false);
                } else {
                    composer.V(-1046043344);
                    List sizeUnits = FileSizes.units;
                    Iterator iterator = selectedItems.iterator();
                    // The total is a long sum of every item's size, e.g. items of 1500 and 2048
                    // give 3548, which is then formatted.
                    long totalSize = 0L;
                    while (iterator.hasNext()) {
                        totalSize += ((SelectedSendItem) iterator.next()).size;
                    }
                    String formattedSize = FileSizes.format(totalSize);
                    b10 selectionModifier = yj1.a;
                    SelectedFilesContent selectionContent = new SelectedFilesContent(strings, state, formattedSize, onSelectClick, 0);
                    je0.e(selectionModifier, null, null, gk.E(-1980664285, selectionContent, composer), composer, 3078, 6);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                // The group is opened and closed even though it emits nothing, so both paths keep
                // the same structure.
                composer.V(-1044532218);
                composer.p(false);
            }
            i81.c(composer, yj1.c(modifierCompanion, 12.0f));
            b10 inputRowModifier = yj1.a;
            te centerVertically = a2.r;
            pb1 inputRowPolicy = ob1.a(new ec(8.0f, new ac(0)), centerVertically, composer, 54);
            int inputKeyHash = Long.hashCode(composer.T);
            n21 inputLocals = composer.l();
            qq0 inputMaterialized = wj.Q(composer, inputRowModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            j81.v(setMeasurePolicy, composer, inputRowPolicy);
            j81.v(setCompositionLocals, composer, inputLocals);
            y00.r(inputKeyHash, composer, setCompositeKeyHash, composer);
            j81.v(setModifier, composer, inputMaterialized);
            // The field shows whatever addressState holds at this pass. Edits go back into the
            // same state through the cached value-change action.
            String value = (String) addressState.getValue();
            kb1 fieldShape = ShareScreens.fieldShape;
            vh0 weight = new vh0(1.0f, true);
            boolean stateChanged = composer.f(addressState);
            Object onValueChange = composer.K();
            if (stateChanged || onValueChange == emptySlot) {
                // Rebuilt only when addressState changes, so the field keeps the same action
                // across passes.
                onValueChange = new ValueChangeActions(addressState, 6);
                composer.f0(onValueChange);
            }
            nj.f(value, (k50) onValueChange, weight, false, null, gk.E(-659367385, new LabelContent(strings, 13), composer), null, null, null, null, null,
                    true, 0, 0, fieldShape, null, composer, 1572864, 12582912, 48, 6160312);
            // Apply is only enabled when the trimmed input differs from the saved value
            boolean applyEnabled = !ke0.l(kn1.Y((String) addressState.getValue()).toString(), state.savedInput);
            qq0 applyModifier = yj1.c(modifierCompanion, 48.0f);
            o01 applyPadding = je0.g(14.0f, 2);
            // The apply action captures the text callback, the transfer state and the address
            // state. Any of the three changing rebuilds it.
            boolean applyInvalid = composer.f(onTextChange) | composer.h(state) | composer.f(addressState);
            Object onApply = composer.K();
            if (applyInvalid || onApply == emptySlot) {
                onApply = new ClickActions(onTextChange, state, addressState, 11);
                composer.f0(onApply);
            }
            xl0.g((z40) onApply, applyModifier, applyEnabled, 0L, 0L, applyPadding, gk.E(150189200, new ApplyButtonContent(strings, 1), composer), composer, 1769520, 24);
            // Closes the input row. The address card and the primary button follow in the column.
            composer.p(true);
            String webAddress;
            // The address block appears for receive with upload, or for send with download and a
            // non-empty selection. Even then, a null webAddress hides it. The assignment only
            // happens when the mode check already passed.
            if ((mode == receive && webMode == upload || mode == send && webMode == download && !selectedItems.isEmpty()) && (webAddress = this.webAddress) != null) {
                composer.V(-1043088331);
                i81.c(composer, yj1.c(modifierCompanion, 14.0f));
                // This reads state.webMode again, which holds the same value as the webMode local
                // used in the condition above.
                String addressTitle = state.webMode == upload ? strings.uploadAddressTitle : strings.downloadAddressTitle;
                dn1 addressThemeLocal = ap0.a;
                nt1 addressTitleStyle = ((yo0) composer.j(addressThemeLocal)).b.l;
                ws1.b(addressTitle, null, ((yo0) composer.j(addressThemeLocal)).a.s, 0L, null, 0L, new yp1(3), 0L, 0, false, 0, 0, addressTitleStyle, composer, 0, 0, 130042);
                i81.c(composer, yj1.c(modifierCompanion, 10.0f));
                je0.m(webAddress, null, 188.0f, composer, 384);
                i81.c(composer, yj1.c(modifierCompanion, 12.0f));
                kb1 cardShape = lb1.a;
                boolean isActive = this.isActive;
                long cardColor;
                // An active card takes its colour from the theme. An inactive one uses the fixed
                // sl.f value.
                if (isActive) {
                    composer.V(-310719124);
                    cardColor = ((yo0) composer.j(addressThemeLocal)).a.c;
                    composer.p(false);
                } else {
                    composer.V(-310718233);
                    composer.p(false);
                    int colorCompanion = sl.h;
                    cardColor = sl.f;
                }
                boolean isSelected = this.isSelected;
                qq0 cardModifier;
                // Only the inactive card gets a border. Its strength depends on selection: 0.22
                // when selected, 0.14 otherwise.
                if (isActive) {
                    composer.V(-1042267730);
                    composer.p(false);
                    cardModifier = modifierCompanion;
                } else {
                    composer.V(-1042198569);
                    long borderColor = sl.b(isSelected ? 0.22f : 0.14f, tk.c(4279808596L));
                    cardModifier = xl0.i(modifierCompanion, cardShape, w60.Regular, borderColor, composer, 390, 0);
                    composer.p(false);
                }
                qq0 clippedModifier = el.n(cardModifier, cardShape);
                Context context = this.context;
                // The copy action captures the context, the address and the copy callback. A
                // change in any of them rebuilds it.
                boolean copyInputsChanged = composer.h(context) | composer.f(webAddress);
                z40 onCopyClick = this.onCopyClick;
                boolean copyInvalid = copyInputsChanged | composer.f(onCopyClick);
                Object onCopy = composer.K();
                if (copyInvalid || onCopy == emptySlot) {
                    onCopy = new ClickActions(context, webAddress, onCopyClick, 12);
                    composer.f0(onCopy);
                }
                oo1.a(fw1.q(clippedModifier, false, null, (z40) onCopy, 15), cardShape, cardColor, 0L, 0.0f, 0.0f, null,
                        gk.E(-180124177, new AddressCardContent(isActive, isSelected, webAddress, strings), composer), composer, 12582912, 120);
                composer.p(false);
            } else {
                composer.V(-1040581082);
                composer.p(false);
            }
            i81.c(composer, yj1.c(modifierCompanion, 16.0f));
            qq0 primaryModifier = yj1.c(inputRowModifier, 46.0f);
            kn primaryContent = gk.E(518392255, new ButtonLabelContent(strings, 0), composer);
            // The primary button is shown in every mode and state, after the optional address
            // block.
            xl0.f(this.onPrimaryClick, primaryModifier, false, null, primaryContent, composer, 24624, 12);
            // Closes the outer column opened at the top of the method.
            composer.p(true);
        } else {
            composer.Q();
        }
        return dx1.a;
    }
}

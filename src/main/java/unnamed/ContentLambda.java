package unnamed;

import java.util.List;

/**
 * Composable content with two layouts chosen by kind. Kind 0 draws the transfer header with
 * buttons and a mode toggle. Kind 1 forwards to the list screen. The Object fields hold different
 * types for each kind.
 */
public final class ContentLambda implements Function2 {

    public final int kind;

    public final Object title;

    public final Object body;

    public final Object footer;

    public final boolean enabled;

    public final Object actions;

    public final Object state;

    /**
     * Kind 0: title is AppStrings, body, footer and actions are click handlers, and state is the
     * TransferState.
     */
    public ContentLambda(AppStrings title, boolean enabled, ClickHandler body, ClickHandler footer, TransferState state, ClickHandler actions) {
        this.kind = 0;
        this.title = title;
        this.enabled = enabled;
        this.body = body;
        this.footer = footer;
        this.state = state;
        this.actions = actions;
    }

    /**
     * Always selects kind 1. Here title is the entry list, body, footer and actions are strings,
     * and state is a modifier.
     */
    public ContentLambda(List title, String body, String footer, boolean enabled, String actions, UiModifier state, int kind) {
        this.kind = 1;
        this.title = title;
        this.body = body;
        this.footer = footer;
        this.enabled = enabled;
        this.actions = actions;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Unit unit = Unit.INSTANCE;
        if (this.kind != 0) {
            List entries = (List) this.title;
            String bodyText = (String) this.body;
            String footerText = (String) this.footer;
            String actionsText = (String) this.actions;
            UiModifier modifier = (UiModifier) this.state;
            Composer composer = (Composer) composerObj;
            ((Integer) flagsObj).getClass();
            int flags = RecomposeKt.updateChangedFlags(196609);
            Screens.listScreen(entries, bodyText, footerText, this.enabled, actionsText, (Modifier) modifier, composer, flags);
            return unit;
        }
        AppStrings strings = (AppStrings) this.title;
        ClickHandler onBody = (ClickHandler) this.body;
        ClickHandler onFooter = (ClickHandler) this.footer;
        TransferState transferState = (TransferState) this.state;
        ClickHandler onActions = (ClickHandler) this.actions;
        Composer composer2 = (Composer) composerObj;
        int intValue = (Integer) flagsObj;
        // Runs unless bit 1 is set with bit 0 clear. Otherwise the previous output is kept by
        // skipping to the group end.
        if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            FillModifier fill = Sizes.fillMaxWidth;
            ColumnPolicy columnPolicy = Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer2, 0);
            int hashCode = Long.hashCode(composer2.compoundKeyHash);
            LocalValuesMap localMap = composer2.currentCompositionLocalMap();
            UiModifier modifier = CloseHelper.materialize(composer2, fill);
            TreeNode.CONSTRUCTOR.getClass();
            // Each reusable node start is paired with an end(true) further down. A node is created
            // on first insertion and reused on recomposition.
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            NodeFactory factory = TreeNode.CONSTRUCTOR;
            if (inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            // Setters go in the order measure policy, local map, key hash, modifier. Every node
            // below repeats that order.
            NodeSetter setMeasurePolicy = ComposeSlots.setMeasurePolicy;
            ComposeUpdater.set(setMeasurePolicy, composer2, columnPolicy);
            NodeSetter setLocalMap = ComposeSlots.setCompositionLocalMap;
            ComposeUpdater.set(setLocalMap, composer2, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = ComposeSlots.setCompositeKeyHash;
            ComposeUpdater.set(setKeyHash, composer2, keyHash);
            ComposeUpdater.applyKeyHash(composer2);
            NodeSetter setModifier = ComposeSlots.setModifier;
            ComposeUpdater.set(setModifier, composer2, modifier);
            Alignment centerVertically = Alignment.centerVertically;
            // Header row: items spaced 8 apart and centred vertically.
            RowPolicy headerPolicy = Rows.measurePolicy(new SpacedArrangement(8.0F, new CoroutineUtils(0)), centerVertically, composer2, 54);
            int hashCode1 = Long.hashCode(composer2.compoundKeyHash);
            LocalValuesMap localMap1 = composer2.currentCompositionLocalMap();
            UiModifier modifier1 = CloseHelper.materialize(composer2, fill);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer2, headerPolicy);
            ComposeUpdater.set(setLocalMap, composer2, localMap1);
            ComposeUpdater.set(setKeyHash, composer2, hashCode1);
            ComposeUpdater.set(setModifier, composer2, modifier1);
            String headerTitle = strings.headerTitle;
            ProvidableLocal themeKey = ThemeLocals.theme;
            TextStyleSpec titleStyle = ((ThemeValues) composer2.consume(themeKey)).typography.title;
            // The weight is a constant 1, so this check always passes. The weight is also clamped
            // to Float.MAX_VALUE.
            if (!(1.0F > 0.0)) {
                ArgChecks.fail("invalid weight; must be greater than zero");
            }
            Texts.text(headerTitle, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 0L, 0L, null, 0L, null,
                    0L, 2, false, 1, 0, titleStyle, composer2, 0, 24960, 110588);
            boolean enabled = this.enabled;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            if (enabled) {
                // Each branch uses its own group key, so toggling enabled replaces the slot
                // contents instead of reusing them. Each branch is closed by end(false).
                composer2.startReplaceGroup(698011603);
                ButtonParts.iconButton(onBody, null, false, null, null, ComposableLambdas.remember(631381064, new TextLambda(strings, 16), composer2), composer2, 1572864, 62);
                // The button is disabled while the transfer is busy.
                Buttons.button(onFooter, null, !transferState.busy, DimenTokens.circle, null, null, new Padding(14.0F, 8.0F, 14.0F, 8.0F),
                        ComposableLambdas.remember(-1099143556, new LabelLambda(transferState, strings, 0), composer2), composer2, 817889280, 370);
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(699578095);
                RoundedShape circle = DimenTokens.circle;
                long transparent = Color.transparent;
                long surface = ((ThemeValues) composer2.consume(themeKey)).colors.surface;
                Surfaces.surface(Clickables.clickable(ThemeAccess.clip(Widgets.styled(Sizes.size(base, 38.0F), circle, SurfaceStyle.Regular, 0L, composer2, 390, 4), circle), false, null,
                        onBody, 15), circle, transparent, surface, 0.0F, 0.0F, null, ComposableLambdas.remember(1326747790, new TextLambda(strings, 17), composer2), composer2,
                        12583296, 112);
                boolean canClick = !transferState.busy;
                Padding padding = new Padding(14.0F, 8.0F, 14.0F, 8.0F);
                Widgets.primaryButton(onFooter, Sizes.height(base, 38.0F), canClick, padding, ComposableLambdas.remember(2092586000, new LabelLambda(transferState, strings, 1), composer2), composer2, 27696, 0);
                composer2.end(false);
            }
            // Closes the header row.
            composer2.end(true);
            Spacers.spacer(composer2, Sizes.height(base, 6.0F));
            RowPolicy footerPolicy = Rows.measurePolicy(Layouts.rowSpread, centerVertically, composer2, 54);
            int hashCode2 = Long.hashCode(composer2.compoundKeyHash);
            LocalValuesMap localMap2 = composer2.currentCompositionLocalMap();
            UiModifier modifier2 = CloseHelper.materialize(composer2, fill);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer2, footerPolicy);
            ComposeUpdater.set(setLocalMap, composer2, localMap2);
            ComposeUpdater.set(setKeyHash, composer2, hashCode2);
            ComposeUpdater.set(setModifier, composer2, modifier2);
            String subtitle = strings.headerSubtitle;
            TextStyleSpec bodyStyle = ((ThemeValues) composer2.consume(themeKey)).typography.body;
            long muted = ((ThemeValues) composer2.consume(themeKey)).colors.muted;
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                ArgChecks.fail("invalid weight; must be greater than zero");
            }
            Texts.text(subtitle, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), muted, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, bodyStyle, composer2, 0, 0, 131064);
            Spacers.spacer(composer2, Sizes.width(base, 8.0F));
            String modeLabel;
            // Any mode other than SINGLE shows the batch label.
            if (transferState.settings.sendMode == SendMode.SINGLE) {
                modeLabel = strings.singleLabel;
            } else {
                modeLabel = strings.batchLabel;
            }
            if (enabled) {
                composer2.startReplaceGroup(1467553139);
                TextButtons.textButton(onActions, ComposableLambdas.remember(-645019772, new ModeLambda(modeLabel, 0), composer2), null, false, null, null, null, null, null,
                        null, composer2, 48);
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(1467900153);
                RoundedShape circle = DimenTokens.circle;
                long transparent = Color.transparent;
                long surface = ((ThemeValues) composer2.consume(themeKey)).colors.surface;
                Surfaces.surface(Clickables.clickable(ThemeAccess.clip(Widgets.styled(base, circle, SurfaceStyle.Subtle, 0L, composer2, 390, 4), circle), false, null, onActions, 15), circle,
                        transparent, surface, 0.0F, 0.0F, null, ComposableLambdas.remember(-1535710907, new ModeLambda(modeLabel, 1), composer2), composer2, 12583296, 112);
                composer2.end(false);
            }
            // Closes the footer row, then the outer column.
            composer2.end(true);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        return unit;
    }
}

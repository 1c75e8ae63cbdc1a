/*
 * A two-argument composable body whose behaviour depends on kind. Kind 1 forwards the stored list
 * fields unchanged to the list screen. Kind 0 draws a full-width header column with two rows: the
 * title with an address button and a scan button, then the subtitle with a send-mode toggle. The
 * material flag chooses a standard button or a styled surface for each control, and each choice
 * sits in its own replace group. The Object fields are cast back according to kind, so a kind-0
 * instance must never carry list data.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ContentLambda implements Function2 {

    /**
     * This is set only by the constructor: kind 0 draws the header and any other value takes the
     * list path.
     */
    public final int kind;

    public final Object title;

    public final Object body;

    public final Object footer;

    /**
     * For kind 0 this holds the material flag that chooses between branches; for kind 1 it is
     * passed on to the list screen.
     */
    public final boolean enabled;

    public final Object actions;

    public final Object state;

    /**
     * Kind 0: title holds the strings, enabled the Material flag, body, footer and actions the
     * address, scan and mode-toggle handlers, and state the TransferState.
     */
    public ContentLambda(AppStrings strings, boolean material, ClickHandler onAddress, ClickHandler onScan, TransferState state, ClickHandler onModeToggle) {
        this.kind = 0;
        this.title = strings;
        this.enabled = material;
        this.body = onAddress;
        this.footer = onScan;
        this.state = state;
        this.actions = onModeToggle;
    }

    /**
     * Always selects kind 1. Here title holds the entry list, body the title, footer the subtitle,
     * actions the badge and state the modifier. changed is not stored.
     */
    public ContentLambda(List entries, String title, String subtitle, boolean enabled, String badge, UiModifier modifier, int changed) {
        this.kind = 1;
        this.title = entries;
        this.body = title;
        this.footer = subtitle;
        this.enabled = enabled;
        this.actions = badge;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Unit unit = Unit.INSTANCE;
        // Every kind other than 0 lands here, and the list data is cast back out of the generic
        // fields.
        if (this.kind != 0) {
            List entries = (List) this.title;
            String title = (String) this.body;
            String subtitle = (String) this.footer;
            String badge = (String) this.actions;
            UiModifier modifier = (UiModifier) this.state;
            Composer composer = (Composer) composerObj;
            // The incoming flags are only cast and null-checked; the value passed on comes from a
            // fixed constant run through updateChangedFlags.
            Objects.requireNonNull((Integer) flagsObj);
            int flags = RecomposeKt.updateChangedFlags(196609);
            Screens.listScreen(entries, title, subtitle, this.enabled, badge, (Modifier) modifier, composer, flags);
            return unit;
        }
        AppStrings strings = (AppStrings) this.title;
        ClickHandler onAddress = (ClickHandler) this.body;
        ClickHandler onScan = (ClickHandler) this.footer;
        TransferState transferState = (TransferState) this.state;
        ClickHandler onModeToggle = (ClickHandler) this.actions;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) flagsObj;
        // The header is composed unless the low two bits of changed equal 2. For example, 2 gives
        // false for the second argument while 0 or 3 give true; otherwise the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            FillModifier fill = Sizes.fillMaxWidth;
            // The outer column is top-aligned and full width, and holds the header row, a 6-high
            // spacer and the footer row.
            ColumnPolicy columnPolicy = Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap localMap = composer.currentCompositionLocalMap();
            UiModifier modifier = CloseHelper.materialize(composer, fill);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = TreeNode.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeSlots.setMeasurePolicy;
            ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = ComposeSlots.setCompositionLocalMap;
            ComposeUpdater.set(setLocalMap, composer, localMap);
            NodeSetter setKeyHash = ComposeSlots.setCompositeKeyHash;
            ComposeUpdater.set(setKeyHash, composer, hashCode);
            ComposeUpdater.requireCurrentNode(composer);
            NodeSetter setModifier = ComposeSlots.setModifier;
            ComposeUpdater.set(setModifier, composer, modifier);
            Alignment centerVertically = Alignment.centerVertically;
            // The header row centres its children vertically and puts 8 between them.
            RowPolicy headerPolicy = Rows.measurePolicy(new SpacedArrangement(8.0F, new CoroutineUtils(0)), centerVertically, composer, 54);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap localMap1 = composer.currentCompositionLocalMap();
            UiModifier modifier1 = CloseHelper.materialize(composer, fill);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, headerPolicy);
            ComposeUpdater.set(setLocalMap, composer, localMap1);
            ComposeUpdater.set(setKeyHash, composer, hashCode1);
            ComposeUpdater.set(setModifier, composer, modifier1);
            String headerTitle = strings.headerTitle;
            ProvidableLocal themeKey = ThemeLocals.theme;
            TextStyleSpec titleStyle = ((ThemeValues) composer.consume(themeKey)).typography.title;
            // The weight is the constant 1.0, so this check passes and the clamp below leaves 1.0,
            // which lets the title take the row width left after the buttons.
            if (!(1.0F > 0.0)) {
                ArgChecks.fail("invalid weight; must be greater than zero");
            }
            Texts.text(headerTitle, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 0L, 0L, null, 0L, null,
                    0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 110588);
            boolean material = this.enabled;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The material branch uses an icon button for the address action and a circular button
            // for scan.
            if (material) {
                // Each branch uses its own group key, so toggling material replaces the slot
                // contents instead of reusing them. Each branch is closed by end(false).
                composer.startReplaceGroup(698011603);
                ButtonParts.iconButton(onAddress, null, false, null, null, ComposableLambdas.remember(631381064, new TextLambda(strings, 16), composer), composer, 1572864, 62);
                // The scan button is disabled while transferState.busy is true, and its label
                // lambda reads the same state.
                Buttons.button(onScan, null, !transferState.busy, DimenTokens.circle, null, null, new Padding(14.0F, 8.0F, 14.0F, 8.0F),
                        ComposableLambdas.remember(-1099143556, new LabelLambda(transferState, strings, 0), composer), composer, 817889280, 370);
                composer.end(false);
            } else {
                // The non-material branch draws the address control as a 38-square circular
                // surface, clipped and made clickable before the surface is applied, so taps
                // follow the circle.
                composer.startReplaceGroup(699578095);
                RoundedShape circle = DimenTokens.circle;
                long transparent = Color.transparent;
                long surface = ((ThemeValues) composer.consume(themeKey)).colors.surface;
                // The surface uses a transparent colour together with the theme surface colour, so
                // only the styled modifier gives it a visible look.
                Surfaces.surface(Clickables.clickable(ThemeAccess.clip(Widgets.styled(Sizes.size(base, 38.0F), circle, SurfaceStyle.Regular, 0L, composer, 390, 4), circle), false, null,
                        onAddress, 15), circle, transparent, surface, 0.0F, 0.0F, null, ComposableLambdas.remember(1326747790, new TextLambda(strings, 17), composer), composer,
                        12583296, 112);
                boolean canClick = !transferState.busy;
                Padding padding = new Padding(14.0F, 8.0F, 14.0F, 8.0F);
                // The primary button is 38 high to match the circular address control and, as in
                // the material branch, is enabled only when not busy.
                Widgets.primaryButton(onScan, Sizes.height(base, 38.0F), canClick, padding, ComposableLambdas.remember(2092586000, new LabelLambda(transferState, strings, 1), composer), composer, 27696, 0);
                composer.end(false);
            }
            // This closes the header row before the spacer, so the spacer and footer sit in the
            // outer column.
            composer.end(true);
            Spacers.spacer(composer, Sizes.height(base, 6.0F));
            // The footer row spreads its children apart and centres them vertically; the subtitle
            // takes weight 1 and pushes the toggle to the far end.
            RowPolicy footerPolicy = Rows.measurePolicy(Layouts.rowSpread, centerVertically, composer, 54);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap localMap2 = composer.currentCompositionLocalMap();
            UiModifier modifier2 = CloseHelper.materialize(composer, fill);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, footerPolicy);
            ComposeUpdater.set(setLocalMap, composer, localMap2);
            ComposeUpdater.set(setKeyHash, composer, hashCode2);
            ComposeUpdater.set(setModifier, composer, modifier2);
            String subtitle = strings.headerSubtitle;
            TextStyleSpec bodyStyle = ((ThemeValues) composer.consume(themeKey)).typography.body;
            long muted = ((ThemeValues) composer.consume(themeKey)).colors.muted;
            if (!(1.0F > 0.0)) {
                ArgChecks.fail("invalid weight; must be greater than zero");
            }
            Texts.text(subtitle, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), muted, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
            Spacers.spacer(composer, Sizes.width(base, 8.0F));
            String modeLabel;
            // The toggle label follows the current send mode: any mode other than SINGLE shows
            // batchLabel.
            if (transferState.settings.sendMode == SendMode.SINGLE) {
                modeLabel = strings.singleLabel;
            } else {
                modeLabel = strings.batchLabel;
            }
            // The same material flag picks a plain text button here, while otherwise a subtle
            // styled surface is used; the two ModeLambda tags keep their content apart.
            if (material) {
                composer.startReplaceGroup(1467553139);
                TextButtons.textButton(onModeToggle, ComposableLambdas.remember(-645019772, new ModeLambda(modeLabel, 0), composer), null, false, null, null, null, null, null,
                        null, composer, 48);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1467900153);
                RoundedShape circle = DimenTokens.circle;
                long transparent = Color.transparent;
                long surface = ((ThemeValues) composer.consume(themeKey)).colors.surface;
                Surfaces.surface(Clickables.clickable(ThemeAccess.clip(Widgets.styled(base, circle, SurfaceStyle.Subtle, 0L, composer, 390, 4), circle), false, null, onModeToggle, 15), circle,
                        transparent, surface, 0.0F, 0.0F, null, ComposableLambdas.remember(-1535710907, new ModeLambda(modeLabel, 1), composer), composer, 12583296, 112);
                composer.end(false);
            }
            // The first end closes the footer row and the second closes the outer column, undoing
            // the two opens in reverse order.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}

/*
 * Draws the about card into the Composer when invoked with a content scope, the Composer and an
 * Integer of change flags. The fields are fixed at construction and read on every call. Each
 * layout node follows one pattern: take the key hash and the local map, start a reusable node,
 * create it on first insert or reuse it, set four slots, then close it with end(true). Click
 * handlers are kept in remembered slots and rebuilt only when their inputs change or the slot is
 * still empty. When nothing needs running, the whole group is skipped.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.Objects;

/**
 * About section: a logo row with title, version and notice, then the description and a primary
 * action. It ends with a row of two buttons whose style depends on material.
 */
public final class AboutFooter implements Function3 {
    public final AppStrings appInfo;

    public final Context context;

    public final TransferState state;

    public final boolean material;

    public AboutFooter(final AppStrings appInfo, final Context context,
                       final TransferState state, final boolean material) {
        super();
        this.appInfo = appInfo;
        this.context = context;
        this.state = state;
        this.material = material;
    }

    @Override
    public final Object invoke(final Object scopeObj, final Object composerObj, final Object flagsObj) {
        // The three arguments arrive untyped, so they are cast here; a wrong type fails with
        // ClassCastException before anything is emitted.
        final ContentScope scope = (ContentScope) scopeObj;
        final Composer composer = (Composer) composerObj;
        final int changed = (Integer) flagsObj;
        Objects.requireNonNull(scope);
        // The body runs unless bit 4 is set while bit 0 is clear. For example, changed 16 gives
        // false for the second argument, while 17 or 0 give true; shouldExecute makes the final
        // decision.
        if (composer.shouldExecute(changed & 1, (changed & 0b10001) != 16)) {
            final Alignment center = Alignment.centerVertically;
            // The logo row arranges from the start and centres children vertically; it is the
            // outer node that the two end(true) calls further down close.
            final RowPolicy logoRowPolicy = Rows.measurePolicy(Layouts.rowStart, center, composer, 48);
            // The key hash and local map are read before startReusableNode so that the values
            // written into the node belong to this position.
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final LocalValuesMap localMap = composer.currentCompositionLocalMap();
            final ModifierCompanion base = ModifierCompanion.INSTANCE;
            final UiModifier modifier = CloseHelper.materialize(composer, base);
            composer.startReusableNode();
            final boolean inserting = composer.inserting;
            final NodeFactory factory = TreeNode.CONSTRUCTOR;
            // The node is created while the composer is inserting, as on first composition;
            // otherwise the existing node at this position is reused.
            if (inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = ComposeSlots.setMeasurePolicy;
            ComposeUpdater.set(setMeasurePolicy, composer, logoRowPolicy);
            final NodeSetter setLocalMap = ComposeSlots.setCompositionLocalMap;
            ComposeUpdater.set(setLocalMap, composer, localMap);
            final NodeSetter setKeyHash = ComposeSlots.setCompositeKeyHash;
            ComposeUpdater.set(setKeyHash, composer, hashCode);
            // requireCurrentNode sits between the key hash and the modifier setter, so the
            // modifier is applied to the node just created or reused.
            ComposeUpdater.requireCurrentNode(composer);
            final NodeSetter setModifier = ComposeSlots.setModifier;
            ComposeUpdater.set(setModifier, composer, modifier);
            // The logo is drawn at size 64, followed by a 14-wide gap before the text column.
            Layouts.logo(null, 64.0f, true, false, composer, 3504);
            Spacers.spacer(composer, Sizes.width(base, 14.0f));
            // The text lines are stacked in a nested top-aligned column, which is its own node
            // inside the logo row.
            final ColumnPolicy columnPolicy = Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer, 0);
            final int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            final LocalValuesMap localMap2 = composer.currentCompositionLocalMap();
            final UiModifier modifier2 = CloseHelper.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            ComposeUpdater.set(setLocalMap, composer, localMap2);
            ComposeUpdater.set(setKeyHash, composer, hashCode2);
            ComposeUpdater.set(setModifier, composer, modifier2);
            final TextStyleSpec titleStyle = ThemeAccess.typography(composer).title;
            // The title text is a fixed literal shown in the theme title style at semi-bold
            // weight.
            Texts.text("HSend", null, 0L, 0L, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131006);
            final AppStrings appStrings = this.appInfo;
            // A null appInfo throws here, before the version string or any later text uses it.
            Objects.requireNonNull(appStrings);
            // versionFormat must accept one argument, which is filled with the fixed version
            // literal. A format with no placeholder shows only its own text.
            final String version = String.format(appStrings.versionFormat, Arrays.copyOf(new Object[] { "1.1.5" }, 1));
            final TextStyleSpec bodyStyle = ThemeAccess.typography(composer).body;
            Texts.text(version, null, ThemeAccess.colors(composer).primary, 0L, FontWeights.medium, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 1572864, 0, 131002);
            final TextStyleSpec bodyStyle2 = ThemeAccess.typography(composer).body;
            // The notice line uses the muted theme colour, so it reads lighter than the version
            // line, which uses the primary colour.
            Texts.text("\u00a9 2026 Example Labs", null, ThemeAccess.colors(composer).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle2, composer, 6, 0, 131066);
            // The first end closes the text column and the second closes the logo row; in the
            // reverse order the later content would land inside the column.
            composer.end(true);
            composer.end(true);
            Spacers.spacer(composer, Sizes.height(base, 10.0f));
            final String aboutText = appStrings.aboutText;
            final TextStyleSpec captionStyle = ThemeAccess.typography(composer).caption;
            Texts.text(aboutText, null, ThemeAccess.colors(composer).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
            Spacers.spacer(composer, Sizes.height(base, 14.0f));
            final Context context = this.context;
            final boolean contextChanged = composer.changed(context);
            final TransferState state = this.state;
            // A bitwise | is used instead of || so that composer.changed(state) is still evaluated
            // when the context has already changed.
            final boolean inputsChanged = contextChanged | composer.changed(state);
            Object checkAction = composer.rememberedValue();
            final EmptyValue empty = Remembered.EMPTY;
            // The update action is rebuilt only when context or state changed or the slot is still
            // EMPTY; otherwise the same handler instance is reused across recompositions.
            if (inputsChanged || checkAction == empty) {
                checkAction = new ActionLambda(24, context, state);
                composer.updateRememberedValue(checkAction);
            }
            final ClickHandler onCheckUpdate = (ClickHandler) checkAction;
            final FillModifier fill = Sizes.fillMaxWidth;
            // The full-width primary button is 46 high, and its label lambda is remembered under a
            // fixed key so its content is kept across recompositions.
            Widgets.primaryButton(onCheckUpdate, Sizes.height(fill, 46.0f), false, null, ComposableLambdas.remember(337404145, new AboutLambda(appStrings, 19), composer), composer, 24624, 12);
            Spacers.spacer(composer, Sizes.height(base, 8.0f));
            // The bottom row spaces its two buttons 10 apart and aligns them to the top; its
            // modifier is the full-width fill rather than the bare base.
            final RowPolicy buttonRowPolicy = Rows.measurePolicy(new SpacedArrangement(10.0f, new CoroutineUtils(0)), Alignment.top, composer, 6);
            final int hashCode3 = Long.hashCode(composer.compoundKeyHash);
            final LocalValuesMap localMap3 = composer.currentCompositionLocalMap();
            final UiModifier modifier3 = CloseHelper.materialize(composer, fill);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, buttonRowPolicy);
            ComposeUpdater.set(setLocalMap, composer, localMap3);
            ComposeUpdater.set(setKeyHash, composer, hashCode3);
            ComposeUpdater.set(setModifier, composer, modifier3);
            // The downloads handler depends only on the context, so a change in state alone does
            // not rebuild it.
            final boolean contextChanged2 = composer.changed(context);
            Object downloadsAction = composer.rememberedValue();
            if (contextChanged2 || downloadsAction == empty) {
                downloadsAction = new ContextAction(context, 1);
                composer.updateRememberedValue(downloadsAction);
            }
            final ClickHandler onOpenDownloads = (ClickHandler) downloadsAction;
            final RowWeights weights = RowWeights.INSTANCE;
            // Each button in the bottom row gets weight 1, so the two split the row width equally
            // whichever branch draws the second one.
            Widgets.secondaryButton(onOpenDownloads, Sizes.height(weights.weight(base, 1.0f, true), 46.0f), false, 0L, 0L, null, AboutLambda.linkContent, composer, 1572864, 60);
            // The dark flag is read from the composition and chooses the colours for either branch
            // of the second button.
            final boolean dark = (Boolean) composer.consume(ConfigFlags.isDark);
            // The container is the same base colour in both themes, only more opaque in dark mode:
            // 0.24 alpha against 0.12.
            final long containerColor = Color.withAlpha(dark ? 0.24f : 0.12f, Color.fromArgb(4294191694L));
            final long accentColor = Color.fromArgb(dark ? 4294929288L : 4294191694L);
            // The two branches use distinct replace-group keys and are each closed by end(false).
            // The filled secondary button appears only when material is false (the glass look).
            if (!this.material) {
                composer.startReplaceGroup(-689908048);
                final Padding padding = Layouts.horizontalPadding(12.0f, 2);
                final Modifier buttonModifier = Sizes.height(weights.weight(base, 1.0f, true), 46.0f);
                final boolean contextChanged3 = composer.changed(context);
                Object supportAction = composer.rememberedValue();
                if (contextChanged3 || supportAction == empty) {
                    // This branch builds its handler with tag 2, while the material branch uses
                    // tag 3, so the two paths give differently tagged actions for the same
                    // context.
                    supportAction = new ContextAction(context, 2);
                    composer.updateRememberedValue(supportAction);
                }
                // The secondary button takes the translucent container, the accent content colour
                // and 12 horizontal padding, and its label lambda receives the accent colour and
                // the strings.
                Widgets.secondaryButton((ClickHandler) supportAction, buttonModifier, false, containerColor, accentColor, padding, ComposableLambdas.remember(2120126235, new ToggleLambda(accentColor, appStrings, 0), composer), composer, 1769472, 4);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-688433595);
                // The material branch swaps the translucent container for solid fill and border
                // colours that each depend on the dark flag.
                final long fillColor = Color.fromArgb(dark ? 4281865762L : 4294963186L);
                final long borderColor = Color.fromArgb(dark ? 4287114825L : 4294554820L);
                final Modifier buttonModifier = Sizes.height(weights.weight(base, 1.0f, true), 46.0f);
                final RoundedShape circle = DimenTokens.circle;
                final Stroke border = ButtonParts.border(1.0f, borderColor);
                final Padding defaultPadding = ButtonStyles.contentPadding;
                final long unspecified = Color.unspecified;
                // The theme's default button colours are overridden with the fill and accent
                // colours, and the last two slots are left unspecified.
                final ButtonColorSet colors = ButtonStyles.colorsFor(((ThemeValues) composer.consume(ThemeLocals.theme)).colors).withColors(fillColor, accentColor, unspecified, unspecified);
                final Padding padding = Layouts.horizontalPadding(12.0f, 2);
                final boolean contextChanged4 = composer.changed(context);
                Object supportAction = composer.rememberedValue();
                if (contextChanged4 || supportAction == empty) {
                    supportAction = new ContextAction(context, 3);
                    composer.updateRememberedValue(supportAction);
                }
                // This button uses the circle shape, a 1-wide border and the overridden colours
                // instead of the secondary button style.
                Buttons.button((ClickHandler) supportAction, buttonModifier, false, circle, colors, border, padding, ComposableLambdas.remember(1688704389, new ToggleLambda(accentColor, appStrings, 1), composer), composer, 817889280, 292);
                composer.end(false);
            }
            // This closes the bottom button row; the logo row and text column were already closed,
            // so this is the final node close.
            composer.end(true);
        }
        else {
            // When the body does not run, skipToGroupEnd keeps the earlier output in place.
            composer.skipToGroupEnd();
        }
        // Both paths return Unit, because the caller uses the result only as a completion value.
        return Unit.INSTANCE;
    }
}

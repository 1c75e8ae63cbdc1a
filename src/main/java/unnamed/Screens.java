package unnamed;

import java.util.List;

/**
 * The app's screen page and the layout steps its screens share: a page scrolls vertically, keeps
 * `padding` around and `spacing` between its sections; a section is a card (glass or Material) of
 * rows and columns emitted inline, as compiled Column/Row code does.
 */
public final class Screens {
    public static void screen(Spacing spacing, Padding padding, ThemeValues theme, TextStyleSpec style, ComposableBlock content, Composer composer,
            int changed) {
        composer.startRestartGroup(-1683014409);
        int dirty = changed | (composer.changedInstance(theme) ? 32 : 16) | (composer.changedInstance(content) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 403) != 402)) {
            ScrollState scroll = ScrollState.rememberScrollState(composer);
            Modifier page = Layouts.paddingEdges(ScrollState.verticalScroll(Sizes.fillMaxWidth, scroll), padding.start(), padding.top(),
                    padding.end(), padding.bottom(), 0);
            column(composer, page, spacing.dp);
            content.invoke(ContentScope.INSTANCE, composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        composer.endRestartGroup().handler = new LambdaWrapper(spacing, padding, theme, style, content, changed);
    }

    /**
     * A list card: the title with a badge (primary colour when `enabled`, else muted), the subtitle
     * (if any), then one row per entry.
     */
    public static void listScreen(List entries, String title, String subtitle, boolean enabled, String badge, Modifier modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(-1036447010);
        if (composer.shouldExecute(changed & 1, true)) {
            Typography typography = ThemeAccess.typography(composer);
            Colors colors = ThemeAccess.colors(composer);
            column(composer, modifier, 8.0F);
            row(composer, Sizes.fillMaxWidth, 8.0F);
            text(title, RowWeights.INSTANCE.weight(ModifierCompanion.INSTANCE, 1.0F, true), 0L, typography.body, 1, composer);
            text(badge, null, enabled ? colors.primary : colors.muted, typography.caption, 1, composer);
            composer.end(true);
            if (subtitle != null) {
                composer.startReplaceGroup(-1036447011);
                text(subtitle, null, colors.muted, typography.caption, 0, composer);
                composer.end(false);
            }
            for (Object entry : entries) {
                composer.startReplaceGroup(String.valueOf(entry).hashCode());
                text(String.valueOf(entry), null, 0L, typography.body, 1, composer);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        composer.endRestartGroup().handler = new ContentLambda(entries, title, subtitle, enabled, badge, modifier, changed);
    }

    /** Opens a Column node, children `spacing` dp apart; the caller closes it with end(true). */
    static void column(Composer composer, Modifier modifier, float spacing) {
        node(composer, Columns.measurePolicy(spacing > 0.0F ? new SpacedArrangement(spacing, new CoroutineUtils(0)) : Layouts.columnTop, Alignment.start,
                composer, 0), modifier);
    }

    /** Opens a Row node, children `spacing` dp apart and centred vertically; closed with end(true). */
    static void row(Composer composer, Modifier modifier, float spacing) {
        node(composer, Rows.measurePolicy(spacing > 0.0F ? new SpacedArrangement(spacing, new CoroutineUtils(0)) : Layouts.rowStart,
                Alignment.centerVertically, composer, 0), modifier);
    }

    /** Node start, then measure policy, local map, key hash and modifier, in that order. */
    static void node(Composer composer, Object policy, Modifier modifier) {
        int hash = Long.hashCode(composer.compoundKeyHash);
        LocalValuesMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = CloseHelper.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(TreeNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        ComposeUpdater.set(ComposeSlots.setMeasurePolicy, composer, policy);
        ComposeUpdater.set(ComposeSlots.setCompositionLocalMap, composer, locals);
        ComposeUpdater.set(ComposeSlots.setCompositeKeyHash, composer, hash);
        ComposeUpdater.set(ComposeSlots.setModifier, composer, materialized);
    }

    /** A section card's modifier: the glass surface, or a clipped Material card; 16 padding inside. */
    static Modifier card(Composer composer, boolean material) {
        RoundedShape shape = ShareScreens.cardShape;
        Modifier base = material ? ThemeAccess.clip(Sizes.fillMaxWidth, shape)
                : Widgets.styled(Sizes.fillMaxWidth, shape, SurfaceStyle.Regular, 0L, composer, 390, 4);
        return Layouts.padding(base, 16.0F);
    }

    /** A text in the given style and colour (0 = the style's), up to maxLines (0 = any). */
    static void text(String text, Modifier modifier, long color, TextStyleSpec style, int maxLines, Composer composer) {
        Texts.text(text, modifier, color, 0L, null, 0L, null, 0L, maxLines > 0 ? 2 : 0, false, maxLines > 0 ? maxLines : 1, 0, style, composer, 0, 0,
                maxLines > 0 ? 125688 : 126968);
    }

    /** A choice chip: a selectable button node showing `label`. */
    static void choice(Composer composer, int key, String label, boolean selected, Function0 onClick) {
        Widgets.open(composer, key, "Button", Clickables.clickable(ThemeAccess.clip(ModifierCompanion.INSTANCE, DimenTokens.circle), true, null, onClick, 0));
        ComposeUpdater.set(ComposeSlots.setSelected, composer, selected);
        text(label, Layouts.paddingSymmetric(ModifierCompanion.INSTANCE, 12.0F, 6.0F, 0), 0L, ThemeAccess.typography(composer).caption, 1, composer);
        Widgets.close(composer);
    }
}

package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Two app composables: bindState is the Send screen body, collectState a section card that gives
 * its header and content the theme made of `colors` and `typography`.
 */
public final class StateFlowsKt {
    /**
     * The Send screen: card 1 "Choose what to send" (Files, Photos, Folder, Text, Apps, Send via Web,
     * then the selection: count, Manage, Clear and one row per item); card 2 the nearby devices
     * (header with Address, Scan and the send mode; a row per device: tap sends, the star toggles
     * the favourite; hints while none is found).
     */
    public static final void bindState(TransferState state, ClickHandler onFiles, ClickHandler onPhotos, ClickHandler onFolder, ClickHandler onText,
            ClickHandler onApps, ClickHandler onClear, ClickHandler onManage, ClickHandler onSendViaWeb, ClickHandler onAddress, ClickHandler onScan,
            ClickHandler onModeToggle, SettingsUpdate onDeviceClick, SettingsUpdate onFavoriteToggle, Composer composer, int changed) {
        composer.startRestartGroup(-1210478557);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            boolean material = !state.settings.useLiquidGlass;
            Typography typography = ThemeAccess.typography(composer);
            Colors colors = ThemeAccess.colors(composer);
            Screens.column(composer, Sizes.fillMaxWidth, 14.0F);
            // Card 1: what to send.
            Screens.column(composer, Screens.card(composer, material), 12.0F);
            Screens.text(strings.chooseWhatToSend, null, 0L, typography.title, 1, composer);
            Screens.row(composer, Sizes.fillMaxWidth, 8.0F);
            ClickHandler[] pickers = {onFiles, onPhotos, onFolder, onText, onApps};
            for (int i = 0; i < pickers.length; i++) {
                Widgets.secondaryButton(pickers[i], RowWeights.INSTANCE.weight(ModifierCompanion.INSTANCE, 1.0F, true), false, 0L, 0L, null,
                        ComposableLambdas.remember(-1577060112 + i, new TextLambda(strings, i), composer), composer, 0, 60);
            }
            composer.end(true);
            Widgets.secondaryButton(onSendViaWeb, Sizes.fillMaxWidth, false, 0L, 0L, null,
                    ComposableLambdas.remember(-1577060100, new ButtonLabel(strings.sendViaWebShort), composer), composer, 0, 60);
            List items = state.selectedItems;
            if (!items.isEmpty()) {
                composer.startReplaceGroup(-1576971214);
                Screens.row(composer, Sizes.fillMaxWidth, 8.0F);
                int count = items.size();
                String countText = count == 1 ? strings.oneItem : String.format(strings.itemsFormat, Arrays.copyOf(new Object[]{count}, 1));
                Screens.text(strings.readyToSend + " \u00b7 " + countText, RowWeights.INSTANCE.weight(ModifierCompanion.INSTANCE, 1.0F, true), 0L,
                        typography.body, 1, composer);
                TextButtons.textButton(onManage, ComposableLambdas.remember(-1576971200, new ButtonLabel(strings.manage), composer), null, false, null,
                        null, null, null, null, null, composer, 48);
                TextButtons.textButton(onClear, ComposableLambdas.remember(-1576971199, new ButtonLabel(strings.clear), composer), null, false, null,
                        null, null, null, null, null, composer, 48);
                composer.end(true);
                for (Object entry : items) {
                    SelectedSendItem item = (SelectedSendItem) entry;
                    composer.startReplaceGroup(item.itemId.hashCode());
                    Screens.row(composer, Sizes.fillMaxWidth, 8.0F);
                    String name = item.textContent != null ? item.textContent : item.fileName;
                    Screens.text(name, RowWeights.INSTANCE.weight(ModifierCompanion.INSTANCE, 1.0F, true), 0L, typography.body, 1, composer);
                    Screens.text(FileUtils.formatFileSize(item.size), null, colors.muted, typography.caption, 1, composer);
                    composer.end(true);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1576960093);
                composer.end(false);
            }
            composer.end(true);
            // Card 2: nearby devices.
            collectState(typography, ComposableLambdas.remember(-1575839401, new ContentLambda(strings, material, onAddress, onScan, state, onModeToggle),
                    composer), colors, Screens.card(composer, material),
                    ComposableLambdas.remember(-1575839402, new LabelLambda(state, strings, onDeviceClick, onFavoriteToggle, 2), composer), composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        composer.endRestartGroup().handler = new DispatchFunction(state, onFiles, onPhotos, onFolder, onText, onApps, onClear, onManage, onSendViaWeb,
                onAddress, onScan, onModeToggle, onDeviceClick, onFavoriteToggle, changed);
    }

    /** A section card: Column(modifier) { header (if any); content } under the theme (colors, typography). */
    public static final void collectState(Typography typography, ComposableBlock header, Colors colors, Modifier modifier, ComposableBlock content,
            Composer composer, int changed) {
        composer.startRestartGroup(1422797211);
        int dirty = changed | (composer.changedInstance(header) ? 32 : 16) | (composer.changedInstance(content) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 24595) != 24594)) {
            Screens.column(composer, modifier, 12.0F);
            composer.startProviders(new ProvidableLocal.Provided[]{ThemeLocals.theme.provides(new ThemeValues(colors, typography))});
            if (header != null) {
                composer.startReplaceGroup(1422797300);
                header.invoke(composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1422797301);
                composer.end(false);
            }
            content.invoke(ContentScope.INSTANCE, composer, 0);
            composer.endProviders();
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        composer.endRestartGroup().handler = new LambdaWrapper(typography, header, colors, modifier, content, changed);
    }
}

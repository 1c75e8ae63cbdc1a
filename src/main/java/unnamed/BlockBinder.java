/*
 * Builds the Settings screen by emitting composer groups in a fixed nesting order, so each start
 * call must be paired with an end in the same order on every pass. bind reads the settings
 * snapshot from TransferState and lays out four cards. Three private helpers build a text field
 * with a Save button, a row of choice chips and a switch row. Edited text lives in remembered
 * state from field, which resets whenever the saved value changes. Every change goes back out
 * through the SettingsUpdate and ClickHandler callbacks rather than mutating settings here.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * The Settings screen body: General (theme, Liquid Glass, animations, language, device name with
 * Random), Receive (save folder with Reset, receive PIN, Quick Save), Network (port, HTTPS, SHA-256
 * checks, multicast group) and the About card. A text setting is edited in its field and applied
 * with its "Save" button, shown while the field differs from the saved value.
 */
public final class BlockBinder {
    public static final void bind(TransferState state, SettingsUpdate onTheme, SettingsUpdate onLiquidGlass, SettingsUpdate onAnimations,
            SettingsUpdate onLanguage, SettingsUpdate onDeviceName, ClickHandler onPickSaveFolder, ClickHandler onResetSaveFolder,
            SettingsUpdate onReceivePin, SettingsUpdate onQuickSave, SettingsUpdate onPort, SettingsUpdate onHttps, SettingsUpdate onVerifyChecksums,
            SettingsUpdate onMulticastGroup, Composer composer, int changed) {
        composer.startRestartGroup(1030853442);
        // Bit 4 marks state as changed since the last pass and 2 marks it as unchanged. With
        // changed = 0 and the same state, dirty is 2, so (dirty & 3) != 2 is false and the body
        // may be skipped.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppStrings strings = (AppStrings) composer.consume(Localization.strings);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Settings settings = state.settings;
            // Liquid Glass and the material look are opposites, so material drives both the card
            // style and the choice of About container below.
            boolean material = !settings.useLiquidGlass;
            Typography typography = ThemeAccess.typography(composer);
            Colors colors = ThemeAccess.colors(composer);
            Screens.column(composer, Sizes.fillMaxWidth, 14.0F);
            Screens.text(strings.settingsTitle, null, 0L, typography.title, 1, composer);

            Screens.column(composer, Screens.card(composer, material), 12.0F);
            Screens.text(strings.sectionGeneral, null, colors.primary, typography.caption, 1, composer);
            // The labels pair with ThemeMode.values() by index, so their order must match the
            // enum's declaration order.
            choices(composer, 1030853500, strings.theme, new String[]{strings.themeSystem, strings.themeLight, strings.themeDark}, ThemeMode.values(),
                    settings.theme, onTheme);
            switchSetting(composer, 1030853510, strings.liquidGlass, strings.liquidGlassDescription, settings.useLiquidGlass, onLiquidGlass);
            switchSetting(composer, 1030853511, strings.animations, null, settings.animations, onAnimations);
            // The dropdown's open flag starts as false on the first pass and is kept across later
            // passes through the remembered slot.
            Object menuSlot = composer.rememberedValue();
            if (menuSlot == Remembered.EMPTY) {
                menuSlot = StateUtils.mutableStateOf(false);
                composer.updateRememberedValue(menuSlot);
            }
            MutableValue menu = (MutableValue) menuSlot;
            Screens.row(composer, Sizes.fillMaxWidth, 8.0F);
            Screens.text(strings.language, RowWeights.INSTANCE.weight(ModifierCompanion.INSTANCE, 1.0F, true), 0L, typography.body, 1, composer);
            TextButtons.textButton(new ActionLambda(null, null, menu, 5), ComposableLambdas.remember(1030853520,
                    new ButtonLabel(Localization.resolveLabel(settings.language, strings)), composer), null, false, null, null, null, null, null, null,
                    composer, 48);
            composer.end(true);
            // The language list is emitted only while the menu flag is true; the closed branch
            // still opens and ends an empty group with its own key so the two branches keep
            // separate slots.
            if ((Boolean) menu.getValue()) {
                composer.startReplaceGroup(1030853521);
                Screens.column(composer, Sizes.fillMaxWidth, 4.0F);
                // Each chip's key is offset by the language ordinal so every language gets a
                // distinct group.
                for (Language language : Language.values()) {
                    Screens.choice(composer, 1030853530 + language.ordinal(), Localization.resolveLabel(language, strings), language == settings.language,
                            new ActionLambda(onLanguage, language, menu, 6));
                }
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1030853522);
                composer.end(false);
            }
            MutableValue alias = field(composer, settings.alias);
            // The name can be saved only when the edited text is not blank.
            textSetting(composer, 1030853540, strings.deviceName, null, alias, settings.alias, !StringsKt.isBlank((String) alias.getValue()),
                    new ActionLambda(onDeviceName, null, alias, 1), strings);
            Widgets.secondaryButton(new ActionLambda(onDeviceName, null, alias, 4), null, false, 0L, 0L, null,
                    ComposableLambdas.remember(1030853541, new ButtonLabel(strings.randomName), composer), composer, 0, 62);
            composer.end(true);

            Screens.column(composer, Screens.card(composer, material), 12.0F);
            Screens.text(strings.sectionReceive, null, colors.primary, typography.caption, 1, composer);
            Screens.row(composer, Clickables.clickable(Sizes.fillMaxWidth, true, null, onPickSaveFolder, 0), 8.0F);
            Screens.column(composer, RowWeights.INSTANCE.weight(ModifierCompanion.INSTANCE, 1.0F, true), 2.0F);
            Screens.text(strings.saveFolder, null, 0L, typography.body, 1, composer);
            // When no folder label is stored, the Downloads directory name followed by "/HSend" is
            // shown.
            String folder = settings.saveDirLabel != null ? settings.saveDirLabel : Environment.DIRECTORY_DOWNLOADS + "/HSend";
            Screens.text(folder, null, colors.muted, typography.caption, 1, composer);
            composer.end(true);
            // The Reset button depends on saveDirUri, not on the label shown above, so a stored
            // label alone does not make it appear.
            if (settings.saveDirUri != null) {
                composer.startReplaceGroup(1030853550);
                TextButtons.textButton(onResetSaveFolder, ComposableLambdas.remember(1030853551, new ButtonLabel(strings.reset), composer), null, false,
                        null, null, null, null, null, null, composer, 48);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1030853552);
                composer.end(false);
            }
            composer.end(true);
            MutableValue pin = field(composer, settings.receivePin);
            // Validity is passed as true, so the PIN hint is always drawn in the muted colour and
            // the Save button is never disabled for this field.
            textSetting(composer, 1030853560, strings.receivePin, strings.receivePinHint, pin, settings.receivePin, true,
                    new ActionLambda(onReceivePin, null, pin, 1), strings);
            choices(composer, 1030853570, strings.quickSave, new String[]{strings.quickSaveOff, strings.quickSaveFavorites, strings.quickSaveOn},
                    QuickSaveMode.values(), settings.quickSave, onQuickSave);
            composer.end(true);

            Screens.column(composer, Screens.card(composer, material), 12.0F);
            Screens.text(strings.sectionNetwork, null, colors.primary, typography.caption, 1, composer);
            // The port is edited as text against its decimal string. For example, a saved port of
            // 8080 gives the field "8080", and editing it to "9000" shows Save.
            String savedPort = String.valueOf(settings.port);
            MutableValue port = field(composer, savedPort);
            // Save is enabled only when ActionLambda.parsePort returns a value above zero for the
            // current text.
            textSetting(composer, 1030853580, strings.port, strings.portHint, port, savedPort, ActionLambda.parsePort((String) port.getValue()) > 0,
                    new ActionLambda(onPort, null, port, 3), strings);
            switchSetting(composer, 1030853590, strings.httpsTitle, strings.httpsDescription, settings.useHttps, onHttps);
            switchSetting(composer, 1030853591, strings.verifyChecksums, null, settings.verifyChecksums, onVerifyChecksums);
            MutableValue group = field(composer, settings.multicastGroup);
            textSetting(composer, 1030853600, strings.multicastGroup, null, group, settings.multicastGroup, !StringsKt.isBlank((String) group.getValue()),
                    new ActionLambda(onMulticastGroup, null, group, 1), strings);
            composer.end(true);

            // The About content is remembered once and then placed in either a material card or a
            // glass card, depending on the style flag.
            ComposableBlock about = ComposableLambdas.remember(1030853610, new AboutFooter(strings, context, state, material), composer);
            if (material) {
                composer.startReplaceGroup(1030853611);
                StateFlowsKt.collectState(typography, null, colors, Screens.card(composer, true), about, composer, 0);
                composer.end(false);
            } else {
                // the glass card: styled column, 16 padding
                composer.startReplaceGroup(1030853612);
                ComposableLambdas.remember(1030853613, new GlassCardContent(ModifierCompanion.INSTANCE, ShareScreens.cardShape, 0L, 16.0F, about), composer)
                        .invoke(composer, 0);
                composer.end(false);
            }
            composer.end(true);
        } else {
            // When the skip check allows it, the whole group is skipped and the previous output is
            // kept.
            composer.skipToGroupEnd();
        }
        // The restart handler receives every argument and the original changed bits, so this
        // screen can be composed again with the same inputs.
        composer.endRestartGroup().handler = new DispatchFunction(state, onTheme, onLiquidGlass, onAnimations, onLanguage, onDeviceName,
                onPickSaveFolder, onResetSaveFolder, onReceivePin, onQuickSave, onPort, onHttps, onVerifyChecksums, onMulticastGroup, changed);
    }

    /** The edited text of a setting, started from (and reset to) the saved value whenever that changes. */
    private static MutableValue field(Composer composer, String saved) {
        // changed(saved) must be called on every pass so the composer can compare saved with its
        // previous value; putting it inside the condition would break that comparison.
        boolean savedChanged = composer.changed(saved);
        Object slot = composer.rememberedValue();
        // When the saved value changes, for example after port 9000 is stored, the field is
        // rebuilt from "9000". The text then equals saved, so the Save button disappears.
        if (savedChanged || slot == Remembered.EMPTY) {
            slot = StateUtils.mutableStateOf(saved);
            composer.updateRememberedValue(slot);
        }
        return (MutableValue) slot;
    }

    /** A labelled field; while it differs from `saved`, a "Save" button, enabled when the text is `valid`. */
    private static void textSetting(Composer composer, int key, String label, String hint, MutableValue value, String saved, boolean valid,
            ClickHandler onSave, AppStrings strings) {
        composer.startReplaceGroup(key);
        // The text is read once so the field, the hint colour and the Save check all use the same
        // value.
        String text = (String) value.getValue();
        TextFields.outlinedTextField(text, new ValueChangeActions(value, 9), Sizes.fillMaxWidth, true, null,
                ComposableLambdas.remember(key + 1, new ButtonLabel(label), composer), null, null, null, null, null, true, 1, 1, null, null, composer, 0, 0,
                0, 8);
        if (hint != null) {
            composer.startReplaceGroup(key + 2);
            // The hint is drawn in the error colour while the text is invalid, and in the muted
            // colour otherwise.
            Screens.text(hint, null, valid ? ThemeAccess.colors(composer).muted : ThemeAccess.colors(composer).error, ThemeAccess.typography(composer).caption, 0,
                    composer);
            composer.end(false);
        }
        // Save appears only while the edited text differs from the saved string. It stays visible
        // but disabled when the text is not valid.
        if (!text.equals(saved)) {
            composer.startReplaceGroup(key + 3);
            // This block uses keys key through key + 4, so a caller's own keys near key can
            // coincide with them.
            Widgets.primaryButton(onSave, null, valid, null, ComposableLambdas.remember(key + 4, new ButtonLabel(strings.save), composer), composer, 0, 0);
            composer.end(false);
        }
        composer.end(false);
    }

    /** A title and a row of choice chips; the one equal to `current` is selected, a click selects another. */
    private static void choices(Composer composer, int key, String title, String[] labels, Object[] values, Object current, SettingsUpdate onSelect) {
        composer.startReplaceGroup(key);
        Screens.text(title, null, 0L, ThemeAccess.typography(composer).body, 1, composer);
        Screens.row(composer, Sizes.fillMaxWidth, 8.0F);
        // labels must be at least as long as values. Each chip gets key + 1 + i, so a call with
        // three values uses key + 1 to key + 3.
        for (int i = 0; i < values.length; i++) {
            // Selection is tested with ==, which holds for enum constants such as ThemeMode and
            // QuickSaveMode passed as both values and current.
            Screens.choice(composer, key + 1 + i, labels[i], values[i] == current, new ActionLambda(onSelect, values[i], null, 0));
        }
        // The first end closes the chip row and the second closes this call's replace group.
        composer.end(true);
        composer.end(false);
    }

    /** A title (and description) with a switch at the end of the row. */
    private static void switchSetting(Composer composer, int key, String title, String description, boolean checked, SettingsUpdate onChange) {
        composer.startReplaceGroup(key);
        Screens.row(composer, Sizes.fillMaxWidth, 12.0F);
        Screens.column(composer, RowWeights.INSTANCE.weight(ModifierCompanion.INSTANCE, 1.0F, true), 2.0F);
        Screens.text(title, null, 0L, ThemeAccess.typography(composer).body, 0, composer);
        if (description != null) {
            Screens.text(description, null, ThemeAccess.colors(composer).muted, ThemeAccess.typography(composer).caption, 0, composer);
        }
        // The text column is closed before the switch so that the switch sits after the weighted
        // column in the row.
        composer.end(true);
        Toggles.switchToggle(checked, onChange, null, true, composer, 0);
        // The row is closed first, then the replace group opened at the top of this method.
        composer.end(true);
        composer.end(false);
    }
}

/*
 * Draws the Scan button label or the nearby devices list from one shared transfer state and string
 * set. The three-argument invoke drops its scope and uses the two-argument one, so the same object
 * serves as a plain or a ColumnScope content. Device rows hand the tapped device to onDeviceClick
 * or onFavoriteToggle through ActionLambda.
 */
package unnamed;

import java.util.List;

/**
 * Composable contents that depend on the state, chosen by index. 0 and 1: the Scan button's label,
 * "Scan", or "Scanning…" while a scan or an address probe runs (0 inside the Material Button, 1
 * inside the glass primary button). 2: the nearby devices list (ColumnScope content of the devices
 * card): a row per device, tapping it sends the selection to it and its star adds or removes it as
 * a favourite; with no device, the "none found" title and hint.
 */
public final class LabelLambda implements Function2, Function3 {
    public final TransferState state;
    public final AppStrings strings;
    public final SettingsUpdate onDeviceClick;
    public final SettingsUpdate onFavoriteToggle;
    public final int index;

    public LabelLambda(TransferState state, AppStrings strings, int index) {
        this(state, strings, null, null, index);
    }

    public LabelLambda(TransferState state, AppStrings strings, SettingsUpdate onDeviceClick, SettingsUpdate onFavoriteToggle, int index) {
        this.state = state;
        this.strings = strings;
        this.onDeviceClick = onDeviceClick;
        this.onFavoriteToggle = onFavoriteToggle;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope is not used; the output depends only on the index and the state.
        return invoke(composer, changed);
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (this.index != 2) {
                // Busy covers both a scan and an address probe, so either one shows "Scanning…".
                String label = this.state.busy ? this.strings.scanning : this.strings.scan;
                // Index 1 adds the semi-bold weight that index 0 leaves at its default; the two
                // default masks differ so that the weight is passed for 1 and not for 0.
                Texts.text(label, null, 0L, 0L, this.index == 0 ? null : FontWeights.semiBold, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0,
                        this.index == 0 ? 130046 : 130030);
            } else {
                devices(composer);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private void devices(Composer composer) {
        Typography typography = ThemeAccess.typography(composer);
        Colors colors = ThemeAccess.colors(composer);
        List devices = this.state.devices;
        if (devices.isEmpty()) {
            // Separate group keys for the empty and filled cases make a switch between them
            // replace the whole content rather than reuse slots.
            composer.startReplaceGroup(-1129711270);
            Screens.text(this.strings.noDevicesTitle, null, 0L, typography.body, 0, composer);
            Screens.text(this.strings.noDevicesHint, null, colors.muted, typography.caption, 0, composer);
            composer.end(false);
            return;
        }
        composer.startReplaceGroup(-1129711269);
        for (Object entry : devices) {
            Device device = (Device) entry;
            boolean favorite = false;
            // Every favourite is checked and the results are OR-ed, so a match anywhere marks the
            // device.
            for (Object saved : this.state.favorites) {
                favorite |= ((Favorite) saved).fingerprint.equals(device.fingerprint);
            }
            // Keying each row by its fingerprint's hash lets rows keep their slots when the list
            // reorders; a null fingerprint becomes the text "null".
            composer.startReplaceGroup(String.valueOf(device.fingerprint).hashCode());
            Modifier rowModifier = Clickables.clickable(Sizes.fillMaxWidth, true, null, new ActionLambda(this.onDeviceClick, device, null, 0), 0);
            Screens.row(composer, rowModifier, 8.0F);
            // Weight 1 with fill gives the text column all width left over, which keeps the star
            // button at the row's end.
            Screens.column(composer, RowWeights.INSTANCE.weight(ModifierCompanion.INSTANCE, 1.0F, true), 0.0F);
            Screens.text(device.alias, null, 0L, typography.body, 1, composer);
            // Only the first channel's address is shown.
            PeerEndpoint endpoint = (PeerEndpoint) ListUtils.firstOrNull(device.channels);
            String model = device.deviceModel != null ? device.deviceModel : device.deviceType;
            String detail = model == null ? "" : model;
            if (endpoint != null) {
                detail = detail.isEmpty() ? endpoint.ip : detail + " \u00b7 " + endpoint.ip;
            }
            Screens.text(detail, null, colors.muted, typography.caption, 1, composer);
            // Closes the text column opened above.
            composer.end(true);
            // A favourite's star takes the theme's primary colour; the others stay muted.
            long starColor = favorite ? ThemeAccess.colors(composer).primary : colors.muted;
            ButtonParts.iconButton(new ActionLambda(this.onFavoriteToggle, device, null, 0), null, false, null, null,
                    ComposableLambdas.remember(-1129711268, new ToggleLambda(starColor, this.strings, favorite ? 3 : 2), composer), composer, 1572864, 62);
            // The first end closes the row, the second this device's keyed group.
            composer.end(true);
            composer.end(false);
        }
        composer.end(false);
    }
}

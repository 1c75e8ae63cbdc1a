/*
 * Checks TransferViewModel's address parsing and how it reads back bad stored preferences. Address
 * cases call the static parseHostPort with 3333 as the fallback port. Settings cases write raw
 * values into hsend_prefs, build a fresh view model on the Robolectric application, wait for its
 * server and discovery to come up, stop them, and read the state.
 */
package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import unnamed.HostPort;
import unnamed.Language;
import unnamed.QuickSaveMode;
import unnamed.SendMode;
import unnamed.Settings;
import unnamed.ThemeMode;
import unnamed.TransferState;
import unnamed.TransferViewModel;

/** TransferViewModel: the Address field's forms, and stored settings that are out of range or unknown. */
@RunWith(RobolectricTestRunner.class)
public class TransferViewModelRulesTest extends AppRig {

    private String parse(String input) {
        HostPort parsed = TransferViewModel.parseHostPort(vm, input, 3333);
        return parsed.first + " " + parsed.second;
    }

    @Test
    public void addressesAreIpPortUrlOrLastOctet() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        assertEquals("10.0.0.5 3333", parse("10.0.0.5"));
        assertEquals("10.0.0.5 8080", parse("http://10.0.0.5:8080/index.html"));
        assertEquals("10.0.0.5 3333", parse("10.0.0.5:port"));
        assertEquals("[fe80::1] 3333", parse("[fe80::1]"));
        String local = state().ips.get(0);
        assertEquals(local.substring(0, local.lastIndexOf('.')) + ".135 3333", parse("# 135"));
    }

    /** The view model as built from prefs as stored; its server and discovery are stopped again. */
    private TransferState load(SharedPreferences.Editor stored) {
        stored.commit();
        vm = new TransferViewModel(RuntimeEnvironment.getApplication());
        // A recorded server error also ends the wait, so a port that cannot be bound does not hang
        // the test; a positive discoveryHandle shows discovery started.
        await(() -> (state().serverRunning || state().serverError != null) && vm.discoveryHandle > 0L);
        vm.onCleared();
        return state();
    }

    @Test
    public void storedSettingsOutOfRangeOrUnknownFallBack() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("hsend_prefs", 0);
        ShadowBuild.setManufacturer("google");
        ShadowBuild.setModel("Pixel 7");
        TransferState state = load(prefs.edit().putInt("port", 70000).putBoolean("port_migrated_3333", true).putString("alias", "  ")
                .putString("quick_save", "SOMETIMES").putString("theme", "NEON").putString("language", "xx").putString("send_mode", "")
                .putString("favorites", "{broken"));
        assertTrue(state.favorites.isEmpty());
        Settings s = state.settings;
        // 70000 is clamped to the top of the range, 65535, and not reset to a default; the
        // migration flag is already true, so only the range rule applies here.
        assertEquals(65535, s.port);
        assertEquals("Google Pixel 7", s.alias);
        assertEquals(QuickSaveMode.ON, s.quickSave);
        assertEquals(ThemeMode.SYSTEM, s.theme);
        assertEquals(Language.SYSTEM, s.language);
        assertEquals(SendMode.SINGLE, s.sendMode);

        // The old default port 3355 moves to 3333 once; a model that names its brand keeps its name.
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("Samsung Galaxy");
        s = load(prefs.edit().clear().putInt("port", 3355)).settings;
        assertEquals(3333, s.port);
        assertEquals("Samsung Galaxy", s.alias);
        assertTrue(prefs.getBoolean("port_migrated_3333", false));
        assertEquals(3333, prefs.getInt("port", 0));
    }
}

package com.dravenex.hsend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.Language;
import unnamed.Protocol;
import unnamed.SessionOutcome;
import updatestub.UpdateServerStandIn;

/** The Settings screen, driven from the activity's start like a user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest extends AppRig {

    /** Starts the app on a free port with intent and opens Settings. */
    private void open(Intent intent) throws Exception {
        start(intent);
        tap("Settings");
    }

    /** Port, receive PIN and HTTPS are saved; the app then sends to itself on the new port over TLS, asked for the PIN until it is right. */
    @Test
    public void portPinAndHttpsAreSavedAndTheServerAnswersOnThem() throws Exception {
        open(shareIntent("for the new port", null));
        int port = freePort();
        // Each change restarts the server (port and HTTPS also discovery): the next waits for it, as a user sees it.
        assertTrue(host.type("Port", String.valueOf(port)));
        restart(true, () -> tap("Save"));
        assertEquals(port, state().port);
        assertTrue(host.type("Receive PIN", "2468"));
        restart(false, () -> tap("Save"));
        restart(true, () -> assertTrue(host.toggle("HTTPS Encryption (TLS)")));
        SharedPreferences prefs = controller.get().getSharedPreferences("hsend_prefs", 0);
        assertEquals(port, prefs.getInt("port", 0));
        assertEquals("2468", prefs.getString("receive_pin", null));
        assertTrue(prefs.getBoolean("use_https", false));

        tap("Send");
        String row = connect("127.0.0.1:" + port);
        assertEquals(Protocol.HTTPS, device(port).channels.get(0).protocol);
        tap(row);
        await(() -> dialog().contains("\"PIN required\""));
        assertTrue(host.type("Receive PIN", "9999"));
        tap("Send");
        await(() -> dialog().contains("\"Incorrect PIN. Try again.\""));
        assertTrue(host.type("Receive PIN", "2468"));
        tap("Send");
        await(() -> state().transfer != null && state().transfer.status == SessionOutcome.FINISHED);
    }

    /** Choosing another language shows that table's words. */
    @Test
    public void switchingLanguageShowsTheOtherTablesWords() throws Exception {
        open(new Intent(Intent.ACTION_MAIN));
        tap("System default (English)");
        tap("Ti\u1ebfng Vi\u1ec7t");
        String screen = waitFor("\"C\u00e0i \u0111\u1eb7t\"");
        assertEquals(Language.VI, state().settings.language);
        assertTrue(screen, screen.contains("\"Ki\u1ec3m tra c\u1eadp nh\u1eadt\"")
                && screen.contains("\"Nh\u1eadn\""));
        assertFalse(screen, screen.contains("\"Settings\"") || screen.contains("\"Check for updates\""));
    }

    /** Check for updates offers the stand-in's newer release, downloads it, asks for the install permission, then installs through the FileProvider. */
    @Test
    public void checkForUpdatesOffersDownloadsAndStartsTheInstall() throws Exception {
        open(new Intent(Intent.ACTION_MAIN));
        UpdateServerStandIn server = updateServer(new File("stubs/update/downloads"));
        try {
            tap("Check for updates");
            await(() -> dialog().contains("\"New Update Available\""));
            assertTrue(dialog(), dialog().contains("Version 1.2.0 is available"));
            tap("Update");
            assertTrue(dialog(), dialog().contains("\"Downloading Update\"") && dialog().contains("Progress"));
            await(() -> dialog().contains("\"Download Complete\""));

            ShadowActivity shadow = shadowOf((Activity) controller.get());
            shadow.clearNextStartedActivities();
            tap("Install");
            assertTrue(dialog(), dialog().contains("\"Install Permission Required\""));
            tap("Open Settings");
            Intent settings = shadow.getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
            assertEquals("package:com.dravenex.hsend", settings.getDataString());

            shadowOf(controller.get().getPackageManager()).setCanRequestPackageInstalls(true);
            tap("Install");
            Intent install = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content://com.dravenex.hsend.file_provider/updates/HSend-v1.2.0.apk", install.getDataString());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (InputStream in = controller.get().getContentResolver().openInputStream(install.getData())) {
                assertArrayEquals(Files.readAllBytes(new File("stubs/update/downloads/HSend-v1.2.0.apk").toPath()), in.readAllBytes());
            }
        } finally {
            server.stop();
        }
    }

    /** A port outside 1024-65535 cannot be saved: the setting, the stored value and the server stay. */
    @Test
    public void aPortOutsideTheRangeIsNotApplied() throws Exception {
        open(new Intent(Intent.ACTION_MAIN));
        int port = state().port;
        for (String typed : new String[]{"1023", "65536"}) {
            assertTrue(host.type("Port", typed));
            assertFalse(typed, host.click("Save"));
        }
        assertTrue(host.type("Port", "65535"));
        assertTrue(host.findNode("Save").parent.enabled);
        assertEquals(port, state().settings.port);
        assertEquals(port, controller.get().getSharedPreferences("hsend_prefs", 0).getInt("port", 0));
        assertTrue(state().serverRunning && state().port == port);
    }

    /** A check the user asked for that fails (no update server) says so in a dialog that closes. */
    @Test
    public void aFailedCheckShowsItsError() throws Exception {
        open(new Intent(Intent.ACTION_MAIN));
        tap("Check for updates");
        await(() -> !dialog().isEmpty());
        assertTrue(dialog(), dialog().contains("\"Check for updates\"") && dialog().contains("\"Close\""));
        assertFalse(dialog(), dialog().contains("\"Version 1.1.5\"") || dialog().contains("New Update Available"));
        tap("Close");
        await(() -> dialog().isEmpty());
    }

    /** The screen text from the open dialog on, or "" without one. */
    private String dialog() {
        String screen = screen();
        int at = screen.indexOf("Dialog");
        return at < 0 ? "" : screen.substring(at);
    }
}

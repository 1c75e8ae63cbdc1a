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

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.BindException;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ComposeHostView;
import unnamed.Device;
import unnamed.Language;
import unnamed.PeerEndpoint;
import unnamed.Protocol;
import unnamed.SessionOutcome;
import unnamed.StatusIdle;
import unnamed.StatusState;
import unnamed.TreeNode;
import updatestub.UpdateServerStandIn;

/** The Settings screen, driven from the activity's start like a user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest extends AppRig {
    private ComposeHostView host;

    @After
    public void closeUpdateDialog() throws Exception {
        StatusState.current.setValue(new StatusIdle());
        // FileProvider keeps each authority's roots for the process; the next test has another data folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Starts the app on a free port with intent and opens Settings. */
    private void open(Intent intent) throws Exception {
        start(intent);
        HSendStart.settle(1000L);
        host = HSendStart.host(controller.get());
        assertTrue(host.click("Settings"));
        HSendStart.settle(100L);
    }

    /** Port, receive PIN and HTTPS are saved; the app then sends to itself on the new port over TLS, asked for the PIN. */
    @Test
    public void portPinAndHttpsAreSavedAndTheServerAnswersOnThem() throws Exception {
        open(HSendStart.shareIntent("for the new port", null));
        int port = freePort();
        // Each change restarts the server (port and HTTPS also discovery): the next waits for it, as a user sees it.
        long discovery = vm.discoveryHandle;
        assertTrue(host.type("Port", String.valueOf(port)));
        assertTrue(host.click("Save"));
        await(() -> vm.discoveryHandle > discovery && state().serverRunning && state().port == port);
        long server = vm.serverHandle;
        assertTrue(host.type("Receive PIN", "2468"));
        assertTrue(host.click("Save"));
        await(() -> vm.serverHandle > server && state().serverRunning);
        long discoveryBefore = vm.discoveryHandle;
        assertTrue(host.toggle("HTTPS Encryption (TLS)"));
        await(() -> vm.discoveryHandle > discoveryBefore && state().serverRunning);
        SharedPreferences prefs = controller.get().getSharedPreferences("hsend_prefs", 0);
        assertEquals(port, prefs.getInt("port", 0));
        assertEquals("2468", prefs.getString("receive_pin", null));
        assertTrue(prefs.getBoolean("use_https", false));

        assertTrue(host.click("Send"));
        HSendStart.settle(100L);
        assertTrue(host.click("Address"));
        assertTrue(host.type("IP, IP:port", "127.0.0.1:" + port));
        assertTrue(host.click("Connect"));
        await(() -> self(port) != null);
        assertEquals(Protocol.HTTPS, ((PeerEndpoint) self(port).channels.get(0)).protocol);
        assertTrue(host.click(self(port).alias));
        await(() -> dialog().contains("\"PIN required\""));
        assertTrue(host.type("Receive PIN", "2468"));
        clickInDialog("Send");
        await(() -> state().transfer != null && state().transfer.status == SessionOutcome.FINISHED);
    }

    /** Choosing another language shows that table's words. */
    @Test
    public void switchingLanguageShowsTheOtherTablesWords() throws Exception {
        open(new Intent(Intent.ACTION_MAIN));
        assertTrue(host.click("System default (English)"));
        assertTrue(host.click("Ti\u1ebfng Vi\u1ec7t"));
        HSendStart.settle(300L);
        assertEquals(Language.VI, state().settings.language);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("\"C\u00e0i \u0111\u1eb7t\"") && screen.contains("\"Ki\u1ec3m tra c\u1eadp nh\u1eadt\"")
                && screen.contains("\"Nh\u1eadn\""));
        assertFalse(screen, screen.contains("\"Settings\"") || screen.contains("\"Check for updates\""));
    }

    /** Check for updates offers the stand-in's newer release, downloads it, asks for the install permission, then installs through the FileProvider. */
    @Test
    public void checkForUpdatesOffersDownloadsAndStartsTheInstall() throws Exception {
        open(new Intent(Intent.ACTION_MAIN));
        UpdateServerStandIn server = updateServer(new File("stubs/update/downloads"));
        try {
            assertTrue(host.click("Check for updates"));
            await(() -> dialog().contains("\"New Update Available\""));
            assertTrue(dialog(), dialog().contains("Version 1.2.0 is available"));
            assertTrue(host.click("Update"));
            assertTrue(dialog(), dialog().contains("\"Downloading Update\"") && dialog().contains("Progress"));
            await(() -> dialog().contains("\"Download Complete\""));

            ShadowActivity shadow = shadowOf((Activity) controller.get());
            shadow.clearNextStartedActivities();
            assertTrue(host.click("Install"));
            assertTrue(dialog(), dialog().contains("\"Install Permission Required\""));
            assertTrue(host.click("Open Settings"));
            Intent settings = shadow.getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
            assertEquals("package:com.dravenex.hsend", settings.getDataString());

            shadowOf(controller.get().getPackageManager()).setCanRequestPackageInstalls(true);
            assertTrue(host.click("Install"));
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
        HSendStart.settle(500L);
        assertEquals(port, state().settings.port);
        assertEquals(port, controller.get().getSharedPreferences("hsend_prefs", 0).getInt("port", 0));
        assertTrue(state().serverRunning && state().port == port);
    }

    /** A check the user asked for that fails (no update server) says so in a dialog that closes. */
    @Test
    public void aFailedCheckShowsItsError() throws Exception {
        open(new Intent(Intent.ACTION_MAIN));
        assertTrue(host.click("Check for updates"));
        await(() -> !dialog().isEmpty());
        assertTrue(dialog(), dialog().contains("\"Check for updates\"") && dialog().contains("\"Close\""));
        assertFalse(dialog(), dialog().contains("\"Version 1.1.5\"") || dialog().contains("New Update Available"));
        clickInDialog("Close");
        HSendStart.settle(100L);
        assertEquals("", dialog());
    }

    /** The screen text from the open dialog on, or "" without one. */
    private String dialog() {
        String screen = host.screenText();
        int at = screen.indexOf("Dialog");
        return at < 0 ? "" : screen.substring(at);
    }

    /** Taps the button labelled text inside the open dialog (the screen behind may show the same label). */
    private void clickInDialog(String text) {
        TreeNode label = find(find(host.root(), "Dialog"), text);
        while (label.clickHandler() == null) {
            label = label.parent;
        }
        label.clickHandler().invoke();
    }

    private static TreeNode find(TreeNode node, String kindOrText) {
        if (kindOrText.equals(node.kind) || kindOrText.equals(node.text)) {
            return node;
        }
        for (TreeNode child : node.children) {
            TreeNode found = find(child, kindOrText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** This app's own server as found at 127.0.0.1:port, or null. */
    private Device self(int port) {
        for (Device device : state().devices) {
            if (((PeerEndpoint) device.channels.get(0)).port == port) {
                return device;
            }
        }
        return null;
    }

    /** The update host's stand-in on port 443, which another test run on this machine may hold for a while. */
    private static UpdateServerStandIn updateServer(File folder) throws Exception {
        for (int attempt = 1; ; attempt++) {
            try {
                return UpdateServerStandIn.start(folder);
            } catch (BindException e) {
                if (attempt == 150) {
                    throw e;
                }
                Thread.sleep(200L);
            }
        }
    }
}

package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.DocumentsContract;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ComposeHostView;
import unnamed.ContextAction;
import unnamed.Language;
import unnamed.QuickSaveMode;
import unnamed.Settings;
import unnamed.StatusIdle;
import unnamed.StatusState;
import unnamed.ThemeMode;
import unnamed.TransferState;

/** The Settings screen, driven from the activity's start like a user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private ActivityController<MainActivity> controller;
    private ComposeHostView host;

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    private void open() {
        controller = HSendStart.launch(new Intent(Intent.ACTION_MAIN));
        HSendStart.settle(1500L);
        host = HSendStart.host(controller.get());
        assertTrue(host.click("Settings"));
        HSendStart.settle(100L);
    }

    private Settings settings() {
        return ((TransferState) controller.get().getViewModel().repository.getValue()).settings;
    }

    private String screen() {
        return host.screenText();
    }

    /** Theme, the switches, Quick Save and the language apply at once. */
    @Test
    public void choicesAndSwitchesApply() {
        open();
        assertTrue(host.click("Dark"));
        assertTrue(host.toggle("Liquid Glass"));
        assertTrue(host.toggle("Animations"));
        assertTrue(host.toggle("HTTPS Encryption (TLS)"));
        assertTrue(host.toggle("Verify SHA-256 checksums"));
        assertTrue(host.click("Favorites"));
        HSendStart.settle(1500L);
        Settings s = settings();
        assertEquals(ThemeMode.DARK, s.theme);
        assertFalse(s.useLiquidGlass);
        assertFalse(s.animations);
        assertTrue(s.useHttps);
        assertFalse(s.verifyChecksums);
        assertEquals(QuickSaveMode.FAVORITES, s.quickSave);
        assertTrue(screen(), screen().contains("Button \"Dark\" [selected]") || screen().contains("\"Dark\""));

        assertTrue(host.click("System default"));
        assertTrue(host.click("Ti\u1ebfng Vi\u1ec7t"));
        HSendStart.settle(300L);
        assertEquals(Language.VI, settings().language);
        assertTrue(screen(), screen().contains("\"C\u00e0i \u0111\u1eb7t\""));
    }

    /** Device name (typed and Random), receive PIN, port with its range check, multicast group: each applied by Save. */
    @Test
    public void textSettingsSaveWithTheRangeCheck() {
        open();
        assertTrue(host.type("Device name", "Kitchen Tablet"));
        assertTrue(host.click("Save"));
        HSendStart.settle(1000L);
        assertEquals("Kitchen Tablet", settings().alias);
        assertTrue(host.click("Random"));
        HSendStart.settle(1000L);
        assertTrue(settings().alias, settings().alias.matches("\\S+ \\S+") && !settings().alias.equals("Kitchen Tablet"));

        assertTrue(host.type("Receive PIN", "4321"));
        assertTrue(host.click("Save"));
        HSendStart.settle(500L);
        assertEquals("4321", settings().receivePin);

        assertTrue(host.type("Port", "80"));
        assertFalse(host.click("Save"));
        assertTrue(host.type("Port", "45123"));
        assertTrue(host.click("Save"));
        HSendStart.settle(1500L);
        assertEquals(45123, settings().port);
        assertEquals(45123, ((TransferState) controller.get().getViewModel().repository.getValue()).port);

        assertTrue(host.type("Multicast group", "224.0.0.200"));
        assertTrue(host.click("Save"));
        HSendStart.settle(500L);
        assertEquals("224.0.0.200", settings().multicastGroup);
    }

    /** Save folder: the tree picker's result becomes the folder, Reset goes back to the default. */
    @Test
    public void saveFolderPickAndReset() {
        open();
        assertTrue(screen(), screen().contains("\"Download/HSend\""));
        assertTrue(host.click("Save folder"));
        ShadowActivity shadow = shadowOf((Activity) controller.get());
        Intent picker = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Download/Inbox")));
        HSendStart.settle(500L);
        assertEquals("Download/Inbox", settings().saveDirLabel);
        assertTrue(screen(), screen().contains("\"Download/Inbox\""));
        assertTrue(host.click("Reset"));
        HSendStart.settle(500L);
        assertNull(settings().saveDirUri);
    }

    /** About: version, the link buttons open their pages, Check for updates shows the release of the update server. */
    @Test
    public void aboutLinksAndCheckForUpdates() throws Exception {
        open();
        assertTrue(screen(), screen().contains("\"Version 1.1.5\""));
        ShadowActivity shadow = shadowOf((Activity) controller.get());
        assertTrue(host.click("Website"));
        assertEquals(ContextAction.DOWNLOADS_URL, shadow.getNextStartedActivity().getDataString());
        assertTrue(host.click("Support"));
        assertEquals(ContextAction.SUPPORT_URL, shadow.getNextStartedActivity().getDataString());

        updatestub.UpdateServerStandIn server = updatestub.UpdateServerStandIn.start(new File("stubs/update/downloads"));
        try {
            assertTrue(host.click("Check for updates"));
            HSendStart.settle(3000L);
            assertTrue(screen(), screen().contains("\"New Update Available\""));
        } finally {
            server.stop();
            StatusState.current.setValue(StatusIdle.INSTANCE);
        }
    }
}

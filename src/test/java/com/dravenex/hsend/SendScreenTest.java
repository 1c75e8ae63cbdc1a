package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ComposeHostView;
import unnamed.Device;
import unnamed.PeerEndpoint;
import unnamed.SendMode;
import unnamed.SessionOutcome;
import unnamed.TransferState;

/** The Send screen, driven from the activity's start like a user. */
@RunWith(RobolectricTestRunner.class)
public class SendScreenTest {
    private ActivityController<MainActivity> controller;
    private ComposeHostView host;

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    private void open(Intent intent) {
        controller = HSendStart.launch(intent);
        HSendStart.settle(1500L);
        host = HSendStart.host(controller.get());
        assertTrue(host.click("Send"));
        HSendStart.settle(100L);
    }

    private TransferState state() {
        return (TransferState) controller.get().getViewModel().repository.getValue();
    }

    private String screen() {
        return host.screenText();
    }

    /** Files picker -> "1 item" with the file; Text -> "2 items"; the Manage sheet removes one; Clear empties the selection. */
    @Test
    public void choosesFilesAndTextThenRemovesAndClears() throws Exception {
        open(new Intent(Intent.ACTION_MAIN));
        // devices of earlier tests' servers may still be known to the discovery stand-in
        assertEquals(screen(), state().devices.isEmpty(), screen().contains("\"No nearby devices found yet\""));
        File file = File.createTempFile("notes", ".txt");
        Files.writeString(file.toPath(), "some notes");
        assertTrue(host.click("Files"));
        ShadowActivity shadow = shadowOf((Activity) controller.get());
        Intent picker = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        HSendStart.settle(1000L);
        assertTrue(screen(), screen().contains("\"Ready to send \u00b7 1 item\"") && screen().contains("\"" + file.getName() + "\""));

        assertTrue(host.click("Text"));
        assertTrue(host.type("Type or paste text", "hello there"));
        assertTrue(host.click("Add"));
        HSendStart.settle(300L);
        assertEquals(2, state().selectedItems.size());
        assertTrue(screen(), screen().contains("\"Ready to send \u00b7 2 items\"") && screen().contains("\"hello there\""));

        assertTrue(host.click("Manage"));
        assertTrue(host.click("\u2715"));
        HSendStart.settle(300L);
        assertEquals(1, state().selectedItems.size());

        assertTrue(host.click("Close"));
        assertTrue(host.click("Clear"));
        HSendStart.settle(300L);
        assertTrue(state().selectedItems.isEmpty());
        assertFalse(screen(), screen().contains("Ready to send"));
    }

    /** Address finds this device's own server; the star makes it a favourite; "Keep selection" mode; tapping the device sends the text. */
    @Test
    public void addressTapToSendFavouriteAndMode() {
        open(HSendStart.shareIntent("a message for me", null));
        int port = state().port;
        assertTrue(host.click("Address"));
        assertTrue(host.type("IP, IP:port", "127.0.0.1:" + port));
        assertTrue(host.click("Connect"));
        HSendStart.settle(3000L);
        Device device = null;
        for (Device found : state().devices) {
            device = ((PeerEndpoint) found.channels.get(0)).port == port ? found : device;
        }
        assertNotNull(device);
        assertTrue(screen(), screen().contains("\"" + device.alias + "\""));

        assertTrue(host.click("Favorites"));
        HSendStart.settle(300L);
        assertEquals(device.fingerprint, state().favorites.get(0).fingerprint);
        assertTrue(host.click("Favorites"));
        HSendStart.settle(300L);
        assertTrue(state().favorites.isEmpty());

        assertTrue(host.click("Clear after send"));
        HSendStart.settle(200L);
        assertEquals(SendMode.BATCH, state().settings.sendMode);
        assertTrue(screen(), screen().contains("\"Keep selection\""));

        assertTrue(host.click(device.alias));
        HSendStart.settle(4000L);
        assertNotNull(state().transfer);
        assertEquals(SessionOutcome.FINISHED, state().transfer.status);
        assertEquals(1, state().selectedItems.size());
    }
}

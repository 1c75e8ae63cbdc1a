package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ComposeHostView;
import unnamed.TransferState;
import unnamed.WebMode;

/** Send via Web: share the selection, set a web PIN, copy the link, and a browser gets the file list only with the PIN. */
@RunWith(RobolectricTestRunner.class)
public class WebSharingTest {
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    private TransferState state() {
        return (TransferState) controller.get().getViewModel().repository.getValue();
    }

    /** A browser's GET, run off the main thread while the app's Looper keeps going: "status body". */
    private static String browse(String url) throws Exception {
        CompletableFuture<String> page = CompletableFuture.supplyAsync(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                try (InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    return code + " " + new String(body.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                return e.toString();
            }
        });
        while (!page.isDone()) {
            HSendStart.settle(100L);
        }
        return page.get();
    }

    @Test
    public void sharesTheSelectionWithAPinAndALink() throws Exception {
        File shared = new File("target/web-share.txt");
        Files.writeString(shared.toPath(), "shared through the browser");
        IncomingTransferTest.useFreePort();
        controller = HSendStart.launch(HSendStart.shareIntent(null, shared.getPath()));
        HSendStart.settle(1500L);
        ComposeHostView host = HSendStart.host(controller.get());
        assertTrue(host.click("Receive"));
        HSendStart.settle(100L);
        assertTrue(host.click("Send via Web"));
        HSendStart.settle(100L);
        assertTrue(host.screenText(), host.screenText().contains("\"Download shared files in any web browser\""));

        assertTrue(host.click("Share files"));
        HSendStart.settle(1000L);
        assertEquals(WebMode.DOWNLOAD, state().webMode);
        String link = "http://" + state().ips.get(0) + ":" + state().port;
        String sheet = host.screenText();
        assertTrue(sheet, sheet.contains("\"1 item • 26 B\"") && sheet.contains("\"Change / Add Files\"") && sheet.contains("QrCode \"" + link + "\""));

        assertTrue(host.type("Web PIN (optional)", "4321"));
        assertTrue(host.click("Save"));
        HSendStart.settle(1000L);
        assertEquals("4321", state().webPin);
        String local = "http://127.0.0.1:" + state().port + "/";
        String locked = browse(local);
        assertTrue(locked, locked.startsWith("401 "));
        String page = browse(local + "?pin=4321");
        assertTrue(page, page.startsWith("200 ") && page.contains("web-share.txt"));

        assertTrue(host.click("Copy"));
        HSendStart.settle(100L);
        ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", state().statusMessage);

        assertTrue(host.click("Disabled"));
        HSendStart.settle(500L);
        assertEquals(WebMode.OFF, state().webMode);
        assertTrue(host.click("Done"));
        HSendStart.settle(100L);
        assertTrue(!host.screenText().contains("Download shared files in any web browser"));
    }
}

package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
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
import org.robolectric.shadows.ShadowActivity;

import unnamed.ComposeHostView;
import unnamed.HistoryEntry;
import unnamed.TransferState;
import unnamed.TreeNode;
import unnamed.WebMode;

/** Send via Web and Receive from Web, from the Receive screen, with a plain HTTP client as the browser on loopback. */
@RunWith(RobolectricTestRunner.class)
public class WebSharingTest {
    private ActivityController<MainActivity> controller;
    private ComposeHostView host;

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    private TransferState state() {
        return (TransferState) controller.get().getViewModel().repository.getValue();
    }

    /** The browser's request (a GET, or a POST of body as multipart/form-data), answered while the app runs: "status body". */
    private static CompletableFuture<String> browse(String url, byte[] body) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=BOUNDARY");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = connection.getResponseCode();
                try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    return code + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                return e.toString();
            }
        });
    }

    private static String get(String url) throws Exception {
        return IncomingTransferTest.result(browse(url, null));
    }

    /** Opens the sheet from the Receive screen and picks its web mode. */
    private void open(String entry, String modeChoice) throws Exception {
        controller = IncomingTransferTest.launch(new Intent(Intent.ACTION_MAIN));
        host = HSendStart.host(controller.get());
        assertTrue(host.click(entry));
        HSendStart.settle(100L);
        assertTrue(host.click(modeChoice));
        HSendStart.settle(500L);
    }

    /** Send via Web with one file chosen through the Files picker. */
    private void shareFile(File file) throws Exception {
        open("Send via Web", "Share files");
        assertEquals(WebMode.DOWNLOAD, state().webMode);
        assertTrue(host.click("Select Files to Share"));
        ShadowActivity activity = shadowOf(controller.get());
        activity.receiveResult(activity.peekNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        IncomingTransferTest.waitFor(host, "\"Change / Add Files\"");
        HSendStart.settle(500L);
    }

    @Test
    public void sendViaWebServesTheSelectedFile() throws Exception {
        File shared = new File("target/web-share.txt");
        Files.writeString(shared.toPath(), "shared through the browser");
        shareFile(shared.getAbsoluteFile());
        String link = "http://" + state().ips.get(0) + ":" + state().port;
        String sheet = host.screenText();
        assertTrue(sheet, sheet.contains("\"1 item • 26 B\"") && sheet.contains("QrCode \"" + link + "\""));
        BitMatrix qr = (BitMatrix) host.findNode(link).value;
        assertTrue(qr.getWidth() > 20);

        String page = get("http://127.0.0.1:" + state().port + "/");
        assertTrue(page, page.startsWith("200 ") && page.contains("web-share.txt"));
        String href = page.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1").replace("&amp;", "&");
        assertEquals("200 shared through the browser", get("http://127.0.0.1:" + state().port + href));

        assertTrue(host.click("Copy"));
        HSendStart.settle(100L);
        assertEquals(link, IncomingTransferTest.clip(controller.get()));
        assertEquals("Copied to clipboard", state().statusMessage);
        assertTrue(host.click("Disabled"));
        HSendStart.settle(500L);
        assertEquals(WebMode.OFF, state().webMode);
        assertTrue(get("http://127.0.0.1:" + state().port + "/").startsWith("404 "));
    }

    @Test
    public void receiveFromWebTakesAnUpload() throws Exception {
        open("Receive from Web", "Upload from web");
        assertEquals(WebMode.UPLOAD, state().webMode);
        assertTrue(host.screenText().contains("QrCode \"http://" + state().ips.get(0) + ":" + state().port + "\""));
        assertTrue(host.click("Done"));
        assertTrue(host.click("Off"));
        HSendStart.settle(200L);

        byte[] form = ("--BOUNDARY\r\nContent-Disposition: form-data; name=\"files\"; filename=\"photo.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n"
                + "jpeg bytes\r\n--BOUNDARY--\r\n").getBytes(StandardCharsets.UTF_8);
        CompletableFuture<String> upload = browse("http://127.0.0.1:" + state().port + "/upload", form);
        String dialog = IncomingTransferTest.waitFor(host, "\"Web browser wants to send 1 item(s)\"");
        assertTrue(dialog, dialog.contains("\"127.0.0.1\"") && dialog.contains("\"photo.jpg\""));
        assertTrue(host.click("Accept"));
        String page = IncomingTransferTest.result(upload);
        assertTrue(page, page.startsWith("200 ") && page.contains("Uploaded 1 of 1"));
        IncomingTransferTest.waitFor(host, "\"Transfer complete");
        HistoryEntry saved = (HistoryEntry) state().history.get(0);
        assertEquals("photo.jpg", saved.fileName);
        assertEquals("jpeg bytes", Files.readString(new File(saved.savedPath).toPath()));
    }

    @Test
    public void aWrongWebPinIsRefused() throws Exception {
        File shared = new File("target/web-pin.txt");
        Files.writeString(shared.toPath(), "only with the PIN");
        shareFile(shared.getAbsoluteFile());
        assertTrue(host.type("Web PIN (optional)", "4321"));
        assertTrue(host.click("Save"));
        HSendStart.settle(1000L);
        assertEquals("4321", state().webPin);
        String local = "http://127.0.0.1:" + state().port + "/";
        assertTrue(get(local).startsWith("401 "));
        String wrong = get(local + "?pin=1111");
        assertTrue(wrong, wrong.startsWith("401 ") && wrong.contains("Wrong PIN") && !wrong.contains("web-pin.txt"));
        String page = get(local + "?pin=4321");
        assertTrue(page, page.startsWith("200 ") && page.contains("web-pin.txt"));
    }
}

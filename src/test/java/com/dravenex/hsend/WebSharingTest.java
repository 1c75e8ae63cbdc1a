package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.HistoryEntry;
import unnamed.WebMode;

/** Send via Web and Receive from Web, from the Receive screen, with a plain HTTP client as the browser on loopback. */
@RunWith(RobolectricTestRunner.class)
public class WebSharingTest extends AppRig {

    /** The browser's request (a GET, or a POST of body as multipart/form-data), answered while the app runs: "status body". */
    private static CompletableFuture<String> browse(String url, byte[] body) {
        // supplyAsync runs the request on the common pool, so the app can still be driven, for
        // example by the Accept tap, while the request waits for its answer; any failure comes
        // back as the exception's text instead of failing the future.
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
                // Codes of 400 and above carry their body on the error stream, which is why a 401
                // or 404 page can still be read and checked.
                try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    return code + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                return e.toString();
            }
        });
    }

    private String get(String url) throws Exception {
        return result(browse(url, null));
    }

    /** Opens the sheet from the Receive screen and picks its web mode. */
    private void open(String entry, String modeChoice) throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        tap(entry);
        restart(false, () -> tap(modeChoice));
    }

    /** Send via Web with one file chosen through the Files picker. */
    private void shareFile(File file) throws Exception {
        open("Send via Web", "Share files");
        assertEquals(WebMode.DOWNLOAD, state().webMode);
        tap("Select Files to Share");
        ShadowActivity activity = shadowOf(controller.get());
        // The served list follows the selection: the server starts again with the file.
        restart(false, () -> activity.receiveResult(activity.peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file))));
        waitFor("\"Change / Add Files\"");
    }

    @Test
    public void sendViaWebServesTheSelectedFile() throws Exception {
        File shared = new File("target/web-share.txt");
        Files.writeString(shared.toPath(), "shared through the browser");
        shareFile(shared.getAbsoluteFile());
        String link = "http://" + state().ips.get(0) + ":" + state().port;
        String sheet = screen();
        // 26 B is the byte length of "shared through the browser" written above; the QR code and
        // link use the first local address and the port, not loopback.
        assertTrue(sheet, sheet.contains("\"1 item • 26 B\"") && sheet.contains("QrCode \"" + link + "\""));

        String page = get("http://127.0.0.1:" + state().port + "/");
        assertTrue(page, page.startsWith("200 ") && page.contains("web-share.txt"));
        // The greedy leading .* makes the regex keep the last href in the page, and &amp; is
        // turned back into & so any query parameters in the link survive.
        String href = page.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1").replace("&amp;", "&");
        assertEquals("200 shared through the browser", get("http://127.0.0.1:" + state().port + href));

        tap("Copy");
        await(() -> "Copied to clipboard".equals(state().statusMessage));
        assertEquals(link, clip());
        restart(false, () -> tap("Disabled"));
        assertEquals(WebMode.OFF, state().webMode);
        // After switching to Disabled the same port still answers, but the listing now gives 404.
        assertTrue(get("http://127.0.0.1:" + state().port + "/").startsWith("404 "));
    }

    @Test
    public void receiveFromWebTakesAnUpload() throws Exception {
        open("Receive from Web", "Upload from web");
        assertEquals(WebMode.UPLOAD, state().webMode);
        assertTrue(screen().contains("QrCode \"http://" + state().ips.get(0) + ":" + state().port + "\""));
        tap("Done");
        tap("Off");

        // A hand-built multipart body with one part named files; its boundary must match the
        // BOUNDARY that browse puts in the Content-Type, and the multipart format needs the CRLF
        // line ends.
        byte[] form = ("--BOUNDARY\r\nContent-Disposition: form-data; name=\"files\"; filename=\"photo.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n"
                + "jpeg bytes\r\n--BOUNDARY--\r\n").getBytes(StandardCharsets.UTF_8);
        CompletableFuture<String> upload = browse("http://127.0.0.1:" + state().port + "/upload", form);
        String dialog = waitFor("\"Web browser wants to send 1 item(s)\"");
        assertTrue(dialog, dialog.contains("\"127.0.0.1\"") && dialog.contains("\"photo.jpg\""));
        tap("Accept");
        String page = result(upload);
        assertTrue(page, page.startsWith("200 ") && page.contains("Uploaded 1 of 1"));
        waitFor("\"Transfer complete");
        HistoryEntry saved = state().history.get(0);
        assertEquals("photo.jpg", saved.fileName);
        assertEquals("jpeg bytes", Files.readString(new File(saved.savedPath).toPath()));
    }

    @Test
    public void aWrongWebPinIsRefused() throws Exception {
        File shared = new File("target/web-pin.txt");
        Files.writeString(shared.toPath(), "only with the PIN");
        shareFile(shared.getAbsoluteFile());
        assertTrue(host.type("Web PIN (optional)", "4321"));
        restart(false, () -> tap("Save"));
        assertEquals("4321", state().webPin);
        String local = "http://127.0.0.1:" + state().port + "/";
        // Without a pin parameter the listing is refused with 401; the PIN travels in the pin
        // query parameter, and a wrong one must not reveal the file name.
        assertTrue(get(local).startsWith("401 "));
        String wrong = get(local + "?pin=1111");
        assertTrue(wrong, wrong.startsWith("401 ") && wrong.contains("Wrong PIN") && !wrong.contains("web-pin.txt"));
        String page = get(local + "?pin=4321");
        assertTrue(page, page.startsWith("200 ") && page.contains("web-pin.txt"));
    }
}

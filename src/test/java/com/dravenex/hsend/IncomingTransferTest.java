package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.dravenex.hsend.core.NativeBridge;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.ActivityHandlers;
import unnamed.ComposeHostView;
import unnamed.Device;
import unnamed.HistoryEntry;
import unnamed.PeerEndpoint;
import unnamed.Protocol;
import unnamed.TransferState;

/**
 * The receive side from the activity's start: another device (the native stand-in's client, called
 * as a peer calls it) offers files to this device's server on loopback; the user answers on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingTransferTest {
    private ActivityController<MainActivity> controller;
    private ComposeHostView host;
    private JSONObject peer;

    @After
    public void finish() throws Exception {
        controller.pause().stop().destroy();
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the roots it read first in a static map, while each Robolectric test has its own folders. */
    static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Launches MainActivity on a free port. Robolectric keeps the public Downloads folder (where
     * received files go) outside the external storage root that FileProvider's external-path reads;
     * on a device Downloads lies in it, so the test puts it there, and lets FileProvider read its roots again.
     */
    static ActivityController<MainActivity> launch(Intent intent) throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        forgetFileProviderRoots();
        try (ServerSocket free = new ServerSocket(0)) {
            HSendStart.usePort(free.getLocalPort());
        }
        ActivityController<MainActivity> controller = HSendStart.launch(intent);
        HSendStart.settle(1500L);
        return controller;
    }

    /** Lets the app run until the screen shows text; returns the screen. */
    static String waitFor(ComposeHostView host, String text) {
        for (int i = 0; i < 100 && !host.screenText().contains(text); i++) {
            HSendStart.settle(100L);
        }
        String screen = host.screenText();
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    /** Lets the app run until the other side's call has its answer. */
    static String result(Future<String> call) throws Exception {
        for (int i = 0; i < 200 && !call.isDone(); i++) {
            HSendStart.settle(50L);
        }
        return call.get();
    }

    static String clip(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Starts on the Receive screen with the Quick Save choice labelled quickSave. */
    private void start(String quickSave) throws Exception {
        controller = launch(new Intent(Intent.ACTION_MAIN));
        host = HSendStart.host(controller.get());
        assertTrue(host.click(quickSave));
        HSendStart.settle(200L);
        JSONObject identity = new JSONObject(NativeBridge.INSTANCE.nativeGenerateSecurityContext());
        peer = new JSONObject().put("privateKey", identity.getString("privateKeyPem")).put("cert", identity.getString("certPem"))
                .put("protocol", "HTTP").put("ip", "127.0.0.1").put("port", state().port);
    }

    private TransferState state() {
        return (TransferState) controller.get().getViewModel().repository.getValue();
    }

    private static JSONObject file(String id, String name, long size, String type) throws Exception {
        return new JSONObject().put("id", id).put("fileName", name).put("size", size).put("fileType", type);
    }

    /** The peer "Tester" (a Pixel, token = its fingerprint) asks to send files; the answer comes once this device decides. */
    private CompletableFuture<String> offer(String token, JSONObject... files) throws Exception {
        JSONObject list = new JSONObject();
        for (JSONObject file : files) {
            list.put(file.getString("id"), file);
        }
        JSONObject request = new JSONObject(peer.toString()).put("files", list)
                .put("info", new JSONObject().put("alias", "Tester").put("deviceModel", "Pixel").put("token", token));
        long cancel = NativeBridge.INSTANCE.nativeCreateCancelToken();
        return CompletableFuture.supplyAsync(() -> NativeBridge.INSTANCE.nativeSendPrepareUpload(request.toString(), cancel));
    }

    /** The peer uploads an accepted file: the bytes of source, or text. */
    private String upload(JSONObject accepted, String id, File source, String text) throws Exception {
        JSONObject request = new JSONObject(peer.toString()).put("sessionId", accepted.getString("sessionId")).put("fileId", id)
                .put("token", accepted.getJSONObject("files").getString(id));
        if (source != null) {
            request.put("path", source.getAbsolutePath());
        } else {
            request.put("textBytes", new JSONArray(text.getBytes(StandardCharsets.UTF_8)));
        }
        return NativeBridge.INSTANCE.nativeSendUploadFile(request.toString(), -1, NativeBridge.INSTANCE.nativeCreateCancelToken(), event -> {});
    }

    private static File write(String name, String content) throws Exception {
        File file = new File("target", name);
        Files.writeString(file.toPath(), content);
        return file;
    }

    @Test
    public void withQuickSaveOffAcceptReceivesTheChosenFiles() throws Exception {
        start("Off");
        File note = write("incoming-note.bin", "bytes over the LAN");
        CompletableFuture<String> answer = offer("t1", file("n", "note.bin", note.length(), "other"), file("b", "big.bin", 5000, "other"));
        String dialog = waitFor(host, "\"Tester wants to send 2 item(s)\"");
        assertTrue(dialog, dialog.contains("\"Pixel • 127.0.0.1\""));
        assertTrue(host.toggle("big.bin"));
        assertTrue(host.click("Accept"));
        JSONObject accepted = new JSONObject(result(answer));
        assertEquals("[\"n\"]", accepted.getJSONObject("files").names().toString());

        assertTrue(upload(accepted, "n", note, null).contains("\"ok\":true"));
        String card = waitFor(host, "\"Transfer complete");
        assertTrue(card, card.contains("\"Receiving from Tester\"") && card.contains("\"note.bin\"") && !card.contains("big.bin"));
        HistoryEntry saved = (HistoryEntry) state().history.get(0);
        assertEquals("bytes over the LAN", Files.readString(new File(saved.savedPath).toPath()));
        // The transfer notification was shown while it ran and stopped when it ended.
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Receiving from Tester", shadowOf(app).getNextStartedService().getStringExtra("title"));
        Intent last = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            last = next;
        }
        assertEquals("com.dravenex.hsend.STOP_TRANSFER_SERVICE", last.getAction());
    }

    @Test
    public void declineRefusesTheTransfer() throws Exception {
        start("Off");
        CompletableFuture<String> answer = offer("t1", file("n", "note.bin", 10, "other"));
        waitFor(host, "\"Tester wants to send 1 item(s)\"");
        assertTrue(host.click("Decline"));
        assertEquals(403, new JSONObject(result(answer)).getInt("statusCode"));
        HSendStart.settle(100L);
        assertNull(state().pendingUpload);
        assertNull(state().transfer);
        assertFalse(host.screenText().contains("Incoming transfer"));
    }

    @Test
    public void quickSaveFavoritesAsksOnlyStrangers() throws Exception {
        start("Favorites");
        CompletableFuture<String> stranger = offer("F1A2", file("n", "note.bin", 10, "other"));
        waitFor(host, "\"Tester wants to send 1 item(s)\"");
        assertTrue(host.click("Decline"));
        result(stranger);
        new ActivityHandlers(controller.get(), 5).invoke(new Device("Tester", "2.2", "Pixel", null, "F1A2", false, false, false,
                Collections.singletonList(new PeerEndpoint("127.0.0.1", 4000, Protocol.HTTP, "untested"))));
        // A favourite's files are taken without asking.
        JSONObject accepted = new JSONObject(result(offer("F1A2", file("n", "note.bin", 10, "other"))));
        assertEquals(200, accepted.getInt("statusCode"));
        assertTrue(accepted.getJSONObject("files").has("n"));
    }

    @Test
    public void aReceivedTextIsShownAndCopied() throws Exception {
        start("On");
        JSONObject text = file("m", "message_1.txt", 18, "text").put("preview", "hello over the LAN");
        JSONObject accepted = new JSONObject(result(offer("t1", text)));
        upload(accepted, "m", null, "hello over the LAN");
        waitFor(host, "\"Transfer complete");
        assertTrue(host.click("message_1.txt"));
        assertEquals("hello over the LAN", clip(controller.get()));

        ((ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        assertTrue(host.click("Done"));
        HSendStart.settle(100L);
        assertTrue(host.click("History"));
        waitFor(host, "\"hello over the LAN\"");
        assertTrue(host.click("hello over the LAN"));
        HSendStart.settle(100L);
        assertEquals("hello over the LAN", clip(controller.get()));
        assertEquals("Copied to clipboard", state().statusMessage);
    }

    /** An app that views PDFs (a device's chooser, "android", resolves when several do). */
    private static void viewer(String packageName, String className, String label) throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, className);
        ActivityInfo info = packages.addActivityIfNotPresent(component);
        info.exported = true;
        info.nonLocalizedLabel = label;
        packages.addOrUpdateActivity(info);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW, "application/pdf");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(component, filter);
    }

    private static Intent lastStartedActivity() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    @Test
    public void aHistoryEntryOpensWithTheChosenAppAndIsDeleted() throws Exception {
        viewer("android", "com.android.internal.app.ResolverActivity", "Android System");
        viewer("com.example.pdf", "com.example.pdf.Viewer", "PDF Viewer");
        viewer("com.example.docs", "com.example.docs.Viewer", "Docs");
        start("On");
        File pdf = write("incoming.pdf", "%PDF-1.4 a small document");
        upload(new JSONObject(result(offer("t1", file("d", "doc.pdf", pdf.length(), "pdf")))), "d", pdf, null);
        waitFor(host, "\"Transfer complete");
        assertTrue(host.click("Done"));
        HSendStart.settle(100L);
        assertTrue(host.click("History"));
        HSendStart.settle(100L);

        lastStartedActivity();
        assertTrue(host.click("doc.pdf"));
        String sheet = waitFor(host, "\"Open with\"");
        assertTrue(sheet, sheet.contains("\"PDF Viewer\"") && sheet.contains("\"Docs\"") && sheet.contains("\"More apps\""));
        assertTrue(host.click("PDF Viewer"));
        Intent view = lastStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.dravenex.hsend.file_provider", view.getData().getAuthority());
        assertEquals("com.example.pdf", view.getComponent().getPackageName());
        // The choice is remembered: the next tap opens the file with that app at once.
        assertTrue(host.click("doc.pdf"));
        HSendStart.settle(100L);
        assertEquals(view.getComponent(), lastStartedActivity().getComponent());
        assertFalse(host.screenText().contains("\"Open with\""));

        assertTrue(host.click("\u2715"));
        HSendStart.settle(100L);
        assertTrue(state().history.isEmpty());
        assertFalse(host.screenText().contains("doc.pdf"));
    }

    @Test
    public void clearAllEmptiesTheHistory() throws Exception {
        start("On");
        JSONObject accepted = new JSONObject(result(offer("t1", file("a", "a.txt", 3, "text").put("preview", "one"),
                file("b", "b.txt", 3, "text").put("preview", "two"))));
        upload(accepted, "a", null, "one");
        upload(accepted, "b", null, "two");
        waitFor(host, "\"Transfer complete");
        assertTrue(host.click("Done"));
        HSendStart.settle(100L);
        assertTrue(host.click("History"));
        String list = waitFor(host, "\"one\"");
        assertTrue(list, list.contains("\"two\""));
        assertTrue(host.click("Clear all"));
        waitFor(host, "\"No received files yet\"");
        assertTrue(state().history.isEmpty());
        assertEquals("[]", controller.get().getSharedPreferences("hsend_prefs", 0).getString("history", null));
    }
}

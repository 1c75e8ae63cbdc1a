/*
 * Drives the receiving side from the activity's start. start opens the app, picks a Quick Save
 * choice and builds the sender request, with a freshly generated key and certificate plus this
 * device's loopback address and port. offer runs the prepare-upload call on another thread because
 * it returns only after this device answers, so a test can tap Accept or Decline while it waits
 * and then read the answer through result. upload needs that accepted answer for its session id
 * and per-file token, so calls go start, offer, answer, upload. Each test then checks the screen,
 * history, clipboard, service intents or started activities.
 */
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

import com.dravenex.hsend.core.NativeBridge;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The receive side from the activity's start: another device (the native stand-in's client, called
 * as a peer calls it) offers files to this device's server on loopback; the user answers on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingTransferTest extends AppRig {
    /**
     * Base request that offer and upload copy; only start sets it, so both helpers need start
     * first. Each call copies it through its string form, so its own keys never leak back into it.
     */
    private JSONObject sender;

    /** Starts on the Receive screen with the Quick Save choice labelled quickSave. */
    private void start(String quickSave) throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        tap(quickSave);
        // A fresh identity for each start; its private key and certificate PEMs become the
        // sender's credentials for the calls to this device.
        JSONObject identity = new JSONObject(NativeBridge.INSTANCE.nativeGenerateSecurityContext());
        // state().port is the port this device's server listens on, so every request reaches the
        // app under test over loopback.
        sender = new JSONObject().put("privateKey", identity.getString("privateKeyPem")).put("cert", identity.getString("certPem"))
                .put("protocol", "HTTP").put("ip", "127.0.0.1").put("port", state().port);
    }

    private static JSONObject file(String id, String name, long size, String type) throws Exception {
        return new JSONObject().put("id", id).put("fileName", name).put("size", size).put("fileType", type);
    }

    /** The peer "Tester" (a Pixel) asks to send files; the answer comes once this device decides. */
    private CompletableFuture<String> offer(JSONObject... files) throws Exception {
        // The files object is keyed by id; a repeated id replaces the earlier entry, so the offer
        // lists one file per distinct id.
        JSONObject list = new JSONObject();
        for (JSONObject file : files) {
            list.put(file.getString("id"), file);
        }
        JSONObject request = new JSONObject(sender.toString()).put("files", list)
                .put("info", new JSONObject().put("alias", "Tester").put("deviceModel", "Pixel").put("token", "t1"));
        // A new cancel token that this helper never triggers, so the call runs until this device
        // answers.
        long cancel = NativeBridge.INSTANCE.nativeCreateCancelToken();
        // The call blocks until Accept, Decline or Quick Save decides, so it runs on the common
        // pool and the test thread stays free to tap.
        return CompletableFuture.supplyAsync(() -> NativeBridge.INSTANCE.nativeSendPrepareUpload(request.toString(), cancel));
    }

    /** The peer uploads an accepted file: the bytes of source, or text. */
    private String upload(JSONObject accepted, String id, File source, String text) throws Exception {
        // The accepted answer maps each accepted file id to its upload token under files;
        // getString throws for an id that was not accepted.
        JSONObject request = new JSONObject(sender.toString()).put("sessionId", accepted.getString("sessionId")).put("fileId", id)
                .put("token", accepted.getJSONObject("files").getString(id));
        // A file is uploaded by its path; otherwise the text's UTF-8 bytes go as a JSON array of
        // numbers, e.g. "hi" as [104,105].
        if (source != null) {
            request.put("path", source.getAbsolutePath());
        } else {
            request.put("textBytes", new JSONArray(text.getBytes(StandardCharsets.UTF_8)));
        }
        // Progress events are ignored; the returned response string is what the tests check for
        // "ok":true.
        return NativeBridge.INSTANCE.nativeSendUploadFile(request.toString(), -1, NativeBridge.INSTANCE.nativeCreateCancelToken(), event -> {});
    }

    private static File write(String name, String content) throws Exception {
        // Written under target, relative to the working directory, replacing any earlier file of
        // that name.
        File file = new File("target", name);
        Files.writeString(file.toPath(), content);
        return file;
    }

    @Test
    public void withQuickSaveOffAcceptReceivesTheChosenFiles() throws Exception {
        start("Off");
        File note = write("incoming-note.bin", "bytes over the LAN");
        // Both files appear in the dialog as 2 items, but big.bin's bytes are never sent because
        // only note.bin is accepted.
        CompletableFuture<String> answer = offer(file("n", "note.bin", note.length(), "other"), file("b", "big.bin", 5000, "other"));
        String dialog = waitFor("\"Tester wants to send 2 item(s)\"");
        assertTrue(dialog, dialog.contains("\"Pixel • 127.0.0.1\""));
        // Toggling big.bin in the dialog leaves it out of the answer, which the next lines prove
        // by finding only the id n.
        assertTrue(host.toggle("big.bin"));
        tap("Accept");
        JSONObject accepted = new JSONObject(result(answer));
        assertEquals("[\"n\"]", accepted.getJSONObject("files").names().toString());

        assertTrue(upload(accepted, "n", note, null).contains("\"ok\":true"));
        String card = waitFor("\"Transfer complete");
        assertTrue(card, card.contains("\"Receiving from Tester\"") && card.contains("\"note.bin\"") && !card.contains("big.bin"));
        // The newest history entry's saved path holds exactly the uploaded bytes.
        assertEquals("bytes over the LAN", Files.readString(new File(state().history.get(0).savedPath).toPath()));
        // The transfer notification was shown while it ran and stopped when it ended.
        Application app = RuntimeEnvironment.getApplication();
        // The first started service intent carries the transfer title; the loop then drains the
        // rest, so last ends as the final intent, the stop action.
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
        // Size 10 is only declared; no bytes are ever uploaded because the offer is refused.
        CompletableFuture<String> answer = offer(file("n", "note.bin", 10, "other"));
        waitFor("\"Tester wants to send 1 item(s)\"");
        tap("Decline");
        // Decline answers the peer's prepare call with status 403, and the dialog, the pending
        // offer and the transfer are then all cleared.
        assertEquals(403, new JSONObject(result(answer)).getInt("statusCode"));
        await(() -> !screen().contains("Incoming transfer"));
        assertNull(state().pendingUpload);
        assertNull(state().transfer);
    }

    /** A received text is copied from the transfer card and from History, which Clear all empties. */
    @Test
    public void aReceivedTextIsCopiedAndTheHistoryCleared() throws Exception {
        // Quick Save On accepts without a dialog, so the offer's answer can be awaited at once and
        // fed straight into upload.
        start("On");
        // The declared size 18 is the UTF-8 length of the text: 5+1+4+1+3+1+3.
        JSONObject text = file("m", "message_1.txt", 18, "text").put("preview", "hello over the LAN");
        upload(new JSONObject(result(offer(text))), "m", null, "hello over the LAN");
        waitFor("\"Transfer complete");
        // Tapping a received text on the transfer card copies it to the clipboard.
        tap("message_1.txt");
        assertEquals("hello over the LAN", clip());

        ((ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        // The clipboard was just cleared, so the later check proves that the History entry copied
        // the text, not the card.
        tap("Done");
        tap("History");
        waitFor("\"hello over the LAN\"");
        tap("hello over the LAN");
        await(() -> "Copied to clipboard".equals(state().statusMessage));
        assertEquals("hello over the LAN", clip());

        // Clear all empties the list both in memory and in the hsend_prefs history key, which then
        // reads as an empty JSON array.
        tap("Clear all");
        waitFor("\"No received files yet\"");
        assertTrue(state().history.isEmpty());
        assertEquals("[]", controller.get().getSharedPreferences("hsend_prefs", 0).getString("history", null));
    }

    /** An app that views PDFs (a device's chooser, "android", resolves when several do). */
    private static void viewer(String packageName, String className, String label) throws Exception {
        // Registers an exported activity with a label and an ACTION_VIEW filter for
        // application/pdf; the DEFAULT category lets it resolve an implicit intent.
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

    /**
     * Drains the queue of started activities and returns the last one, or null when none was
     * started.
     */
    private static Intent lastStartedActivity() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    @Test
    public void aHistoryEntryOpensWithTheChosenAppAndIsDeleted() throws Exception {
        // The system resolver is registered next to two viewers; the sheet is checked for both
        // viewers and More apps.
        viewer("android", "com.android.internal.app.ResolverActivity", "Android System");
        viewer("com.example.pdf", "com.example.pdf.Viewer", "PDF Viewer");
        viewer("com.example.docs", "com.example.docs.Viewer", "Docs");
        start("On");
        File pdf = write("incoming.pdf", "%PDF-1.4 a small document");
        upload(new JSONObject(result(offer(file("d", "doc.pdf", pdf.length(), "pdf")))), "d", pdf, null);
        waitFor("\"Transfer complete");
        tap("Done");
        tap("History");
        waitFor("\"doc.pdf\"");

        // Called only to empty the queue, so the later call sees just the activity started by
        // picking an app.
        lastStartedActivity();
        tap("doc.pdf");
        String sheet = waitFor("\"Open with\"");
        assertTrue(sheet, sheet.contains("\"PDF Viewer\"") && sheet.contains("\"Docs\"") && sheet.contains("\"More apps\""));
        tap("PDF Viewer");
        Intent view = lastStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file reaches the viewer through the app's file provider Uri, with the chosen package
        // as the intent's component.
        assertEquals("com.dravenex.hsend.file_provider", view.getData().getAuthority());
        assertEquals("com.example.pdf", view.getComponent().getPackageName());
        // The choice is remembered: the next tap opens the file with that app at once.
        await(() -> !screen().contains("\"Open with\""));
        tap("doc.pdf");
        // The second tap starts the same component directly, without the sheet.
        assertEquals(view.getComponent(), lastStartedActivity().getComponent());
        assertFalse(screen().contains("\"Open with\""));

        // The ✕ on the entry removes it from the screen and from history.
        tap("\u2715");
        await(() -> !screen().contains("doc.pdf"));
        assertTrue(state().history.isEmpty());
    }
}

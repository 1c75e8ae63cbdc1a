package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import com.dravenex.hsend.core.NativeBridge;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ComposeHostView;
import unnamed.HistoryEntry;
import unnamed.TransferState;

/** The receive side: a peer offers two items, the user keeps one and accepts, the card follows the transfer, History lists it (a tap copies the received text, Clear all empties it). */
@RunWith(RobolectricTestRunner.class)
public class IncomingTransferTest {
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    /** A free port for this device's server, so other test runs on the machine do not collide on 3333. */
    static void useFreePort() throws Exception {
        int port;
        try (java.net.ServerSocket probe = new java.net.ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        HSendStart.usePort(port);
    }

    private TransferState state() {
        return (TransferState) controller.get().getViewModel().repository.getValue();
    }

    /** What a peer's client sends to this device's server (the native stand-in's client, on loopback). */
    private static JSONObject request(int port) throws Exception {
        JSONObject identity = new JSONObject(NativeBridge.INSTANCE.nativeGenerateSecurityContext());
        return new JSONObject().put("privateKey", identity.getString("privateKeyPem")).put("cert", identity.getString("certPem"))
                .put("protocol", "HTTP").put("ip", "127.0.0.1").put("port", port);
    }

    private String waitFor(ComposeHostView host, String text) {
        for (int i = 0; i < 100 && !host.screenText().contains(text); i++) {
            HSendStart.settle(100L);
        }
        String screen = host.screenText();
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    @Test
    public void acceptsTheChosenFilesAndKeepsThemInHistory() throws Exception {
        useFreePort();
        controller = HSendStart.launch(new Intent(Intent.ACTION_MAIN));
        HSendStart.settle(1500L);
        ComposeHostView host = HSendStart.host(controller.get());
        assertTrue(host.click("Off"));
        HSendStart.settle(300L);
        File note = new File("target/incoming-note.txt");
        Files.writeString(note.toPath(), "hello over the LAN");
        JSONObject base = request(state().port);
        JSONObject files = new JSONObject()
                .put("n", new JSONObject().put("id", "n").put("fileName", "note.txt").put("size", note.length()).put("fileType", "text"))
                .put("b", new JSONObject().put("id", "b").put("fileName", "big.bin").put("size", 5000).put("fileType", "other"));
        JSONObject prepare = new JSONObject(base.toString()).put("info", new JSONObject().put("alias", "Tester").put("token", "t1")).put("files", files);
        long token = NativeBridge.INSTANCE.nativeCreateCancelToken();
        CompletableFuture<String> answer = CompletableFuture.supplyAsync(() -> NativeBridge.INSTANCE.nativeSendPrepareUpload(prepare.toString(), token));

        waitFor(host, "\"Tester wants to send 2 item(s)\"");
        assertTrue(host.toggle("big.bin"));
        HSendStart.settle(100L);
        assertTrue(host.click("Accept"));
        JSONObject accepted = new JSONObject(answer.get());
        assertEquals("[n]", accepted.getJSONObject("files").names().toString().replace("\"", ""));
        assertNull(state().pendingUpload);

        ParcelFileDescriptor source = ParcelFileDescriptor.open(note, ParcelFileDescriptor.MODE_READ_ONLY);
        JSONObject upload = new JSONObject(base.toString()).put("sessionId", accepted.getString("sessionId")).put("fileId", "n")
                .put("token", accepted.getJSONObject("files").getString("n")).put("contentLength", note.length());
        String uploaded = NativeBridge.INSTANCE.nativeSendUploadFile(upload.toString(), source.getFd(), token, event -> {});
        source.close();
        assertTrue(uploaded, uploaded.contains("\"ok\":true"));
        String card = waitFor(host, "\"Transfer complete");
        assertTrue(card, card.contains("\"Receiving from Tester\"") && card.contains("\"note.txt\"") && !card.contains("big.bin"));

        assertTrue(host.click("Done"));
        HSendStart.settle(200L);
        assertNull(state().transfer);
        assertEquals("note.txt", ((HistoryEntry) state().history.get(0)).fileName);
        assertTrue(host.click("History"));
        HSendStart.settle(100L);
        // A received text is listed by its content; tapping it copies it.
        assertTrue(host.click("hello over the LAN"));
        HSendStart.settle(100L);
        ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello over the LAN", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(host.click("Clear all"));
        waitFor(host, "\"No received files yet\"");
        assertTrue(state().history.isEmpty());
    }
}

package com.dravenex.hsend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActivityActions;
import unnamed.ActivityHandlers;
import unnamed.Device;
import unnamed.HistoryEntry;
import unnamed.IntUpdate;
import unnamed.PeerEndpoint;
import unnamed.Protocol;
import unnamed.QuickSaveMode;
import unnamed.SelectedSendItem;
import unnamed.SessionOutcome;
import unnamed.StateUpdate;
import unnamed.StatusLoading;
import unnamed.StatusIdle;
import unnamed.StatusState;
import unnamed.StatusSuccess;
import unnamed.TransferState;
import unnamed.TransferViewModel;
import unnamed.UpdateInfo;
import unnamed.ValueUpdate;
import updatestub.UpdateServerStandIn;

/**
 * The app's jobs, driven through the view model MainActivity creates, with the native stand-in:
 * the app sends to its own address (127.0.0.1 and its port) and receives what it sent.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferViewModelTest {
    private ActivityController<MainActivity> controller;
    private TransferViewModel vm;
    private int port;

    @Before
    public void setUp() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        context().getSharedPreferences("hsend_prefs", 0).edit().putInt("port", port).putBoolean("port_migrated_3333", true).commit();
        controller = HSendStart.launch(new Intent(Intent.ACTION_MAIN));
        vm = controller.get().getViewModel();
        await(() -> state().serverRunning && state().port == port);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void textSentToItselfArrivesInHistory() {
        vm.sendText("hello there");
        vm.sendToDevice(self(), null);
        await(() -> !state().history.isEmpty());
        assertEquals("hello there", ((HistoryEntry) state().history.get(0)).textContent);
        await(() -> state().selectedItems.isEmpty());
    }

    @Test
    public void fileSentToItselfIsSaved() throws Exception {
        File file = new File(context().getCacheDir(), "notes.bin");
        byte[] bytes = "some file bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        vm.sendFiles(Collections.singletonList(Uri.fromFile(file)), true);
        await(() -> state().selectedItems.size() == 1);
        vm.sendToDevice(self(), null);
        await(() -> !state().history.isEmpty() && ((HistoryEntry) state().history.get(0)).savedPath != null);
        File saved = new File(((HistoryEntry) state().history.get(0)).savedPath);
        await(saved::isFile);
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void withQuickSaveOffTheUploadWaitsForAnAnswer() {
        TransferViewModel.applySettingsWithDefaults(vm, new ValueUpdate(25, QuickSaveMode.OFF), 6);
        vm.sendText("first");
        vm.sendToDevice(self(), null);
        await(() -> state().pendingUpload != null);
        vm.acceptIncoming(false);
        await(() -> state().transfer != null && state().transfer.status == SessionOutcome.DECLINED);
        vm.sendToDevice(self(), null);
        await(() -> state().pendingUpload != null);
        vm.acceptIncoming(true);
        await(() -> !state().history.isEmpty());
        assertEquals("first", ((HistoryEntry) state().history.get(0)).textContent);
    }

    @Test
    public void aWrongPinAsksForThePinAgain() {
        long before = vm.serverHandle;
        TransferViewModel.applySettingsWithDefaults(vm, new StateUpdate("1234", 7), 4);
        await(() -> vm.serverHandle > 0L && vm.serverHandle != before && state().serverRunning);
        vm.sendText("secret");
        vm.sendToDevice(self(), "9999");
        await(() -> state().pinPrompt != null);
        assertTrue(state().pinPrompt.wrongPin);
        vm.sendToDevice(self(), "1234");
        await(() -> !state().history.isEmpty());
    }

    @Test
    public void cancelEndsASend() {
        TransferViewModel.applySettingsWithDefaults(vm, new ValueUpdate(25, QuickSaveMode.OFF), 6);
        vm.sendText("never");
        vm.sendToDevice(self(), null);
        await(() -> state().pendingUpload != null);
        new ActivityActions(controller.get(), 10).invoke();
        await(() -> state().transfer != null && state().transfer.status == SessionOutcome.CANCELLED);
        assertTrue(state().history.isEmpty());
    }

    @Test
    public void aSettingsChangeIsSavedAndRestartsTheServer() throws Exception {
        int newPort;
        try (ServerSocket free = new ServerSocket(0)) {
            newPort = free.getLocalPort();
        }
        TransferViewModel.applySettingsWithDefaults(vm, new IntUpdate(newPort, 5), 0);
        await(() -> state().serverRunning && state().port == newPort);
        assertEquals(newPort, context().getSharedPreferences("hsend_prefs", 0).getInt("port", 0));
    }

    @Test
    public void aFavouriteIsAddedAndRemoved() {
        ActivityHandlers toggle = new ActivityHandlers(controller.get(), 5);
        toggle.invoke(self());
        assertEquals(1, state().favorites.size());
        assertTrue(prefs("favorites").contains("127.0.0.1"));
        toggle.invoke(self());
        assertTrue(state().favorites.isEmpty());
        assertEquals("[]", prefs("favorites"));
    }

    @Test
    public void historyEntriesAreDeletedAndCleared() {
        for (String text : new String[]{"one", "two", "three"}) {
            int before = state().history.size();
            vm.sendText(text);
            vm.sendToDevice(self(), null);
            await(() -> state().history.size() == before + 1 && state().selectedItems.isEmpty());
        }
        String id = ((HistoryEntry) state().history.get(1)).id;
        new ActivityHandlers(controller.get(), 0).invoke(id);
        assertEquals(2, state().history.size());
        assertTrue(!prefs("history").contains(id));
        new ActivityActions(controller.get(), 6).invoke();
        assertTrue(state().history.isEmpty());
        assertEquals("[]", prefs("history"));
    }

    @Test
    public void theUpdateCheckFindsANewerReleaseAndDownloadsIt() throws Exception {
        UpdateServerStandIn server = UpdateServerStandIn.start(new File("stubs/update/downloads"));
        try {
            trustUpdateServer();
            tearDown();
            controller = HSendStart.launch(new Intent(Intent.ACTION_MAIN));
            await(() -> StatusState.current.getValue() instanceof StatusLoading);
            UpdateInfo release = ((StatusLoading) StatusState.current.getValue()).release;
            assertEquals("1.2.0", release.version);
            assertTrue(context().getSharedPreferences("hsend_update_prefs", 0).getLong("key_last_check_time", 0L) > 0L);
            StatusState.startDownload(context(), release);
            await(() -> StatusState.current.getValue() instanceof StatusSuccess);
            File apk = ((StatusSuccess) StatusState.current.getValue()).apk;
            assertArrayEquals(Files.readAllBytes(new File("stubs/update/downloads/HSend-v1.2.0.apk").toPath()), Files.readAllBytes(apk.toPath()));
        } finally {
            server.stop();
            StatusState.current.setValue(new StatusIdle());
        }
    }

    @Test
    public void sharedUrisBecomeSelectedItems() throws Exception {
        File shared = new File(context().getCacheDir(), "photo.png");
        Files.write(shared.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0});
        Uri content = FileProvider.getUriForFile(context(), "com.dravenex.hsend.file_provider", shared);
        controller.get().onNewIntent(new Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, content));
        controller.get().onNewIntent(new Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared)));
        await(() -> state().selectedItems.size() == 2);
        SelectedSendItem fromContent = null;
        SelectedSendItem fromFile = null;
        for (Object item : state().selectedItems) {
            SelectedSendItem selected = (SelectedSendItem) item;
            if (selected.uri != null) {
                fromContent = selected;
            } else {
                fromFile = selected;
            }
        }
        assertEquals(content, fromContent.uri);
        assertEquals("photo.png", fromContent.fileName);
        assertEquals("image", fromContent.fileType);
        assertEquals(shared.getAbsolutePath(), fromFile.filePath);
        assertEquals(unnamed.AppMode.SEND, state().mode);
    }

    /** Trusts the stand-in's fresh certificate (written to the trust store file) from now on, however early TLS was set up. */
    private static void trustUpdateServer() throws Exception {
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            trusted.load(in, System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    private Device self() {
        return new Device("Myself", "2.2", null, null, state().fingerprint, false, false, false,
                Collections.singletonList(new PeerEndpoint("127.0.0.1", state().port, Protocol.HTTP, "untested")));
    }

    private TransferState state() {
        return (TransferState) vm.uiState.getValue();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static String prefs(String key) {
        return context().getSharedPreferences("hsend_prefs", 0).getString(key, null);
    }

    /** Lets the main Looper and the background threads run until condition holds (10 s at most). */
    private void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s; state:\n" + HSendStart.describe(state()));
            }
            HSendStart.settle(50L);
        }
    }
}

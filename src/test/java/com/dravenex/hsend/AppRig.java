package com.dravenex.hsend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.ComposeHostView;
import unnamed.Device;
import unnamed.PeerEndpoint;
import unnamed.Protocol;
import unnamed.SelectedSendItem;
import unnamed.StatusIdle;
import unnamed.StatusState;
import unnamed.TransferState;
import unnamed.TransferViewModel;
import updatestub.UpdateServerStandIn;

/**
 * The one test rig: MainActivity launched as on a device (on a free port), its view model and
 * screen, waiting for what a user would see, this device as a peer, the update host's stand-in.
 */
abstract class AppRig {
    ActivityController<MainActivity> controller;
    TransferViewModel vm;
    ComposeHostView host;

    /**
     * Launches MainActivity with intent on a free port and waits for its server and discovery (an
     * address typed before discovery runs is dropped). The weekly update check counts as done
     * unless a test stored another time, so no update host a test (or another run on this
     * machine) has up opens its dialog.
     */
    void start(Intent intent) throws Exception {
        usePort(freePort());
        SharedPreferences update = RuntimeEnvironment.getApplication().getSharedPreferences("hsend_update_prefs", 0);
        if (!update.contains("key_last_check_time")) {
            update.edit().putLong("key_last_check_time", System.currentTimeMillis()).commit();
        }
        controller = launch(intent);
        vm = controller.get().getViewModel();
        host = host(controller.get());
        await(() -> state().serverRunning && vm.discoveryHandle > 0L);
    }

    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The update dialog's state lives for the process.
        StatusState.current.setValue(new StatusIdle());
    }

    /**
     * Creates, starts and resumes MainActivity with intent. Robolectric keeps the public Downloads
     * folder (where received files go) outside the external storage root that FileProvider's
     * external-path reads; on a device it lies in it, so it is put there. FileProvider keeps the
     * roots it read first in a static map, while each test has its own folders: it reads them again.
     */
    static ActivityController<MainActivity> launch(Intent intent) {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        intent.setClassName("com.dravenex.hsend", MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** ACTION_SEND with the text, or SEND / SEND_MULTIPLE with the files (comma separated); else MAIN. */
    static Intent shareIntent(String text, String files) {
        if (text != null) {
            return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        }
        if (files == null || files.isBlank()) {
            return new Intent(Intent.ACTION_MAIN);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : files.split(",")) {
            uris.add(Uri.fromFile(new File(path.trim()).getAbsoluteFile()));
        }
        return uris.size() == 1
                ? new Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, uris.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    }

    /** Stores port as the Port setting, read when the view model is created. */
    static void usePort(int port) {
        RuntimeEnvironment.getApplication().getSharedPreferences("hsend_prefs", 0).edit()
                .putInt("port", port).putBoolean("port_migrated_3333", true).commit();
    }

    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main Looper (its clock too) while background threads work, for about millis. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ComposeHostView host(MainActivity activity) {
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    TransferState state() {
        return (TransferState) vm.uiState.getValue();
    }

    String screen() {
        return host.screenText();
    }

    /** Lets the main Looper and the background threads run until condition holds (10 s at most). */
    void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached in 10 s; state:\n" + describe(state()) + (host != null ? "\nscreen:\n" + screen() : ""));
            }
            settle(50L);
        }
    }

    /** Runs tap (what restarts the server), then waits until the server, and discovery if asked (it starts after), run on new handles. */
    void restart(boolean discovery, Runnable tap) {
        long server = vm.serverHandle;
        long finder = vm.discoveryHandle;
        tap.run();
        await(() -> vm.serverHandle > server && state().serverRunning && (!discovery || vm.discoveryHandle > finder));
    }

    /** Taps the node showing text (the tap must land), then lets the main Looper run what the tap posted. */
    void tap(String text) {
        assertTrue("nothing to tap for \"" + text + "\" on:\n" + screen(), host.click(text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run until the screen shows text; returns the screen. */
    String waitFor(String text) {
        await(() -> screen().contains(text));
        return screen();
    }

    /** Lets the app run until the other side's call has its answer. */
    <T> T result(Future<T> call) throws Exception {
        await(call::isDone);
        return call.get();
    }

    String clip() {
        return ((ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** This device as a peer on loopback, at port. */
    Device peer(int port) {
        return new Device("Myself", "2.2", null, null, state().fingerprint, false, false, false,
                Collections.singletonList(new PeerEndpoint("127.0.0.1", port, Protocol.HTTP, "untested")));
    }

    /** The device listed with this port (others may announce themselves too), or null. */
    Device device(int port) {
        for (Device device : state().devices) {
            if (device.channels.get(0).port == port) {
                return device;
            }
        }
        return null;
    }

    /** On the Send screen, connects by address; returns the text of this device's row once it shows, or null when none is. */
    String connect(String address) {
        String before = state().statusMessage;
        tap("Address");
        assertTrue(host.type("IP, IP:port", address));
        tap("Connect");
        await(() -> state().statusMessage != null && !state().statusMessage.equals(before));
        Device self = device(state().port);
        String row = self == null ? null : self.alias + " \u00b7 127.0.0.1";
        if (row != null) {
            waitFor("\"" + row + "\"");
        }
        return row;
    }

    /** The update host's stand-in on port 443, which another test run on this machine may hold for a moment. */
    static UpdateServerStandIn updateServer(File folder) throws Exception {
        for (int attempt = 1; ; attempt++) {
            try {
                return UpdateServerStandIn.start(folder);
            } catch (BindException e) {
                if (attempt == 50) {
                    throw e;
                }
                Thread.sleep(200L);
            }
        }
    }

    static String describe(TransferState state) {
        StringBuilder selected = new StringBuilder();
        for (SelectedSendItem item : state.selectedItems) {
            selected.append(selected.length() == 0 ? "" : ", ").append(item.fileName)
                    .append(item.textContent != null ? " \"" + item.textContent + "\"" : "");
        }
        return "mode: " + state.mode
                + "\nserver: " + (state.serverRunning ? "running on port " + state.port : "stopped")
                + (state.serverError != null ? " (" + state.serverError + ")" : "")
                + "\nalias: " + state.settings.alias + ", fingerprint: " + state.fingerprint
                + "\nlocal IPs: " + state.ips
                + "\ndevices: " + state.devices.size() + ", favorites: " + state.favorites.size() + ", history: " + state.history.size()
                + "\nselection: [" + selected + "]"
                + "\ntransfer: " + (state.transfer != null ? state.transfer.status + " " + state.transfer.peerAlias : "none")
                + "\nincoming: " + (state.pendingUpload != null ? state.pendingUpload.senderAlias : "none")
                + "\nweb: " + state.webMode
                + "\nstatus message: " + state.statusMessage;
    }
}

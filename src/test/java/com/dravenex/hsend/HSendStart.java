package com.dravenex.hsend;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ComposeHostView;
import unnamed.TransferState;

/**
 * The start: launches MainActivity under Robolectric, optionally with a share intent, lets the main
 * Looper and the background work run, then prints the screen and the state's main fields.
 * <pre>
 * mvn -q test -Dtest=HSendStart [-Dhsend.text="some text"] [-Dhsend.files=/path/a,/path/b] [-Dhsend.wait=3000] [-Dhsend.port=4444]
 * </pre>
 * hsend.port sets the Port setting first (the stored setting, as Settings would).
 */
@RunWith(RobolectricTestRunner.class)
public class HSendStart {

    @Test
    public void start() {
        Integer port = Integer.getInteger("hsend.port");
        if (port != null) {
            usePort(port);
        }
        ActivityController<MainActivity> controller = launch(shareIntent(System.getProperty("hsend.text"), System.getProperty("hsend.files")));
        settle(Long.getLong("hsend.wait", 2000L));
        MainActivity activity = controller.get();
        System.out.println("=== screen ===");
        System.out.println(host(activity).screenText());
        System.out.println("=== state ===");
        System.out.println(describe((TransferState) activity.getViewModel().repository.getValue()));
        controller.pause().stop().destroy();
    }

    /** ACTION_SEND with the text, or SEND / SEND_MULTIPLE with the files (comma separated); else MAIN. */
    public static Intent shareIntent(String text, String files) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (text != null) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        } else if (files != null && !files.isBlank()) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : files.split(",")) {
                uris.add(Uri.fromFile(new File(path.trim()).getAbsoluteFile()));
            }
            intent = uris.size() == 1
                    ? new Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, uris.get(0))
                    : new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        return intent;
    }

    /** Stores port as the Port setting, read when the view model is created. */
    public static void usePort(int port) {
        RuntimeEnvironment.getApplication().getSharedPreferences("hsend_prefs", 0).edit()
                .putInt("port", port).putBoolean("port_migrated_3333", true).commit();
    }

    /** Creates, starts and resumes MainActivity with intent; destroy it when done (that stops its server). */
    public static ActivityController<MainActivity> launch(Intent intent) {
        intent.setClassName("com.dravenex.hsend", MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Runs the main Looper (its clock too) while background threads work, for about millis. */
    public static void settle(long millis) {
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

    public static ComposeHostView host(MainActivity activity) {
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static String describe(TransferState state) {
        StringBuilder selected = new StringBuilder();
        for (Object item : state.selectedItems) {
            unnamed.SelectedSendItem sendItem = (unnamed.SelectedSendItem) item;
            selected.append(selected.length() == 0 ? "" : ", ").append(sendItem.fileName)
                    .append(sendItem.textContent != null ? " \"" + sendItem.textContent + "\"" : "");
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

/*
 * Starts MainActivity through the shared test rig and checks the first screen and how share
 * intents fill the selection. The main intent opens Receive showing the server's port. A shared
 * text switches to Send with one item that survives recreation. Only SEND or SEND_MULTIPLE intents
 * with usable content select anything, and a stream takes the place of accompanying text.
 */
package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppMode;
import unnamed.SelectedSendItem;

/** MainActivity's start, and what a share intent selects (MainActivity.handleIncomingIntent). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppRig {

    @Test
    public void startsOnTheReceiveScreenWithItsPort() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // The manifest's application started first and loaded the native library the server runs on.
        assertTrue(RuntimeEnvironment.getApplication() instanceof HSendApplication);
        assertEquals(AppMode.RECEIVE, state().mode);
        // The label is built from the port the state holds, so waiting for it proves that port
        // reached the screen.
        String screen = waitFor("\"Port " + state().port + "\"");
        assertTrue(screen, screen.contains("\"Online\"") && screen.contains("\"Quick Save\"")
                && screen.contains("\"Receive from Web\"") && screen.contains("\"History\""));
    }

    @Test
    public void sharedTextIsSelectedAndOpensTheSendScreen() throws Exception {
        start(shareIntent("Hello from another app", null));
        assertEquals(AppMode.SEND, state().mode);
        assertEquals(1, state().selectedItems.size());
        assertEquals("Hello from another app", state().selectedItems.get(0).textContent);
        waitFor("\"1. Choose what to send\"");

        // Rotating recreates the activity with the same intent: the text is not selected again.
        controller.recreate();
        // Recreation builds a new activity, so host is rebuilt from it before the screen is read
        // again.
        host = host(controller.get());
        waitFor("\"1. Choose what to send\"");
        // Still one item: delivering the same intent again after recreation adds nothing.
        assertEquals(1, state().selectedItems.size());
    }

    @Test
    public void onlySendIntentsSelectAndAStreamWinsOverText() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        File a = new File("target/share-a.txt");
        File b = new File("target/share-b.txt");
        Files.writeString(a.toPath(), "a");
        Files.writeString(b.toPath(), "b");
        MainActivity activity = controller.get();
        // None of these three selects anything: a VIEW intent even with text, a SEND whose text is
        // only whitespace, and a SEND_MULTIPLE with an empty stream list.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(a)).putExtra(Intent.EXTRA_TEXT, "viewed"));
        activity.onNewIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, " \n "));
        activity.onNewIntent(new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<Uri>()));
        // Nothing is expected to appear, so the test waits a fixed 300 ms for any queued handling
        // before checking that the selection is still empty.
        settle(300L);
        assertTrue(state().selectedItems.isEmpty());
        assertEquals(AppMode.RECEIVE, state().mode);

        activity.onNewIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(a)).putExtra(Intent.EXTRA_TEXT, "caption"));
        activity.onNewIntent(new Intent(Intent.ACTION_SEND_MULTIPLE)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(Uri.fromFile(a), Uri.fromFile(b)))));
        // Three items: the stream of the first intent, whose caption text is not added, plus the
        // two streams of the second.
        await(() -> state().selectedItems.size() == 3);
        List<String> names = new ArrayList<>();
        for (SelectedSendItem item : state().selectedItems) {
            names.add(item.fileName);
            assertNull(item.textContent);
        }
        // Sorted because the order in which items are added is not asserted; share-a.txt appears
        // twice since it was shared twice.
        names.sort(null);
        assertEquals(Arrays.asList("share-a.txt", "share-a.txt", "share-b.txt"), names);
        assertEquals(AppMode.SEND, state().mode);
    }
}

/*
 * Sends the selection to this device's own server and checks the different ways a send can end.
 * sendAnswered turns Quick Save off so the send stops at a prompt, answers it through the native
 * call with a JSON array of accepted item ids, and waits until the transfer records a finish time.
 * statuses flattens the result into one comparable string. A send that ends with errors leaves the
 * selection in place, while a clean finish clears it.
 */
package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.dravenex.hsend.core.NativeBridge;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FileEntry;
import unnamed.QuickSaveMode;
import unnamed.SelectedSendItem;
import unnamed.SessionOutcome;
import unnamed.TransferRecord;
import unnamed.TransferViewModel;
import unnamed.ValueUpdate;

/** SendTask: how the receiver's answer and each file's upload end a send (this device sends to itself on loopback). */
@RunWith(RobolectricTestRunner.class)
public class SendTaskTest extends AppRig {

    /** Sends the selection to this device, whose prompt is answered with the ids given (as another peer could). */
    private TransferRecord sendAnswered(String acceptedIds) {
        TransferViewModel.applySettingsWithDefaults(vm, new ValueUpdate(25, QuickSaveMode.OFF), 6);
        vm.sendToDevice(peer(state().port), null);
        // The offer waits on this device's prompt, whose session id the native answer must name.
        await(() -> state().pendingUpload != null);
        NativeBridge.INSTANCE.nativeRespondPrepareUpload(vm.serverHandle, state().pendingUpload.sessionId, acceptedIds);
        // finishedAt is set however the send ended, so it marks the point at which statuses can be
        // read.
        await(() -> state().transfer.finishedAt != null);
        return state().transfer;
    }

    /**
     * Formats as the status followed by bracketed entries, e.g. FINISHED_WITH_ERRORS [a.txt FAILED
     * Cannot open file, b.bin FINISHED].
     */
    private static String statuses(TransferRecord transfer) {
        List<String> out = new ArrayList<>();
        for (FileEntry file : transfer.files) {
            out.add(file.name + " " + file.status + (file.error != null ? " " + file.error : ""));
        }
        return transfer.status + " " + out;
    }

    @Test
    public void aPrepareWithoutUploadsEndsTheSend() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        vm.sendText("hello");
        // No server answers on this port, as the unreachable error below shows, so the send ends
        // with errors and the text stays selected.
        vm.sendToDevice(peer(freePort()), null);
        await(() -> state().transfer.finishedAt != null);
        assertEquals(SessionOutcome.FINISHED_WITH_ERRORS, state().transfer.status);
        assertTrue(state().transfer.error, state().transfer.error.contains("unreachable"));
        assertEquals(1, state().selectedItems.size());

        // 204: the receiver took none of them, which counts as delivered.
        String name = state().selectedItems.get(0).fileName;
        assertEquals("FINISHED [" + name + " FINISHED]", statuses(sendAnswered("[]")));
        assertTrue(state().selectedItems.isEmpty());
    }

    @Test
    public void filesNotTakenAreSkippedAndUnreadableOnesFail() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // A document whose provider is gone by the time it is sent, and a file read by its path.
        File taken = new File("target/send-taken.bin");
        Files.writeString(taken.toPath(), "by path");
        // No provider is registered for the first Uri's authority, so opening it fails when sent;
        // the second is read by its path.
        vm.sendFiles(Arrays.asList(Uri.parse("content://com.example.docs/document/gone.txt"), Uri.fromFile(taken)), true);
        await(() -> state().selectedItems.size() == 2);
        vm.sendText("left");
        List<SelectedSendItem> items = state().selectedItems;
        // Only the first two ids are accepted, so the text added last is offered but not taken.
        TransferRecord transfer = sendAnswered("[\"" + items.get(0).itemId + "\",\"" + items.get(1).itemId + "\"]");
        assertEquals("FINISHED_WITH_ERRORS [gone.txt FAILED Cannot open file, send-taken.bin FINISHED, "
                + items.get(2).fileName + " SKIPPED]", statuses(transfer));
        // The errors keep all three items selected.
        assertEquals(3, state().selectedItems.size());
        await(() -> !state().history.isEmpty());
        assertEquals("by path", Files.readString(new File(state().history.get(0).savedPath).toPath()));
    }
}

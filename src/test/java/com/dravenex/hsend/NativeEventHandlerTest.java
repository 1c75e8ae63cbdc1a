/*
 * Feeds hand-built JSON events straight into onEvent, as the native server would during an
 * incoming session, and checks the state they leave. prepare offers files and upload announces one
 * file in session s. receiveFileResult and sessionEnd then finish files and sessions, so a
 * session's events come in that order. The first test runs Quick Save modes against sender
 * fingerprints; the second covers text entries, renaming on name clashes, a failed file and how a
 * session ends.
 */
package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityHandlers;
import unnamed.Device;
import unnamed.FileEntry;
import unnamed.HistoryEntry;
import unnamed.HostPort;
import unnamed.PeerEndpoint;
import unnamed.Protocol;
import unnamed.QuickSaveMode;
import unnamed.SessionOutcome;
import unnamed.TransferViewModel;
import unnamed.ValueUpdate;

/** NativeEventHandler, fed the JSON events the native server sends while a peer sends to this device. */
@RunWith(RobolectricTestRunner.class)
public class NativeEventHandlerTest extends AppRig {

    /**
     * Pairs alternate key then value; an odd count reads past the array's end.
     */
    private void event(String type, Object... pairs) throws Exception {
        JSONObject json = new JSONObject().put("type", type);
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        vm.discoveryCallbacks.onEvent(json.toString());
    }

    /** A peer's offer of files named "id:fileType:fileName". */
    private void prepare(String sessionId, String senderFingerprint, String... files) throws Exception {
        JSONObject offered = new JSONObject();
        for (String file : files) {
            // Split on colons, so a file name here cannot contain one; every offered file declares
            // size 2.
            String[] f = file.split(":");
            offered.put(f[0], new JSONObject().put("id", f[0]).put("fileType", f[1]).put("fileName", f[2]).put("size", 2));
        }
        // A null fingerprint makes put drop the key, so the offer then carries no fingerprint at
        // all.
        event("prepareUpload", "sessionId", sessionId, "alias", "Peer", "senderFingerprint", senderFingerprint, "files", offered);
    }

    private void upload(String fileId, String fileType, String fileName) throws Exception {
        event("fileUpload", "sessionId", "s", "fileId", fileId, "file", new JSONObject().put("fileName", fileName).put("fileType", fileType));
    }

    @Test
    public void quickSaveAcceptsAtOnceOnlyWhomItShould() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // Registers the device Friend with fingerprint AB12CD; the FAVORITES cases below expect
        // the lower-case ab12cd to match it and 99ff not to.
        new ActivityHandlers(controller.get(), 5).invoke(new Device("Friend", "2.2", null, null, "AB12CD", false, false, false,
                Collections.singletonList(new PeerEndpoint("127.0.0.1", 1, Protocol.HTTP, "untested"))));
        Object[][] cases = {{QuickSaveMode.OFF, "ab12cd", false}, {QuickSaveMode.FAVORITES, "99ff", false},
                {QuickSaveMode.FAVORITES, "ab12cd", true}, {QuickSaveMode.ON, "99ff", true}};
        for (Object[] c : cases) {
            TransferViewModel.applySettingsWithDefaults(vm, new ValueUpdate(25, c[0]), 6);
            // A distinct session id per case, e.g. "FAVORITES ab12cd", so each assertion names its
            // case and matches its own offer.
            String session = c[0] + " " + c[1];
            prepare(session, (String) c[1], "f:other:a.bin");
            if ((Boolean) c[2]) {
                assertNull(session, state().pendingUpload);
                // Status and session id are joined into one string, so a single assertion checks
                // both, e.g. TRANSFERRING followed by the session id.
                assertEquals(SessionOutcome.TRANSFERRING + session, state().transfer.status + state().transfer.sessionId);
            } else {
                assertEquals(session, state().pendingUpload.sessionId);
                // A held offer is aborted so the next case starts with no pending upload.
                event("prepareUploadAborted", "sessionId", session);
                assertNull(session, state().pendingUpload);
            }
        }
    }

    @Test
    public void aTextGoesToHistoryNamesStayUniqueAndAFailedFileEndsWithErrors() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "HSend");
        folder.mkdirs();
        // These existing files in Downloads/HSend force the incoming report.pdf and README to be
        // renamed.
        Files.writeString(new File(folder, "report.pdf").toPath(), "taken");
        Files.writeString(new File(folder, "README").toPath(), "taken");
        prepare("s", null, "t:text:message.txt", "p:pdf:report.pdf", "r:other:README");
        upload("t", "text", "message.txt");
        File text = new File(vm.pendingFiles.get(new HostPort("s", "t")).filePath);
        // Only events are sent here, so the test writes the text's content at its pending path
        // itself.
        Files.writeString(text.toPath(), "hi");
        upload("p", "pdf", "report.pdf");
        upload("r", "other", "README");
        // A clash inserts " (1)" before the extension, turning report.pdf into report (1).pdf, or
        // appends it when there is none, turning README into README (1).
        assertEquals(new File(folder, "report (1).pdf").getPath(), vm.pendingFiles.get(new HostPort("s", "p")).filePath);
        assertEquals(new File(folder, "README (1)").getPath(), vm.pendingFiles.get(new HostPort("s", "r")).filePath);

        // A finished text becomes a history entry holding its content, and its file at the pending
        // path is deleted.
        event("receiveFileResult", "sessionId", "s", "fileId", "t", "success", true);
        HistoryEntry received = state().history.get(0);
        assertEquals("message.txt hi", received.fileName + " " + received.textContent);
        assertFalse(text.exists());
        event("receiveFileResult", "sessionId", "s", "fileId", "p", "success", false, "error", "Disk full");
        event("receiveFileResult", "sessionId", "s", "fileId", "r", "success", true);
        // Index 1 is the pdf, in offer order; its failure keeps the error message, and only the
        // two successful files reach history.
        FileEntry failed = state().transfer.files.get(1);
        assertEquals("FAILED Disk full", failed.status + " " + failed.error);
        assertEquals(2, state().history.size());
        event("sessionEnd", "sessionId", "s");
        // One failed file ends the session FINISHED_WITH_ERRORS, while a sessionEnd with reason
        // cancelled ends it CANCELLED instead.
        assertEquals(SessionOutcome.FINISHED_WITH_ERRORS, state().transfer.status);

        prepare("c", null, "f:other:a.bin");
        event("sessionEnd", "sessionId", "c", "reason", "cancelled");
        assertEquals(SessionOutcome.CANCELLED, state().transfer.status);
    }
}

/*
 * Applies JSON events from the native transfer layer to a shared TransferViewModel, choosing the
 * action by the event's "type" field. The handler reads and writes the view model's UI state
 * holder, its pending upload, sender and receiving-file maps, and its native server, discovery and
 * cancel handles. A receive session goes from prepareUpload (offer, possible auto-accept) to
 * fileUpload (pick a destination and answer the native server), then receiveProgress,
 * receiveFileResult (final status and history) and sessionEnd or prepareUploadAborted, which clear
 * the bookkeeping. State changes use read-copy-compareAndSet loops, and web download events are
 * answered from the selected send items.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.dravenex.hsend.core.NativeBridge;
import com.dravenex.hsend.core.NativeCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives a JSON string event from the native layer and updates app state.
 */
public final class NativeEventHandler implements NativeCallback {

    /**
     * View model that every event reads and mutates; onEvent copies it into a local before
     * dispatching.
     */
    public final TransferViewModel controller;

    public NativeEventHandler(TransferViewModel controller) {
        this.controller = controller;
    }

    /**
     * Events that are not valid JSON, or whose type matches no case, end without any effect.
     * Checked exceptions can still escape from building the announcement JSON and from closing a
     * file descriptor.
     */
    @Override
    public void onEvent(String event) throws IOException, JSONException {
        TransferViewModel store = controller;

        // Any parse failure is wrapped in ResultFailure so that json becomes null below instead of
        // throwing.
        Object _json;
        try {
            _json = new JSONObject(event);
        } catch (Throwable e) {
            _json = new ResultFailure(e);
        }
        JSONObject json = (JSONObject) (_json instanceof ResultFailure ? null : _json);
        if (json == null) return;

        String type = json.optString("type");
        // org.json returns an empty string for a missing key, so an event without a type falls
        // through every case.
        if (type == null) return;

        switch (type) {
            case "listenerFailed": {
                // Exposes the listener error on the UI state.
                String error = json.optString("error", "Server listener stopped");
                // Retry loop: if another writer replaced the state between getValue and
                // compareAndSet, the copy is rebuilt from the newer state, so that writer's change
                // is not lost.
                Object previous;
                do {
                    previous = store.uiState.getValue();
                } while (!store.uiState.compareAndSet(previous,
                        TransferState.copy((TransferState) previous, null, null, null, false, 0, null, error, false, null, null, null,
                                null, null, null, null, null, null, null, false, null, 0x1FFFB7)));
                break;
            }

            case "sessionEnd": {
                String sessionId = json.optString("sessionId");
                // Only "cancelled" changes the outcome; any other or missing reason is treated as
                // a normal finish.
                String reason = json.optString("reason", "finished");
                store.pendingUploads.remove(sessionId);
                store.pendingSenders.remove(sessionId);
                // Removing through the key-set iterator drops the map entries of every file of
                // this session, keyed by sessionId in HostPort.first, without modifying the map
                // while a for-each walks it.
                Set<HostPort> keys = store.pendingFiles.keySet();
                Iterator<HostPort> it = keys.iterator();
                while (it.hasNext()) {
                    HostPort key = it.next();
                    if (Intrinsics.equal(key.first, sessionId)) {
                        it.remove();
                    }
                }

                NotificationHelper.dismiss(store.context);

                Object previous;
                TransferState state;
                // If the current transfer is not this session, state stays equal to previous and
                // the compareAndSet only confirms that nothing changed.
                do {
                    previous = store.uiState.getValue();
                    state = (TransferState) previous;
                    TransferRecord session = state.transfer;
                    if (session != null && Intrinsics.equal(session.sessionId, sessionId)) {
                        List<FileEntry> files = session.files;
                        boolean failedAny = false;
                        // Outcome example: files [FINISHED, FAILED] with reason "finished" give
                        // FINISHED_WITH_ERRORS, all files FINISHED give FINISHED, and reason
                        // "cancelled" gives CANCELLED whatever the file statuses are.
                        if (!files.isEmpty()) {
                            for (FileEntry file : files) {
                                if (file.status == FileStatus.FAILED) {
                                    failedAny = true;
                                    break;
                                }
                            }
                        }
                        SessionOutcome outcome;
                        if (Intrinsics.equal(reason, "cancelled")) {
                            outcome = SessionOutcome.CANCELLED;
                        } else {
                            outcome = failedAny ? SessionOutcome.FINISHED_WITH_ERRORS : SessionOutcome.FINISHED;
                        }
                        // Stores the outcome and the current time in a copy of the record, leaving
                        // the other fields as they were.
                        state = TransferState.copy(state, null, null, null, false, 0, null, null, false, null, null, null,
                                TransferRecord.copy(session, null, outcome, null, System.currentTimeMillis(), null, 0L, 735),
                                null, null, null, null, null, null, false, null, 0x1FEFFF);
                    }
                } while (!store.uiState.compareAndSet(previous, state));
                break;
            }

            case "register": {
                // Forwards the peer's register info to discovery.
                long discoveryHandle = store.discoveryHandle;
                // A handle of zero or less means there is no discovery instance to notify, so the
                // event is dropped.
                if (discoveryHandle > 0) {
                    String resolvedHost = json.optString("");
                    // Builds a fresh announcement from selected fields. deviceModel and deviceType
                    // are left out when the event carries JSON null for them, and download
                    // defaults to false.
                    JSONObject announceJson = new JSONObject();
                    announceJson.put("alias", json.optString("alias"));
                    announceJson.put("version", json.optString("version"));
                    if (!json.isNull("deviceModel")) {
                        announceJson.put("deviceModel", json.optString("deviceModel"));
                    }
                    if (!json.isNull("deviceType")) {
                        announceJson.put("deviceType", json.optString("deviceType"));
                    }
                    announceJson.put("fingerprint", json.optString("fingerprint"));
                    announceJson.put("host", resolvedHost);
                    announceJson.put("port", json.optInt("port"));
                    announceJson.put("protocol", json.optString("protocol"));
                    announceJson.put("download", json.optBoolean("download", false));
                    NativeBridge.INSTANCE.nativeDiscoveryObserveInbound(discoveryHandle, announceJson.toString());
                }
                break;
            }

            case "prepareUpload": {
                // The sender alias falls back to "Unknown" when absent.
                String sessionId = json.optString("sessionId");
                String alias = json.optString("alias", "Unknown");
                String host = json.optString("", "");
                String deviceModel = json.optString("deviceModel");
                // Optional strings are normalised: JSON null, a missing key (where optString gives
                // an empty string) or a blank value all become null.
                if (json.isNull("deviceModel")) deviceModel = null;
                else if (StringsKt.isBlank(deviceModel)) deviceModel = null;
                String deviceType = json.optString("deviceType");
                if (json.isNull("deviceType")) deviceType = null;
                else if (StringsKt.isBlank(deviceType)) deviceType = null;
                String senderFingerprint = json.optString("senderFingerprint");
                if (json.isNull("senderFingerprint")) {
                    senderFingerprint = null;
                } else if (StringsKt.isBlank(senderFingerprint)) {
                    senderFingerprint = null;
                }
                // A missing or non-object "files" value is treated as empty, which produces an
                // upload offer with no files.
                JSONObject filesJson = json.optJSONObject("files");
                if (filesJson == null) filesJson = new JSONObject();

                List<PendingFile> files = new ArrayList<>();
                // Each key of the files object is used as the file id; entries whose value is not
                // an object are skipped.
                Iterator<String> keys = filesJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject fileJson = filesJson.optJSONObject(key);
                    if (fileJson == null) continue;
                    JSONObject metadata = fileJson.optJSONObject("metadata");

                    String id = key;
                    String fileName = fileJson.optString("fileName");
                    // Missing size defaults to 0 and missing fileType to "other".
                    long size = fileJson.optLong("size", 0L);
                    String fileType = fileJson.optString("fileType", "other");
                    String sha256 = fileJson.optString("sha256");
                    if (fileJson.isNull("sha256")) sha256 = null;
                    else if (StringsKt.isBlank(sha256)) sha256 = null;
                    String preview = fileJson.optString("preview");
                    if (fileJson.isNull("preview")) preview = null;
                    else if (StringsKt.isBlank(preview)) preview = null;
                    // The modified time comes from the nested metadata object and is null when
                    // that object or its value is absent, null or blank.
                    String modified = metadata != null ? metadata.optString("modified") : null;
                    if (metadata == null) modified = null;
                    else if (metadata.isNull("modified")) modified = null;
                    else if (StringsKt.isBlank(modified)) modified = null;

                    files.add(new PendingFile(id, fileName, size, fileType, sha256, preview, modified, true));
                }

                PendingUpload upload = new PendingUpload(
                        Objects.requireNonNull(sessionId),
                        Objects.requireNonNull(alias),
                        Objects.requireNonNull(host),
                        deviceModel,
                        deviceType,
                        senderFingerprint,
                        files
                );

                // Settings and favorites are read from the current snapshot, outside the update
                // loop below.
                Settings config = ((TransferState) store.uiState.getValue()).settings;

                // A sender counts as known only when its fingerprint equals a saved favorite's
                // fingerprint, ignoring case, so "AB12" matches a favorite "ab12". A null
                // fingerprint is never known.
                boolean isKnownPeer = false;
                if (senderFingerprint != null) {
                    List<Favorite> saved = ((TransferState) store.uiState.getValue()).favorites;
                    if (!saved.isEmpty()) {
                        for (Favorite favorite : saved) {
                            if (favorite.fingerprint.equalsIgnoreCase(senderFingerprint)) {
                                isKnownPeer = true;
                                break;
                            }
                        }
                    }
                }

                // Mode ON accepts every offer, FAVORITES accepts only known peers, and any other
                // mode leaves the offer for the user.
                boolean shouldAutoAccept =
                        config.quickSave == QuickSaveMode.ON
                                || (config.quickSave == QuickSaveMode.FAVORITES && isKnownPeer);

                // Publishes the upload offer in the UI state; prepareUploadAborted later passes
                // null in the same argument position.
                Object previous;
                do {
                    previous = store.uiState.getValue();
                } while (!store.uiState.compareAndSet(previous,
                        TransferState.copy((TransferState) previous, null, null, null, false, 0, null, null, false, null, null, null,
                                null, upload, null, null, null, null, null, false, null, 0x1FDFFF)));

                // Auto-accept runs only after the offer has been written to the state.
                if (shouldAutoAccept) {
                    store.acceptIncoming(true);
                }
                break;
            }

            case "fileUpload": {
                String sessionId = json.optString("sessionId");
                String fileId = json.optString("fileId");
                JSONObject file = json.optJSONObject("file");
                // Without a file object the event ends here and the native server gets no reply.
                if (file == null) break;
                String originalName = file.optString("fileName");
                String fileType = file.optString("fileType", "other");
                long fileSize = file.optLong("size", 0L);

                long serverHandle = store.serverHandle;
                // A server handle of zero or less means there is no server to answer, so nothing
                // is prepared.
                if (serverHandle <= 0) break;

                Object previous;
                TransferState state;
                TransferRecord updatedSession;
                // Builds a new list in which the matching file is TRANSFERRING with its byte count
                // reset to 0, leaving the previous state's list untouched; a missing transfer
                // passes null instead.
                do {
                    previous = store.uiState.getValue();
                    state = (TransferState) previous;
                    TransferRecord session = state.transfer;
                    if (session != null) {
                        List<FileEntry> list = session.files;
                        ArrayList<FileEntry> updated = new ArrayList<>(ListUtils.capacityFor((Iterable<?>) list));
                        for (FileEntry element : list) {
                            if (Intrinsics.equal(element.id, fileId)) {
                                element = FileEntry.copy(element, 0L, FileStatus.TRANSFERRING, null, null, null, null, 0x3DF);
                            }
                            updated.add(element);
                        }
                        updatedSession = TransferRecord.copy(session, null, null, updated, null, null, 0L, 0x7BF);
                    } else {
                        updatedSession = null;
                    }
                } while (!store.uiState.compareAndSet(previous,
                        TransferState.copy(state, null, null, null, false, 0, null, null, false, null, null, null,
                                updatedSession, null, null, null, null, null, null, false, null, 0x1FEFFF)));

                // Text payloads get isText set to true, and the native side is given the cache
                // path with an fd of -1.
                if (Intrinsics.equal(fileType, "text")) {
                    // Text payloads are written to a cache file and read back when the transfer completes.
                    File textFile = new File(store.context.getCacheDir(),
                            "recv_text_" + Pattern.compile("").matcher(sessionId).replaceAll("_")
                                    + "_" + Pattern.compile("").matcher(fileId).replaceAll("_")
                                    + ".txt");
                    store.pendingFiles.put(new HostPort(sessionId, fileId),
                            new ReceivingFile(null, textFile.getAbsolutePath(), true,
                                    Objects.requireNonNull(originalName), fileType, fileSize));
                    NativeBridge.INSTANCE.nativeRespondFileUpload(serverHandle, sessionId, fileId, textFile.getAbsolutePath(), -1);
                    break;
                }

                Context context = store.context;
                // Destination directory chosen in settings; null or blank skips the document-tree
                // attempt.
                String downloadPath = ((TransferState) store.uiState.getValue()).settings.saveDirUri;

                // Keep only safe path segments of the sender's file name.
                String normalizedName = originalName.replace('\\', '/');
                Iterable nameSegments = StringsKt.split(normalizedName, new char[]{});
                ArrayList<Object> safeSegments = new ArrayList<>();
                // Example: segments [.., docs, ., a.txt] keep only docs and a.txt, which join to
                // "docs/a.txt".
                for (Object segment : nameSegments) {
                    String part = (String) segment;
                    if (!StringsKt.isBlank(part) && !part.equals(".") && !part.equals("..")) {
                        safeSegments.add(segment);
                    }
                }
                String relativeName = ListUtils.joinToString(safeSegments, "/", null, null, null, 62);
                // When every segment was dropped, a time-based name is used so the file still gets
                // a name.
                if (StringsKt.isBlank(relativeName)) {
                    relativeName = "received_" + System.currentTimeMillis();
                }

                FileTarget target;
                // Destinations are tried in order: the chosen document tree, then MediaStore
                // Downloads on API 29+, then a plain file under the public Downloads/HSend folder.
                resolve: {
                    if (downloadPath != null && !StringsKt.isBlank(downloadPath)) {
                        Object _target;
                        try {
                            // A throw or a null result from the document tree falls through to the
                            // next destination.
                            _target = FileUtils.createDocumentAtPath(context, Uri.parse(downloadPath), relativeName);
                        } catch (Throwable e) {
                            _target = new ResultFailure(e);
                        }
                        target = (FileTarget) (_target instanceof ResultFailure ? null : _target);
                        if (target != null) {
                            break resolve;
                        }
                    }

                    // The last non-blank segment becomes the display name ("file" when there is
                    // none) and the segments before it form the subfolder.
                    Iterable relativeSegments = StringsKt.split(relativeName, new char[]{});
                    ArrayList<Object> parts = new ArrayList<>();
                    for (Object segment : relativeSegments) {
                        if (!StringsKt.isBlank((String) segment)) {
                            parts.add(segment);
                        }
                    }
                    String lastPart = (String) ListUtils.lastOrNull(parts);
                    String displayName = lastPart == null ? "file" : lastPart;
                    String subDir = ListUtils.joinToString(ListUtils.dropLast(parts), "/", null, null, null, 62);

                    mediaStore: {
                        // On API 29+ the file is inserted into the MediaStore Downloads collection
                        // under Downloads/HSend, plus the subfolder when there is one.
                        if (Build.VERSION.SDK_INT >= 29) {
                            String relativePath = !StringsKt.isBlank(subDir)
                                    ? Environment.DIRECTORY_DOWNLOADS + "/HSend/" + subDir
                                    : Environment.DIRECTORY_DOWNLOADS + "/HSend";
                            String mimeType = FileUtils.getMimeType(displayName);
                            ContentValues values = new ContentValues();
                            values.put("_display_name", displayName);
                            values.put("mime_type", mimeType);
                            values.put("relative_path", relativePath);
                            Uri uri = context.getContentResolver()
                                    .insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                            // A null uri from insert falls through to the direct-file path.
                            if (uri != null) {
                                Object _descriptor;
                                try {
                                    _descriptor = context.getContentResolver().openFileDescriptor(uri, "");
                                } catch (Throwable e) {
                                    _descriptor = new ResultFailure(e);
                                }
                                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) (_descriptor instanceof ResultFailure
                                        ? null : _descriptor);
                                if (descriptor != null) {
                                    int detachedFd;
                                    try {
                                        // detachFd takes the raw descriptor out of the
                                        // ParcelFileDescriptor, so the close below does not close
                                        // the fd handed to native code. If detaching throws, the
                                        // descriptor is closed and the error rethrown.
                                        detachedFd = descriptor.detachFd();
                                    } catch (Throwable e) {
                                        try {
                                            throw e;
                                        } finally {
                                            Closeables.closeFinally(descriptor, e);
                                        }
                                    }
                                    descriptor.close();
                                    target = new FileTarget(detachedFd, null, uri.toString());
                                    break mediaStore;
                                }
                                // When no descriptor could be opened, the inserted row is deleted
                                // before falling back, and delete errors are ignored.
                                try {
                                    context.getContentResolver().delete(uri, null, null);
                                } catch (Throwable ignored) { }
                            }
                        }

                        // Direct-file destination, used before API 29 or when the MediaStore
                        // attempts fail; the result of mkdirs is not checked.
                        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                "HSend");
                        if (!StringsKt.isBlank(subDir)) {
                            dir = new File(dir, subDir);
                        }
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File outFile = new File(dir, displayName);
                        // Example: if "photo.jpg" exists, "photo (1).jpg", then "photo (2).jpg"
                        // and so on are tried until a free name is found; a name without a dot
                        // becomes "README (1)".
                        if (outFile.exists()) {
                            // Pick a free name by appending a counter.
                            int dot = StringsKt.lastIndexOf(displayName, '.');
                            String baseName;
                            if (dot == -1) {
                                baseName = displayName;
                            } else {
                                baseName = displayName.substring(0, dot);
                            }
                            String extension = StringsKt.substringAfterLast(displayName, '.', "");
                            int counter = 1;
                            while (outFile.exists()) {
                                String candidate;
                                if (extension.length() > 0 && !baseName.equals(displayName)) {
                                    candidate = baseName + " (" + counter + ")." + extension;
                                } else {
                                    candidate = displayName + " (" + counter + ")";
                                }
                                outFile = new File(dir, candidate);
                                counter++;
                            }
                        }
                        // A plain file target carries a path and fd -1, while the MediaStore
                        // target carries an fd and a content uri but no path.
                        target = new FileTarget(-1, outFile.getAbsolutePath(), null);
                    }
                }

                // Records where this file is going, under (sessionId, fileId), so
                // receiveFileResult can attach the location and sessionEnd can discard it.
                store.pendingFiles.put(new HostPort(sessionId, fileId),
                        new ReceivingFile(target.uri, target.filePath, false,
                                originalName, Objects.requireNonNull(fileType), fileSize));

                // Native code receives the path and the fd together; the MediaStore case sends a
                // null path with a real fd.
                NativeBridge.INSTANCE.nativeRespondFileUpload(serverHandle, sessionId, fileId, target.filePath, target.fd);
                break;
            }

            case "receiveProgress": {
                String sessionId = json.optString("sessionId");
                String fileId = json.optString("fileId");
                long bytes = json.optLong("bytes", 0L);
                // The alias falls back to "Sender" when no sender is recorded for the session, and
                // missing bytes count as 0.
                String senderAlias = store.pendingSenders.get(sessionId);
                if (senderAlias == null) senderAlias = "Sender";
                store.updateProgress(bytes, fileId, senderAlias);
                break;
            }

            case "receiveFileResult": {
                String sessionId = json.optString("sessionId");
                String fileId = json.optString("fileId");
                // A missing success flag counts as failure; the error is normalised to null when
                // absent, JSON null or blank.
                boolean success = json.optBoolean("success", false);
                String error = json.optString("error");
                if (json.isNull("error")) error = null;
                else if (StringsKt.isBlank(error)) error = null;
                String effectiveError = error;

                // Removing the entry means a repeated result for the same file finds no pending
                // entry and adds no second history row.
                ReceivingFile pending = store.pendingFiles.remove(new HostPort(sessionId, fileId));

                String receivedText = null;
                // The text cache file is read only on success and is deleted either way; a read
                // failure leaves receivedText null.
                if (pending != null && pending.isText && pending.filePath != null) {
                    File f = new File(pending.filePath);
                    if (success && f.exists()) {
                        Object _text;
                        try {
                            _text = TextFiles.readText(f);
                        } catch (Throwable e) {
                            _text = new ResultFailure(e);
                        }
                        receivedText = _text instanceof ResultFailure ? null : (String) _text;
                    }
                    try { f.delete(); } catch (Throwable ignored) { }
                }
                String effectiveReceivedText = receivedText;

                // On success the matching file's byte count becomes its total and its status
                // FINISHED; on failure it keeps its byte count, turns FAILED and takes the error.
                // The uri and, for non-text files, the path come from the pending entry, and
                // received text replaces the preview.
                Object previous;
                TransferState state;
                do {
                    previous = store.uiState.getValue();
                    state = (TransferState) previous;
                    TransferRecord session = state.transfer;
                    if (session != null) {
                        List<FileEntry> list = session.files;
                        ArrayList<FileEntry> updated = new ArrayList<>(ListUtils.capacityFor((Iterable<?>) list));
                        for (FileEntry element : list) {
                            if (Intrinsics.equal(element.id, fileId)) {
                                element = FileEntry.copy(
                                        element,
                                        success ? element.totalBytes : element.bytesDone,
                                        success ? FileStatus.FINISHED : FileStatus.FAILED,
                                        effectiveError,
                                        pending != null ? pending.uri : null,
                                        pending != null && !pending.isText ? pending.filePath : null,
                                        effectiveReceivedText != null ? effectiveReceivedText : element.preview,
                                        0xF
                                );
                            }
                            updated.add(element);
                        }
                        state = TransferState.copy(state, null, null, null, false, 0, null, null, false, null, null, null,
                                TransferRecord.copy(session, null, null, updated, null, null, 0L, 0x7BF),
                                null, null, null, null, null, null, false, null, 0x1FEFFF);
                    }
                } while (!store.uiState.compareAndSet(previous, state));

                // History is written only for successful files that still had a pending entry; the
                // sender alias falls back to "Unknown".
                if (success && pending != null) {
                    String senderAlias = store.pendingSenders.get(sessionId);
                    if (senderAlias == null) senderAlias = "Unknown";
                    HistoryEntry entry = new HistoryEntry(
                            Objects.requireNonNull(UUID.randomUUID().toString()),
                            pending.fileName,
                            pending.fileType,
                            pending.size,
                            senderAlias,
                            System.currentTimeMillis(),
                            pending.uri,
                            pending.isText ? null : pending.filePath,
                            effectiveReceivedText
                    );
                    // The lock serialises read-merge-save of the history, so two results finishing
                    // together cannot both start from the same old list.
                    synchronized (store.transferLock) {
                        List<HistoryEntry> prev = ((TransferState) store.uiState.getValue()).history;
                        // The newest entry goes first and the list is capped at 50: with 50
                        // entries saved, the new one plus the first 49 old ones are kept.
                        List<HistoryEntry> merged = ListUtils.take(50, ListUtils.plus(ListUtils.listOf(entry), prev));
                        // The merged list is persisted before it is published to the UI state.
                        store.preferenceStore.saveHistory(merged);
                        Object current;
                        do {
                            current = store.uiState.getValue();
                        } while (!store.uiState.compareAndSet(current,
                                TransferState.copy((TransferState) current, null, null, null, false, 0, null, null, false, null, null, null,
                                        null, null, null, merged, null, null, null, false, null, 0x1F7FFF)));
                    }
                }
                break;
            }

            case "webPrepareDownload": {
                String sessionId = json.optString("sessionId");
                long serverHandle = store.serverHandle;
                // Web download requests are accepted with true whenever a server handle is
                // present; otherwise no reply is sent.
                if (serverHandle > 0) {
                    NativeBridge.INSTANCE.nativeRespondWebPrepareDownload(serverHandle, sessionId, true);
                }
                break;
            }

            case "webFileDownload": {
                String sessionId = json.optString("sessionId");
                String fileId = json.optString("fileId");
                long serverHandle = store.serverHandle;
                if (serverHandle <= 0) break;

                // The requested file is the first currently selected item whose itemId equals
                // fileId; if there is none, no reply is sent.
                final SelectedSendItem item = ((TransferState) store.uiState.getValue()).selectedItems.stream()
                        .filter(i -> i.itemId.equals(fileId))
                        .findFirst()
                        .orElse(null);
                if (item == null) break;

                // For items with a uri, a detached descriptor is tried first; a throw gives -1.
                int fd = -1;
                if (item.uri != null) {
                    Object _fd;
                    try {
                        _fd = FileUtils.detachFileDescriptor(store.context, item.uri);
                    } catch (Throwable e) {
                        _fd = new ResultFailure(e);
                    }
                    fd = ((Number) (_fd instanceof ResultFailure ? Integer.valueOf(-1) : _fd)).intValue();
                }

                // The path is sent only when there is no descriptor, so native code gets either a
                // valid fd or a path, and the item's textContent is passed in both cases.
                String path = fd < 0 ? item.filePath : null;
                NativeBridge.INSTANCE.nativeRespondWebFileDownload(
                        serverHandle,
                        sessionId,
                        fileId,
                        path,
                        fd,
                        item.textContent
                );
                break;
            }

            case "cancelReceived": {
                String cancelledSessionId = json.optString("sessionId");
                TransferRecord session = ((TransferState) store.uiState.getValue()).transfer;
                if (session != null) {
                    // Acts only when the current transfer is outgoing (receiving is false) and has
                    // the cancelled session id, then cancels its native token if it is positive.
                    if (!session.receiving && Intrinsics.equal(session.sessionId, cancelledSessionId)) {
                        long token = store.cancelToken.get();
                        if (token > 0) NativeBridge.INSTANCE.nativeCancelToken(token);
                    }
                }
                break;
            }

            case "prepareUploadAborted": {
                String abortedSessionId = json.optString("sessionId");
                // Clears the same session bookkeeping as sessionEnd, but leaves notifications and
                // the transfer record as they are.
                store.pendingUploads.remove(abortedSessionId);
                store.pendingSenders.remove(abortedSessionId);
                Set<HostPort> pfKeys = store.pendingFiles.keySet();
                Iterator<HostPort> it = pfKeys.iterator();
                while (it.hasNext()) {
                    HostPort key = it.next();
                    if (Intrinsics.equal(key.first, abortedSessionId)) {
                        it.remove();
                    }
                }
                Object previous;
                TransferState state;
                do {
                    previous = store.uiState.getValue();
                    state = (TransferState) previous;
                    // The pending offer is cleared only when it belongs to the aborted session;
                    // otherwise state is unchanged and the compareAndSet just confirms it.
                    boolean matches = Intrinsics.equal(
                            state.pendingUpload != null ? state.pendingUpload.sessionId : null,
                            abortedSessionId);
                    if (matches) {
                        state = TransferState.copy(state, null, null, null, false, 0, null, null, false, null, null, null,
                                null, null, null, null, null, null, null, false, null, 0x1FDFFF);
                    }
                } while (!store.uiState.compareAndSet(previous, state));
                break;
            }
        }
    }
}

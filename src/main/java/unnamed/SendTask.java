/*
 * Sends a list of selected items to one peer from a single coroutine body. It first builds a JSON
 * prepare-upload request holding the device identity, device info and per-file metadata, and
 * passes it to the native bridge. Depending on the reply, it asks for a PIN, records a refusal or
 * error, uploads each accepted file in turn, or marks every file as delivered. Every UI change
 * goes through compare-and-set retry loops on the view model's state flow, each copying the
 * current TransferState. The cancel token is shared by the hashing and native calls, and is freed
 * in the finally block only while the view model still holds it.
 */
package unnamed;

import android.os.Build;

import com.dravenex.hsend.core.NativeBridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SendTask extends SuspendLambda implements Function2 {
    /**
     * Set by create to the scope that invoke receives, and never read in this body.
     */
    public Object scope;
    public final TransferViewModel manager;
    public final List files;
    public final Settings settings;
    /**
     * Passed to hashing, prepare and upload calls so they can be cancelled together. It is freed
     * at most once, in the finally block.
     */
    public final long cancelToken;
    public final PeerEndpoint endpoint;
    public final Device peer;
    /**
     * Sent only when it is not blank. Whether a non-blank PIN was given also sets the flag on a
     * PinPrompt shown after a 401 reply.
     */
    public final String pin;

    /**
     * The 2 passed to super matches the two arguments that invoke takes as a Function2.
     */
    public SendTask(TransferViewModel manager, List files, Settings settings, long cancelToken, PeerEndpoint endpoint, Device peer, String pin, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.files = files;
        this.settings = settings;
        this.cancelToken = cancelToken;
        this.endpoint = endpoint;
        this.peer = peer;
        this.pin = pin;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a fresh instance made by create, so the scope field of this instance
        // is never shared between runs. The body runs at once, with Unit as the resume value, and
        // its return value is dropped.
        SendTask task = (SendTask) create((Continuation) continuation, scope);
        Unit result = Unit.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        // All captured values are copied into the new instance, and only scope differs from this
        // one.
        SendTask task = new SendTask(manager, files, settings, cancelToken, endpoint, peer, pin, continuation);
        task.scope = scope;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value is a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        SendMode sendMode = settings.sendMode;
        int port = endpoint.port;
        String ip = endpoint.ip;
        Protocol protocol = endpoint.protocol;

        try {
            // The same identity provides the key and certificate for the prepare request and for
            // every per-file upload, and its fingerprint is the advertised token.
            DeviceIdentity identity = TransferViewModel.getIdentity(manager);
            JSONObject fileMap = new JSONObject();
            Iterator fileIter = files.iterator();

            while (fileIter.hasNext()) {
                SelectedSendItem item = (SelectedSendItem) fileIter.next();
                String sha = null;
                // Checksums are computed only when enabled and only for items without text
                // content, so text items never carry sha256. If hashing throws, the catch blocks
                // below handle it like any other failure.
                if (settings.verifyChecksums && !item.hasTextContent()) {
                    sha = TransferViewModel.hashFile(manager, item, cancelToken);
                }
                String id = item.getItemId();
                String modified = item.modifiedIso;

                JSONObject fileObj = new JSONObject();
                fileObj.put("id", item.getItemId());
                fileObj.put("fileName", item.getFileName());
                fileObj.put("size", item.size);
                fileObj.put("fileType", item.getFileType());
                if (sha != null) fileObj.put("sha256", sha);
                if (item.textContent != null) fileObj.put("preview", item.textContent);

                if (modified != null) {
                    JSONObject metadata = new JSONObject();
                    metadata.put("modified", modified);
                    fileObj.put("metadata", metadata);
                }
                // Entries are keyed by item id, so a second item with the same id replaces the
                // first in the request.
                fileMap.put(id, fileObj);
            }

            JSONObject info = new JSONObject();
            info.put("alias", settings.getAlias());
            info.put("version", "2.2");
            String model = Build.MODEL;
            // Build.MODEL can be null, in which case a fixed fallback name is sent.
            if (model == null) model = "Android";
            info.put("deviceModel", model);
            info.put("deviceType", "MOBILE");
            info.put("token", identity.fingerprint);
            // The advertised port and protocol come from this device's own settings, not from the
            // peer endpoint the request is sent to.
            info.put("port", settings.getPort());
            info.put("protocol", settings.useHttps ? "HTTPS" : "HTTP");
            // Reports a web interface only while the current UI state's webMode is DOWNLOAD.
            info.put("hasWebInterface", ((TransferState) TransferViewModel.getUiState(manager).getValue()).webMode == WebMode.DOWNLOAD);

            // Certificate pinning applies only to HTTPS peers that have a known fingerprint.
            // Otherwise the value stays null and is left out of the prepare request and every
            // upload request.
            String expectedFingerprint = (protocol == Protocol.HTTPS && peer.hasFingerprint()) ? peer.fingerprint : null;

            JSONObject request = new JSONObject();
            request.put("privateKey", identity.privateKeyPem);
            request.put("cert", identity.certPem);
            if (expectedFingerprint != null) request.put("expectedFingerprint", expectedFingerprint);
            request.put("protocol", protocol.wireName);
            request.put("ip", ip);
            request.put("port", port);
            // A blank PIN such as "  " is treated as no PIN and is not sent.
            if (pin != null && !StringsKt.isBlank(pin)) request.put("pin", pin);
            request.put("info", info);
            request.put("files", fileMap);

            NativeBridge bridge = NativeBridge.INSTANCE;
            // This native call blocks until the peer replies or the token is cancelled. The reply
            // is a JSON string that is parsed right after.
            String responseStr = bridge.nativeSendPrepareUpload(request.toString(), cancelToken);

            JSONObject responseJson = new JSONObject(responseStr);
            // Any "error" key marks the prepare step as failed, whatever other keys the reply
            // holds.
            if (responseJson.has("error")) {
                SessionOutcome fallbackOutcome = SessionOutcome.CANCELLED;
                // isNull is also true when the key is missing, so statusCode stays -1 unless the
                // reply holds a real value.
                int statusCode = -1;

                if (!responseJson.isNull("statusCode")) {
                    statusCode = responseJson.optInt("statusCode", -1);
                }
                boolean cancelledByPeer = responseJson.optBoolean("cancelled", false);
                boolean unreachable = responseJson.optBoolean("unreachable", false);
                String errorText = responseJson.optString("error", "Request failed");

                long discoveryHandle = manager.discoveryHandle;
                // Unreachability is reported to discovery only when a discovery handle exists
                // (value above zero) and the reply marks the peer as unreachable.
                if (discoveryHandle > 0L && unreachable) {
                    bridge.nativeDiscoveryReportOutbound(discoveryHandle, peer.fingerprint, ip, endpoint.port, protocol.wireName, errorText);
                }

                // A 401 reply does not end the session. It shows a PinPrompt and returns early.
                // The finally block still dismisses the notification and frees the token, so a
                // retry needs a new token.
                if (statusCode == 401) {
                    // The receiver wants a PIN: ask the user for one
                    NotificationHelper.dismiss(TransferViewModel.getContext(manager));
                    MutableStateFlow uiState = TransferViewModel.getUiState(manager);
                    boolean updated;
                    do {
                        Object state = uiState.getValue();
                        TransferState currentState = (TransferState) state;
                        boolean pinMissing = pin == null || StringsKt.isBlank(pin);
                        // The second PinPrompt argument is true when this attempt already carried
                        // a non-blank PIN.
                        updated = uiState.compareAndSet(state, TransferState.copy(currentState, null, null, null, false, 0, null, null, false, null, null, null, null, null, new PinPrompt(peer, !pinMissing), null, null, null, null, false, null, 2076671));
                    } while (!updated);
                    return Unit.INSTANCE;
                }

                if (!cancelledByPeer) {
                    if (statusCode == 403) {
                        fallbackOutcome = SessionOutcome.DECLINED;
                    } else {
                        fallbackOutcome = SessionOutcome.FINISHED_WITH_ERRORS;
                    }
                }
                MutableStateFlow uiState = TransferViewModel.getUiState(manager);
                boolean updated;
                // Reads the state, builds a copy, and writes it only if nobody changed the state
                // in between. Otherwise it loops and rebuilds from the newer value, so concurrent
                // updates are not lost.
                do {
                    Object state = uiState.getValue();
                    TransferState currentState = (TransferState) state;
                    ReceiveSession session = currentState.getSession();
                    // With no session in the state, the state is still copied and written back,
                    // but no outcome is recorded.
                    if (session != null) {
                        long now = System.currentTimeMillis();
                        String finalError = statusCode == 403 ? "Declined by recipient" : errorText;
                        session = ReceiveSession.copy(session, null, fallbackOutcome, null, Long.valueOf(now), finalError, 0L, 1247);
                    }
                    updated = uiState.compareAndSet(state, TransferState.copy(currentState, null, null, null, false, 0, null, null, false, null, null, null, session, null, null, null, null, null, null, false, null, 2093055));
                } while (!updated);

                NotificationHelper.dismiss(TransferViewModel.getContext(manager));
                return Unit.INSTANCE;
            }

            // A successful prepare reports the peer as reachable, with a null error text, when a
            // discovery handle exists.
            long discoveryHandle = manager.discoveryHandle;
            if (discoveryHandle > 0L) {
                bridge.nativeDiscoveryReportOutbound(discoveryHandle, peer.fingerprint, ip, endpoint.port, protocol.wireName, null);
            }

            // A missing statusCode counts as 200, so only an explicit 204 skips the upload branch
            // below.
            int statusCode = responseJson.optInt("statusCode", 200);

            // The upload branch runs only when the reply is not 204 and holds a sessionId.
            // Otherwise control falls through to the path that marks everything delivered.
            if (statusCode != 204 && !responseJson.isNull("sessionId")) {
                String sessionId = responseJson.getString("sessionId");

                // Upload tokens keyed by file id; files without a token were not accepted
                JSONObject fileAllocations = responseJson.optJSONObject("files");
                // A missing "files" object becomes empty. Every session file is then marked
                // SKIPPED and the loop below uploads nothing.
                if (fileAllocations == null) {
                    fileAllocations = new JSONObject();
                }

                MutableStateFlow uiState = TransferViewModel.getUiState(manager);
                boolean sessionStarted;
                do {
                    Object state = uiState.getValue();
                    TransferState currentState = (TransferState) state;
                    ReceiveSession session = currentState.getSession();
                    if (session != null) {
                        Iterable sessionFiles = currentState.getSession().getFiles();
                        ArrayList list = new ArrayList(ListUtils.capacityFor(sessionFiles));
                        for (Object entry : sessionFiles) {
                            FileEntry file = (FileEntry) entry;
                            if (!fileAllocations.has(file.id)) {
                                file = FileEntry.copy(file, 0L, FileStatus.SKIPPED, null, null, null, null, 991);
                            }
                            list.add(file);
                        }
                        // Stores the receiver's session id and switches the session to
                        // TRANSFERRING in the same atomic write.
                        session = ReceiveSession.copy(session, sessionId, SessionOutcome.TRANSFERRING, list, null, null, 0L, 1950);
                    }
                    sessionStarted = uiState.compareAndSet(state, TransferState.copy(currentState, null, null, null, false, 0, null, null, false, null, null, null, session, null, null, null, null, null, null, false, null, 2093055));
                } while (!sessionStarted);

                // One progress callback object is shared by every upload in this session.
                PeerSession progress = new PeerSession(manager, peer);
                Iterator filesIterator = files.iterator();
                boolean hadErrors = false;

                while (filesIterator.hasNext()) {
                    SelectedSendItem sendItem = (SelectedSendItem) filesIterator.next();
                    if (!fileAllocations.has(sendItem.getItemId())) continue;

                    String token = fileAllocations.getString(sendItem.getItemId());
                    MutableStateFlow stateMutable = TransferViewModel.getUiState(manager);
                    boolean isUpdated;
                    // Marks only this file as TRANSFERRING before its source is opened, so a file
                    // that cannot be opened moves from TRANSFERRING to FAILED.
                    do {
                        Object uiStateSnapshot = stateMutable.getValue();
                        TransferState currentState = (TransferState) uiStateSnapshot;
                        ReceiveSession session = currentState.getSession();

                        if (session != null) {
                            Iterable sessionFiles = currentState.getSession().getFiles();
                            ArrayList list = new ArrayList(ListUtils.capacityFor(sessionFiles));
                            for (Object entry : sessionFiles) {
                                FileEntry file = (FileEntry) entry;
                                list.add(Intrinsics.equal(file.id, sendItem.getItemId())
                                        ? FileEntry.copy(file, 0L, FileStatus.TRANSFERRING, null, null, null, null, 991) : file);
                            }
                            session = ReceiveSession.copy(session, null, null, list, null, null, 0L, 1983);
                        }
                        isUpdated = stateMutable.compareAndSet(uiStateSnapshot, TransferState.copy(currentState, null, null, null, false, 0, null, null, false, null, null, null, session, null, null, null, null, null, null, false, null, 2093055));
                    } while (!isUpdated);

                    int fd;
                    // Items with a uri are opened as a detached descriptor. Any exception thrown
                    // while opening is turned into -1, which then takes the failure path below.
                    if (sendItem.uri != null) {
                        Object fdResult;
                        try {
                            fdResult = Integer.valueOf(FileUtils.detachFileDescriptor(TransferViewModel.getContext(manager), sendItem.uri));
                        } catch (Throwable t) {
                            fdResult = new ResultFailure(t);
                        }
                        if (fdResult instanceof ResultFailure) {
                            fdResult = Integer.valueOf(-1);
                        }
                        fd = ((Number) fdResult).intValue();
                        // An unopened uri item is marked FAILED with "Cannot open file". hadErrors
                        // is set, and the loop goes on to the next file without calling the native
                        // upload.
                        if (fd < 0) {
                            MutableStateFlow failState = TransferViewModel.getUiState(manager);
                            boolean failUpdated;
                            do {
                                Object snapshot = failState.getValue();
                                TransferState currentState = (TransferState) snapshot;
                                ReceiveSession session = currentState.getSession();
                                if (session != null) {
                                    Iterable sessionFiles = currentState.getSession().getFiles();
                                    ArrayList list = new ArrayList(ListUtils.capacityFor(sessionFiles));
                                    for (Object entry : sessionFiles) {
                                        FileEntry file = (FileEntry) entry;
                                        if (Intrinsics.equal(file.id, sendItem.getItemId())) {
                                            file = FileEntry.copy(file, 0L, FileStatus.FAILED, "Cannot open file", null, null, null, 927);
                                        }
                                        list.add(file);
                                    }
                                    session = ReceiveSession.copy(session, null, null, list, null, null, 0L, 1983);
                                }
                                failUpdated = failState.compareAndSet(snapshot, TransferState.copy(currentState, null, null, null, false, 0, null, null, false, null, null, null, session, null, null, null, null, null, null, false, null, 2093055));
                            } while (!failUpdated);
                            hadErrors = true;
                            continue;
                        }
                    } else {
                        // Items without a uri send no descriptor, so the native side relies on the
                        // path or text bytes added below.
                        fd = -1;
                    }

                    JSONObject fileRequest = new JSONObject();
                    fileRequest.put("privateKey", identity.privateKeyPem);
                    fileRequest.put("cert", identity.certPem);

                    if (expectedFingerprint != null) {
                        fileRequest.put("expectedFingerprint", expectedFingerprint);
                    }

                    fileRequest.put("protocol", protocol.wireName);
                    fileRequest.put("ip", ip);
                    fileRequest.put("port", port);
                    fileRequest.put("sessionId", sessionId);
                    fileRequest.put("fileId", sendItem.getItemId());
                    fileRequest.put("token", token);

                    // Without an opened descriptor the native side reads the file by path
                    if (fd < 0) {
                        String path = sendItem.filePath;
                        if (path != null) {
                            fileRequest.put("path", path);
                        }
                    }

                    // Text is sent as UTF-8 bytes, each masked to the range 0 to 255. Java bytes
                    // are signed, so "é" encodes to -61 and -87, which are sent as 195 and 169.
                    if (sendItem.textContent != null) {
                        JSONArray textBytesArray = new JSONArray();
                        byte[] payload = sendItem.textContent.getBytes(Charsets.UTF_8);

                        for (byte value : payload) {
                            textBytesArray.put(value & 0xff);
                        }
                        fileRequest.put("textBytes", textBytesArray);
                    }

                    // contentLength is the item's recorded size, not the length of any text bytes
                    // just encoded.
                    fileRequest.put("contentLength", sendItem.size);
                    // Uploads run one after another. This call blocks until the file is sent,
                    // fails or is cancelled, and reports progress through the shared callback.
                    String uploadResult = NativeBridge.INSTANCE.nativeSendUploadFile(fileRequest.toString(), fd, this.cancelToken, progress);

                    Object uploadObj;
                    // A reply that cannot be parsed becomes null. It then counts as a failure with
                    // the generic "Upload failed" message.
                    try {
                        uploadObj = new JSONObject(uploadResult);
                    } catch (Throwable t) {
                        uploadObj = new ResultFailure(t);
                    }
                    if (uploadObj instanceof ResultFailure) {
                        uploadObj = null;
                    }
                    JSONObject uploadJson = (JSONObject) uploadObj;

                    // Success requires "ok" to be true. The file is then marked FINISHED, with its
                    // byte count set to its total size.
                    if (uploadJson != null && uploadJson.optBoolean("ok", false)) {
                        MutableStateFlow outerState = TransferViewModel.getUiState(manager);
                        boolean doneUpdated;
                        do {
                            Object snapshot = outerState.getValue();
                            TransferState currentState = (TransferState) snapshot;
                            ReceiveSession session = currentState.getSession();
                            if (session != null) {
                                Iterable sessionFiles = currentState.getSession().getFiles();
                                ArrayList list = new ArrayList(ListUtils.capacityFor(sessionFiles));
                                for (Object entry : sessionFiles) {
                                    FileEntry file = (FileEntry) entry;
                                    if (Intrinsics.equal(file.id, sendItem.getItemId())) {
                                        file = FileEntry.copy(file, file.totalBytes, FileStatus.FINISHED, null, null, null, null, 975);
                                    }
                                    list.add(file);
                                }
                                session = ReceiveSession.copy(session, null, null, list, null, null, 0L, 1983);
                            }
                            doneUpdated = outerState.compareAndSet(snapshot, TransferState.copy(currentState, null, null, null, false, 0, null, null, false, null, null, null, session, null, null, null, null, null, null, false, null, 2093055));
                        } while (!doneUpdated);
                        continue;
                    }

                    // Cancellation counts only when the parsed reply says so. A failed parse is a
                    // plain error, not a cancellation.
                    boolean cancelled = uploadJson != null && uploadJson.optBoolean("cancelled", false);
                    String errorText;
                    // The generic message is used when no parseable upload result came back, or it names no error.
                    if (uploadJson == null || (errorText = uploadJson.optString("error", null)) == null) {
                        errorText = "Upload failed";
                    }

                    MutableStateFlow outerState = TransferViewModel.getUiState(manager);
                    boolean errorUpdated;
                    do {
                        Object snapshot = outerState.getValue();
                        TransferState currentState = (TransferState) snapshot;
                        ReceiveSession session = currentState.getSession();
                        if (session != null) {
                            // A cancelled upload sets the session outcome to CANCELLED. Any other
                            // failure keeps the current transfer status and marks only this file
                            // as FAILED.
                            SessionOutcome mappedOutcome = cancelled ? SessionOutcome.CANCELLED : currentState.transfer.status;
                            Iterable sessionFiles = currentState.getSession().getFiles();
                            ArrayList list = new ArrayList(ListUtils.capacityFor(sessionFiles));
                            for (Object entry : sessionFiles) {
                                FileEntry file = (FileEntry) entry;
                                list.add(Intrinsics.equal(file.id, sendItem.getItemId())
                                        ? FileEntry.copy(file, 0L, FileStatus.FAILED, errorText, null, null, null, 927) : file);
                            }
                            session = ReceiveSession.copy(session, null, mappedOutcome, list, null, null, 0L, 1951);
                        }
                        errorUpdated = outerState.compareAndSet(snapshot, TransferState.copy(currentState, null, null, null, false, 0, null, null, false, null, null, null, session, null, null, null, null, null, null, false, null, 2093055));
                    } while (!errorUpdated);

                    hadErrors = true;
                    // A plain failure moves on to the next file. A cancellation notifies the
                    // receiver of the session and stops the loop, so files after it keep their
                    // earlier status.
                    if (!cancelled) {
                        continue;
                    }
                    // The upload was cancelled: tell the receiver and stop sending
                    TransferViewModel.sendCancel(manager, peer, expectedFingerprint, sessionId);
                    break;
                }

                // Picks the final outcome: CANCELLED if the transfer status is already CANCELLED,
                // then FINISHED_WITH_ERRORS if any file failed, and FINISHED otherwise.
                MutableStateFlow finalUiState = TransferViewModel.getUiState(manager);
                boolean finalUpdated;
                do {
                    Object snapshot = finalUiState.getValue();
                    TransferState currentState = (TransferState) snapshot;
                    ReceiveSession session = currentState.getSession();

                    if (session != null) {
                        SessionOutcome outcome;
                        if (currentState.transfer.status == SessionOutcome.CANCELLED) {
                            outcome = SessionOutcome.CANCELLED;
                        } else if (hadErrors) {
                            outcome = SessionOutcome.FINISHED_WITH_ERRORS;
                        } else {
                            outcome = SessionOutcome.FINISHED;
                        }
                        long now = System.currentTimeMillis();
                        ReceiveSession finished = ReceiveSession.copy(session, null, outcome, null, Long.valueOf(now), null, 0L, 735);

                        List stateFiles;
                        // The selection is cleared only in SINGLE send mode with no errors. After
                        // any failure the selection is kept so it can be sent again.
                        if (!hadErrors && sendMode == SendMode.SINGLE) {
                            stateFiles = EmptyList.INSTANCE;
                        } else {
                            stateFiles = currentState.selectedItems;
                        }

                        currentState = TransferState.copy(currentState, null, null, null, false, 0, null, null, false, null, null, stateFiles, finished, null, null, null, null, null, null, false, null, 2091007);
                    }
                    // With no session, currentState is left unchanged, so this write stores the
                    // snapshot it just read.
                    finalUpdated = finalUiState.compareAndSet(snapshot, currentState);
                } while (!finalUpdated);

                return Unit.INSTANCE;
            }

            // No session to upload into: every file counts as delivered
            MutableStateFlow uiState = TransferViewModel.getUiState(manager);
            boolean updated;
            do {
                Object state = uiState.getValue();
                TransferState currentState = (TransferState) state;
                ReceiveSession session = currentState.getSession();
                if (session != null) {
                    long now = System.currentTimeMillis();
                    Iterable sessionFiles = currentState.getSession().getFiles();
                    ArrayList list = new ArrayList(ListUtils.capacityFor(sessionFiles));
                    for (Object entry : sessionFiles) {
                        FileEntry file = (FileEntry) entry;
                        // Every session file is marked FINISHED at its total size, because no
                        // per-file upload takes place on this path.
                        list.add(FileEntry.copy(file, file.totalBytes, FileStatus.FINISHED, null, null, null, null, 975));
                    }
                    session = ReceiveSession.copy(session, null, SessionOutcome.FINISHED, list, Long.valueOf(now), null, 0L, 1695);
                }
                updated = uiState.compareAndSet(state, TransferState.copy(currentState, null, null, null, false, 0, null, null, false, null, null, null, session, null, null, null, null, null, null, false, null, 2093055));
            } while (!updated);

            // In SINGLE mode, the selection is cleared in a separate atomic update after the
            // session is finished.
            if (sendMode == SendMode.SINGLE) {
                MutableStateFlow filesState = TransferViewModel.getUiState(manager);
                boolean filesCleared;
                do {
                    Object state = filesState.getValue();
                    filesCleared = filesState.compareAndSet(state, TransferState.copy((TransferState) state, null, null, null, false, 0, null, null, false, null, null, EmptyList.INSTANCE, null, null, null, null, null, null, null, false, null, 2095103));
                } while (!filesCleared);
            }

            NotificationHelper.dismiss(TransferViewModel.getContext(manager));
            return Unit.INSTANCE;

        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            MutableStateFlow outerState = TransferViewModel.getUiState(manager);
            boolean updated;
            do {
                Object snapshot = outerState.getValue();
                TransferState currentState = (TransferState) snapshot;
                ReceiveSession session = currentState.getSession();
                if (session != null) {
                    long now = System.currentTimeMillis();
                    String errorText = e.getMessage();
                    if (errorText == null) {
                        errorText = "Transfer failed";
                    }

                    currentState = TransferState.copy(currentState, null, null, null, false, 0, null, null, false, null, null, null, ReceiveSession.copy(session, null, SessionOutcome.FINISHED_WITH_ERRORS, null, Long.valueOf(now), errorText, 0L, 223), null, null, null, null, null, null, false, null, 2093055);
                }
                updated = outerState.compareAndSet(snapshot, currentState);
            } while (!updated);

            return Unit.INSTANCE;
        } finally {
            // Runs on every exit, including the PIN prompt return and rethrown cancellation, so
            // the notification is always dismissed.
            NotificationHelper.dismiss(TransferViewModel.getContext(manager));
            // The token is freed only if the view model still holds this task's token. Swapping it
            // to -1 means a newer task's token is never freed here, and this one is freed only
            // once.
            if (TransferViewModel.getCancelToken(manager).compareAndSet(cancelToken, -1L)) {
                NativeBridge.INSTANCE.nativeFreeCancelToken(cancelToken);
            }
        }
    }
}

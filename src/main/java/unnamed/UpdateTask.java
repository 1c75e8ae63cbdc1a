/*
 * Coroutine body with three behaviours selected by label. Label 0 downloads an update package into
 * an updates directory, publishes progress to UpdateDownloader.progress, and returns a BoxedResult
 * holding either the saved File or a failure. Label 1 swaps the job stored in a JobSlot for a
 * newly launched one. Label 2 probes a typed address for a device through the native bridge and
 * reports the outcome as a status message on the view model. invoke and create rebuild a copy with
 * the same label and arguments before invokeSuspend runs it.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.dravenex.hsend.core.NativeBridge;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class UpdateTask extends SuspendLambda implements Function2 {
    public final int label;
    /**
     * Not final because label 1 stores the coroutine scope here in create. For labels 0 and 2 it
     * holds the Context or the TransferViewModel.
     */
    public Object subject;
    public final Object argument;

    public UpdateTask(Object subject, Object argument, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.subject = subject;
        this.argument = argument;
    }

    /**
     * Label 1 constructor; subject stays null until create assigns the scope.
     */
    public UpdateTask(JobSlot jobSlot, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.argument = jobSlot;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        // Labels 0 and 1 return whatever invokeSuspend produces, while label 2 runs it and returns
        // Unit.
        switch (label) {
            case 0:
                return ((UpdateTask) create(continuation, scope)).invokeSuspend(unit);
            case 1:
                return ((UpdateTask) create(continuation, scope)).invokeSuspend(unit);
            default:
                ((UpdateTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // Labels 0 and 2 drop the passed scope because their bodies never read it; label 1 keeps
        // it for launching.
        switch (this.label) {
            case 0:
                return new UpdateTask((Context) this.subject, (UpdateInfo) this.argument, continuation, 0);
            case 1: {
                UpdateTask task = new UpdateTask((JobSlot) this.argument, continuation);
                task.subject = value;
                return task;
            }
            default:
                return new UpdateTask((TransferViewModel) this.subject, (String) this.argument, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) this.subject;
                    // Downloads go to the app's external Downloads folder, or to internal files
                    // storage when the external folder is null, inside an updates subfolder that
                    // is created if missing.
                    File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File updatesDir = new File(externalFilesDir == null ? context.getFilesDir() : externalFilesDir, "updates");
                    if (!updatesDir.exists()) {
                        updatesDir.mkdirs();
                    }
                    // Drop packages left over from earlier downloads
                    File[] files = updatesDir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (file.isFile()) {
                                String name = file.getName();
                                // The match ignores case, so both .apk and .APK files are removed;
                                // subdirectories are left alone.
                                if (StringsKt.endsWith(name, ".apk", true)) {
                                    file.delete();
                                }
                            }
                        }
                    }
                    UpdateInfo info = (UpdateInfo) this.argument;
                    File target = new File(updatesDir, info.fileName);
                    // The canonical target path must start with the updates path plus a separator.
                    // A file name such as ../x.apk that resolves outside the folder therefore
                    // yields a failure result before anything is written. An IOException from
                    // canonicalization is not boxed; it reaches the outer handler and is rethrown.
                    if (!isInsideDirectory(updatesDir, target)) {
                        return new BoxedResult(new ResultFailure(new Exception("Invalid file name: " + info.fileName)));
                    }
                    if (target.exists()) {
                        target.delete();
                    }
                    HttpURLConnection connection = null;
                    Object outcome = target;
                    try {
                        connection = NetUtils.connect(15000, 30000, info.downloadUrl, "HSend-Downloader");
                        // Any status other than 200 becomes an exception, so the handler below
                        // deletes the file and boxes the failure.
                        if (connection.getResponseCode() != 200) {
                            throw new Exception("HTTP " + connection.getResponseCode());
                        }
                        int contentLength = connection.getContentLength();
                        BufferedInputStream input = new BufferedInputStream(connection.getInputStream());
                        BoxedResult cancelResult = null;
                        try {
                            FileOutputStream output = new FileOutputStream(target);
                            try {
                                byte[] buffer = new byte[8192];
                                long downloaded = 0L;
                                long lastReport = 0L;
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read == -1) {
                                        output.flush();
                                        break;
                                    }
                                    // Cancellation is checked after each successful read and
                                    // before the write, so the chunk just read is dropped. The
                                    // loop then exits, and both streams are closed normally before
                                    // cancelResult is returned.
                                    if (UpdateDownloader.cancelled) {
                                        target.delete();
                                        cancelResult = new BoxedResult(new ResultFailure(new Exception("Cancelled")));
                                        break;
                                    }
                                    downloaded += (long) read;
                                    output.write(buffer, 0, read);
                                    long now = System.currentTimeMillis();
                                    // Report progress at most every 100 ms, and always for the last chunk
                                    if (now - lastReport <= 100L && (contentLength <= 0 || downloaded != contentLength)) {
                                        continue;
                                    }
                                    int percent;
                                    if (contentLength > 0) {
                                        // Percent is clamped to 0..100; for example, 1,048,576 of
                                        // 2,097,152 bytes gives 50 and the text 1.0 MB / 2.0 MB
                                        // (50%). An unknown length (0 or negative) reports 0
                                        // percent, passes true as the third DownloadProgress
                                        // argument, and shows only the downloaded size.
                                        percent = MathUtils.coerceIn((int) (downloaded * 100L / contentLength), 0, 100);
                                    } else {
                                        percent = 0;
                                    }
                                    // Sizes are divided by 1,048,576 bytes per MB.
                                    double downloadedMb = downloaded / 1.048576E06;
                                    double totalMb = contentLength > 0 ? contentLength / 1.048576E06 : 0.0;
                                    String text;
                                    if (contentLength > 0) {
                                        text = String.format(Locale.US, "%.1f MB / %.1f MB (%d%%)", downloadedMb, totalMb, percent);
                                    } else {
                                        text = String.format(Locale.US, "%.1f MB", downloadedMb);
                                    }
                                    MutableStateFlow progress = UpdateDownloader.progress;
                                    DownloadProgress update = new DownloadProgress(info, percent, contentLength <= 0, text);
                                    progress.setValue(update);
                                    lastReport = now;
                                }
                            } catch (Throwable e) {
                                Closeables.closeFinally(output, e);
                                throw e;
                            }
                            output.close();
                        } catch (Throwable e) {
                            Closeables.closeFinally(input, e);
                            throw e;
                        }
                        input.close();
                        // A cancelled download returns here with the file already deleted; the
                        // finally block still disconnects.
                        if (cancelResult != null) {
                            return cancelResult;
                        }
                    } catch (Exception e) {
                        // Every failure removes the partial file, so a truncated package is never
                        // left behind. The error is returned as a ResultFailure, not thrown.
                        if (target.exists()) {
                            target.delete();
                        }
                        outcome = new ResultFailure(e);
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    return new BoxedResult(outcome);
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.subject;
                    JobSlot slot = (JobSlot) this.argument;
                    // The current job is taken out of the slot and handed to the new block, which
                    // leaves the slot empty while the new job is launched.
                    Job previous = (Job) slot.job.getAndSet(null);
                    AtomicReference jobRef = slot.job;
                    LaunchedJob launched = CoroutineLaunchers.launch(scope, null, new ActionBlock(previous, slot, null, 12), 3);
                    boolean assigned = false;
                    // Store the new job unless another one was stored meanwhile
                    while (true) {
                        // Returns true when the slot was still empty and now holds the new job,
                        // and false when another job took the slot first. A failed compareAndSet
                        // followed by an empty read means the slot was emptied again, so the loop
                        // retries.
                        if (jobRef.compareAndSet(null, launched)) {
                            assigned = true;
                        } else if (jobRef.get() == null) {
                            continue;
                        }
                        return assigned;
                    }
                }
                default: {
                    String address = (String) this.argument;
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(result);
                    TransferViewModel controller = (TransferViewModel) this.subject;
                    MutableStateFlow state = controller.uiState;
                    long handle = controller.discoveryHandle;
                    // Without a discovery handle above 0 the probe is skipped and the state is not
                    // touched.
                    if (handle > 0L) {
                        // The compareAndSet loop re-reads the state and retries until no other
                        // writer changed it between the read and the write, so concurrent updates
                        // to other fields are not lost.
                        Object value;
                        // Mark the probe as running
                        while (!state.compareAndSet(value = state.getValue(),
                                TransferState.copy((TransferState) value, null, null, null, false, 0, null, null, true, null, null, null,
                                null, null, null, null, null, null, null, false, null, 2097023))) {
                        }
                        try {
                            Settings settings = ((TransferState) state.getValue()).settings;
                            // parseHostPort receives settings.port along with the address. A null
                            // host ends the probe with an Invalid address message.
                            HostPort parsed = TransferViewModel.parseHostPort(controller, address, settings.port);
                            String host = (String) parsed.first;
                            int port = ((Number) parsed.second).intValue();
                            if (host == null) {
                                controller.setStatusMessage("Invalid address: " + address);
                            } else {
                                // The first probe uses the scheme from settings and the fallback
                                // uses the other one; with useHttps false, for example, the order
                                // is HTTP then HTTPS.
                                boolean useHttps = settings.useHttps;
                                String fallbackScheme = "HTTP";
                                String scheme = useHttps ? "HTTPS" : "HTTP";
                                if (!useHttps) {
                                    fallbackScheme = "HTTPS";
                                }
                                NativeBridge bridge = NativeBridge.INSTANCE;
                                JSONObject response = new JSONObject(bridge.nativeDiscoveryProbe(handle, host, port, scheme));
                                // Retry with the other scheme
                                if (response.has("error")) {
                                    response = new JSONObject(bridge.nativeDiscoveryProbe(handle, host, port, fallbackScheme));
                                }
                                // A device entry refreshes the discovered list and names the
                                // device by its alias, or by the host when the alias is absent.
                                // Otherwise the error text, or a not-found message, is shown.
                                if (response.has("device")) {
                                    controller.refreshDiscoveredDevices();
                                    controller.setStatusMessage("Found " + response.getJSONObject("device").optString("alias", host) + " (" + host
                                            + ":" + port + ")");
                                } else {
                                    String message = response.optString("error",
                                            "Device not found at " + host + ":" + port);
                                    controller.setStatusMessage(message);
                                }
                            }
                        } finally {
                            // The finally block clears the running flag even when parsing or the
                            // native call throws, using the same retry loop that set it.
                            Object current;
                            while (!state.compareAndSet(current = state.getValue(),
                                    TransferState.copy((TransferState) current, null, null, null, false, 0, null, null, false, null,
                                    null, null, null, null, null, null, null, null, null, false, null, 2097023))) {
                            }
                        }
                        return unit;
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Both paths are canonicalized so that .. segments and symbolic links are resolved before
     * comparing. The trailing separator stops a sibling folder such as updates2 from matching
     * updates.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Because generics are erased, the cast to T is unchecked, and the original throwable, checked
     * or not, is thrown unchanged. The RuntimeException return type only lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs one of two coroutine bodies chosen by mode. invoke builds a fresh instance through create
 * and runs its invokeSuspend once. The non-zero body fetches the README over HTTP, feeds it line
 * by line to a collector that fills two boxes, and reports the outcome as an UpdateResult.
 * Exceptions during the check become results carrying a message, and any connection that was
 * opened is disconnected on every exit path.
 */
package unnamed;

import android.view.Choreographer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Coroutine body with two behaviours chosen by mode: 0 returns the Choreographer of the
 * calling thread, any other value checks the downloads README for a newer release.
 */
public final class UpdateChecker extends SuspendLambda implements Function2 {
    public final int mode;

    public UpdateChecker(int arity, Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (this.mode) {
            case 0:
                // Both branches build a fresh instance through create, which keeps mode, and
                // run it once.
                return ((UpdateChecker) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                return ((UpdateChecker) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    /**
     * Any non-zero mode becomes 1: an instance with mode 7 creates one with mode 1, which behaves
     * the same because invokeSuspend only tells 0 apart from the rest. The scope argument is
     * ignored.
     */
    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        switch (this.mode) {
            case 0:
                return new UpdateChecker(2, continuation, 0);
            default:
                return new UpdateChecker(2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                // Rethrows if the incoming result is a failure, before doing any work.
                ResultKt.throwOnFailure(result);
                return Choreographer.getInstance();
            default: {
                ResultKt.throwOnFailure(result);
                HttpURLConnection connection = null;
                try {
                    try {
                        connection = NetUtils.connect(10000, 10000, "https://downloads.example/downloads/README.md", "HSend-Updater");
                        int response = connection.getResponseCode();
                        // Only a code of exactly 200 goes on. Any other code, even another success
                        // code, returns a failed result, for example the text HTTP 404 for a 404
                        // response.
                        if (response != 200) {
                            return new UpdateResult(null, Boolean.FALSE, "HTTP " + response);
                        }
                        // Release file names such as HSend-v1.2.3.apk or HSend-1.2.3-suffix.apk
                        Pattern releasePattern = Pattern.compile("[Hh][Ss]end-v?([0-9]+(?:\\.[0-9]+)+)(?:-[A-Za-z0-9_]+)?\\.apk");
                        // The collector fills these: versionBox ends with the version string,
                        // fileNameBox with the file name appended to the download path.
                        ValueBox versionBox = new ValueBox();
                        ValueBox fileNameBox = new ValueBox();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        try {
                            // Every line goes to the collector and nothing ends the loop early, so
                            // the whole README is read.
                            LineCollector collector = new LineCollector(releasePattern, versionBox, fileNameBox, 0);
                            try {
                                LineReader lineReader = new LineReader(0, reader);
                                Iterator it = new LineSequence(lineReader).iterator();
                                while (it.hasNext()) {
                                    collector.accept(it.next());
                                }
                            } catch (Throwable t) {
                                // Closes the reader, keeping a failure while closing as suppressed
                                Closeables.closeFinally(reader, t);
                                throw t;
                            }
                            reader.close();
                        } catch (Throwable t) {
                            Closeables.closeFinally(reader, t);
                            throw t;
                        }
                        reader.close();
                        // A release is reported only when both boxes are set; with just one of
                        // them set, the result is the no-release message.
                        Object version = versionBox.value;
                        if (version != null && fileNameBox.value != null) {
                            // newer is true only when compareVersions returns a positive value
                            // against the built-in current version. The release is returned either
                            // way, so callers must check the flag.
                            boolean newer = NetUtils.compareVersions((String) version, "1.1.5") > 0;
                            UpdateInfo release = new UpdateInfo((String) versionBox.value,
                                    "https://downloads.example/downloads/" + fileNameBox.value,
                                    (String) fileNameBox.value);
                            return new UpdateResult(release, newer, null);
                        }
                        return new UpdateResult(null, Boolean.FALSE, "No release found in README");
                    } catch (Exception e) {
                        String message = e.getMessage();
                        return new UpdateResult(null, Boolean.FALSE, message == null ? "Error" : message);
                    }
                } finally {
                    // Runs on every exit, including early returns and errors that escape.
                    // connection stays null if connect itself threw.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }
    }
}

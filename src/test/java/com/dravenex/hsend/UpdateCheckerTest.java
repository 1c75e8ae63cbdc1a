/*
 * Exercises UpdateChecker in two ways. Through the app's start, the last-check time in
 * hsend_update_prefs is set seven days back. Directly, its body runs once per call against a
 * served downloads folder whose README is rewritten between calls: missing, naming this build's
 * release, naming higher numbers, and naming nothing the parser accepts.
 */
package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Unit;
import unnamed.UpdateChecker;
import unnamed.UpdateResult;
import updatestub.UpdateServerStandIn;

/** The update check: weekly at the start, and the newest release named in the downloads README against this build (1.1.5). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest extends AppRig {

    /** A week after the last check the start checks again, stores the time and offers the newer release. */
    @Test
    public void theStartChecksWeeklyAndOffersANewerRelease() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("hsend_update_prefs", 0);
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, one week, so the stored time sits right at the
        // weekly limit.
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000;
        prefs.edit().putLong("key_last_check_time", weekAgo).commit();
        UpdateServerStandIn server = updateServer(new File("stubs/update/downloads"));
        try {
            start(new Intent(Intent.ACTION_MAIN));
            String dialog = waitFor("\"New Update Available\"");
            assertTrue(dialog, dialog.contains("Version 1.2.0 is available"));
            assertTrue(prefs.getLong("key_last_check_time", 0L) > weekAgo);
        } finally {
            server.stop();
        }
    }

    private static UpdateResult check() {
        // Invoking invokeSuspend with Unit runs the check's body on the test thread and returns
        // its result directly, which is then cast to UpdateResult.
        return (UpdateResult) new UpdateChecker(2, null, 1).invokeSuspend(Unit.INSTANCE);
    }

    @Test
    public void theReadmeNamesTheNewestReleaseByNumber() throws Exception {
        File folder = Files.createTempDirectory("downloads").toFile();
        File readme = new File(folder, "README.md");
        UpdateServerStandIn server = updateServer(folder);
        try {
            // With no README written yet the server answers 404, and that status comes back as the
            // error text.
            assertEquals("HTTP 404", check().error);

            Files.writeString(readme.toPath(), "- [HSend-v1.1.5.apk](HSend-v1.1.5.apk)\n");
            UpdateResult same = check();
            assertEquals("1.1.5", same.release.version);
            assertEquals(Boolean.FALSE, same.newer);

            Files.writeString(readme.toPath(), "HSend-v1.9.2.apk, hsend-1.10.0-beta.apk\nold: HSend-v1.2.apk\n");
            UpdateResult newer = check();
            // 1.10.0 beats 1.9.2, so version parts compare as numbers, not text; a lowercase name
            // without v is matched, and the -beta suffix stays only in the URL.
            assertEquals("1.10.0", newer.release.version);
            assertEquals("https://downloads.example/downloads/hsend-1.10.0-beta.apk", newer.release.downloadUrl);
            assertEquals(Boolean.TRUE, newer.newer);

            Files.writeString(readme.toPath(), "HSend-latest.apk HSend-v2.apk HSend-v2.0.zip\n");
            UpdateResult none = check();
            assertNull(none.release);
            // latest, the single-part v2 and the .zip are all rejected: a release needs a dotted
            // number in an .apk name.
            assertEquals("No release found in README", none.error);
        } finally {
            server.stop();
        }
    }
}

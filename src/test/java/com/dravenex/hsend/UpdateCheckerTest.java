package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Unit;
import unnamed.UpdateChecker;
import unnamed.UpdateResult;
import updatestub.UpdateServerStandIn;

/** UpdateChecker: the newest release named in the downloads README, compared with this build (1.1.5). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    private static UpdateResult check() {
        return (UpdateResult) new UpdateChecker(2, null, 1).invokeSuspend(Unit.INSTANCE);
    }

    @Test
    public void theReadmeNamesTheNewestReleaseByNumber() throws Exception {
        File folder = Files.createTempDirectory("downloads").toFile();
        File readme = new File(folder, "README.md");
        UpdateServerStandIn server = UpdateServerStandIn.start(folder);
        try {
            assertEquals("HTTP 404", check().error);

            Files.writeString(readme.toPath(), "- [HSend-v1.1.5.apk](HSend-v1.1.5.apk)\n");
            UpdateResult same = check();
            assertEquals("1.1.5", same.release.version);
            assertEquals(Boolean.FALSE, same.newer);

            Files.writeString(readme.toPath(), "HSend-v1.9.2.apk, hsend-1.10.0-beta.apk\nold: HSend-v1.2.apk\n");
            UpdateResult newer = check();
            assertEquals("1.10.0", newer.release.version);
            assertEquals("https://downloads.example/downloads/hsend-1.10.0-beta.apk", newer.release.downloadUrl);
            assertEquals(Boolean.TRUE, newer.newer);

            Files.writeString(readme.toPath(), "HSend-latest.apk HSend-v2.apk HSend-v2.0.zip\n");
            UpdateResult none = check();
            assertNull(none.release);
            assertEquals("No release found in README", none.error);
        } finally {
            server.stop();
        }
    }
}

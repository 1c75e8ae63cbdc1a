/*
 * Checks FileUtils' name and type helpers with plain assertions. It then fills Robolectric's
 * package manager with seven viewer entries and checks which ones queryViewers keeps.
 */
package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FileUtils;
import unnamed.ResolvedTarget;

/** FileUtils: types and names of files, and the viewers offered for one. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void typesAndExtensionsComeFromTheNameAndTheMimeType() {
        // The extension is matched regardless of case, and a name with no extension gives the
        // generic binary type.
        assertEquals("application/pdf", FileUtils.getMimeType("Report.PDF"));
        assertEquals("application/octet-stream", FileUtils.getMimeType("README"));
        // An extension is added only when the name has none: parameters and case of the type do not matter.
        assertEquals("photo.jpg", FileUtils.appendExtensionForMime("photo", "Image/JPEG; q=0.9"));
        assertEquals("clip.mov", FileUtils.appendExtensionForMime("clip.mov", "video/mp4"));
        // In this case a trailing .2 does not count as an extension, so .txt is appended. The
        // generic binary type adds nothing.
        assertEquals("v1.2.txt", FileUtils.appendExtensionForMime("v1.2", "text/plain"));
        assertEquals("data", FileUtils.appendExtensionForMime("data", "application/octet-stream"));
        // Either the type or the extension makes the category.
        assertEquals("image", FileUtils.getFileCategory("scan.bin", "image/png"));
        assertEquals("video", FileUtils.getFileCategory("CLIP.MKV", "application/octet-stream"));
        assertEquals("apk", FileUtils.getFileCategory("app", "application/vnd.android.package-archive"));
        // An empty type leaves the extension alone to decide. A zip fits no category and becomes
        // other.
        assertEquals("pdf", FileUtils.getFileCategory("a.pdf", ""));
        assertEquals("text", FileUtils.getFileCategory("notes.md", ""));
        assertEquals("other", FileUtils.getFileCategory("a.zip", "application/zip"));
    }

    @Test
    public void viewersLeaveOutThisAppChoosersHiddenAndRepeatedActivities() {
        Context context = RuntimeEnvironment.getApplication();
        String saved = "content://com.android.providers.downloads.documents/document/42";
        // The saved item is a content URI with a null type, so the type asserted below comes from
        // the name doc.pdf.
        Intent view = FileUtils.createViewIntent(context, saved, null, "doc.pdf");
        assertEquals("application/pdf", view.getType());
        for (String[] app : new String[][]{{"com.reader", "View", "Reader"}, {"com.reader", "View", "Reader"}, {"com.blank", "Open", " "},
                {context.getPackageName(), "Self", "HSend"}, {"com.miui.resolver", "Pick", "Resolver"},
                {"com.other", "com.other.ResolverActivity", "Other"}, {"com.hidden", "Open", "Hidden"}}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app[0];
            info.activityInfo.name = app[1];
            info.activityInfo.exported = !app[0].equals("com.hidden");
            info.nonLocalizedLabel = app[2];
            // Each entry is registered for the intent that createViewIntent built, so queryViewers
            // sees them only if it asks with a matching intent.
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(view, info);
        }
        List<String> offered = new ArrayList<>();
        for (Object target : FileUtils.queryViewers(context, saved, null, "doc.pdf")) {
            offered.add(((ResolvedTarget) target).label + "=" + ((ResolvedTarget) target).packageName);
        }
        // Of the seven entries, two remain: the repeated Reader appears once, and the blank label
        // is replaced by its package name. This app, both resolvers and the unexported one are
        // dropped, and the expected order differs from the registration order.
        assertEquals(Arrays.asList("com.blank=com.blank", "Reader=com.reader"), offered);
    }

}

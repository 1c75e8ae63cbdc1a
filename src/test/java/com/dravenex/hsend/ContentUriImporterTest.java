package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SelectedSendItem;

/** ContentUriImporter: what a picked URI becomes when its provider tells little or the file is gone. */
@RunWith(RobolectricTestRunner.class)
public class ContentUriImporterTest extends AppRig {

    @Test
    public void urisGetANameATypeAndASizeWhateverTheyLack() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // A provider that gives no name, type or size: the name comes from the URI, the leading bytes say PNG.
        Uri scan = Uri.parse("content://com.example.docs/document/scan");
        shadowOf(controller.get().getContentResolver()).registerInputStream(scan,
                new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13}));
        Uri bare = Uri.parse("content://com.example.docs/document/Quarterly");
        Uri missing = Uri.fromFile(new File("target/no-such-file.txt"));
        vm.sendFiles(Arrays.asList(missing, scan, bare), true);
        await(() -> state().selectedItems.size() == 2);
        List<String> items = new ArrayList<>();
        for (SelectedSendItem item : state().selectedItems) {
            items.add(item.fileName + " " + item.fileType + " " + item.mimeType + " " + item.size);
        }
        assertEquals(Arrays.asList("scan.png image image/png 0", "Quarterly other application/octet-stream 0"), items);
    }
}

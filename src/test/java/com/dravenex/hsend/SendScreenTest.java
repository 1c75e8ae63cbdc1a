package com.dravenex.hsend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ComposeHostView;
import unnamed.Device;
import unnamed.HistoryEntry;
import unnamed.PeerEndpoint;

/** The Send screen, from the activity's start like a user: choose, find a device, send, follow the transfer. */
@RunWith(RobolectricTestRunner.class)
public class SendScreenTest extends AppRig {
    private ComposeHostView host;

    @Before
    public void open() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        host = HSendStart.host(controller.get());
        assertTrue(host.click("Send"));
        HSendStart.settle(100L);
    }

    @Test
    public void twoPickedFilesAreListedAndOneIsRemoved() throws Exception {
        Uri notes = content("notes.txt", "some notes");
        Uri photo = content("photo.bin", "0123456789");
        ClipData picked = ClipData.newRawUri("", notes);
        picked.addItem(new ClipData.Item(photo));
        Intent result = new Intent();
        result.setClipData(picked);
        pick("Files", result);
        await(() -> screen().contains("\"Ready to send \u00b7 2 items\""));
        assertTrue(screen(), screen().contains("\"notes.txt\"") && screen().contains("\"photo.bin\""));

        assertTrue(host.click("Manage"));
        assertTrue(host.click("\u2715"));
        assertTrue(host.click("Close"));
        await(() -> screen().contains("\"Ready to send \u00b7 1 item\""));
        assertFalse(screen(), screen().contains("\"notes.txt\""));
    }

    @Test
    public void aTextIsAdded() {
        addText("hello there");
        await(() -> screen().contains("\"Ready to send \u00b7 1 item\""));
        assertTrue(screen(), screen().contains("\"hello there\""));
    }

    @Test
    public void anAddressWithItsPortShowsTheDevice() {
        Device device = connect("127.0.0.1:" + state().port);
        assertTrue(screen(), screen().contains("\"" + device.alias + "\"") && !screen().contains("No nearby devices found yet"));
        assertEquals("Found " + device.alias + " (127.0.0.1:" + state().port + ")", state().statusMessage);
    }

    /** A picked file goes to this device's own server: the sheet follows it to the end, Done closes it, the file is saved. */
    @Test
    public void sendingToTheDeviceFinishesTheTransfer() throws Exception {
        pick("Files", new Intent().setData(content("report.bin", "quarterly numbers")));
        await(() -> state().selectedItems.size() == 1);
        assertTrue(host.click(connect("127.0.0.1:" + state().port).alias));
        await(() -> screen().contains("\"Transfer complete"));
        assertTrue(screen(), screen().contains("\"report.bin\"") && screen().contains("Progress \"100%\""));
        await(() -> state().selectedItems.isEmpty());

        assertTrue(host.click("Done"));
        HSendStart.settle(100L);
        assertNull(state().transfer);
        await(() -> !state().history.isEmpty() && ((HistoryEntry) state().history.get(0)).savedPath != null);
        assertArrayEquals("quarterly numbers".getBytes(), Files.readAllBytes(new File(((HistoryEntry) state().history.get(0)).savedPath).toPath()));
    }

    /** Blank input cannot be confirmed; an address that does not parse is refused with a message. */
    @Test
    public void aBlankOrUnreadableInputAddsNothing() {
        assertTrue(host.click("Address"));
        assertTrue(host.type("IP, IP:port", "   "));
        assertFalse(host.click("Connect"));
        assertTrue(host.click("Cancel"));
        assertTrue(host.click("Text"));
        assertTrue(host.type("Type or paste text", " \n "));
        assertFalse(host.click("Add"));
        assertTrue(host.click("Cancel"));
        HSendStart.settle(300L);
        assertTrue(state().selectedItems.isEmpty());
        assertNull(state().statusMessage);
        connect("#x");
        assertEquals("Invalid address: #x", state().statusMessage);
        assertTrue(screen(), state().devices.isEmpty() && screen().contains("\"No nearby devices found yet\""));
    }

    @Test
    public void keepSelectionKeepsWhatWasSent() {
        addText("again and again");
        assertTrue(host.click("Clear after send"));
        HSendStart.settle(100L);
        assertTrue(screen(), screen().contains("\"Keep selection\""));
        assertTrue(host.click(connect("127.0.0.1:" + state().port).alias));
        // received, and the sender done (its cancel token is given back last)
        await(() -> !state().history.isEmpty() && vm.cancelToken.get() < 0L);
        assertEquals(1, state().selectedItems.size());
    }

    private String screen() {
        return host.screenText();
    }

    /** A new file offered as a picker offers it: a content Uri of the Documents provider. */
    private static Uri content(String name, String text) throws Exception {
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        Files.writeString(file.toPath(), text);
        Robolectric.setupContentProvider(Documents.class, "picked.documents");
        return new Uri.Builder().scheme("content").authority("picked.documents").path(file.getPath()).build();
    }

    /** The provider behind a picker's Uris: the file at the Uri's path, its name and size. */
    public static final class Documents extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {new File(uri.getPath()).getName(), new File(uri.getPath()).length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "application/octet-stream";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Taps the picker button, then answers the picker it started with result. */
    private void pick(String button, Intent result) {
        assertTrue(host.click(button));
        ShadowActivity shadow = shadowOf((Activity) controller.get());
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    private void addText(String text) {
        assertTrue(host.click("Text"));
        assertTrue(host.type("Type or paste text", text));
        assertTrue(host.click("Add"));
    }

    /** Connects by address and returns the device listed with this device's port (others may announce themselves too). */
    private Device connect(String address) {
        String before = state().statusMessage;
        assertTrue(host.click("Address"));
        assertTrue(host.type("IP, IP:port", address));
        assertTrue(host.click("Connect"));
        await(() -> state().statusMessage != null && !state().statusMessage.equals(before));
        for (Object found : state().devices) {
            Device device = (Device) found;
            for (Object channel : device.channels) {
                if (((PeerEndpoint) channel).port == state().port) {
                    return device;
                }
            }
        }
        return null;
    }
}

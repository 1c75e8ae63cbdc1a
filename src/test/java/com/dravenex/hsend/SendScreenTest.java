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
import android.content.SharedPreferences;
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

import unnamed.SessionOutcome;

/** The Send screen, from the activity's start like a user: choose, find a device, send, follow the transfer. */
@RunWith(RobolectricTestRunner.class)
public class SendScreenTest extends AppRig {

    @Before
    public void open() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        tap("Send");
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
        String screen = waitFor("\"Ready to send \u00b7 2 items\"");
        assertTrue(screen, screen.contains("\"notes.txt\"") && screen.contains("\"photo.bin\""));

        tap("Manage");
        tap("\u2715");
        tap("Close");
        waitFor("\"Ready to send \u00b7 1 item\"");
        assertFalse(screen(), screen().contains("\"notes.txt\""));
    }

    /** An added text is listed; with "Keep selection" it stays selected after it was sent. */
    @Test
    public void aTextIsAddedAndKeptAfterSendingWhenAsked() {
        addText("again and again");
        String screen = waitFor("\"Ready to send \u00b7 1 item\"");
        assertTrue(screen, screen.contains("\"again and again\""));
        tap("Clear after send");
        waitFor("\"Keep selection\"");
        tap(connect("127.0.0.1:" + state().port));
        // received, and the sender done (its cancel token is given back last)
        await(() -> !state().history.isEmpty() && vm.cancelToken.get() < 0L);
        assertEquals(1, state().selectedItems.size());
    }

    /** An address with its port lists the device, whose star makes it a favourite (kept in the prefs) and unmakes it. */
    @Test
    public void anAddressFindsTheDeviceWhichBecomesAFavourite() {
        connect("127.0.0.1:" + state().port);
        String alias = state().settings.alias;
        assertEquals("Found " + alias + " (127.0.0.1:" + state().port + ")", state().statusMessage);
        assertFalse(screen(), screen().contains("No nearby devices found yet"));
        SharedPreferences prefs = controller.get().getSharedPreferences("hsend_prefs", 0);
        tap("Favorites");
        assertEquals(1, state().favorites.size());
        assertTrue(prefs.getString("favorites", ""), prefs.getString("favorites", "").contains("127.0.0.1"));
        tap("Favorites");
        assertTrue(state().favorites.isEmpty());
        assertEquals("[]", prefs.getString("favorites", null));
    }

    /** A picked file goes to this device's own server: the sheet follows it to the end, Done closes it, the file is saved. */
    @Test
    public void sendingToTheDeviceFinishesTheTransfer() throws Exception {
        pick("Files", new Intent().setData(content("report.bin", "quarterly numbers")));
        await(() -> state().selectedItems.size() == 1);
        tap(connect("127.0.0.1:" + state().port));
        String sheet = waitFor("\"Transfer complete");
        assertTrue(sheet, sheet.contains("\"report.bin\"") && sheet.contains("Progress \"100%\""));
        await(() -> state().selectedItems.isEmpty());

        tap("Done");
        assertNull(state().transfer);
        await(() -> !state().history.isEmpty() && state().history.get(0).savedPath != null);
        assertArrayEquals("quarterly numbers".getBytes(), Files.readAllBytes(new File(state().history.get(0).savedPath).toPath()));
    }

    /** Cancel on the sending sheet ends a send the receiver (here Quick Save off) has not answered yet. */
    @Test
    public void cancelEndsASendWaitingForTheReceiver() {
        tap("Receive");
        tap("Off");
        tap("Send");
        addText("never");
        tap(connect("127.0.0.1:" + state().port));
        waitFor("\"Waiting for recipient\u2026\"");
        tap("Cancel");
        await(() -> state().transfer != null && state().transfer.status == SessionOutcome.CANCELLED);
        assertTrue(state().history.isEmpty());
    }

    /** Blank input cannot be confirmed; an address that does not parse is refused with a message. */
    @Test
    public void aBlankOrUnreadableInputAddsNothing() {
        tap("Address");
        assertTrue(host.type("IP, IP:port", "   "));
        assertFalse(host.click("Connect"));
        tap("Cancel");
        tap("Text");
        assertTrue(host.type("Type or paste text", " \n "));
        assertFalse(host.click("Add"));
        tap("Cancel");
        assertTrue(state().selectedItems.isEmpty());
        assertNull(state().statusMessage);
        connect("#x");
        assertEquals("Invalid address: #x", state().statusMessage);
        assertTrue(screen(), state().devices.isEmpty() && screen().contains("\"No nearby devices found yet\""));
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
        tap(button);
        ShadowActivity shadow = shadowOf((Activity) controller.get());
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    private void addText(String text) {
        tap("Text");
        assertTrue(host.type("Type or paste text", text));
        tap("Add");
    }
}

/*
 * Serves the platform MediaStore from an in-memory SQLite table, then drives the file picker
 * library from three screens. Each test presses the screen's add button, and pick() opens the
 * picker from the intent the screen started for a result. It checks the first row and the row
 * count, ticks row 0, presses done and hands the picker's result back to the caller. Which rows
 * appear, and in what order, comes from the picker's own query run against this table.
 */
package com.alsavio.doitforme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import app.advisor.AdvisorFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /** The device's MediaStore, holding two images and a PDF. */
    public static class Media extends ContentProvider {
        /**
         * Passing null to SQLiteDatabase.create gives an in-memory database, so each test's
         * provider starts with only the three seeded rows.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Column names follow MediaStore's files table; query passes the picker's projection
            // straight through, so any column it asks for must exist here or SQLite fails.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT, _size INTEGER, date_added INTEGER,"
                    + " mime_type TEXT, bucket_id TEXT, bucket_display_name TEXT, height INTEGER, width INTEGER, duration INTEGER, media_type INTEGER)");
            // Each row is name, path, mime type, media_type and date_added. media_type 1 marks
            // images and 0 marks the PDF. b.png's date_added of 200 is newer than a.jpg's 100, so
            // a newest-first picker lists b.png first.
            Object[][] rows = {{"a.jpg", "/sdcard/DCIM/a.jpg", "image/jpeg", 1, 100}, {"b.png", "/sdcard/DCIM/b.png", "image/png", 1, 200},
                    {"lease.pdf", "/sdcard/Download/lease.pdf", "application/pdf", 0, 300}};
            for (Object[] row : rows) {
                // Parameters are reordered to match the column list; size, height, width and
                // duration are fixed at 10, 1, 1 and 0.
                db.execSQL("INSERT INTO files (_display_name, _data, _size, date_added, mime_type, height, width, duration, media_type) VALUES (?,?,10,?,?,1,1,0,?)",
                        new Object[] {row[0], row[1], row[4], row[2], row[3]});
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the URI and applies the caller's selection and sort order, so filtering and
            // ordering come from the picker's own query.
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        Wait.fresh();
        // Registered under MediaStore's authority so the picker's media URIs resolve to this
        // provider.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** Opens the picker the caller started, ticks the first row and returns the answer to the caller. */
    static void pick(Activity caller, String expectedFirst, int expectedRows) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(com.jaiselrahman.filepicker.activity.FilePickerActivity.class, started.intent).setup().get();
        ListView list = picker.findViewById(R.id.filepicker_list);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == expectedRows);
        assertEquals(expectedFirst, list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        picker.findViewById(R.id.filepicker_done).performClick();
        // Passes the picker's result code and intent to the caller's onActivityResult, matched to
        // the request by the started intent.
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void sendScreenPicksTheNewestImage() {
        SendActivity activity = Robolectric.buildActivity(SendActivity.class).setup().get();
        activity.findViewById(R.id.addimages).performClick();
        pick(activity, "b.png", 2);
        assertEquals("/sdcard/DCIM/b.png", activity.fileList.get(0).getPath());
        assertEquals("b.png", activity.singleImages.get(0).label);
    }

    @Test
    public void homeTabPicksAPdf() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AdvisorFragment form = activity.pagerAdapter.fragments.get(0);
        form.addFilesButton.performClick();
        pick(activity, "lease.pdf", 1);
        assertEquals("/sdcard/Download/lease.pdf", form.pdfFiles.get(0).getPath());
        assertEquals("lease.pdf", form.selectedMedia.get(0).label);
    }

    @Test
    public void commentDialogPicksAnImage() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AdvisoryDetailsActivity.class)
                .putExtra("orders", OrderScreensTest.order(101, "null", "0"));
        AdvisoryDetailsActivity activity = Robolectric.buildActivity(AdvisoryDetailsActivity.class, intent).setup().get();
        activity.findViewById(R.id.comment_layout).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.llImageChoose).performClick();
        pick(activity, "b.png", 2);
        assertEquals("/sdcard/DCIM/b.png", activity.imageFiles.get(0).getPath());
        assertEquals(1, activity.fileAdapter.getItemCount());
        // closed and opened again: the new dialog lists no picks, so none is sent
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close).performClick();
        activity.findViewById(R.id.comment_layout).performClick();
        // Opening the dialog again resets the image list to empty.
        assertEquals(0, activity.imageFiles.size());
    }
}

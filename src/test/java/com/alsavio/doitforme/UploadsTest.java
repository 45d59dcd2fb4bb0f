/*
 * Tests the upload paths on a logged-in session against the recording Backend. Picker results are
 * injected by calling onActivityResult with intents built by picked(), skipping the picker screen,
 * and the code then presses the screen's send control. lastRequest finds what reached the Backend
 * by path, and view models are read to check what was stored afterwards. setUp logs in before
 * starting the backend, so every test sends as a signed-in user.
 */
package com.alsavio.doitforme;

import static com.alsavio.doitforme.HomeScreensTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import app.advisor.AdvisorFragment;
import app.data.entity.Comment;
import app.data.entity.Order;
import app.viewmodel2.RequestsViewModel;

import backend.Backend;

import com.google.gson.JsonObject;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadsTest {
    Application app;
    Backend backend;

    @Before
    public void setUp() throws Exception {
        Wait.fresh();
        Wait.loggedIn();
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start();
    }

    /** A picker's answer with one file of that name and content. */
    Intent picked(String name, String content) throws Exception {
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), content.getBytes());
        ArrayList<MediaFile> list = new ArrayList<>();
        list.add(new MediaFile(name, file.getPath()));
        return new Intent().putParcelableArrayListExtra("MEDIA_FILES", list);
    }

    /**
     * Scans from newest to oldest so the latest request to that path wins; returns null if none
     * matches. The lock guards against the backend adding requests meanwhile.
     */
    JsonObject lastRequest(String path) {
        synchronized (backend) {
            for (int i = backend.requests.size() - 1; i >= 0; i--) {
                if (backend.requests.get(i).get("path").getAsString().equals(path)) return backend.requests.get(i);
            }
        }
        return null;
    }

    @Test
    public void sendScreenUploadsTextAndFilesAndStoresTheOrder() throws Exception {
        SendActivity activity = Robolectric.buildActivity(SendActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.project_title)).setText("عقد عمل");
        ((EditText) activity.findViewById(R.id.tbody)).setText("هل العقد صحيح؟");
        // Request code 10 is the image result and 2 the file result; both files end up in
        // pdfAdapter, giving 2 rows.
        activity.onActivityResult(10, Activity.RESULT_OK, picked("scan.png", "PNGDATA"));
        activity.onActivityResult(2, Activity.RESULT_OK, picked("contract.pdf", "%PDF-1.4"));
        assertEquals(2, activity.pdfAdapter.getItemCount());
        activity.findViewById(R.id.upload).performClick();
        Wait.until(activity::isFinishing);
        // Progress must reach 100, the toast must confirm the send, the orders list must open and
        // the file list must be emptied.
        assertEquals(100, activity.progressD.getProgress());
        assertEquals("تم ارسال الاستشارة", ShadowToast.getTextOfLatestToast());
        assertEquals(ShowAllOrdersActivity.class.getName(), next(activity));
        assertEquals(0, activity.pdfAdapter.getItemCount());
        JsonObject sent = lastRequest("/api/account/send_order");
        assertEquals("عقد عمل", sent.getAsJsonObject("form").get("title").getAsString());
        // Each uploaded file is an array read here as name at index 0 and content at index 2.
        assertEquals("scan.png", sent.getAsJsonObject("files").getAsJsonArray("image[]").get(0).getAsJsonArray().get(0).getAsString());
        assertEquals("%PDF-1.4", sent.getAsJsonObject("files").getAsJsonArray("file[]").get(0).getAsJsonArray().get(2).getAsString());
        // The stored order keeps the request text and both files, one image plus one PDF.
        List<Order> orders = Wait.value(new RequestsViewModel(app).requests, l -> !l.isEmpty());
        assertEquals("هل العقد صحيح؟", orders.get(0).requestText);
        assertEquals(2, orders.get(0).requestFiles.size());
    }

    @Test
    public void sendScreenNeedsTitleAndBodyAndANetwork() {
        // Missing title and body give the first toast. Offline, the same empty form gives the
        // network toast instead, so the network check comes before the field check.
        SendActivity activity = Robolectric.buildActivity(SendActivity.class).setup().get();
        activity.findViewById(R.id.upload).performClick();
        assertEquals("قم بكتابك المشروع اولا", ShadowToast.getTextOfLatestToast());
        NetworkJobsTest.offline();
        activity.findViewById(R.id.upload).performClick();
        assertEquals("يرجى الاتصال بالانترنت اولا", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeTabSendsAndMovesToTheOrdersTab() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AdvisorFragment form = activity.pagerAdapter.fragments.get(0);
        form.messageBody.setText("");
        form.uploadButton.performClick();
        assertEquals("قم بكتابك الاستشارة اولا", ShadowToast.getTextOfLatestToast());
        form.messageBody.setText("استشارة من الصفحة الرئيسية");
        // On the home form, request code 2 adds one PDF to the form's own file adapter.
        form.onActivityResult(2, Activity.RESULT_OK, picked("lease.pdf", "%PDF"));
        assertEquals(1, form.fileAdapter.getItemCount());
        form.uploadButton.performClick();
        // A successful send switches both the bottom navigation and the pager to tab 1 and empties
        // the file list.
        Wait.until(() -> activity.bottomNavigation.getCurrentItem() == 1);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(0, form.fileAdapter.getItemCount());
        JsonObject sent = lastRequest("/api/account/send_order");
        // The home form sends a fixed title rather than one the user typed.
        assertEquals("wa", sent.getAsJsonObject("form").get("title").getAsString());
        Wait.value(new RequestsViewModel(app).requests, l -> !l.isEmpty() && l.get(0).requestText.equals("استشارة من الصفحة الرئيسية"));
    }

    @Test
    public void aCommentWithAnImageIsSentStoredAndListed() throws Exception {
        Order order = OrderScreensTest.order(101, "null", "0");
        Intent intent = new Intent(app, AdvisoryDetailsActivity.class).putExtra("orders", order);
        AdvisoryDetailsActivity activity = Robolectric.buildActivity(AdvisoryDetailsActivity.class, intent).setup().get();
        activity.findViewById(R.id.comment_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llSend).performClick();
        assertEquals(app.getString(R.string.write_advice_required), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edComment)).setText("مرفق المستند");
        // The image result goes to the activity, which lists it in the dialog's file adapter.
        activity.onActivityResult(10, Activity.RESULT_OK, picked("id.png", "IMG"));
        assertEquals(1, activity.fileAdapter.getItemCount());
        dialog.findViewById(R.id.llSend).performClick();
        Wait.until(() -> !dialog.isShowing());
        assertEquals("تم ارسال التعليق", ShadowToast.getTextOfLatestToast());
        assertEquals("101", lastRequest("/api/account/comment").getAsJsonObject("form").get("order_id").getAsString());
        Wait.until(() -> activity.commentRecycler.getAdapter() != null && activity.commentRecycler.getAdapter().getItemCount() == 1);
        Comment stored = ((app.adapters.CommentAdapter) activity.commentRecycler.getAdapter()).comments.get(0);
        assertEquals("مرفق المستند", stored.text);
        // The stored comment keeps the upload as its first reply, whose text is a URL under the
        // backend's files path.
        assertTrue(stored.replies.get(0).text.startsWith("https://backend.example/files/"));
        // A sent comment leaves no picked images behind for the next dialog.
        assertEquals(0, activity.imageFiles.size());
    }
}

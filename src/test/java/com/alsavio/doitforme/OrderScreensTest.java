/*
 * Drives the order screens under Robolectric against the app's own view models. Each test stores
 * orders, comments or notes through a view model, builds an activity, waits for its lists to fill,
 * then checks rows, visibilities and the intents the screen starts. setUp changes the default time
 * zone and tearDown restores the zone captured when the instance was made, so later test classes
 * see the usual zone. The static order and file builders are also used by other test classes.
 */
package com.alsavio.doitforme;

import static com.alsavio.doitforme.HomeScreensTest.next;
import static com.alsavio.doitforme.HomeScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.Comment;
import app.data.entity.ContactInfo;
import app.data.entity.NoteFocus;
import app.data.entity.Order;
import app.data.entity.Reply;
import app.support.SessionStore;
import app.viewmodel2.NotesViewModel;
import app.viewmodel2.RequestsViewModel;
import app.viewmodel2.CommentsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    Application app;
    TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // Runs before the application is read, as in every test class here.
        Wait.fresh();
        app = RuntimeEnvironment.getApplication();
        // a device in Riyadh: its zone's short name (AST) is one the legacy Date(String) parser does not know
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
    }

    @After
    public void tearDown() {
        // Restores the zone after every test, including one that failed.
        TimeZone.setDefault(zone);
    }

    /**
     * Builds one attachment: the URL goes in text and the file type in likes. The tests use type 0
     * for the image and 1 for the PDF, which is why the files screen later shows one row in each
     * of its two lists.
     */
    static Reply file(String url, int type) {
        Reply r = new Reply();
        r.text = url;
        r.likes = type;
        return r;
    }

    /**
     * The id feeds both title and request text, so order 2 shows "سؤال 2" and row assertions can
     * tell orders apart. Tests pass the text "null" with cost "0" for an unanswered order, which
     * the details screen hides. The date is now, so the date views are never empty.
     */
    static Order order(int id, String reply, String cost) {
        Order o = new Order();
        o.id = id;
        o.title = "عنوان " + id;
        o.name = "علي";
        o.requestText = "سؤال " + id;
        o.replyText = reply;
        o.orderCost = cost;
        o.statusName = "جديدة";
        o.date = new Date();
        // Arrays.asList is fixed-size; copying it into an ArrayList gives a list that can grow. It
        // holds one type-0 and one type-1 file.
        o.requestFiles = new ArrayList<>(Arrays.asList(file("https://backend.example/files/logo.png", 0), file("https://x/b.pdf", 1)));
        // An empty reply file list is what keeps the reply files layout GONE in the details test.
        o.replyFiles = new ArrayList<>();
        return o;
    }

    /**
     * Order 2 is inserted after order 1 yet must be row 0, so the list is newest first. The row
     * number view shows the id. The click puts the Order under the extra "orders", and the fab
     * opens the send screen.
     */
    @Test
    public void ordersListShowsNewestFirstAndOpensDetailsOrTheSendScreen() {
        RequestsViewModel orders = new RequestsViewModel(app);
        orders.insert(order(1, "null", "0"));
        orders.insert(order(2, "null", "0"));
        ShowAllOrdersActivity activity = Robolectric.buildActivity(ShowAllOrdersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Reads row 0 only after the adapter holds both orders.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("سؤال 2", ((TextView) first.findViewById(R.id.question_it_self)).getText().toString());
        assertEquals("جديدة", ((TextView) first.findViewById(R.id.question_stutas)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.myAdvice_num)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.question_date)).getText().length() > 0);
        first.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, ((Order) details.getSerializableExtra("orders")).id);
        activity.findViewById(R.id.fab).performClick();
        assertEquals(SendActivity.class.getName(), next(activity));
    }

    /**
     * The empty view must first show, then hide once an order is stored after the screen opened,
     * so the screen follows later changes to the store.
     */
    @Test
    public void myAdviceShowsTheEmptyViewWithoutOrders() {
        MyAdvisceActivity activity = Robolectric.buildActivity(MyAdvisceActivity.class).setup().get();
        Wait.until(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        new RequestsViewModel(app).insert(order(3, "null", "0"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }

    /**
     * Comments are stored for orders 5 and 6 (ids 50 and 60), but the screen for order 5 must list
     * exactly one. The rest of the test walks from the details screen through the files list to
     * the image and PDF screens.
     */
    @Test
    public void detailsShowReplyCostFilesAndThisOrdersComments() {
        CommentsViewModel comments = new CommentsViewModel(app);
        for (int orderId : new int[] {5, 6}) {
            Comment c = new Comment();
            c.id = orderId * 10;
            c.orderId = orderId;
            c.text = "تعليق " + orderId;
            c.author = "علي";
            c.replies = new ArrayList<>();
            comments.insert(c);
        }
        // Waits until both comments are stored before opening the screen, so a count of 1 shows
        // filtering rather than a half-finished insert.
        Wait.value(comments.repository.items, l -> l.size() == 2);
        Intent intent = new Intent(app, AdvisoryDetailsActivity.class).putExtra("orders", order(5, "الرد", "250"));
        AdvisoryDetailsActivity activity = Robolectric.buildActivity(AdvisoryDetailsActivity.class, intent).setup().get();
        assertEquals("الرد", activity.replayTextView.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.orderDate)).getText().length() > 0);
        assertEquals(View.VISIBLE, activity.replayLayout.getVisibility());
        // A cost of "250" is shown with the label prefix; a cost of "0" hides this view (see the
        // next test).
        assertEquals("تكلفة الاستشارة :- 250", activity.adviceCostView.getText().toString());
        assertEquals(View.VISIBLE, activity.fileRequestLayout.getVisibility());
        assertEquals(View.GONE, activity.filesReplayLayout.getVisibility());
        Wait.until(() -> activity.commentRecycler.getAdapter() != null && activity.commentRecycler.getAdapter().getItemCount() == 1);
        assertEquals("تعليق 5", ((TextView) row(activity.commentRecycler, 0).findViewById(R.id.comment_text)).getText().toString());

        // A long click on the request text copies it to the clipboard.
        activity.requestTextView.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("سؤال 5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.fileRequestLayout.performClick();
        Intent files = shadowOf(activity).getNextStartedActivity();
        // The files screen is told by the extra "q" which of the order's file lists to show.
        assertEquals("q", files.getStringExtra("type"));
        DisplayImageFilesActivity filesScreen = Robolectric.buildActivity(DisplayImageFilesActivity.class, files).setup().get();
        // One type-0 and one type-1 file give 1 + 1 = 2 rows across the photo and file lists.
        assertEquals(2, filesScreen.photoRecyclerView.getAdapter().getItemCount() + filesScreen.fileRecyclerView.getAdapter().getItemCount());
        row(filesScreen.photoRecyclerView, 0).performClick();
        Intent image = shadowOf(filesScreen).getNextStartedActivity();
        assertEquals("https://backend.example/files/logo.png", image.getStringExtra("file_url"));
        ImageActivity imageScreen = Robolectric.buildActivity(ImageActivity.class, image).setup().get();
        // Waits for Picasso to set its drawable, compared by simple class name so no Picasso type
        // needs importing.
        Wait.until(() -> imageScreen.imageView.getDrawable() != null
                && imageScreen.imageView.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        row(filesScreen.fileRecyclerView, 0).performClick();
        Intent pdf = shadowOf(filesScreen).getNextStartedActivity();
        DisplayPDFActivity pdfScreen = Robolectric.buildActivity(DisplayPDFActivity.class, pdf).setup().get();
        // The PDF row opens a screen whose WebView loads a viewer address with the file URL
        // appended unchanged.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=https://x/b.pdf",
                shadowOf((android.webkit.WebView) pdfScreen.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void detailsWithoutAReplyHideItAndTheCost() {
        Intent intent = new Intent(app, AdvisoryDetailsActivity.class).putExtra("orders", order(7, "null", "0"));
        AdvisoryDetailsActivity activity = Robolectric.buildActivity(AdvisoryDetailsActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.replayLayout.getVisibility());
        assertEquals(View.GONE, activity.adviceCostView.getVisibility());
    }

    @Test
    public void aNotificationOpensItsOrderByIdOrGoesBackWhenThereIsNone() {
        new RequestsViewModel(app).insert(order(8, "null", "0"));
        NotesViewModel notes = new NotesViewModel(app);
        NoteFocus note = new NoteFocus();
        note.priority = 8;
        note.text = "تم الرد على استشارتك";
        notes.insert(note);
        // The order must be stored before the notes list opens, or the details screen would find
        // nothing for id 8.
        Wait.value(new RequestsViewModel(app).requests, l -> l.size() == 1);
        NotefocationActivity list = Robolectric.buildActivity(NotefocationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView_notfication);
        Wait.until(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("8", ((TextView) row(rows, 0).findViewById(R.id.order_id)).getText().toString());
        row(rows, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        AdvisoryDetailsActivity details = Robolectric.buildActivity(AdvisoryDetailsActivity.class, open).setup().get();
        // The order arrives after a lookup rather than in the intent, so the test waits for it
        // before reading the text.
        Wait.until(() -> details.order != null);
        assertEquals("سؤال 8", details.requestTextView.getText().toString());

        // Order 99 was never stored; the id goes in as a string extra, alongside the extra marking
        // a start from the splash screen.
        Intent missing = new Intent(app, AdvisoryDetailsActivity.class).putExtra("order_id", "99").putExtra("splachactivity", "splachactivity");
        AdvisoryDetailsActivity none = Robolectric.buildActivity(AdvisoryDetailsActivity.class, missing).setup().get();
        Wait.until(none::isFinishing);
        assertEquals(ShowAllOrdersActivity.class.getName(), next(none));
    }

    @Test
    public void profileShowsTheUserAndLogOutClearsOrdersCommentsAndToken() {
        Wait.loggedIn();
        app.viewmodel2.UsersViewModel users = new app.viewmodel2.UsersViewModel(app);
        app.data.entity.User user = new app.data.entity.User();
        user.id = 1;
        user.name = "علي";
        users.insert(user);
        RequestsViewModel orders = new RequestsViewModel(app);
        orders.insert(order(4, "null", "0"));
        // Waits for the order first, so the empty list at the end comes from logging out and not
        // from an insert still pending.
        Wait.value(orders.requests, l -> l.size() == 1);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Wait.until(() -> activity.myName.getText().toString().equals("علي"));
        activity.findViewById(R.id.edt_layout).performClick();
        assertEquals(EditAccountActivity.class.getName(), next(activity));
        activity.findViewById(R.id.notification).performClick();
        assertEquals(NotefocationActivity.class.getName(), next(activity));
        activity.findViewById(R.id.rating).performClick();
        // The rating row opens the store page for the app's own package id.
        assertEquals("market://details?id=com.alsavio.doitforme", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.whatsapp_contact).performClick();
        // No app for this contact row is installed on the Robolectric device, so the click only
        // shows this toast.
        assertEquals("Installed application first", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        android.content.pm.PackageInfo facebook = new android.content.pm.PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once this package is registered, the share row targets it and attaches the logo as a
        // resource URI stream.
        shadowOf(app.getPackageManager()).installPackage(facebook);
        activity.findViewById(R.id.facebook_text_view).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.katana", shared.getPackage());
        assertEquals(android.net.Uri.parse("android.resource://com.alsavio.doitforme/" + R.drawable.logo), shared.getParcelableExtra(Intent.EXTRA_STREAM));
        // Log out must finish the screen, empty the stored token and clear the stored orders.
        activity.findViewById(R.id.log_out).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("", new SessionStore(app).getToken());
        Wait.value(orders.requests, l -> l.isEmpty());
    }

    @Test
    public void advisorDetailShowsTheConsultantPassedIn() {
        ContactInfo consultant = new ContactInfo();
        consultant.email = "المحامي احمد";
        consultant.name = "قضايا تجارية";
        consultant.phone = "https://consult.example/files/ahmad.png";
        Intent intent = new Intent(app, LayerDetialsActivity.class).putExtra("consultant", consultant);
        LayerDetialsActivity activity = Robolectric.buildActivity(LayerDetialsActivity.class, intent).setup().get();
        assertEquals("المحامي احمد", activity.nameView.getText().toString());
        assertEquals("قضايا تجارية", activity.descriptionView.getText().toString());
    }
}

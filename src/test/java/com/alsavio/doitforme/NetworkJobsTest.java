/*
 * Robolectric tests of screens that call the test backend: login, registration, account editing,
 * advisor listing and order fetching. setUp resets state with Wait.fresh and keeps the started
 * Backend, whose requests list records every call. offline marks both mobile and Wi-Fi as
 * disconnected, fill types into one field, and requests counts recorded calls. Each test triggers
 * screen actions, waits on dialogs, finishing or LiveData, then checks toasts, stored rows and
 * recorded requests.
 */
package com.alsavio.doitforme;

import static com.alsavio.doitforme.HomeScreensTest.next;
import static com.alsavio.doitforme.HomeScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.City;
import app.data.entity.Comment;
import app.data.entity.Order;
import app.data.entity.User;
import app.orders.OrderFetcher;
import app.support.SessionStore;
import app.viewmodel2.RequestsViewModel;
import app.viewmodel2.CommentsViewModel;
import app.viewmodel2.CitiesViewModel;
import app.viewmodel2.UsersViewModel;

import backend.Backend;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {
    Application app;
    Backend backend;

    @Before
    public void setUp() throws Exception {
        Wait.fresh();
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start();
    }

    static void offline() {
        // Both network types are set to disconnected, so no connection is reported through either.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    int requests() {
        // The count is read while holding the backend object's monitor.
        synchronized (backend) {
            return backend.requests.size();
        }
    }

    void fill(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginChecksItsFieldsAndShowsARefusal() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int before = requests();
        activity.findViewById(R.id.login_button).performClick();
        // An empty form is refused before any other check.
        assertEquals("يرجى ادخال جميع البيانات", ShadowToast.getTextOfLatestToast());
        fill(activity, R.id.email, "ali@example.com");
        // A five-character password is one short of the six the message asks for.
        fill(activity, R.id.password, "12345");
        activity.findViewById(R.id.login_button).performClick();
        assertEquals("كلمة المرور اقل من ستة ارقام", ShadowToast.getTextOfLatestToast());
        // The count is unchanged, so neither refusal above sent anything to the backend.
        assertEquals(before, requests());
        fill(activity, R.id.password, "wrongpass");
        activity.findViewById(R.id.login_button).performClick();
        // The toast is read only after the loading dialog closes, when the backend's refusal has
        // been handled.
        Wait.until(() -> !activity.dialogHelper.dialog.isShowing());
        assertEquals("البريد الالكتروني او كلمة المرور غير صحيحة", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the screen open.
        assertFalse(activity.isFinishing());
        offline();
        activity.findViewById(R.id.login_button).performClick();
        // Offline, the refusal comes from the connectivity check, not from the backend.
        assertEquals("يرجى الاتصال بلانترنت", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerPicksAStoredCityAndSavesTheToken() {
        CitiesViewModel cities = new CitiesViewModel(app);
        City city = new City();
        city.id = 2;
        city.name = "جدة";
        // The city is stored first so the picker dialog has exactly one entry to offer.
        cities.repository.new InsertCityTask(cities.repository.dao).execute(city);
        Wait.value(cities.cities, l -> !l.isEmpty());
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.findViewById(R.id.select_city).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.dialog_list);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("جدة", activity.tv_city_name.getText().toString());
        // Picking the entry sets both the shown name and the id that registration will send.
        assertEquals(2, activity.city_id);

        // a Wi-Fi-only tablet: no mobile radio
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Mobile info is null and only Wi-Fi is connected, so registration must accept a
        // connection with no mobile entry.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A nanoTime suffix keeps the address unused on the backend, so the first attempt is not
        // refused as a duplicate.
        String email = "new" + System.nanoTime() + "@example.com";
        fill(activity, R.id.name, "سعد");
        fill(activity, R.id.email, email);
        fill(activity, R.id.password, "secret1");
        fill(activity, R.id.coif_pass, "secret2");
        activity.findViewById(R.id.Sendbtn).performClick();
        // Mismatched passwords are refused before anything is sent.
        assertEquals("كلمة المرور غير متطابقة", ShadowToast.getTextOfLatestToast());
        fill(activity, R.id.coif_pass, "secret1");
        activity.findViewById(R.id.Sendbtn).performClick();
        Wait.until(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), next(activity));
        assertTrue(new SessionStore(app).getToken().startsWith("token-"));
        User user = Wait.value(new UsersViewModel(app).users, l -> !l.isEmpty()).get(0);
        assertEquals(email, user.email);
        // A registered user is stored with role 2, where the login test's user has role 1.
        assertEquals(2, user.role);

        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(again, R.id.name, "سعد");
        fill(again, R.id.email, email);
        fill(again, R.id.password, "secret1");
        fill(again, R.id.coif_pass, "secret1");
        // The same address is sent again, so the backend refuses it as already in use.
        again.findViewById(R.id.Sendbtn).performClick();
        Wait.until(() -> !again.loadingDialog.dialog.isShowing());
        assertEquals("البريد الالكتروني مستخدم من قبل", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editAccountFillsTheFormAndStoresTheUpdate() {
        Wait.loggedIn();
        UsersViewModel users = new UsersViewModel(app);
        User user = new User();
        user.id = 1;
        user.name = "علي";
        user.email = "ali@example.com";
        users.insert(user);
        // The user row must be stored before the screen opens, since the form is filled from it.
        Wait.value(users.users, l -> !l.isEmpty());
        EditAccountActivity activity = Robolectric.buildActivity(EditAccountActivity.class).setup().get();
        // The email field is filled asynchronously, so the test waits before editing.
        Wait.until(() -> activity.emailInput.getText().toString().equals("ali@example.com"));
        fill(activity, R.id.name, "علي محمد");
        fill(activity, R.id.password, "secret1");
        fill(activity, R.id.coif_pass, "secret1");
        activity.findViewById(R.id.Sendbtn).performClick();
        Wait.until(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), next(activity));
        // The stored row takes the new name only after the backend accepted the update.
        Wait.value(users.users, l -> l.get(0).name.equals("علي محمد"));
        // The last recorded request is the update; it carries the saved token as a Bearer header
        // and is flagged as https.
        JsonObject last = backend.requests.get(backend.requests.size() - 1);
        assertEquals("Bearer token-ali", last.get("authorization").getAsString());
        assertTrue(last.get("https").getAsBoolean());
    }

    @Test
    public void editAccountWithoutTheTokenIsRefused() {
        // No Wait.loggedIn here, so no token is sent and the backend's refusal text is shown.
        EditAccountActivity activity = Robolectric.buildActivity(EditAccountActivity.class).setup().get();
        fill(activity, R.id.name, "x");
        fill(activity, R.id.email, "x@example.com");
        fill(activity, R.id.password, "secret1");
        fill(activity, R.id.coif_pass, "secret1");
        activity.findViewById(R.id.Sendbtn).performClick();
        Wait.until(() -> !activity.loadingHelper.dialog.isShowing());
        assertEquals("Unauthenticated.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advisorsAreListedFromTheBackendAndOpenTheirDetail() {
        AllAdvisorActivity activity = Robolectric.buildActivity(AllAdvisorActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView1);
        // Both advisors must arrive from the backend before any row is read.
        Wait.until(() -> grid.getAdapter().getItemCount() == 2);
        View first = row(grid, 0);
        assertEquals("المحامي احمد", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("قضايا تجارية وعقود", ((TextView) first.findViewById(R.id.layer_description)).getText().toString());
        first.performClick();
        assertEquals(LayerDetialsActivity.class.getName(), next(activity));
    }

    @Test
    public void advisorsOfflineShowTheEmptyView() {
        offline();
        AllAdvisorActivity activity = Robolectric.buildActivity(AllAdvisorActivity.class).setup().get();
        // Offline, the empty view is shown at once, with no waiting.
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void orderFetcherStoresTheUsersOrdersAndComments() {
        Wait.loggedIn();
        // An instance of a.b.k.h_2 is built only to be handed to OrderFetcher.
        a.b.k.h_2 activity = Robolectric.buildActivity(a.b.k.h_2.class).setup().get();
        new OrderFetcher(activity).loadUserOrders();
        // Rows are found by id with anyMatch, not by position, so other stored orders do not
        // affect the check.
        List<Order> orders = Wait.value(new RequestsViewModel(app).requests, l -> l.stream().anyMatch(o -> o.id == 101));
        Order seeded = orders.stream().filter(o -> o.id == 101).findFirst().get();
        assertEquals("عقد ايجار", seeded.title);
        assertEquals("https://backend.example/files/contract.pdf", seeded.requestFiles.get(0).text);
        List<Comment> comments = Wait.value(new CommentsViewModel(app).repository.items, l -> l.stream().anyMatch(c -> c.id == 501));
        Comment comment = comments.stream().filter(c -> c.id == 501).findFirst().get();
        // The comment is stored with the order id it belongs to.
        assertEquals(101, comment.orderId);
        assertEquals("شكرا", comment.text);
    }

    @Test
    public void orderFetcherShowsARefusal() {
        // A token the backend does not accept makes the fetch fail, and the refusal text is
        // expected as a toast.
        new SessionStore(app).saveToken("stale");
        a.b.k.h_2 activity = Robolectric.buildActivity(a.b.k.h_2.class).setup().get();
        new OrderFetcher(activity).loadUserOrders();
        Wait.until(() -> "Unauthenticated.".equals(ShadowToast.getTextOfLatestToast()));
    }
}

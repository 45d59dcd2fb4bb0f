/*
 * Robolectric tests that drive the main, FAQ, two-tab home and help screens through clicks and
 * menu items. They check rows, dialogs, toasts and which activity starts next. row forces a fixed
 * measure and layout so that adapter positions have view holders. next reads the started-activity
 * queue, which getNextStartedActivity pops, so each call sees a later start. Wait.fresh runs
 * before each test, and Wait.loggedIn opens tests that need a session.
 */
package com.alsavio.doitforme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    @Before
    public void setUp() throws Exception {
        Wait.fresh();
    }

    static View row(RecyclerView list, int position) {
        // Without an exact measure and layout pass the RecyclerView has no view holders;
        // findViewHolderForAdapterPosition would then return null and itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null means no activity was started since the last read.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void mainScreenShowsStartUpDataAndAServiceOpensTheOrders() {
        Wait.loggedIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The screen is checked only once the adapter holds both services.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals("استشارة عامة", ((TextView) row(list, 0).findViewById(R.id.txyServicesTitle)).getText().toString());
        // The subtitle arrives later, so the test waits on the static field before using the same
        // number for the dial check.
        Wait.until(() -> "0110000002".equals(MainActivity.appSubtitle));
        row(list, 1).performClick();
        assertEquals(ShowAllOrdersActivity.class.getName(), next(activity));
        // The row at position 1 leaves the value 2 under SelectedServices in the sharedPerformance
        // preferences.
        assertEquals(2, activity.getSharedPreferences("sharedPerformance", 0).getInt("SelectedServices", 0));

        activity.findViewById(R.id.relativelayout).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("استشارات قانونية من محامين معتمدين", ((TextView) about.findViewById(R.id.app_description)).getText().toString());
        about.findViewById(R.id.alsavio_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:0110000002", dial.getDataString());
        // Tapping the phone entry both starts the dial intent and dismisses the dialog.
        assertTrue(!about.isShowing());

        // With a session the account icon leads to ProfileActivity; the test without a token shows
        // the same icon leading to LoginActivity.
        activity.findViewById(R.id.account_tabIcon).performClick();
        assertEquals(ProfileActivity.class.getName(), next(activity));
        activity.findViewById(R.id.cart_confirm).performClick();
        assertEquals(HomeActivity.class.getName(), next(activity));
    }

    @Test
    public void withoutATokenTheMainScreenAsksToLogIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        // Without a token the service tap only shows a toast, and next returns null because
        // nothing was started.
        row(list, 0).performClick();
        assertEquals("يرجى تسجيل الدخول اولا", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(activity));
        activity.findViewById(R.id.account_tabIcon).performClick();
        assertEquals(LoginActivity.class.getName(), next(activity));
    }

    @Test
    public void optionsMenuOpensItsScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.help));
        assertEquals(HelpActivityActivity.class.getName(), next(activity));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.advisor));
        assertEquals(AllAdvisorActivity.class.getName(), next(activity));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.myAdvice));
        assertEquals(MyAdvisceActivity.class.getName(), next(activity));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.exit));
        // The exit item finishes the activity instead of starting another screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void faqListsTheAdvicesAndATapShowsTheBody() {
        // A MainActivity is built before the FAQ screen, and the FAQ list is then expected to hold
        // two rows.
        Robolectric.buildActivity(MainActivity.class).setup();
        AllQestionActivity activity = Robolectric.buildActivity(AllQestionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        TextView body = first.findViewById(R.id.body);
        assertEquals(View.GONE, body.getVisibility());
        first.performClick();
        // row(list, 0) is read again on every poll, so a view holder rebound after the tap is
        // still seen.
        Wait.until(() -> row(list, 0).findViewById(R.id.body).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.back_tabIcon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoTabHomeShowsTheSendFormAndTheStoredOrders() {
        Wait.loggedIn();
        app.viewmodel2.RequestsViewModel orders = new app.viewmodel2.RequestsViewModel(RuntimeEnvironment.getApplication());
        app.data.entity.Order order = new app.data.entity.Order();
        order.id = 9;
        order.title = "t";
        order.requestText = "نص";
        // The order is stored before HomeActivity is built; the second tab's list must then show
        // its requestText.
        orders.insert(order);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.tbody));
        AHBottomNavigation nav = activity.bottomNavigation;
        nav.tabs.get(1).performClick();
        // Clicking tab 1 is checked through the ViewPager's current page, since the switch may not
        // be immediate.
        Wait.until(() -> activity.viewPager.getCurrentItem() == 1);
        RecyclerView list = activity.pagerAdapter.fragments.get(1).getView().findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("نص", ((TextView) row(list, 0).findViewById(R.id.question_it_self)).getText().toString());
        // Back from this screen starts MainActivity instead of only closing.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void helpScreenLoadsTheSettingsHelpPageAndGoesBackHome() {
        Robolectric.buildActivity(MainActivity.class).setup();
        HelpActivityActivity activity = Robolectric.buildActivity(HelpActivityActivity.class).setup().get();
        android.webkit.WebView page = activity.findViewById(R.id.web_view);
        // The page address is compared with the web view's last loaded URL once loading completes.
        Wait.until(() -> "https://app-backend.example/files/help.html".equals(shadowOf(page).getLastLoadedUrl()));
        activity.findViewById(R.id.back_tabIcon).performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }
}

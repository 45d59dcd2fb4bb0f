/*
 * Reacts to bottom-navigation taps. It switches the home activity's view pager to the tapped tab
 * without animation and records the pager adapter's current fragment on the activity.
 */
package app.consult;

import app.advisor.AdvisorFragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.alsavio.doitforme.HomeActivity;

public class HomeNavigationListener implements AHBottomNavigation.OnTabSelectedListener {
    private final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        // On the first tap the activity has no fragment recorded yet, so it is taken from the
        // pager adapter.
        if (activity.currentFragment == null) {
            activity.currentFragment = activity.pagerAdapter.currentFragment;
        }
        // Tapping the tab that is already selected does not move the pager and still reports the
        // tap as handled.
        if (wasSelected) {
            activity.currentFragment.getArguments().getInt("index", 0);
            return true;
        }

        AdvisorFragment previousFragment = activity.currentFragment;

        activity.viewPager.setCurrentItem(position, false);

        if (activity.currentFragment == null) {
            return true;
        }

        activity.currentFragment = activity.pagerAdapter.currentFragment;
        if (activity.currentFragment == null) {
            throw new NullPointerException();
        }

        return true;
    }
}

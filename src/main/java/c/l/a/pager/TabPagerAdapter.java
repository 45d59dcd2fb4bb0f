package c.l.a.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.view.ViewGroup;

import app.advisor.AdvisorFragment;

import java.util.ArrayList;

/**
 * Pager adapter with a fixed set of five AdvisorFragment pages, created once in the constructor
 * with arguments 0 to 4.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<AdvisorFragment> fragments;
   public  AdvisorFragment currentFragment;

    // Remembers the fragment of the page that is currently shown
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast requires every page object to be an AdvisorFragment; the reference is updated
        // before the superclass call runs.
        if (currentFragment != object){
            currentFragment = ((AdvisorFragment) object);

        }
        super.setPrimaryItem(container, position, object);
    }

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(AdvisorFragment.newInstance(0));
        fragments.add(AdvisorFragment.newInstance(1));
        fragments.add(AdvisorFragment.newInstance(2));
        fragments.add(AdvisorFragment.newInstance(3));
        fragments.add(AdvisorFragment.newInstance(4));
    }

    // Number of pages
    @Override
    public int getCount() {
        return fragments.size();
    }

    // The page at each position is the fragment made for it in the constructor
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}

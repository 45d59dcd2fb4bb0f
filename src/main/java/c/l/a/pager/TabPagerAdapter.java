package c.l.a.pager;

import a.k.d.r;
import a.k.d.w;

import android.view.ViewGroup;

import app.advisor.AdvisorFragment;

import java.util.ArrayList;

/**
 * Pager adapter with a fixed set of five AdvisorFragment pages, created once in the constructor
 * with arguments 0 to 4.
 */
public class TabPagerAdapter extends w {
    public ArrayList<AdvisorFragment> fragments;
   public  AdvisorFragment currentFragment;

    // Remembers the fragment of the page that is currently shown
    @Override
    public void b(ViewGroup container, int position, Object object) {
        // The cast requires every page object to be an AdvisorFragment; the reference is updated
        // before the superclass call runs.
        if (currentFragment != object){
            currentFragment = ((AdvisorFragment) object);

        }
        super.b(container, position, object);
    }

    public TabPagerAdapter(r fm) {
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
    public int a() {
        return fragments.size();
    }
}

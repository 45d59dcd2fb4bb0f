package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for AHBottomNavigation's pager (the served library is built on the old support
 * library): a ViewPager.
 */
public class AHBottomNavigationViewPager extends ViewPager {
    public AHBottomNavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

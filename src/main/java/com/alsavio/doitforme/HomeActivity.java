/*
 * Hosts a two-item bottom navigation bar over a view pager whose pages come from TabPagerAdapter,
 * and HomeNavigationListener handles tab selections. Back pauses Beeper, starts MainActivity and
 * finishes. onDestroy clears every pending callback and message on the shared handler.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;
import androidx.appcompat.app.AppCompatDelegate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import app.advisor.AdvisorFragment;
import app.consult.HomeNavigationListener;
import c.l.a.pager.TabPagerAdapter;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public class HomeActivity extends h_2 {

    public TabPagerAdapter pagerAdapter;
    public AdvisorFragment currentFragment;
    public AHBottomNavigationViewPager viewPager;
    public AHBottomNavigation bottomNavigation;
    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread.
     * This class posts nothing to it.
     */
    public Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the default back handling is replaced entirely.
        Beeper.pause();

        Intent intent = new Intent(HomeActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Vector drawables from resources need this switch below API 21, and from 21 on they load
        // natively.
        if (Build.VERSION.SDK_INT < 21) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        bottomNavigation = findViewById(R.id.bottom_navigation);
        viewPager = findViewById(R.id.view_pager);
        AHBottomNavigationItem advisorMenu = new AHBottomNavigationItem(R.string.main_menu, R.drawable.ic_noun_home_3, R.color.primary);
        AHBottomNavigationItem myAdvisor = new AHBottomNavigationItem(R.string.my_advisor, R.drawable.ic_group, R.color.primary);

        bottomNavigation.addItem(advisorMenu);
        bottomNavigation.addItem(myAdvisor);

        // The same color is used for the background, the accent and the inactive items.
        bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#1976D2"));
        bottomNavigation.setBehaviorTranslationEnabled(false);
        bottomNavigation.setAccentColor(Color.parseColor("#1976D2"));
        bottomNavigation.setInactiveColor(Color.parseColor("#1976D2"));
        bottomNavigation.setForceTint(true);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        bottomNavigation.setColored(true);
        // Index 0 is the first item added, the main menu.
        bottomNavigation.setCurrentItem(0);

        bottomNavigation.setOnTabSelectedListener( new HomeNavigationListener(this));

        // Keeps up to 4 pages on each side of the current page alive instead of destroying them.
        viewPager.setOffscreenPageLimit(4);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Copies the adapter's value once. This class never reads it again, so later changes in
        // the adapter do not show up here.
        currentFragment = pagerAdapter.currentFragment;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes all callbacks and messages, so nothing posted to the handler runs
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}

package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AHBottomNavigation (the served library is built on the old support library): a row
 * of tabs, one per item with its title and icon. A tap or setCurrentItem selects a tab and tells
 * the listener.
 */
public class AHBottomNavigation extends LinearLayout {
    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    public final List<TextView> tabs = new ArrayList<>();
    public int currentItem = -1;
    public int accentColor = Color.BLACK;
    public int inactiveColor = Color.GRAY;
    public boolean colored;
    public OnTabSelectedListener listener;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds an item as a tab. */
    public void addItem(AHBottomNavigationItem item) {
        TextView tab = new TextView(getContext());
        tab.setText(item.titleRes);
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, item.drawableRes, 0, 0);
        final int position = tabs.size();
        tab.setOnClickListener(v -> setCurrentItem(position));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        paint();
    }

    public void setCurrentItem(int position) {
        boolean wasSelected = position == currentItem;
        currentItem = position;
        paint();
        if (listener != null) {
            listener.onTabSelected(position, wasSelected);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Item colour resources are never read, so coloured mode keeps a single bar background, unlike
     * the library, which shows the selected item's colour.
     */
    void paint() {
        for (int i = 0; i < tabs.size(); i++) {
            // Coloured mode draws white titles over the coloured bar, the inactive ones dimmed.
            int color = colored ? (i == currentItem ? Color.WHITE : 0xB3FFFFFF) : (i == currentItem ? accentColor : inactiveColor);
            tabs.get(i).setTextColor(color);
            tabs.get(i).setCompoundDrawableTintList(ColorStateList.valueOf(color));
        }
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setAccentColor(int color) {
        accentColor = color;
        paint();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        paint();
    }

    /**
     * Empty, as are setForceTint and setTitleState: the bar never hides on scroll and titles
     * always show whatever state is set, unlike the library.
     */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    public void setForceTint(boolean forceTint) {
    }

    public void setTitleState(TitleState state) {
    }

    public void setColored(boolean colored) {
        this.colored = colored;
        paint();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}

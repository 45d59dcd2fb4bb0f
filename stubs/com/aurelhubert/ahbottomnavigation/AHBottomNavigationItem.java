package com.aurelhubert.ahbottomnavigation;

/** Stand-in for AHBottomNavigationItem: its title, icon and colour resources. */
public class AHBottomNavigationItem {
    public final int titleRes;
    public final int drawableRes;
    public final int colorRes;

    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }
}

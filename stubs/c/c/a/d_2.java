package c.c.a;

/** Stand-in for AHBottomNavigationItem: its title, icon and colour resources. */
public class d_2 {
    public final int a;
    public final int b;
    public final int c;

    public d_2(int titleRes, int drawableRes, int colorRes) {
        this.a = titleRes;
        this.b = drawableRes;
        this.c = colorRes;
    }
}

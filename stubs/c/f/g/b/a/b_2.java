package c.f.g.b.a;

import android.content.Context;

/**
 * Plain stand-in for Fresco's start-up (Fresco.initialize). Fresco's image pipeline loads Android
 * native libraries through SoLoader, which a JVM host cannot load; the app's images go through
 * Picasso into SimpleDraweeView, which here is a plain image view.
 */
public class b_2 {
    public static Context context;

    public static void a(Context context) {
        b_2.context = context.getApplicationContext();
    }
}

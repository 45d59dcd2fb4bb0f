package c.f.g.b.a;

import android.content.Context;

/**
 * Plain stand-in for Fresco's start-up (Fresco.initialize). Real Fresco fails to start on a JVM
 * host: its default memory pool is native memory, which needs Android native libraries. The app's
 * images go through Picasso into SimpleDraweeView, which here is a plain image view.
 */
public class b_2 {
    public static Context context;

    public static void a(Context context) {
        b_2.context = context.getApplicationContext();
    }
}

package c.b.g;

import android.content.Context;

/** Stand-in for Fast Android Networking's start-up: keeps the application context. */
public class d_2 {
    public static Context context;

    public static void a(Context context) {
        d_2.context = context.getApplicationContext();
    }
}

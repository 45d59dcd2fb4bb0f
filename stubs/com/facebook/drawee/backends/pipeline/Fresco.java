package com.facebook.drawee.backends.pipeline;

import android.content.Context;

/**
 * Plain stand-in for Fresco's start-up. Real Fresco fails to start on a JVM host: its default
 * memory pool is native memory, which needs Android native libraries. The app's images go through
 * Picasso into SimpleDraweeView, which here is a plain image view.
 */
public class Fresco {
    public static Context context;

    public static void initialize(Context context) {
        Fresco.context = context.getApplicationContext();
    }
}

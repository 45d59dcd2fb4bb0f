package com.androidnetworking.internal;

import android.content.Context;

/** Stand-in for Fast Android Networking's client start-up: keeps the application context. */
public class InternalNetworking {
    public static Context context;

    public static void setClientWithCache(Context context) {
        // Only the context is kept; no HTTP client or cache is built, unlike the library.
        InternalNetworking.context = context.getApplicationContext();
    }
}

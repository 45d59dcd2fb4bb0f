package com.androidnetworking.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Fast Android Networking's request queue: the threads the uploads run on. */
public class ANRequestQueue {
    public static ExecutorService executor;

    public static synchronized void initialize() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2);
        }
    }
}

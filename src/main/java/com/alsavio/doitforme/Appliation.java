package com.alsavio.doitforme;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Application subclass whose only startup work is passing itself to Fresco.initialize, once per process.
 */
public class Appliation extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}

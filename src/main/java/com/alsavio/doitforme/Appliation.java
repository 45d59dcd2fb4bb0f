package com.alsavio.doitforme;

import android.app.Application;

import c.f.g.b.a.b_2;

/**
 * Application subclass whose only startup work is passing itself to b_2.a, once per process.
 */
public class Appliation extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        b_2.a(this);
    }
}

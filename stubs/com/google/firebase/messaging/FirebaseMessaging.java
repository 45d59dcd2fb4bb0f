package com.google.firebase.messaging;

/** Plain stand-in for FirebaseMessaging: c_4 is the task of its topics subscriber. */
public class FirebaseMessaging {
    public static FirebaseMessaging instance;
    public final c.g.a.b.j.h_2<c.g.b.u.y> c_4 = new c.g.a.b.j.d0<>(new c.g.b.u.y());

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}

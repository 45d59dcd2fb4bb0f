package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plain stand-in for Firebase's messaging service (the push host cannot be had here): a(message)
 * takes a push message, a(token) a new token; whoever delivers them calls these.
 */
public abstract class FirebaseMessagingService extends Service {
    public void a(c.g.b.u.q message) {
    }

    public void a(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Calls the Firebase messaging service's callbacks directly on a service built by Robolectric,
 * then checks what follows: the posted notification and its tap intent, the stored note, the topic
 * subscription and the token a later login sends. Most tests first build MainActivity so the app
 * starts as usual. The Backend records every request it receives, which lets the last test read
 * the login's form.
 */
package com.alsavio.doitforme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.alsavio.doitforme.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        Wait.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aPushMessageBecomesAStoredNoteAndANotification() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("gcm.notification.body", "تم الرد على استشارتك");
        bundle.putString("order_id", "12");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted after the callback returns, so the test waits for it.
        Wait.until(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("حالة الاستشارة 12", shadowOf(notification).getContentTitle().toString());
        assertEquals("تم الرد على استشارتك", shadowOf(notification).getContentText().toString());
        assertEquals(R.drawable.logo, notification.getSmallIcon().getResId());
        // a tap opens the app
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // Resolves the saved intent through the package manager to prove a tap reaches
        // MainActivity.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(tap, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        assertTrue(shadowOf(notification.contentIntent).isImmutable());

        NotefocationActivity notes = Robolectric.buildActivity(NotefocationActivity.class).setup().get();
        RecyclerView rows = notes.findViewById(R.id.recyclerView_notfication);
        Wait.until(() -> rows.getAdapter().getItemCount() == 1);
        // The stored note's priority is the order id from the message, 12.
        assertEquals(12, ((app.adapters.NotificationAdapter) rows.getAdapter()).notifications.get(0).priority);
    }

    @Test
    public void aMessageWithoutANotificationIsDropped() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", "13");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs pending main-thread work first, so a notification posted later would still be
        // counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void aNewTokenSubscribesToGlobal() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Clearing the singleton makes getInstance build a new one, so the topics checked come
        // from this token only.
        FirebaseMessaging.instance = null;
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("push-token-0");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(FirebaseMessaging.getInstance().c_4.b().topics.contains("global"));
    }

    @Test
    public void aNewTokenIsWhatTheNextLoginSends() throws Exception {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("push-token-1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText("ali@example.com");
        ((EditText) activity.findViewById(R.id.password)).setText("secret1");
        activity.findViewById(R.id.login_button).performClick();
        Wait.until(activity::isFinishing);
        Backend backend = Backend.start();
        // Locks the backend while reading its request list; the last entry is the login just made.
        synchronized (backend) {
            assertEquals("push-token-1", backend.requests.get(backend.requests.size() - 1).getAsJsonObject("form").get("token").getAsString());
        }
    }
}

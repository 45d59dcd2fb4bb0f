/*
 * Handles Firebase messages and token changes. A message with a notification and non-empty data
 * has its data turned into JSON and passed with the notification body to handlePushData.
 * handlePushData reads order_id and, when the app is not in the foreground, broadcasts it locally
 * and plays a sound. New tokens are saved in the private preferences file "_" under "fb", where
 * getStoredToken reads them back.
 */
package com.alsavio.doitforme.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.support.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alsavio.doitforme.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        // A message without a notification is dropped here, even when its data is set.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        // A notification whose data map is empty is also ignored.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
            try {
                // The payload is parsed from getData().toString(). A parse failure is logged and the
                // message is discarded.
                JSONObject object = new JSONObject(remoteMessage.getData().toString());
                handlePushData(remoteMessage.getNotification().getBody(), object);
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Returns "empty" until onNewToken has saved a token under "fb".
     */
    public static String getStoredToken(Context context) {
        SharedPreferences preferences = context.
                getSharedPreferences("_", MODE_PRIVATE);
        String token = preferences.getString("fb", "empty");
        return token;
    }

    @Override
    public void onNewToken(String token) {
        Log.e("newToken", token);

        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // getStoredToken called right after sees the new token.
        getSharedPreferences("_", MODE_PRIVATE).edit().putString("fb", token).apply();
        // MainActivity's receiver subscribes to the "global" topic on this broadcast
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }

    public final void handlePushData(String message, JSONObject data) {
        Log.e(TAG, "push json: " + data.toString());
        try {

            // getInt throws JSONException when order_id is missing or not numeric. The catch below
            // logs it, and nothing is broadcast.
            int order_id = data.getInt("order_id");

            Log.e(TAG, "order_id: " + order_id);

            // When the app is not in the foreground, a local "pushNotification" broadcast carries
            // order_id and the message text, and a sound is played.
            if (!NotificationHelper.isAppInForeground(getApplicationContext())) {
                // broadcast the push message locally
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("order_id", order_id);
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);


                // A new helper is created for each message.
                NotificationHelper notificationUtils = new NotificationHelper(getApplicationContext());
                notificationUtils.playNotificationSound();

            } else {
                Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                resultIntent.putExtra("order_id", order_id);

            }
        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }
}

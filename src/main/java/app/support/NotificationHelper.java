/*
 * Small helpers around system notifications: cancel all of the app's notifications, check through
 * ActivityManager whether the app's package is in the foreground, post a styled notification about
 * an order id, and play a bundled sound. Only showNotification and playNotificationSound use the
 * stored context; the two static methods take theirs as an argument.
 */
package app.support;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alsavio.doitforme.R;

import java.util.List;

public class NotificationHelper {

    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public static void cancelNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    // Returns true when no process of this app is in the foreground
    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInBackground = true;
        // On API levels above KITKAT_WATCH the running processes are scanned, and a process marked
        // IMPORTANCE_FOREGROUND whose package list contains this app's package name clears the
        // flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            for (ActivityManager.RunningAppProcessInfo appProcess : manager.getRunningAppProcesses()) {
                if (appProcess.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] activeProcesses = appProcess.pkgList;
                    for (String activeProcess : activeProcesses) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            // On older levels only the top task is inspected, taking its top activity's package;
            // this needs at least one running task to be returned.
            List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }

    public final void showNotification(NotificationCompat.Builder builder,
                                  int largeIcon,
                                  int orderId,
                                  String title,
                                  PendingIntent pendingIntent,
                                  Uri soundUri) {

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // This small icon is replaced by the later setSmallIcon call, so the shown small icon is
        // R.drawable.logo while largeIcon is decoded into the large icon.
        builder.setSmallIcon(largeIcon);
        // Ticker and title share a fixed prefix followed by orderId, and the title argument
        // becomes the content text.
        builder.setTicker("حالة الاستشارة " + orderId);
        builder.setWhen(0);
        builder.setAutoCancel(true);
        builder.setContentTitle("حالة الاستشارة " + orderId);
        builder.setContentIntent(pendingIntent);
        builder.setSound(soundUri);
        builder.setStyle(bigTextStyle);
        builder.setSmallIcon(R.drawable.logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        builder.setContentText(title);
        Notification notification = builder.build();

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed notification id 100 means each new notification replaces the previous one if
        // it is still shown.
        mNotificationManager.notify(100, notification);
    }

    public void playNotificationSound() {
        try {
            // Points at the raw resource named notification inside this app's package; any
            // failure, including a null ringtone, is caught and only logged.
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
            Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package app.support;

import a.h.e.i_2;
import a.h.e.j_2;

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

import com.alsavio.doitforme.R;

import java.util.List;

public class NotificationHelper {

    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Cancels every notification posted by this app, not just those from showNotification.
     */
    public static void cancelNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    // Returns true when no process of this app is in the foreground
    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInBackground = true;
        // Above KITKAT_WATCH (API 20), running processes are checked instead of tasks. A process
        // counts if it is IMPORTANCE_FOREGROUND and its package list includes this package.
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
            // On older versions only the top task is checked, and the list is assumed to have at
            // least one entry.
            List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }

    public final void showNotification(i_2 builder,
                                  int largeIcon,
                                  int orderId,
                                  String title,
                                  PendingIntent pendingIntent,
                                  Uri soundUri) {

        j_2 bigTextStyle = new j_2();
        // Overwritten below by R.drawable.logo, so largeIcon ends up used only as the bitmap.
        builder.O.icon = largeIcon;
        builder.c("حالة الاستشارة " + orderId);
        builder.O.when = 0;
        builder.a(true);
        builder.b("حالة الاستشارة " + orderId);
        builder.f = pendingIntent;
        builder.a(soundUri);
        builder.a(bigTextStyle);
        builder.O.icon = R.drawable.logo;
        builder.a(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        builder.a(title);
        Notification notification = builder.a();

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 100 means each new notification replaces the one before.
        mNotificationManager.notify(100, notification);
    }

    public void playNotificationSound() {
        try {
            // Plays res/raw/notification. Any failure is only printed, so the caller never sees an
            // exception.
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
            Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

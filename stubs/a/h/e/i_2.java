package a.h.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/**
 * Stand-in for NotificationCompat.Builder as the app calls it: O holds the icon and time that the
 * app sets on the notification, f the content intent.
 */
public class i_2 extends NotificationCompat.Builder {
    public final Notification O = new Notification();
    public PendingIntent f;

    public i_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** Auto cancel. */
    public i_2 a(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    /** Title. */
    public i_2 b(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** Ticker. */
    public i_2 c(CharSequence ticker) {
        setTicker(ticker);
        return this;
    }

    /** Text. */
    public i_2 a(CharSequence text) {
        setContentText(text);
        return this;
    }

    public i_2 a(Uri sound) {
        setSound(sound);
        return this;
    }

    public i_2 a(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }

    public i_2 a(Bitmap largeIcon) {
        setLargeIcon(largeIcon);
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        setContentIntent(f);
        setSmallIcon(O.icon);
        setWhen(O.when);
        return build();
    }
}

package a.h.e;

import androidx.core.app.NotificationCompat;

/** Stand-in for NotificationCompat.BigTextStyle. */
public class j_2 extends NotificationCompat.BigTextStyle {
}

/*
 * Static helpers: formatDate renders a Date as relative Arabic text through PrettyTime, and
 * isNetworkConnected reports whether a mobile or wifi network is connected.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.ocpsoft.prettytime.PrettyTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {


    public static String formatDate(Date date) {
        // Formatting and then parsing with this pattern drops milliseconds before PrettyTime sees
        // the date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return new PrettyTime(new Locale("ar")).format(formatter.parse(formatter.format(date)));
        }catch (Exception e){
           // Any exception, such as one from a null date, gives an empty string.
           return "";
        }

    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // devices without a mobile or wifi radio report no info for that type
        NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Mobile is checked first, so wifi is queried only when mobile is absent or not connected.
        if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
    }

}

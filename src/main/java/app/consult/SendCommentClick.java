/*
 * Guards comment sending behind a connectivity check. On each click it reads the mobile and Wi-Fi
 * network states from ConnectivityManager. It then either passes the activity and the stored view
 * to the activity's static submit method or shows a short toast.
 */
package app.consult;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.alsavio.doitforme.AdvisoryDetailsActivity;

public class SendCommentClick implements View.OnClickListener {
    public final AdvisoryDetailsActivity activity;
    /**
     * This is the view handed to submitComment, fixed at construction; the clicked view v is never
     * used.
     */
    public final View view;

    public SendCommentClick(AdvisoryDetailsActivity _activity, View _view){
        activity = _activity;
        view = _view;
    }

    @Override
    public void onClick(View v) {
        // The service is looked up on every click, so the network state is read fresh each time
        // rather than cached.
        ConnectivityManager cm =
                (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only mobile and Wi-Fi are checked, and either one being CONNECTED counts. A null
        // NetworkInfo for a type counts as not connected.
        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isConnected = ((activeNetwork != null && NetworkInfo.State.CONNECTED == activeNetwork.getState()) ||
                (wifiNetwork != null && NetworkInfo.State.CONNECTED == wifiNetwork.getState()));
        if (isConnected) {
            // The comment is submitted only when connected; otherwise a short toast is shown and
            // nothing is sent.
            AdvisoryDetailsActivity.submitComment(activity, view);
        } else {
            // The message is fixed text given inline rather than read from resources, and it is
            // shown for the short duration.
            Toast.makeText(activity,
                    "يرجى الاتصال بالانترنت اولا",
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
};

/*
 * Opens a fixed web address with an ACTION_VIEW intent from the given activity when clicked;
 * unlike the call and WhatsApp listeners, it does not dismiss any dialog.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class WebsiteClickListener implements View.OnClickListener {

    public final Activity activity;

    public WebsiteClickListener(LoadingDialog loadingDialog, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            final Uri uri = Uri.parse("https://company.example");
            final Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
    }
}

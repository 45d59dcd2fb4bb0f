/*
 * Opens the phone dialer prefilled with the number held in MainActivity.appSubtitle, then
 * dismisses the owner's loading dialog.
 */
package app.support;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alsavio.doitforme.MainActivity;

public class CallClickListener implements View.OnClickListener {

    public final LoadingDialog owner;

    public CallClickListener(LoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        String number = MainActivity.appSubtitle;
        // ACTION_DIAL only fills in the dialer; the user still has to place the call.
        owner.activity.startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", number, null)));
        // dialog must be non-null here.
        owner.dialog.dismiss();
    }
}

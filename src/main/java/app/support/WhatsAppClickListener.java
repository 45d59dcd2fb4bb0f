/*
 * Starts a WhatsApp message to the number in MainActivity.appTitle, prefilled with a fixed
 * greeting and offered through a chooser, then dismisses the owner's loading dialog.
 */
package app.support;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alsavio.doitforme.MainActivity;

public class WhatsAppClickListener implements View.OnClickListener {

    public final LoadingDialog owner;

    public WhatsAppClickListener(LoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String phoneWhatsApp = MainActivity.appTitle;
        PackageManager packageManager = owner.activity.getPackageManager();
        try {
            Uri uri = Uri.parse("smsto:" + phoneWhatsApp);
            // ACTION_SENDTO with an smsto URI addresses the message to that number; setPackage
            // below limits handling to WhatsApp.
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            // Throws when WhatsApp is not installed
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            i.putExtra(Intent.EXTRA_TEXT, "مرحبا م.سامر المثال");
            i.setPackage("com.whatsapp");
            owner.activity.startActivity(Intent.createChooser(i, "ارسال الى"));
        } catch (PackageManager.NameNotFoundException e) {
            // Reaching here means the package lookup failed, so no chooser is shown, only a short
            // toast.
            Toast.makeText(owner.activity, "الواتس غير مثبت", Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not WhatsApp is installed, so dialog must be non-null.
        owner.dialog.dismiss();
    }
}

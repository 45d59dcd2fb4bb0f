package app.consult;

import android.widget.Toast;

import c.a.b.a_2;
import c.a.b.m;

import com.alsavio.doitforme.RegisterActivity;

/**
 * Error handler for the registration request.
 */
public class RegisterErrorListener implements c.a.b.p.a_2 {
    public final RegisterActivity activity;

    public RegisterErrorListener(RegisterActivity activity_) {
        activity = activity_;
    }

    @Override
    public void a(c.a.b.t error) {
        error.printStackTrace();

        // Each listed error subtype gets its own toast label, and a subtype not listed shows no
        // toast. The dialog is dismissed in every case.
        if (error instanceof c.a.b.s) {
            Toast.makeText(activity, "TimeoutError " + error.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (error instanceof c.a.b.r) {
            Toast.makeText(activity, "ServerError " + error.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (error instanceof c.a.b.k) {
            Toast.makeText(activity, "NetworkError " + error.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (error instanceof a_2) {
            Toast.makeText(activity, "AuthFailureError " + error.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (error instanceof m) {
            Toast.makeText(activity, "NoConnectionError " + error.getMessage(), Toast.LENGTH_SHORT).show();
        }
        activity.loadingDialog.dialog.dismiss();
    }
}

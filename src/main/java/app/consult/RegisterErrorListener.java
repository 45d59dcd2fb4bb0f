/*
 * Volley error callback for registration on RegisterActivity: prints the stack trace, shows a
 * short toast labelled with the error's type and message, then closes the loading dialog.
 */
package app.consult;

import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.alsavio.doitforme.RegisterActivity;

public class RegisterErrorListener implements Response.ErrorListener {
    public final RegisterActivity activity;

    public RegisterErrorListener(RegisterActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();

        // The first matching type in this chain picks the label; an error of none of these types
        // shows no toast.
        if (error instanceof TimeoutError) {
            Toast.makeText(activity, "TimeoutError " + error.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            Toast.makeText(activity, "ServerError " + error.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (error instanceof NetworkError) {
            Toast.makeText(activity, "NetworkError " + error.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {
            Toast.makeText(activity, "AuthFailureError " + error.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (error instanceof NoConnectionError) {
            Toast.makeText(activity, "NoConnectionError " + error.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Runs after the chain whatever the error type, so the loading dialog closes on every
        // failure that reaches this callback.
        activity.loadingDialog.dialog.dismiss();
    }
}

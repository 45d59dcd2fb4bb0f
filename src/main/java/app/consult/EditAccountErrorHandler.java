/*
 * Handles a failed edit-account request. It logs the error, shows a short toast naming the Volley
 * error type with its message, and then closes the activity's loading dialog.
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

import com.alsavio.doitforme.EditAccountActivity;

public class EditAccountErrorHandler implements Response.ErrorListener {
    private final EditAccountActivity activity;

    public EditAccountErrorHandler(EditAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // The branches are tested in order and the first matching type wins; an error of none of
        // these types shows no toast at all.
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
        // This runs for every error, whether or not a toast was shown, so the loading dialog does
        // not stay open after a failure.
        activity.loadingHelper.dialog.dismiss();
    }
}

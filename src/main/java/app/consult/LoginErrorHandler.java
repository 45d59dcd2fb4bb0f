/*
 * On a failed login request it logs the error, closes the activity's progress dialog and shows a
 * toast with a fixed prefix followed by the error's message. Every error type is handled the same
 * way.
 */
package app.consult;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.alsavio.doitforme.LoginActivity;

public class LoginErrorHandler implements Response.ErrorListener {
    private final LoginActivity activity;

    public LoginErrorHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.dialogHelper.dialog.dismiss();
        Toast.makeText(activity, "يرجى التاكد من الاتصال بالانترنت" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

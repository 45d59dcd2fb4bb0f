package app.consult;

import android.widget.Toast;

import c.a.b.a_2;
import c.a.b.m;

import com.alsavio.doitforme.EditAccountActivity;

public class EditAccountErrorHandler implements c.a.b.p.a_2 {
    private final EditAccountActivity activity;

    public EditAccountErrorHandler(EditAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.t error) {
        error.printStackTrace();
        // Checks run in this order and the first match picks the toast; an error matching none
        // shows no toast.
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
        // This runs for every error, matched or not, so the loading dialog always closes.
        activity.loadingHelper.dialog.dismiss();
    }
}

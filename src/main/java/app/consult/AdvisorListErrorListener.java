/*
 * Volley error callback for the advisor list request: prints the stack trace, then shows a short
 * toast on the given activity with the callback's name followed by the error's message.
 */
package app.consult;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.alsavio.doitforme.AllAdvisorActivity;

public class AdvisorListErrorListener implements Response.ErrorListener {
    public final AllAdvisorActivity activity;

    public AdvisorListErrorListener(AllAdvisorActivity _activity){
        activity = _activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Toast.makeText(activity, "onErrorResponse" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
};

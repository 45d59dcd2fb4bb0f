/*
 * Volley string request for the advisor list; it hands the method, URL and both listeners to
 * StringRequest and sets no request parameters.
 */
package app.consult;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.alsavio.doitforme.AllAdvisorActivity;

import java.util.Map;

public class AdvisorListRequest extends StringRequest {
    public AdvisorListRequest(
            AllAdvisorActivity _activity,
            int method,
            String url,
            Response.Listener listener,
            Response.ErrorListener errorListener) {

        super(method, url, listener, errorListener);
    }

    /**
     * Returning null tells Volley there are no parameters, so a POST or PUT goes out with no body.
     */
    @Override
    public Map<String, String> getParams() {
        return null;
    }
}

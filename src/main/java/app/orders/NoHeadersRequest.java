/*
 * String request that passes everything except the holder to StringRequest; getParams returns
 * null, so Volley attaches no form-encoded body to the request.
 */
package app.orders;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class NoHeadersRequest extends StringRequest {

    public NoHeadersRequest(
            final ViewModelHolder holder,
            int method,
            String url,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener
    ) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }
}

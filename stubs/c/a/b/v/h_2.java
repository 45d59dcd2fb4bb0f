package c.a.b.v;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Volley's StringRequest as the app calls it: e() gives the params, d() the headers,
 * and an error reaches the listener as the matching c.a.b type.
 */
public class h_2 extends StringRequest {
    public h_2(int method, String url, c.a.b.p.b_2<String> listener, c.a.b.p.a_2 errorListener) {
        super(method, url, listener::a, error -> errorListener.a(c.a.b.t.a(error)));
    }

    public Map<String, String> e() {
        return null;
    }

    public Map<String, String> d() {
        return Collections.emptyMap();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return e();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return d();
    }
}

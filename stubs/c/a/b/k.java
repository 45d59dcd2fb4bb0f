package c.a.b;

import com.android.volley.VolleyError;

/** Stand-in for Volley's NetworkError. */
public class k extends t {
    public k(VolleyError cause) {
        super(cause);
    }
}

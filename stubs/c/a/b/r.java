package c.a.b;

import com.android.volley.VolleyError;

/** Stand-in for Volley's ServerError. */
public class r extends t {
    public r(VolleyError cause) {
        super(cause);
    }
}

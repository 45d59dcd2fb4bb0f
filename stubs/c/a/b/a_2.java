package c.a.b;

import com.android.volley.VolleyError;

/** Stand-in for Volley's AuthFailureError. */
public class a_2 extends t {
    public a_2(VolleyError cause) {
        super(cause);
    }
}

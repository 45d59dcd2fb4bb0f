package c.a.b;

import com.android.volley.VolleyError;

/** Stand-in for Volley's TimeoutError. */
public class s extends t {
    public s(VolleyError cause) {
        super(cause);
    }
}

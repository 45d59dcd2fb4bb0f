package c.a.b;

import com.android.volley.VolleyError;

/** Stand-in for Volley's NoConnectionError. */
public class m extends k {
    public m(VolleyError cause) {
        super(cause);
    }
}

package c.a.b;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/** Stand-in for Volley's VolleyError as the app names it; a(error) gives the matching type. */
public class t extends VolleyError {
    public t(VolleyError cause) {
        super(cause.getMessage(), cause);
    }

    public static t a(VolleyError error) {
        if (error instanceof TimeoutError) return new s(error);
        if (error instanceof NoConnectionError) return new m(error);
        if (error instanceof NetworkError) return new k(error);
        if (error instanceof ServerError) return new r(error);
        if (error instanceof AuthFailureError) return new a_2(error);
        return new t(error);
    }
}

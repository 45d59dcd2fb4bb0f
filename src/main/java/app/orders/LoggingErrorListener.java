/*
 * Volley error listener that prints each failure's stack trace; the holder argument is not kept.
 */
package app.orders;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoggingErrorListener implements Response.ErrorListener {

    public LoggingErrorListener(ViewModelHolder holder) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

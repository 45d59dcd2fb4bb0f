/*
 * Reads and writes the login token in the private preferences file "sharedPerformance" under the
 * key "token", using the context it was built with.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
    public Context context;

    public SessionStore(Context context) {
        this.context = context;
    }

    public String getToken() {
        SharedPreferences pref = context.getSharedPreferences("sharedPerformance", Context.MODE_PRIVATE);

        // An empty string comes back when no token has been saved.
        return pref.getString("token", "");
    }

    public void saveToken(String token) {
        SharedPreferences sharedPref = context.getSharedPreferences("sharedPerformance", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("token", token);

        editor.apply();
    }
}

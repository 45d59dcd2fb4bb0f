/*
 * Volley string request for login. It sends the email and password given at construction, plus a
 * device name and the stored messaging token, as form parameters.
 */
package app.consult;

import android.provider.Settings;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.alsavio.doitforme.LoginActivity;
import com.alsavio.doitforme.service.MyFirebaseMessagingService;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends StringRequest {
    private final LoginActivity activity;
    private final String email;
    private final String password;

    public LoginRequest(LoginActivity activity, int method, String url, Response.Listener listener,
                        Response.ErrorListener errorListener, String email, String password) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("email", email);
        hashMap.put("password", password);
        // The device name comes from the secure setting bluetooth_name, read through the
        // activity's content resolver each time the parameters are built.
        String deviceName = Settings.Secure.getString(activity.getContentResolver(), "bluetooth_name");
        hashMap.put("device_name", deviceName);
        // The token is whatever MyFirebaseMessagingService has stored for this context at the
        // moment the body is built.
        hashMap.put("token", MyFirebaseMessagingService.getStoredToken(activity));
        return hashMap;
    }
}

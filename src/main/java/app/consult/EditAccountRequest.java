/*
 * Volley string request that sends the edit-account form. The name and password fields are fixed
 * at construction. The city index and messaging token are read from the activity when the
 * parameters are built, and the Authorization header carries the session's bearer token.
 */
package app.consult;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.alsavio.doitforme.EditAccountActivity;
import com.alsavio.doitforme.service.MyFirebaseMessagingService;

import java.util.HashMap;
import java.util.Map;

public class EditAccountRequest extends StringRequest {
    private final EditAccountActivity activity;
    private final String name;
    private final String password;
    private final String passwordConfirmation;

    public EditAccountRequest(EditAccountActivity activity, int method, String url, Response.Listener listener,
                              Response.ErrorListener errorListener, String name, String password, String passwordConfirmation) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.name = name;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("name", name);
        hashMap.put("password", password);
        hashMap.put("password_confirmation", passwordConfirmation);
        // The int index becomes text by concatenation, so index 3 is sent as "3"; it is read when
        // the parameters are built, not at construction.
        hashMap.put("city_id", "" + activity.selectedCityIndex);
        hashMap.put("token", MyFirebaseMessagingService.getStoredToken(activity));
        return hashMap;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The session token is read on each call, so the header uses whatever token the session
        // holds when the request is sent.
        headers.put("Authorization", "Bearer " + activity.userSession.getToken());
        headers.put("Accept", "application/json");
        return headers;
    }
}

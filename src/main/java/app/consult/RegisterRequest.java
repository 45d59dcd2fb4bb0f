/*
 * Volley string request that sends registration data from RegisterActivity. Name, email and both
 * passwords are captured when the request is built. getParams and getHeaders read the activity's
 * city_id and the stored messaging token each time Volley asks for them, which happens when the
 * request is sent.
 */
package app.consult;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.alsavio.doitforme.RegisterActivity;
import com.alsavio.doitforme.service.MyFirebaseMessagingService;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequest extends StringRequest {
    public final RegisterActivity activity;
    public final String name;
    public final String email;
    public final String password;
    public final String passwordConfirmation;

    public RegisterRequest(
            RegisterActivity activity_,
            int method,
            String url,
            Response.Listener listener,
            Response.ErrorListener errorListener,
            String name,
            String email,
            String password,
            String passwordConfirmation
            ) {

        super(method, url, listener, errorListener);

        activity = activity_;
        this.name = name;
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley form-encodes this map as the body of a POST or PUT; password_confirmation is sent
        // as given and is not compared with password here.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("password", password);
        params.put("password_confirmation", passwordConfirmation);
        // city_id is sent as the city id and turned into text by concatenation, so 3 becomes
        // "3".
        params.put("city_id", "" + activity.city_id);
        // The token is read when the body is built, so a token stored after this request was made
        // is still sent.
        String token = MyFirebaseMessagingService.getStoredToken(activity);
        params.put("token", token);

        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        String token = MyFirebaseMessagingService.getStoredToken(activity);
        // The same stored token serves as the bearer credential; if getStoredToken returns null,
        // concatenation gives the literal text "Bearer null".
        headers.put("Authorization", "Bearer " + token);
        headers.put("Accept", "application/json");

        return headers;
    }
}

/*
 * Handles the login server reply, a JSON object with a status, a messages array and, on success, a
 * token and a user. On success it saves the token, stores the user through the login view model
 * and opens MainActivity. A non-success status or unreadable JSON closes the progress dialog and
 * shows a toast.
 */
package app.consult;

import android.content.Intent;
import android.widget.Toast;

import app.data.entity.User;

import com.android.volley.Response;

import com.alsavio.doitforme.LoginActivity;
import com.alsavio.doitforme.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseHandler implements Response.Listener {
    private final LoginActivity activity;

    public LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            JSONArray jArray = jsonObject.getJSONArray("messages");
            String message = "";
            if (jArray.length() > 0)
                message = jArray.getString(0);
            // Only the exact string "1" counts as success; any other status value takes the
            // failure branch.
            if (status.equals("1")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                String token = dataObject.getString("token");
                // The token is saved before the user object is parsed, so a reply with a token but
                // a malformed user still leaves the token saved.
                activity.loginHelper.saveToken(token);
                JSONObject userObj = dataObject.getJSONObject("user");
                User user = new User();
                // The stored user always gets id 1, and role holds the reply's city_id.
                user.id = 1;
                user.name = userObj.getString("name");
                user.email = userObj.getString("email");
                user.role = userObj.getInt("city_id");
                activity.loginViewModel.insert(user);

                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.dialogHelper.dialog.dismiss();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.dialogHelper.dialog.dismiss();
            Toast.makeText(activity, "يرجى المحااولة لاحقا" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

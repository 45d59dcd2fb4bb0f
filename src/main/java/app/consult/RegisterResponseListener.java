/*
 * Handles the registration reply on RegisterActivity. Status "1" saves the returned token, stores
 * the user locally and moves to MainActivity. Any other status shows the server's first message
 * and closes the loading dialog. A JSONException closes the dialog and shows a fixed message with
 * the exception's text.
 */
package app.consult;

import android.content.Intent;
import android.widget.Toast;

import app.data.entity.User;

import com.android.volley.Response;

import com.alsavio.doitforme.MainActivity;
import com.alsavio.doitforme.RegisterActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponseListener implements Response.Listener {
    public final RegisterActivity activity;

    public RegisterResponseListener(RegisterActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            // Stays empty when messages has no entries, and the toast then shows empty text.
            String message = "";
            JSONArray messages = jsonObject.getJSONArray("messages");
            if (messages.length() > 0) {
                message = messages.getString(0);
            }

            if (status.equals("1")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                String token = dataObject.getString("consultant_token");
                activity.sessionStore.saveToken(token);

                JSONObject userObject = dataObject.getJSONObject("user");
                User user = new User();
                // The id is always 1, so every registration writes the same local user key; what
                // happens to an existing row depends on the view model's insert.
                user.id = 1;
                user.name = userObject.getString("name");
                user.email = userObject.getString("email");
                // The user's role takes the integer city_id from the reply; a missing or
                // non-numeric value throws after the token has already been saved.
                user.role = userObject.getInt("city_id");
                activity.usersViewModel.insert(user);

                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // finish removes RegisterActivity from the back stack, so pressing Back in
                // MainActivity does not return to the registration screen.
                activity.finish();
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                activity.loadingDialog.dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loadingDialog.dialog.dismiss();
            Toast.makeText(activity,
                    "يرجى المحااولة لاحقا" + e.getMessage(),
                    Toast.LENGTH_SHORT)
                    .show();

        }
    }
}

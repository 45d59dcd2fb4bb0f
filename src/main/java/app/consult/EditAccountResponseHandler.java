/*
 * Handles the edit-account server reply, a JSON object with a status, a messages array and, on
 * success, a user object. On success it stores the user through the activity's view model and
 * opens MainActivity. A non-success status or unreadable JSON shows a toast and closes the loading
 * dialog.
 */
package app.consult;

import android.content.Intent;
import android.widget.Toast;

import app.data.entity.User;

import com.android.volley.Response;

import com.alsavio.doitforme.EditAccountActivity;
import com.alsavio.doitforme.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditAccountResponseHandler implements Response.Listener {
    private final EditAccountActivity activity;

    public EditAccountResponseHandler(EditAccountActivity activity) {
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
            // Only the first message is shown; an empty array leaves the toast text empty.
            if (jArray.length() > 0)
                message = jArray.getString(0);
            if (status.equals("1")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject userObj = dataObject.getJSONObject("user");
                User user = new User();
                // The stored user always gets id 1, and role is filled from the reply's city_id.
                user.id = 1;
                user.name = userObj.getString("name");
                user.email = userObj.getString("email");
                user.role = userObj.getInt("city_id");
                activity.cityViewModel.insert(user);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // Finishing after starting MainActivity takes the edit screen off the back stack,
                // so back does not return to it.
                activity.finish();
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                activity.loadingHelper.dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loadingHelper.dialog.dismiss();
            Toast.makeText(activity, "يرجى المحااولة لاحقا" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

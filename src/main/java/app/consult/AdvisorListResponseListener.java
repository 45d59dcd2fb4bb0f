/*
 * Parses the advisor list JSON from a Volley string response into ContactInfo rows on
 * AllAdvisorActivity and shows them through the activity's ConsultantAdapter. The body must carry
 * status, data and messages, and only a status of "1" fills the list. A JSONException from
 * malformed text or from a missing or mistyped key shows the activity's empty view instead.
 */
package app.consult;

import android.view.View;

import app.adapters.ConsultantAdapter;
import app.data.entity.ContactInfo;

import com.android.volley.Response;

import com.alsavio.doitforme.AllAdvisorActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvisorListResponseListener implements Response.Listener {
    public final AllAdvisorActivity activity;

    public AdvisorListResponseListener(AllAdvisorActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes a String, which is what a StringRequest delivers; any other type throws
        // ClassCastException, which the catch below does not handle.
        String response = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            // data is read before status is checked, so a response without it ends in a
            // JSONException whatever the status, and the catch shows the empty view.
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONArray messages = jsonObject.getJSONArray("messages");
            if (messages.length() > 0) {
                messages.getString(0);
            }

            // Any status other than "1" leaves the list and the empty view as they were.
            if (status.equals("1")) {
                JSONArray consultantArray = dataObject.getJSONArray("consultant");
                // Each consultant needs id as a number and short_description, image and name as
                // strings; one bad entry throws and ends the loop, and the entries before it stay
                // added.
                for(int i = 0 ; i < consultantArray.length(); i ++){
                    ContactInfo item = new ContactInfo();
                    JSONObject consultantObject = consultantArray.getJSONObject(i);
                    consultantObject.getInt("id");
                    item.name = consultantObject.getString("short_description");
                    item.phone = consultantObject.getString("image");
                    item.email = consultantObject.getString("name");
                    // Rows are appended to the activity's list, which is not cleared here, so it
                    // keeps whatever it already held.
                    activity.advisors.add(item);
                }

                // The count includes rows already in the list, so the empty view appears only when
                // the consultant array is empty and the list held nothing before.
                if (activity.advisors.size() > 0) {
                    activity.emptyView.setVisibility(View.GONE);
                    ConsultantAdapter adapter = activity.advisorAdapter;
                    adapter.context = activity;
                    // The adapter gets the same list object the activity holds, so later changes
                    // to activity.advisors reach the adapter at the next notify.
                    adapter.consultants = activity.advisors;
                    // notify the adapter's observers that the data set changed
                    adapter.notifyDataSetChanged();
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}

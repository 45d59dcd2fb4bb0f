/*
 * Receives the result of the order upload. The reply is a JSON object with a status, a messages
 * array and, on success, an order. The order's fields, request files and reply files are copied
 * into an Order and inserted through a RequestsViewModel. The activity's pending attachment lists
 * are then emptied and ShowAllOrdersActivity opens. Upload failures and parsing failures both
 * close the progress dialog and show a long toast.
 */
package app.consult;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.data.entity.Order;
import app.data.entity.Reply;
import app.viewmodel2.RequestsViewModel;


import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import com.alsavio.doitforme.SendActivity;
import com.alsavio.doitforme.ShowAllOrdersActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendOrderResponseHandler implements StringRequestListener {
    private final SendActivity activity;

    public SendOrderResponseHandler(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        // Called when the upload itself fails; the progress dialog is closed first so it does not
        // stay shown after the failure.
        activity.progressD.dismiss();
        error.printStackTrace();
        Toast.makeText(activity, "الرجاء التاكد الاتصال بالانترنت" + error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String response) {
        // The raw reply is logged at info level under the tag myResponse before any parsing.
        Log.i("myResponse", response);
        try {
            // The progress dialog is closed before parsing, so every outcome below, success or
            // not, runs with it already dismissed.
            activity.progressD.dismiss();
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            JSONArray jArray = jsonObject.getJSONArray("messages");
            String message = "";
            if (jArray.length() > 0)
                message = jArray.getString(0);
            // Only a status of exactly "1" is a success; otherwise only the first message is shown
            // and the user stays on the send screen.
            if (status.equals("1")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject ordersObject = dataObject.getJSONObject("orders");
                Order order = new Order();
                order.id = ordersObject.getInt("id");
                // Key names are matched exactly as written; any missing key throws JSONException,
                // which skips the insert and lands in the catch block.
                order.requestText = ordersObject.getString("requst_text");
                order.replyText = ordersObject.getString("replay_text");
                order.statusId = ordersObject.getInt("status_id");
                order.typeId = ordersObject.getInt("type_id");
                order.title = ordersObject.getString("title");
                order.orderCost = ordersObject.getString("order_cost");
                order.statusName = ordersObject.getString("status_name");
                order.typeName = ordersObject.getString("type_name");
                //request files list
                List<Reply> requestFileList = new ArrayList<>();
                // Each request file becomes a Reply whose text is the file URL and whose likes
                // field holds the media_type number; an empty array gives an empty list, not null.
                JSONArray rMediaList = ordersObject.getJSONArray("requsetfiles");
                for (int i = 0; i < rMediaList.length(); i++) {
                    JSONObject mediaObject = rMediaList.getJSONObject(i);
                    Reply rm = new Reply();
                    rm.text = mediaObject.getString("file_url");
                    mediaObject.getInt("order_id");
                    rm.likes = mediaObject.getInt("media_type");
                    requestFileList.add(rm);
                }
                order.requestFiles = requestFileList;
                //reply files list
                List<Reply> replyList = new ArrayList<>();
                // Reply files are read the same way from replayfiles into a separate list.
                JSONArray repFilesArray = ordersObject.getJSONArray("replayfiles");
                for (int i = 0; i < repFilesArray.length(); i++) {
                    JSONObject repFileObject = repFilesArray.getJSONObject(i);
                    Reply reply = new Reply();
                    reply.text = repFileObject.getString("file_url");
                    repFileObject.getInt("order_id");
                    reply.likes = repFileObject.getInt("media_type");
                    replyList.add(reply);
                }
                order.replyFiles = replyList;
                String updatedAtString = ordersObject.getString("updated_at");
                // Parsing uses the device's default time zone. Text that does not match yyyy-MM-dd
                // HH:mm:ss leaves order.date unset while the rest of the order is still stored.
                SimpleDateFormat updatedAtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date updatedAtDate = updatedAtFormat.parse(updatedAtString);
                    order.date = updatedAtDate;
                } catch (Exception e) {
                    // the order is stored without an update date
                }
                activity.requestsViewModel = a.b.k.k.i_2.a(activity).a(RequestsViewModel.class);
                activity.requestsViewModel.insert(order);
                // All four attachment lists on the activity are cleared only after the insert, so
                // they no longer hold the files just sent.
                activity.pfdList.clear();
                activity.fileList.clear();
                activity.singleImages.clear();
                activity.arrayPhoto.clear();
                // notify the adapters that their data changed
                activity.fileAdapter.notifyDataSetChanged();
                activity.pdfAdapter.notifyDataSetChanged();

                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                // Finishing the send activity after starting the order list means back does not
                // return to the emptied form.
                Intent intent = new Intent(activity, ShowAllOrdersActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception error) {
            activity.progressD.dismiss();
            error.printStackTrace();
            // Exceptions that are not of the listed Volley types fall to the last branch and show
            // their own message. A JSONException from a malformed reply is one such case.
            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                Toast.makeText(activity, "تم فقد الاتصال بالشبكة ", Toast.LENGTH_LONG).show();
            } else if (error instanceof AuthFailureError) {
                Toast.makeText(activity, "ربما لاتوجد لديك صلاحيات الوصول الى السرفر", Toast.LENGTH_LONG).show();
            } else if (error instanceof ServerError) {
                Toast.makeText(activity, "تم فقد الاتصال بالسرفر ", Toast.LENGTH_LONG).show();
            } else if (error instanceof NetworkError) {
                Toast.makeText(activity, "تم فقد الاتصال بالشبكة ", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}

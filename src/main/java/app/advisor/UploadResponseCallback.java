/*
 * Handles the outcome of the order upload started by AdvisorFragment. On a transport error it
 * closes the progress dialog and shows a notice. On a response it reads the JSON envelope's status
 * and first message. With status "1" it builds an Order from the returned data, stores it through
 * RequestsViewModel, clears the fragment's pending files and tags, and switches the bottom
 * navigation. It works entirely through the fragment's public fields, so onCreateView must already
 * have created the dialog, lists, adapters and homeActivity.
 */
package app.advisor;

import a.b.k.k;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadResponseCallback implements StringRequestListener {
    public final AdvisorFragment fragment;

    public UploadResponseCallback(AdvisorFragment advisorFragment) {
        this.fragment = advisorFragment;
    }

    @Override
    public void onError(ANError error) {
        Toast message;
        // Closing the non-cancelable dialog first frees the form again before the notice appears.
        this.fragment.progressDialog.dismiss();
        error.printStackTrace();
        // The error's message text is appended to the notice.
        message = Toast.makeText(this.fragment.requireContext(), "الرجاء التاكد الاتصال بالانترنت" + error.getMessage(), Toast.LENGTH_LONG);
        message.show();
    }

    @Override
    public void onResponse(String resp) {
        // Logs the raw response body before parsing, which helps when the envelope has an
        // unexpected shape.
        Log.i("myResponse", resp);
        try {
            JSONObject jsonObject;
            String str;
            // The dialog is dismissed before parsing, so even a malformed response closes it.
            this.fragment.progressDialog.dismiss();
            JSONObject jsonObjectAdvisor = new JSONObject(resp);
            // org.json converts a numeric status to text, so a status of 1 becomes "1" and counts
            // as success. Any other value takes the else branch.
            String status = jsonObjectAdvisor.getString("status");
            JSONArray messages = jsonObjectAdvisor.getJSONArray("messages");
            // The first message, or "" when the array is empty, becomes the toast text in both
            // branches. For example, ["sent","x"] shows "sent".
            if (messages.length() > 0) {
                jsonObject = jsonObjectAdvisor;
                str = messages.getString(0);
            } else {
                jsonObject = jsonObjectAdvisor;
                str = "";
            }
            if(status.equals("1")){
                // The order sits under data.orders. Any missing key throws JSONException and jumps
                // to the catch block before anything is stored or cleared.
                JSONObject data=jsonObject.getJSONObject("data").getJSONObject("orders");
                Order order=new Order();
                order.id=data.getInt("id");
                order.requestText=data.getString("requst_text");
                order.replyText=data.getString("replay_text");
                order.statusId=data.getInt("status_id");
                order.typeId=data.getInt("type_id");
                order.title=data.getString("title");
                order.orderCost=data.getString("order_cost");
                order.statusName=data.getString("status_name");
                order.typeName=data.getString("type_name");
                ArrayList<Reply> requestFiles=new ArrayList<>();
                JSONArray requestfiles=data.getJSONArray("requsetfiles");
                // For each file entry, file_url goes into the Reply's text and media_type into its
                // likes.
                for(int i=0;i<requestfiles.length();i++){
                    JSONObject fileObject= requestfiles.getJSONObject(i);
                    Reply reply=new Reply();
                    reply.text=fileObject.getString("file_url");
                    int order_id=fileObject.getInt("order_id");
                    reply.likes=fileObject.getInt("media_type");
                    requestFiles.add(reply);
                }
                order.requestFiles=requestFiles;
                ArrayList<Reply> replyFiles=new ArrayList<>();
                JSONArray replyfiles=data.getJSONArray("replayfiles");
                // Reply files are read the same way as request files, from the replayfiles array.
                for(int i=0;i<replyfiles.length();i++){
                    JSONObject fileObject= replyfiles.getJSONObject(i);
                    Reply reply=new Reply();
                    reply.text=fileObject.getString("file_url");
                    int order_id=fileObject.getInt("order_id");
                    reply.likes=fileObject.getInt("media_type");
                    replyFiles.add(reply);
                }
                order.replyFiles=replyFiles;
                String date=data.getString("updated_at");
                // Expects text such as year-month-day followed by a 24-hour time with seconds.
                SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    order.date = dateFormat.parse(date);
                } catch (Exception e) {
                    // the date stays unset when it cannot be parsed
                }

                // The order is inserted first, then the pending lists are cleared, so the next
                // upload starts with no files.
                this.fragment.ordersViewModel = k.i_2.a(this.fragment.getActivity()).a(RequestsViewModel.class);
                this.fragment.ordersViewModel.insert(order);
                this.fragment.pdfFiles.clear();
                this.fragment.imageFiles.clear();
                this.fragment.orderList.clear();
                this.fragment.selectedMedia.clear();
                this.fragment.photoAdapter.notifyDataSetChanged();
                this.fragment.fileAdapter.notifyDataSetChanged();
                // Moves the bottom navigation to the item at position 1 after a successful send.
                this.fragment.homeActivity.bottomNavigation.setCurrentItem(1);
                Toast message = Toast.makeText(this.fragment.requireContext(), str, Toast.LENGTH_SHORT);
                message.show();
            }else {
                // A non-success status shows only the server's first message and keeps the picked
                // files for another try.
                Toast message2 = Toast.makeText(this.fragment.requireContext(), str, Toast.LENGTH_SHORT);
                message2.show();
            }
        } catch (Exception error) {

            // Dismissed again here as well, since the exception may come from before or after the
            // first dismiss.
            this.fragment.progressDialog.dismiss();
            error.printStackTrace();
            Toast message;
            // Only these Volley error types produce a notice. Any other exception, such as a
            // JSONException from a missing key, only prints its stack trace.
            if (error instanceof TimeoutError || (error instanceof NoConnectionError)) {
                message = Toast.makeText(this.fragment.requireContext(), "تم فقد الاتصال بالشبكة ", Toast.LENGTH_LONG);
                message.show();
                return;
            }
            if (error instanceof AuthFailureError) {
                message = Toast.makeText(this.fragment.requireContext(), "ربما لاتوجد لديك صلاحيات الوصول الى السرفر", Toast.LENGTH_LONG);
                message.show();
                return;
            }

            if (error instanceof ServerError) {
                message = Toast.makeText(this.fragment.requireContext(), "تم فقد الاتصال بالسرفر ", Toast.LENGTH_LONG);
                message.show();
                return;
            }
            if (error instanceof NetworkError) {
                message = Toast.makeText(this.fragment.requireContext(), "تم فقد الاتصال بالشبكة ", Toast.LENGTH_LONG);
                message.show();
            }
        }
    }


}

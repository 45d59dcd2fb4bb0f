/*
 * Handles the server's reply to a comment request from AdvisoryDetailsActivity through the Fast
 * Android Networking string listener. On success it turns the returned comment and its files into
 * a Comment with Reply entries, stores it through the activity's view model and starts a reload of
 * that order's comments. Every path dismisses the progress dialog and the comment dialog and shows
 * a toast. The pending PDF and image lists are cleared only when the whole reply is handled
 * without an exception.
 */
package app.consult;

import android.util.Log;
import android.widget.Toast;

import app.data.entity.Comment;
import app.data.entity.Reply;


import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.alsavio.doitforme.AdvisoryDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvisoryResponseListener implements StringRequestListener {
    public final AdvisoryDetailsActivity activity;

    public AdvisoryResponseListener(AdvisoryDetailsActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onError(ANError error) {
        activity.progressDialog.dismiss();
        error.printStackTrace();
        activity.commentDialog.dismiss();
        Toast.makeText(activity,
                "الرجاء التاكد الاتصال بالانترنت" + error.getMessage(),
                Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onResponse(String response) {
        Log.i("myResponse", response);
        try {
            // The progress dialog is closed before any parsing, so every later path, including a
            // parse failure, starts with it dismissed.
            activity.progressDialog.dismiss();
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            // Stays empty when the messages array has no entries, and the toasts then show empty
            // text.
            String message = "";
            JSONArray messages = jsonObject.getJSONArray("messages");
            if (messages.length() > 0) {
                message = messages.getString(0);
            }

            if (status.equals("1")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject comment = dataObject.getJSONObject("comment");

                Comment item = new Comment();
                item.id = comment.getInt("id");
                item.orderId = comment.getInt("order_id");
                item.text = comment.getString("comments");
                item.author = comment.getString("name");
                // Each file entry maps file_url to the reply's text and media_type, which must be
                // an integer, to its likes.
                item.rating = comment.getInt("is_lawyer");

                ArrayList<Reply> replies = new ArrayList<>();
                JSONArray mediaArray = comment.getJSONArray("files");
                for(int i = 0; i < mediaArray.length(); i ++){
                    JSONObject mediaItem = mediaArray.getJSONObject(i);
                    Reply reply = new Reply();
                    reply.text = mediaItem.getString("file_url");
                    reply.likes = mediaItem.getInt("media_type");
                    replies.add(reply);
                }
                item.replies = replies;

                String dateString = comment.getString("updated_at");
                // The pattern expects a four-digit year, month and day joined by dashes, then a
                // 24-hour time with seconds; it is read in the device's default time zone.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try{
                    Date d = formatter.parse(dateString);
                    item.date = d;
                }
                catch (Exception ex){ }

                activity.commentsViewModel.insert(item);

                // CommentLoadTask is an inner class of the activity, so it is created through the
                // activity instance and is given the current order's id.
                activity.new CommentLoadTask(activity, activity.order.id).execute();

                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

            // These steps run only when nothing above threw an exception; on failure the catch
            // closes the dialog but leaves both file lists as they were.
            activity.commentDialog.dismiss();
            activity.pdfFiles.clear();
            activity.imageFiles.clear();

        } catch (Exception e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
            activity.commentDialog.dismiss();
            Toast.makeText(activity,
                    "يرجى المحالولة" + e.getMessage(),
                    Toast.LENGTH_LONG)
                    .show();
        }
    }
};

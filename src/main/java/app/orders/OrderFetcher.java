/*
 * Requests the user's orders with one authorised POST and writes each parsed order and its
 * comments into two view models. loadUserOrders builds the request and queues it, and Volley
 * produces the request's params and headers when it sends it. The success listener checks the
 * status and walks data.orders. For each order it builds an Order with its request and reply file
 * lists, inserts each of the order's comments as it goes, and inserts the order last. The activity
 * given to the constructor is the Toast context, the request-queue context and the source of the
 * session token store.
 */
package app.orders;

import a.b.k.h_2;
import a.b.k.k;

import android.widget.Toast;

import app.data.entity.Comment;
import app.data.entity.Order;
import app.data.entity.Reply;
import app.support.SessionStore;
import app.viewmodel2.RequestsViewModel;
import app.viewmodel2.CommentsViewModel;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFetcher {

    /**
     * Used as the Toast and request-queue context and passed to the view-model lookup.
     */
    public h_2 activity;

    /**
     * Read on each send of the request to fill the bearer Authorization header.
     */
    public SessionStore tokenStore;

    public OrderFetcher(h_2 activity) {
        this.activity = activity;
        this.tokenStore = new SessionStore(activity);
    }

    /**
     * Returns at once, and all parsing and inserts happen later in the response listener. Each
     * call builds its own request and queue, so calling it twice sends two requests and repeats
     * the inserts.
     */
    public void loadUserOrders() {
        // Looked up once and captured as finals so the anonymous listener can still use them after
        // this method has returned.
        final RequestsViewModel requestsViewModel = k.i_2.a(activity).a(RequestsViewModel.class);
        final CommentsViewModel commentsViewModel = k.i_2.a(activity).a(CommentsViewModel.class);
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://orders.example/api/account/user_order",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response);

                            String status = jsonResponse.getString("status");
                            // Any status other than the string "1" is a failure. Only the first
                            // entry of messages is toasted, and an empty messages array shows
                            // nothing. Either way no order or comment is inserted.
                            if (!status.equals("1")) {
                                JSONArray messagesArr = jsonResponse.getJSONArray("messages");
                                if (messagesArr.length() > 0) {
                                    String message = messagesArr.getString(0);
                                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                }
                                return;
                            }


                            // A missing or mistyped key anywhere below throws JSONException, which
                            // ends the whole loop. Orders and comments inserted before that point
                            // stay inserted.
                            JSONObject data = jsonResponse.getJSONObject("data");
                            JSONArray orders = data.getJSONArray("orders");
                            for (int i = 0; i < orders.length();i++){
                                JSONObject jsonObject = orders.getJSONObject(i);

                                Order order = new Order();

                                // Keys are read exactly as the server spells them, such as
                                // requst_text and replay_text. getInt and getString throw if a key
                                // is absent.
                                order.id            = jsonObject.getInt("id");
                                order.requestText   = jsonObject.getString("requst_text");
                                order.replyText     = jsonObject.getString("replay_text");
                                order.statusId      = jsonObject.getInt("status_id");
                                order.typeId        = jsonObject.getInt("type_id");
                                order.title         = jsonObject.getString("title");
                                order.orderCost     = jsonObject.getString("order_cost");
                                order.statusName    = jsonObject.getString("status_name");
                                order.typeName      = jsonObject.getString("type_name");


                                // Request files and reply files are mapped the same way: file_url
                                // goes to text and media_type goes to likes. Each entry must also
                                // carry an integer order_id, or the read throws.
                                ArrayList<Reply> requestFiles = new ArrayList<Reply>();
                                JSONArray requestFilesJsonArr = jsonObject.getJSONArray("requsetfiles");
                                for(int j = 0; j< requestFilesJsonArr.length();j++){
                                    JSONObject innerObj = requestFilesJsonArr.getJSONObject(j);
                                    Reply reply = new Reply();
                                    reply.text      = innerObj.getString("file_url");
                                    innerObj.getInt("order_id");
                                    reply.likes     = innerObj.getInt("media_type");

                                    requestFiles.add(reply);
                                }
                                order.requestFiles = requestFiles;

                                ArrayList<Reply> replyFiles = new ArrayList<Reply>();
                                JSONArray replyFilesJsonArr = jsonObject.getJSONArray("replayfiles");
                                for(int j = 0; j< replyFilesJsonArr.length();j++){
                                    JSONObject innerObj = replyFilesJsonArr.getJSONObject(j);
                                    Reply reply = new Reply();
                                    reply.text      = innerObj.getString("file_url");
                                    innerObj.getInt("order_id");
                                    reply.likes     = innerObj.getInt("media_type");

                                    replyFiles.add(reply);
                                }
                                order.replyFiles = replyFiles;

                                // Comments are not attached to the order. Each one is inserted
                                // into the comments view model as soon as it is parsed, so
                                // comments reach it before their order does.
                                JSONArray commentsJsonArr = jsonObject.getJSONArray("comments");
                                for(int j = 0; j< commentsJsonArr.length();j++) {
                                    JSONObject innerObj = commentsJsonArr.getJSONObject(j);
                                    Comment comment = new Comment();

                                    comment.id      = innerObj.getInt("id");
                                    comment.orderId = innerObj.getInt("order_id");
                                    comment.text    = innerObj.getString("comments");
                                    comment.author  = innerObj.getString("name");
                                    // The server's is_lawyer integer is copied into rating as is.
                                    comment.rating  = innerObj.getInt("is_lawyer");

                                    ArrayList<Reply> likeFiles = new ArrayList<Reply>();
                                    // Comment files use the same file_url and media_type mapping
                                    // but do not need an order_id.
                                    JSONArray likeFilesJsonArr = innerObj.getJSONArray("files");
                                    for(int k = 0; k< likeFilesJsonArr.length();k++){
                                        JSONObject likedInnerObj = likeFilesJsonArr.getJSONObject(k);
                                        Reply reply = new Reply();
                                        reply.text      = likedInnerObj.getString("file_url");
                                        reply.likes     = likedInnerObj.getInt("media_type");
                                        likeFiles.add(reply);
                                    }
                                    comment.replies = likeFiles;

                                    String commentDateStr   = innerObj.getString("updated_at");
                                    // A fresh formatter per comment, using the device's default
                                    // time zone. Text it cannot parse is swallowed by the empty
                                    // catch, which leaves date as the new Comment held it, and the
                                    // comment is still inserted.
                                    SimpleDateFormat commentDateFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    try {
                                        comment.date = commentDateFormat.parse(commentDateStr);
                                    } catch (Exception ex) {   }
                                    commentsViewModel.insert(comment);
                                }

                                // The order's updated_at follows the same rule: a bad value leaves
                                // date unset but does not stop the insert.
                                String dateStr          = jsonObject.getString("updated_at");
                                SimpleDateFormat dateFormat     = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                try {
                                    order.date = dateFormat.parse(dateStr);
                                } catch (Exception ex) {   }

                                // The order is inserted only after all its files and comments have
                                // parsed. An order whose nested data throws is never inserted,
                                // although any of its comments parsed before the failure already
                                // are.
                                requestsViewModel.insert(order);
                            }

                        } catch (JSONException e) {
                            // Reached for malformed JSON or a missing key. The stack trace is
                            // printed and the exception message is toasted, and there is no retry.
                            e.printStackTrace();
                            Toast.makeText(activity, "catch " +e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) { // Handle error
                // Transport and HTTP failures only print the stack trace. No toast is shown and no
                // view model changes.
                error.printStackTrace();
                if (error instanceof TimeoutError)  {
                } else if (error instanceof ServerError) {
                } else if (error instanceof NetworkError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof NoConnectionError) {
                }
            }
        })
        {
            @Override
            public Map<String, String> getParams() {
                // Volley encodes these params as a form-encoded POST body carrying one fixed
                // max_date value.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("max_date", "2020-07-17");
                return params;
            }
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The token is read when Volley asks for headers, so it reflects the store at send
                // time rather than when the request was built.
                headers.put("Authorization", "Bearer " +tokenStore.getToken());
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        // Volley.newRequestQueue creates and starts a new queue for this single request, so the
        // request goes out without any further call.
        Volley.newRequestQueue(activity).add(postRequest);
    }

}

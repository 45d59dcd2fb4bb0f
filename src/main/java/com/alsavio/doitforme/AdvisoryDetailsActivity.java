/*
 * Shows one advisory order with its request text, dates, title, requester name, optional reply and
 * cost, links to its request and reply files, and the comments stored for it. It also lets the
 * user post a new comment with picked images and PDFs. The order arrives in one of two ways:
 * serialized in the launching intent, or, when the intent carries a splachactivity extra, as an
 * order_id string that OrderLoadTask reads from the local database. Both routes end in
 * bindOrderViews, which then starts CommentLoadTask to fill the comment list. The comment dialog
 * resets the shared pdfFiles, imageFiles and dialogItems lists, onActivityResult appends picked
 * files to them, and submitComment sends them with the text as one multipart request.
 */
package com.alsavio.doitforme;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import a.r.k;

import app.data.entity.Comment;
import app.data.entity.Order;
import app.data.entity.Reply;
import app.data.entity.Tag;
import app.consult.ImagePickerClick;
import app.consult.PdfPickerClick;
import app.consult.AdvisoryResponseListener;
import app.consult.DialogDismissClick;
import app.consult.CommentUploadProgressListener;
import app.consult.SendCommentClick;
import app.database.dao.CommentDao;
import app.database.dao.CommentDaoImpl;
import app.database.dao.OrderDao;
import app.database.dao.OrderDaoImpl;
import app.adapters.CommentAdapter;
import app.adapters.FileIconAdapter;
import app.support.SessionStore;
import app.util.AppUtils;
import app.viewmodel2.CommentsViewModel;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the back icon, the comment row and the two file rows, and as
 * the callback target for the EasyPermissions checks in the two chooser methods.
 */
public class AdvisoryDetailsActivity extends AppCompatActivity implements View.OnClickListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    /**
     * The order on screen, set from the intent or by bindOrderViews. The file-row clicks and
     * submitComment read it, and it stays null until one of the two loading routes has run.
     */
    public Order order;

    public TextView requestTextView, replayTextView, orderDateView, replayDateView;


    public LinearLayout  replayLayout,fileRequestLayout, filesReplayLayout,commentLayout;
    public ImageButton backButton;

    public RecyclerView commentRecycler;
    /**
     * Dividers between the reply and cost sections; bindOrderViews hides some or all of them when
     * the reply or the cost is absent.
     */
    public View separatorOne, separatorTwo, separatorThree;

    public TextView adviceCostView,adviceReplayTextView;
    public ClipboardManager clipboard;

    public LinearLayout accountTabLayout,aboutUsTabLayout,dropdownMenu;

    public Bundle extras;

    public SessionStore sessionManager;
    /**
     * Picked files shown as icons in the comment dialog. Each dialog opening replaces it with an
     * empty list and onActivityResult appends to it, so a pick result needs the dialog to have
     * been opened first.
     */
    public ArrayList<Tag> dialogItems;
    /**
     * Files sent as file[] parts by submitComment: created in onCreate, cleared when the dialog
     * opens, and filled by a request-code-2 pick result.
     */
    public List<File> pdfFiles;
    /**
     * Files sent as image[] parts: created in onCreate, cleared when the dialog opens, and filled
     * by a request-code-10 pick result.
     */
    public List<File> imageFiles;
    public FileIconAdapter fileAdapter;
    public FileIconAdapter imageAdapter;

    public TextView projectTitleView;
    public TextView userNameView;
    /**
     * Horizontal progress dialog with a maximum of 100, set up once in onCreate; submitComment
     * shows it before each upload.
     */
    public ProgressDialog progressDialog;
    public CommentsViewModel commentsViewModel;

    public Dialog commentDialog;

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then ShowAllOrdersActivity is started and this
        // activity finished. Both load tasks route here when their result is null.
        super.onBackPressed();
        Intent intent = new Intent(AdvisoryDetailsActivity.this, ShowAllOrdersActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Copies the order into this.order and the views, so it must run on the main thread after
     * onCreate has looked the views up. It ends by starting a comment load for order.id, so every
     * call causes a new database read.
     */
    public final void bindOrderViews(Order order) {
        this.order = order;
        requestTextView.setText(order.requestText);
        orderDateView.setText(AppUtils.formatDate(order.date));
        projectTitleView.setText(order.title);
        userNameView.setText(order.name);


        // A reply exists unless replyText holds the literal string "null", so an order with no
        // reply is stored as that text. replyText must not be Java null, because equals is called
        // on it.
        if (!order.replyText.equals("null")) {
            replayLayout.setVisibility(View.VISIBLE);
            replayTextView.setText(order.replyText);
            adviceReplayTextView.setVisibility(View.VISIBLE);
            replayDateView.setText(AppUtils.formatDate(order.dateReplay));
        } else {
            replayLayout.setVisibility(View.GONE);
            adviceReplayTextView.setVisibility(View.GONE);

            // With no reply all three dividers go, so a cost shown below then has no dividers
            // around it.
            separatorOne.setVisibility(View.GONE);
            separatorTwo.setVisibility(View.GONE);
            separatorThree.setVisibility(View.GONE);
        }

        // The cost shows only when orderCost is neither the text "null" nor "0". For example "150"
        // shows the label followed by 150, while "0" hides the cost and two dividers. The check is
        // on exact text, so "0.0" is shown, and orderCost must not be Java null.
        if (!order.orderCost.equals("null") && !order.orderCost.equals("0")) {
            adviceCostView.setVisibility(View.VISIBLE);
            adviceCostView.setText("تكلفة الاستشارة :- " + order.orderCost);

        } else {
            adviceCostView.setVisibility(View.GONE);
            separatorTwo.setVisibility(View.GONE);
            separatorThree.setVisibility(View.GONE);
        }

        // Each file row becomes visible only when its list has at least one entry; a null list
        // counts as empty. A visible row opens DisplayImageFilesActivity when tapped.
        List<Reply> replies = order.requestFiles;
        if (replies != null && !replies.isEmpty()) {
            fileRequestLayout.setVisibility(View.VISIBLE);
        } else {
            fileRequestLayout.setVisibility(View.GONE);
        }

        List<Reply> replyFiles = order.replyFiles;
        if (replyFiles != null && !replyFiles.isEmpty()) {
            filesReplayLayout.setVisibility(View.VISIBLE);
        } else {
            filesReplayLayout.setVisibility(View.GONE);
        }
        // Started after the views are bound; the comments it loads replace whatever adapter
        // commentRecycler had.
        AdvisoryDetailsActivity.CommentLoadTask commentLoadTask = new CommentLoadTask(this, order.id);
        commentLoadTask.execute();

    }

    @SuppressLint("StaticFieldLeak")
    public class CommentLoadTask extends AsyncTask<Void, Void, List<Comment>> {
        public WeakReference<Activity> activityRef;
        public int orderId;

        public CommentLoadTask(Activity activity, int orderId) {
            this.activityRef = new WeakReference<>(activity);
            this.orderId = orderId;
        }
        @Override
        public List<Comment> doInBackground(Void... voids) {
            // The database comes through the enclosing activity, not activityRef. The DAO is cast
            // to its implementation to use its db field, and the cast fails if getCommentDao
            // returns another type.
            CommentDao commentDao = Yourlegaladvisordatabase.getInstance(AdvisoryDetailsActivity.this).getCommentDao();
            int id = orderId;
            CommentDaoImpl commentDaoImpl = (CommentDaoImpl) commentDao;
            // The SQL text has a single placeholder, and bindLong fills it from orderId instead of
            // the id being spliced into the string.
            k query = k.a("Select * from Comment where order_id=?", 1);
            query.bindLong(1, id);
            commentDaoImpl.db.b();
            Cursor cursor = a.r.q.b_2.a(commentDaoImpl.db, query, false, null);
            List<Comment> comments;
            try {
                // These names, including the spellings requsetfiles and replayfiles, must match
                // the columns of the stored Comment table exactly.
                int dateIndex = a.b.k.k.i_2.a(cursor, "date");
                int idIndex = a.b.k.k.i_2.a(cursor, "id");
                int orderIdIndex = a.b.k.k.i_2.a(cursor, "order_id");
                int commentsIndex = a.b.k.k.i_2.a(cursor, "comments");
                int nameIndex = a.b.k.k.i_2.a(cursor, "name");
                int isLawyerIndex = a.b.k.k.i_2.a(cursor, "is_lawyer");
                int requestFilesIndex = a.b.k.k.i_2.a(cursor, "requsetfiles");
                int replayFilesIndex = a.b.k.k.i_2.a(cursor, "replayfiles");
                // Sized to the row count; an order with no comments yields an empty list, not
                // null.
                comments = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Comment comment = new Comment();
                    // Each row's text date and both file-list columns go through Converters, and
                    // is_lawyer is stored in the rating field.
                    comment.date = app.drawable.converter.Converters.toDate(cursor.getString(dateIndex));
                    comment.id = cursor.getInt(idIndex);
                    comment.orderId = cursor.getInt(orderIdIndex);
                    comment.text = cursor.getString(commentsIndex);
                    comment.author = cursor.getString(nameIndex);
                    comment.rating = cursor.getInt(isLawyerIndex);
                    comment.replies = app.drawable.converter.Converters.toList(cursor.getString(requestFilesIndex));
                    comment.attachments = app.drawable.converter.Converters.toList(cursor.getString(replayFilesIndex));
                    comments.add(comment);
                }
            } finally {
                // Runs even when a column read throws, so the cursor is closed before the
                // exception leaves doInBackground.
                cursor.close();
                query.h();
            }
            return comments;
        }
        @Override
        public void onPostExecute(List<Comment> order) {
            Activity activity = activityRef.get();
            if (activity != null) {
                if (order != null) {
                    try {
                        // A new vertical layout manager and adapter are set on every load, so
                        // repeated bindOrderViews calls replace the list rather than append to it.
                        commentRecycler.setLayoutManager(new LinearLayoutManager(AdvisoryDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                        CommentAdapter commentAdapter = new CommentAdapter(AdvisoryDetailsActivity.this, order);
                        commentRecycler.setAdapter(commentAdapter);
                    } catch (Exception e) {
                        Toast.makeText(activity, "حاول مرة اخرى :)", Toast.LENGTH_LONG).show();

                    }
                } else activity.onBackPressed();
            } else
                Toast.makeText(activity, "activity null)", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Loads a single order row by id on a background thread when the activity was opened with only
     * an order id, then binds it through populateOrder. A missing row gives null and sends the
     * user back.
     */
    public class OrderLoadTask extends AsyncTask<Void, Void, Order> {
        public WeakReference<Activity> activityRef;
        public int orderId;

        public OrderLoadTask(Activity activity, int orderId) {
            this.activityRef = new WeakReference<>(activity);
            this.orderId = orderId;
        }
        @Override
        public Order doInBackground(Void... voids) {
            OrderDao orderDao = Yourlegaladvisordatabase.getInstance(AdvisoryDetailsActivity.this).getOrderDao();
            int id = orderId;
            OrderDaoImpl orderDaoImpl = (OrderDaoImpl) orderDao;
            // One placeholder bound to the id; only the first matching row is read below, through
            // a single moveToFirst.
            k query = k.a("Select * from Orders where id =?", 1);
            query.bindLong(1, id);
            orderDaoImpl.db.b();
            Cursor cursor = a.r.q.b_2.a(orderDaoImpl.db, query, false, null);
            Order order;
            try {
                // These column names, including date_requst, requst_text, replay_text,
                // requsetfiles and replayfiles, must match the stored Orders table exactly as
                // spelled.
                int dateRequestIndex = a.b.k.k.i_2.a(cursor, "date_requst");
                int dateReplayIndex = a.b.k.k.i_2.a(cursor, "date_replay");
                int idIndex = a.b.k.k.i_2.a(cursor, "id");
                int nameIndex = a.b.k.k.i_2.a(cursor, "name");
                int requestTextIndex = a.b.k.k.i_2.a(cursor, "requst_text");
                int replayTextIndex = a.b.k.k.i_2.a(cursor, "replay_text");
                int statusIdIndex = a.b.k.k.i_2.a(cursor, "status_id");
                int cityIdIndex = a.b.k.k.i_2.a(cursor, "city_id");
                int typeIdIndex = a.b.k.k.i_2.a(cursor, "type_id");
                int titleIndex = a.b.k.k.i_2.a(cursor, "title");
                int orderCostIndex = a.b.k.k.i_2.a(cursor, "order_cost");
                int statusNameIndex = a.b.k.k.i_2.a(cursor, "status_name");
                int typeNameIndex = a.b.k.k.i_2.a(cursor, "type_name");
                int requestFilesIndex = a.b.k.k.i_2.a(cursor, "requsetfiles");
                int replayFilesIndex = a.b.k.k.i_2.a(cursor, "replayfiles");
                // With no row for the id, order stays null, which onPostExecute turns into a back
                // navigation.
                if (cursor.moveToFirst()) {
                    order = new Order();
                    order.date = app.drawable.converter.Converters.toDate(cursor.getString(dateRequestIndex));
                    order.dateReplay = app.drawable.converter.Converters.toDate(cursor.getString(dateReplayIndex));
                    order.id = cursor.getInt(idIndex);
                    order.name = cursor.getString(nameIndex);
                    order.requestText = cursor.getString(requestTextIndex);
                    order.replyText = cursor.getString(replayTextIndex);
                    order.statusId = cursor.getInt(statusIdIndex);
                    order.cityId = cursor.getInt(cityIdIndex);
                    order.typeId = cursor.getInt(typeIdIndex);
                    order.title = cursor.getString(titleIndex);
                    order.orderCost = cursor.getString(orderCostIndex);
                    order.statusName = cursor.getString(statusNameIndex);
                    order.typeName = cursor.getString(typeNameIndex);
                    order.requestFiles = app.drawable.converter.Converters.toList(cursor.getString(requestFilesIndex));
                    order.replyFiles = app.drawable.converter.Converters.toList(cursor.getString(replayFilesIndex));
                } else {
                    order = null;
                }
            } finally {
                cursor.close();
                query.h();
            }
            return order;
        }
        @Override
        public void onPostExecute(Order order) {
            Activity activity = activityRef.get();
            if (activity != null) {
                if (order != null) {
                    AdvisoryDetailsActivity.populateOrder(AdvisoryDetailsActivity.this, order);
                } else activity.onBackPressed();
            }
        }
    }

    /**
     * Static bridge used by OrderLoadTask; it only forwards to bindOrderViews, so the same
     * preconditions apply.
     */
    public static void populateOrder(AdvisoryDetailsActivity activity, Order order) {
        activity.bindOrderViews(order);

    }

    @Override
    public void onClick (View view){

        Intent intent;
        switch (view.getId()) {
            // Like onBackPressed but without the default handler: it opens the order list and
            // finishes.
            case R.id.back_tabIcon:
                Intent backIntent = new Intent(AdvisoryDetailsActivity.this, ShowAllOrdersActivity.class);
                startActivity(backIntent);
                finish();

                break;
            // Each click builds a new dialog, replaces this.dialogItems with an empty list and
            // empties the picked files, so only picks listed in the new dialog are sent.
            case R.id.comment_layout:
                // Kept in a field rather than a local, replacing the dialog object from any
                // earlier click.
                commentDialog = new Dialog(AdvisoryDetailsActivity.this);
                View mview = getLayoutInflater().inflate(R.layout.dialog_comment, null);
                ArrayList<Comment> dialogItems = new ArrayList<>();
                this.dialogItems = new ArrayList<>();
                pdfFiles.clear();
                imageFiles.clear();

                RecyclerView rvImage = mview.findViewById(R.id.rvImage);
                RecyclerView rvFile = mview.findViewById(R.id.rvFile);
                EditText edComment = mview.findViewById(R.id.edComment);
                ImageView img_close = mview.findViewById(R.id.dialog_close);

                LinearLayout llImageChoose = mview.findViewById(R.id.llImageChoose);
                LinearLayout llFileChoose = mview.findViewById(R.id.llFileChoose);
                LinearLayout llSend = mview.findViewById(R.id.llSend);
                // Each dialog button gets a listener object holding this activity. The send
                // listener also gets the inflated view, in which submitComment looks up edComment.
                llImageChoose.setOnClickListener(new ImagePickerClick(this));
                llFileChoose.setOnClickListener(new PdfPickerClick(this));
                llSend.setOnClickListener(new SendCommentClick( this ,mview));
                img_close.setOnClickListener(new DialogDismissClick(this));

                // Both rows scroll horizontally, and each dialog gets fresh adapters, so the
                // adapter fields always point at the current dialog's rows.
                RecyclerView rvImage2 = mview.findViewById(R.id.rvImage);
                rvImage2.setLayoutManager(new LinearLayoutManager(AdvisoryDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                imageAdapter = new FileIconAdapter(this);
                rvImage2.setAdapter(imageAdapter);

                RecyclerView rvFile2 = mview.findViewById(R.id.rvFile);
                rvFile2.setLayoutManager(new LinearLayoutManager(AdvisoryDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                fileAdapter = new FileIconAdapter( this);
                rvFile2.setAdapter(fileAdapter);

                // The no-title feature has to be requested before setContentView; Dialog throws if
                // a feature is requested after content is set.
                commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                commentDialog.setContentView(mview);
                commentDialog.show();
                break;
            case R.id.fileRequestShow:

                // Both file rows open the same viewer with the whole order. They differ only in
                // the type extra: "q" from the request files row and "p" from the reply files row.
                intent = new Intent(AdvisoryDetailsActivity.this, DisplayImageFilesActivity.class);
                intent.putExtra("orders", order);
                intent.putExtra("type", "q");
                startActivity(intent);
                break;
            case R.id.filesReplayShow:
                intent = new Intent(AdvisoryDetailsActivity.this, DisplayImageFilesActivity.class);
                intent.putExtra("orders", order);
                intent.putExtra("type", "p");
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_detials);
        pdfFiles = new ArrayList<>();
        imageFiles = new ArrayList<>();

        requestTextView = findViewById(R.id.tbody);
        orderDateView = findViewById(R.id.orderDate);

        replayDateView = findViewById(R.id.replayDate);
        projectTitleView = findViewById(R.id.project_title);

        replayTextView = findViewById(R.id.tReplay);
        replayLayout = findViewById(R.id.replay_layout);
        fileRequestLayout = findViewById(R.id.fileRequestShow);
        filesReplayLayout = findViewById(R.id.filesReplayShow);
        backButton = findViewById(R.id.back_tabIcon);
        adviceCostView = findViewById(R.id.advice_cost);
        adviceReplayTextView = findViewById(R.id.advice_replay_text);


        separatorOne = findViewById(R.id.view3);
        separatorTwo = findViewById(R.id.view4);
        separatorThree = findViewById(R.id.view5);


        // Only these two rows, the back icon and the comment row use this activity as click
        // listener, matching the cases in onClick.
        fileRequestLayout.setOnClickListener(this);
        filesReplayLayout.setOnClickListener(this);


        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        accountTabLayout = findViewById(R.id.account_tabIcon);
        aboutUsTabLayout = findViewById(R.id.about_us_tabIcon);

        dropdownMenu = findViewById(R.id.dropdown_menu);

        commentLayout = findViewById(R.id.comment_layout);
        commentRecycler = findViewById(R.id.commnet_resyclerview);

        userNameView = findViewById(R.id.userName);

        // The account and about-us tabs and the dropdown are hidden on this screen. The reply
        // block starts visible, and bindOrderViews hides it when there is no reply.
        accountTabLayout.setVisibility(View.GONE);
        aboutUsTabLayout.setVisibility(View.GONE);
        dropdownMenu.setVisibility(View.GONE);
        replayLayout.setVisibility(View.VISIBLE);

        commentLayout.setOnClickListener(this);


        sessionManager = new SessionStore(this);

        // With no extras nothing is bound and no load starts, so the views keep their layout
        // defaults and order stays null.
        extras = getIntent().getExtras();

        if (extras != null) {
                // The presence of a splachactivity extra, whatever its value, selects the database
                // route. order_id must then be a decimal integer string such as "42", which loads
                // row 42; a missing or non-numeric value makes Integer.parseInt throw
                // NumberFormatException.
                if (extras.getString("splachactivity") != null) {
                 String orderId  =    extras.getString("order_id");
                            OrderLoadTask orderLoadTask = new OrderLoadTask(this, Integer.parseInt(orderId));
                            orderLoadTask.execute();
                }
                else {
                // Otherwise the orders extra must hold the order; it is bound straight away
                // without a database read.
                order = (Order) extras.getSerializable("orders");
                bindOrderViews(order);
            }
        }

        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Both text views copy their full text to the clipboard on a long press and return false,
        // so the long press is not reported as consumed.
        requestTextView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                ClipData clip = ClipData.newPlainText("yry", requestTextView.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(AdvisoryDetailsActivity.this, "تم نسخ النص", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        replayTextView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                ClipData clip = ClipData.newPlainText("yry", replayTextView.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(AdvisoryDetailsActivity.this, "تم نسخ النص", Toast.LENGTH_SHORT).show();

                return false;
            }
        });
        // Built once and reused for every upload; because setCancelable(false) stops the back key
        // from dismissing it, only code can close it.
        progressDialog = new ProgressDialog(AdvisoryDetailsActivity.this);
        progressDialog.setMessage("جاري رفع البيانات");
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

    }

    @pub.devrel.easypermissions.AfterPermissionGranted(123)
    private void openImageChooser () {
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 10);
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this,
                    "We need permissions because this and that",
                    123,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @pub.devrel.easypermissions.AfterPermissionGranted(123)
    private void openFileChooser () {
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            startActivityForResult(Intent.createChooser(intent, "Select pdf"), 2);
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this,
                    "We need permissions because this and that",
                    123,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<MediaFile> imgs = data.getParcelableArrayListExtra("MEDIA_FILES");
                for (int i = 0; i < imgs.size(); i++) {
                    String imageName=  imgs.get(i).getName();
                    String imagePath=  imgs.get(i).getPath();
                    // Each picked path becomes a File in the image[] upload list and a Tag with
                    // the image icon in dialogItems. Picks append, so the same image picked twice
                    // is listed and sent twice.
                    File imagefile = new File(imagePath);
                    imageFiles.add(imagefile);
                    Tag tag = new Tag(imageName,imagePath, R.drawable.imageicon);
                    dialogItems.add(tag);
                }

                // The adapter receives the same list object, not a copy, so later additions reach
                // it on the next notify.
                fileAdapter.icons = dialogItems;
                fileAdapter.notifyDataSetChanged();
            }

        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<MediaFile> imgs = data.getParcelableArrayListExtra("MEDIA_FILES");
                for (int i = 0; i < imgs.size(); i++) {
                    String fileName=  imgs.get(i).getName();
                    String filePath=  imgs.get(i).getPath();
                    File file = new File(filePath);
                    pdfFiles.add(file);
                    // PDFs take the same route into pdfFiles, with the PDF icon on their Tag.
                    Tag tag = new Tag(fileName,filePath, R.drawable.pdf_icon);
                    dialogItems.add(tag);
                }

                fileAdapter.icons = dialogItems;
                fileAdapter.notifyDataSetChanged();
                // Cleared only after every entry has been copied into pdfFiles and dialogItems;
                // the Files and Tags made from it stay.
                imgs.clear();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Shows the app settings dialog when any permission in perms is marked permanently denied;
        // otherwise nothing happens.
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(AdvisoryDetailsActivity.this, perms)) {
            new pub.devrel.easypermissions.AppSettingsDialog.Builder(this).build().show();
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Opens the picker library for up to 10 images, with camera capture allowed and zero-size
     * files skipped. It uses request code 10, so onActivityResult puts the result into imageFiles.
     */
    public static void launchImagePicker(AdvisoryDetailsActivity activity) {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        Configurations.Builder configBuilder = new Configurations.Builder();
        configBuilder.setCheckPermission(true);
        configBuilder.setShowImages(true);
        configBuilder.setShowVideos(false);
        configBuilder.setShowAudios(false);
        configBuilder.enableVideoCapture(false);
        configBuilder.enableImageCapture(true);
        configBuilder.setShowFiles(false);
        configBuilder.setMaxSelection(10);
        configBuilder.setSkipZeroSizeFiles(true);
        intent.putExtra("CONFIGS", configBuilder.build());
        activity.startActivityForResult(intent, 10);
    }

    /**
     * PDF counterpart: only files with the pdf suffix, up to 10, under request code 2, so the
     * result lands in pdfFiles.
     */
    public static void launchPdfPicker(AdvisoryDetailsActivity activity) {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        Configurations.Builder configBuilder = new Configurations.Builder();
        configBuilder.setCheckPermission(true);
        configBuilder.setShowImages(false);
        configBuilder.setShowVideos(false);
        configBuilder.setShowAudios(false);
        configBuilder.enableVideoCapture(false);
        configBuilder.enableImageCapture(false);
        configBuilder.setShowFiles(true);
        configBuilder.setSuffixes("pdf");
        configBuilder.setMaxSelection(10);
        configBuilder.setSkipZeroSizeFiles(true);
        intent.putExtra("CONFIGS", configBuilder.build());
        activity.startActivityForResult(intent, 2);
    }


    /**
     * Sends the typed comment for the current order, with all picked images and PDFs, as one
     * multipart request carrying the session's bearer token. Empty text shows a toast and sends
     * nothing, but whitespace-only text counts as non-empty. mview must be the dialog view that
     * holds edComment.
     */
    public static void submitComment(AdvisoryDetailsActivity activity, View mview) {
        EditText edComment = mview.findViewById(R.id.edComment);
        String comment = edComment.getText().toString();
        activity.commentsViewModel = a.b.k.k.i_2.a(activity).a(CommentsViewModel.class);
        if (comment.isEmpty()) {
            Toast.makeText(activity, R.string.write_advice_required, Toast.LENGTH_LONG).show();
        } else {
            // The progress dialog is shown before the request is built; both the upload listener
            // and the response listener below are given the activity.
            activity.progressDialog.show();
            ANRequest.MultiPartBuilder commentRequest = new ANRequest.MultiPartBuilder<>("https://backend.example/" + "api/account/comment");
            // The id goes out as decimal text, so order 42 becomes "42". order must be non-null
            // here, which holds only once one of the loading routes has bound it.
            commentRequest.addMultipartParameter("order_id", activity.order.id + "");
            commentRequest.addMultipartParameter("body", comment);
            // Empty lists are sent when nothing was picked. These are the lists the dialog cleared
            // when it opened, so only this dialog's picks go out.
            commentRequest.addMultipartFileList("image[]", activity.imageFiles);
            commentRequest.addMultipartFileList("file[]", activity.pdfFiles);
            commentRequest.addHeaders("Authorization", "Bearer " +  activity.sessionManager.getToken());
            commentRequest.addHeaders("Accept", "application/json");
            commentRequest.setPriority(Priority.HIGH);
            ANRequest advisoryRequest = new ANRequest<>(commentRequest);
            advisoryRequest.setUploadProgressListener(new CommentUploadProgressListener(activity));
            // getAsString starts the request asynchronously and delivers the response body as a
            // string to AdvisoryResponseListener.
            advisoryRequest.getAsString(new AdvisoryResponseListener(activity));
        }
    }

}

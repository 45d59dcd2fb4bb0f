/*
 * Lets the user compose an order with a title, a body, picked images and picked PDFs, then uploads
 * everything as one multipart request. onCreate binds views, gives each file row a horizontal
 * FileIconAdapter, and prepares a non-cancelable progress dialog. It also initializes the Android
 * Networking client and queues that the upload relies on. onClick launches the file picker for
 * images or PDFs, and onActivityResult appends the picked files to fileList or pfdList and their
 * display tags to singleImages. The upload button then sends both file lists with the text, a type
 * id from shared preferences and the session token.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.consult.SendOrderResponseHandler;
import app.consult.UploadProgressListener;
import app.adapters.FileIconAdapter;
import app.data.entity.Tag;
import app.support.SessionStore;
import app.util.AppUtils;
import app.viewmodel2.RequestsViewModel;


import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.internal.ANImageLoader;
import com.androidnetworking.internal.ANRequestQueue;
import com.androidnetworking.internal.InternalNetworking;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.alsavio.doitforme.customview.LinedEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendActivity extends h_2 implements View.OnClickListener {
    public LinearLayout account_tabIcon, about_us_tabIcon, dropdown_menu, select_adviser_type;
    public ImageButton back_tabIcon;
    public ImageView addimages, addfiless;
    public RecyclerView main_photo_image_rv, main_file_pdf_rv;
    public Button upload;
    public LinedEditText tbody, project_title;
    public TextView title;
    public ArrayList<Tag> arrayPhoto;
    /**
     * Filled by both pick results: image and PDF tags pile up in this single list in the order
     * they were picked.
     */
    public ArrayList<Tag> singleImages;
    public FileIconAdapter fileAdapter, pdfAdapter;
    /**
     * Image files picked so far, sent as the image[] part. Only ever appended to.
     */
    public List<File> fileList;
    /**
     * PDF files picked so far, sent as the file[] part. Only ever appended to.
     */
    public List<File> pfdList;
    public RequestsViewModel requestsViewModel;
    public SessionStore sessionStore;
    /**
     * Horizontal bar with a maximum of 100. It is not cancelable, so the user cannot dismiss it
     * while an upload is running.
     */
    public ProgressDialog progressD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_send);
        // Both lists are created here, before any pick can return, because onActivityResult
        // appends to them directly.
        pfdList = new ArrayList<>();
       fileList = new ArrayList<>();
        main_photo_image_rv = findViewById(R.id.main_photo_image_rv);
        TextView adviser_type = findViewById(R.id.adviser_type);
        main_photo_image_rv.setVisibility(View.VISIBLE);
        account_tabIcon = findViewById(R.id.account_tabIcon);
        about_us_tabIcon = findViewById(R.id.about_us_tabIcon);
        dropdown_menu = findViewById(R.id.dropdown_menu);
        back_tabIcon = findViewById(R.id.back_tabIcon);
        account_tabIcon.setVisibility(View.GONE);
        about_us_tabIcon.setVisibility(View.GONE);
        dropdown_menu.setVisibility(View.GONE);
        back_tabIcon.setVisibility(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        main_file_pdf_rv = findViewById(R.id.main_file_pdf_rv);
        select_adviser_type = findViewById(R.id.select_adviser_type);
        upload = findViewById(R.id.upload);
        tbody = findViewById(R.id.tbody);
        project_title = findViewById(R.id.project_title);
        main_file_pdf_rv.setVisibility(View.VISIBLE);
        addimages = findViewById(R.id.addimages);
        addfiless = findViewById(R.id.addfiless);
        title = findViewById(R.id.title);
        title.clearFocus();
        arrayPhoto = new ArrayList<>();
        singleImages = new ArrayList<>();

        addimages.setOnClickListener(this);
        addfiless.setOnClickListener(this);
        select_adviser_type.setOnClickListener(this);
        upload.setOnClickListener(this);
        back_tabIcon.setOnClickListener(this);
        progressD = new ProgressDialog(this);
        progressD.setMessage("جاري رفع البيانات");
        progressD.setCancelable(false);
        // With a maximum of 100, a progress value of 40 fills 40 percent of the bar.
        progressD.setMax(100);
        progressD.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        sessionStore = new SessionStore(this);
        // Orientation 0 is horizontal and false keeps the normal item order, so picked files
        // scroll sideways.
        main_photo_image_rv.setLayoutManager(new LinearLayoutManager(this, 0, false));
        fileAdapter = new FileIconAdapter(this);
        main_photo_image_rv.setAdapter(fileAdapter);

        main_file_pdf_rv.setLayoutManager(new LinearLayoutManager(this, 0, false));
        pdfAdapter = new FileIconAdapter(this);
        main_file_pdf_rv.setAdapter(pdfAdapter);

        // Sets up the networking client with a cache, its request queue and its image loader, all
        // before onClick can build an upload.
        InternalNetworking.setClientWithCache(getApplicationContext());
        ANRequestQueue.initialize();
        ANImageLoader.initialize();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tabIcon:
                // Back opens ShowAllOrdersActivity explicitly and then finishes, instead of
                // returning to whichever screen launched this one.
                startActivity(new Intent(SendActivity.this ,ShowAllOrdersActivity.class));
                finish();
                break;
            case R.id.upload:
                if (AppUtils.isNetworkConnected(this))  {
                    String Tbody = tbody.getText().toString();
                    String ProjectTitle = project_title.getText().toString();
                    // The title and body must both be non-empty. Picked files are optional as far
                    // as this check goes.
                    if (!Tbody.isEmpty() && !ProjectTitle.isEmpty()) {
                        // The progress dialog is shown only once validation passes.
                        progressD.show();
                        String URL = "https://service.example/" + "api/account/send_order";
                        ANRequest.MultiPartBuilder request =new ANRequest.MultiPartBuilder(URL);
                        request.addMultipartParameter("title",ProjectTitle);
                        request.addMultipartParameter("body",Tbody);
                        request.addMultipartFileList("image[]",fileList);
                        request.addMultipartFileList("file[]",pfdList);
                        // type_id is read from the SelectedServices key of the sharedPerformance
                        // preferences through sessionStore's context, defaulting to 1 when nothing
                        // was saved. String concatenation turns the int into text.
                        request.addMultipartParameter("type_id",""+sessionStore.context.getSharedPreferences("sharedPerformance", MODE_PRIVATE).getInt("SelectedServices", 1));
                        // The Bearer header carries the stored session token, and Accept asks for
                        // a JSON reply.
                        request.addHeaders("Authorization","Bearer "+sessionStore.getToken());
                        request.addHeaders("Accept","application/json");
                        request.setPriority(Priority.HIGH);
                        // The request is built from the builder and given an
                        // UploadProgressListener. getAsString then runs it asynchronously and
                        // hands the reply body as a String to SendOrderResponseHandler.
                        ANRequest uploadRequest = new ANRequest(request);
                        uploadRequest.setUploadProgressListener(new UploadProgressListener(this));
                        uploadRequest.getAsString(new SendOrderResponseHandler(this));
                    } else {
                        Toast.makeText(this, "قم بكتابك المشروع اولا", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(SendActivity.this, "يرجى الاتصال بالانترنت اولا", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.addimages:
                // Image picker: images and camera capture only, up to 10 per launch, zero-size
                // files skipped. Its result comes back under request code 10.
                Intent intentImage = new Intent(this, FilePickerActivity.class);
                Configurations.Builder imageOptions = new Configurations.Builder();
                imageOptions.setCheckPermission(true);
                imageOptions.setShowImages(true);
                imageOptions.setShowVideos(false);
                imageOptions.setShowAudios(false);
                imageOptions.enableVideoCapture(false);
                imageOptions.enableImageCapture(true);
                imageOptions.setShowFiles(false);
                imageOptions.setMaxSelection(10);
                imageOptions.setSkipZeroSizeFiles(true);
                intentImage.putExtra("CONFIGS", imageOptions.build());
                startActivityForResult(intentImage, 10);
                break;
            case R.id.addfiless:
                // PDF picker: files with the pdf suffix only, up to 10 per launch, zero-size files
                // skipped. Its result comes back under request code 2.
                Intent intentPdf = new Intent(this, FilePickerActivity.class);
                Configurations.Builder queryOptions = new Configurations.Builder();
                queryOptions.setCheckPermission(true);
                queryOptions.setShowImages(false);
                queryOptions.setShowVideos(false);
                queryOptions.setShowAudios(false);
                queryOptions.enableVideoCapture(false);
                queryOptions.enableImageCapture(false);
                queryOptions.setShowFiles(true);
                queryOptions.setSuffixes("pdf");

                queryOptions.setMaxSelection(10);

                queryOptions.setSkipZeroSizeFiles(true);
                intentPdf.putExtra("CONFIGS", queryOptions.build());
                startActivityForResult(intentPdf, 2);
                break;
        }
    }

    /**
     * Each branch matches one picker's request code and needs RESULT_OK and non-null data, so a
     * cancelled pick changes nothing. Picks accumulate: choosing 3 images and then 2 more leaves 5
     * files in fileList. The per-launch limit of 10 is not applied to the running total.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {

            ArrayList<MediaFile> mediaList = data.getParcelableArrayListExtra(
                    "MEDIA_FILES");
            for (int i = 0; i < mediaList.size(); i++) {
                String name = mediaList.get(i).getName();
                // The picker's path becomes the File sent on upload, and the same path is kept in
                // the Tag for display.
                String q = mediaList.get(i).getPath();
               File file = new File(q);
                fileList.add(file);
                Tag singleImage = new Tag(name, q, R.drawable.imageicon);
                singleImages.add(singleImage);
            }
            // The whole tag list, image and PDF entries alike, is assigned to pdfAdapter and fully
            // redrawn.
            pdfAdapter.icons = singleImages;
            pdfAdapter.notifyDataSetChanged();
            // Clearing the returned list leaves fileList and singleImages intact, since those hold
            // their own references to the Files and Tags.
            mediaList.clear();
        }
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            ArrayList<MediaFile> pdfMediaList = data.getParcelableArrayListExtra(
                    "MEDIA_FILES");
            for (int i = 0; i < pdfMediaList.size(); i++) {
                String name = pdfMediaList.get(i).getName();
                String q = pdfMediaList.get(i).getPath();
                File file = new File(q);
                pfdList.add(file);
                // PDF tags get the pdf icon but go into the same singleImages list as image tags.
                Tag singleImage = new Tag(name, q, R.drawable.pdf_icon);
                singleImages.add(singleImage);
            }
            pdfAdapter.icons = singleImages;
            pdfAdapter.notifyDataSetChanged();
            pdfMediaList.clear();
        }
    }
}

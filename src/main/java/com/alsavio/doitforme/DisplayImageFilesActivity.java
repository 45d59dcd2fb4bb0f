/*
 * Shows the attachments of a comment or an order as two vertical lists, one for images and one for
 * files, chosen by the "type" extra in the launching intent. Each call rebuilds its list from
 * scratch: it filters a reply list by its likes value, 0 for images and 1 for files, then replaces
 * whatever the RecyclerView held with a new layout manager and adapter. The show and refresh
 * methods do the same work and differ only in which branch of onCreate calls them.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FileAdapter;
import app.adapters.ImageAdapter;
import app.data.entity.Comment;
import app.data.entity.Order;
import app.data.entity.Reply;

import java.util.ArrayList;
import java.util.List;

public class DisplayImageFilesActivity extends h_2 {
    public RecyclerView photoRecyclerView;
    public RecyclerView fileRecyclerView;
    public Bundle extras;
    public String requestType;
    public Order orders;
    public Comment comment;

    public final void showPhotoRequests(List<Reply> photoRequest) {

        // Only replies with likes 0 are kept. For likes [0, 1, 0, 2], the first and third go here,
        // the second goes to the file list and the fourth goes to neither.
        List<Reply> imageRequest=new ArrayList<Reply>();
        for (int i = 0; i < photoRequest.size(); i++) {
            Reply reply = photoRequest.get(i);
            if(reply.likes==0)
                imageRequest.add(reply);
        }
        RecyclerView.LayoutManager photoLayoutManager = new LinearLayoutManager(DisplayImageFilesActivity.this, RecyclerView.VERTICAL, false);
        photoRecyclerView.setLayoutManager(photoLayoutManager);
        ImageAdapter imageAdapter = new ImageAdapter(this,imageRequest);
        // setAdapter replaces any earlier adapter, so the last call on this list decides what it
        // shows.
        photoRecyclerView.setAdapter(imageAdapter);

    }

    public final void showFileRequests(List<Reply> fileRequest) {
        List<Reply> fileRequets=new ArrayList<Reply>();
        for (int i = 0; i < fileRequest.size(); i++) {
            Reply reply = fileRequest.get(i);
            // Only replies with likes equal to 1 are kept, so the image and file lists never share
            // a reply.
            if(reply.likes==1)
                fileRequets.add(reply);
        }

        RecyclerView.LayoutManager fileLayoutManager = new LinearLayoutManager(DisplayImageFilesActivity.this, RecyclerView.VERTICAL, false);
        fileRecyclerView.setLayoutManager(fileLayoutManager);
        FileAdapter fileAdapter = new FileAdapter(this,fileRequets);
        fileRecyclerView.setAdapter(fileAdapter);

    }
    /**
     * Uses the same filter and setup as showPhotoRequests, so either method gives the same screen
     * for the same list.
     */
    public final void refreshPhotoRequests(List<Reply> photoRequest) {

        List<Reply> imageRequest=new ArrayList<Reply>();
        for (int i = 0; i < photoRequest.size(); i++) {
            Reply reply = photoRequest.get(i);
            if(reply.likes==0)
                imageRequest.add(reply);
        }
        RecyclerView.LayoutManager photoLayoutManager = new LinearLayoutManager(DisplayImageFilesActivity.this, RecyclerView.VERTICAL, false);
        photoRecyclerView.setLayoutManager(photoLayoutManager);
        ImageAdapter imageAdapter = new ImageAdapter(this,imageRequest);
        photoRecyclerView.setAdapter(imageAdapter);

    }

    /**
     * Uses the same filter and setup as showFileRequests.
     */
    public final void refreshFileRequests(List<Reply> fileRequest) {
        List<Reply> fileRequets=new ArrayList<Reply>();
        for (int i = 0; i < fileRequest.size(); i++) {
            Reply reply = fileRequest.get(i);
            if(reply.likes==1)
                fileRequets.add(reply);
        }

        RecyclerView.LayoutManager fileLayoutManager = new LinearLayoutManager(DisplayImageFilesActivity.this, RecyclerView.VERTICAL, false);
        fileRecyclerView.setLayoutManager(fileLayoutManager);
        FileAdapter fileAdapter = new FileAdapter(this,fileRequets);
        fileRecyclerView.setAdapter(fileAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image_files);

        // Photo Requset List
        photoRecyclerView = findViewById(R.id.main_photo_image_requst);

        // File List
        fileRecyclerView = findViewById(R.id.main_file_image_requst);

        // Getting the Passing Values From The Previous Activity
        Intent intentExtra = getIntent();
        // Null when the intent carries no extras, and then both lists stay without adapters.
        extras = intentExtra.getExtras();

        // Getting the Value of the type
        if(extras!=null) {
            requestType = extras.getString("type");
            // Type c reads a Comment, and every other type reads an Order stored under the orders
            // key.
            if(requestType.equals("c")){
                comment = (Comment) extras.getSerializable("Comment");
                if(comment.replies !=null){
                    refreshPhotoRequests(comment.replies);
                    refreshFileRequests(comment.replies);
                }
                // When both replies and attachments are present, the attachments run second, so
                // their adapters are the ones left on screen.
                if(comment.attachments !=null){

                    showPhotoRequests(comment.attachments);
                    showFileRequests(comment.attachments);
                }
            }else{
                // Getting the Serializable Object orders
                orders = (Order) extras.getSerializable("orders");

                // "q" shows the order's request files and "p" its reply files. Any other type shows
                // nothing.
                if(requestType.equals("q")) {
                    // When there are no request files, both lists keep no adapter.
                    if (orders.requestFiles != null) {
                        refreshPhotoRequests(orders.requestFiles);
                        refreshFileRequests(orders.requestFiles);
                    }
                }else if(requestType.equals("p")){
                    // With no reply files, onCreate ends here and both lists keep no adapter.
                    if(orders.replyFiles ==null){
                        return;
                    }else{

                        showPhotoRequests(orders.replyFiles);
                        showFileRequests(orders.replyFiles);
                    }
                }
            }
        }
    }
}

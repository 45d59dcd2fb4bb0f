/*
 * Displays one image, whose URL comes from the file_url extra, loaded by Picasso into the screen's
 * single ImageView.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageActivity extends h_2 {
    public ImageView imageView;
    public Bundle extras;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        imageView =  findViewById(R.id.image);

        // Getting the Passing Values From The Previous Activity
        Intent intentExtra = getIntent();
        extras = intentExtra.getExtras();

        // Without extras, no load starts and the view keeps its layout content.
        if(extras!=null) {
            // Getting the Value of the File Url
            String fileUrl = extras.getString("file_url");
            // The callback is null, so the result of the load is not reported back.
            Picasso.with(this)
                    .load(fileUrl)
                    .into(imageView, null);
        }
    }

}

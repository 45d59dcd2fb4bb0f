/*
 * Shows one consultant passed in the launching intent. The ContactInfo under the "consultant"
 * extra fills two text views and an image loaded with Picasso. The header hides the account and
 * menu items and shows only a back button, which closes the screen.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import app.data.entity.ContactInfo;

import com.facebook.drawee.view.SimpleDraweeView;

public class LayerDetialsActivity extends h_2 implements View.OnClickListener {
    public LinearLayout accountTabIcon, dropdownMenu;
    public ImageButton backButton;
    public TextView nameView, descriptionView;
    public SimpleDraweeView layerImage;
    public Bundle intentExtras;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layer_detials);

        // get view from java
        layerImage=findViewById(R.id.image_layer);
        nameView=findViewById(R.id.name);
        descriptionView=findViewById(R.id.layer_description);
        accountTabIcon=findViewById(R.id.account_tabIcon);
        dropdownMenu=findViewById(R.id.dropdown_menu);
        backButton=findViewById(R.id.back_tabIcon);

        accountTabIcon.setVisibility(View.GONE);
        dropdownMenu.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        // get data
        intentExtras=getIntent().getExtras();
        // With no extras the views keep their layout defaults. With extras, a ContactInfo must be
        // stored under "consultant": getSerializable gives null for a missing key, and the next
        // lines read its fields.
        if (intentExtras!=null){
            ContactInfo consultant = (ContactInfo) intentExtras.getSerializable("consultant");
            // The name view gets the email and the description view gets the name. The image is
            // loaded from the string in the phone field.
            nameView.setText(consultant.email);
            descriptionView.setText(consultant.name);
            Picasso.with(this).load(consultant.phone).into(layerImage, null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.back_tabIcon){
            finish();
        }
    }
}

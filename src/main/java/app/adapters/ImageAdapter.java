/*
 * Shows reply images in a list and opens a full image screen for the one tapped. onBindViewHolder
 * shows or hides each row by the reply's likes value and loads the reply's text as an image
 * address through Picasso. It also attaches an ImageClickListener for that reply.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.Reply;

import com.alsavio.doitforme.R;

import common.layout.LayoutInflation;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {

    public List<Reply> images = new ArrayList<>();
    public Context context;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView= itemView.findViewById(R.id.image);
        }
    }

    /**
     * The raw List is stored unchecked, so every element must be a Reply for the cast in
     * onBindViewHolder to succeed.
     */
    public ImageAdapter(Context context, List images) {
        this.context = context;
        this.images = images;
    }

    // Only entries of type 0 are shown as images; the others are hidden
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        Reply image = images.get(position);

        if(image.likes==0) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            // No callback is passed, so load failures are not reported.
            com.squareup.picasso.Picasso.with(context).load(image.text).into(viewHolder.imageView, null);
        }else{
            // Hidden rows still count in getItemCount. The reset to VISIBLE above is needed
            // because holders are recycled.
            viewHolder.itemView.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener( new ImageClickListener(this, image));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflation.inflate(parent, R.layout.image_item, parent, false);
        ImageViewHolder viewHolder = new ImageViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}

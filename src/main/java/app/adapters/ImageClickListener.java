/*
 * Opens the full image screen for a tapped reply. It passes only the reply's text, which
 * ImageAdapter also loads as the image address, under the key "file_url".
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.data.entity.Reply;

import com.alsavio.doitforme.ImageActivity;

public class ImageClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final Reply file;

    public ImageClickListener(ImageAdapter imageAdapter, Reply file) {
        this.adapter = imageAdapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageActivity.class);
        intent.putExtra("file_url", file.text);
        adapter.context.startActivity(intent);
    }
}

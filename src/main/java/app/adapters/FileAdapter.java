/*
 * Lists file replies by name and opens a PDF viewer for the one tapped. onBindViewHolder shows or
 * hides each row by the reply's likes value. It also attaches a PdfClickListener that passes the
 * reply's text on as the file reference.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.Reply;

import com.alsavio.doitforme.R;

import common.layout.LayoutInflation;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter {

    public List<Reply> files = new ArrayList<>();
    public Context context;

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameView;

        public FileViewHolder(View itemView) {
            super(itemView);
            fileNameView = itemView.findViewById(R.id.file_name);
            ImageView imageView= itemView.findViewById(R.id.image);
        }
    }

    /**
     * The raw List is stored without a check, so every element must be a Reply or the cast in
     * onBindViewHolder fails.
     */
    public FileAdapter(Context context, List files) {
        this.context = context;
        this.files = files;
    }

    // Only entries of type 1 are listed here; the others are hidden
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        Reply file = files.get(position);
        if(file.likes==1) {
            // Visibility is reset both ways because holders are recycled. Hidden rows still count
            // in getItemCount and keep their positions.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.fileNameView.setText(file.text);
        }else{
            viewHolder.itemView.setVisibility(View.GONE);
        }
        // The listener is attached to hidden rows too, but a view set to GONE takes no taps.
        viewHolder.itemView.setOnClickListener( new PdfClickListener(this, file));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflation.inflate(parent, R.layout.file_image_item, parent, false);
        FileViewHolder viewHolder = new FileViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}

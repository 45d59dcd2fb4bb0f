/*
 * Shows tags as a label plus an icon in the file_image_item layout. The constructor ignores its
 * context, and updateData replaces the tag list and refreshes all rows. onBindViewHolder fills
 * each row; rows get no click handling.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.Tag;

import com.alsavio.doitforme.R;

import common.layout.LayoutInflation;

import java.util.ArrayList;
import java.util.List;

public class FileIconAdapter extends RecyclerView.Adapter {

    public List<Tag> icons = new ArrayList<>();

    public class FileIconViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameView;
       public ImageView iconView;
        public FileIconViewHolder(View itemView) {
            super(itemView);
            fileNameView = itemView.findViewById(R.id.file_name);
            iconView= itemView.findViewById(R.id.imageIcon);

        }
    }

    public FileIconAdapter(Context context) {
    }

    /**
     * The context argument is unused; only the new list is kept.
     */
    public void updateData(Context context, ArrayList<Tag> icons) {

        this.icons = icons;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileIconViewHolder viewHolder = (FileIconViewHolder) holder;
        Tag tag = icons.get(position);
        viewHolder.fileNameView.setText(tag.label);
        // The tag's count field is passed as a drawable resource id, so it must hold an R.drawable
        // value rather than a count.
        viewHolder.iconView.setImageResource(tag.count);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflation.inflate(parent, R.layout.file_image_item, parent, false);
        FileIconViewHolder viewHolder = new FileIconViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }
}

/*
 * Lists comments with their author and formatted date, picking one of two row layouts by rating
 * and showing an attachment strip when a comment has replies. getItemViewType maps each comment to
 * a type. onCreateViewHolder inflates the matching layout and records that type in the viewType
 * field, and onBindViewHolder reads the field before filling the row. Tapping the attachment strip
 * opens the comment's files through CommentFileClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.Comment;
import app.util.AppUtils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.alsavio.doitforme.R;

import common.layout.LayoutInflation;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

    public List<Comment> comments = new ArrayList<>();
    public Context context;
    /**
     * Holds the type passed to the latest onCreateViewHolder call, not the type of the row being
     * bound. Both branches in onBindViewHolder set the same fields, so the row's content comes out
     * the same either way.
     */
    public int viewType;

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView commentTextView;
        public TextView userNameView;
        public TextView orderDateView;
        public LinearLayout fileRequestLayout;

        public CommentViewHolder(View itemView) {
            super(itemView);
            commentTextView = itemView.findViewById(R.id.comment_text);
            fileRequestLayout = itemView.findViewById(R.id.fileRequestShow);
            CircularImageView imageView= itemView.findViewById(R.id.image_layer);
            userNameView= itemView.findViewById(R.id.userName);
            orderDateView= itemView.findViewById(R.id.orderDate);
        }
    }

    public CommentAdapter(Context context, List<Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        Comment comment = comments.get(position);
        if(viewType==0) {
            viewHolder.commentTextView.setText(comment.text);
            // Visibility is set both ways because holders are recycled: a strip shown for one
            // comment must be hidden again for the next comment that has no replies.
            if(comment.replies.isEmpty()) {
                viewHolder.fileRequestLayout.setVisibility(View.GONE);
            } else {
                viewHolder.fileRequestLayout.setVisibility(View.VISIBLE);
            }
        }else if(viewType==1) {
            viewHolder.commentTextView.setText(comment.text);
            if(comment.replies.isEmpty()) {
                viewHolder.fileRequestLayout.setVisibility(View.GONE);
            } else {
                viewHolder.fileRequestLayout.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.userNameView.setText(comment.author);
        viewHolder.orderDateView.setText(AppUtils.formatDate(comment.date));
        // The listener is installed even when the strip is hidden; a view set to GONE receives no
        // taps.
        viewHolder.fileRequestLayout.setOnClickListener( new CommentFileClickListener(this, comment));
    }


    @Override
    public int getItemViewType(int position) {
        Comment comment = comments.get(position);
        // A rating of zero picks type 1 (comments_item); any other rating, for example 4, picks
        // type 0 (comments_item_start).
        if (comment.rating==0){
            return 1;
        }
        else {
            return 0;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.viewType=viewType;
        CommentViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflation.inflate(parent, R.layout.comments_item_start,parent, false);
            holder = new CommentViewHolder(view);
            return holder;
        }
        else if (viewType == 1) {
            View view = LayoutInflation.inflate(parent, R.layout.comments_item,parent, false);
            holder = new CommentViewHolder(view);
            return holder;
        }
        // Reached only for a type other than 0 or 1, which getItemViewType never returns.
        return holder;
    }
    @Override
    public int getItemCount() {
        return comments.size();
    }
}

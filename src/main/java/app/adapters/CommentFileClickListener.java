/*
 * Opens the file viewer for one comment when its attachment strip is tapped, sending the comment
 * under "Comment" and the marker "c" under "type". Comment must be Serializable or Parcelable for
 * putExtra to accept it.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.data.entity.Comment;

import com.alsavio.doitforme.DisplayImageFilesActivity;

public class CommentFileClickListener implements View.OnClickListener {

    public final CommentAdapter adapter;
    public final Comment comment;

    public CommentFileClickListener(CommentAdapter commentAdapter, Comment comment) {
        this.adapter = commentAdapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DisplayImageFilesActivity.class);
        intent.putExtra("Comment", comment);
        intent.putExtra("type","c");
        adapter.context.startActivity(intent);
    }
}

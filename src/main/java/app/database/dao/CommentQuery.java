/*
 * Runs a prepared select through the comment DAO's database and maps each row to a Comment. call
 * finds every column index by name and walks the cursor from the first row to the last. It
 * rebuilds the date with Converters.toDate and the two file lists with Converters.toList, so the
 * text CommentDaoImpl wrote becomes lists again.
 */
package app.database.dao;

import android.database.Cursor;

import a.b.k.k.i_2;
import a.r.k;

import app.data.entity.Comment;
import app.drawable.converter.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CommentQuery implements Callable<List<Comment>> {

    public final CommentDaoImpl dao;
    public final k statement ;


    public CommentQuery(CommentDaoImpl dao, k statement) {
        this.dao = dao;
        this.statement = statement;

    }


    @Override
    public List<Comment> call() {

        Cursor _cursor = a.r.q.b_2.a(this.dao.db, this.statement, false, null);
        try {
            final int _cursorIndexOfDate = i_2.a(_cursor, "date");
            final int _cursorIndexOfId = i_2.a(_cursor, "id");
            final int _cursorIndexOfOrderId = i_2.a(_cursor, "order_id");
            final int _cursorIndexOfText = i_2.a(_cursor, "comments");
            // The index read from name feeds author and the one from is_lawyer feeds rating, the
            // same pairing CommentDaoImpl uses when it writes.
            final int _cursorIndexOfNumRating = i_2.a(_cursor, "name");
            final int _cursorIndexOfAuthorId = i_2.a(_cursor, "is_lawyer");
            final int _cursorIndexOfReplies = i_2.a(_cursor, "requsetfiles");
            final int _cursorIndexOfAttachments = i_2.a(_cursor, "replayfiles");
            // Pre-sized to the cursor's row count; zero rows return an empty list.
            final List<Comment> _result = new ArrayList<Comment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Comment _item;
                _item = new Comment();
                _item.date = Converters.toDate(_cursor.getString(_cursorIndexOfDate));
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.orderId = _cursor.getInt(_cursorIndexOfOrderId);
                _item.text = _cursor.getString(_cursorIndexOfText);
                _item.author = _cursor.getString(_cursorIndexOfNumRating);
                _item.rating = _cursor.getInt(_cursorIndexOfAuthorId);
                _item.replies = Converters.toList(_cursor.getString(_cursorIndexOfReplies));
                _item.attachments = Converters.toList(_cursor.getString(_cursorIndexOfAttachments));
                _result.add(_item);
            }
            return _result;
        } finally {
            // finally closes the cursor on both the normal and the exception path.
            _cursor.close();
        }
    }



    @Override
    public void finalize() {
        this.statement.h();
    }

}

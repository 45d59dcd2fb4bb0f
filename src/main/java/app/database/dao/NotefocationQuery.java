/*
 * Runs a prepared select through the NoteFocus DAO's database and maps each row to a NoteFocus. It
 * reads date through Converters.toDate and the order_id column back into priority. Column indexes
 * are found by name once, and rows are read in cursor order into a list sized to the row count.
 */
package app.database.dao;

import android.database.Cursor;

import a.b.k.k.i_2;
import a.r.k;

import app.data.entity.NoteFocus;
import app.drawable.converter.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class NotefocationQuery implements Callable<List<NoteFocus>> {

    public final NotefocationDaoImpl dao;
    public final k statement ;


    public NotefocationQuery(NotefocationDaoImpl dao, k statement) {
        this.dao = dao;
        this.statement = statement;

    }


    @Override
    public List<NoteFocus> call() {

        Cursor _cursor = a.r.q.b_2.a(this.dao.db, this.statement, false, null);
        try {
            final int _cursorIndexOfDate = i_2.a(_cursor, "date");
            final int _cursorIndexOfId = i_2.a(_cursor, "id");
            final int _cursorIndexOfPriority = i_2.a(_cursor, "order_id");
            final int _cursorIndexOfText = i_2.a(_cursor, "message");


            final List<NoteFocus> _result = new ArrayList<NoteFocus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NoteFocus _item;
                _item = new NoteFocus();
                _item.date = Converters.toDate(_cursor.getString(_cursorIndexOfDate));
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // order_id is the column the DAO writes priority to, so the round trip keeps the
                // value.
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                _item.text = _cursor.getString(_cursorIndexOfText);

                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally, so the cursor is released even if a row fails to map.
            _cursor.close();
        }
    }



    @Override
    public void finalize() {
        this.statement.h();
    }

}

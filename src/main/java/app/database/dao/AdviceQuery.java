/*
 * Runs a prepared select against the advice DAO's database and turns each result row into an
 * Advice. call opens a cursor from dao.db and the statement and looks up each column index by name
 * once. It then reads every row in order into a new list, converting the date text through
 * Converters.toDate and the expandable integer back to a Boolean.
 */
package app.database.dao;

import android.database.Cursor;

import a.b.k.k.i_2;
import a.r.k;

import app.data.entity.Advice;
import app.drawable.converter.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AdviceQuery implements Callable<List<Advice>> {

    public final AdviceDaoImpl dao;
    public final k statement ;


    public AdviceQuery(AdviceDaoImpl dao, k statement) {
        this.dao = dao;
        this.statement = statement;

    }


    @Override
    public List<Advice> call() {

        Cursor _cursor = a.r.q.b_2.a(this.dao.db, this.statement, false, null);
        try {
            final int _cursorIndexOfDate = i_2.a(_cursor, "date");
            final int _cursorIndexOfId = i_2.a(_cursor, "id");
            final int _cursorIndexOfTitle = i_2.a(_cursor, "title");
            final int _cursorIndexOfBody = i_2.a(_cursor, "body");
            final int _cursorIndexOfExpandable = i_2.a(_cursor, "expandable");
            // Sized to the row count, so an empty result gives an empty list.
            final List<Advice> _result = new ArrayList<Advice>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Advice _item;
                _item = new Advice();
                _item.date = Converters.toDate(_cursor.getString(_cursorIndexOfDate));
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.content = _cursor.getString(_cursorIndexOfBody);
                final Integer _tmp;
                // NULL in expandable yields a null flag; otherwise 0 maps to false and any other
                // value, such as 1 or 2, maps to true.
                if (_cursor.isNull(_cursorIndexOfExpandable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfExpandable);
                }
                _item.flagged = _tmp == null ? null : _tmp != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both the normal and the exception path, so a failed read or conversion still
            // closes the cursor.
            _cursor.close();
        }
    }



    @Override
    public void finalize() {
        // Called by the garbage collector, if at all, once this object is unreachable; it calls
        // h() on the statement.
        this.statement.h();
    }

}

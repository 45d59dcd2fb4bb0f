/*
 * Runs a prepared select through the OrderStatus DAO's database and turns each row into an
 * OrderStatus holding a date from Converters.toDate, an id and a name. Column indexes are resolved
 * by name once, and rows are collected in cursor order.
 */
package app.database.dao;

import android.database.Cursor;

import a.b.k.k.i_2;
import a.r.k;

import app.data.entity.OrderStatus;
import app.drawable.converter.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class OrderStatusQuery implements Callable<List<OrderStatus>> {

    public final OrderStatusDaoImpl dao;
    public final k statement ;


    public OrderStatusQuery(OrderStatusDaoImpl dao, k statement) {
        this.dao = dao;
        this.statement = statement;

    }


    @Override
    public List<OrderStatus> call() {

        Cursor _cursor = a.r.q.b_2.a(this.dao.db, this.statement, false, null);
        try {
            final int _cursorIndexOfDate = i_2.a(_cursor, "date");
            final int _cursorIndexOfId = i_2.a(_cursor, "id");
            final int _cursorIndexOfName = i_2.a(_cursor, "name");

            // Sized to the row count, so an empty result returns an empty list.
            final List<OrderStatus> _result = new ArrayList<OrderStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OrderStatus _item;
                _item = new OrderStatus();
                _item.date = Converters.toDate(_cursor.getString(_cursorIndexOfDate));
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.name = _cursor.getString(_cursorIndexOfName);

                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally, so the cursor is released on both the normal and the exception
            // path.
            _cursor.close();
        }

    }



    @Override
    public void finalize() {
        // Runs only when the garbage collector finalizes this object.
        this.statement.h();
    }

}

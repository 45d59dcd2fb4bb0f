/*
 * Turns the rows of a held query into a list of Order objects. call() gets a Cursor from the DAO's
 * db and the query, finds each column position by name once, then copies every row into a new
 * Order in cursor order, converting dates and file lists through Converters. The cursor is closed
 * in finally whether the mapping completes or throws.
 */
package app.database.dao;

import android.database.Cursor;

import app.data.entity.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Being a Callable, one instance yields one list per call(), and every call uses the same query
 * object.
 */
public class RequestQuery implements Callable<List<Order>>{
    public final OrderDaoImpl dao;
    public final a.r.k query;

    public RequestQuery(OrderDaoImpl orderDao, a.r.k query) {
        this.dao = orderDao;
        this.query = query;
    }

    /**
     * Runs only when the garbage collector finalizes this object, so when the query reaches h() is
     * not fixed.
     */
    @Override
    public void finalize() {
        query.h();
    }


    @Override
    public List<Order> call() {
        Cursor cursor = a.r.q.b_2.a(dao.db, query, false, null);
        try {
            // Positions are found once, before the loop; each string must match its result column
            // exactly as spelled.
            int columnIndexOrThrow = a.b.k.k.i_2.a(cursor, "date_requst");
            int columnIndexOrThrow2 = a.b.k.k.i_2.a(cursor, "date_replay");
            int columnIndexOrThrow3 = a.b.k.k.i_2.a(cursor, "id");
            int columnIndexOrThrow4 = a.b.k.k.i_2.a(cursor, "name");
            int columnIndexOrThrow5 = a.b.k.k.i_2.a(cursor, "requst_text");
            int columnIndexOrThrow6 = a.b.k.k.i_2.a(cursor, "replay_text");
            int columnIndexOrThrow7 = a.b.k.k.i_2.a(cursor, "status_id");
            int columnIndexOrThrow8 = a.b.k.k.i_2.a(cursor, "city_id");
            int columnIndexOrThrow9 = a.b.k.k.i_2.a(cursor, "type_id");
            int columnIndexOrThrow10 = a.b.k.k.i_2.a(cursor, "title");
            int columnIndexOrThrow11 = a.b.k.k.i_2.a(cursor, "order_cost");
            int columnIndexOrThrow12 = a.b.k.k.i_2.a(cursor, "status_name");
            int columnIndexOrThrow13 = a.b.k.k.i_2.a(cursor, "type_name");
            int columnIndexOrThrow14 = a.b.k.k.i_2.a(cursor, "requsetfiles");
            int columnIndexOrThrow15 = a.b.k.k.i_2.a(cursor, "replayfiles");
            // Sized from getCount; a cursor with no rows yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Order order = new Order();
                // Both date columns are read as text and parsed by Converters.toDate.
                order.date = app.drawable.converter.Converters.toDate(cursor.getString(columnIndexOrThrow));
                order.dateReplay = app.drawable.converter.Converters.toDate(cursor.getString(columnIndexOrThrow2));
                order.id = cursor.getInt(columnIndexOrThrow3);
                order.name = cursor.getString(columnIndexOrThrow4);
                order.requestText = cursor.getString(columnIndexOrThrow5);
                order.replyText = cursor.getString(columnIndexOrThrow6);
                order.statusId = cursor.getInt(columnIndexOrThrow7);
                order.cityId = cursor.getInt(columnIndexOrThrow8);
                order.typeId = cursor.getInt(columnIndexOrThrow9);
                order.title = cursor.getString(columnIndexOrThrow10);
                order.orderCost = cursor.getString(columnIndexOrThrow11);
                order.statusName = cursor.getString(columnIndexOrThrow12);
                order.typeName = cursor.getString(columnIndexOrThrow13);
                // Each file column is read as one string that Converters.toList turns into a list.
                order.requestFiles = app.drawable.converter.Converters.toList(cursor.getString(columnIndexOrThrow14));
                order.replyFiles = app.drawable.converter.Converters.toList(cursor.getString(columnIndexOrThrow15));


                arrayList.add(order);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}

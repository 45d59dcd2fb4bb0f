/*
 * Holds the database handle, an insert-or-replace adapter for the orders table and a statement
 * whose SQL deletes every order. The adapter binds fifteen placeholders from an Order. These are
 * two dates converted by Converters.fromDate, the id and three numeric ids bound as longs, seven
 * text fields that become NULL when null, and two file lists flattened by Converters.fromList.
 */
package app.database.dao;

import a.r.b_2;
import a.r.c_2;
import a.r.i_2;
import a.r.n;
import a.t.a.f.f_2;

import app.data.entity.Order;
import app.drawable.converter.Converters;

public final class OrderDaoImpl implements OrderDao {

    /**
     * Set from the constructor argument, the same handle the adapter and clear statement are built
     * with.
     */
    public final i_2 db;
    public final c_2<Order> insertionAdapter;
    public final n clearStatement;

    public OrderDaoImpl(i_2 database) {
        this.db = database;
        this.insertionAdapter = new c_2<Order>(database) {
            @Override
            public String c() {
                // The column list fixes the bind indexes: date_requst 1, date_replay 2, id 3, name
                // 4, requst_text 5, replay_text 6, status_id 7, city_id 8, type_id 9, title 10,
                // order_cost 11, status_name 12, type_name 13, requsetfiles 14, replayfiles 15.
                // Adding a column means changing the placeholder count and every later index. OR
                // REPLACE replaces a row that clashes on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `orders` (`date_requst`,`date_replay`,`id`,`name`,`requst_text`,`replay_text`,`status_id`,`city_id`,`type_id`,`title`,`order_cost`,`status_name`,`type_name`,`requsetfiles`,`replayfiles`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, Order value) {
                // date goes to date_requst and dateReplay to date_replay. A null from
                // Converters.fromDate binds NULL.
                final String _tmp;
                _tmp = Converters.fromDate(value.date);
                if (_tmp == null) {
                    stmt.b.bindNull(1);
                } else {
                    stmt.b.bindString(1, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = Converters.fromDate(value.dateReplay);
                if (_tmp_1 == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, _tmp_1);
                }
                // id here, and statusId, cityId and typeId below, are bound as numbers with no
                // null branch.
                stmt.b.bindLong(3, value.id);
                if (value.name == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, value.name);
                }
                if (value.requestText == null) {
                    stmt.b.bindNull(5);
                } else {
                    stmt.b.bindString(5, value.requestText);
                }
                if (value.replyText == null) {
                    stmt.b.bindNull(6);
                } else {
                    stmt.b.bindString(6, value.replyText);
                }
                stmt.b.bindLong(7, value.statusId);
                stmt.b.bindLong(8, value.cityId);
                stmt.b.bindLong(9, value.typeId);
                if (value.title == null) {
                    stmt.b.bindNull(10);
                } else {
                    stmt.b.bindString(10, value.title);
                }
                // orderCost is stored as text, not as a number.
                if (value.orderCost == null) {
                    stmt.b.bindNull(11);
                } else {
                    stmt.b.bindString(11, value.orderCost);
                }
                if (value.statusName == null) {
                    stmt.b.bindNull(12);
                } else {
                    stmt.b.bindString(12, value.statusName);
                }
                if (value.typeName == null) {
                    stmt.b.bindNull(13);
                } else {
                    stmt.b.bindString(13, value.typeName);
                }
                final String _tmp_2;
                // requestFiles goes to requsetfiles and replyFiles to replayfiles; a null from
                // fromList binds NULL.
                _tmp_2 = Converters.fromList(value.requestFiles);
                if (_tmp_2 == null) {
                    stmt.b.bindNull(14);
                } else {
                    stmt.b.bindString(14, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = Converters.fromList(value.replyFiles);
                if (_tmp_3 == null) {
                    stmt.b.bindNull(15);
                } else {
                    stmt.b.bindString(15, _tmp_3);
                }
            }
        };
        new b_2<Order>(database) {
            @Override
            public String c() {
                return "DELETE FROM `orders` WHERE `id` = ?";
            }
        };
        new b_2<Order>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `orders` SET `date_requst` = ?,`date_replay` = ?,`id` = ?,`name` = ?,`requst_text` = ?,`replay_text` = ?,`status_id` = ?,`city_id` = ?,`type_id` = ?,`title` = ?,`order_cost` = ?,`status_name` = ?,`type_name` = ?,`requsetfiles` = ?,`replayfiles` = ? WHERE `id` = ?";
            }
        };
        this.clearStatement = new n(database) {
            @Override
            public String c() {
                // Without a WHERE clause, this SQL empties the whole orders table.
                final String _query = "Delete from orders";
                return _query;
            }
        };
    }
}

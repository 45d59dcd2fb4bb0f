/*
 * Holds the database handle and an insert-or-replace adapter for the OrderStatus table, binding an
 * OrderStatus's date, id and name to three placeholders; OrderStatusQuery reads back through the
 * same db field.
 */
package app.database.dao;

import a.r.b_2;
import a.r.c_2;
import a.r.i_2;
import a.t.a.f.f_2;

import app.data.entity.OrderStatus;
import app.drawable.converter.Converters;

public final class OrderStatusDaoImpl implements OrderStatusDao {
    public final i_2 db;
    public final c_2<OrderStatus> insertionAdapter;

    public OrderStatusDaoImpl(i_2 database) {
        this.db = database;
        this.insertionAdapter = new c_2<OrderStatus>(database) {
            @Override
            public String c() {
                // OR REPLACE lets a row that clashes on a unique key be overwritten rather than
                // abort the insert.
                return "INSERT OR REPLACE INTO `OrderStatus` (`date`,`id`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void a(f_2 stmt, OrderStatus value) {
                final String _tmp;
                // A null from Converters.fromDate and a null name both bind NULL, while id is
                // bound as a number with no null check.
                _tmp = Converters.fromDate(value.date);
                if (_tmp == null) {
                    stmt.b.bindNull(1);
                } else {
                    stmt.b.bindString(1, _tmp);
                }
                stmt.b.bindLong(2, value.id);
                if (value.name == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.name);
                }
            }
        };
        new b_2<OrderStatus>(database) {
            @Override
            public String c() {
                return "DELETE FROM `OrderStatus` WHERE `id` = ?";
            }
        };
        new b_2<OrderStatus>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `OrderStatus` SET `date` = ?,`id` = ?,`name` = ? WHERE `id` = ?";
            }
        };
    }
}

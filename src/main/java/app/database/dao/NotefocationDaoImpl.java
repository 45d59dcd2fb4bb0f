/*
 * Holds the database handle and an insert-or-replace adapter that writes a NoteFocus into the
 * Notefocation table; NotefocationQuery reads through the same db field. The adapter binds date,
 * id, priority and text to the date, id, order_id and message columns.
 */
package app.database.dao;

import a.r.b_2;
import a.r.c_2;
import a.r.i_2;
import a.t.a.f.f_2;

import app.data.entity.NoteFocus;
import app.drawable.converter.Converters;

public final class NotefocationDaoImpl implements NotefocationDao {
    public final i_2 db;

    public final c_2<NoteFocus> insertionAdapter;

    public NotefocationDaoImpl(i_2 database) {
        this.db = database;
        this.insertionAdapter = new c_2<NoteFocus>(database) {
            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, while
                // any other id, such as 7, is stored as given.
                return "INSERT OR REPLACE INTO `Notefocation` (`date`,`id`,`order_id`,`message`) VALUES (?,nullif(?, 0),?,?)";
            }

            @Override
            public void a(f_2 stmt, NoteFocus value) {
                final String _tmp;
                _tmp = Converters.fromDate(value.date);
                if (_tmp == null) {
                    stmt.b.bindNull(1);
                } else {
                    stmt.b.bindString(1, _tmp);
                }
                stmt.b.bindLong(2, value.id);
                // priority is bound to order_id with no null check.
                stmt.b.bindLong(3, value.priority);
                if (value.text == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, value.text);
                }
            }
        };
        new b_2<NoteFocus>(database) {
            @Override
            public String c() {
                return "DELETE FROM `Notefocation` WHERE `id` = ?";
            }
        };
        new b_2<NoteFocus>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `Notefocation` SET `date` = ?,`id` = ?,`order_id` = ?,`message` = ? WHERE `id` = ?";
            }
        };
    }
}

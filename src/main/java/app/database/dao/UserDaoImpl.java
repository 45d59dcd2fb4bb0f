/*
 * Builds the SQL-carrying objects for the User table around one database handle. The insertion
 * adapter pairs an INSERT OR REPLACE statement from c() with a(), which binds a User's date, id,
 * name, email, phone and role to the six placeholders in order; delete-by-id, update-by-id and
 * delete-all statements are built alongside.
 */
package app.database.dao;

import app.data.entity.User;

public final class UserDaoImpl implements UserDao {
    public final a.r.i_2 db;

    public final a.r.c_2<User> insertionAdapter;

    public UserDaoImpl(a.r.i_2 db) {
        super();
        this.db = db;
        this.insertionAdapter = new a.r.c_2<User>(db) {
            @Override
            public String c() {
                // OR REPLACE makes an insert that breaks a uniqueness constraint delete the
                // clashing row and go in, rather than fail.
                return "INSERT OR REPLACE INTO `User` (`date`,`id`,`name`,`email`,`phone`,`city_id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void a(a.t.a.f.f_2 statement, User value) {
                final String _tmp;
                // The date binds as the text from Converters.fromDate, or as NULL when that is
                // null.
                _tmp = app.drawable.converter.Converters.fromDate(value.date);
                if (_tmp == null) {
                    statement.b.bindNull(1);
                } else {
                    statement.b.bindString(1, _tmp);
                }
                statement.b.bindLong(2, value.id);
                // Each nullable string is checked, so null binds as SQL NULL.
                if (value.name == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, value.name);
                }
                if (value.email == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, value.email);
                }
                if (value.phone == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, value.phone);
                }
                statement.b.bindLong(6, value.role);
            }
        };

        new a.r.b_2<User>(db) {
            @Override
            public String c() {
                return "DELETE FROM `User` WHERE `id` = ?";
            }
        };

        new a.r.b_2<User>(db) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `User` SET `date` = ?,`id` = ?,`name` = ?,`email` = ?,`phone` = ?,`city_id` = ? WHERE `id` = ?";
            }
        };

        new a.r.n(db) {
            @Override
            public String c() {
                return "Delete from User";
            }
        };

    }
}

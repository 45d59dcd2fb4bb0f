/*
 * Holds a database handle and builds the SQL-carrying objects for the settings table around it.
 * The one kept as insertionAdapter pairs an INSERT OR REPLACE statement, from c(), with a(), which
 * binds one AppSettings to its nine placeholders in column order. The constructor also creates
 * objects for delete-by-id, update-by-id and delete-all statements over the same handle.
 */
package app.database.dao;

import app.data.entity.AppSettings;

public final class SettingsDaoImpl implements SettingsDao {
    /**
     * SettingsQuery passes this handle, with its query, when it obtains a cursor.
     */
    public final a.r.i_2 db;

    public final a.r.c_2<AppSettings> insertionAdapter;

    public SettingsDaoImpl(a.r.i_2 db) {
        super();
        this.db = db;
        this.insertionAdapter = new a.r.c_2<AppSettings>(db) {
            @Override
            public String c() {
                // Under SQLite's OR REPLACE, a row that breaks a uniqueness constraint, such as a
                // repeated key, is deleted before the new one goes in, rather than the insert
                // failing.
                return "INSERT OR REPLACE INTO `settings` (`date`,`id`,`app_name`,`app_image`,`app_description`,`mobile`,`tel`,`whatsapp`,`help_url`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

          @Override
            public void a(a.t.a.f.f_2 statement, AppSettings value) {
                final String _tmp;
                // The date goes in as the text Converters.fromDate returns, and as NULL when that
                // is null.
                _tmp = app.drawable.converter.Converters.fromDate(value.date);
                if (_tmp == null) {
                    statement.b.bindNull(1);
                } else {
                    statement.b.bindString(1, _tmp);
                }
                statement.b.bindLong(2, value.id);
                // Placeholders 3 to 9 follow the column list; every nullable string is checked so
                // a null field binds as SQL NULL.
                if (value.appName == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, value.appName);
                }
                if (value.appImage == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, value.appImage);
                }
                if (value.appDescription == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, value.appDescription);
                }
                if (value.mobile == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, value.mobile);
                }
                if (value.tel == null) {
                    statement.b.bindNull(7);
                } else {
                    statement.b.bindString(7, value.tel);
                }
                if (value.whatsapp == null) {
                    statement.b.bindNull(8);
                } else {
                    statement.b.bindString(8, value.whatsapp);
                }
                if (value.helpUrl == null) {
                    statement.b.bindNull(9);
                } else {
                    statement.b.bindString(9, value.helpUrl);
                }
            }
        };

        new a.r.b_2<AppSettings>(db) {
            @Override
            public String c() {
                return "DELETE FROM `settings` WHERE `id` = ?";
            }
        };

        new a.r.b_2<AppSettings>(db) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `settings` SET `date` = ?,`id` = ?,`app_name` = ?,`app_image` = ?,`app_description` = ?,`mobile` = ?,`tel` = ?,`whatsapp` = ?,`help_url` = ? WHERE `id` = ?";
            }
        };

        new a.r.n(db) {
            @Override
            public String c() {
                return "Delete from settings";
            }
        };

    }
}

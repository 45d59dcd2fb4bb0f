/*
 * Builds the SQL-carrying objects for the types table around one database handle. The insertion
 * adapter pairs an INSERT OR REPLACE statement from c() with a(), which binds a ServiceType's
 * date, id and name to its three placeholders; delete, update and delete-all statements are built
 * alongside.
 */
package app.database.dao;

import app.data.entity.ServiceType;

public final class TypesDaoImpl implements TypesDao {
    /**
     * TypesQuery passes this handle with its query when it obtains a cursor.
     */
    public final a.r.i_2 db;

    public final a.r.c_2<ServiceType> insertionAdapter;

    public TypesDaoImpl(a.r.i_2 db) {
        super();
        this.db = db;
        this.insertionAdapter = new a.r.c_2<ServiceType>(db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `types` (`date`,`id`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void a(a.t.a.f.f_2 statement, ServiceType value) {
                final String _tmp;
                // Converters.fromDate turns the date into text; a null result binds as SQL NULL.
                _tmp = app.drawable.converter.Converters.fromDate(value.date);
                if (_tmp == null) {
                    statement.b.bindNull(1);
                } else {
                    statement.b.bindString(1, _tmp);
                }
                statement.b.bindLong(2, value.id);
                // A null name binds as NULL in the third slot.
                if (value.name == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, value.name);
                }
            }
        };

        new a.r.b_2<ServiceType>(db) {
            @Override
            public String c() {
                return "DELETE FROM `types` WHERE `id` = ?";
            }
        };

        new a.r.b_2<ServiceType>(db) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `types` SET `date` = ?,`id` = ?,`name` = ? WHERE `id` = ?";
            }
        };

        new a.r.n(db) {
            @Override
            public String c() {
                return "Delete from types";
            }
        };

    }
}

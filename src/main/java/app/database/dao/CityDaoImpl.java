/*
 * Holds the database handle and an insert-or-replace adapter for the cities table, which CityQuery
 * reads back through the db field. The adapter writes a City's date, id, name, rank, latitude and
 * longitude into the date, id, name, cnt_id, map_1 and map_2 columns, in that order of
 * placeholders.
 */
package app.database.dao;

import a.r.b_2;
import a.r.c_2;
import a.r.i_2;
import a.r.n;
import a.t.a.f.f_2;

import app.data.entity.City;
import app.drawable.converter.Converters;

public final class CityDaoImpl implements CityDao {
    public final i_2 db;
    public final c_2<City> insertionAdapter;

    public CityDaoImpl(i_2 database) {
        this.db = database;
        this.insertionAdapter = new c_2<City>(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `cities` (`date`,`id`,`name`,`cnt_id`,`map_1`,`map_2`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, City value) {
                final String _tmp;
                // Only the date and name can bind NULL; id, rank, latitude and longitude are bound
                // as numbers with no null check.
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
                // rank is stored in cnt_id and the two coordinates in map_1 and map_2; CityQuery
                // reads these same columns back into the same fields.
                stmt.b.bindLong(4, value.rank);
                stmt.b.bindDouble(5, value.latitude);
                stmt.b.bindDouble(6, value.longitude);
            }
        };
        new b_2<City>(database) {
            @Override
            public String c() {
                return "DELETE FROM `cities` WHERE `id` = ?";
            }
        };
        new b_2<City>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `cities` SET `date` = ?,`id` = ?,`name` = ?,`cnt_id` = ?,`map_1` = ?,`map_2` = ? WHERE `id` = ?";
            }
        };
        new n(database) {
            @Override
            public String c() {
                final String _query = "Delete from cities";
                return _query;
            }
        };
    }
}

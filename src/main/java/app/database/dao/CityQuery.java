/*
 * Runs a prepared select through the city DAO's database and maps each row to a City. Column
 * indexes are looked up by name once before the row loop, then every row is read into a new City
 * and added to the returned list.
 */
package app.database.dao;

import android.database.Cursor;

import a.b.k.k.i_2;
import a.r.k;

import app.data.entity.City;
import app.drawable.converter.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CityQuery implements Callable<List<City>> {

    public final CityDaoImpl dao;
    public final k statement ;


    public CityQuery(CityDaoImpl dao, k statement) {
        this.dao = dao;
        this.statement = statement;

    }


    @Override
    public List<City> call() {
        Cursor _cursor = a.r.q.b_2.a(this.dao.db, this.statement, false, null);
        try {
            final int _cursorIndexOfDate = i_2.a(_cursor, "date");
            final int _cursorIndexOfId = i_2.a(_cursor, "id");
            final int _cursorIndexOfName = i_2.a(_cursor, "name");
            // cnt_id feeds rank, and map_1 and map_2 feed latitude and longitude, mirroring the
            // column layout CityDaoImpl writes.
            final int _cursorIndexOfRank = i_2.a(_cursor, "cnt_id");
            final int _cursorIndexOfLatitude = i_2.a(_cursor, "map_1");
            final int _cursorIndexOfLongitude = i_2.a(_cursor, "map_2");
            final List<City> _result = new ArrayList<City>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final City _item;
                _item = new City();
                _item.date = Converters.toDate(_cursor.getString(_cursorIndexOfDate));
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.rank = _cursor.getInt(_cursorIndexOfRank);
                _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally, so the cursor is released whether the loop completes or throws.
            _cursor.close();
        }
    }



    @Override
    public void finalize() {
        // Runs only if the garbage collector finalizes this object, at a time it chooses.
        this.statement.h();
    }

}

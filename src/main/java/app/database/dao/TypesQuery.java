/*
 * Reads the rows of a held query into ServiceType objects: call() gets a Cursor from the types
 * DAO's db and the query, copies each row's date, id and name into a new ServiceType in cursor
 * order, and closes the cursor in finally.
 */
package app.database.dao;

import android.database.Cursor;

import app.data.entity.ServiceType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TypesQuery implements Callable<List<ServiceType>> {
    public final TypesDaoImpl typesDao;
    public final a.r.k query;

    public TypesQuery(TypesDaoImpl typesDao, a.r.k query) {
        this.typesDao = typesDao;
        this.query = query;
    }

    /**
     * Runs only at garbage-collection finalization, so when the query reaches h() is not fixed.
     */
    @Override
    public void finalize() {
        query.h();
    }


    @Override
    public List<ServiceType> call() {
        Cursor cursor = a.r.q.b_2.a(typesDao.db, query, false, null);
        try {
            int columnIndexOrThrow = a.b.k.k.i_2.a(cursor, "date");
            int columnIndexOrThrow2 = a.b.k.k.i_2.a(cursor, "id");
            int columnIndexOrThrow3 = a.b.k.k.i_2.a(cursor, "name");
            // An empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ServiceType serviceType = new ServiceType();
                serviceType.date = app.drawable.converter.Converters.toDate(cursor.getString(columnIndexOrThrow));
                serviceType.id = cursor.getInt(columnIndexOrThrow2);
                serviceType.name = cursor.getString(columnIndexOrThrow3);
                arrayList.add(serviceType);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}

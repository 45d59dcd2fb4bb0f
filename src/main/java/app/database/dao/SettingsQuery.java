/*
 * Reads the rows of a held query into AppSettings objects. call() gets a Cursor from the settings
 * DAO's db and the query, looks up the nine column positions once, copies each row into a new
 * AppSettings in cursor order, and closes the cursor in finally even when a read throws.
 */
package app.database.dao;

import android.database.Cursor;

import app.data.entity.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SettingsQuery implements Callable<List<AppSettings>> {
    public final SettingsDaoImpl settingsDao;
    public final a.r.k query;

    public SettingsQuery(SettingsDaoImpl settingsDao, a.r.k query) {
        this.settingsDao = settingsDao;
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
    public List<AppSettings> call() {

        Cursor cursor = a.r.q.b_2.a(settingsDao.db, query, false, null);
        try {
            // Each name must match a result column exactly.
            int columnIndexOrThrow = a.b.k.k.i_2.a(cursor, "date");
            int columnIndexOrThrow2 = a.b.k.k.i_2.a(cursor, "id");
            int columnIndexOrThrow3 = a.b.k.k.i_2.a(cursor, "app_name");
            int columnIndexOrThrow4 = a.b.k.k.i_2.a(cursor, "app_image");
            int columnIndexOrThrow5 = a.b.k.k.i_2.a(cursor, "app_description");
            int columnIndexOrThrow6 = a.b.k.k.i_2.a(cursor, "mobile");
            int columnIndexOrThrow7 = a.b.k.k.i_2.a(cursor, "tel");
            int columnIndexOrThrow8 = a.b.k.k.i_2.a(cursor, "whatsapp");
            int columnIndexOrThrow9 = a.b.k.k.i_2.a(cursor, "help_url");
            // Sized from getCount; no rows gives an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                AppSettings appSettings = new AppSettings();
                // The date column is read as text and parsed by Converters.toDate; the rest are
                // copied as read.
                appSettings.date = app.drawable.converter.Converters.toDate(cursor.getString(columnIndexOrThrow));
                appSettings.id = cursor.getInt(columnIndexOrThrow2);
                appSettings.appName = cursor.getString(columnIndexOrThrow3);
                appSettings.appImage = cursor.getString(columnIndexOrThrow4);
                appSettings.appDescription = cursor.getString(columnIndexOrThrow5);
                appSettings.mobile = cursor.getString(columnIndexOrThrow6);
                appSettings.tel = cursor.getString(columnIndexOrThrow7);
                appSettings.whatsapp = cursor.getString(columnIndexOrThrow8);
                appSettings.helpUrl = cursor.getString(columnIndexOrThrow9);
                arrayList.add(appSettings);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}

/*
 * Exposes the settings table as LiveData and offers a background task that inserts a whole list of
 * settings rows in one pass. The constructor takes the dao from the database singleton and builds
 * a live query keyed on the table name. The task casts its dao to SettingsDaoImpl and wraps the
 * list insert in the calls b, c, g and d, in that order.
 */
package app.viewmodel;

import a.r.k;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.data.entity.AppSettings;
import app.database.dao.SettingsDao;
import app.database.dao.SettingsDaoImpl;
import app.database.dao.SettingsQuery;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import java.util.List;

public class SettingsRepository {

    /**
     * The insert task does not read this field; it receives its dao through its constructor.
     */
    public SettingsDao dao;

    //LiveData holding the rows of the settings table
    public LiveData<List<AppSettings>> items;

    /**
     * Throws ClassCastException unless the database returns a SettingsDaoImpl.
     */
    public SettingsRepository(Application application){
        //initialising the dao
        dao = Yourlegaladvisordatabase.getInstance(application).getSettingsDao();

        //live query over the table, refreshed whenever the table changes
        SettingsDaoImpl daoImpl = (SettingsDaoImpl) dao;
        // The query has no ORDER BY, so the order of the rows, including which one comes first, is
        // left to SQLite.
        k query = k.a("Select * from settings", 0);
        // Keep the table name here identical to the one in the SQL.
        items = daoImpl.db.e.a(new String[]{"settings"}, false, new SettingsQuery(daoImpl, query));
    }

    /**
     * The task takes List<AppSettings> as its parameter type, so execute is called with one list;
     * extra lists are ignored.
     */
    public class InsertSettingTask extends AsyncTask<List<AppSettings>, Void, Void> {
        public SettingsDao dao;

        public InsertSettingTask(SettingsDao dao){
            this.dao = dao;
        }

        @Override
        public Void doInBackground(List<AppSettings>... lists) {
            // Only the first list is inserted; calling with none throws
            // ArrayIndexOutOfBoundsException.
            List<AppSettings> list = lists[0];
            // The dao is cast again here, so a dao of another class fails on the background thread
            // with ClassCastException.
            SettingsDaoImpl daoImpl = (SettingsDaoImpl) dao;
            // b and c are outside the try, so if either throws, the insert, g and d never run.
            daoImpl.db.b();
            daoImpl.db.c();
            try {
                daoImpl.insertionAdapter.a(list);
                // Reached only when the insert returns normally; d() in finally runs on every
                // path.
                daoImpl.db.g();
            } finally {
                daoImpl.db.d();
            }
            return null;
        }
    }

}

/*
 * Exposes the Cities table as LiveData and provides a background task that inserts one city. The
 * constructor takes the dao from the database singleton and builds a live query keyed on the table
 * name. The task casts its dao to the implementation and wraps the insert in the database calls in
 * the order b, c, insert, g, d.
 */
package app.viewmodel;

import a.r.k;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.data.entity.City;
import app.database.dao.CityDao;
import app.database.dao.CityDaoImpl;
import app.database.dao.CityQuery;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import java.util.List;

public class CityRepository {

    /**
     * The insert task does not use this field; it gets its dao through its constructor.
     */
    public CityDao dao;

    //LiveData holding the rows of the Cities table
    public LiveData<List<City>> items;

    /**
     * Throws ClassCastException unless the database returns a CityDaoImpl.
     */
    public CityRepository(Application application){
        //initialising the dao
        dao = Yourlegaladvisordatabase.getInstance(application).getCityDao();

        //live query over the table, refreshed whenever the table changes
        CityDaoImpl daoImpl = (CityDaoImpl) dao;
        k query = k.a("Select * from Cities", 0);
        // Keep this table name identical to the one in the SQL above.
        items = daoImpl.db.e.a(new String[]{"Cities"}, false, new CityQuery(daoImpl, query));
    }

    /**
     * As an inner class it needs an enclosing CityRepository, even though it uses only the dao
     * passed to it.
     */
    public class InsertCityTask extends AsyncTask<City, Void, Void> {
        public CityDao dao;

        public InsertCityTask(CityDao dao){
            this.dao = dao;
        }

        @Override
        public Void doInBackground(City... items) {
            // Only the first city is inserted; calling with none throws
            // ArrayIndexOutOfBoundsException.
            City item = items[0];
            // Casting again here means a dao of another AdviceDao-style implementation fails in
            // the background with ClassCastException.
            CityDaoImpl daoImpl = (CityDaoImpl) dao;
            // b and c are called outside the try, so if either throws, the insert, g and d are all
            // skipped.
            daoImpl.db.b();
            daoImpl.db.c();
            try {
                daoImpl.insertionAdapter.a(item);
                // Reached only when the insert returns normally; d() runs on every path.
                daoImpl.db.g();
            } finally {
                daoImpl.db.d();
            }
            return null;
        }
    }

}

/*
 * Exposes the Types table as LiveData of ServiceType rows and offers a background task that
 * inserts one service type. The constructor takes the dao from the database singleton and builds a
 * live query keyed on the table name. The task casts its dao to TypesDaoImpl and wraps the insert
 * in the calls b, c, g and d, in that order.
 */
package app.viewmodel;

import a.r.k;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.data.entity.ServiceType;
import app.database.dao.TypesDao;
import app.database.dao.TypesDaoImpl;
import app.database.dao.TypesQuery;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import java.util.List;

public class ServiceTypeRepository {

    /**
     * The insert task does not use this field; it gets its dao as a constructor argument.
     */
    public TypesDao dao;

    //LiveData holding the rows of the Types table
    public LiveData<List<ServiceType>> items;

    /**
     * Throws ClassCastException unless the database returns a TypesDaoImpl.
     */
    public ServiceTypeRepository(Application application){
        //initialising the dao
        dao = Yourlegaladvisordatabase.getInstance(application).getTypesDao();

        //live query over the table, refreshed whenever the table changes
        TypesDaoImpl daoImpl = (TypesDaoImpl) dao;
        k query = k.a("Select * from Types", 0);
        // Keep the table name here identical to the one in the SQL.
        items = daoImpl.db.e.a(new String[]{"Types"}, false, new TypesQuery(daoImpl, query));
    }

    /**
     * As an inner class it needs an enclosing ServiceTypeRepository, though it uses only the dao
     * passed to it.
     */
    public class InsertServiceTypeTask extends AsyncTask<ServiceType, Void, Void> {
        public TypesDao dao;

        public InsertServiceTypeTask(TypesDao dao){
            this.dao = dao;
        }

        @Override
        public Void doInBackground(ServiceType... items) {
            // Only the first item is inserted; calling with none throws
            // ArrayIndexOutOfBoundsException.
            ServiceType item = items[0];
            // The dao is cast again here, so a dao that is not a TypesDaoImpl throws
            // ClassCastException on the background thread.
            TypesDaoImpl daoImpl = (TypesDaoImpl) dao;
            // b and c come before the try, so if either throws, the insert, g and d are all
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

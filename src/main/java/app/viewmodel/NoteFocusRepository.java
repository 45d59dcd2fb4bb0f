/*
 * Exposes the Notefocation table as LiveData of NoteFocus rows and offers a background task that
 * inserts one row. The constructor takes the dao from the database singleton and builds a live
 * query keyed on the table name. The task casts its dao to NotefocationDaoImpl and wraps the
 * insert in the calls b, c, g and d, in that order.
 */
package app.viewmodel;

import a.r.k;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.data.entity.NoteFocus;
import app.database.dao.NotefocationDao;
import app.database.dao.NotefocationDaoImpl;
import app.database.dao.NotefocationQuery;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import java.util.List;

public class NoteFocusRepository {

    /**
     * The insert task does not use this field; it takes its dao as a constructor argument.
     */
    public NotefocationDao dao;

    //LiveData holding the rows of the Notefocation table
    public LiveData<List<NoteFocus>> items;

    /**
     * Throws ClassCastException unless the database returns a NotefocationDaoImpl.
     */
    public NoteFocusRepository(Application application){
        //initialising the dao
        dao = Yourlegaladvisordatabase.getInstance(application).getNotefocationDao();

        //live query over the table, refreshed whenever the table changes
        NotefocationDaoImpl daoImpl = (NotefocationDaoImpl) dao;
        k query = k.a("Select * from Notefocation", 0);
        // Keep the table name here identical to the one in the SQL.
        items = daoImpl.db.e.a(new String[]{"Notefocation"}, false, new NotefocationQuery(daoImpl, query));
    }

    /**
     * As an inner class it needs an enclosing NoteFocusRepository, though it works only with the
     * dao it was given.
     */
    public class InsertNoteFocusTask extends AsyncTask<NoteFocus, Void, Void> {
        public NotefocationDao dao;

        public InsertNoteFocusTask(NotefocationDao dao){
            this.dao = dao;
        }

        @Override
        public Void doInBackground(NoteFocus... items) {
            // Only the first item is inserted; calling with none throws
            // ArrayIndexOutOfBoundsException.
            NoteFocus item = items[0];
            // The dao is cast again here, so a dao of another class fails on the background thread
            // with ClassCastException.
            NotefocationDaoImpl daoImpl = (NotefocationDaoImpl) dao;
            // b and c are outside the try, so if either throws, neither g nor d is called.
            daoImpl.db.b();
            daoImpl.db.c();
            try {
                daoImpl.insertionAdapter.a(item);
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

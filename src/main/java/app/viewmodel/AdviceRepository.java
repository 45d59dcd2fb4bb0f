/*
 * Gives the advices table to the app as LiveData and offers background tasks that insert a list of
 * advices or clear the table. The constructor takes the dao from the database singleton and builds
 * the live query over its implementation. Each task casts its own dao to that implementation and
 * calls the database members in a fixed order around the write. Both tasks are inner classes, so
 * each needs an enclosing repository.
 */
package app.viewmodel;

import a.r.k;
import a.r.n;
import a.t.a.f.f_2;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.data.entity.Advice;
import app.database.dao.AdviceDao;
import app.database.dao.AdviceDaoImpl;
import app.database.dao.AdviceQuery;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import java.util.List;

public class AdviceRepository  {

    /**
     * The tasks never read this field; each gets its dao through its constructor.
     */
    public AdviceDao dao;

    //LiveData holding the rows of the advices table
    public LiveData<List<Advice>> items;

    /**
     * Throws ClassCastException unless the database hands back an AdviceDaoImpl rather than
     * another AdviceDao.
     */
    public AdviceRepository(Application application){
        //initialising the dao
        dao = Yourlegaladvisordatabase.getInstance(application).getAdviceDao();

        //live query over the table, refreshed whenever the table changes
        AdviceDaoImpl daoImpl = (AdviceDaoImpl) dao;
        k query = k.a("Select * from advices", 0);
        // Keep this table name identical to the one in the SQL above; rename both together.
        items = daoImpl.db.e.a(new String[]{"advices"}, false, new AdviceQuery(daoImpl, query));
    }

    /**
     * The task takes List<Advice> as its parameter type, so execute is called with one list; any
     * further lists are ignored.
     */
    public class InsertAdvicesTask extends AsyncTask<List<Advice>, Void, Void> {
        public AdviceDao dao;

        public InsertAdvicesTask(AdviceDao dao){
            this.dao = dao;
        }

        @Override
        public Void doInBackground(List<Advice>... lists) {
            // Only the first list is inserted; executing with no argument throws
            // ArrayIndexOutOfBoundsException.
            List<Advice> list = lists[0];
            // The dao is cast again here, so a dao that is not an AdviceDaoImpl fails on the
            // background thread with ClassCastException.
            AdviceDaoImpl daoImpl = (AdviceDaoImpl) dao;
            // b and c run before the try, so if either throws, neither g nor d runs.
            daoImpl.db.b();
            daoImpl.db.c();
            try {
                daoImpl.insertionAdapter.a(list);
                // Reached only when the insert returns normally, while d() in finally runs on
                // every path.
                daoImpl.db.g();
            } finally {
                daoImpl.db.d();
            }
            return null;
        }
    }

    /**
     * Empties the table with the dao's shared clear statement: the statement is taken from
     * clearStatement, run between c and d, then released.
     */
    public class ClearAdvicesTask extends AsyncTask<Void, Void, Void> {
        public AdviceDao dao;

        public ClearAdvicesTask(AdviceDao dao){
            this.dao = dao;
        }

        @Override
        public Void doInBackground(Void... lists) {
            AdviceDaoImpl daoImpl = (AdviceDaoImpl) dao;
            daoImpl.db.b();
            // The statement is taken before the try, so the catch can hand back this same
            // instance.
            f_2 statement = daoImpl.clearStatement.a();
            daoImpl.db.c();
            try {
                statement.b();
                daoImpl.db.g();
            } catch (Throwable e) {
                // On failure d runs first, then the statement is handed back through a(statement),
                // and the original Throwable is rethrown unchanged.
                daoImpl.db.d();
                daoImpl.clearStatement.a(statement);
                throw e;
            }
            // This d covers only the success path; the catch calls d itself before rethrowing, so
            // d runs exactly once either way.
            daoImpl.db.d();
            //release the shared statement so it can be acquired again
            n clearStatement = daoImpl.clearStatement;
            // Only the instance held in c_4 resets the flag; any other instance leaves it
            // unchanged.
            if (statement == clearStatement.c_4) {
                clearStatement.a.set(false);
            }
            return null;
        }
    }



}

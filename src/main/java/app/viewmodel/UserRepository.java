/*
 * Keeps a live list of every row in the User table and offers a background task that stores one
 * user. The constructor fetches the dao from the app database and builds items from a query on
 * User through the dao's db field. InsertUserTask works on a dao it is handed and makes a fixed
 * sequence of calls on that same db around one insertion adapter call. Both paths cast the dao to
 * UserDaoImpl.
 */
package app.viewmodel;

import a.r.k;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.data.entity.User;
import app.database.dao.ContactQuery;
import app.database.dao.UserDao;
import app.database.dao.UserDaoImpl;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import java.util.List;

public class UserRepository {

    /**
     * Callers pass this field to InsertUserTask, as in repository.new
     * InsertUserTask(repository.dao).
     */
    public UserDao dao;

    //LiveData holding the rows of the User table
    public LiveData<List<User>> items;

    /**
     * Throws ClassCastException unless the database returns a UserDaoImpl.
     */
    public UserRepository(Application application){
        //initialising the dao
        dao = Yourlegaladvisordatabase.getInstance(application).getUserDao();

        //live query over the table, refreshed whenever the table changes
        UserDaoImpl daoImpl = (UserDaoImpl) dao;
        k query = k.a("Select * from User", 0);
        // Keep this table name identical to the one in the SQL above.
        items = daoImpl.db.e.a(new String[]{"User"}, false, new ContactQuery(daoImpl, query));
    }

    /**
     * Being an inner class, the task is made through a repository instance; every call needs a new
     * task, because an AsyncTask runs only once.
     */
    public class InsertUserTask extends AsyncTask<User, Void, Void> {
        public UserDao dao;

        public InsertUserTask(UserDao dao){
            this.dao = dao;
        }

        @Override
        public Void doInBackground(User... items) {
            // Only the first user is inserted; calling with none throws
            // ArrayIndexOutOfBoundsException.
            User item = items[0];
            // The dao handed in, not the repository's own, is used and must be a UserDaoImpl.
            UserDaoImpl daoImpl = (UserDaoImpl) dao;
            // b and then c always run before the insertion adapter call, in this order.
            daoImpl.db.b();
            daoImpl.db.c();
            try {
                daoImpl.insertionAdapter.a(item);
                // Reached only when the insert returns normally; d() runs on every path.
                daoImpl.db.g();
            } finally {
                daoImpl.db.d();
            }
            // Nothing comes back to the caller; the new row shows up through items.
            return null;
        }
    }

}

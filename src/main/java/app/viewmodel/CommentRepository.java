/*
 * Exposes the Comment table as LiveData and offers background tasks that insert one comment or
 * clear the table. The constructor takes the dao from the database singleton and builds a live
 * query keyed on the table name. The insert task wraps the write in b, c, g and d. The clear task
 * also takes a shared statement from the dao, runs it and gives it back.
 */
package app.viewmodel;

import a.r.k;
import a.r.n;
import a.t.a.f.f_2;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.data.entity.Comment;
import app.database.dao.CommentDao;
import app.database.dao.CommentDaoImpl;
import app.database.dao.CommentQuery;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import java.util.List;

public class CommentRepository {

    /**
     * Neither task reads this field; each is given its dao when it is constructed.
     */
    public CommentDao dao;

    //LiveData holding the rows of the Comment table
    public LiveData<List<Comment>> items;

    /**
     * Throws ClassCastException unless the database returns a CommentDaoImpl.
     */
    public CommentRepository(Application application){
        //initialising the dao
        dao = Yourlegaladvisordatabase.getInstance(application).getCommentDao();

        //live query over the table, refreshed whenever the table changes
        CommentDaoImpl daoImpl = (CommentDaoImpl) dao;
        k query = k.a("Select * from Comment", 0);
        // Keep this table name identical to the one in the SQL above.
        items = daoImpl.db.e.a(new String[]{"Comment"}, false, new CommentQuery(daoImpl, query));
    }

    /**
     * The parameter is named orders but holds Comment values; only the first one is used.
     */
    public class InsertCommentTask extends AsyncTask<Comment, Void, Void> {
        public CommentDao dao;

        public InsertCommentTask(CommentDao dao){
            this.dao = dao;
        }


        @Override
        public Void doInBackground(Comment... orders) {
            // Only the first comment is inserted; calling with none throws
            // ArrayIndexOutOfBoundsException.
            Comment comment = orders[0];
            // The dao is cast again here, so a dao that is not a CommentDaoImpl throws
            // ClassCastException on the background thread.
            CommentDaoImpl daoImpl = (CommentDaoImpl) dao;
            // b and c precede the try, so if either throws, the insert, g and d never run.
            daoImpl.db.b();
            daoImpl.db.c();
            try {
                daoImpl.insertionAdapter.a(comment);
                // Reached only when the insert returns normally; d() runs on every path.
                daoImpl.db.g();
            } finally {
                daoImpl.db.d();
            }
            return null;
        }
    }

    /**
     * Clears every comment row with the dao's shared clear statement and then releases that
     * statement so later clears can take it.
     */
    public class ClearCommentsTask extends AsyncTask<Void, Void, Void> {
        public CommentDao dao;

        public ClearCommentsTask(CommentDao dao){
            this.dao = dao;
        }

        @Override
        public Void doInBackground(Void... lists) {
            CommentDaoImpl daoImpl = (CommentDaoImpl) dao;
            daoImpl.db.b();
            // The statement is taken before the try, so the catch can return this exact instance.
            f_2 statement = daoImpl.clearStatement.a();
            daoImpl.db.c();
            try {
                statement.b();
                daoImpl.db.g();
            } catch (Throwable e) {
                // On failure d runs, the statement is handed back through a(statement), and the
                // Throwable is rethrown as is.
                daoImpl.db.d();
                daoImpl.clearStatement.a(statement);
                throw e;
            }
            // The success path calls d here instead of in a finally, because the catch already
            // calls d before rethrowing; d runs once on each path.
            daoImpl.db.d();
            //release the shared statement so it can be acquired again
            n clearStatement = daoImpl.clearStatement;
            // Only the instance held in c_4 resets the flag; others leave it unchanged.
            if (statement == clearStatement.c_4) {
                clearStatement.a.set(false);
            }
            return null;
        }
    }

}

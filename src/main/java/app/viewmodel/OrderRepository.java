/*
 * Exposes the Orders table as LiveData sorted by id, highest first, and offers background tasks
 * that insert one order or clear the table. The constructor takes the dao from the database
 * singleton and builds a live query keyed on the table name. The insert task wraps the write in b,
 * c, g and d. The clear task also takes the dao's shared statement, runs it and releases it.
 */
package app.viewmodel;

import a.r.k;
import a.r.n;
import a.t.a.f.f_2;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.data.entity.Order;
import app.database.dao.OrderDao;
import app.database.dao.OrderDaoImpl;
import app.database.dao.RequestQuery;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import java.util.List;

public class OrderRepository {

    /**
     * Neither task reads this field; each receives its dao in its constructor.
     */
    public OrderDao dao;

    //LiveData holding the rows of the Orders table, newest first
    public LiveData<List<Order>> items;

    /**
     * Throws ClassCastException unless the database returns an OrderDaoImpl.
     */
    public OrderRepository(Application application){
        //initialising the dao
        dao = Yourlegaladvisordatabase.getInstance(application).getOrderDao();

        //live query over the table, refreshed whenever the table changes
        OrderDaoImpl daoImpl = (OrderDaoImpl) dao;
        // Rows are sorted by id in descending order: ids 3, 7 and 5 come back as 7, 5, 3.
        k query = k.a("Select * from Orders order by id desc", 0);
        // Keep this table name identical to the one in the SQL above.
        items = daoImpl.db.e.a(new String[]{"Orders"}, false, new RequestQuery(daoImpl, query));
    }

    /**
     * Non-static inner class, so it needs an enclosing OrderRepository; the dao is passed
     * separately.
     */
    public class InsertOrderTask extends AsyncTask<Order, Void, Void> {
        public OrderDao dao;

        public InsertOrderTask(OrderDao dao){
            this.dao = dao;
        }


        @Override
        public Void doInBackground(Order... orders) {
            // Only the first order is inserted; calling with none throws
            // ArrayIndexOutOfBoundsException.
            Order order = orders[0];
            // The dao is cast again here, so a non-OrderDaoImpl dao throws ClassCastException on
            // the background thread.
            OrderDaoImpl daoImpl = (OrderDaoImpl) dao;
            // b and c run before the try, so if either throws, the insert, g and d are skipped.
            daoImpl.db.b();
            daoImpl.db.c();
            try {
                daoImpl.insertionAdapter.a(order);
                // Reached only when the insert returns normally; d() runs on every path.
                daoImpl.db.g();
            } finally {
                daoImpl.db.d();
            }
            return null;
        }
    }

    /**
     * Removes all orders with the dao's shared clear statement, then releases the statement so it
     * can be taken again.
     */
    public class ClearOrdersTask extends AsyncTask<Void, Void, Void> {
        public OrderDao dao;

        public ClearOrdersTask(OrderDao dao){
            this.dao = dao;
        }

        @Override
        public Void doInBackground(Void... lists) {
            OrderDaoImpl daoImpl = (OrderDaoImpl) dao;
            daoImpl.db.b();
            // The statement is taken outside the try, so the catch can hand back this same
            // instance.
            f_2 statement = daoImpl.clearStatement.a();
            daoImpl.db.c();
            try {
                statement.b();
                daoImpl.db.g();
            } catch (Throwable e) {
                // On failure d runs, the statement goes back through a(statement), and the
                // original Throwable is rethrown.
                daoImpl.db.d();
                daoImpl.clearStatement.a(statement);
                throw e;
            }
            // This d is for the success path only; the catch calls d before rethrowing, so d runs
            // once on either path.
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

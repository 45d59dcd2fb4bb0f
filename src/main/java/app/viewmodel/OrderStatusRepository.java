/*
 * Exposes the OrderStatus table as LiveData and offers a background task that inserts a whole list
 * of statuses in one pass. The constructor takes the dao from the database singleton and builds a
 * live query keyed on the table name. The task casts its dao to OrderStatusDaoImpl and wraps the
 * list insert in the calls b, c, g and d, in that order.
 */
package app.viewmodel;

import a.r.k;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.data.entity.OrderStatus;
import app.database.dao.OrderStatusDao;
import app.database.dao.OrderStatusDaoImpl;
import app.database.dao.OrderStatusQuery;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import java.util.List;

public class OrderStatusRepository {

    /**
     * The insert task does not read this field; it is given its dao through its constructor.
     */
    public OrderStatusDao dao;

    //LiveData holding the rows of the OrderStatus table
    public LiveData<List<OrderStatus>> items;

    /**
     * Throws ClassCastException unless the database returns an OrderStatusDaoImpl.
     */
    public OrderStatusRepository(Application application){
        //initialising the dao
        dao = Yourlegaladvisordatabase.getInstance(application).getOrderStatusDao();

        //live query over the table, refreshed whenever the table changes
        OrderStatusDaoImpl daoImpl = (OrderStatusDaoImpl) dao;
        k query = k.a("Select * from OrderStatus", 0);
        // Keep the table name here identical to the one in the SQL.
        items = daoImpl.db.e.a(new String[]{"OrderStatus"}, false, new OrderStatusQuery(daoImpl, query));
    }

    /**
     * The task takes List<OrderStatus> as its parameter type, so execute receives one list; any
     * further lists are ignored.
     */
    public class InsertOrderStatusTask extends AsyncTask<List<OrderStatus>, Void, Void> {
        public OrderStatusDao dao;

        public InsertOrderStatusTask(OrderStatusDao dao){
            this.dao = dao;
        }

        @Override
        public Void doInBackground(List<OrderStatus>... lists) {
            // Only the first list is inserted; calling with none throws
            // ArrayIndexOutOfBoundsException.
            List<OrderStatus> list = lists[0];
            // The dao is cast again here, so a dao of any other class fails on the background
            // thread with ClassCastException.
            OrderStatusDaoImpl daoImpl = (OrderStatusDaoImpl) dao;
            // b and c are called outside the try, so if either throws, neither g nor d runs.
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

package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.entity.Order;
import app.viewmodel.OrderViewModel;

import java.util.List;

/**
 * Exposes the items of its own OrderViewModel as requests, read once at construction.
 */
public class RequestsViewModel extends a.m.a_2 {

    public OrderViewModel repository;
    public LiveData<List<Order>> requests;

    public RequestsViewModel(Application application) {
        super(application);
        repository = new OrderViewModel(application);
        requests = repository.items;
    }

    /**
     * Inserts one Order per call. A new task object is created each time.
     */
    public void insert(Order letter) {
        repository.new InsertOrderTask(repository.dao).execute(new Order[]{letter});
    }

}

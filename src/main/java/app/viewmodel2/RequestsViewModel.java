/*
 * Builds its own OrderRepository and exposes that repository's items as requests, read once at
 * construction.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.entity.Order;
import app.viewmodel.OrderRepository;

import java.util.List;

/**
 * Exposes the items of its own OrderRepository as requests, read once at construction.
 */
public class RequestsViewModel extends a.m.a_2 {

    public OrderRepository repository;
    public LiveData<List<Order>> requests;

    public RequestsViewModel(Application application) {
        super(application);
        repository = new OrderRepository(application);
        requests = repository.items;
    }

    /**
     * Wraps the order in a one-element array for a new InsertOrderTask bound to the repository and
     * its dao.
     */
    public void insert(Order letter) {
        repository.new InsertOrderTask(repository.dao).execute(new Order[]{letter});
    }

}

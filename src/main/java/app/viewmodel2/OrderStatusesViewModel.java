/*
 * Builds an OrderStatusRepository from the Application; callers reach its data only through the
 * public repository field.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.OrderStatusRepository;

/**
 * Only creates an OrderStatusRepository. It exposes no data or actions of its own.
 */
public class OrderStatusesViewModel extends a.m.a_2 {

    public OrderStatusRepository repository;

    public OrderStatusesViewModel(Application application) {
        super(application);
        repository = new OrderStatusRepository(application);
    }

}

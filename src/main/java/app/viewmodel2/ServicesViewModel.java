package app.viewmodel2;

import android.app.Application;

import app.viewmodel.OrderStatusViewModel;

/**
 * Only creates an OrderStatusViewModel. It exposes no data or actions of its own.
 */
public class ServicesViewModel extends a.m.a_2 {

    public OrderStatusViewModel repository;

    public ServicesViewModel(Application application) {
        super(application);
        repository = new OrderStatusViewModel(application);
    }

}

package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.entity.City;
import app.viewmodel.CityViewModel;

import java.util.List;

/**
 * Exposes the items of its own CityViewModel as statuses, taken once when the model is built.
 */
public class StatusViewModel extends a.m.a_2 {

    public CityViewModel repository;
    public LiveData<List<City>> statuses;

    public StatusViewModel(Application application) {
        super(application);
        repository = new CityViewModel(application);
        statuses = repository.items;
    }


}

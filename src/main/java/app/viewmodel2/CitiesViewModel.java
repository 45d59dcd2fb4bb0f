package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.entity.Advice;
import app.viewmodel.AdviceViewModel;

import java.util.List;

/**
 * Exposes the items of its own AdviceViewModel as cities. The LiveData is read once, at
 * construction.
 */
public class CitiesViewModel extends a.m.a_2 {

    public AdviceViewModel repository;
    public LiveData<List<Advice>> cities;

    public CitiesViewModel(Application application) {
        super(application);
        repository = new AdviceViewModel(application);
        cities = repository.items;
    }


}

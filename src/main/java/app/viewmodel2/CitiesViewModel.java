package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.entity.City;
import app.viewmodel.CityRepository;

import java.util.List;

/**
 * Exposes the items of its own CityRepository as cities, taken once when the model is built.
 */
public class CitiesViewModel extends a.m.a_2 {

    public CityRepository repository;
    public LiveData<List<City>> cities;

    public CitiesViewModel(Application application) {
        super(application);
        repository = new CityRepository(application);
        cities = repository.items;
    }


}

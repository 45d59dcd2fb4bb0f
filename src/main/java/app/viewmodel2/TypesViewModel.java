package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.entity.ServiceType;
import app.viewmodel.ServiceTypeRepository;

import java.util.List;

/**
 * Exposes the items of its own ServiceTypeRepository as types. The LiveData is read once, at
 * construction.
 */
public class TypesViewModel extends a.m.a_2 {

    public ServiceTypeRepository repository;
    public LiveData<List<ServiceType>> types;



    public TypesViewModel(Application application) {
        super(application);
        repository = new ServiceTypeRepository(application);
        types = repository.items;
    }


}

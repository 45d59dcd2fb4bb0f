package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.entity.AppSettings;
import app.viewmodel.SettingsRepository;

import java.util.List;

/**
 * Exposes the items of its own SettingsRepository as settings. The LiveData is read once, at
 * construction.
 */
public class SettingsListViewModel extends a.m.a_2 {

    public SettingsRepository repository;
    public LiveData<List<AppSettings>> settings;

    public SettingsListViewModel(Application application) {
        super(application);
        repository = new SettingsRepository(application);
        settings = repository.items;
    }


}

/*
 * Resolves five view models from one activity at construction and keeps them in public fields, so
 * listeners such as the response parser can reach their repositories. getViewModel reuses an
 * instance already in the activity's store or creates and stores one, keyed per class.
 */
package app.orders;

import a.b.k.h_2;
import a.m.a0;
import a.m.b0;
import a.m.z;

import app.viewmodel2.AdvicesViewModel;
import app.viewmodel2.CitiesViewModel;
import app.viewmodel2.OrderStatusesViewModel;
import app.viewmodel2.SettingsListViewModel;
import app.viewmodel2.TypesViewModel;

public class ViewModelHolder {

    public SettingsListViewModel settingsViewModel;

    public AdvicesViewModel advicesViewModel;

    public CitiesViewModel citiesViewModel;

    public OrderStatusesViewModel orderStatusesViewModel;

    public h_2 activity;

    public TypesViewModel typeViewModel;

    public ViewModelHolder(h_2 activity) {
        this.activity = activity;
        this.settingsViewModel = getViewModel(SettingsListViewModel.class);
        this.advicesViewModel = getViewModel(AdvicesViewModel.class);
        this.citiesViewModel = getViewModel(CitiesViewModel.class);
        this.orderStatusesViewModel = getViewModel(OrderStatusesViewModel.class);
        this.typeViewModel = getViewModel(TypesViewModel.class);
    }

    // Looks the view model up in the activity's store under the default key, creating it with the activity's factory if absent.
    private <T extends z> T getViewModel(Class<T> modelClass) {
        b0 store = this.activity.f();
        a0.b_2 factory = this.activity.i();
        String canonicalName = modelClass.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key can be formed for them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // One key per class, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.viewmodel2.CitiesViewModel", so
        // repeated lookups of a class share one instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        z viewModel = store.a.get(key);
        if (modelClass.isInstance(viewModel)) {
            if (factory instanceof a0.e_2) {
                ((a0.e_2) factory).a(viewModel);
            }
        } else {
            viewModel = factory instanceof a0.c_2 ? ((a0.c_2) factory).a(key, modelClass) : factory.a(modelClass);
            // Storing the new instance displaces any object under the same key, and b() is then
            // called on the displaced object.
            z previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.b();
            }
        }
        return modelClass.cast(viewModel);
    }

}

package a.m;

import android.app.Application;

/** Stand-in for ViewModelProvider: a store and the factory that fills it. */
public class a0 {
    public final b0 a;
    public final b_2 b;

    public a0(b0 store, b_2 factory) {
        this.a = store;
        this.b = factory;
    }

    /** The model of that class under the default key, made by the factory when missing. */
    public <T extends z> T a(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        z model = a.a.get(key);
        if (!modelClass.isInstance(model)) {
            // Always calls the one-argument create, even for a keyed factory, and never calls
            // onRequery, unlike ViewModelProvider.
            model = b.a(modelClass);
            z previous = a.a.put(key, model);
            if (previous != null) {
                previous.b();
            }
        }
        return modelClass.cast(model);
    }

    /** Factory. */
    public interface b_2 {
        <T extends z> T a(Class<T> modelClass);
    }

    /** OnRequeryFactory. */
    public static class e_2 {
        public void a(z viewModel) {
        }
    }

    /** KeyedFactory. */
    public abstract static class c_2 extends e_2 implements b_2 {
        public abstract <T extends z> T a(String key, Class<T> modelClass);
    }

    /** AndroidViewModelFactory: makes the model with the Application. */
    public static class d_2 implements b_2 {
        public final Application application;

        public d_2(Application application) {
            this.application = application;
        }

        @Override
        public <T extends z> T a(Class<T> modelClass) {
            try {
                // Every model class needs an Application constructor here; AndroidX's factory
                // makes classes that are not AndroidViewModel with no arguments.
                return modelClass.getConstructor(Application.class).newInstance(application);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}

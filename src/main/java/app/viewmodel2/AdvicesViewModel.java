/*
 * Gives callers the advice list of an AdviceRepository under the name advices. The repository is
 * built from the Application passed in, after super has run.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.entity.Advice;
import app.viewmodel.AdviceRepository;

import java.util.List;

/**
 * Exposes the items of its own AdviceRepository as advices. The LiveData is read once, at
 * construction.
 */
public class AdvicesViewModel extends a.m.a_2 {

    /**
     * Tests reach inner tasks through this field, as in repository.new
     * InsertAdvicesTask(repository.dao).
     */
    public AdviceRepository repository;
    public LiveData<List<Advice>> advices;

    public AdvicesViewModel(Application application) {
        super(application);
        repository = new AdviceRepository(application);
        advices = repository.items;
    }


}

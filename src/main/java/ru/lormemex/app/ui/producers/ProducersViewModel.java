/*
 * Supplies the producers of a category as LiveData read from the app database's producer DAO,
 * keeping the LiveData it last created. That same object is handed back on later calls while it
 * already holds a non-empty list.
 */
package ru.lormemex.app.ui.producers;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.Producer;

public class ProducersViewModel extends AndroidViewModel {
    private LiveData<List<Producer>> producers;

    public ProducersViewModel(Application application) {
        super(application);
    }

    public LiveData<List<Producer>> getProducers(int categoryId) {
        // A new query is made while nothing is cached or the cached LiveData has no value yet or
        // an empty list; categoryId is not compared, so a populated LiveData is returned for any
        // id.
        if (producers == null || producers.getValue() == null || producers.getValue().size() == 0) {
            producers = DbFactory.getAppDatabase(this.getApplication()).producerDao()
                    .getProducersInCategory(categoryId);
        }

        return producers;
    }

}

/*
 * Supplies the models list screen with a Room LiveData query for one category and producer.
 */
package ru.lormemex.app.ui.models;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.Model;

/**
 * Holds the models query across configuration changes.
 */
public class ModelsViewModel extends AndroidViewModel {
    private LiveData<List<Model>> models;

    public ModelsViewModel(Application application) {
        super(application);
    }

    public LiveData<List<Model>> getModels(int categoryId, int producerId) {
        // The query is built from the ids of the first call. Later calls return that same LiveData
        // whatever ids they pass.
        if (models == null) {
            models = DbFactory.getAppDatabase(this.getApplication()).modelDao()
                    .getModels(categoryId, producerId);
        }
        return models;
    }
}

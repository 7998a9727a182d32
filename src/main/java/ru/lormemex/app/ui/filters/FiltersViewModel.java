/*
 * Writes the user's filter choices for a model to the app database on background threads through
 * AsyncTask, so DAO calls never run on the calling thread. setPropertyValueFilter toggles one
 * model/property/value filter, and clearFilters removes all filters of a model. Neither reports
 * completion, so callers cannot tell when a write has finished.
 */
package ru.lormemex.app.ui.filters;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.os.AsyncTask;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.daos.PropertyFiltersDao;
import ru.lormemex.app.data.model.Model;
import ru.lormemex.app.data.model.PropertyFilter;

public class FiltersViewModel extends AndroidViewModel {

    /**
     * Obtained once from DbFactory with the application.
     */
    private final AppDatabase db;

    public FiltersViewModel(Application application) {
        super(application);
        db = DbFactory.getAppDatabase(application);
    }

    void setPropertyValueFilter(int modelId, int propertyNameId, String value) {
        new SetPropertyFilterAsyncTask(db.propertyFiltersDao())
                .execute(new PropertyFilter(modelId, propertyNameId, value));
    }

    void clearFilters(Model model) {
        new DeleteFiltersAsyncTask(db.propertyFiltersDao()).execute(model);
    }

    private static class DeleteFiltersAsyncTask extends AsyncTask<Model, Void, Void> {

        private final PropertyFiltersDao propertyFiltersDao;

        private DeleteFiltersAsyncTask(PropertyFiltersDao propertyFiltersDao) {
            this.propertyFiltersDao = propertyFiltersDao;
        }

        @Override
        protected Void doInBackground(final Model... params) {
            // Only the first Model passed is used.
            propertyFiltersDao.deleteFiltersForModel(params[0].id);
            return null;
        }
    }

    private static class SetPropertyFilterAsyncTask
            extends AsyncTask<PropertyFilter, Void, Void> {

        private final PropertyFiltersDao propertyFiltersDao;

        private SetPropertyFilterAsyncTask(PropertyFiltersDao propertyFiltersDao) {
            this.propertyFiltersDao = propertyFiltersDao;
        }

        @Override
        protected Void doInBackground(final PropertyFilter... params) {
            // Toggle: an existing row for this model, property and value is deleted, otherwise the
            // filter is inserted, so clicking the same value twice returns to no filter.
            PropertyFilter filter = propertyFiltersDao.getPropertyFilter(params[0].modelId,
                    params[0].propertyNameId, params[0].propertyValue);
            if (filter != null) {
                propertyFiltersDao.delete(params[0]);
            } else {
                propertyFiltersDao.insert(params[0]);
            }
            return null;
        }
    }
}

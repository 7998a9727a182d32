/*
 * Backs the comparison list with the app database. add, delete and deleteAll each start an
 * AsyncTask that runs one DAO write off the main thread. getList and getTotalInComparison fetch
 * LiveData from the DAO and reuse it on later calls.
 */
package ru.lormemex.app.ui.compare;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.daos.ToCompareDao;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.ToCompare;

public class ToCompareViewModel extends AndroidViewModel {

    private LiveData<List<GoodsItem>> comparisonList;
    private LiveData<Integer> totalInComparison;

    private final AppDatabase db;

    public ToCompareViewModel(Application application) {
        super(application);
        db = DbFactory.getAppDatabase(application);
    }

    public void add(int id) {
        new ToCompareAsyncTask(db.toCompareDao(), TYPE.INSERT).execute(new ToCompare(id));
    }

    public void delete(int id) {
        new ToCompareAsyncTask(db.toCompareDao(), TYPE.DELETE_ITEM).execute(new ToCompare(id));
    }

    public void deleteAll() {
        // No item is passed; the DELETE_ALL branch reads none.
        new ToCompareAsyncTask(db.toCompareDao(), TYPE.DELETE_ALL).execute();
    }

    private enum TYPE {
        INSERT, DELETE_ITEM, DELETE_ALL
    }

    public LiveData<Integer> getTotalInComparison() {
        // Fetched once and then reused for every caller.
        if (totalInComparison == null) {
            totalInComparison = db.toCompareDao().getToCompareTotal();
        }
        return totalInComparison;
    }

    /**
     * Runs the single DAO write chosen by type on a background thread.
     */
    static class ToCompareAsyncTask extends AsyncTask<ToCompare, Void, Void> {

        final TYPE type;
        final ToCompareDao toCompareDao;

        ToCompareAsyncTask(ToCompareDao dao, TYPE type) {
            toCompareDao = dao;
            this.type = type;
        }

        @Override
        protected Void doInBackground(final ToCompare... item) {
            switch (type) {
                case INSERT:
                    toCompareDao.insert(item);
                    break;
                case DELETE_ITEM:
                    // Only the first item passed is deleted.
                    toCompareDao.delete(item[0]);
                    break;
                case DELETE_ALL:
                    toCompareDao.deleteAll();
                    break;
            }
            return null;
        }

    }

    public LiveData<List<GoodsItem>> getList() {
        // A new LiveData is requested while the cached one is missing or has not yet delivered a
        // value.
        if (comparisonList == null || comparisonList.getValue() == null) {
            comparisonList = db.toCompareDao().getListToCompare();
        }
        return comparisonList;
    }
}

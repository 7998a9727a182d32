/*
 * Exposes the favorites list and count to the UI and runs favorite writes off the main thread.
 * add, delete and deleteAll each start a new FavoritesAsyncTask whose TYPE tells doInBackground
 * which FavoritesDao call to make. The reads return LiveData from the same DAO and are cached in
 * fields, so repeated calls normally reuse one query.
 */
package ru.lormemex.app.ui.favorites;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.daos.FavoritesDao;
import ru.lormemex.app.data.model.Favorite;
import ru.lormemex.app.data.model.GoodsItem;

public class FavoriteViewModel extends AndroidViewModel {

    private final AppDatabase db;

    private LiveData<List<GoodsItem>> favorites;
    private LiveData<Integer> favoritesTotal;

    public FavoriteViewModel(Application application) {
        super(application);
        db = DbFactory.getAppDatabase(application);
    }

    public void add(int id) {
        // The Favorite is built from the goods id alone, and the write runs on a background
        // thread, so this returns before the row is stored.
        new FavoritesAsyncTask(db.favoritesDao(), TYPE.INSERT).execute(new Favorite(id));
    }

    public void delete(int id) {
        new FavoritesAsyncTask(db.favoritesDao(), TYPE.DELETE_ITEM).execute(new Favorite(id));
    }

    public void deleteAll() {
        new FavoritesAsyncTask(db.favoritesDao(), TYPE.DELETE_ALL).execute();
    }

    public LiveData<List<GoodsItem>> getFavorites() {
        // A new query is made when none exists yet, or when the cached LiveData has not delivered
        // a value yet; a caller arriving before the first load then gets a new LiveData object.
        if (favorites == null || favorites.getValue() == null) {
            favorites = db.favoritesDao().getFavorites();
        }
        return favorites;
    }

    public LiveData<Integer> getFavoritesTotal() {
        if (favoritesTotal == null) {
            favoritesTotal = db.favoritesDao().getFavoritesTotal();
        }
        return favoritesTotal;
    }

    private enum TYPE {
        INSERT, DELETE_ITEM, DELETE_ALL
    }

    /**
     * Static, so it holds no reference to the view model; it keeps only the DAO and the operation
     * to run.
     */
    static class FavoritesAsyncTask extends AsyncTask<Favorite, Void, Void> {

        final FavoritesDao favoritesDao;
        final TYPE type;

        FavoritesAsyncTask(FavoritesDao favoritesDao, TYPE type) {
            this.favoritesDao = favoritesDao;
            this.type = type;
        }

        @Override
        protected Void doInBackground(final Favorite... item) {
            switch (type) {
                case INSERT:
                    favoritesDao.insert(item);
                    break;
                case DELETE_ITEM:
                    // Only the first argument is deleted, and delete passes exactly one.
                    favoritesDao.delete(item[0]);
                    break;
                case DELETE_ALL:
                    favoritesDao.deleteAll();
                    break;
            }
            return null;
        }
    }
}

/*
 * Serves goods lists, a single item, its images and a model's property filters from the app
 * database as LiveData. getGoods, getGoodsItem and getImages keep their LiveData in fields, so a
 * recreated view asking again gets the same source. getFiltersForModel and getFilteredGoods query
 * anew on every call. getFilteredGoodsIds runs the filter matching in an AsyncTask and, when it
 * finishes, passes the id array to the current MainActivity taken from the application object.
 * isUpdate is a one-shot flag that tells a caller whether it has asked before.
 */
package ru.lormemex.app.ui.goods;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

import ru.lormemex.app.GardApp;
import ru.lormemex.app.MainActivity;
import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.GoodsImage;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.Model;
import ru.lormemex.app.data.model.PropertyFilter;
import ru.lormemex.app.ui.goodsitem.PropertiesViewModel;

/**
 * View Model for goods lists and single goods items.
 */
public class GoodsViewModel extends AndroidViewModel {

    /**
     * False until the first isUpdate call, then true for the rest of this view model's life.
     */
    private boolean isUpdate = false;
    private LiveData<List<GoodsItem>> goods;
    private LiveData<GoodsItem> goodsItemLiveData;
    private LiveData<List<GoodsImage>> images;
    private final AppDatabase db;

    public GoodsViewModel(Application application) {
        super(application);
        db = DbFactory.getAppDatabase(application);
    }

    public LiveData<List<GoodsItem>> getGoods(Model model) {
        // The cached source is replaced when its last value is missing or empty, so a list that
        // was still loading or empty is queried again. The model passed in matters only when a new
        // query is made.
        if (goods == null || goods.getValue() == null || goods.getValue().size() == 0) {
            goods = db.goodsDao().getGoodsItems(model.categoryId, model.producerId, model.id);
        }

        return goods;
    }

    public LiveData<GoodsItem> getGoodsItem(int goodsItemId) {
        // A cached item LiveData that already has a value is returned as is; the id is used only
        // when a new query is made.
        if (goodsItemLiveData == null || goodsItemLiveData.getValue() == null) {
            goodsItemLiveData = db.goodsDao().getGoodsItem(goodsItemId);
        }

        return goodsItemLiveData;
    }

    public LiveData<List<GoodsImage>> getImages(int goodsItemId) {
        // Images are cached on the first request whatever they contain, so the first id asked for
        // fixes this source.
        if (images == null) {
            images = db.imagesDao().getImages(goodsItemId);
        }

        return images;
    }

    /**
     * Returns false on the first call and true on every later call; GoodsItemFragment relies on
     * this to add the main image slide only once.
     */
    public boolean isUpdate() {
        boolean returnValue = isUpdate;
        isUpdate = true;
        return returnValue;
    }

    LiveData<List<PropertyFilter>> getFiltersForModel(Model model) {
        return db.propertyFiltersDao().getLiveDataPropertyFiltersForModel(model.id);
    }

    /**
     * Returns nothing; the result arrives later through updateFilteredGoodsList.
     */
    void getFilteredGoodsIds(List<PropertyFilter> propertyFilters, Model model) {
        new GetFilteredGoodsListAsyncTask(this, db, propertyFilters, model).execute();
    }

    LiveData<List<GoodsItem>> getFilteredGoods(int[] goodsIds) {
        return db.goodsDao().getGoodsItems(goodsIds);
    }

    /**
     * Called from onPostExecute on the main thread; the current activity from GardApp is cast to
     * MainActivity.
     */
    private void updateFilteredGoodsList(int[] filteredGoodsIds) {
        MainActivity activity = (MainActivity) ((GardApp)getApplication().getApplicationContext()).getCurrentActivity();
        activity.updateFilteredGoodsList(filteredGoodsIds);
    }

    private static class GetFilteredGoodsListAsyncTask extends AsyncTask<Void, Void, Void> {
        private GoodsViewModel goodsViewModel;
        private AppDatabase db;
        private List<PropertyFilter> propertyFilters;
        private Model model;
        private int[] goodsIds;

        GetFilteredGoodsListAsyncTask(GoodsViewModel goodsViewModel, AppDatabase db,
                                      List<PropertyFilter> propertyFilters, Model model) {
            this.goodsViewModel = goodsViewModel;
            this.db = db;
            this.propertyFilters = propertyFilters;
            this.model = model;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The matching runs in doInBackground, off the main thread, because it reads the
            // database.
            goodsIds = PropertiesViewModel.getFilteredGoodsList(db, model, propertyFilters);
            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            // A null result delivers nothing, so the screen keeps whatever list it had.
            if (goodsIds != null) {
                goodsViewModel.updateFilteredGoodsList(goodsIds);
            }
        }
    }
}

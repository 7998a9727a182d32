/*
 * Loads property data for goods from the app database and pushes most results straight to the
 * current MainActivity instead of exposing them as LiveData; only getProperties returns a DAO
 * LiveData. Each public get method copies the goods ids into an int array and, for a non-empty
 * list, starts an AsyncTask that queries off the main thread. In onPostExecute, on the main
 * thread, the task calls one of three private setters, which look up the activity through GardApp.
 * The static helpers group query rows by priority and intersect filter matches, and the tasks
 * share them. Results go to whichever activity is current when a task finishes, so that activity
 * has to be a MainActivity.
 */
package ru.lormemex.app.ui.goodsitem;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import ru.lormemex.app.GardApp;
import ru.lormemex.app.MainActivity;
import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.daos.PropertyDBItem;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.Model;
import ru.lormemex.app.data.model.Property;
import ru.lormemex.app.data.model.PropertyFilter;

/*
Class is a view model for the 'getProperties'(via goods ids and via model id) sql query
Class is best to be used with framework components. It survives configuration changes
	AppDatabase db
	LiveData<List<Property>> properties
Methods
	LiveData<List<Property>> getProperties(int id)
	public void getPropertiesForGoods(List<GoodsItem> list)
	public void getAllPropertiesForModel(List<GoodsItem> list)
	public void getPropertiesAccordingToFilters(Model model, List<GoodsItem> list)
Sets AdapterProperties via setSparseArrayProperties(SparseArray<SparseArray<Property>> properties)
 */
public class PropertiesViewModel extends AndroidViewModel {

    /**
     * Cached LiveData handed out by getProperties. It is replaced only while it is null or holds
     * no value yet.
     */
    private LiveData<List<Property>> properties;
    private final AppDatabase db;

    public PropertiesViewModel(Application application) {
        super(application);

        // The database is obtained once here and passed into every task, because the static task
        // classes cannot reach this field.
        db = DbFactory.getAppDatabase(application);
    }

    // method returns a sparse array of properties of specified goods grouped by their priority
    private static SparseArray<List<Property>> getGoodsPropertiesByPriority(AppDatabase db, int[] goodsIds) {
        // Rows with the same priority must arrive next to each other, because a new group opens
        // whenever the priority differs from the previous row's. SparseArray.append with a key
        // that is not above the last key falls back to put, so a priority that reappears later
        // replaces its earlier group.
        List<PropertyDBItem> propertyDBItemList = db.propertyDao().getPropertiesForGoods(goodsIds);
        SparseArray<List<Property>> sparseListProperties = null;
        // When the query returns no rows, the result is null rather than an empty array, and
        // callers check for null.
        if (propertyDBItemList.size() > 0) {
            sparseListProperties = new SparseArray<>();
            int propertyPriority = 0;
            List<Property> properties = null;
            for (PropertyDBItem propertyDBItem : propertyDBItemList) {
                // Example: rows with priorities 1, 1, 2 give {1:[p, q], 2:[r]}.
                if (propertyDBItem.priority != propertyPriority) {
                    propertyPriority = propertyDBItem.priority;
                    properties = new ArrayList<>();
                    sparseListProperties.append(propertyPriority, properties);
                }
                assert properties != null;
                Property propertyToAdd = new Property(propertyDBItem.propertyId, propertyDBItem.name, propertyDBItem.value, propertyDBItem.type, propertyDBItem.isFiltered);
                // A property equal by Property.equals to one already in the group is kept only
                // once, so a property shared by several goods appears once.
                if (!properties.contains(propertyToAdd))
                    properties.add(propertyToAdd);
            }
        }
        return sparseListProperties;
    }

    // method returns a list of goods ids of the given model filtered by property filters
    public static int[] getFilteredGoodsList(AppDatabase db, Model model, List<PropertyFilter> propertyFilters) {
        TreeSet<Integer> filteredGoodsIds = new TreeSet<>();
        // Only consecutive filters are merged, so filters for one property name must sit next to
        // each other in the list.
        SparseArray<List<PropertyFilter>> propertyFiltersGroupedByPropertyNameId = new SparseArray<>();
        int currentPropertyNameId = 0;
        List<PropertyFilter> currentPropertyFilterslist = new ArrayList<>();
        for (PropertyFilter propertyFilter : propertyFilters) {
            if (currentPropertyNameId != propertyFilter.propertyNameId) {
                currentPropertyFilterslist = new ArrayList<>();
                currentPropertyNameId = propertyFilter.propertyNameId;
                propertyFiltersGroupedByPropertyNameId.append(currentPropertyNameId, currentPropertyFilterslist);
            }
            currentPropertyFilterslist.add(propertyFilter);
        }
        // Filters that share a propertyNameId are OR-ed together, and the groups are then AND-ed.
        // Example: colour=red gives {1,2}, colour=blue gives {3} and size=L gives {2,3,5}, so the
        // groups are {1,2,3} and {2,3,5}, leaving {2,3}.
        for (int j = 0; j < propertyFiltersGroupedByPropertyNameId.size(); j++) {
            List<PropertyFilter> propertyFiltersList = propertyFiltersGroupedByPropertyNameId.valueAt(j);
            TreeSet<Integer> filteredIds = new TreeSet<>();
            for (PropertyFilter propertyFilter : propertyFiltersList)
                filteredIds.addAll(db.goodsDao().getFilteredGoodsId(model.id, propertyFilter.propertyNameId, propertyFilter.propertyValue));
            // The first group seeds the result, and each later group narrows it with retainAll, so
            // any group that matches nothing empties the result.
            if (j == 0)
                filteredGoodsIds = filteredIds;
            else
                filteredGoodsIds.retainAll(filteredIds);
        }
        // An empty filter list or an empty intersection returns a zero-length array; otherwise the
        // ids come out in ascending order from the TreeSet.
        int[] goodsIds = new int[0];
        if (filteredGoodsIds.size() > 0) {
            goodsIds = new int[filteredGoodsIds.size()];
            int i = 0;
            for (Integer id : filteredGoodsIds)
                goodsIds[i++] = id;
        }
        return goodsIds;
    }

    LiveData<List<Property>> getProperties(int id) {
        // A new query runs only when nothing is cached or the cached LiveData has no value yet;
        // otherwise the held LiveData is returned whatever id is passed.
        if (properties == null || properties.getValue() == null) {
            properties = db.propertyDao().getGoodsProperties(id);
        }
        return properties;
    }

    /**
     * For an empty list no task is started; ComparisonFragment then empties its adapter itself.
     */
    public void getPropertiesForGoods(List<GoodsItem> goodsList) {
        if (goodsList.size() > 0) {
            int[] goodsIds = new int[goodsList.size()];
            for (int i = 0; i < goodsList.size(); i++) {
                goodsIds[i] = goodsList.get(i).id;
            }
            // The result reaches the activity on the main thread through setSparseArrayProperties.
            new GetPropertiesAsyncTask(this, db, goodsIds).execute();
        }
    }


    private void setSparseArrayProperties(SparseArray<SparseArray<Property>> properties) {
        // The current activity from GardApp is cast to MainActivity, so the call throws a
        // ClassCastException if another kind of activity is current.
        GardApp app = ((GardApp) getApplication().getApplicationContext());
        MainActivity mainActivity = (MainActivity) app.getCurrentActivity();
        mainActivity.updatePropertiesAdapter(properties);
    }

    /**
     * Used by the all-properties task, which posts priority groups without a goods count.
     */
    private void setFiltersProperties(SparseArray<List<Property>> properties) {
        GardApp app = ((GardApp) getApplication().getApplicationContext());
        MainActivity mainActivity = (MainActivity) app.getCurrentActivity();
        mainActivity.updateFiltersPropertiesAdapter(properties);
    }

    /**
     * Used by the filter task, which also passes how many goods matched the filters.
     */
    private void updateFiltersPropertiesAndGoodsNumber(SparseArray<List<Property>> properties, int goodsAmount) {
        GardApp app = ((GardApp) getApplication().getApplicationContext());
        MainActivity mainActivity = (MainActivity) app.getCurrentActivity();
        mainActivity.updateFiltersPropertiesAdapter(properties, goodsAmount);
    }

    public void getAllPropertiesForModel(List<GoodsItem> goodsList) {
        if (goodsList.size() > 0) {
            int[] goodsIds = new int[goodsList.size()];
            for (int i = 0; i < goodsList.size(); i++) {
                goodsIds[i] = goodsList.get(i).id;
            }
            // Unlike getPropertiesForGoods, nothing reaches the activity when the goods have no
            // property rows at all.
            new GetAllPropertiesForModelAsyncTask(this, db, goodsIds).execute();
        }
    }

    /**
     * Keeps a strong reference to the view model until the task finishes, so results can be posted
     * back through it.
     */
    private static class GetAllPropertiesForModelAsyncTask extends AsyncTask<Void, Void, SparseArray<List<Property>>> {

        final PropertiesViewModel propertiesViewModel;
        final AppDatabase db;
        int[] goodsIds;

        GetAllPropertiesForModelAsyncTask(PropertiesViewModel propertiesViewModel, AppDatabase db, int[] ids) {
            this.propertiesViewModel = propertiesViewModel;
            this.db = db;
            goodsIds = ids;
        }

        @Override
        protected SparseArray<List<Property>> doInBackground(Void... voids) {

            SparseArray<List<Property>> sparseListProperties = getGoodsPropertiesByPriority(db, goodsIds);

            // remove priority groups that hold fewer than two properties
            List<Integer> keysToDelete = new ArrayList<>();
            if (sparseListProperties != null && sparseListProperties.size() > 0) {
                // Keys are collected first and deleted afterwards, because deleting inside this
                // loop would shift the indices that valueAt and keyAt use. Example: {1:[a, b],
                // 2:[c], 3:[d, e, f]} loses key 2.
                for (int i = 0; i < sparseListProperties.size(); i++) {
                    if (sparseListProperties.valueAt(i).size() < 2)
                        keysToDelete.add(sparseListProperties.keyAt(i));
                }
                for (int key : keysToDelete) {
                    sparseListProperties.delete(key);
                }
            } else
                sparseListProperties = null;
            // A non-null result can still be empty if every group was removed, and it is then
            // posted as it is.
            return sparseListProperties;
        }


        @Override
        protected void onPostExecute(SparseArray<List<Property>> sparseListProperties) {
            // A null result leaves the activity's filter adapter unchanged.
            if (sparseListProperties != null) {
                propertiesViewModel.setFiltersProperties(sparseListProperties);
            }
        }
    }

    /**
     * Builds, for each priority, a map from goods id to that goods item's property, for the
     * activity's properties adapter.
     */
    private static class GetPropertiesAsyncTask extends AsyncTask<Void, Void, SparseArray<SparseArray<Property>>> {

        final PropertiesViewModel propertiesViewModel;
        final AppDatabase db;
        int[] goodsIds;

        GetPropertiesAsyncTask(PropertiesViewModel propertiesViewModel, AppDatabase db, int[] ids) {
            this.propertiesViewModel = propertiesViewModel;
            this.db = db;
            goodsIds = ids;
        }

        @Override
        protected SparseArray<SparseArray<Property>> doInBackground(Void... voids) {

            List<PropertyDBItem> propertyDBItemList = db.propertyDao().getPropertiesForGoods(goodsIds);
            // Goods without properties get an empty array, so they are still shown.
            SparseArray<SparseArray<Property>> sparseArrayProperties = new SparseArray<>();
            if (propertyDBItemList.size() > 0) {
                SparseArray<Property> sparseArrayItemProperties = new SparseArray<>();
                int propertyPriority = 0;
                for (PropertyDBItem property : propertyDBItemList) {
                    // Example: rows (priority 1, goods 10), (1, 11) and (2, 10) give {1:{10, 11},
                    // 2:{10}}. A second row for the same goods within one group replaces the
                    // first, because append with an existing key acts as put.
                    if (property.priority != propertyPriority) {
                        propertyPriority = property.priority;
                        sparseArrayItemProperties = new SparseArray<>();
                        sparseArrayProperties.append(property.priority, sparseArrayItemProperties);
                        sparseArrayItemProperties.append(property.goodsId, new Property(property.name, property.value, property.type));
                    } else {
                        sparseArrayItemProperties.append(property.goodsId, new Property(property.name, property.value, property.type));
                    }
                }
            }

            return sparseArrayProperties;
        }


        @Override
        protected void onPostExecute(SparseArray<SparseArray<Property>> sparseArrayProperties) {
            // Posted even when the array is empty, unlike the other two tasks, which skip posting
            // a null result.
            propertiesViewModel.setSparseArrayProperties(sparseArrayProperties);
        }
    }

    public void getPropertiesAccordingToFilters(Model model, List<GoodsItem> goodsList) {
        if (goodsList.size() > 0) {
            int[] goodsIds = new int[goodsList.size()];
            for (int i = 0; i < goodsList.size(); i++) {
                goodsIds[i] = goodsList.get(i).id;
            }
            new GetPropertiesAccordingToFiltersAsyncTask(this, db, model, goodsIds).execute();
        }
    }

    /**
     * Fields written in doInBackground are read in onPostExecute, and AsyncTask makes those writes
     * visible on the main thread.
     */
    private static class GetPropertiesAccordingToFiltersAsyncTask extends AsyncTask<Void, Void, Void> {

        private final PropertiesViewModel propertiesViewModel;
        private final AppDatabase db;
        private final Model model;
        private int[] allGoodsInModelIds;
        private List<PropertyFilter> filters;
        private SparseArray<List<Property>> properties;
        private int[] filteredGoodsIds;

        GetPropertiesAccordingToFiltersAsyncTask(PropertiesViewModel propertiesViewModel, AppDatabase db, Model model, int[] ids) {
            this.propertiesViewModel = propertiesViewModel;
            this.db = db;
            this.model = model;
            allGoodsInModelIds = ids;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            filters = db.propertyFiltersDao().getPropertyFiltersForModel(model.id);
            // When no filters are stored for the model, every goods id passed in counts as a
            // match.
            if (filters.size() > 0)
                filteredGoodsIds = getFilteredGoodsList(db, model, filters);
            else
                filteredGoodsIds = allGoodsInModelIds;
            getPropertiesForFilteredGoods();
            return null;
        }

        private void getPropertiesForFilteredGoods() {
            // With no matching goods, no property is left and the count posted is zero.
            if (filteredGoodsIds.length > 0)
                properties = getGoodsPropertiesByPriority(db, filteredGoodsIds);
            else
                properties = new SparseArray<>();
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            // properties is null when the matching goods have no property rows, and then neither
            // the properties nor the goods count reach the activity.
            if (properties != null) {
                // The count is the number of goods left after filtering; for the {2,3} example
                // above it is 2.
                propertiesViewModel.updateFiltersPropertiesAndGoodsNumber(properties, filteredGoodsIds.length);
            }
        }
    }
}

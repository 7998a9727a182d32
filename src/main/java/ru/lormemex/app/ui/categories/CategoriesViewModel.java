/*
 * Serves category lists as LiveData queries from the app database. getCategories caches its
 * LiveData and queries again only when nothing is cached or the cached value has no rows.
 * getSubcategories queries fresh on every call.
 */
package ru.lormemex.app.ui.categories;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.Category;

public class CategoriesViewModel extends AndroidViewModel {
    private LiveData<List<Category>> categories;

    public CategoriesViewModel(Application application) {
        super(application);
    }

    public LiveData<List<Category>> getCategories(int parentCategoryId) {
        // The cache ignores parentCategoryId: once the cached value holds rows, any id returns
        // that same LiveData.
        if (categories == null || categories.getValue() == null || categories.getValue().size() == 0) {
            // An id of 0 selects the top-level categories instead of the children of a category.
            if (parentCategoryId != 0) {
                categories =
                        DbFactory.getAppDatabase(getApplication()).categoryDao().getCategories(parentCategoryId);
            } else {
                categories =
                        DbFactory.getAppDatabase(getApplication()).categoryDao().getParentCategories();
            }
        }
        return categories;
    }

    LiveData<List<Category>> getSubcategories(int categoryId) {
        // Returns a new query each call, and the result is never cached.
        return DbFactory.getAppDatabase(getApplication()).categoryDao().getCategories(categoryId);
    }
}

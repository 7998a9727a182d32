/*
 * Exposes the news and banner lists from the app database as LiveData and keeps a one-shot flag
 * for the fragment that owns it.
 */
package ru.lormemex.app.ui.news;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.Banner;
import ru.lormemex.app.data.model.News;

public class NewsFragmentViewModel extends AndroidViewModel {

    private final AppDatabase db;
    private LiveData<List<News>> news;
    private LiveData<List<Banner>> banners;
    private boolean isUpdate;

    public NewsFragmentViewModel(Application application) {
        super(application);
        db = DbFactory.getAppDatabase(application);
    }

    LiveData<List<Banner>> getBanners() {
        // A new query is requested while no value has been delivered yet; once loaded, the same
        // instance is reused when the view is recreated.
        if (banners == null || banners.getValue() == null) {
            banners = db.bannersDao().getBanners();
        }
        return banners;
    }

    LiveData<List<News>> getNews() {
        if (news == null || news.getValue() == null) {
            news = db.newsDao().getNews();
        }
        return news;
    }

    public boolean isUpdate() {
        // Returns the previous flag and then sets it: the first call gives false, and every later
        // call gives true.
        boolean returnValue = isUpdate;
        isUpdate = true;
        return returnValue;
    }
}

/*
 * Gives the credits screen a LiveData of credits queried from the app database.
 */
package ru.lormemex.app.ui.credits;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.Credit;

public class CreditsViewModel extends AndroidViewModel {

    private LiveData<List<Credit>> credits;
    private final AppDatabase db;

    public CreditsViewModel(Application application) {
        super(application);
        db = DbFactory.getAppDatabase(application);
    }

    LiveData<List<Credit>> getCredits() {
        // The cached LiveData is kept only once it holds a value. Before the first result, each
        // call starts a new query and returns a different instance.
        if (credits == null || credits.getValue() == null) {
            credits = db.creditDao().getCredits();
        }
        return credits;
    }
}

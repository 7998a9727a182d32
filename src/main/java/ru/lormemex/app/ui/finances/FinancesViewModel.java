/*
 * Holds the finances and turnover LiveData that FinancesFragment observes, loading them from the
 * app database through its DAOs and reusing each LiveData once it carries a value.
 */
package ru.lormemex.app.ui.finances;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.Finances;
import ru.lormemex.app.data.model.Turnover;

public class FinancesViewModel extends AndroidViewModel {

    private LiveData<Finances> finances;
    private LiveData<List<Turnover>> turnovers;
    private final AppDatabase db;

    public FinancesViewModel(Application application) {
        super(application);
        // The database comes from DbFactory using the application, so it does not hold onto an
        // activity.
        db = DbFactory.getAppDatabase(application);
    }

    LiveData<Finances> getFinances() {
        // A new DAO query is made when there is no LiveData yet, or when the current one has no
        // value yet; once a value has arrived, the same LiveData object is returned.
        if (finances == null || finances.getValue() == null) {
            finances = db.financesDao().getFinances();
        }
        return finances;
    }

    LiveData<List<Turnover>> getTurnovers() {
        if (turnovers == null || turnovers.getValue() == null) {
            turnovers = db.turnoverDao().getTurnovers();
        }
        return turnovers;
    }
}

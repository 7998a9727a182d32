/*
 * Shows the credit schedule screen. Creating the view sets the host activity's title, back button,
 * toolbar and bottom navigation and dismisses its snackbar. Once the activity exists, a single
 * adapter is attached to the list and the credits LiveData from the view model is observed, with
 * each non-empty update going to that adapter's diff.
 */
package ru.lormemex.app.ui.credits;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.databinding.CreditsBinding;
import ru.lormemex.app.util.AutoClearedValue;

public class CreditsFragment extends Fragment {

    private final String LOG_TAG = getClass().getSimpleName();


    private AutoClearedValue<CreditsBinding> binding;
    private AutoClearedValue<CreditsAdapter> adapter;

    public CreditsFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CreditsBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.credits, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);

        // The host must be MainActivity, or the cast throws.
        MainActivity activity = (MainActivity) getActivity();
        activity.setRegularTitle(getString(R.string.credit_graph));
        activity.setBackButton();
        activity.setRegularToolbar();
        activity.updateBottomNavigation();
        activity.dismissSnackbar();

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        CreditsViewModel creditsViewModel = ViewModelProviders.of(this).get(CreditsViewModel.class);

        CreditsAdapter creditsAdapter = new CreditsAdapter();
        // The adapter is stored before subscribing because the observer reads it through
        // adapter.get().
        binding.get().creditsList.setAdapter(creditsAdapter);
        adapter = new AutoClearedValue<>(this, creditsAdapter);

        subscribeUi(creditsViewModel);
    }

    private void subscribeUi(CreditsViewModel creditsViewModel) {
        // An earlier view's observer is removed, so each update is delivered once.
        creditsViewModel.getCredits().removeObservers(this);
        creditsViewModel.getCredits().observe(this, credits -> {
            // Null or empty lists are skipped, so the last shown credits stay on screen.
            if (credits != null && credits.size() > 0)
                adapter.get().setCreditsList(credits);

        });
    }
}

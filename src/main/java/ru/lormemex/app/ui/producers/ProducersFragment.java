package ru.lormemex.app.ui.producers;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Category;
import ru.lormemex.app.data.model.Producer;
import ru.lormemex.app.databinding.ProducersListBinding;
import ru.lormemex.app.util.AutoClearedValue;

/**
 * A fragment representing a list of Producers in a category.
 */
public class ProducersFragment extends Fragment {

    /**
     * Bundle key for the serialized Category.
     */
    private static final String ARG_CATEGORY = "category";
    private final String LOG_TAG = getClass().getSimpleName();

    // Fragment initialization parameters
    private Category category;

    // This property is automatically cleared when the Fragment's view is destroyed.
    private AutoClearedValue<ProducersListBinding> binding;
    private AutoClearedValue<ProducersAdapter> adapter;
    private LiveData<List<Producer>> producersInCategory;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param category the category parameter.
     * @return A new instance of fragment ProducersFragment.
     */
    public static ProducersFragment newInstance(Category category) {
        Bundle args = new Bundle();
        // The category goes in the arguments so it survives the system recreating the fragment.
        args.putSerializable(ARG_CATEGORY, category);
        ProducersFragment fragment = new ProducersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ProducersListBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.producers_list, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);
        // Read before the title and subscribeUi use it. This expects newInstance to have put the
        // category in the arguments.
        category = (Category) getArguments().getSerializable(ARG_CATEGORY);
        MainActivity activity = (MainActivity) getActivity();
        activity.setRegularTitle(category.name);
        activity.replaceDrawerToBackButton();
        activity.setRegularToolbar();
        activity.updateBottomNavigation();
        activity.dismissSnackbar();
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final ProducersViewModel producersViewModel =
                ViewModelProviders.of(this).get(ProducersViewModel.class);

        // A new adapter is made for each view and cleared with it, while the ViewModel outlives
        // both.
        ProducersAdapter producersAdapter = new ProducersAdapter(producerClickCallback);
        binding.get().producersList.setAdapter(producersAdapter);
        adapter = new AutoClearedValue<>(this, producersAdapter);

        subscribeUi(producersViewModel);
    }


    private void subscribeUi(ProducersViewModel producersViewModel) {
        // Update the list when the data changes; the observer of an earlier view is dropped first.
        if (producersInCategory != null) {
            producersInCategory.removeObservers(this);
        }
        producersInCategory = producersViewModel.getProducers(category.id);
        producersInCategory.observe(this, producers -> {
            // Null or empty results are ignored, so the list keeps showing the previous producers
            // instead of clearing.
            if (producers != null && producers.size() > 0) {
                adapter.get().setProducersList(producers);
            }
        });
    }

    private final ProducerClickCallback producerClickCallback = new ProducerClickCallback() {
        @Override
        public void onClick(Producer producer) {
            // Taps arriving while the fragment is below STARTED are dropped, so navigation never
            // runs from a stopped fragment.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                ((MainActivity) getActivity()).navigateToModels(category, producer);
            }
        }
    };
}

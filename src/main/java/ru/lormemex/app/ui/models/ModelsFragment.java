/*
 * Shows the models of one producer within one category and opens the goods of a tapped model.
 * newInstance puts the category and producer into the arguments bundle. onCreateView reads them
 * back and sets up the activity's title and toolbar. onActivityCreated uses them to pick the
 * ViewModel's Room query, whose LiveData fills the adapter. The binding and adapter sit in
 * AutoClearedValue holders, so they are dropped with the view while the fragment lives on.
 */
package ru.lormemex.app.ui.models;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Category;
import ru.lormemex.app.data.model.Producer;
import ru.lormemex.app.databinding.ModelsListBinding;
import ru.lormemex.app.util.AutoClearedValue;

/**
 * A fragment representing the list of a producer's models in a category.
 */
public class ModelsFragment extends Fragment {

    private static final String ARG_CATEGORY = "category";
    private static final String ARG_PRODUCER = "producer";

    private Category category;
    private Producer producer;

    private AutoClearedValue<ModelsListBinding> binding;
    private AutoClearedValue<ModelsAdapter> adapter;

    public static ModelsFragment newInstance(Category category, Producer producer) {
        Bundle args = new Bundle();
        // Both objects are stored as Serializable, so Category and Producer must stay serializable
        // for the fragment to be recreated from its arguments.
        args.putSerializable(ARG_CATEGORY, category);
        args.putSerializable(ARG_PRODUCER, producer);
        ModelsFragment fragment = new ModelsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ModelsListBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.models_list, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);
        category = (Category) getArguments().getSerializable(ARG_CATEGORY);
        producer = (Producer) getArguments().getSerializable(ARG_PRODUCER);
        MainActivity activity = (MainActivity) getActivity();
        // The cast expects MainActivity as the host. The title shows the producer's name.
        activity.setRegularTitle(producer.name);
        activity.replaceDrawerToBackButton();
        activity.setRegularToolbar();
        activity.updateBottomNavigation();
        activity.dismissSnackbar();
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the fragment, so the same ViewModel and its query come back after a
        // configuration change.
        final ModelsViewModel modelsViewModel = ViewModelProviders.of(this).get(ModelsViewModel.class);

        ModelsAdapter modelsAdapter = new ModelsAdapter(modelClickCallback);
        binding.get().modelsList.setAdapter(modelsAdapter);
        adapter = new AutoClearedValue<>(this, modelsAdapter);

        // An earlier view's observer is removed first, so each update is delivered once.
        modelsViewModel.getModels(category.id, producer.id).removeObservers(this);
        modelsViewModel.getModels(category.id, producer.id).observe(this, models -> {
            // Null updates are skipped, so the last shown list stays in place.
            if (models != null) {
                adapter.get().setModelsList(models);
            }
        });
    }

    private final ModelClickCallback modelClickCallback = model -> {
        // A tap that arrives while the fragment is below STARTED, for example while it is being
        // left, is ignored, so navigation never runs from a stopped fragment.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((MainActivity) getActivity()).navigateToGoods(model);
        }
    };
}

/*
 * Shows the filter screen for one Model passed as a serialized argument, with a FiltersAdapter
 * list and a bottom panel showing the matching goods count. Observing the model's goods stores
 * them and asks PropertiesViewModel for every property. updateAdapter(properties) stores the full
 * set and requests the filtered set, and updateAdapter(properties, amount) stores that set, shows
 * the count, refreshes the list and starts the guide. Ticking a value toggles its filter through
 * FiltersViewModel and reloads properties for the stored goods, and the apply button only goes
 * back.
 */
package ru.lormemex.app.ui.filters;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.Model;
import ru.lormemex.app.data.model.Property;
import ru.lormemex.app.databinding.FiltersFragmentBinding;
import ru.lormemex.app.ui.common.Guide;
import ru.lormemex.app.ui.common.HasGuide;
import ru.lormemex.app.ui.goods.GoodsViewModel;
import ru.lormemex.app.ui.goodsitem.PropertiesViewModel;
import ru.lormemex.app.util.AutoClearedValue;
import ru.lormemex.app.util.Utility;

public class FiltersFragment extends Fragment implements HasGuide {

    private final String LOG_TAG = getClass().getSimpleName();
    private static final String ARG_MODEL = "model";
    private AutoClearedValue<FiltersFragmentBinding> binding;
    private FiltersViewModel filtersViewModel;
    private PropertiesViewModel propertiesViewModel;
    private AutoClearedValue<FiltersAdapter> adapter;
    private Model model;
    /**
     * Toggles the stored filter, then reloads all properties for the last goods list; goods stays
     * null until the observer has delivered a list.
     */
    private SetPropertyValueFilterCallback setPropertyValueFilterCallback =
            (propertyNameId, value) -> {
                filtersViewModel.setPropertyValueFilter(model.id, propertyNameId, value);
                propertiesViewModel.getAllPropertiesForModel(this.goods);
            };
    /**
     * Applying only pops back, because each checkbox click has already saved its filter.
     */
    private ApplyFiltersCallback applyFiltersCallback =
            () -> getActivity().onBackPressed();

    private List<GoodsItem> goods;

    public FiltersFragment() {
    }

    /**
     * The model travels in the arguments Bundle as a Serializable and is read back in
     * onCreateView.
     */
    public static FiltersFragment newInstance(Model model) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_MODEL, model);
        FiltersFragment fragment = new FiltersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FiltersFragmentBinding dataBinding = DataBindingUtil
                .inflate(inflater, R.layout.filters_fragment, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);

        model = (Model) getArguments().getSerializable(ARG_MODEL);

        // Assumes the host is MainActivity; any other activity fails the cast.
        MainActivity activity = (MainActivity) getActivity();
        activity.setRegularTitle(getString(R.string.goods_filter));
        activity.setBackButton();
        activity.setRegularToolbar();
        activity.updateBottomNavigation();

        setHasOptionsMenu(true);

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModels are scoped to this fragment, and subscribeUi runs here because it needs
        // the binding created in onCreateView.
        filtersViewModel = ViewModelProviders.of(this).get(FiltersViewModel.class);
        propertiesViewModel = ViewModelProviders.of(this).get(PropertiesViewModel.class);
        GoodsViewModel goodsViewModel = ViewModelProviders.of(this)
                .get(GoodsViewModel.class);
        subscribeUi(goodsViewModel);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Assumes the activity's menu already holds both items, because findItem returns null
        // otherwise.
        menu.findItem(R.id.action_log_in_out).setVisible(false);
        menu.findItem(R.id.action_clear_filter).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void updateAdapter(SparseArray<List<Property>> properties) {
        // Stores the full set, then requests the filtered set for the current goods; the list is
        // not refreshed until the second overload runs.
        adapter.get().setDefaultValues(properties);
        propertiesViewModel.getPropertiesAccordingToFilters(model, goods);
    }

    public void updateAdapter(SparseArray<List<Property>> properties, int goodsAmount) {
        adapter.get().setPropertiesFilteredList(properties);
        binding.get().setAmountNumber(goodsAmount);
        // The layout receives both the raw count and its formatted text.
        binding.get().setAmount(Utility.getTextAmount(getContext(), goodsAmount));

        // The list is refreshed only after the filtered set arrives, so the diff compares full and
        // filtered lists together.
        adapter.get().initAdapter();

        startGuide();
    }

    public void clearFilters() {
        // Removes every filter of this model and reloads all properties for the stored goods.
        filtersViewModel.clearFilters(model);
        propertiesViewModel.getAllPropertiesForModel(goods);
    }

    private void subscribeUi(GoodsViewModel goodsViewModel) {
        FiltersAdapter filtersAdapter =
                new FiltersAdapter(setPropertyValueFilterCallback,
                        ((MainActivity) getActivity()).isUserLoggedIn());
        adapter = new AutoClearedValue<>(this, filtersAdapter);
        binding.get().filtersList.setAdapter(filtersAdapter);

        // Null lists are ignored; each non-null list starts a new property load.
        // An earlier view's observer is removed first, so each update is delivered once.
        goodsViewModel.getGoods(model).removeObservers(this);
        goodsViewModel.getGoods(model).observe(this, list -> {
            if (list != null) {
                goods = list;
                propertiesViewModel.getAllPropertiesForModel(list);
            }
        });

        binding.get().setApplyFiltersCallback(applyFiltersCallback);
    }

    @Override
    public void startGuide() {
        Runnable r= () -> {
            // The guide runs only when the list has rows, and it needs the bottom panel and the
            // first row's unfold button, which may still be null.
            if (adapter.get().getItemCount() > 0) {
                MainActivity activity = (MainActivity) getActivity();
                new Guide(activity, activity.isUserLoggedIn())
                        .setFiltersBottomPanel(binding.get().filtersBottom)
                        .setFiltersUnfoldButton(adapter.get().getUnfoldButton())
                        .showFiltersFragmentGuide();
            }
        };

        // Posting defers the check to a later message on this thread, after the current binding
        // and layout work.
        new Handler().post(r);
    }
}

/*
 * Shows the goods of one model as a list, switching between all of the model's goods and a
 * filtered subset. newInstance stores the model in the fragment arguments, and onCreateView reads
 * it back to set the title and toolbar. onActivityCreated builds the adapter from the cart,
 * favorites and comparison view models, then calls subscribeUi. subscribeUi watches the model's
 * saved property filters. With no filters it observes all goods of the model; otherwise it starts
 * a background id lookup in GoodsViewModel, and updateAdapter later switches the list to the goods
 * with those ids. Whichever source emits passes through setList, which refreshes the amount text
 * and the list and schedules the guide.
 */
package ru.lormemex.app.ui.goods;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.Model;
import ru.lormemex.app.data.model.PropertyFilter;
import ru.lormemex.app.databinding.GoodsListBinding;
import ru.lormemex.app.ui.cart.CartViewModel;
import ru.lormemex.app.ui.cart.UpdateCartClickCallback;
import ru.lormemex.app.ui.common.Guide;
import ru.lormemex.app.ui.common.HasGuide;
import ru.lormemex.app.ui.compare.ToCompareViewModel;
import ru.lormemex.app.ui.favorites.FavoriteViewModel;
import ru.lormemex.app.util.AutoClearedValue;
import ru.lormemex.app.util.Utility;

/**
 * Goods list fragment.
 */
public class GoodsFragment extends Fragment implements HasGuide {
    private final String LOG_TAG = getClass().getSimpleName();
    /**
     * Bundle key under which newInstance stores the model and onCreateView reads it back.
     */
    private static final String ARG_MODEL = "model";
    /**
     * Binding and adapter are reached through get(); the guide runnable checks adapter.get() for
     * null before using it.
     */
    private AutoClearedValue<GoodsListBinding> binding;
    private AutoClearedValue<GoodsAdapter> adapter;
    private GoodsViewModel goodsViewModel;
    private ToCompareViewModel toCompareViewModel;
    /**
     * The current filters, full and filtered sources are kept in fields so that switching sources
     * can first remove this fragment's observers from the old one.
     */
    private LiveData<List<PropertyFilter>> filters;
    private LiveData<List<GoodsItem>> allGoods;
    private LiveData<List<GoodsItem>> filteredGoods;
    /**
     * Model read from the arguments, used for the title, the view model queries and the filters
     * screen.
     */
    private Model model;

    /**
     * Each navigation callback acts only while the fragment is at least STARTED, so a click that
     * arrives after the fragment has stopped does nothing.
     */
    private final DetailsClickCallback goodsDetailClickCallback = goodsItem -> {
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((MainActivity) getActivity()).navigateToGoodsItem(goodsItem);
        }
    };

    private final ToComparisonClickCallback toComparisonClickCallback = () -> {
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((MainActivity) getActivity()).navigateToComparison();
        }
    };

    /**
     * Passes the current model so the filters screen works on this model's filters.
     */
    private final ToFiltersClickCallback toFiltersClickCallback = () -> {
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((MainActivity) getActivity()).navigateToFilters(model);
        }
    };

    public GoodsFragment() {
    }

    /**
     * The model travels as a Serializable in the arguments Bundle, so it is still there when the
     * fragment is recreated and onCreateView reads it again.
     */
    @SuppressWarnings("SameParameterValue")
    public static GoodsFragment newInstance(Model model) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_MODEL, model);
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate view using Data Binding
        GoodsListBinding dataBinding = DataBindingUtil.inflate(
                inflater, R.layout.goods_list, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);

        // Get arguments
        model = (Model) getArguments().getSerializable(ARG_MODEL);
        // A null model gets the generic "other" string as its title.
        String title;
        if (model != null)
            title = model.name;
        else
            title = getString(R.string.other);

        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        activity.setRegularTitle(title);
        activity.setBackButton();
        activity.setRegularToolbar();

        // Update bottom navigation
        activity.updateBottomNavigation();

        // dismiss snackbar
        activity.dismissSnackbar();

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Get view models
        this.goodsViewModel = ViewModelProviders.of(this).get(GoodsViewModel.class);
        // All view models are scoped to this fragment through ViewModelProviders.of(this), so they
        // outlive configuration changes together with it.
        CartViewModel cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        FavoriteViewModel favoriteViewModel = ViewModelProviders.of(this).get(FavoriteViewModel.class);
        toCompareViewModel = ViewModelProviders.of(this).get(ToCompareViewModel.class);

        // Create adapter
        UpdateCartClickCallback updateCartClickCallback = cartViewModel::updateCartItem;
        // Login state is read once, when the adapter is built, and the adapter gets the view
        // models directly along with the navigation callbacks.
        GoodsAdapter goodsAdapter = new GoodsAdapter(goodsDetailClickCallback, updateCartClickCallback,
                cartViewModel, favoriteViewModel, toCompareViewModel,
                ((MainActivity) getActivity()).isUserLoggedIn(), toFiltersClickCallback,
                toComparisonClickCallback);

        // Set up adapter
        binding.get().goodsList.setAdapter(goodsAdapter);
        adapter = new AutoClearedValue<>(this, goodsAdapter);

        // subscribeUi needs goodsViewModel, toCompareViewModel and the adapter, so it runs only
        // after all three are set.
        subscribeUi();
    }

    /**
     * Switches the list to the goods with the given ids. Observers of the unfiltered list and of
     * the previous filtered list are removed so their later emissions cannot overwrite the result.
     */
    public void updateAdapter(int[] goodsIds) {
        if (filteredGoods != null) {
            filteredGoods.removeObservers(this);
        }
        filteredGoods = this.goodsViewModel.getFilteredGoods(goodsIds);
        if (allGoods != null) {
            allGoods.removeObservers(this);
        }
        filteredGoods.observe(this, this::setList);
    }

    private void subscribeUi() {
        // An earlier view's observer is removed first, so each update is delivered once.
        toCompareViewModel.getTotalInComparison().removeObservers(this);
        toCompareViewModel.getTotalInComparison().observe(this, numberInComparison -> {
            adapter.get().setNumberInComparison(numberInComparison);
        });

        // A filters source left from an earlier view is detached before a new one is fetched, so
        // its observer does not fire twice.
        if (filters != null) {
            filters.removeObservers(this);
        }

        filters = this.goodsViewModel.getFiltersForModel(model);
        filters.observe(this, propertyFilters -> {
            // No saved filters, either null or empty, means the full list: the filter indicator is
            // turned off, and the filtered source is detached so only allGoods feeds setList.
            if (propertyFilters == null || propertyFilters.size() == 0) {
                adapter.get().setIsFilterOn(false);
                if (allGoods != null) {
                    allGoods.removeObservers(this);
                }
                // getGoods may return its cached LiveData when that already holds items, so the
                // same source can be observed again right after its old observer was removed.
                allGoods = goodsViewModel.getGoods(model);
                if (filteredGoods != null) {
                    filteredGoods.removeObservers(this);
                }
                allGoods.observe(this, goodsList -> {
                    // The filter button appears only when the model has at least two goods. For
                    // example, a list of one item leaves the button as it was.
                    if (goodsList != null && goodsList.size() > 1)
                        adapter.get().setFilterButtonVisible();
                    setList(goodsList);
                });
            } else {
                // With filters saved, the button shows even for a single item. The list is not
                // touched here; the matching ids are computed in the background and handed to the
                // activity when ready.
                adapter.get().setIsFilterOn(true);
                adapter.get().setFilterButtonVisible();
                this.goodsViewModel.getFilteredGoodsIds(propertyFilters, model);
            }
        });
    }

    private void setList(List<GoodsItem> goodsList) {
        // The header binding and the adapter both get the same amount text, derived from the list
        // size.
        binding.get().setAmount(Utility.getTextAmount(getContext(), goodsList.size()));
        adapter.get().setGoodsAmount(Utility.getTextAmount(getContext(), goodsList.size()));
        adapter.get().setGoodsList(goodsList);
        // An empty result shows no guide.
        if (goodsList != null && goodsList.size() > 0) {
            startGuide();
        }
    }

    @Override
    public void startGuide() {
        // Posting defers the guide until after the current message on this thread's looper, so the
        // list has already received its items when the guide looks at the adapter.
        Runnable r = () -> {
            MainActivity activity = (MainActivity) getActivity();
            // The user may have left the screen before this runs.
            if (activity == null || adapter.get() == null) return;
            // The guide's content depends on the login state read when the runnable runs, not when
            // it was posted.
            new Guide(activity, activity.isUserLoggedIn())
                    .setGoodsAdapter(adapter.get())
                    .showGoodsFragmentGuide();
        };

        new Handler().post(r);
    }
}

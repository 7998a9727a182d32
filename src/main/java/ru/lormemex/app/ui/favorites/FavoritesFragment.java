/*
 * Screen that lists the user's favorite goods. onCreateView inflates the layout and sets the
 * activity's title, toolbar, bottom navigation and snackbar state. onActivityCreated, which relies
 * on that binding, then obtains the cart, favorites and comparison view models, builds the adapter
 * from their callbacks and subscribes it to the favorites LiveData. The binding and adapter are
 * held in AutoClearedValue instances tied to this fragment.
 */
package ru.lormemex.app.ui.favorites;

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
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.databinding.FavoritesBinding;
import ru.lormemex.app.ui.cart.CartViewModel;
import ru.lormemex.app.ui.cart.UpdateCartClickCallback;
import ru.lormemex.app.ui.compare.ToCompareViewModel;
import ru.lormemex.app.ui.goods.DetailsClickCallback;
import ru.lormemex.app.util.AutoClearedValue;

public class FavoritesFragment extends Fragment {

    private final String LOG_TAG = this.getClass().getSimpleName();

    private AutoClearedValue<FavoritesBinding> binding;
    private AutoClearedValue<FavoritesAdapter> adapter;

    /**
     * Navigates to the goods item only while the fragment is at least started, so clicks that
     * arrive while it is stopped are dropped.
     */
    private final DetailsClickCallback goodsDetailClickCallback = (goodsItem) -> {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((MainActivity) getActivity()).navigateToGoodsItem(goodsItem);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        FavoritesBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.favorites, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);

        MainActivity activity = (MainActivity) getActivity();
        activity.setRegularTitle(getString(R.string.favorite));
        activity.setBackButton();
        activity.setRegularToolbar();
        activity.updateBottomNavigation();
        activity.dismissSnackbar();

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view models are scoped to this fragment rather than to the activity.
        CartViewModel cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        FavoriteViewModel favoriteViewModel = ViewModelProviders.of(this).get(FavoriteViewModel.class);
        ToCompareViewModel toCompareViewModel = ViewModelProviders.of(this).get(ToCompareViewModel.class);

        // Method references route row clicks straight to the view models; deleting a favorite
        // passes the row's item id.
        UpdateCartClickCallback updateCartClickCallback = cartViewModel::updateCartItem;
        DeleteItemClickCallback deleteFavoriteClickCallback = favoriteViewModel::delete;

        FavoritesAdapter favoritesAdapter = new FavoritesAdapter(this.goodsDetailClickCallback, updateCartClickCallback,
                deleteFavoriteClickCallback, cartViewModel, toCompareViewModel, ((MainActivity) getActivity()).isUserLoggedIn());
        // The adapter starts empty; rows appear when the subscription below delivers the first
        // list.
        binding.get().favoritesRv.setAdapter(favoritesAdapter);
        this.adapter = new AutoClearedValue<>(this, favoritesAdapter);

        subscribeUi(favoriteViewModel);

        // Clearing all favorites starts the background delete and navigates home without waiting
        // for it to finish.
        binding.get().setDeleteAllCallback(() -> {
            favoriteViewModel.deleteAll();
            ((MainActivity) getActivity()).navigateToHomeScreen();
        });
    }

    private void subscribeUi(FavoriteViewModel favoriteViewModel) {
        LiveData<List<GoodsItem>> favorites = favoriteViewModel.getFavorites();

        // An earlier view's observer is removed first, so each update is delivered once.
        favorites.removeObservers(this);
        favorites.observe(this, (favoriteGoods) -> {
            // A null list is skipped, so the adapter keeps showing the last list it received.
            if (favoriteGoods != null) {
                adapter.get().setGoodsList(favoriteGoods);
            }
        });
    }
}

/*
 * Shows the cart screen. It inflates the cart layout, sets MainActivity's title, toolbar and
 * navigation, and connects a CartAdapter to CartViewModel. onCreateView must run before
 * onActivityCreated, which reads the binding to attach the adapter and callbacks; both the binding
 * and the adapter are held in AutoClearedValue tied to this fragment. Cart items and totals from
 * the view model's LiveData go into the adapter and the bound total fields, while item taps,
 * delete-all and the order form button navigate through MainActivity.
 */
package ru.lormemex.app.ui.cart;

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
import ru.lormemex.app.databinding.CartBinding;
import ru.lormemex.app.ui.goods.DetailsClickCallback;
import ru.lormemex.app.util.AutoClearedValue;
import ru.lormemex.app.util.Utility;

public class CartFragment extends Fragment {
    private final String LOG_TAG = this.getClass().getSimpleName();
    private AutoClearedValue<CartBinding> binding;
    private AutoClearedValue<CartAdapter> adapter;

    /**
     * Navigation is ignored unless the fragment is at least STARTED, so a tap arriving while it is
     * stopped does nothing.
     */
    private final DetailsClickCallback goodsDetailClickCallback = goodsItem -> {
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((MainActivity) getActivity()).navigateToGoodsItem(goodsItem);
        }
    };

    private final NavigateToOrderFormCallback navigateToOrderFormCallback = () -> {
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((MainActivity) getActivity()).navigateToOrderForm();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final CartBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.cart,
                container,
                false);
        binding = new AutoClearedValue<>(this, dataBinding);

        final MainActivity activity = (MainActivity) getActivity();
        activity.setRegularTitle(getString(R.string.cart_title));
        activity.setBackButton();
        activity.setRegularToolbar();
        activity.updateBottomNavigation();
        activity.dismissSnackbar();

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the same view model is returned when the view is recreated.
        CartViewModel cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        // Quantity edits from rows go straight to updateCartItem, where a number of 0 or less
        // deletes the item.
        final UpdateCartClickCallback updateCartClickCallback = cartViewModel::updateCartItem;
        CartAdapter cartAdapter = new CartAdapter(goodsDetailClickCallback, updateCartClickCallback, cartViewModel);
        this.binding.get().cartRv.setAdapter(cartAdapter);
        adapter = new AutoClearedValue<>(this, cartAdapter);
        // Must come after the adapter is created, because the observers call adapter.get().
        subscribeUi(cartViewModel);

        // The delete runs on a background task, and the app moves to the home screen without
        // waiting for it.
        binding.get().setDeleteAllCallback(() -> {
            cartViewModel.deleteAll();
            ((MainActivity) getActivity()).navigateToHomeScreen();
        });

        binding.get().setNavigateToOrderFormCallback(navigateToOrderFormCallback);
    }

    private void subscribeUi(CartViewModel cartViewModel) {
        // Observers follow this fragment's lifecycle, so those of an earlier view are removed first.
        // Null emissions are skipped.
        cartViewModel.getCartItems().removeObservers(this);
        cartViewModel.getCartItems().observe(this, cartItems -> {
            if (cartItems != null) adapter.get().setGoodsList(cartItems);
        });

        cartViewModel.getCartTotal().removeObservers(this);
        // The amount is shown both as text from Utility.getTextAmount and as the raw number.
        cartViewModel.getCartTotal().observe(this, cartTotal -> {
            if (cartTotal != null) {
                binding.get().setTotalPrice(cartTotal.totalPrice);
                binding.get().setAmount(Utility.getTextAmount(getContext(), cartTotal.amount));
                binding.get().setAmountNumber(cartTotal.amount);
            }
        });
    }
}

/*
 * Lists the user's orders from OrdersViewModel. A row's details action opens that order. Its
 * repeat action copies the order's goods into the cart and then shows the cart. onCreateView sets
 * up the toolbar and stores the binding, and onActivityCreated builds the adapter and subscribes
 * to the orders.
 */
package ru.lormemex.app.ui.orders;

import android.arch.lifecycle.Lifecycle;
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
import ru.lormemex.app.data.model.OrderSpecs;
import ru.lormemex.app.databinding.OrdersListBinding;
import ru.lormemex.app.util.AutoClearedValue;

public class OrdersFragment extends Fragment {

    private final String LOG_TAG = getClass().getSimpleName();

    private AutoClearedValue<OrdersListBinding> binding;
    private AutoClearedValue<OrdersAdapter> adapter;

    /**
     * Built when the fragment is constructed, since it needs no view model; taps are ignored
     * unless the fragment is at least STARTED.
     */
    private final OrderDetailsClickCallback orderDetailClickCallback = (OrderSpecs order) -> {
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((MainActivity) getActivity()).navigateToOrder(order);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final OrdersListBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.orders_list, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);

        MainActivity activity = ((MainActivity) getActivity());
        activity.setRegularTitle(getString(R.string.orders));
        activity.setBackButton();
        activity.setRegularToolbar();
        activity.updateBottomNavigation();
        // Dismisses any snackbar the activity is showing when this screen opens.
        activity.dismissSnackbar();

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        OrdersViewModel ordersViewModel = ViewModelProviders.of(this).get(OrdersViewModel.class);

        // Created here rather than as a field because it needs the view model. The repeat runs in
        // the background, so the cart screen opens without waiting for it.
        final RepeatOrderClickCallback repeatOrderClickCallback = (OrderSpecs order) -> {
            if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                ordersViewModel.repeatOrder(order);
                ((MainActivity) getActivity()).navigateToCart();
            }
        };

        OrdersAdapter ordersAdapter = new OrdersAdapter(orderDetailClickCallback, repeatOrderClickCallback);
        // The adapter is attached before subscribing, so the first delivered list has somewhere to
        // go.
        binding.get().ordersList.setAdapter(ordersAdapter);
        adapter = new AutoClearedValue<>(this, ordersAdapter);

        subscribeUi(ordersViewModel);
    }

    private void subscribeUi(OrdersViewModel ordersViewModel) {
        // An earlier view's observer is removed first, so each update is delivered once.
        ordersViewModel.getOrders().removeObservers(this);
        ordersViewModel.getOrders().observe(this, (List<OrderSpecs> list) -> {
            // Null or empty results are skipped, so the last non-empty list stays on screen.
            if (list != null && list.size() > 0) {
                adapter.get().setOrdersList(list);
            }
        });
    }
}

/*
 * Shows one order's details. The order passed in through newInstance is read from the arguments,
 * its goods lines come from OrdersViewModel as live data, and a repeat action copies the order's
 * goods into the cart and opens the cart. onCreateView must run first, because it reads the order
 * that onActivityCreated and subscribeUi use.
 */
package ru.lormemex.app.ui.orders;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Locale;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.OrderGoods;
import ru.lormemex.app.data.model.OrderSpecs;
import ru.lormemex.app.databinding.OrderDetailsFragmentBinding;
import ru.lormemex.app.util.AutoClearedValue;
import ru.lormemex.app.util.Utility;

public class OrderDetailsFragment extends Fragment {

    private final String LOG_TAG = getClass().getSimpleName();

    private static final String ARG_ORDER = "order";

    private OrderSpecs order;

    private AutoClearedValue<OrderDetailsFragmentBinding> binding;
    private AutoClearedValue<OrderDetailsAdapter> adapter;

    /**
     * The order travels as a Serializable argument, so the framework can recreate the fragment
     * with it.
     */
    public static OrderDetailsFragment newInstance(OrderSpecs order) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDER, order);

        OrderDetailsFragment fragment = new OrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final OrderDetailsFragmentBinding dataBinding =
                DataBindingUtil.inflate(inflater, R.layout.order_details_fragment, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);

        // Read here, before the toolbar setup below, which uses the order's date and id.
        order = (OrderSpecs)getArguments().getSerializable(ARG_ORDER);

        setHasOptionsMenu(true);

        MainActivity activity = ((MainActivity) getActivity());
        activity.setBackButton();
        activity.updateBottomNavigation();
        // The toolbar shows the formatted order date alongside the number; for example, id 42
        // gives "№ 42".
        activity.setSmallWhiteToolbar(Utility.getDate(order.date),
                String.format(Locale.getDefault(), "№ %d", order.id));

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the cached goods query belongs to this fragment's single
        // order.
        OrdersViewModel ordersViewModel = ViewModelProviders.of(this).get(OrdersViewModel.class);

        OrderDetailsAdapter orderDetailsAdapter = new OrderDetailsAdapter();
        binding.get().orderRv.setAdapter(orderDetailsAdapter);
        adapter = new AutoClearedValue<>(this, orderDetailsAdapter);

        subscribeUi(ordersViewModel);

        binding.get().setVariety(Utility.getTextAmount(getContext(), order.variety));
        binding.get().setOrder(order);

        // The callback ignores its argument and repeats this fragment's own order. repeatOrder
        // only starts a background copy, so navigation to the cart does not wait for it.
        final RepeatOrderClickCallback repeatOrderClickCallback = order -> {
            // Skips taps unless the fragment is at least STARTED.
            if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                ordersViewModel.repeatOrder(this.order);
                ((MainActivity) getActivity()).navigateToCart();
            }
        };

        binding.get().setRepeatOrderCallback(repeatOrderClickCallback);
    }

    private void subscribeUi(OrdersViewModel ordersViewModel) {
        // An earlier view's observer is removed first, so each update is delivered once.
        ordersViewModel.getOrderGoods(order.id).removeObservers(this);
        ordersViewModel.getOrderGoods(order.id).observe(this, (List<OrderGoods> list) -> {
            // Null or empty results leave the adapter untouched.
            if (list != null && list.size() > 0) {
                adapter.get().setGoodsList(list);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem logInOutItem = menu.findItem(R.id.action_log_in_out);
        // Hides the log in/out action on this screen; the item must exist in the inflated menu.
        logInOutItem.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }
}

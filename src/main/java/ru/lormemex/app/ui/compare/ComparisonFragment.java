/*
 * Runs the comparison screen. onCreateView inflates the layout and sets up the activity's toolbar
 * and navigation. onActivityCreated obtains three ViewModels, subscribes to the comparison list
 * and wires the delete-all action. Each emitted list is kept in goodsList and sent to
 * PropertiesViewModel to load its properties. updateAdapter then builds a fresh adapter around the
 * properties it receives and passes it goodsList, so a list must already be stored when it is
 * called.
 */
package ru.lormemex.app.ui.compare;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Locale;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.Property;
import ru.lormemex.app.databinding.ComparisonFragmentBinding;
import ru.lormemex.app.ui.cart.CartViewModel;
import ru.lormemex.app.ui.cart.UpdateCartClickCallback;
import ru.lormemex.app.ui.favorites.DeleteItemClickCallback;
import ru.lormemex.app.ui.goods.DetailsClickCallback;
import ru.lormemex.app.ui.goodsitem.PropertiesViewModel;
import ru.lormemex.app.util.AutoClearedValue;

public class ComparisonFragment extends Fragment {

    private final String LOG_TAG = getClass().getSimpleName();


    private AutoClearedValue<ComparisonFragmentBinding> binding;
    private AutoClearedValue<ComparisonAdapter> adapter;
    private ToCompareViewModel toCompareViewModel;
    private CartViewModel cartViewModel;
    private PropertiesViewModel propertiesViewModel;
    /**
     * The latest list from the observer; updateAdapter passes it to each new adapter.
     */
    private List<GoodsItem> goodsList;

    private final DetailsClickCallback goodsDetailClickCallback = goodsItem -> {
        // navigating to the details screen only if it is still visible to a user
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((MainActivity) getActivity()).navigateToGoodsItem(goodsItem);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComparisonFragmentBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.comparison_fragment, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);
        MainActivity activity = ((MainActivity) getActivity());
        activity.setRegularTitle(getString(R.string.comparison));
        activity.setBackButton();
        activity.setRegularToolbar();
        activity.updateBottomNavigation();
        activity.dismissSnackbar();
        return dataBinding.getRoot();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the ViewModels outlive configuration changes of this
        // fragment only.
        toCompareViewModel = ViewModelProviders.of(this).get(ToCompareViewModel.class);
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        propertiesViewModel = ViewModelProviders.of(this).get(PropertiesViewModel.class);
        subscribeUi();
        // Clears the whole comparison, then leaves for the home screen.
        binding.get().setDeleteAllCallback(() -> {
            toCompareViewModel.deleteAll();
            ((MainActivity) getActivity()).navigateToHomeScreen();
        });
    }

    /**
     * Builds the callback that opens a number dialog for a goods item. The field is prefilled with
     * its current cart count and the cursor is placed at the end. OK writes the typed count to the
     * cart.
     */
    private InputNumberClickCallback setInputNumberClickCallback(CartViewModel cartViewModel) {
        return goodsItem -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.enter_number));
            AppCompatEditText input = new AppCompatEditText(getContext());
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setText(String.format(new Locale("ru"), "%d", goodsItem.numberInCart));
            input.setSelection(input.getText().length());
            input.setGravity(Gravity.CENTER);
            builder.setView(input);
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                // Text that does not parse as an int, such as empty text or a number too large for
                // an int, leaves 0, so the cart is updated with 0.
                int number = 0;
                try {
                    number = Integer.parseInt(input.getText().toString());
                } catch (NumberFormatException ignored) {
                }
                cartViewModel.updateCartItem(goodsItem, number);
            });
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                dialog.cancel();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        };
    }

    private void subscribeUi() {
        // Only the list is stored here. The adapter is built later, when updateAdapter receives
        // the properties for it.
        // An earlier view's observer is removed first, so each update is delivered once.
        toCompareViewModel.getList().removeObservers(this);
        toCompareViewModel.getList().observe(this, (List<GoodsItem> list) -> {
            // Null values are skipped, so the last stored list stays in place.
            if (list != null) {
                goodsList = list;
                propertiesViewModel.getPropertiesForGoods(list);
                // An empty list starts no task, so its empty adapter is set here.
                if (list.isEmpty()) updateAdapter(new SparseArray<>());
            }
        });
    }

    /**
     * Each call makes a new adapter, so setGoodsList runs its first-list path and inserts every
     * item rather than diffing.
     */
    public void updateAdapter(SparseArray<SparseArray<Property>> properties) {
        InputNumberClickCallback inputNumberClickCallback = setInputNumberClickCallback(cartViewModel);
        UpdateCartClickCallback updateCartClickCallback = cartViewModel::updateCartItem;
        DeleteItemClickCallback deleteItemClickCallback = toCompareViewModel::delete;
        ComparisonAdapter comparisonAdapter = new ComparisonAdapter(goodsDetailClickCallback,
                updateCartClickCallback,
                deleteItemClickCallback,
                inputNumberClickCallback,
                properties,
                ((MainActivity) getActivity()).isUserLoggedIn());
        // The adapter is attached before the list is set, so the range insert reaches the
        // RecyclerView.
        binding.get().compareRv.setAdapter(comparisonAdapter);
        adapter = new AutoClearedValue<>(this, comparisonAdapter);
        comparisonAdapter.setGoodsList(goodsList);
    }
}

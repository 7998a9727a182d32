package ru.lormemex.app.ui.reserves;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.databinding.ReservesFragmentBinding;
import ru.lormemex.app.ui.invoices.InvoiceDetailsAdapter;
import ru.lormemex.app.util.AutoClearedValue;

/**
 * A fragment representing a list of reserved goods.
 */
public class ReservesFragment extends Fragment {

    /**
     * Bundle key for the reserve type.
     */
    private static final String ARG_TYPE = "type";
    private final String LOG_TAG = getClass().getSimpleName();

    // Fragment initialization parameters
    private int type;

    // This property is automatically cleared when the Fragment's view is destroyed.
    private AutoClearedValue<ReservesFragmentBinding> binding;
    private AutoClearedValue<InvoiceDetailsAdapter> adapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type the reserve type parameter.
     * @return A new instance of fragment ReservesFragment.
     */
    public static ReservesFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        ReservesFragment fragment = new ReservesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ReservesFragmentBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.reserves_fragment, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);
        // A missing key reads as 0, which the title check below treats as future reserves.
        type = getArguments().getInt(ARG_TYPE);
        MainActivity activity = (MainActivity) getActivity();
        int titleResId;
        // Type 2 means store reserves, anything else future reserves
        if (type == 2) {
            titleResId = R.string.store_reserves;
        } else {
            titleResId = R.string.future_reserves;
        }
        activity.setRegularTitle(getString(titleResId));
        activity.setBackButton();
        activity.setRegularToolbar();
        activity.updateBottomNavigation();
        activity.dismissSnackbar();
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final ReservesViewModel reservesViewModel =
                ViewModelProviders.of(this).get(ReservesViewModel.class);

        // Reserves are shown as InvoiceItem rows, so the invoice details adapter is reused.
        InvoiceDetailsAdapter reservesAdapter = new InvoiceDetailsAdapter();
        binding.get().reservesRv.setAdapter(reservesAdapter);
        adapter = new AutoClearedValue<>(this, reservesAdapter);

        subscribeUi(reservesViewModel);
    }


    private void subscribeUi(ReservesViewModel reservesViewModel) {
        // Update the list when the data changes
        // An earlier view's observer is removed first, so each update is delivered once.
        reservesViewModel.getReservesGoods(type).removeObservers(this);
        reservesViewModel.getReservesGoods(type).observe(this, reservesGoods -> {
            // Null or empty lists are skipped, leaving the previous rows on screen.
            if (reservesGoods != null && reservesGoods.size() > 0) {
                adapter.get().setGoodsList(reservesGoods);
            }
        });

        // The summary is bound to the layout separately from the goods list. A null summary leaves
        // the last one shown.
        reservesViewModel.getReserve(type).removeObservers(this);
        reservesViewModel.getReserve(type).observe(this, reserve -> {
            if (reserve != null) {
                binding.get().setReserve(reserve);
            }
        });
    }

}

/*
 * Screen that lists invoices. onCreateView inflates the layout and sets MainActivity's title,
 * toolbar and bottom navigation. onActivityCreated builds an InvoicesAdapter with a click callback
 * and feeds it from InvoicesViewModel.getInvoices. A clicked invoice is passed to
 * MainActivity.navigateToInvoice.
 */
package ru.lormemex.app.ui.invoices;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.databinding.InvoicesListBinding;
import ru.lormemex.app.util.AutoClearedValue;

public class InvoicesFragment extends Fragment {

    private final String LOG_TAG = getClass().getSimpleName();

    private AutoClearedValue<InvoicesAdapter> adapter;

    private AutoClearedValue<InvoicesListBinding> binding;

    /**
     * A click is acted on only while the fragment is at least STARTED, so a click delivered while
     * it is stopped or being torn down does nothing.
     */
    private final InvoiceDetailsClickCallback invoiceDetailClickCallback = invoice -> {
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((MainActivity) getActivity()).navigateToInvoice(invoice);
        }
    };


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final InvoicesListBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.invoices_list, container, false);
        // Stored here because onActivityCreated, which runs later, reads it to attach the adapter.
        binding = new AutoClearedValue<>(this, dataBinding);

        MainActivity activity = (MainActivity) getActivity();
        activity.setRegularTitle(getString(R.string.invoices));
        activity.setBackButton();
        activity.setRegularToolbar();
        activity.updateBottomNavigation();
        activity.dismissSnackbar();

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        InvoicesViewModel invoicesViewModel = ViewModelProviders.of(this).get(InvoicesViewModel.class);

        InvoicesAdapter invoicesAdapter = new InvoicesAdapter(invoiceDetailClickCallback);
        binding.get().invoicesList.setAdapter(invoicesAdapter);
        // The adapter is wrapped after it is attached, and the observer in subscribeUi reaches it
        // through this wrapper.
        adapter = new AutoClearedValue<>(this, invoicesAdapter);

        subscribeUi(invoicesViewModel);
    }

    private void subscribeUi(InvoicesViewModel invoicesViewModel) {
        // The fragment is the lifecycle owner. Empty or null lists are ignored, so an invoice list
        // that becomes empty leaves the previous rows on screen.
        // An earlier view's observer is removed first, so each update is delivered once.
        invoicesViewModel.getInvoices().removeObservers(this);
        invoicesViewModel.getInvoices().observe(this, invoices -> {
            if (invoices != null && invoices.size() > 0) {
                adapter.get().setInvoicesList(invoices);
            }
        });
    }
}

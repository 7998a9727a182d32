/*
 * Screen that shows one invoice's goods. newInstance stores the Invoice as a Serializable
 * argument, and onCreateView reads it back and sets MainActivity's toolbar to the invoice's date
 * and name. onActivityCreated then creates the adapter and subscribes it to the view model's goods
 * for that invoice id. onCreateView has to run first, because onActivityCreated reads the binding
 * and the invoice that onCreateView stores.
 */
package ru.lormemex.app.ui.invoices;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Invoice;
import ru.lormemex.app.databinding.InvoiceDetailsFragmentBinding;
import ru.lormemex.app.util.AutoClearedValue;

public class InvoiceDetailsFragment extends Fragment {

    private final String LOG_TAG = getClass().getSimpleName();
    private static final String ARG_INVOICE = "invoice";
    private Invoice invoice;

    private AutoClearedValue<InvoiceDetailsAdapter> adapter;

    private AutoClearedValue<InvoiceDetailsFragmentBinding> binding;

    public static InvoiceDetailsFragment newInstance(Invoice invoice) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_INVOICE, invoice);
        InvoiceDetailsFragment fragment = new InvoiceDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final InvoiceDetailsFragmentBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.invoice_details_fragment, container, false);
        // onActivityCreated reads this wrapper back to reach the RecyclerView.
        binding = new AutoClearedValue<>(this, dataBinding);
        // The arguments must hold an invoice put there by newInstance, because the toolbar call
        // below reads its date and name.
        invoice = (Invoice) getArguments().getSerializable(ARG_INVOICE);
        setHasOptionsMenu(true);

        MainActivity activity = (MainActivity) getActivity();
        activity.setBackButton();
        activity.updateBottomNavigation();
        activity.setBigWhiteToolbar(invoice.date, invoice.name);

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment rather than to the
        // activity.
        InvoicesViewModel invoicesViewModel = ViewModelProviders.of(this).get(InvoicesViewModel.class);

        InvoiceDetailsAdapter invoiceDetailsAdapter = new InvoiceDetailsAdapter();
        binding.get().invoiceRv.setAdapter(invoiceDetailsAdapter);
        adapter = new AutoClearedValue<>(this, invoiceDetailsAdapter);

        subscribeUi(invoicesViewModel);
        binding.get().setInvoice(invoice);
    }

    private void subscribeUi(InvoicesViewModel invoicesViewModel) {
        // An earlier view's observer is removed first, so each update is delivered once.
        invoicesViewModel.getInvoiceGoods(invoice.id).removeObservers(this);
        invoicesViewModel.getInvoiceGoods(invoice.id).observe(this, invoiceGoods -> {
            // Null or empty goods lists are skipped, so the adapter keeps whatever it last showed.
            if (invoiceGoods != null && invoiceGoods.size() > 0) {
                adapter.get().setGoodsList(invoiceGoods);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides the log-in/out action while this screen contributes to the options menu.
        MenuItem item = menu.findItem(R.id.action_log_in_out);
        item.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }


}

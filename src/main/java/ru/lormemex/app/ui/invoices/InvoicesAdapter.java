/*
 * Lists invoices in a RecyclerView by binding each Invoice to the invoice_item layout, together
 * with the click callback given at construction. The first setInvoicesList call inserts every row.
 * Later calls run DiffUtil and match items by equals alone, so moves can be reported as well as
 * inserts and removals.
 */
package ru.lormemex.app.ui.invoices;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Invoice;
import ru.lormemex.app.databinding.InvoiceItemBinding;

class InvoicesAdapter extends RecyclerView.Adapter<InvoicesAdapter.OrderViewHolder> {

    private List<Invoice> mInvoices;

    private final String LOG_TAG = getClass().getSimpleName();
    /**
     * May be null, and it is handed to every row binding as it is.
     */
    @Nullable
    private final InvoiceDetailsClickCallback invoiceDetailsClickCallback;

    InvoicesAdapter(@Nullable InvoiceDetailsClickCallback callback) {
        invoiceDetailsClickCallback = callback;
    }

    void setInvoicesList(final List<Invoice> invoices) {
        if (mInvoices == null) {
            mInvoices = invoices;
            // Before the first list the count is zero, so the whole list is announced as one
            // insert.
            notifyItemRangeInserted(0, invoices.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mInvoices.size();
                }

                @Override
                public int getNewListSize() {
                    return invoices.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Unlike the invoice details adapter, position is ignored here, so an equal
                    // invoice at a new index is reported as a move.
                    return mInvoices.get(oldItemPosition).equals(invoices.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Invoice newInvoice = invoices.get(newItemPosition);
                    Invoice oldInvoice = mInvoices.get(oldItemPosition);
                    return newInvoice.equals(oldInvoice);
                }
            });
            // mInvoices is replaced only after the diff is computed, because the callback reads it
            // as the old list.
            mInvoices = invoices;
            result.dispatchUpdatesTo(this);
        }
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        final InvoiceItemBinding binding;
        OrderViewHolder(InvoiceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InvoiceItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.invoice_item, parent, false);
        // Set once per created binding, because the callback is the same for every row;
        // onBindViewHolder only swaps the invoice.
        binding.setDetailsCallback(invoiceDetailsClickCallback);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
        Invoice invoice = mInvoices.get(position);
        holder.binding.setInvoice(invoice);
        // Applies the bindings immediately so that a recycled row shows the new invoice at once.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mInvoices == null ? 0 : mInvoices.size();
    }

}

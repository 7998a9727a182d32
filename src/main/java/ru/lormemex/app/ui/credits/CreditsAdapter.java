/*
 * Lists credits in a RecyclerView, one bound row per credit. setCreditsList inserts the first list
 * whole and diffs each later list against the held one. onBindViewHolder sets the credit on the
 * row's binding and runs the binding at once, so the row is complete before it is shown.
 */
package ru.lormemex.app.ui.credits;

import android.databinding.DataBindingUtil;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Credit;
import ru.lormemex.app.databinding.CreditItemBinding;

class CreditsAdapter extends RecyclerView.Adapter<CreditsAdapter.OrderViewHolder> {

    private final String LOG_TAG = getClass().getSimpleName();

    private List<Credit> mCredits;

    void setCreditsList(final List<Credit> credits) {
        if (mCredits == null) {
            mCredits = credits;
            notifyItemRangeInserted(0, credits.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mCredits.size();
                }

                @Override
                public int getNewListSize() {
                    return credits.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Identity and contents are both judged by equals, so a credit whose fields
                    // changed is reported as a removal plus an insertion rather than an in-place
                    // change.
                    return mCredits.get(oldItemPosition).equals(credits.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Credit newCredit = credits.get(newItemPosition);
                    Credit oldCredit = mCredits.get(oldItemPosition);
                    return newCredit.equals(oldCredit);
                }
            });
            // The old list is no longer read once calculateDiff has returned, so the field is
            // swapped before the updates are dispatched, and any rebind they trigger reads the new
            // list.
            mCredits = credits;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CreditItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.credit_item, parent, false);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        Credit credit = mCredits.get(position);
        holder.binding.setCredit(credit);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero until the first list has been set.
        return mCredits == null ? 0 : mCredits.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        final CreditItemBinding binding;

        OrderViewHolder(CreditItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

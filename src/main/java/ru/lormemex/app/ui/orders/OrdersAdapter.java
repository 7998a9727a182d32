/*
 * RecyclerView adapter for the user's order list. Each row binds an OrderSpecs together with its
 * formatted date and a variety text. Each row also carries the details and repeat callbacks handed
 * in by the fragment. The first list is inserted as a range; later lists are diffed against the
 * current one, and only the differences are dispatched.
 */
package ru.lormemex.app.ui.orders;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.OrderSpecs;
import ru.lormemex.app.databinding.OrderItemBinding;
import ru.lormemex.app.util.Utility;

class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {

    private final String LOG_TAG = getClass().getSimpleName();

    @Nullable
    private final OrderDetailsClickCallback orderDetailsClickCallback;
    @Nullable
    private final RepeatOrderClickCallback repeatOrderClickCallback;

    private List<OrderSpecs> mOrders;

    /**
     * Either callback may be null; it is passed to every row's binding as given.
     */
    OrdersAdapter(@Nullable OrderDetailsClickCallback orderDetailsClickCallback,
                  @Nullable RepeatOrderClickCallback repeatOrderClickCallback){
        this.orderDetailsClickCallback = orderDetailsClickCallback;
        this.repeatOrderClickCallback = repeatOrderClickCallback;
    }

    void setOrdersList(final List<OrderSpecs> orders) {
        if(mOrders == null) {
            mOrders = orders;
            // An empty first list inserts nothing but still switches later calls over to diffing.
            notifyItemRangeInserted(0, orders.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mOrders.size();
                }

                @Override
                public int getNewListSize() {
                    return orders.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

                    // Items are matched by equality alone, regardless of position, so a reordered
                    // list produces moves instead of remove-and-insert pairs.
                    return mOrders.get(oldItemPosition).equals(orders.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    OrderSpecs newItem = orders.get(newItemPosition);
                    OrderSpecs oldItem = mOrders.get(oldItemPosition);
                    return newItem.equals(oldItem);
                }
            });
            // Replaced only after calculateDiff, which reads the old list through the callback,
            // and before dispatch so that rebound rows read the new list.
            mOrders = orders;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.order_item, parent, false);
        // The callbacks are the same for every row, so they are set once when a holder is created
        // instead of on every bind.
        binding.setDetailsCallback(orderDetailsClickCallback);
        binding.setRepeatOrderCallback(repeatOrderClickCallback);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        OrderSpecs order = mOrders.get(position);
        holder.binding.setOrder(order);
        holder.binding.setDate(Utility.getDate(order.date));
        // The variety text is built with the row's own context, which the adapter does not
        // otherwise hold.
        holder.binding.setVariety(Utility.getTextAmount(holder.binding.getRoot().getContext(), order.variety));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mOrders == null ? 0 : mOrders.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {

        final OrderItemBinding binding;

        OrderViewHolder(OrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * RecyclerView adapter for the goods lines of one order, binding each OrderGoods row and numbering
 * it from 1. The first list is inserted as a range. Later lists are diffed against the current
 * one, so only changed rows are redrawn.
 */
package ru.lormemex.app.ui.orders;

import android.databinding.DataBindingUtil;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;
import java.util.Locale;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.OrderGoods;
import ru.lormemex.app.databinding.OrderGoodsItemBinding;

class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.GoodsViewHolder> {

    private final String LOG_TAG = getClass().getSimpleName();

    private List<OrderGoods> mGoods;

    /**
     * The adapter keeps the caller's list itself. An empty first list inserts zero rows but still
     * switches later calls over to diffing.
     */
    void setGoodsList(final List<OrderGoods> goods) {
        if (mGoods == null) {
            mGoods = goods;
            notifyItemRangeInserted(0, goods.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mGoods.size();
                }

                @Override
                public int getNewListSize() {
                    return goods.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

                    // Rows match only when they sit at the same position and are equal, so a moved
                    // item is reported as a removal plus an insertion rather than as a move.
                    return oldItemPosition == newItemPosition &&
                            mGoods.get(oldItemPosition).equals(goods.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    OrderGoods newItem = goods.get(newItemPosition);
                    OrderGoods oldItem = mGoods.get(oldItemPosition);
                    return oldItemPosition == newItemPosition && newItem.equals(oldItem);
                }
            });
            // Swapped after the diff is computed, because the callback reads both lists while
            // calculating, and before dispatch so that rebinding sees the new data.
            mGoods = goods;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderGoodsItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.order_goods_item, parent, false);
        return new GoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        OrderGoods goodsItem = mGoods.get(position);
        holder.binding.setOrderGoodsItem(goodsItem);
        // Row numbers are display positions plus one, so the first row shows 1.
        holder.binding.position.setText(String.format(Locale.getDefault(), "%d", position + 1));
        // Applies bindings now, so recycled rows do not show the previous item's values for a
        // frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mGoods == null ? 0 : mGoods.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {

        final OrderGoodsItemBinding binding;

        GoodsViewHolder(OrderGoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

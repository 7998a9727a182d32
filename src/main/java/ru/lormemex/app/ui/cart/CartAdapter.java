/*
 * Shows the cart's goods in a RecyclerView with data-bound rows, each showing its 1-based position
 * and an editable quantity field. CartFragment passes new lists to setGoodsList. The first list is
 * inserted whole; later lists are diffed against the current one so that only changed rows update.
 * Each bound row sets a focus listener that attaches an EditQuantityTextWatcher, built with the
 * item, the field and CartViewModel, while its quantity field has focus.
 */
package ru.lormemex.app.ui.cart;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.databinding.CartItemBinding;
import ru.lormemex.app.ui.goods.DetailsClickCallback;

class CartAdapter extends RecyclerView.Adapter<CartAdapter.GoodsViewHolder> {
    private final String LOG_TAG = this.getClass().getSimpleName();
    @Nullable
    private final DetailsClickCallback detailsClickCallback;
    @Nullable
    private final UpdateCartClickCallback updateCartClickCallback;
    private final CartViewModel cartViewModel;

    /**
     * Null until the first list arrives; getItemCount reports 0 until then.
     */
    private List<GoodsItem> mGoods;

    CartAdapter(@Nullable DetailsClickCallback detailsClickCallback,
                @Nullable UpdateCartClickCallback updateCartClickCallback,
                CartViewModel cartViewModel) {
        this.detailsClickCallback = detailsClickCallback;
        this.updateCartClickCallback = updateCartClickCallback;
        this.cartViewModel = cartViewModel;
    }

    void setGoodsList(final List<GoodsItem> goods) {
        // The first list is inserted whole with no diff, so three items insert positions 0 to 2.
        if (mGoods == null) {
            mGoods = goods;
            notifyItemRangeInserted(0, goods.size());
        } else {
            // The diff callbacks read mGoods as the old list, so mGoods must not be replaced until
            // calculateDiff has returned.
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
                    // Rows are matched by goods id, so a changed quantity rebinds its row rather
                    // than rebuilding every row.
                    return mGoods.get(oldItemPosition).id == goods.get(newItemPosition).id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Example: removing the first of three items moves the third from position 2
                    // to position 1, so that row is rebound and its number changes from 3 to 2.
                    final GoodsItem newGoods = goods.get(newItemPosition);
                    final GoodsItem oldGoods = mGoods.get(oldItemPosition);
                    // A matching row is rebound when its goods changed or when it moved, as its
                    // number shows its position.
                    return newGoods.equals(oldGoods) && oldItemPosition == newItemPosition;
                }
            });
            result.dispatchUpdatesTo(this);

            mGoods = goods;
        }
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callbacks do not depend on the item, so they are set once per created view rather
        // than on every bind.
        CartItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.cart_item, parent, false);

        binding.setDetailsCallback(detailsClickCallback);
        binding.setUpdateCartCallback(updateCartClickCallback);

        return new GoodsViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        final GoodsItem goodsItem = mGoods.get(position);
        holder.binding.setGoodsItem(goodsItem);
        // Numbering starts at 1, so position 0 shows "1".
        holder.binding.position.setText(Integer.toString(position + 1));

        // A recycled holder may still carry the watcher of its previous item, so it is removed
        // first and edits never reach that item.
        if (holder.editQuantityTextWatcher != null) {
            holder.binding.itemCardNumberField.removeTextChangedListener(holder.editQuantityTextWatcher);
        }
        // The focus listener replaces any earlier one and captures this bind's goodsItem. A fresh
        // watcher is attached each time the field gains focus and removed when it loses focus, so
        // the field is watched only while the user edits it.
        holder.binding.itemCardNumberField.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                final EditQuantityTextWatcher textChangedListener = new EditQuantityTextWatcher(goodsItem, holder.binding.itemCardNumberField, cartViewModel);
                holder.binding.itemCardNumberField.addTextChangedListener(textChangedListener);
                holder.editQuantityTextWatcher = textChangedListener;
                // Moves the cursor to the end of the current text.
                holder.binding.itemCardNumberField.setSelection(holder.binding.itemCardNumberField.getText().length());
            } else {
                holder.binding.itemCardNumberField.removeTextChangedListener(holder.editQuantityTextWatcher);
            }
        });
        // Applies binding changes immediately, so the row shows the new item before it is drawn.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mGoods == null ? 0 : mGoods.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final CartItemBinding binding;
        /**
         * Watcher attached during the field's latest focus; null until the field first gains
         * focus.
         */
        EditQuantityTextWatcher editQuantityTextWatcher;

        GoodsViewHolder(CartItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows favorite goods in a RecyclerView, one row per GoodsItem, and wires each row's data binding
 * to callbacks for details, cart updates, deleting a favorite and toggling comparison.
 * setGoodsList receives each new list: the first is inserted whole, and later ones are diffed by
 * id and content. Changes in price, cart quantity or comparison state travel as a Bundle payload.
 * The payload overload of onBindViewHolder patches only those views, and otherwise falls back to
 * the full bind, which also attaches the quantity text watcher when the field gains focus.
 */
package ru.lormemex.app.ui.favorites;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.databinding.FavoritesItemBinding;
import ru.lormemex.app.ui.cart.CartViewModel;
import ru.lormemex.app.ui.cart.EditQuantityTextWatcher;
import ru.lormemex.app.ui.cart.UpdateCartClickCallback;
import ru.lormemex.app.ui.compare.ToCompareViewModel;
import ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback;
import ru.lormemex.app.ui.goods.DetailsClickCallback;

class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.GoodsViewHolder> {

    private final String LOG_TAG = this.getClass().getSimpleName();

    private static final String PRICE_ARG = "price";
    private static final String NUMBER_IN_CART_ARG = "numberInCart";
    private static final String IS_IN_COMPARISON_ARG = "isInComparison";

    private List<GoodsItem> mGoods;

    @Nullable
    private final DetailsClickCallback detailsClickCallback;
    @Nullable
    private final UpdateCartClickCallback updateCartClickCallback;
    @Nullable
    private final DeleteItemClickCallback deleteFavoriteClickCallback;
    private final CartViewModel cartViewModel;
    private final ToCompareViewModel toCompareViewModel;
    private final boolean isUserLoggedIn;

    FavoritesAdapter(@Nullable DetailsClickCallback detailsClickCallback,  @Nullable UpdateCartClickCallback updateCartClickCallback,
                     @Nullable DeleteItemClickCallback deleteFavoriteClickCallback, CartViewModel cartViewModel,
                     ToCompareViewModel toCompareViewModel, boolean isUserLoggedIn) {
        this.detailsClickCallback = detailsClickCallback;
        this.updateCartClickCallback = updateCartClickCallback;
        this.deleteFavoriteClickCallback = deleteFavoriteClickCallback;
        this.cartViewModel = cartViewModel;
        this.toCompareViewModel = toCompareViewModel;
        this.isUserLoggedIn = isUserLoggedIn;
    }

    /**
     * On the first call the list is taken as is and announced as one insertion range, so goods
     * must not be null here.
     */
    void setGoodsList(final List<GoodsItem> goods) {
        if (mGoods == null) {
            mGoods = goods;
            notifyItemRangeInserted(0, goods.size());
        } else {
            // mGoods must still hold the old list while the diff runs, because the callback reads
            // both lists; it is replaced only after dispatchUpdatesTo has sent the moves, inserts,
            // removals and changes.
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
                    // Rows are matched by goods id, so an item that moved in the list is reported
                    // as a move rather than as a removal plus an insertion.
                    return mGoods.get(oldItemPosition).id == goods.get(newItemPosition).id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    GoodsItem newItem = goods.get(newItemPosition);
                    GoodsItem oldItem = mGoods.get(oldItemPosition);
                    // Contents count as equal only when the item also keeps its position, so a
                    // moved item is always reported as changed; otherwise equality rests on
                    // GoodsItem.equals.
                    return oldItemPosition == newItemPosition && newItem.equals(oldItem);
                }

                @Nullable
                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {

                    GoodsItem newItem = goods.get(newItemPosition);
                    GoodsItem oldItem = mGoods.get(oldItemPosition);

                    // Only fields that differ go into the bundle; for example, price going from
                    // 100.0 to 120.0 with the same cart count yields a bundle holding just price =
                    // 120.0.
                    Bundle diffBundle = new Bundle();

                    if (newItem.price != oldItem.price) {
                        diffBundle.putDouble(PRICE_ARG, newItem.price);
                    }
                    if (newItem.numberInCart != oldItem.numberInCart) {
                        diffBundle.putInt(NUMBER_IN_CART_ARG, newItem.numberInCart);
                    }
                    // The two checks cover null on either side: null against 1 and 1 against null
                    // both count as a change, while null against null does not; a null new value
                    // is stored as 0.
                    if ((newItem.isInComparison != null && !newItem.isInComparison.equals(oldItem.isInComparison))
                            || (oldItem.isInComparison != null && !oldItem.isInComparison.equals(newItem.isInComparison))) {
                        diffBundle.putInt(IS_IN_COMPARISON_ARG, newItem.isInComparison != null ? newItem.isInComparison : 0);
                    }

                    // An empty bundle becomes null, so the change arrives with no payload and the
                    // row gets a full bind.
                    return diffBundle.size() == 0 ? null : diffBundle;
                }
            });

            result.dispatchUpdatesTo(this);
            mGoods = goods;
        }
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Callbacks and the login flag are the same for every row, so they are set once at
        // inflation rather than on each bind.
        FavoritesItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.favorites_item, parent, false);
        binding.setDetailsCallback(detailsClickCallback);
        binding.setUpdateCartCallback(updateCartClickCallback);
        binding.setDeleteFavoriteItemCallback(deleteFavoriteClickCallback);
        binding.setIsUserLoggedIn(isUserLoggedIn);
        return new GoodsViewHolder(binding);
    }

    @Override
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void onBindViewHolder(GoodsViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind; otherwise only the first bundle in the list is
        // applied.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle changes = (Bundle) payloads.get(0);
            for (String key : changes.keySet()) {
                // The row's item is set on the binding again for each changed key, so bound
                // expressions see the current item alongside the direct text updates below.
                GoodsItem goodsItem = mGoods.get(position);
                holder.binding.setGoodsItem(goodsItem);

                switch (key) {
                    case PRICE_ARG:
                        Double price = (Double) changes.get(PRICE_ARG);
                        // Formats with grouping and two decimals followed by the ruble sign; in a
                        // comma-grouping locale, 1234.5 shows as "1,234.50 ₽".
                        holder.binding.goodsItemPrice.setText(String.format("%,.2f \u20BD", price));
                        break;
                    case NUMBER_IN_CART_ARG:
                        int numberInCart = (int) changes.get(NUMBER_IN_CART_ARG);
                        holder.binding.itemCardNumberField.setText("" + numberInCart);
                        break;
                    case IS_IN_COMPARISON_ARG:
                        // The comparison click callback is rebuilt so its closure captures the
                        // current item and its new comparison state.
                        setUpdateInComparisonClickCallback(goodsItem, holder.binding);
                        break;
                }
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(GoodsViewHolder holder, int position) {

        GoodsItem goodsItem = mGoods.get(position);
        holder.binding.setGoodsItem(goodsItem);

        // A watcher left from an earlier bind of this recycled holder is detached first, so edits
        // do not keep updating the cart for the previous item.
        if (holder.editQuantityTextWatcher != null) {
            holder.binding.itemCardNumberField.removeTextChangedListener(holder.editQuantityTextWatcher);
        }

        // The quantity watcher is attached only while the field has focus, so text set by binding
        // code while it is unfocused never reaches the cart; on focus the cursor moves to the end
        // of the text.
        holder.binding.itemCardNumberField.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                EditQuantityTextWatcher textChangedListener =
                        new EditQuantityTextWatcher(goodsItem, holder.binding.itemCardNumberField, cartViewModel);
                holder.binding.itemCardNumberField.addTextChangedListener(textChangedListener);
                holder.editQuantityTextWatcher = textChangedListener;
                holder.binding.itemCardNumberField.setSelection(holder.binding.itemCardNumberField.getText().length());
            } else {
                holder.binding.itemCardNumberField.removeTextChangedListener(holder.editQuantityTextWatcher);
            }
        });

        setUpdateInComparisonClickCallback(goodsItem, holder.binding);

        // Bindings are applied immediately rather than on the next frame, so the row is laid out
        // with its data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero until the first setGoodsList call.
        return mGoods == null ? 0 : mGoods.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {

        final FavoritesItemBinding binding;

        /**
         * The watcher currently attached to the quantity field, kept so it can be removed on
         * rebind or when focus is lost; null until the field first gains focus.
         */
        EditQuantityTextWatcher editQuantityTextWatcher;

        GoodsViewHolder(FavoritesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void setUpdateInComparisonClickCallback(final GoodsItem goodsItem, FavoritesItemBinding binding) {

        final UpdateInComparisonClickCallback updateInComparisonClickCallback = () -> {
            // A null or zero isInComparison means the item is not compared, so the click adds it;
            // any other value removes it.
            if (goodsItem.isInComparison != null && goodsItem.isInComparison != 0) {
                toCompareViewModel.delete(goodsItem.id);
            } else {
                toCompareViewModel.add(goodsItem.id);
            }
        };
        binding.setUpdateInComparisonClickCallback(updateInComparisonClickCallback);
    }
}

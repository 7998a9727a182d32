/*
 * Feeds a RecyclerView with a header row at position 0 followed by one row per goods item, so item
 * i of the list sits at adapter position i + 1. The header shows the goods amount, filter state,
 * comparison count and filter-button visibility; each setter for these refreshes only position 0.
 * setGoodsList inserts the first list, then diffs later lists with DiffUtil by id and sends Bundle
 * payloads naming only changed fields, which the payload bind applies without a full rebind. Goods
 * rows send favorite and comparison clicks to their view models and quantity edits to a watcher
 * backed by CartViewModel. The header's filter button and the first goods row's buttons are kept
 * after binding and exposed through getters.
 */
package ru.lormemex.app.ui.goods;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.databinding.GoodsItemBinding;
import ru.lormemex.app.databinding.GoodsListTopViewHolderBinding;
import ru.lormemex.app.ui.cart.CartViewModel;
import ru.lormemex.app.ui.cart.EditQuantityTextWatcher;
import ru.lormemex.app.ui.cart.UpdateCartClickCallback;
import ru.lormemex.app.ui.compare.ToCompareViewModel;
import ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback;
import ru.lormemex.app.ui.favorites.FavoriteViewModel;
import ru.lormemex.app.util.Utility;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String LOG_TAG = this.getClass().getSimpleName();
    /**
     * Keys of the change-payload Bundles built in setGoodsList and read in the payload bind.
     */
    private static final String PRICE_ARG = "price";
    private static final String NUMBER_IN_CART_ARG = "numberInCart";
    private static final String IS_FAVORITE_ARG = "isFavorite";
    private static final String IS_IN_COMPARISON_ARG = "isInComparison";
    @Nullable
    private final DetailsClickCallback detailsClickCallback;
    @Nullable
    private final UpdateCartClickCallback updateCartClickCallback;
    /**
     * Stays null until the first setGoodsList, and then only the header row is shown.
     */
    private List<GoodsItem> mGoods;
    private String goodsAmount;
    private boolean isFilterOn;
    /**
     * Only ever set to true, via setFilterButtonVisible.
     */
    private boolean isFilterButtonVisible;
    private int numberInComparison;
    private final boolean isUserLoggedIn;
    private final ToCompareViewModel toCompareViewModel;
    private final FavoriteViewModel favoriteViewModel;
    private final CartViewModel cartViewModel;
    /**
     * These views are null until the matching row has been bound once; each later bind of that row
     * overwrites them.
     */
    private View filtersButton;
    private View compareButton;
    private View toCartButton;
    private View favoritesButton;
    private ToFiltersClickCallback toFiltersClickCallback;
    private ToComparisonClickCallback toComparisonClickCallback;


    /**
     * The two nullable callbacks are passed as they are to every goods-row binding, and the filter
     * and comparison callbacks go to the header binding.
     */
    GoodsAdapter(@Nullable DetailsClickCallback detailsClickCallback,
                 @Nullable UpdateCartClickCallback updateCartClickCallback,
                 CartViewModel cartViewModel,
                 FavoriteViewModel favoriteViewModel,
                 ToCompareViewModel toCompareViewModel,
                 boolean isUserLoggedIn,
                 ToFiltersClickCallback toFiltersClickCallback,
                 ToComparisonClickCallback toComparisonClickCallback) {
        this.detailsClickCallback = detailsClickCallback;
        this.updateCartClickCallback = updateCartClickCallback;
        this.cartViewModel = cartViewModel;
        this.favoriteViewModel = favoriteViewModel;
        this.toCompareViewModel = toCompareViewModel;
        this.isUserLoggedIn = isUserLoggedIn;
        this.toFiltersClickCallback = toFiltersClickCallback;
        this.toComparisonClickCallback = toComparisonClickCallback;
    }

    public boolean isFilterButtonVisible() {
        return isFilterButtonVisible;
    }

    public View getFiltersButton() {
        return filtersButton;
    }

    public View getCompareButton() {
        return compareButton;
    }

    public View getFavoritesButton() {
        return favoritesButton;
    }

    public View getToCartButton() {
        return toCartButton;
    }

    void setGoodsList(final List<GoodsItem> goods) {
        // The first list is simply taken and announced as inserted after the header; goods must
        // not be null here.
        if (mGoods == null) {
            mGoods = goods;
            notifyItemRangeInserted(1, goods.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    // Both sizes count the header, matching getItemCount.
                    return mGoods.size() + 1;
                }

                @Override
                public int getNewListSize() {
                    return goods.size() + 1;
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Goods rows are matched by id, so an item at a new position counts as a move,
                    // not a removal plus an insert. The header matches only the header.
                    return oldItemPosition == 0 || newItemPosition == 0 ? oldItemPosition == newItemPosition : mGoods.get(oldItemPosition - 1).id == goods.get(newItemPosition - 1).id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // The header never changes content through a diff; header updates come from
                    // notifyItemChanged(0).
                    if (oldItemPosition == 0 && newItemPosition == 0)
                        return true;
                    GoodsItem newGoods = goods.get(newItemPosition - 1);
                    GoodsItem oldGoods = mGoods.get(oldItemPosition - 1);
                    return newGoods.equals(oldGoods);
                }

                @Nullable
                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                    // Returns a Bundle holding only the fields that differ, e.g. price 10.0 → 12.5
                    // with everything else equal gives {price: 12.5}; null here means a full
                    // rebind.
                    if (oldItemPosition == 0 && newItemPosition == 0) {
                        return null;
                    } else {
                        GoodsItem newGoods = goods.get(newItemPosition - 1);
                        GoodsItem oldGoods = mGoods.get(oldItemPosition - 1);
                        Bundle diff = new Bundle();
                        if (newGoods.price != oldGoods.price) {
                            diff.putDouble(PRICE_ARG, newGoods.price);
                        }
                        if (newGoods.numberInCart != oldGoods.numberInCart) {
                            diff.putInt(NUMBER_IN_CART_ARG, newGoods.numberInCart);
                        }
                        // Null-safe test on both sides: old null and new 1 stores 1, old 1 and new
                        // null stores 0, both null stores nothing.
                        if ((newGoods.isFavorite != null && !newGoods.isFavorite.equals(oldGoods.isFavorite)) ||
                                (oldGoods.isFavorite != null && !oldGoods.isFavorite.equals(newGoods.isFavorite))) {
                            diff.putInt(IS_FAVORITE_ARG, newGoods.isFavorite != null ? newGoods.isFavorite : 0);
                        }
                        if ((newGoods.isInComparison != null && !newGoods.isInComparison.equals(oldGoods.isInComparison)) ||
                                (oldGoods.isInComparison != null && !oldGoods.isInComparison.equals(newGoods.isInComparison))) {
                            diff.putInt(IS_IN_COMPARISON_ARG, newGoods.isInComparison != null ? newGoods.isInComparison : 0);
                        }
                        // An empty Bundle means the difference lies in fields with no partial
                        // update, so null asks for a full rebind.
                        if (diff.size() == 0) {
                            return null;
                        }
                        return diff;
                    }
                }
            });
            // Dispatching calls back into getChangePayload, which reads mGoods as the old list, so
            // mGoods is replaced only afterwards.
            result.dispatchUpdatesTo(this);
            mGoods = goods;
        }
    }

    void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
        // Only the header shows this value, so only position 0 is refreshed.
        notifyItemChanged(0);
    }

    void setIsFilterOn(boolean isFilterOn) {
        this.isFilterOn = isFilterOn;
        notifyItemChanged(0);
    }

    void setFilterButtonVisible() {
        isFilterButtonVisible = true;
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 a goods row; onCreateViewHolder and both binds switch on
        // these values.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                GoodsItemBinding goodsItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.goods_item, parent, false);
                // Callbacks and login state are set once per created holder, not on every bind,
                // because they do not depend on the item.
                goodsItemBinding.setDetailsCallback(detailsClickCallback);
                goodsItemBinding.setUpdateCartCallback(updateCartClickCallback);
                goodsItemBinding.setIsUserLoggedIn(isUserLoggedIn);
                holder = new GoodsViewHolder(goodsItemBinding);
                break;
            case 0:
                GoodsListTopViewHolderBinding topViewHolderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.goods_list_top_view_holder, parent, false);
                topViewHolderBinding.setToFiltersClickCallback(toFiltersClickCallback);
                topViewHolderBinding.setToComparisonClickCallback(toComparisonClickCallback);
                holder = new TopViewHolder(topViewHolderBinding);
                break;
        }
        return holder;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payload means a full bind. Otherwise only the fields named in the Bundles are updated;
        // a later Bundle's value wins.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only goods rows get partial binds, since the diff never builds a payload for the
            // header.
            switch (holder.getItemViewType()) {
                case 1:
                    GoodsViewHolder goodsViewHolder = (GoodsViewHolder)holder;
                    // All queued payloads are merged into the first Bundle, so a key repeated in a
                    // later Bundle overwrites an earlier one.
                    Bundle payload = (Bundle) payloads.get(0);
                    for (int i = 1; i < payloads.size(); i++) payload.putAll((Bundle) payloads.get(i));
                    for (String key : payload.keySet()) {
                        GoodsItem goodsItem = mGoods.get(position - 1);
                        // The item is bound again from the current list so data-bound fields and
                        // click callbacks see the new object.
                        goodsViewHolder.binding.setGoodsItem(goodsItem);
                        switch (key) {
                            case PRICE_ARG:
                                Double price = (Double) payload.get(PRICE_ARG);
                                // Price uses the same format as elsewhere, e.g. 1234.5 → "1,234.50
                                // ₽" in an English locale.
                                goodsViewHolder.binding.goodsItemPrice.setText(String.format("%,.2f ₽", price));
                                break;
                            case NUMBER_IN_CART_ARG:
                                int numberInCart = (int) payload.get(NUMBER_IN_CART_ARG);
                                goodsViewHolder.binding.itemCardNumberField.setText("" + numberInCart);
                                break;
                            case IS_FAVORITE_ARG:
                                Integer isFavorite = (Integer) payload.get(IS_FAVORITE_ARG);
                                // Any value above zero counts as favorite; 0, which the diff
                                // stores for null, clears it.
                                goodsViewHolder.binding.favoriteButton.setFavorite(isFavorite != null && isFavorite > 0, false);
                                break;
                            case IS_IN_COMPARISON_ARG:
                                // Rebinding the callback captures the new item, so the next click
                                // adds or deletes based on its current comparison state.
                                setUpdateInComparisonClickCallback(goodsItem, goodsViewHolder.binding);
                                break;
                        }
                    }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                TopViewHolder topViewHolder = (TopViewHolder) holder;
                topViewHolder.binding.setAmount(goodsAmount);
                topViewHolder.binding.setIsFilterOn(isFilterOn);
                topViewHolder.binding.setNumberOfItemsInComparison(numberInComparison);
                topViewHolder.binding.setIsFilterButtonVisible(isFilterButtonVisible);
                // Executing bindings now makes the header views reflect the values at once rather
                // than on the next frame.
                topViewHolder.binding.executePendingBindings();
                // The filter view is captured here so getFiltersButton can return it.
                filtersButton = topViewHolder.binding.filter;
                break;
            case 1:
                GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
                GoodsItem goodsItem = mGoods.get(position - 1);
                goodsViewHolder.binding.setGoodsItem(goodsItem);
                // A recycled holder may still carry the watcher of its previous item; removing it
                // keeps typing from updating the wrong goods.
                if (goodsViewHolder.editQuantityTextWatcher != null) {
                    goodsViewHolder.binding.itemCardNumberField.removeTextChangedListener(goodsViewHolder.editQuantityTextWatcher);
                }
                goodsViewHolder.binding.itemCardNumberField.setOnFocusChangeListener((v, hasFocus) -> {
                    // The watcher is attached only while the field has focus, and the caret is
                    // moved to the end of the text.
                    if (hasFocus) {
                        EditQuantityTextWatcher textChangedListener = new EditQuantityTextWatcher(goodsItem, goodsViewHolder.binding.itemCardNumberField, cartViewModel);
                        goodsViewHolder.binding.itemCardNumberField.addTextChangedListener(textChangedListener);
                        goodsViewHolder.editQuantityTextWatcher = textChangedListener;
                        goodsViewHolder.binding.itemCardNumberField.setSelection(goodsViewHolder.binding.itemCardNumberField.getText().length());
                    } else {
                        goodsViewHolder.binding.itemCardNumberField.removeTextChangedListener(goodsViewHolder.editQuantityTextWatcher);
                    }
                });
                if (goodsItem != null) {
                    goodsViewHolder.binding.favoriteButton.setFavorite((goodsItem.isFavorite != null && goodsItem.isFavorite > 0), false);
                    goodsViewHolder.binding.favoriteButton.setOnClickListener(v -> {
                        goodsViewHolder.binding.favoriteButton.toggleFavorite();
                        // The button is toggled first, so its new state decides whether the id is
                        // added to or deleted from favorites.
                        if (goodsViewHolder.binding.favoriteButton.isFavorite()) {
                            favoriteViewModel.add(goodsItem.id);
                        } else {
                            favoriteViewModel.delete(goodsItem.id);
                        }
                    });
                    setUpdateInComparisonClickCallback(goodsItem, goodsViewHolder.binding);
                }
                goodsViewHolder.binding.executePendingBindings();
                // Position 1 is the first goods row; its buttons are the ones the getters expose.
                if (position == 1) {
                    compareButton = goodsViewHolder.binding.compareButton;
                    favoritesButton = goodsViewHolder.binding.favoriteButton;
                    toCartButton = goodsViewHolder.binding.goodsItemAddToCart;
                }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header as well, so an unset list still yields one row.
        return mGoods == null ? 1 : mGoods.size() + 1;
    }


    static class GoodsViewHolder extends RecyclerView.ViewHolder {

        final GoodsItemBinding binding;
        /**
         * The watcher attached on the last focus gain, kept so it can be removed on focus loss or
         * rebind.
         */
        EditQuantityTextWatcher editQuantityTextWatcher;

        GoodsViewHolder(GoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class TopViewHolder extends RecyclerView.ViewHolder {

        final GoodsListTopViewHolderBinding binding;

        TopViewHolder(GoodsListTopViewHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    void setNumberInComparison(Integer numberInComparison) {
        // Unboxing means a null count would throw NullPointerException here.
        this.numberInComparison = numberInComparison;
        notifyItemChanged(0);
    }

    private void expendTouchableButtonArea(TopViewHolder topViewHolder) {
        final Button compareButton = topViewHolder.binding.compareButton;
        final View parent = (View) topViewHolder.binding.compareButton.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                // Post in the parent's message queue to make sure the parent
                // lays out its children before we call getHitRect()
                Rect rect = new Rect();

                compareButton.getHitRect(rect);
                float increase = Utility.convertDpToPixel(parent.getContext(), 6);
                rect.top -= increase;    // increase top hit area
                rect.left -= increase;   // increase left hit area
                rect.bottom += increase; // increase bottom hit area
                rect.right += increase;  // increase right hit area
                parent.setTouchDelegate( new TouchDelegate( rect , compareButton));
            }
        });
    }

    private void setUpdateInComparisonClickCallback(GoodsItem goodsItem, GoodsItemBinding binding) {
        UpdateInComparisonClickCallback updateInComparisonClickCallback = () -> {
            // A null or 0 comparison flag adds the item to comparison; any other value removes it.
            if (goodsItem.isInComparison == null || goodsItem.isInComparison == 0) {
                toCompareViewModel.add(goodsItem.id);
            } else {
                toCompareViewModel.delete(goodsItem.id);
            }
        };
        binding.setUpdateInComparisonClickCallback(updateInComparisonClickCallback);
    }

}

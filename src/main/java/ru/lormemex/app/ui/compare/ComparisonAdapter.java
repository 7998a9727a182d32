/*
 * Shows goods side by side in a RecyclerView, one card per item, each with price, cart count and a
 * table of technical properties. setGoodsList either inserts the first list whole or diffs it
 * against the current one. The diff sends a Bundle of the changed price and cart count, which the
 * payload overload of onBindViewHolder writes straight into those two text views. Without a
 * payload a full bind runs and rebuilds the property table. properties is an outer SparseArray
 * whose entries each map a goods id to that item's Property. The callbacks and the login flag are
 * fixed in the constructor and handed to every inflated binding.
 */
package ru.lormemex.app.ui.compare;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.Property;
import ru.lormemex.app.databinding.ComparisonItemBinding;
import ru.lormemex.app.ui.cart.UpdateCartClickCallback;
import ru.lormemex.app.ui.favorites.DeleteItemClickCallback;
import ru.lormemex.app.ui.goods.DetailsClickCallback;

class ComparisonAdapter extends RecyclerView.Adapter<ComparisonAdapter.GoodsViewHolder> {

    private final String LOG_TAG = getClass().getSimpleName();
    private static final String PRICE_ARG = "price";
    private static final String NUMBER_IN_CART_ARG = "numberInCart";

    @Nullable
    private final DetailsClickCallback detailsClickCallback;
    @Nullable
    private final UpdateCartClickCallback updateCartClickCallback;
    @Nullable
    private final DeleteItemClickCallback deleteItemClickCallback;
    private final InputNumberClickCallback inputNumberClickCallback;
    private List<GoodsItem> mGoods;
    /**
     * Outer entries are properties; each inner array is keyed by goods id, so one property can be
     * missing for some goods.
     */
    private SparseArray<SparseArray<Property>> properties;
    private final boolean isUserLoggedIn;

    ComparisonAdapter(
            @Nullable DetailsClickCallback detailsClickCallback,
            @Nullable UpdateCartClickCallback updateCartClickCallback,
            @Nullable DeleteItemClickCallback deleteItemClickCallback,
            InputNumberClickCallback inputNumberClickCallback,
            SparseArray<SparseArray<Property>> properties,
            boolean isUserLoggedIn) {
        this.detailsClickCallback = detailsClickCallback;
        this.updateCartClickCallback = updateCartClickCallback;
        this.deleteItemClickCallback = deleteItemClickCallback;
        this.inputNumberClickCallback = inputNumberClickCallback;
        this.properties = properties;
        this.isUserLoggedIn = isUserLoggedIn;
    }

    void setGoodsList(final List<GoodsItem> goods) {
        // The first list is stored as given and announced as a single inserted range; goods must
        // be non-null here since its size is read.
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
                    // Identity is the goods id, so an item whose fields change keeps its card and
                    // is only rebound.
                    return mGoods.get(oldItemPosition).id == goods.get(newItemPosition).id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    GoodsItem newGoodsItem = goods.get(newItemPosition);
                    GoodsItem oldGoodsItem = mGoods.get(oldItemPosition);
                    // An item counts as unchanged only if it also kept its position; one moved
                    // from 2 to 1 is reported as changed even when equal.
                    return oldItemPosition == newItemPosition
                            && newGoodsItem.equals(oldGoodsItem);
                }

                @Nullable
                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                    GoodsItem newItem = goods.get(newItemPosition);
                    GoodsItem oldItem = mGoods.get(oldItemPosition);
                    Bundle diffBundle = new Bundle();
                    if (newItem.price != oldItem.price) {
                        diffBundle.putDouble(PRICE_ARG, newItem.price);
                    }
                    if (newItem.numberInCart != oldItem.numberInCart) {
                        diffBundle.putInt(NUMBER_IN_CART_ARG, newItem.numberInCart);
                    }
                    // Returning null when neither field differs makes RecyclerView bind with an
                    // empty payload list, which takes the full-bind path.
                    return diffBundle.size() == 0 ? null : diffBundle;
                }
            });
            // The diff reads mGoods as the old list during calculateDiff, so the new list may only
            // replace it after that call.
            result.dispatchUpdatesTo(this);
            mGoods = goods;
        }
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ComparisonItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.comparison_item,
                        parent,
                        false);
        binding.setDetailsCallback(detailsClickCallback);
        binding.setUpdateCartCallback(updateCartClickCallback);
        binding.setDeleteFavoriteItemCallback(deleteItemClickCallback);
        binding.setIsUserLoggedIn(isUserLoggedIn);
        binding.setInputNumberClickCallback(inputNumberClickCallback);
        return new GoodsViewHolder(binding);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, including the property table.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload Bundle is applied.
            Bundle changes = (Bundle) payloads.get(0);
            for (String key : changes.keySet()) {
                GoodsItem goodsItem = mGoods.get(position);
                holder.binding.setGoodsItem(goodsItem);
                switch (key) {
                    case PRICE_ARG: {
                        Double price = (Double) changes.get(PRICE_ARG);
                        // The default locale decides grouping; in an English locale 1234.5 shows
                        // as "1,234.50 ₽".
                        holder.binding.goodsItemPrice.setText(String.format("%,.2f \u20bd", price));
                        break;
                    }
                    case NUMBER_IN_CART_ARG: {
                        int numberInCart = (int) changes.get(NUMBER_IN_CART_ARG);
                        holder.binding.itemCardNumber.setText(numberInCart + "");
                        break;
                    }
                }


            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        GoodsItem goodsItem = mGoods.get(position);
        holder.binding.setGoodsItem(goodsItem);
        if (properties.size() > 0) {
            setProperties(position, holder, goodsItem);
        }
        // Applies the bound item now rather than on the next frame, so a recycled card does not
        // briefly show another item's data.
        holder.binding.executePendingBindings();
    }

    /**
     * Rebuilds the card's property table with two rows per outer entry: a grey header row and then
     * a white value row. Only the card at position 0 shows property names. Other cards get empty
     * headers, so every card has the same number of rows. For example, with 2 outer entries i runs
     * 1 to 4 and j reads 1, 1, 0, 0, adding 4 rows. j drops only after a value row.
     */
    private void setProperties(int position, GoodsViewHolder holder, GoodsItem goodsItem) {
        TableLayout tl = holder.binding.technicalPropsTable;
        // The holder may be recycled, so rows from an earlier item are cleared before new ones are
        // added.
        tl.removeAllViews();
        TableRow row;
        LayoutInflater inflater = LayoutInflater.from(holder.binding.getRoot().getContext());
        int i = 0;
        // Outer entries are read from the last index down to 0, the highest priority first.
        int j = properties.size() - 1;
        // each property takes two rows: a header row followed by a value row
        while (j >= 0) {
            i++;
            if (i % 2 == 1) {
                row = (TableRow) inflater.inflate(R.layout.technical_props_grey_row, tl, false);
                TextView headerTV = (TextView) inflater.inflate(R.layout.comparison_technical_props_header, row, false);
                headerTV.setSelected(true);
                // The header name is taken from the first inner entry of this property.
                headerTV.setText(position == 0 ? properties.valueAt(j).valueAt(0).name : "");
                row.addView(headerTV);
            } else {
                row = (TableRow) inflater.inflate(R.layout.technical_props_white_row, tl, false);
                TextView valueTV = (TextView) inflater.inflate(R.layout.comparison_technical_props_value, row, false);
                SparseArray<Property> propertySparseArray = properties.valueAt(j);
                // A goods item without this property gets an empty value cell.
                Property property = propertySparseArray.get(goodsItem.id);
                valueTV.setText(property != null ? property.value + " " + property.type : "");
                row.addView(valueTV);
                j--;
            }
            tl.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero until setGoodsList has stored a list.
        return mGoods == null ? 0 : mGoods.size();
    }

    /**
     * Holds the card's binding, so bind calls set data and reach views without lookups.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ComparisonItemBinding binding;

        GoodsViewHolder(ComparisonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

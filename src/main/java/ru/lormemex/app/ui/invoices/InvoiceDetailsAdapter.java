/*
 * Shows the goods of one invoice in a RecyclerView by binding each InvoiceItem to the
 * invoice_goods_item layout, with a 1-based row number and an image path built from the item's
 * code. setGoodsList inserts the first list whole and diffs each later list with DiffUtil. Items
 * are matched only at the same position, so a reordering shows up as changed rows rather than
 * moves.
 */
package ru.lormemex.app.ui.invoices;

import android.databinding.DataBindingUtil;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;
import java.util.Locale;

import ru.lormemex.app.Constants;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.InvoiceItem;
import ru.lormemex.app.databinding.InvoiceGoodsItemBinding;

public class InvoiceDetailsAdapter extends RecyclerView.Adapter<InvoiceDetailsAdapter.GoodsViewHolder> {

    private List<InvoiceItem> mGoods;

    private final String LOG_TAG = getClass().getSimpleName();

    public void setGoodsList(final List<InvoiceItem> goods) {
        // Before the first list arrives, the adapter reports zero items, so the whole list is
        // announced as one insert.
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
                    // Items must sit at the same index and be equal; an item shifted by one
                    // position counts as removed and re-added.
                    return oldItemPosition == newItemPosition && mGoods.get(oldItemPosition).equals(goods.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    InvoiceItem newGoodsItem = goods.get(newItemPosition);
                    InvoiceItem oldGoodsItem = mGoods.get(oldItemPosition);
                    return oldItemPosition == newItemPosition && newGoodsItem.equals(oldGoodsItem);
                }
            });
            // mGoods is swapped only after calculateDiff has run, because the callback reads
            // mGoods as the old list.
            mGoods = goods;
            result.dispatchUpdatesTo(this);
        }
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final InvoiceGoodsItemBinding binding;
        GoodsViewHolder(InvoiceGoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InvoiceGoodsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.invoice_goods_item, parent, false);
        return new GoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, final int position) {
        InvoiceItem goodsItem = mGoods.get(position);
        holder.binding.setInvoiceItem(goodsItem);

        // Rows are numbered from position + 1, so the first row shows 1.
        holder.binding.position.setText(String.format(Locale.getDefault(), "%d", position + 1));

        holder.binding.setImageUrl(Constants.DEFAULT_IMAGE_PATH + goodsItem.code + ".jpg");

        // Applies the bindings now instead of at the next frame, so a recycled row does not
        // briefly show the previous item's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mGoods == null ? 0 : mGoods.size();
    }

}

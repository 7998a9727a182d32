/*
 * Feeds a RecyclerView with data-bound producer rows and updates it in place when a new producer
 * list arrives. The first list is announced as a plain range insertion; each later list is diffed
 * against the current one with DiffUtil before being swapped in. Every row binding gets the same
 * optional click callback when it is created, and binding a row only swaps in the producer at that
 * position.
 */
package ru.lormemex.app.ui.producers;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Producer;
import ru.lormemex.app.databinding.ProducerItemBinding;

class ProducersAdapter extends RecyclerView.Adapter<ProducersAdapter.ProducerViewHolder> {

    /**
     * Null until the first setProducersList call; the list passed in is kept as is, not copied.
     */
    private List<Producer> mProducers;

    @Nullable
    private final ProducerClickCallback producerClickCallback;

    ProducersAdapter(@Nullable ProducerClickCallback clickCallback) {
        this.producerClickCallback = clickCallback;
    }

    void setProducersList(final List<Producer> producers) {
        if (mProducers == null) {
            mProducers = producers;
            // An empty first list inserts zero items, but mProducers is then non-null, so later
            // calls take the diff branch.
            notifyItemRangeInserted(0, producers.size());
        } else {
            // The diff runs while mProducers still holds the old list; the callback reads both
            // lists, so swapping first would compare the new list with itself.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {

                @Override
                public int getOldListSize() {
                    return mProducers.size();
                }

                @Override
                public int getNewListSize() {
                    return producers.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Identity and contents both use equals, so a producer whose fields changed
                    // shows as a removal plus an insertion rather than a change.
                    return mProducers.get(oldItemPosition).equals(producers.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Producer newProducer = producers.get(newItemPosition);
                    Producer oldProducer = mProducers.get(oldItemPosition);
                    return newProducer.equals(oldProducer);
                }

            });
            mProducers = producers;
            // Dispatched after the swap so onBindViewHolder, called for the changes, reads the new
            // list.
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public ProducerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProducerItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.producer_item, parent, false);
        // May be null; the row layout receives whatever was given to the constructor.
        binding.setCallback(producerClickCallback);
        return new ProducerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProducerViewHolder holder, int position) {
        holder.binding.setProducer(mProducers.get(position));
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show its previous producer.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mProducers == null ? 0 : mProducers.size();
    }

    static class ProducerViewHolder extends RecyclerView.ViewHolder {

        final ProducerItemBinding binding;

        ProducerViewHolder(ProducerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

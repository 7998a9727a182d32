/*
 * Shows a list of models in a RecyclerView through data binding. Each row is inflated from
 * model_item with the shared click callback, then bound to the model at its position.
 */
package ru.lormemex.app.ui.models;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Model;
import ru.lormemex.app.databinding.ModelItemBinding;

/**
 * RecyclerView adapter for the models of a producer in a category.
 */
class ModelsAdapter extends RecyclerView.Adapter<ModelsAdapter.ModelViewHolder> {

    private List<Model> mModels;

    @Nullable
    private final ModelClickCallback modelClickCallback;

    /**
     * The callback may be null; it is handed to each row binding as is.
     */
    ModelsAdapter(@Nullable ModelClickCallback clickCallback) {
        this.modelClickCallback = clickCallback;
    }

    void setModelsList(final List<Model> models) {
        // The list is kept, not copied, and the whole view is redrawn. A later change to the
        // passed list shows only after the next notify.
        mModels = models;
        notifyDataSetChanged();
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModelItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.model_item, parent, false);
        binding.setCallback(modelClickCallback);
        return new ModelViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, int position) {
        holder.binding.setModel(mModels.get(position));
        // Applies the binding at once instead of on the next frame, so a recycled row shows its
        // new model before it is measured.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until the first setModelsList, so the RecyclerView can be attached
        // before any data arrives.
        return mModels == null ? 0 : mModels.size();
    }

    static class ModelViewHolder extends RecyclerView.ViewHolder {

        final ModelItemBinding binding;

        ModelViewHolder(ModelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

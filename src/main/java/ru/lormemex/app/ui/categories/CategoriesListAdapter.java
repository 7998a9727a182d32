/*
 * RecyclerView adapter that binds each Category into a data-bound row and gives every row the same
 * click callback. The first list is inserted as a whole. Each later list is diffed against the
 * current one, and only the differences are dispatched. Lists are kept by reference, not copied.
 */
package ru.lormemex.app.ui.categories;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Category;
import ru.lormemex.app.databinding.CategoryItemBinding;

public class CategoriesListAdapter extends RecyclerView.Adapter<CategoriesListAdapter.CategoryViewHolder> {

    @Nullable
    private final CategoryClickCallback categoryClickCallback;
    /**
     * Stays null until the first setCategoriesList call, and getItemCount reports 0 until then.
     */
    private List<Category> mCategories;

    CategoriesListAdapter(@Nullable CategoryClickCallback categoryClickCallback) {
        this.categoryClickCallback = categoryClickCallback;
    }

    void setCategoriesList(final List<Category> categories) {
        if (mCategories == null) {
            mCategories = categories;
            // For a first list of 5 categories, positions 0 through 4 are reported as inserted.
            notifyItemRangeInserted(0, categories.size());
        } else {
            // calculateDiff runs synchronously on the caller's thread while mCategories still
            // holds the old list.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mCategories.size();
                }

                @Override
                public int getNewListSize() {
                    return categories.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Identity and contents both use Category.equals, so an item equal under
                    // equals is neither moved nor rebound.
                    return mCategories.get(oldItemPosition).equals(categories.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Category category = categories.get(newItemPosition);
                    Category old = mCategories.get(oldItemPosition);
                    return category.equals(old);
                }
            });
            // The list is swapped before dispatch so that rebinds caused by the dispatch read the
            // new rows.
            mCategories = categories;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.category_item, parent, false);
        // The callback is set once per created holder, since it is the same for every row, and it
        // may be null.
        binding.setCallback(categoryClickCallback);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.binding.setCategory(mCategories.get(position));
        // Forces the bindings to apply now instead of on the next frame, so the row shows its data
        // when first laid out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mCategories == null ? 0 : mCategories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final CategoryItemBinding binding;

        CategoryViewHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Binds property groups to collapsible RecyclerView rows on the filter screen, one row per key of
 * a SparseArray of value lists, with a checkbox row for each value. setDefaultValues and
 * setPropertiesFilteredList each store a new list and keep the previous one as a snapshot.
 * initAdapter must run after them: it inserts all rows on the first load, or dispatches a DiffUtil
 * diff between snapshot and current lists. onBindViewHolder rebuilds each row's value table
 * through setValues, which colours the title and disables checkboxes according to the filtered
 * list, while open/closed state lives in a static array indexed by row position.
 */
package ru.lormemex.app.ui.filters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Property;
import ru.lormemex.app.databinding.FilterValueRowBinding;
import ru.lormemex.app.databinding.PropertyItemBinding;

@SuppressWarnings("SpellCheckingInspection")
class FiltersAdapter
        extends RecyclerView.Adapter<FiltersAdapter.PropertyViewHolder> {

    private final String LOG_TAG = getClass().getSimpleName();

    /**
     * Every value list for a group, keyed by priority; null until the first non-empty list
     * arrives, which keeps getItemCount at 0.
     */
    private SparseArray<List<Property>> propertiesFullList;
    /**
     * Snapshot of the full list taken by the last setDefaultValues call; while it is null,
     * initAdapter inserts rows instead of diffing.
     */
    private SparseArray<List<Property>> previousPropertiesFullList;
    /**
     * Values still available under the current filters, keyed by the same priorities; when it is
     * null or lacks a key, that row gets no filtered values.
     */
    private SparseArray<List<Property>> propertiesFilteredList;
    /**
     * Filtered list before the last setPropertiesFilteredList call, compared with the current one
     * in areContentsTheSame.
     */
    private SparseArray<List<Property>> previousPropertiesFilteredList;
    private SetPropertyValueFilterCallback setPropertyValueFilterCallback;
    /**
     * Open flag per row position; it is static, so every adapter instance shares it and it
     * outlives a recreated adapter, and only setDefaultValues resizes it.
     */
    private static boolean[] isListOpened;

    /**
     * Open/close control of the row at position 0, recorded during binding for the guide; null
     * until that row has been bound.
     */
    @Nullable private View unfoldButton;

    FiltersAdapter(final SetPropertyValueFilterCallback setPropertyValueFilterCallback,
                   boolean isUserLoggedIn) {
        this.setPropertyValueFilterCallback = setPropertyValueFilterCallback;
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        PropertyItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.property_item, parent, false);
        return new PropertyViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final PropertyViewHolder holder, final int position) {
        // Rows run from the highest key down: with keys 1, 3, 7, position 0 reads index 2 (key 7)
        // and position 2 reads index 0 (key 1).
        final int propertyPriority = propertiesFullList.keyAt(propertiesFullList.size() - 1 - position);
        final List<Property> allValues = propertiesFullList.get(propertyPriority);

        List<Property> filteredValues = null;
        if (propertiesFilteredList != null) {
            filteredValues = propertiesFilteredList.get(propertyPriority);
        }

        // The title comes from the first value, so every group list must be non-empty.
        holder.binding.name.setText(allValues.get(0).name);

        holder.binding.setPosition(position);
        holder.binding.setIsOpened(isListOpened[position]);
        // The listener captures the position at bind time, flips the shared flag and pushes the
        // new state into the binding without a rebind.
        final View.OnClickListener openCloseListListener = view -> {
            isListOpened[position] = !isListOpened[position];
            holder.binding.setIsOpened(isListOpened[position]);
        };
        holder.binding.setOpenCloseClickListener(openCloseListListener);

        setValues(holder, allValues, filteredValues);

        // Applies the bindings immediately rather than on the next frame, so the row has its final
        // content before RecyclerView measures it.
        holder.binding.executePendingBindings();

        // Each rebind of position 0 replaces the stored button, so it points at the latest holder
        // for the first row.
        if (position == 0) {
            unfoldButton = holder.binding.openCloseList;
        }
    }

    @Override
    public int getItemCount() {
        return propertiesFullList == null ? 0 : propertiesFullList.size();
    }

    @Nullable
    View getUnfoldButton() {
        return unfoldButton;
    }

    void initAdapter() {
        // Does nothing while no full list has been set.
        if (propertiesFullList != null) {
            if (previousPropertiesFullList == null) {
                notifyItemRangeInserted(0, propertiesFullList.size());
            } else {
                // The diff runs on the calling thread and uses the same reversed index mapping as
                // onBindViewHolder.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public int getOldListSize() {
                        return previousPropertiesFullList.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return getItemCount();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        int oldPropertyPriority = previousPropertiesFullList
                                .keyAt(previousPropertiesFullList.size() - 1 - oldItemPosition);
                        int newPropertyPriority = propertiesFullList
                                .keyAt(propertiesFullList.size() - 1 - newItemPosition);

                        // Rows are the same group when their priority keys match, whatever their
                        // values.
                        return oldPropertyPriority == newPropertyPriority;
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

                        int oldPropertyPriority = previousPropertiesFullList
                                .keyAt(previousPropertiesFullList.size() - 1 - oldItemPosition);
                        int newPropertyPriority = propertiesFullList
                                .keyAt(propertiesFullList.size() - 1 - newItemPosition);
                        List<Property> oldItemPropertiesFullList = previousPropertiesFullList
                                .get(oldPropertyPriority);
                        List<Property> newItemPropertiesFullList = propertiesFullList
                                .get(newPropertyPriority);
                        List<Property> oldItemFilteredProperties = previousPropertiesFilteredList
                                .get(oldPropertyPriority);
                        List<Property> newItemFilteredProperties = propertiesFilteredList
                                .get(newPropertyPriority);

                        boolean fullListEquals;
                        // The same instance skips equals; otherwise list equality depends on
                        // Property.equals.
                        if (oldItemPropertiesFullList == newItemPropertiesFullList) {
                            fullListEquals = true;
                        } else {
                            fullListEquals = oldItemPropertiesFullList.equals(newItemPropertiesFullList);
                        }

                        boolean filteredPropertiesEquals;
                        // Two missing filtered lists count as equal; one missing and one present
                        // count as different.
                        if (oldItemFilteredProperties == null) {
                            if (newItemFilteredProperties == null) {
                                filteredPropertiesEquals = true;
                            } else {
                                filteredPropertiesEquals = false;
                            }
                        } else if (newItemFilteredProperties != null) {
                            filteredPropertiesEquals = oldItemFilteredProperties
                                    .equals(newItemFilteredProperties);
                        } else {
                            filteredPropertiesEquals = false;
                        }

                        return fullListEquals && filteredPropertiesEquals;
                    }
                });
                // Only changed, inserted, removed or moved rows are notified, so unchanged rows
                // keep their views.
                diffResult.dispatchUpdatesTo(this);
            }
        }
    }

    /**
     * Null or empty input is ignored and keeps both the current list and the previous snapshot.
     * The open-state array is sized on the first non-empty list and again when the group count
     * changes.
     */
    void setDefaultValues(SparseArray<List<Property>> list) {
        if (list != null && list.size() > 0) {
            if (propertiesFullList == null || list.size() != isListOpened.length) {
                isListOpened = new boolean[list.size()];
            }
            previousPropertiesFullList = propertiesFullList;
            propertiesFullList = list;
        }
    }

    /**
     * Unlike setDefaultValues, null is stored as is, and every call moves the current list into
     * the snapshot.
     */
    void setPropertiesFilteredList(SparseArray<List<Property>> list) {
        previousPropertiesFilteredList = propertiesFilteredList;
        propertiesFilteredList = list;
    }

    /**
     * Rows are inflated straight into the TableLayout after it is cleared, so each bind starts
     * with freshly enabled checkboxes and nothing carries over from a recycled holder.
     */
    private void setValues(final PropertyViewHolder holder,
                           final List<Property> defaultValues,
                           @Nullable final List<Property> filteredValues) {
        TableLayout tl = holder.binding.values;
        tl.removeAllViews();
        Context context = holder.binding.getRoot().getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        int titleColor;

        FilterValueRowBinding valueBinding;
        boolean atLeastOneIsChecked = false; //выбрано ли хотя бы одно свойство
        int numberOfChecked = 0; //количество выбранных свойств
        // A value counts as checked only when isFiltered is exactly 1, and null counts as
        // unchecked; flags 1, 0, 1 give numberOfChecked 2.
        for (Property defaultValue: defaultValues) {
            if (defaultValue.isFiltered != null && defaultValue.isFiltered == 1) {
                atLeastOneIsChecked = true;
                numberOfChecked++;
            }
        }
        // The title is red when any value of the group is checked and gray otherwise.
        if (numberOfChecked > 0) {
            titleColor = context.getResources().getColor(R.color.red_main);
        } else {
            titleColor = context.getResources().getColor(R.color.gray);
        }
        holder.binding.name.setTextColor(titleColor);

        for(final Property defaultValue: defaultValues) {
            valueBinding = DataBindingUtil.inflate(inflater, R.layout.filter_value_row, tl, true);

            // если значение свойства присутствует в отфильтрованном списке свойств
            if (filteredValues != null && filteredValues.contains(defaultValue)) {
                //блокировать выбранное свойство, если оно единственное в отфильтрованном списке,
                // а выбрано несколько свойств
                if (defaultValue.isFiltered != null && defaultValue.isFiltered == 1 &&
                        filteredValues.size() == 1 && numberOfChecked > 1) {
                    // Example: flags 1, 1, 0 with a filtered list holding only the first value
                    // disable only the first checkbox; the second is checked and the third sees
                    // atLeastOneIsChecked, so both stay enabled.
                    valueBinding.valueCheckbox.setEnabled(false);
                }

            //иначе блокировать не выбранное свойство, если не выбрано ни одно свойство
            } else if (defaultValue.isFiltered != null && defaultValue.isFiltered != 1 &&
                    !atLeastOneIsChecked) {
                // Values with a null isFiltered are never disabled here, and once any value is
                // checked, values outside the filtered list stay enabled.
                valueBinding.valueCheckbox.setEnabled(false);
            }

            // Each row gets its Property and the fragment's click callback through data binding.
            valueBinding.setProperty(defaultValue);
            valueBinding.setSetPropertyValueFilterCallback(setPropertyValueFilterCallback);
        }
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach the title, the value table and the
     * open/close control directly.
     */
    static class PropertyViewHolder extends RecyclerView.ViewHolder {

        final PropertyItemBinding binding;

        PropertyViewHolder(PropertyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

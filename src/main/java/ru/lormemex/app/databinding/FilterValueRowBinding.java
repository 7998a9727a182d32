/*
 * Turns one Property into a checkbox row and sends clicks back with that property's name id and
 * value. Both setters store the value, set their own bit and request a rebind. executeBindings
 * redraws the box only when bit 0x1 or the full-rebind bit 0x4 is set. It attaches the click stub
 * only on 0x4, which invalidateAll sets from the constructor. A click comes back through
 * _internalCallbackOnClick, which reads mProperty and the callback as they are at that moment, so
 * the values sent can differ from those last drawn while a rebind is pending.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableRow;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Property;
import ru.lormemex.app.ui.filters.SetPropertyValueFilterCallback;

/**
 * Binds one filter value row: a checkbox with the property's value, checked when isFiltered is 1.
 * A click passes the property's name id and value to the callback. Dirty bits: 0x1 property, 0x2
 * setPropertyValueFilterCallback, 0x4 full rebind.
 */
public class FilterValueRowBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is used: the two views are found without one, the root at slot 0 and the checkbox
     * at slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TableRow mboundView0;
    @NonNull
    public final CheckBox valueCheckbox;
    // variables
    @Nullable
    private Property mProperty;
    @Nullable
    private SetPropertyValueFilterCallback mSetPropertyValueFilterCallback;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Any nonzero value means a pass is owed; -1 covers the time before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FilterValueRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the TableRow root and the checkbox.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (TableRow) bindings[0];
        this.mboundView0.setTag(null);
        this.valueCheckbox = (CheckBox) bindings[1];
        this.valueCheckbox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x5 and 0x4 & 0x4 are both nonzero, so one full pass draws the row and
                // attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 and 41 are the ids this row answers to; each matches the id its setter passes to
        // notifyPropertyChanged.
        if (36 == variableId) {
            setProperty((Property) variable);
        }
        else if (41 == variableId) {
            setSetPropertyValueFilterCallback((SetPropertyValueFilterCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProperty(@Nullable Property Property) {
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // Example: with only bit 0x1 set, 0x1 & 0x5 is 1, so the text and checked state are
        // redrawn. 0x1 & 0x4 is 0, so the listener is left alone.
        super.requestRebind();
    }
    @Nullable
    public Property getProperty() {
        return mProperty;
    }
    /**
     * The callback is read at click time, so a new one changes no view.
     */
    public void setSetPropertyValueFilterCallback(@Nullable SetPropertyValueFilterCallback SetPropertyValueFilterCallback) {
        this.mSetPropertyValueFilterCallback = SetPropertyValueFilterCallback;
        synchronized(this) {
            // Example: with only bit 0x2 set, 0x2 & 0x5 and 0x2 & 0x4 are both 0, so the pass
            // touches no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Nullable
    public SetPropertyValueFilterCallback getSetPropertyValueFilterCallback() {
        return mSetPropertyValueFilterCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the text and the checked state both come from the same
        // Property object.
        ru.lormemex.app.data.model.Property property = mProperty;
        java.lang.String propertyValue = null;
        java.lang.Integer propertyIsFiltered = null;
        boolean propertyIsFilteredInt1 = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null property the text is null and the box unchecked.
                if (property != null) {
                    // read property.value
                    propertyValue = property.value;
                    // read property.isFiltered
                    propertyIsFiltered = property.isFiltered;
                }
                // read property.isFiltered == 1, a null isFiltered counting as 0
                propertyIsFilteredInt1 = (DynamicUtil.safeUnbox(propertyIsFiltered)) == (1);
        }
        // Example: isFiltered 1 checks the box and any other number unchecks it. The value string
        // becomes the box's text as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.valueCheckbox, propertyIsFilteredInt1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueCheckbox, propertyValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // A click toggles the box itself before this listener runs. The shown state follows
            // isFiltered again only on the next pass with bit 0x1 or 0x4.
            this.valueCheckbox.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // property
        ru.lormemex.app.data.model.Property property = mProperty;
        // setPropertyValueFilterCallback
        ru.lormemex.app.ui.filters.SetPropertyValueFilterCallback setPropertyValueFilterCallback = mSetPropertyValueFilterCallback;
        // setPropertyValueFilterCallback != null
        boolean setPropertyValueFilterCallbackJavaLangObjectNull = false;
        int propertyPropertyNameId = 0;
        java.lang.String propertyValue = null;

        // The callback was copied to a local, so the check and the call see the same object. With
        // no callback the click is dropped and nothing is read from the property.
        setPropertyValueFilterCallbackJavaLangObjectNull = (setPropertyValueFilterCallback) != (null);
        if (setPropertyValueFilterCallbackJavaLangObjectNull) {
            // A null property passes 0 and null.
            if (property != null) {
                propertyPropertyNameId = property.propertyNameId;
                propertyValue = property.value;
            }
            // Sends the property current at click time, which can be newer than the one drawn if
            // setProperty's pass has not run yet.
            setPropertyValueFilterCallback.onClick(propertyPropertyNameId, propertyValue);
        }
    }

    @NonNull
    public static FilterValueRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterValueRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FilterValueRowBinding>inflate(inflater, R.layout.filter_value_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FilterValueRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterValueRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the row gets no parent layout params; bind still checks the tag.
        return bind(inflater.inflate(R.layout.filter_value_row, null, false), bindingComponent);
    }
    @NonNull
    public static FilterValueRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterValueRowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rows inflated from another layout throw here, and so do rows already bound, whose tag
        // was set to null.
        if (!"layout/filter_value_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterValueRowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): setPropertyValueFilterCallback
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Wraps the goods_list layout, exposing its RecyclerView and root ConstraintLayout, and holds
 * three values: an amount string, a filter flag and a filters click callback. The setters only
 * store the value and do not touch the dirty mask or request a rebind. executeBindings only clears
 * the mask, so nothing in this class pushes these values into views. The static inflate and bind
 * factories build the binding from a view whose tag matches this layout's root tag.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.lormemex.app.R;
import ru.lormemex.app.ui.goods.ToFiltersClickCallback;

public class GoodsListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is listed by id, at slot 1. Slot 0 is the root ConstraintLayout,
        // whose tag the constructor clears.
        sViewsWithIds.put(R.id.goods_list, 1);
    }
    // views
    @NonNull
    public final RecyclerView goodsList;
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private boolean mIsFilterOn;
    @Nullable
    private ToFiltersClickCallback mToFiltersClickCallback;
    @Nullable
    private String mAmount;

    public GoodsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots in total: the root at 0 and the list at 1. The casts below depend on that
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.goodsList = (RecyclerView) bindings[1];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to a nonzero value, so hasPendingBindings reports true until the
                // next executeBindings zeroes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value of the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 23 and 43 route to the three setters, and unknown ids return false. The (boolean)
        // cast unboxes, so a null or non-Boolean value for id 23 throws.
        if (1 == variableId) {
            setAmount((String) variable);
        }
        else if (23 == variableId) {
            setIsFilterOn((boolean) variable);
        }
        else if (43 == variableId) {
            setToFiltersClickCallback((ToFiltersClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(@Nullable String Amount) {
        // Stores the value only. No dirty bit is set and no rebind is requested, so views are not
        // refreshed by this call.
        this.mAmount = Amount;
    }
    @Nullable
    public String getAmount() {
        return mAmount;
    }
    public void setIsFilterOn(boolean IsFilterOn) {
        this.mIsFilterOn = IsFilterOn;
    }
    public boolean getIsFilterOn() {
        return mIsFilterOn;
    }
    public void setToFiltersClickCallback(@Nullable ToFiltersClickCallback ToFiltersClickCallback) {
        this.mToFiltersClickCallback = ToFiltersClickCallback;
    }
    @Nullable
    public ToFiltersClickCallback getToFiltersClickCallback() {
        return mToFiltersClickCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the mask makes hasPendingBindings return false afterwards. No view is written in
        // this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static GoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping goods_list to this class.
        return (GoodsListBinding)DataBindingUtil.inflate(inflater, R.layout.goods_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.goods_list, null, false), bindingComponent);
    }

    @NonNull
    public static GoodsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Only this layout's exact root tag is accepted. Anything else, null included, throws a
        // RuntimeException that names the tag.
        if ("layout/goods_list_0".equals(tag)) {
            return new GoodsListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}

/*
 * Drives the header row of the goods list: it shows the amount text and colors the filter button
 * red or gray by the filter flag. It passes "more than one item in comparison" and the
 * filter-visibility flag to showHide on two containers, and forwards clicks on four views to two
 * callbacks. Each of the six setters stores its value, ORs in its own dirty bit (0x1 through
 * 0x20), notifies and requests a rebind. executeBindings then snapshots and clears the mask and
 * updates only the views whose input bits are set. Click listeners are built once in the
 * constructor with source ids 1 to 4, are attached on the invalidate-all pass, and route to
 * _internalCallbackOnClick, which reads the callback fields at click time.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.ui.goods.ToComparisonClickCallback;
import ru.lormemex.app.ui.goods.ToFiltersClickCallback;

public class GoodsListTopViewHolderBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all six views come from the bindings array by slot, and the constructor
     * clears each one's tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final Button compareButton;
    @NonNull
    public final Button filter;
    @NonNull
    public final ConstraintLayout filterContainer;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    public final TextView quantity;
    // variables
    @Nullable
    private ToComparisonClickCallback mToComparisonClickCallback;
    @Nullable
    private boolean mIsFilterButtonVisible;
    @Nullable
    private boolean mIsFilterOn;
    @Nullable
    private ToFiltersClickCallback mToFiltersClickCallback;
    @Nullable
    private String mAmount;
    @Nullable
    private int mNumberOfItemsInComparison;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public GoodsListTopViewHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5. The casts below depend on each slot holding a view of the stated
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.compareButton = (Button) bindings[3];
        this.compareButton.setTag(null);
        this.filter = (Button) bindings[5];
        this.filter.setTag(null);
        this.filterContainer = (ConstraintLayout) bindings[4];
        this.filterContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.quantity = (TextView) bindings[1];
        this.quantity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback32 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback31 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit. Every mask test in executeBindings includes it,
                // so this pass refreshes all views and attaches the listeners.
                mDirtyFlags = 0x40L;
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
        // Ids 1, 29, 23, 43, 42 and 22 map to the six setters, and any other id returns false. The
        // (int) and (boolean) casts unbox, so null throws NullPointerException and a wrong boxed
        // type throws ClassCastException.
        if (1 == variableId) {
            setAmount((String) variable);
        }
        else if (29 == variableId) {
            setNumberOfItemsInComparison((int) variable);
        }
        else if (23 == variableId) {
            setIsFilterOn((boolean) variable);
        }
        else if (43 == variableId) {
            setToFiltersClickCallback((ToFiltersClickCallback) variable);
        }
        else if (42 == variableId) {
            setToComparisonClickCallback((ToComparisonClickCallback) variable);
        }
        else if (22 == variableId) {
            setIsFilterButtonVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        // Every setter follows this order: store the field, OR in its dirty bit under the lock,
        // notify with the same id that setVariable uses, then request a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public String getAmount() {
        return mAmount;
    }
    public void setNumberOfItemsInComparison(int NumberOfItemsInComparison) {
        this.mNumberOfItemsInComparison = NumberOfItemsInComparison;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public int getNumberOfItemsInComparison() {
        return mNumberOfItemsInComparison;
    }
    public void setIsFilterOn(boolean IsFilterOn) {
        this.mIsFilterOn = IsFilterOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public boolean getIsFilterOn() {
        return mIsFilterOn;
    }
    public void setToFiltersClickCallback(@Nullable ToFiltersClickCallback ToFiltersClickCallback) {
        this.mToFiltersClickCallback = ToFiltersClickCallback;
        synchronized(this) {
            // No mask in executeBindings tests 0x8 or 0x10, so changing a callback only schedules
            // a pass. Clicks still use the new callback because _internalCallbackOnClick reads the
            // field directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public ToFiltersClickCallback getToFiltersClickCallback() {
        return mToFiltersClickCallback;
    }
    public void setToComparisonClickCallback(@Nullable ToComparisonClickCallback ToComparisonClickCallback) {
        this.mToComparisonClickCallback = ToComparisonClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Nullable
    public ToComparisonClickCallback getToComparisonClickCallback() {
        return mToComparisonClickCallback;
    }
    public void setIsFilterButtonVisible(boolean IsFilterButtonVisible) {
        this.mIsFilterButtonVisible = IsFilterButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public boolean getIsFilterButtonVisible() {
        return mIsFilterButtonVisible;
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
        // Fields are copied to locals after the mask is taken. A setter that runs after this point
        // sets its bit again, so its value is applied on the next pass.
        java.lang.String amount = mAmount;
        int numberOfItemsInComparison = mNumberOfItemsInComparison;
        boolean isFilterOn = mIsFilterOn;
        ru.lormemex.app.ui.goods.ToFiltersClickCallback toFiltersClickCallback = mToFiltersClickCallback;
        ru.lormemex.app.ui.goods.ToComparisonClickCallback toComparisonClickCallback = mToComparisonClickCallback;
        boolean isFilterButtonVisible = mIsFilterButtonVisible;
        int colorFilter = 0;
        boolean numberOfItemsInComparisonGreaterThanOne = false;

        // Bit 0x2 (count) or 0x40 triggers this. For example, a count of 0 or 1 gives false and a
        // count of 2 gives true; the result is passed to showHide for mboundView2.
        if ((dirtyFlags & 0x42L) != 0) {


            // read numberOfItemsInComparison > 1
            numberOfItemsInComparisonGreaterThanOne = numberOfItemsInComparison > 1;
        }
        if ((dirtyFlags & 0x44L) != 0) {



                // read isFilterOn ? @color/red_main : @color/gray
                colorFilter = isFilterOn ? getColorFromResource(filter, R.color.red_main) : getColorFromResource(filter, R.color.gray);
        }
        // Listeners never change after construction, so they are attached only on the
        // invalidate-all pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.compareButton.setOnClickListener(mCallback30);
            this.filter.setOnClickListener(mCallback32);
            this.filterContainer.setOnClickListener(mCallback31);
            this.mboundView2.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.filter.setTextColor(colorFilter);
        }
        // 0x60 covers the visibility bit 0x20 plus invalidate-all.
        if ((dirtyFlags & 0x60L) != 0) {

            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.filterContainer, isFilterButtonVisible);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.mboundView2, numberOfItemsInComparisonGreaterThanOne);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The amount goes to the text adapter as is, including null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, amount);
        }
    }
    /**
     * The sourceId chooses the target: ids 1 and 2 call the comparison callback, and ids 3 and 4
     * call the filters callback. A null callback makes the click do nothing, and an unknown id
     * matches no case. Copying each field to a local means the null check and the call use the
     * same reference.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // toFiltersClickCallback
        ru.lormemex.app.ui.goods.ToFiltersClickCallback toFiltersClickCallback = mToFiltersClickCallback;
        // toComparisonClickCallback
        ru.lormemex.app.ui.goods.ToComparisonClickCallback toComparisonClickCallback = mToComparisonClickCallback;


        switch(sourceId) {
            case 1: {
                // toComparisonClickCallback != null
                boolean toComparisonClickCallbackJavaLangObjectNull = false;

                toComparisonClickCallbackJavaLangObjectNull = (toComparisonClickCallback) != (null);
                if (toComparisonClickCallbackJavaLangObjectNull) {



                    toComparisonClickCallback.onClick();
                }
                break;
            }
            case 2: {
                // toComparisonClickCallback != null
                boolean toComparisonClickCallbackJavaLangObjectNull = false;

                toComparisonClickCallbackJavaLangObjectNull = (toComparisonClickCallback) != (null);
                if (toComparisonClickCallbackJavaLangObjectNull) {



                    toComparisonClickCallback.onClick();
                }
                break;
            }
            case 3: {
                // toFiltersClickCallback != null
                boolean toFiltersClickCallbackJavaLangObjectNull = false;

                toFiltersClickCallbackJavaLangObjectNull = (toFiltersClickCallback) != (null);
                if (toFiltersClickCallbackJavaLangObjectNull) {



                    toFiltersClickCallback.onClick();
                }
                break;
            }
            case 4: {
                // toFiltersClickCallback != null
                boolean toFiltersClickCallbackJavaLangObjectNull = false;

                toFiltersClickCallbackJavaLangObjectNull = (toFiltersClickCallback) != (null);
                if (toFiltersClickCallbackJavaLangObjectNull) {



                    toFiltersClickCallback.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): numberOfItemsInComparison
        flag 2 (0x4L): isFilterOn
        flag 3 (0x8L): toFiltersClickCallback
        flag 4 (0x10L): toComparisonClickCallback
        flag 5 (0x20L): isFilterButtonVisible
        flag 6 (0x40L): invalidate all
    flag mapping end*/
    @NonNull
    public static GoodsListTopViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsListTopViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping goods_list_top_view_holder to this class.
        return (GoodsListTopViewHolderBinding)DataBindingUtil.inflate(inflater, R.layout.goods_list_top_view_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsListTopViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsListTopViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.goods_list_top_view_holder, null, false), bindingComponent);
    }

    @NonNull
    public static GoodsListTopViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsListTopViewHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Only this layout's exact root tag is accepted. Any other or null tag throws a
        // RuntimeException that names the tag.
        if ("layout/goods_list_top_view_holder_0".equals(tag)) {
            return new GoodsListTopViewHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}

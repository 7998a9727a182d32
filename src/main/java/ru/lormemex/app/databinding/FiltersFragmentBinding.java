/*
 * Shows a count text and an apply button below a filter list, and forwards clicks on that button
 * to an ApplyFiltersCallback. amount and amountNumber are set separately. The string drives only
 * the quantity text, and the Integer only decides what showHide is given for the button, so
 * callers keep the two consistent themselves. Each setter marks its own bit and requests a rebind,
 * and executeBindings masks the copied flags to pick which views to touch. The full-rebind bit
 * 0x8, set from the constructor, is the only one that attaches the click stub.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.ui.filters.ApplyFiltersCallback;

/**
 * Binds the filters_fragment layout: the property list and, in the bottom panel, the number of
 * matching goods and the apply button, shown only while some goods match. Dirty bits: 0x1 amount,
 * 0x2 amountNumber, 0x4 applyFiltersCallback, 0x8 full rebind.
 */
public class FiltersFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the list and the bottom panel are mapped by id, to slots 3 and 4; the text and the
        // button take slots 1 and 2.
        sViewsWithIds.put(R.id.filters_list, 3);
        sViewsWithIds.put(R.id.filters_bottom, 4);
    }
    // views
    @NonNull
    public final Button applyButton;
    @NonNull
    public final ConstraintLayout filtersBottom;
    @NonNull
    public final RecyclerView filtersList;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView quantity;
    // variables
    @Nullable
    private String mAmount;
    @Nullable
    private Integer mAmountNumber;
    @Nullable
    private ApplyFiltersCallback mApplyFiltersCallback;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback42;
    /**
     * -1 keeps a pass owed until the first executeBindings; invalidateAll narrows it to 0x8 before
     * that.
     */
    private long mDirtyFlags = -1L;

    public FiltersFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root, quantity, applyButton, list and bottom panel.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.applyButton = (Button) bindings[2];
        this.applyButton.setTag(null);
        // filtersBottom and filtersList are exposed, but nothing here binds them, and their tags
        // are not touched.
        this.filtersBottom = (ConstraintLayout) bindings[4];
        this.filtersList = (RecyclerView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quantity = (TextView) bindings[1];
        this.quantity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes all three masks below (0x8, 0xa and 0x9), so one full pass attaches
                // the listener and draws both views.
                mDirtyFlags = 0x8L;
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
        // Ids 1, 2 and 3 route to the three setters, each of which passes the same id to
        // notifyPropertyChanged; any other id returns false and the value is ignored.
        if (1 == variableId) {
            setAmount((String) variable);
        }
        else if (2 == variableId) {
            setAmountNumber((Integer) variable);
        }
        else if (3 == variableId) {
            setApplyFiltersCallback((ApplyFiltersCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Example: with only bit 0x1 set, 0x1 & 0x9 is 1, so the quantity text is redrawn. 0x1 &
        // 0xa is 0, so the button keeps its state.
        super.requestRebind();
    }
    @Nullable
    public String getAmount() {
        return mAmount;
    }
    public void setAmountNumber(@Nullable Integer AmountNumber) {
        this.mAmountNumber = AmountNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Example: setAmountNumber(3) leaves bit 0x2. 0x2 & 0xa is 2, so showHide gets true, and
        // 0x2 & 0x9 is 0, so the text is not touched.
        super.requestRebind();
    }
    @Nullable
    public Integer getAmountNumber() {
        return mAmountNumber;
    }
    /**
     * The callback is read at click time, so a new one changes no view.
     */
    public void setApplyFiltersCallback(@Nullable ApplyFiltersCallback ApplyFiltersCallback) {
        this.mApplyFiltersCallback = ApplyFiltersCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        // Bit 0x4 is in no mask, so this pass only clears the flags; the stub reads the new
        // callback on the next click.
        super.requestRebind();
    }
    @Nullable
    public ApplyFiltersCallback getApplyFiltersCallback() {
        return mApplyFiltersCallback;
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
        java.lang.String amount = mAmount;
        // Fields are read once into locals, so the pass works on one snapshot of each.
        java.lang.Integer amountNumber = mAmountNumber;
        boolean amountNumberInt0 = false;

        // safeUnbox turns a null amountNumber into 0, so null or 0 hides the apply button.
        if ((dirtyFlags & 0xaL) != 0) {
                // read amountNumber > 0
                amountNumberInt0 = (DynamicUtil.safeUnbox(amountNumber) > 0);
        }
        // Attached only on the full pass; the stub stays on the button afterwards.
        if ((dirtyFlags & 0x8L) != 0) {
            this.applyButton.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: an amountNumber of -2 also gives false, since the test is strictly greater
            // than 0; 1 gives true.
            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.applyButton, amountNumberInt0);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The string is shown as given, without looking at amountNumber.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, amount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // applyFiltersCallback
        ru.lormemex.app.ui.filters.ApplyFiltersCallback applyFiltersCallback = mApplyFiltersCallback;
        // applyFiltersCallback != null
        boolean applyFiltersCallbackJavaLangObjectNull = false;

        // The callback is taken into a local before the check, so the check and the call use one
        // object. A null callback drops the click.
        applyFiltersCallbackJavaLangObjectNull = (applyFiltersCallback) != (null);
        if (applyFiltersCallbackJavaLangObjectNull) {
            applyFiltersCallback.onClick();
        }
    }

    @NonNull
    public static FiltersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FiltersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FiltersFragmentBinding>inflate(inflater, R.layout.filters_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FiltersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FiltersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.filters_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static FiltersFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FiltersFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, or for one whose tag a constructor has already
        // set to null.
        if (!"layout/filters_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FiltersFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): amountNumber
        flag 2 (0x4L): applyFiltersCallback
        flag 3 (0x8L): null
    flag mapping end*/
}

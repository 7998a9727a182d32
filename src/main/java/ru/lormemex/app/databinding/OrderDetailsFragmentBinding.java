/*
 * Binds the order details screen: it holds an order, a variety string and a repeat-order callback,
 * and pushes them into the views of the root layout. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose inputs changed. The repeat button gets a click listener that routes
 * back into _internalCallbackOnClick, which hands the current order to the callback. Instances
 * come from the static inflate and bind methods, which all end in the constructor.
 */
package ru.lormemex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.lormemex.app.R;

/**
 * Implements the click Listener interface so the shared OnClickListener created in the constructor
 * can call back into this object with its source id.
 */
@SuppressWarnings("all")
public class OrderDetailsFragmentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have no bound expression and are found by resource id. The value is
        // their slot in the bindings array, so orderRv lands at index 4 and cartBottom at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_rv, 4);
        sViewsWithIds.put(R.id.cart_bottom, 5);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout cartBottom;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView orderRv;
    @NonNull
    public final android.widget.TextView orderTotalValue;
    @NonNull
    public final android.widget.Button repeatOrderButton;
    @NonNull
    public final android.widget.TextView variety;
    // variables
    @Nullable
    private ru.lormemex.app.ui.orders.RepeatOrderClickCallback mRepeatOrderCallback;
    @Nullable
    private ru.lormemex.app.data.model.OrderSpecs mOrder;
    @Nullable
    private String mVariety;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener repeatOrderClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderDetailsFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root at 0, the three views with expressions at 1 to 3, and the two
        // id-only views at 4 and 5, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cartBottom = (android.support.constraint.ConstraintLayout) bindings[5];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this
        // expression-bound view.
        this.rootLayout.setTag(null);
        this.orderRv = (android.support.v7.widget.RecyclerView) bindings[4];
        this.orderTotalValue = (android.widget.TextView) bindings[2];
        this.orderTotalValue.setTag(null);
        this.repeatOrderButton = (android.widget.Button) bindings[3];
        this.repeatOrderButton.setTag(null);
        this.variety = (android.widget.TextView) bindings[1];
        this.variety.setTag(null);
        setRootTag(root);
        // listeners
        this.repeatOrderClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with only the full-refresh bit set, so the first pass fills every view, including
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags: 0x8 alone already makes every check in
                // executeBindings true, because each mask there includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and again after any
            // setter until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this binding has no such variable. A
        // value of the wrong type for a known id fails in the cast with ClassCastException.
        if (48 == variableId) {
            setVariety((String) variable);
        }
        else if (31 == variableId) {
            setOrder((ru.lormemex.app.data.model.OrderSpecs) variable);
        }
        else if (37 == variableId) {
            setRepeatOrderCallback((ru.lormemex.app.ui.orders.RepeatOrderClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVariety(@Nullable String variety) {
        this.mVariety = variety;
        synchronized(this) {
            // Marks only the variety bit, so the next pass refreshes the variety text and leaves
            // the total alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public String getVariety() {
        return mVariety;
    }
    public void setOrder(@Nullable ru.lormemex.app.data.model.OrderSpecs order) {
        this.mOrder = order;
        synchronized(this) {
            // Marks only the order bit, so the next pass recomputes and rewrites the total text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public ru.lormemex.app.data.model.OrderSpecs getOrder() {
        return mOrder;
    }
    public void setRepeatOrderCallback(@Nullable ru.lormemex.app.ui.orders.RepeatOrderClickCallback RepeatOrderCallback) {
        this.mRepeatOrderCallback = RepeatOrderCallback;
        synchronized(this) {
            // No check in executeBindings reacts to 0x4 alone, because the click handler reads the
            // callback field when a click happens rather than at bind time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public ru.lormemex.app.ui.orders.RepeatOrderClickCallback getRepeatOrderCallback() {
        return mRepeatOrderCallback;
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
            // Snapshotting and zeroing under the lock means a setter that runs during this pass
            // sets fresh bits and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String variety = mVariety;
        java.lang.String orderTotalText = null;
        ru.lormemex.app.data.model.OrderSpecs order = mOrder;
        ru.lormemex.app.ui.orders.RepeatOrderClickCallback repeatOrderCallback = mRepeatOrderCallback;

        // 0xa is the order bit plus the full-refresh bit. A null order yields a sum of 0, so the
        // total reads "0.00 ₽".
        if ((dirtyFlags & 0xaL) != 0) {
                double orderSum = 0;
                if (order != null) {
                    // read order.sum
                    orderSum = order.sum;
                }
                // Uses the default locale with grouping and two decimals; a sum of 1234.5 gives
                // "1,234.50 ₽" in an English locale.
                orderTotalText = java.lang.String.format("%,.2f ₽",  orderSum);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotalValue, orderTotalText);
        }
        // Runs only on a full refresh, so the listener is attached once per invalidateAll rather
        // than on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.repeatOrderButton.setOnClickListener(repeatOrderClickListener);
        }
        // 0x9 is the variety bit plus the full-refresh bit; a null variety is passed to setText as
        // is.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.variety, variety);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // order
        ru.lormemex.app.data.model.OrderSpecs order = mOrder;
        // repeatOrderCallback != null
        boolean repeatOrderCallbackJavaLangObjectNull = false;
        // repeatOrderCallback
        ru.lormemex.app.ui.orders.RepeatOrderClickCallback repeatOrderCallback = mRepeatOrderCallback;



        // Both fields are read when the click happens, so a callback set after binding is still
        // used. With no callback the click does nothing, and a null order reaches onClick as null.
        repeatOrderCallbackJavaLangObjectNull = (repeatOrderCallback) != (null);
        if (repeatOrderCallbackJavaLangObjectNull) {




            repeatOrderCallback.onClick(order);
        }
    }
    @NonNull
    public static OrderDetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding in one step, attaching the
        // view to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<OrderDetailsFragmentBinding>inflate(inflater, R.layout.order_details_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderDetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the root tag check there applies.
        return bind(inflater.inflate(R.layout.order_details_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static OrderDetailsFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDetailsFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of the layout must carry this tag. Any other view, such as one inflated from a
        // different layout, is rejected with a RuntimeException.
        if (!"layout/order_details_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailsFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): variety
        flag 1 (0x2L): order
        flag 2 (0x4L): repeatOrderCallback
        flag 3 (0x8L): null
    flag mapping end*/
}

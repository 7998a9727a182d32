/*
 * Binds one order row. It holds the row's views, keeps five nullable variables (date, variety,
 * order and two click callbacks), and copies them into the views on rebind. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object's lock and asks for a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose bits are set. The two
 * clickable views get fixed listeners that route to _internalCallbackOnClick, which reads the
 * current callback and order only when the click happens. Instances come from the static inflate
 * and bind methods, which accept only the order_item layout.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Order;
import ru.lormemex.app.data.model.OrderSpecs;
import ru.lormemex.app.ui.common.BindingAdapters;
import ru.lormemex.app.ui.orders.OrderDetailsClickCallback;
import ru.lormemex.app.ui.orders.RepeatOrderClickCallback;

public class OrderItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings put the view with id divider into slot 8 of the nine-slot array; slots 0 to
     * 7 hold the views the constructor reads below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    public final TextView date;
    @NonNull
    public final View divider;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    public final TextView orderNumber;
    @NonNull
    public final TextView variety;
    // variables
    @Nullable
    private String mDate;
    @Nullable
    private OrderDetailsClickCallback mDetailsCallback;
    @Nullable
    private String mVariety;
    @Nullable
    private OrderSpecs mOrder;
    @Nullable
    private RepeatOrderClickCallback mRepeatOrderCallback;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mDetailsClickListener;
    @Nullable
    private final android.view.View.OnClickListener mRepeatOrderClickListener;

    /**
     * Bit set of pending changes, guarded by synchronized(this), with bit meanings in the flag
     * mapping at the end of the class. Starting at -1 marks every bit dirty until the
     * constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch, which matches the
        // empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Collects 9 views from the root into slots by index; the casts below rely on the
        // order_item layout putting each view type at the matching index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[4];
        // Each bound view's tag is reset to null once the view has been located.
        this.date.setTag(null);
        this.divider = (View) bindings[8];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.orderNumber = (TextView) bindings[1];
        this.orderNumber.setTag(null);
        this.variety = (TextView) bindings[5];
        this.variety.setTag(null);
        setRootTag(root);
        // listeners
        mDetailsClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mRepeatOrderClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so the first executeBindings fills every view and attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x20 alone is enough because every mask tested in
                // executeBindings includes 0x20, so all views refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any variable change or full refresh has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a numeric variable id to its typed setter. A value of the wrong type throws
     * ClassCastException from the cast, and an unknown id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setDate((String) variable);
        }
        else if (15 == variableId) {
            setDetailsCallback((OrderDetailsClickCallback) variable);
        }
        else if (48 == variableId) {
            setVariety((String) variable);
        }
        else if (31 == variableId) {
            setOrder((OrderSpecs) variable);
        }
        else if (37 == variableId) {
            setRepeatOrderCallback((RepeatOrderClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDate(@Nullable String date) {
        // The field is written outside the lock and only the dirty-bit update is synchronized. The
        // other setters repeat this with bits 0x2, 0x4, 0x8 and 0x10.
        this.mDate = date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public String getDate() {
        return mDate;
    }
    /**
     * Bit 0x2 is set here, but no mask in executeBindings tests it, so a new callback updates no
     * view. The click handler reads mDetailsCallback directly when a click happens.
     */
    public void setDetailsCallback(@Nullable OrderDetailsClickCallback detailsCallback) {
        this.mDetailsCallback = detailsCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public OrderDetailsClickCallback getDetailsCallback() {
        return mDetailsCallback;
    }
    public void setVariety(@Nullable String variety) {
        this.mVariety = variety;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public String getVariety() {
        return mVariety;
    }
    public void setOrder(@Nullable OrderSpecs order) {
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public OrderSpecs getOrder() {
        return mOrder;
    }
    public void setRepeatOrderCallback(@Nullable RepeatOrderClickCallback repeatOrderCallback) {
        // As with the details callback, bit 0x10 only requests a rebind; the new value takes
        // effect on the next click through _internalCallbackOnClick.
        this.mRepeatOrderCallback = repeatOrderCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public RepeatOrderClickCallback getRepeatOrderCallback() {
        return mRepeatOrderCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because the binding registers no observable fields; returning false
        // reports that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a setter running during
            // the view updates sets fresh bits, which the next pass applies instead of losing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = mDate;
        ru.lormemex.app.ui.orders.OrderDetailsClickCallback detailsCallback = mDetailsCallback;
        boolean orderStatusBoolean = false;
        java.lang.String varietyFormatted = null;
        java.lang.String variety = mVariety;
        double orderSum = 0.0;
        ru.lormemex.app.data.model.OrderSpecs order = mOrder;
        int orderId = 0;
        java.lang.String orderNumberFormatted = null;
        ru.lormemex.app.ui.orders.RepeatOrderClickCallback repeatOrderCallback = mRepeatOrderCallback;
        java.lang.String orderSumFormatted = null;
        ru.lormemex.app.data.model.Order.STATUS orderStatus = null;

        // Mask 0x24 is variety or full refresh. The variety text is followed by a space and the
        // for_sum string, and a null variety is printed by %s as the word null.
        if ((dirtyFlags & 0x24L) != 0) {
            varietyFormatted = String.format("%s " + this.variety.getResources().getString(R.string.for_sum), variety);

        }
        // Mask 0x28 is order or full refresh. With a null order the defaults stay, so the number
        // shows as the numero sign and 0, and the sum as 0.00. For id 42 and sum 1234.5 the texts
        // are the numero sign with 42, and " 1,234.50 ₽" under an English default locale, since
        // %,.2f groups thousands and keeps two decimals.
        if ((dirtyFlags & 0x28L) != 0) {
            if (order != null) {
                orderSum = order.sum;
                orderId = order.id;
                orderStatus = order.status;
            }
            orderNumberFormatted = String.format("\u2116 %d", orderId);
            orderSumFormatted = String.format(" %,.2f ₽", orderSum);
            // A null status compares unequal, giving false.
            orderStatusBoolean = orderStatus == Order.STATUS.SENDING;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, date);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // mboundView2 is passed true only while the order's status is SENDING.
            BindingAdapters.showHide(this.mboundView2, orderStatusBoolean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderSumFormatted);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, orderNumberFormatted);
        }
        // Listeners are attached only on a full refresh because the listener objects never change;
        // they look up the current callbacks themselves.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView3.setOnClickListener(mDetailsClickListener);
            this.mboundView7.setOnClickListener(mRepeatOrderClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.variety, varietyFormatted);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from mboundView3 and id 2 from the button mboundView7. The locals copy the
        // fields once, so the null check and the call use the same reference even if a setter runs
        // in between. The order passed on may be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // detailsCallback
                ru.lormemex.app.ui.orders.OrderDetailsClickCallback detailsCallback = mDetailsCallback;
                // order
                ru.lormemex.app.data.model.OrderSpecs order = mOrder;
                // detailsCallback != null
                boolean detailsCallbackJavaLangObjectNull = false;
                // detailsCallback != null
                boolean detailsCallbackJavaLangObjectNull1 = (detailsCallback) != null;



                detailsCallbackJavaLangObjectNull = detailsCallbackJavaLangObjectNull1;
                if (detailsCallbackJavaLangObjectNull) {
                    detailsCallback.onClick(order);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // order
                ru.lormemex.app.data.model.OrderSpecs order = mOrder;
                // repeatOrderCallback
                ru.lormemex.app.ui.orders.RepeatOrderClickCallback repeatOrderCallback = mRepeatOrderCallback;
                // repeatOrderCallback != null
                boolean repeatOrderCallbackJavaLangObjectNull = false;
                // repeatOrderCallback != null
                boolean repeatOrderCallbackJavaLangObjectNull1 = (repeatOrderCallback) != null;



                repeatOrderCallbackJavaLangObjectNull = repeatOrderCallbackJavaLangObjectNull1;
                if (repeatOrderCallbackJavaLangObjectNull) {
                    repeatOrderCallback.onClick(order);
                }
                break;
            }
            default:
                break;
        }
    }
    @NonNull
    public static OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads that take a root inflate through DataBindingUtil with order_item. The
        // overloads without a root inflate with no parent and then go through bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<OrderItemBinding>inflate(inflater, ru.lormemex.app.R.layout.order_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then checks and binds the resulting root.
        return bind(inflater.inflate(ru.lormemex.app.R.layout.order_item, null, false), bindingComponent);
    }
    @NonNull
    public static OrderItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must be layout/order_item_0. Any other view, including one with no tag,
        // throws RuntimeException instead of being cast into the wrong slots.
        if (!"layout/order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): detailsCallback
        flag 2 (0x4L): variety
        flag 3 (0x8L): order
        flag 4 (0x10L): repeatOrderCallback
        flag 5 (0x20L): null
    flag mapping end*/
}

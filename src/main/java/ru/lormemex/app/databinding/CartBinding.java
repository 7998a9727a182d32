/*
 * Binds the cart screen's views to five variables: a total price, an amount text, an amount count
 * and two click callbacks. Each setter stores its value, sets one bit in the shared dirty mask
 * while holding the instance lock, and requests a rebind. executeBindings then takes and clears
 * that mask and updates only the views whose inputs changed. Three click listeners share one
 * dispatch method keyed by source id, which reads the current callback at click time, so callbacks
 * can be set or replaced after the listeners are attached. Instances come from the inflate and
 * bind factories, and bind checks the root view's tag before constructing.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import ru.lormemex.app.ui.cart.DeleteAllClickCallback;
import ru.lormemex.app.ui.cart.NavigateToOrderFormCallback;
import ru.lormemex.app.ui.common.BindingAdapters;

/**
 * Implements the Listener interface so that each click wrapper created in the constructor forwards
 * its clicks to _internalCallbackOnClick together with its own source id.
 */
public class CartBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are registered here at indexes 6 and 7,
        // so mapBindings can place the recycler view and the bottom bar in those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cart_rv, 6);
        sViewsWithIds.put(R.id.cart_bottom, 7);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout cartBottom;
    @NonNull
    public final android.widget.Button cartNextButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView cartRv;
    @NonNull
    public final android.widget.TextView cartTotalValue;
    /**
     * mboundView0 is the root layout and has no id of its own.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * mboundView2 is a second button without an id; its clicks go to the delete-all callback, like
     * topDeleteAllButton.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    public final android.widget.TextView quantity;
    @NonNull
    public final android.support.constraint.ConstraintLayout topDeleteAllButton;
    // variables
    @Nullable
    private Double mTotalPrice;
    @Nullable
    private String mAmount;
    @Nullable
    private NavigateToOrderFormCallback mNavigateToOrderFormCallback;
    @Nullable
    private Integer mAmountNumber;
    @Nullable
    private DeleteAllClickCallback mDeleteAllCallback;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;

    public CartBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 8 slots: indexes 0 to 5 hold the views that carry binding expressions, and
        // 6 and 7 hold the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cartBottom = (android.support.constraint.ConstraintLayout) bindings[7];
        this.cartNextButton = (android.widget.Button) bindings[5];
        // Clears the binding tag that mapBindings used to find this view, so the tag does not stay
        // on the view.
        this.cartNextButton.setTag(null);
        this.cartRv = (android.support.v7.widget.RecyclerView) bindings[6];
        this.cartTotalValue = (android.widget.TextView) bindings[4];
        this.cartTotalValue.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.quantity = (android.widget.TextView) bindings[3];
        this.quantity.setTag(null);
        this.topDeleteAllButton = (android.support.constraint.ConstraintLayout) bindings[1];
        this.topDeleteAllButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the full-rebind bit. It replaces any other pending bits, and
                // this is harmless because every mask tested in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some variable changed, or a full rebind is due, and has not yet
            // been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the numbers each setter passes to notifyPropertyChanged. A value of the
        // wrong type fails at the cast. An unknown id changes nothing and returns false.
        if (44 == variableId) {
            setTotalPrice((Double) variable);
        }
        else if (1 == variableId) {
            setAmount((String) variable);
        }
        else if (28 == variableId) {
            setNavigateToOrderFormCallback((NavigateToOrderFormCallback) variable);
        }
        else if (2 == variableId) {
            setAmountNumber((Integer) variable);
        }
        else if (12 == variableId) {
            setDeleteAllCallback((DeleteAllClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTotalPrice(@Nullable Double TotalPrice) {
        this.mTotalPrice = TotalPrice;
        synchronized(this) {
            // Bit 0x1 marks totalPrice. The views that depend on it are refreshed later in
            // executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        // Only schedules executeBindings, so several setter calls in a row can be applied together
        // in one pass.
        super.requestRebind();
    }
    @Nullable
    public Double getTotalPrice() {
        return mTotalPrice;
    }
    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public String getAmount() {
        return mAmount;
    }
    public void setNavigateToOrderFormCallback(@Nullable NavigateToOrderFormCallback NavigateToOrderFormCallback) {
        this.mNavigateToOrderFormCallback = NavigateToOrderFormCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public NavigateToOrderFormCallback getNavigateToOrderFormCallback() {
        return mNavigateToOrderFormCallback;
    }
    public void setAmountNumber(@Nullable Integer AmountNumber) {
        this.mAmountNumber = AmountNumber;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public Integer getAmountNumber() {
        return mAmountNumber;
    }
    public void setDeleteAllCallback(@Nullable DeleteAllClickCallback DeleteAllCallback) {
        this.mDeleteAllCallback = DeleteAllCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public DeleteAllClickCallback getDeleteAllCallback() {
        return mDeleteAllCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A setter that runs during binding
            // then sets a fresh bit and triggers another pass, instead of having its change wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double totalPrice = mTotalPrice;
        java.lang.String amount = mAmount;
        ru.lormemex.app.ui.cart.NavigateToOrderFormCallback navigateToOrderFormCallback = mNavigateToOrderFormCallback;
        java.lang.Integer amountNumber = mAmountNumber;
        boolean amountNumberInt0 = false;
        ru.lormemex.app.ui.cart.DeleteAllClickCallback deleteAllCallback = mDeleteAllCallback;
        java.lang.String cartTotalValueJavaLangObjectNullStringFormatTotalPrice = null;

        // Mask 0x21 means totalPrice changed or a full rebind is due. The format groups thousands
        // and keeps two decimals in the default locale; for example, 1234.5 becomes "1,234.50 ₽"
        // under an English locale.
        if ((dirtyFlags & 0x21L) != 0) {



                    // read String.format("%,.2f \u20bd", totalPrice)
                    cartTotalValueJavaLangObjectNullStringFormatTotalPrice = java.lang.String.format("%,.2f \u20bd", totalPrice);
        }
        // Mask 0x28 means amountNumber changed or a full rebind is due.
        if ((dirtyFlags & 0x28L) != 0) {



                    // read amountNumber > 0
                    amountNumberInt0 = (DynamicUtil.safeUnbox(amountNumber) > 0);
        }
        // Listeners are attached only on a full rebind because the wrapper objects never change.
        // The callbacks they call are read from the fields on each click.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cartNextButton.setOnClickListener(mCallback26);
            this.mboundView2.setOnClickListener(mCallback25);
            this.topDeleteAllButton.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Passes the computed flag for cartNextButton to the showHide adapter, so the button's
            // visibility follows whether the cart count is positive.
            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.cartNextButton, amountNumberInt0);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cartTotalValue, cartTotalValueJavaLangObjectNullStringFormatTotalPrice);
        }
        // Mask 0x22 means the amount text changed or a full rebind is due. The string is shown as
        // given, with no formatting.
        if ((dirtyFlags & 0x22L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, amount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number the wrapper was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // deleteAllCallback
                ru.lormemex.app.ui.cart.DeleteAllClickCallback deleteAllCallback = mDeleteAllCallback;
                // deleteAllCallback != null
                boolean deleteAllCallbackJavaLangObjectNull = false;



                // Without a delete-all callback the click is ignored.
                deleteAllCallbackJavaLangObjectNull = (deleteAllCallback) != (null);
                if (deleteAllCallbackJavaLangObjectNull) {



                    deleteAllCallback.onClick();
                }
                break;
            }
            // Uses the same path as case 1, so mboundView2 and topDeleteAllButton trigger the same
            // callback.
            case 2: {
                // localize variables for thread safety
                // deleteAllCallback
                ru.lormemex.app.ui.cart.DeleteAllClickCallback deleteAllCallback = mDeleteAllCallback;
                // deleteAllCallback != null
                boolean deleteAllCallbackJavaLangObjectNull = false;



                deleteAllCallbackJavaLangObjectNull = (deleteAllCallback) != (null);
                if (deleteAllCallbackJavaLangObjectNull) {



                    deleteAllCallback.onClick();
                }
                break;
            }
            // Reached from cartNextButton. Without a callback, the click does nothing.
            case 3: {
                // localize variables for thread safety
                // navigateToOrderFormCallback
                ru.lormemex.app.ui.cart.NavigateToOrderFormCallback navigateToOrderFormCallback = mNavigateToOrderFormCallback;
                // navigateToOrderFormCallback != null
                boolean navigateToOrderFormCallbackJavaLangObjectNull = false;



                // Checks the local copy, so a concurrent setter cannot set the field to null
                // between the check and the call.
                navigateToOrderFormCallbackJavaLangObjectNull = (navigateToOrderFormCallback) != (null);
                if (navigateToOrderFormCallbackJavaLangObjectNull) {



                    navigateToOrderFormCallback.onClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static CartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot decides whether the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CartBinding>inflate(inflater, R.layout.cart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CartBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view's layout params are not resolved against a
        // container. The result then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.cart, null, false), bindingComponent);
    }
    @NonNull
    public static CartBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/cart_0". Any other view causes a
        // RuntimeException that includes the tag that was found.
        if (!"layout/cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalPrice
        flag 1 (0x2L): amount
        flag 2 (0x4L): navigateToOrderFormCallback
        flag 3 (0x8L): amountNumber
        flag 4 (0x10L): deleteAllCallback
        flag 5 (0x20L): null
    flag mapping end*/
}

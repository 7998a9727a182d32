/*
 * Binds a screen made of a list, a bottom bar and sum, weight and volume text views to one
 * nullable Reserve. setReserve stores the reserve, sets dirty bit 0x1 and requests a rebind.
 * executeBindings copies and clears the bits under the lock. When either the reserve bit or the
 * full-invalidate bit 0x2 is set, it formats the three numbers to two decimals and writes them to
 * the text views. The list and bottom bar are exposed as fields, and executeBindings never touches
 * them. Static inflate and bind build instances from the reserves_fragment layout.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Reserve;

public class ReservesFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list and bottom bar have no expressions and are found by id into slots 4 and 5.
        // Slots 1 to 3 hold the three text views.
        sViewsWithIds.put(R.id.reserves_rv, 4);
        sViewsWithIds.put(R.id.cart_bottom, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout cartBottom;
    @NonNull
    public final RecyclerView reservesRv;
    @NonNull
    public final TextView sum;
    @NonNull
    public final TextView volume;
    @NonNull
    public final TextView weight;
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private Reserve mReserve;

    public ReservesFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 sum, 2 weight, 3 volume, 4 the list and 5 the bottom bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cartBottom = (ConstraintLayout) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reservesRv = (RecyclerView) bindings[4];
        this.sum = (TextView) bindings[1];
        this.sum.setTag(null);
        this.volume = (TextView) bindings[3];
        this.volume.setTag(null);
        this.weight = (TextView) bindings[2];
        this.weight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 on its own is enough for a full bind, because the update mask 0x3 includes
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the same id setReserve passes to notifyPropertyChanged. Any other id returns
        // false. A non-null value that is not a Reserve throws ClassCastException, while null is
        // accepted.
        if (38 == variableId) {
            setReserve((Reserve) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReserve(@Nullable Reserve Reserve) {
        this.mReserve = Reserve;
        synchronized(this) {
            // Bit 0x1 is the only bit a setter raises here, and mask 0x3 makes it rewrite all
            // three text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Nullable
    public Reserve getReserve() {
        return mReserve;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setReserve made during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reserveSumText = null;
        java.lang.String reserveVolumeText = null;
        ru.lormemex.app.data.model.Reserve reserve = mReserve;
        double reserveWeight = 0.0;
        double reserveVolume = 0;
        double reserveSum = 0;
        java.lang.String reserveWeightText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null reserve the three values stay 0, so each view shows 0.00 with its
                // suffix instead of being emptied.
                if (reserve != null) {
                    reserveWeight = reserve.weight;
                    reserveVolume = reserve.volume;
                    reserveSum = reserve.sum;
                }

                // %,.2f groups thousands and rounds to two decimals using the default locale. In
                // an English locale, a sum of 1234.567 becomes 1,234.57, followed by a space and
                // the fixed suffix.
                reserveSumText = String.format("%,.2f \u20bd", Double.valueOf(reserveSum));
                reserveVolumeText = String.format("%,.2f \u043c\u00b3", Double.valueOf(reserveVolume));
                reserveWeightText = String.format("%,.2f \u043a\u0433", Double.valueOf(reserveWeight));
        }
        // The same mask means the text is rewritten on every setReserve call, even when the
        // numbers are unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.sum, reserveSumText);
            TextViewBindingAdapter.setText(this.volume, reserveVolumeText);
            TextViewBindingAdapter.setText(this.weight, reserveWeightText);
        }
    }

    /**
     * This initializer runs after the super constructor, so the constructor's invalidateAll
     * replaces the all-ones value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ReservesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReservesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReservesFragmentBinding)DataBindingUtil.<ReservesFragmentBinding>inflate(inflater, R.layout.reserves_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReservesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReservesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, rather than going through
        // DataBindingUtil.inflate.
        return bind(inflater.inflate(R.layout.reserves_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static ReservesFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReservesFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry exactly this tag. Any other tag, including null, throws
        // RuntimeException before a binding is created.
        if (!"layout/reserves_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReservesFragmentBinding(bindingComponent, view);
    }
}

/*
 * Binds a Finances model onto the finances_fragment layout. The constructor takes seven views out
 * of the inflated tree and schedules a first bind. setFinances stores the model, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then takes and clears the dirty mask under the
 * instance lock, formats creditDays and creditSum into strings, and writes them into the
 * creditDepth and creditSum text views. Every static inflate and bind factory ends in the
 * constructor, and bind refuses any view whose tag is not this layout's root tag.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Finances;

public class FinancesFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The header and table ids map to slots 3 to 6 of the bindings array. Slots 0 to 2 (scroll
        // view, creditSum, creditDepth) are not in this map, and those three are exactly the views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.credit_sum_header, 3);
        sViewsWithIds.put(R.id.credit_depth_header, 4);
        sViewsWithIds.put(R.id.turnover_header, 5);
        sViewsWithIds.put(R.id.turnovers_table, 6);
    }
    // views
    @NonNull
    public final TextView creditDepth;
    @NonNull
    public final TextView creditDepthHeader;
    @NonNull
    public final TextView creditSum;
    @NonNull
    public final TextView creditSumHeader;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final TextView turnoverHeader;
    @NonNull
    public final TableLayout turnoversTable;
    // variables
    @Nullable
    private Finances mFinances;

    public FinancesFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots in total, indices 0 to 6, match the casts below. A layout whose views at
        // these slots have other types makes a cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.creditDepth = (TextView) bindings[2];
        this.creditDepth.setTag(null);
        this.creditDepthHeader = (TextView) bindings[4];
        this.creditSum = (TextView) bindings[1];
        this.creditSum.setTag(null);
        this.creditSumHeader = (TextView) bindings[3];
        this.scrollview = (ScrollView) bindings[0];
        this.scrollview.setTag(null);
        this.turnoverHeader = (TextView) bindings[5];
        this.turnoversTable = (TableLayout) bindings[6];
        setRootTag(root);
        // Schedules a first pass even if setFinances is never called. With a null model that pass
        // still writes the zero defaults into both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2 rather than ORing it in. executeBindings tests 0x3,
                // so either this bit or the finances bit triggers the text update.
                mDirtyFlags = 0x2L;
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
        // Only id 16 is accepted, and any other id returns false with nothing changed. A value
        // that is not a Finances throws ClassCastException at the cast.
        if (16 == variableId) {
            setFinances((Finances) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFinances(@Nullable Finances Finances) {
        // Only the dirty mask is guarded by the lock; the model field is written outside it.
        this.mFinances = Finances;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public Finances getFinances() {
        return mFinances;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and zeroed in one locked step. A setter running during this pass then
        // sets a fresh bit and schedules another pass, instead of having its bit wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int financesCreditDays = 0;
        String creditDaysText = null;
        double financesCreditSum = 0.0d;
        java.lang.String creditSumText = null;
        ru.lormemex.app.data.model.Finances finances = mFinances;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults 0 and 0.0 stay, so the views show zero values
                // rather than being left unchanged.
                if (finances != null) {
                    // read finances.creditDays
                    financesCreditDays = finances.creditDays;
                    // read finances.creditSum
                    financesCreditSum = finances.creditSum;
                }


                // %d prints the whole days followed by a fixed suffix. For example, creditDays 30
                // gives "30" plus that suffix.
                creditDaysText = String.format("%d \u0434\u043d.", Integer.valueOf(financesCreditDays));
                // %,.2f uses the default locale's grouping and two decimals. For example,
                // 1234567.5 gives "1,234,567.50" in an English locale, followed by a fixed
                // currency symbol.
                creditSumText = String.format("%,.2f \u20bd", Double.valueOf(financesCreditSum));
        }
        // The writes use the same 0x3 test, so views are touched only when the model changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditDepth, creditDaysText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditSum, creditSumText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): finances
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @NonNull
    public static FinancesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinancesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, and this cast relies on
        // finances_fragment mapping to this class.
        return (FinancesFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.finances_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FinancesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinancesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the new root directly.
        return bind(inflater.inflate(R.layout.finances_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static FinancesFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinancesFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root tag must equal this layout's tag exactly. A null or any other tag throws a
        // RuntimeException that names the tag.
        if ("layout/finances_fragment_0".equals(tag)) {
            return new FinancesFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}

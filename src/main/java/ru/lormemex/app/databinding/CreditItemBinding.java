/*
 * Binds a Credit object to the views of the credit_item card, turning its name, debt, due date and
 * document sum into the text of four TextViews. Setting a credit or invalidating sets bits in a
 * shared dirty-flag word and requests a rebind. executeBindings later takes a copy of those bits
 * and clears them under the object's lock, then writes the views. Every static inflate and bind
 * factory ends in the constructor, which looks up the views and schedules the first full binding.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Credit;

public class CreditItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views listed here are found by id rather than by binding tag; each number is the view's
        // slot in the array that mapBindings fills.
        sViewsWithIds.put(R.id.name_header, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    @NonNull
    public final TextView date;
    @NonNull
    public final TextView debt;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView documentSum;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView nameHeader;
    @Nullable
    private Credit mCredit;
    /**
     * Bit 0x1 marks a new credit and bit 0x2 a full invalidation; the initial all-ones value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final CardView cardView;

    public CreditItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the root card, the four bound TextViews and the two id-only views;
        // each cast below depends on this slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[4];
        // Only views reached through binding tags get their tags cleared; divider and nameHeader
        // come from the id map and are left as they are.
        this.date.setTag(null);
        this.debt = (TextView) bindings[3];
        this.debt.setTag(null);
        this.divider = (View) bindings[6];
        this.documentSum = (TextView) bindings[2];
        this.documentSum.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.nameHeader = (TextView) bindings[5];
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass fills every view even if no credit is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, dropping any pending 0x1 bit, which costs nothing
            // because 0x2 alone passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this stays true from a setter call until executeBindings
            // clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same id is passed to notifyPropertyChanged in setCredit. Any other id returns false
        // and leaves the binding untouched, and a value that is not a Credit fails the cast.
        if (10 == variableId) {
            setCredit((Credit) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCredit(@Nullable Credit Credit) {
        // The reference is stored outside the lock, and only the flag update is synchronized;
        // executeBindings uses whatever reference is current when it runs.
        this.mCredit = Credit;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public Credit getCredit() {
        return mCredit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observed fields, so every field-change report is answered
        // as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called while the views are being
            // written sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String creditNameCreditName = null;
        java.lang.String debtResourceString = null;
        java.lang.String dateResourceString = null;
        java.lang.String documentSumResourceString = null;
        double creditDebt = 0.0;
        ru.lormemex.app.data.model.Credit credit = mCredit;
        double creditDocumentSum = 0.0;
        java.lang.String creditDueDate = null;

        // Example: after setCredit the word is 0x1, after invalidateAll it is 0x2; either one
        // ANDed with 0x3 is nonzero, so every text is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null credit the name stays null, and the debt, sum and date keep their 0.0
            // and null defaults, which are still passed to the format strings below.
            if (credit != null) {
                // read credit.name
                creditNameCreditName = credit.name;
                // read credit.debt
                creditDebt = credit.debt;
                // read credit.dueDate
                creditDueDate = credit.dueDate;
                // read credit.documentSum
                creditDocumentSum = credit.documentSum;
            }


            // read @string/debt
            debtResourceString = debt.getResources().getString(R.string.debt, creditDebt);
            // read @string/due_date
            dateResourceString = date.getResources().getString(R.string.due_date, creditDueDate);
            // read @string/document_sum
            documentSumResourceString = documentSum.getResources().getString(R.string.document_sum, creditDocumentSum);
        }
        // All four texts are written together; the name goes in as it is, while the other three
        // get the formatted resource strings.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateResourceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.debt, debtResourceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.documentSum, documentSumResourceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, creditNameCreditName);
        }
    }

    @NonNull
    public static CreditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates into the optional parent and returns the binding for the layout's
     * root, which is cast to this type.
     */
    @NonNull
    public static CreditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CreditItemBinding) DataBindingUtil.inflate(inflater, R.layout.credit_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CreditItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.credit_item, null, false), bindingComponent);
    }

    @NonNull
    public static CreditItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreditItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or with no tag, is
        // rejected with a RuntimeException before the constructor runs.
        if (!"layout/credit_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditItemBinding(bindingComponent, view);
    }
}

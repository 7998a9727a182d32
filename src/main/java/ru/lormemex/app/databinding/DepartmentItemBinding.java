/*
 * Binds a Department to the department_item card and copies its name into one TextView; the
 * divider and contacts table are only exposed as view references. setDepartment sets one dirty bit
 * and invalidateAll sets another, and each requests a rebind. executeBindings clears both bits
 * under the lock and writes the name. Every static factory ends in the constructor, which maps the
 * views and schedules the first full pass.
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
import android.widget.TableLayout;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Department;

public class DepartmentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 2);
        // contactsTable and divider are looked up by id; each number is the view's slot in the
        // array filled by mapBindings.
        sViewsWithIds.put(R.id.contacts_table, 3);
    }

    @NonNull
    public final TableLayout contactsTable;
    @NonNull
    public final TextView departmentName;
    @NonNull
    public final View divider;
    @Nullable
    private Department mDepartment;
    /**
     * Bit 0x1 records a new department and bit 0x2 a full invalidation; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final CardView cardView;

    public DepartmentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root card, the name TextView, the divider and the table; the casts
        // below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contactsTable = (TableLayout) bindings[3];
        this.departmentName = (TextView) bindings[1];
        // Only the tagged views have their tags cleared; the two id-mapped views keep theirs.
        this.departmentName.setTag(null);
        this.divider = (View) bindings[2];
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Makes the first pass write the name even if no department is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit; 0x2 alone still passes the 0x3 mask, so nothing is
            // skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same id is sent by notifyPropertyChanged in setDepartment. Any other id returns
        // false, and a value that is not a Department fails the cast.
        if (14 == variableId) {
            setDepartment((Department) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDepartment(@Nullable Department Department) {
        // Stored outside the lock; executeBindings reads whatever reference is current when it
        // runs.
        this.mDepartment = Department;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public Department getDepartment() {
        return mDepartment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observed fields, so no change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while taking the copy lets a setter that runs mid-pass set a new bit and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String departmentNameName = null;
        ru.lormemex.app.data.model.Department department = mDepartment;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null department the name stays null, and null is what the TextView receives.
            if (department != null) {
                // read department.name
                departmentNameName = department.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.departmentName, departmentNameName);
        }
    }

    @NonNull
    public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the root's binding, cast
        // to this type.
        return (DepartmentItemBinding) DataBindingUtil.inflate(inflater, R.layout.department_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.department_item, null, false), bindingComponent);
    }

    @NonNull
    public static DepartmentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DepartmentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag is rejected with a RuntimeException, so a binding is
        // never built over the wrong layout.
        if (!"layout/department_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DepartmentItemBinding(bindingComponent, view);
    }
}

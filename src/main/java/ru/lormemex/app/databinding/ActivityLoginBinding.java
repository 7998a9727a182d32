/*
 * Holds typed references to the sign-in layout's views. A single tree walk by mapBindings fills a
 * slot array, and the constructor casts each slot into a final field. The inflate overloads reach
 * the constructor through DataBindingUtil or through bind, which accepts a view only when its tag
 * names this layout. Since nothing is bound, the dirty flag only records whether a pass is queued,
 * and executeBindings just clears it.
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

import ru.lormemex.app.R;

/**
 * Binding for the sign-in layout; it has no variables, only the views found by id.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * No layouts are included, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot index in the array mapBindings returns, with slot 0 kept for the
        // root. These numbers must match the indexes the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_title, 1);
        sViewsWithIds.put(R.id.input_layout_user_name, 2);
        sViewsWithIds.put(R.id.input_user_name, 3);
        sViewsWithIds.put(R.id.input_layout_password, 4);
        sViewsWithIds.put(R.id.input_password, 5);
        sViewsWithIds.put(R.id.sign_in_button, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText inputPassword;
    @NonNull
    public final android.widget.EditText inputUserName;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputLayoutPassword;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputLayoutUserName;
    @NonNull
    public final android.widget.TextView loginTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button signInButton;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.inputLayoutPassword = (android.support.design.widget.TextInputLayout) bindings[4];
        this.inputLayoutUserName = (android.support.design.widget.TextInputLayout) bindings[2];
        this.inputPassword = (android.widget.EditText) bindings[5];
        this.inputUserName = (android.widget.EditText) bindings[3];
        this.loginTitle = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been mapped, so a later bind on this same
        // view fails the tag check.
        this.mboundView0.setTag(null);
        this.signInButton = (android.widget.Button) bindings[6];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; any nonzero value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x1L;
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
        // No variable ids exist, so every call reports the variable as unused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the same lock as invalidateAll, so a flag set
            // meanwhile survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates, optionally attaches, and builds the
        // binding.
        return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Comparing from the constant side also handles a null tag. For example, a view already
        // bound here has had its tag cleared and lands on the exception.
        if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        // The message carries the tag that was actually found.
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}

/*
 * Holds the views of a custom_snackbar inflation so callers can set the texts and button
 * themselves. Each inflate path ends either in DataBindingUtil or in bind. bind checks the root's
 * layout tag before calling the constructor, which takes the four views from the array that
 * mapBindings returns. With no variables to bind, the dirty flag only records whether the one
 * empty executeBindings pass has run.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.lormemex.app.R;

/**
 * Binds the custom_snackbar layout: two texts and an action button that CustomSnackbar fills in
 * itself. Nothing is bound.
 */
public class CustomSnackbarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view with an id to its slot in the array mapBindings fills. Slots 1 to 3 must
     * match the casts in the constructor, or a view would be cast to the wrong type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.text2, 2);
        sViewsWithIds.put(R.id.button, 3);
    }
    // views
    @NonNull
    public final Button button;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    /**
     * The value -1 makes a pass owed before the constructor's invalidateAll narrows it to 0x1, the
     * only bit this class uses.
     */
    private long mDirtyFlags = -1L;

    public CustomSnackbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Four slots: the root LinearLayout at 0 and the three views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.text1 = (TextView) bindings[1];
        this.text2 = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The layout has no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flag that hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomSnackbarBinding>inflate(inflater, R.layout.custom_snackbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root gets no parent layout params; the result still goes through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.custom_snackbar, null, false), bindingComponent);
    }
    @NonNull
    public static CustomSnackbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomSnackbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails this check, and so does one already bound here, whose
        // tag the constructor set to null.
        if (!"layout/custom_snackbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomSnackbarBinding(bindingComponent, view);
    }
}

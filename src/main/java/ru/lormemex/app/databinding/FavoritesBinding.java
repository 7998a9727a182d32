/*
 * Connects the favorites layout's delete-all button to a DeleteAllClickCallback that is looked up
 * only when the button is clicked. The constructor takes the views from mapBindings, creates one
 * click stub with source id 1 and calls invalidateAll. The first executeBindings pass, with bit
 * 0x2 set, then attaches that stub to the button. A click comes back through
 * _internalCallbackOnClick, which reads mDeleteAllCallback at that moment. Setting the callback
 * only marks bit 0x1 and requests a rebind, and that pass changes no view.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

import ru.lormemex.app.R;
import ru.lormemex.app.ui.cart.DeleteAllClickCallback;

/**
 * Binds the favorites layout: the list of favourite goods and a button above it that calls the
 * delete-all callback. Dirty bits: 0x1 deleteAllCallback, 0x2 full rebind.
 */
public class FavoritesBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the list is mapped by id, to slot 2; the button takes slot 1, which the constructor
        // casts.
        sViewsWithIds.put(R.id.favorites_rv, 2);
    }
    // views
    @NonNull
    public final RecyclerView favoritesRv;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final Button topDeleteAllButton;
    // variables
    @Nullable
    private DeleteAllClickCallback mDeleteAllCallback;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback40;
    /**
     * invalidateAll in the constructor narrows this to 0x2, and each pass sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public FavoritesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.favoritesRv = (RecyclerView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topDeleteAllButton = (Button) bindings[1];
        this.topDeleteAllButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in: a full rebind covers any bit
                // already set.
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
        // 12 is the id this binding answers to; setDeleteAllCallback sends the same id to
        // notifyPropertyChanged.
        if (12 == variableId) {
            setDeleteAllCallback((DeleteAllClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller this layout has no variable with that id, and the value is
            // ignored.
            return variableSet;
    }

    /**
     * The callback is read at click time, so a new one changes no view.
     */
    public void setDeleteAllCallback(@Nullable DeleteAllClickCallback DeleteAllCallback) {
        this.mDeleteAllCallback = DeleteAllCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Example: the flags become 0x1, and 0x1 & 0x2 is 0, so the pass leaves the listener as it
        // is and only clears the flags.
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
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them together means a setter that races with this pass
            // leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The stub stays on the button across passes, so later callback changes need no
            // reattach.
            this.topDeleteAllButton.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // deleteAllCallback
        ru.lormemex.app.ui.cart.DeleteAllClickCallback deleteAllCallback = mDeleteAllCallback;
        // deleteAllCallback != null
        boolean deleteAllCallbackJavaLangObjectNull = false;

        // mDeleteAllCallback was copied to a local first, so the null check and the call use the
        // same object. A null callback makes the click do nothing.
        deleteAllCallbackJavaLangObjectNull = (deleteAllCallback) != (null);
        if (deleteAllCallbackJavaLangObjectNull) {
            deleteAllCallback.onClick();
        }
    }

    @NonNull
    public static FavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FavoritesBinding>inflate(inflater, R.layout.favorites, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind for its tag check.
        return bind(inflater.inflate(R.layout.favorites, null, false), bindingComponent);
    }
    @NonNull
    public static FavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavoritesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without the favorites layout tag throws here, including one whose tag a
        // constructor already set to null.
        if (!"layout/favorites_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoritesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): deleteAllCallback
        flag 1 (0x2L): null
    flag mapping end*/
}

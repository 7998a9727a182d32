/*
 * Binds the comparison_fragment layout to a view tree and sends taps on two of its views to one
 * nullable delete-all callback. The constructor resolves five views by tag or id, creates two
 * click listeners with source ids 1 and 2, and marks flag 0x2 dirty so the first executeBindings
 * pass attaches those listeners. setDeleteAllCallback only stores the callback and marks flag 0x1.
 * The listeners read that field at tap time in _internalCallbackOnClick, so a changed callback
 * takes effect on the next tap. Outside its initializer, mDirtyFlags is read and written only
 * inside synchronized(this) blocks.
 */
package ru.lormemex.app.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import ru.lormemex.app.R;

// For Callback attributes
public class ComparisonFragmentBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views found by id rather than by tag to their slots, 3 and 4, in the array
     * built by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.compare_rv, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.Button mboundView2;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView compareRv;
    @android.support.annotation.NonNull
    public final ru.lormemex.app.ui.goodsitem.ScrollViewGoodsItem scrollview;
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout topDeleteAllButton;
    // variables
    @android.support.annotation.Nullable
    private ru.lormemex.app.ui.cart.DeleteAllClickCallback mDeleteAllCallback;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback65;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback64;

    public ComparisonFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an array of five slots: slots 0 to 2 come from tagged views under
        // root, and slots 3 and 4 come from sViewsWithIds. The casts below therefore depend on the
        // layout keeping these tags and ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.compareRv = (android.support.v7.widget.RecyclerView) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the lookup tag on each tagged view once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.scrollview = (ru.lormemex.app.ui.goodsitem.ScrollViewGoodsItem) bindings[3];
        this.topDeleteAllButton = (android.support.constraint.ConstraintLayout) bindings[1];
        this.topDeleteAllButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 2);
        mCallback64 = new OnClickListener(this, 1);
        // Runs after both listeners exist, because the rebind it requests attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after construction only flag 0x2 is set, replacing
                // the all-ones start value. Flag 0x2 is the only flag executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 12, the same id setDeleteAllCallback passes to
     * notifyPropertyChanged. Any other id leaves the binding unchanged and returns false. An
     * object of the wrong type for id 12 fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setDeleteAllCallback((ru.lormemex.app.ui.cart.DeleteAllClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeleteAllCallback(@android.support.annotation.Nullable ru.lormemex.app.ui.cart.DeleteAllClickCallback DeleteAllCallback) {
        this.mDeleteAllCallback = DeleteAllCallback;
        synchronized(this) {
            // Flag 0x1 leads to a rebind, but executeBindings only clears it. The new callback is
            // picked up the next time a click handler reads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public ru.lormemex.app.ui.cart.DeleteAllClickCallback getDeleteAllCallback() {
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
            // Copies and clears the flags in one locked step, so a flag set while the views are
            // being updated survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.lormemex.app.ui.cart.DeleteAllClickCallback deleteAllCallback = mDeleteAllCallback;
        // True after construction or invalidateAll. A pass started only by setDeleteAllCallback
        // (flags 0x1) skips this block and attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback65);
            this.topDeleteAllButton.setOnClickListener(mCallback64);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies mDeleteAllCallback into a local before the null check, so the field
        // being set to null between the check and the call cannot cause a NullPointerException.
        // With no callback set, a tap on either view does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // deleteAllCallback != null
                boolean deleteAllCallbackJavaLangObjectNull = false;
                // deleteAllCallback
                ru.lormemex.app.ui.cart.DeleteAllClickCallback deleteAllCallback = mDeleteAllCallback;



                deleteAllCallbackJavaLangObjectNull = (deleteAllCallback) != (null);
                if (deleteAllCallbackJavaLangObjectNull) {


                    deleteAllCallback.onClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // deleteAllCallback != null
                boolean deleteAllCallbackJavaLangObjectNull = false;
                // deleteAllCallback
                ru.lormemex.app.ui.cart.DeleteAllClickCallback deleteAllCallback = mDeleteAllCallback;



                deleteAllCallbackJavaLangObjectNull = (deleteAllCallback) != (null);
                if (deleteAllCallbackJavaLangObjectNull) {


                    deleteAllCallback.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deleteAllCallback
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ComparisonFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ComparisonFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ComparisonFragmentBinding)android.databinding.DataBindingUtil.<ComparisonFragmentBinding>inflate(inflater, R.layout.comparison_fragment, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ComparisonFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ComparisonFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.comparison_fragment, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ComparisonFragmentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ComparisonFragmentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one this layout carries, for example a root
        // inflated from a different layout.
        if (!"layout/comparison_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComparisonFragmentBinding(bindingComponent, view);
    }
}

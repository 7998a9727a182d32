package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ru.lormemex.app.data.model.Model;
import ru.lormemex.app.ui.models.ModelClickCallback;

/**
 * Binds one model card from layout model_item. It shows the name, and a click anywhere on
 * the card passes the model to the callback.
 */
public class ModelItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    public final TextView name;
    // variables
    @Nullable
    private ModelClickCallback mCallback;
    @Nullable
    private Model mModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mItemClickListener;

    /**
     * Bit 0x1 is the callback, 0x2 the model and 0x4 a full rebind. It starts with all bits
     * set, so a binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ModelItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first full bind is the only place the card's click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone matches both masks in executeBindings.
                mDirtyFlags = 0x4L;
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
     * Returns false for ids this layout does not own. A value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setCallback((ModelClickCallback) variable);
        }
        else if (27 == variableId) {
            setModel((Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in no mask. The callback is read only at click time, so replacing it changes no
     * view.
     */
    public void setCallback(@Nullable ModelClickCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public ModelClickCallback getCallback() {
        return mCallback;
    }
    public void setModel(@Nullable Model model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public Model getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter that runs after this marks
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.lormemex.app.ui.models.ModelClickCallback callback = mCallback;
        ru.lormemex.app.data.model.Model model = mModel;
        java.lang.String modelName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null model sets the name text to null.
                if (model != null) {
                    // read model.name
                    modelName = model.name;
                }
        }
        // The listener reads the current fields on each click, so attaching it once is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mItemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        ru.lormemex.app.ui.models.ModelClickCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // model
        ru.lormemex.app.data.model.Model model = mModel;
        // callback != null



        callbackJavaLangObjectNull = (callback) != null;
        // The callback is read into a local before the check. A null callback drops the click, and
        // the model is passed even when it is null.
        if (callbackJavaLangObjectNull) {
            callback.onClick(model);
        }
    }
    @NonNull
    public static ModelItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModelItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ModelItemBinding>inflate(inflater, ru.lormemex.app.R.layout.model_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModelItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModelItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(ru.lormemex.app.R.layout.model_item, null, false), bindingComponent);
    }
    @NonNull
    public static ModelItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModelItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from model_item carries this tag. Any other view throws here.
        if (!"layout/model_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ModelItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}

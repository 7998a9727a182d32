/*
 * Connects one category card layout to a category and a click callback. Setting either value marks
 * a dirty bit and requests a rebind. The rebind pass writes the category name into the card's text
 * view and, on a full refresh, installs one click listener on the whole card. That listener reads
 * the callback and category current at tap time and passes the category to the callback.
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

import ru.lormemex.app.data.model.Category;
import ru.lormemex.app.ui.categories.CategoryClickCallback;

public class CategoryItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Is null because every view this binding keeps is found through layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView name;
    /**
     * Dirty bits: 0x1 category, 0x2 callback, 0x4 full refresh. The constructor replaces the
     * initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CategoryClickCallback mCallback;
    @Nullable
    private Category mCategory;
    @NonNull
    private final CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public CategoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the card root in slot 0 and the name text in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        // The only listener, so _internalCallbackOnClick ignores its source id.
        this.mCallback34 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setCategory((Category) variable);
        }
        else if (7 == variableId) {
            setCallback((CategoryClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public Category getCategory() {
        return mCategory;
    }

    /**
     * Bit 0x2 updates no view; the callback is read only when the card is tapped.
     */
    public void setCallback(@Nullable CategoryClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public CategoryClickCallback getCallback() {
        return mCallback;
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
            mDirtyFlags = 0;
        }
        Category Category = mCategory;
        CategoryClickCallback Callback = mCallback;
        java.lang.String categoryName = null;

        // 0x5 matches a changed category or a full refresh. A null category leaves the name as
        // null, which clears the text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Category != null) {
                    // read category.name
                    categoryName = Category.name;
                }
        }
        // Installs the card listener only on a full refresh, since the same listener object serves
        // for every category later set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, categoryName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // category
        Category Category = mCategory;
        // callback
        CategoryClickCallback Callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (Callback) != (null);
        // The category may be null here; it is passed on as is whenever a callback is set.
        if (callbackJavaLangObjectNull) {


            Callback.onClick(Category);
        }
    }
    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CategoryItemBinding)DataBindingUtil.<CategoryItemBinding>inflate(inflater, ru.lormemex.app.R.layout.category_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(ru.lormemex.app.R.layout.category_item, null, false), bindingComponent);
    }
    @NonNull
    public static CategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CategoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast with a RuntimeException when the view's root tag does not mark it as the
        // category item layout.
        if (!"layout/category_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryItemBinding(bindingComponent, view);
    }
}

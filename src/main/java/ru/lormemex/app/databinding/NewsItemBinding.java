/*
 * Fills one CardView from three variables: the News item supplies the name and description texts,
 * a separate string goes to the date view, and a click callback is read when the card is tapped.
 * Each setter stores its value, sets its dirty bit and schedules a pass. executeBindings then
 * copies the bits, clears them and updates only the views whose bits are set. The click listener
 * is attached once, on the full-rebind pass, and forwards to _internalCallbackOnClick, which
 * passes the current item to the current callback.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.News;
import ru.lormemex.app.ui.news.NewsClickCallback;

/**
 * Binds one news card from layout news_item: the title and text of the item and the date text
 * given separately. A click anywhere on the card passes the item to the callback. Dirty bits: 0x1
 * item, 0x2 date, 0x4 callback, 0x8 full rebind.
 */
public class NewsItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView description;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView name;
    // variables
    @Nullable
    private News mItem;
    @Nullable
    private String mDate;
    @Nullable
    private NewsClickCallback mCallback;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with the full-rebind bit
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public NewsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root card at 0 and the name, description and date texts at 1 to 3, all
        // found by binding tags since there is no id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[3];
        this.date.setTag(null);
        this.description = (TextView) bindings[2];
        this.description.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it later.
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Returns true only for the three ids this layout knows; a value of the wrong type for a
        // known id fails on the cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setItem((News) variable);
        }
        else if (11 == variableId) {
            setDate((String) variable);
        }
        else if (7 == variableId) {
            setCallback((NewsClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable News Item) {
        // Only the reference is watched: with no observable fields, a later change inside the same
        // News object shows only after setItem or invalidateAll runs again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that the item changed, apart from the view
        // update scheduled next.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public News getItem() {
        return mItem;
    }
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public String getDate() {
        return mDate;
    }
    /**
     * The callback is read at click time, so a new one changes no view.
     */
    public void setCallback(@Nullable NewsClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public NewsClickCallback getCallback() {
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
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.lormemex.app.data.model.News item = mItem;
        java.lang.String date = mDate;
        java.lang.String itemName = null;
        java.lang.String itemDescription = null;

        // 0x9 is the item bit or the full-rebind bit. For example, after setDate alone the flags
        // are 0x2, and 0x2 & 0x9 is 0, so name and description are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null item sets both texts to null.
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.description
                    itemDescription = item.description;
                }
        }
        // 0xa is the date bit or the full-rebind bit; with flags 0x2, 0x2 & 0xa gives 2, so only
        // the date text is set.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, date);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
        }
        // The listener never changes, so it is attached only on a full rebind and not on each item
        // or date change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ru.lormemex.app.data.model.News item = mItem;
        // callback
        ru.lormemex.app.ui.news.NewsClickCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // Reads the fields at click time, so a callback or item set after binding is used; with no
        // callback the click does nothing, and a null item is passed through as it is.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onClick(item);
        }
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NewsItemBinding>inflate(inflater, R.layout.news_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.news_item, null, false), bindingComponent);
    }
    @NonNull
    public static NewsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here and throws rather than being wrapped.
        if (!"layout/news_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): date
        flag 2 (0x4L): callback
        flag 3 (0x8L): null
    flag mapping end*/
}

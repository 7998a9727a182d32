/*
 * Binds a card with a name label, an open/close arrow image and a table of values to three
 * variables: a click listener, an open flag and a position. Setters store the value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * object lock and updates only the views they touch. Clicks on the arrow pass through one fixed
 * callback object, which forwards them to whatever listener is stored at click time. The static
 * inflate and bind methods build instances from the property_item layout.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.ui.common.BindingAdapters;

/**
 * Implementing OnClickListener.Listener lets mCallback route arrow clicks back into
 * _internalCallbackOnClick on this object.
 */
public class PropertyItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 3);
    }
    // views
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView openCloseList;
    @NonNull
    public final TableLayout values;
    @NonNull
    private final CardView mboundView0;
    // variables
    @Nullable
    private View.OnClickListener mOpenCloseClickListener;
    @Nullable
    private boolean mIsOpened;
    @Nullable
    private int mPosition;

    @Nullable
    private final View.OnClickListener mCallback;

    public PropertyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root card, 1 the arrow, 2 the table and 3 the name label from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        // The root, arrow and table have their tags cleared here. The name label, found by id,
        // keeps its tag.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[3];
        this.openCloseList = (ImageView) bindings[1];
        this.openCloseList.setTag(null);
        this.values = (TableLayout) bindings[2];
        this.values.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x8 rather than OR-ing it loses nothing, because 0x8 alone enters
                // every update branch in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 30, 24 and 34 are the same ids the setters pass to notifyPropertyChanged. Any other
        // id returns false and changes nothing. A null value for 24 or 34 throws
        // NullPointerException when it is unboxed.
        if (30 == variableId) {
            setOpenCloseClickListener((View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setIsOpened((Boolean) variable);
        }
        else if (34 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOpenCloseClickListener(@Nullable View.OnClickListener OpenCloseClickListener) {
        this.mOpenCloseClickListener = OpenCloseClickListener;
        synchronized(this) {
            // Bit 0x1 matches no branch in executeBindings, so a new listener changes no view. It
            // still takes effect, because _internalCallbackOnClick reads mOpenCloseClickListener
            // at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOpenCloseClickListener() {
        return mOpenCloseClickListener;
    }
    public void setIsOpened(boolean isOpened) {
        this.mIsOpened = isOpened;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xa, so the next pass swaps the arrow drawable and passes
            // the new flag to showHide for the table.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public boolean getIsOpened() {
        return mIsOpened;
    }
    public void setPosition(int Position) {
        // Only stores the value. It sets no dirty bit, calls no notifyPropertyChanged and requests
        // no rebind, and executeBindings never reads it.
        this.mPosition = Position;
    }
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a setter running during this pass sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener openCloseClickListener = mOpenCloseClickListener;
        boolean isOpened = mIsOpened;
        Drawable openCloseListAndroidDrawableIcKeyboardArrowUpAndroidDrawableIcKeyboardArrowDown = null;

        // Mask 0xa is 0x2 (open flag changed) or 0x8 (full invalidate).
        if ((dirtyFlags & 0xaL) != 0) {
                if (isOpened) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    // arrow up while the list is opened, arrow down otherwise
                    openCloseListAndroidDrawableIcKeyboardArrowUpAndroidDrawableIcKeyboardArrowDown = isOpened ? getDrawableFromResource(openCloseList, R.drawable.ic_keyboard_arrow_up) : getDrawableFromResource(openCloseList, R.drawable.ic_keyboard_arrow_down);
        }
        // The listener is attached only on a full invalidate, since mCallback never changes.
        // Example: the first pass after construction sees 0x8, so it attaches the listener, shows
        // the down arrow (mIsOpened starts false) and calls showHide(values, false). A later
        // setIsOpened(true) gives 0x2, so it shows the up arrow and calls showHide(values, true)
        // without reattaching.
        if ((dirtyFlags & 0x8L) != 0) {
            this.openCloseList.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.openCloseList, openCloseListAndroidDrawableIcKeyboardArrowUpAndroidDrawableIcKeyboardArrowDown);
            BindingAdapters.showHide(this.values, isOpened);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // openCloseClickListener
        android.view.View.OnClickListener openCloseClickListener = mOpenCloseClickListener;
        // openCloseClickListener != null
        boolean openCloseClickListenerJavaLangObjectNull = false;

        // The field is read once into a local, so the check and the call see the same listener.
        // When it is null the click is dropped, and sourceId is not consulted.
        openCloseClickListenerJavaLangObjectNull = (openCloseClickListener) != (null);
        if (openCloseClickListenerJavaLangObjectNull) {
            openCloseClickListener.onClick(callbackArg_0);
        }
    }

    /**
     * This initializer runs after the super constructor and before the constructor body, so the
     * constructor's invalidateAll replaces the all-ones value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static PropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PropertyItemBinding)DataBindingUtil.<PropertyItemBinding>inflate(inflater, R.layout.property_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, rather than going through
        // DataBindingUtil.inflate.
        return bind(inflater.inflate(R.layout.property_item, null, false), bindingComponent);
    }
    @NonNull
    public static PropertyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PropertyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry exactly this tag. Any other tag, including null, throws
        // RuntimeException.
        if (!"layout/property_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PropertyItemBinding(bindingComponent, view);
    }
}

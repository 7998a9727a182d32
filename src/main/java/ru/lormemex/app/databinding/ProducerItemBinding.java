/*
 * Binds one producer row: a card holding a name text view, with a click callback and a producer as
 * its two nullable variables. Setters record dirty bits under the object's lock and request a
 * rebind. executeBindings then applies the producer name and, on a full refresh, attaches a single
 * click listener to the card. A click goes to _internalCallbackOnClick, which hands the current
 * producer to the current callback.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ru.lormemex.app.data.model.Producer;
import ru.lormemex.app.ui.producers.ProducerClickCallback;

public class ProducerItemBinding extends ViewDataBinding implements OnClickListener.Listener {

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
    private ProducerClickCallback mCallback;
    @Nullable
    private Producer mProducer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mItemClickListener;

    /**
     * Starts as -1, with every bit dirty, until invalidateAll in the constructor sets 0x4; bit
     * meanings are in the flag mapping at the end.
     */
    private long mDirtyFlags = -1L;

    public ProducerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root card and 1 is the name text view. With no observable fields,
        // the super call passes 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks tested by executeBindings, so a full refresh sets the name
                // and attaches the listener.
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
     * Id 7 goes to setCallback and 35 to setProducer. Any other id returns false, and a value of
     * the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setCallback((ProducerClickCallback) variable);
        }
        else if (35 == variableId) {
            setProducer((Producer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not tested by executeBindings, so replacing the callback updates no view; the
     * click handler reads mCallback when a click happens.
     */
    public void setCallback(@Nullable ProducerClickCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public ProducerClickCallback getCallback() {
        return mCallback;
    }
    public void setProducer(@Nullable Producer producer) {
        this.mProducer = producer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public Producer getProducer() {
        return mProducer;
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
            // Taking and clearing the bits together under the lock keeps a setter running at the
            // same time from losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.lormemex.app.ui.producers.ProducerClickCallback callback = mCallback;
        ru.lormemex.app.data.model.Producer producer = mProducer;
        java.lang.String producerName = null;

        // Mask 0x6 is producer or full refresh. With a null producer, producerName stays null and
        // is passed to setText as such.
        if ((dirtyFlags & 0x6L) != 0) {



                if (producer != null) {
                    // read producer.name
                    producerName = producer.name;
                }
        }
        // Only a full refresh attaches the listener, since it is the same object for the binding's
        // whole lifetime.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mItemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, producerName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        ru.lormemex.app.ui.producers.ProducerClickCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // producer
        ru.lormemex.app.data.model.Producer producer = mProducer;
        // callback != null



        callbackJavaLangObjectNull = (callback) != null;
        // The callback was copied to a local once, so the check and the call see the same object;
        // the producer passed on may be null.
        if (callbackJavaLangObjectNull) {
            callback.onClick(producer);
        }
    }
    @NonNull
    public static ProducerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProducerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProducerItemBinding>inflate(inflater, ru.lormemex.app.R.layout.producer_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProducerItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProducerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates producer_item without a parent or attachment, then checks and binds the root
        // through bind.
        return bind(inflater.inflate(ru.lormemex.app.R.layout.producer_item, null, false), bindingComponent);
    }
    @NonNull
    public static ProducerItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProducerItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not layout/producer_item_0 throws RuntimeException rather than being
        // bound.
        if (!"layout/producer_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProducerItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): producer
        flag 2 (0x4L): null
    flag mapping end*/
}

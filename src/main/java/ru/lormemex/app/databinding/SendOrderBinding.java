/*
 * Binds the send-order screen's contact form to an OrderContactInfo model and a
 * SendOrderClickCallback, and builds the binding from the send_order layout. The constructor pulls
 * every view out of the inflated tree, creates numbered listener wrappers and calls invalidateAll.
 * Setters and invalidateAll record bits in mDirtyFlags and request a rebind. executeBindings then
 * copies model fields into the six EditTexts and, on a full pass, attaches the text watchers and
 * click listeners. Typing writes each field back into the same model object, and either click
 * target passes that model to the callback.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnTextChanged;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.OrderContactInfo;
import ru.lormemex.app.ui.sendorder.SendOrderClickCallback;

/**
 * Both listener interfaces route back into this class: each wrapper made in the constructor
 * carries a source id that the two _internalCallback methods switch on.
 */
public class SendOrderBinding extends android.databinding.ViewDataBinding  implements OnTextChanged.Listener, OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots 9 to 19 of the bindings array; slots 0 to 8 are views located
     * through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.scrollView, 9);
        viewsWithIds.put(R.id.send_order_header, 10);
        viewsWithIds.put(R.id.input_layout_company_name, 11);
        viewsWithIds.put(R.id.input_layout_contact_person, 12);
        viewsWithIds.put(R.id.input_layout_city, 13);
        viewsWithIds.put(R.id.input_layout_phone, 14);
        viewsWithIds.put(R.id.input_layout_email, 15);
        viewsWithIds.put(R.id.addressee, 16);
        viewsWithIds.put(R.id.department, 17);
        viewsWithIds.put(R.id.employee, 18);
        viewsWithIds.put(R.id.input_layout_comment, 19);
    }
    // views
    @NonNull
    public final android.widget.TextView addressee;
    @NonNull
    public final android.widget.Spinner department;
    @NonNull
    public final android.widget.Spinner employee;
    @NonNull
    public final android.widget.EditText inputCity;
    @NonNull
    public final android.widget.EditText inputComment;
    @NonNull
    public final android.widget.EditText inputCompanyName;
    @NonNull
    public final android.widget.EditText inputContactPerson;
    @NonNull
    public final android.widget.EditText inputEmail;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputLayoutCity;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputLayoutComment;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputLayoutCompanyName;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputLayoutContactPerson;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputLayoutEmail;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputLayoutPhone;
    @NonNull
    public final android.widget.EditText inputPhone;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.Button sendButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout sendOrderBottom;
    @NonNull
    public final android.widget.TextView sendOrderHeader;
    // variables
    @Nullable
    private OrderContactInfo mOrderContactInfo;
    @Nullable
    private SendOrderClickCallback mSendOrderCallback;
    /**
     * Bit 0x1 means the contact info changed, 0x2 means the callback changed and 0x4 means
     * everything must be rebound. Starting at all ones is only momentary, since the constructor's
     * invalidateAll overwrites it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged companyNameWatcher;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged contactPersonWatcher;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged emailWatcher;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged cityWatcher;
    @Nullable
    private final android.view.View.OnClickListener sendOrderBottomClickListener;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged commentWatcher;
    @Nullable
    private final android.view.View.OnClickListener sendButtonClickListener;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged phoneWatcher;

    public SendOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots cover indices 0 to 19: the tagged views plus the ten entries added to
        // viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includes, viewsWithIds);
        this.addressee = (android.widget.TextView) bindings[16];
        this.department = (android.widget.Spinner) bindings[17];
        this.employee = (android.widget.Spinner) bindings[18];
        this.inputCity = (android.widget.EditText) bindings[3];
        // The tag was only needed to find the view during mapBindings; clearing it leaves the
        // view's tag free.
        this.inputCity.setTag(null);
        this.inputComment = (android.widget.EditText) bindings[6];
        this.inputComment.setTag(null);
        this.inputCompanyName = (android.widget.EditText) bindings[1];
        this.inputCompanyName.setTag(null);
        this.inputContactPerson = (android.widget.EditText) bindings[2];
        this.inputContactPerson.setTag(null);
        this.inputEmail = (android.widget.EditText) bindings[5];
        this.inputEmail.setTag(null);
        this.inputLayoutCity = (android.support.design.widget.TextInputLayout) bindings[13];
        this.inputLayoutComment = (android.support.design.widget.TextInputLayout) bindings[19];
        this.inputLayoutCompanyName = (android.support.design.widget.TextInputLayout) bindings[11];
        this.inputLayoutContactPerson = (android.support.design.widget.TextInputLayout) bindings[12];
        this.inputLayoutEmail = (android.support.design.widget.TextInputLayout) bindings[15];
        this.inputLayoutPhone = (android.support.design.widget.TextInputLayout) bindings[14];
        this.inputPhone = (android.widget.EditText) bindings[4];
        this.inputPhone.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendButton = (android.widget.Button) bindings[8];
        this.sendButton.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[9];
        this.sendOrderBottom = (android.support.constraint.ConstraintLayout) bindings[7];
        this.sendOrderBottom.setTag(null);
        this.sendOrderHeader = (android.widget.TextView) bindings[10];
        // Marks the root view with this binding so later lookups on the same view can find it.
        setRootTag(root);
        // listeners
        companyNameWatcher = new OnTextChanged(this, 1);
        contactPersonWatcher = new OnTextChanged(this, 2);
        emailWatcher = new OnTextChanged(this, 5);
        cityWatcher = new OnTextChanged(this, 3);
        sendOrderBottomClickListener = new OnClickListener(this, 7);
        commentWatcher = new OnTextChanged(this, 6);
        sendButtonClickListener = new OnClickListener(this, 8);
        phoneWatcher = new OnTextChanged(this, 4);
        // Schedules the first binding pass; without it the form would stay empty and no watchers
        // or click listeners would ever be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits rather than adding to them, which is
                // harmless because 0x4 also matches the 0x5 mask in executeBindings and so redoes
                // the text fill.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit set on another thread
            // is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids 32 and 40 are the ones these setters pass to notifyPropertyChanged; any
        // other id is reported back as not set by returning false.
        if (32 == variableId) {
            setOrderContactInfo((OrderContactInfo) variable);
        }
        else if (40 == variableId) {
            setSendOrderCallback((SendOrderClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: calling this after the first bind leaves mDirtyFlags at 0x1. In executeBindings,
     * 0x1 & 0x5 is nonzero, so the six fields are refilled, while 0x1 & 0x4 is zero, so the
     * listeners are not reattached.
     */
    public void setOrderContactInfo(@Nullable OrderContactInfo OrderContactInfo) {
        this.mOrderContactInfo = OrderContactInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        // Only asks for a pass; the views change later, when executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public OrderContactInfo getOrderContactInfo() {
        return mOrderContactInfo;
    }

    /**
     * Bit 0x2 is tested by no branch in executeBindings. A new callback still takes effect because
     * the click handlers read mSendOrderCallback at the moment of the click.
     */
    public void setSendOrderCallback(@Nullable SendOrderClickCallback SendOrderCallback) {
        this.mSendOrderCallback = SendOrderCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public SendOrderClickCallback getSendOrderCallback() {
        return mSendOrderCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable local fields, so there is nothing to observe
        // here and false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared atomically, so a setter that runs during this pass sets
        // a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String orderContactInfoPhone = null;
        // Both variables are read once into locals so the whole pass works with a single
        // consistent model and callback, even if a setter runs concurrently.
        ru.lormemex.app.data.model.OrderContactInfo orderContactInfo = mOrderContactInfo;
        java.lang.String orderContactInfoCommentary = null;
        java.lang.String orderContactInfoCity = null;
        ru.lormemex.app.ui.sendorder.SendOrderClickCallback sendOrderCallback = mSendOrderCallback;
        java.lang.String orderContactInfoCompanyName = null;
        java.lang.String orderContactInfoEmail = null;
        java.lang.String orderContactInfoContactPerson = null;

        // With a null model every string stays null, so the setText calls below clear all six
        // fields rather than leaving old text behind.
        if ((dirtyFlags & 0x5L) != 0) {

                if (orderContactInfo != null) {
                    // read orderContactInfo.phone
                    orderContactInfoPhone = orderContactInfo.phone;
                    // read orderContactInfo.commentary
                    orderContactInfoCommentary = orderContactInfo.commentary;
                    // read orderContactInfo.city
                    orderContactInfoCity = orderContactInfo.city;
                    // read orderContactInfo.companyName
                    orderContactInfoCompanyName = orderContactInfo.companyName;
                    // read orderContactInfo.email
                    orderContactInfoEmail = orderContactInfo.email;
                    // read orderContactInfo.contactPerson
                    orderContactInfoContactPerson = orderContactInfo.contactPerson;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputCity, orderContactInfoCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputComment, orderContactInfoCommentary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputCompanyName, orderContactInfoCompanyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputContactPerson, orderContactInfoContactPerson);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, orderContactInfoEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhone, orderContactInfoPhone);
        }
        // Runs on full passes only. On the first pass it comes after the text fill, so filling the
        // fields does not yet trigger the watchers and does not call the model setters.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCity, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, cityWatcher, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, commentWatcher, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCompanyName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, companyNameWatcher, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContactPerson, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, contactPersonWatcher, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, emailWatcher, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, phoneWatcher, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            // Both the button and the bottom container get listeners, so a tap on either one
            // submits.
            this.sendButton.setOnClickListener(sendButtonClickListener);
            this.sendOrderBottom.setOnClickListener(sendOrderBottomClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // orderContactInfo
        ru.lormemex.app.data.model.OrderContactInfo orderContactInfo = mOrderContactInfo;
        // orderContactInfo != null
        boolean orderContactInfoJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // orderContactInfo != null
                orderContactInfoJavaLangObjectNull = (orderContactInfo) != (null);
                // With no model bound, typed text is dropped and nothing records it.
                if (orderContactInfoJavaLangObjectNull) {




                    // The setter receives the CharSequence as given by the watcher; any conversion
                    // is left to the model.
                    orderContactInfo.setCompanyName(callbackArg_0);
                }
                break;
            }
            case 2: {
                // orderContactInfo != null
                orderContactInfoJavaLangObjectNull = (orderContactInfo) != (null);
                if (orderContactInfoJavaLangObjectNull) {




                    orderContactInfo.setContactPerson(callbackArg_0);
                }
                break;
            }
            case 3: {
                // orderContactInfo != null
                orderContactInfoJavaLangObjectNull = (orderContactInfo) != (null);
                if (orderContactInfoJavaLangObjectNull) {




                    orderContactInfo.setCity(callbackArg_0);
                }
                break;
            }
            case 4: {
                // orderContactInfo != null
                orderContactInfoJavaLangObjectNull = (orderContactInfo) != (null);
                if (orderContactInfoJavaLangObjectNull) {




                    orderContactInfo.setPhone(callbackArg_0);
                }
                break;
            }
            case 5: {
                // orderContactInfo != null
                orderContactInfoJavaLangObjectNull = (orderContactInfo) != (null);
                if (orderContactInfoJavaLangObjectNull) {




                    orderContactInfo.setEmail(callbackArg_0);
                }
                break;
            }
            case 6: {
                // orderContactInfo != null
                orderContactInfoJavaLangObjectNull = (orderContactInfo) != (null);
                if (orderContactInfoJavaLangObjectNull) {




                    orderContactInfo.setCommentary(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // orderContactInfo
        ru.lormemex.app.data.model.OrderContactInfo orderContactInfo = mOrderContactInfo;
        // sendOrderCallback != null
        boolean sendOrderCallbackJavaLangObjectNull = false;
        // sendOrderCallback
        ru.lormemex.app.ui.sendorder.SendOrderClickCallback sendOrderCallback = mSendOrderCallback;



        switch(sourceId) {
            // Source 7 is the bottom container's listener; source 8 below is the send button's.
            // Both run the same call.
            case 7: {
                // sendOrderCallback != null
                sendOrderCallbackJavaLangObjectNull = (sendOrderCallback) != (null);
                if (sendOrderCallbackJavaLangObjectNull) {




                    sendOrderCallback.onClick(orderContactInfo);
                }
                break;
            }
            case 8: {
                // sendOrderCallback != null
                sendOrderCallbackJavaLangObjectNull = (sendOrderCallback) != (null);
                if (sendOrderCallbackJavaLangObjectNull) {




                    sendOrderCallback.onClick(orderContactInfo);
                }
                break;
            }
        }
    }

    @NonNull
    public static SendOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload below does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SendOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SendOrderBinding>inflate(inflater, ru.lormemex.app.R.layout.send_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SendOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SendOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the resulting view has no layout params from a container
        // until the caller adds it.
        return bind(inflater.inflate(ru.lormemex.app.R.layout.send_order, null, false), bindingComponent);
    }
    @NonNull
    public static SendOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SendOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that was not inflated from send_order lacks this tag and is rejected with an
        // exception before any cast in the constructor can fail.
        if (!"layout/send_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SendOrderBinding(bindingComponent, view);
    }
}

/*
 * Binds an Employee contact to one table row. It fills name and position TextViews, ties the email
 * button's visibility to login state and the employee's showInForm value, and wires a call button.
 * Four setters store the email callback, the call callback, the login flag and the employee; each
 * sets its own dirty bit and requests a rebind. executeBindings copies the bits under the lock and
 * updates only the views whose inputs changed. Button clicks arrive through listener objects with
 * source ids 1 and 2 and are handled in _internalCallbackOnClick, which reads the current callback
 * and employee at click time.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Employee;
import ru.lormemex.app.ui.common.BindingAdapters;
import ru.lormemex.app.ui.contacts.CallNumberCallback;
import ru.lormemex.app.ui.contacts.SendEmailCallback;

/**
 * Implementing OnClickListener.Listener lets the listener objects made in the constructor send
 * clicks back here, tagged by source id.
 */
public class EmployeeContactInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TableRow row;
    @NonNull
    private final TextView contactPosition;
    @NonNull
    private final TextView contactName;
    /**
     * Each listener is created once in the constructor and attached on a full pass; the same
     * instance serves for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener callNumberClickListener;
    @Nullable
    private final android.view.View.OnClickListener sendEmailClickListener;
    @NonNull
    private final ImageButton emailButton;
    @NonNull
    private final ImageButton callButton;
    @Nullable
    private SendEmailCallback mSendEmailCallback;
    @Nullable
    private CallNumberCallback mCallNumberCallback;
    @Nullable
    private boolean mIsUserLoggedIn;
    @Nullable
    private Employee mContactPerson;
    /**
     * Bits: 0x1 email callback, 0x2 call callback, 0x4 login flag, 0x8 contact person, 0x10 full
     * invalidation. 0x20 and 0x40 are only set in the local copy during executeBindings.
     */
    private long mDirtyFlags = -1L;

    public EmployeeContactInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five tagged slots hold the row at 0, then position, name, email button and call button;
        // each view's tag is cleared after the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contactPosition = (TextView) bindings[1];
        this.contactPosition.setTag(null);
        this.contactName = (TextView) bindings[2];
        this.contactName.setTag(null);
        this.emailButton = (ImageButton) bindings[3];
        this.emailButton.setTag(null);
        this.callButton = (ImageButton) bindings[4];
        this.callButton.setTag(null);
        this.row = (TableRow) bindings[0];
        this.row.setTag(null);
        setRootTag(root);
        // listeners
        sendEmailClickListener = new OnClickListener(this, 1);
        // Source ids 1 and 2 are the case labels in _internalCallbackOnClick; exchanging them
        // would send email clicks into the call branch.
        callNumberClickListener = new OnClickListener(this, 2);
        // The 0x10 bit set here is the only one that makes executeBindings attach the click
        // listeners, so this first pass wires both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits, but 0x10 lies inside both the 0x1c and 0x18 masks, so every
            // view is still refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, and unknown ids
        // return false. For the login flag the value is cast to Boolean and unboxed, so null fails
        // there.
        if (39 == variableId) {
            setSendEmailCallback((SendEmailCallback) variable);
        } else if (6 == variableId) {
            setCallNumberCallback((CallNumberCallback) variable);
        } else if (25 == variableId) {
            setIsUserLoggedIn((Boolean) variable);
        } else if (9 == variableId) {
            setContactPerson((Employee) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSendEmailCallback(@Nullable SendEmailCallback SendEmailCallback) {
        this.mSendEmailCallback = SendEmailCallback;
        synchronized (this) {
            // No test in executeBindings checks this bit or 0x2. Clicks read the callback field
            // when they happen, so a new callback takes effect without changing any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public SendEmailCallback getSendEmailCallback() {
        return mSendEmailCallback;
    }

    public void setCallNumberCallback(@Nullable CallNumberCallback CallNumberCallback) {
        this.mCallNumberCallback = CallNumberCallback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public CallNumberCallback getCallNumberCallback() {
        return mCallNumberCallback;
    }

    public void setIsUserLoggedIn(boolean IsUserLoggedIn) {
        this.mIsUserLoggedIn = IsUserLoggedIn;
        synchronized (this) {
            // The login flag feeds only the email button's visibility, through the 0x1c mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public boolean getIsUserLoggedIn() {
        return mIsUserLoggedIn;
    }

    public void setContactPerson(@Nullable Employee ContactPerson) {
        this.mContactPerson = ContactPerson;
        synchronized (this) {
            // Bit 0x8 lies inside both masks, so a new person refreshes both texts and the email
            // button's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public Employee getContactPerson() {
        return mContactPerson;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the super call passes 0), so nothing is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during the pass sets a new bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        ru.lormemex.app.ui.contacts.SendEmailCallback sendEmailCallback = mSendEmailCallback;
        ru.lormemex.app.ui.contacts.CallNumberCallback callNumberCallback = mCallNumberCallback;
        boolean isUserLoggedIn = mIsUserLoggedIn;
        java.lang.String contactPersonPosition = null;
        int contactPersonShowInForm = 0;
        boolean showMakeInvisibleIsUserLoggedIn = false;
        java.lang.String contactPersonName = null;
        boolean showMakeInvisibleIsUserLoggedInShowInFormEqualsOne = false;
        ru.lormemex.app.data.model.Employee contactPerson = mContactPerson;

        if ((dirtyFlags & 0x1cL) != 0) {
            // Example: with the user logged out and flags 0x8 the copy becomes 0x28, so the
            // showInForm block below runs. Logged in, it becomes 0x48, a bit no later test checks,
            // so showInForm is not read.
            if ((dirtyFlags & 0x1cL) != 0) {
                // showInForm is only needed when the user is not logged in
                if (isUserLoggedIn) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {


            // A null person leaves name and position null, and those nulls are written to the
            // TextViews.
            if (contactPerson != null) {
                // read contactPerson.position
                contactPersonPosition = contactPerson.position;
                // read contactPerson.name
                contactPersonName = contactPerson.name;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {


            // With a null person showInForm stays 0, so the comparison below is false.
            if (contactPerson != null) {
                // read contactPerson.showInForm
                contactPersonShowInForm = contactPerson.showInForm;
            }


            // read (contactPerson.showInForm) == (1)
            showMakeInvisibleIsUserLoggedInShowInFormEqualsOne = (contactPersonShowInForm) == (1);
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // read isUserLoggedIn ? true : ((contactPerson.showInForm) == (1))
            showMakeInvisibleIsUserLoggedIn = (isUserLoggedIn) ? true : (showMakeInvisibleIsUserLoggedInShowInFormEqualsOne);
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            // Only the email button's visibility is bound; the call button has no visibility rule
            // in this binding.
            BindingAdapters.showMakeInvisible(this.emailButton, showMakeInvisibleIsUserLoggedIn);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactPosition, contactPersonPosition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactName, contactPersonName);
        }
        // No setter sets 0x10, so listeners are attached only on the first pass or after a later
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.emailButton.setOnClickListener(sendEmailClickListener);
            this.callButton.setOnClickListener(callNumberClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each branch copies the fields into locals first, so a setter on another thread cannot
        // swap them between the null check and the call.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // callNumberCallback
                ru.lormemex.app.ui.contacts.CallNumberCallback callNumberCallback = mCallNumberCallback;
                // contactPerson
                ru.lormemex.app.data.model.Employee contactPerson = mContactPerson;
                // callNumberCallback != null
                boolean callNumberCallbackJavaLangObjectNull = false;

                // callNumberCallback != null
                callNumberCallbackJavaLangObjectNull = (callNumberCallback) != (null);
                // A missing callback or a missing person makes the click do nothing, with no error
                // raised.
                if (callNumberCallbackJavaLangObjectNull) {
                    // callNumberCallback.onClick(contactPerson.additionalPhoneNumber)
                    boolean contactPersonJavaLangObjectNull = false;


                    // contactPerson != null
                    contactPersonJavaLangObjectNull = (contactPerson) != (null);
                    if (contactPersonJavaLangObjectNull) {


                        // The number handed to the callback is the person's additionalPhoneNumber,
                        // an int, passed on as a String.
                        int contactPersonAdditionalPhoneNumber = contactPerson.additionalPhoneNumber;
                        java.lang.String additionalPhoneNumberString = "" + contactPersonAdditionalPhoneNumber;
                        callNumberCallback.onClick(additionalPhoneNumberString);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // sendEmailCallback
                ru.lormemex.app.ui.contacts.SendEmailCallback sendEmailCallback = mSendEmailCallback;
                // contactPerson
                ru.lormemex.app.data.model.Employee contactPerson = mContactPerson;
                // sendEmailCallback != null
                boolean sendEmailCallbackJavaLangObjectNull = false;


                // sendEmailCallback != null
                sendEmailCallbackJavaLangObjectNull = (sendEmailCallback) != (null);
                // The email branch has the same two guards as the call branch, but the email field
                // itself is not null-checked and goes to the callback as it is.
                if (sendEmailCallbackJavaLangObjectNull) {
                    // sendEmailCallback.onClick(contactPerson.email)
                    boolean contactPersonJavaLangObjectNull = false;


                    // contactPerson != null
                    contactPersonJavaLangObjectNull = (contactPerson) != (null);
                    if (contactPersonJavaLangObjectNull) {
                        // contactPerson.email
                        java.lang.String contactPersonEmail = contactPerson.email;
                        sendEmailCallback.onClick(contactPersonEmail);
                    }
                }
                break;
            }
        }
    }

    @NonNull
    public static EmployeeContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmployeeContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the root's binding, cast
        // to this type.
        return (EmployeeContactInfoBinding) DataBindingUtil.inflate(inflater, R.layout.employee_contact_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EmployeeContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmployeeContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.employee_contact_info, null, false), bindingComponent);
    }

    @NonNull
    public static EmployeeContactInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmployeeContactInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view is rejected with a
        // RuntimeException before the constructor runs.
        if (!"layout/employee_contact_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmployeeContactInfoBinding(bindingComponent, view);
    }
}

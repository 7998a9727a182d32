/*
 * Binds one invoice list card, showing the invoice's name, sum and date, and routes a tap on the
 * card to a details callback. The constructor maps the views, creates one click listener that
 * reports back to this binding with source id 1, and schedules a full rebind. setInvoice and
 * setDetailsCallback store their values, set dirty bits and request a rebind. executeBindings
 * writes the texts when the invoice changes and attaches the click listener only on a full
 * refresh. On a tap, _internalCallbackOnClick reads the callback and invoice as they are at that
 * moment and passes the invoice on.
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
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Invoice;
import ru.lormemex.app.ui.invoices.InvoiceDetailsClickCallback;

public class InvoiceItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Only the divider is found by id, in slot 4. Slots 0 to 3 are the card root, the name, the
    // sum and the date, found through their binding tags.
    viewsWithIds.put(R.id.divider, 4);
  }
  
  // views
  @NonNull
  public final TextView date;
  @NonNull
  public final android.view.View divider;
  @NonNull
  private final android.support.v7.widget.CardView rootView;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView sum;
  // variables
  @Nullable
  private InvoiceDetailsClickCallback mDetailsCallback;
  @Nullable
  private Invoice mInvoice;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback;

  public InvoiceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
    this.date = (TextView) bindings[3];
    this.date.setTag(null);
    this.divider = (android.view.View) bindings[4];
    this.rootView = (android.support.v7.widget.CardView) bindings[0];
    this.rootView.setTag(null);
    this.name = (TextView) bindings[1];
    this.name.setTag(null);
    this.sum = (TextView) bindings[2];
    this.sum.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this, 1);
    // The listener is created before invalidateAll, so the first pass, which has the full-refresh
    // bit set, can attach it to the card.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x4 refreshes the texts under mask 0x6 and reattaches the click listener
        // under mask 0x4.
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
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // One id routes to the details callback and another to the invoice. Unknown ids return
      // false.
      if (15 == variableId) {
        setDetailsCallback((InvoiceDetailsClickCallback) variable);
      }
      else if (20 == variableId) {
        setInvoice((Invoice) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setDetailsCallback(@Nullable InvoiceDetailsClickCallback DetailsCallback) {
    this.mDetailsCallback = DetailsCallback;
    synchronized(this) {
      // The callback bit, 0x1, is in neither mask of executeBindings, so a new callback causes no
      // view writes. The click handler reads the field at tap time instead.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Nullable
  public InvoiceDetailsClickCallback getDetailsCallback() {
    return mDetailsCallback;
  }
  public void setInvoice(@Nullable Invoice Invoice) {
    this.mInvoice = Invoice;
    synchronized(this) {
      // The invoice bit, 0x2, triggers the three text writes on the next rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Nullable
  public Invoice getInvoice() {
    return mInvoice;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never has a change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is read and zeroed together, so bits set during the view writes survive for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String invoiceDate = null;
    ru.lormemex.app.ui.invoices.InvoiceDetailsClickCallback detailsCallback = mDetailsCallback;
    double invoiceSum = 0;
    java.lang.String javaLangStringFormatInvoiceSumC92 = null;
    java.lang.String invoiceName = null;
    ru.lormemex.app.data.model.Invoice invoice = mInvoice;

    if ((dirtyFlags & 0x6L) != 0) {


      // A null invoice gives a null date and name and a zero sum, so the sum shows as 0.00 ₽.
      if (invoice != null) {
        // read invoice.date
        invoiceDate = invoice.date;
        // read invoice.sum
        invoiceSum = invoice.sum;
        // read invoice.name
        invoiceName = invoice.name;
      }

        // Two decimals with locale grouping: a sum of 98765.4 becomes 98,765.40 ₽ in an English
        // locale.
        javaLangStringFormatInvoiceSumC92 = java.lang.String.format("%,.2f ₽", invoiceSum);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.date, invoiceDate);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.name, invoiceName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.sum, javaLangStringFormatInvoiceSumC92);
    }
    // The same final listener object is attached each time. Because it reads the fields when
    // tapped, it never needs replacing after a callback or invoice change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.rootView.setOnClickListener(mCallback);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // detailsCallback
    ru.lormemex.app.ui.invoices.InvoiceDetailsClickCallback detailsCallback = mDetailsCallback;
    // invoice
    ru.lormemex.app.data.model.Invoice invoice = mInvoice;
    // detailsCallback != null
    boolean detailsCallbackJavaLangObjectNull = false;



    // Tapping with no callback set does nothing.
    detailsCallbackJavaLangObjectNull = (detailsCallback) != (null);
    if (detailsCallbackJavaLangObjectNull) {

      // The callback gets the invoice held now, not the one last drawn, and it may be null if no
      // invoice was set.
      detailsCallback.onClick(invoice);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): detailsCallback
      flag 1 (0x2L): invoice
      flag 2 (0x4L): null
    flag mapping end*/
  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (InvoiceItemBinding)DataBindingUtil.<InvoiceItemBinding>inflate(inflater, ru.lormemex.app.R.layout.invoice_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(ru.lormemex.app.R.layout.invoice_item, null, false), bindingComponent);
  }
  @NonNull
  public static InvoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static InvoiceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view that is not the root of the invoice card layout fails here with a RuntimeException
    // carrying its tag.
    if (!"layout/invoice_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new InvoiceItemBinding(bindingComponent, view);
  }
}

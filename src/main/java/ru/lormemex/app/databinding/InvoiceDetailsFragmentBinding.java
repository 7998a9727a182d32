/*
 * Binds the invoice details layout to a single Invoice and shows its sum, formatted as money, in
 * the total text view. The static factories inflate or accept a view and end in the constructor,
 * which maps the views into fields and schedules a first rebind. setInvoice, or setVariable with
 * the invoice id, stores the invoice, sets its dirty bit and asks for a rebind. executeBindings
 * later reads and clears the bit mask under the lock and writes the text.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Invoice;

public class InvoiceDetailsFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Views found by id get slots 2 to 4 in the array that mapBindings returns. Slots 0 and 1 hold
    // the root and the total text view, which are found through their binding tags.
    viewsWithIds.put(R.id.invoice_rv, 2);
    viewsWithIds.put(R.id.cart_bottom, 3);
    viewsWithIds.put(R.id.total_header, 4);
  }
  
  // views
  @NonNull
  public final android.support.constraint.ConstraintLayout cartBottom;
  @NonNull
  public final android.support.v7.widget.RecyclerView invoiceRv;
  @NonNull
  private final android.support.constraint.ConstraintLayout rootView;
  @NonNull
  public final TextView orderTotalValue;
  @NonNull
  public final TextView totalHeader;
  // variables
  @Nullable
  private Invoice mInvoice;

  public InvoiceDetailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
    this.cartBottom = (android.support.constraint.ConstraintLayout) bindings[3];
    this.invoiceRv = (android.support.v7.widget.RecyclerView) bindings[2];
    this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    this.orderTotalValue = (TextView) bindings[1];
    this.orderTotalValue.setTag(null);
    this.totalHeader = (TextView) bindings[4];
    setRootTag(root);
    // Only the full-refresh bit is set at first, so the first pass writes a formatted zero even if
    // no invoice is ever set.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, which replaces any pending bits with 0x2. The 0x3 mask in
        // executeBindings still covers that bit.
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
      // An unknown variable id returns false, telling the caller that the variable does not belong
      // to this layout.
      if (20 == variableId) {
        setInvoice((Invoice) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setInvoice(@Nullable Invoice Invoice) {
    this.mInvoice = Invoice;
    synchronized(this) {
      // The invoice bit is ORed in under the lock, so it merges with bits set by invalidateAll
      // before the scheduled rebind reads them.
      mDirtyFlags |= 0x1L;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask in one locked step means a setter that runs during the view
      // writes leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    double invoiceSum = 0.0;
    java.lang.String javaLangStringFormatInvoiceSumC92 = null;
    ru.lormemex.app.data.model.Invoice invoice = mInvoice;

    if ((dirtyFlags & 0x3L) != 0) {


      if (invoice != null) {
        // read invoice.sum
        invoiceSum = invoice.sum;
      }

        // This uses the default locale, groups thousands and keeps two decimals: in an English
        // locale a sum of 1234.5 becomes 1,234.50 ₽, and a null invoice gives 0.00 ₽.
        javaLangStringFormatInvoiceSumC92 = java.lang.String.format("%,.2f ₽", invoiceSum);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotalValue, javaLangStringFormatInvoiceSumC92);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): invoice
      flag 1 (0x2L): null
    flag mapping end*/
  @NonNull
  public static InvoiceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static InvoiceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (InvoiceDetailsFragmentBinding)DataBindingUtil.<InvoiceDetailsFragmentBinding>inflate(inflater, ru.lormemex.app.R.layout.invoice_details_fragment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static InvoiceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static InvoiceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // This overload inflates with no parent and without attaching, then goes through the tag check
    // in bind.
    return bind(inflater.inflate(ru.lormemex.app.R.layout.invoice_details_fragment, null, false), bindingComponent);
  }
  @NonNull
  public static InvoiceDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static InvoiceDetailsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view whose tag marks it as this layout's root is accepted. Any other view throws, and
    // the message carries the tag that was found.
    if (!"layout/invoice_details_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new InvoiceDetailsFragmentBinding(bindingComponent, view);
  }
}

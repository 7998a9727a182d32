/*
 * Binds one row of invoice goods, a card with a product's code, name, unit price, quantity and
 * line total, plus an image loaded from a separate URL. The static factories check the root tag
 * and build the binding, and the constructor maps the views into fields and schedules a full
 * rebind. Two setters, setImageUrl and setInvoiceItem, each set their own dirty bit and request a
 * rebind, reachable directly or through setVariable. executeBindings takes and clears the mask
 * under the lock, then refreshes only the views whose inputs changed: the text views for the item,
 * and the image for the URL.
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
import android.widget.ImageView;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.InvoiceItem;
import ru.lormemex.app.ui.common.BindingAdapters;

public class InvoiceGoodsItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Ids map to slots 7 to 13 in the mapBindings array. Slots 0 to 6 are the card root, the image
    // and the five bound text views, found through their binding tags.
    viewsWithIds.put(R.id.position, 7);
    viewsWithIds.put(R.id.topLayout, 8);
    viewsWithIds.put(R.id.bottomLayout, 9);
    viewsWithIds.put(R.id.guideline1, 10);
    viewsWithIds.put(R.id.guideline, 11);
    viewsWithIds.put(R.id.for_one_text, 12);
    viewsWithIds.put(R.id.for_all_text, 13);
  }
  
  // views
  @NonNull
  public final android.support.constraint.ConstraintLayout bottomLayout;
  @NonNull
  public final TextView forAllText;
  @NonNull
  public final TextView forOneText;
  @NonNull
  public final TextView goodsItemId;
  @NonNull
  public final ImageView goodsItemImg;
  @NonNull
  public final TextView goodsItemName;
  @NonNull
  public final TextView goodsItemPrice;
  @NonNull
  public final TextView goodsItemTotal;
  @NonNull
  public final android.support.constraint.Guideline guideline;
  @NonNull
  public final android.support.constraint.Guideline guideline1;
  @NonNull
  private final android.support.v7.widget.CardView rootView;
  @NonNull
  public final TextView position;
  @NonNull
  public final TextView quantity;
  @NonNull
  public final android.support.constraint.ConstraintLayout topLayout;
  // variables
  @Nullable
  private String mImageUrl;
  @Nullable
  private InvoiceItem mInvoiceItem;

  public InvoiceGoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The 14 is the total slot count, one past the highest slot index used in viewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
    this.bottomLayout = (android.support.constraint.ConstraintLayout) bindings[9];
    this.forAllText = (TextView) bindings[13];
    this.forOneText = (TextView) bindings[12];
    this.goodsItemId = (TextView) bindings[2];
    this.goodsItemId.setTag(null);
    this.goodsItemImg = (ImageView) bindings[1];
    this.goodsItemImg.setTag(null);
    this.goodsItemName = (TextView) bindings[3];
    this.goodsItemName.setTag(null);
    this.goodsItemPrice = (TextView) bindings[4];
    this.goodsItemPrice.setTag(null);
    this.goodsItemTotal = (TextView) bindings[6];
    this.goodsItemTotal.setTag(null);
    this.guideline = (android.support.constraint.Guideline) bindings[11];
    this.guideline1 = (android.support.constraint.Guideline) bindings[10];
    this.rootView = (android.support.v7.widget.CardView) bindings[0];
    this.rootView.setTag(null);
    this.position = (TextView) bindings[7];
    this.quantity = (TextView) bindings[5];
    this.quantity.setTag(null);
    this.topLayout = (android.support.constraint.ConstraintLayout) bindings[8];
    setRootTag(root);
    // The constructor ends with a full refresh, so every bound view gets a value, such as a zero
    // code or x 0, before any setter runs.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. Both masks in executeBindings, 0x6 and 0x5, include it, so
        // it refreshes the text views and the image.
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
      // Two variable ids are accepted, one for the image URL and one for the item. Any other id
      // returns false.
      if (18 == variableId) {
        setImageUrl((String) variable);
      }
      else if (21 == variableId) {
        setInvoiceItem((InvoiceItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setImageUrl(@Nullable String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized(this) {
      // The URL bit, 0x1, appears only in the 0x5 mask, so a new URL reloads the image without
      // reformatting the texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }
  public void setInvoiceItem(@Nullable InvoiceItem InvoiceItem) {
    this.mInvoiceItem = InvoiceItem;
    synchronized(this) {
      // The item bit, 0x2, appears only in the 0x6 mask, so a new item rewrites the five text
      // views but does not reload the image.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Nullable
  public InvoiceItem getInvoiceItem() {
    return mInvoiceItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the constructor passes zero), so this has nothing to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask together keeps bits set by a setter during the view writes for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageUrl = mImageUrl;
    int invoiceItemCode = 0;
    java.lang.String javaLangStringFormatInvoiceItemCode = null;
    java.lang.String javaLangStringValueOfInvoiceItemQuantity = null;
    java.lang.String javaLangStringFormatInvoiceItemTotalC9C94 = null;
    java.lang.String invoiceItemName = null;
    java.lang.String javaLangStringFormatInvoiceItemPriceC9C91 = null;
    int invoiceItemQuantity = 0;
    double invoiceItemPrice = 0;
    ru.lormemex.app.data.model.InvoiceItem invoiceItem = mInvoiceItem;

    // The item fields are read only when the item or full-refresh bit is set. A URL-only change
    // skips all formatting work.
    if ((dirtyFlags & 0x6L) != 0) {


      // With a null item, the defaults stay: the code 0 shows as the code label plus 00000000, the
      // name is null, the quantity is x 0, and the price and total are 0.00.
      if (invoiceItem != null) {
        // read invoiceItem.code
        invoiceItemCode = invoiceItem.code;
        // read invoiceItem.name
        invoiceItemName = invoiceItem.name;
        // read invoiceItem.quantity
        invoiceItemQuantity = invoiceItem.quantity;
        // read invoiceItem.price
        invoiceItemPrice = invoiceItem.price;
      }
      // read String.format((@string/code) + (" %08d"), (invoiceItem.code))
      javaLangStringFormatInvoiceItemCode = java.lang.String.format(this.goodsItemId.getResources().getString(R.string.code) + " %08d", invoiceItemCode);
      // read ("x ") + (invoiceItem.quantity)
      javaLangStringValueOfInvoiceItemQuantity = ("x ") + (invoiceItemQuantity);
        // read String.format("%,.2f ₽", (invoiceItem.price))
        javaLangStringFormatInvoiceItemPriceC9C91 = java.lang.String.format("%,.2f ₽", invoiceItemPrice);
        // read String.format("%,.2f ₽", ((invoiceItem.price) * (invoiceItem.quantity)))
        javaLangStringFormatInvoiceItemTotalC9C94 = java.lang.String.format("%,.2f ₽", invoiceItemPrice * invoiceItemQuantity);
    }
    // Worked row: a code of 42, a price of 12.5 and a quantity of 3 give the label plus 00000042
    // (zero-padded to eight digits), x 3, 12.50 ₽ and a total of 37.50 ₽ (12.5 × 3). The grouping
    // and decimal marks follow the default locale.
    if ((dirtyFlags & 0x6L) != 0) {

      // The label comes from the code string resource via this view's resources, so it follows the
      // current resource configuration at the time of each rebind.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemId, javaLangStringFormatInvoiceItemCode);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemName, invoiceItemName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemPrice, javaLangStringFormatInvoiceItemPriceC9C91);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemTotal, javaLangStringFormatInvoiceItemTotalC9C94);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, javaLangStringValueOfInvoiceItemQuantity);
    }
    // The image is passed on when the URL or full-refresh bit is set, including a null URL when
    // none was ever set.
    if ((dirtyFlags & 0x5L) != 0) {

      BindingAdapters.loadImage(this.goodsItemImg, imageUrl);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): imageUrl
      flag 1 (0x2L): invoiceItem
      flag 2 (0x4L): null
    flag mapping end*/
  @NonNull
  public static InvoiceGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static InvoiceGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (InvoiceGoodsItemBinding)DataBindingUtil.<InvoiceGoodsItemBinding>inflate(inflater, ru.lormemex.app.R.layout.invoice_goods_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static InvoiceGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static InvoiceGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The row is inflated with no parent, and the tag check in bind still applies.
    return bind(inflater.inflate(ru.lormemex.app.R.layout.invoice_goods_item, null, false), bindingComponent);
  }
  @NonNull
  public static InvoiceGoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static InvoiceGoodsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view that is not the root of the goods row layout fails here with a RuntimeException that
    // shows its tag.
    if (!"layout/invoice_goods_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new InvoiceGoodsItemBinding(bindingComponent, view);
  }
}

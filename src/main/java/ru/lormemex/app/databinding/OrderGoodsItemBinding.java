/*
 * Fills one order line card from a goods entry: name, image, item price, quantity, line total and
 * a zero-padded item code. setOrderGoodsItem stores the entry, marks a dirty bit and requests a
 * rebind. executeBindings then reads every field at once and writes all six bound views together.
 * There is one data bit and one full-refresh bit, and both lead into the same update block. The
 * static inflate and bind methods all end in the constructor, which maps the card's views and
 * triggers the first full pass.
 */
package ru.lormemex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.lormemex.app.R;

/**
 * No click callbacks are wired here; the single variable feeds display text and the image.
 */
@SuppressWarnings("all")
public class OrderGoodsItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views carry no bound expression and are found by id. Their slots, 7 to 13, follow
        // the expression-bound views at 0 to 6.
        sViewsWithIds.put(R.id.position, 7);
        sViewsWithIds.put(R.id.topLayout, 8);
        sViewsWithIds.put(R.id.bottomLayout, 9);
        sViewsWithIds.put(R.id.guideline1, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.for_one_text, 12);
        sViewsWithIds.put(R.id.for_all_text, 13);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout bottomLayout;
    @NonNull
    public final android.widget.TextView forAllText;
    @NonNull
    public final android.widget.TextView forOneText;
    @NonNull
    public final android.widget.TextView goodsItemId;
    @NonNull
    public final android.widget.ImageView goodsItemImg;
    @NonNull
    public final android.widget.TextView goodsItemName;
    @NonNull
    public final android.widget.TextView goodsItemPrice;
    @NonNull
    public final android.widget.TextView goodsItemTotal;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.support.constraint.Guideline guideline1;
    @NonNull
    private final android.support.v7.widget.CardView rootCard;
    @NonNull
    public final android.widget.TextView position;
    @NonNull
    public final android.widget.TextView quantity;
    @NonNull
    public final android.support.constraint.ConstraintLayout topLayout;
    // variables
    @Nullable
    private ru.lormemex.app.data.model.OrderGoods mOrderGoodsItem;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderGoodsItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the card at 0, the six views with expressions at 1 to 6, and the id-only
        // views at 7 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.support.constraint.ConstraintLayout) bindings[9];
        this.forAllText = (android.widget.TextView) bindings[13];
        this.forOneText = (android.widget.TextView) bindings[12];
        this.goodsItemId = (android.widget.TextView) bindings[2];
        this.goodsItemId.setTag(null);
        this.goodsItemImg = (android.widget.ImageView) bindings[1];
        this.goodsItemImg.setTag(null);
        this.goodsItemName = (android.widget.TextView) bindings[3];
        this.goodsItemName.setTag(null);
        this.goodsItemPrice = (android.widget.TextView) bindings[4];
        this.goodsItemPrice.setTag(null);
        this.goodsItemTotal = (android.widget.TextView) bindings[6];
        this.goodsItemTotal.setTag(null);
        this.guideline = (android.support.constraint.Guideline) bindings[11];
        this.guideline1 = (android.support.constraint.Guideline) bindings[10];
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        // Tags are cleared on the card and on each expression-bound view, removing the markers
        // mapBindings used to find them; the id-only views are not touched here.
        this.rootCard.setTag(null);
        this.position = (android.widget.TextView) bindings[7];
        this.quantity = (android.widget.TextView) bindings[5];
        this.quantity.setTag(null);
        this.topLayout = (android.support.constraint.ConstraintLayout) bindings[8];
        setRootTag(root);
        // The first pass runs with only the full-refresh bit, which the 0x3 mask still matches, so
        // every bound view gets filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with the item bit it forms the 0x3 mask,
                // which is the only test in executeBindings.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 is accepted and anything else returns false. A non-OrderGoods value for 33
        // fails in the cast.
        if (33 == variableId) {
            setOrderGoodsItem((ru.lormemex.app.data.model.OrderGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderGoodsItem(@Nullable ru.lormemex.app.data.model.OrderGoods OrderGoodsItem) {
        this.mOrderGoodsItem = OrderGoodsItem;
        synchronized(this) {
            // Any call, even with the same object, sets the bit and reruns the whole update block.
            // Edits to fields of the held item therefore appear only after this setter or
            // invalidateAll runs again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public ru.lormemex.app.data.model.OrderGoods getOrderGoodsItem() {
        return mOrderGoodsItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered with this binding, so it always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter racing with this pass leaves its bit
            // set for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String orderGoodsItemName = null;
        int orderGoodsItemQuantity = 0;
        double orderGoodsItemPrice = 0;
        int orderGoodsItemGoodsId = 0;
        java.lang.String orderGoodsItemImage = null;
        java.lang.String quantityText = null;
        java.lang.String priceText = null;
        java.lang.String code = null;
        double orderGoodsItemTotal = 0;
        java.lang.String totalText = null;
        ru.lormemex.app.data.model.OrderGoods orderGoodsItem = mOrderGoodsItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every local keeps its default: name and image are null, and
                // price, quantity and id are 0. The views then show "x 0", "0.00 ₽" for both price
                // and total, and a code of eight zeros.
                if (orderGoodsItem != null) {
                    // read orderGoodsItem.name
                    orderGoodsItemName = orderGoodsItem.name;
                    // read orderGoodsItem.quantity
                    orderGoodsItemQuantity = orderGoodsItem.quantity;
                    // read orderGoodsItem.price
                    orderGoodsItemPrice = orderGoodsItem.price;
                    // read orderGoodsItem.goodsId
                    orderGoodsItemGoodsId = orderGoodsItem.goodsId;
                    // read orderGoodsItem.image
                    orderGoodsItemImage = orderGoodsItem.image;
                }
            // Quantity 3 gives "x 3".
            quantityText = ("x " + orderGoodsItemQuantity);
            priceText = java.lang.String.format("%,.2f ₽",  orderGoodsItemPrice);
            // Computed from the locals, so price 12.5 and quantity 3 give 37.5, shown as "37.50 ₽"
            // in an English locale.
            orderGoodsItemTotal  = orderGoodsItemPrice * orderGoodsItemQuantity;
            // The label comes from the code string resource, and the id is zero-padded to eight
            // digits, so goodsId 42 gives the label followed by " 00000042".
            code = java.lang.String.format(((goodsItemId.getResources().getString(R.string.code)) + " %08d"),orderGoodsItemGoodsId);
            totalText = java.lang.String.format("%,.2f ₽",  orderGoodsItemTotal);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemId, code);
            // The image goes through the app's BindingAdapters.loadImage as a raw string, which is
            // null when the item is null.
            ru.lormemex.app.ui.common.BindingAdapters.loadImage(this.goodsItemImg, orderGoodsItemImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemName, orderGoodsItemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemPrice, priceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemTotal, totalText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, quantityText);
        }
    }
    @NonNull
    public static OrderGoodsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderGoodsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates order_goods_item and builds this binding in one step,
        // optionally attaching the view to root.
        return android.databinding.DataBindingUtil.<OrderGoodsItemBinding>inflate(inflater, R.layout.order_goods_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderGoodsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderGoodsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check there applies.
        return bind(inflater.inflate(R.layout.order_goods_item, null, false), bindingComponent);
    }
    @NonNull
    public static OrderGoodsItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderGoodsItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the order_goods_item layout tag is accepted; any other view raises
        // a RuntimeException naming the tag it found.
        if (!"layout/order_goods_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderGoodsItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): orderGoodsItem
        flag 1 (0x2L): null
    flag mapping end*/
}

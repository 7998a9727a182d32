/*
 * Connects one shopping-cart row layout to a goods item and two click callbacks. Setters store a
 * value, mark a dirty bit and ask for a rebind. The rebind pass, executeBindings, reads the bits
 * and writes the item's code, image, name, unit price, line total and quantity into the views. The
 * five click listeners are installed only on the first full pass. At click time they route through
 * _internalCallbackOnClick, which reads the callbacks and item current at that moment, so changing
 * a callback never needs a view refresh.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.ui.cart.UpdateCartClickCallback;
import ru.lormemex.app.ui.common.BindingAdapters;
import ru.lormemex.app.ui.goods.DetailsClickCallback;

/**
 * Acts as the listener behind all five click listeners it creates, telling clicks apart by the
 * source id each listener was built with.
 */
public class CartItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ImageView cartItemDeleteButton;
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
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final ImageButton itemCardButtonMinus;
    @NonNull
    public final ImageButton itemCardButtonPlus;
    @NonNull
    public final AppCompatEditText itemCardNumberField;
    @NonNull
    public final TextView position;
    @NonNull
    public final ConstraintLayout topLayout;
    /**
     * Dirty bits: 0x1 update-cart callback, 0x2 details callback, 0x4 goods item, 0x8 full
     * refresh. The initial -1 is replaced by 0x8 in the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private UpdateCartClickCallback mUpdateCartCallback;
    @Nullable
    private DetailsClickCallback mDetailsCallback;
    @Nullable
    private GoodsItem mGoodsItem;
    @NonNull
    private final CardView mboundView0;
    /**
     * The five listeners are built once and reused, with source ids 1 through 5 for the image,
     * name, minus, plus and delete views in the order they are wired in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    static {
        // Slots 10 to 16 follow the tagged views in slots 0 to 9, filling the 17 slots that the
        // constructor asks mapBindings for.
        sViewsWithIds.put(R.id.position, 10);
        sViewsWithIds.put(R.id.topLayout, 11);
        sViewsWithIds.put(R.id.bottomLayout, 12);
        sViewsWithIds.put(R.id.guideline1, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.for_one_text, 15);
        sViewsWithIds.put(R.id.for_all_text, 16);
    }

    /**
     * Slot indices must match those mapBindings fills from the layout tags and from sViewsWithIds,
     * or the casts below fail.
     */
    public CartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.bottomLayout = (ConstraintLayout) bindings[12];
        this.cartItemDeleteButton = (ImageView) bindings[9];
        // Views found by tag have their tag cleared once captured. Views found by id, such as
        // forAllText, keep theirs.
        this.cartItemDeleteButton.setTag(null);
        this.forAllText = (TextView) bindings[16];
        this.forOneText = (TextView) bindings[15];
        this.goodsItemId = (TextView) bindings[2];
        this.goodsItemId.setTag(null);
        this.goodsItemImg = (ImageView) bindings[1];
        this.goodsItemImg.setTag(null);
        this.goodsItemName = (TextView) bindings[3];
        this.goodsItemName.setTag(null);
        this.goodsItemPrice = (TextView) bindings[4];
        this.goodsItemPrice.setTag(null);
        this.goodsItemTotal = (TextView) bindings[5];
        this.goodsItemTotal.setTag(null);
        this.guideline = (Guideline) bindings[14];
        this.guideline1 = (Guideline) bindings[13];
        this.itemCardButtonMinus = (ImageButton) bindings[6];
        this.itemCardButtonMinus.setTag(null);
        this.itemCardButtonPlus = (ImageButton) bindings[8];
        this.itemCardButtonPlus.setTag(null);
        this.itemCardNumberField = (AppCompatEditText) bindings[7];
        this.itemCardNumberField.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.position = (TextView) bindings[10];
        this.topLayout = (ConstraintLayout) bindings[11];
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on. For
        // example, a tap on the plus button arrives as case 4.
        this.mCallback67 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback70 = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.mCallback68 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mCallback66 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mCallback69 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Forces a first pass that both installs the listeners and fills every text view.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setUpdateCartCallback((UpdateCartClickCallback) variable);
        }
        else if (15 == variableId) {
            setDetailsCallback((DetailsClickCallback) variable);
        }
        else if (17 == variableId) {
            setGoodsItem((GoodsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1. No view depends on this bit in executeBindings; the callback is only read when
     * a click occurs.
     */
    public void setUpdateCartCallback(@Nullable UpdateCartClickCallback UpdateCartCallback) {
        this.mUpdateCartCallback = UpdateCartCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public UpdateCartClickCallback getUpdateCartCallback() {
        return mUpdateCartCallback;
    }

    /**
     * Sets bit 0x2, which, like 0x1, triggers a rebind pass that updates no view.
     */
    public void setDetailsCallback(@Nullable DetailsClickCallback DetailsCallback) {
        this.mDetailsCallback = DetailsCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public DetailsClickCallback getDetailsCallback() {
        return mDetailsCallback;
    }

    /**
     * Sets bit 0x4, which makes the next pass recompute and rewrite all six bound values.
     */
    public void setGoodsItem(@Nullable GoodsItem GoodsItem) {
        this.mGoodsItem = GoodsItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public GoodsItem getGoodsItem() {
        return mGoodsItem;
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
        UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
        DetailsClickCallback detailsCallback = mDetailsCallback;
        double goodsItemPrice = 0.0;
        java.lang.String goodsItemPriceJavaLangObjectNullGoodsItemPriceJavaLangString = null;
        java.lang.String goodsItemCode = null;
        java.lang.String goodsItemNumberInCart = null;
        java.lang.String goodsItemName = null;
        GoodsItem goodsItem = mGoodsItem;
        double goodsItemPriceGoodsItemNumberInCart = 0.0;
        java.lang.String goodsItemPriceGoodsItemNumberInCartJavaLangObjectNullGoodsItemPriceGoodsItemNumberInCartJavaLangString = null;
        int goodsItemNumberInCart_1 = 0;
        int goodsItemId_1 = 0;
        java.lang.String goodsItemImage = null;

        // 0xc matches a changed item or a full refresh. Example: price 1234.5, numberInCart 3, id
        // 42 gives unit price "1,234.50 ₽", total 3703.5 shown as "3,703.50 ₽", quantity "3", and
        // the code string plus " 00000042". Grouping and decimal marks follow the default locale.
        if ((dirtyFlags & 0xcL) != 0) {



                // When the item is null, every field keeps its default. The views then show "0.00
                // ₽" for both prices, zero-padded code 00000000, quantity "0" and a null name and
                // image.
                if (goodsItem != null) {
                    // read goodsItem.price
                    goodsItemPrice = goodsItem.price;
                    // read goodsItem.id
                    goodsItemId_1 = goodsItem.id;
                    // read goodsItem.name
                    goodsItemName = goodsItem.name;
                    // read goodsItem.numberInCart
                    goodsItemNumberInCart_1 = goodsItem.numberInCart;
                    // read goodsItem.image
                    goodsItemImage = goodsItem.image;
                }


                // read String.format("%,.2f ₽", goodsItem.price)
                goodsItemPriceJavaLangObjectNullGoodsItemPriceJavaLangString = String.format("%,.2f ₽", goodsItemPrice);
                // read String.format(goodsItemId.resources.string.code + " %08d", goodsItem.id)
                goodsItemCode = String.format(goodsItemId.getResources().getString(R.string.code) + " %08d", goodsItemId_1);


                // read (goodsItem.numberInCart) + ("")
                goodsItemNumberInCart = ("") + (goodsItemNumberInCart_1);


                // read goodsItem.price * goodsItem.numberInCart
                goodsItemPriceGoodsItemNumberInCart = goodsItemPrice * goodsItemNumberInCart_1;


                // read String.format("%,.2f ₽", (goodsItem.price * goodsItem.numberInCart))
                goodsItemPriceGoodsItemNumberInCartJavaLangObjectNullGoodsItemPriceGoodsItemNumberInCartJavaLangString = String.format("%,.2f ₽", goodsItemPriceGoodsItemNumberInCart);
        }
        // Listeners are fixed objects, so they need setting only on a full refresh, never on a
        // mere item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cartItemDeleteButton.setOnClickListener(mCallback70);
            this.goodsItemImg.setOnClickListener(mCallback66);
            this.goodsItemName.setOnClickListener(mCallback67);
            this.itemCardButtonMinus.setOnClickListener(mCallback68);
            this.itemCardButtonPlus.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemId, goodsItemCode);
            // Image loading goes through the app's own adapter, which receives the raw image
            // value, possibly null.
            BindingAdapters.loadImage(this.goodsItemImg, goodsItemImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemName, goodsItemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemPrice, goodsItemPriceJavaLangObjectNullGoodsItemPriceJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemTotal, goodsItemPriceGoodsItemNumberInCartJavaLangObjectNullGoodsItemPriceGoodsItemNumberInCartJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemCardNumberField, goodsItemNumberInCart);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals first, so a concurrent setter cannot swap a
        // value between the null check and the call.
        switch(sourceId) {
            // Image tap. Only the details callback is checked for null; the goods item is passed
            // even if it is null.
            case 1: {
                // localize variables for thread safety
                // detailsCallback != null
                boolean detailsCallbackJavaLangObjectNull = false;
                // detailsCallback
                DetailsClickCallback detailsCallback = mDetailsCallback;
                // goodsItem
                GoodsItem goodsItem = mGoodsItem;



                detailsCallbackJavaLangObjectNull = (detailsCallback) != (null);
                if (detailsCallbackJavaLangObjectNull) {



                    detailsCallback.onClick(goodsItem);
                }
                break;
            }
            // Name tap, with the same handling as the image tap in case 1.
            case 2: {
                // localize variables for thread safety
                // detailsCallback != null
                boolean detailsCallbackJavaLangObjectNull = false;
                // detailsCallback
                DetailsClickCallback detailsCallback = mDetailsCallback;
                // goodsItem
                GoodsItem goodsItem = mGoodsItem;



                detailsCallbackJavaLangObjectNull = (detailsCallback) != (null);
                if (detailsCallbackJavaLangObjectNull) {



                    detailsCallback.onClick(goodsItem);
                }
                break;
            }
            // Minus button. It needs both a callback and an item, and otherwise the click is
            // ignored.
            case 3: {
                // localize variables for thread safety
                // updateCartCallback
                UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                // updateCartCallback != null
                boolean updateCartCallbackJavaLangObjectNull = false;
                // goodsItem
                GoodsItem goodsItem = mGoodsItem;
                // goodsItem != null
                boolean goodsItemJavaLangObjectNull = false;
                // goodsItem.numberInCart - 1
                int goodsItemNumberInCart = 0;


                // updateCartCallback != null
                updateCartCallbackJavaLangObjectNull = (updateCartCallback) != (null);
                if (updateCartCallbackJavaLangObjectNull) {


                    goodsItemJavaLangObjectNull = (goodsItem) != (null);
                    if (goodsItemJavaLangObjectNull) {


                        // There is no lower bound. A count of 1 asks for 0, and a count of 0 asks
                        // for -1; any limit is left to the callback.
                        goodsItemNumberInCart = (goodsItem.numberInCart) - (1);

                        updateCartCallback.onClick(goodsItem, goodsItemNumberInCart);
                    }
                }
                break;
            }
            // Plus button. It asks for numberInCart + 1, again only when both the callback and the
            // item are non-null.
            case 4: {
                // localize variables for thread safety
                // updateCartCallback
                UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                // updateCartCallback != null
                boolean updateCartCallbackJavaLangObjectNull = false;
                // goodsItem
                GoodsItem goodsItem = mGoodsItem;
                // goodsItem != null
                boolean goodsItemJavaLangObjectNull = false;
                // goodsItem.numberInCart + 1
                int goodsItemNumberInCartInt1 = 0;


                // updateCartCallback != null
                updateCartCallbackJavaLangObjectNull = (updateCartCallback) != (null);
                if (updateCartCallbackJavaLangObjectNull) {


                    goodsItemJavaLangObjectNull = (goodsItem) != (null);
                    if (goodsItemJavaLangObjectNull) {


                        goodsItemNumberInCartInt1 = (goodsItem.numberInCart) + (1);

                        updateCartCallback.onClick(goodsItem, goodsItemNumberInCartInt1);
                    }
                }
                break;
            }
            // Delete button. It requests quantity 0 directly, and unlike the minus and plus
            // buttons it does not check the item for null.
            case 5: {
                // localize variables for thread safety
                // updateCartCallback
                UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                // updateCartCallback != null
                boolean updateCartCallbackJavaLangObjectNull = false;
                // goodsItem
                GoodsItem goodsItem = mGoodsItem;



                updateCartCallbackJavaLangObjectNull = (updateCartCallback) != (null);
                if (updateCartCallbackJavaLangObjectNull) {


                    updateCartCallback.onClick(goodsItem, 0);
                }
                break;
            }
        }
    }
    @NonNull
    public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CartItemBinding)DataBindingUtil.<CartItemBinding>inflate(inflater, ru.lormemex.app.R.layout.cart_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(ru.lormemex.app.R.layout.cart_item, null, false), bindingComponent);
    }
    @NonNull
    public static CartItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not mark it as this layout, which catches binding
        // the wrong layout.
        if (!"layout/cart_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartItemBinding(bindingComponent, view);
    }
}

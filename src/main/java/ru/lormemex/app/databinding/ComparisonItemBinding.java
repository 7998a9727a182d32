/*
 * Binds one goods card in a comparison list. It keeps references to the card's views, holds six
 * bound variables (four click callbacks, a login flag and a GoodsItem) and pushes their values
 * into the views. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed; the bit meanings are in the flag mapping at the end. Clicks from seven listeners all
 * arrive at _internalCallbackOnClick by source id, which reads the current callbacks and item at
 * click time.
 */
package ru.lormemex.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.lormemex.app.R;

/**
 * Implements the click Listener interface so that each OnClickListener built in the constructor
 * calls back into _internalCallbackOnClick with its own fixed source id.
 */
public class ComparisonItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions; each value is the slot that view takes
        // in the array from mapBindings, after the tagged views in slots 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_margin, 11);
        sViewsWithIds.put(R.id.left_margin2, 12);
        sViewsWithIds.put(R.id.right_margin, 13);
        sViewsWithIds.put(R.id.priceLayout, 14);
        sViewsWithIds.put(R.id.technical_props_table, 15);
    }
    // views
    @NonNull
    public final android.widget.ImageView cartItemDeleteButton;
    @NonNull
    public final android.widget.Button goodsItemAddToCart;
    @NonNull
    public final android.widget.TextView goodsItemAmount;
    @NonNull
    public final android.widget.ImageView goodsItemImg;
    @NonNull
    public final android.widget.TextView goodsItemMinibox;
    @NonNull
    public final android.widget.TextView goodsItemName;
    @NonNull
    public final android.widget.TextView goodsItemPrice;
    @NonNull
    public final android.widget.ImageButton itemCardButtonMinus;
    @NonNull
    public final android.widget.ImageButton itemCardButtonPlus;
    @NonNull
    public final android.widget.TextView itemCardNumber;
    @NonNull
    public final android.support.constraint.Guideline leftMargin;
    @NonNull
    public final android.support.constraint.Guideline leftMargin2;
    // variables
    @Nullable
    private ru.lormemex.app.ui.cart.UpdateCartClickCallback mUpdateCartCallback;
    @Nullable
    private ru.lormemex.app.ui.goods.DetailsClickCallback mDetailsCallback;
    @Nullable
    private ru.lormemex.app.ui.compare.InputNumberClickCallback mInputNumberClickCallback;
    @Nullable
    private ru.lormemex.app.ui.favorites.DeleteItemClickCallback mDeleteFavoriteItemCallback;
    private boolean mIsUserLoggedIn;
    @Nullable
    private ru.lormemex.app.data.model.GoodsItem mGoodsItem;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40. Bits
     * 0x1 to 0x20 mark changed variables and 0x40 marks a full rebind; bits 0x80 to 0x400 are only
     * ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.support.v7.widget.CardView rootCardView;
    @NonNull
    public final android.support.constraint.ConstraintLayout priceLayout;
    @NonNull
    public final android.support.constraint.Guideline rightMargin;
    @NonNull
    public final android.widget.TableLayout technicalPropsTable;
    /**
     * Each listener is created once with a fixed source id and attached to its view only when a
     * pass sees the 0x40 bit.
     */
    @Nullable
    private final android.view.View.OnClickListener itemCardButtonMinusClickListener;
    @Nullable
    private final android.view.View.OnClickListener cartItemDeleteButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener itemCardNumberClickListener;
    @Nullable
    private final android.view.View.OnClickListener goodsItemAddToCartClickListener;
    @Nullable
    private final android.view.View.OnClickListener itemCardButtonPlusClickListener;
    @Nullable
    private final android.view.View.OnClickListener goodsItemImgClickListener;
    @Nullable
    private final android.view.View.OnClickListener goodsItemNameClickListener;

    /**
     * Looks up every view once, clears the tags used to find them, builds the click listeners and
     * schedules the first binding pass.
     */
    public ComparisonItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the total number of slots: the 11 tagged views in slots 0 to 10 plus the five
        // id-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.cartItemDeleteButton = (android.widget.ImageView) bindings[5];
        // Clears the tag by which mapBindings found this view; only tagged views get this, so the
        // guidelines, priceLayout and technicalPropsTable keep theirs.
        this.cartItemDeleteButton.setTag(null);
        this.goodsItemAddToCart = (android.widget.Button) bindings[7];
        this.goodsItemAddToCart.setTag(null);
        this.goodsItemAmount = (android.widget.TextView) bindings[3];
        this.goodsItemAmount.setTag(null);
        this.goodsItemImg = (android.widget.ImageView) bindings[1];
        this.goodsItemImg.setTag(null);
        this.goodsItemMinibox = (android.widget.TextView) bindings[4];
        this.goodsItemMinibox.setTag(null);
        this.goodsItemName = (android.widget.TextView) bindings[2];
        this.goodsItemName.setTag(null);
        this.goodsItemPrice = (android.widget.TextView) bindings[6];
        this.goodsItemPrice.setTag(null);
        this.itemCardButtonMinus = (android.widget.ImageButton) bindings[8];
        this.itemCardButtonMinus.setTag(null);
        this.itemCardButtonPlus = (android.widget.ImageButton) bindings[10];
        this.itemCardButtonPlus.setTag(null);
        this.itemCardNumber = (android.widget.TextView) bindings[9];
        this.itemCardNumber.setTag(null);
        this.leftMargin = (android.support.constraint.Guideline) bindings[11];
        this.leftMargin2 = (android.support.constraint.Guideline) bindings[12];
        this.rootCardView = (android.support.v7.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.priceLayout = (android.support.constraint.ConstraintLayout) bindings[14];
        this.rightMargin = (android.support.constraint.Guideline) bindings[13];
        this.technicalPropsTable = (android.widget.TableLayout) bindings[15];
        setRootTag(root);
        // listeners
        this.itemCardButtonMinusClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 image,
        // 2 name, 3 delete, 4 add to cart, 5 minus, 6 number, 7 plus.
        this.cartItemDeleteButtonClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.itemCardNumberClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.goodsItemAddToCartClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.itemCardButtonPlusClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.goodsItemImgClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.goodsItemNameClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Without this first pass the views would get no text or listeners until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x40 bit and drops any other pending bits. That is still a full
                // rebind, because every mask executeBindings tests (0x70, 0x60, 0x50 and 0x40)
                // includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its id to the typed setter; each id matches the one that setter
        // passes to notifyPropertyChanged. An id this layout does not use returns false and
        // changes nothing.
        boolean variableSet = true;
        if (45 == variableId) {
            setUpdateCartCallback((ru.lormemex.app.ui.cart.UpdateCartClickCallback) variable);
        }
        else if (15 == variableId) {
            setDetailsCallback((ru.lormemex.app.ui.goods.DetailsClickCallback) variable);
        }
        else if (19 == variableId) {
            setInputNumberClickCallback((ru.lormemex.app.ui.compare.InputNumberClickCallback) variable);
        }
        else if (13 == variableId) {
            setDeleteFavoriteItemCallback((ru.lormemex.app.ui.favorites.DeleteItemClickCallback) variable);
        }
        else if (25 == variableId) {
            // The cast unboxes the value, so a null passed for this id throws a
            // NullPointerException instead of storing false.
            setIsUserLoggedIn((boolean) variable);
        }
        else if (17 == variableId) {
            setGoodsItem((ru.lormemex.app.data.model.GoodsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 alone updates no view in executeBindings. The callback is read only when a click
     * arrives, so a new callback takes effect on the next click.
     */
    public void setUpdateCartCallback(@Nullable ru.lormemex.app.ui.cart.UpdateCartClickCallback UpdateCartCallback) {
        this.mUpdateCartCallback = UpdateCartCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the change, then a rebind is requested. Several
        // setter calls before the pass runs just add their bits and are handled in one pass.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public ru.lormemex.app.ui.cart.UpdateCartClickCallback getUpdateCartCallback() {
        return mUpdateCartCallback;
    }

    public void setDetailsCallback(@Nullable ru.lormemex.app.ui.goods.DetailsClickCallback DetailsCallback) {
        this.mDetailsCallback = DetailsCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public ru.lormemex.app.ui.goods.DetailsClickCallback getDetailsCallback() {
        return mDetailsCallback;
    }

    public void setInputNumberClickCallback(@Nullable ru.lormemex.app.ui.compare.InputNumberClickCallback InputNumberClickCallback) {
        this.mInputNumberClickCallback = InputNumberClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public ru.lormemex.app.ui.compare.InputNumberClickCallback getInputNumberClickCallback() {
        return mInputNumberClickCallback;
    }

    public void setDeleteFavoriteItemCallback(@Nullable ru.lormemex.app.ui.favorites.DeleteItemClickCallback DeleteFavoriteItemCallback) {
        this.mDeleteFavoriteItemCallback = DeleteFavoriteItemCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public ru.lormemex.app.ui.favorites.DeleteItemClickCallback getDeleteFavoriteItemCallback() {
        return mDeleteFavoriteItemCallback;
    }

    /**
     * Bit 0x10 makes executeBindings recompute the add-to-cart and quantity-control visibility
     * (mask 0x70) and the price visibility (mask 0x50), but not the texts.
     */
    public void setIsUserLoggedIn(boolean IsUserLoggedIn) {
        this.mIsUserLoggedIn = IsUserLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public boolean getIsUserLoggedIn() {
        return mIsUserLoggedIn;
    }

    /**
     * Bit 0x20 reruns the text and image block (mask 0x60) and also the visibility block (mask
     * 0x70), since visibility depends on numberInCart. GoodsItem fields are not observed, so
     * changing them takes effect only after this setter or invalidateAll runs again.
     */
    public void setGoodsItem(@Nullable ru.lormemex.app.data.model.GoodsItem GoodsItem) {
        this.mGoodsItem = GoodsItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public ru.lormemex.app.data.model.GoodsItem getGoodsItem() {
        return mGoodsItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so there is no field to react to;
        // returning false reports that nothing needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them under the lock the setters use. A setter
            // running during this pass then leaves its bit for the next pass instead of having it
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsItemName = null;
        // Each variable is read once into a local, so every view in this pass uses the same
        // snapshot even if a setter changes a field meanwhile.
        ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;
        ru.lormemex.app.ui.cart.UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
        int goodsItemNumberInCart = 0;
        int goodsItemMinibox = 0;
        java.lang.String goodsItemPriceJavaLangStringFormat = null;
        java.lang.String goodsItemAmountJavaLangStringFormat = null;
        ru.lormemex.app.ui.compare.InputNumberClickCallback inputNumberClickCallback = mInputNumberClickCallback;
        boolean booleanLargerGoodsItemNumberInCart0ItemCardNumberTrue = false;
        java.lang.String itemCardNumberIntegerToString = null;
        ru.lormemex.app.ui.goods.DetailsClickCallback detailsCallback = mDetailsCallback;
        ru.lormemex.app.ui.favorites.DeleteItemClickCallback deleteFavoriteItemCallback = mDeleteFavoriteItemCallback;
        java.lang.String goodsItemMiniboxJavaLangStringFormat = null;
        int goodsItemAmount = 0;
        double goodsItemPrice = 0;
        java.lang.String goodsItemImgImage = null;
        boolean isUserLoggedIn = mIsUserLoggedIn;
        boolean booleanEqualsGoodsItemNumberInCart0 = false;
        boolean addToCartVisible = false;
        boolean cartControlsVisible = false;

        // Chooses which numberInCart checks are needed. Logged in sets 0x100 and 0x400, so both
        // comparisons below run. Logged out sets 0x80 and 0x200, which the 0x500 test ignores, so
        // both booleans stay false.
        if ((dirtyFlags & 0x70L) != 0) {



                if (isUserLoggedIn) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
        }

        // Runs on an item change or a full rebind (0x20 or 0x40). The price gets two decimals,
        // grouping and a trailing ₽; with a comma-grouping default locale, 1234.5 becomes 1,234.50
        // ₽. Minibox and amount append " %d" to their resource label and format the int into it.
        // numberInCart becomes its decimal string.
        if ((dirtyFlags & 0x60L) != 0) {



                // With a null item every value keeps its default, so the card shows a price of
                // 0.00 ₽, minibox and amount of 0, a cart number of "0", a null name and a null
                // image.
                if (goodsItem != null) {
                    // read goodsItem.price
                    goodsItemPrice = goodsItem.price;
                    // read goodsItem.name
                    goodsItemName = goodsItem.name;
                    // read goodsItem.minibox
                    goodsItemMinibox = goodsItem.minibox;
                    // read goodsItem.amount
                    goodsItemAmount = goodsItem.amount;
                    // read goodsItem.numberInCart
                    goodsItemNumberInCart = goodsItem.numberInCart;
                    // read goodsItem.image
                    goodsItemImgImage = goodsItem.image;
                }


                // read String.format("%,.2f ₽", goodsItem.price)
                goodsItemPriceJavaLangStringFormat = java.lang.String.format("%,.2f ₽", goodsItemPrice);
                // read @string/minibox
                goodsItemMiniboxJavaLangStringFormat = this.goodsItemMinibox.getResources().getString(R.string.minibox) + " %d";
                // read String.format(@string/minibox, goodsItem.minibox)
                goodsItemMiniboxJavaLangStringFormat = java.lang.String.format(goodsItemMiniboxJavaLangStringFormat, goodsItemMinibox);
                // read @string/amount
                goodsItemAmountJavaLangStringFormat = this.goodsItemAmount.getResources().getString(R.string.amount) + " %d";
                // read String.format(@string/amount, goodsItem.amount)
                goodsItemAmountJavaLangStringFormat = java.lang.String.format(goodsItemAmountJavaLangStringFormat, goodsItemAmount);
                // read ("") + (goodsItem.numberInCart)
                itemCardNumberIntegerToString = ("") + (goodsItemNumberInCart);
        }

        // Entered only when the logged-in branch above set 0x100 or 0x400. numberInCart is read
        // again here because the 0x60 block is skipped when only the login flag changed, which
        // would leave the count at 0.
        if ((dirtyFlags & 0x500L) != 0) {



                if (goodsItem != null) {
                    // read goodsItem.numberInCart
                    goodsItemNumberInCart = goodsItem.numberInCart;
                }


                if ((dirtyFlags & 0x400L) != 0) {
                    // read goodsItem.numberInCart > 0
                    booleanLargerGoodsItemNumberInCart0ItemCardNumberTrue = (goodsItemNumberInCart) > (0);
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    // read goodsItem.numberInCart == 0
                    booleanEqualsGoodsItemNumberInCart0 = (goodsItemNumberInCart) == (0);
                }
        }

        // Worked example, logged in: numberInCart 2 makes the add-to-cart flag false and the
        // controls flag true, and 0 gives the reverse. A negative count makes both false. Logged
        // out, both are false for any count.
        if ((dirtyFlags & 0x70L) != 0) {



                // "add to cart" is shown to logged-in users for items not yet in the cart
                if (isUserLoggedIn) {
                        addToCartVisible = booleanEqualsGoodsItemNumberInCart0;
                }
                else {
                        addToCartVisible = false;
                }



                // quantity controls are shown to logged-in users for items already in the cart
                if (isUserLoggedIn) {
                        cartControlsVisible = booleanLargerGoodsItemNumberInCart0ItemCardNumberTrue;
                }
                else {
                        cartControlsVisible = false;
                }
        }

        // Listeners are attached only on a full rebind. Later variable changes never reattach
        // them, because each listener looks up the current callback at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cartItemDeleteButton.setOnClickListener(this.cartItemDeleteButtonClickListener);
            this.goodsItemAddToCart.setOnClickListener(this.goodsItemAddToCartClickListener);
            this.goodsItemImg.setOnClickListener(this.goodsItemImgClickListener);
            this.goodsItemName.setOnClickListener(this.goodsItemNameClickListener);
            this.itemCardButtonMinus.setOnClickListener(this.itemCardButtonMinusClickListener);
            this.itemCardButtonPlus.setOnClickListener(this.itemCardButtonPlusClickListener);
            this.itemCardNumber.setOnClickListener(this.itemCardNumberClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Each computed flag goes to BindingAdapters.showHide. The minus, plus and number
            // views share one flag, so they always change together.
            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.goodsItemAddToCart, addToCartVisible);
            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.itemCardButtonMinus, cartControlsVisible);
            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.itemCardButtonPlus, cartControlsVisible);
            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.itemCardNumber, cartControlsVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemAmount, goodsItemAmountJavaLangStringFormat);
            // The image value goes to BindingAdapters.loadImage as is; it is null when the item is
            // null.
            ru.lormemex.app.ui.common.BindingAdapters.loadImage(this.goodsItemImg, goodsItemImgImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemMinibox, goodsItemMiniboxJavaLangStringFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemName, goodsItemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsItemPrice, goodsItemPriceJavaLangStringFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemCardNumber, itemCardNumberIntegerToString);
        }
        // Price visibility follows only the login flag (or a full rebind), not the cart count.
        if ((dirtyFlags & 0x50L) != 0) {
            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.goodsItemPrice, isUserLoggedIn);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals before testing them, so a concurrent setter
        // cannot null a reference between the check and the call. When the needed callback is null
        // the click does nothing.
        switch(sourceId) {
            // Image click passes the item to the details callback, even when the item is null.
            case 1: {
                // localize variables for thread safety
                // detailsCallback != null
                boolean detailsCallbackJavaLangObjectNull = false;
                // detailsCallback
                ru.lormemex.app.ui.goods.DetailsClickCallback detailsCallback = mDetailsCallback;
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;



                detailsCallbackJavaLangObjectNull = (detailsCallback) != (null);
                if (detailsCallbackJavaLangObjectNull) {


                    detailsCallback.onClick(goodsItem);
                }
                break;
            }
            // Name click does the same as the image click: it opens details for the current item.
            case 2: {
                // localize variables for thread safety
                // detailsCallback != null
                boolean detailsCallbackJavaLangObjectNull = false;
                // detailsCallback
                ru.lormemex.app.ui.goods.DetailsClickCallback detailsCallback = mDetailsCallback;
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;



                detailsCallbackJavaLangObjectNull = (detailsCallback) != (null);
                if (detailsCallbackJavaLangObjectNull) {


                    detailsCallback.onClick(goodsItem);
                }
                break;
            }
            // Delete needs both the callback and the item, and it passes only the item's id, not
            // the item.
            case 3: {
                // localize variables for thread safety
                // deleteFavoriteItemCallback != null
                boolean deleteFavoriteItemCallbackJavaLangObjectNull = false;
                // goodsItem != null
                boolean goodsItemJavaLangObjectNull = false;
                // deleteFavoriteItemCallback
                ru.lormemex.app.ui.favorites.DeleteItemClickCallback deleteFavoriteItemCallback = mDeleteFavoriteItemCallback;
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;
                // goodsItem.id
                int goodsItemId = 0;



                deleteFavoriteItemCallbackJavaLangObjectNull = (deleteFavoriteItemCallback) != (null);
                if (deleteFavoriteItemCallbackJavaLangObjectNull) {




                    goodsItemJavaLangObjectNull = (goodsItem) != (null);
                    if (goodsItemJavaLangObjectNull) {




                        goodsItemId = goodsItem.id;

                        deleteFavoriteItemCallback.onClick(goodsItemId);
                    }
                }
                break;
            }
            // Add to cart always asks for a quantity of 1, whatever numberInCart is; the item
            // passed may be null.
            case 4: {
                // localize variables for thread safety
                // updateCartCallback != null
                boolean updateCartCallbackJavaLangObjectNull = false;
                // updateCartCallback
                ru.lormemex.app.ui.cart.UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;



                updateCartCallbackJavaLangObjectNull = (updateCartCallback) != (null);
                if (updateCartCallbackJavaLangObjectNull) {


                    updateCartCallback.onClick(goodsItem, 1);
                }
                break;
            }
            // Minus sends numberInCart minus one, so 3 gives 2 and 1 gives 0. The result is not
            // limited in this method, and the item must be non-null to compute it.
            case 5: {
                // localize variables for thread safety
                // updateCartCallback != null
                boolean updateCartCallbackJavaLangObjectNull = false;
                // updateCartCallback
                ru.lormemex.app.ui.cart.UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;
                // goodsItem.numberInCart - 1
                int goodsItemNumberInCartInt1 = 0;
                // goodsItem.numberInCart
                int goodsItemNumberInCart = 0;



                updateCartCallbackJavaLangObjectNull = (updateCartCallback) != (null);
                if (updateCartCallbackJavaLangObjectNull) {


                    // goodsItem != null
                    boolean goodsItemJavaLangObjectNull = (goodsItem) != (null);
                    if(goodsItemJavaLangObjectNull){




                        goodsItemNumberInCart = goodsItem.numberInCart;


                        goodsItemNumberInCartInt1 = (goodsItemNumberInCart) - (1);

                        updateCartCallback.onClick(goodsItem, goodsItemNumberInCartInt1);
                    }
                }
                break;
            }
            // Number click passes the item, possibly null, to the input-number callback rather
            // than changing the count itself.
            case 6: {
                // localize variables for thread safety
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;
                // inputNumberClickCallback != null
                boolean inputNumberClickCallbackJavaLangObjectNull = false;
                // inputNumberClickCallback
                ru.lormemex.app.ui.compare.InputNumberClickCallback inputNumberClickCallback = mInputNumberClickCallback;



                inputNumberClickCallbackJavaLangObjectNull = (inputNumberClickCallback) != (null);
                if (inputNumberClickCallbackJavaLangObjectNull) {


                    inputNumberClickCallback.onClick(goodsItem);
                }
                break;
            }
            // Plus sends numberInCart plus one, so 2 gives 3; like minus, it does nothing while
            // the item is null.
            case 7: {
                // localize variables for thread safety
                // updateCartCallback != null
                boolean updateCartCallbackJavaLangObjectNull = false;
                // goodsItem.numberInCart + 1
                int goodsItemNumberInCartInt1 = 0;
                // updateCartCallback
                ru.lormemex.app.ui.cart.UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;



                updateCartCallbackJavaLangObjectNull = (updateCartCallback) != (null);
                if (updateCartCallbackJavaLangObjectNull) {


                    // goodsItem != null
                    boolean goodsItemJavaLangObjectNull = (goodsItem) != (null);
                    if (goodsItemJavaLangObjectNull) {




                        goodsItemNumberInCartInt1 = (goodsItem.numberInCart) + (1);

                        updateCartCallback.onClick(goodsItem, goodsItemNumberInCartInt1);
                    }
                }
                break;
            }
        }
    }
    @NonNull
    public static ComparisonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the parent and attachToRoot flag go on to DataBindingUtil
        // unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComparisonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns a ViewDataBinding, which is cast here. If another binding class
        // were produced for this layout, the cast would throw a ClassCastException.
        return (ComparisonItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.comparison_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ComparisonItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComparisonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root's tag is checked before
        // the binding is built.
        return bind(inflater.inflate(R.layout.comparison_item, null, false), bindingComponent);
    }
    @NonNull
    public static ComparisonItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComparisonItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals the comparison_item layout tag. Any other view,
        // including one with a null tag, throws a RuntimeException that includes the tag found.
        if (!"layout/comparison_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComparisonItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): updateCartCallback
        flag 1 (0x2L): detailsCallback
        flag 2 (0x4L): inputNumberClickCallback
        flag 3 (0x8L): deleteFavoriteItemCallback
        flag 4 (0x10L): isUserLoggedIn
        flag 5 (0x20L): goodsItem
        flag 6 (0x40L): null
        flag 7 (0x80L): isUserLoggedIn ? goodsItem.numberInCart == 0 : false
        flag 8 (0x100L): isUserLoggedIn ? goodsItem.numberInCart == 0 : false
        flag 9 (0x200L): isUserLoggedIn ? goodsItem.numberInCart > 0 : false
        flag 10 (0x400L): isUserLoggedIn ? goodsItem.numberInCart > 0 : false
    flag mapping end*/
}

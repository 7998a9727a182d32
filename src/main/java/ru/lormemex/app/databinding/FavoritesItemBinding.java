/*
 * Binds one favorites list card to a goods item, the user's login state and four click callbacks,
 * filling its text, image, price, cart controls and comparison button. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values into the views. The
 * constructor wraps eight views in click listeners that call back into _internalCallbackOnClick
 * with ids 1 to 8, where each case reads the current fields and invokes the matching callback only
 * when it is non-null. A view must carry the layout tag that bind checks before a binding can be
 * made for it.
 */
package ru.lormemex.app.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.view.View;

import ru.lormemex.app.R;

/**
 * Holds final references to every view of the favorites_item layout plus the bound variables, and
 * acts as the single click target for all generated OnClickListener wrappers through the Listener
 * interface.
 */
public class FavoritesItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Null because the layout includes no sub-layouts that would need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the four views that have ids but no binding expressions, so mapBindings places
        // them in slots 14 to 17 after the tagged views in slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 14);
        sViewsWithIds.put(R.id.bottomLayout, 15);
        sViewsWithIds.put(R.id.guideline1, 16);
        sViewsWithIds.put(R.id.guideline, 17);
    }
    // views
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final android.widget.ImageView cartItemDeleteButton;
    @NonNull
    public final ConstraintLayout compareButton;
    @NonNull
    public final android.widget.Button goodsItemAddToCart;
    @NonNull
    public final android.widget.TextView goodsItemAmount;
    @NonNull
    public final android.widget.TextView goodsItemId;
    @NonNull
    public final android.widget.ImageView goodsItemImg;
    @NonNull
    public final android.widget.TextView goodsItemMinibox;
    @NonNull
    public final android.widget.TextView goodsItemName;
    @NonNull
    public final android.widget.TextView goodsItemPrice;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final android.widget.ImageButton itemCardButtonMinus;
    @NonNull
    public final android.widget.ImageButton itemCardButtonPlus;
    @NonNull
    public final AppCompatEditText itemCardNumberField;
    @NonNull
    private final CardView rootCardView;
    @NonNull
    private final android.widget.Button compareActionButton;
    @NonNull
    public final ConstraintLayout topLayout;
    // variables
    @Nullable
    private boolean mIsUserLoggedIn;
    /**
     * Variables set through the setters below; executeBindings and the click handler copy them
     * into locals before reading them, so one pass sees a single snapshot even if a setter runs in
     * between.
     */
    @Nullable
    private ru.lormemex.app.ui.cart.UpdateCartClickCallback mUpdateCartCallback;
    @Nullable
    private ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback mUpdateInComparisonClickCallback;
    @Nullable
    private ru.lormemex.app.ui.favorites.DeleteItemClickCallback mDeleteFavoriteItemCallback;
    @Nullable
    private ru.lormemex.app.data.model.GoodsItem mGoodsItem;
    @Nullable
    private ru.lormemex.app.ui.goods.DetailsClickCallback mDetailsCallback;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener compareActionButtonClickListener;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id given in the
     * constructor, which picks the case there.
     */
    @Nullable
    private final android.view.View.OnClickListener deleteClickListener;
    @Nullable
    private final android.view.View.OnClickListener plusClickListener;
    @Nullable
    private final android.view.View.OnClickListener goodsItemNameClickListener;
    @Nullable
    private final android.view.View.OnClickListener addToCartClickListener;
    @Nullable
    private final android.view.View.OnClickListener compareButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener minusClickListener;
    @Nullable
    private final android.view.View.OnClickListener goodsItemImgClickListener;

    /**
     * Starts with all bits set, but the constructor's invalidateAll call overwrites it with 0x40
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 0 as the count of observed fields, which matches onFieldChange never reacting to a
     * field change.
     */
    public FavoritesItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Finds the root and its children by tag or registered id and returns them in an array of
        // 18 slots, indexed as in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bottomLayout = (ConstraintLayout) bindings[15];
        this.cartItemDeleteButton = (android.widget.ImageView) bindings[13];
        // Clears the binding tag that mapBindings used to find this view, so the view's tag is
        // free for other use; the id-only views in slots 14 to 17 have no such tag and are left
        // alone.
        this.cartItemDeleteButton.setTag(null);
        this.compareButton = (ConstraintLayout) bindings[7];
        this.compareButton.setTag(null);
        this.goodsItemAddToCart = (android.widget.Button) bindings[9];
        this.goodsItemAddToCart.setTag(null);
        this.goodsItemAmount = (android.widget.TextView) bindings[4];
        this.goodsItemAmount.setTag(null);
        this.goodsItemId = (android.widget.TextView) bindings[2];
        this.goodsItemId.setTag(null);
        this.goodsItemImg = (android.widget.ImageView) bindings[1];
        this.goodsItemImg.setTag(null);
        this.goodsItemMinibox = (android.widget.TextView) bindings[5];
        this.goodsItemMinibox.setTag(null);
        this.goodsItemName = (android.widget.TextView) bindings[3];
        this.goodsItemName.setTag(null);
        this.goodsItemPrice = (android.widget.TextView) bindings[6];
        this.goodsItemPrice.setTag(null);
        this.guideline = (Guideline) bindings[17];
        this.guideline1 = (Guideline) bindings[16];
        this.itemCardButtonMinus = (android.widget.ImageButton) bindings[10];
        this.itemCardButtonMinus.setTag(null);
        this.itemCardButtonPlus = (android.widget.ImageButton) bindings[12];
        this.itemCardButtonPlus.setTag(null);
        this.itemCardNumberField = (AppCompatEditText) bindings[11];
        this.itemCardNumberField.setTag(null);
        this.rootCardView = (CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.compareActionButton = (android.widget.Button) bindings[8];
        this.compareActionButton.setTag(null);
        this.topLayout = (ConstraintLayout) bindings[14];
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.compareActionButtonClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.plusClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.deleteClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.goodsItemNameClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.addToCartClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.compareButtonClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.minusClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.goodsItemImgClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first binding pass sets listeners and all view values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all bit; every mask tested in executeBindings (0x40, 0x50,
                // 0x60, 0x70) includes it, so a full rebind touches every view group.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a callback-only bit that no view depends on, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter; each id here is the same number that
     * setter passes to notifyPropertyChanged. Returns false for an id this layout does not
     * declare, leaving all state unchanged, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setUpdateCartCallback((ru.lormemex.app.ui.cart.UpdateCartClickCallback) variable);
        }
        else if (15 == variableId) {
            setDetailsCallback((ru.lormemex.app.ui.goods.DetailsClickCallback) variable);
        }
        else if (46 == variableId) {
            setUpdateInComparisonClickCallback((ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback) variable);
        }
        else if (13 == variableId) {
            setDeleteFavoriteItemCallback((ru.lormemex.app.ui.favorites.DeleteItemClickCallback) variable);
        }
        else if (25 == variableId) {
            // The Boolean is unboxed when passed to the boolean parameter, so a null value here
            // throws NullPointerException.
            setIsUserLoggedIn((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setGoodsItem((ru.lormemex.app.data.model.GoodsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpdateCartCallback(@Nullable ru.lormemex.app.ui.cart.UpdateCartClickCallback UpdateCartCallback) {
        this.mUpdateCartCallback = UpdateCartCallback;
        synchronized(this) {
            // Bit 0x1 is not part of any mask tested in executeBindings, so changing this callback
            // updates no view; the new value is simply read at the next click.
            mDirtyFlags |= 0x1L;
        }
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
    public void setUpdateInComparisonClickCallback(@Nullable ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback UpdateInComparisonClickCallback) {
        this.mUpdateInComparisonClickCallback = UpdateInComparisonClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback getUpdateInComparisonClickCallback() {
        return mUpdateInComparisonClickCallback;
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
    public void setIsUserLoggedIn(boolean IsUserLoggedIn) {
        this.mIsUserLoggedIn = IsUserLoggedIn;
        synchronized(this) {
            // Bit 0x10 feeds the 0x50 and 0x70 masks, so a login change refreshes price visibility
            // and the add-to-cart and cart-control visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public boolean getIsUserLoggedIn() {
        return mIsUserLoggedIn;
    }
    public void setGoodsItem(@Nullable ru.lormemex.app.data.model.GoodsItem GoodsItem) {
        this.mGoodsItem = GoodsItem;
        synchronized(this) {
            // Bit 0x20 feeds the 0x60 and 0x70 masks, so a new item refreshes every text, the
            // image, the comparison button and cart visibility, but not the listeners.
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
        // No observable fields are registered for this layout, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a setter running during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.lormemex.app.ui.cart.UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
        boolean numberInCartGreaterThan0 = false;
        ru.lormemex.app.ui.goods.DetailsClickCallback detailsCallback = mDetailsCallback;
        boolean showHideAddToCart = false;
        double price = 0;
        java.lang.Integer isInComparisonBoxed = null;
        boolean numberInCartIsZero = false;
        java.lang.String name = null;
        ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback updateInComparisonClickCallback = mUpdateInComparisonClickCallback;
        java.lang.String numberInCartString = null;
        int compareActionButtonTextColor = 0;
        android.graphics.drawable.Drawable compareActionButtonBackground = null;
        ru.lormemex.app.ui.favorites.DeleteItemClickCallback deleteFavoriteItemCallback = mDeleteFavoriteItemCallback;
        boolean isUserLoggedIn = mIsUserLoggedIn;
        ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;
        boolean showHideCartControls = false;
        int minibox = 0;
        java.lang.String compareActionButtonText = null;
        java.lang.String idString = null;
        java.lang.String priceString = null;
        java.lang.String amountString = null;
        java.lang.String miniboxString = null;
        int amount = 0;
        int id = 0;
        int numberInCart = 0;
        java.lang.String imageUrl = null;

        // When login or item changed, bit 0x100 and bit 0x4000 are added for a logged-in user;
        // they gate the two cart-count checks further down, which are skipped for a logged-out
        // user.
        if ((dirtyFlags & 0x70L) != 0) {
            if (isUserLoggedIn) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // With a null item every value keeps its default: price 0, counts 0, name and
                // image null and the comparison flag null, so the card still renders formatted
                // zero values.
                if (goodsItem != null) {
                    // read goodsItem.price
                    price = goodsItem.price;
                    // read goodsItem.isInComparison
                    isInComparisonBoxed = goodsItem.isInComparison;
                    // read goodsItem.name
                    name = goodsItem.name;
                    // read goodsItem.minibox
                    minibox = goodsItem.minibox;
                    // read goodsItem.amount
                    amount = goodsItem.amount;
                    // read goodsItem.id
                    id = goodsItem.id;
                    // read goodsItem.numberInCart
                    numberInCart = goodsItem.numberInCart;
                    // read goodsItem.image
                    imageUrl = goodsItem.image;
                }


                // Formats with the default locale, two decimals and grouping, followed by a space
                // and the ruble sign; for example 1234.5 becomes "1,234.50 ₽" where the locale
                // groups with commas.
                priceString = String.format("%,.2f \u20bd", price);
                // DynamicUtil.safeUnbox turns a null Integer into 0, so an item with no comparison
                // value counts as not in comparison.
                int isInComparisonUnboxed = DynamicUtil.safeUnbox(isInComparisonBoxed);
                miniboxString = String.format(this.goodsItemMinibox.getResources().getString(R.string.minibox) + " %d", minibox);
                amountString = String.format(this.goodsItemAmount.getResources().getString(R.string.amount) + " %d", amount);
                // Appends the id zero-padded to eight digits after the code label, so id 1234
                // shows as the label followed by " 00001234".
                idString = String.format(this.goodsItemId.getResources().getString(R.string.code) + " %08d", id);
                // Shows the raw cart count in the number field, "0" included, even when that field
                // is hidden.
                numberInCartString = "" + numberInCart;
                // Any positive value means in comparison; 0 and negative values mean not.
                boolean isInComparison = isInComparisonUnboxed > 0;


                if((dirtyFlags & 0x60L) != 0) {

                        if(isInComparison) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                }
                // In comparison the button uses black text, the certificate_btn background and the
                // compare_out string; otherwise gray text, the repeat_order_btn background and the
                // compare_to string.
                if (isInComparison) {
                        compareActionButtonTextColor = getColorFromResource(compareActionButton, R.color.black);
                }
                else {
                        compareActionButtonTextColor = getColorFromResource(compareActionButton, R.color.gray);
                }
                if (isInComparison) {
                        compareActionButtonBackground = getDrawableFromResource(compareActionButton, R.drawable.certificate_btn);
                }
                else {
                        compareActionButtonBackground = getDrawableFromResource(compareActionButton, R.drawable.repeat_order_btn);
                }
                if (isInComparison) {
                        compareActionButtonText = compareActionButton.getResources().getString(R.string.compare_out);
                }
                else {
                        compareActionButtonText = compareActionButton.getResources().getString(R.string.compare_to);
                }
        }
        // Runs only when bit 0x100 or 0x4000 was added above, which happens only for a logged-in
        // user after a login or item change.
        if ((dirtyFlags & 0x4100L) != 0) {
            // read goodsItem.numberInCart
            if (goodsItem != null) {
                // Reads the count again because this block can run on its own terms; with a null
                // item the count stays 0.
                numberInCart = goodsItem.numberInCart;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                // For example a count of 3 sets the greater-than-zero flag and clears the is-zero
                // flag, so the plus, minus and number field are shown and add-to-cart is hidden.
                if (numberInCart > 0) {
                    numberInCartGreaterThan0 = true;
                }
                else {
                    numberInCartGreaterThan0 = false;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (numberInCart == 0) {
                    numberInCartIsZero = true;
                }
                else {
                    numberInCartIsZero = false;
                }
            }
        }
        // A logged-out user gets both flags false whatever the cart count, so the add-to-cart
        // button and the cart controls are all passed false.
        if ((dirtyFlags & 0x70L) != 0) {
            if (isUserLoggedIn) {
                showHideAddToCart = numberInCartIsZero;
                showHideCartControls = numberInCartGreaterThan0;
            }
            else {
                showHideAddToCart = false;
                showHideCartControls = false;
            }
        }
        // Listeners are attached only on a full invalidate, which happens once from the
        // constructor; they never change afterwards because each one reads the current variables
        // at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cartItemDeleteButton.setOnClickListener(this.deleteClickListener);
            this.compareButton.setOnClickListener(this.compareButtonClickListener);
            this.goodsItemAddToCart.setOnClickListener(this.addToCartClickListener);
            this.goodsItemImg.setOnClickListener(this.goodsItemImgClickListener);
            this.goodsItemName.setOnClickListener(this.goodsItemNameClickListener);
            this.itemCardButtonMinus.setOnClickListener(this.minusClickListener);
            this.itemCardButtonPlus.setOnClickListener(this.plusClickListener);
            this.compareActionButton.setOnClickListener(this.compareActionButtonClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The three cart controls always share one flag, and add-to-cart receives the
            // complementary state only for a logged-in user; logged out, all four receive false.
            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.goodsItemAddToCart, showHideAddToCart);
            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.itemCardButtonMinus, showHideCartControls);
            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.itemCardButtonPlus, showHideCartControls);
            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.itemCardNumberField, showHideCartControls);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.goodsItemAmount, amountString);
            TextViewBindingAdapter.setText(this.goodsItemId, idString);
            // Hands the image address, possibly null, to the app's loadImage adapter.
            ru.lormemex.app.ui.common.BindingAdapters.loadImage(this.goodsItemImg, imageUrl);
            TextViewBindingAdapter.setText(this.goodsItemMinibox, miniboxString);
            TextViewBindingAdapter.setText(this.goodsItemName, name);
            TextViewBindingAdapter.setText(this.goodsItemPrice, priceString);
            TextViewBindingAdapter.setText(this.itemCardNumberField, numberInCartString);
            ViewBindingAdapter.setBackground(this.compareActionButton, compareActionButtonBackground);
            TextViewBindingAdapter.setText(this.compareActionButton, compareActionButtonText);
            // Background, text and text color are applied together so the comparison button always
            // shows one consistent state.
            this.compareActionButton.setTextColor(compareActionButtonTextColor);
        }
        // Mask 0x50 covers the login bit and the full-invalidate bit, so the price's visibility
        // follows the login state alone.
        if ((dirtyFlags & 0x50L) != 0) {

            ru.lormemex.app.ui.common.BindingAdapters.showHide(this.goodsItemPrice, isUserLoggedIn);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields it needs into locals first, so the callback receives values
        // from one moment even if a setter runs meanwhile; a null callback makes the click do
        // nothing.
        switch(sourceId) {
            // The image and the name (cases 1 and 2) both open details for the current item, which
            // is passed on even when null.
            case 1: {
                // localize variables for thread safety
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;
                // detailsCallback != null
                boolean detailsCallbackJavaLangObjectNull = false;
                // detailsCallback
                ru.lormemex.app.ui.goods.DetailsClickCallback detailsCallback = mDetailsCallback;



                detailsCallbackJavaLangObjectNull = (detailsCallback) != (null);
                if (detailsCallbackJavaLangObjectNull) {




                    detailsCallback.onClick(goodsItem);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;
                // detailsCallback != null
                boolean detailsCallbackJavaLangObjectNull = false;
                // detailsCallback
                ru.lormemex.app.ui.goods.DetailsClickCallback detailsCallback = mDetailsCallback;



                detailsCallbackJavaLangObjectNull = (detailsCallback) != (null);
                if (detailsCallbackJavaLangObjectNull) {




                    detailsCallback.onClick(goodsItem);
                }
                break;
            }
            // The compare area and the compare button (cases 3 and 4) both call the same
            // no-argument comparison callback.
            case 3: {
                // localize variables for thread safety
                // updateInComparisonClickCallback
                ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback updateInComparisonClickCallback = mUpdateInComparisonClickCallback;
                // updateInComparisonClickCallback != null
                boolean updateInComparisonClickCallbackJavaLangObjectNull = false;



                updateInComparisonClickCallbackJavaLangObjectNull = (updateInComparisonClickCallback) != (null);
                if (updateInComparisonClickCallbackJavaLangObjectNull) {



                    updateInComparisonClickCallback.onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // updateInComparisonClickCallback
                ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback updateInComparisonClickCallback = mUpdateInComparisonClickCallback;
                // updateInComparisonClickCallback != null
                boolean updateInComparisonClickCallbackJavaLangObjectNull = false;



                updateInComparisonClickCallbackJavaLangObjectNull = (updateInComparisonClickCallback) != (null);
                if (updateInComparisonClickCallbackJavaLangObjectNull) {



                    updateInComparisonClickCallback.onClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;
                // updateCartCallback != null
                boolean updateCartCallbackJavaLangObjectNull = false;
                // updateCartCallback
                ru.lormemex.app.ui.cart.UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;



                updateCartCallbackJavaLangObjectNull = (updateCartCallback) != (null);
                if (updateCartCallbackJavaLangObjectNull) {




                    // Add-to-cart asks for a quantity of exactly 1, and unlike the plus and minus
                    // cases the item is passed without a null check.
                    updateCartCallback.onClick(goodsItem, 1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // goodsItem != null
                boolean goodsItemJavaLangObjectNull = false;
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;
                // goodsItem.numberInCart - 1
                int goodsItemNumberInCartInt1 = 0;
                // goodsItem.numberInCart
                int goodsItemNumberInCart = 0;
                // updateCartCallback != null
                boolean updateCartCallbackJavaLangObjectNull = false;
                // updateCartCallback
                ru.lormemex.app.ui.cart.UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;



                updateCartCallbackJavaLangObjectNull = (updateCartCallback) != (null);
                if (updateCartCallbackJavaLangObjectNull) {




                    goodsItemJavaLangObjectNull = (goodsItem) != (null);
                    // Minus needs both a callback and an item; it sends the new target quantity,
                    // not a delta, so a count of 3 sends 2.
                    if (goodsItemJavaLangObjectNull) {


                        // read goodsItem.numberInCart
                        goodsItemNumberInCart = goodsItem.numberInCart;


                        goodsItemNumberInCartInt1 = (goodsItemNumberInCart) - (1);


                        updateCartCallback.onClick(goodsItem, goodsItemNumberInCartInt1);
                    }
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // goodsItem != null
                boolean goodsItemJavaLangObjectNull = false;
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;
                // goodsItem.numberInCart + 1
                int goodsItemNumberInCartInt1 = 0;
                // goodsItem.numberInCart
                int goodsItemNumberInCart = 0;
                // updateCartCallback != null
                boolean updateCartCallbackJavaLangObjectNull = false;
                // updateCartCallback
                ru.lormemex.app.ui.cart.UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;



                updateCartCallbackJavaLangObjectNull = (updateCartCallback) != (null);
                if (updateCartCallbackJavaLangObjectNull) {




                    goodsItemJavaLangObjectNull = (goodsItem) != (null);
                    // Plus sends the current count plus one, so a count of 3 sends 4.
                    if (goodsItemJavaLangObjectNull) {


                        // read goodsItem.numberInCart
                        goodsItemNumberInCart = goodsItem.numberInCart;


                        goodsItemNumberInCartInt1 = (goodsItemNumberInCart) + (1);


                        updateCartCallback.onClick(goodsItem, goodsItemNumberInCartInt1);
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // goodsItem
                ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;
                // deleteFavoriteItemCallback != null
                boolean deleteFavoriteItemCallbackJavaLangObjectNull = false;
                // goodsItem.id
                int goodsItemId = 0;
                // deleteFavoriteItemCallback
                ru.lormemex.app.ui.favorites.DeleteItemClickCallback deleteFavoriteItemCallback = mDeleteFavoriteItemCallback;


                deleteFavoriteItemCallbackJavaLangObjectNull = (deleteFavoriteItemCallback) != (null);
                if (deleteFavoriteItemCallbackJavaLangObjectNull) {




                    boolean goodsItemJavaLangObjectNull = false;

                    goodsItemJavaLangObjectNull = (goodsItem) != (null);
                    if (goodsItemJavaLangObjectNull) {


                        // read goodsItem.id
                        goodsItemId = goodsItem.id;


                        // Delete passes only the item id, not the item, and does nothing when
                        // either the callback or the item is null.
                        deleteFavoriteItemCallback.onClick(goodsItemId);
                    }
                }
                break;
            }
        }
    }
    @NonNull
    public static FavoritesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavoritesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the optional parent and lets DataBindingUtil attach or not as requested.
        return android.databinding.DataBindingUtil.<FavoritesItemBinding>inflate(inflater, ru.lormemex.app.R.layout.favorites_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FavoritesItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavoritesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the resulting view, which goes through
        // the tag check in bind.
        return bind(inflater.inflate(ru.lormemex.app.R.layout.favorites_item, null, false), bindingComponent);
    }
    @NonNull
    public static FavoritesItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavoritesItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag this layout gives its root; a view from any other
        // layout is rejected with a RuntimeException that shows the tag found.
        if (!"layout/favorites_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoritesItemBinding(bindingComponent, view);
    }
}

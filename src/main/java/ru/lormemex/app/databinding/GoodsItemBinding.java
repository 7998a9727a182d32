/*
 * Binds one goods card view to a GoodsItem, a logged-in flag and three click callbacks. It turns
 * the item's fields into formatted texts, an image, visibility states and comparison-button
 * styling. Each setter stores its value, sets a bit in mDirtyFlags and schedules a rebind;
 * executeBindings later takes and clears those bits under a lock and rewrites only the views whose
 * inputs changed. Clicks on seven views go through OnClickListener objects carrying source ids 1
 * to 7 into _internalCallbackOnClick, which reads the callback and item fields at the moment of
 * the click. Instances come from the static inflate and bind methods, which end in the constructor
 * that maps the view tree and forces a full first binding.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.ui.cart.UpdateCartClickCallback;
import ru.lormemex.app.ui.common.BindingAdapters;
import ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback;
import ru.lormemex.app.ui.goods.DetailsClickCallback;

/**
 * Implements OnClickListener.Listener so every listener built in the constructor reports its
 * clicks back here with its source id.
 */
public class GoodsItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the layout ids of views that are only looked up by id to their slots in the mapBindings
     * array: slots 13 to 17, after the tagged views in slots 0 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favoriteButton, 13);
        sViewsWithIds.put(R.id.topLayout, 14);
        sViewsWithIds.put(R.id.bottomLayout, 15);
        sViewsWithIds.put(R.id.guideline1, 16);
        sViewsWithIds.put(R.id.guideline, 17);
    }

    @NonNull
    private final CardView mboundView0;

    /**
     * Second comparison button in slot 8. Its text, color and background follow the item's
     * comparison state, and its clicks go to the comparison callback just like compareButton.
     */
    @NonNull
    private final Button mboundView8;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout compareButton;

    @NonNull
    public final MaterialFavoriteButton favoriteButton;

    @NonNull
    public final Button goodsItemAddToCart;

    @NonNull
    public final TextView goodsItemAmount;

    @NonNull
    public final TextView goodsItemId;

    @NonNull
    public final ImageView goodsItemImg;

    @NonNull
    public final TextView goodsItemMinibox;

    @NonNull
    public final TextView goodsItemName;

    @NonNull
    public final TextView goodsItemPrice;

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


    /**
     * Inputs read both by executeBindings and, at click time, by _internalCallbackOnClick. Each is
     * written through its setter so that the matching dirty bit gets set.
     */
    @Nullable
    private GoodsItem mGoodsItem;

    @Nullable
    private UpdateCartClickCallback mUpdateCartCallback;

    @Nullable
    private DetailsClickCallback mDetailsCallback;

    @Nullable
    private UpdateInComparisonClickCallback mUpdateInComparisonClickCallback;

    @Nullable
    private boolean mIsUserLoggedIn;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * One listener per clickable view, built once in the constructor and attached only on a full
     * rebind (bit 0x20).
     */
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback58;

    /**
     * Dirty bits are 0x1 cart callback, 0x2 details callback, 0x4 comparison callback, 0x8 login
     * flag, 0x10 goods item and 0x20 full rebind; higher bits are set only on executeBindings'
     * local copy. Starts at -1 until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public GoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Finds 18 views in the tree: tagged bound views fill slots 0 to 12 and the views listed
        // in sViewsWithIds fill slots 13 to 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bottomLayout = (ConstraintLayout) bindings[15];
        this.compareButton = (ConstraintLayout) bindings[7];
        // Clears the view's tag once the view has been mapped into its field.
        this.compareButton.setTag(null);
        this.favoriteButton = (MaterialFavoriteButton) bindings[13];
        this.goodsItemAddToCart = (Button) bindings[9];
        this.goodsItemAddToCart.setTag(null);
        this.goodsItemAmount = (TextView) bindings[4];
        this.goodsItemAmount.setTag(null);
        this.goodsItemId = (TextView) bindings[2];
        this.goodsItemId.setTag(null);
        this.goodsItemImg = (ImageView) bindings[1];
        this.goodsItemImg.setTag(null);
        this.goodsItemMinibox = (TextView) bindings[5];
        this.goodsItemMinibox.setTag(null);
        this.goodsItemName = (TextView) bindings[3];
        this.goodsItemName.setTag(null);
        this.goodsItemPrice = (TextView) bindings[6];
        this.goodsItemPrice.setTag(null);
        this.guideline = (Guideline) bindings[17];
        this.guideline1 = (Guideline) bindings[16];
        this.itemCardButtonMinus = (ImageButton) bindings[10];
        this.itemCardButtonMinus.setTag(null);
        this.itemCardButtonPlus = (ImageButton) bindings[12];
        this.itemCardButtonPlus.setTag(null);
        this.itemCardNumberField = (AppCompatEditText) bindings[11];
        this.itemCardNumberField.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.topLayout = (ConstraintLayout) bindings[14];
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 2);
        mCallback56 = new OnClickListener(this, 3);
        mCallback54 = new OnClickListener(this, 1);
        mCallback59 = new OnClickListener(this, 6);
        mCallback57 = new OnClickListener(this, 4);
        mCallback60 = new OnClickListener(this, 7);
        mCallback58 = new OnClickListener(this, 5);
        // Marks everything dirty so the first executeBindings fills all views and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone passes every first-level mask tested in
            // executeBindings; the 0x2080 test is reached through bits that the 0x38 block
            // derives.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set only by a callback setter that
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. An unknown id changes nothing and returns
        // false.
        if (45 == variableId) {
            setUpdateCartCallback((UpdateCartClickCallback) variable);
        }
        else if (15 == variableId) {
            setDetailsCallback((DetailsClickCallback) variable);
        }
        else if (46 == variableId) {
            setUpdateInComparisonClickCallback((UpdateInComparisonClickCallback) variable);
        }
        else if (25 == variableId) {
            // A null value here fails on unboxing to the boolean parameter of setIsUserLoggedIn.
            setIsUserLoggedIn((Boolean) variable);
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
     * Stores the callback, sets bit 0x1, notifies observers of property 45 and schedules a rebind.
     * No view depends on this bit, because the add, minus and plus clicks read the field when they
     * fire.
     */
    public void setUpdateCartCallback(@Nullable UpdateCartClickCallback UpdateCartCallback) {
        this.mUpdateCartCallback = UpdateCartCallback;
        synchronized (this) {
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
     * Same pattern with bit 0x2 and property 15. The image and name clicks use the new value from
     * their next click on.
     */
    public void setDetailsCallback(@Nullable DetailsClickCallback DetailsCallback) {
        this.mDetailsCallback = DetailsCallback;
        synchronized (this) {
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
     * Same pattern with bit 0x4 and property 46. It affects only what the two comparison buttons
     * call on their next click.
     */
    public void setUpdateInComparisonClickCallback(@Nullable UpdateInComparisonClickCallback updateInComparisonClickCallback) {
        this.mUpdateInComparisonClickCallback = updateInComparisonClickCallback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public UpdateInComparisonClickCallback getUpdateInComparisonClickCallback() {
        return mUpdateInComparisonClickCallback;
    }

    /**
     * Bit 0x8 drives the price visibility and the choice between the add-to-cart button and the
     * quantity controls in executeBindings.
     */
    public void setIsUserLoggedIn(boolean IsUserLoggedIn) {
        this.mIsUserLoggedIn = IsUserLoggedIn;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public boolean getIsUserLoggedIn() {
        return mIsUserLoggedIn;
    }

    /**
     * Bit 0x10 triggers recomputing every item-derived text, the image, the comparison styling and
     * the cart-control visibility.
     */
    public void setGoodsItem(@Nullable GoodsItem GoodsItem) {
        this.mGoodsItem = GoodsItem;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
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
        // Takes and clears the pending bits under the lock, so a setter called during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one pass consistent even if a setter runs meanwhile.
        UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
        DetailsClickCallback detailsCallback = mDetailsCallback;
        UpdateInComparisonClickCallback updateInComparisonClickCallback = mUpdateInComparisonClickCallback;
        boolean isUserLoggedIn = mIsUserLoggedIn;
        GoodsItem goodsItem = mGoodsItem;
        // These defaults stay in place when goodsItem is null: numbers become 0 and texts stay
        // null.
        double price = 0;
        Integer isInComparisonValue = null;
        String name = null;
        int minibox = 0;
        int amount = 0;
        int id = 0;
        int numberInCart = 0;
        String image = null;
        String priceText = null;
        String miniboxText = null;
        String amountText = null;
        String idText = null;
        String numberInCartText = null;
        int compareTextColor = 0;
        Drawable compareBackground = null;
        String compareText = null;
        boolean numberInCartPositive = false;
        boolean numberInCartZero = false;
        boolean showAddToCart = false;
        boolean showCartControls = false;

        // Runs when the login flag or the item changes, or on a full rebind. Logged in sets 0x80
        // and 0x2000 so both numberInCart tests below run; logged out leaves those tests unrun, so
        // both results stay false.
        if ((dirtyFlags & 0x38L) != 0) {
            if (isUserLoggedIn) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
            }
            else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
                // A null item leaves every value at its default, so price formats as 0.00 and the
                // number field shows 0.
                if (goodsItem != null) {
                    price = goodsItem.price;
                    isInComparisonValue = goodsItem.isInComparison;
                    name = goodsItem.name;
                    minibox = goodsItem.minibox;
                    amount = goodsItem.amount;
                    id = goodsItem.id;
                    numberInCart = goodsItem.numberInCart;
                    image = goodsItem.image;
                }

                // String.format without a Locale uses the default locale. For example, a price of
                // 1234.5 gives 1,234.50 where the comma is the grouping separator, followed by a
                // space and the currency sign.
                priceText = String.format("%,.2f \u20bd", Double.valueOf(price));
                // safeUnbox turns a null isInComparison into 0, so a missing value reads as not in
                // comparison.
                int isInComparisonCount = DynamicUtil.safeUnbox(isInComparisonValue);
                // Resource label plus a space and the number; for example, minibox 12 ends in "
                // 12".
                miniboxText = String.format(this.goodsItemMinibox.getResources().getString(R.string.minibox) + " %d", Integer.valueOf(minibox));
                amountText = String.format(this.goodsItemAmount.getResources().getString(R.string.amount) + " %d", Integer.valueOf(amount));
                // %08d pads the id with zeros to eight digits, so 42 becomes 00000042.
                idText = String.format(this.goodsItemId.getResources().getString(R.string.code) + " %08d", Integer.valueOf(id));
                // String concatenation gives the count as plain text, for example "3".
                numberInCartText = "" + numberInCart;
                // read goodsItem.isInComparison > 0
                boolean isInComparison = (isInComparisonCount > 0);
            if((dirtyFlags & 0x30L) != 0) {
                if(isInComparison) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // read isInComparison ? mboundView8.getResources().getColor(R.color.black) : mboundView8.getResources().getColor(R.color.gray)
                compareTextColor = isInComparison ? getColorFromResource(mboundView8, R.color.black) : getColorFromResource(mboundView8, R.color.gray);
                // read isInComparison ? mboundView8.getResources().getDrawable(R.drawable.certificate_btn) : mboundView8.getResources().getDrawable(R.drawable.repeat_order_btn)
                compareBackground = isInComparison ? getDrawableFromResource(mboundView8, R.drawable.certificate_btn) : getDrawableFromResource(mboundView8, R.drawable.repeat_order_btn);
                // read isInComparison ? mboundView8.getResources().getString(R.string.compare_out) : mboundView8.getResources().getString(R.string.compare_to)
                compareText = isInComparison ? mboundView8.getResources().getString(R.string.compare_out) : mboundView8.getResources().getString(R.string.compare_to);
        }
        // Entered only through the logged-in bits set above. It reads numberInCart again, and the
        // value stays 0 if the item is null.
        if ((dirtyFlags & 0x2080L) != 0) {
                if (goodsItem != null) {
                    // read goodsItem.numberInCart
                    numberInCart = goodsItem.numberInCart;
                }

            if((dirtyFlags & 0x2000L) != 0) {
                // read goodsItem.numberInCart > 0
                numberInCartPositive = (numberInCart > 0);
            }
            if((dirtyFlags & 0x80L) != 0) {
                // read goodsItem.numberInCart == 0
                numberInCartZero = (numberInCart == 0);
            }
        }
        // Example: logged in with numberInCart 3 shows minus, field and plus and hides add to
        // cart; with 0 it is the reverse; logged out hides all four.
        if ((dirtyFlags & 0x38L) != 0) {
                // read isUserLoggedIn ? goodsItem.numberInCart == 0 : false
                showAddToCart = ((isUserLoggedIn) ? (numberInCartZero) : false);
                // read isUserLoggedIn ? goodsItem.numberInCart > 0 : false
                showCartControls = ((isUserLoggedIn) ? (numberInCartPositive) : false);
        }
        // Listeners are attached only on a full rebind because they never change; each one reads
        // the current fields when it fires.
        if ((dirtyFlags & 0x20L) != 0) {
            this.compareButton.setOnClickListener(mCallback56);
            this.goodsItemAddToCart.setOnClickListener(mCallback58);
            this.goodsItemImg.setOnClickListener(mCallback54);
            this.goodsItemName.setOnClickListener(mCallback55);
            this.itemCardButtonMinus.setOnClickListener(mCallback59);
            this.itemCardButtonPlus.setOnClickListener(mCallback60);
            this.mboundView8.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.showHide(this.goodsItemAddToCart, showAddToCart);
            BindingAdapters.showHide(this.itemCardButtonMinus, showCartControls);
            BindingAdapters.showHide(this.itemCardButtonPlus, showCartControls);
            BindingAdapters.showHide(this.itemCardNumberField, showCartControls);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.goodsItemAmount, amountText);
            TextViewBindingAdapter.setText(this.goodsItemId, idText);
            BindingAdapters.loadImage(this.goodsItemImg, image);
            TextViewBindingAdapter.setText(this.goodsItemMinibox, miniboxText);
            TextViewBindingAdapter.setText(this.goodsItemName, name);
            TextViewBindingAdapter.setText(this.goodsItemPrice, priceText);
            // The number field always mirrors numberInCart from the bound item, and shows "0" when
            // the item is null.
            TextViewBindingAdapter.setText(this.itemCardNumberField, numberInCartText);
            ViewBindingAdapter.setBackground(this.mboundView8, compareBackground);
            TextViewBindingAdapter.setText(this.mboundView8, compareText);
            this.mboundView8.setTextColor(compareTextColor);
        }
        // Price is hidden whenever the user is logged out, whatever the item.
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.showHide(this.goodsItemPrice, isUserLoggedIn);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // detailsCallback
                DetailsClickCallback detailsCallback = mDetailsCallback;
                // goodsItem
                GoodsItem goodsItem = mGoodsItem;
                // detailsCallback != null
                boolean detailsCallbackJavaLangObjectNull = false;


                detailsCallbackJavaLangObjectNull = (detailsCallback) != (null);
                if (detailsCallbackJavaLangObjectNull) {


                    // The item is passed even if null; only the callback is null-checked.
                    detailsCallback.onClick(goodsItem);
                }
                break;
            }
            case 2: {
                // detailsCallback
                DetailsClickCallback detailsCallback = mDetailsCallback;
                // goodsItem
                GoodsItem goodsItem = mGoodsItem;
                // detailsCallback != null
                boolean detailsCallbackJavaLangObjectNull = false;


                detailsCallbackJavaLangObjectNull = (detailsCallback) != (null);
                if (detailsCallbackJavaLangObjectNull) {


                    detailsCallback.onClick(goodsItem);
                }
                break;
            }
            case 3: {
                // updateInComparisonClickCallback
                UpdateInComparisonClickCallback updateInComparisonClickCallback = mUpdateInComparisonClickCallback;
                // updateInComparisonClickCallback != null
                boolean updateInComparisonClickCallbackJavaLangObjectNull = false;


                updateInComparisonClickCallbackJavaLangObjectNull = (updateInComparisonClickCallback) != (null);
                if (updateInComparisonClickCallbackJavaLangObjectNull) {


                    // Both comparison sources call onClick with no argument, so the item is not
                    // passed.
                    updateInComparisonClickCallback.onClick();
                }
                break;
            }
            case 4: {
                // updateInComparisonClickCallback
                UpdateInComparisonClickCallback updateInComparisonClickCallback = mUpdateInComparisonClickCallback;
                // updateInComparisonClickCallback != null
                boolean updateInComparisonClickCallbackJavaLangObjectNull = false;


                updateInComparisonClickCallbackJavaLangObjectNull = (updateInComparisonClickCallback) != (null);
                if (updateInComparisonClickCallbackJavaLangObjectNull) {


                    updateInComparisonClickCallback.onClick();
                }
                break;
            }
            case 5: {
                // updateCartCallback
                UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                // goodsItem
                GoodsItem goodsItem = mGoodsItem;
                // updateCartCallback != null
                boolean updateCartCallbackJavaLangObjectNull = false;


                updateCartCallbackJavaLangObjectNull = (updateCartCallback) != (null);
                if (updateCartCallbackJavaLangObjectNull) {


                    // Add to cart always requests quantity 1, and the item is passed even if null.
                    updateCartCallback.onClick(goodsItem, 1);
                }
                break;
            }
            case 6: {
                // updateCartCallback
                UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                // goodsItem
                GoodsItem goodsItem = mGoodsItem;
                // updateCartCallback != null
                boolean updateCartCallbackJavaLangObjectNull = false;
                // goodsItem.numberInCart - 1
                int goodsItemNumberInCartInt0 = 0;
                // goodsItem != null
                boolean goodsItemJavaLangObjectNull = false;


                updateCartCallbackJavaLangObjectNull = (updateCartCallback) != (null);
                if (updateCartCallbackJavaLangObjectNull) {


                    // Unlike add to cart, the minus and plus clicks do nothing when the item is
                    // null.
                    goodsItemJavaLangObjectNull = (goodsItem) != (null);
                    if (goodsItemJavaLangObjectNull) {


                        // Requests one less than the current count, for example 3 becomes 2. The
                        // minus button is visible only while numberInCart > 0, so from 1 it
                        // requests 0.
                        goodsItemNumberInCartInt0 = (goodsItem.numberInCart) - (1);

                        updateCartCallback.onClick(goodsItem, goodsItemNumberInCartInt0);
                    }
                }
                break;
            }
            case 7: {
                // updateCartCallback
                UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                // goodsItem
                GoodsItem goodsItem = mGoodsItem;
                // updateCartCallback != null
                boolean updateCartCallbackJavaLangObjectNull = false;
                // goodsItem.numberInCart + 1
                int goodsItemNumberInCartInt0 = 0;
                // goodsItem != null
                boolean goodsItemJavaLangObjectNull = false;


                updateCartCallbackJavaLangObjectNull = (updateCartCallback) != (null);
                if (updateCartCallbackJavaLangObjectNull) {


                    goodsItemJavaLangObjectNull = (goodsItem) != (null);
                    if (goodsItemJavaLangObjectNull) {


                        // Requests one more than the current count, for example 3 becomes 4. No
                        // upper limit is applied here.
                        goodsItemNumberInCartInt0 = (goodsItem.numberInCart) + (1);

                        updateCartCallback.onClick(goodsItem, goodsItemNumberInCartInt0);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
    @NonNull
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates goods_item into the given parent and returns its binding, which
        // is cast here.
        return (GoodsItemBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.goods_item, null, false), bindingComponent);
    }
    @NonNull
    public static GoodsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must be layout/goods_item_0, which marks a view inflated from
        // goods_item. Any other tag, including null, throws a RuntimeException naming the tag
        // found.
        if (!"layout/goods_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsItemBinding(bindingComponent, view);
    }
}

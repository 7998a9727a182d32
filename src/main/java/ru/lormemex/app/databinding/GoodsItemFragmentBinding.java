/*
 * Keeps the views of the goods item screen in step with a GoodsItem, a login flag and three kinds
 * of click callbacks. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under a lock and updates only the
 * views whose inputs changed. The item fills the texts, the comparison button's look and whether
 * the certificate and drawing buttons show, while the login flag decides price visibility and
 * whether add-to-cart or the quantity controls appear. All eleven click listeners route through
 * _internalCallbackOnClick, which reads the current callback and item at the moment of the click.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.ui.cart.UpdateCartClickCallback;
import ru.lormemex.app.ui.common.BindingAdapters;
import ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback;
import ru.lormemex.app.ui.goodsitem.ButtonCertChartClickCallback;
import ru.lormemex.app.ui.goodsitem.ScrollViewGoodsItem;

/**
 * Acts as the target of every OnClickListener it creates, so each click arrives here as a numbered
 * source id rather than through separate listener classes.
 */
public class GoodsItemFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout view ids to binding-array slots 18 to 31 for views that are exposed but take no
     * bound values; slots 0 to 17 hold the views whose binding tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The listener objects are made once in the constructor and never replaced; the field suffix
     * is not the source id they carry, for example mCallback9 carries 7 and mCallback3 carries 1.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Read only at click time for add-to-cart and quantity changes; its dirty bit 0x1 is never
     * tested in executeBindings because no view depends on it.
     */
    @Nullable
    private UpdateCartClickCallback mUpdateCartCallback;
    @NonNull
    public final Guideline addToCartButtonLeftGuideline;
    @NonNull
    public final TextView amount;
    @NonNull
    public final Guideline center;
    @NonNull
    public final ConstraintLayout certificateButton;
    @NonNull
    public final TextView code;
    @NonNull
    public final ConstraintLayout compareButton;
    @NonNull
    public final PagerIndicator customIndicator;
    @NonNull
    public final ConstraintLayout drawingButton;
    @NonNull
    public final MaterialFavoriteButton favoriteButton;
    /**
     * Receives the item's chartId from the two drawing buttons, source ids 8 and 9.
     */
    @Nullable
    private ButtonCertChartClickCallback mButtonChartClickCallback;
    /**
     * Called with no arguments by both comparison buttons, source ids 4 and 5.
     */
    @Nullable
    private UpdateInComparisonClickCallback mUpdateInComparisonClickCallback;
    @NonNull
    public final Button itemCardAddToCartButton;
    @NonNull
    public final ImageButton itemCardButtonMinus;
    @NonNull
    public final ImageButton itemCardButtonPlus;
    @NonNull
    public final AppCompatEditText itemCardNumberField;
    /**
     * Decides price visibility and whether add-to-cart or the quantity controls show; its dirty
     * bit is 0x8.
     */
    private boolean mIsUserLoggedIn;
    /**
     * Supplies every displayed item value; its dirty bit is 0x10, and when it is null the texts
     * fall back to zeros and an empty name.
     */
    @Nullable
    private GoodsItem mGoodsItem;
    @NonNull
    public final Guideline leftMargin;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Receives the item's certId from the two certificate buttons, source ids 6 and 7.
     */
    @Nullable
    private ButtonCertChartClickCallback mButtonCertClickCallback;
    @NonNull
    private final Button compareButtonText;
    @NonNull
    private final Button certificateButtonText;
    @NonNull
    private final Button drawingButtonText;
    @NonNull
    public final TextView minibox;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;
    @NonNull
    public final ConstraintLayout priceLayout;
    @NonNull
    public final Guideline rightMargin;
    @NonNull
    public final ScrollViewGoodsItem scrollItem;
    @NonNull
    public final SliderLayout slider;
    @NonNull
    public final TextView technicalPropsHeader;
    @NonNull
    public final View technicalPropsLineDivider;
    @NonNull
    public final TableLayout technicalPropsTable;
    @NonNull
    private final Button topAddToCartText;
    @NonNull
    public final ConstraintLayout topItemCardAddToCartButton;
    @NonNull
    public final TextView warranty;
    @NonNull
    public final View whiteBg;

    /**
     * Pending-change bits: 0x1 cart callback, 0x2 chart callback, 0x4 comparison callback, 0x8
     * login, 0x10 item, 0x20 certificate callback, 0x40 full rebind; higher bits are only added to
     * a local copy inside executeBindings. It starts at -1 so everything counts as pending until
     * the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.scroll_item, 18);
        sViewsWithIds.put(R.id.white_bg, 19);
        sViewsWithIds.put(R.id.slider, 20);
        sViewsWithIds.put(R.id.custom_indicator, 21);
        sViewsWithIds.put(R.id.left_margin, 22);
        sViewsWithIds.put(R.id.right_margin, 23);
        sViewsWithIds.put(R.id.favoriteButton, 24);
        sViewsWithIds.put(R.id.priceLayout, 25);
        sViewsWithIds.put(R.id.add_to_cart_button_left_guideline, 26);
        sViewsWithIds.put(R.id.technical_props_line_divider, 27);
        sViewsWithIds.put(R.id.technical_props_header, 28);
        sViewsWithIds.put(R.id.technical_props_table, 29);
        sViewsWithIds.put(R.id.center, 30);
        sViewsWithIds.put(R.id.warranty, 31);
    }

    /**
     * Finds all 32 views under root in one walk, casts each slot to its view type, clears the
     * binding tag on every view that had one and points the root back at this binding. The
     * listeners are built after the views and before invalidateAll, so the first bind pass finds
     * them ready to attach.
     */
    public GoodsItemFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The slot count of 32 must cover the highest index used, 31 for warranty, or the lookups
        // below go out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.addToCartButtonLeftGuideline = (Guideline)bindings[26];
        this.amount = (TextView)bindings[8];
        this.amount.setTag(null);
        this.center = (Guideline)bindings[30];
        this.certificateButton = (ConstraintLayout)bindings[12];
        this.certificateButton.setTag(null);
        this.code = (TextView)bindings[1];
        this.code.setTag(null);
        this.compareButton = (ConstraintLayout)bindings[10];
        this.compareButton.setTag(null);
        this.customIndicator = (PagerIndicator)bindings[21];
        this.drawingButton = (ConstraintLayout)bindings[14];
        this.drawingButton.setTag(null);
        this.favoriteButton = (MaterialFavoriteButton)bindings[24];
        this.itemCardAddToCartButton = (Button)bindings[4];
        this.itemCardAddToCartButton.setTag(null);
        this.itemCardButtonMinus = (ImageButton)bindings[5];
        this.itemCardButtonMinus.setTag(null);
        this.itemCardButtonPlus = (ImageButton)bindings[7];
        this.itemCardButtonPlus.setTag(null);
        this.itemCardNumberField = (AppCompatEditText)bindings[6];
        this.itemCardNumberField.setTag(null);
        this.leftMargin = (Guideline)bindings[22];
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.compareButtonText = (Button)bindings[11];
        this.compareButtonText.setTag(null);
        this.certificateButtonText = (Button)bindings[13];
        this.certificateButtonText.setTag(null);
        this.drawingButtonText = (Button)bindings[15];
        this.drawingButtonText.setTag(null);
        this.topAddToCartText = (Button)bindings[17];
        this.topAddToCartText.setTag(null);
        this.minibox = (TextView)bindings[9];
        this.minibox.setTag(null);
        this.name = (TextView)bindings[2];
        this.name.setTag(null);
        this.price = (TextView)bindings[3];
        this.price.setTag(null);
        this.priceLayout = (ConstraintLayout)bindings[25];
        this.rightMargin = (Guideline)bindings[23];
        this.scrollItem = (ScrollViewGoodsItem)bindings[18];
        this.slider = (SliderLayout)bindings[20];
        this.technicalPropsHeader = (TextView)bindings[28];
        this.technicalPropsLineDivider = (View) bindings[27];
        this.technicalPropsTable = (TableLayout)bindings[29];
        this.topItemCardAddToCartButton = (ConstraintLayout)bindings[16];
        this.topItemCardAddToCartButton.setTag(null);
        this.warranty = (TextView)bindings[31];
        this.whiteBg = (View) bindings[19];
        // After this call the root view refers back to this binding.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 7);
        mCallback13 = new OnClickListener(this, 11);
        mCallback8 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 5);
        mCallback11 = new OnClickListener(this, 9);
        mCallback6 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 10);
        mCallback5 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 8);
        mCallback3 = new OnClickListener(this, 1);
        // Schedules the first full bind; until it runs the views keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with 0x40 alone; every view block in executeBindings includes
        // 0x40 in its mask, so one pass refreshes all views and attaches the click listeners.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, including the callback-only bits that the next pass
        // clears without touching views.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by variable id to its typed setter; an unknown id changes nothing and returns
     * false, and a value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setUpdateCartCallback((UpdateCartClickCallback) variable);
        }
        else if (5 == variableId) {
            setButtonChartClickCallback((ButtonCertChartClickCallback) variable);
        }
        else if (46 == variableId) {
            setUpdateInComparisonClickCallback((UpdateInComparisonClickCallback) variable);
        }
        else if (25 == variableId) {
            setIsUserLoggedIn((Boolean) variable);
        }
        else if (17 == variableId) {
            setGoodsItem((GoodsItem) variable);
        }
        else if (4 == variableId) {
            setButtonCertClickCallback((ButtonCertChartClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Pattern shared by all six setters: store the field, add its own dirty bit under the lock,
     * notify observers of the variable id, then request a rebind.
     */
    public void setUpdateCartCallback(@Nullable UpdateCartClickCallback updateCartCallback) {
        this.mUpdateCartCallback = updateCartCallback;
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

    public void setButtonChartClickCallback(@Nullable ButtonCertChartClickCallback buttonChartClickCallback) {
        this.mButtonChartClickCallback = buttonChartClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ButtonCertChartClickCallback getButtonChartClickCallback() {
        return mButtonChartClickCallback;
    }

    public void setUpdateInComparisonClickCallback(@Nullable UpdateInComparisonClickCallback updateInComparisonClickCallback) {
        this.mUpdateInComparisonClickCallback = updateInComparisonClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public UpdateInComparisonClickCallback getUpdateInComparisonClickCallback() {
        return mUpdateInComparisonClickCallback;
    }

    public void setIsUserLoggedIn(boolean isUserLoggedIn) {
        this.mIsUserLoggedIn = isUserLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public boolean getIsUserLoggedIn() {
        return mIsUserLoggedIn;
    }

    public void setGoodsItem(@Nullable GoodsItem goodsItem) {
        this.mGoodsItem = goodsItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public GoodsItem getGoodsItem() {
        return mGoodsItem;
    }

    public void setButtonCertClickCallback(@Nullable ButtonCertChartClickCallback buttonCertClickCallback) {
        this.mButtonCertClickCallback = buttonCertClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ButtonCertChartClickCallback getButtonCertClickCallback() {
        return mButtonCertClickCallback;
    }

    /**
     * Returns false for every change because the constructor told the superclass it observes zero
     * fields; changes made inside a GoodsItem after setGoodsItem reach the views only when the
     * item is set again or invalidateAll runs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Derives every display value from the snapshot of fields, then writes only the view groups
     * whose mask matches the pending bits, in the fixed order below.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits inside the lock, so a setter running during this pass sets
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals hold the defaults that apply when a block is skipped or the item is null:
        // null strings, zero numbers and false flags.
        java.lang.Integer goodsItemCertId = null;
        ru.lormemex.app.ui.cart.UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
        ru.lormemex.app.ui.goodsitem.ButtonCertChartClickCallback buttonChartClickCallback = mButtonChartClickCallback;
        boolean hasCertificate = false;
        boolean isInCart = false;
        boolean showAddToCart = false;
        boolean hasChart = false;
        double goodsItemPrice = 0.0;
        java.lang.Integer goodsItemIsInComparison = null;
        boolean isNotInCart = false;
        java.lang.String goodsItemName = null;
        java.lang.Integer goodsItemChartId = null;
        ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback updateInComparisonClickCallback = mUpdateInComparisonClickCallback;
        java.lang.String numberInCartText = null;
        java.lang.String compareButtonTextValue = null;
        java.lang.String codeText = null;
        boolean userLoggedIn = mIsUserLoggedIn;
        java.lang.String miniboxText = null;
        ru.lormemex.app.data.model.GoodsItem goodsItem = mGoodsItem;
        boolean showCartControls = false;
        int goodsItemMinibox = 0;
        java.lang.String priceText = null;
        int goodsItemAmount = 0;
        int goodsItemId = 0;
        Drawable compareButtonBackground = null;
        int goodsItemNumberInCart = 0;
        ru.lormemex.app.ui.goodsitem.ButtonCertChartClickCallback buttonCertClickCallback = mButtonCertClickCallback;
        java.lang.String amountText = null;
        int compareButtonTextColor = 0;
        // login state or goods item changed: mark which cart checks must be evaluated
        if ((dirtyFlags & 0x58L) != 0) {
            // A logged-in user adds 0x100 and 0x1000, asking for both in-cart checks below; a
            // guest adds 0x80 and 0x800, which nothing later tests, so both cart flags stay false.
            if (userLoggedIn) {
                dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x80L | 0x800L;
            }
        }
        // Runs on an item change or a full rebind; with a null item the values keep their
        // defaults, so the price reads 0.00 and the counts read 0.
        if ((dirtyFlags & 0x50L) != 0) {
                if (goodsItem != null) {
                    goodsItemCertId = goodsItem.certId;
                    goodsItemPrice = goodsItem.price;
                    goodsItemIsInComparison = goodsItem.isInComparison;
                    goodsItemName = goodsItem.name;
                    goodsItemChartId = goodsItem.chartId;
                    goodsItemMinibox = goodsItem.minibox;
                    goodsItemAmount = goodsItem.amount;
                    goodsItemId = goodsItem.id;
                    goodsItemNumberInCart = goodsItem.numberInCart;
                }

                // safeUnbox turns a null Integer into 0, so a missing certId, chartId or
                // comparison value counts as absent.
                int certIdValue = DynamicUtil.safeUnbox(goodsItemCertId);
                // Uses the default locale's grouping and two decimals, then a space and a currency
                // sign; in an English locale 1234.5 becomes 1,234.50 followed by the sign.
                priceText = String.format("%,.2f \u20bd", Double.valueOf(goodsItemPrice));
                int isInComparisonValue = DynamicUtil.safeUnbox(goodsItemIsInComparison);
                int chartIdValue = DynamicUtil.safeUnbox(goodsItemChartId);
                // Each label is its resource string plus a space and the number; the code is
                // zero-padded to eight digits, so id 1234 shows the code label then 00001234.
                miniboxText = String.format(minibox.getResources().getString(R.string.minibox) + " %d", Integer.valueOf(goodsItemMinibox));
                amountText = String.format(amount.getResources().getString(R.string.amount) + " %d", Integer.valueOf(goodsItemAmount));
                codeText = String.format(code.getResources().getString(R.string.code) + " %08d", Integer.valueOf(goodsItemId));
                // Plain decimal text of the cart count, for example 3 becomes "3", written into
                // the quantity field.
                numberInCartText = new StringBuilder().append("").append(goodsItemNumberInCart).toString();
                // Any positive id counts as present; zero or a negative id hides the matching
                // button.
                hasCertificate = certIdValue > 0;
                boolean isInComparison = isInComparisonValue > 0;
                hasChart = chartIdValue > 0;
                // Records which comparison branch was taken; the text, background and colour below
                // follow that same choice.
                if((dirtyFlags & 0x50L) != 0) {
                        if (isInComparison) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                }

                // An item in comparison gets the compare_out text, certificate_btn background and
                // black text; otherwise compare_to, repeat_order_btn and gray.
                compareButtonTextValue = isInComparison ? compareButtonText.getResources().getString(R.string.compare_out) : compareButtonText.getResources().getString(R.string.compare_to);
                compareButtonBackground = isInComparison ? getDrawableFromResource(compareButtonText, R.drawable.certificate_btn) : getDrawableFromResource(compareButtonText, R.drawable.repeat_order_btn);
                compareButtonTextColor = isInComparison ? getColorFromResource(compareButtonText, R.color.black) : getColorFromResource(compareButtonText, R.color.gray);
        }
        // Runs only for a logged-in user, since only then are 0x100 and 0x1000 set; it reads
        // numberInCart again because when only the login flag changed the item block was skipped
        // and the local count is still 0.
        if ((dirtyFlags & 0x1100L) != 0) {
                if (goodsItem != null) {
                    goodsItemNumberInCart = goodsItem.numberInCart;
                }

                if ((dirtyFlags & 0x1000L) != 0) {
                    isInCart = goodsItemNumberInCart > 0;
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    isNotInCart = goodsItemNumberInCart == 0;
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {
                // For a guest both flags are false and all cart views hide; a logged-in user with
                // 0 in cart sees add-to-cart only, with 2 sees only the quantity controls, and a
                // negative count hides both.
                showAddToCart = userLoggedIn ? isNotInCart : false;
                showCartControls = userLoggedIn ? isInCart : false;
        }

        // Uses the same mask as the block that computed these values, so texts are only written
        // after they were derived.
        if ((dirtyFlags & 0x50L) != 0) {
                TextViewBindingAdapter.setText(this.amount, amountText);
                TextViewBindingAdapter.setText(this.code, codeText);
                TextViewBindingAdapter.setText(this.itemCardNumberField, numberInCartText);
                ViewBindingAdapter.setBackground(this.compareButtonText, compareButtonBackground);
                TextViewBindingAdapter.setText(this.compareButtonText, compareButtonTextValue);
                this.compareButtonText.setTextColor(compareButtonTextColor);
                BindingAdapters.showHide(this.certificateButtonText, hasCertificate);
                BindingAdapters.showHide(this.drawingButtonText, hasChart);
                TextViewBindingAdapter.setText(this.minibox, miniboxText);
                TextViewBindingAdapter.setText(this.name, goodsItemName);
                TextViewBindingAdapter.setText(this.price, priceText);
        }
        // Listeners are attached only on a full rebind because the objects never change and look
        // up their callbacks at click time, so later callback setters need no view work.
        if ((dirtyFlags & 0x40L) != 0) {
                this.certificateButton.setOnClickListener(mCallback8);
                this.compareButton.setOnClickListener(mCallback6);
                this.drawingButton.setOnClickListener(mCallback10);
                this.itemCardAddToCartButton.setOnClickListener(mCallback3);
                this.itemCardButtonMinus.setOnClickListener(mCallback4);
                this.itemCardButtonPlus.setOnClickListener(mCallback5);
                this.compareButtonText.setOnClickListener(mCallback7);
                this.certificateButtonText.setOnClickListener(mCallback9);
                this.drawingButtonText.setOnClickListener(mCallback11);
                this.topAddToCartText.setOnClickListener(mCallback13);
                this.topItemCardAddToCartButton.setOnClickListener(mCallback12);
        }
        // Both add-to-cart views share showAddToCart, while the minus, plus and quantity field
        // share showCartControls, so they always switch together.
        if ((dirtyFlags & 0x58L) != 0) {
                BindingAdapters.showHide(this.itemCardAddToCartButton, showAddToCart);
                BindingAdapters.showHide(this.itemCardButtonMinus, showCartControls);
                BindingAdapters.showHide(this.itemCardButtonPlus, showCartControls);
                BindingAdapters.showHide(this.itemCardNumberField, showCartControls);
                BindingAdapters.showHide(this.topAddToCartText, showAddToCart);
        }
        // The price shows only to logged-in users; this runs on a login change or full rebind, not
        // on an item change alone.
        if ((dirtyFlags & 0x48L) != 0) {
                BindingAdapters.showHide(this.price, userLoggedIn);
        }
    }

    /**
     * Each case reads the current fields at click time, so a callback set after binding is used on
     * the next click, and a click whose callback is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is the main add-to-cart button; it asks for quantity 1 and passes the item
            // as it is, since only the callback is checked.
            case 1: {
                UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                GoodsItem goodsItem0 = mGoodsItem;
                boolean updateCartCallbackNotNull = updateCartCallback != null;

                if (updateCartCallbackNotNull) {
                    updateCartCallback.onClick(goodsItem0, 1);
                }
                break;
            }
            // Source 2 is the minus button: it passes numberInCart minus one, so 3 becomes 2 and a
            // count of 0 passes -1 to the callback.
            case 2: {
                UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                GoodsItem goodsItem0 = mGoodsItem;
                boolean updateCartCallbackNotNullGoodsItemNotNull = updateCartCallback != null;
                boolean goodsItemNotNull = false;
                int minus = 0;

                if (updateCartCallbackNotNullGoodsItemNotNull) {
                    goodsItemNotNull = goodsItem0 != null;

                    if (goodsItemNotNull) {
                        minus = (goodsItem0.numberInCart - 1);
                        updateCartCallback.onClick(goodsItem0, minus);
                    }
                }
                break;
            }
            // Source 3 is the plus button: it passes numberInCart plus one, so 3 becomes 4.
            case 3: {
                UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                GoodsItem goodsItem0 = mGoodsItem;
                boolean updateCartCallbackNotNullGoodsItemNotNull = updateCartCallback != null;
                boolean goodsItemNotNull = false;
                int plus = 0;

                if (updateCartCallbackNotNullGoodsItemNotNull) {
                    goodsItemNotNull = goodsItem0 != null;

                    if (goodsItemNotNull) {
                        plus = (goodsItem0.numberInCart + 1);
                        updateCartCallback.onClick(goodsItem0, plus);
                    }
                }
                break;
            }
            // Sources 4 and 5 are the comparison container and its text button; the callback gets
            // no item, so it must know the item by other means.
            case 4: {
                UpdateInComparisonClickCallback updateInComparisonClickCallback = mUpdateInComparisonClickCallback;
                boolean updateInComparisonClickCallbackNotNull = updateInComparisonClickCallback != null;

                if (updateInComparisonClickCallbackNotNull) {
                    updateInComparisonClickCallback.onClick();
                }
                break;
            }
            case 5: {
                UpdateInComparisonClickCallback updateInComparisonClickCallback = mUpdateInComparisonClickCallback;
                boolean updateInComparisonClickCallbackNotNull = updateInComparisonClickCallback != null;

                if (updateInComparisonClickCallbackNotNull) {
                    updateInComparisonClickCallback.onClick();
                }
                break;
            }
            // Sources 6 and 7 are the certificate container and its text button; certId is passed
            // as stored, without the positive check used for visibility.
            case 6: {
                GoodsItem goodsItem0 = mGoodsItem;
                ButtonCertChartClickCallback buttonCertClickCallback = mButtonCertClickCallback;
                boolean buttonCertClickCallbackNotNullGoodsItemNotNull = buttonCertClickCallback != null;
                boolean goodsItemNotNull = false;

                if (buttonCertClickCallbackNotNullGoodsItemNotNull) {
                    goodsItemNotNull = goodsItem0 != null;

                    if (goodsItemNotNull) {
                        buttonCertClickCallback.onClick(goodsItem0.certId);
                    }
                }
                break;
            }
            case 7: {
                GoodsItem goodsItem0 = mGoodsItem;
                ButtonCertChartClickCallback buttonCertClickCallback = mButtonCertClickCallback;
                boolean buttonCertClickCallbackNotNullGoodsItemNotNull = buttonCertClickCallback != null;
                boolean goodsItemNotNull = false;

                if (buttonCertClickCallbackNotNullGoodsItemNotNull) {
                    goodsItemNotNull = goodsItem0 != null;

                    if (goodsItemNotNull) {
                        buttonCertClickCallback.onClick(goodsItem0.certId);
                    }
                }
                break;
            }
            // Sources 8 and 9 are the drawing container and its text button; they use the chart
            // callback and chartId, although both callbacks share one type.
            case 8: {
                GoodsItem goodsItem0 = mGoodsItem;
                ButtonCertChartClickCallback buttonChartClickCallback = mButtonChartClickCallback;
                boolean buttonChartClickCallbackNotNullGoodsItemNotNull = buttonChartClickCallback != null;
                boolean goodsItemNotNull = false;

                if (buttonChartClickCallbackNotNullGoodsItemNotNull) {
                    goodsItemNotNull = goodsItem0 != null;

                    if (goodsItemNotNull) {
                        buttonChartClickCallback.onClick(goodsItem0.chartId);
                    }
                }
                break;
            }
            case 9: {
                GoodsItem goodsItem0 = mGoodsItem;
                ButtonCertChartClickCallback buttonChartClickCallback = mButtonChartClickCallback;
                boolean buttonChartClickCallbackNotNullGoodsItemNotNull = buttonChartClickCallback != null;
                boolean goodsItemNotNull = false;

                if (buttonChartClickCallbackNotNullGoodsItemNotNull) {
                    goodsItemNotNull = goodsItem0 != null;

                    if (goodsItemNotNull) {
                        buttonChartClickCallback.onClick(goodsItem0.chartId);
                    }
                }
                break;
            }
            // Sources 10 and 11 are the top add-to-cart container and its text button, behaving
            // exactly like source 1.
            case 10: {
                UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                GoodsItem goodsItem0 = mGoodsItem;
                boolean updateCartCallbackNotNull = updateCartCallback != null;

                if (updateCartCallbackNotNull) {
                    updateCartCallback.onClick(goodsItem0, 1);
                }
                break;
            }
            case 11: {
                UpdateCartClickCallback updateCartCallback = mUpdateCartCallback;
                GoodsItem goodsItem0 = mGoodsItem;
                boolean updateCartCallbackNotNull = updateCartCallback != null;

                if (updateCartCallbackNotNull) {
                    updateCartCallback.onClick(goodsItem0, 1);
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Uses the default binding component set for the app.
     */
    @NonNull
    public static GoodsItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil builds the binding that matches this layout, and the cast holds only for
     * goods_item_fragment.
     */
    @NonNull
    public static GoodsItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GoodsItemFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.goods_item_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then relies on bind to confirm the root carries this layout's
     * tag.
     */
    @NonNull
    public static GoodsItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.goods_item_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static GoodsItemFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals this layout's root tag; any other view, including an
     * untagged one, throws RuntimeException naming the tag it found.
     */
    @NonNull
    public static GoodsItemFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/goods_item_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsItemFragmentBinding(bindingComponent, view);
    }
}

/*
 * Resolves the app's data binding lookups in three ways: a root view tag to a layout id, a layout
 * id plus its inflated root view to a binding object, and a numeric binding field id to its field
 * name. A caller first turns a tag such as "layout/cart_0" into R.layout.cart with getLayoutId,
 * then passes that id and the view to getDataBinder, which calls the matching binding class's
 * static bind method. The only shared state is the static name table in InnerBrLookup. Every
 * lookup reports an unknown input as 0 or null rather than throwing, so callers must check the
 * result.
 */
package android.databinding;

import android.view.View;

import ru.lormemex.app.R;
import ru.lormemex.app.databinding.ActivityLoginBinding;
import ru.lormemex.app.databinding.ActivityMainBinding;
import ru.lormemex.app.databinding.CartBinding;
import ru.lormemex.app.databinding.CartItemBinding;
import ru.lormemex.app.databinding.CategoriesListBinding;
import ru.lormemex.app.databinding.CategoryItemBinding;
import ru.lormemex.app.databinding.ComparisonFragmentBinding;
import ru.lormemex.app.databinding.ComparisonItemBinding;
import ru.lormemex.app.databinding.ContactsFragmentBinding;
import ru.lormemex.app.databinding.CreditItemBinding;
import ru.lormemex.app.databinding.CreditsBinding;
import ru.lormemex.app.databinding.CustomSnackbarBinding;
import ru.lormemex.app.databinding.DepartmentItemBinding;
import ru.lormemex.app.databinding.EmployeeContactInfoBinding;
import ru.lormemex.app.databinding.FavoritesBinding;
import ru.lormemex.app.databinding.FavoritesItemBinding;
import ru.lormemex.app.databinding.FilterValueRowBinding;
import ru.lormemex.app.databinding.FiltersFragmentBinding;
import ru.lormemex.app.databinding.FinancesFragmentBinding;
import ru.lormemex.app.databinding.GoodsItemBinding;
import ru.lormemex.app.databinding.GoodsItemFragmentBinding;
import ru.lormemex.app.databinding.GoodsListBinding;
import ru.lormemex.app.databinding.GoodsListTopViewHolderBinding;
import ru.lormemex.app.databinding.InvoiceDetailsFragmentBinding;
import ru.lormemex.app.databinding.InvoiceGoodsItemBinding;
import ru.lormemex.app.databinding.InvoiceItemBinding;
import ru.lormemex.app.databinding.InvoicesListBinding;
import ru.lormemex.app.databinding.ModelItemBinding;
import ru.lormemex.app.databinding.ModelsListBinding;
import ru.lormemex.app.databinding.NewsFragmentBinding;
import ru.lormemex.app.databinding.NewsItemBinding;
import ru.lormemex.app.databinding.OrderDetailsFragmentBinding;
import ru.lormemex.app.databinding.OrderGoodsItemBinding;
import ru.lormemex.app.databinding.OrderItemBinding;
import ru.lormemex.app.databinding.OrdersListBinding;
import ru.lormemex.app.databinding.ProducerItemBinding;
import ru.lormemex.app.databinding.ProducersListBinding;
import ru.lormemex.app.databinding.PropertyItemBinding;
import ru.lormemex.app.databinding.ReservesFragmentBinding;
import ru.lormemex.app.databinding.SendOrderBinding;

/**
 * Keeps no instance fields, so every result depends only on the arguments and the static name
 * table, and one instance can serve any number of callers.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Chooses the binding class by switching on the layout resource id and delegates to its static
     * bind(view, bindingComponent), so the view must be the root inflated from that same layout.
     * For example, passing R.layout.cart and a view inflated from that layout returns
     * CartBinding.bind(view, bindingComponent). Any id without a case falls to the default and
     * yields null. That includes 0, which getLayoutId returns for unknown tags. A new bindable
     * layout needs a case here and a matching tag case in getLayoutId, or one of the two lookups
     * will miss it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // Each case pairs one layout constant with the binding class of the same name. Java
            // requires the R.layout values to be compile-time constants for this switch to
            // compile, and no two of them may be equal.
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.cart:
                return CartBinding.bind(view, bindingComponent);
            case R.layout.cart_item:
                return CartItemBinding.bind(view, bindingComponent);
            case R.layout.categories_list:
                return CategoriesListBinding.bind(view, bindingComponent);
            case R.layout.category_item:
                return CategoryItemBinding.bind(view, bindingComponent);
            case R.layout.comparison_fragment:
                return ComparisonFragmentBinding.bind(view, bindingComponent);
            case R.layout.comparison_item:
                return ComparisonItemBinding.bind(view, bindingComponent);
            case R.layout.contacts_fragment:
                return ContactsFragmentBinding.bind(view, bindingComponent);
            case R.layout.credit_item:
                return CreditItemBinding.bind(view, bindingComponent);
            case R.layout.credits:
                return CreditsBinding.bind(view, bindingComponent);
            case R.layout.custom_snackbar:
                return CustomSnackbarBinding.bind(view, bindingComponent);
            case R.layout.department_item:
                return DepartmentItemBinding.bind(view, bindingComponent);
            case R.layout.employee_contact_info:
                return EmployeeContactInfoBinding.bind(view, bindingComponent);
            case R.layout.favorites:
                return FavoritesBinding.bind(view, bindingComponent);
            case R.layout.favorites_item:
                return FavoritesItemBinding.bind(view, bindingComponent);
            case R.layout.filter_value_row:
                return FilterValueRowBinding.bind(view, bindingComponent);
            case R.layout.filters_fragment:
                return FiltersFragmentBinding.bind(view, bindingComponent);
            case R.layout.finances_fragment:
                return FinancesFragmentBinding.bind(view, bindingComponent);
            case R.layout.goods_item:
                return GoodsItemBinding.bind(view, bindingComponent);
            case R.layout.goods_item_fragment:
                return GoodsItemFragmentBinding.bind(view, bindingComponent);
            case R.layout.goods_list:
                return GoodsListBinding.bind(view, bindingComponent);
            case R.layout.goods_list_top_view_holder:
                return GoodsListTopViewHolderBinding.bind(view, bindingComponent);
            case R.layout.invoice_details_fragment:
                return InvoiceDetailsFragmentBinding.bind(view, bindingComponent);
            case R.layout.invoice_goods_item:
                return InvoiceGoodsItemBinding.bind(view, bindingComponent);
            case R.layout.invoice_item:
                return InvoiceItemBinding.bind(view, bindingComponent);
            case R.layout.invoices_list:
                return InvoicesListBinding.bind(view, bindingComponent);
            case R.layout.model_item:
                return ModelItemBinding.bind(view, bindingComponent);
            case R.layout.models_list:
                return ModelsListBinding.bind(view, bindingComponent);
            case R.layout.news_fragment:
                return NewsFragmentBinding.bind(view, bindingComponent);
            case R.layout.news_item:
                return NewsItemBinding.bind(view, bindingComponent);
            case R.layout.order_details_fragment:
                return OrderDetailsFragmentBinding.bind(view, bindingComponent);
            case R.layout.order_goods_item:
                return OrderGoodsItemBinding.bind(view, bindingComponent);
            case R.layout.order_item:
                return OrderItemBinding.bind(view, bindingComponent);
            case R.layout.orders_list:
                return OrdersListBinding.bind(view, bindingComponent);
            case R.layout.producer_item:
                return ProducerItemBinding.bind(view, bindingComponent);
            case R.layout.producers_list:
                return ProducersListBinding.bind(view, bindingComponent);
            case R.layout.property_item:
                return PropertyItemBinding.bind(view, bindingComponent);
            case R.layout.reserves_fragment:
                return ReservesFragmentBinding.bind(view, bindingComponent);
            case R.layout.send_order:
                return SendOrderBinding.bind(view, bindingComponent);
            // Reached for any layout id not listed above, so the caller gets null instead of an
            // exception and must treat that as "no binding for this layout".
            default:
                return null;
        }
    }

    /**
     * Handles layouts bound from several root views at once. It returns null for every argument,
     * so any caller that passes an array of views gets no binding from this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root view tag into a layout id. The tag has the form "layout/<layout name>_0", for
     * example "layout/orders_list_0" for R.layout.orders_list. The switch on the string's hashCode
     * narrows the search to one candidate in a single jump. The equals call that follows confirms
     * the match, because two different strings can share a hash. Any tag that is not listed,
     * including one with a different suffix than "_0", yields 0.
     */
    int getLayoutId(String tag) {
        // Checked before hashCode is called, because calling hashCode on a null tag would throw a
        // NullPointerException. Returning 0 here keeps the same "no match" answer that unknown
        // tags get.
        if (tag == null) {
            return 0;
        }
        // Computed once and reused by the switch, so each lookup hashes the tag only one time,
        // however many cases the switch has.
        int tmpVal = tag.hashCode();
        switch (tmpVal) {
            // Each case value must equal the String.hashCode of the literal compared just below.
            // If a layout is renamed, both the literal and the hash have to change together, or
            // the tag can never be matched.
            case -2083627094:
                if (tag.equals("layout/employee_contact_info_0")) {
                    return R.layout.employee_contact_info;
                }
                // The hash matched but the text did not, so the tag is a different string that
                // shares the hash, and it is reported as unknown instead of being mapped to the
                // wrong layout.
                return 0;
            case -1903592742:
                if (tag.equals("layout/order_item_0")) {
                    return R.layout.order_item;
                }
                return 0;
            case -1886029473:
                if (tag.equals("layout/custom_snackbar_0")) {
                    return R.layout.custom_snackbar;
                }
                return 0;
            case -1803814059:
                if (tag.equals("layout/comparison_item_0")) {
                    return R.layout.comparison_item;
                }
                return 0;
            case -1615949844:
                if (tag.equals("layout/department_item_0")) {
                    return R.layout.department_item;
                }
                return 0;
            case -1608933259:
                if (tag.equals("layout/invoice_details_fragment_0")) {
                    return R.layout.invoice_details_fragment;
                }
                return 0;
            case -1324621519:
                if (tag.equals("layout/favorites_item_0")) {
                    return R.layout.favorites_item;
                }
                return 0;
            case -1149988723:
                if (tag.equals("layout/send_order_0")) {
                    return R.layout.send_order;
                }
                return 0;
            case -1133086848:
                if (tag.equals("layout/category_item_0")) {
                    return R.layout.category_item;
                }
                return 0;
            case -737933623:
                if (tag.equals("layout/property_item_0")) {
                    return R.layout.property_item;
                }
                return 0;
            case -736222689:
                if (tag.equals("layout/models_list_0")) {
                    return R.layout.models_list;
                }
                return 0;
            case -519204878:
                if (tag.equals("layout/producers_list_0")) {
                    return R.layout.producers_list;
                }
                return 0;
            case -516295707:
                if (tag.equals("layout/credit_item_0")) {
                    return R.layout.credit_item;
                }
                return 0;
            case -451751470:
                if (tag.equals("layout/goods_item_0")) {
                    return R.layout.goods_item;
                }
                return 0;
            case -375598947:
                if (tag.equals("layout/goods_list_0")) {
                    return R.layout.goods_list;
                }
                return 0;
            case -345495132:
                if (tag.equals("layout/reserves_fragment_0")) {
                    return R.layout.reserves_fragment;
                }
                return 0;
            case -311986478:
                if (tag.equals("layout/comparison_fragment_0")) {
                    return R.layout.comparison_fragment;
                }
                return 0;
            case -293398932:
                if (tag.equals("layout/producer_item_0")) {
                    return R.layout.producer_item;
                }
                return 0;
            case -237232145:
                if (tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                return 0;
            case -76185953:
                if (tag.equals("layout/goods_item_fragment_0")) {
                    return R.layout.goods_item_fragment;
                }
                return 0;
            case 167417352:
                if (tag.equals("layout/news_fragment_0")) {
                    return R.layout.news_fragment;
                }
                return 0;
            // Trace: "layout/cart_0" has the hash 261562710 given in the case below, passes the
            // equals test, and returns R.layout.cart. That id then selects CartBinding in
            // getDataBinder.
            case 261562710:
                if (tag.equals("layout/cart_0")) {
                    return R.layout.cart;
                }
                return 0;
            case 355905474:
                if (tag.equals("layout/finances_fragment_0")) {
                    return R.layout.finances_fragment;
                }
                return 0;
            case 364586379:
                if (tag.equals("layout/news_item_0")) {
                    return R.layout.news_item;
                }
                return 0;
            case 423753077:
                if (tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                return 0;
            case 725398692:
                if (tag.equals("layout/invoice_goods_item_0")) {
                    return R.layout.invoice_goods_item;
                }
                return 0;
            case 832885706:
                if (tag.equals("layout/filters_fragment_0")) {
                    return R.layout.filters_fragment;
                }
                return 0;
            case 865261787:
                if (tag.equals("layout/invoice_item_0")) {
                    return R.layout.invoice_item;
                }
                return 0;
            case 900348916:
                if (tag.equals("layout/order_details_fragment_0")) {
                    return R.layout.order_details_fragment;
                }
                return 0;
            case 1039539043:
                if (tag.equals("layout/invoices_list_0")) {
                    return R.layout.invoices_list;
                }
                return 0;
            case 1104394564:
                if (tag.equals("layout/orders_list_0")) {
                    return R.layout.orders_list;
                }
                return 0;
            case 1362168479:
                if (tag.equals("layout/model_item_0")) {
                    return R.layout.model_item;
                }
                return 0;
            case 1441074043:
                if (tag.equals("layout/filter_value_row_0")) {
                    return R.layout.filter_value_row;
                }
                return 0;
            case 1445179322:
                if (tag.equals("layout/goods_list_top_view_holder_0")) {
                    return R.layout.goods_list_top_view_holder;
                }
                return 0;
            case 1455236323:
                if (tag.equals("layout/favorites_0")) {
                    return R.layout.favorites;
                }
                return 0;
            case 1607685414:
                if (tag.equals("layout/credits_0")) {
                    return R.layout.credits;
                }
                return 0;
            case 1632416926:
                if (tag.equals("layout/cart_item_0")) {
                    return R.layout.cart_item;
                }
                return 0;
            case 1862224648:
                if (tag.equals("layout/contacts_fragment_0")) {
                    return R.layout.contacts_fragment;
                }
                return 0;
            case 1902556333:
                if (tag.equals("layout/categories_list_0")) {
                    return R.layout.categories_list;
                }
                return 0;
            case 1917557603:
                if (tag.equals("layout/order_goods_item_0")) {
                    return R.layout.order_goods_item;
                }
                return 0;
            // A tag whose hash matches no case cannot equal any listed literal, so it returns 0
            // without any string comparison.
            default:
                return 0;
        }
    }

    /**
     * Maps a binding field id back to its name by using the id as an index into sKeys. With the
     * current 49 entries, 0 gives "_all", 1 gives "amount" and 48 gives "variety", while 49 or -1
     * gives null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are tested before the array is read. A negative id or one equal to the
        // length would otherwise throw ArrayIndexOutOfBoundsException, so out-of-range ids come
        // back as null instead.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Holds the name table in a static nested class. Java initializes that class, and builds the
     * array, only on the first access to sKeys, which happens in convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * The position of each name is its numeric id, so the order is significant. Names run in
         * ascending character order, and "_all" comes first because '_' sorts before lowercase
         * letters. Inserting, removing or reordering an entry shifts the id of every name after
         * it, so these ids must be kept in step with the ids that callers pass in.
         */
        static String[] sKeys = new String[]{"_all", "amount", "amountNumber", "applyFiltersCallback", "buttonCertClickCallback", "buttonChartClickCallback", "callNumberCallback", "callback", "category", "contactPerson", "credit", "date", "deleteAllCallback", "deleteFavoriteItemCallback", "department", "detailsCallback", "finances", "goodsItem", "imageUrl", "inputNumberClickCallback", "invoice", "invoiceItem", "isFilterButtonVisible", "isFilterOn", "isOpened", "isUserLoggedIn", "item", "model", "navigateToOrderFormCallback", "numberOfItemsInComparison", "openCloseClickListener", "order", "orderContactInfo", "orderGoodsItem", "position", "producer", "property", "repeatOrderCallback", "reserve", "sendEmailCallback", "sendOrderCallback", "setPropertyValueFilterCallback", "toComparisonClickCallback", "toFiltersClickCallback", "totalPrice", "updateCartCallback", "updateInComparisonClickCallback", "user", "variety"};
    }
}

/*
 * Inflates twenty-four layouts with a set-up activity's inflater and checks that each gives its
 * binding class. Through reflection, it asserts that every View-typed field the binding class
 * declares is non-null. It then runs each binding's expressions on unset variables.
 */
package ru.lormemex.app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.lormemex.app.R;

@RunWith(RobolectricTestRunner.class)
public class ViewsBTest {

    @Test
    public void eachLayoutInflatesToItsBindingClass() throws IllegalAccessException {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so it is in effect when the activity is created and its
        // inflater is taken.
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.setup().get().getLayoutInflater();

        // LinkedHashMap keeps the listed order, so failures appear in that order. A layout id put
        // twice would replace its earlier class.
        Map<Integer, Class<?>> layouts = new LinkedHashMap<>();
        layouts.put(R.layout.cart, CartBinding.class);
        layouts.put(R.layout.cart_item, CartItemBinding.class);
        layouts.put(R.layout.category_item, CategoryItemBinding.class);
        layouts.put(R.layout.comparison_fragment, ComparisonFragmentBinding.class);
        layouts.put(R.layout.comparison_item, ComparisonItemBinding.class);
        layouts.put(R.layout.credit_item, CreditItemBinding.class);
        layouts.put(R.layout.department_item, DepartmentItemBinding.class);
        layouts.put(R.layout.employee_contact_info, EmployeeContactInfoBinding.class);
        layouts.put(R.layout.favorites_item, FavoritesItemBinding.class);
        layouts.put(R.layout.finances_fragment, FinancesFragmentBinding.class);
        layouts.put(R.layout.goods_item, GoodsItemBinding.class);
        layouts.put(R.layout.goods_item_fragment, GoodsItemFragmentBinding.class);
        layouts.put(R.layout.goods_list, GoodsListBinding.class);
        layouts.put(R.layout.goods_list_top_view_holder, GoodsListTopViewHolderBinding.class);
        layouts.put(R.layout.invoice_details_fragment, InvoiceDetailsFragmentBinding.class);
        layouts.put(R.layout.invoice_goods_item, InvoiceGoodsItemBinding.class);
        layouts.put(R.layout.invoice_item, InvoiceItemBinding.class);
        layouts.put(R.layout.order_details_fragment, OrderDetailsFragmentBinding.class);
        layouts.put(R.layout.order_goods_item, OrderGoodsItemBinding.class);
        layouts.put(R.layout.order_item, OrderItemBinding.class);
        layouts.put(R.layout.producer_item, ProducerItemBinding.class);
        layouts.put(R.layout.property_item, PropertyItemBinding.class);
        layouts.put(R.layout.reserves_fragment, ReservesFragmentBinding.class);
        layouts.put(R.layout.send_order, SendOrderBinding.class);

        for (Map.Entry<Integer, Class<?>> layout : layouts.entrySet()) {
            // The mapper checks the root tag; the constructor then casts every tagged or id-found view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getKey(), null, false);
            // The null parent means no layout params come from a container here.
            assertSame(layout.getValue(), binding.getClass());
            // Views found by id are not touched by the constructor, so a missing one shows up here.
            for (Field field : binding.getClass().getDeclaredFields()) {
                // getDeclaredFields lists only the binding class's own fields, not those of its
                // superclass. Fields that are not Views are skipped.
                if (View.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    // The failure message names the empty field, as in CartBinding.fieldName.
                    assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
            // Runs every expression with its variables unset, as the screens do before their first
            // data arrives.
            binding.executePendingBindings();
        }
    }
}

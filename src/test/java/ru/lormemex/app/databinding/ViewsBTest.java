package ru.lormemex.app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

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
import java.util.function.Function;

import ru.lormemex.app.R;

@RunWith(RobolectricTestRunner.class)
public class ViewsBTest {

    @Test
    public void eachLayoutBindsToItsBindingClass() throws IllegalAccessException {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.setup().get().getLayoutInflater();

        Map<Integer, Function<View, ViewDataBinding>> layouts = new LinkedHashMap<>();
        layouts.put(R.layout.cart, CartBinding::bind);
        layouts.put(R.layout.cart_item, CartItemBinding::bind);
        layouts.put(R.layout.category_item, CategoryItemBinding::bind);
        layouts.put(R.layout.comparison_fragment, ComparisonFragmentBinding::bind);
        layouts.put(R.layout.comparison_item, ComparisonItemBinding::bind);
        layouts.put(R.layout.credit_item, CreditItemBinding::bind);
        layouts.put(R.layout.department_item, DepartmentItemBinding::bind);
        layouts.put(R.layout.employee_contact_info, EmployeeContactInfoBinding::bind);
        layouts.put(R.layout.favorites_item, FavoritesItemBinding::bind);
        layouts.put(R.layout.finances_fragment, FinancesFragmentBinding::bind);
        layouts.put(R.layout.goods_item, GoodsItemBinding::bind);
        layouts.put(R.layout.goods_item_fragment, GoodsItemFragmentBinding::bind);
        layouts.put(R.layout.goods_list, GoodsListBinding::bind);
        layouts.put(R.layout.goods_list_top_view_holder, GoodsListTopViewHolderBinding::bind);
        layouts.put(R.layout.invoice_details_fragment, InvoiceDetailsFragmentBinding::bind);
        layouts.put(R.layout.invoice_goods_item, InvoiceGoodsItemBinding::bind);
        layouts.put(R.layout.invoice_item, InvoiceItemBinding::bind);
        layouts.put(R.layout.order_details_fragment, OrderDetailsFragmentBinding::bind);
        layouts.put(R.layout.order_goods_item, OrderGoodsItemBinding::bind);
        layouts.put(R.layout.order_item, OrderItemBinding::bind);
        layouts.put(R.layout.producer_item, ProducerItemBinding::bind);
        layouts.put(R.layout.property_item, PropertyItemBinding::bind);
        layouts.put(R.layout.reserves_fragment, ReservesFragmentBinding::bind);
        layouts.put(R.layout.send_order, SendOrderBinding::bind);

        for (Map.Entry<Integer, Function<View, ViewDataBinding>> layout : layouts.entrySet()) {
            View root = inflater.inflate(layout.getKey(), null, false);
            // bind() checks the root tag; the constructor then casts every tagged or id-found view.
            ViewDataBinding binding = layout.getValue().apply(root);
            assertSame(root, binding.getRoot());
            // Views found by id are not touched by the constructor, so a missing one shows up here.
            for (Field field : binding.getClass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
            binding.executePendingBindings();
        }
    }
}

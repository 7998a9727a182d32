/*
 * Inflates fourteen layouts and checks that each gives its generated binding class. It then checks
 * two bindings' expressions: the filter value row's checkbox, which is checked by a non-null last
 * Property argument and reports clicks, and the filter screen's apply button, which shows only for
 * a non-zero amount.
 */
package ru.lormemex.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Property;

@RunWith(RobolectricTestRunner.class)
public class ViewsATest {
    /**
     * The app context is wrapped in AppTheme so that themed attributes in the layouts resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void eachLayoutInflatesToItsBindingClass() {
        int[] layouts = {R.layout.categories_list, R.layout.contacts_fragment, R.layout.credits,
                R.layout.custom_snackbar, R.layout.favorites, R.layout.filter_value_row,
                R.layout.filters_fragment, R.layout.invoices_list, R.layout.model_item,
                R.layout.models_list, R.layout.news_fragment, R.layout.news_item,
                R.layout.orders_list, R.layout.producers_list};
        Class<?>[] classes = {CategoriesListBinding.class, ContactsFragmentBinding.class,
                CreditsBinding.class, CustomSnackbarBinding.class, FavoritesBinding.class,
                FilterValueRowBinding.class, FiltersFragmentBinding.class, InvoicesListBinding.class,
                ModelItemBinding.class, ModelsListBinding.class, NewsFragmentBinding.class,
                NewsItemBinding.class, OrdersListBinding.class, ProducersListBinding.class};
        // The parent only supplies layout params. With attachToRoot false, no view is added to it.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // The two arrays pair by index, so a layout added to one needs its class at the same place
        // in the other.
        for (int i = 0; i < layouts.length; i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], parent, false);
            assertSame(classes[i], binding.getClass());
            // Runs the binding expressions with every variable still unset. An expression that
            // fails on defaults fails here.
            binding.executePendingBindings();
        }
    }

    @Test
    public void filterValueRowShowsCheckedValueAndReportsClick() {
        FilterValueRowBinding row = FilterValueRowBinding.inflate(inflater);
        String[] clicked = new String[1];
        // The callback writes "id:value" into the one-slot array that the lambda captures.
        row.setSetPropertyValueFilterCallback((id, value) -> clicked[0] = id + ":" + value);
        // The last argument is non-null, so the checkbox must be checked. The id 7 and the value
        // make up the clicked report.
        row.setProperty(new Property(7, "Цвет", "красный", "s", 1));
        row.executePendingBindings();
        assertTrue(row.valueCheckbox.isChecked());
        assertEquals("красный", row.valueCheckbox.getText().toString());
        row.valueCheckbox.performClick();
        assertEquals("7:красный", clicked[0]);

        // Rebinding with a null last argument must uncheck the same row.
        row.setProperty(new Property(7, "Цвет", "синий", "s", null));
        row.executePendingBindings();
        assertFalse(row.valueCheckbox.isChecked());
    }

    @Test
    public void filtersApplyButtonShowsOnlyWhenGoodsMatch() {
        FiltersFragmentBinding filters = FiltersFragmentBinding.inflate(inflater);
        // An amount of 0 hides the apply button. Amount 3 shows it, and the text set through
        // setAmount appears in the quantity view.
        filters.setAmountNumber(0);
        filters.executePendingBindings();
        assertEquals(View.GONE, filters.applyButton.getVisibility());
        filters.setAmountNumber(3);
        filters.setAmount("3 товара");
        filters.executePendingBindings();
        assertEquals(View.VISIBLE, filters.applyButton.getVisibility());
        assertEquals("3 товара", filters.quantity.getText().toString());
    }
}

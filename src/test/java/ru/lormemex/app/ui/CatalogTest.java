/*
 * Walks the catalog under Robolectric, from categories to goods lists and cards. It checks the
 * cart, favourites, comparison and property filters reached from them. Each test calls open, which
 * either signs in or only syncs before MainActivity is created, and most then use openGloves to
 * jump to one model's goods list. Rows are found by their text through row, which polls a list and
 * scrolls it until the row is laid out. Changes made straight in the database through
 * TestShop.inBackground are expected to reach the shown lists without further clicks.
 */
package ru.lormemex.app.ui;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.TestShop;
import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.Favorite;
import ru.lormemex.app.data.model.Model;
import ru.lormemex.app.data.model.Property;
import ru.lormemex.app.data.model.PropertyFilter;
import ru.lormemex.app.data.model.ToCompare;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.lormemex.app.TestShop.find;
import static ru.lormemex.app.TestShop.waitFor;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    /**
     * Set by open at the start of every test.
     */
    private MainActivity activity;

    private void open(boolean signedIn) throws Exception {
        Application app = TestShop.open();
        // Only cartFromGoodsList opens signed in; the other tests get the shop's data from a sync
        // alone.
        if (signedIn) TestShop.signIn(app);
        else TestShop.sync(app);
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** The row of the list with the given id that shows the text, scrolling to it as a person would. */
    private View row(int listId, String text) throws InterruptedException {
        // A one-element array lets the lambda passed to waitFor hand the found row back.
        View[] row = new View[1];
        waitFor(() -> {
            RecyclerView list = activity.findViewById(listId);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                // A later matching child overwrites an earlier one, so the last laid-out match is
                // returned.
                if (find(list.getChildAt(i), TextView.class, text) != null) row[0] = list.getChildAt(i);
            }
            // While no row matches, each poll scrolls 100 px in whichever direction the list can
            // still scroll, so an off-screen row gets laid out; a list at its end is not moved.
            if (row[0] == null && list != null) list.scrollBy(list.canScrollHorizontally(1) ? 100 : 0, list.canScrollVertically(1) ? 100 : 0);
            return row[0] != null;
        });
        return row[0];
    }

    private int children(int id) {
        ViewGroup group = activity.findViewById(id);
        // -1 marks a missing view group, so a wait for 0 or 1 children cannot pass before the
        // screen exists.
        return group == null ? -1 : group.getChildCount();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void openGloves() throws InterruptedException {
        // Opens the model's goods list directly and waits for its size 10 row to appear.
        activity.navigateToGoods(new Model(1, "Нитрил Про", 4, 1));
        row(R.id.goods_list, "Нитрил Про, размер 10");
    }

    @Test
    public void browsesFromCatalogToGoodsCard() throws Exception {
        open(false);
        // Bottom navigation position 1 is the catalog.
        activity.getBottomNavigationItemViewAtPosition(1).performClick();
        // A category without subcategories lists its producers.
        row(R.id.categories_list, "Спецобувь").performClick();
        row(R.id.producers_list, "Северный мастер");
        // Back returns from the producers to the categories list.
        activity.onBackPressed();
        row(R.id.categories_list, "Перчатки").performClick();
        row(R.id.categories_list, "Нитриловые перчатки").performClick();
        row(R.id.producers_list, "Гард").performClick();
        row(R.id.models_list, "Нитрил Про").performClick();
        View goods = row(R.id.goods_list, "Нитрил Про, размер 9");
        // The model lists two goods.
        assertEquals("2 товара", text(R.id.quantity));
        // The row's photo is the stand-in's 450 px picture, not the 48 px no_photo.
        ImageView photo = goods.findViewById(R.id.goods_item_img);
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 450);

        // Clicking the name opens the goods card, whose properties table must reach two rows.
        goods.findViewById(R.id.goods_item_name).performClick();
        waitFor(() -> children(R.id.technical_props_table) == 2);
        View table = activity.findViewById(R.id.technical_props_table);
        assertNotNull(find(table, TextView.class, "Размер"));
        assertNotNull(find(table, TextView.class, "серый "));
        assertEquals("Нитрил Про, размер 9", text(R.id.toolbar_subtitle));
        // On the white toolbar the search action is as dark as the arrow.
        TextView search = activity.findViewById(R.id.action_search);
        // Equal colour filters mean the search icon is tinted the same as the navigation arrow.
        assertEquals(activity.getToolbar().getNavigationIcon().getColorFilter(), search.getCompoundDrawables()[0].getColorFilter());

        activity.findViewById(R.id.certificate_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The certificate opens as a VIEW intent on the PDF's address.
        assertTrue(intent.getDataString().endsWith("/cert/000000001.pdf"));

        // Каталог, still marked from the catalog, leads from the card back to the catalog's top.
        activity.getBottomNavigationItemViewAtPosition(1).performClick();
        row(R.id.categories_list, "Спецобувь");
    }

    @Test
    public void cartFromGoodsList() throws Exception {
        open(true);
        openGloves();
        View row = row(R.id.goods_list, "Нитрил Про, размер 10");
        row.findViewById(R.id.goods_item_add_to_cart).performClick();
        // Adding puts one unit in the cart, shown in the row's own quantity field.
        waitFor(() -> "1".equals(((TextView) row.findViewById(R.id.item_card_number_field)).getText().toString()));
        row.findViewById(R.id.item_card_button_plus).performClick();
        waitFor(() -> "2".equals(((TextView) row.findViewById(R.id.item_card_number_field)).getText().toString()));
        // The bar inside content_frame counts one goods line at 2 × 47.00 = 94.00, so the unit
        // price the asserts imply is 47.00.
        waitFor(() -> find(activity.findViewById(R.id.content_frame), TextView.class, "1 товар") != null);
        assertNotNull(find(activity.findViewById(R.id.content_frame), TextView.class, String.format("%,.2f \u20bd", 94.0)));

        TextView field = row.findViewById(R.id.item_card_number_field);
        field.requestFocus();
        // A typed quantity of 5 gives 5 × 47.00 = 235.00 in the bar.
        field.setText("5");
        waitFor(() -> find(activity.findViewById(R.id.content_frame), TextView.class, String.format("%,.2f \u20bd", 235.0)) != null);
    }

    @Test
    public void favourites() throws Exception {
        open(false);
        openGloves();
        // Marks two goods as favourites from the list; bottom navigation position 2 then lists
        // them.
        row(R.id.goods_list, "Нитрил Про, размер 9").findViewById(R.id.favoriteButton).performClick();
        row(R.id.goods_list, "Нитрил Про, размер 10").findViewById(R.id.favoriteButton).performClick();
        activity.getBottomNavigationItemViewAtPosition(2).performClick();
        row(R.id.favorites_rv, "Нитрил Про, размер 9");
        // Deleting one favourite must leave the other.
        row(R.id.favorites_rv, "Нитрил Про, размер 10").findViewById(R.id.cart_item_delete_button).performClick();
        waitFor(() -> children(R.id.favorites_rv) == 1);
        assertNotNull(find(activity.findViewById(R.id.favorites_rv), TextView.class, "Нитрил Про, размер 9"));
    }

    @Test
    public void comparisonShowsPropertiesSideBySide() throws Exception {
        open(false);
        openGloves();
        row(R.id.goods_list, "Нитрил Про, размер 9").findViewById(R.id.compare_button).performClick();
        row(R.id.goods_list, "Нитрил Про, размер 10").findViewById(R.id.compare_button).performClick();
        // The comparison button is looked up across the whole activity, and the wait needs it
        // shown once goods are marked.
        waitFor(() -> activity.findViewById(R.id.compare_button).isShown());
        activity.findViewById(R.id.compare_button).performClick();

        View size10 = row(R.id.compare_rv, "Нитрил Про, размер 10");
        // Each comparison row shows its own size and colour values.
        assertNotNull(find(size10, TextView.class, "10 "));
        assertNotNull(find(size10, TextView.class, "серый "));
        View size9 = row(R.id.compare_rv, "Нитрил Про, размер 9");
        assertNotNull(find(size9, TextView.class, "9 "));
        assertNotNull(find(size9, TextView.class, "серый "));
        // Deleted one by one, the last goes too.
        size9.findViewById(R.id.cart_item_delete_button).performClick();
        waitFor(() -> children(R.id.compare_rv) == 1);
        // With one row left, the activity-wide lookup reaches that row's delete button.
        activity.findViewById(R.id.cart_item_delete_button).performClick();
        waitFor(() -> children(R.id.compare_rv) == 0);
        // Goods without properties are shown too.
        AppDatabase db = DbFactory.getAppDatabase(activity.getApplication());
        TestShop.inBackground(() -> {
            // Property values are removed before goods 101 is marked again, so its row must appear
            // even with no properties.
            db.propertyDao().deleteValues();
            db.toCompareDao().insert(new ToCompare(101));
        });
        waitFor(() -> children(R.id.compare_rv) == 1);

        activity.findViewById(R.id.top_delete_all_button).performClick();
        // Delete all leads to the news screen.
        waitFor(() -> activity.findViewById(R.id.news_list) != null);
        activity.navigateToComparison();
        // Idling, a short real pause for background work, then idling again lets the list load and
        // show its rows before the count. Expecting 0 rather than -1 also proves the list exists.
        shadowOf(getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, children(R.id.compare_rv));
    }

    @Test
    public void filtersLeaveTheMatchingGoods() throws Exception {
        open(false);
        openGloves();
        activity.findViewById(R.id.filter).performClick();
        row(R.id.filters_list, "Размер");
        // Properties in one more group, then the model's own again: the rows follow the groups.
        SparseArray<List<Property>> groups = new SparseArray<>();
        // Keys 1 and 2 order the groups: colour in group 1 before size in group 2, and the filter
        // rows follow that order.
        groups.append(1, List.of(new Property(2, "Цвет", "серый", ""), new Property(2, "Цвет", "белый", "")));
        groups.append(2, List.of(new Property(1, "Размер", "9", ""), new Property(1, "Размер", "10", "")));
        activity.updateFiltersPropertiesAdapter(groups);
        row(R.id.filters_list, "Цвет");
        // Picking size 9 narrows the count to one goods.
        find(activity.findViewById(R.id.filters_list), TextView.class, "9").performClick();
        waitFor(() -> "1 товар".equals(text(R.id.quantity)) && children(R.id.filters_list) == 1);
        activity.findViewById(R.id.apply_button).performClick();
        // After apply, the goods list has two children while the count reads one goods.
        waitFor(() -> children(R.id.goods_list) == 2 && "1 товар".equals(text(R.id.quantity)));
        assertNotNull(find(activity.findViewById(R.id.goods_list), TextView.class, "Нитрил Про, размер 9"));

        // White too, which no goods of the model are: the list empties, and the list of size 9 alone
        // stays out of it when the goods' rows change (a favourite elsewhere).
        AppDatabase db = DbFactory.getAppDatabase(activity.getApplication());
        // Adding white to the colour filter, which no goods of the model have, drops the count to
        // zero.
        TestShop.inBackground(() -> db.propertyFiltersDao().insert(new PropertyFilter(1, 2, "белый")));
        waitFor(() -> children(R.id.goods_list) == 1 && "0 товаров".equals(text(R.id.quantity)));
        // The observer records any insertion into the goods list's adapter from here on.
        boolean[] inserted = {false};
        ((RecyclerView) activity.findViewById(R.id.goods_list)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = true;
            }
        });
        TestShop.inBackground(() -> db.favoritesDao().insert(new Favorite(301)));
        TestShop.settle(Duration.ofMillis(500));
        // A favourite added for other goods must not bring rows back into the filtered list.
        assertFalse(inserted[0]);

        activity.findViewById(R.id.filter).performClick();
        row(R.id.filters_list, "Размер");
        // The filters screen counts none too.
        assertEquals("0 товаров", text(R.id.quantity));
        // Clearing the filters restores the model's two goods, and after apply the list has three
        // children.
        shadowOf(activity).clickMenuItem(R.id.action_clear_filter);
        waitFor(() -> "2 товара".equals(text(R.id.quantity)));
        activity.findViewById(R.id.apply_button).performClick();
        waitFor(() -> children(R.id.goods_list) == 3);
        assertEquals("2 товара", text(R.id.quantity));
    }
}

/*
 * Tests search from start to end against data synced from the local test server. The search bar is
 * opened from the bottom navigation or the toolbar action. type enters text and reads back the
 * result names, open clicks a named result, and screen reports which fragment now fills the
 * container. The test covers a category result, a model result and a goods result, plus results
 * arriving out of order.
 */
package ru.lormemex.app.search;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.TestShop;
import ru.lormemex.app.ui.goods.GoodsFragment;
import ru.lormemex.app.ui.goodsitem.GoodsItemFragment;
import ru.lormemex.app.ui.producers.ProducersFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typedTextListsCategoryModelAndGoodsAndEachOpensItsScreen() throws Exception {
        Application app = TestShop.open();
        // The sync fills the database from the server before the activity starts, so search has
        // rows to find.
        TestShop.sync(app);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        ViewGroup bar = activity.findViewById(R.id.search_bar);

        // Signed out, the bottom navigation's fourth item is search; upper case is matched too.
        activity.getBottomNavigationItemViewAtPosition(3).performClick();
        // "ПЕРЧ" must give exactly these two rows in this order.
        assertEquals(List.of("Перчатки", "Нитриловые перчатки"), type(bar, "ПЕРЧ", 2));
        open(activity, bar, "Перчатки");
        assertTrue(screen(activity) instanceof ProducersFragment);
        // Opening a result must also hide the search bar.
        assertEquals(View.GONE, bar.getVisibility());

        // The toolbar action reopens the bar for the next query.
        activity.findViewById(R.id.action_search).performClick();
        assertEquals(List.of("Ботинки Тайга", "Ботинки Тайга, 42"), type(bar, "тайг", 2));
        open(activity, bar, "Ботинки Тайга");
        assertTrue(screen(activity) instanceof GoodsFragment);

        activity.findViewById(R.id.action_search).performClick();
        // Typed on quickly: the results of the earlier text come after the new text was asked for.
        ((EditText) bar.getChildAt(0)).setText("перч");
        // Only the newer text's single row may remain, even though "перч" matched two rows
        // earlier.
        assertEquals(List.of("Ботинки Тайга, 42"), type(bar, "201", 1));
        open(activity, bar, "Ботинки Тайга, 42");
        assertTrue(screen(activity) instanceof GoodsItemFragment);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /**
     * Sets the text on the bar's first child and waits until the adapter holds at least rows items
     * and no layout is pending. Only then do the children show the new items. It returns the names
     * of the laid-out rows, so any extra row fails the caller's equality check.
     */
    private static List<String> type(ViewGroup bar, String text, int rows) throws InterruptedException {
        assertEquals(View.VISIBLE, bar.getVisibility());
        ((EditText) bar.getChildAt(0)).setText(text);
        RecyclerView list = (RecyclerView) bar.getChildAt(1);
        TestShop.waitFor(() -> list.getAdapter().getItemCount() >= rows && !list.isLayoutRequested());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.search_result_name)).getText().toString());
        }
        return names;
    }

    /**
     * Clicks the laid-out row with the given name and idles the looper so the screen change runs.
     * If no row matches, it fails with that name.
     */
    private static void open(MainActivity activity, ViewGroup bar, String name) {
        RecyclerView list = (RecyclerView) bar.getChildAt(1);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.search_result_name)).getText().toString())) {
                row.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * The fragment that currently fills R.id.container.
     */
    private static Object screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}

/*
 * Drives MainActivity under Robolectric through the signed-in client's account screens and checks
 * what they show. Each test starts from signInAndStart, which opens the shop, signs in and marks
 * both news guides as shown before the activity is created. Screens are reached through
 * drawerEntry or the options menu. The rows helper then waits for a list to fill before its
 * children are read. Money is matched against String.format with "%,.2f", so the expected text
 * follows the default locale's grouping and decimal marks.
 */
package ru.lormemex.app.ui;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.TestShop;
import ru.lormemex.app.data.SharedPrefsHelper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The client's account screens and contacts, signed in as the stand-in's client after a sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AccountTest {
    /**
     * Created anew for every test by signInAndStart; each test works only on this instance.
     */
    private MainActivity activity;

    @Before
    public void signInAndStart() throws Exception {
        Application app = TestShop.open();
        TestShop.signIn(app);
        SharedPrefsHelper prefs = new SharedPrefsHelper(app);
        prefs.setFirstNewsGuideWasShown();
        prefs.setSecondNewsGuideWasShown();
        // setupActivity creates, starts and resumes the activity, so the sign-in and both
        // preferences are in place before any of its lifecycle code runs.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** The drawer entry of that name, or null. */
    private View drawerEntry(int name) {
        // Only the rows the drawer's RecyclerView has laid out are its children, so an entry
        // scrolled out of view is reported as null, the same as one that is missing.
        ViewGroup entries = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView text = entries.getChildAt(i).findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_name);
            // Rows without a name view fall through the null check instead of failing, and the
            // comparison is against the string resource's current text.
            if (text != null && text.getText().toString().equals(activity.getString(name))) return entries.getChildAt(i);
        }
        return null;
    }

    /** Waits for the database's rows to reach the list. */
    private ViewGroup rows(int listId, int count) throws InterruptedException {
        // Idling the main looper first runs whatever the click left queued on the main thread, so
        // the list found next belongs to the new screen.
        shadowOf(getMainLooper()).idle();
        ViewGroup list = activity.findViewById(listId);
        // Waiting for at least count rows and then asserting exactly count makes a list with extra
        // rows fail instead of passing.
        TestShop.waitFor(() -> list.getChildCount() >= count);
        assertEquals(count, list.getChildCount());
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void invoicesListTheClientsAndOneOpensWithItsGoods() throws Exception {
        drawerEntry(R.string.invoices).performClick();
        RecyclerView invoices = (RecyclerView) rows(R.id.invoices_list, 2);
        assertEquals("Счёт № 15", text(invoices.getChildAt(0), R.id.name));
        assertEquals("Счёт № 16", text(invoices.getChildAt(1), R.id.name));

        invoices.getChildAt(1).performClick();
        View goods = rows(R.id.invoice_rv, 1).getChildAt(0);
        assertEquals("Ботинки Тайга, 42", text(goods, R.id.goods_item_name));
        // The total is searched from the decor view because it sits outside the goods list;
        // contains lets the field carry a currency sign or other text around the number.
        assertTrue(text(activity.getWindow().getDecorView(), R.id.order_total_value).contains(String.format("%,.2f", 2890.0)));
    }

    @Test
    public void reservesShowStoreAndFutureRowsWithTheirSums() throws Exception {
        drawerEntry(R.string.store_reserves).performClick();
        assertEquals("Каска Щит, белая", text(rows(R.id.reserves_rv, 1).getChildAt(0), R.id.goods_item_name));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.sum).contains(String.format("%,.2f", 3900.0)));

        drawerEntry(R.string.future_reserves).performClick();
        assertEquals("Нитрил Про, размер 10", text(rows(R.id.reserves_rv, 1).getChildAt(0), R.id.goods_item_name));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.sum).contains(String.format("%,.2f", 1128.0)));
    }

    @Test
    public void financesShowCreditAndTurnovers() throws Exception {
        drawerEntry(R.string.finances).performClick();
        ViewGroup turnovers = rows(R.id.turnovers_table, 2);
        // Reads the first cell of the first table row, its month label.
        assertEquals("Апрель 2024", ((TextView) ((ViewGroup) turnovers.getChildAt(0)).getChildAt(0)).getText().toString());
        // A sync stores the turnovers anew: the table shows them once.
        TestShop.sync(activity.getApplication());
        TestShop.settle(java.time.Duration.ofMillis(300));
        // The same table view is checked after the sync, so a second copy of the turnovers would
        // raise the count above 2.
        assertEquals(2, turnovers.getChildCount());
        assertEquals(activity.getString(R.string.credit), text(activity.getWindow().getDecorView(), R.id.credit_sum_header));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.credit_sum).contains(String.format("%,.2f", 150000.0)));
    }

    @Test
    public void creditsShowTheClientsDebts() throws Exception {
        drawerEntry(R.string.credit_graph).performClick();
        View credit = rows(R.id.credits_list, 1).getChildAt(0);
        assertEquals("Счёт № 15", text(credit, R.id.name));
        assertTrue(text(credit, R.id.debt).contains(String.format("%,.2f", 2460.0)));
    }

    @Test
    public void contactsListDepartmentsAndAPhoneDials() throws Exception {
        // Contacts sits in the options menu, not the drawer, so the click is made through the
        // activity's shadow.
        shadowOf(activity).clickMenuItem(R.id.action_contacts);
        RecyclerView departments = (RecyclerView) rows(R.id.contacts_list, 2);
        assertEquals("Склад", text(departments.getChildAt(1), R.id.department_name));
        // Each department card holds its own contacts table; the first card's table has two
        // contact rows.
        ViewGroup sales = departments.getChildAt(0).findViewById(R.id.contacts_table);
        assertEquals(2, sales.getChildCount());
        View anna = sales.getChildAt(0);
        assertEquals("Анна Петрова", text(anna, R.id.contact_name));
        // The whole call button shows: it ends inside the row, which the card holds.
        assertTrue(anna.findViewById(R.id.call_button).getRight() <= anna.getWidth());

        anna.findViewById(R.id.call_button).performClick();
        // getNextStartedActivity hands back the intent the click started, so a click that started
        // nothing would give null here.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+70000000000,101", dial.getDataString());

        anna.findViewById(R.id.email_button).performClick();
        // The email button starts a chooser, so the SENDTO intent is the one carried in
        // EXTRA_INTENT; getSchemeSpecificPart is the mailto address without its scheme.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("anna@shop.example", email.getData().getSchemeSpecificPart());
    }

    @Test
    public void signingOutTakesTheAccountEntriesOutOfTheDrawer() {
        // Idling first lets the drawer build its signed-in entries, so the null checks below test
        // the sign-out and not a drawer that was never filled.
        shadowOf(getMainLooper()).idle();
        assertTrue(drawerEntry(R.string.invoices) != null);
        shadowOf(activity).clickMenuItem(R.id.action_log_in_out);
        shadowOf(getMainLooper()).idle();
        assertNull(drawerEntry(R.string.invoices));
        assertNull(drawerEntry(R.string.finances));
    }
}

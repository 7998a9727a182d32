/*
 * Exercises the cart, the cart bar, the order form and the orders list through MainActivity under
 * Robolectric, checking both the screens and the stored rows. Every test starts signed in with two
 * cart rows, goods 101 ×2 and 201 ×1, written through the cart DAO on a background thread before
 * the activity is created. Screens are driven by clicks and typed text. Afterwards
 * TestShop.waitFor or settle gives the background work and the main looper time to deliver the new
 * rows. Database checks run inside TestShop.inBackground, and sent orders are read back as JSON
 * from TestShop.url plus "/orders".
 */
package ru.lormemex.app.ui;

import android.app.Application;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.TestShop;
import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.SharedPrefsHelper;
import ru.lormemex.app.data.model.CartItem;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.Order;
import ru.lormemex.app.data.model.OrderGoods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.lormemex.app.TestShop.find;
import static ru.lormemex.app.TestShop.settle;
import static ru.lormemex.app.TestShop.waitFor;

/**
 * The cart, the order form and the orders, signed in on the stand-in's shop (goods 101 at 45.50,
 * 201 at 2890.00; employees of the sales department).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CartOrderTest {
    private Application app;
    private AppDatabase db;
    private MainActivity activity;

    @Before
    public void signedInWithTwoGoodsInCart() throws Exception {
        app = TestShop.open();
        TestShop.signIn(app);
        // Room refuses the main thread: the app's AsyncTasks run on a thread of their own.
        new SharedPrefsHelper(app).setFirstNewsGuideWasShown();
        new SharedPrefsHelper(app).setSecondNewsGuideWasShown();
        // The same database the app's screens read, taken from DbFactory, so rows written here
        // reach the lists.
        db = DbFactory.getAppDatabase(app);
        // With prices 45.50 and 2890.00 this cart totals 2 × 45.50 + 2890.00 = 2981.00, the figure
        // cartShowsItsGoodsAndTotal waits for.
        TestShop.inBackground(() -> db.cartDao().insert(new CartItem(101, 2), new CartItem(201, 1)));
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) throws InterruptedException {
        // Waits for the view to exist, since a screen appears only after the work its click
        // started has run.
        waitFor(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    private int rows(int id) {
        RecyclerView list = activity.findViewById(id);
        // -1 tells an absent list apart from an empty one, so a wait for a row count cannot pass
        // before the screen is shown.
        return list == null ? -1 : list.getChildCount();
    }

    private void openCartForm() throws InterruptedException {
        activity.findViewById(R.id.navigation_cart).performClick();
        // Both cart rows must be shown before the next button is pressed, so the form starts from
        // the full cart.
        waitFor(() -> rows(R.id.cart_rv) == 2);
        activity.findViewById(R.id.cart_next_button).performClick();
        // The form is ready once the employee spinner has its list.
        waitFor(() -> activity.findViewById(R.id.employee) instanceof Spinner
                && ((Spinner) activity.findViewById(R.id.employee)).getSelectedItem() != null);
    }

    /** The drawer's orders entry. */
    private RecyclerView openOrders() throws InterruptedException {
        // Drawer rows are found by their label, and the click goes to the view two levels above
        // the label, the row that takes clicks.
        RecyclerView drawer = list(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        ((View) find(drawer, TextView.class, app.getString(R.string.orders)).getParent().getParent()).performClick();
        return list(R.id.orders_list);
    }

    private void send(String company, String person, String email) {
        ((EditText) activity.findViewById(R.id.input_company_name)).setText(company);
        ((EditText) activity.findViewById(R.id.input_contact_person)).setText(person);
        ((EditText) activity.findViewById(R.id.input_email)).setText(email);
        // Idling runs the validation and any dialog the click queued before the test reads errors
        // or dialogs.
        activity.findViewById(R.id.send_button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String error(int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        // null when the layout shows no error, which the form test expects for a field once it is
        // valid.
        return error == null ? null : error.toString();
    }

    @Test
    public void cartShowsItsGoodsAndTotal() throws Exception {
        activity.findViewById(R.id.navigation_cart).performClick();
        RecyclerView rows = list(R.id.cart_rv);
        // The hard-coded totals use comma grouping and a point decimal, so they match only under a
        // default locale that formats numbers that way.
        waitFor(() -> rows.getChildCount() == 2 && text(R.id.cart_total_value).equals("2,981.00 \u20bd"));
        assertEquals("2 товара", text(R.id.quantity));

        // One more of the first row's goods.
        View row = rows.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.goods_item_name)).getText().toString();
        row.findViewById(R.id.item_card_button_plus).performClick();
        // Which goods sits in the first row is read from the row itself. Plus on goods 101 gives 3
        // × 45.50 + 2890.00 = 3026.50, and plus on goods 201 gives 2 × 45.50 + 2 × 2890.00 =
        // 5871.00.
        String total = name.startsWith("Нитрил") ? "3,026.50 \u20bd" : "5,871.00 \u20bd";
        waitFor(() -> text(R.id.cart_total_value).equals(total));

        // With the first row removed, the row left is numbered 1.
        row.findViewById(R.id.cart_item_delete_button).performClick();
        // The remaining row's position label must read 1, so positions are renumbered after a
        // delete.
        waitFor(() -> rows.getChildCount() == 1 && "1".equals(((TextView) rows.getChildAt(0).findViewById(R.id.position)).getText().toString()));
    }

    /** The cart bar's first line, while the bar shows. */
    private TextView cartBar() {
        TextView amount = activity.findViewById(R.id.text1);
        // isShown checks the view and all its ancestors, so a bar that exists but is hidden counts
        // as absent.
        return amount != null && amount.isShown() ? amount : null;
    }

    @Test
    public void cartBarShowsTheCurrentCartAwayFromTheCart() throws Exception {
        // Deleting goods 101 leaves only goods 201 ×1, and the bar must first appear on the screen
        // open at start.
        TestShop.inBackground(() -> db.cartDao().delete(new CartItem(101, 2)));
        waitFor(() -> cartBar() != null);
        activity.findViewById(R.id.navigation_cart).performClick();
        // On the cart screen itself the bar stays hidden.
        waitFor(() -> rows(R.id.cart_rv) == 1 && cartBar() == null);
        View row = ((RecyclerView) activity.findViewById(R.id.cart_rv)).getChildAt(0);
        row.findViewById(R.id.item_card_button_plus).performClick();
        // Goods 201 at quantity 2: 2 × 2890.00 = 5780.00.
        waitFor(() -> text(R.id.cart_total_value).equals("5,780.00 \u20bd"));
        assertNull(cartBar());

        // On the goods card the bar shows the cart as it now is.
        ((RecyclerView) activity.findViewById(R.id.cart_rv)).getChildAt(0).findViewById(R.id.goods_item_img).performClick();
        // The card opens with the quantity the cart row just set.
        waitFor(() -> activity.findViewById(R.id.scroll_item) != null && text(R.id.item_card_number_field).equals("2"));
        activity.findViewById(R.id.item_card_button_plus).performClick();
        // A third unit added on the card gives 3 × 2890.00 = 8670.00, and the bar counts one goods
        // line.
        waitFor(() -> cartBar() != null && text(R.id.text2).equals("8,670.00 \u20bd"));
        assertEquals("1 товар", cartBar().getText().toString());
        // The card's last property row can be scrolled out from under the bar.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.scroll_item).scrollTo(0, 100000);
        shadowOf(getMainLooper()).idle();
        ViewGroup props = activity.findViewById(R.id.technical_props_table);
        View last = props.getChildAt(props.getChildCount() - 1);
        // The last child of content_frame is taken as the bar. Comparing window positions checks
        // that the last property row's bottom lies at or above the bar's top.
        int[] lastAt = new int[2], barAt = new int[2];
        last.getLocationInWindow(lastAt);
        ViewGroup content = activity.findViewById(R.id.content_frame);
        content.getChildAt(content.getChildCount() - 1).getLocationInWindow(barAt);
        assertTrue(lastAt[1] + last.getHeight() <= barAt[1]);

        // Typing 0 on the only goods empties the cart, and the bar goes.
        ((EditText) activity.findViewById(R.id.item_card_number_field)).setText("0");
        waitFor(() -> cartBar() == null);
    }

    private EditText focused() {
        // Looked up anew on each call, since the focused field may be a different view after the
        // screen updates.
        return (EditText) activity.getWindow().getDecorView().findFocus();
    }

    /** Clears the field that has the focus and types the keys at its cursor, one by one. */
    private void retype(String keys) throws InterruptedException {
        // Example: retype("12") clears the field and, after a 300 ms settle, replaces the
        // selection with 1. After another settle it types 2 at the new cursor, leaving 12.
        focused().getText().clear();
        for (char key : keys.toCharArray()) {
            settle(Duration.ofMillis(300));
            // The field is found again for every key, so each key goes to whichever view holds
            // focus after the previous key's update.
            EditText field = focused();
            field.getText().replace(field.getSelectionStart(), field.getSelectionEnd(), String.valueOf(key));
        }
        settle(Duration.ofMillis(300));
    }

    @Test
    public void typedQuantityReachesTheCartFromACartRowAndTheGoodsCard() throws Exception {
        activity.findViewById(R.id.navigation_cart).performClick();
        RecyclerView cart = list(R.id.cart_rv);
        waitFor(() -> cart.getChildCount() == 2);
        // Holding the second row's view lets the assertSame below prove that typing into the first
        // row did not replace it.
        View other = cart.findViewHolderForAdapterPosition(1).itemView;
        cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_card_number_field).requestFocus();
        // Typing goes into the first row's quantity field, one key at a time.
        retype("12");
        assertEquals("12", focused().getText().toString());
        // A row whose goods did not change is not rebuilt, as the one typed in would lose its focus.
        assertSame(other, cart.findViewHolderForAdapterPosition(1).itemView);

        other.findViewById(R.id.goods_item_img).performClick();
        waitFor(() -> activity.findViewById(R.id.scroll_item) != null);
        activity.findViewById(R.id.item_card_number_field).requestFocus();
        retype("12");
        assertEquals("12", text(R.id.item_card_number_field));
        TestShop.inBackground(() -> {
            // Every cart row must hold 12: the first row's goods from typing in the cart, the
            // second's from typing on the card.
            for (GoodsItem goods : db.cartDao().getCartList()) assertEquals(12, goods.numberInCart);
        });
    }

    @Test
    public void formRefusesMissingFieldsAndMalformedEmail() throws Exception {
        openCartForm();
        send("", "Пётр Иванов", "petr@romashka.ru");
        // An empty company name is refused with the company error.
        assertEquals(app.getString(R.string.err_msg_company_name), error(R.id.input_layout_company_name));

        // A contact person made of a single space counts as missing.
        send("ООО Ромашка", " ", "petr@romashka.ru");
        assertEquals(app.getString(R.string.err_msg_contact_person), error(R.id.input_layout_contact_person));

        send("ООО Ромашка", "Пётр Иванов", "petr@romashka");
        // A field that is now valid loses its earlier error, while the malformed address gets the
        // email error.
        assertNull(error(R.id.input_layout_company_name));
        assertEquals(app.getString(R.string.err_msg_email), error(R.id.input_layout_email));
        // No dialog opened and the cart still holds both rows, so a refused form sends nothing.
        assertNull(ShadowDialog.getLatestDialog());
        TestShop.inBackground(() -> assertEquals(2, db.cartDao().getCartList().size()));
    }

    @Test
    public void filledFormSendsTheOrder() throws Exception {
        openCartForm();
        send("ООО Ландыш", "Пётр Иванов", "petr@landysh.ru");
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(sent.isShowing());
        // Confirming the dialog must leave the cart empty.
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestShop.inBackground(() -> assertEquals(0, db.cartDao().getCartList().size()));

        // After sending, the app shows the news screen, and the orders list is opened from there.
        waitFor(() -> activity.findViewById(R.id.news_list) != null);
        RecyclerView orders = openOrders();
        waitFor(() -> orders.getChildCount() == 1);
        String sending = app.getString(R.string.order_sending);
        // Until a sync the new order's row shows the sending mark.
        assertEquals(View.VISIBLE, find(orders.getChildAt(0), TextView.class, sending).getVisibility());

        TestShop.sync(app);
        // The row of the sent order comes anew, without the mark.
        waitFor(() -> orders.getChildCount() == 1 && find(orders.getChildAt(0), TextView.class, sending).getVisibility() != View.VISIBLE);
        // Reads back the orders the server now holds and checks that the company name and goods
        // 201 ×1 went out with the order.
        String held = new String(new URL(TestShop.url + "/orders").openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(held.contains("\"company_name\": \"ООО Ландыш\""));
        assertTrue(held.contains("\"goods_id\": 201, \"quantity\": 1"));
    }

    @Test
    public void departmentWithoutEmployeesSendsTheOrderToNoEmployee() throws Exception {
        openCartForm();
        // Selecting the department at index 1 must leave the employee spinner with no item.
        Spinner employee = activity.findViewById(R.id.employee);
        ((Spinner) activity.findViewById(R.id.department)).setSelection(1);
        settle(Duration.ofMillis(300));
        assertNull(employee.getSelectedItem());

        send("ООО Склад", "Пётр Иванов", "petr@landysh.ru");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestShop.sync(app);
        String held = new String(new URL(TestShop.url + "/orders").openStream().readAllBytes(), StandardCharsets.UTF_8);
        // (?s) lets .* span lines, and [^}]* keeps the match inside one JSON object, so
        // employee_id 0 must belong to the same order as the company name. On failure the
        // assertion message prints the body.
        assertTrue(held, held.matches("(?s).*\"company_name\": \"ООО Склад\"[^}]*\"employee_id\": 0}.*"));
    }

    @Test
    public void ordersListDetailsAndRepeat() throws Exception {
        TestShop.inBackground(() -> {
            // Empties the cart first, so the cart after the repeat holds only what the order adds
            // back.
            db.cartDao().deleteAll();
            Order order = new Order();
            order.status = Order.STATUS.SENT;
            // The inserted order's id becomes the orderId of its goods rows.
            int id = (int) db.orderDao().insert(order);
            // The shop no longer sells goods 99.
            for (int[] goods : new int[][]{{99, 1}, {101, 3}}) {
                OrderGoods item = new OrderGoods();
                item.orderId = id;
                item.goodsId = goods[0];
                item.quantity = goods[1];
                // Order total: 1 × 390 + 3 × 45.50 = 390 + 136.50 = 526.50, the value asserted on
                // the details screen.
                item.price = goods[0] == 101 ? 45.5 : 390;
                db.orderGoodsDao().insert(item);
            }
        });
        RecyclerView orders = openOrders();
        waitFor(() -> orders.getChildCount() == 1);
        // The list row counts two goods lines for the order.
        assertTrue(find(orders, TextView.class, "2 товара на сумму") != null);

        find(orders.getChildAt(0), ImageView.class, null).performClick();
        // Both goods rows show on the details screen, including goods 99.
        waitFor(() -> rows(R.id.order_rv) == 2);
        assertEquals("526.50 \u20bd", text(R.id.order_total_value));

        activity.findViewById(R.id.repeat_order_button).performClick();
        RecyclerView cart = list(R.id.cart_rv);
        waitFor(() -> cart.getChildCount() == 1);
        // Repeating puts only goods 101 in the cart, with the order's quantity 3.
        assertEquals("3", ((TextView) cart.getChildAt(0).findViewById(R.id.item_card_number_field)).getText().toString());
    }
}

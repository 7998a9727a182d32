/*
 * Tests sign-in and sync against the local test server. The first test signs in through
 * LoginActivity and checks the stored session, the expedited sync request and the row counts after
 * a sync. The second checks that a sending order is uploaded and marked sent. The third checks
 * that an empty or refused password stores nothing. The fourth checks that signing out clears the
 * client's tables but keeps shared ones. Each test starts from TestShop.open, and count reads
 * tables by raw SQL.
 */
package ru.lormemex.app.sync;

import android.accounts.Account;
import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;

import ru.lormemex.app.LoginActivity;
import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.TestShop;
import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.SharedPrefsHelper;
import ru.lormemex.app.data.model.Order;
import ru.lormemex.app.data.model.OrderContactInfo;
import ru.lormemex.app.data.model.OrderGoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GardSyncAdapterTest {
    private Application app;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        app = TestShop.open();
        db = DbFactory.getAppDatabase(app);
    }

    /**
     * Fills both fields, clicks sign-in and idles the main looper so the sign-in's result is
     * handled before the caller checks the activity.
     */
    private LoginActivity signIn(String user, String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        activity.<android.widget.EditText>findViewById(R.id.input_user_name).setText(user);
        activity.<android.widget.EditText>findViewById(R.id.input_password).setText(password);
        activity.findViewById(R.id.sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns column 0 of the first row, which suits a COUNT(*) query returning one row. The
     * cursor is closed by the try block.
     */
    private int count(String sql) {
        try (Cursor cursor = db.query(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void signedInClientGetsShopAndOwnTables() throws Exception {
        LoginActivity activity = signIn("client", "secret");
        SharedPrefsHelper prefs = new SharedPrefsHelper(app);
        // A successful sign-in finishes the screen and stores the user name that the server
        // returned. The password must not be stored as any value in MY_PREFS.
        assertTrue(activity.isFinishing());
        assertTrue(prefs.getLoggedInMode());
        assertEquals("ООО Ромашка", prefs.getUser());
        assertFalse(app.getSharedPreferences("MY_PREFS", 0).getAll().containsValue("secret"));
        Account account = GardSyncAdapter.getSyncAccount(app);
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, app.getString(R.string.content_authority));
        // Robolectric only records the requested sync, so one expedited request is expected, and
        // TestShop.sync then runs it by hand.
        assertEquals(1, status.syncRequests);
        assertTrue(status.syncExtras.getBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED));

        TestShop.sync(app);
        // These counts follow the server's data.
        assertEquals(3, count("SELECT COUNT(*) FROM news"));
        assertEquals(4, count("SELECT COUNT(*) FROM goods"));
        assertEquals(6, count("SELECT COUNT(*) FROM property_values"));
        assertEquals(3, count("SELECT COUNT(*) FROM emp_emails"));
        assertEquals(2, count("SELECT COUNT(*) FROM invoices"));
        assertEquals(1, count("SELECT COUNT(*) FROM credits"));
        // After the sync, both sync flags are cleared and the last update time is taken from the
        // server.
        assertFalse(prefs.needsSync());
        assertFalse(prefs.isInSync());
        assertEquals(1717200000000L, prefs.getLastUpdate());
    }

    @Test
    public void orderInSendingReachesServerAndBecomesSent() throws Exception {
        // The order is written off the main thread because Room refuses main-thread queries. Its
        // status is SENDING, so the sync picks it up.
        TestShop.inBackground(() -> {
            OrderContactInfo info = new OrderContactInfo();
            info.companyName = "ООО Тест";
            Order order = new Order();
            order.date = new Date();
            order.status = Order.STATUS.SENDING;
            order.orderContactInfoId = (int) db.orderContactInfoDao().insert(info);
            OrderGoods goods = new OrderGoods();
            goods.orderId = (int) db.orderDao().insert(order);
            goods.goodsId = 101;
            goods.quantity = 24;
            db.orderGoodsDao().insert(goods);
        });

        TestShop.sync(app);
        HttpURLConnection connection = (HttpURLConnection) new URL(TestShop.url + "/orders").openConnection();
        // The "\\A" delimiter makes next return the whole response body as one token.
        String orders = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The server lists the orders it received. The body is passed as the message so that a
        // failure shows it.
        assertTrue(orders, orders.contains("ООО Тест") && orders.contains("\"goods_id\": 101"));
        assertEquals(1, count("SELECT COUNT(*) FROM orders WHERE status = 'sent'"));
    }

    @Test
    public void emptyFieldOrRefusedPasswordChangesNothing() {
        // An empty password is rejected with login_err_empty on the password field.
        LoginActivity activity = signIn("client", "");
        assertEquals(app.getString(R.string.login_err_empty), activity.<android.support.design.widget.TextInputLayout>findViewById(R.id.input_layout_password).getError());

        // The server refuses a wrong password. The screen stays open, no session is stored and no
        // sync is requested.
        activity = signIn("client", "wrong");
        assertEquals(app.getString(R.string.login_err_refused), activity.<android.support.design.widget.TextInputLayout>findViewById(R.id.input_layout_password).getError());
        assertFalse(activity.isFinishing());
        SharedPrefsHelper prefs = new SharedPrefsHelper(app);
        assertFalse(prefs.getLoggedInMode());
        assertNull(prefs.getUserName());
        assertEquals(0, ShadowContentResolver.getStatus(GardSyncAdapter.getSyncAccount(app), app.getString(R.string.content_authority)).syncRequests);
    }

    @Test
    public void signingOutFromTheMenuClearsTheClientsTables() throws Exception {
        // Sets the session preferences and syncs without using LoginActivity, so the client's
        // tables hold rows.
        TestShop.signIn(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem returns true only when a menu item with this id was found and clicked.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_log_in_out));
        CountDownLatch cleared = new CountDownLatch(1);
        // The latch is counted down through AsyncTask's serial executor. Once the wait returns,
        // tasks queued there earlier have finished.
        AsyncTask.SERIAL_EXECUTOR.execute(cleared::countDown);
        cleared.await();

        assertFalse(activity.isUserLoggedIn());
        // The client's invoices and finances are emptied, while the 3 news rows stay. Signed out,
        // the bottom navigation shows search again.
        assertEquals(0, count("SELECT COUNT(*) FROM invoices") + count("SELECT COUNT(*) FROM finances"));
        assertEquals(3, count("SELECT COUNT(*) FROM news"));
        assertNotNull(activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).getMenu().findItem(R.id.navigation_search));
    }
}

package ru.lormemex.app.sync;

import android.accounts.Account;
import android.app.Application;
import android.content.ContentResolver;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Date;
import java.util.Scanner;

import ru.lormemex.app.LoginActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.SharedPrefsHelper;
import ru.lormemex.app.data.model.Order;
import ru.lormemex.app.data.model.OrderContactInfo;
import ru.lormemex.app.data.model.OrderGoods;
import ru.lormemex.app.util.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GardSyncAdapterTest {
    private static Process server;
    private static String url;
    private Application app;
    private AppDatabase db;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ProcessBuilder("python3", "stubs/server/server.py", String.valueOf(port)).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        url = "http://127.0.0.1:" + port;
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void setUp() throws Exception {
        // Both keep a static from the previous test's application.
        for (java.lang.reflect.Field f : new java.lang.reflect.Field[]{DbFactory.class.getDeclaredField("appDatabase"),
                SharedPrefsHelper.class.getDeclaredField("sharedPreferences")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        Utility.getDefaultSharedPreferencesMultiProcess(app).edit().putString(GardSyncAdapter.SERVER_URL, url).commit();
        db = DbFactory.getAppDatabase(app);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private LoginActivity signIn(String user, String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        activity.<android.widget.EditText>findViewById(R.id.input_user_name).setText(user);
        activity.<android.widget.EditText>findViewById(R.id.input_password).setText(password);
        activity.findViewById(R.id.sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void sync() throws InterruptedException {
        Thread thread = new Thread(() -> new GardSyncAdapter(app, true).onPerformSync(
                GardSyncAdapter.getSyncAccount(app), new Bundle(), app.getString(R.string.content_authority), null, new SyncResult()));
        thread.start();
        thread.join();
    }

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
        assertTrue(activity.isFinishing());
        assertTrue(prefs.getLoggedInMode());
        assertEquals("ООО Ромашка", prefs.getUser());
        Account account = GardSyncAdapter.getSyncAccount(app);
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, app.getString(R.string.content_authority));
        assertEquals(1, status.syncRequests);
        assertTrue(status.syncExtras.getBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED));

        sync();
        assertEquals(3, count("SELECT COUNT(*) FROM news"));
        assertEquals(4, count("SELECT COUNT(*) FROM goods"));
        assertEquals(6, count("SELECT COUNT(*) FROM property_values"));
        assertEquals(3, count("SELECT COUNT(*) FROM emp_emails"));
        assertEquals(2, count("SELECT COUNT(*) FROM invoices"));
        assertEquals(1, count("SELECT COUNT(*) FROM credits"));
        assertFalse(prefs.needsSync());
        assertFalse(prefs.isInSync());
        assertEquals(1717200000000L, prefs.getLastUpdate());
    }

    @Test
    public void orderInSendingReachesServerAndBecomesSent() throws Exception {
        Thread thread = new Thread(() -> {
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
        thread.start();
        thread.join();

        sync();
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/orders").openConnection();
        String orders = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(orders, orders.contains("ООО Тест") && orders.contains("\"goods_id\": 101"));
        assertEquals(1, count("SELECT COUNT(*) FROM orders WHERE status = 'sent'"));
    }

    @Test
    public void emptyFieldOrRefusedPasswordChangesNothing() {
        LoginActivity activity = signIn("client", "");
        assertEquals(app.getString(R.string.login_err_empty), activity.<android.support.design.widget.TextInputLayout>findViewById(R.id.input_layout_password).getError());

        activity = signIn("client", "wrong");
        assertEquals(app.getString(R.string.login_err_refused), activity.<android.support.design.widget.TextInputLayout>findViewById(R.id.input_layout_password).getError());
        assertFalse(activity.isFinishing());
        SharedPrefsHelper prefs = new SharedPrefsHelper(app);
        assertFalse(prefs.getLoggedInMode());
        assertNull(prefs.getUserName());
        assertEquals(0, ShadowContentResolver.getStatus(GardSyncAdapter.getSyncAccount(app), app.getString(R.string.content_authority)).syncRequests);
    }
}

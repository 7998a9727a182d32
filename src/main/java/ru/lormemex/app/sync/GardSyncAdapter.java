/*
 * Keeps the local Room database in step with the shop's server during a sync run. onPerformSync
 * first posts pending orders through sendOrders, then posts to /data, with the user name and
 * password in logged-in mode. It turns each JSON table of the answer into an entity array through
 * rows and a per-table reader. Only after every table is parsed does it delete and refill the
 * tables inside one transaction, and then it records the server's update stamp. post is the single
 * HTTP path, and getSyncAccount and syncImmediately register the account and request a run.
 */
package ru.lormemex.app.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import ru.lormemex.app.Constants;
import ru.lormemex.app.R;
import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.SharedPrefsHelper;
import ru.lormemex.app.data.model.Banner;
import ru.lormemex.app.data.model.Category;
import ru.lormemex.app.data.model.Credit;
import ru.lormemex.app.data.model.Department;
import ru.lormemex.app.data.model.EmpEmails;
import ru.lormemex.app.data.model.Employee;
import ru.lormemex.app.data.model.Finances;
import ru.lormemex.app.data.model.Goods;
import ru.lormemex.app.data.model.GoodsImage;
import ru.lormemex.app.data.model.Invoice;
import ru.lormemex.app.data.model.InvoiceItem;
import ru.lormemex.app.data.model.Model;
import ru.lormemex.app.data.model.News;
import ru.lormemex.app.data.model.Order;
import ru.lormemex.app.data.model.OrderContactInfo;
import ru.lormemex.app.data.model.OrderGoods;
import ru.lormemex.app.data.model.Producer;
import ru.lormemex.app.data.model.PropertyName;
import ru.lormemex.app.data.model.PropertyValue;
import ru.lormemex.app.data.model.Reserve;
import ru.lormemex.app.data.model.Turnover;
import ru.lormemex.app.util.Utility;

/**
 * Sends the orders waiting in SENDING to the shop's server, then replaces the local tables with
 * the ones the server sends (the client's own tables only while a client is signed in).
 */
public class GardSyncAdapter extends AbstractThreadedSyncAdapter {
    private static final String LOG_TAG = GardSyncAdapter.class.getSimpleName();
    /** Key of the server's address in the default preferences; Constants.SITE_URL when unset. */
    public static final String SERVER_URL = "server_url";

    /** The server's address, which the sync, the sign-in and every photo and banner are asked of. */
    public static String serverUrl(Context context) {
        // The value is read fresh on each call, so a changed address applies to the next request.
        // Paths are appended as is, so a stored value ending in "/" plus "/orders" yields a double
        // slash.
        return Utility.getDefaultSharedPreferencesMultiProcess(context).getString(SERVER_URL, Constants.SITE_URL);
    }

    public GardSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        Context context = getContext();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context);
        AppDatabase db = DbFactory.getAppDatabase((Application) context.getApplicationContext());
        // Set before any network work and cleared in the finally block, so the flag goes back to
        // false after success, after a caught failure and after an uncaught runtime exception
        // alike.
        prefs.setInSync(true);
        try {
            // Orders go out before the download, so an order the server took is already SENT
            // locally. An IOException or JSONException here ends the whole run before /data is
            // asked, and it is counted like any other failure below.
            sendOrders(context, db);
            // Read once and used both for the request and inside the transaction, so the choice of
            // which tables to replace matches the credentials that were sent.
            boolean client = prefs.getLoggedInMode();
            // A signed-out sync posts an empty JSON object. Any client tables in that answer are
            // still parsed but are not stored.
            JSONObject data = post(context, "/data", client ? credentials(prefs.getUserName(), prefs.getPassword()) : new JSONObject());
            // Every table is parsed into an array before the database is touched, so a malformed
            // row ends the run with every local table unchanged. An example is a missing int
            // field, for which getInt throws JSONException.
            Category[] categories = rows(data, "categories", Category.class, o -> {
                Category c = new Category(o.getInt("id"), text(o, "name"));
                c.nameLowerCase = text(o, "name_lower_case");
                c.parentId = o.getInt("parent_id");
                return c;
            });
            Producer[] producers = rows(data, "producers", Producer.class, o -> {
                Producer p = new Producer(o.getInt("id"));
                p.name = text(o, "name");
                return p;
            });
            Model[] models = rows(data, "models", Model.class, o -> {
                Model m = new Model(o.getInt("id"), text(o, "name"), o.getInt("category_id"), o.getInt("producer_id"));
                m.nameLowerCase = text(o, "name_lower_case");
                m.description = text(o, "description");
                return m;
            });
            Goods[] goods = rows(data, "goods", Goods.class, o -> {
                Goods g = new Goods(o.getInt("id"), text(o, "name"));
                g.nameLowerCase = text(o, "name_lower_case");
                g.price = o.getDouble("price");
                g.amount = o.getInt("amount");
                g.minibox = o.getInt("minibox");
                g.categoryId = o.getInt("category_id");
                g.producerId = o.getInt("producer_id");
                g.modelId = o.getInt("model_id");
                g.image = text(o, "image");
                g.certId = o.getInt("cert_id");
                g.chartId = o.getInt("chart_id");
                g.novelty = o.getInt("novelty");
                g.content = text(o, "content");
                return g;
            });
            PropertyName[] propertyNames = rows(data, "property_names", PropertyName.class, o -> {
                PropertyName p = new PropertyName();
                p.id = o.getInt("id");
                p.name = text(o, "name");
                p.type = text(o, "type");
                p.priority = o.getInt("priority");
                return p;
            });
            PropertyValue[] propertyValues = rows(data, "property_values", PropertyValue.class, o -> {
                PropertyValue p = new PropertyValue();
                p.goodsId = o.getInt("goods_id");
                p.propertyId = o.getInt("property_id");
                p.value = text(o, "value");
                return p;
            });
            GoodsImage[] images = rows(data, "goods_images", GoodsImage.class, o -> {
                GoodsImage i = new GoodsImage();
                i.id = o.getLong("id");
                i.goodsId = o.getInt("goods_id");
                i.src = text(o, "src");
                return i;
            });
            // These two keys are capitalised, unlike the others, and rows looks keys up exactly.
            // An answer with "department" instead would give an empty array here, and the local
            // table would be emptied.
            Department[] departments = rows(data, "Department", Department.class, o -> {
                Department d = new Department();
                d.id = o.getInt("id");
                d.name = text(o, "name");
                // isNull is true for a missing key as well as for a JSON null, so either case
                // leaves priority null where getInt would throw.
                d.priority = o.isNull("priority") ? null : o.getInt("priority");
                return d;
            });
            Employee[] employees = rows(data, "Employee", Employee.class, o -> {
                Employee e = new Employee();
                e.id = o.getInt("id");
                e.name = text(o, "name");
                e.position = text(o, "position");
                e.departmentId = o.getInt("department_id");
                e.priority = o.isNull("priority") ? null : o.getInt("priority");
                e.showInForm = o.getInt("show_in_form");
                e.showInOrder = o.getInt("show_in_order");
                e.additionalPhoneNumber = o.getInt("additionalPhoneNumber");
                e.email = text(o, "email");
                return e;
            });
            EmpEmails[] emails = rows(data, "emp_emails", EmpEmails.class, o -> {
                EmpEmails e = new EmpEmails(text(o, "email"));
                e.id = o.getInt("id");
                e.employeeId = o.getInt("employee_id");
                return e;
            });
            News[] news = rows(data, "news", News.class, o -> {
                News n = new News();
                n.id = o.getLong("id");
                n.name = text(o, "name");
                // The date is read as epoch milliseconds, the same unit that sendOrders writes
                // with Date.getTime().
                n.date = o.isNull("date") ? null : new Date(o.getLong("date"));
                n.link = text(o, "link");
                n.description = text(o, "description");
                return n;
            });
            Banner[] banners = rows(data, "banners", Banner.class, o -> {
                Banner b = new Banner();
                b.id = o.getLong("id");
                b.link = text(o, "link");
                b.img = text(o, "img");
                return b;
            });
            Finances[] finances = rows(data, "finances", Finances.class, o -> {
                Finances f = new Finances();
                f.id = o.getLong("id");
                f.creditSum = o.getDouble("credit_sum");
                f.creditDays = o.getInt("credit_days");
                f.creditVipSum = o.getDouble("credit_vip_sum");
                return f;
            });
            Invoice[] invoices = rows(data, "invoices", Invoice.class, o -> {
                Invoice i = new Invoice();
                i.id = o.getLong("id");
                i.name = text(o, "name");
                i.sum = o.getDouble("sum");
                i.date = text(o, "date");
                return i;
            });
            InvoiceItem[] invoiceItems = rows(data, "invoice_items", InvoiceItem.class, o -> {
                InvoiceItem i = new InvoiceItem();
                i.id = o.getLong("id");
                i.invoiceId = o.getInt("invoice_id");
                i.code = o.getInt("code");
                i.name = text(o, "name");
                i.price = o.getDouble("price");
                i.quantity = o.getInt("quantity");
                i.type = o.getInt("type");
                return i;
            });
            Reserve[] reserves = rows(data, "reserves", Reserve.class, o -> {
                Reserve r = new Reserve();
                r.id = o.getLong("id");
                r.sum = o.getDouble("sum");
                r.weight = o.getDouble("weight");
                r.volume = o.getDouble("volume");
                r.type = o.getInt("type");
                return r;
            });
            Turnover[] turnovers = rows(data, "turnovers", Turnover.class, o -> {
                Turnover t = new Turnover();
                t.id = o.getLong("id");
                t.month = text(o, "month");
                t.sum = o.getDouble("sum");
                return t;
            });
            Credit[] credits = rows(data, "credits", Credit.class, o -> {
                Credit c = new Credit();
                c.id = o.getLong("id");
                c.name = text(o, "name");
                c.documentSum = o.getDouble("document_sum");
                c.debt = o.getDouble("debt");
                c.dueDate = text(o, "due_date");
                return c;
            });
            // runInTransaction commits only if the block returns normally and rolls back on any
            // exception, so readers never see a table deleted but not yet refilled. Each delete
            // comes before its insert, so a table the server left out (an empty array from rows)
            // ends up empty rather than stale.
            db.runInTransaction(() -> {
                db.categoryDao().deleteAll();
                db.categoryDao().insert(categories);
                db.producerDao().deleteAll();
                db.producerDao().insert(producers);
                db.modelDao().deleteAll();
                db.modelDao().insert(models);
                db.goodsDao().deleteAll();
                db.goodsDao().insert(goods);
                db.propertyDao().deleteNames();
                db.propertyDao().deleteValues();
                db.propertyDao().insert(propertyNames);
                db.propertyDao().insert(propertyValues);
                db.imagesDao().deleteAll();
                db.imagesDao().insert(images);
                db.departmentDao().deleteAll();
                db.departmentDao().insert(departments);
                db.employeeDao().deleteAll();
                db.employeeDao().insert(employees);
                db.employeeDao().deleteEmails();
                db.employeeDao().insert(emails);
                db.newsDao().deleteAll();
                db.newsDao().insert(news);
                db.bannersDao().deleteAll();
                db.bannersDao().insert(banners);
                // When signed out, the client tables are left as they were. clearClientTables is
                // public and static, so it can also be called without a sync.
                if (client) {
                    clearClientTables(db);
                    db.financesDao().insert(finances);
                    db.invoiceDao().insert(invoices);
                    db.invoiceItemsDao().insert(invoiceItems);
                    db.reserveDao().insert(reserves);
                    db.turnoverDao().insert(turnovers);
                    db.creditDao().insert(credits);
                }
            });
            // Runs only after the transaction committed. optLong gives 0 when the answer has no
            // "updated" key.
            prefs.setLastUpdate(data.optLong("updated"));
            // These two writes and the one below happen only on full success; after a caught
            // failure the stored times and the needs-sync flag keep their old values.
            prefs.setLastSuccesfulUpdateTime(System.currentTimeMillis());
            prefs.setNeedsSync(false);
        } catch (IOException | JSONException e) {
            Log.e(LOG_TAG, "Sync failed", e);
            // A counted I/O exception marks the result as a soft error, so the sync framework can
            // retry the run later. JSON errors are counted the same way.
            syncResult.stats.numIoExceptions++;
        } finally {
            prefs.setInSync(false);
        }
    }

    /**
     * Posts each order in SENDING with its goods and contact info; an order the server took
     * becomes SENT.
     */
    private static void sendOrders(Context context, AppDatabase db) throws IOException, JSONException {
        // Each order is posted in its own request, one after another. A failing post throws out of
        // the loop, so the orders after it stay in SENDING until the next sync, while those
        // already taken keep their SENT status.
        for (Order order : db.orderDao().getOrdersByStatus(Order.STATUS.SENDING)) {
            JSONArray goods = new JSONArray();
            for (OrderGoods g : db.orderGoodsDao().getOrderGoods(order.id)) {
                goods.put(new JSONObject().put("order_id", g.orderId).put("goods_id", g.goodsId)
                        .put("quantity", g.quantity).put("name", g.name).put("price", g.price).put("image", g.image));
            }
            OrderContactInfo c = db.orderContactInfoDao().getOrderContactInfo(order.id);
            // org.json treats a put of null as removing the key, so an order without a date is
            // sent with no "date" field at all.
            JSONObject body = new JSONObject()
                    .put("order", new JSONObject().put("id", order.id).put("status", order.status.toString())
                            .put("order_contact_info_id", order.orderContactInfoId)
                            .put("date", order.date == null ? null : order.date.getTime()))
                    .put("goods", goods)
                    .put("contact_info", new JSONObject().put("id", c.id).put("user", c.user)
                            .put("company_name", c.companyName).put("contact_person", c.contactPerson)
                            .put("city", c.city).put("phone", c.phone).put("email", c.email)
                            .put("commentary", c.commentary).put("employee_id", c.employeeId));
            // optBoolean gives false when "ok" is absent, so such an answer leaves the order in
            // SENDING, and it is posted again on the next sync.
            if (post(context, "/orders", body).optBoolean("ok")) {
                db.orderDao().setStatus(order.id, Order.STATUS.SENT);
            }
        }
    }

    /** Empties the signed-in client's own tables; call off the main thread. */
    public static void clearClientTables(AppDatabase db) {
        // Opens no transaction of its own, so it joins one the caller has open, as in
        // onPerformSync.
        db.financesDao().deleteAll();
        db.invoiceDao().deleteAll();
        db.invoiceItemsDao().deleteAll();
        db.reserveDao().deleteAll();
        db.turnoverDao().deleteAll();
        db.creditDao().deleteAll();
    }

    public static JSONObject credentials(String user, String password) throws JSONException {
        // Both values go into the body as given. A null value is left out, because org.json drops
        // null puts.
        return new JSONObject().put("user", user).put("password", password);
    }

    /** Posts body as JSON to the server's path and returns the JSON answer. */
    public static JSONObject post(Context context, String path, JSONObject body) throws IOException, JSONException {
        // openConnection does not connect yet; nothing reaches the network until getOutputStream
        // is called.
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(context) + path).openConnection();
        try {
            // Enabling output makes HttpURLConnection send a POST instead of the default GET.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                // Encoded as UTF-8 to match the charset named in the header. Closing the stream
                // ends the request body.
                out.write(body.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // getInputStream throws an IOException for an HTTP error status, so a 4xx or 5xx
            // answer reaches the caller as a failure, not as JSON.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // The whole answer is buffered in memory, up to 8192 bytes per read, before it is
                // parsed. read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
            }
            // A body that is not a JSON object, an empty one included, raises JSONException.
            return new JSONObject(answer.toString("UTF-8"));
        } finally {
            // Runs after a success and after any exception, releasing the connection either way.
            connection.disconnect();
        }
    }

    /**
     * A reader that may throw JSONException, which a java.util.function.Function lambda could not
     * do, so the getInt and getString calls in the readers need no wrapping.
     */
    private interface Row<T> {
        T read(JSONObject o) throws JSONException;
    }

    /** The table's rows from the server's answer, none when it sent no such table. */
    @SuppressWarnings("unchecked")
    private static <T> T[] rows(JSONObject data, String table, Class<T> type, Row<T> row) throws JSONException {
        JSONArray array = data.optJSONArray(table);
        // Array.newInstance builds a real typed array such as Category[] or Goods[], which the DAO
        // insert methods take; Java cannot create a generic array directly. For example, a missing
        // or non-array "news" key gives length 0, so the loop is skipped and an empty News[] is
        // returned.
        T[] items = (T[]) Array.newInstance(type, array == null ? 0 : array.length());
        for (int i = 0; i < items.length; i++) {
            // getJSONObject throws if an element is not an object, and that fails the whole sync.
            items[i] = row.read(array.getJSONObject(i));
        }
        return items;
    }

    private static String text(JSONObject o, String name) throws JSONException {
        // Both a missing key and a JSON null map to Java null. Without this check, getString would
        // throw for a missing key and would return the text "null" for a JSON null.
        return o.isNull(name) ? null : o.getString(name);
    }

    /**
     * The app's sync account, added to Android's accounts on first use.
     */
    public static Account getSyncAccount(Context context) {
        // Built from the same fixed name and type on each call, so every call yields an equal
        // Account.
        Account account = new Account(Constants.CURRENT_ACCOUNT_NAME, context.getString(R.string.sync_account_type));
        // addAccountExplicitly returns false when the account already exists, so syncability is
        // set only on the call that creates it. The empty string is the account's password.
        if (AccountManager.get(context).addAccountExplicitly(account, "", null)) {
            ContentResolver.setIsSyncable(account, context.getString(R.string.content_authority), 1);
        }
        return account;
    }

    /**
     * Asks Android for an expedited sync of the app's account now.
     */
    public static void syncImmediately(Context context) {
        Bundle bundle = new Bundle();
        // An expedited request is run ahead of other pending syncs.
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        // SYNC_EXTRAS_MANUAL makes the framework ignore backoff and the user's auto-sync setting.
        // getSyncAccount makes sure the account exists before the request.
        ContentResolver.requestSync(getSyncAccount(context), context.getString(R.string.content_authority), bundle);
    }
}

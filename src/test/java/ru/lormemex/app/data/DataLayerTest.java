/*
 * Room DAO tests. Rows are written and plain queries are read through background, and LiveData
 * queries are read through observe. The first test checks goods rows with their cart, favourite
 * and comparison marks, the cart total, goods properties with their filter flag, and what the
 * property deletes remove. The second checks that Category and Producer keep set equality without
 * a name. The third follows an order from sending to sent, with its contact info and goods.
 */
package ru.lormemex.app.data;

import android.arch.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import ru.lormemex.app.TestShop;
import ru.lormemex.app.data.daos.PropertyDBItem;
import ru.lormemex.app.data.model.CartItem;
import ru.lormemex.app.data.model.CartTotal;
import ru.lormemex.app.data.model.Category;
import ru.lormemex.app.data.model.Favorite;
import ru.lormemex.app.data.model.Goods;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.Order;
import ru.lormemex.app.data.model.OrderContactInfo;
import ru.lormemex.app.data.model.OrderGoods;
import ru.lormemex.app.data.model.OrderSpecs;
import ru.lormemex.app.data.model.Producer;
import ru.lormemex.app.data.model.PropertyFilter;
import ru.lormemex.app.data.model.PropertyName;
import ru.lormemex.app.data.model.PropertyValue;
import ru.lormemex.app.data.model.ToCompare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Room refuses queries on the main thread, so writes and plain reads run on a background thread;
 * LiveData is observed on the main thread, as the screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final AppDatabase db = DbFactory.getAppDatabase(RuntimeEnvironment.getApplication());

    /**
     * Submits the call to a new single-thread executor and blocks on get. A failing call reaches
     * the test as an ExecutionException.
     */
    private static <T> T background(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * Observes on the calling thread and pumps the main looper through waitFor until a non-null
     * value arrives, then returns that first value. An empty list counts as non-null, so an empty
     * query returns at once.
     */
    private static <T> T observe(LiveData<T> data) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        data.observeForever(value::set);
        TestShop.waitFor(() -> value.get() != null);
        return value.get();
    }

    /**
     * Every goods row shares category 7 and producer 8. Only modelId differs, so a query by model
     * tells the rows apart.
     */
    private static Goods goods(int id, String name, double price, int modelId) {
        Goods goods = new Goods(id, name);
        goods.price = price;
        goods.categoryId = 7;
        goods.producerId = 8;
        goods.modelId = modelId;
        return goods;
    }

    @Test
    public void screensReadGoodsMarksCartTotalAndProperties() throws Exception {
        PropertyName length = new PropertyName();
        length.id = 5;
        length.name = "Length";
        length.priority = 3;
        PropertyValue value = new PropertyValue();
        value.propertyId = 5;
        value.goodsId = 1;
        value.value = "40";
        background(() -> {
            // Goods 3 has model 60, so getGoodsItems(7, 8, 50) below sees only goods 1 and 2. The
            // cart holds 2 of goods 1 and 4 of goods 3.
            db.goodsDao().insert(goods(1, "bolt", 10, 50), goods(2, "anchor", 2.5, 50), goods(3, "nut", 1, 60));
            db.cartDao().insert(new CartItem(1, 2), new CartItem(3, 4));
            db.favoritesDao().insert(new Favorite(2));
            db.toCompareDao().insert(new ToCompare(1));
            db.propertyDao().insert(length);
            db.propertyDao().insert(value);
            db.propertyFiltersDao().insert(new PropertyFilter(50, 5, "40"));
            return null;
        });

        List<GoodsItem> items = observe(db.goodsDao().getGoodsItems(7, 8, 50));
        assertEquals(2, items.size());
        // The test expects anchor before bolt.
        GoodsItem anchor = items.get(0), bolt = items.get(1);
        assertEquals("anchor", anchor.name);
        // A row missing from the cart reads 0. The favourite mark holds the goods id (2) and the
        // comparison mark holds 1, and both are null when the row is absent.
        assertEquals(0, anchor.numberInCart);
        assertEquals(Integer.valueOf(2), anchor.isFavorite);
        assertNull(anchor.isInComparison);
        assertEquals(2, bolt.numberInCart);
        assertNull(bolt.isFavorite);
        assertEquals(Integer.valueOf(1), bolt.isInComparison);

        CartTotal total = observe(db.cartDao().getCartTotal());
        // amount counts cart rows, not units: two rows, although 6 units. totalPrice is 2 × 10 for
        // the bolt plus 4 × 1 for the nut, which gives 24.
        assertEquals(2, total.amount);
        assertEquals(24.0, total.totalPrice, 1e-9);

        List<PropertyDBItem> properties = background(() -> db.propertyDao().getPropertiesForGoods(new int[]{1}));
        assertEquals(1, properties.size());
        PropertyDBItem property = properties.get(0);
        // isFiltered is 1 because the filter (model 50, property 5, "40") matches this value of
        // goods 1, whose model is 50.
        assertEquals("Length 40 #1 p3 f1", property.name + " " + property.value + " #" + property.goodsId
                + " p" + property.priority + " f" + property.isFiltered);

        // Each delete clears its own table: the values outlive the names, nameless, until they go too.
        background(() -> {
            db.propertyDao().deleteNames();
            return null;
        });
        property = background(() -> db.propertyDao().getPropertiesForGoods(new int[]{1})).get(0);
        assertEquals("null 40", property.name + " " + property.value);
        background(() -> {
            db.propertyDao().deleteValues();
            return null;
        });
        // Once the values are deleted as well, goods 1 has no property rows at all.
        assertEquals(0, background(() -> db.propertyDao().getPropertiesForGoods(new int[]{1})).size());
    }

    @Test
    public void categoryAndProducerWithoutNameGoInHashSets() {
        // As the id-only constructors leave them, or as a row without a name is read.
        List<Object> rows = List.of(new Category(3), new Producer(4));
        // This passes only if equals and hashCode both accept a null name and agree for equal ids.
        assertTrue(new HashSet<>(rows).containsAll(List.of(new Category(3), new Producer(4))));
    }

    @Test
    public void sentOrderKeepsItsStatusGoodsAndContactInfo() throws Exception {
        OrderContactInfo info = new OrderContactInfo();
        info.setCity("Omsk");
        Order order = new Order();
        order.status = Order.STATUS.SENDING;
        order.date = new java.util.Date(1000L);
        int orderId = background(() -> {
            // The contact info is inserted first so that its row id can link the order. insert
            // returns the row id as a long.
            order.orderContactInfoId = (int) db.orderContactInfoDao().insert(info);
            int id = (int) db.orderDao().insert(order);
            GoodsItem item = new GoodsItem(9, "screw");
            item.numberInCart = 3;
            item.price = 2;
            // The OrderGoods is built from a GoodsItem: 3 in the cart at price 2, so the quantity
            // read back is 3.
            db.orderGoodsDao().insert(new OrderGoods(id, item));
            return id;
        });

        List<Order> sending = background(() -> db.orderDao().getOrdersByStatus(Order.STATUS.SENDING));
        assertEquals(1, sending.size());
        // The date comes back as the same 1000 ms.
        assertEquals(1000L, sending.get(0).date.getTime());
        assertEquals("Omsk", background(() -> db.orderContactInfoDao().getOrderContactInfo(orderId)).city);
        assertEquals(3, background(() -> db.orderGoodsDao().getOrderGoods(orderId)).get(0).quantity);

        background(() -> {
            // After this, the order no longer counts as sending.
            db.orderDao().setStatus(orderId, Order.STATUS.SENT);
            return null;
        });
        assertEquals(0, background(() -> db.orderDao().getOrdersByStatus(Order.STATUS.SENDING)).size());
        OrderSpecs specs = observe(db.orderDao().getOrders()).get(0);
        assertEquals(Order.STATUS.SENT, specs.status);
        // variety is 1 for one goods row, and sum is 3 × 2 = 6.
        assertEquals(1, specs.variety);
        assertEquals(6.0, specs.sum, 1e-9);
    }
}

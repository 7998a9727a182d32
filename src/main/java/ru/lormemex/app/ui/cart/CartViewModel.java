/*
 * Wraps the cart DAO for the cart screens. Getters take LiveData queries from the DAO and cache
 * them in fields, while writes go to the DAO on AsyncTasks. A getter asks the DAO again whenever
 * its cached LiveData is missing or has no value yet, so calls made before the first emission may
 * return different LiveData objects.
 */
package ru.lormemex.app.ui.cart;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.daos.CartDao;
import ru.lormemex.app.data.model.CartItem;
import ru.lormemex.app.data.model.CartTotal;
import ru.lormemex.app.data.model.GoodsItem;

public class CartViewModel extends AndroidViewModel {
    private final AppDatabase db;

    private LiveData<List<GoodsItem>> cartItems;
    private LiveData<Integer> numberInCart;
    private LiveData<Float> totalPrice;
    private LiveData<CartTotal> cartTotal;

    public CartViewModel(Application application) {
        super(application);
        this.db = DbFactory.getAppDatabase(application);
    }

    public LiveData<Integer> getNumberInCart() {
        if (this.numberInCart == null || this.numberInCart.getValue() == null) {
            this.numberInCart = this.db.cartDao().getNumberInCart();
        }
        return this.numberInCart;
    }

    /**
     * Turns a quantity into a cart row with the goods id: 3 passes a row with quantity 3 to
     * insert, while 0 or a negative number passes the row to delete.
     */
    public void updateCartItem(GoodsItem goodsItem, int number) {
        final CartItem item = new CartItem();
        item.goodsId = goodsItem.id;
        item.quantity = number;

        final CartDao cartDao = this.db.cartDao();
        if (number > 0) {
            new CartAsyncTask(cartDao, TYPE.INSERT).execute(item);
        } else {
            new CartAsyncTask(cartDao, TYPE.DELETE_ITEM).execute(item);
        }
    }

    LiveData<List<GoodsItem>> getCartItems() {
        if (this.cartItems == null || this.cartItems.getValue() == null) {
            this.cartItems = this.db.cartDao().getCart();
        }
        return this.cartItems;
    }

    public LiveData<Float> getTotalPrice() {
        if (this.totalPrice == null || this.totalPrice.getValue() == null) {
            this.totalPrice = this.db.cartDao().getTotalPrice();
        }
        return this.totalPrice;
    }

    public void deleteAll() {
        // Started with no arguments; DELETE_ALL does not read the item array.
        new CartAsyncTask(this.db.cartDao(), TYPE.DELETE_ALL).execute();
    }

    private enum TYPE {
        INSERT, DELETE_ITEM, DELETE_ALL
    }

    public LiveData<CartTotal> getCartTotal() {
        if (this.cartTotal == null || this.cartTotal.getValue() == null) {
            this.cartTotal = this.db.cartDao().getCartTotal();
        }
        return this.cartTotal;
    }

    /**
     * Static and holding only the DAO, so it keeps no reference to the view model while it runs.
     */
    static class CartAsyncTask extends AsyncTask<CartItem, Void, Void> {
        final CartDao cartDao;
        final TYPE type;

        CartAsyncTask(CartDao cartDao, TYPE type) {
            this.cartDao = cartDao;
            this.type = type;
        }

        @Override
        protected Void doInBackground(CartItem... item) {
            switch (type) {
            case INSERT:
                // INSERT passes the whole varargs array to insert, while DELETE_ITEM uses only the
                // first item.
                this.cartDao.insert(item);
                break;
            case DELETE_ITEM:
                this.cartDao.delete(item[0]);
                break;
            case DELETE_ALL:
                this.cartDao.deleteAll();
                break;
            }

            return null;
        }
    }
}

package ru.lormemex.app.ui.cart;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.util.Utility;

/**
 * Puts the quantity typed in a goods row's field into the cart. An empty field, as while a new
 * quantity is typed, changes nothing; an unreadable one counts as 1 (Utility.parseWithDefault);
 * 0 removes the goods from the cart.
 */
public class EditQuantityTextWatcher implements TextWatcher {
    private final GoodsItem goodsItem;
    private final EditText quantityField;
    private final CartViewModel cartViewModel;

    public EditQuantityTextWatcher(GoodsItem goodsItem, EditText quantityField, CartViewModel cartViewModel) {
        this.goodsItem = goodsItem;
        this.quantityField = quantityField;
        this.cartViewModel = cartViewModel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() == 0) {
            return;
        }
        cartViewModel.updateCartItem(goodsItem, Utility.parseWithDefault(quantityField.getText().toString()));
    }
}

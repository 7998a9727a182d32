/*
 * Serializable view of a product, not a Room entity, that joins goods fields with the number in
 * the cart and whether the product is a favorite or in the comparison list. Equality checks id,
 * cart count and both flags, while hashCode uses only id and cart count, so equal objects still
 * hash alike.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.Ignore;

import java.io.Serializable;

import javax.annotation.Nullable;

public class GoodsItem implements Serializable {

    public int id;
    public String name;
    public String image;
    public String content;
    public double price;
    public int amount;
    public int numberInCart;

    public int producerId;

    public int modelId;

    /**
     * Boxed so the chart and certificate links may be null, unlike the plain int columns in Goods.
     */
    @Nullable
    public Integer chartId;

    @Nullable
    public Integer certId;

    public int minibox;

    public int categoryId;

    /**
     * Held as text here, while Goods stores novelty as an int.
     */
    public String novelty;

    /**
     * Null when the flag is absent; equals counts two nulls as matching but a null and a value as
     * different.
     */
    @Nullable
    public Integer isFavorite;

    @Nullable
    public Integer isInComparison;

    public GoodsItem() {
    }

    @Ignore
    public GoodsItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoodsItem goodsItem = (GoodsItem) o;

        if (id != goodsItem.id) return false;
        if (numberInCart != goodsItem.numberInCart) return false;

        if (isFavorite != null ? !isFavorite.equals(goodsItem.isFavorite) :
                goodsItem.isFavorite != null) return false;

        return isInComparison != null ? isInComparison.equals(goodsItem.isInComparison) :
                goodsItem.isInComparison == null;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + numberInCart;
        return result;
    }
}

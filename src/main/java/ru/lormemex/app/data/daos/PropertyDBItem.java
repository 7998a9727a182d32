package ru.lormemex.app.data.daos;

/**
 * A row of PropertyDao.getPropertiesForGoods: one property value of one goods item.
 */
public class PropertyDBItem {
    public int propertyId;
    public int goodsId;
    public String name;
    public String value;
    public String type;
    public int priority;
    public int isFiltered;
}

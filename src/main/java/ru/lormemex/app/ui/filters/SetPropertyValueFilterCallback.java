package ru.lormemex.app.ui.filters;

/**
 * Интерфейс, который передает в layout нажатие на чекбоксе параметра фильтра
 * фрагмента FiltersFragment (выполнение метода onClick() данного интерфейса).
 */
public interface SetPropertyValueFilterCallback {
    /**
     * Receives the property id and the value text of the checkbox that was clicked.
     */
    void onClick(int propertyNameId, String value);
}

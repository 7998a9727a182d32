package ru.lormemex.app.ui.filters;

/**
 * Интерфейс, который передает в layout нажатие на кнопке "Показать количество"
 * фрагмента FiltersFragment (выполнение метода onClick() данного интерфейса).
 */
@SuppressWarnings("SpellCheckingInspection")
public interface ApplyFiltersCallback {
    /**
     * The fragment's implementation just goes back, so the list behind it is shown with the
     * filters already saved.
     */
    void onClick();
}

/*
 * Listener called with the tapped Category, and used by each category row.
 */
package ru.lormemex.app.ui.categories;

import ru.lormemex.app.data.model.Category;

public interface CategoryClickCallback {
    void onClick(Category category);
}

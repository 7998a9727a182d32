/*
 * Receives the news item a user tapped in the news list.
 */
package ru.lormemex.app.ui.news;

import ru.lormemex.app.data.model.News;

public interface NewsClickCallback {
    void onClick(News news);
}

/*
 * Callback that receives the id of the item whose delete control was clicked.
 */
package ru.lormemex.app.ui.favorites;

public interface DeleteItemClickCallback {

    void onClick(int itemId);

}

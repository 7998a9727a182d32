/*
 * Single-method listener taking no arguments, so a lambda can implement it.
 */
package ru.lormemex.app.ui.cart;

public interface DeleteAllClickCallback {
    void onClick();
}

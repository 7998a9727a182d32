/*
 * Takes a number string that the contacts screen's implementation dials after a fixed number.
 */
package ru.lormemex.app.ui.contacts;

public interface CallNumberCallback {
    void onClick(String additionalCodeNumber);
}

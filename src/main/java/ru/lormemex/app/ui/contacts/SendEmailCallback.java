/*
 * Takes an email address, which the contacts screen's implementation opens in a mail chooser.
 */
package ru.lormemex.app.ui.contacts;

public interface SendEmailCallback {
    void onClick(String email);
}

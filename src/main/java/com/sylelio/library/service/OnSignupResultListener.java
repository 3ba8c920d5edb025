/*
 * Callback for a signup attempt: success, no data connection, or error text.
 */
package com.sylelio.library.service;

public interface OnSignupResultListener
{
    public void onSignupSuccess();

    public void onSignupNoDataConnection();

    public void onSignupError(String msg);
}

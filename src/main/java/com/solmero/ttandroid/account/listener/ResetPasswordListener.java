package com.solmero.ttandroid.account.listener;

import android.os.Bundle;

/**
 * Callback to process the result of a password reset request.
 */
public interface ResetPasswordListener {
    /**
     * Password reset request successful
     *
     * @param bundle result data
     */
    void onSuccess(Bundle bundle);

    /**
     * Password reset request failed
     *
     * @param bundle error data
     */
    void onError(Bundle bundle);
}

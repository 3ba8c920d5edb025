package com.solmero.ttandroid.account.listener;

import com.solmero.ttandroid.account.AuthenticationType;

/**
 * Callback containing value of {@link AuthenticationType} or {@link Throwable}
 */
public interface AuthenticationTypeListener {
    /**
     * {@link AuthenticationType} returned successfully.
     *
     * @param authenticationType the returned authentication type
     */
    void onSuccess(AuthenticationType authenticationType);

    /**
     * An error occurred.
     *
     * @param throwable containing the actual Exception/Error
     */
    void onError(Throwable throwable);
}

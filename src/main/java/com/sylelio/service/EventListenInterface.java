package com.sylelio.service;

import com.sylelio.service.event.ForceLogoutEvent;
import com.sylelio.service.event.LoginEvent;
import com.sylelio.service.event.LogoutEvent;
import com.sylelio.service.event.RegisterEvent;

/**
 * Subscriptions to the results of the account calls.
 */
public interface EventListenInterface {

    /** Told the outcome of a password reset request. */
    interface PasswordResetHandler {
        void success();

        void failure(String error);

        void timeout();
    }

    /** Told the outcome of a password change request. */
    interface PasswordChangeHandler {
        void success();

        void failure(String error);

        void timeout();
    }

    void forLoginEvent(LoginEvent listener);

    void forLogoutEvent(LogoutEvent listener);

    void forForceLogoutEvent(ForceLogoutEvent listener);

    void forRegisterEvent(RegisterEvent listener);

    void forPasswordChange(PasswordChangeHandler listener);

    void forPasswordReset(PasswordResetHandler listener);
}

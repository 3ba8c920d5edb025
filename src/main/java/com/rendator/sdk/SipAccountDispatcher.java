/*
 * Routes account events from one native event batch to the handlers of the matching SipAccount.
 * dispatch reads the account section and finds the phone from its handle. It then checks three
 * event kinds in a fixed order: status changed, licensing error and adornment. For each kind that
 * is present, it wraps the raw message in its event class, looks up the account by the handle that
 * message carries, and calls every handler of that account. One batch can carry several kinds, and
 * each is delivered independently.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipAccountHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Account;

class SipAccountDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Account.AccountEvents nAccount = events.account;
        if (nAccount != null) {
            // The phone is resolved once, before any kind is checked, and all three branches share
            // it to reach SipAccountApi.
            SipPhone phone = SipPhone.find(nAccount.phoneHandle);

            if (nAccount.accountStatusChanged != null) {
                com.rendator.sdk.pb.Account.AccountEvents.AccountStatusChangedEvent event = new com.rendator.sdk.pb.Account.AccountEvents.AccountStatusChangedEvent(nAccount.accountStatusChanged);
                SipAccountApi accountsApi = SipAccountApi.get(phone);
                //if account is null ignore account events
                SipAccount account = accountsApi.getAccount(nAccount.accountStatusChanged.accountHandle);
                // Each event kind carries its own accountHandle, so two kinds in one batch may
                // reach different accounts.
                if (account != null) {
                    for (SipAccountHandler sipAccountHandler : account.getHandlers()) {
                        sipAccountHandler.onSipAccountStatusChangedEvent(account, event);
                    }
                }
            }
            // Not an else-branch: a batch holding both a status change and a licensing error
            // delivers both, status change first.
            if (nAccount.licensingError != null) {
                com.rendator.sdk.pb.Account.AccountEvents.LicensingErrorEvent event = new com.rendator.sdk.pb.Account.AccountEvents.LicensingErrorEvent(nAccount.licensingError);
                SipAccountApi accountsApi = SipAccountApi.get(phone);
                //if account is null ignore account events
                SipAccount account = accountsApi.getAccount(nAccount.licensingError.accountHandle);
                if (account != null) {
                    for (SipAccountHandler sipAccountHandler : account.getHandlers()) {
                        sipAccountHandler.onLicensingError(account, event);
                    }
                }
            }
            if (nAccount.accountAdornment != null) {

                com.rendator.sdk.pb.Account.AccountEvents.AccountAdornmentEvent event = new com.rendator.sdk.pb.Account.AccountEvents.AccountAdornmentEvent(nAccount.accountAdornment);
                SipAccountApi accountsApi = SipAccountApi.get(phone);
                //if account is null ignore account events
                SipAccount account = accountsApi.getAccount(nAccount.accountAdornment.accountHandle);
                if (account != null) {
                    for (SipAccountHandler sipAccountHandler : account.getHandlers()) {
                        sipAccountHandler.onAccountAdornmentEvent(account, event);
                    }
                }
            }
        }
    }
}

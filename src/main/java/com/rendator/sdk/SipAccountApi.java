package com.rendator.sdk;

import com.rendator.sdk.pb.Account.AccountSettings;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Account;
import com.rendator.sdk.pb.nano.Account.AccountApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides access to the SIP accounts associated with your application. The get
 * method locates an object instance that manages access to a user account.
 *
 * @see SipPhone
 * @see SipAccountHandler
 */
public class SipAccountApi extends ApiModule {
   /**
    * Every access locks on this list, so accounts can be created and removed from different
    * threads.
    */
   private final List<SipAccount> accounts = new ArrayList<>();
   private final SipPhone phone;

   /**
    * Get from the framework and return the SDK account API object associated with your
    * phone line.
    *
    * @param phone the parent phone line to which this local user account is assigned
    * @return the SDK account API object associated with this phone line, or null if the
    * module is not available
    */
   public static SipAccountApi get(final SipPhone phone) {
      return phone.getModule(SipAccountApi.class, new ModuleBuilder<SipAccountApi>() {
         @Override
         public SipAccountApi build() {
            final Message.Api api = new Message.Api();
            api.account = new AccountApi();
            api.phoneHandle = phone.handle();
            if (isModuleAvailable(api)) {
               return new SipAccountApi(phone);
            } else {
               return null;
            }
         }
      });
   }

   private SipAccountApi(SipPhone phone) {
      this.phone = phone;
   }

   private Message.Result send(AccountApi account) {
      Message.Api api = new Message.Api();
      api.account = account;
      api.phoneHandle = phone.handle();
      return SipSdk.send(api);
   }

   /**
    * Decode account settings from a provisioning response.
    *
    * @param response contents of a provisioning response
    * @param outsettings collection receiving the decoded account settings
    */
   public void decodeProvisioningResponse(String response, Collection<AccountSettings> outsettings) {
      AccountApi account = new AccountApi();
      account.decodeProvisioningResponse = new AccountApi.DecodeProvisioningResponse();
      account.decodeProvisioningResponse.provisioningResponse = response;
      // Decoded settings are appended to the caller's collection, and its existing contents are
      // kept.
      for (Account.AccountSettings setting : send(account).sipAccountDecodeProvisioningResult.getDecodeProvisioningSettings.outsettings) {
         outsettings.add(new AccountSettings(setting));
      }
   }

   /**
    * Gets the SipAccount instance with the matching object instance ID value.
    *
    * @param accountHandle object instance id of the account
    * @return the account matching the given id, null otherwise
    */
   public SipAccount getAccount(int accountHandle) {
      // Searches a snapshot, so it never holds the lock during the loop. Returns null when no
      // account matches.
      for (SipAccount account : getAccounts()) {
         if (account.handle() == accountHandle) {
            return account;
         }
      }
      return null;
   }

   /**
    * Get a list containing the known accounts.
    *
    * @return a copy of the known accounts
    */
   public List<SipAccount> getAccounts() {
      synchronized (accounts) {
         return new ArrayList<>(accounts);
      }
   }

   /**
    * Creates a new account in the framework using the given settings.
    *
    * @param settings settings for creation of a new account
    * @return new account object owned by app
    */
   public SipAccount newAccount(AccountSettings settings) {
      // The core request runs outside the lock. Only the list update is guarded.
      SipAccount account = new SipAccount(phone, settings);
      synchronized (accounts) {
         accounts.add(account);
         return account;
      }
   }

   /**
    * Creates a new account in the framework.
    *
    * @return new account object owned by app
    */
   public SipAccount newAccount() {
      SipAccount account = new SipAccount(phone);
      synchronized (accounts) {
         accounts.add(account);
         return account;
      }
   }

   /**
    * Destroys the given account in the framework.
    *
    * @param account the account to destroy
    */
   public void removeAccount(SipAccount account) {
      // A null account is ignored. The core destroy is sent before removal, so getAccount can
      // still find the account until the list update.
      if (account != null) {
         account.destroy();
         synchronized (accounts) {
            accounts.remove(account);
         }
      }
   }
}

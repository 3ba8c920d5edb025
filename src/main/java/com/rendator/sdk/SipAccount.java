package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipAccountHandler;
import com.rendator.sdk.pb.Account.AccountSettings;
import com.rendator.sdk.pb.Account.SipHeader;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Account;
import com.rendator.sdk.pb.nano.Account.AccountApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Contains handle information for locating the object instance representing your account
 * settings in the phone core. Provides access to account configurations
 * and control of the underlying active user credentials.
 * <p/>
 * Callbacks can be used for event and status update notifications.
 *
 * @see SipAccountHandler
 * @see SipAccountApi
 */
public class SipAccount extends ApiCompositeModule<Account.AccountApi> {
   private final int handle;
   private final SipPhone phone;
   /**
    * Null after the no-argument constructor until configureDefaultAccountSettings is called. Only
    * default settings are stored here, not transport-specific ones.
    */
   private AccountSettings settings;
   private final Collection<SipAccountHandler> handlers = new HashSet<>();
   /**
    * Holds the settings most recently passed to configureTransportAccountSettings, keyed by
    * network type.
    */
   private Map<Integer, AccountSettings> accSettings = new HashMap<>();

   /**
    * Creates the account in the core immediately, with no settings. The handle comes from the
    * core's reply.
    */
   SipAccount(SipPhone phone) {
      this.phone = phone;
      AccountApi account = new AccountApi();
      account.create = new AccountApi.Create();
      handle = send(account).handle;
   }

   SipAccount(SipPhone phone, AccountSettings settings) {
      this.phone = phone;
      AccountApi account = new AccountApi();
      account.create = new AccountApi.Create();
      account.create.settings = settings.getNano();
      handle = send(account).handle;
      // Stored only after the create request returns, so a failed send leaves this field null.
      this.settings = settings;
   }

   /**
    * Only the phone handle is attached. Each request sets its own accountHandle.
    */
   private Message.Result send(AccountApi account) {
      Message.Api api = new Message.Api();
      api.account = account;
      api.phoneHandle = phone.handle();
      return SipSdk.send(api);
   }

   /**
    * Add a handler for SIP account callbacks.
    *
    * @param handler a handler capable of handling the account callbacks for this module
    * @return a registration handle for the account module
    */
   public HandlerRegistration addHandler(final SipAccountHandler handler) {
      handlers.add(handler);
      return new HandlerRegistration() {
         @Override
         public void removeHandler() {
            SipAccount.this.removeHandler(handler);
         }
      };
   }

   /**
    * Add the given type of restricted network to the account.
    *
    * @param transportType the network type to add
    */
   public void addRestrictedNetwork(int transportType) {
      AccountApi request = new AccountApi();
      request.addRestrictedNetwork = new AccountApi.AddRestrictedNetwork();
      request.addRestrictedNetwork.accountHandle = handle;
      request.addRestrictedNetwork.networkType = transportType;
      send(request);
   }

   /**
    * Adorn a message with custom SIP headers.
    *
    * @param messageId the id of the message to adorn
    * @param adornment the custom headers to add
    */
   public void adornMessage(int messageId, Collection<SipHeader> adornment) {
      AccountApi.AdornMessage request = new AccountApi.AdornMessage();
      request.accountHandle = handle;
      request.adornmentMessageId = messageId;
      request.customHeaders = SipHeader.toNano(adornment).toArray(new Account.SipHeader[adornment.size()]);
      AccountApi account = new AccountApi();
      account.adornMessage = request;
      send(account);
   }

   /**
    * Apply the settings to the account.
    */
   public void applySettings() {
      AccountApi request = new AccountApi();
      request.applySettings = new AccountApi.ApplySettings();
      request.applySettings.accountHandle = handle;
      send(request);
   }

   /**
    * Configures the default account settings.
    *
    * @param settings the accounts's credentials needed for sending and receiving SIP messages
    */
   public void configureDefaultAccountSettings(AccountSettings settings) {
      AccountApi account = new AccountApi();
      account.configureDefaultAccountSettings = new AccountApi.ConfigureDefaultAccountSettings();
      account.configureDefaultAccountSettings.accountHandle = handle;
      account.configureDefaultAccountSettings.settings = settings.getNano();
      send(account);
      // The local copy is updated only after send returns, so if send throws, getSettings keeps
      // the previous value.
      this.settings = settings;
   }

   /**
    * Configure the transport-specific portions of the account.
    *
    * @param settings the accounts's credentials needed for sending and receiving SIP messages
    * @param network  the user's network type
    */
   public void configureTransportAccountSettings(AccountSettings settings, int network) {
      AccountApi account = new AccountApi();
      account.configureTransportAccountSettings = new AccountApi.ConfigureTransportAccountSettings();
      account.configureTransportAccountSettings.accountHandle = handle;
      account.configureTransportAccountSettings.networkType = network;
      account.configureTransportAccountSettings.settings = settings.getNano();
      send(account);

      // Removing first is redundant, since put on its own replaces an existing entry for the same
      // network.
      accSettings.remove(network);
      accSettings.put(network, settings);
   }

   /**
    * Only tells the core to destroy the account. The object stays in SipAccountApi's list unless
    * SipAccountApi.removeAccount is used, which also does this.
    */
   public void destroy() {
      AccountApi account = new AccountApi();
      account.destroy = new AccountApi.Destroy();
      account.destroy.accountHandle = handle;
      send(account);
   }

   public void disable() {
      AccountApi account = new AccountApi();
      account.disable = new AccountApi.Disable();
      account.disable.accountHandle = handle;
      send(account);
   }

   /**
    * Disable the account, optionally discarding its registration first.
    *
    * @param discard true = discard registration prior to disable
    */
   public void disable(boolean discard) {
      // The discard request is sent before disable, so the registration is dropped while the
      // account is still enabled.
      if (discard) discard();
      disable();
   }

   /**
    * Discard the account's registration.
    */
   public void discard() {
      AccountApi account = new AccountApi();
      account.discardRegistration = new AccountApi.DiscardRegistration();
      account.discardRegistration.accountHandle = handle;
      send(account);
   }

   public void enable() {
      AccountApi account = new AccountApi();
      account.enable = new AccountApi.Enable();
      account.enable.accountHandle = handle;
      send(account);
   }

   /**
    * Get the account's unique object identification number set by
    * the framework on account creation.
    *
    * @return this account object's unique object id
    */
   public int handle() {
      return handle;
   }

   /**
    * Return the active handlers collection.
    *
    * @return the collection of handlers
    */
   public Collection<SipAccountHandler> getHandlers() {
      // Returns a copy, so handlers may unregister during a callback.
      return new ArrayList<>(handlers);
   }

   public SipPhone getPhone() {
      return phone;
   }

   /**
    * Return the settings used to create or update this SIP account.
    *
    * @return the settings used to create or update this account
    */
   public AccountSettings getSettings() {
      return settings;
   }

   /**
    * Get the used setting for the provided network type.
    *
    * @return the used settings for the provided network type
    */
   public AccountSettings getSettings(int networkType) {
      // Null for any network type that has never been passed to configureTransportAccountSettings.
      return accSettings.get(networkType);
   }

   /**
    * Remove the given type of restricted network from the account.
    *
    * @param transportType the network type to remove
    */
   public void removeRestrictedNetwork(int transportType) {
      AccountApi request = new AccountApi();
      request.removeRestrictedNetwork = new AccountApi.RemoveRestrictedNetwork();
      request.removeRestrictedNetwork.accountHandle = handle;
      request.removeRestrictedNetwork.networkType = transportType;
      send(request);
   }

   /**
    * Remove a handler from the handlers collection.
    *
    * @param handler the handler to remove
    */
   public void removeHandler(SipAccountHandler handler) {
      handlers.remove(handler);
   }

   /**
    * Set the account's T1 timer value.
    *
    * @param ms the number of milliseconds to set T1
    */
   public void setT1TimerValueMs(int ms) {
      // The value is forwarded unchecked. The other timer setters below behave the same way.
      AccountApi request = new AccountApi();
      request.setT1TimerValueMs = new AccountApi.SetT1TimerValueMs();
      request.setT1TimerValueMs.accountHandle = handle;
      request.setT1TimerValueMs.t1TimerValueMs = ms;
      send(request);
   }

   /**
    * Set the account's T2 timer value.
    *
    * @param ms the number of milliseconds to set T2
    */
   public void setT2TimerValueMs(int ms) {
      AccountApi request = new AccountApi();
      request.setT2TimerValueMs = new AccountApi.SetT2TimerValueMs();
      request.setT2TimerValueMs.accountHandle = handle;
      request.setT2TimerValueMs.t2TimerValueMs = ms;
      send(request);
   }

   /**
    * Set the account's T4 timer value.
    *
    * @param ms the number of milliseconds to set T4
    */
   public void setT4TimerValueMs(int ms) {
      AccountApi request = new AccountApi();
      request.setT4TimerValueMs = new AccountApi.SetT4TimerValueMs();
      request.setT4TimerValueMs.accountHandle = handle;
      request.setT4TimerValueMs.t4TimerValueMs = ms;
      send(request);
   }

   /**
    * Set the account's TD timer value.
    *
    * @param ms the number of milliseconds to set TD
    */
   public void setTDTimerValueMs(int ms) {
      AccountApi request = new AccountApi();
      request.setTDTimerValueMs = new AccountApi.SetTDTimerValueMs();
      request.setTDTimerValueMs.accountHandle = handle;
      request.setTDTimerValueMs.tdTimerValueMs = ms;
      send(request);
   }

   /**
    * Set the account's TF timer value.
    *
    * @param ms the number of milliseconds to set TF
    */
   public void setTFTimerValueMs(int ms) {
      AccountApi request = new AccountApi();
      request.setTFTimerValueMs = new AccountApi.SetTFTimerValueMs();
      request.setTFTimerValueMs.accountHandle = handle;
      request.setTFTimerValueMs.tfTimerValueMs = ms;
      send(request);
   }

   /**
    * Set whether the account uses an alias.
    *
    * @param useAlias true = use an alias
    */
   public void setUseAlias(boolean useAlias) {
      AccountApi request = new AccountApi();
      request.setUseAlias = new AccountApi.SetUseAlias();
      request.setUseAlias.accountHandle = handle;
      request.setUseAlias.useAlias = useAlias;
      send(request);
   }

   @Override
   public String toString() {
      // Only the handle is shown, so settings stay out of logs.
      return "Account{" +
            "handle=" + handle +
            '}';
   }
}

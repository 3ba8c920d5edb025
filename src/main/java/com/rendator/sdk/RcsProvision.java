package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.RcsProvisionHandler;
import com.rendator.sdk.pb.Account;
import com.rendator.sdk.pb.Capability;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Provision;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Contains handle information for locating the object instance representing your RcsProvision request
 * in the phone core.
 * <p/>
 * The RCS provisioning SDK provides APIs for loading provision data from local storage
 * into the phone and saving it back.
 * <p/>
 * Callbacks are used for event and status update notifications.
 * <p/>
 * Events:
 * <ul>
 * <li>onRcsProvisionStatusChangedEvent</li>
 * <li>onRcsProvisionUserMessageEvent</li>
 * </ul>
 *
 * @see RcsProvisionHandler
 */
public class RcsProvision extends ApiModule {
   private final SipPhone phone;
   /**
    * A set, so a handler registered twice is called once per event.
    */
   private final Collection<RcsProvisionHandler> handlers;
   /**
    * Kept in the raw nano form and returned unchanged by settings().
    */
   private final Provision.RcsProvisionSettings settings;
   private final int handle;

   /**
    * Package-private so instances are built through RcsProvisionApi.newProvision, which tracks
    * them for event lookup. Construction sends a create request at once.
    */
   RcsProvision(SipPhone phone, Provision.RcsProvisionSettings settings) {
      handlers = new HashSet<>();
      this.phone = phone;
      this.settings = settings;

      // registers the provision with the phone core and keeps the returned handle
      Provision.ProvisionApi provision = new Provision.ProvisionApi();
      provision.create = new Provision.ProvisionApi.Create();
      provision.create.settings = settings;
      handle = send(provision).handle;
   }

   /**
    * Only the phone handle is attached. Operations that target a provision pass a handle
    * explicitly rather than using this object's own handle.
    */
   private Message.Result send(Provision.ProvisionApi provision) {
      Message.Api api = new Message.Api();
      api.provision = provision;
      api.phoneHandle = phone.handle();
      return SipSdk.send(api);
   }

   /**
    * Add a handler for provisioning event callbacks.
    *
    * @param handler a handler capable of handling provisioning callback requests
    * @return a registration handle for the provisioning handler
    */
   public HandlerRegistration addHandler(final RcsProvisionHandler handler) {
      handlers.add(handler);
      return new HandlerRegistration() {
         @Override
         public void removeHandler() {
            RcsProvision.this.removeHandler(handler);
         }
      };
   }

   /**
    * Requests for creation of a regular SIP account.
    *
    * @param accountSettings the desired configuration of the new account
    * @return the object instance id of the new account
    */
   public int createAccount(Account.AccountSettings accountSettings) {
      Provision.ProvisionApi provision = new Provision.ProvisionApi();
      provision.createAccount = new Provision.ProvisionApi.CreateAccount();
      provision.createAccount.accountSettings = accountSettings.getNano();
      // Only the core's numeric handle is returned. No SipAccount object is built or added to
      // SipAccountApi's list here.
      return send(provision).handle;
   }

   public Collection<RcsProvisionHandler> getHandlers() {
      // Returns a copy, so handlers can be removed while the dispatcher loops over them.
      return new ArrayList<>(handlers);
   }

   public SipPhone getPhone() {
      return phone;
   }

   /**
    * @return the object instance id of this provisioning request
    */
   public int handle() {
      return handle;
   }

   /**
    * Load the provision data from the given path.
    *
    * @param provisionHandle the object instance id of the provisioning data to load
    * @param path            location of the provision profile
    */
   public void loadProfile(int provisionHandle, String path) {
      // Operates on the given provisionHandle, which need not be this object's handle.
      Provision.ProvisionApi provision = new Provision.ProvisionApi();
      provision.loadProfile = new Provision.ProvisionApi.LoadProfile();
      provision.loadProfile.provisionHandle = provisionHandle;
      provision.loadProfile.path = path;
      send(provision);
   }

   /**
    * Expand the provision data using the settings provided directly by your SDK client.
    *
    * @param settings account settings to populate the provision data with
    */
   public void populateSettings(final Account.AccountSettings settings) {
      // This overload and the capability-settings one further down both use populateSettings, but
      // they fill different fields of it.
      Provision.ProvisionApi provision = new Provision.ProvisionApi();
      provision.populateSettings = new Provision.ProvisionApi.PopulateSettings();
      provision.populateSettings.accountSettings = settings.getNano();
      send(provision);
   }

   /**
    * Remove a provision handler from the list of registered handlers.
    *
    * @param handler a handler instance to remove from the list
    */
   public void removeHandler(RcsProvisionHandler handler) {
      handlers.remove(handler);
   }

   /**
    * Request provisioning for the given provision data.
    *
    * @param provisionHandle the object instance id of the provisioning data to proceed with
    */
   public void requestForProvision(int provisionHandle) {
      Provision.ProvisionApi provision = new Provision.ProvisionApi();
      provision.requestForProvision = new Provision.ProvisionApi.RequestForProvision();
      provision.requestForProvision.provisionHandle = provisionHandle;
      send(provision);
   }

   /**
    * Store the provision data of this provision object to the given path.
    *
    * @param provisionHandle the object instance id of the provisioning data to save
    * @param path            the location where you want to store the profile
    */
   public void saveProfile(int provisionHandle, String path) {
      Provision.ProvisionApi provision = new Provision.ProvisionApi();
      provision.saveProfile = new Provision.ProvisionApi.SaveProfile();
      provision.saveProfile.provisionHandle = provisionHandle;
      provision.saveProfile.path = path;
      send(provision);
   }

   /**
    * Get the settings for this RCS provision template.
    *
    * @return the settings for this RCS provision template
    */
   public Provision.RcsProvisionSettings settings() {
      return settings;
   }

   /**
    * Expand the provision data using the settings provided directly by your SDK client.
    *
    * @param settings capability discovery settings to populate the provision data with
    */
   public void populateSettings(final Capability.RcsCapabilityDiscoverySettings settings) {
      // Fills capabilitySettings. The AccountSettings overload fills accountSettings instead.
      Provision.ProvisionApi provision = new Provision.ProvisionApi();
      provision.populateSettings = new Provision.ProvisionApi.PopulateSettings();
      provision.populateSettings.capabilitySettings = settings.getNano();
      send(provision);
   }
}

package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.RcsCapabilityDiscoveryHandler;
import com.rendator.sdk.pb.Capability.RcsCapabilityDiscoverySettings;
import com.rendator.sdk.pb.Capability.RcsCapabilityStatus;
import com.rendator.sdk.pb.Message.Api;
import com.rendator.sdk.pb.Message.Result;
import com.rendator.sdk.pb.nano.Capability;
import com.rendator.sdk.pb.nano.Capability.CapabilityApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Provides access to configuration settings for RCS capability discovery in the
 * phone core. The get method locates an object instance that manages the relationship
 * between your application and capability discovery settings.
 *
 * @see RcsCapability
 */
public class RcsCapabilityDiscoveryApi extends ApiModule {
   private final SipAccount account;
   /**
    * A set, so registering the same handler twice keeps one entry and one removal drops it. It is
    * not synchronized.
    */
   private final Collection<RcsCapabilityDiscoveryHandler> handlers = new HashSet<>();

   /**
    * Get from the framework and return the SDK capability discovery API object associated with your
    * account.
    *
    * @param account the parent account for this capability discovery feature
    * @return the SDK capability discovery API object associated with this account, or null if the
    * module is not available
    */
   public static RcsCapabilityDiscoveryApi get(final SipAccount account) {
      // The builder asks the phone core whether the capability module exists for this account and
      // yields null when it does not, so callers must handle a null result.
      return account.getModule(RcsCapabilityDiscoveryApi.class, new ModuleBuilder<RcsCapabilityDiscoveryApi>() {
         @Override
         public RcsCapabilityDiscoveryApi build() {
            final Api api = new Api();
            api.capability = new CapabilityApi();
            // The probe carries both the phone and the account handle because capability requests
            // are scoped to one account on one phone.
            api.phoneHandle = account.getPhone().handle();
            api.capability.accountHandle = account.handle();
            if (isModuleAvailable(api)) {
               return new RcsCapabilityDiscoveryApi(account);
            } else {
               return null;
            }
         }
      });
   }

   private RcsCapabilityDiscoveryApi(SipAccount account) {
      this.account = account;
   }

   /**
    * Every request goes out through here. This overwrites accountHandle on the passed
    * CapabilityApi, so callers only fill in the field for their operation.
    */
   private Result send(CapabilityApi capability) {
      Api api = new Api();
      api.capability = capability;
      api.phoneHandle = this.account.getPhone().handle();
      api.capability.accountHandle = this.account.handle();
      return SipSdk.send(api);
   }

   /**
    * Add a contact target address to the RCS capability discovery cache.
    *
    * @param targetAddress the remote party's SIP uri
    */
   public void addContact(String targetAddress) {
      CapabilityApi capability = new CapabilityApi();
      capability.addContact = new Capability.CapabilityApi.AddContact();
      capability.addContact.targetAddress = targetAddress;
      send(capability);
   }

   /**
    * Add a new handler for action and event callbacks.
    *
    * @param handler a handler capable of handling the callbacks for this module
    * @return a handle to the registration of the handler to the capability module
    */
   public HandlerRegistration addHandler(final RcsCapabilityDiscoveryHandler handler) {
      handlers.add(handler);
      // The returned registration removes exactly this handler. Calling it again is harmless
      // because removing an absent element changes nothing.
      return new HandlerRegistration() {
         @Override
         public void removeHandler() {
            RcsCapabilityDiscoveryApi.this.removeHandler(handler);
         }
      };
   }

   /**
    * Exports the list of cached capabilities as known by the capability discovery module.
    *
    * @return the exported cache content
    */
   public List<RcsCapabilityStatus> exportFromCache() {
      CapabilityApi capabilityApi = new CapabilityApi();
      capabilityApi.exportFromCache = new CapabilityApi.ExportFromCache();
      Result result = send(capabilityApi);
      List<RcsCapabilityStatus> resultCache = new ArrayList<>();
      // Each raw cache entry is wrapped in the public RcsCapabilityStatus type. An empty cache
      // gives an empty list.
      for (Capability.RcsCapabilityStatus status : result.capability.exportFromCache.cache) {
         resultCache.add(new RcsCapabilityStatus(status));
      }
      return resultCache;
   }

   public SipAccount getAccount() {
      return account;
   }

   /**
    * Get the capability status object as it is cached by the CapabilityDiscoveryApi
    *
    * @param targetAddress the remote party's SIP uri
    * @return the result of the request
    */
   public CapabilityApi.GetContactCapabilityStatus.Result getContactCapabilityStatus(String targetAddress) {
      CapabilityApi capability = new CapabilityApi();
      capability.getContactCapabilityStatus = new CapabilityApi.GetContactCapabilityStatus();
      capability.getContactCapabilityStatus.targetAddress = targetAddress;
      // Unlike exportFromCache, this returns the raw result object without wrapping it.
      return send(capability).capability.getContactCapabilityStatus;
   }

   public Collection<RcsCapabilityDiscoveryHandler> getHandlers() {
      // Returns a copy, so a handler may add or remove handlers while the dispatcher is iterating.
      return new ArrayList<>(handlers);
   }

   /**
    * Load the given capability status entries into the capability discovery cache.
    *
    * @param cache the previously exported set of RCS capability status objects
    */
   public void importToCache(Collection<RcsCapabilityStatus> cache) {
      CapabilityApi.ImportToCache importToCache = new CapabilityApi.ImportToCache();
      // The array is sized from the collection, and entries keep the collection's iteration order.
      // An empty collection sends an empty array.
      importToCache.cache = new Capability.RcsCapabilityStatus[cache.size()];
      RcsCapabilityStatus[] items = cache.toArray(new RcsCapabilityStatus[cache.size()]);
      for (int i = 0; i < cache.size(); ++i) {
         importToCache.cache[i] = items[i].getNano();
      }
      CapabilityApi capability = new CapabilityApi();
      capability.importToCache = importToCache;
      send(capability);
   }

   /**
    * Remove the contact from the capability discovery cache
    *
    * @param targetAddress the remote party's SIP uri
    */
   public void removeContact(String targetAddress) {
      CapabilityApi capability = new CapabilityApi();
      capability.removeContact = new CapabilityApi.RemoveContact();
      capability.removeContact.targetAddress = targetAddress;
      send(capability);
   }

   /**
    * Remove a specified handler from the list of registered items
    *
    * @param handler a handler capable of handling the requests for this module
    */
   public void removeHandler(RcsCapabilityDiscoveryHandler handler) {
      handlers.remove(handler);
   }

   /**
    * Set the local user capabilities.
    *
    * @param capabilities the latest set of RCS capabilities
    */
   public void setMyCapabilities(Collection<RcsCapability> capabilities) {
      // The ids are copied into an int array in the order getIds returns them. An empty collection
      // sends an empty array.
      List<Integer> ids = RcsCapability.getIds(capabilities);
      CapabilityApi.SetMyCapabilities setMyCaps = new CapabilityApi.SetMyCapabilities();
      setMyCaps.caps = new int[ids.size()];
      for (int i = 0; i < ids.size(); ++i) {
         setMyCaps.caps[i] = ids.get(i);
      }

      CapabilityApi capabilityApi = new CapabilityApi();
      capabilityApi.setMyCapabilities = setMyCaps;

      send(capabilityApi);
   }

   /**
    * Load target addresses (contacts) to the capability discovery module which is managed
    * by the framework.
    *
    * @param targetAddresses a set of remote party SIP uris
    */
   public void synchronizeAllContacts(Collection<String> targetAddresses) {
      CapabilityApi capabilityApi = new CapabilityApi();
      CapabilityApi.SynchronizeAllContacts syncAllContacts = new CapabilityApi.SynchronizeAllContacts();
      // toArray copies the addresses, so later changes to the caller's collection do not affect
      // the request.
      syncAllContacts.targetAddresses = targetAddresses.toArray(new String[targetAddresses.size()]);
      capabilityApi.synchronizeAllContacts = syncAllContacts;
      send(capabilityApi);
   }

   /**
    * Update settings for this RCS extension.
    *
    * @param settings desired capability discovery settings
    */
   public void updateSettings(RcsCapabilityDiscoverySettings settings) {
      CapabilityApi capabilityApi = new CapabilityApi();
      capabilityApi.updateSettings = new CapabilityApi.UpdateSettings();
      capabilityApi.updateSettings.rcsCapabilityDiscoverySettings = settings.getNano();
      send(capabilityApi);
   }
}

package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Provision;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides access to the RCS provisioning settings in the phone core. The get method
 * locates an object instance that manages the relationship
 * between your application and extended provisioning settings.
 *
 * @see RcsProvision
 */
public class RcsProvisionApi extends ApiModule {
   private final SipPhone phone;
   /**
    * Provisions are only ever added, never removed. Unlike SipAccountApi, access is not
    * synchronized.
    */
   private final List<RcsProvision> provisions = new ArrayList<>();

   /**
    * Get from the framework and return the SDK RCS provision API object associated with your
    * phone line.
    *
    * @param phone the parent phone line to which this provisioning cycle is assigned
    * @return the SDK RCS provision API object associated with this phone object, or null if the
    * module is not available
    */
   public static RcsProvisionApi get(final SipPhone phone) {
      return phone.getModule(RcsProvisionApi.class, new ModuleBuilder<RcsProvisionApi>() {
         @Override
         public RcsProvisionApi build() {
            final Message.Api api = new Message.Api();
            api.provision = new Provision.ProvisionApi();
            api.phoneHandle = phone.handle();
            // Probes the phone core with an empty provision request. The builder yields null when
            // the module is missing.
            if (isModuleAvailable(api)) {
               return new RcsProvisionApi(phone);
            } else {
               return null;
            }
         }
      });
   }

   private RcsProvisionApi(SipPhone phone) {
      this.phone = phone;
   }

   /**
    * Return the extended RCS provisioning data object with the given handle.
    *
    * @param provisionHandle the object instance id of the extended provisioning data object
    * @return the matching provisioning data object, null otherwise
    */
   public RcsProvision getProvision(int provisionHandle) {
      // Linear search. Only provisions created through newProvision on this instance can be found,
      // and any other handle gives null.
      for (RcsProvision p : provisions) {
         if (p.handle() == provisionHandle) {
            return p;
         }
      }
      return null;
   }

   /**
    * Create a new extended RCS provisioning data object for
    * the phone core and add it to the provisions collection.
    *
    * @param settings settings to apply to the new provisioning data
    * @return a new provisioning data object created by the phone core
    */
   public RcsProvision newProvision(com.rendator.sdk.pb.Provision.RcsProvisionSettings settings) {
      // The core object is created in the constructor before tracking, so if that send throws,
      // nothing is added to the list.
      RcsProvision p = new RcsProvision(phone, settings.getNano());
      provisions.add(p);
      return p;
   }
}

package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.StrettoProvisioningHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Cpprovisioning;

import java.util.Collection;
import java.util.HashSet;

/**
 * Stretto Provisioning
 * Gotten from SipPhone
 */
public class StrettoProvisioningApi extends ApiModule {

    /**
     * A HashSet, so duplicate registrations of one handler collapse into a single entry.
     */
    private final Collection<StrettoProvisioningHandler> handlers = new HashSet<StrettoProvisioningHandler>();
    private final SipPhone phone;

    /**
     * Get the StrettoProvisioningApi from the SipPhone
     *
     * @return
     */
    public static StrettoProvisioningApi get(final SipPhone phone) {
        // Per-phone module. The builder probes the native side with an empty provisioning request
        // for this phone and returns null when the module is not available.
        return phone.getModule(StrettoProvisioningApi.class, new ModuleBuilder<StrettoProvisioningApi>() {
            @Override public StrettoProvisioningApi build() {
                Log.w("StrettoProvisioning", "StrettoProvisioningApi build ");
                Message.Api msg = new Message.Api();
                msg.cpprovisioning = new Cpprovisioning.CpProvisioningApi();
                msg.phoneHandle = phone.handle();
                if (isModuleAvailable(msg)) {
                    Log.w("StrettoProvisioningApi", "StrettoProvisioningApi module available ");
                    return new StrettoProvisioningApi(phone);
                } else {
                    return null;
                }
            }
        });
    }

    private Message.Result send(Cpprovisioning.CpProvisioningApi call) {

        Message.Api requestMessage = new Message.Api();

        requestMessage.cpprovisioning = call;
        requestMessage.phoneHandle = phone.handle();

        return SipSdk.send(requestMessage);
    }

    /**
     * Add a Handler to receive events for the StrettoProvisioningHandler
     *
     * @param handler
     * @return
     */
    public HandlerRegistration addHandler(final StrettoProvisioningHandler handler) {
        handlers.add(handler);

        // The registration removes exactly this handler, and repeated removal does nothing.
        return new HandlerRegistration() {
            @Override public void removeHandler() {
                StrettoProvisioningApi.this.removeHandler(handler);
            }
        };
    }

    /**
     * Get the Handlers added to this module
     *
     * @return
     */
    public HashSet<StrettoProvisioningHandler> getHandlers() {
        // Returns a copy, so a handler can add or remove handlers while the dispatcher loops over
        // them.
        return new HashSet<StrettoProvisioningHandler>(handlers);
    }

    /**
     * Get the phone associated with this module
     *
     * @return
     */
    protected SipPhone getPhone() {
        return phone;
    }

    /**
     * Returns a new module for CP Provisioning
     *
     * @return a new StrettoProvisioning for this phone
     */
    public StrettoProvisioning newCpProvisioning() {
        // Each call creates a separate native provisioning instance with its own handle.
        return new StrettoProvisioning(phone);
    }

    /**
     * Remove handler from the module
     *
     * @param handler
     */
    public void removeHandler(StrettoProvisioningHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Private, so instances are created only by the builder in get.
     */
    private StrettoProvisioningApi(SipPhone phone) {
        super();
        this.phone = phone;
    }

}

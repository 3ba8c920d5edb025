/*
 * Per-phone UEM module. get asks the phone for its module of this class and builds one only when
 * the SDK reports UEM available for that phone. The module opens UEM sessions through
 * newStrettoUem, decodes provisioning responses into settings within a single send, and holds the
 * handlers that StrettoUemDispatcher notifies of UEM events.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.StrettoUemHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.Strettouem;

import java.util.Collection;
import java.util.HashSet;

/**
 * Stretto Uem
 * Gotten from SipPhone
 */
public class StrettoUemApi extends ApiModule {

    /**
     * A HashSet, so registering the same handler twice keeps one entry.
     */
    private final Collection<StrettoUemHandler> handlers = new HashSet<StrettoUemHandler>();
    private final SipPhone phone;
    /**
     * Together with general, holds the arguments of the latest newStrettoUem call.
     */
    private Strettouem.StrettoUemSettings settings;
    private Strettouem.StrettoUemGeneral general;

    /**
     * Get the StrettoUemApi from the SipPhone
     *
     * @return
     */
    public static StrettoUemApi get(final SipPhone phone) {
        return phone.getModule(StrettoUemApi.class, new ModuleBuilder<StrettoUemApi>() {
            @Override public StrettoUemApi build() {
                Log.w("StrettoUem", "StrettoUemApi build ");
                Message.Api msg = new Message.Api();
                // The availability probe sends an empty UEM call with only the phone handle set; a
                // negative answer makes the builder return null.
                msg.strettoUem = new com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi();
                msg.phoneHandle = phone.handle();
                if (isModuleAvailable(msg)) {
                    Log.w("StrettoUemApi", "StrettoUemApi module available ");
                    return new StrettoUemApi(phone);
                } else {
                    return null;
                }
            }
        });
    }

    private Message.Result send(com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi call) {

        Message.Api requestMessage = new Message.Api();

        requestMessage.strettoUem = call;
        requestMessage.phoneHandle = phone.handle();

        return SipSdk.send(requestMessage);
    }

    /**
     * Add a Handler to receive events for the StrettoUemHandler
     *
     * @param handler
     * @return
     */
    public HandlerRegistration addHandler(final StrettoUemHandler handler) {
        handlers.add(handler);

        return new HandlerRegistration() {
            @Override public void removeHandler() {
                StrettoUemApi.this.removeHandler(handler);
            }
        };
    }

    /**
     * Decoding happens within one send: the response string goes out in the request and the
     * decoded settings come back in the result of that same send.
     */
    public Strettouem.StrettoUemSettings decodeProvisioningResponse(String provisioningResponse) {
        com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi requestMessage = new com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi();
        com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi.DecodeProvisioningResponse call = new com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi.DecodeProvisioningResponse();

        requestMessage.decodeProvisioningResponse = call;

        call.provisioningResponse = provisioningResponse;

        Message.Result res = send(requestMessage);

        // Unwraps the nano settings from the decode sub-result and converts them to the public
        // settings type.
        return new Strettouem.StrettoUemSettings(res.strettoUemDecodeProvisioningResult.getDecodeProvisioningSettings.outSettings);
    }

    /**
     * Get the Handlers added to this module
     *
     * @return
     */
    public HashSet<StrettoUemHandler> getHandlers() {
        // Returns a copy, so the dispatcher can iterate while handlers unregister.
        return new HashSet<StrettoUemHandler>(handlers);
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
     * Returns a new module for Stretto UEM
     *
     * @return a new StrettoUem for this phone
     */
    public StrettoUem newStrettoUem(Strettouem.StrettoUemSettings settings, Strettouem.StrettoUemGeneral general) {
        // Both values are stored before the session is opened, so the fields hold them even if
        // opening throws.
        this.settings = settings;
        this.general = general;
        // Each call opens a new session with its own handle; StrettoUem objects from earlier calls
        // keep their own handles.
        return new StrettoUem(phone, settings, general);
    }

    /**
     * Remove handler from the module
     *
     * @param handler
     */
    public void removeHandler(StrettoUemHandler handler) {
        handlers.remove(handler);
    }

    private StrettoUemApi(SipPhone phone) {
        super();
        this.phone = phone;
    }

}

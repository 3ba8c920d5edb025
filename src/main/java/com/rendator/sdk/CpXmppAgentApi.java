/*
 * Exposes the native XMPP agent commands to Java. Each public command builds one
 * Xmppagent.XmppAgentApi with exactly one request field set. The private send wraps it in a
 * Message.Api tagged with the owning phone's handle, passes it to SipSdk.send, and the command
 * returns the field of Message.Result that it needs. Instances come only from get, which asks the
 * phone for the module and builds one only after the native side reports the module available.
 * Each instance keeps its own set of handlers; callers add and remove them, and getHandlers hands
 * out a snapshot.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.XmppAgentHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.PushNotification;
import com.rendator.sdk.pb.Remotesync;
import com.rendator.sdk.pb.nano.Xmppagent;

import java.util.Collection;
import java.util.HashSet;

public class CpXmppAgentApi extends ApiModule {
    /**
     * Get an instance of the module
     *
     * @param phone the owning phone
     * @return the instance, {@code null} if the module is not available
     */
    public static CpXmppAgentApi get(SipPhone phone) {
        // The builder runs a probe: it sends an XmppAgentApi with no request set, and builds
        // nothing when the module is absent, so callers of get must check for null.
        return phone.getModule(CpXmppAgentApi.class, new ModuleBuilder<CpXmppAgentApi>() {
            @Override
            public CpXmppAgentApi build() {
            final Message.Api msg = new Message.Api();
            msg.xmppAgentApi = new Xmppagent.XmppAgentApi();
            msg.phoneHandle = phone.handle();

            // check for availability.
            if (isModuleAvailable(msg)) {
                return new CpXmppAgentApi(phone);
            } else {
                return null;
            }
            }
        });
    }

    /**
     * This overload sends no auth token; the new device's handle is read from
     * xmppPushRegistrationHandle of the reply.
     */
    public long CreatePushNotificationDevice() {
        final Xmppagent.XmppAgentApi msg = new Xmppagent.XmppAgentApi();

        msg.createPushNotificationDevice = new Xmppagent.XmppAgentApi.CreatePushNotificationDevice();
        return send(msg).xmppPushRegistrationHandle;
    }



    public String GetServiceId() {
        final Xmppagent.XmppAgentApi msg = new Xmppagent.XmppAgentApi();

        msg.getServiceId = new Xmppagent.XmppAgentApi.GetServiceId();
        // The service id comes back as the reply's stringHandle rather than as a numeric handle.
        return send(msg).stringHandle;
    }



    public long CreatePushNotificationDevice(PushNotification.AuthToken authToken) {
        final Xmppagent.XmppAgentApi msg = new Xmppagent.XmppAgentApi();

        // The token-carrying variant uses its own request field, createPushNotificationDevice1, so
        // the native side tells the two overloads apart by which field is set; a null authToken
        // throws at getNano before anything is sent.
        msg.createPushNotificationDevice1 = new Xmppagent.XmppAgentApi.CreatePushNotificationDevice1();
        msg.createPushNotificationDevice1.authToken = authToken.getNano();
        return send(msg).xmppPushRegistrationHandle;
    }



    public boolean RegisterForPushNotifications(long registrationHandle, int xmppAccountHandle, String deviceHandle, String pushServerUrl) {
        final Xmppagent.XmppAgentApi msg = new Xmppagent.XmppAgentApi();

        msg.registerForPushNotifications = new Xmppagent.XmppAgentApi.RegisterForPushNotifications();
        msg.registerForPushNotifications.registrationHandle = registrationHandle;
        // Account, device and server URL travel in a nested XmppPushRegistrationInfo, which must
        // be created before its fields are assigned.
        msg.registerForPushNotifications.xmppPushRegistrationInfo = new Xmppagent.XmppPushRegistrationInfo();
        msg.registerForPushNotifications.xmppPushRegistrationInfo.xmppAccountHandle = xmppAccountHandle;
        msg.registerForPushNotifications.xmppPushRegistrationInfo.deviceHandle = deviceHandle;
        msg.registerForPushNotifications.xmppPushRegistrationInfo.pushServerUrl = pushServerUrl;
        return send(msg).success;
    }



    public boolean RegisterForRemoteSync(long registrationHandle, Remotesync.RemoteSyncSettings remoteSyncSettings) {
        final Xmppagent.XmppAgentApi msg = new Xmppagent.XmppAgentApi();

        msg.registerForRemoteSync = new Xmppagent.XmppAgentApi.RegisterForRemoteSync();
        msg.registerForRemoteSync.registrationHandle = registrationHandle;
        msg.registerForRemoteSync.remoteSyncSettings = remoteSyncSettings.getNano();
        return send(msg).success;
    }



    public boolean RequestEventHistory(int registrationHandle) {
        final Xmppagent.XmppAgentApi msg = new Xmppagent.XmppAgentApi();

        msg.requestEventHistory = new Xmppagent.XmppAgentApi.RequestEventHistory();
        msg.requestEventHistory.registrationHandle = registrationHandle;
        return send(msg).success;
    }



    public boolean UnregisterForPushNotifications(long registrationHandle) {
        final Xmppagent.XmppAgentApi msg = new Xmppagent.XmppAgentApi();

        msg.unregisterForPushNotifications = new Xmppagent.XmppAgentApi.UnregisterForPushNotifications();
        msg.unregisterForPushNotifications.registrationHandle = registrationHandle;
        return send(msg).success;
    }

    /**
     * Add a handler for the module's events.
     * @param handler the handler, non-{@code null}
     * @return object that can be used to later remove the handler
     */
    public HandlerRegistration addHandler(final XmppAgentHandler handler) {
        // The backing HashSet ignores a second add of an equal handler, so one removal is enough
        // to drop it.
        handlers.add(handler);
        return new HandlerRegistration() {
            public void removeHandler() {
                CpXmppAgentApi.this.removeHandler(handler);
            }
        };
    }



    public HashSet<XmppAgentHandler> getHandlers() {
        // Returning a copy lets callers loop over the handlers while others add or remove them,
        // without touching the live set.
        return new HashSet<XmppAgentHandler>(handlers);
    }



    protected SipPhone getPhone() {
        return phone;
    }



    public void removeHandler(XmppAgentHandler handler) {
        handlers.remove(handler);
    }


    private Message.Result send(Xmppagent.XmppAgentApi msg) {
        final Message.Api api = new Message.Api();
        api.xmppAgentApi = msg;
        api.phoneHandle = phone.handle();

        return SipSdk.send(api);
    }

    private CpXmppAgentApi(SipPhone phone) {
        this.phone = phone;
    }


    private final SipPhone phone;

    /**
     * The set of handlers for this module instance.
     */
    private final Collection<XmppAgentHandler> handlers = new HashSet<XmppAgentHandler>();
}

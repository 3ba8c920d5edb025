/*
 * Exposes a phone-scoped notification-channel service. Each public operation fills one request
 * inside a fresh NotificationServiceApi message, and send wraps it in a Message.Api tagged with
 * the owning phone's handle before passing it to SipSdk.send. Each operation returns the handle
 * field of the SDK result. The static get asks the phone for the module, and the builder yields
 * null unless isModuleAvailable accepts a probe message. Handlers are only stored here;
 * SipNotificationServiceDispatcher reads them through getHandlers when events arrive.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipNotificationServiceHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.NotificationService;
import com.rendator.sdk.pb.nano.Notificationservice;

import java.util.Collection;
import java.util.HashSet;

public class SipNotificationServiceApi extends ApiModule {

    public static SipNotificationServiceApi get(final SipPhone phone) {
        // The builder probes with an otherwise empty notificationservice message for this phone; a
        // null return means the module is unavailable, so callers must check for null as the
        // dispatcher does.
        return phone.getModule(SipNotificationServiceApi.class, new ModuleBuilder<SipNotificationServiceApi>() {
            @Override
            public SipNotificationServiceApi build() {
                Log.w("NotificationService", "SipNotificationServiceApi build ");

                Message.Api api = new Message.Api();
                api.notificationservice = new Notificationservice.NotificationServiceApi();
                api.phoneHandle = phone.handle();
                if(!isModuleAvailable(api)) {
                    return null;
                }else {
                    Log.w("NotificationService", "SipNotificationServiceApi module available ");
                }

                return new SipNotificationServiceApi(phone);
            }
        });
    }

    private final SipPhone phone;
    /**
     * A HashSet, so adding the same handler twice keeps one entry, and one removal takes it out
     * entirely.
     */
    private final Collection<SipNotificationServiceHandler> handlers = new HashSet<SipNotificationServiceHandler>();

    private SipNotificationServiceApi(SipPhone phone) {
        this.phone = phone;
    }

    /**
     * Every public operation below goes through here, so every request carries the phone handle
     * the SDK needs to route it to the right phone.
     */
    private Message.Result send(Notificationservice.NotificationServiceApi notificationservice) {
        Message.Api api = new Message.Api();
        api.notificationservice = notificationservice;
        api.phoneHandle = phone.handle();
        return SipSdk.send(api);
    }

    /**
     * The settings are converted with getNano, so settings must not be null; the channel handle is
     * passed through without a check.
     */
    public int ConfigureChannelSettings(int channelHandle, NotificationService.ChannelSettings settings){
        Notificationservice.NotificationServiceApi notificationservice = new Notificationservice.NotificationServiceApi();
        Notificationservice.NotificationServiceApi.ConfigureChannelSettings configureChannelSettings = new Notificationservice.NotificationServiceApi.ConfigureChannelSettings();
        notificationservice.configureChannelSettings = configureChannelSettings;
        notificationservice.configureChannelSettings.channelHandle = channelHandle;
        notificationservice.configureChannelSettings.settings = settings.getNano();
            return send(notificationservice).handle;
    }

    public int Connect(int channelHandle) {
        Notificationservice.NotificationServiceApi notificationservice = new Notificationservice.NotificationServiceApi();
        notificationservice.connect = new Notificationservice.NotificationServiceApi.Connect();
        notificationservice.connect.channelHandle = channelHandle;
        return send(notificationservice).handle;
    }

    /**
     * The request carries nothing but the phone handle; the int returned is the result's handle
     * field, as in the other operations.
     */
    public int CreateChannel() {
        Log.w("NotificationService", "SipNotificationServiceApi CreateChannel ");
        Notificationservice.NotificationServiceApi notificationservice = new Notificationservice.NotificationServiceApi();
        notificationservice.createChannel = new Notificationservice.NotificationServiceApi.CreateChannel();
        return send(notificationservice).handle;
    }

    public int Destroy(int channelHandle) {
        Notificationservice.NotificationServiceApi notificationservice = new Notificationservice.NotificationServiceApi();
        notificationservice.destroy = new Notificationservice.NotificationServiceApi.Destroy();
        notificationservice.destroy.channelHandle = channelHandle;
        return send(notificationservice).handle;
    }

    public int Disconnect(int channelHandle) {
        Notificationservice.NotificationServiceApi notificationservice = new Notificationservice.NotificationServiceApi();
        notificationservice.disconnect = new Notificationservice.NotificationServiceApi.Disconnect();
        notificationservice.disconnect.channelHandle = channelHandle;
        return send(notificationservice).handle;
    }

    /**
     * The returned registration removes exactly this handler, so a caller can unregister later
     * without keeping the handler reference.
     */
    public HandlerRegistration addHandler(final SipNotificationServiceHandler handler) {
        handlers.add(handler);
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipNotificationServiceApi.this.removeHandler(handler);
            }
        };
    }

    /**
     * Returns a copy, so the dispatcher's loops are unaffected when a handler adds or removes
     * handlers during a callback.
     */
    public HashSet<SipNotificationServiceHandler> getHandlers(){
        return new HashSet<SipNotificationServiceHandler>(handlers);
    }

    @Override
    protected SipPhone getPhone() {
        return phone;
    }

    public void removeHandler(SipNotificationServiceHandler handler) {
        handlers.remove(handler);
    }

}

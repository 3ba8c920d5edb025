/*
 * A per-phone push notification module. get asks the phone for its module of this class and
 * supplies a builder. The builder probes availability and builds no instance, returning null, when
 * the module is unavailable. Each request method fills one field of a fresh PushNotificationApi
 * and sends it through the private send, which adds the phone handle. It then reads one field of
 * the synchronous result. Handlers are kept in a set owned by the instance.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.PushNotificationHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Pushnotification;

import java.util.Collection;
import java.util.HashSet;

public class XmppPushNotificationApi extends ApiModule
{
    public static XmppPushNotificationApi get(
            final SipPhone phone)
    {
        return phone.getModule(XmppPushNotificationApi.class,
                new ModuleBuilder<XmppPushNotificationApi>()
                {
                    public XmppPushNotificationApi build()
                    {
                        Message.Api m = new Message.Api();
                        m.pushNotification = new Pushnotification.PushNotificationApi();
                        m.phoneHandle = phone.handle();
                        // The probe message has only the module part and the phone handle set; no
                        // request field is filled.
                        if (ApiModule.isModuleAvailable(m))
                        {
                            return new XmppPushNotificationApi(phone);
                        }
                        else
                        {
                            return null;
                        }
                    }
                });
    }

    private Message.Result send(Pushnotification.PushNotificationApi api)
    {
        Message.Api m = new Message.Api();
        m.pushNotification = api;
        m.phoneHandle = phone.handle();
        return SipSdk.send(m);
    }

    public long CreateDevice()
    {
        Pushnotification.PushNotificationApi api = new Pushnotification.PushNotificationApi();
        api.createDevice = new Pushnotification.PushNotificationApi.CreateDevice();
        return send(api).pushNotificationDeviceHandle;
    }

    public String GetServiceId()
    {
        Pushnotification.PushNotificationApi api = new Pushnotification.PushNotificationApi();
        api.getServiceId = new Pushnotification.PushNotificationApi.GetServiceId();
        return send(api).stringHandle;
    }

    /**
     * All four values go into one registration info object attached to the request, and the
     * result's success flag is returned as is.
     */
    public boolean RegisterDevice(long PushNotificationDeviceHandle, int PushNetworkType, String DeviceToken, String ApnsTopic)
    {
        Pushnotification.PushNotificationApi api = new Pushnotification.PushNotificationApi();
        api.registerDevice = new Pushnotification.PushNotificationApi.RegisterDevice();
        api.registerDevice.deviceHandle = PushNotificationDeviceHandle;
        api.registerDevice.registrationInfo = new Pushnotification.PushNotificationRegistrationInfo();
        api.registerDevice.registrationInfo.pushNetworkType = PushNetworkType;
        api.registerDevice.registrationInfo.deviceToken = DeviceToken;
        api.registerDevice.registrationInfo.apnsTopic = ApnsTopic;
        return send(api).success;
    }

    public boolean UnregisterDevice(long PushNotificationDeviceHandle)
    {
        Pushnotification.PushNotificationApi api = new Pushnotification.PushNotificationApi();
        api.unregisterDevice = new Pushnotification.PushNotificationApi.UnregisterDevice();
        api.unregisterDevice.deviceHandle = PushNotificationDeviceHandle;
        return send(api).success;
    }



    public HandlerRegistration addHandler(final PushNotificationHandler handler)
    {
        // A HashSet ignores a handler that is added twice, and one removeHandler call then drops
        // it entirely.
        handlers.add(handler);
        return new HandlerRegistration()
        {
            public void removeHandler()
            {
                XmppPushNotificationApi.this.removeHandler(handler);
            }
        };
    }

    public HashSet<PushNotificationHandler> getHandlers()
    {
        // Returns a copy, so a caller can iterate it while handlers are added or removed without
        // affecting the loop.
        return new HashSet<PushNotificationHandler>(handlers);
    }

    protected SipPhone getPhone()
    {
        return phone;
    }

    public void removeHandler(PushNotificationHandler handler)
    {
        handlers.remove(handler);
    }


    /**
     * HashSet keeps no insertion order, so the order in which handlers appear in getHandlers is
     * not fixed.
     */
    private final Collection<PushNotificationHandler> handlers = new HashSet<PushNotificationHandler>();
    private final SipPhone phone;
    private XmppPushNotificationApi(SipPhone phone)
    {
        this.phone = phone;
    }


}

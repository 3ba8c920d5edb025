/*
 * Routes notification-service events from the SDK to handlers. It finds the phone by the event's
 * phone handle, fetches that phone's SipNotificationServiceApi, and hands each present sub-event
 * to every handler registered at that moment. Events for an unknown phone, or a phone whose module
 * is unavailable, are dropped silently.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipNotificationServiceHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.NotificationService;
import com.rendator.sdk.pb.nano.Notificationservice;

class SipNotificationServiceDispatcher implements HandlerDispatcher.ModuleDispatcher {
    @Override
    public void dispatch(Message.Events events) {
        Notificationservice.NotificationHandlerEvents notificationEvent = events.notificationservice;
        if(notificationEvent != null){
            SipPhone phone = SipPhone.find(notificationEvent.phoneHandle);
            if(phone == null){
                return;
            }
            SipNotificationServiceApi notificationServiceApi = SipNotificationServiceApi.get(phone);
            if(notificationServiceApi == null){
                return;
            }
            // Sub-events are tested independently, so a message carrying several is delivered in
            // this order: state change, notification, error; each handler receives its own wrapper
            // object.
            if(notificationEvent.onChannelStateChangedEvent != null){
                for(SipNotificationServiceHandler handler : notificationServiceApi.getHandlers()){
                    handler.onChannelStateChanged(notificationServiceApi, new NotificationService.OnChannelStateChangedEvent(notificationEvent.onChannelStateChangedEvent));
                }
            }

            if(notificationEvent.onNotification != null){
                for(SipNotificationServiceHandler handler : notificationServiceApi.getHandlers()){
                    handler.onNotification(notificationServiceApi, new NotificationService.OnNotificationEvent(notificationEvent.onNotification));
                }
            }

            if(notificationEvent.onError != null){
                for(SipNotificationServiceHandler handler : notificationServiceApi.getHandlers()){
                    handler.onError(notificationServiceApi, new NotificationService.onErrorEvent(notificationEvent.onError));
                }
            }

        }
    }
}

/*
 * Routes push notification events from the native layer to handlers. It takes the
 * pushNotificationEvents part of an event container, finds the phone and its
 * XmppPushNotificationApi module by the event's phone handle, and calls every registered handler
 * for each event kind present.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.PushNotificationHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.PushNotification;
import com.rendator.sdk.pb.nano.Pushnotification;

/**
 * Dispatcher for PushNotification module.
 */
class PushNotificationDispatcher implements HandlerDispatcher.ModuleDispatcher {
    
    @Override
    public void dispatch(Message.Events container) {
    	final Pushnotification.PushNotificationEvents events = container.pushNotificationEvents;
    	// Containers without push notification events are skipped, since every module dispatcher
    	// receives the same container.
    	if (events == null) {
    		return;
    	}
        
        SipPhone phone = SipPhone.find(events.phoneHandle);
    	final XmppPushNotificationApi module = XmppPushNotificationApi.get(phone);
    	
    	// Success and failure are checked separately, so a container carrying both notifies
    	// handlers of success first, then of failure.
    	if (events.onPushRegistrationSuccess != null) {
            PushNotification.PushNotificationEvents.PushRegistrationSuccessEvent event = new PushNotification.PushNotificationEvents.PushRegistrationSuccessEvent(events.onPushRegistrationSuccess);
            
            for (final PushNotificationHandler handler : module.getHandlers()) {
                handler.onPushRegistrationSuccess(module, event);
            }
    	}
    	
    	if (events.onPushRegistrationFailure != null) {
            PushNotification.PushNotificationEvents.PushRegistrationFailureEvent event = new PushNotification.PushNotificationEvents.PushRegistrationFailureEvent(events.onPushRegistrationFailure);
            
            for (final PushNotificationHandler handler : module.getHandlers()) {
                handler.onPushRegistrationFailure(module, event);
            }
    	}
        
    }
}

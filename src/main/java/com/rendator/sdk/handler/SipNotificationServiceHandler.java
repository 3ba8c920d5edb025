package com.rendator.sdk.handler;

public interface SipNotificationServiceHandler {
    void onChannelStateChanged(com.rendator.sdk.SipNotificationServiceApi notificationServiceApi, com.rendator.sdk.pb.NotificationService.OnChannelStateChangedEvent event);

    void onError(com.rendator.sdk.SipNotificationServiceApi notificationServiceApi, com.rendator.sdk.pb.NotificationService.onErrorEvent event);

    void onNotification(com.rendator.sdk.SipNotificationServiceApi notificationServiceApi, com.rendator.sdk.pb.NotificationService.OnNotificationEvent event);
}

package com.rendator.sdk.handler;

public interface PushNotificationHandler {
    void onPushRegistrationFailure(com.rendator.sdk.XmppPushNotificationApi xmppPushNotificationApi, com.rendator.sdk.pb.PushNotification.PushNotificationEvents.PushRegistrationFailureEvent event);

    void onPushRegistrationSuccess(com.rendator.sdk.XmppPushNotificationApi xmppPushNotificationApi, com.rendator.sdk.pb.PushNotification.PushNotificationEvents.PushRegistrationSuccessEvent event);
}

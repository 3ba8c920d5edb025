package com.rendator.sdk.handler;

public interface CpPushToTalkHandler {
    void onPttEndpointList(int serviceHandle, com.rendator.sdk.pb.PushToTalk.PushToTalkEvents.PttEndpointListEvent event);

    void onPttIncomingCall(com.rendator.sdk.CpPushToTalk pushToTalk, com.rendator.sdk.pb.PushToTalk.PushToTalkEvents.PttIncomingCallEvent event);

    void onPttServiceStarted(int serviceHandle, com.rendator.sdk.pb.PushToTalk.PushToTalkEvents.PttServiceStartedEvent event);

    void onPttServiceStatusChanged(int serviceHandle, com.rendator.sdk.pb.PushToTalk.PushToTalkEvents.PttServiceStatusChangedEvent event);

    void onPttSessionError(com.rendator.sdk.CpPushToTalk pushToTalk, com.rendator.sdk.pb.PushToTalk.PushToTalkEvents.PttSessionErrorEvent event);

    void onPttSessionStateChanged(com.rendator.sdk.CpPushToTalk pushToTalk, com.rendator.sdk.pb.PushToTalk.PushToTalkEvents.PttSessionStateChangedEvent event);
}

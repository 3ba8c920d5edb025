package com.rendator.sdk.handler;

public interface CpBIEventsHandler {
    void onError(com.rendator.sdk.CpBIEventsApi bIEventsApi, com.rendator.sdk.pb.Bievents.onErrorEvent event);

    void onEventFailure(com.rendator.sdk.CpBIEventsApi bIEventsApi, com.rendator.sdk.pb.Bievents.onPostFailureEvent event);

    void onEventSuccess(com.rendator.sdk.CpBIEventsApi bIEventsApi, com.rendator.sdk.pb.Bievents.onPostSuccessEvent event);

    void onServerInfo(com.rendator.sdk.CpBIEventsApi bIEventsApi, com.rendator.sdk.pb.Bievents.onServerInfoEvent event);
}

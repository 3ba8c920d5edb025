package com.rendator.sdk.handler;

public interface SipAnalyticsHandler {
    void onConnectionFailedEvent(com.rendator.sdk.SipAnalyticsApi analyticsApi, com.rendator.sdk.pb.Analytics.OnConnectionFailedEvent event);

    void onReportResponseEvent(com.rendator.sdk.SipAnalyticsApi analyticsApi, com.rendator.sdk.pb.Analytics.OnReportResponseEvent event);
}

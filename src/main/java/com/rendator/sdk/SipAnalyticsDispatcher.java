/*
 * Delivers analytics events from one native event batch to every handler registered on that
 * phone's SipAnalyticsApi. Connection-failed events are handled before report-response events when
 * a batch holds both. A new event wrapper is built inside each loop iteration, so no two handlers
 * receive the same event object.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipAnalyticsHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Analytics;

class SipAnalyticsDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Analytics.AnalyticsEvents nAnalytics = events.analytics;
        if (nAnalytics != null) {
            SipPhone phone = SipPhone.find(nAnalytics.phoneHandle);
            // The module is fetched once per batch, before any event kind is checked, and both
            // branches share it.
            SipAnalyticsApi analyticsApi = SipAnalyticsApi.get(phone);
            if(nAnalytics.onConnectionFailedEvent != null) {
                for (SipAnalyticsHandler sipAnalyticsHandler : analyticsApi.getHandlers()) {
                    com.rendator.sdk.pb.Analytics.OnConnectionFailedEvent event =
                            new com.rendator.sdk.pb.Analytics.OnConnectionFailedEvent(nAnalytics.onConnectionFailedEvent);
                    sipAnalyticsHandler.onConnectionFailedEvent(analyticsApi, event);
                }
            }
            if(nAnalytics.onReportResponseEvent != null) {
                for (SipAnalyticsHandler sipAnalyticsHandler : analyticsApi.getHandlers()) {
                    com.rendator.sdk.pb.Analytics.OnReportResponseEvent event =
                            new com.rendator.sdk.pb.Analytics.OnReportResponseEvent(nAnalytics.onReportResponseEvent);
                    sipAnalyticsHandler.onReportResponseEvent(analyticsApi, event);
                }
            }
        }
    }
}

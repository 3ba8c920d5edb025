package com.rendator.sdk.handler;

public interface SipCallQualityReportHandler {
    void callQualityReportFailureEvent(com.rendator.sdk.SipCallQualityReportApi callQualityReportApi, com.rendator.sdk.pb.CallQualityReport.CallQualityReportFailureEvent event);

    void callQualityReportGeneratedEvent(com.rendator.sdk.SipCallQualityReportApi callQualityReportApi, com.rendator.sdk.pb.CallQualityReport.CallQualityReportGeneratedEvent event);

    void callQualityReportSuccessEvent(com.rendator.sdk.SipCallQualityReportApi callQualityReportApi, com.rendator.sdk.pb.CallQualityReport.CallQualityReportSuccessEvent event);
}

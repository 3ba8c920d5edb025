/*
 * Forwards call quality report events to the handlers on the phone's SipCallQualityReportApi. It
 * resolves the phone from phoneHandle and gets the module for it. It then checks the generated,
 * success and failure fields independently, in that order. For each one present, it wraps the nano
 * event in its pb type and calls the handler's method, passing the module itself as the source.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipCallQualityReportHandler;
import com.rendator.sdk.pb.CallQualityReport;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Callqualityreport;

class SipCallQualityReportDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Callqualityreport.CallQualityReportEvents callQualityReportEvents = events.callQualityReportEvents;
        // Messages without a call quality report section are skipped, and no lookup happens for
        // them.
        if (callQualityReportEvents != null) {
            SipPhone phone = SipPhone.find(callQualityReportEvents.phoneHandle);
            SipCallQualityReportApi callreportapi = SipCallQualityReportApi.get(phone);

            // Separate ifs, so a message carrying more than one of these events calls every
            // handler once per event.
            if (callQualityReportEvents.callQualityReportGeneratedEvent != null) {
                // Iterates the copy getHandlers returns, so handlers that unregister during the
                // callback do not disturb this loop.
                for (SipCallQualityReportHandler handler : callreportapi.getHandlers()) {
                    handler.callQualityReportGeneratedEvent(callreportapi, new CallQualityReport.CallQualityReportGeneratedEvent(callQualityReportEvents.callQualityReportGeneratedEvent));
                }
            }

            if (callQualityReportEvents.callQualityReportSuccessEvent != null) {
                for (SipCallQualityReportHandler handler : callreportapi.getHandlers()) {
                    handler.callQualityReportSuccessEvent(callreportapi, new CallQualityReport.CallQualityReportSuccessEvent(callQualityReportEvents.callQualityReportSuccessEvent));
                }
            }

            if (callQualityReportEvents.callQualityReportFailureEvent != null) {
                for (SipCallQualityReportHandler handler : callreportapi.getHandlers()) {
                    handler.callQualityReportFailureEvent(callreportapi, new CallQualityReport.CallQualityReportFailureEvent(callQualityReportEvents.callQualityReportFailureEvent));
                }
            }
        }
    }
}

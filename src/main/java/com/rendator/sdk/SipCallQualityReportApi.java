/*
 * Per-phone module for call quality reporters. get asks the phone for its module of this class,
 * supplying a builder. The builder probes the SDK with an empty CallQualityReportApi, logs the
 * attempt and any success, and creates the module only if the probe is accepted. Each reporter
 * operation sends one request through the private send, which adds the phone handle, and returns
 * result.handle. Reporters are named by int handles: Create takes no input and returns
 * result.handle, while Configure, Start and Stop each take a reporter handle. The handler set is
 * read by the dispatcher.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipCallQualityReportHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Callqualityreport;

import java.util.Collection;
import java.util.HashSet;

public class SipCallQualityReportApi extends ApiModule {
    public static SipCallQualityReportApi get(final SipPhone phone) {
        return phone.getModule(SipCallQualityReportApi.class, new ApiModule.ModuleBuilder<SipCallQualityReportApi>() {
            @Override
            public SipCallQualityReportApi build() {
                // Logged at warning level every time the builder runs, not only on success.
                Log.w("CallQualityReport", "SipCallQualityReportApi build ");
                Message.Api api = new Message.Api();
                api.callQualityReportApi = new Callqualityreport.CallQualityReportApi();
                api.phoneHandle = phone.handle();

                if (isModuleAvailable(api)) {
                    Log.w("CallQualityReport", "SipCallQualityReportApi module available ");

                    return new SipCallQualityReportApi(phone);
                }
                // The builder yields null when the module is not available.
                return null;
            }
        });
    }

    private Message.Result send(Callqualityreport.CallQualityReportApi callQualityReportApi) {
        Message.Api api = new Message.Api();
        api.callQualityReportApi = callQualityReportApi;
        api.phoneHandle = phone.handle();
        return SipSdk.send(api);
    }

    /**
     * A HashSet, so duplicate registrations collapse to one entry.
     */
    private final Collection<SipCallQualityReportHandler> handlers;
    private final SipPhone phone;

    private SipCallQualityReportApi(SipPhone phone) {
        this.handlers = new HashSet<SipCallQualityReportHandler>();
        this.phone = phone;
    }

    /**
     * The caller passes the nano config type, which is stored as given without conversion. The
     * value returned is result.handle.
     */
    public int ConfigureCallQualityReporter(int callQualityReporterHandle, Callqualityreport.CallQualityReporterConfig callQualityReportCfg) {
        Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter config = new Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter();
        config.callQualityReporterHandle = callQualityReporterHandle;
        config.callQualityReporterConfig = callQualityReportCfg;

        Callqualityreport.CallQualityReportApi api = new Callqualityreport.CallQualityReportApi();
        api.configureCallQualityReporter = config;

        Message.Result result = send(api);
        return result.handle;
    }

    /**
     * The create request carries no fields, so nothing links the new reporter to an account or
     * call here. result.handle is returned.
     */
    public int CreateCallQualityReporter() {
        Callqualityreport.CallQualityReportApi api = new Callqualityreport.CallQualityReportApi();
        api.createCallQualityReporter = new Callqualityreport.CallQualityReportApi.CreateCallQualityReporter();

        Message.Result result = send(api);
        return result.handle;
    }

    /**
     * Starts the reporter with the given handle and returns result.handle.
     */
    public int StartCallQualityReporter(int callQualityReporterHandle) {
        Callqualityreport.CallQualityReportApi.StartCallQualityReporter report = new Callqualityreport.CallQualityReportApi.StartCallQualityReporter();
        report.callQualityReporterHandle = callQualityReporterHandle;

        Callqualityreport.CallQualityReportApi api = new Callqualityreport.CallQualityReportApi();
        api.startCallQualityReporter = report;

        Message.Result result = send(api);
        return result.handle;
    }

    /**
     * Stops the reporter with the given handle and returns result.handle.
     */
    public int StopCallQualityReporter(int callQualityReporterHandle) {

        Callqualityreport.CallQualityReportApi.StopCallQualityReporter report = new Callqualityreport.CallQualityReportApi.StopCallQualityReporter();
        report.callQualityReporterHandle = callQualityReporterHandle;

        Callqualityreport.CallQualityReportApi api = new Callqualityreport.CallQualityReportApi();
        api.stopCallQualityReporter = report;

        Message.Result result = send(api);
        return result.handle;
    }

    /**
     * The log line is written on every call, including when the handler was already present and
     * the set did not change.
     */
    public HandlerRegistration addHandler(final SipCallQualityReportHandler handler) {
        handlers.add(handler);
        Log.w("CallQualityReport", "Added SipCallQualityReportHandler.");

        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipCallQualityReportApi.this.removeHandler(handler);
            }
        };
    }

    public HashSet<SipCallQualityReportHandler> getHandlers() {
        // Returns a new HashSet copy, so iterating it is unaffected by later add or remove calls.
        return new HashSet<SipCallQualityReportHandler>(handlers);
    }

    /**
     * Protected accessor for the phone whose handle send puts on each request.
     */
    protected SipPhone getPhone() {
        return phone;
    }

    /**
     * Removes the handler if present; removing an unregistered handler does nothing.
     */
    public void removeHandler(SipCallQualityReportHandler handler) {
        handlers.remove(handler);
    }
}

/*
 * Sends analytics requests for one phone and keeps a set of analytics handlers. The requests cover
 * opening an analytics session with settings and general stats, setting presence, provisioning or
 * stability stats, and sending a report. get builds the module through the phone's module
 * mechanism after probing that the analytics module is available. Each request method fills one
 * section of an analytics message and passes it to send, which adds the phone handle. The method
 * then returns the handle from the result. A null settings or stats argument is replaced by a
 * default-constructed object before it is converted to its nano form.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipAnalyticsHandler;
import com.rendator.sdk.pb.Analytics.AnalyticsSettings;
import com.rendator.sdk.pb.Analytics.GeneralStats;
import com.rendator.sdk.pb.Analytics.PresenceStats;
import com.rendator.sdk.pb.Analytics.ProvisioningStats;
import com.rendator.sdk.pb.Analytics.StabilityStats;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Analytics;

import java.util.Collection;
import java.util.HashSet;

public class SipAnalyticsApi extends ApiModule {

    /**
     * A HashSet, so adding the same handler twice stores it once; getHandlers returns a copy, so a
     * caller iterating it is not affected by later adds or removes.
     */
    private final Collection<SipAnalyticsHandler> handlers = new HashSet<>();
    private final SipPhone phone;

    public static SipAnalyticsApi get(final SipPhone phone) {
        // The builder sends a probe carrying an empty analytics section and the phone handle; if
        // isModuleAvailable rejects it, build yields null instead of an instance.
        return phone.getModule(SipAnalyticsApi.class, new ModuleBuilder<SipAnalyticsApi>() {
            @Override
            public SipAnalyticsApi build() {
                Log.w("Analytics", "SipAnalyticsApi build ");
                Message.Api probe = new Message.Api();
                probe.analytics = new Analytics.AnalyticsApi();
                probe.phoneHandle = phone.handle();
                if (isModuleAvailable(probe)) {
                    Log.w("Analytics", "SipAnalyticsApi module available ");
                    return new SipAnalyticsApi(phone);
                }
                return null;
            }
        });
    }

    /**
     * Every analytics request passes through here, so each one carries this phone's handle; the
     * result from SipSdk is returned unchanged.
     */
    private Message.Result send(Analytics.AnalyticsApi analytics) {
        Message.Api request = new Message.Api();
        request.analytics = analytics;
        request.phoneHandle = phone.handle();
        return SipSdk.send(request);
    }

    /*
     * utility method to initialize analytics with default values, if general stats input is missing.
     * */
    public int Open(AnalyticsSettings settings, GeneralStats general){
        // Delegates with serverHandle 0, so this public two-argument form always opens against
        // server handle 0; only TestOpen lets the caller choose another value.
        Log.w("Analytics", "SipAnalyticsApi Open ");
        return Open(settings, general,0);

    }
    /*
    * Sends analytics report
    */
    public int SendReport(int serverHandle){
        Analytics.AnalyticsApi message = new Analytics.AnalyticsApi();

        message.sendReport = new Analytics.AnalyticsApi.SendReport();
        message.sendReport.serverHandle = serverHandle;
        Message.Result result = send(message);
        return result.handle;
    }


    /*
    * Set local presence statistics in general stats
    * */
    public  int SetPresenceStats(int serverHandle, PresenceStats stats){
        Analytics.AnalyticsApi message = new Analytics.AnalyticsApi();

        message.setPresenceStats = new Analytics.AnalyticsApi.SetPresenceStats();
        // A null stats argument becomes a default PresenceStats, so the request is still sent with
        // default values rather than failing on getNano.
        if(stats == null) {
            Log.w("Analytics", "PresenceStats is null - create default");
            stats = new PresenceStats();
        }
        message.setPresenceStats.serverHandle = serverHandle;
        message.setPresenceStats.stats = stats.getNano();

        Message.Result result = send(message);
        return result.handle;
    }

    /*
     * Set local provisioning statistics in general stats
     * */
    public  int SetProvisioningStats(int serverHandle, ProvisioningStats stats){
        Analytics.AnalyticsApi message = new Analytics.AnalyticsApi();

        message.setProvisioningStats = new Analytics.AnalyticsApi.SetProvisioningStats();
        // Same null rule as SetPresenceStats: a missing ProvisioningStats is replaced by a default
        // one before it is converted.
        if(stats == null) {
            Log.w("Analytics", "ProvisioningStats is null - create default");
            stats = new ProvisioningStats();
        }
        message.setProvisioningStats.serverHandle = serverHandle;
        message.setProvisioningStats.stats = stats.getNano();

        Message.Result result = send(message);
        return result.handle;
    }

    /*
     * Set local stability statistics in general stats
     * */
    public  int SetStabilityStats(int serverHandle, StabilityStats stats){
        Analytics.AnalyticsApi message = new Analytics.AnalyticsApi();

        message.setStabilityStats = new Analytics.AnalyticsApi.SetStabilityStats();
        // Same null rule again: a missing StabilityStats is replaced by a default one, so getNano
        // always has an object to call on.
        if(stats == null) {
            Log.w("Analytics", "StabilityStats is null - create default");
            stats = new StabilityStats();
        }
        message.setStabilityStats.serverHandle = serverHandle;
        message.setStabilityStats.stats = stats.getNano();

        Message.Result result = send(message);
        return result.handle;
    }
    /*
    This api is for testing purpose only.
     */

    public int TestOpen(AnalyticsSettings settings, GeneralStats general, int serverHandle) {
        Log.w("Analytics", "SipAnalyticsApi TestOpen");
        // Reaches the private Open with a caller-chosen serverHandle, where Open(settings,
        // general) fixes it at 0.
        return Open(settings, general,serverHandle);
    }
    public HandlerRegistration addHandler(final SipAnalyticsHandler handler) {
        // The returned registration's removeHandler removes this same handler from this module
        // instance.
        this.handlers.add(handler);
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipAnalyticsApi.this.removeHandler(handler);
            }
        };
    }

    public HashSet<SipAnalyticsHandler> getHandlers() {
        return new HashSet<SipAnalyticsHandler>(this.handlers);
    }

    protected SipPhone getPhone() {
        return this.phone;
    }

    public void removeHandler(SipAnalyticsHandler handler) {
        this.handlers.remove(handler);
    }

    /**
     * Private, so instances come only from the builder inside get.
     */
    private SipAnalyticsApi(SipPhone phone) {
        this.phone = phone;
    }
    /**
     * Shared by Open and TestOpen; it fills defaults for null settings and general, converts both
     * to nano form and attaches serverHandle.
     */
    private int Open(AnalyticsSettings settings, GeneralStats general, int serverHandle) {
        Analytics.AnalyticsApi message = new Analytics.AnalyticsApi();
        message.open = new Analytics.AnalyticsApi.Open();
        if(settings == null) {
            Log.w("Analytics", "AnalyticsSettings is null - create default");
            settings = new AnalyticsSettings();
        }
        if(general == null) {
            Log.w("Analytics", "GeneralStats is null - create default");
            general = new GeneralStats();
        }
        message.open.settings = settings.getNano();
        message.open.general = general.getNano();
        // This is 0 when reached through Open(settings, general), or the caller's value when
        // reached through TestOpen.
        message.open.serverHandle = serverHandle;
        Message.Result result = send(message);
        return result.handle;
    }
}

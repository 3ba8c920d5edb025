package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Watchdog;

/**
 * Sends watchdog requests addressed to one phone.
 */
public class SipWatchdogApi extends ApiModule {

    private final SipPhone phone;

    /**
     * Get an API for configuring a SIP Phone Thread Watchdog
     *
     * @param phone the {@link com.rendator.sdk.SipPhone} associated
     * @return an instance of SIP Phone Watchdog API or <code>null</code> if not available.
     */
    public static SipWatchdogApi get(final SipPhone phone) {
        return phone.getModule(SipWatchdogApi.class, new ModuleBuilder<SipWatchdogApi>() {
            @Override
            public SipWatchdogApi build() {
                Message.Api api = new Message.Api();
                api.watchdog = new Watchdog.WatchdogApi();
                api.phoneHandle = phone.handle();
                if (isModuleAvailable(api)) {
                    // The constructor is private, so get is the only way to obtain an instance. It
                    // creates one only when the module probe succeeds.
                    return new SipWatchdogApi(phone);
                }
                // this method returns null to denote that the module is unavailable.
                return null;
            }
        });
    }

    private Message.Result send(Watchdog.WatchdogApi api) {
        Message.Api msg = new Message.Api();
        msg.watchdog = api;
        msg.phoneHandle = phone.handle();
        return SipSdk.send(msg);
    }

    /**
     * Configure the settings for a thread watchdog for a specific phone.
     *
     * @param dumpFolder Folder where watchdog dumps are to be stored.
     */
    public int ConfigureSettings(final String dumpFolder) {
        Watchdog.WatchdogApi msg = new Watchdog.WatchdogApi();
        Watchdog.WatchdogApi.ConfigureSettings call = new Watchdog.WatchdogApi.ConfigureSettings();
        call.settings = new Watchdog.WatchdogApi.ConfigureSettings.Settings();
        call.settings.dumpFolder = dumpFolder;
        msg.configureSettings = call;
        // Returns the handle field of the SDK result for this request.
        return send(msg).handle;
    }

    /**
     * Start the thread watchdog for the phone.
     */
    public int StartThreadWatchdog() {
        Watchdog.WatchdogApi msg = new Watchdog.WatchdogApi();
        Watchdog.WatchdogApi.StartThreadWatchdog call = new Watchdog.WatchdogApi.StartThreadWatchdog();
        msg.startThreadWatchdog = call;
        // As with ConfigureSettings, the caller receives the handle from the result.
        return send(msg).handle;
    }

    private SipWatchdogApi(SipPhone phone) {
        this.phone = phone;
    }
}

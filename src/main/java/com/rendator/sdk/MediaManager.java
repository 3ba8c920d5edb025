/*
 * Drives the native media stack for one phone. Each public call fills one request field of a
 * Media.MediaApi, and the private send wraps it in a Message.Api with the phone handle and passes
 * it to SipSdk.send; the reply is ignored. The settings field records whether initialization has
 * happened: initializeMediaStack may run once, and ensureInitialized falls back to default
 * MediaStackSettings when nothing was set. Instances come only from get, after a probe confirms
 * the module is available.
 */
package com.rendator.sdk;

import com.rendator.sdk.pb.Media;
import com.rendator.sdk.pb.Message;

public class MediaManager extends ApiModule {
    /**
     * Get an instance of the module
     *
     * @param phone the owning phone
     * @return the instance, {@code null} if the module is not available
     */
    public static MediaManager get(SipPhone phone) {
        // The builder probes with an empty MediaApi and returns null when the module is absent.
        return phone.getModule(MediaManager.class, new ModuleBuilder<MediaManager>() {
            @Override
            public MediaManager build() {
            final Message.Api msg = new Message.Api();
            msg.media = new com.rendator.sdk.pb.nano.Media.MediaApi();
            msg.phoneHandle = phone.handle();

            // check for availability.
            if (isModuleAvailable(msg)) {
                return new MediaManager(phone);
            } else {
                return null;
            }
            }
        });
    }

    /**
     * Initializes the media stack with default settings if it is not
     * initialized yet.
     */
    void ensureInitialized() {
        // A null settings field is the only sign that the stack was never initialized, so this
        // check is what keeps the default initialization from clashing with an explicit one.
        if (settings == null) {
            initializeMediaStack(new Media.MediaStackSettings());
        }
    }



    protected SipPhone getPhone() {
        return phone;
    }



    public Media.MediaStackSettings getSettings() {
        return settings;
    }



    public void initializeMediaStack(Media.MediaStackSettings settings) {
        // A second call throws IllegalStateException before anything is sent, including when the
        // first call came from ensureInitialized.
        if (this.settings != null) {
            throw new IllegalStateException(
                    "Media stack already initialized. Multiple initialization is not supported");
        }
        // The field is set before the message is sent, so if send throws the instance still counts
        // as initialized and a retry will throw.
        this.settings = settings;

        final com.rendator.sdk.pb.nano.Media.MediaApi msg = new com.rendator.sdk.pb.nano.Media.MediaApi();
        msg.initializeMediaStack = new com.rendator.sdk.pb.nano.Media.MediaApi.InitializeMediaStack();
        // getNano converts the wrapper settings into the nano message that the native side reads.
        msg.initializeMediaStack.settings = settings.getNano();

        send(msg);
    }



    public void setDevicePerformanceProfile(int profile) {
        final com.rendator.sdk.pb.nano.Media.MediaApi msg = new com.rendator.sdk.pb.nano.Media.MediaApi();
        msg.setDevicePerformanceProfile = new com.rendator.sdk.pb.nano.Media.MediaApi.SetDevicePerformanceProfile();
        msg.setDevicePerformanceProfile.profile = profile;

        send(msg);
    }



    public void setMoHEnabled(boolean enabled) {
        final com.rendator.sdk.pb.nano.Media.MediaApi msg = new com.rendator.sdk.pb.nano.Media.MediaApi();
        msg.setMoHEnabled = new com.rendator.sdk.pb.nano.Media.MediaApi.SetMoHEnabled();
        msg.setMoHEnabled.enabled = enabled;

        send(msg);
    }



    public void setRtcpXrStatisticsSummaryReportsEnabled(boolean enabled) {
        final com.rendator.sdk.pb.nano.Media.MediaApi msg = new com.rendator.sdk.pb.nano.Media.MediaApi();
        msg.setRtcpXrStatisticsSummaryReportsEnabled = new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrStatisticsSummaryReportsEnabled();
        msg.setRtcpXrStatisticsSummaryReportsEnabled.enabled = enabled;

        send(msg);
    }



    public void setRtcpXrVoIPMetricsReportsEnabled(boolean enabled) {
        final com.rendator.sdk.pb.nano.Media.MediaApi msg = new com.rendator.sdk.pb.nano.Media.MediaApi();
        msg.setRtcpXrVoIPMetricsReportsEnabled = new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrVoIPMetricsReportsEnabled();
        msg.setRtcpXrVoIPMetricsReportsEnabled.enabled = enabled;

        send(msg);
    }



    public void setRtpKeepAliveIntervalSeconds(int rtpKeepAliveIntervalSeconds) {
        final com.rendator.sdk.pb.nano.Media.MediaApi msg = new com.rendator.sdk.pb.nano.Media.MediaApi();
        msg.setRtpKeepAliveIntervalSeconds = new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtpKeepAliveIntervalSeconds();
        msg.setRtpKeepAliveIntervalSeconds.rtpKeepAliveIntervalSeconds = rtpKeepAliveIntervalSeconds;

        send(msg);
    }



    public void updateMediaSettings(Media.MediaStackSettings settings) {
        final com.rendator.sdk.pb.nano.Media.MediaApi msg = new com.rendator.sdk.pb.nano.Media.MediaApi();
        msg.updateMediaSettings = new com.rendator.sdk.pb.nano.Media.MediaApi.UpdateMediaSettings();
        // The new settings are sent but not stored, so getSettings keeps returning the ones given
        // at initialization; nothing here checks that the stack was initialized first.
        msg.updateMediaSettings.settings = settings.getNano();

        send(msg);
    }


    private Message.Result send(com.rendator.sdk.pb.nano.Media.MediaApi msg) {
        final Message.Api api = new Message.Api();
        api.media = msg;
        api.phoneHandle = phone.handle();

        return SipSdk.send(api);
    }

    private MediaManager(SipPhone phone) {
        this.phone = phone;
    }


    /**
     * Stays null until initializeMediaStack runs, either directly or through ensureInitialized.
     */
    private Media.MediaStackSettings settings;

    private SipPhone phone;
}

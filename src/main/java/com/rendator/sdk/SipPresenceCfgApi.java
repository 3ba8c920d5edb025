package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Sippresencecfg;

/**
 * <p>
 * SIP Presence configuration APIs that are pertinent to a phone.
 *</p>
 *<p>
 * Most apps have a single SipPresenceCfgApi object. It can be retrieved from the {@link SipPhone} object.
 *</p>
 *<p>
 * SipPresenceCfgApi objects are obtained using {@link #get(SipPhone)} method.
 *</p>
 */
public class SipPresenceCfgApi extends ApiModule{

    /**
     * These are the model values passed to setSipPresenceModel.
     */
    public static final int EDEFAULT_PRESENCE_MODEL = 0;
    public static final int EGENBAND_PRESENCE_MODEL = 1;

    /**
     * Gets the SipPresenceCfgApi for a SipPhone. Returns null if the module is disabled.
     *
     * @param phone the phone for which the SipPresenceCfgApi object is to be gotten
     *
     * @return the SipPresenceCfgApi
     */
    public static SipPresenceCfgApi get(final SipPhone phone) {
        // This is the same availability probe used by other modules: an empty configuration
        // request is sent for this phone. Null is returned when the module is disabled.
        return phone.getModule(SipPresenceCfgApi.class, new ModuleBuilder<SipPresenceCfgApi>(){
            public SipPresenceCfgApi build() {
                Message.Api api = new Message.Api();
                api.sipPresenceCfg = new Sippresencecfg.SipPresenceConfigurationApi();
                api.phoneHandle = phone.handle();
                return isModuleAvailable(api) ? new SipPresenceCfgApi(phone) : null;
            }
        });
    }

    private final SipPhone phone;

    /**
     * Requests carry this phone's handle so the core applies the setting to this phone.
     */
    private Message.Result send(Sippresencecfg.SipPresenceConfigurationApi sipPresenceCfgApi) {
        Message.Api api = new Message.Api();
        api.sipPresenceCfg = sipPresenceCfgApi;
        api.phoneHandle = phone.handle();
        return SipSdk.send(api);
    }
    /**
     * Gets the Presence model enabled in the SDK core. See {@link #setSipPresenceModel(int)
     * setSipPresenceModel()}.
     *
     * @return the desired Presence mode
     */
    public int getSipPresenceModel() {
        final Sippresencecfg.SipPresenceConfigurationApi sipPresenceCfgApi = new Sippresencecfg.SipPresenceConfigurationApi();
        sipPresenceCfgApi.getSipPresenceModel = new Sippresencecfg.SipPresenceConfigurationApi.GetSipPresenceModel();
        // The model comes back in the handle field of the result, not in a dedicated field.
        return send(sipPresenceCfgApi).handle;
    }

    /**
     * Sets the Presence model to be enabled in the SDK core. This will recreate the presence source/watcher enabling the
     * new model specific behavior. Further any changes to presence settings via re-intializing or calling
     * PresenceSource APIs will keep the new model behavior in effect. If the model is changed after sending a PUBLISH,
     * another PUBLISH may need to be sent for the new Presence Model. See
     * {@link Sippresencecfg.SipPresenceConfigurationApi.SetSipPresenceModel}.
     *
     * @param model the desired Presence mode
     */
    public void setSipPresenceModel(int model) {
        final Sippresencecfg.SipPresenceConfigurationApi sipPresenceCfgApi = new Sippresencecfg.SipPresenceConfigurationApi();
        sipPresenceCfgApi.setSipPresenceModel = new Sippresencecfg.SipPresenceConfigurationApi.SetSipPresenceModel();
        sipPresenceCfgApi.setSipPresenceModel.model = model;
        // The result is discarded, so any outcome of the change is not reported to the caller.
        send(sipPresenceCfgApi);
    }

    private SipPresenceCfgApi(SipPhone phone) {
        this.phone = phone;
    }
}

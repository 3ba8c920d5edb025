/*
 * Base for phone objects, keeping a process-wide registry of live phones so events that carry only
 * a phone handle can be resolved back to an object through find. Each phone first takes a local
 * handle from a counter. An init variant then sends a create request and replaces that handle with
 * the SDK's handle. All phone requests go through send, which stops contacting the SDK once end
 * has set ended, except for the destroy request that end itself issues. end then removes the phone
 * from the registry.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipPhoneHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Phone;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class SipPhone extends ApiCompositeModule<Phone.PhoneApi> {
    /**
     * Source of local handles, starting at 1; every constructor chain draws from it, including the
     * one that later overwrites the handle.
     */
    private static int sNextHandle = 1;

    /**
     * Holds the counter value until an init variant replaces it with the handle returned by the
     * SDK.
     */
    protected int handle;

    /**
     * All callbacks are empty; the constructor adds this instance to every phone's handler set.
     */
    public static final SipPhoneHandler DEFAULT_ERROR_HANDLER = new SipPhoneHandler() {

        @Override
        public void onErrorEvent(SipPhone phone, com.rendator.sdk.pb.Phone.PhoneEvents.PhoneErrorEvent event) {
            // Empty.
        }

        @Override
        public void onLicensingErrorEvent(SipPhone phone, com.rendator.sdk.pb.Phone.PhoneEvents.PhoneLicensingErrorEvent event) {
            // Empty.
        }

        @Override
        public void onLogEvent(SipPhone phone, com.rendator.sdk.pb.Phone.PhoneEvents.PhoneLogEvent event) {
            // Empty.
        }
    };
    /**
     * Iteration over a Collections.synchronizedSet must hold the set's own lock, which is why find
     * and isPhoneEnded synchronize on it.
     */
    private static final Set<SipPhone> phones = Collections.synchronizedSet(new HashSet<SipPhone>()); //used to keep track of all SipPhone objects
    private final Collection<SipPhoneHandler> handlers = Collections.synchronizedSet(new HashSet<SipPhoneHandler>());

    /**
     * Read by send to skip SDK calls and by isPhoneEnded; set only by end.
     */
    protected boolean ended = false;

    private boolean videoEnabled;

    protected SipPhone(boolean videoEnabled) {
        this(videoEnabled, (SipPhoneHandler) null);
    }

    /**
     * Chains to the handler constructor, which draws a counter value, then overwrites it with the
     * given handle; the counter still advances.
     */
    protected SipPhone(boolean videoEnabled, int handle) {
        this(videoEnabled, (SipPhoneHandler) null);
        this.handle = handle;
    }

    /**
     * Order: optional caller handler, the video flag, a counter handle, registration in phones,
     * then DEFAULT_ERROR_HANDLER; if handler is DEFAULT_ERROR_HANDLER the set keeps one entry.
     */
    protected SipPhone(boolean videoEnabled, SipPhoneHandler handler) {
        if (handler != null) {
            addHandler(handler);
        }

        this.videoEnabled = videoEnabled;

        handle = sNextHandle++;

        synchronized (phones) {
            phones.add(this);
        }

        synchronized (handlers) {
            handlers.add(DEFAULT_ERROR_HANDLER);
        }
    }

    /**
     * Finds the SipPhone associated with phoneHandle.
     * @param phoneHandle The handle.
     * @return The SipPhone, or null if not found.
     */
    protected static SipPhone find(int phoneHandle){
        // Linear scan under the set's lock; the first phone whose current handle matches is
        // returned.
        synchronized (phones){
            for(SipPhone phone : phones){
                if(phone.handle == phoneHandle){
                    return phone;
                }
            }
        }
        return null;
    }

    public static boolean isPhoneEnded(int phoneHandle) {
        synchronized (phones){
            for(SipPhone phone : phones){
                if(phone.handle == phoneHandle){
                    return phone.ended;
                }
            }
        }
        // A handle not in the registry counts as ended, which includes every phone that end has
        // already removed.
        return true;
    }

    public HandlerRegistration addHandler(final SipPhoneHandler handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }

        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipPhone.this.removeHandler(handler);
            }
        };
    }

    /**
     * ended is set before the destroy request so that send lets only this request through; its
     * non-null destroy field bypasses the guard.
     */
    public void end() {
        // once ended, only the destroy request is still sent
        ended = true;

        {
            Phone.PhoneApi phone = new Phone.PhoneApi();
            phone.destroy = new Phone.PhoneApi.Destroy();
            phone.destroy.phoneHandle = handle;
            send(phone);
        }

        // After removal, find no longer resolves this phone, so dispatchers drop its events.
        synchronized (phones) {
            phones.remove(this);
        }
    }

    public Collection<SipPhoneHandler> getHandlers() {
        synchronized (handlers) {
            // The copy is taken under the lock, so callers can iterate it while handlers change.
            return new ArrayList<SipPhoneHandler>(handlers);
        }
    }

    public String getInstanceId() {
        Phone.PhoneApi phone = new Phone.PhoneApi();
        phone.getInstanceId = new Phone.PhoneApi.GetInstanceId();
        phone.getInstanceId.phoneHandle = handle;

        // Once ended, send returns a locally built result without calling the SDK, and this
        // returns that result's stringHandle.
        return send(phone).stringHandle;
    }

    public String getVersion() {
        Phone.PhoneApi phone = new Phone.PhoneApi();
        phone.getVersion = new Phone.PhoneApi.GetVersion();

        return send(phone).version;
    }

    public int handle() {
        return handle;
    }

    protected void init(String license, String aor) {
        init(license, aor, null);
    }

    /**
     * An empty or null license leaves the license field unset, and a null licenseAor leaves
     * licenseAor unset. A null aor is sent as an empty licenseDocumentLocation.
     */
    protected void init(String license, String aor, String licenseAor) {
        Phone.PhoneApi.Create create = new Phone.PhoneApi.Create();
        if(license != null && license.isEmpty() == false) {
            create.license = license;
        }
        if(aor == null){
            create.licenseDocumentLocation="";
        }else
            create.licenseDocumentLocation = aor;
        if(licenseAor != null){
            create.licenseAor = licenseAor;
        }
        create.phoneHandle = handle;
        Phone.PhoneApi phone = new Phone.PhoneApi();
        phone.create = create;

        // The request carries the local counter handle, and the reply's handle replaces it. For
        // example, a phone built with counter value 3 sends 3 and afterwards answers to the handle
        // the SDK returned.
        handle = send(phone).handle;
    }

    protected void init(com.rendator.sdk.pb.Phone.LicenseInfo licenseInfo, boolean networkNotification) {
        Phone.PhoneApi.Create1 create = new Phone.PhoneApi.Create1();
        create.phoneHandle = handle;
        create.licenseInfo = licenseInfo.getNano();
        create.useNetworkChangeManager = networkNotification;

        Phone.PhoneApi phone = new Phone.PhoneApi();
        phone.create1 = create;

        handle = send(phone).handle;
    }

    protected void init(com.rendator.sdk.pb.Phone.LicenseInfo licenseInfo, boolean networkNotification, int externalResolver) {
        Phone.PhoneApi.Create1 create = new Phone.PhoneApi.Create1();
        create.phoneHandle = handle;
        create.licenseInfo = licenseInfo.getNano();
        create.useNetworkChangeManager = networkNotification;
        // Only 0 or 1 is copied; any other value, such as 2, leaves externalResolverUsage at its
        // default.
        if (externalResolver == 0 || externalResolver == 1)
            create.externalResolverUsage = externalResolver;

        Phone.PhoneApi phone = new Phone.PhoneApi();
        phone.create1 = create;

        handle = send(phone).handle;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    protected void process() {
        Phone.PhoneApi phone = new Phone.PhoneApi();
        phone.process = new Phone.PhoneApi.Process();
        phone.process.phoneHandle = handle;

        send(phone);
    }

    public void removeHandler(SipPhoneHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    protected Message.Result send(Phone.PhoneApi phone) {
        // When ended, any request without destroy returns a result with shutdown set and never
        // reaches the SDK; callers reading other fields get that result's unset values.
        if ((phone.destroy == null) && ended) {
            Message.Result result = new Message.Result();
            result.shutdown = true;
            return result;
        } else {
            Message.Api api = new Message.Api();
            api.phone = phone;

            return SipSdk.send(api);
        }
    }

    /**
     * Like every request other than destroy, this is skipped once the phone is ended.
     */
    public void setLogLevel(int level) {
        Phone.PhoneApi phone = new Phone.PhoneApi();
        phone.setLogLevel = new Phone.PhoneApi.SetLogLevel();
        phone.setLogLevel.phoneHandle = handle;
        phone.setLogLevel.level = level;

        send(phone);
    }

    public void setLoggingEnabled(boolean enable) {
        Phone.PhoneApi phone = new Phone.PhoneApi();
        phone.setLoggingEnabled = new Phone.PhoneApi.SetLoggingEnabled();
        phone.setLoggingEnabled.phoneHandle = handle;
        // The enabled flag is nested inside a callbackLogging sub-message, which must be created
        // before it is set.
        phone.setLoggingEnabled.callbackLogging = new Phone.PhoneApi.SetLoggingEnabled.CallbackLogging();
        phone.setLoggingEnabled.callbackLogging.enabled = enable;

        send(phone);
    }

    protected SipPhone getPhoneFromHandle(int phoneHandle){ return null; }

}

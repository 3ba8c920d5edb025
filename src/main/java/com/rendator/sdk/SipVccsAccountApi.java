/*
 * Phone-level module for VCCS accounts. Each method builds one VccsAccountApi sub-request, and the
 * private send helper attaches the phone handle and calls SipSdk.send. Create returns a handle,
 * and the other account operations take an integer account handle and return the reply's handle
 * field as is, without a success check. CrackVCCSURL sends a URL and copies back the parts that
 * the reply returns. Handlers are kept in a set, and getHandlers hands out a copy.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipVccsAccountHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.VccsAccount;
import com.rendator.sdk.pb.nano.Vccsaccount;

import java.util.Collection;
import java.util.HashSet;

public class SipVccsAccountApi extends ApiModule {
    /**
     * HashSet, so registering the same handler twice keeps one entry.
     */
    private final Collection<SipVccsAccountHandler> handlers = new HashSet<SipVccsAccountHandler>();
    /**
     * Phone whose handle is stamped on every request.
     */
    private final SipPhone phone;
    /**
     * An inner, non-static class with a package-private constructor, so only this module creates
     * it. All fields start empty or 0, and CrackVCCSURL overwrites every one when the reply has them.
     */
    public class CrackVCCSURLResult {
        public String outWebSocketURL = "";
        public String outServerName = "";
        public int outPortNumber = 0;
        public String outGroupName = "";
        public String outSubscriptionCode = "";

        CrackVCCSURLResult() {
        }
    }

    /**
     * Builder passed to the phone: it probes availability with an empty VCCS request and returns
     * null when the module is missing, so get can return null.
     */
    public static SipVccsAccountApi get(final SipPhone phone) {
        return phone.getModule(SipVccsAccountApi.class, new ApiModule.ModuleBuilder<SipVccsAccountApi>() {
            @Override
            public SipVccsAccountApi build() {
                Log.w("VCCS", "SipVccsAccountApi build ");
                final Message.Api msg = new Message.Api();
                msg.vccsAccount = new Vccsaccount.VccsAccountApi();
                msg.phoneHandle = phone.handle();
                
                boolean available = ApiModule.isModuleAvailable(msg);
                if (available) {
                    Log.w("VCCS", "SipVccsAccountApi module available ");
                    return new SipVccsAccountApi(phone);
                }
                else
                    return null;
            }
        });
    }

    /**
     * Central send path; an ended phone yields SipSdk's locally built shutdown result instead of a
     * native reply.
     */
    private Message.Result send(final Vccsaccount.VccsAccountApi msg) {
        final Message.Api wrapper = new Message.Api();
        wrapper.vccsAccount = msg;
        wrapper.phoneHandle = phone.handle();
        return SipSdk.send(wrapper);
    }
    
    /**
     * Like the other account operations, it returns the raw handle field of the reply.
     */
    public  int ApplySettings(final int vccsAccountHandle) {
        final Vccsaccount.VccsAccountApi msg = new Vccsaccount.VccsAccountApi();
        msg.applySettings = new Vccsaccount.VccsAccountApi.ApplySettings();
        msg.applySettings.vccsAccountHandle = vccsAccountHandle;

        final Message.Result ret = send(msg);
        return ret.handle;
    }

    public  int ConfigureDefaultAccountSettings(final int vccsAccountHandle, final VccsAccount.VccsAccountSettings vccsAccountSettings) {
        final Vccsaccount.VccsAccountApi msg = new Vccsaccount.VccsAccountApi();
        msg.configureDefaultAccountSettings = new Vccsaccount.VccsAccountApi.ConfigureDefaultAccountSettings();
        msg.configureDefaultAccountSettings.vccsAccountHandle = vccsAccountHandle;
        // getNano converts the public settings wrapper; a null settings argument throws
        // NullPointerException.
        msg.configureDefaultAccountSettings.vccsAccountSettings = vccsAccountSettings.getNano();

        final Message.Result ret = send(msg);
        return ret.handle;
    }
    
    public  CrackVCCSURLResult CrackVCCSURL(final String inURL, final boolean secureWebSocketRequired) {
        // Created before sending, so an early return still hands back empty strings and port 0.
        final CrackVCCSURLResult rtn = new CrackVCCSURLResult();
        final Vccsaccount.VccsAccountApi msg = new Vccsaccount.VccsAccountApi();
        msg.crackVCCSURL = new Vccsaccount.VccsAccountApi.CrackVCCSURL();
        msg.crackVCCSURL.inURL = inURL;
        msg.crackVCCSURL.secureWebSocketRequired = secureWebSocketRequired;

        final Message.Result result = send(msg);
        // Without a vccsAccount section in the reply, the caller gets the defaults, for example
        // outPortNumber 0.
        if (result.vccsAccount == null) {
            return rtn;
        }
        // The parsed parts are read from the reply's getUrl field and copied field by field into
        // the result object.
        final com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountApi.CrackVCCSURL.Result res = result.vccsAccount.getUrl;
        rtn.outWebSocketURL = res.outWebSocketURL;
        rtn.outServerName = res.outServerName;
        rtn.outPortNumber = res.outPortNumber;
        rtn.outGroupName = res.outGroupName;
        rtn.outSubscriptionCode = res.outSubscriptionCode;
        return rtn;
    }

    /**
     * The only account call that takes no handle; the reply's handle identifies the new VCCS
     * account for the other calls.
     */
    public  int Create() {
        Log.w("VCCS", "SipVccsAccountApi Create ");
        final Vccsaccount.VccsAccountApi msg = new Vccsaccount.VccsAccountApi();
        msg.create = new Vccsaccount.VccsAccountApi.Create();

        final Message.Result ret = send(msg);
        return ret.handle;
    }

    /**
     * Same single-handle pattern as Disable and Enable; only the sub-message differs.
     */
    public  int Destroy(final int vccsAccountHandle) {
        final Vccsaccount.VccsAccountApi msg = new Vccsaccount.VccsAccountApi();
        msg.destroy = new Vccsaccount.VccsAccountApi.Destroy();
        msg.destroy.vccsAccountHandle = vccsAccountHandle;

        final Message.Result ret = send(msg);
        return ret.handle;
    }
    
    public  int Disable(final int vccsAccountHandle) {
        final Vccsaccount.VccsAccountApi msg = new Vccsaccount.VccsAccountApi();
        msg.disable = new Vccsaccount.VccsAccountApi.Disable();
        msg.disable.vccsAccountHandle = vccsAccountHandle;

        final Message.Result ret = send(msg);
        return ret.handle;
    }

    public  int Enable(final int vccsAccountHandle) {
        final Vccsaccount.VccsAccountApi msg = new Vccsaccount.VccsAccountApi();
        msg.enable = new Vccsaccount.VccsAccountApi.Enable();
        msg.enable.vccsAccountHandle = vccsAccountHandle;

        final Message.Result ret = send(msg);
        return ret.handle;
    }

    /**
     * Adds the isSuspendable flag to the same single-handle pattern.
     */
    public  int SetSuspendable(final int vccsAccountHandle, final boolean isSuspendable) {
        final Vccsaccount.VccsAccountApi msg = new Vccsaccount.VccsAccountApi();
        msg.setSuspendable = new Vccsaccount.VccsAccountApi.SetSuspendable();
        msg.setSuspendable.vccsAccountHandle = vccsAccountHandle;
        msg.setSuspendable.isSuspendable = isSuspendable;

        final Message.Result ret = send(msg);
        return ret.handle;
    }

    /**
     * The returned registration removes this handler through removeHandler.
     */
    public HandlerRegistration addHandler(final SipVccsAccountHandler handler) {
        handlers.add(handler);

        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipVccsAccountApi.this.removeHandler(handler);
            }
        };
    }

    /**
     * Returns a new HashSet copy, so callers can iterate while handlers are added or removed.
     */
    public HashSet<SipVccsAccountHandler> getHandlers() {
        return new HashSet<SipVccsAccountHandler>(handlers);
    }

    /**
     * Protected, so only this package and subclasses can reach the phone.
     */
    protected SipPhone getPhone() {
        return phone;
    }

    public void removeHandler(final SipVccsAccountHandler handler) {
        handlers.remove(handler);
    }

    private SipVccsAccountApi(final SipPhone phone) {
        this.phone = phone;
    }

}

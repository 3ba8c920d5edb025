/*
 * Wraps one shared call appearance set, known by an integer handle, and turns each action on it
 * into a request for the native SDK. Each public method fills one sub-message of a fresh
 * SharedCallAppearanceApi. It stamps the set handle and, where relevant, the appearance handle
 * string from a new-subscription event, then passes the request to the private send helper, which
 * adds the owning phone's handle and calls SipSdk.send. The call-creating and bridging methods
 * return the result's handle, the state queries read the result, and the other actions discard it.
 * Instances hold only two final fields, so wrappers with the same module and handle are
 * interchangeable and compare equal.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Conversation;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Sharedcallappearance;

import java.util.ArrayList;

/**
 * Shared line appearance.
 */
public class SipSca {
    /**
     * Owning module; it supplies the account and phone handle for every request and takes part in
     * equals and hashCode.
     */
    private final SipScaApi api;
    /**
     * Native handle of the set, copied into every request that names a set; it is fixed for the
     * life of the object.
     */
    private final int handle;

    /**
     * Package-private: instances come from SipScaApi.getSca, which also wraps the handle returned
     * by createSharedCallAppearanceSet and the handle carried by dispatched events.
     */
    SipSca(final SipScaApi api, final int handle) {
        this.api = api;
        this.handle = handle;
    }

    /**
     * All requests pass through here, so the phone handle is read from the account at send time.
     * When the phone has ended, SipSdk.send returns a locally built result with shutdown set and
     * never reaches the native layer, so callers then read fields of that result.
     */
    private Message.Result send(final Sharedcallappearance.SharedCallAppearanceApi msg) {
        final Message.Api wrapper = new Message.Api();
        wrapper.sharedCallAppearance = msg;
        wrapper.phoneHandle = api.getAccount().getPhone().handle();
        return SipSdk.send(wrapper);
    }

    /**
     * Add a shared call appearance to this scap set.
     * 
     * @param sharedCallAppearanceHandle
     *            passed in from the <code>SharedCallAppearanceNewSubscriptionEvent</code>
     */
    public void addSharedCallAppearance(final String sharedCallAppearanceHandle,
            final com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceSettings settings) {
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.addSharedCallAppearance = new Sharedcallappearance.SharedCallAppearanceApi.AddSharedCallAppearance();
        msg.addSharedCallAppearance.sharedCallAppearanceSetHandle = handle;
        msg.addSharedCallAppearance.sharedCallAppearanceHandle = sharedCallAppearanceHandle;
        // getNano converts the public settings wrapper into the nano message the request carries;
        // a null settings argument throws NullPointerException here.
        msg.addSharedCallAppearance.scaSettings = settings.getNano();
        // The result is not examined, so this method reports no outcome to its caller.
        send(msg);
    }

    /**
     * Ends this shared call appearance set.
     */
    public void end() {
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.end = new Sharedcallappearance.SharedCallAppearanceApi.End();
        msg.end.sharedCallAppearanceSetHandle = handle;
        send(msg);
    }

    @Override
    public boolean equals(final Object o) {
        // Both the module (by its equals) and the handle must match. Two wrappers created
        // separately by getSca for handle 4 on the same module are therefore equal, and hashCode
        // hashes the same two values to stay consistent.
        return o instanceof SipSca &&
                ((SipSca) o).api.equals(api) &&
                ((SipSca) o).handle == handle;
    }

    /**
     * Get the api object of this scap set.
     */
    public SipScaApi getApi() {
        return api;
    }

    /**
     * Get the SCA for this received SCAP call.
     * 
     * @param alertInfoHeader
     *            from Alert-Info header in <code>CallInitEvent</code>
     */
    public int getAppearanceForScapCall(final String alertInfoHeader) {
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.getAppearanceForScapCall = new Sharedcallappearance.SharedCallAppearanceApi.GetAppearanceForScapCall();
        // Only the Alert-Info value is sent; this request carries no set handle.
        msg.getAppearanceForScapCall.alertInfoHeader = alertInfoHeader;

        final Message.Result result = send(msg);
        // A failed reply maps to 0 whatever handle it carries; a successful reply with handle 3
        // returns 3.
        if (result.success) {
            return result.handle;
        } else {
            return 0;
        }
    }

    /**
     * Gets the current state of this shared call appearance set.
     */
    public com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceSetState getLineSetState() {
        // Sends the same GetState request as getLineState but leaves the appearance handle unset,
        // and reads the set-level scaSetState from the reply.
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.getState = new Sharedcallappearance.SharedCallAppearanceApi.GetState();
        msg.getState.sharedCallAppearanceSetHandle = handle;

        final Message.Result rslt = send(msg);
        // Returns null when the reply lacks the shared-call-appearance section or its getState
        // part, so callers must handle null.
        if (rslt.sharedCallAppearance == null || rslt.sharedCallAppearance.getState == null) {
            return null;
        }
        return new com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceSetState(rslt.sharedCallAppearance.getState.scaSetState);
    }

    /**
     * Per-appearance form of getLineSetState: the same GetState request plus the appearance
     * handle, reading scaState instead of scaSetState, with the same null rule.
     */
    public com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceState getLineState(final String sharedCallAppearanceHandle) {
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.getState = new Sharedcallappearance.SharedCallAppearanceApi.GetState();
        msg.getState.sharedCallAppearanceSetHandle = handle;
        msg.getState.sharedCallAppearanceHandle = sharedCallAppearanceHandle;

        final Message.Result rslt = send(msg);
        if (rslt.sharedCallAppearance == null || rslt.sharedCallAppearance.getState == null) {
            return null;
        }
        return new com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceState(rslt.sharedCallAppearance.getState.scaState);
    }

    /**
     * Get the handle of this scap set.
     */
    public int handle() {
        return handle;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal wrappers land in the same hash
        // bucket.
        return HashUtil.hash(api, handle);
    }

    /**
     * Makes a call.
     * 
     * @param sharedCallAppearanceHandle
     *            passed in from the <code>SharedCallAppearanceNewSubscriptionEvent</code>
     * @param to
     *            the destination URI
     */
    public int makeCall(final String sharedCallAppearanceHandle, final String to, final Conversation.MediaInfo info) {
        // Dials a destination on the given appearance; getNano converts the media description for
        // the request.
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.makeCall = new Sharedcallappearance.SharedCallAppearanceApi.MakeCall();
        msg.makeCall.sharedCallAppearanceSetHandle = handle;
        msg.makeCall.sharedCallAppearanceHandle = sharedCallAppearanceHandle;
        msg.makeCall.to = to;
        msg.makeCall.mediaDescriptor = info.getNano();
        // Returns the result's handle as is; unlike getAppearanceForScapCall, success is not
        // checked.
        return send(msg).handle;
    }

    /**
     * Makes a conference call on the specified shared call appearance line from an existing conversation.
     * 
     * @param sharedCallAppearanceHandle
     *            passed in from the <code>SharedCallAppearanceNewSubscriptionEvent</code>
     */
    public int makeConferenceCall(final String sharedCallAppearanceHandle, final ArrayList<Integer> convoList,
            final Conversation.MediaInfo info) {
        // Builds the inner MakeConferenceCall first and attaches it to the outer request
        // afterwards; the request that is sent has the same shape as in the other methods.
        final Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall msg = new Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall();
        msg.sharedCallAppearanceSetHandle = handle;
        msg.sharedCallAppearanceHandle = sharedCallAppearanceHandle;
        msg.mediaDescriptor = info.getNano();

        // Unboxes the list into the int array in order, so [12, 7] becomes {12, 7}. An empty list
        // gives a zero-length array, and a null element throws NullPointerException.
        msg.otherConversations = new int[convoList.size()];
        for (int i = 0; i < convoList.size(); ++i) {
            msg.otherConversations[i] = convoList.get(i);
        }
        final Sharedcallappearance.SharedCallAppearanceApi m = new Sharedcallappearance.SharedCallAppearanceApi();
        m.makeConferenceCall = msg;
        return send(m).handle;
    }

    /**
     * Make a shared call appearance exclusive.
     * 
     * @param sharedCallAppearanceHandle
     *            passed in from the <code>SharedCallAppearanceNewSubscriptionEvent</code>
     * @param appearance
     *            the appearance to make exclusive.
     */
    public void makeExclusive(final String sharedCallAppearanceHandle, final int appearance, final boolean exclusive) {
        // The same request serves both directions: exclusive=false sends it with the flag cleared.
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.makeExclusive = new Sharedcallappearance.SharedCallAppearanceApi.MakeExclusive();
        msg.makeExclusive.sharedCallAppearanceSetHandle = handle;
        msg.makeExclusive.sharedCallAppearanceHandle = sharedCallAppearanceHandle;
        msg.makeExclusive.appearance = appearance;
        msg.makeExclusive.exclusive = exclusive;
        // Nothing is returned. SipScaDispatcher delivers make-exclusive success and failure events
        // to this module's handlers.
        send(msg);
    }

    /**
     * Bridge-in to this scap set.
     * 
     * @param sharedCallAppearanceHandle
     *            passed in from the <code>SharedCallAppearanceNewSubscriptionEvent</code>
     */
    public int scapBridgeIn(final String sharedCallAppearanceHandle, final int appearance, final Conversation.MediaInfo info) {
        // Targets an appearance number on the set, with media info, and returns the handle from
        // the result without a success check.
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.scapBridgeIn = new Sharedcallappearance.SharedCallAppearanceApi.ScapBridgeIn();
        msg.scapBridgeIn.sharedCallAppearanceSetHandle = handle;
        msg.scapBridgeIn.sharedCallAppearanceHandle = sharedCallAppearanceHandle;
        msg.scapBridgeIn.appearance = appearance;
        msg.scapBridgeIn.mediaDescriptor = info.getNano();
        return send(msg).handle;
    }

    /**
     * Hold on this scap set.
     * 
     * @param sharedCallAppearanceHandle
     *            passed in from the <code>SharedCallAppearanceNewSubscriptionEvent</code>
     * @param conversationHandle
     *            the conversation to put on hold.
     */
    public void scapHold(final String sharedCallAppearanceHandle, final int conversationHandle) {
        // Unlike the other scap calls, this takes a conversation handle rather than an appearance
        // and media info, and returns nothing.
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.scapHold = new Sharedcallappearance.SharedCallAppearanceApi.ScapHold();
        msg.scapHold.sharedCallAppearanceSetHandle = handle;
        msg.scapHold.sharedCallAppearanceHandle = sharedCallAppearanceHandle;
        msg.scapHold.conversationHandle = conversationHandle;
        send(msg);
    }

    /**
     * Join onto this scap set.
     * 
     * @param sharedCallAppearanceHandle
     *            passed in from the <code>SharedCallAppearanceNewSubscriptionEvent</code>
     */
    public int scapJoin(final String sharedCallAppearanceHandle, final int appearance, final Conversation.MediaInfo info) {
        // Same request shape as scapBridgeIn; only the sub-message differs.
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.scapJoin = new Sharedcallappearance.SharedCallAppearanceApi.ScapJoin();
        msg.scapJoin.sharedCallAppearanceSetHandle = handle;
        msg.scapJoin.sharedCallAppearanceHandle = sharedCallAppearanceHandle;
        msg.scapJoin.appearance = appearance;
        msg.scapJoin.mediaDescriptor = info.getNano();
        return send(msg).handle;
    }

    /**
     * Unhold on this scap set.
     * 
     * @param sharedCallAppearanceHandle
     *            passed in from the <code>SharedCallAppearanceNewSubscriptionEvent</code>
     */
    public int scapUnhold(final String sharedCallAppearanceHandle, final int appearance, final Conversation.MediaInfo info) {
        // Same request shape as scapBridgeIn and scapJoin, returning the result's handle
        // unchecked.
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.scapUnhold = new Sharedcallappearance.SharedCallAppearanceApi.ScapUnhold();
        msg.scapUnhold.sharedCallAppearanceSetHandle = handle;
        msg.scapUnhold.sharedCallAppearanceHandle = sharedCallAppearanceHandle;
        msg.scapUnhold.appearance = appearance;
        msg.scapUnhold.mediaDescriptor = info.getNano();
        return send(msg).handle;
    }

    /**
     * Starts this shared call appearance set.
     */
    public void start() {
        // Like end, this carries only the set handle and discards the result.
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.start = new Sharedcallappearance.SharedCallAppearanceApi.Start();
        msg.start.sharedCallAppearanceSetHandle = handle;
        send(msg);
    }

}

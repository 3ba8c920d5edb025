/*
 * A client-side reference to one busy lamp field remote line set, identified by an integer handle
 * within its SipBusyLampFieldApi. Each operation builds one request naming this set's handle, and
 * for some calls a remote line handle and dialog id. It wraps the request in a BusyLampFieldApi
 * envelope and passes it to the private send, which adds the phone handle and calls SipSdk.send.
 * Query methods pull their sub-result out of the returned Message.Result and wrap it in pb types.
 * Call operations return the result's handle. An instance holds nothing but the api and the
 * handle, so two instances with the same pair compare equal.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Conversation;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Busylampfield;

public class SipBusyLampField {

    /**
     * Owning module; it leads to the account and phone whose handle goes on every request, and it
     * takes part in equals and hashCode.
     */
    private final SipBusyLampFieldApi api;
    /**
     * Identifies the remote line set; it is sent as remoteLineSetHandle in every request.
     */
    private final int handle;
    
    /**
     * Package-private; instances are made by SipBusyLampFieldApi.getBusyLampField and
     * newSipBusyLampField.
     */
    SipBusyLampField(SipBusyLampFieldApi api, int handle) {
        this.api = api;
        this.handle = handle;
    }

    /**
     * Shared by every operation. The phone handle is read through api, then account, then phone on
     * each call rather than being stored here.
     */
    private Message.Result send(Busylampfield.BusyLampFieldApi busylampfieldapi) {
        Message.Api api = new Message.Api();
        api.busyLampField = busylampfieldapi;
        api.phoneHandle = this.api.getAccount().getPhone().handle();
        return SipSdk.send(api);
    }

    /**
     * Adds the remote line named by the string handle to this set; whatever the result holds is
     * discarded.
     */
    public void addRemoteLine(String remoteLineHandle) {
        Busylampfield.BusyLampFieldApi.AddRemoteLine addremoteline = new Busylampfield.BusyLampFieldApi.AddRemoteLine();
        addremoteline.remoteLineSetHandle = handle;
        addremoteline.remoteLineHandle = remoteLineHandle;
        Busylampfield.BusyLampFieldApi busylampfieldapi = new Busylampfield.BusyLampFieldApi();
        busylampfieldapi.addRemoteLine = addremoteline;
        send(busylampfieldapi);
    }

    /**
     * getNano is called on mediaDescriptor directly, so it must not be null. The value returned is
     * the handle field of the result.
     */
    public int answerCall(String remoteLineHandle, String dialogId, Conversation.MediaInfo mediaDescriptor) {
        Busylampfield.BusyLampFieldApi.AnswerCall answercall = new Busylampfield.BusyLampFieldApi.AnswerCall();
        answercall.remoteLineSetHandle = handle;
        answercall.remoteLineHandle = remoteLineHandle;
        answercall.dialogId = dialogId;
        answercall.mediaDescriptor = mediaDescriptor.getNano();
        Busylampfield.BusyLampFieldApi busylampfieldapi = new Busylampfield.BusyLampFieldApi();
        busylampfieldapi.answerCall = answercall;
        return send(busylampfieldapi).handle;
    }

    /**
     * Sends an End request for this set, the counterpart of start; the result is discarded.
     */
    public void end() {
        Busylampfield.BusyLampFieldApi.End end = new Busylampfield.BusyLampFieldApi.End();
        end.remoteLineSetHandle = handle;
        Busylampfield.BusyLampFieldApi busylampfieldapi = new Busylampfield.BusyLampFieldApi();
        busylampfieldapi.end = end;
        send(busylampfieldapi);
    }

    /**
     * Instances match on the owning api's equals and on the handle. The fresh instance the
     * dispatcher builds for each event therefore equals one a caller already holds for the same
     * set.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof SipBusyLampField
            && ((SipBusyLampField)object).api.equals(this.api)
            && ((SipBusyLampField)object).handle == this.handle;
    }

    public SipBusyLampFieldApi getApi() {
        return api;
    }

    /**
     * The request names the set, the remote line and the dialog. The reply is read from
     * busyLampField.getCall.callInfo and wrapped in the pb type.
     */
    public com.rendator.sdk.pb.Busylampfield.BusyLampFieldRemoteLineCallInfo getCallInfo(String remoteLineHandle, String dialogId) {
        Busylampfield.BusyLampFieldApi.GetCall getcall = new Busylampfield.BusyLampFieldApi.GetCall();
        getcall.remoteLineSetHandle = handle;
        getcall.remoteLineHandle = remoteLineHandle;
        getcall.dialogId = dialogId;
        Busylampfield.BusyLampFieldApi busylampfieldapi = new Busylampfield.BusyLampFieldApi();
        busylampfieldapi.getCall = getcall;
        Message.Result result = send(busylampfieldapi);
        return new com.rendator.sdk.pb.Busylampfield.BusyLampFieldRemoteLineCallInfo(result.busyLampField.getCall.callInfo);
    }

    /**
     * A GetState request carrying only the set handle; the set-wide state is read from
     * getState.remoteLineSetState.
     */
    public com.rendator.sdk.pb.Busylampfield.BusyLampFieldRemoteLineSetState getLineSetState() {
        Busylampfield.BusyLampFieldApi.GetState getstate = new Busylampfield.BusyLampFieldApi.GetState();
        getstate.remoteLineSetHandle = handle;
        Busylampfield.BusyLampFieldApi busylampfieldapi = new Busylampfield.BusyLampFieldApi();
        busylampfieldapi.getState = getstate;
        Message.Result result = send(busylampfieldapi);
        return new com.rendator.sdk.pb.Busylampfield.BusyLampFieldRemoteLineSetState(result.busyLampField.getState.remoteLineSetState);
    }

    /**
     * Same GetState request as getLineSetState plus a remote line handle; here the answer is read
     * from getState.remoteLineState instead.
     */
    public com.rendator.sdk.pb.Busylampfield.BusyLampFieldRemoteLineState getLineState(String remoteLineHandle) {
        Busylampfield.BusyLampFieldApi.GetState getstate = new Busylampfield.BusyLampFieldApi.GetState();
        getstate.remoteLineSetHandle = handle;
        getstate.remoteLineHandle = remoteLineHandle;
        Busylampfield.BusyLampFieldApi busylampfieldapi = new Busylampfield.BusyLampFieldApi();
        busylampfieldapi.getState = getstate;
        Message.Result result = send(busylampfieldapi);
        return new com.rendator.sdk.pb.Busylampfield.BusyLampFieldRemoteLineState(result.busyLampField.getState.remoteLineState);
    }

    public int handle() {
        return handle;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, which keeps equal instances on equal hash
        // codes.
        return HashUtil.hash(api, handle);
    }

    /**
     * alertMode and bargeInMode are passed through as raw ints without checks. As with answerCall,
     * mediaDescriptor must be non-null, and the result's handle is returned.
     */
    public int joinCall(String remoteLineHandle, String dialogId, Conversation.MediaInfo mediaDescriptor, int alertMode, int bargeInMode) {
        Busylampfield.BusyLampFieldApi.JoinCall joincall = new Busylampfield.BusyLampFieldApi.JoinCall();
        joincall.remoteLineSetHandle = handle;
        joincall.remoteLineHandle = remoteLineHandle;
        joincall.dialogId = dialogId;
        joincall.mediaDescriptor = mediaDescriptor.getNano();
        joincall.alertMode = alertMode;
        joincall.bargeInMode = bargeInMode;
        Busylampfield.BusyLampFieldApi busylampfieldapi = new Busylampfield.BusyLampFieldApi();
        busylampfieldapi.joinCall = joincall;
        return send(busylampfieldapi).handle;
    }

    /**
     * Sends a Start request for this set; the result is discarded.
     */
    public void start() {
        Busylampfield.BusyLampFieldApi.Start start = new Busylampfield.BusyLampFieldApi.Start();
        start.remoteLineSetHandle = handle;
        Busylampfield.BusyLampFieldApi busylampfieldapi = new Busylampfield.BusyLampFieldApi();
        busylampfieldapi.start = start;
        send(busylampfieldapi);
    }
}

package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Pushtotalk;

/**
 * This class represents a push-to-talk session.
 *
 * @see CpPushToTalkApi#createPttSession(int)
 */
public class CpPushToTalk {

    /**
     * A session is identified only by its module and handle. Several instances may exist for the
     * same session, so compare them with equals.
     */
    private final CpPushToTalkApi api;
    private final int handle;
    /**
     * The constructor sets this to 0 and it never changes, so both audio device commands always
     * send device id 0.
     */
    private final int device;

    CpPushToTalk(CpPushToTalkApi api, int handle) {
        this.api = api;
        this.handle = handle;
        this.device = 0;
        Log.d("PushToTalk", "CpPushToTalk(): session handle: " + handle);
    }

    /**
     * Every session command is addressed to the phone of the owning module. The result is
     * returned, but every caller in this class discards it.
     */
    private Message.Result send(Pushtotalk.PushToTalkApi pushToTalk) {
        Message.Api msg = new Message.Api();
        msg.pushToTalk = pushToTalk;
        msg.phoneHandle = api.getPhone().handle();
        return SipSdk.send(msg);
    }

    /**
     * Accept a talk session.
     */
    public void accept() {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        pushToTalk.accept = new Pushtotalk.PushToTalkApi.Accept();
        pushToTalk.accept.pushToTalkSessionHandle = handle;
        send(pushToTalk);
    }

    /**
     * Add a recipient to the talk session.
     *
     * @param identity - the identity of the recipient you want to add
     */
    public void addRecipient(Pushtotalk.PttIdentity identity) {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        Pushtotalk.PushToTalkApi.AddRecipient addRecipientInnerObject = new Pushtotalk.PushToTalkApi.AddRecipient();
        pushToTalk.addRecipient = addRecipientInnerObject;
        addRecipientInnerObject.pushToTalkSessionHandle = handle;
        addRecipientInnerObject.identity = identity;
        send(pushToTalk);
    }

    /** The audio device id used by the audio device commands of this session. */
    public int device() {
        return device;
    }

    /**
     * End the talk session.
     */
    public void end() {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        pushToTalk.end = new Pushtotalk.PushToTalkApi.End();
        pushToTalk.end.pushToTalkSessionHandle = handle;
        send(pushToTalk);
    }

    /**
     * End a talk spurt.
     */
    public void endTalkSpurt() {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        pushToTalk.endTalkSpurt = new Pushtotalk.PushToTalkApi.EndTalkSpurt();
        pushToTalk.endTalkSpurt.pushToTalkSessionHandle = handle;
        send(pushToTalk);
    }

    @Override
    public boolean equals(Object o) {
        // getPushToTalk builds a new instance for each call and each event, so sessions must be
        // compared with equals, never ==. A null or foreign object falls through to false.
        if (o instanceof CpPushToTalk) {
            CpPushToTalk that = (CpPushToTalk)o;
            return that.api.equals(this.api) && that.handle == this.handle;
        }
        return false;
    }

    /** A reference to the class instance that created this object instance. */
    public CpPushToTalkApi getApi() {
        return api;
    }

    /** The Push-to-Talk session handle. */
    public int handle() {
        return handle;
    }

    /**
     * Hashes the same two fields that equals compares, so equal sessions hash alike. Keep the two
     * methods in step if either changes.
     */
    @Override
    public int hashCode() {
        return HashUtil.hash(api, handle);
    }

    /**
     * Reject the talk session.
     */
    public void reject() {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        pushToTalk.reject = new Pushtotalk.PushToTalkApi.Reject();
        pushToTalk.reject.pushToTalkSessionHandle = handle;
        send(pushToTalk);
    }

    /**
     * Select the audio input device for the push-to-talk.
     */
    public void setAudioInputDevice() {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        pushToTalk.setAudioInputDevice = new Pushtotalk.PushToTalkApi.SetAudioInputDevice();
        pushToTalk.setAudioInputDevice.deviceId = device;
        send(pushToTalk);
    }

    /**
     * Select the audio output device for the push-to-talk.
     */
    public void setAudioOutputDevice() {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        pushToTalk.setAudioOutputDevice = new Pushtotalk.PushToTalkApi.SetAudioOutputDevice();
        pushToTalk.setAudioOutputDevice.deviceId = device;
        send(pushToTalk);
    }

    /**
     * Set the talk channel.
     *
     * @param channel - name of the talk channel
     */
    public void setChannel(String channel) {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        Pushtotalk.PushToTalkApi.SetChannel setChannelInnerObject = new Pushtotalk.PushToTalkApi.SetChannel();
        pushToTalk.setChannel = setChannelInnerObject;
        setChannelInnerObject.pushToTalkSessionHandle = handle;
        // The channel string is passed through unchanged; nothing here checks it for null or
        // empty.
        setChannelInnerObject.channel = channel;
        send(pushToTalk);
    }

    /**
     * Start the talk session.
     */
    public void start() {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        pushToTalk.start = new Pushtotalk.PushToTalkApi.Start();
        pushToTalk.start.pushToTalkSessionHandle = handle;
        send(pushToTalk);
    }

    /**
     * Start a talk spurt.
     */
    public void startTalkSpurt() {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        pushToTalk.startTalkSpurt = new Pushtotalk.PushToTalkApi.StartTalkSpurt();
        pushToTalk.startTalkSpurt.pushToTalkSessionHandle = handle;
        send(pushToTalk);
    }
}

package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public final class SipSdk {

    /**
     * Off by default, so dispatch exceptions are swallowed and the event is dropped.
     */
    private static boolean crashAppOnDispatchError = false;

    private SipSdk() {

    }

    public static void dispatch(final Message.Events evt) {
        try {
            HandlerDispatcher.dispatch(evt);
        } catch (final Exception e) {
            if (SipSdk.crashAppOnDispatchError) {
                throw new RuntimeException("Exception while dispatching msg:", e);
            }
        }
    }

    /**
     * Bytes that fail to parse are dropped silently even when crashing is enabled. Only exceptions
     * raised during dispatch honor the flag.
     */
    static void onRecv(final byte[] encodedEvents) {
        try {
            final Message.Events events = Message.Events.parseFrom(encodedEvents);
            HandlerDispatcher.dispatch(events);
        } catch (final InvalidProtocolBufferNanoException e1) {
            return;
        } catch (final Exception e) {
            if (SipSdk.crashAppOnDispatchError) {
                throw new RuntimeException("Exception while dispatching callback from SDK:", e);
            }
        }
    }

    /**
     * The result is never null. A skipped request yields one with only shutdown set, and an
     * unparsable reply yields an empty one, so callers see defaults such as handle 0 and success
     * false. A message carrying a phone request is forwarded even after the phone has ended.
     */
    static Message.Result send(final Message.Api api) {
        // Requests for an ended phone are not sent; a shutdown result is returned instead.
        if (api.phone == null && SipPhone.isPhoneEnded(api.phoneHandle)) {
            Log.w("SipSdk.Send", "Phone ended, not sending.");
            final Message.Result result = new Message.Result();
            result.shutdown = true;
            return result;
        }

        final byte[] res = JniPbBridge.sendToJni(api);
        try {
            return Message.Result.parseFrom(res);
        } catch (final InvalidProtocolBufferNanoException e1) {
            Log.e("SipSdk.Send", "ProtocolBuffer Exception");
            return new Message.Result();
        }
    }

    /**
     * Toggle whether a RuntimeException will be thrown when processing an event results in an exception. If set to true, an exception will be thrown
     * and the app will crash. If set to false, the event will just be dropped.
     * 
     * By default, this is set to false.
     */
    public static void setCrashAppOnDispatchError(final boolean crashAppOnDispatchError) {
        SipSdk.crashAppOnDispatchError = crashAppOnDispatchError;
    }
}

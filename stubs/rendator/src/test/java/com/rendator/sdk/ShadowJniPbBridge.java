/*
 * STAND-IN for the SIP SDK's native engine (libcpcapi2), which cannot be had. A Robolectric shadow
 * of JniPbBridge.send0: it reads each serialized Message.Api and answers with a serialized
 * Message.Result in the shape the Java wrappers read. Events are queued and handed to
 * JniPbBridge.recv on the next process() request, as the engine does. Licensing stays in force:
 * no licence key is accepted, so creating a phone answers with PhoneLicensingErrorEvent and every
 * request of a module after that fails (success false, handle 0, empty results).
 * Enable with @Config(shadows = {ShadowJniPbBridge.class, ShadowSipPhoneAndroid.class,
 * ShadowNetworkChangeManager.class}).
 */
package com.rendator.sdk;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Phone;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Implements(className = "com.rendator.sdk.JniPbBridge", isInAndroidSdk = false)
public class ShadowJniPbBridge {

    public static final String VERSION = "stand-in";

    private static int nextPhoneHandle = 1;
    /** Instance id by phone handle, for every phone created and not yet destroyed. */
    private static final Map<Integer, String> phones = new HashMap<Integer, String>();
    private static final List<Message.Events> pending = new ArrayList<Message.Events>();

    @Resetter
    public static synchronized void reset() {
        nextPhoneHandle = 1;
        phones.clear();
        pending.clear();
    }

    @Implementation
    protected static byte[] send0(byte[] msg) {
        Message.Api api;
        try {
            api = Message.Api.parseFrom(msg);
        } catch (InvalidProtocolBufferNanoException e) {
            return new byte[0];
        }
        Message.Result result = new Message.Result();
        List<Message.Events> deliver = null;
        synchronized (ShadowJniPbBridge.class) {
            if (api.phone != null) {
                deliver = phone(api.phone, result);
            } else {
                MessageNano request = firstMessage(api);
                // A module request that names no call (at most the account it is for) asks whether
                // the module is there: every module of the envelope is. A call needs a licensed
                // phone, which there never is.
                result.success = request != null && firstMessage(request) == null;
                shape(result, 0);
            }
        }
        if (deliver != null) {
            for (Message.Events events : deliver) {
                JniPbBridge.recv(MessageNano.toByteArray(events));
            }
        }
        return MessageNano.toByteArray(result);
    }

    /** Answers a phone request; returns the queued events when it is process(). */
    private static List<Message.Events> phone(Phone.PhoneApi request, Message.Result result) {
        result.success = true;
        if (request.create != null || request.create1 != null) {
            int handle = nextPhoneHandle++;
            phones.put(handle, UUID.randomUUID().toString());
            result.handle = handle;
            // The stand-in holds no licence and accepts no key, whatever the request carries.
            Phone.PhoneEvents.PhoneLicensingErrorEvent error = new Phone.PhoneEvents.PhoneLicensingErrorEvent();
            error.errorText = "No valid license";
            error.licensingErrorReason = Phone.LicensingErrorReason_Invalid;
            Message.Events events = new Message.Events();
            events.phone = new Phone.PhoneEvents();
            events.phone.phoneHandle = handle;
            events.phone.licensingErrorEvent = error;
            pending.add(events);
        } else if (request.destroy != null) {
            phones.remove(request.destroy.phoneHandle);
        } else if (request.getVersion != null) {
            result.version = VERSION;
        } else if (request.getInstanceId != null) {
            String id = phones.get(request.getInstanceId.phoneHandle);
            result.stringHandle = id == null ? "" : id;
        } else if (request.process != null) {
            List<Message.Events> deliver = new ArrayList<Message.Events>();
            for (Message.Events events : new ArrayList<Message.Events>(pending)) {
                if (events.phone == null || events.phone.phoneHandle == request.process.phoneHandle) {
                    deliver.add(events);
                    pending.remove(events);
                }
            }
            return deliver;
        }
        return null;
    }

    /** The first message field that is set: of an Api, its module request; of that, its call. */
    private static MessageNano firstMessage(MessageNano message) {
        for (Field field : message.getClass().getFields()) {
            if (MessageNano.class.isAssignableFrom(field.getType())) {
                try {
                    Object value = field.get(message);
                    if (value != null) {
                        return (MessageNano) value;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /**
     * Gives every result message field an empty message, so a wrapper reading a result finds its
     * defaults (empty lists, zero handles) instead of null.
     */
    private static void shape(MessageNano message, int depth) {
        if (depth > 3) {
            return;
        }
        for (Field field : message.getClass().getFields()) {
            if (MessageNano.class.isAssignableFrom(field.getType())) {
                try {
                    MessageNano child = (MessageNano) field.getType().getConstructor().newInstance();
                    shape(child, depth + 1);
                    field.set(message, child);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}

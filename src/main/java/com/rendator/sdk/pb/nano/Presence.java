/*
 * Defines the protobuf-nano message classes that move presence data as bytes: one envelope
 * (PresenceEvents) carries phone and account handles plus optional event payloads, another
 * (PresenceApi) carries optional command payloads keyed by subscription, publication or account
 * handles, and three parameter messages (a status note, publication settings, subscription
 * settings) are embedded in both. Every class follows the same cycle: clear() sets defaults and
 * marks the cached size stale, computeSerializedSize() and writeTo() must cover the same fields
 * under the same conditions so the length prefixes of embedded messages match, and mergeFrom()
 * reads tags until end of input, filling known fields and skipping the rest. Status fields hold
 * the CannedStatus constants, and the other enumerated fields accept only fixed sets of numbers,
 * silently ignoring any other value on read. Handles are plain int32 values passed through without
 * checks.
 */
package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the status constants and the message classes. Classes declared inside an interface are
 * implicitly public and static, so each one is created without an outer instance, e.g. new
 * Presence.PresenceApi().
 */
public interface Presence
{
    /**
     * Status codes shared by every status field in this file. The status switches in mergeFrom
     * accept exactly these eleven values, so a number between them, such as 1050 or 1900, is
     * dropped on read. 1000 is also the default that clear() assigns and that the optional status
     * writers skip.
     */
    public static final int CannedStatus_Available    = 1000;
    public static final int CannedStatus_Busy         = 1100;
    public static final int CannedStatus_Away         = 1200;
    public static final int CannedStatus_OnThePhone   = 1300;
    public static final int CannedStatus_NotAvailable = 1400;
    public static final int CannedStatus_DND          = 1500;
    public static final int CannedStatus_AppearOffline = 1600;
    public static final int CannedStatus_Idle         = 1700;
    public static final int CannedStatus_Other        = 1800;
    public static final int CannedStatus_Lunch        = 2000;
    public static final int CannedStatus_Vacation     = 2100;

    /**
     * Envelope message with two handles that are always serialized and up to eight embedded event
     * messages, each written only when non-null. Nothing restricts it to a single event: if a
     * sender sets two payloads, both are serialized and a reader gets both back.
     */
    public final class PresenceEvents extends MessageNano
    {
            /**
             * Embedded as field 11 of PresenceEvents. It carries a subscription handle and an XML
             * string, and both are written even when they are zero or empty.
             */
            public static final class PresenceReadyToSendEvent extends MessageNano
            {
                public int subscriptionHandle;
                public String xml;

                /**
                 * Holds the shared zero-length array once it has been built. It is volatile so
                 * that a thread which sees it non-null also sees a fully constructed array.
                 */
                private static volatile PresenceReadyToSendEvent[] _emptyArray;

                /**
                 * Hands every caller the same zero-length array instead of allocating a new one
                 * each time. A zero-length array has no elements to change, so one instance can
                 * serve all callers.
                 */
                public static PresenceReadyToSendEvent[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // This lock is shared by all nano message classes. The second null check
                        // inside it stops a thread that waited on the lock from replacing an array
                        // that another thread has already stored.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new PresenceReadyToSendEvent[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                /**
                 * Construction goes through clear(), so a new instance and a reset instance hold
                 * identical defaults.
                 */
                public PresenceReadyToSendEvent()
                {
                    clear();
                }

                /**
                 * Restores the defaults and returns this for chaining. For example,
                 * msg.clear().mergeFrom(input) reuses an instance for a fresh parse; without the
                 * clear, mergeFrom would keep any field the new input does not mention.
                 */
                public PresenceReadyToSendEvent clear()
                {
                    subscriptionHandle = 0;
                    xml = "";
                    // The value -1 marks the size cached by MessageNano as stale, so the next size
                    // query recomputes it rather than reusing a figure from before the reset.
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    // Adds up tag bytes plus payload bytes for each field. It must cover exactly
                    // the fields writeTo writes, because an enclosing message writes this size as
                    // a length prefix. Example: handle 5 and xml "ab" give 2 (tag plus a one-byte
                    // varint) + 4 (tag, length byte, two bytes) = 6.
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    size += CodedOutputByteBufferNano.computeStringSize(2, xml);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    // Writes the fields in field-number order. Both are written unconditionally,
                    // so a zero handle still costs two bytes, and xml must be non-null (clear()
                    // sets it to an empty string).
                    output.writeInt32(1, subscriptionHandle);
                    output.writeString(2, xml);
                    super.writeTo(output);
                }

                @Override
                public PresenceReadyToSendEvent mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Reads one tag after another; each case either stores a field or skips unknown
    			// data, and the loop ends only through a return.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       // readTag yields 0 at the end of the buffer or at the limit set for an
                       // embedded message, so this is the normal exit.
                       case 0:
                            return this
                            ;
           default : 
                            {
                                // An unrecognized tag is skipped and its data discarded.
                                // parseUnknownField returns false on an end-group tag, which also
                                // ends this message.
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        // Tag 8 is field 1 with the varint wire type (1 << 3 | 0). If the field
                        // appears again, the later value overwrites the earlier one.
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        // Tag 18 is field 2 with the length-delimited wire type (2 << 3 | 2). As
                        // with the handle, the last occurrence wins.
                        case 18: {
                                xml = input.readString();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Parses into a fresh instance, so any field missing from the input keeps its
                 * clear() default.
                 */
                public static PresenceReadyToSendEvent parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new PresenceReadyToSendEvent().mergeFrom(input);
                }

                /**
                 * Parses the whole array. Malformed or truncated data surfaces as
                 * InvalidProtocolBufferNanoException.
                 */
                public static PresenceReadyToSendEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new PresenceReadyToSendEvent(), data);
                }

            }
            /**
             * Embedded as field 10 of PresenceEvents. It carries only a publication handle, which
             * is always written.
             */
            public static final class PresencePublicationRemoveEvent extends MessageNano
            {
                public int publicationHandle;
                private static volatile PresencePublicationRemoveEvent[] _emptyArray;

                public static PresencePublicationRemoveEvent[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // Same double-checked pattern as the other emptyArray methods: the outer
                        // check skips locking once the array exists, and the inner check covers
                        // the race.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new PresencePublicationRemoveEvent[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public PresencePublicationRemoveEvent()
                {
                    clear();
                }

                /**
                 * Zero is both the default handle and a value that is still written on the wire,
                 * so a reader cannot tell "unset" from "handle 0".
                 */
                public PresencePublicationRemoveEvent clear()
                {
                    publicationHandle = 0;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    // A single varint field. Handle 300 costs 1 tag byte + 2 varint bytes = 3,
                    // while a negative handle is sign-extended to ten varint bytes, for 11 in
                    // total.
                    size += CodedOutputByteBufferNano.computeInt32Size(1, publicationHandle);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    // Must stay in step with computeSerializedSize; any field added here also has
                    // to be counted there.
                    output.writeInt32(1, publicationHandle);
                    super.writeTo(output);
                }

                @Override
                public PresencePublicationRemoveEvent mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Only tag 8 is recognized. Any other field, for instance a length-delimited field
    			// 2, falls to the default branch and is skipped.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                publicationHandle = input.readInt32();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Reads until readTag reports 0, which for an embedded message means its length
                 * limit has been reached.
                 */
                public static PresencePublicationRemoveEvent parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new PresencePublicationRemoveEvent().mergeFrom(input);
                }

                /**
                 * Wraps the byte array in a fresh input buffer and parses it fully into a new
                 * instance.
                 */
                public static PresencePublicationRemoveEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new PresencePublicationRemoveEvent(), data);
                }

            }
            /**
             * Embedded as field 9 of PresenceEvents. It carries a publication handle and a reason
             * that is limited on read to 1100, 1110 or 1120.
             */
            public static final class PresencePublicationFailureEvent extends MessageNano
            {
                public int publicationHandle;
                /**
                 * Holds one of 1100, 1110 or 1120 after a parse, but a caller can assign any int,
                 * and writeTo sends it unchanged.
                 */
                public int reason;
                private static volatile PresencePublicationFailureEvent[] _emptyArray;

                public static PresencePublicationFailureEvent[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // Any message class that lazily builds its empty array synchronizes on
                        // this same lock.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new PresencePublicationFailureEvent[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public PresencePublicationFailureEvent()
                {
                    clear();
                }

                public PresencePublicationFailureEvent clear()
                {
                    publicationHandle = 0;
                    // The default reason is 1100, the first accepted value, not 0. Both fields are
                    // written unconditionally, so the default still appears on the wire.
                    reason = 1100;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, publicationHandle);
                    // Example: handle 2 and reason 1100 give 2 + 3 = 5 bytes, because 1100 needs a
                    // two-byte varint.
                    size += CodedOutputByteBufferNano.computeInt32Size(2, reason);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, publicationHandle);
                    // Writes the reason even when it equals the default, matching the
                    // unconditional count in computeSerializedSize.
                    output.writeInt32(2, reason);
                    super.writeTo(output);
                }

                @Override
                public PresencePublicationFailureEvent mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// One pass per tag. Each iteration consumes exactly one field or skips one unknown
    			// field.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                publicationHandle = input.readInt32();
                                break;
                            }
                        // Tag 16 is field 2 as a varint. Only the three listed values are stored;
                        // any other number, e.g. 1130 or 0, is read and thrown away, which leaves
                        // reason at its prior value (1100 on a fresh parse).
                        case 16: {
                                int value = input.readInt32();
                                switch (value) {
    							case 1100:
    							case 1110:
    							case 1120:
    
    								{
                                        reason = value;
                                        break;
                                    }
    							}
                                // This break leaves the outer switch; the inner break only leaves
                                // the value switch.
                                break;
                            }
                        }
                    }
                }

                /**
                 * Fresh instance, so a reason that is dropped on read shows as 1100.
                 */
                public static PresencePublicationFailureEvent parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new PresencePublicationFailureEvent().mergeFrom(input);
                }

                public static PresencePublicationFailureEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new PresencePublicationFailureEvent(), data);
                }

            }
            /**
             * Embedded as field 8 of PresenceEvents. Its layout is the same single-handle layout
             * as the remove event.
             */
            public static final class PresencePublicationSuccessEvent extends MessageNano
            {
                public int publicationHandle;
                private static volatile PresencePublicationSuccessEvent[] _emptyArray;

                public static PresencePublicationSuccessEvent[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // The lock is only taken while the array is still null, so after the first
                        // call this method does not synchronize.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new PresencePublicationSuccessEvent[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public PresencePublicationSuccessEvent()
                {
                    clear();
                }

                public PresencePublicationSuccessEvent clear()
                {
                    // Resetting the handle to 0 and the size to -1 is all it takes to reuse this
                    // message.
                    publicationHandle = 0;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    // Always two or more bytes: a handle from 0 to 127 costs exactly 2.
                    size += CodedOutputByteBufferNano.computeInt32Size(1, publicationHandle);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    // Field 1 is the only field; the base class call comes last and adds whatever
                    // the base writes after it.
                    output.writeInt32(1, publicationHandle);
                    super.writeTo(output);
                }

                @Override
                public PresencePublicationSuccessEvent mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// A repeated tag 8 keeps only the last handle read.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                publicationHandle = input.readInt32();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Returns the filled instance. A stream that ends before any tag yields handle 0.
                 */
                public static PresencePublicationSuccessEvent parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new PresencePublicationSuccessEvent().mergeFrom(input);
                }

                /**
                 * A zero-length array parses to an instance with handle 0.
                 */
                public static PresencePublicationSuccessEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new PresencePublicationSuccessEvent(), data);
                }

            }
            /**
             * Embedded as field 7 of PresenceEvents. It carries a subscription handle and a state
             * limited on read to 1400, 1410, 1420 or 1430.
             */
            public static final class PresenceSubscriptionStateChangedEvent extends MessageNano
            {
                public int subscriptionHandle;
                public int subscriptionState;
                private static volatile PresenceSubscriptionStateChangedEvent[] _emptyArray;

                public static PresenceSubscriptionStateChangedEvent[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // The nested check below keeps a second, equivalent array from being built
                        // when two threads race.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new PresenceSubscriptionStateChangedEvent[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public PresenceSubscriptionStateChangedEvent()
                {
                    clear();
                }

                public PresenceSubscriptionStateChangedEvent clear()
                {
                    subscriptionHandle = 0;
                    // The default state is 1400, the first accepted value, and it is written even
                    // when unchanged.
                    subscriptionState = 1400;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    // Both fields are unconditional. A state in the 1400s needs two varint bytes,
                    // so this message is at least 2 + 3 = 5 bytes.
                    size += CodedOutputByteBufferNano.computeInt32Size(2, subscriptionState);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, subscriptionHandle);
                    // The state is written as whatever int the caller set; the accepted set is
                    // enforced only when reading.
                    output.writeInt32(2, subscriptionState);
                    super.writeTo(output);
                }

                @Override
                public PresenceSubscriptionStateChangedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Tags are matched as raw values, so a field 2 sent with a wire type other than
    			// varint (tag 18 instead of 16) is treated as unknown and skipped.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        // Only the four listed states are kept. Reading 1440, for example, leaves
                        // subscriptionState at 1400 on a fresh parse, or at the previously stored
                        // state when merging into an existing instance.
                        case 16: {
                                int value = input.readInt32();
                                switch (value) {
    							case 1400:
    							case 1410:
    							case 1420:
    							case 1430:
    
    								{
                                        subscriptionState = value;
                                        break;
                                    }
    							}
                                break;
                            }
                        }
                    }
                }

                /**
                 * Parses into a new instance; an embedded copy is instead filled through
                 * readMessage on the parent's input.
                 */
                public static PresenceSubscriptionStateChangedEvent parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new PresenceSubscriptionStateChangedEvent().mergeFrom(input);
                }

                /**
                 * The array has to contain exactly this message; trailing bytes are read as
                 * further fields of the same message.
                 */
                public static PresenceSubscriptionStateChangedEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new PresenceSubscriptionStateChangedEvent(), data);
                }

            }
            /**
             * Embedded as field 6 of PresenceEvents. It carries a CannedStatus value, an optional
             * StatusUpdateParameters and an XML string, and unlike most messages here it omits
             * fields that hold their defaults.
             */
            public static final class IncomingPresenceStatusEvent extends MessageNano
            {
                public int subscriptionHandle;
                public int status;
                /**
                 * A null value means absent. A present but empty instance is still written as a
                 * tag plus a zero length byte.
                 */
                public StatusUpdateParameters statusUpdate;
                public String xml;

                private static volatile IncomingPresenceStatusEvent[] _emptyArray;

                public static IncomingPresenceStatusEvent[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // The static array is per class, so each message type has its own empty
                        // array guarded by the shared lock.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new IncomingPresenceStatusEvent[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public IncomingPresenceStatusEvent()
                {
                    clear();
                }

                public IncomingPresenceStatusEvent clear()
                {
                    subscriptionHandle = 0;
                    // CannedStatus_Available is the default, and the size and write code skip it.
                    status = 1000;
                    statusUpdate = null;
                    xml = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    // The status is skipped when it equals 1000. Because clear() restores 1000
                    // before a parse, a reader still ends up with 1000, so nothing is lost.
                    // writeTo must make the same check, or the length prefix written by an
                    // enclosing message will not match.
                    if (status != 1000)
                    {
                      size += CodedOutputByteBufferNano.computeInt32Size(2, status);
                    }
                    if (statusUpdate != null)
                    {
                      size += CodedOutputByteBufferNano.computeMessageSize(3, statusUpdate);
                    }
                    // An empty xml is omitted. equals is called on xml, so it must be non-null.
                    if (!xml.equals(""))
                    {
                      size += CodedOutputByteBufferNano.computeStringSize(4, xml);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    // The handle is always written, even when status, statusUpdate and xml are all
                    // omitted, so the smallest encoding is 2 bytes.
                    output.writeInt32(1, subscriptionHandle);
                    if (status != 1000)
                    {
                      output.writeInt32(2, status);
                    }
                    if (statusUpdate != null)
                    {
                      // writeMessage writes the nested message's length before its bytes. That
                      // length comes from the nested message's cached size, which the size pass
                      // fills in.
                      output.writeMessage(3, statusUpdate);
                    }
                    if (!xml.equals(""))
                    {
                      output.writeString(4, xml);
                    }
                    super.writeTo(output);
                }

                @Override
                public IncomingPresenceStatusEvent mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Fields 1 to 4 are recognized. Anything else, including field 2 sent as
    			// length-delimited, is skipped.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        // Accepts only the eleven CannedStatus values. Any other number leaves
                        // status unchanged, e.g. 1900 keeps 1000 on a fresh parse.
                        case 16: {
                                int value = input.readInt32();
                                switch (value) {
    							case 1000:
    							case 1100:
    							case 1200:
    							case 1300:
    							case 1400:
    							case 1500:
    							case 1600:
    							case 1700:
    							case 1800:
    							case 2000:
    							case 2100:
    
    								{
                                        status = value;
                                        break;
                                    }
    							}
                                break;
                            }
                        // Tag 26 is field 3, length-delimited. An existing statusUpdate is reused,
                        // so a second occurrence merges into the first: fields present in the
                        // later copy overwrite, and absent ones keep their earlier values.
                        case 26: {
                                if (statusUpdate == null)
                                {
                                    statusUpdate = new StatusUpdateParameters();
                                }
                                input.readMessage(statusUpdate);
                                break;
                            }
                        case 34: {
                                // Tag 34 is field 4 (4 << 3 | 2). The last occurrence replaces any
                                // earlier xml.
                                xml = input.readString();
                                break;
                            }
                        }
                    }
                }

                /**
                 * A missing status field leaves 1000, exactly as if the sender had sent 1000.
                 */
                public static IncomingPresenceStatusEvent parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new IncomingPresenceStatusEvent().mergeFrom(input);
                }

                /**
                 * Parsing an empty array gives handle 0, status 1000, null statusUpdate and empty
                 * xml.
                 */
                public static IncomingPresenceStatusEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new IncomingPresenceStatusEvent(), data);
                }

            }
            /**
             * Embedded as field 5 of PresenceEvents. It carries a handle, a retry time and an end
             * reason, and all three are written every time.
             */
            public static final class PresenceSubscriptionEndedEvent extends MessageNano
            {
                public int subscriptionHandle;
                public int retryTime;
                public int endReason;
                private static volatile PresenceSubscriptionEndedEvent[] _emptyArray;

                public static PresenceSubscriptionEndedEvent[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // Builds the shared empty array under the lock only if no thread has
                        // stored it yet.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new PresenceSubscriptionEndedEvent[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public PresenceSubscriptionEndedEvent()
                {
                    clear();
                }

                public PresenceSubscriptionEndedEvent clear()
                {
                    subscriptionHandle = 0;
                    // retryTime defaults to 0 and accepts any int32 on read, with no range check.
                    // endReason defaults to 1200.
                    retryTime = 0;
                    endReason = 1200;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    size += CodedOutputByteBufferNano.computeInt32Size(2, retryTime);
                    // Example: handle 1, retryTime 30 and endReason 1200 give 2 + 2 + 3 = 7 bytes.
                    size += CodedOutputByteBufferNano.computeInt32Size(3, endReason);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, subscriptionHandle);
                    output.writeInt32(2, retryTime);
                    // The three writes are unconditional and in field order, matching the size
                    // pass.
                    output.writeInt32(3, endReason);
                    super.writeTo(output);
                }

                @Override
                public PresenceSubscriptionEndedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Fields 1 and 2 are stored as read; only field 3 is filtered.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        case 16: {
                                retryTime = input.readInt32();
                                break;
                            }
                        // Tag 24 is field 3 as a varint (3 << 3 | 0). endReason keeps only 1200,
                        // 1210 or 1220, and any other number leaves the earlier value.
                        case 24: {
                                int value = input.readInt32();
                                switch (value) {
    							case 1200:
    							case 1210:
    							case 1220:
    
    								{
                                        endReason = value;
                                        break;
                                    }
    							}
                                break;
                            }
                        }
                    }
                }

                /**
                 * The returned instance holds the last accepted values for each field seen.
                 */
                public static PresenceSubscriptionEndedEvent parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new PresenceSubscriptionEndedEvent().mergeFrom(input);
                }

                /**
                 * Array parse that builds a fresh PresenceSubscriptionEndedEvent.
                 */
                public static PresenceSubscriptionEndedEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new PresenceSubscriptionEndedEvent(), data);
                }

            }
            /**
             * Embedded as field 4 of PresenceEvents. It carries a handle, a type limited to 1300
             * or 1310, a remote address that is always written, and a display name written only
             * when non-empty.
             */
            public static final class NewPresenceSubscriptionEvent extends MessageNano
            {
                public int subscriptionHandle;
                public int subscriptionType;
                public String remoteAddress;
                public String remoteDisplayName;
                private static volatile NewPresenceSubscriptionEvent[] _emptyArray;

                public static NewPresenceSubscriptionEvent[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // Lock shared with every other generated class; the work inside it is a
                        // single array allocation.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new NewPresenceSubscriptionEvent[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public NewPresenceSubscriptionEvent()
                {
                    clear();
                }

                public NewPresenceSubscriptionEvent clear()
                {
                    subscriptionHandle = 0;
                    // The type defaults to 1300, the first accepted value. Both strings start
                    // empty, never null.
                    subscriptionType = 1300;
                    remoteAddress = "";
                    remoteDisplayName = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    size += CodedOutputByteBufferNano.computeInt32Size(2, subscriptionType);
                    // An empty address still costs 2 bytes (tag plus a zero length). An
                    // 11-character ASCII address costs 1 + 1 + 11 = 13 bytes, and the display name
                    // adds nothing when it is empty.
                    size += CodedOutputByteBufferNano.computeStringSize(3, remoteAddress);
                    if (!remoteDisplayName.equals(""))
                    {
                      size += CodedOutputByteBufferNano.computeStringSize(4, remoteDisplayName);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, subscriptionHandle);
                    // The type is always written, even at its 1300 default, unlike the display
                    // name below.
                    output.writeInt32(2, subscriptionType);
                    output.writeString(3, remoteAddress);
                    // This empty check must match the one in computeSerializedSize;
                    // remoteDisplayName must be non-null because equals is called on it.
                    if (!remoteDisplayName.equals(""))
                    {
                      output.writeString(4, remoteDisplayName);
                    }
                    super.writeTo(output);
                }

                @Override
                public NewPresenceSubscriptionEvent mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Four recognized tags (8, 16, 26, 34); strings are replaced on each occurrence.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        case 16: {
                                // Only 1300 and 1310 are stored. Reading 1320, for example, leaves
                                // subscriptionType at its prior value.
                                int value = input.readInt32();
                                switch (value) {
    							case 1300:
    							case 1310:
    
    								{
                                        subscriptionType = value;
                                        break;
                                    }
    							}
                                break;
                            }
                        case 26: {
                                remoteAddress = input.readString();
                                break;
                            }
                        case 34: {
                                remoteDisplayName = input.readString();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Missing strings come back as empty strings, not null.
                 */
                public static NewPresenceSubscriptionEvent parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new NewPresenceSubscriptionEvent().mergeFrom(input);
                }

                /**
                 * Array form of the parse, for callers holding the complete serialized bytes.
                 */
                public static NewPresenceSubscriptionEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new NewPresenceSubscriptionEvent(), data);
                }

            }

        /**
         * Always serialized as fields 1 and 2. Field 3 is not handled by this class, so a field 3
         * on the wire is skipped on read.
         */
        public int phoneHandle;
        public int accountHandle;
        /**
         * Event payloads, each null when absent. They use field numbers 4 through 11 in
         * declaration order.
         */
        public NewPresenceSubscriptionEvent newPresenceSubscription;
        public PresenceSubscriptionEndedEvent presenceSubscriptionEnded;
        public IncomingPresenceStatusEvent incomingPresenceStatus;
        public PresenceSubscriptionStateChangedEvent presenceSubscriptionStateChanged;
        public PresencePublicationSuccessEvent presencePublicationSuccess;
        public PresencePublicationFailureEvent presencePublicationFailure;
        public PresencePublicationRemoveEvent presencePublicationRemove;
        public PresenceReadyToSendEvent presenceReadyToSend;

        /**
         * Per-class shared empty array, created on first request.
         */
        private static volatile PresenceEvents[] _emptyArray;

        public static PresenceEvents[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                // The double-checked block uses the same shared lock as the nested event classes.
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new PresenceEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PresenceEvents()
        {
            clear();
        }

        /**
         * Drops the references to any event objects rather than clearing them, so an event
         * instance handed out earlier keeps its contents after this envelope is reused.
         */
        public PresenceEvents clear()
        {
            phoneHandle = 0;
            accountHandle = 0;
            newPresenceSubscription = null;
            presenceSubscriptionEnded = null;
            incomingPresenceStatus = null;
            presenceSubscriptionStateChanged = null;
            presencePublicationSuccess = null;
            presencePublicationFailure = null;
            presencePublicationRemove = null;
            presenceReadyToSend = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize()
        {
            // Each non-null event adds a tag, a length varint and its own size; for example, an
            // incomingPresenceStatus whose own size is 6 adds 1 + 1 + 6 = 8. The two handles are
            // always counted.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, phoneHandle);
            size += CodedOutputByteBufferNano.computeInt32Size(2, accountHandle);
            // computeMessageSize asks the child for its serialized size, which refreshes the
            // child's cached size that writeMessage later uses as the length prefix.
            if (newPresenceSubscription != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(4, newPresenceSubscription);
            }
            if (presenceSubscriptionEnded != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(5, presenceSubscriptionEnded);
            }
            if (incomingPresenceStatus != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(6, incomingPresenceStatus);
            }
            if (presenceSubscriptionStateChanged != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(7, presenceSubscriptionStateChanged);
            }
            if (presencePublicationSuccess != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(8, presencePublicationSuccess);
            }
            if (presencePublicationFailure != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(9, presencePublicationFailure);
            }
            if (presencePublicationRemove != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(10, presencePublicationRemove);
            }
            if (presenceReadyToSend != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(11, presenceReadyToSend);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // The write order follows field numbers 1, 2, then 4 through 11, mirroring
            // computeSerializedSize. Changing a child between the size pass and this pass would
            // leave a stale prefix.
            output.writeInt32(1, phoneHandle);
            output.writeInt32(2, accountHandle);
            if (newPresenceSubscription != null)
            {
              output.writeMessage(4, newPresenceSubscription);
            }
            if (presenceSubscriptionEnded != null)
            {
              output.writeMessage(5, presenceSubscriptionEnded);
            }
            if (incomingPresenceStatus != null)
            {
              output.writeMessage(6, incomingPresenceStatus);
            }
            if (presenceSubscriptionStateChanged != null)
            {
              output.writeMessage(7, presenceSubscriptionStateChanged);
            }
            if (presencePublicationSuccess != null)
            {
              output.writeMessage(8, presencePublicationSuccess);
            }
            if (presencePublicationFailure != null)
            {
              output.writeMessage(9, presencePublicationFailure);
            }
            if (presencePublicationRemove != null)
            {
              output.writeMessage(10, presencePublicationRemove);
            }
            if (presenceReadyToSend != null)
            {
              output.writeMessage(11, presenceReadyToSend);
            }
            // The base class call comes after all known fields.
            super.writeTo(output);
        }

        @Override
        public PresenceEvents mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
    			// Tags 34 through 90 are fields 4 through 11 with wire type 2; for example, 50 = 6
    			// << 3 | 2 selects incomingPresenceStatus.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        // The handles are plain varints; a later occurrence overwrites an earlier
                        // one.
                        case 8: {
                                phoneHandle = input.readInt32();
                                break;
                            }
                        case 16: {
                                accountHandle = input.readInt32();
                                break;
                            }
                        // An event object that is already present is merged into rather than
                        // replaced, so parsing into a reused envelope without clear() combines old
                        // and new event fields.
                        case 34: {
                                if (newPresenceSubscription == null)
                                {
                                    newPresenceSubscription = new NewPresenceSubscriptionEvent();
                                }
                                input.readMessage(newPresenceSubscription);
                                break;
                            }
                        case 42: {
                                if (presenceSubscriptionEnded == null)
                                {
                                    presenceSubscriptionEnded = new PresenceSubscriptionEndedEvent();
                                }
                                input.readMessage(presenceSubscriptionEnded);
                                break;
                            }
                        // readMessage sets a limit at the embedded length, and the child's
                        // mergeFrom stops when readTag returns 0 at that limit.
                        case 50: {
                                if (incomingPresenceStatus == null)
                                {
                                    incomingPresenceStatus = new IncomingPresenceStatusEvent();
                                }
                                input.readMessage(incomingPresenceStatus);
                                break;
                            }
                        case 58: {
                                if (presenceSubscriptionStateChanged == null)
                                {
                                    presenceSubscriptionStateChanged = new PresenceSubscriptionStateChangedEvent();
                                }
                                input.readMessage(presenceSubscriptionStateChanged);
                                break;
                            }
                        case 66: {
                                if (presencePublicationSuccess == null)
                                {
                                    presencePublicationSuccess = new PresencePublicationSuccessEvent();
                                }
                                input.readMessage(presencePublicationSuccess);
                                break;
                            }
                        case 74: {
                                if (presencePublicationFailure == null)
                                {
                                    presencePublicationFailure = new PresencePublicationFailureEvent();
                                }
                                input.readMessage(presencePublicationFailure);
                                break;
                            }
                        case 82: {
                                if (presencePublicationRemove == null)
                                {
                                    presencePublicationRemove = new PresencePublicationRemoveEvent();
                                }
                                input.readMessage(presencePublicationRemove);
                                break;
                            }
                        // Tag 90 is field 11 (11 << 3 | 2), the highest field this envelope reads.
                        case 90: {
                                if (presenceReadyToSend == null)
                                {
                                    presenceReadyToSend = new PresenceReadyToSendEvent();
                                }
                                input.readMessage(presenceReadyToSend);
                                break;
                            }
                        }
                    }
        }

        /**
         * A fresh envelope, so events missing from the input stay null.
         */
        public static PresenceEvents parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return new PresenceEvents().mergeFrom(input);
        }

        /**
         * Parses a complete envelope; a bad embedded length or truncated bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static PresenceEvents parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new PresenceEvents(), data);
        }

    }

    /**
     * Envelope of command messages under field numbers 3 through 17. It has no handles of its own
     * and, like PresenceEvents, writes every non-null member, so nothing limits it to one command.
     */
    public final class PresenceApi extends MessageNano
    {
            /**
             * Field 16 of PresenceApi. It carries only the subscription handle.
             */
            public static final class ProvisionalAccept extends MessageNano
            {
                public int subscriptionHandle;
                private static volatile ProvisionalAccept[] _emptyArray;

                public static ProvisionalAccept[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // Ensures one ProvisionalAccept[0] exists even under concurrent first
                        // calls.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new ProvisionalAccept[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public ProvisionalAccept()
                {
                    clear();
                }

                public ProvisionalAccept clear()
                {
                    // A handle of 0 is still written, so a reader receives 0 explicitly.
                    subscriptionHandle = 0;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    // Inside PresenceApi this 2-byte body (for a small handle) is wrapped with a
                    // 2-byte tag and a 1-byte length, for 5 bytes in total.
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, subscriptionHandle);
                    super.writeTo(output);
                }

                @Override
                public ProvisionalAccept mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// A single known field; everything else is skipped.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        }
                    }
                }

                /**
                 * New instance filled from the stream.
                 */
                public static ProvisionalAccept parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new ProvisionalAccept().mergeFrom(input);
                }

                /**
                 * New instance filled from the byte array.
                 */
                public static ProvisionalAccept parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new ProvisionalAccept(), data);
                }

            }
            /**
             * Field 14 of PresenceApi. Unlike Notify and Accept, its status is always written,
             * even at the 1000 default.
             */
            public static final class PreparePresence extends MessageNano
            {
                public int subscriptionHandle;
                public int status;
                private static volatile PreparePresence[] _emptyArray;

                public static PreparePresence[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // Guards the one-time creation of the PreparePresence empty array.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new PreparePresence[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public PreparePresence()
                {
                    clear();
                }

                public PreparePresence clear()
                {
                    subscriptionHandle = 0;
                    // The status default is 1000, CannedStatus_Available.
                    status = 1000;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    // Unconditional, so the default status still adds 3 bytes (1 tag byte plus 2
                    // for 1000).
                    size += CodedOutputByteBufferNano.computeInt32Size(2, status);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, subscriptionHandle);
                    // The status goes out whether or not it equals 1000; receivers get an explicit
                    // value.
                    output.writeInt32(2, status);
                    super.writeTo(output);
                }

                @Override
                public PreparePresence mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Two known tags. A status outside the eleven CannedStatus values is read and
    			// dropped.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        // The accepted set matches the CannedStatus constants exactly; 1900 is not
                        // among them.
                        case 16: {
                                int value = input.readInt32();
                                switch (value) {
    							case 1000:
    							case 1100:
    							case 1200:
    							case 1300:
    							case 1400:
    							case 1500:
    							case 1600:
    							case 1700:
    							case 1800:
    							case 2000:
    							case 2100:
    
    								{
                                        status = value;
                                        break;
                                    }
    							}
                                break;
                            }
                        }
                    }
                }

                /**
                 * A missing or rejected status leaves 1000.
                 */
                public static PreparePresence parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new PreparePresence().mergeFrom(input);
                }

                /**
                 * Array parse for PreparePresence.
                 */
                public static PreparePresence parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new PreparePresence(), data);
                }

            }
            /**
             * Field 11 of PresenceApi. Its layout is the same as IncomingPresenceStatusEvent:
             * status, statusUpdate and xml are each written only when they differ from the
             * default.
             */
            public static final class Notify extends MessageNano
            {
                public int subscriptionHandle;
                public int status;
                public StatusUpdateParameters statusUpdate;
                public String xml;

                private static volatile Notify[] _emptyArray;

                public static Notify[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // First caller builds the array under the shared lock; later callers read
                        // the volatile field without locking.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new Notify[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Notify()
                {
                    clear();
                }

                public Notify clear()
                {
                    subscriptionHandle = 0;
                    // With every field at its default, only the handle is serialized.
                    status = 1000;
                    statusUpdate = null;
                    xml = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    // Omitting 1000 is lossless because a reader's clear() sets 1000 first; the
                    // same test in writeTo keeps size and output in step.
                    if (status != 1000)
                    {
                      size += CodedOutputByteBufferNano.computeInt32Size(2, status);
                    }
                    if (statusUpdate != null)
                    {
                      size += CodedOutputByteBufferNano.computeMessageSize(3, statusUpdate);
                    }
                    // xml must be non-null here; clear() guarantees an empty string.
                    if (!xml.equals(""))
                    {
                      size += CodedOutputByteBufferNano.computeStringSize(4, xml);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    // The handle always comes first; the optional fields follow in field order.
                    output.writeInt32(1, subscriptionHandle);
                    if (status != 1000)
                    {
                      output.writeInt32(2, status);
                    }
                    if (statusUpdate != null)
                    {
                      output.writeMessage(3, statusUpdate);
                    }
                    if (!xml.equals(""))
                    {
                      output.writeString(4, xml);
                    }
                    super.writeTo(output);
                }

                @Override
                public Notify mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Fields 1 to 4; statusUpdate is merged into any existing instance.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        // Values outside the CannedStatus set keep the previous status.
                        case 16: {
                                int value = input.readInt32();
                                switch (value) {
    							case 1000:
    							case 1100:
    							case 1200:
    							case 1300:
    							case 1400:
    							case 1500:
    							case 1600:
    							case 1700:
    							case 1800:
    							case 2000:
    							case 2100:
    
    								{
                                        status = value;
                                        break;
                                    }
    							}
                                break;
                            }
                        // Reuses a present statusUpdate, so repeated field 3 entries combine.
                        case 26: {
                                if (statusUpdate == null)
                                {
                                    statusUpdate = new StatusUpdateParameters();
                                }
                                input.readMessage(statusUpdate);
                                break;
                            }
                        case 34: {
                                xml = input.readString();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Fresh Notify, so statusUpdate stays null unless field 3 appears.
                 */
                public static Notify parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new Notify().mergeFrom(input);
                }

                /**
                 * Parses a complete Notify from bytes.
                 */
                public static Notify parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new Notify(), data);
                }

            }
            /**
             * Field 10 of PresenceApi. Its status, statusUpdate and xml follow the same
             * skip-if-default rules as Notify.
             */
            public static final class Accept extends MessageNano
            {
                public int subscriptionHandle;
                public int status;
                public StatusUpdateParameters statusUpdate;
                public String xml;

                private static volatile Accept[] _emptyArray;

                public static Accept[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // Creates the shared Accept[0] once.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new Accept[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Accept()
                {
                    clear();
                }

                public Accept clear()
                {
                    subscriptionHandle = 0;
                    // Defaults: status 1000, no status update, empty xml.
                    status = 1000;
                    statusUpdate = null;
                    xml = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    // A non-default status such as 1500 adds 1 + 2 = 3 bytes.
                    if (status != 1000)
                    {
                      size += CodedOutputByteBufferNano.computeInt32Size(2, status);
                    }
                    if (statusUpdate != null)
                    {
                      size += CodedOutputByteBufferNano.computeMessageSize(3, statusUpdate);
                    }
                    if (!xml.equals(""))
                    {
                      size += CodedOutputByteBufferNano.computeStringSize(4, xml);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    // Must stay aligned with computeSerializedSize, including each default test.
                    output.writeInt32(1, subscriptionHandle);
                    if (status != 1000)
                    {
                      output.writeInt32(2, status);
                    }
                    if (statusUpdate != null)
                    {
                      output.writeMessage(3, statusUpdate);
                    }
                    if (!xml.equals(""))
                    {
                      output.writeString(4, xml);
                    }
                    super.writeTo(output);
                }

                @Override
                public Accept mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Same tag set as Notify: 8, 16, 26 and 34.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        // Unlisted status numbers are ignored rather than stored.
                        case 16: {
                                int value = input.readInt32();
                                switch (value) {
    							case 1000:
    							case 1100:
    							case 1200:
    							case 1300:
    							case 1400:
    							case 1500:
    							case 1600:
    							case 1700:
    							case 1800:
    							case 2000:
    							case 2100:
    
    								{
                                        status = value;
                                        break;
                                    }
    							}
                                break;
                            }
                        // A statusUpdate of length zero still creates an empty
                        // StatusUpdateParameters instead of leaving null.
                        case 26: {
                                if (statusUpdate == null)
                                {
                                    statusUpdate = new StatusUpdateParameters();
                                }
                                input.readMessage(statusUpdate);
                                break;
                            }
                        case 34: {
                                xml = input.readString();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Returns an Accept built from the stream.
                 */
                public static Accept parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new Accept().mergeFrom(input);
                }

                /**
                 * Returns an Accept built from the array.
                 */
                public static Accept parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new Accept(), data);
                }

            }
            /**
             * Field 9 of PresenceApi. It carries a subscription handle and a numeric reject
             * reason.
             */
            public static final class Reject extends MessageNano
            {
                public int subscriptionHandle;
                public int rejectReason;
                private static volatile Reject[] _emptyArray;

                public static Reject[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // One-time creation of the Reject empty array under the shared lock.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new Reject[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Reject()
                {
                    clear();
                }

                public Reject clear()
                {
                    subscriptionHandle = 0;
                    // The default rejectReason is 486. Both fields are always written, so the
                    // default travels on the wire.
                    rejectReason = 486;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    // 486 takes a two-byte varint, so the reason field costs 3 bytes.
                    size += CodedOutputByteBufferNano.computeInt32Size(2, rejectReason);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, subscriptionHandle);
                    // The reason is written as given, with no filtering.
                    output.writeInt32(2, rejectReason);
                    super.writeTo(output);
                }

                @Override
                public Reject mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// rejectReason is read without a value check, unlike the enumerated fields
    			// elsewhere in this file.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        case 16: {
                                rejectReason = input.readInt32();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Fresh Reject; a missing reason stays 486.
                 */
                public static Reject parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new Reject().mergeFrom(input);
                }

                /**
                 * Array parse for Reject.
                 */
                public static Reject parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new Reject(), data);
                }

            }
            /**
             * Field 15 of PresenceApi. It carries only a subscription handle.
             */
            public static final class Refresh extends MessageNano
            {
                public int subscriptionHandle;
                private static volatile Refresh[] _emptyArray;

                public static Refresh[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // Shared Refresh[0], created at most once.
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new Refresh[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Refresh()
                {
                    clear();
                }

                public Refresh clear()
                {
                    // Reset leaves handle 0, which is still serialized.
                    subscriptionHandle = 0;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    // Two bytes for handles 0 to 127, and three for 128 to 16383.
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, subscriptionHandle);
                    super.writeTo(output);
                }

                @Override
                public Refresh mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Only field 1 is known.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stream parse for Refresh.
                 */
                public static Refresh parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new Refresh().mergeFrom(input);
                }

                /**
                 * Array parse for Refresh.
                 */
                public static Refresh parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new Refresh(), data);
                }

            }
            /**
             * Field 8 of PresenceApi. It carries only a subscription handle.
             */
            public static final class End extends MessageNano
            {
                public int subscriptionHandle;
                private static volatile End[] _emptyArray;

                public static End[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // One-time creation of End[0].
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new End[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public End()
                {
                    clear();
                }

                public End clear()
                {
                    subscriptionHandle = 0;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    // A single always-present field.
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, subscriptionHandle);
                    super.writeTo(output);
                }

                @Override
                public End mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Unknown fields are skipped; the handle keeps the last value read.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stream parse for End.
                 */
                public static End parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new End().mergeFrom(input);
                }

                /**
                 * Array parse for End.
                 */
                public static End parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new End(), data);
                }

            }
            /**
             * Field 7 of PresenceApi. It carries only a subscription handle.
             */
            public static final class Start extends MessageNano
            {
                public int subscriptionHandle;
                private static volatile Start[] _emptyArray;

                public static Start[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // One-time creation of Start[0].
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new Start[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Start()
                {
                    clear();
                }

                public Start clear()
                {
                    subscriptionHandle = 0;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    // A single always-present field; a negative handle costs 11 bytes.
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, subscriptionHandle);
                    super.writeTo(output);
                }

                @Override
                public Start mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Only tag 8 is stored.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stream parse for Start.
                 */
                public static Start parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new Start().mergeFrom(input);
                }

                /**
                 * Array parse for Start.
                 */
                public static Start parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new Start(), data);
                }

            }
            /**
             * Field 6 of PresenceApi. It carries a subscription handle and a target address
             * string, and both are always written.
             */
            public static final class SetEventServer extends MessageNano
            {
                public int subscriptionHandle;
                public String targetAddress;

                private static volatile SetEventServer[] _emptyArray;

                public static SetEventServer[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // One-time creation of SetEventServer[0].
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new SetEventServer[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public SetEventServer()
                {
                    clear();
                }

                public SetEventServer clear()
                {
                    subscriptionHandle = 0;
                    // Starts empty, so serialization works without the caller setting it, as long
                    // as it is not set to null.
                    targetAddress = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    // The address costs 1 tag byte, a length varint and its UTF-8 bytes; an empty
                    // address costs 2.
                    size += CodedOutputByteBufferNano.computeStringSize(2, targetAddress);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, subscriptionHandle);
                    // Always written, even when empty, matching the size pass.
                    output.writeString(2, targetAddress);
                    super.writeTo(output);
                }

                @Override
                public SetEventServer mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Fields 1 and 2; the last targetAddress read wins.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        case 18: {
                                targetAddress = input.readString();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stream parse for SetEventServer.
                 */
                public static SetEventServer parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new SetEventServer().mergeFrom(input);
                }

                /**
                 * Array parse for SetEventServer.
                 */
                public static SetEventServer parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new SetEventServer(), data);
                }

            }
            /**
             * Field 5 of PresenceApi. Its layout (handle plus target address, both always written)
             * is the same as SetEventServer.
             */
            public static final class AddParticipant extends MessageNano
            {
                public int subscriptionHandle;
                public String targetAddress;

                private static volatile AddParticipant[] _emptyArray;

                public static AddParticipant[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // One-time creation of AddParticipant[0].
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new AddParticipant[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public AddParticipant()
                {
                    clear();
                }

                public AddParticipant clear()
                {
                    subscriptionHandle = 0;
                    // Default empty address; a null here would fail in both serialization passes.
                    targetAddress = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    // Same sizing as SetEventServer: 2 bytes plus the address length for short
                    // strings.
                    size += CodedOutputByteBufferNano.computeStringSize(2, targetAddress);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, subscriptionHandle);
                    output.writeString(2, targetAddress);
                    super.writeTo(output);
                }

                @Override
                public AddParticipant mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Field 2 is matched only as length-delimited (tag 18).
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        case 18: {
                                targetAddress = input.readString();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stream parse for AddParticipant.
                 */
                public static AddParticipant parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new AddParticipant().mergeFrom(input);
                }

                /**
                 * Array parse for AddParticipant.
                 */
                public static AddParticipant parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new AddParticipant(), data);
                }

            }
            /**
             * Field 4 of PresenceApi. It carries a subscription handle and optional
             * PresenceSubscriptionSettings.
             */
            public static final class ApplySubscriptionSettings extends MessageNano
            {
                public int subscriptionHandle;
                public PresenceSubscriptionSettings settings;
                private static volatile ApplySubscriptionSettings[] _emptyArray;

                public static ApplySubscriptionSettings[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // One-time creation of ApplySubscriptionSettings[0].
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new ApplySubscriptionSettings[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public ApplySubscriptionSettings()
                {
                    clear();
                }

                public ApplySubscriptionSettings clear()
                {
                    subscriptionHandle = 0;
                    // A null settings object means none is sent, and a reader then ends with null,
                    // not an instance holding defaults.
                    settings = null;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, subscriptionHandle);
                    // Settings with every default serialize to 3 bytes (expiresSeconds only), so
                    // this adds 1 + 1 + 3 = 5.
                    if (settings != null)
                    {
                      size += CodedOutputByteBufferNano.computeMessageSize(2, settings);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, subscriptionHandle);
                    // The settings object is written only when present, mirroring the size test.
                    if (settings != null)
                    {
                      output.writeMessage(2, settings);
                    }
                    super.writeTo(output);
                }

                @Override
                public ApplySubscriptionSettings mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Tag 18 is field 2, the embedded settings message.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        // Existing settings are merged into, so a repeated field 2 overwrites only
                        // the values it carries.
                        case 18: {
                                if (settings == null)
                                {
                                    settings = new PresenceSubscriptionSettings();
                                }
                                input.readMessage(settings);
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stream parse for ApplySubscriptionSettings.
                 */
                public static ApplySubscriptionSettings parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new ApplySubscriptionSettings().mergeFrom(input);
                }

                /**
                 * Array parse for ApplySubscriptionSettings.
                 */
                public static ApplySubscriptionSettings parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new ApplySubscriptionSettings(), data);
                }

            }
            /**
             * Field 3 of PresenceApi. It carries an account handle that is always written and a
             * subscription handle written only when non-zero.
             */
            public static final class CreateSubscription extends MessageNano
            {
                public int accountHandle;
                public int subscriptionHandle;
                private static volatile CreateSubscription[] _emptyArray;

                public static CreateSubscription[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // One-time creation of CreateSubscription[0].
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new CreateSubscription[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public CreateSubscription()
                {
                    clear();
                }

                public CreateSubscription clear()
                {
                    accountHandle = 0;
                    // Zero is the omitted value for subscriptionHandle, so setting it to 0 and
                    // leaving it unset encode the same way.
                    subscriptionHandle = 0;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, accountHandle);
                    // A zero subscriptionHandle is omitted; a reader sees 0 either way. The same
                    // test must appear in writeTo.
                    if (subscriptionHandle != 0)
                    {
                      size += CodedOutputByteBufferNano.computeInt32Size(2, subscriptionHandle);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    // accountHandle is always written, even when it is 0.
                    output.writeInt32(1, accountHandle);
                    if (subscriptionHandle != 0)
                    {
                      output.writeInt32(2, subscriptionHandle);
                    }
                    super.writeTo(output);
                }

                @Override
                public CreateSubscription mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Both fields are plain varints with no value filtering.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                accountHandle = input.readInt32();
                                break;
                            }
                        case 16: {
                                subscriptionHandle = input.readInt32();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stream parse for CreateSubscription.
                 */
                public static CreateSubscription parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new CreateSubscription().mergeFrom(input);
                }

                /**
                 * Array parse for CreateSubscription.
                 */
                public static CreateSubscription parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new CreateSubscription(), data);
                }

            }
            /**
             * Field 17 of PresenceApi. It carries only a publication handle.
             */
            public static final class EndPublish extends MessageNano
            {
                public int publicationHandle;
                private static volatile EndPublish[] _emptyArray;

                public static EndPublish[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // One-time creation of EndPublish[0].
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new EndPublish[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public EndPublish()
                {
                    clear();
                }

                public EndPublish clear()
                {
                    publicationHandle = 0;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    // Two bytes for a small handle. Inside PresenceApi, field 17 needs a two-byte
                    // tag (138 > 127), so the wrapper adds 2 + 1 + 2 = 5.
                    size += CodedOutputByteBufferNano.computeInt32Size(1, publicationHandle);
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    output.writeInt32(1, publicationHandle);
                    super.writeTo(output);
                }

                @Override
                public EndPublish mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Only the publication handle is recognized.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                publicationHandle = input.readInt32();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stream parse for EndPublish.
                 */
                public static EndPublish parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new EndPublish().mergeFrom(input);
                }

                /**
                 * Array parse for EndPublish.
                 */
                public static EndPublish parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new EndPublish(), data);
                }

            }
            /**
             * Field 13 of PresenceApi. It is keyed by a publication handle, and its status,
             * statusUpdate and xml are optional in the same way as Notify.
             */
            public static final class Publish extends MessageNano
            {
                public int publicationHandle;
                public int status;
                public StatusUpdateParameters statusUpdate;
                public String xml;

                private static volatile Publish[] _emptyArray;

                public static Publish[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // One-time creation of Publish[0].
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new Publish[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Publish()
                {
                    clear();
                }

                public Publish clear()
                {
                    publicationHandle = 0;
                    // Defaults match Notify: status 1000, null statusUpdate and empty xml.
                    status = 1000;
                    statusUpdate = null;
                    xml = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, publicationHandle);
                    // A non-default status is sent. For example, CannedStatus_Busy (1100) adds 3
                    // bytes, and 1000 adds none.
                    if (status != 1000)
                    {
                      size += CodedOutputByteBufferNano.computeInt32Size(2, status);
                    }
                    if (statusUpdate != null)
                    {
                      size += CodedOutputByteBufferNano.computeMessageSize(3, statusUpdate);
                    }
                    // Empty xml is skipped; a non-null value is required for the equals call.
                    if (!xml.equals(""))
                    {
                      size += CodedOutputByteBufferNano.computeStringSize(4, xml);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    // The publication handle is always first and always present.
                    output.writeInt32(1, publicationHandle);
                    if (status != 1000)
                    {
                      output.writeInt32(2, status);
                    }
                    if (statusUpdate != null)
                    {
                      output.writeMessage(3, statusUpdate);
                    }
                    if (!xml.equals(""))
                    {
                      output.writeString(4, xml);
                    }
                    super.writeTo(output);
                }

                @Override
                public Publish mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Recognizes fields 1 to 4, as Notify does.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                publicationHandle = input.readInt32();
                                break;
                            }
                        // Only CannedStatus values are stored. A rejected number leaves the
                        // earlier status.
                        case 16: {
                                int value = input.readInt32();
                                switch (value) {
    							case 1000:
    							case 1100:
    							case 1200:
    							case 1300:
    							case 1400:
    							case 1500:
    							case 1600:
    							case 1700:
    							case 1800:
    							case 2000:
    							case 2100:
    
    								{
                                        status = value;
                                        break;
                                    }
    							}
                                break;
                            }
                        // A present statusUpdate is reused and merged.
                        case 26: {
                                if (statusUpdate == null)
                                {
                                    statusUpdate = new StatusUpdateParameters();
                                }
                                input.readMessage(statusUpdate);
                                break;
                            }
                        case 34: {
                                xml = input.readString();
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stream parse for Publish.
                 */
                public static Publish parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new Publish().mergeFrom(input);
                }

                /**
                 * Array parse for Publish.
                 */
                public static Publish parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new Publish(), data);
                }

            }
            /**
             * Field 12 of PresenceApi. It carries an account handle and optional
             * PresencePublicationSettings.
             */
            public static final class CreatePublication extends MessageNano
            {
                public int accountHandle;
                public PresencePublicationSettings settings;
                private static volatile CreatePublication[] _emptyArray;

                public static CreatePublication[] emptyArray()
                {
                    // Lazily initializes the empty array
                    if (_emptyArray == null)
                    {
                        // One-time creation of CreatePublication[0].
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new CreatePublication[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public CreatePublication()
                {
                    clear();
                }

                public CreatePublication clear()
                {
                    accountHandle = 0;
                    // Null settings are not serialized, and a reader keeps null rather than a
                    // settings object with 3600.
                    settings = null;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeInt32Size(1, accountHandle);
                    // Default settings encode in 3 bytes, so this adds 1 + 1 + 3 = 5 when present.
                    if (settings != null)
                    {
                      size += CodedOutputByteBufferNano.computeMessageSize(2, settings);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException
                {
                    // accountHandle is always written first.
                    output.writeInt32(1, accountHandle);
                    if (settings != null)
                    {
                      output.writeMessage(2, settings);
                    }
                    super.writeTo(output);
                }

                @Override
                public CreatePublication mergeFrom(CodedInputByteBufferNano input) throws IOException
                {
    			// Tag 18 holds the embedded settings; other tags besides 8 are skipped.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                accountHandle = input.readInt32();
                                break;
                            }
                        // Existing settings are merged into, so only the fields present on the
                        // wire change.
                        case 18: {
                                if (settings == null)
                                {
                                    settings = new PresencePublicationSettings();
                                }
                                input.readMessage(settings);
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stream parse for CreatePublication.
                 */
                public static CreatePublication parseFrom(CodedInputByteBufferNano input) throws IOException
                {
                    return new CreatePublication().mergeFrom(input);
                }

                /**
                 * Array parse for CreatePublication.
                 */
                public static CreatePublication parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new CreatePublication(), data);
                }

            }

        /**
         * Declared in a different order from their field numbers. Serialization follows the
         * numbers (createSubscription, field 3, first and endPublish, field 17, last), not this
         * list.
         */
        public CreatePublication createPublication;
        public Publish publish;
        public EndPublish endPublish;
        public CreateSubscription createSubscription;
        public ApplySubscriptionSettings applySubscriptionSettings;
        public AddParticipant addParticipant;
        public SetEventServer setEventServer;
        public Start start;
        public End end;
        public Reject reject;
        public Accept accept;
        public Notify notify;
        public ProvisionalAccept provisionalAccept;
        public PreparePresence preparePresence;
        public Refresh refresh;

        /**
         * Shared PresenceApi[0], built on first request.
         */
        private static volatile PresenceApi[] _emptyArray;

        public static PresenceApi[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                // Same double-checked creation as the nested classes.
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new PresenceApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PresenceApi()
        {
            clear();
        }

        /**
         * Clearing drops the command references; objects handed out earlier keep their own values.
         */
        public PresenceApi clear()
        {
            createPublication = null;
            publish = null;
            endPublish = null;
            createSubscription = null;
            applySubscriptionSettings = null;
            addParticipant = null;
            setEventServer = null;
            start = null;
            end = null;
            reject = null;
            accept = null;
            notify = null;
            provisionalAccept = null;
            preparePresence = null;
            refresh = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize()
        {
            // No field 1 or 2 exists, so sizing starts at field 3. Example: a provisionalAccept
            // with handle 7 has its own size 2, and field 16 adds a 2-byte tag plus 1 length byte,
            // for 5 in total.
            int size = super.computeSerializedSize();
            if (createSubscription != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(3, createSubscription);
            }
            if (applySubscriptionSettings != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(4, applySubscriptionSettings);
            }
            if (addParticipant != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(5, addParticipant);
            }
            if (setEventServer != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(6, setEventServer);
            }
            if (start != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(7, start);
            }
            if (end != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(8, end);
            }
            if (reject != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(9, reject);
            }
            if (accept != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(10, accept);
            }
            if (notify != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(11, notify);
            }
            if (createPublication != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(12, createPublication);
            }
            if (publish != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(13, publish);
            }
            if (preparePresence != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(14, preparePresence);
            }
            if (refresh != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(15, refresh);
            }
            // Fields 16 and 17 cost two tag bytes each, unlike fields 3 to 15.
            if (provisionalAccept != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(16, provisionalAccept);
            }
            if (endPublish != null)
            {
              size += CodedOutputByteBufferNano.computeMessageSize(17, endPublish);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // The output order follows field number. A maintainer adding a command must place it
            // here, in computeSerializedSize and in mergeFrom.
            if (createSubscription != null)
            {
              output.writeMessage(3, createSubscription);
            }
            if (applySubscriptionSettings != null)
            {
              output.writeMessage(4, applySubscriptionSettings);
            }
            if (addParticipant != null)
            {
              output.writeMessage(5, addParticipant);
            }
            if (setEventServer != null)
            {
              output.writeMessage(6, setEventServer);
            }
            if (start != null)
            {
              output.writeMessage(7, start);
            }
            if (end != null)
            {
              output.writeMessage(8, end);
            }
            if (reject != null)
            {
              output.writeMessage(9, reject);
            }
            if (accept != null)
            {
              output.writeMessage(10, accept);
            }
            if (notify != null)
            {
              output.writeMessage(11, notify);
            }
            if (createPublication != null)
            {
              output.writeMessage(12, createPublication);
            }
            if (publish != null)
            {
              output.writeMessage(13, publish);
            }
            if (preparePresence != null)
            {
              output.writeMessage(14, preparePresence);
            }
            if (refresh != null)
            {
              output.writeMessage(15, refresh);
            }
            if (provisionalAccept != null)
            {
              output.writeMessage(16, provisionalAccept);
            }
            if (endPublish != null)
            {
              output.writeMessage(17, endPublish);
            }
            // The base class call goes last, after the highest field (17).
            super.writeTo(output);
        }

        @Override
        public PresenceApi mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
    			// Tags run from 26 to 138 in steps of 8 (fields 3 to 17, wire type 2). Fields 1
    			// and 2 fall through to the default branch and are skipped.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        // Tag 26 is field 3 (3 << 3 | 2), createSubscription.
                        case 26: {
                                if (createSubscription == null)
                                {
                                    createSubscription = new CreateSubscription();
                                }
                                input.readMessage(createSubscription);
                                break;
                            }
                        case 34: {
                                if (applySubscriptionSettings == null)
                                {
                                    applySubscriptionSettings = new ApplySubscriptionSettings();
                                }
                                input.readMessage(applySubscriptionSettings);
                                break;
                            }
                        case 42: {
                                if (addParticipant == null)
                                {
                                    addParticipant = new AddParticipant();
                                }
                                input.readMessage(addParticipant);
                                break;
                            }
                        case 50: {
                                if (setEventServer == null)
                                {
                                    setEventServer = new SetEventServer();
                                }
                                input.readMessage(setEventServer);
                                break;
                            }
                        case 58: {
                                if (start == null)
                                {
                                    start = new Start();
                                }
                                input.readMessage(start);
                                break;
                            }
                        case 66: {
                                if (end == null)
                                {
                                    end = new End();
                                }
                                input.readMessage(end);
                                break;
                            }
                        case 74: {
                                if (reject == null)
                                {
                                    reject = new Reject();
                                }
                                input.readMessage(reject);
                                break;
                            }
                        case 82: {
                                if (accept == null)
                                {
                                    accept = new Accept();
                                }
                                input.readMessage(accept);
                                break;
                            }
                        case 90: {
                                if (notify == null)
                                {
                                    notify = new Notify();
                                }
                                input.readMessage(notify);
                                break;
                            }
                        case 98: {
                                if (createPublication == null)
                                {
                                    createPublication = new CreatePublication();
                                }
                                input.readMessage(createPublication);
                                break;
                            }
                        case 106: {
                                if (publish == null)
                                {
                                    publish = new Publish();
                                }
                                input.readMessage(publish);
                                break;
                            }
                        case 114: {
                                if (preparePresence == null)
                                {
                                    preparePresence = new PreparePresence();
                                }
                                input.readMessage(preparePresence);
                                break;
                            }
                        case 122: {
                                if (refresh == null)
                                {
                                    refresh = new Refresh();
                                }
                                input.readMessage(refresh);
                                break;
                            }
                        // Field 16 and above need a two-byte tag varint, but readTag returns the
                        // decoded value 130, so the switch is unaffected.
                        case 130: {
                                if (provisionalAccept == null)
                                {
                                    provisionalAccept = new ProvisionalAccept();
                                }
                                input.readMessage(provisionalAccept);
                                break;
                            }
                        // Tag 138 is field 17, endPublish.
                        case 138: {
                                if (endPublish == null)
                                {
                                    endPublish = new EndPublish();
                                }
                                input.readMessage(endPublish);
                                break;
                            }
                        }
                    }
        }

        /**
         * A fresh envelope; commands missing from the input stay null.
         */
        public static PresenceApi parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return new PresenceApi().mergeFrom(input);
        }

        /**
         * Parses a full PresenceApi envelope from bytes.
         */
        public static PresenceApi parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new PresenceApi(), data);
        }

    }

    /**
     * A single optional note string, embedded as field 3 in the status-bearing messages. An empty
     * note is omitted, so this message then has size zero, though the enclosing field still costs
     * a tag and a zero length byte.
     */
    public final class StatusUpdateParameters extends MessageNano
    {
        public String note;
        private static volatile StatusUpdateParameters[] _emptyArray;

        public static StatusUpdateParameters[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                // One-time creation of StatusUpdateParameters[0].
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new StatusUpdateParameters[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StatusUpdateParameters()
        {
            clear();
        }

        public StatusUpdateParameters clear()
        {
            // An empty note is the default and the omitted value.
            note = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // Only a non-empty note is counted. A 4-character ASCII note costs 1 + 1 + 4 = 6
            // bytes.
            if (!note.equals(""))
            {
              size += CodedOutputByteBufferNano.computeStringSize(1, note);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // This test must match the one in computeSerializedSize, and note must be non-null.
            if (!note.equals(""))
            {
              output.writeString(1, note);
            }
            super.writeTo(output);
        }

        @Override
        public StatusUpdateParameters mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
    			// Only field 1 is recognized.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        // Tag 10 is field 1, length-delimited (1 << 3 | 2). A later note replaces
                        // an earlier one.
                        case 10: {
                                note = input.readString();
                                break;
                            }
                        }
                    }
        }

        /**
         * Stream parse for StatusUpdateParameters.
         */
        public static StatusUpdateParameters parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return new StatusUpdateParameters().mergeFrom(input);
        }

        /**
         * Array parse for StatusUpdateParameters.
         */
        public static StatusUpdateParameters parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new StatusUpdateParameters(), data);
        }

    }

    /**
     * A publication expiry in seconds, default 3600, always written. It is read without range
     * checks, so zero or negative values pass through.
     */
    public final class PresencePublicationSettings extends MessageNano
    {
        public int expiresSeconds;
        private static volatile PresencePublicationSettings[] _emptyArray;

        public static PresencePublicationSettings[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                // One-time creation of PresencePublicationSettings[0].
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new PresencePublicationSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PresencePublicationSettings()
        {
            clear();
        }

        public PresencePublicationSettings clear()
        {
            // The default of 3600 seconds is restored on every clear.
            expiresSeconds = 3600;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // 3600 needs a two-byte varint, so this message is 3 bytes at its default.
            size += CodedOutputByteBufferNano.computeInt32Size(1, expiresSeconds);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // Written unconditionally, even at the default.
            output.writeInt32(1, expiresSeconds);
            super.writeTo(output);
        }

        @Override
        public PresencePublicationSettings mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
    			// Only field 1 is stored, and its value is taken as given.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                expiresSeconds = input.readInt32();
                                break;
                            }
                        }
                    }
        }

        /**
         * Stream parse for PresencePublicationSettings.
         */
        public static PresencePublicationSettings parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return new PresencePublicationSettings().mergeFrom(input);
        }

        /**
         * Array parse for PresencePublicationSettings.
         */
        public static PresencePublicationSettings parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new PresencePublicationSettings(), data);
        }

    }

    /**
     * Subscription timing in seconds. expiresSeconds is always written, while the minimum and
     * maximum resubscribe times are written only when they differ from their defaults of 3 and
     * 3600. mergeFrom stores all three as given, with no comparison between min and max.
     */
    public final class PresenceSubscriptionSettings extends MessageNano
    {
        public int expiresSeconds;
        public int minTimeBeforeResubscribeInSeconds;
        public int maxTimeBeforeResubscribeInSeconds;

        private static volatile PresenceSubscriptionSettings[] _emptyArray;

        public static PresenceSubscriptionSettings[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                // One-time creation of PresenceSubscriptionSettings[0].
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new PresenceSubscriptionSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PresenceSubscriptionSettings()
        {
            clear();
        }

        public PresenceSubscriptionSettings clear()
        {
            expiresSeconds = 3600;
            // These defaults are also the omitted values in the size and write code, so changing
            // them here means changing those checks too.
            minTimeBeforeResubscribeInSeconds = 3;
            maxTimeBeforeResubscribeInSeconds = 3600;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, expiresSeconds);
            // With every value at its default, only field 1 is written: 1 tag byte + 2 bytes for
            // 3600 = 3. Setting the minimum to 5 adds 2 more bytes.
            if (minTimeBeforeResubscribeInSeconds != 3)
            {
              size += CodedOutputByteBufferNano.computeInt32Size(2, minTimeBeforeResubscribeInSeconds);
            }
            if (maxTimeBeforeResubscribeInSeconds != 3600)
            {
              size += CodedOutputByteBufferNano.computeInt32Size(3, maxTimeBeforeResubscribeInSeconds);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            output.writeInt32(1, expiresSeconds);
            // Each optional write here mirrors the size test, so the length prefix written by an
            // enclosing message stays correct.
            if (minTimeBeforeResubscribeInSeconds != 3)
            {
              output.writeInt32(2, minTimeBeforeResubscribeInSeconds);
            }
            if (maxTimeBeforeResubscribeInSeconds != 3600)
            {
              output.writeInt32(3, maxTimeBeforeResubscribeInSeconds);
            }
            super.writeTo(output);
        }

        @Override
        public PresenceSubscriptionSettings mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
    			// Three varint fields (tags 8, 16, 24). A field that is not sent keeps its clear()
    			// default.
    			while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                       case 0:
                            return this
                            ;
           default : 
                            {
                                if (!WireFormatNano.parseUnknownField(input, tag))
                                {
                                    return this;
                                }
                                break;
                            }
                        case 8: {
                                expiresSeconds = input.readInt32();
                                break;
                            }
                        case 16: {
                                minTimeBeforeResubscribeInSeconds = input.readInt32();
                                break;
                            }
                        case 24: {
                                maxTimeBeforeResubscribeInSeconds = input.readInt32();
                                break;
                            }
                        }
                    }
        }

        /**
         * Stream parse for PresenceSubscriptionSettings.
         */
        public static PresenceSubscriptionSettings parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return new PresenceSubscriptionSettings().mergeFrom(input);
        }

        /**
         * Array parse for PresenceSubscriptionSettings.
         */
        public static PresenceSubscriptionSettings parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new PresenceSubscriptionSettings(), data);
        }

    }

}

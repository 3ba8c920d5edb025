/*
 * Defines the protocol buffer nano messages and int enum codes for a dialog-event document:
 * DialogResourceState wraps a DialogInfoDocument, which holds repeated DialogInfo entries, each
 * built from DialogId, DialogStateInfo, ParticipantInfo and TargetInfo parts. Every message class
 * follows the same cycle: the constructor calls clear() to set defaults, writeTo emits fields in
 * field-number order, computeSerializedSize must add up exactly the bytes writeTo emits, and
 * mergeFrom reads tags until end of input, dispatching on the wire tag and skipping unknown ones.
 * Enum-typed int fields accept only their listed codes on parse and otherwise keep their current
 * value.
 */
package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * <p>
 * Common document for dialog events
 * </p>
 */
public interface Dialogevent {

    /**
     * <p>
     * Dialog state
     * </p>
     */
    public static final int DialogState_NotSpecified = 1100;
    /**
     * With DialogState_NotSpecified the six state codes run from 1100 to 1150 in steps of 10;
     * DialogStateInfo.clear() starts state at 1100 and its mergeFrom keeps only these six values,
     * so a code added here must also be added to that switch.
     */
    public static final int DialogState_Trying = 1110;
    public static final int DialogState_Proceeding = 1120;
    public static final int DialogState_Early = 1130;
    public static final int DialogState_Confirmed = 1140;
    public static final int DialogState_Terminated = 1150;

    /**
     * <p>
     * Dialog state reason
     * </p>
     */
    public static final int DialogStateReason_NotSpecified = 1200;
    /**
     * The eight reason codes run from 1200 to 1270; DialogStateInfo.reason defaults to 1200 and
     * its parser drops any code not listed here, leaving the previous reason in place.
     */
    public static final int DialogStateReason_Cancelled = 1210;
    public static final int DialogStateReason_Rejected = 1220;
    public static final int DialogStateReason_Replaced = 1230;
    public static final int DialogStateReason_LocalBye = 1240;
    public static final int DialogStateReason_RemoteBye = 1250;
    public static final int DialogStateReason_Error = 1260;
    public static final int DialogStateReason_Timeout = 1270;

    /**
     * <p>
     * Local dialog direction
     * </p>
     */
    public static final int DialogDirection_NotSpecified = 1300;
    /**
     * Direction codes 1300, 1310 and 1320 are the only values DialogInfo.mergeFrom stores in
     * direction; DialogInfo.clear() uses the literal 1300, which equals
     * DialogDirection_NotSpecified.
     */
    public static final int DialogDirection_Initiator = 1310;
    public static final int DialogDirection_Recipient = 1320;

    /**
     * <p>
     * Dialog-Info document state
     * </p>
     */
    public static final int DialogInfoDocumentState_NotSpecified = 1000;
    /**
     * Document state codes 1000 to 1020 feed DialogInfoDocument.state, whose default of 1000
     * matches the NotSpecified code; each constant group sits in its own hundreds block, so the
     * four ranges do not overlap.
     */
    public static final int DialogInfoDocumentState_Partial = 1010;
    public static final int DialogInfoDocumentState_Full = 1020;

    /**
     * <p>
     * Resource dialog event state
     * </p>
     */
    public static final class DialogResourceState extends
            MessageNano {

        /**
         * <p>
         * resource uri
         * </p>
         * <p/>
         * <code>optional string uri = 1;</code>
         */
        public java.lang.String uri;

        /**
         * <p>
         * document state, one of 1400, 1410, 1420, 1430
         * </p>
         */
        public int state;

        /**
         * <p>
         * dialog info document of the resource
         * </p>
         */
        public DialogInfoDocument dialogInfoDoc;

        /**
         * Runs clear() so a new instance starts with uri "", state 1400 and no nested document
         * instead of Java's plain null and 0 defaults.
         */
        public DialogResourceState() {
            clear();
        }

        /**
         * @return a shared empty array of {@code DialogResourceState}
         */
        public static DialogResourceState[] emptyArray() {
            // Double-checked lazy init: the unsynchronized read skips the lock once the array
            // exists, and the volatile field makes the array created inside the lock visible to
            // other threads; a zero-length array holds nothing, so one instance is shared by all
            // callers.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DialogResourceState[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile DialogResourceState[] _emptyArray;

        /**
         * Builds a fresh message and merges the whole byte array into it; malformed input ends in
         * InvalidProtocolBufferNanoException, so no partly filled message is returned.
         */
        public static DialogResourceState parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DialogResourceState(), data);
        }

        /**
         * Parses from a stream the caller has already positioned; parsing stops when readTag
         * returns 0, which is also how a message read through a parent's readMessage ends at its
         * length limit.
         */
        public static DialogResourceState parseFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DialogResourceState().mergeFrom(input);
        }

        /**
         * Resets every field to its default and returns this for chaining; mergeFrom only
         * overwrites fields it finds, so clearing before reusing an instance keeps old values from
         * leaking into the next parse.
         */
        public DialogResourceState clear() {
            uri = "";
            // 1400 is the first of the four resource state codes mergeFrom accepts; those codes
            // have no named constants in this interface.
            state = 1400;
            dialogInfoDoc = null;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // through computeSerializedSize instead of reusing a figure from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes uri and state every time, even at their defaults, but the nested document only
         * when set; computeSerializedSize must count exactly what this method writes, since the
         * length prefixes of nested messages come from those computed sizes.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeString(1, this.uri);
            output.writeInt32(2, this.state);
            if (this.dialogInfoDoc != null) {
                output.writeMessage(3, this.dialogInfoDoc);
            }
            super.writeTo(output);
        }

        /**
         * Sums tag plus payload bytes for each field writeTo emits, using the same null check on
         * dialogInfoDoc; computeMessageSize also counts the nested document's length prefix.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeStringSize counts UTF-8 bytes, not chars, so non-ASCII uri text adds more
            // than one byte per character.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.uri);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.state);
            if (this.dialogInfoDoc != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3,
                        this.dialogInfoDoc);
            }
            return size;
        }

        /**
         * Loops over tags until end of input; a scalar seen twice is overwritten by the later
         * value, while a repeated nested document is merged into the existing one.
         */
        @Override
        public DialogResourceState mergeFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 when the buffer or the current length limit is exhausted,
                    // which is the normal end of this message.
                    case 0:
                        // done
                        return this;
                    default: {
                        // Unknown tags are skipped so data carrying newer fields still parses;
                        // parseUnknownField returns false only for an end-group tag, which also
                        // ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                    case 10:
                        this.uri = input.readString();
                        break;
                    // Tag 16 is field 2 as a varint; the value is kept only if it is one of the
                    // four resource state codes. Example: reading 1410 stores it, while reading
                    // 1405 leaves state at its previous value, 1400 after clear().
                    case 16:
                        final int value = input.readInt32();
                        switch (value) {
                            case 1400:
                            case 1410:
                            case 1420:
                            case 1430:
                                this.state = value;
                                break;
                            default:
                                // unknown enum values are ignored
                                break;
                        }
                        break;
                    case 26:
                        // The nested document is created lazily and reused, so a second occurrence
                        // of field 3 (tag 26) merges into the first instead of replacing it.
                        if (this.dialogInfoDoc == null) {
                            this.dialogInfoDoc = new DialogInfoDocument();
                        }
                        input.readMessage(this.dialogInfoDoc);
                        break;
                }
            }
        }
    }

    /**
     * <p>
     * Dialog-Info document, correlates to XSD dialog-info
     * </p>
     */
    public static final class DialogInfoDocument extends
            MessageNano {

        /**
         * <p>
         * value of the XSD's version attribute
         * </p>
         */
        public int version;

        /**
         * <p>
         * value of XSD's state attribute
         * </p>
         */
        public int state;

        /**
         * <p>
         * value of the XSD's entity attribute, uri string
         * </p>
         * <p>
         * <code>optional string entity = 3;</code>
         */
        public java.lang.String entity;

        /**
         * <p>
         * dialogs
         * </p>
         */
        public DialogInfo[] dialogs;

        /**
         * Starts from clear(): version 0, state 1000, entity "" and the shared empty DialogInfo
         * array, so dialogs is non-null after construction.
         */
        public DialogInfoDocument() {
            clear();
        }

        /**
         * @return a shared empty array of {@code DialogInfoDocument}
         */
        public static DialogInfoDocument[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DialogInfoDocument[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile DialogInfoDocument[] _emptyArray;

        public static DialogInfoDocument parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DialogInfoDocument(), data);
        }

        public static DialogInfoDocument parseFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DialogInfoDocument().mergeFrom(input);
        }

        /**
         * dialogs is set to the shared empty array rather than null; the repeated-field merge
         * copies whatever array is present, so after clear() a parse starts with no carried-over
         * dialogs.
         */
        public DialogInfoDocument clear() {
            version = 0;
            state = 1000;
            entity = "";
            dialogs = DialogInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // version, state and entity are written unconditionally, so even a default document
            // serializes those three fields.
            output.writeInt32(1, this.version);
            output.writeInt32(2, this.state);
            output.writeString(3, this.entity);
            // Each non-null DialogInfo becomes its own field-4 record in array order; null slots
            // are skipped here and in computeSerializedSize alike, which keeps the size in step
            // with the bytes written.
            if (this.dialogs != null && this.dialogs.length > 0) {
                for (int i = 0; i < this.dialogs.length; i++) {
                    final DialogInfo element = this.dialogs[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.version);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.state);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.entity);
            // Mirrors the write loop: one length-prefixed field-4 entry per non-null element, with
            // tag and length bytes counted by computeMessageSize.
            if (this.dialogs != null && this.dialogs.length > 0) {
                for (int i = 0; i < this.dialogs.length; i++) {
                    final DialogInfo element = this.dialogs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4,
                                element);
                    }
                }
            }
            return size;
        }

        @Override
        public DialogInfoDocument mergeFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    case 8:
                        this.version = input.readInt32();
                        break;
                    // Tag 16 here is the varint state field; the case labels use the named
                    // constants, so only 1000, 1010 and 1020 are stored.
                    case 16:
                        final int value = input.readInt32();
                        switch (value) {
                            case DialogInfoDocumentState_NotSpecified:
                            case DialogInfoDocumentState_Partial:
                            case DialogInfoDocumentState_Full:
                                this.state = value;
                                break;
                            default:
                                // unknown enum values are ignored
                                break;
                        }
                        break;
                    case 26:
                        this.entity = input.readString();
                        break;
                    // Tag 34 starts repeated field 4; getRepeatedFieldArrayLength looks ahead to
                    // count how many consecutive field-4 records follow, then rewinds, so the
                    // array can be sized once for this run.
                    case 34:
                        int i = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        // New elements are appended after any dialogs already present, since j
                        // starts at the old length. Example: 2 existing entries and a run of 3
                        // records give i = 3, j = 2, a 5-slot array, two loop passes filling slots
                        // 2 and 3, and slot 4 read after the loop.
                        int j = this.dialogs == null ? 0 : this.dialogs.length;
                        final DialogInfo newArray[] = new DialogInfo[i + j];
                        if (j != 0) {
                            System.arraycopy(this.dialogs, 0, newArray, 0, j);
                        }
                        // Each pass reads one message and then consumes the next field-4 tag,
                        // which the look-ahead showed is there; the last element skips readTag
                        // because the outer loop reads the tag that follows the run.
                        for (; j < newArray.length - 1; j++) {
                            newArray[j] = new DialogInfo();
                            input.readMessage(newArray[j]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[j] = new DialogInfo();
                        input.readMessage(newArray[j]);
                        // Field-4 records separated by other fields form separate runs, and each
                        // run grows the array again by copying into a new one.
                        this.dialogs = newArray;
                        break;
                }
            }
        }

    }

    /**
     * <p>
     * Dialog info, correlates to the XSD dialog element<br/>
     * dialog attribute:<br/>
     * id<br/>
     * callId<br/>
     * localTag<br/>
     * remoteTag<br/>
     * local<br/>
     * remote<br/>
     * duration<br/>
     * appearance<br/>
     * direction<br/>
     * </p>
     * <p/>
     * <p>
     * dialog sub-element:<br/>
     * state<br/>
     * replaces<br/>
     * referredBy<br/>
     * routeSet<br/>
     * </p>
     */
    public static final class DialogInfo extends
            MessageNano {

        /**
         * <p>
         * <code>string id = 1;</code>
         */
        public java.lang.String id;

        /**
         * <p>
         * dialog id, consist of callId, localTag remoteTag
         * </p>
         */
        public DialogId dialogId;

        /**
         * <p>
         * dialog state
         * </p>
         */
        public DialogStateInfo stateInfo;

        /**
         * <p>
         * number of second dialog established
         * </p>
         * <p>
         * <code>optional int32 duration = 4;</code>
         */
        public int duration;

        /**
         * <p>
         * local participant direction
         * </p>
         */
        public int direction;

        /**
         * <p>
         * replaced dialog id
         * </p>
         */
        public DialogId replaces;

        /**
         * <p>
         * referredBy nameAddress
         * </p>
         */
        public Phone.NameAddress referredBy;

        /**
         * <p>
         * route set
         * </p>
         * <p>
         * <code>repeated string routeSet = 8;</code>
         */
        public java.lang.String[] routeSet;

        /**
         * <p>
         * participant local nameAddress info
         * </p>
         */
        public ParticipantInfo localParticipant;

        /**
         * <p>
         * participant remote nameAddress info
         * </p>
         */
        public ParticipantInfo remoteParticipant;

        /**
         * <code>optional int32 appearance = 11;</code>
         * <p/>
         * refers to a specific participant instance.
         */
        public int appearance;

        /**
         * <p>
         * "exclusive" distinguishes whether a dialog can share a call with other dialog instances (exclusive=false),
         * or whether it takes up an entire call with a single dialog instance (exclusive=true).
         * </p>
         * <p>
         * <code>optional bool exclusive = 12;</code>
         */
        public boolean exclusive;

        /**
         * clear() leaves every nested message null and routeSet as a shared empty string array, so
         * readers must null-check dialogId, stateInfo, replaces, referredBy and both participants.
         */
        public DialogInfo() {
            clear();
        }

        /**
         * @return a shared empty array of {@code DialogInfo}
         */
        public static DialogInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DialogInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile DialogInfo[] _emptyArray;

        public static DialogInfo parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DialogInfo(), data);
        }

        public static DialogInfo parseFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DialogInfo().mergeFrom(input);
        }

        public DialogInfo clear() {
            id = "";
            dialogId = null;
            stateInfo = null;
            duration = 0;
            direction = 1300;
            replaces = null;
            referredBy = null;
            // EMPTY_STRING_ARRAY is a shared zero-length array, like the emptyArray() results, so
            // clearing allocates nothing for routeSet.
            routeSet = WireFormatNano.EMPTY_STRING_ARRAY;
            localParticipant = null;
            remoteParticipant = null;
            appearance = 0;
            exclusive = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Of the twelve fields, id, duration, direction, appearance and exclusive are always
            // written; the six nested messages go out only when non-null and routeSet only for its
            // non-null entries.
            output.writeString(1, this.id);
            if (this.dialogId != null) {
                output.writeMessage(2, this.dialogId);
            }
            if (this.stateInfo != null) {
                output.writeMessage(3, this.stateInfo);
            }
            output.writeInt32(4, this.duration);
            output.writeInt32(5, this.direction);
            if (this.replaces != null) {
                output.writeMessage(6, this.replaces);
            }
            if (this.referredBy != null) {
                output.writeMessage(7, this.referredBy);
            }
            // Each route string becomes its own field-8 record in array order; null entries are
            // skipped and leave no record behind.
            if (this.routeSet != null && this.routeSet.length > 0) {
                for (int i = 0; i < this.routeSet.length; i++) {
                    final java.lang.String element = this.routeSet[i];
                    if (element != null) {
                        output.writeString(8, element);
                    }
                }
            }
            if (this.localParticipant != null) {
                output.writeMessage(9, this.localParticipant);
            }
            if (this.remoteParticipant != null) {
                output.writeMessage(10, this.remoteParticipant);
            }
            output.writeInt32(11, this.appearance);
            output.writeBool(12, this.exclusive);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            if (this.dialogId != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        this.dialogId);
            }
            if (this.stateInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3,
                        this.stateInfo);
            }
            size += CodedOutputByteBufferNano
                    .computeInt32Size(4, this.duration);
            size += CodedOutputByteBufferNano.computeInt32Size(5,
                    this.direction);
            if (this.replaces != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6,
                        this.replaces);
            }
            if (this.referredBy != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7,
                        this.referredBy);
            }
            // Sizes routeSet as payload plus one tag byte per written entry, because tag 66 (field
            // 8, wire type 2) fits in a single varint byte. Example: routes "a" and "bc" add (1+1)
            // + (1+2) = 5 payload bytes and 2 tag bytes, 7 in all.
            if (this.routeSet != null && this.routeSet.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.routeSet.length; i++) {
                    final java.lang.String element = this.routeSet[i];
                    if (element != null) {
                        // Only non-null entries are counted, matching the skip in writeTo.
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (this.localParticipant != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9,
                        this.localParticipant);
            }
            if (this.remoteParticipant != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10,
                        this.remoteParticipant);
            }
            // appearance and exclusive are always counted, as writeTo always writes them;
            // computeBoolSize is one tag byte plus one value byte.
            size += CodedOutputByteBufferNano.computeInt32Size(11,
                    this.appearance);
            size += CodedOutputByteBufferNano.computeBoolSize(12,
                    this.exclusive);
            return size;
        }

        @Override
        public DialogInfo mergeFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    case 10:
                        this.id = input.readString();
                        break;
                    // Tags 18, 26, 50, 58, 74 and 82 are the length-delimited nested messages in
                    // fields 2, 3, 6, 7, 9 and 10; each is created on first sight and merged into
                    // on later occurrences.
                    case 18:
                        if (this.dialogId == null) {
                            this.dialogId = new DialogId();
                        }
                        input.readMessage(this.dialogId);
                        break;
                    case 26:
                        if (this.stateInfo == null) {
                            this.stateInfo = new DialogStateInfo();
                        }
                        input.readMessage(this.stateInfo);
                        break;
                    // Tag 32 is field 4, the duration, stored exactly as read with no range check.
                    case 32:
                        this.duration = input.readInt32();
                        break;
                    case 40:
                        // Only the three direction codes are kept; any other value leaves
                        // direction at its prior value, 1300 after clear().
                        final int value = input.readInt32();
                        switch (value) {
                            case DialogDirection_NotSpecified:
                            case DialogDirection_Initiator:
                            case DialogDirection_Recipient:
                                this.direction = value;
                                break;
                            default:
                                // unknown enum values are ignored
                                break;
                        }
                        break;
                    case 50:
                        if (this.replaces == null) {
                            this.replaces = new DialogId();
                        }
                        input.readMessage(this.replaces);
                        break;
                    case 58:
                        if (this.referredBy == null) {
                            this.referredBy = new Phone.NameAddress();
                        }
                        input.readMessage(this.referredBy);
                        break;
                    case 66:
                        // Same run-sizing scheme as DialogInfoDocument.dialogs, but for strings:
                        // the look-ahead counts consecutive tag-66 records and new routes are
                        // appended after the existing ones.
                        int i = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 66);
                        int j = this.routeSet == null ? 0 : this.routeSet.length;
                        final java.lang.String newArray[] = new java.lang.String[i
                                + j];
                        if (j != 0) {
                            System.arraycopy(this.routeSet, 0, newArray, 0, j);
                        }
                        // readString reads one route's length and bytes; the following readTag
                        // consumes the next tag 66 of the run, and the final route is read after
                        // the loop so the outer loop gets the tag after the run.
                        for (; j < newArray.length - 1; j++) {
                            newArray[j] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[j] = input.readString();
                        this.routeSet = newArray;
                        break;
                    case 74:
                        if (this.localParticipant == null) {
                            this.localParticipant = new ParticipantInfo();
                        }
                        input.readMessage(this.localParticipant);
                        break;
                    case 82:
                        if (this.remoteParticipant == null) {
                            this.remoteParticipant = new ParticipantInfo();
                        }
                        input.readMessage(this.remoteParticipant);
                        break;
                    // Tags 88 and 96 are varint fields 11 and 12; readBool treats any non-zero
                    // varint as true.
                    case 88:
                        this.appearance = input.readInt32();
                        break;
                    case 96:
                        this.exclusive = input.readBool();
                        break;
                }
            }
        }

    }

    /**
     * Describes one side of a dialog: optional identity and target messages plus content type,
     * session description text and a CSeq number; DialogInfo holds one of these for the local side
     * and one for the remote side.
     */
    public static final class ParticipantInfo extends
            MessageNano {

        /**
         * <p>
         * nameAddress
         * </p>
         */
        public Phone.NameAddress identity;

        /**
         * <p>
         * optional targetInfo uri + parameters
         * </p>
         */
        public TargetInfo target;

        /**
         * <p>
         * content type
         * </p>
         * <p>
         * <code>optional string contentType = 3;</code>
         */
        public java.lang.String contentType;

        /**
         * <p>
         * participant SDP
         * </p>
         * <p>
         * <code>optional string sessionDescription = 4;</code>
         */
        public java.lang.String sessionDescription;

        /**
         * <p>
         * CSeq
         * </p>
         * <p>
         * <code>optional int32 cseq = 5;</code>
         */
        public int cseq;

        /**
         * After clear(), identity and target are null while contentType and sessionDescription are
         * empty strings, so only the two nested messages need null checks before use.
         */
        public ParticipantInfo() {
            clear();
        }

        /**
         * @return a shared empty array of {@code ParticipantInfo}
         */
        public static ParticipantInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ParticipantInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile ParticipantInfo[] _emptyArray;

        public static ParticipantInfo parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ParticipantInfo(), data);
        }

        public static ParticipantInfo parseFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ParticipantInfo().mergeFrom(input);
        }

        public ParticipantInfo clear() {
            identity = null;
            target = null;
            contentType = "";
            sessionDescription = "";
            cseq = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // identity (field 1) and target (field 2) are skipped when null; the remaining three
            // fields are always written, so an empty participant still carries two empty strings
            // and a zero cseq.
            if (this.identity != null) {
                output.writeMessage(1, this.identity);
            }
            if (this.target != null) {
                output.writeMessage(2, this.target);
            }
            output.writeString(3, this.contentType);
            output.writeString(4, this.sessionDescription);
            output.writeInt32(5, this.cseq);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.identity != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1,
                        this.identity);
            }
            if (this.target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        this.target);
            }
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, this.contentType);
            size += CodedOutputByteBufferNano.computeStringSize(4,
                    this.sessionDescription);
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.cseq);
            return size;
        }

        @Override
        public ParticipantInfo mergeFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    // identity is a Phone.NameAddress created on demand; repeated field-1 records
                    // merge into the same instance.
                    case 10:
                        if (this.identity == null) {
                            this.identity = new Phone.NameAddress();
                        }
                        input.readMessage(this.identity);
                        break;
                    case 18:
                        if (this.target == null) {
                            this.target = new TargetInfo();
                        }
                        input.readMessage(this.target);
                        break;
                    case 26:
                        this.contentType = input.readString();
                        break;
                    case 34:
                        this.sessionDescription = input.readString();
                        break;
                    // Tag 40 is field 5, the CSeq, read as a plain int32 varint without
                    // validation.
                    case 40:
                        this.cseq = input.readInt32();
                        break;
                }
            }
        }

    }

    /**
     * <p>
     * target uri with its parameters
     * </p>
     */
    static final class TargetInfo extends
            MessageNano {

        /**
         * <code>optional string uri = 1;</code>
         */
        public java.lang.String uri;

        /**
         * <p>
         * uri parameters
         * </p>
         */
        public Event.Parameter[] params;

        /**
         * Starts with uri empty and params set to Event.Parameter's shared empty array, so the
         * write and size loops see a non-null array.
         */
        public TargetInfo() {
            clear();
        }

        /**
         * @return a shared empty array of {@code TargetInfo}
         */
        public static TargetInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TargetInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile TargetInfo[] _emptyArray;

        public static TargetInfo parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TargetInfo(), data);
        }

        public static TargetInfo parseFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TargetInfo().mergeFrom(input);
        }

        public TargetInfo clear() {
            uri = "";
            params = Event.Parameter.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeString(1, this.uri);
            // Each non-null parameter is written as its own field-2 message, in array order, and
            // computeSerializedSize counts the same set.
            if (this.params != null && this.params.length > 0) {
                for (int i = 0; i < this.params.length; i++) {
                    final Event.Parameter element = this.params[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.uri);
            if (this.params != null && this.params.length > 0) {
                for (int i = 0; i < this.params.length; i++) {
                    final Event.Parameter element = this.params[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2,
                                element);
                    }
                }
            }
            return size;
        }

        @Override
        public TargetInfo mergeFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    case 10:
                        this.uri = input.readString();
                        break;
                    // Tag 18 begins a run of field-2 parameters, handled like the other repeated
                    // fields: count the run, grow the array by that many slots, fill them, and
                    // leave the tag after the run to the outer loop.
                    case 18:
                        int i = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int j = this.params == null ? 0 : this.params.length;
                        // Example: with params empty and a run of 1 record, i = 1 and j = 0, the
                        // loop body never runs, and the single parameter goes straight into slot
                        // 0.
                        final Event.Parameter newArray[] = new Event.Parameter[i + j];
                        if (j != 0) {
                            System.arraycopy(this.params, 0, newArray, 0, j);
                        }
                        for (; j < newArray.length - 1; j++) {
                            newArray[j] = new Event.Parameter();
                            input.readMessage(newArray[j]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[j] = new Event.Parameter();
                        input.readMessage(newArray[j]);
                        this.params = newArray;
                        break;
                }
            }
        }
    }

    /**
     * <p>
     * dialog state and state reason
     * </p>
     */
    public static final class DialogStateInfo extends
            MessageNano {

        /**
         * <p>
         * dialog state
         * </p>
         */
        public int state;

        /**
         * <p>
         * dialog state reason
         * </p>
         */
        public int reason;

        /**
         * <p>
         * reasonCode. 0 = if omit
         * </p>
         * <p>
         * <code>optional int32 code = 3;  </code>
         */
        public int code;

        /**
         * Defaults are state 1100, reason 1200 and code 0, the NotSpecified codes for state and
         * reason.
         */
        public DialogStateInfo() {
            clear();
        }

        /**
         * @return a shared empty array of {@code DialogStateInfo}
         */
        public static DialogStateInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DialogStateInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile DialogStateInfo[] _emptyArray;

        public static DialogStateInfo parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DialogStateInfo(), data);
        }

        public static DialogStateInfo parseFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DialogStateInfo().mergeFrom(input);
        }

        public DialogStateInfo clear() {
            state = 1100;
            reason = 1200;
            code = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // All three ints are written even at their defaults; int32 values are varint-encoded,
            // so 1100 and 1200 each take two payload bytes plus a one-byte tag.
            output.writeInt32(1, this.state);
            output.writeInt32(2, this.reason);
            output.writeInt32(3, this.code);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.state);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.reason);
            // code may be any int32; computeInt32Size sign-extends negatives, so a value such as
            // -1 costs ten payload bytes while 0 costs one.
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.code);
            return size;
        }

        @Override
        public DialogStateInfo mergeFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    // Tag 8 is field 1, the state, stored only when it is one of the six
                    // DialogState codes.
                    case 8:
                        final int value = input.readInt32();
                        switch (value) {
                            case DialogState_NotSpecified:
                            case DialogState_Trying:
                            case DialogState_Proceeding:
                            case DialogState_Early:
                            case DialogState_Confirmed:
                            case DialogState_Terminated:
                                this.state = value;
                                break;
                            default:
                                // unknown enum values are ignored
                                break;
                        }
                        break;
                    case 16:
                        // Named value1 because every case of this switch shares one block scope,
                        // where value is already declared by the tag-8 case.
                        final int value1 = input.readInt32();
                        switch (value1) {
                            case DialogStateReason_NotSpecified:
                            case DialogStateReason_Cancelled:
                            case DialogStateReason_Rejected:
                            case DialogStateReason_Replaced:
                            case DialogStateReason_LocalBye:
                            case DialogStateReason_RemoteBye:
                            case DialogStateReason_Error:
                            case DialogStateReason_Timeout:
                                this.reason = value1;
                                break;
                            default:
                                // unknown enum values are ignored
                                break;
                        }
                        break;
                    // Tag 24 is field 3, the numeric reason code, stored without validation; when
                    // the field is absent, code stays at the 0 that clear() set.
                    case 24:
                        this.code = input.readInt32();
                        break;
                }
            }
        }
    }

    /**
     * <p>
     * dialog id: call id, local tag and remote tag
     * </p>
     */
    public static final class DialogId extends
            MessageNano {

        /**
         * <p>
         * the caller's Call-ID header value
         * </p>
         * string callId = 1;
         */
        public java.lang.String callId;

        /**
         * <p>
         * caller local dialog tag
         * </p>
         * <p>
         * string localTag = 2;
         * </p>
         */
        public java.lang.String localTag;

        /**
         * <p>
         * caller remote dialog tag
         * </p>
         * <p>
         * <code>string remoteTag = 3;</code>
         */
        public java.lang.String remoteTag;

        /**
         * All three parts of the id start as empty strings after clear(), and writeTo emits them
         * even when empty.
         */
        public DialogId() {
            clear();
        }

        /**
         * @return a shared empty array of {@code DialogId}
         */
        public static DialogId[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DialogId[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile DialogId[] _emptyArray;

        public static DialogId parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DialogId(), data);
        }

        public static DialogId parseFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DialogId().mergeFrom(input);
        }

        public DialogId clear() {
            callId = "";
            localTag = "";
            remoteTag = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // callId, localTag and remoteTag go out as fields 1 to 3 unconditionally; with all
            // three empty, the three fields still take six bytes, one tag byte and one zero-length
            // byte each.
            output.writeString(1, this.callId);
            output.writeString(2, this.localTag);
            output.writeString(3, this.remoteTag);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each term is the tag byte plus the length varint plus the UTF-8 bytes. Example:
            // callId "abc" adds 1 + 1 + 3 = 5.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.callId);
            size += CodedOutputByteBufferNano.computeStringSize(2,
                    this.localTag);
            size += CodedOutputByteBufferNano.computeStringSize(3,
                    this.remoteTag);
            return size;
        }

        @Override
        public DialogId mergeFrom(
                final CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    // Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited; a repeated
                    // occurrence replaces the earlier string rather than appending to it.
                    case 10:
                        this.callId = input.readString();
                        break;
                    case 18:
                        this.localTag = input.readString();
                        break;
                    case 26:
                        this.remoteTag = input.readString();
                        break;
                }
            }
        }
    }

}

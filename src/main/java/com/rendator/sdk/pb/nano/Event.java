/*
 * Defines protocol-buffer nano message classes and integer enum constants for event subscriptions.
 * EventApi pairs an account handle with optional request sub-messages in fields 3 to 13,
 * EventSubscriptionEvents pairs three handles with optional event sub-messages, and the other
 * classes are payloads nested inside those. Each message runs the same cycle: clear sets defaults
 * and resets the cached size, computeSerializedSize and writeTo walk the same fields in the same
 * order, and mergeFrom reads tags until it gets tag 0. A message must be sized before it is
 * written, because a nested message is framed by the size cached inside it. Repeated fields grow
 * by appending, and enum-typed fields keep their old value when the wire carries a number outside
 * their constant group.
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
 * Classes declared inside an interface are implicitly public and static, so every message here is
 * created as new Event.X() with no outer instance. The int constants are implicitly public static
 * final and stand in for enum values: the enum-typed message fields are plain ints checked against
 * these numbers while parsing.
 */
public interface Event {

  // Enum SubscriptionTerminateReason
  public static final int SubscriptionTerminateReason_NoResource = 0;
  public static final int SubscriptionTerminateReason_Deactivate = 1;

  // Enum PublicationFailureReason
  public static final int PublicationFailureReason_Unknown = 1100;
  public static final int PublicationFailureReason_ServerError = 1110;
  public static final int PublicationFailureReason_ConditionalRequestFailed = 1120;

  // Enum SubscriptionEndReason
  public static final int SubscriptionEndReason_Unknown = 1200;
  public static final int SubscriptionEndReason_ServerError = 1210;
  public static final int SubscriptionEndReason_ServerEnded = 1220;

  // Enum SubscriptionType
  public static final int SubscriptionType_Incoming = 1300;
  public static final int SubscriptionType_Outgoing = 1310;

  // Enum SubscriptionState
  public static final int SubscriptionState_NotStarted = 1400;
  public static final int SubscriptionState_Pending = 1410;
  public static final int SubscriptionState_Active = 1420;
  public static final int SubscriptionState_Terminated = 1430;

  /**
   * Resource entry carried in IncomingResourceListEvent.resources: a uri in field 1, a repeated
   * string names in field 2, and repeated EventResourceInstance messages in field 3. Repeated
   * fields start as shared empty arrays and are replaced by longer arrays while parsing.
   */
  public final class EventResource extends MessageNano {

    /**
     * Volatile so a thread that sees a non-null value after the unlocked check also sees the fully
     * built array written by another thread.
     */
    private static volatile EventResource[] _emptyArray;

    /**
     * Double-checked lazy creation of one shared zero-length array. The outer check skips the lock
     * once the array exists. The inner check, made under the library-wide lock, stops two racing
     * threads from each creating one. A zero-length array has no slots to change, so one instance
     * can serve as the default for every EventResource field of this type.
     */
    public static EventResource[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EventResource[0];
          }
        }
      }
      return _emptyArray;
    }

    // string uri = 1;
    public String uri;

    // string names = 2;
    public String[] names;

    // EventResourceInstance instances = 3;
    public EventResourceInstance[] instances;

    /**
     * Calls clear so a new instance never holds null strings or arrays. The uri is "" and both
     * arrays are empty, which the serializers below rely on.
     */
    public EventResource() {
      clear();
    }

    /**
     * Restores defaults in place and returns this so calls can be chained, for example new
     * EventResource().clear() or reusing one instance across parses.
     */
    public EventResource clear() {
      uri = "";
      names = WireFormatNano.EMPTY_STRING_ARRAY;
      instances = EventResourceInstance.emptyArray();
      // -1 marks the cached serialized size as stale. MessageNano's getSerializedSize recomputes
      // it the next time it is asked, instead of reporting the size from before the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from whatever the base class reports, then adds each field. The same field set and
      // order must be mirrored in writeTo.
      int size = super.computeSerializedSize();
      // The uri is counted even when empty, because writeTo always writes it. An empty uri costs 2
      // bytes (one tag byte and a zero length), and "ab" costs 4 (tag, length 1 and two UTF-8
      // bytes).
      size += CodedOutputByteBufferNano.computeStringSize(1, this.uri);
      //  repeated string names
      do {
        if (this.names != null && this.names.length > 0) {
          int dataSize = 0;
          int dataCount = 0;
          for (int i = 0; i < this.names.length; i++) {
            String element = this.names[i];
            // Null entries are skipped in both sizing and writing, so they drop out of the encoded
            // message and are missing after a round trip.
            if (element != null) {
              dataCount++;
              // NoTag size is the length varint plus the UTF-8 bytes. The tag bytes are added once
              // for all entries on the next lines.
              dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
          }
          size += dataSize;
          // Each written name needs one tag byte, since field 2 with wire type 2 encodes as tag
          // 18, which fits a single varint byte. For names {"x", null, "yz"}: dataSize = (1+1) +
          // (1+2) = 5 and dataCount = 2, so 7 bytes are added.
          size += 1 * dataCount;
        }
      } while(false);
      //  repeated EventResourceInstance instances
      do {
        if (this.instances != null && this.instances.length > 0) {
          for (int i = 0; i < this.instances.length; i++) {
            MessageNano element = this.instances[i];
            if (element != null) {
              // computeMessageSize adds the tag, the length varint and the nested message's own
              // size. Asking for that size also caches it in the nested instance, which writeTo
              // relies on later.
              size += CodedOutputByteBufferNano.computeMessageSize(3, element);
            }
          }
        }
      } while(false);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Writes exactly what computeSerializedSize counted, in the same order and with the same
      // null skips. An enclosing writer frames this message with its cached size, so any mismatch
      // leaves a length prefix that disagrees with the bytes that follow.
      output.writeString(1, this.uri);
      //  repeated string names
      do {
        if (this.names != null && this.names.length > 0) {
          for (int i = 0; i < this.names.length; i++) {
            String element = this.names[i];
            if (element != null) {
              output.writeString(2, element);
            }
          }
        }
      } while(false);
      //  repeated EventResourceInstance instances
      do {
        if (this.instances != null && this.instances.length > 0) {
          for (int i = 0; i < this.instances.length; i++) {
            MessageNano element = this.instances[i];
            if (element != null) {
              output.writeMessage(3, element);
            }
          }
        }
      } while(false);
      // The base class writes after this message's own fields, in the same position where
      // computeSerializedSize added its part first.
      super.writeTo(output);
    }

    @Override
    public EventResource mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Reads fields in any order until tag 0. Scalar and string fields are overwritten by later
      // occurrences, and repeated fields are appended to, so merging two encodings combines them.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the buffer, or at the end of the limit pushed by an
          // enclosing readMessage. That ends this message.
          case 0:
            return this;
          // The default label only runs for tags that match no case, whatever its position in the
          // switch. parseUnknownField skips the field's bytes and returns false on an end-group
          // tag, which ends parsing here.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          // Tag 10 = field 1 shifted left by 3, OR wire type 2 (length-delimited).
          case 10: {
            this.uri = input.readString();
            break;
          }

          //  repeated string names
          case 18: {
            // Counts how many consecutive copies of tag 18 start here, including the one just
            // read, then rewinds, so the new array can be sized in one allocation.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // Starting at the existing length appends new names after ones already present from an
            // earlier merge or set by the caller.
            int i = this.names == null ? 0 : this.names.length;
            String[] newArray = new String[arrayLength + i];
            if (i != 0) {
              System.arraycopy(this.names, 0, newArray, 0, i);
            }
            // Fills every new slot but the last, reading the value and then consuming the next
            // copy of tag 18. Example: with 2 existing names and 3 consecutive tag-18 entries,
            // newArray has 5 slots, the loop fills slots 2 and 3, and slot 4 is filled below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // The last element is not followed by a tag of this field
            newArray[i] = input.readString();
            // The field is replaced rather than written into, so the shared empty array from clear
            // is never modified.
            this.names = newArray;
            break;
          }

          //  repeated EventResourceInstance instances
          case 26: {
            // Tag 26 = field 3, length-delimited. The same counting and appending as for names
            // applies, but each slot gets a fresh EventResourceInstance.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.instances == null ? 0 : this.instances.length;
            EventResourceInstance[] newArray = new EventResourceInstance[arrayLength + i];
            if (i != 0) {
              System.arraycopy(this.instances, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new EventResourceInstance();
              // readMessage reads a length prefix and limits the nested mergeFrom to that many
              // bytes, so the instance stops at its own end and not at the end of the outer
              // buffer.
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element is not followed by a tag of this field
            newArray[i] = new EventResourceInstance();
            input.readMessage(newArray[i]);
            this.instances = newArray;
            break;
          }
        }
      }
    }

    public static EventResource parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      // The fresh instance starts from clear's defaults, so fields missing from the input keep
      // them.
      return new EventResource().mergeFrom(input);
    }

    public static EventResource parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Wraps the byte array and merges it into a new instance. Malformed data is reported as
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new EventResource(), data);
    }

  }

  /**
   * One entry inside EventResource.instances: a string id, a SubscriptionState number and three
   * strings. All five fields are always written, defaults included.
   */
  public final class EventResourceInstance extends MessageNano {

    private static volatile EventResourceInstance[] _emptyArray;

    public static EventResourceInstance[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EventResourceInstance[0];
          }
        }
      }
      return _emptyArray;
    }

    // string id = 1;
    public String id;

    // SubscriptionState subscriptionState = 2;
    public int subscriptionState;

    // string mimeType = 3;
    public String mimeType;

    // string mimeSubType = 4;
    public String mimeSubType;

    // string contentUtf8 = 5;
    public String contentUtf8;

    public EventResourceInstance() {
      clear();
    }

    public EventResourceInstance clear() {
      id = "";
      // Defaults to 1400 (NotStarted), not 0, because 0 is not one of the values the parser
      // accepts for this field.
      subscriptionState = 1400;
      mimeType = "";
      mimeSubType = "";
      contentUtf8 = "";
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
      // Int32 size is one tag byte plus the varint. 1400 is at least 128 and below 16384, so it
      // takes 2 bytes, for 3 in total. A negative value would take 10 varint bytes, because int32
      // is sign-extended to 64 bits.
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.subscriptionState);
      size += CodedOutputByteBufferNano.computeStringSize(3, this.mimeType);
      size += CodedOutputByteBufferNano.computeStringSize(4, this.mimeSubType);
      size += CodedOutputByteBufferNano.computeStringSize(5, this.contentUtf8);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Fields are written in field-number order 1 to 5, matching the sizing order above.
      output.writeString(1, this.id);
      output.writeInt32(2, this.subscriptionState);
      output.writeString(3, this.mimeType);
      output.writeString(4, this.mimeSubType);
      output.writeString(5, this.contentUtf8);
      super.writeTo(output);
    }

    @Override
    public EventResourceInstance mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          case 10: {
            this.id = input.readString();
            break;
          }

          // Tag 16 = field 2, varint. Only the four SubscriptionState numbers are stored. Any
          // other value, such as 1415, is dropped, and the field keeps its previous value: 1400
          // after clear, or a value read earlier in the same merge.
          case 16: {
            int value = input.readInt32();
            switch (value) {
              case 1400:
              case 1410:
              case 1420:
              case 1430:
                this.subscriptionState = value;
                break;
              default:
                // ignore unknown or invalid value: value
                break;
            }
            break;
          }

          // Tags 26, 34 and 42 are fields 3, 4 and 5 with wire type 2 (3<<3|2, 4<<3|2, 5<<3|2).
          case 26: {
            this.mimeType = input.readString();
            break;
          }

          case 34: {
            this.mimeSubType = input.readString();
            break;
          }

          case 42: {
            this.contentUtf8 = input.readString();
            break;
          }
        }
      }
    }

    public static EventResourceInstance parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new EventResourceInstance().mergeFrom(input);
    }

    public static EventResourceInstance parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EventResourceInstance(), data);
    }

  }

  /**
   * Carries event payload as two MIME strings, a package string, a content string and two int32
   * values. Accept, ProvisionalAccept and Notify embed it as field 2, and IncomingEventStateEvent
   * as field 1.
   */
  public final class EventState extends MessageNano {

    private static volatile EventState[] _emptyArray;

    public static EventState[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EventState[0];
          }
        }
      }
      return _emptyArray;
    }

    // string mimeType = 1;
    public String mimeType;

    // string mimeSubType = 2;
    public String mimeSubType;

    // string eventPackage = 3;
    public String eventPackage;

    // string contentUTF8 = 4;
    public String contentUTF8;

    // int32 contentLength = 5;
    public int contentLength;

    // int32 expiresTimeMs = 6;
    public int expiresTimeMs;

    public EventState() {
      clear();
    }

    public EventState clear() {
      mimeType = "";
      mimeSubType = "";
      eventPackage = "";
      contentUTF8 = "";
      // Both int fields default to 0. Zero is still written, so the encoding always has all six
      // fields.
      contentLength = 0;
      expiresTimeMs = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // All six fields are counted unconditionally. A cleared EventState takes 12 bytes: 4 empty
      // strings at 2 bytes each (tag and zero length) plus 2 zero ints at 2 bytes each (tag and
      // 0).
      size += CodedOutputByteBufferNano.computeStringSize(1, this.mimeType);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.mimeSubType);
      size += CodedOutputByteBufferNano.computeStringSize(3, this.eventPackage);
      size += CodedOutputByteBufferNano.computeStringSize(4, this.contentUTF8);
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.contentLength);
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.expiresTimeMs);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // The write order matches the sizing order field by field. Changing one without the other
      // breaks the length prefix an enclosing message writes.
      output.writeString(1, this.mimeType);
      output.writeString(2, this.mimeSubType);
      output.writeString(3, this.eventPackage);
      output.writeString(4, this.contentUTF8);
      output.writeInt32(5, this.contentLength);
      output.writeInt32(6, this.expiresTimeMs);
      super.writeTo(output);
    }

    @Override
    public EventState mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          // Tags 10, 18, 26 and 34 are fields 1 to 4, each length-delimited, holding the four
          // strings.
          case 10: {
            this.mimeType = input.readString();
            break;
          }

          case 18: {
            this.mimeSubType = input.readString();
            break;
          }

          case 26: {
            this.eventPackage = input.readString();
            break;
          }

          case 34: {
            this.contentUTF8 = input.readString();
            break;
          }

          // Tag 40 = field 5 (5<<3|0) and tag 48 = field 6, both varints. The read int32 is stored
          // as it arrives, with no range check.
          case 40: {
            this.contentLength = input.readInt32();
            break;
          }

          case 48: {
            this.expiresTimeMs = input.readInt32();
            break;
          }
        }
      }
    }

    public static EventState parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new EventState().mergeFrom(input);
    }

    public static EventState parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EventState(), data);
    }

  }

  /**
   * Settings for a subscription: a package string, repeated Parameter entries, an expiry in
   * seconds and repeated CpcMimeType entries. ApplySubscriptionSettings.settings carries this
   * message.
   */
  public final class EventSubscriptionSettings extends MessageNano {

    private static volatile EventSubscriptionSettings[] _emptyArray;

    public static EventSubscriptionSettings[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EventSubscriptionSettings[0];
          }
        }
      }
      return _emptyArray;
    }

    // string eventPackage = 1;
    public String eventPackage;

    // Parameter eventPackageParams = 2;
    public Parameter[] eventPackageParams;

    // int32 expiresSeconds = 3;
    public int expiresSeconds;

    // CpcMimeType supportedMimeTypes = 4;
    public CpcMimeType[] supportedMimeTypes;

    public EventSubscriptionSettings() {
      clear();
    }

    public EventSubscriptionSettings clear() {
      eventPackage = "";
      // Both repeated fields start as the shared empty arrays of their element types, so the loops
      // below never see null after clear.
      eventPackageParams = Parameter.emptyArray();
      expiresSeconds = 0;
      supportedMimeTypes = CpcMimeType.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.eventPackage);
      //  repeated Parameter eventPackageParams
      do {
        // Each non-null Parameter costs its own tag, length and content. Null slots are skipped,
        // exactly as writeTo skips them.
        if (this.eventPackageParams != null && this.eventPackageParams.length > 0) {
          for (int i = 0; i < this.eventPackageParams.length; i++) {
            MessageNano element = this.eventPackageParams[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
          }
        }
      } while(false);
      // expiresSeconds comes between the two repeated fields because it is field 3. Sizing and
      // writing both follow field numbers 1 to 4.
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.expiresSeconds);
      //  repeated CpcMimeType supportedMimeTypes
      do {
        if (this.supportedMimeTypes != null && this.supportedMimeTypes.length > 0) {
          for (int i = 0; i < this.supportedMimeTypes.length; i++) {
            MessageNano element = this.supportedMimeTypes[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(4, element);
            }
          }
        }
      } while(false);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // The write order mirrors computeSerializedSize: string, params, int, then MIME types.
      output.writeString(1, this.eventPackage);
      //  repeated Parameter eventPackageParams
      do {
        if (this.eventPackageParams != null && this.eventPackageParams.length > 0) {
          for (int i = 0; i < this.eventPackageParams.length; i++) {
            MessageNano element = this.eventPackageParams[i];
            if (element != null) {
              output.writeMessage(2, element);
            }
          }
        }
      } while(false);
      output.writeInt32(3, this.expiresSeconds);
      //  repeated CpcMimeType supportedMimeTypes
      do {
        if (this.supportedMimeTypes != null && this.supportedMimeTypes.length > 0) {
          for (int i = 0; i < this.supportedMimeTypes.length; i++) {
            MessageNano element = this.supportedMimeTypes[i];
            if (element != null) {
              output.writeMessage(4, element);
            }
          }
        }
      } while(false);
      super.writeTo(output);
    }

    @Override
    public EventSubscriptionSettings mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          case 10: {
            this.eventPackage = input.readString();
            break;
          }

          //  repeated Parameter eventPackageParams
          case 18: {
            // Tag 18 = field 2, length-delimited. Counting consecutive params first lets the array
            // grow once, and new ones are appended after any already held.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.eventPackageParams == null ? 0 : this.eventPackageParams.length;
            Parameter[] newArray = new Parameter[arrayLength + i];
            if (i != 0) {
              System.arraycopy(this.eventPackageParams, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Parameter();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element is not followed by a tag of this field
            newArray[i] = new Parameter();
            input.readMessage(newArray[i]);
            this.eventPackageParams = newArray;
            break;
          }

          // Tag 24 = field 3, varint. A later occurrence overwrites an earlier one.
          case 24: {
            this.expiresSeconds = input.readInt32();
            break;
          }

          //  repeated CpcMimeType supportedMimeTypes
          case 34: {
            // Tag 34 = field 4. Each CpcMimeType is parsed in its own length-limited sub-stream
            // and appended.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = this.supportedMimeTypes == null ? 0 : this.supportedMimeTypes.length;
            CpcMimeType[] newArray = new CpcMimeType[arrayLength + i];
            if (i != 0) {
              System.arraycopy(this.supportedMimeTypes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new CpcMimeType();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element is not followed by a tag of this field
            newArray[i] = new CpcMimeType();
            input.readMessage(newArray[i]);
            this.supportedMimeTypes = newArray;
            break;
          }
        }
      }
    }

    public static EventSubscriptionSettings parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new EventSubscriptionSettings().mergeFrom(input);
    }

    public static EventSubscriptionSettings parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EventSubscriptionSettings(), data);
    }

  }

  /**
   * Request envelope: accountHandle in field 2 plus optional sub-messages in fields 3 to 13, each
   * null unless set. Nothing here restricts how many are set: every non-null one is sized and
   * written.
   */
  public final class EventApi extends MessageNano {

    private static volatile EventApi[] _emptyArray;

    public static EventApi[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EventApi[0];
          }
        }
      }
      return _emptyArray;
    }

    // int32 accountHandle = 2;
    public int accountHandle;

    // CreateSubscription createSubscription = 3;
    public CreateSubscription createSubscription;

    // ApplySubscriptionSettings applySubscriptionSettings = 4;
    public ApplySubscriptionSettings applySubscriptionSettings;

    // AddParticipant addParticipant = 5;
    public AddParticipant addParticipant;

    // SetEventServer setEventServer = 6;
    public SetEventServer setEventServer;

    // Start start = 7;
    public Start start;

    // End end = 8;
    public End end;

    // Reject reject = 9;
    public Reject reject;

    // Accept accept = 10;
    public Accept accept;

    // ProvisionalAccept provisionalAccept = 11;
    public ProvisionalAccept provisionalAccept;

    // Notify notify = 12;
    public Notify notify;

    // SetHandler setHandler = 13;
    public SetHandler setHandler;

    public EventApi() {
      clear();
    }

    /**
     * clear sets every sub-message to null, and null is how absence is shown, since the
     * serializers skip null fields entirely.
     */
    public EventApi clear() {
      accountHandle = 0;
      createSubscription = null;
      applySubscriptionSettings = null;
      addParticipant = null;
      setEventServer = null;
      start = null;
      end = null;
      reject = null;
      accept = null;
      provisionalAccept = null;
      notify = null;
      setHandler = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // The message has no field 1. accountHandle is field 2, so its tag is 16 (2<<3|0), and 0 is
      // still written as 2 bytes.
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.accountHandle);
      // Each optional sub-message adds bytes only when non-null. computeMessageSize also caches
      // the nested size that writeMessage later uses as the length prefix.
      if (this.createSubscription != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.createSubscription);
      }
      if (this.applySubscriptionSettings != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.applySubscriptionSettings);
      }
      if (this.addParticipant != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.addParticipant);
      }
      if (this.setEventServer != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.setEventServer);
      }
      if (this.start != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.start);
      }
      if (this.end != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.end);
      }
      if (this.reject != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.reject);
      }
      if (this.accept != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.accept);
      }
      if (this.provisionalAccept != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(11, this.provisionalAccept);
      }
      if (this.notify != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, this.notify);
      }
      if (this.setHandler != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(13, this.setHandler);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // The write order must stay the same as the sizing order in computeSerializedSize, field 2
      // first and then 3 to 13.
      output.writeInt32(2, this.accountHandle);
      if (this.createSubscription != null) {
        output.writeMessage(3, this.createSubscription);
      }
      if (this.applySubscriptionSettings != null) {
        output.writeMessage(4, this.applySubscriptionSettings);
      }
      if (this.addParticipant != null) {
        output.writeMessage(5, this.addParticipant);
      }
      if (this.setEventServer != null) {
        output.writeMessage(6, this.setEventServer);
      }
      if (this.start != null) {
        output.writeMessage(7, this.start);
      }
      if (this.end != null) {
        output.writeMessage(8, this.end);
      }
      if (this.reject != null) {
        output.writeMessage(9, this.reject);
      }
      if (this.accept != null) {
        output.writeMessage(10, this.accept);
      }
      if (this.provisionalAccept != null) {
        output.writeMessage(11, this.provisionalAccept);
      }
      if (this.notify != null) {
        output.writeMessage(12, this.notify);
      }
      if (this.setHandler != null) {
        output.writeMessage(13, this.setHandler);
      }
      super.writeTo(output);
    }

    @Override
    public EventApi mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          // Tag 16 = field 2, varint.
          case 16: {
            this.accountHandle = input.readInt32();
            break;
          }

          // Tag 26 = field 3. The existing sub-message is reused when present, so a field that
          // appears twice on the wire is merged into one object, not replaced.
          case 26: {
            if (this.createSubscription == null) {
              this.createSubscription = new CreateSubscription();
            }
            input.readMessage(this.createSubscription);
            break;
          }

          // Tags 34, 42, 50, 58 and 66 follow field<<3|2 for fields 4 to 8, and each creates its
          // sub-message lazily before merging into it.
          case 34: {
            if (this.applySubscriptionSettings == null) {
              this.applySubscriptionSettings = new ApplySubscriptionSettings();
            }
            input.readMessage(this.applySubscriptionSettings);
            break;
          }

          case 42: {
            if (this.addParticipant == null) {
              this.addParticipant = new AddParticipant();
            }
            input.readMessage(this.addParticipant);
            break;
          }

          case 50: {
            if (this.setEventServer == null) {
              this.setEventServer = new SetEventServer();
            }
            input.readMessage(this.setEventServer);
            break;
          }

          case 58: {
            if (this.start == null) {
              this.start = new Start();
            }
            input.readMessage(this.start);
            break;
          }

          case 66: {
            if (this.end == null) {
              this.end = new End();
            }
            input.readMessage(this.end);
            break;
          }

          // Tags 74, 82, 90 and 98 are fields 9 to 12, length-delimited. The same create-if-null
          // then merge rule applies.
          case 74: {
            if (this.reject == null) {
              this.reject = new Reject();
            }
            input.readMessage(this.reject);
            break;
          }

          case 82: {
            if (this.accept == null) {
              this.accept = new Accept();
            }
            input.readMessage(this.accept);
            break;
          }

          case 90: {
            if (this.provisionalAccept == null) {
              this.provisionalAccept = new ProvisionalAccept();
            }
            input.readMessage(this.provisionalAccept);
            break;
          }

          case 98: {
            if (this.notify == null) {
              this.notify = new Notify();
            }
            input.readMessage(this.notify);
            break;
          }

          // Tag 106 = field 13 (13<<3|2), which still fits in one varint byte. Any field number
          // from 16 up would produce a tag of at least 128 and need two bytes.
          case 106: {
            if (this.setHandler == null) {
              this.setHandler = new SetHandler();
            }
            input.readMessage(this.setHandler);
            break;
          }
        }
      }
    }

    public static EventApi parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new EventApi().mergeFrom(input);
    }

    public static EventApi parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EventApi(), data);
    }


    /**
     * Single int32 account in field 1. Zero is still written, so an empty instance takes 2 bytes.
     */
    public static final class CreateSubscription extends MessageNano {

      private static volatile CreateSubscription[] _emptyArray;

      public static CreateSubscription[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CreateSubscription[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 account = 1;
      public int account;

      public CreateSubscription() {
        clear();
      }

      /**
       * Resets account to 0 and marks the cached size stale, so a reused instance is re-sized
       * before its next write.
       */
      public CreateSubscription clear() {
        account = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.account);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.account);
        super.writeTo(output);
      }

      @Override
      public CreateSubscription mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Tag 8 = field 1, varint. The last occurrence wins.
            case 8: {
              this.account = input.readInt32();
              break;
            }
          }
        }
      }

      public static CreateSubscription parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new CreateSubscription().mergeFrom(input);
      }

      public static CreateSubscription parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CreateSubscription(), data);
      }

    }

    /**
     * Pairs a subscription number with an optional EventSubscriptionSettings. The settings stay
     * null until set or parsed, and are then skipped by sizing and writing.
     */
    public static final class ApplySubscriptionSettings extends MessageNano {

      private static volatile ApplySubscriptionSettings[] _emptyArray;

      public static ApplySubscriptionSettings[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ApplySubscriptionSettings[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 subscription = 1;
      public int subscription;

      // EventSubscriptionSettings settings = 2;
      public EventSubscriptionSettings settings;

      public ApplySubscriptionSettings() {
        clear();
      }

      public ApplySubscriptionSettings clear() {
        subscription = 0;
        settings = null;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // subscription is always counted, and settings adds bytes only when present. This matches
        // the two branches in writeTo.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscription);
        if (this.settings != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.settings);
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.subscription);
        if (this.settings != null) {
          output.writeMessage(2, this.settings);
        }
        super.writeTo(output);
      }

      @Override
      public ApplySubscriptionSettings mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            case 8: {
              this.subscription = input.readInt32();
              break;
            }

            // Tag 18 = field 2. A repeated occurrence merges into the same settings object, so its
            // repeated params and MIME types accumulate across chunks.
            case 18: {
              if (this.settings == null) {
                this.settings = new EventSubscriptionSettings();
              }
              input.readMessage(this.settings);
              break;
            }
          }
        }
      }

      public static ApplySubscriptionSettings parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new ApplySubscriptionSettings().mergeFrom(input);
      }

      public static ApplySubscriptionSettings parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ApplySubscriptionSettings(), data);
      }

    }

    /**
     * A subscription number plus a target address string, both always written as fields 1 and 2.
     */
    public static final class AddParticipant extends MessageNano {

      private static volatile AddParticipant[] _emptyArray;

      public static AddParticipant[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new AddParticipant[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 subscription = 1;
      public int subscription;

      // string targetAddress = 2;
      public String targetAddress;

      public AddParticipant() {
        clear();
      }

      public AddParticipant clear() {
        subscription = 0;
        targetAddress = "";
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscription);
        // An empty targetAddress still costs 2 bytes, since the string is written whether or not
        // it is empty.
        size += CodedOutputByteBufferNano.computeStringSize(2, this.targetAddress);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.subscription);
        output.writeString(2, this.targetAddress);
        super.writeTo(output);
      }

      @Override
      public AddParticipant mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Tags 8 and 18: field 1 as a varint and field 2 as length-delimited. An unknown tag
            // is skipped rather than failing the parse.
            case 8: {
              this.subscription = input.readInt32();
              break;
            }

            case 18: {
              this.targetAddress = input.readString();
              break;
            }
          }
        }
      }

      public static AddParticipant parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new AddParticipant().mergeFrom(input);
      }

      public static AddParticipant parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AddParticipant(), data);
      }

    }

    /**
     * Same wire layout as AddParticipant: int32 field 1 and string field 2. Bytes of either would
     * parse into the other with the same values.
     */
    public static final class SetEventServer extends MessageNano {

      private static volatile SetEventServer[] _emptyArray;

      public static SetEventServer[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new SetEventServer[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 subscription = 1;
      public int subscription;

      // string targetAddress = 2;
      public String targetAddress;

      public SetEventServer() {
        clear();
      }

      public SetEventServer clear() {
        subscription = 0;
        targetAddress = "";
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Size is 1 tag byte plus the varint for subscription, plus 1 tag byte, the length varint
        // and the UTF-8 bytes for targetAddress.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscription);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.targetAddress);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.subscription);
        output.writeString(2, this.targetAddress);
        super.writeTo(output);
      }

      @Override
      public SetEventServer mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Each case overwrites its field, so if a tag repeats, the last value read stays.
            case 8: {
              this.subscription = input.readInt32();
              break;
            }

            case 18: {
              this.targetAddress = input.readString();
              break;
            }
          }
        }
      }

      public static SetEventServer parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new SetEventServer().mergeFrom(input);
      }

      public static SetEventServer parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetEventServer(), data);
      }

    }

    /**
     * Holds only a subscription number in field 1.
     */
    public static final class Start extends MessageNano {

      private static volatile Start[] _emptyArray;

      public static Start[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Start[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 subscription = 1;
      public int subscription;

      public Start() {
        clear();
      }

      public Start clear() {
        subscription = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscription);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.subscription);
        super.writeTo(output);
      }

      @Override
      public Start mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Tag 8 = field 1, varint.
            case 8: {
              this.subscription = input.readInt32();
              break;
            }
          }
        }
      }

      public static Start parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new Start().mergeFrom(input);
      }

      public static Start parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Start(), data);
      }

    }

    /**
     * A subscription number plus a reason limited to the SubscriptionTerminateReason constants 0
     * and 1.
     */
    public static final class End extends MessageNano {

      private static volatile End[] _emptyArray;

      public static End[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new End[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 subscription = 1;
      public int subscription;

      // SubscriptionTerminateReason reason = 2;
      public int reason;

      public End() {
        clear();
      }

      public End clear() {
        subscription = 0;
        // reason defaults to 0 (NoResource), which is also the value a parse keeps when the wire
        // carries an unaccepted number.
        reason = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscription);
        // reason is written even at 0, so a cleared End encodes as 4 bytes: two tag bytes and two
        // zero varints.
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.reason);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.subscription);
        output.writeInt32(2, this.reason);
        super.writeTo(output);
      }

      @Override
      public End mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            case 8: {
              this.subscription = input.readInt32();
              break;
            }

            // Tag 16 = field 2. Only 0 and 1 are stored. For example, 5 is read and dropped,
            // leaving reason at its previous value.
            case 16: {
              int value = input.readInt32();
              switch (value) {
                case 0:
                case 1:
                  this.reason = value;
                  break;
                default:
                  // ignore unknown or invalid value: value
                  break;
              }
              break;
            }
          }
        }
      }

      public static End parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new End().mergeFrom(input);
      }

      public static End parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new End(), data);
      }

    }

    /**
     * A subscription number plus rejectReason. rejectReason is a plain int32 with no constant
     * group behind it, unlike End.reason.
     */
    public static final class Reject extends MessageNano {

      private static volatile Reject[] _emptyArray;

      public static Reject[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Reject[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 subscription = 1;
      public int subscription;

      // int32 rejectReason = 2;
      public int rejectReason;

      public Reject() {
        clear();
      }

      public Reject clear() {
        subscription = 0;
        rejectReason = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscription);
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.rejectReason);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.subscription);
        output.writeInt32(2, this.rejectReason);
        super.writeTo(output);
      }

      @Override
      public Reject mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            case 8: {
              this.subscription = input.readInt32();
              break;
            }

            // Tag 16 = field 2. Any int32 is accepted as read, including negatives, which would
            // encode back as 10-byte varints.
            case 16: {
              this.rejectReason = input.readInt32();
              break;
            }
          }
        }
      }

      public static Reject parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new Reject().mergeFrom(input);
      }

      public static Reject parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Reject(), data);
      }

    }

    /**
     * A subscription number plus an optional EventState. Accept, ProvisionalAccept and Notify
     * share this exact layout.
     */
    public static final class Accept extends MessageNano {

      private static volatile Accept[] _emptyArray;

      public static Accept[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Accept[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 subscription = 1;
      public int subscription;

      // EventState eventState = 2;
      public EventState eventState;

      public Accept() {
        clear();
      }

      public Accept clear() {
        subscription = 0;
        eventState = null;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscription);
        // eventState adds its tag, length and contents only when set. A null eventState leaves
        // field 2 out of the encoding.
        if (this.eventState != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.eventState);
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.subscription);
        if (this.eventState != null) {
          output.writeMessage(2, this.eventState);
        }
        super.writeTo(output);
      }

      @Override
      public Accept mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            case 8: {
              this.subscription = input.readInt32();
              break;
            }

            // Tag 18 = field 2. The nested EventState is created on first sight and merged into on
            // later occurrences, so its string and int fields take the last values read.
            case 18: {
              if (this.eventState == null) {
                this.eventState = new EventState();
              }
              input.readMessage(this.eventState);
              break;
            }
          }
        }
      }

      public static Accept parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new Accept().mergeFrom(input);
      }

      public static Accept parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Accept(), data);
      }

    }

    /**
     * Same fields and wire layout as Accept, with field 1 the subscription number and field 2 an
     * optional EventState.
     */
    public static final class ProvisionalAccept extends MessageNano {

      private static volatile ProvisionalAccept[] _emptyArray;

      public static ProvisionalAccept[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ProvisionalAccept[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 subscription = 1;
      public int subscription;

      // EventState eventState = 2;
      public EventState eventState;

      public ProvisionalAccept() {
        clear();
      }

      public ProvisionalAccept clear() {
        subscription = 0;
        eventState = null;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscription);
        if (this.eventState != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.eventState);
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.subscription);
        if (this.eventState != null) {
          output.writeMessage(2, this.eventState);
        }
        super.writeTo(output);
      }

      @Override
      public ProvisionalAccept mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            case 8: {
              this.subscription = input.readInt32();
              break;
            }

            // Reusing the existing eventState means a caller-supplied instance is filled in place
            // by mergeFrom rather than swapped out.
            case 18: {
              if (this.eventState == null) {
                this.eventState = new EventState();
              }
              input.readMessage(this.eventState);
              break;
            }
          }
        }
      }

      public static ProvisionalAccept parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new ProvisionalAccept().mergeFrom(input);
      }

      public static ProvisionalAccept parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ProvisionalAccept(), data);
      }

    }

    /**
     * Same layout again: field 1 holds the subscription number and field 2 an optional EventState.
     */
    public static final class Notify extends MessageNano {

      private static volatile Notify[] _emptyArray;

      public static Notify[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Notify[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 subscription = 1;
      public int subscription;

      // EventState eventState = 2;
      public EventState eventState;

      public Notify() {
        clear();
      }

      public Notify clear() {
        subscription = 0;
        eventState = null;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscription);
        // Sizing here and the branch in writeTo both test eventState for null, so they stay in
        // agreement.
        if (this.eventState != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.eventState);
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.subscription);
        if (this.eventState != null) {
          output.writeMessage(2, this.eventState);
        }
        super.writeTo(output);
      }

      @Override
      public Notify mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            case 8: {
              this.subscription = input.readInt32();
              break;
            }

            // Tag 18 = field 2, merging into the existing EventState when there is one.
            case 18: {
              if (this.eventState == null) {
                this.eventState = new EventState();
              }
              input.readMessage(this.eventState);
              break;
            }
          }
        }
      }

      public static Notify parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new Notify().mergeFrom(input);
      }

      public static Notify parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Notify(), data);
      }

    }

    /**
     * Holds one eventType string in field 1, always written, even when empty.
     */
    public static final class SetHandler extends MessageNano {

      private static volatile SetHandler[] _emptyArray;

      public static SetHandler[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new SetHandler[0];
            }
          }
        }
        return _emptyArray;
      }

      // string eventType = 1;
      public String eventType;

      public SetHandler() {
        clear();
      }

      public SetHandler clear() {
        eventType = "";
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.eventType);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeString(1, this.eventType);
        super.writeTo(output);
      }

      @Override
      public SetHandler mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Tag 10 = field 1, length-delimited. A later copy of the field replaces an earlier
            // one.
            case 10: {
              this.eventType = input.readString();
              break;
            }
          }
        }
      }

      public static SetHandler parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new SetHandler().mergeFrom(input);
      }

      public static SetHandler parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetHandler(), data);
      }

    }

  }

  /**
   * Event envelope: three int32 handles in fields 1 to 3, optional event sub-messages in fields 4
   * to 11, and an eventType string in field 12. Each non-null sub-message is written, and none are
   * required.
   */
  public final class EventSubscriptionEvents extends MessageNano {

    private static volatile EventSubscriptionEvents[] _emptyArray;

    public static EventSubscriptionEvents[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EventSubscriptionEvents[0];
          }
        }
      }
      return _emptyArray;
    }

    // int32 phoneHandle = 1;
    public int phoneHandle;

    // int32 accountHandle = 2;
    public int accountHandle;

    // int32 eventSubscriptionHandle = 3;
    public int eventSubscriptionHandle;

    // NewSubscriptionEvent newSubscription = 4;
    public NewSubscriptionEvent newSubscription;

    // SubscriptionEndedEvent subscriptionEnded = 5;
    public SubscriptionEndedEvent subscriptionEnded;

    // IncomingEventStateEvent incomingEventState = 6;
    public IncomingEventStateEvent incomingEventState;

    // IncomingResourceListEvent incomingResourceList = 7;
    public IncomingResourceListEvent incomingResourceList;

    // SubscriptionStateChangedEvent subscriptionStateChanged = 8;
    public SubscriptionStateChangedEvent subscriptionStateChanged;

    // NotifySuccessEvent notifySuccess = 9;
    public NotifySuccessEvent notifySuccess;

    // NotifyFailureEvent notifyFailure = 10;
    public NotifyFailureEvent notifyFailure;

    // ErrorEvent error = 11;
    public ErrorEvent error;

    // string eventType = 12;
    public String eventType;

    public EventSubscriptionEvents() {
      clear();
    }

    /**
     * Handles reset to 0, sub-messages to null and eventType to "". The serializers then write
     * only the handles and eventType.
     */
    public EventSubscriptionEvents clear() {
      phoneHandle = 0;
      accountHandle = 0;
      eventSubscriptionHandle = 0;
      newSubscription = null;
      subscriptionEnded = null;
      incomingEventState = null;
      incomingResourceList = null;
      subscriptionStateChanged = null;
      notifySuccess = null;
      notifyFailure = null;
      error = null;
      eventType = "";
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // The three handles are always counted, 2 bytes each at value 0, so a cleared instance takes
      // 8 bytes: 6 for the handles and 2 for the empty eventType.
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.phoneHandle);
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.accountHandle);
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.eventSubscriptionHandle);
      if (this.newSubscription != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.newSubscription);
      }
      if (this.subscriptionEnded != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.subscriptionEnded);
      }
      if (this.incomingEventState != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.incomingEventState);
      }
      if (this.incomingResourceList != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.incomingResourceList);
      }
      if (this.subscriptionStateChanged != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.subscriptionStateChanged);
      }
      if (this.notifySuccess != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.notifySuccess);
      }
      if (this.notifyFailure != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.notifyFailure);
      }
      if (this.error != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(11, this.error);
      }
      // eventType is field 12, so it is sized and written after the optional sub-messages. Its tag
      // 98 (12<<3|2) still fits one byte.
      size += CodedOutputByteBufferNano.computeStringSize(12, this.eventType);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // The write order follows the sizing order above: handles, the sub-messages present, then
      // eventType, then the base class.
      output.writeInt32(1, this.phoneHandle);
      output.writeInt32(2, this.accountHandle);
      output.writeInt32(3, this.eventSubscriptionHandle);
      if (this.newSubscription != null) {
        output.writeMessage(4, this.newSubscription);
      }
      if (this.subscriptionEnded != null) {
        output.writeMessage(5, this.subscriptionEnded);
      }
      if (this.incomingEventState != null) {
        output.writeMessage(6, this.incomingEventState);
      }
      if (this.incomingResourceList != null) {
        output.writeMessage(7, this.incomingResourceList);
      }
      if (this.subscriptionStateChanged != null) {
        output.writeMessage(8, this.subscriptionStateChanged);
      }
      if (this.notifySuccess != null) {
        output.writeMessage(9, this.notifySuccess);
      }
      if (this.notifyFailure != null) {
        output.writeMessage(10, this.notifyFailure);
      }
      if (this.error != null) {
        output.writeMessage(11, this.error);
      }
      output.writeString(12, this.eventType);
      super.writeTo(output);
    }

    @Override
    public EventSubscriptionEvents mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          // Tags 8, 16 and 24 are fields 1 to 3, all varints, stored without checks.
          case 8: {
            this.phoneHandle = input.readInt32();
            break;
          }

          case 16: {
            this.accountHandle = input.readInt32();
            break;
          }

          case 24: {
            this.eventSubscriptionHandle = input.readInt32();
            break;
          }

          // Tag 34 = field 4. Like the cases after it, it creates the sub-message if needed and
          // merges into it, so repeated occurrences combine.
          case 34: {
            if (this.newSubscription == null) {
              this.newSubscription = new NewSubscriptionEvent();
            }
            input.readMessage(this.newSubscription);
            break;
          }

          case 42: {
            if (this.subscriptionEnded == null) {
              this.subscriptionEnded = new SubscriptionEndedEvent();
            }
            input.readMessage(this.subscriptionEnded);
            break;
          }

          case 50: {
            if (this.incomingEventState == null) {
              this.incomingEventState = new IncomingEventStateEvent();
            }
            input.readMessage(this.incomingEventState);
            break;
          }

          case 58: {
            if (this.incomingResourceList == null) {
              this.incomingResourceList = new IncomingResourceListEvent();
            }
            input.readMessage(this.incomingResourceList);
            break;
          }

          // Tags 66, 74, 82 and 90 are fields 8 to 11, each a length-delimited nested message.
          case 66: {
            if (this.subscriptionStateChanged == null) {
              this.subscriptionStateChanged = new SubscriptionStateChangedEvent();
            }
            input.readMessage(this.subscriptionStateChanged);
            break;
          }

          case 74: {
            if (this.notifySuccess == null) {
              this.notifySuccess = new NotifySuccessEvent();
            }
            input.readMessage(this.notifySuccess);
            break;
          }

          case 82: {
            if (this.notifyFailure == null) {
              this.notifyFailure = new NotifyFailureEvent();
            }
            input.readMessage(this.notifyFailure);
            break;
          }

          case 90: {
            if (this.error == null) {
              this.error = new ErrorEvent();
            }
            input.readMessage(this.error);
            break;
          }

          // Tag 98 = field 12. Unlike the sub-message cases, the string is replaced outright.
          case 98: {
            this.eventType = input.readString();
            break;
          }
        }
      }
    }

    public static EventSubscriptionEvents parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new EventSubscriptionEvents().mergeFrom(input);
    }

    public static EventSubscriptionEvents parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EventSubscriptionEvents(), data);
    }


    /**
     * Describes a new subscription: a SubscriptionType number, remote address and display name,
     * package string, repeated Parameter and CpcMimeType entries, and an account number in field
     * 7.
     */
    public static final class NewSubscriptionEvent extends MessageNano {

      private static volatile NewSubscriptionEvent[] _emptyArray;

      public static NewSubscriptionEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NewSubscriptionEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      // SubscriptionType subscriptionType = 1;
      public int subscriptionType;

      // string remoteAddress = 2;
      public String remoteAddress;

      // string remoteDisplayName = 3;
      public String remoteDisplayName;

      // string eventPackage = 4;
      public String eventPackage;

      // Parameter eventPackageParams = 5;
      public Parameter[] eventPackageParams;

      // CpcMimeType supportedMimeTypes = 6;
      public CpcMimeType[] supportedMimeTypes;

      // int32 account = 7;
      public int account;

      public NewSubscriptionEvent() {
        clear();
      }

      public NewSubscriptionEvent clear() {
        // Defaults to 1300 (Incoming), since 0 is not an accepted SubscriptionType value.
        subscriptionType = 1300;
        remoteAddress = "";
        remoteDisplayName = "";
        eventPackage = "";
        eventPackageParams = Parameter.emptyArray();
        supportedMimeTypes = CpcMimeType.emptyArray();
        account = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscriptionType);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.remoteAddress);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.remoteDisplayName);
        size += CodedOutputByteBufferNano.computeStringSize(4, this.eventPackage);
        //  repeated Parameter eventPackageParams
        do {
          if (this.eventPackageParams != null && this.eventPackageParams.length > 0) {
            for (int i = 0; i < this.eventPackageParams.length; i++) {
              MessageNano element = this.eventPackageParams[i];
              if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, element);
              }
            }
          }
        } while(false);
        //  repeated CpcMimeType supportedMimeTypes
        do {
          if (this.supportedMimeTypes != null && this.supportedMimeTypes.length > 0) {
            for (int i = 0; i < this.supportedMimeTypes.length; i++) {
              MessageNano element = this.supportedMimeTypes[i];
              if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, element);
              }
            }
          }
        } while(false);
        // account is field 7, counted last to match the write order.
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.account);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.subscriptionType);
        output.writeString(2, this.remoteAddress);
        output.writeString(3, this.remoteDisplayName);
        output.writeString(4, this.eventPackage);
        //  repeated Parameter eventPackageParams
        do {
          if (this.eventPackageParams != null && this.eventPackageParams.length > 0) {
            for (int i = 0; i < this.eventPackageParams.length; i++) {
              MessageNano element = this.eventPackageParams[i];
              if (element != null) {
                output.writeMessage(5, element);
              }
            }
          }
        } while(false);
        //  repeated CpcMimeType supportedMimeTypes
        do {
          if (this.supportedMimeTypes != null && this.supportedMimeTypes.length > 0) {
            for (int i = 0; i < this.supportedMimeTypes.length; i++) {
              MessageNano element = this.supportedMimeTypes[i];
              if (element != null) {
                output.writeMessage(6, element);
              }
            }
          }
        } while(false);
        output.writeInt32(7, this.account);
        super.writeTo(output);
      }

      @Override
      public NewSubscriptionEvent mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Tag 8 = field 1. Only 1300 and 1310 are stored. Other values, such as 1320, are
            // skipped, leaving the default or an earlier value.
            case 8: {
              int value = input.readInt32();
              switch (value) {
                case 1300:
                case 1310:
                  this.subscriptionType = value;
                  break;
                default:
                  // ignore unknown or invalid value: value
                  break;
              }
              break;
            }

            // Tags 18, 26 and 34 are fields 2, 3 and 4, the three strings.
            case 18: {
              this.remoteAddress = input.readString();
              break;
            }

            case 26: {
              this.remoteDisplayName = input.readString();
              break;
            }

            case 34: {
              this.eventPackage = input.readString();
              break;
            }

            //  repeated Parameter eventPackageParams
            case 42: {
              // Tag 42 = field 5. Parameters are counted, the array is widened once and new
              // elements are appended in wire order.
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
              int i = this.eventPackageParams == null ? 0 : this.eventPackageParams.length;
              Parameter[] newArray = new Parameter[arrayLength + i];
              if (i != 0) {
                System.arraycopy(this.eventPackageParams, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new Parameter();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // The last element is not followed by a tag of this field
              newArray[i] = new Parameter();
              input.readMessage(newArray[i]);
              this.eventPackageParams = newArray;
              break;
            }

            //  repeated CpcMimeType supportedMimeTypes
            case 50: {
              // Tag 50 = field 6, handled the same way for CpcMimeType elements.
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
              int i = this.supportedMimeTypes == null ? 0 : this.supportedMimeTypes.length;
              CpcMimeType[] newArray = new CpcMimeType[arrayLength + i];
              if (i != 0) {
                System.arraycopy(this.supportedMimeTypes, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new CpcMimeType();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // The last element is not followed by a tag of this field
              newArray[i] = new CpcMimeType();
              input.readMessage(newArray[i]);
              this.supportedMimeTypes = newArray;
              break;
            }

            // Tag 56 = field 7 (7<<3|0), varint.
            case 56: {
              this.account = input.readInt32();
              break;
            }
          }
        }
      }

      public static NewSubscriptionEvent parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new NewSubscriptionEvent().mergeFrom(input);
      }

      public static NewSubscriptionEvent parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NewSubscriptionEvent(), data);
      }

    }

    /**
     * Reports the end of a subscription: an end reason and type from the constant groups, two
     * int32 values, two flags and two strings, all written unconditionally.
     */
    public static final class SubscriptionEndedEvent extends MessageNano {

      private static volatile SubscriptionEndedEvent[] _emptyArray;

      public static SubscriptionEndedEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new SubscriptionEndedEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      // SubscriptionEndReason endReason = 1;
      public int endReason;

      // SubscriptionType subscriptionType = 2;
      public int subscriptionType;

      // int32 statusCode = 3;
      public int statusCode;

      // int32 retryAfter = 4;
      public int retryAfter;

      // bool initialSubscribe = 5;
      public boolean initialSubscribe;

      // bool isNotifyTerminated = 6;
      public boolean isNotifyTerminated;

      // string remoteAddress = 7;
      public String remoteAddress;

      // string reason = 8;
      public String reason;

      public SubscriptionEndedEvent() {
        clear();
      }

      public SubscriptionEndedEvent clear() {
        // Both enum-typed fields default to the first value of their group, 1200 and 1300, which
        // are also the values kept when a parse rejects a number.
        endReason = 1200;
        subscriptionType = 1300;
        statusCode = 0;
        retryAfter = 0;
        initialSubscribe = false;
        isNotifyTerminated = false;
        remoteAddress = "";
        reason = "";
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.endReason);
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.subscriptionType);
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.statusCode);
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.retryAfter);
        // A bool always takes 2 bytes here, one tag byte and one value byte, even when false.
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.initialSubscribe);
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.isNotifyTerminated);
        size += CodedOutputByteBufferNano.computeStringSize(7, this.remoteAddress);
        size += CodedOutputByteBufferNano.computeStringSize(8, this.reason);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        // Fields are written in number order 1 to 8, the same order in which they were sized.
        output.writeInt32(1, this.endReason);
        output.writeInt32(2, this.subscriptionType);
        output.writeInt32(3, this.statusCode);
        output.writeInt32(4, this.retryAfter);
        output.writeBool(5, this.initialSubscribe);
        output.writeBool(6, this.isNotifyTerminated);
        output.writeString(7, this.remoteAddress);
        output.writeString(8, this.reason);
        super.writeTo(output);
      }

      @Override
      public SubscriptionEndedEvent mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Tag 8 = field 1. Only 1200, 1210 and 1220 are stored, and any other end reason is
            // dropped.
            case 8: {
              int value = input.readInt32();
              switch (value) {
                case 1200:
                case 1210:
                case 1220:
                  this.endReason = value;
                  break;
                default:
                  // ignore unknown or invalid value: value
                  break;
              }
              break;
            }

            // Tag 16 = field 2, with the same SubscriptionType check as in NewSubscriptionEvent.
            case 16: {
              int value = input.readInt32();
              switch (value) {
                case 1300:
                case 1310:
                  this.subscriptionType = value;
                  break;
                default:
                  // ignore unknown or invalid value: value
                  break;
              }
              break;
            }

            // Tags 24 and 32 are fields 3 and 4, plain int32 values taken as read.
            case 24: {
              this.statusCode = input.readInt32();
              break;
            }

            case 32: {
              this.retryAfter = input.readInt32();
              break;
            }

            // Tags 40 and 48 are fields 5 and 6. readBool treats any non-zero varint as true.
            case 40: {
              this.initialSubscribe = input.readBool();
              break;
            }

            case 48: {
              this.isNotifyTerminated = input.readBool();
              break;
            }

            // Tags 58 and 66 are fields 7 and 8, both strings.
            case 58: {
              this.remoteAddress = input.readString();
              break;
            }

            case 66: {
              this.reason = input.readString();
              break;
            }
          }
        }
      }

      public static SubscriptionEndedEvent parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new SubscriptionEndedEvent().mergeFrom(input);
      }

      public static SubscriptionEndedEvent parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SubscriptionEndedEvent(), data);
      }

    }

    /**
     * Delivers an optional EventState in field 1 together with repeated Parameter entries in field
     * 2.
     */
    public static final class IncomingEventStateEvent extends MessageNano {

      private static volatile IncomingEventStateEvent[] _emptyArray;

      public static IncomingEventStateEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new IncomingEventStateEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      // EventState eventState = 1;
      public EventState eventState;

      // Parameter eventPackageParams = 2;
      public Parameter[] eventPackageParams;

      public IncomingEventStateEvent() {
        clear();
      }

      public IncomingEventStateEvent clear() {
        // eventState starts null and params start empty, so a cleared instance contributes no
        // field bytes at all.
        eventState = null;
        eventPackageParams = Parameter.emptyArray();
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Only a non-null eventState is counted, and writeTo applies the same test before writing
        // field 1.
        if (this.eventState != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.eventState);
        }
        //  repeated Parameter eventPackageParams
        do {
          if (this.eventPackageParams != null && this.eventPackageParams.length > 0) {
            for (int i = 0; i < this.eventPackageParams.length; i++) {
              MessageNano element = this.eventPackageParams[i];
              if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, element);
              }
            }
          }
        } while(false);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (this.eventState != null) {
          output.writeMessage(1, this.eventState);
        }
        //  repeated Parameter eventPackageParams
        do {
          if (this.eventPackageParams != null && this.eventPackageParams.length > 0) {
            for (int i = 0; i < this.eventPackageParams.length; i++) {
              MessageNano element = this.eventPackageParams[i];
              if (element != null) {
                output.writeMessage(2, element);
              }
            }
          }
        } while(false);
        super.writeTo(output);
      }

      @Override
      public IncomingEventStateEvent mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Tag 10 = field 1, merged into the existing EventState when present.
            case 10: {
              if (this.eventState == null) {
                this.eventState = new EventState();
              }
              input.readMessage(this.eventState);
              break;
            }

            //  repeated Parameter eventPackageParams
            case 18: {
              // Tag 18 = field 2. Parameters are appended after any already held.
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
              int i = this.eventPackageParams == null ? 0 : this.eventPackageParams.length;
              Parameter[] newArray = new Parameter[arrayLength + i];
              if (i != 0) {
                System.arraycopy(this.eventPackageParams, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new Parameter();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // The last element is not followed by a tag of this field
              newArray[i] = new Parameter();
              input.readMessage(newArray[i]);
              this.eventPackageParams = newArray;
              break;
            }
          }
        }
      }

      public static IncomingEventStateEvent parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new IncomingEventStateEvent().mergeFrom(input);
      }

      public static IncomingEventStateEvent parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IncomingEventStateEvent(), data);
      }

    }

    /**
     * A resource list: uri, int32 version, fullState flag and repeated EventResource entries, each
     * of which carries its own names and instances.
     */
    public static final class IncomingResourceListEvent extends MessageNano {

      private static volatile IncomingResourceListEvent[] _emptyArray;

      public static IncomingResourceListEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new IncomingResourceListEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      // string uri = 1;
      public String uri;

      // int32 version = 2;
      public int version;

      // bool fullState = 3;
      public boolean fullState;

      // EventResource resources = 4;
      public EventResource[] resources;

      public IncomingResourceListEvent() {
        clear();
      }

      public IncomingResourceListEvent clear() {
        uri = "";
        version = 0;
        fullState = false;
        resources = EventResource.emptyArray();
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.uri);
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.version);
        // fullState is always written, taking 2 bytes even when false.
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.fullState);
        //  repeated EventResource resources
        do {
          // Each non-null EventResource is sized as a full nested message, which recursively sizes
          // and caches its names and instances.
          if (this.resources != null && this.resources.length > 0) {
            for (int i = 0; i < this.resources.length; i++) {
              MessageNano element = this.resources[i];
              if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, element);
              }
            }
          }
        } while(false);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeString(1, this.uri);
        output.writeInt32(2, this.version);
        output.writeBool(3, this.fullState);
        //  repeated EventResource resources
        do {
          if (this.resources != null && this.resources.length > 0) {
            for (int i = 0; i < this.resources.length; i++) {
              MessageNano element = this.resources[i];
              if (element != null) {
                output.writeMessage(4, element);
              }
            }
          }
        } while(false);
        super.writeTo(output);
      }

      @Override
      public IncomingResourceListEvent mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Tags 10, 16 and 24 are fields 1 to 3: string, varint and bool.
            case 10: {
              this.uri = input.readString();
              break;
            }

            case 16: {
              this.version = input.readInt32();
              break;
            }

            case 24: {
              this.fullState = input.readBool();
              break;
            }

            //  repeated EventResource resources
            case 34: {
              // Tag 34 = field 4. Each EventResource is parsed recursively within its own length
              // limit and appended to resources.
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
              int i = this.resources == null ? 0 : this.resources.length;
              EventResource[] newArray = new EventResource[arrayLength + i];
              if (i != 0) {
                System.arraycopy(this.resources, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new EventResource();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // The last element is not followed by a tag of this field
              newArray[i] = new EventResource();
              input.readMessage(newArray[i]);
              this.resources = newArray;
              break;
            }
          }
        }
      }

      public static IncomingResourceListEvent parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new IncomingResourceListEvent().mergeFrom(input);
      }

      public static IncomingResourceListEvent parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IncomingResourceListEvent(), data);
      }

    }

    /**
     * Holds a single SubscriptionState number in field 1.
     */
    public static final class SubscriptionStateChangedEvent extends MessageNano {

      private static volatile SubscriptionStateChangedEvent[] _emptyArray;

      public static SubscriptionStateChangedEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new SubscriptionStateChangedEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      // SubscriptionState subscriptionState = 1;
      public int subscriptionState;

      public SubscriptionStateChangedEvent() {
        clear();
      }

      public SubscriptionStateChangedEvent clear() {
        // Defaults to 1400 (NotStarted), matching EventResourceInstance's default.
        subscriptionState = 1400;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscriptionState);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.subscriptionState);
        super.writeTo(output);
      }

      @Override
      public SubscriptionStateChangedEvent mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Tag 8 = field 1. Only 1400 to 1430 in steps of 10 are stored, and any other number
            // is ignored.
            case 8: {
              int value = input.readInt32();
              switch (value) {
                case 1400:
                case 1410:
                case 1420:
                case 1430:
                  this.subscriptionState = value;
                  break;
                default:
                  // ignore unknown or invalid value: value
                  break;
              }
              break;
            }
          }
        }
      }

      public static SubscriptionStateChangedEvent parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new SubscriptionStateChangedEvent().mergeFrom(input);
      }

      public static SubscriptionStateChangedEvent parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SubscriptionStateChangedEvent(), data);
      }

    }

    /**
     * Carries no fields. It keeps the base class's sizing and writing, so it serializes to
     * whatever the base emits, and its presence in the parent is the whole signal.
     */
    public static final class NotifySuccessEvent extends MessageNano {

      private static volatile NotifySuccessEvent[] _emptyArray;

      public static NotifySuccessEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NotifySuccessEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      public NotifySuccessEvent() {
        clear();
      }

      /**
       * With no fields to reset, clear only marks the cached size stale.
       */
      public NotifySuccessEvent clear() {
        cachedSize = -1;
        return this;
      }

      @Override
      public NotifySuccessEvent mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        // Every non-zero tag falls to default and is skipped, so any field bytes sent to this
        // message are consumed and dropped.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      public static NotifySuccessEvent parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new NotifySuccessEvent().mergeFrom(input);
      }

      public static NotifySuccessEvent parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NotifySuccessEvent(), data);
      }

    }

    /**
     * Holds a single int32, sipResponseCode, in field 1, always written.
     */
    public static final class NotifyFailureEvent extends MessageNano {

      private static volatile NotifyFailureEvent[] _emptyArray;

      public static NotifyFailureEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NotifyFailureEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 sipResponseCode = 1;
      public int sipResponseCode;

      public NotifyFailureEvent() {
        clear();
      }

      public NotifyFailureEvent clear() {
        sipResponseCode = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.sipResponseCode);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeInt32(1, this.sipResponseCode);
        super.writeTo(output);
      }

      @Override
      public NotifyFailureEvent mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Tag 8 = field 1. The value is stored as read, with no check against a set of codes.
            case 8: {
              this.sipResponseCode = input.readInt32();
              break;
            }
          }
        }
      }

      public static NotifyFailureEvent parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new NotifyFailureEvent().mergeFrom(input);
      }

      public static NotifyFailureEvent parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NotifyFailureEvent(), data);
      }

    }

    /**
     * Holds one errorText string in field 1, always written, even when empty.
     */
    public static final class ErrorEvent extends MessageNano {

      private static volatile ErrorEvent[] _emptyArray;

      public static ErrorEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ErrorEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      // string errorText = 1;
      public String errorText;

      public ErrorEvent() {
        clear();
      }

      public ErrorEvent clear() {
        errorText = "";
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorText);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        output.writeString(1, this.errorText);
        super.writeTo(output);
      }

      @Override
      public ErrorEvent mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Tag 10 = field 1. The string is replaced on each occurrence.
            case 10: {
              this.errorText = input.readString();
              break;
            }
          }
        }
      }

      public static ErrorEvent parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new ErrorEvent().mergeFrom(input);
      }

      public static ErrorEvent parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ErrorEvent(), data);
      }

    }

  }


    /**
     * Declared without public, yet as an interface member it is implicitly public and static. It
     * holds two strings, name and value. Unlike most classes here, it omits empty strings from the
     * encoding.
     */
    final class Parameter extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Event.Parameter[] _emptyArray;
        public String name;
        public String value;

        /**
         * The same lazy double-checked zero-length array as the other classes. It is the default
         * for every repeated Parameter field.
         */
        public static com.rendator.sdk.pb.nano.Event.Parameter[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Event.Parameter[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Parameter() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Event.Parameter clear() {
            name = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty string is left out, so Parameter("", "") sizes to 0 bytes and
            // Parameter("a", "") to 3 (tag 10, length 1, one byte). Because equals is called on
            // each field, name and value must be non-null here.
            if (!this.name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.value.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // These conditions must match the ones in computeSerializedSize exactly. Omitted
            // fields parse back as "" from clear, so a round trip gives equal values.
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Event.Parameter mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1 for name and tag 18 = field 2 for value, both
                    // length-delimited.
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.value = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Event.Parameter parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // The byte-array overload is declared first here, but it behaves like the other
            // classes': it merges into a new cleared instance and reports bad input as
            // InvalidProtocolBufferNanoException.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Event.Parameter(), data);
        }

        public static com.rendator.sdk.pb.nano.Event.Parameter parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Event.Parameter().mergeFrom(input);
        }
    }

    /**
     * Holds a MIME type and subtype as fields 1 and 2. Like Parameter, it omits a field from the
     * encoding when its string is empty.
     */
    final class CpcMimeType extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Event.CpcMimeType[] _emptyArray;
        public String mimeType;
        public String mimeSubType;

        public static com.rendator.sdk.pb.nano.Event.CpcMimeType[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Event.CpcMimeType[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CpcMimeType() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Event.CpcMimeType clear() {
            mimeType = "";
            mimeSubType = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // For example, mimeType "text" with an empty mimeSubType sizes to 6 bytes: tag 10,
            // length 4 and four bytes. Both fields must be non-null, since equals is called on
            // them.
            if (!this.mimeType.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.mimeType);
            }
            if (!this.mimeSubType.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.mimeSubType);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each string is written under the same emptiness test used for sizing, keeping the
            // cached size and the written bytes equal.
            if (!this.mimeType.equals("")) {
                output.writeString(1, this.mimeType);
            }
            if (!this.mimeSubType.equals("")) {
                output.writeString(2, this.mimeSubType);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Event.CpcMimeType mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 10 and 18 are fields 1 and 2. A missing field keeps the "" set by
                    // clear.
                    case 10: {
                        this.mimeType = input.readString();
                        break;
                    }
                    case 18: {
                        this.mimeSubType = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Event.CpcMimeType parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Event.CpcMimeType(), data);
        }

        public static com.rendator.sdk.pb.nano.Event.CpcMimeType parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Starts from a cleared instance, so fields missing from the input stay empty strings.
            return new com.rendator.sdk.pb.nano.Event.CpcMimeType().mergeFrom(input);
        }
    }
}

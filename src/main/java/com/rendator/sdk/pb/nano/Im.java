/*
 * Serializes and parses instant-messaging messages in the protobuf nano wire format. It holds two
 * families of nested messages: ImApi, a holder of optional nested messages for mime-type
 * acceptance, accepting or rejecting incoming messages, sending, and composing indication, and
 * ImEvents, which carries phone, account and message handles plus optional nested event messages.
 * Every class follows the same cycle: the constructor calls clear() for defaults,
 * computeSerializedSize() and writeTo() emit the same fields under the same conditions in the same
 * order, and mergeFrom() reads tags until end of input. The MimeType constants match the only
 * values mergeFrom keeps for int mimeType fields.
 */
package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields declared in an interface are implicitly public static final, so the explicit final
 * modifiers change nothing; the nested classes are likewise implicitly static and public.
 */
public interface Im {
  /**
   * Code 1 is the default that clear() gives every int mimeType field. SetIsComposingMessage,
   * SendMessage and AcceptMimeType keep a received mimeType only when it equals one of these three
   * codes; any other value is read and dropped.
   */
  final int MimeType_TextPlain = 1;
  final int MimeType_TextHtml = 2;
  final int MimeType_Custom = 3;

  /**
   * Holds six optional nested messages as fields 2 through 7. Field number 1 is unused, so a tag
   * for field 1 falls to the default branch of mergeFrom and is skipped like any other unknown
   * field.
   */
  final class ImApi extends MessageNano {
    /**
     * Backing field for emptyArray(). It is volatile so that the double-checked locking in
     * emptyArray() publishes the fully built array to threads that read it without taking the
     * lock.
     */
    private static volatile ImApi[] _emptyArray;
    /**
     * The nested messages are independent optional fields rather than one exclusive choice.
     * writeTo emits every one that is non-null, and nothing in this class limits how many may be
     * set at once.
     */
    public AcceptMimeType acceptMimeType;
    public AcceptIncoming acceptIncoming;
    public RejectIncoming rejectIncoming;
    public RejectIncomingMimeType rejectIncomingMimeType;
    public SendMessage sendMessage;
    public SetIsComposingMessage setIsComposingMessage;

    /**
     * Returns the same zero-length array on every call, so callers can use it as a default for
     * repeated fields without allocating. The first null check avoids the lock on the common path,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * an array.
     */
    public static ImApi[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ImApi[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Parses one complete serialized message into a fresh instance. MessageNano.mergeFrom throws
     * InvalidProtocolBufferNanoException when the bytes are malformed, so a caller never gets back
     * a partly filled object from this overload on bad input.
     */
    public static ImApi parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ImApi(), data);
    }

    /**
     * Because clear() sets every nested message to null, a newly built ImApi has nothing to write
     * and serializes to zero bytes of its own until a field is assigned.
     */
    public ImApi() {
      clear();
    }

    /**
     * Resets all six nested messages to null and returns this so calls can be chained. Reusing an
     * instance for a second parse requires this call first, because mergeFrom merges into existing
     * nested messages rather than replacing them.
     */
    public ImApi clear() {
      acceptMimeType = null;
      acceptIncoming = null;
      rejectIncoming = null;
      rejectIncomingMimeType = null;
      sendMessage = null;
      setIsComposingMessage = null;
      // -1 marks the size cached by MessageNano as not computed, so the next size query recomputes
      // it instead of reusing a value from before the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Adds, for each non-null nested message, the size of its tag, length prefix and body via
     * computeMessageSize; null fields cost nothing. The field numbers and null checks here must
     * stay identical to those in writeTo, otherwise a buffer sized from this value will not match
     * the bytes actually written.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (acceptMimeType != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, acceptMimeType);
      }
      if (acceptIncoming != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, acceptIncoming);
      }
      if (rejectIncoming != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, rejectIncoming);
      }
      if (rejectIncomingMimeType != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, rejectIncomingMimeType);
      }
      if (sendMessage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(6, sendMessage);
      }
      if (setIsComposingMessage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(7, setIsComposingMessage);
      }
      return size;
    }

    /**
     * Writes nested messages in ascending field-number order, each only when non-null. The order
     * and conditions mirror computeSerializedSize so the precomputed length prefix of an enclosing
     * message stays correct.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (acceptMimeType != null) {
        output.writeMessage(2, acceptMimeType);
      }
      if (acceptIncoming != null) {
        output.writeMessage(3, acceptIncoming);
      }
      if (rejectIncoming != null) {
        output.writeMessage(4, rejectIncoming);
      }
      if (rejectIncomingMimeType != null) {
        output.writeMessage(5, rejectIncomingMimeType);
      }
      if (sendMessage != null) {
        output.writeMessage(6, sendMessage);
      }
      if (setIsComposingMessage != null) {
        output.writeMessage(7, setIsComposingMessage);
      }
      // Runs after the known fields, so anything the base class writes follows them;
      // computeSerializedSize starts from super's size to account for the same bytes.
      super.writeTo(output);
    }

    /**
     * Builds a fresh instance and lets mergeFrom consume the stream from its current position
     * until tag 0 or until parseUnknownField returns false.
     */
    public static ImApi parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ImApi().mergeFrom(input);
    }

    /**
     * Loops reading one tag at a time. Each tag is (field number << 3) | wire type, so case 18 is
     * field 2 with wire type 2 (length-delimited), 26 is field 3, and so on up to 58 = (7 << 3) |
     * 2 for field 7. readTag returns 0 at end of input, which ends the loop.
     */
    @Override
    public ImApi mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Java matches case labels independently of where default appears, so placing default
        // before the numbered cases does not change which branch a tag takes.
        switch (tag) {
          case 0:
            return this;
          // Tags not listed are handed to parseUnknownField, which skips the field's data so the
          // stream stays aligned. When it returns false, parsing stops and returns what was read
          // so far, the same outcome as tag 0.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // An existing nested message is reused rather than replaced, so a second occurrence of
          // field 2 merges into the first. Calling mergeFrom on an instance that was not cleared
          // therefore combines old and new values.
          case 18: {
            if (acceptMimeType == null) {
              acceptMimeType = new AcceptMimeType();
            }
            input.readMessage(acceptMimeType);
            break;
          }
          case 26: {
            if (acceptIncoming == null) {
              acceptIncoming = new AcceptIncoming();
            }
            input.readMessage(acceptIncoming);
            break;
          }
          case 34: {
            if (rejectIncoming == null) {
              rejectIncoming = new RejectIncoming();
            }
            input.readMessage(rejectIncoming);
            break;
          }
          case 42: {
            if (rejectIncomingMimeType == null) {
              rejectIncomingMimeType = new RejectIncomingMimeType();
            }
            input.readMessage(rejectIncomingMimeType);
            break;
          }
          case 50: {
            if (sendMessage == null) {
              sendMessage = new SendMessage();
            }
            input.readMessage(sendMessage);
            break;
          }
          case 58: {
            if (setIsComposingMessage == null) {
              setIsComposingMessage = new SetIsComposingMessage();
            }
            input.readMessage(setIsComposingMessage);
            break;
          }
        }
      }
    }
    /**
     * Carries fields 1 to 7. clear() gives non-zero defaults to mimeType (1), refreshInterval (90)
     * and idleInterval (15), and because those fields are written even when they equal the
     * default, a reader always receives explicit values for them.
     */
    public static final class SetIsComposingMessage extends MessageNano {
      private static volatile SetIsComposingMessage[] _emptyArray;
      public int accountHandle;
      public String targetAddress;
      /**
       * Holds one of the MimeType codes; mergeFrom refuses any other received value and keeps
       * whatever was there before.
       */
      public int mimeType;
      public String customMimetype;
      /**
       * Written only when non-zero, so after a round trip a value of 0 and an absent field both
       * read back as 0.
       */
      public int datetime;
      /**
       * Keeps its default of 90 from clear() unless a field-6 tag arrives; since it is written
       * unconditionally, the default also travels on the wire.
       */
      public int refreshInterval;
      public int idleInterval;

      public static SetIsComposingMessage[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new SetIsComposingMessage[0];
            }
          }
        }
        return _emptyArray;
      }

      public static SetIsComposingMessage parseFrom(byte[] data) throws
              com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetIsComposingMessage(), data);
      }

      public SetIsComposingMessage() {
        clear();
      }

      /**
       * Strings start empty rather than null because computeSerializedSize and writeTo call
       * customMimetype.equals unconditionally; a null customMimetype would throw
       * NullPointerException during serialization.
       */
      public SetIsComposingMessage clear() {
        accountHandle = 0;
        targetAddress = "";
        mimeType = 1;
        customMimetype = "";
        datetime = 0;
        refreshInterval = 90;
        idleInterval = 15;
        cachedSize = -1;
        return this;
      }

      /**
       * Fields 1, 2, 3, 6 and 7 are always counted; field 4 only when customMimetype is non-empty
       * and field 5 only when datetime is non-zero. Worked example: refreshInterval 90 costs 2
       * bytes (one tag byte, one varint byte since 90 < 128), while a negative int32 is
       * sign-extended to a 10-byte varint.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // accountHandle 0 still costs 2 bytes here, one byte of tag and one byte for the zero
        // varint, because this field has no skip-on-default condition.
        size += CodedOutputByteBufferNano.computeInt32Size(1, accountHandle);
        size += CodedOutputByteBufferNano.computeStringSize(2, targetAddress);
        size += CodedOutputByteBufferNano.computeInt32Size(3, mimeType);
        if (!customMimetype.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(4, customMimetype);
        }
        if (datetime != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(5, datetime);
        }
        size += CodedOutputByteBufferNano.computeInt32Size(6, refreshInterval);
        size += CodedOutputByteBufferNano.computeInt32Size(7, idleInterval);
        return size;
      }

      /**
       * Must mirror computeSerializedSize field for field: the same order, the same skip condition
       * on customMimetype and the same one on datetime, so the written length matches the computed
       * size.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, accountHandle);
        output.writeString(2, targetAddress);
        output.writeInt32(3, mimeType);
        if (!customMimetype.equals("")) {
          output.writeString(4, customMimetype);
        }
        if (datetime != 0) {
          output.writeInt32(5, datetime);
        }
        output.writeInt32(6, refreshInterval);
        output.writeInt32(7, idleInterval);
        super.writeTo(output);
      }

      public static SetIsComposingMessage parseFrom(
              CodedInputByteBufferNano input)
              throws IOException {
        return new SetIsComposingMessage().mergeFrom(input);
      }

      /**
       * Tags here are field << 3 with wire type 0 for the int fields (8, 24, 40, 48, 56) and field
       * << 3 | 2 for the string fields (18, 34). A field seen twice keeps the last value read.
       */
      @Override
      public SetIsComposingMessage mergeFrom(
              CodedInputByteBufferNano input)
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
            // accountHandle accepts any int32, including negative values, with no range check.
            case 8: {
              accountHandle = input.readInt32();
              break;
            }
            case 18: {
              targetAddress = input.readString();
              break;
            }
            case 24: {
              // The value is always consumed so the stream stays aligned, but only 1, 2 or 3 are
              // stored. Example: a received 7 is read and discarded, and mimeType stays at its
              // previous value, which is 1 after clear().
              int value = input.readInt32();
              switch (value) {
                case 1:
                case 2:
                case 3:
                  mimeType = value;
                  break;
              }
              break;
            }
            case 34: {
              customMimetype = input.readString();
              break;
            }
            case 40: {
              datetime = input.readInt32();
              break;
            }
            case 48: {
              refreshInterval = input.readInt32();
              break;
            }
            case 56: {
              idleInterval = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Carries fields 1 to 7. Fields 1, 2, 3, 4 and 6 are always written; customMimetype (5) is
     * skipped when empty and instantMessageHandle (7) when zero.
     */
    public static final class SendMessage extends MessageNano {
      private static volatile SendMessage[] _emptyArray;
      public int accountHandle;
      public String targetAddress;
      public String content;
      public int mimeType;
      public String customMimetype;
      /**
       * Unlike customMimetype, written even when empty, so an empty messageType still costs two
       * bytes on the wire: a tag byte and a zero length byte.
       */
      public String messageType;
      /**
       * Written only when non-zero; a reader therefore cannot tell an explicit 0 from an absent
       * field.
       */
      public int instantMessageHandle;

      public static SendMessage[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new SendMessage[0];
            }
          }
        }
        return _emptyArray;
      }

      public static SendMessage parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SendMessage(), data);
      }

      public SendMessage() {
        clear();
      }

      public SendMessage clear() {
        accountHandle = 0;
        targetAddress = "";
        content = "";
        mimeType = 1;
        customMimetype = "";
        messageType = "";
        instantMessageHandle = 0;
        cachedSize = -1;
        return this;
      }

      /**
       * Example with all defaults after clear(): accountHandle 0 and mimeType 1 cost 2 bytes each,
       * the empty targetAddress, content and messageType cost 2 bytes each, and fields 5 and 7 are
       * skipped, giving 10 bytes plus whatever super reports.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, accountHandle);
        size += CodedOutputByteBufferNano.computeStringSize(2, targetAddress);
        size += CodedOutputByteBufferNano.computeStringSize(3, content);
        size += CodedOutputByteBufferNano.computeInt32Size(4, mimeType);
        if (!customMimetype.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(5, customMimetype);
        }
        size += CodedOutputByteBufferNano.computeStringSize(6, messageType);
        if (instantMessageHandle != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(7, instantMessageHandle);
        }
        return size;
      }

      /**
       * Writes in the same order and under the same conditions as computeSerializedSize;
       * super.writeTo comes last so base-class output follows the known fields.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, accountHandle);
        output.writeString(2, targetAddress);
        output.writeString(3, content);
        output.writeInt32(4, mimeType);
        if (!customMimetype.equals("")) {
          output.writeString(5, customMimetype);
        }
        output.writeString(6, messageType);
        if (instantMessageHandle != 0) {
          output.writeInt32(7, instantMessageHandle);
        }
        super.writeTo(output);
      }

      public static SendMessage parseFrom(
              CodedInputByteBufferNano input)
              throws IOException {
        return new SendMessage().mergeFrom(input);
      }

      /**
       * Case 32 is field 4 with varint wire type and case 56 is field 7 with varint wire type; the
       * string fields use wire type 2 (18, 26, 42, 50).
       */
      @Override
      public SendMessage mergeFrom(
              CodedInputByteBufferNano input)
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
              accountHandle = input.readInt32();
              break;
            }
            case 18: {
              targetAddress = input.readString();
              break;
            }
            case 26: {
              content = input.readString();
              break;
            }
            // The same filter as in SetIsComposingMessage: out-of-range codes are consumed but not
            // stored, so mimeType keeps its previous value.
            case 32: {
              int value = input.readInt32();
              switch (value) {
                case 1:
                case 2:
                case 3:
                  mimeType = value;
                  break;
              }
              break;
            }
            case 42: {
              customMimetype = input.readString();
              break;
            }
            case 50: {
              messageType = input.readString();
              break;
            }
            // Reading field 7 stores any value, including 0, even though writeTo never emits 0 for
            // this field.
            case 56: {
              instantMessageHandle = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Pairs instantMessageHandle (field 1, always written) with a repeated string field 2 listing
     * mime types. Elements are written unpacked, each with its own tag.
     */
    public static final class RejectIncomingMimeType extends MessageNano {
      private static volatile RejectIncomingMimeType[] _emptyArray;
      public int instantMessageHandle;
      /**
       * Starts as the library's shared empty String array after clear(), so it is non-null by
       * default; null entries placed in it are skipped on both size and write.
       */
      public String[] acceptMimeTypes;

      public static RejectIncomingMimeType[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RejectIncomingMimeType[0];
            }
          }
        }
        return _emptyArray;
      }

      public static RejectIncomingMimeType parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RejectIncomingMimeType(), data);
      }

      public RejectIncomingMimeType() {
        clear();
      }

      /**
       * Shares WireFormatNano.EMPTY_STRING_ARRAY rather than allocating; mergeFrom never writes
       * into this array, it builds a new one and reassigns the field.
       */
      public RejectIncomingMimeType clear() {
        instantMessageHandle = 0;
        acceptMimeTypes = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
        cachedSize = -1;
        return this;
      }

      /**
       * For the repeated field, sums each non-null string's length-prefixed size and adds one tag
       * byte per counted element. Example: {"a", null, "bc"} counts 2 elements with data size 2 +
       * 3 = 5, so the field adds 7 bytes.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(1, instantMessageHandle);
        if (acceptMimeTypes != null && acceptMimeTypes.length > 0) {
          int dataCount = 0;
          int dataSize = 0;
          for (int i = 0; i < acceptMimeTypes.length; i++) {
            String element = acceptMimeTypes[i];
            if (element != null) {
              dataCount++;
              dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeStringSizeNoTag(element);
            }
          }
          // dataSize covers the length prefix and bytes of each string but not its tag, which is
          // added separately on the next step.
          size += dataSize;
          // 1 is the byte size of tag 18 for field 2. A field number of 16 or more yields a tag of
          // at least 128, which needs two varint bytes per element.
          size += 1 * dataCount;
        }
        return size;
      }

      /**
       * Writes each non-null element as its own tagged string in array order; the null skip must
       * match the count in computeSerializedSize so the totals agree.
       */
      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        output.writeInt32(1, instantMessageHandle);
        if (acceptMimeTypes != null && acceptMimeTypes.length > 0) {
          for (int i = 0; i < acceptMimeTypes.length; i++) {
            String element = acceptMimeTypes[i];
            if (element != null) {
              output.writeString(2, element);
            }
          }
        }
        super.writeTo(output);
      }

      public static RejectIncomingMimeType parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new RejectIncomingMimeType().mergeFrom(input);
      }

      @Override
      public RejectIncomingMimeType mergeFrom(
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
            case 8: {
              instantMessageHandle = input.readInt32();
              break;
            }
            // getRepeatedFieldArrayLength counts how many consecutive field-2 entries follow and
            // returns the stream to where it started. The array then grows once for the whole run
            // instead of once per element.
            case 18: {
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                      .getRepeatedFieldArrayLength(input, 18);
              // Appends to any elements already present, so merging keeps earlier values. Example:
              // 2 existing entries and a run of 3 give a 5-slot array, and the copy preserves
              // slots 0 and 1.
              int i = acceptMimeTypes == null ? 0 : acceptMimeTypes.length;
              String[] newArray = new String[i + arrayLength];
              if (i != 0) {
                System.arraycopy(acceptMimeTypes, 0, newArray, 0, i);
              }
              // Fills every slot but the last, reading and discarding the repeated field-2 tag
              // after each string; the tag was already counted by getRepeatedFieldArrayLength.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readString();
                input.readTag();
              }
              // The last element is read without consuming a following tag, so the outer loop's
              // readTag sees whatever field comes next.
              newArray[i] = input.readString();
              acceptMimeTypes = newArray;
              break;
            }
          }
        }
      }
    }

    /**
     * Three always-written fields: instantMessageHandle (1), statusCode (2) and reasonText (3).
     * None is skipped on default, so even an all-default instance has content on the wire.
     */
    public static final class RejectIncoming extends MessageNano {
      private static volatile RejectIncoming[] _emptyArray;
      public int instantMessageHandle;
      public int statusCode;
      public String reasonText;

      public static RejectIncoming[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RejectIncoming[0];
            }
          }
        }
        return _emptyArray;
      }

      public static RejectIncoming parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RejectIncoming(), data);
      }

      public RejectIncoming() {
        clear();
      }

      public RejectIncoming clear() {
        instantMessageHandle = 0;
        statusCode = 0;
        reasonText = "";
        cachedSize = -1;
        return this;
      }

      /**
       * All three fields are always counted. statusCode 0 still costs 2 bytes, while a value such
       * as 300 needs a two-byte varint, making 3 bytes for field 2.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(1, instantMessageHandle);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(2, statusCode);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSize(3, reasonText);
        return size;
      }

      /**
       * Field order 1, 2, 3 matches computeSerializedSize; any change to one method must be copied
       * to the other.
       */
      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        output.writeInt32(1, instantMessageHandle);
        output.writeInt32(2, statusCode);
        output.writeString(3, reasonText);
        super.writeTo(output);
      }

      public static RejectIncoming parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new RejectIncoming().mergeFrom(input);
      }

      @Override
      public RejectIncoming mergeFrom(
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
            case 8: {
              instantMessageHandle = input.readInt32();
              break;
            }
            case 16: {
              statusCode = input.readInt32();
              break;
            }
            case 26: {
              reasonText = input.readString();
              break;
            }
          }
        }
      }
    }

    /**
     * Two always-written int fields: instantMessageHandle (1) and statusCode (2). Because
     * statusCode is written unconditionally, its default from clear() reaches the reader when the
     * caller leaves it unset.
     */
    public static final class AcceptIncoming extends MessageNano {
      private static volatile AcceptIncoming[] _emptyArray;
      public int instantMessageHandle;
      public int statusCode;

      public static AcceptIncoming[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new AcceptIncoming[0];
            }
          }
        }
        return _emptyArray;
      }

      public static AcceptIncoming parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new AcceptIncoming(), data);
      }

      public AcceptIncoming() {
        clear();
      }

      public AcceptIncoming clear() {
        instantMessageHandle = 0;
        // The default is 200 rather than 0, so an AcceptIncoming built without setting statusCode
        // still sends 200.
        statusCode = 200;
        cachedSize = -1;
        return this;
      }

      /**
       * Both fields are counted unconditionally; with the defaults, 0 costs 2 bytes and 200 costs
       * 3 bytes because 200 ≥ 128 needs two varint bytes.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(1, instantMessageHandle);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(2, statusCode);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        output.writeInt32(1, instantMessageHandle);
        output.writeInt32(2, statusCode);
        super.writeTo(output);
      }

      public static AcceptIncoming parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new AcceptIncoming().mergeFrom(input);
      }

      @Override
      public AcceptIncoming mergeFrom(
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
            case 8: {
              instantMessageHandle = input.readInt32();
              break;
            }
            case 16: {
              statusCode = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Fields are accountHandle (1, tag 8), mimeType (2, tag 16) and customMimeType (3, tag 26).
     * Only customMimeType is skipped when empty.
     */
    public static final class AcceptMimeType extends MessageNano {
      private static volatile AcceptMimeType[] _emptyArray;
      public int accountHandle;
      public int mimeType;
      public String customMimeType;

      public static AcceptMimeType[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new AcceptMimeType[0];
            }
          }
        }
        return _emptyArray;
      }

      public static AcceptMimeType parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new AcceptMimeType(), data);
      }

      public AcceptMimeType() {
        clear();
      }

      public AcceptMimeType clear() {
        accountHandle = 0;
        mimeType = 1;
        customMimeType = "";
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(1, accountHandle);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(2, mimeType);
        // Compared with equals, so customMimeType must be non-null; its empty default from clear()
        // makes field 3 absent.
        if (!customMimeType.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeStringSize(3, customMimeType);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        output.writeInt32(1, accountHandle);
        output.writeInt32(2, mimeType);
        if (!customMimeType.equals("")) {
          output.writeString(3, customMimeType);
        }
        super.writeTo(output);
      }

      public static AcceptMimeType parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new AcceptMimeType().mergeFrom(input);
      }

      /**
       * Case 16 carries the mime-type code and applies the same 1-to-3 filter as the other
       * messages: other values are consumed but not stored.
       */
      @Override
      public AcceptMimeType mergeFrom(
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
            case 8: {
              accountHandle = input.readInt32();
              break;
            }
            case 16: {
              int value = input.readInt32();
              switch (value) {
                case 1:
                case 2:
                case 3:
                  mimeType = value;
                  break;
              }
              break;
            }
            case 26: {
              customMimeType = input.readString();
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Carries phoneHandle (1) and accountHandle (2), always written; instantMessageHandle (3),
   * written only when non-zero; and six optional nested event messages numbered 4 to 9, each
   * written only when non-null.
   */
  final class ImEvents extends MessageNano {
    private static volatile ImEvents[] _emptyArray;
    public int phoneHandle;
    public int accountHandle;
    /**
     * Because 0 is skipped on write, a reader cannot tell an instantMessageHandle of 0 from an
     * absent one; both read back as 0 after clear().
     */
    public int instantMessageHandle;
    public IncomingInstantMessageEvent incomingInstantMessage;
    public OutgoingInstantMessageSuccessEvent outgoingInstantMessageSuccess;
    public OutgoingInstantMessageFailureEvent outgoingInstantMessageFailure;
    public IsComposingMessageEvent isComposingMessage;
    public IsComposingMessageSuccessEvent isComposingMessageSuccess;
    public IsComposingMessageFailureEvent isComposingMessageFailure;

    public static ImEvents[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
                InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ImEvents[0];
          }
        }
      }
      return _emptyArray;
    }

    public static ImEvents parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ImEvents(), data);
    }

    public ImEvents() {
      clear();
    }

    public ImEvents clear() {
      phoneHandle = 0;
      accountHandle = 0;
      instantMessageHandle = 0;
      incomingInstantMessage = null;
      outgoingInstantMessageSuccess = null;
      outgoingInstantMessageFailure = null;
      isComposingMessage = null;
      isComposingMessageSuccess = null;
      isComposingMessageFailure = null;
      cachedSize = -1;
      return this;
    }

    /**
     * The two handles are counted unconditionally, instantMessageHandle only when non-zero, and
     * each nested event through computeMessageSize when non-null. Keep these conditions in step
     * with writeTo.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(1, phoneHandle);
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(2, accountHandle);
      // This skip matches the one in writeTo; removing one without the other would make the size
      // and the bytes written disagree.
      if (instantMessageHandle != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(3, instantMessageHandle);
      }
      if (incomingInstantMessage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(4, incomingInstantMessage);
      }
      if (outgoingInstantMessageSuccess != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(5, outgoingInstantMessageSuccess);
      }
      if (outgoingInstantMessageFailure != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(6, outgoingInstantMessageFailure);
      }
      if (isComposingMessage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(7, isComposingMessage);
      }
      if (isComposingMessageSuccess != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(8, isComposingMessageSuccess);
      }
      if (isComposingMessageFailure != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(9, isComposingMessageFailure);
      }
      return size;
    }

    /**
     * Writes the handles first and then the nested events in field order 4 to 9, with
     * super.writeTo last.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      output.writeInt32(1, phoneHandle);
      output.writeInt32(2, accountHandle);
      if (instantMessageHandle != 0) {
        output.writeInt32(3, instantMessageHandle);
      }
      if (incomingInstantMessage != null) {
        output.writeMessage(4, incomingInstantMessage);
      }
      if (outgoingInstantMessageSuccess != null) {
        output.writeMessage(5, outgoingInstantMessageSuccess);
      }
      if (outgoingInstantMessageFailure != null) {
        output.writeMessage(6, outgoingInstantMessageFailure);
      }
      if (isComposingMessage != null) {
        output.writeMessage(7, isComposingMessage);
      }
      if (isComposingMessageSuccess != null) {
        output.writeMessage(8, isComposingMessageSuccess);
      }
      if (isComposingMessageFailure != null) {
        output.writeMessage(9, isComposingMessageFailure);
      }
      super.writeTo(output);
    }

    public static ImEvents parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ImEvents().mergeFrom(input);
    }

    /**
     * Tags 8, 16 and 24 are the varint handles; 34 through 74 are length-delimited nested events
     * for fields 4 to 9, e.g. 74 = (9 << 3) | 2.
     */
    @Override
    public ImEvents mergeFrom(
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
          case 8: {
            phoneHandle = input.readInt32();
            break;
          }
          case 16: {
            accountHandle = input.readInt32();
            break;
          }
          case 24: {
            instantMessageHandle = input.readInt32();
            break;
          }
          // Each nested event is created only when its tag first appears and is then merged into
          // on any repeat, so repeated occurrences combine rather than overwrite.
          case 34: {
            if (incomingInstantMessage == null) {
              incomingInstantMessage = new IncomingInstantMessageEvent();
            }
            input.readMessage(incomingInstantMessage);
            break;
          }
          case 42: {
            if (outgoingInstantMessageSuccess == null) {
              outgoingInstantMessageSuccess = new OutgoingInstantMessageSuccessEvent();
            }
            input.readMessage(outgoingInstantMessageSuccess);
            break;
          }
          case 50: {
            if (outgoingInstantMessageFailure == null) {
              outgoingInstantMessageFailure = new OutgoingInstantMessageFailureEvent();
            }
            input.readMessage(outgoingInstantMessageFailure);
            break;
          }
          case 58: {
            if (isComposingMessage == null) {
              isComposingMessage = new IsComposingMessageEvent();
            }
            input.readMessage(isComposingMessage);
            break;
          }
          case 66: {
            if (isComposingMessageSuccess == null) {
              isComposingMessageSuccess = new IsComposingMessageSuccessEvent();
            }
            input.readMessage(isComposingMessageSuccess);
            break;
          }
          case 74: {
            if (isComposingMessageFailure == null) {
              isComposingMessageFailure = new IsComposingMessageFailureEvent();
            }
            input.readMessage(isComposingMessageFailure);
            break;
          }
        }
      }
    }

    /**
     * Carries optional to and from addresses (1, 2), always-written strings mimeType, content and
     * messageType (3 to 5), and a repeated list of header messages (6). Here mimeType is a free
     * string, not one of the int MimeType codes.
     */
    public static final class IncomingInstantMessageEvent extends MessageNano {
      private static volatile IncomingInstantMessageEvent[] _emptyArray;
      /**
       * Optional: null means absent and costs nothing on the wire; mergeFrom creates the object
       * only when tag 10 appears.
       */
      public Phone.NameAddress to;
      public Phone.NameAddress from;
      /**
       * Written even when empty; unlike the int mimeType fields elsewhere, mergeFrom stores any
       * received string without checking it.
       */
      public String mimeType;
      public String content;
      public String messageType;
      /**
       * Each element is a separate field-6 message; null elements are skipped when sizing and
       * writing.
       */
      public Account.SipHeader[] nonStandardHeaders;

      public static IncomingInstantMessageEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new IncomingInstantMessageEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      public static IncomingInstantMessageEvent parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new IncomingInstantMessageEvent(), data);
      }

      public IncomingInstantMessageEvent() {
        clear();
      }

      public IncomingInstantMessageEvent clear() {
        to = null;
        from = null;
        mimeType = "";
        content = "";
        messageType = "";
        // Starts as the shared zero-length array from Account.SipHeader.emptyArray(), so the field
        // is non-null after clear().
        nonStandardHeaders = Account.SipHeader.emptyArray();
        cachedSize = -1;
        return this;
      }

      /**
       * Unlike the repeated strings elsewhere, each header is sized with computeMessageSize, which
       * already includes its tag and length prefix, so no separate per-element tag count is added.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (to != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeMessageSize(1, to);
        }
        if (from != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeMessageSize(2, from);
        }
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSize(3, mimeType);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSize(4, content);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSize(5, messageType);
        // The loop skips null elements, matching the skip in writeTo, so the computed size and the
        // bytes written agree.
        if (nonStandardHeaders != null && nonStandardHeaders.length > 0) {
          for (int i = 0; i < nonStandardHeaders.length; i++) {
            Account.SipHeader element = nonStandardHeaders[i];
            if (element != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeMessageSize(6, element);
            }
          }
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        if (to != null) {
          output.writeMessage(1, to);
        }
        if (from != null) {
          output.writeMessage(2, from);
        }
        output.writeString(3, mimeType);
        output.writeString(4, content);
        output.writeString(5, messageType);
        if (nonStandardHeaders != null && nonStandardHeaders.length > 0) {
          for (int i = 0; i < nonStandardHeaders.length; i++) {
            Account.SipHeader element = nonStandardHeaders[i];
            if (element != null) {
              output.writeMessage(6, element);
            }
          }
        }
        super.writeTo(output);
      }

      public static IncomingInstantMessageEvent parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new IncomingInstantMessageEvent().mergeFrom(input);
      }

      @Override
      public IncomingInstantMessageEvent mergeFrom(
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
            case 10: {
              if (to == null) {
                to = new Phone.NameAddress();
              }
              input.readMessage(to);
              break;
            }
            case 18: {
              if (from == null) {
                from = new Phone.NameAddress();
              }
              input.readMessage(from);
              break;
            }
            case 26: {
              mimeType = input.readString();
              break;
            }
            case 34: {
              content = input.readString();
              break;
            }
            case 42: {
              messageType = input.readString();
              break;
            }
            // Same growth scheme as for repeated strings, but each slot gets a new
            // Account.SipHeader that readMessage fills from a length-delimited body.
            case 50: {
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                      .getRepeatedFieldArrayLength(input, 50);
              // Existing headers are copied to the front of the new array, so merging appends the
              // new run instead of replacing the list.
              int i = nonStandardHeaders == null ? 0 : nonStandardHeaders.length;
              Account.SipHeader[] newArray = new Account.SipHeader[i + arrayLength];
              if (i != 0) {
                System.arraycopy(nonStandardHeaders, 0, newArray, 0, i);
              }
              // The last element is read after this loop without consuming a following tag, so the
              // outer readTag sees the next field.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new Account.SipHeader();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              newArray[i] = new Account.SipHeader();
              input.readMessage(newArray[i]);
              nonStandardHeaders = newArray;
              break;
            }
          }
        }
      }
    }

    /**
     * Holds an always-written status code (1) and response text (2) plus optional headers (3). It
     * has the same layout as the failure event; ImEvents tells them apart by field number, 5
     * versus 6.
     */
    public static final class OutgoingInstantMessageSuccessEvent extends MessageNano {
      private static volatile OutgoingInstantMessageSuccessEvent[] _emptyArray;
      public int signalingStatusCode;
      public String signalingResponseText;
      /**
       * Optional nested message: written only when non-null and created by mergeFrom on first
       * sight of tag 26.
       */
      public OutgoingInstantMessageHeaders headers;

      public static OutgoingInstantMessageSuccessEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new OutgoingInstantMessageSuccessEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      public static OutgoingInstantMessageSuccessEvent parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new OutgoingInstantMessageSuccessEvent(), data);
      }

      public OutgoingInstantMessageSuccessEvent() {
        clear();
      }

      public OutgoingInstantMessageSuccessEvent clear() {
        signalingStatusCode = 0;
        signalingResponseText = "";
        headers = null;
        cachedSize = -1;
        return this;
      }

      /**
       * statusCode and response text are counted unconditionally, headers only when non-null,
       * mirroring writeTo.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(1, signalingStatusCode);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSize(2, signalingResponseText);
        if (headers != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeMessageSize(3, headers);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        output.writeInt32(1, signalingStatusCode);
        output.writeString(2, signalingResponseText);
        if (headers != null) {
          output.writeMessage(3, headers);
        }
        super.writeTo(output);
      }

      public static OutgoingInstantMessageSuccessEvent parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new OutgoingInstantMessageSuccessEvent().mergeFrom(input);
      }

      @Override
      public OutgoingInstantMessageSuccessEvent mergeFrom(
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
            case 8: {
              signalingStatusCode = input.readInt32();
              break;
            }
            case 18: {
              signalingResponseText = input.readString();
              break;
            }
            case 26: {
              if (headers == null) {
                headers = new OutgoingInstantMessageHeaders();
              }
              input.readMessage(headers);
              break;
            }
          }
        }
      }
    }

    /**
     * Same three fields, tags and conditions as OutgoingInstantMessageSuccessEvent; only the
     * ImEvents field that holds it (6) marks it as a failure.
     */
    public static final class OutgoingInstantMessageFailureEvent extends MessageNano {
      private static volatile OutgoingInstantMessageFailureEvent[] _emptyArray;
      public int signalingStatusCode;
      public String signalingResponseText;
      public OutgoingInstantMessageHeaders headers;

      public static OutgoingInstantMessageFailureEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new OutgoingInstantMessageFailureEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      public static OutgoingInstantMessageFailureEvent parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new OutgoingInstantMessageFailureEvent(), data);
      }

      public OutgoingInstantMessageFailureEvent() {
        clear();
      }

      public OutgoingInstantMessageFailureEvent clear() {
        signalingStatusCode = 0;
        signalingResponseText = "";
        headers = null;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(1, signalingStatusCode);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSize(2, signalingResponseText);
        if (headers != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeMessageSize(3, headers);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        output.writeInt32(1, signalingStatusCode);
        output.writeString(2, signalingResponseText);
        if (headers != null) {
          output.writeMessage(3, headers);
        }
        super.writeTo(output);
      }

      public static OutgoingInstantMessageFailureEvent parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new OutgoingInstantMessageFailureEvent().mergeFrom(input);
      }

      @Override
      public OutgoingInstantMessageFailureEvent mergeFrom(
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
            case 8: {
              signalingStatusCode = input.readInt32();
              break;
            }
            case 18: {
              signalingResponseText = input.readString();
              break;
            }
            case 26: {
              if (headers == null) {
                headers = new OutgoingInstantMessageHeaders();
              }
              input.readMessage(headers);
              break;
            }
          }
        }
      }
    }

    /**
     * Carries a state code (1), optional to and from addresses (2, 3), a mime-type string (4) and
     * lastActive (5). Every field except the two addresses is written even at its default.
     */
    public static final class IsComposingMessageEvent extends MessageNano {
      private static volatile IsComposingMessageEvent[] _emptyArray;
      /**
       * mergeFrom stores only 0, 1 or 2 here; other received values are consumed and leave the
       * previous state, which is 0 after clear().
       */
      public int isComposingMessageState;
      public Phone.NameAddress to;
      public Phone.NameAddress from;
      public String mimeType;
      public int lastActive;

      public static IsComposingMessageEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new IsComposingMessageEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      public static IsComposingMessageEvent parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new IsComposingMessageEvent(), data);
      }

      public IsComposingMessageEvent() {
        clear();
      }

      public IsComposingMessageEvent clear() {
        isComposingMessageState = 0;
        to = null;
        from = null;
        mimeType = "";
        lastActive = 0;
        cachedSize = -1;
        return this;
      }

      /**
       * State, mimeType and lastActive are always counted, so even a default instance costs 6
       * bytes: 2 for state 0, 2 for the empty string, and 2 for lastActive 0.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(1, isComposingMessageState);
        if (to != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeMessageSize(2, to);
        }
        if (from != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeMessageSize(3, from);
        }
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSize(4, mimeType);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(5, lastActive);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        output.writeInt32(1, isComposingMessageState);
        if (to != null) {
          output.writeMessage(2, to);
        }
        if (from != null) {
          output.writeMessage(3, from);
        }
        output.writeString(4, mimeType);
        output.writeInt32(5, lastActive);
        super.writeTo(output);
      }

      public static IsComposingMessageEvent parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new IsComposingMessageEvent().mergeFrom(input);
      }

      @Override
      public IsComposingMessageEvent mergeFrom(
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
            // The value is always read to keep the stream aligned, but only codes 0 to 2 are
            // stored.
            case 8: {
              int value = input.readInt32();
              switch (value) {
                case 0:
                case 1:
                case 2:
                  isComposingMessageState = value;
                  break;
              }
              break;
            }
            case 18: {
              if (to == null) {
                to = new Phone.NameAddress();
              }
              input.readMessage(to);
              break;
            }
            case 26: {
              if (from == null) {
                from = new Phone.NameAddress();
              }
              input.readMessage(from);
              break;
            }
            case 34: {
              mimeType = input.readString();
              break;
            }
            case 40: {
              lastActive = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Carries only the state code (1), always written and filtered to 0, 1 or 2 by mergeFrom.
     */
    public static final class IsComposingMessageSuccessEvent extends MessageNano {
      private static volatile IsComposingMessageSuccessEvent[] _emptyArray;
      public int isComposingMessageState;

      public static IsComposingMessageSuccessEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new IsComposingMessageSuccessEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      public static IsComposingMessageSuccessEvent parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new IsComposingMessageSuccessEvent(), data);
      }

      public IsComposingMessageSuccessEvent() {
        clear();
      }

      public IsComposingMessageSuccessEvent clear() {
        isComposingMessageState = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(1, isComposingMessageState);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        output.writeInt32(1, isComposingMessageState);
        super.writeTo(output);
      }

      public static IsComposingMessageSuccessEvent parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new IsComposingMessageSuccessEvent().mergeFrom(input);
      }

      @Override
      public IsComposingMessageSuccessEvent mergeFrom(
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
            case 8: {
              int value = input.readInt32();
              switch (value) {
                case 0:
                case 1:
                case 2:
                  isComposingMessageState = value;
                  break;
              }
              break;
            }
          }
        }
      }
    }

    /**
     * Has no fields of its own and does not override computeSerializedSize or writeTo, so sizing
     * and writing come entirely from MessageNano. Its presence inside ImEvents (field 9) is what
     * carries meaning.
     */
    public static final class IsComposingMessageFailureEvent extends MessageNano {
      private static volatile IsComposingMessageFailureEvent[] _emptyArray;

      public static IsComposingMessageFailureEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new IsComposingMessageFailureEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      public static IsComposingMessageFailureEvent parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new IsComposingMessageFailureEvent(), data);
      }

      public IsComposingMessageFailureEvent() {
        clear();
      }

      /**
       * With no fields to reset, clear() only marks the cached size as not computed.
       */
      public IsComposingMessageFailureEvent clear() {
        cachedSize = -1;
        return this;
      }

      public static IsComposingMessageFailureEvent parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new IsComposingMessageFailureEvent().mergeFrom(input);
      }

      /**
       * Every tag is unknown here, so each one is passed to parseUnknownField and skipped until
       * end of input or until that call returns false.
       */
      @Override
      public IsComposingMessageFailureEvent mergeFrom(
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
          }
        }
      }
    }

    /**
     * Holds one repeated string field (1, tag 10), written unpacked with one tag per non-null
     * element.
     */
    public static final class OutgoingInstantMessageHeaders extends MessageNano {
      private static volatile OutgoingInstantMessageHeaders[] _emptyArray;
      public String[] acceptableMimeTypes;

      public static OutgoingInstantMessageHeaders[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new OutgoingInstantMessageHeaders[0];
            }
          }
        }
        return _emptyArray;
      }

      public static OutgoingInstantMessageHeaders parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new OutgoingInstantMessageHeaders(), data);
      }

      public OutgoingInstantMessageHeaders() {
        clear();
      }

      public OutgoingInstantMessageHeaders clear() {
        acceptableMimeTypes = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
        cachedSize = -1;
        return this;
      }

      /**
       * Sums each non-null string's length-prefixed size and adds one tag byte per element.
       * Example: {"x"} gives data size 2 and one tag byte, 3 bytes in total.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (acceptableMimeTypes != null && acceptableMimeTypes.length > 0) {
          int dataCount = 0;
          int dataSize = 0;
          for (int i = 0; i < acceptableMimeTypes.length; i++) {
            String element = acceptableMimeTypes[i];
            if (element != null) {
              dataCount++;
              dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeStringSizeNoTag(element);
            }
          }
          size += dataSize;
          // 1 is the byte size of tag 10 for field 1; any tag below 128 fits in a single varint
          // byte.
          size += 1 * dataCount;
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        // Skips null elements in the same way computeSerializedSize does, keeping the two totals
        // equal.
        if (acceptableMimeTypes != null && acceptableMimeTypes.length > 0) {
          for (int i = 0; i < acceptableMimeTypes.length; i++) {
            String element = acceptableMimeTypes[i];
            if (element != null) {
              output.writeString(1, element);
            }
          }
        }
        super.writeTo(output);
      }

      public static OutgoingInstantMessageHeaders parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new OutgoingInstantMessageHeaders().mergeFrom(input);
      }

      @Override
      public OutgoingInstantMessageHeaders mergeFrom(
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
            // Counts the run of consecutive field-1 entries, appends them after existing elements,
            // reads the tag between elements, and leaves the tag after the last one for the outer
            // loop.
            case 10: {
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                      .getRepeatedFieldArrayLength(input, 10);
              int i = acceptableMimeTypes == null ? 0 : acceptableMimeTypes.length;
              String[] newArray = new String[i + arrayLength];
              if (i != 0) {
                System.arraycopy(acceptableMimeTypes, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readString();
                input.readTag();
              }
              newArray[i] = input.readString();
              acceptableMimeTypes = newArray;
              break;
            }
          }
        }
      }
    }
  }
}

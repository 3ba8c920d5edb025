/*
 * Defines the message types and integer enum constants for a file-transfer API: request commands
 * grouped under FileTransferApi, event payloads grouped under FileTransferEvents, and shared item,
 * info and state records. Every message follows the same cycle. The constructor calls clear() to
 * set defaults, and computeSerializedSize() and writeTo() walk the same fields with the same tags
 * and conditions, so the length prefix written for a nested message matches its bytes. mergeFrom()
 * reads tags until 0, overwriting scalars, merging into existing nested messages and appending to
 * repeated arrays. Enum-typed int fields are replaced on read only when the wire value is one of
 * the constants listed in the matching switch. A state query runs from FileTransferApi.GetState to
 * GetState.Result, which carries a SipFileTransferState, and FileTransferResult wraps that result.
 */
package com.rendator.sdk.pb.nano;

/**
 * Holds every enum-like constant and message class in one interface. Interface fields are
 * implicitly public static final, so the constants below are compile-time ints that callers
 * compare with == and store in plain int fields of the messages.
 */
public interface Filetransfer {

  // enums

  public static final int FileTransferState_None = 0;
  /**
   * Transfer states sit 10 apart from 1000 to 1060, with FileTransferState_None as 0. Each
   * mergeFrom that reads a state field accepts exactly these eight numbers, so a new state
   * constant added here must also go into those switch statements, or readers will silently ignore
   * it.
   */
  public static final int FileTransferState_LocalOriginated = 1000;
  public static final int FileTransferState_RemoteOriginated = 1010;
  public static final int FileTransferState_RemoteRinging = 1020;
  public static final int FileTransferState_LocalRinging = 1030;
  public static final int FileTransferState_Connected = 1040;
  public static final int FileTransferState_Early = 1050;
  public static final int FileTransferState_Ended = 1060;

  /**
   * End reasons run from 1100 to 1140. FileTransferEndedEvent and SipFileTransferState default
   * endReason to FileTransferEndReason_Unknown in clear(), and their readers keep the current
   * value when the wire value is outside these five.
   */
  public static final int FileTransferEndReason_Unknown = 1100;
  public static final int FileTransferEndReason_UserTerminatedLocally = 1110;
  public static final int FileTransferEndReason_UserTerminatedRemotely = 1120;
  public static final int FileTransferEndReason_ServerError = 1130;
  public static final int FileTransferEndReason_ServerRejected = 1140;

  /**
   * The type has no zero or none value, so clear() picks FileTransferType_Incoming as the default.
   * A message that never sets the type reads back as incoming, and a wire value other than 1200 or
   * 1210 leaves the field unchanged.
   */
  public static final int FileTransferType_Incoming = 1200;
  public static final int FileTransferType_Outgoing = 1210;

  /**
   * Item end reasons used by FileTransferItemEndedEvent, whose clear() defaults to
   * FileTransferItemEndReason_Complete. A wire value of 0 or any unlisted number keeps the current
   * value, which on a fresh instance is Complete, so a missing reason looks like a finished item.
   */
  public static final int FileTransferItemEndReason_Complete = 1300;
  public static final int FileTransferItemEndReason_Interrupted = 1310;

  /**
   * Values for SipFileTransferItemDetail.acceptedState, which defaults to Ftitem_notprocessed; the
   * detail reader keeps only 1400, 1410 and 1420 for its field 2.
   */
  public static final int Ftitem_notprocessed = 1400;
  public static final int Ftitem_accepted = 1410;
  public static final int Ftitem_rejected = 1420;

  // messages

  public static final class FileTransferEvents extends
      com.google.protobuf.nano.MessageNano {

    // message classes

    public static final class FileTransferConfiguredEvent extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferState;

      /**
       * Holds a FileTransferType_* value. With the state at field 1 it forms the fixed part of
       * this event, and both are written on every serialization even when they hold their
       * defaults.
       */
      public int fileTransferType;

      /**
       * Repeated field 3. clear() sets it to the shared zero-length array rather than null, so its
       * length can be read without a null check; mergeFrom replaces it with a longer copy instead
       * of writing into it.
       */
      public com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail[] fileItems;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent[] _emptyArray;

      /**
       * Returns one zero-length array per class, created lazily with double-checked locking. The
       * volatile field lets the unlocked first check see a fully built array, and the second check
       * inside the library-wide lock stops two threads from each creating one.
       */
      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Builds a fresh message, so fields start at the clear() defaults, then decodes the whole
       * byte array into it; malformed input surfaces as InvalidProtocolBufferNanoException.
       */
      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent(), data);
      }

      /**
       * Runs clear() so the fields take protocol defaults instead of Java zeros. Without it,
       * fileTransferType would be 0, which is not one of the type constants, and fileItems would
       * be null.
       */
      public FileTransferConfiguredEvent() {
        super();
        clear();
      }

      /**
       * Resets every field to its default and returns this, so one instance can be reused for
       * another parse, as in msg.clear().mergeFrom(input).
       */
      public FileTransferConfiguredEvent clear() {
        fileTransferState = 0;
        fileTransferType = com.rendator.sdk.pb.nano.Filetransfer.FileTransferType_Incoming;
        fileItems = com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail.emptyArray();
        // Setting cachedSize to -1 marks any earlier size as stale, so the next size query
        // recomputes it from the reset fields.
        cachedSize = -1;
        return this;
      }

      /**
       * Must count exactly the bytes writeTo emits. For state 1040, type 1210 and no items, field
       * 1 costs a one-byte tag plus a two-byte varint and field 2 the same, giving 6 bytes; a
       * nested copy of this message is prefixed by that length when written with writeMessage.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferState);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, fileTransferType);
        // Null entries are skipped here and in writeTo alike, which keeps the count and the output
        // in step; a null array counts as empty.
        if (fileItems != null && fileItems.length > 0) {
          for (int i = 0; i < fileItems.length; i++) {
            com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail element = fileItems[i];
            if (element != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeMessageSize(3, element);
            }
          }
        }
        return size;
      }

      /**
       * Writes the fields in ascending field-number order, under the same conditions used for the
       * size, then lets the base class write its part last.
       */
      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // The integer fields here are written unconditionally, so even state 0 and the default
        // type cost two or three bytes each on the wire.
        output.writeInt32(1, fileTransferState);
        output.writeInt32(2, fileTransferType);
        if (fileItems != null && fileItems.length > 0) {
          for (int i = 0; i < fileItems.length; i++) {
            com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail element = fileItems[i];
            if (element != null) {
              output.writeMessage(3, element);
            }
          }
        }
        super.writeTo(output);
      }

      /**
       * Decodes from a stream that is already positioned, reading until readTag reports the end of
       * the current limit or of the input.
       */
      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent().mergeFrom(input);
      }

      /**
       * Reads tag after tag until the end. Scalars are overwritten, items are appended and
       * anything unrecognised is skipped, so calling this on a populated instance merges into it
       * rather than replacing it.
       */
      @Override
      public FileTransferConfiguredEvent mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 means the input or the current nested-message limit is exhausted; this is
            // the normal exit.
            case 0:
              return this;
            // Unknown fields are skipped and dropped, and parseUnknownField returns false on an
            // end-group tag, which also ends this message. Nothing unknown is stored, so
            // re-serializing a parsed message leaves out fields this class does not declare.
            default: {
              if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 is field 1 with varint wire type: (1 << 3) | 0.
            case 8: {
              int value = input.readInt32();
              // Only 0 and the seven FileTransferState_* constants are kept. A value such as 1045
              // is consumed from the stream but discarded, and the previous state stays in place.
              switch (value) {
                case 0:
                case 1000:
                case 1010:
                case 1020:
                case 1030:
                case 1040:
                case 1050:
                case 1060:
                  fileTransferState = value;
                  break;
              }
              break;
            }
            // Tag 16 is field 2 as a varint; values other than the two type constants are read and
            // then ignored.
            case 16: {
              int value = input.readInt32();
              switch (value) {
                case 1200:
                case 1210:
                  fileTransferType = value;
                  break;
              }
              break;
            }
            // Tag 26 is field 3 with length-delimited wire type: (3 << 3) | 2.
            // getRepeatedFieldArrayLength counts how many tag-26 entries follow back to back,
            // starting with the one just read, and leaves the stream where it was, so the whole
            // run is decoded in one pass.
            case 26: {
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 26);
              // Starting at the current length makes the run append. With 2 items already present
              // and a run of 3, newArray has 5 slots: the first 2 are copied and slots 2 to 4 are
              // parsed.
              int i = fileItems == null ? 0 : fileItems.length;
              com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail[] newArray =
                  new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(fileItems, 0, newArray, 0, i);
              }
              // Every element except the last is followed by another tag 26 that belongs to the
              // same run, so readTag here just consumes it. In the example, slots 2 and 3 each
              // read a message and then one tag.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail();
              // The final element skips readTag, so the outer loop's readTag fetches whatever tag
              // follows the run; slot 4 in the example is read this way.
              input.readMessage(newArray[i]);
              // The field is replaced by the new array rather than the old one being modified, so
              // a previously returned array, including the shared empty one, is left untouched.
              fileItems = newArray;
              break;
            }
          }
        }
      }
    }

    /**
     * Event payload describing a transfer as first reported: state, type, remote address and
     * display name, an account number and the file items, carried in fields 1 to 6.
     */
    public static final class NewFileTransferEvent extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferState;

      public int fileTransferType;

      /**
       * Strings are written even when empty; an empty remoteAddress still costs a tag byte and a
       * zero-length byte, 2 bytes in all.
       */
      public java.lang.String remoteAddress;

      public java.lang.String remoteDisplayName;

      /**
       * Plain int32 at field 5 with no value check on read; clear() sets it to 0.
       */
      public int account;

      /**
       * Repeated field 6, parsed under tag 50 with the same append logic as the configured event's
       * item list.
       */
      public com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail[] fileItems;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.NewFileTransferEvent[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.NewFileTransferEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.NewFileTransferEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.NewFileTransferEvent parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.NewFileTransferEvent(), data);
      }

      public NewFileTransferEvent() {
        super();
        clear();
      }

      /**
       * The defaults for state, type and items match FileTransferConfiguredEvent, so the two
       * payloads read alike when those shared fields are absent.
       */
      public NewFileTransferEvent clear() {
        fileTransferState = 0;
        fileTransferType = com.rendator.sdk.pb.nano.Filetransfer.FileTransferType_Incoming;
        remoteAddress = "";
        remoteDisplayName = "";
        account = 0;
        fileItems = com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail.emptyArray();
        cachedSize = -1;
        return this;
      }

      /**
       * Counts all six fields. computeStringSize adds the tag, a varint length and the UTF-8 byte
       * count, so remoteAddress "abc" adds 1 + 1 + 3 = 5 bytes; the items loop adds a tag, a
       * length and a body for each non-null element.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferState);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, fileTransferType);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, remoteAddress);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, remoteDisplayName);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(5, account);
        if (fileItems != null && fileItems.length > 0) {
          for (int i = 0; i < fileItems.length; i++) {
            com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail element = fileItems[i];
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
        output.writeInt32(1, fileTransferState);
        output.writeInt32(2, fileTransferType);
        output.writeString(3, remoteAddress);
        output.writeString(4, remoteDisplayName);
        output.writeInt32(5, account);
        // Items go out as separate field-6 entries in array order, which is the order mergeFrom
        // rebuilds them in.
        if (fileItems != null && fileItems.length > 0) {
          for (int i = 0; i < fileItems.length; i++) {
            com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail element = fileItems[i];
            if (element != null) {
              output.writeMessage(6, element);
            }
          }
        }
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.NewFileTransferEvent parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.NewFileTransferEvent().mergeFrom(input);
      }

      /**
       * Same loop as the configured event, but here tag 26 is the string at field 3 and the items
       * arrive under tag 50, because tags are numbered per message.
       */
      @Override
      public NewFileTransferEvent mergeFrom(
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
                case 1000:
                case 1010:
                case 1020:
                case 1030:
                case 1040:
                case 1050:
                case 1060:
                  fileTransferState = value;
                  break;
              }
              break;
            }
            case 16: {
              int value = input.readInt32();
              switch (value) {
                case 1200:
                case 1210:
                  fileTransferType = value;
                  break;
              }
              break;
            }
            // Tag 26 is field 3, length-delimited, read as a UTF-8 string that replaces any
            // earlier value; if the field appears twice, only the last value is kept.
            case 26: {
              remoteAddress = input.readString();
              break;
            }
            case 34: {
              remoteDisplayName = input.readString();
              break;
            }
            // Tag 40 is field 5 as a varint: (5 << 3) | 0.
            case 40: {
              account = input.readInt32();
              break;
            }
            // Tag 50 is field 6, length-delimited; the run of consecutive item entries is counted
            // and appended to any items already held.
            case 50: {
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 50);
              int i = fileItems == null ? 0 : fileItems.length;
              com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail[] newArray =
                  new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(fileItems, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail();
              input.readMessage(newArray[i]);
              fileItems = newArray;
              break;
            }
          }
        }
      }
    }

    /**
     * Event payload for the end of a whole transfer: the final state, an end-reason constant, a
     * numeric SIP response code and two signalling strings at fields 4 and 5.
     */
    public static final class FileTransferEndedEvent extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferState;

      /**
       * Holds one FileTransferEndReason_* value; it defaults to FileTransferEndReason_Unknown and
       * is replaced on read only by one of the five listed values.
       */
      public int endReason;

      /**
       * Stored exactly as received at field 3, with no range check; 0 after clear().
       */
      public int sipResponseCode;

      /**
       * Free-form text at field 4, as is the reason at field 5; both are empty by default and
       * written even when empty.
       */
      public java.lang.String signallingEndEvent;

      public java.lang.String signallingEndReason;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferEndedEvent[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferEndedEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferEndedEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferEndedEvent parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferEndedEvent(), data);
      }

      public FileTransferEndedEvent() {
        super();
        clear();
      }

      public FileTransferEndedEvent clear() {
        fileTransferState = 0;
        endReason = com.rendator.sdk.pb.nano.Filetransfer.FileTransferEndReason_Unknown;
        sipResponseCode = 0;
        signallingEndEvent = "";
        signallingEndReason = "";
        cachedSize = -1;
        return this;
      }

      /**
       * Sums five fixed fields. With state 1060, end reason 1110, response code 300 and both
       * strings empty, each int field costs 3 bytes and each empty string 2, for 13 bytes in all.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferState);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, endReason);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, sipResponseCode);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, signallingEndEvent);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, signallingEndReason);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, fileTransferState);
        output.writeInt32(2, endReason);
        output.writeInt32(3, sipResponseCode);
        output.writeString(4, signallingEndEvent);
        output.writeString(5, signallingEndReason);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferEndedEvent parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferEndedEvent().mergeFrom(input);
      }

      @Override
      public FileTransferEndedEvent mergeFrom(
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
            // Tag 8 carries the state at field 1 and uses the same accepted set as the other state
            // readers.
            case 8: {
              int value = input.readInt32();
              switch (value) {
                case 0:
                case 1000:
                case 1010:
                case 1020:
                case 1030:
                case 1040:
                case 1050:
                case 1060:
                  fileTransferState = value;
                  break;
              }
              break;
            }
            // Tag 16 is field 2. Only 1100 to 1140 in steps of 10 replace endReason, so an unknown
            // code leaves Unknown or the value read earlier.
            case 16: {
              int value = input.readInt32();
              switch (value) {
                case 1100:
                case 1110:
                case 1120:
                case 1130:
                case 1140:
                  endReason = value;
                  break;
              }
              break;
            }
            // Tag 24 is field 3 as a varint: (3 << 3) | 0. Any int32 is accepted.
            case 24: {
              sipResponseCode = input.readInt32();
              break;
            }
            // Tags 34 and 42 are fields 4 and 5, both length-delimited strings.
            case 34: {
              signallingEndEvent = input.readString();
              break;
            }
            case 42: {
              signallingEndReason = input.readString();
              break;
            }
          }
        }
      }
    }

    /**
     * Event payload for one item finishing: an item handle at field 1 and an item end reason at
     * field 2.
     */
    public static final class FileTransferItemEndedEvent extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferItemHandle;

      /**
       * Holds FileTransferItemEndReason_Complete or FileTransferItemEndReason_Interrupted.
       */
      public int endReason;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent(), data);
      }

      public FileTransferItemEndedEvent() {
        super();
        clear();
      }

      public FileTransferItemEndedEvent clear() {
        fileTransferItemHandle = 0;
        endReason = com.rendator.sdk.pb.nano.Filetransfer.FileTransferItemEndReason_Complete;
        cachedSize = -1;
        return this;
      }

      /**
       * Two int32 fields, each a one-byte tag plus a varint: handle 5 with reason 1310 gives 2 + 3
       * = 5 bytes.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferItemHandle);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, endReason);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, fileTransferItemHandle);
        output.writeInt32(2, endReason);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent().mergeFrom(input);
      }

      @Override
      public FileTransferItemEndedEvent mergeFrom(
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
              fileTransferItemHandle = input.readInt32();
              break;
            }
            // Tag 16 is field 2; values other than 1300 and 1310 are dropped, and the reason keeps
            // its current value.
            case 16: {
              int value = input.readInt32();
              switch (value) {
                case 1300:
                case 1310:
                  endReason = value;
                  break;
              }
              break;
            }
          }
        }
      }
    }

    /**
     * Event payload reporting progress for one item, identified by its item handle.
     */
    public static final class FileTransferItemProgressEvent extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferItemHandle;

      /**
       * Stored as received, with no range check on write or read. Under int32 rules a negative
       * value encodes as a ten-byte varint, so 50 costs 2 bytes with its tag but -1 costs 11.
       */
      public int percent;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent(), data);
      }

      public FileTransferItemProgressEvent() {
        super();
        clear();
      }

      public FileTransferItemProgressEvent clear() {
        fileTransferItemHandle = 0;
        percent = 0;
        cachedSize = -1;
        return this;
      }

      /**
       * Both fields are always counted, so the encoded size is at least 4 bytes even when handle
       * and percent are 0.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferItemHandle);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, percent);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, fileTransferItemHandle);
        output.writeInt32(2, percent);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent().mergeFrom(input);
      }

      @Override
      public FileTransferItemProgressEvent mergeFrom(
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
              fileTransferItemHandle = input.readInt32();
              break;
            }
            // Tag 16 is field 2, taken without any check.
            case 16: {
              percent = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Event payload carrying only an error message at field 1.
     */
    public static final class ErrorEvent extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public java.lang.String errorText;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.ErrorEvent[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.ErrorEvent[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.ErrorEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.ErrorEvent parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.ErrorEvent(), data);
      }

      public ErrorEvent() {
        super();
        clear();
      }

      public ErrorEvent clear() {
        // Empty by default; writeTo still emits it, so an empty error costs 2 bytes on the wire.
        errorText = "";
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, errorText);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeString(1, errorText);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.ErrorEvent parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.ErrorEvent().mergeFrom(input);
      }

      @Override
      public ErrorEvent mergeFrom(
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
            // Tag 10 is field 1, length-delimited: (1 << 3) | 2.
            case 10: {
              errorText = input.readString();
              break;
            }
          }
        }
      }
    }

    // fields

    public int phoneHandle;

    /**
     * Together with phoneHandle and fileTransferHandle, these ints are written on every
     * serialization at fields 1 to 3, ahead of any payload.
     */
    public int accountHandle;

    public int fileTransferHandle;

    /**
     * Fields 4 to 9 hold the possible payloads. Each stays null unless set or read, and nothing in
     * this class limits how many are non-null at once, so writeTo emits every one that is set.
     */
    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.NewFileTransferEvent newFileTransfer;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent fileTransferConfigured;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent fileTransferItemEnded;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferEndedEvent fileTransferEnded;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent fileTransferItemProgress;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.ErrorEvent errorEvent;

    // methods

    private static volatile FileTransferEvents[] _emptyArray;

    public static FileTransferEvents[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FileTransferEvents[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Decodes a full event buffer. clear() nulls every payload first, so the payloads present on
     * the wire are the ones left non-null.
     */
    public static FileTransferEvents parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FileTransferEvents(), data);
    }

    public FileTransferEvents() {
      super();
      clear();
    }

    /**
     * Nulls every payload so that an absent one is distinguishable from one that was sent, and
     * resets the three handles to 0.
     */
    public FileTransferEvents clear() {
      phoneHandle = 0;
      accountHandle = 0;
      fileTransferHandle = 0;
      newFileTransfer = null;
      fileTransferConfigured = null;
      fileTransferItemEnded = null;
      fileTransferEnded = null;
      fileTransferItemProgress = null;
      errorEvent = null;
      cachedSize = -1;
      return this;
    }

    /**
     * computeMessageSize covers the tag, the nested message's length prefix and its body, so each
     * present payload adds its own size plus at least 2 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, phoneHandle);
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, accountHandle);
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, fileTransferHandle);
      if (newFileTransfer != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, newFileTransfer);
      }
      if (fileTransferConfigured != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(5, fileTransferConfigured);
      }
      if (fileTransferItemEnded != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(6, fileTransferItemEnded);
      }
      if (fileTransferEnded != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(7, fileTransferEnded);
      }
      if (fileTransferItemProgress != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(8, fileTransferItemProgress);
      }
      if (errorEvent != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(9, errorEvent);
      }
      return size;
    }

    /**
     * Payloads follow the handles in field-number order 4 to 9, matching the size calculation; a
     * field-number change here needs the same change in computeSerializedSize and mergeFrom.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      output.writeInt32(1, phoneHandle);
      output.writeInt32(2, accountHandle);
      output.writeInt32(3, fileTransferHandle);
      if (newFileTransfer != null) {
        output.writeMessage(4, newFileTransfer);
      }
      if (fileTransferConfigured != null) {
        output.writeMessage(5, fileTransferConfigured);
      }
      if (fileTransferItemEnded != null) {
        output.writeMessage(6, fileTransferItemEnded);
      }
      if (fileTransferEnded != null) {
        output.writeMessage(7, fileTransferEnded);
      }
      if (fileTransferItemProgress != null) {
        output.writeMessage(8, fileTransferItemProgress);
      }
      if (errorEvent != null) {
        output.writeMessage(9, errorEvent);
      }
      super.writeTo(output);
    }

    public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents().mergeFrom(input);
    }

    /**
     * Handles are overwritten and payloads are created or merged in place. Parsing a second event
     * buffer into the same instance without clear() leaves the first event's payload alongside the
     * second's.
     */
    @Override
    public FileTransferEvents mergeFrom(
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
          // Tags 8, 16 and 24 are fields 1 to 3, the three handles as varints.
          case 8: {
            phoneHandle = input.readInt32();
            break;
          }
          case 16: {
            accountHandle = input.readInt32();
            break;
          }
          case 24: {
            fileTransferHandle = input.readInt32();
            break;
          }
          // Tag 34 is field 4. An existing payload is merged into rather than replaced, so two
          // field-4 entries in one buffer combine: if the first sets remoteAddress and the second
          // sets only account, both end up set.
          case 34: {
            if (newFileTransfer == null) {
              newFileTransfer = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.NewFileTransferEvent();
            }
            input.readMessage(newFileTransfer);
            break;
          }
          // Tags 42, 50, 58, 66 and 74 follow the same pattern for fields 5 to 9, each creating
          // its payload the first time it appears.
          case 42: {
            if (fileTransferConfigured == null) {
              fileTransferConfigured = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent();
            }
            input.readMessage(fileTransferConfigured);
            break;
          }
          case 50: {
            if (fileTransferItemEnded == null) {
              fileTransferItemEnded = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent();
            }
            input.readMessage(fileTransferItemEnded);
            break;
          }
          case 58: {
            if (fileTransferEnded == null) {
              fileTransferEnded = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferEndedEvent();
            }
            input.readMessage(fileTransferEnded);
            break;
          }
          case 66: {
            if (fileTransferItemProgress == null) {
              fileTransferItemProgress = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent();
            }
            input.readMessage(fileTransferItemProgress);
            break;
          }
          // Field 9 is the highest field declared here; a tag for field 10 or above falls to the
          // default branch and is skipped.
          case 74: {
            if (errorEvent == null) {
              errorEvent = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.ErrorEvent();
            }
            input.readMessage(errorEvent);
            break;
          }
        }
      }
    }
  }

  /**
   * Record describing one transfer by handle and account, with a list of item wrappers; each
   * SipFileTransferItemInfo may in turn hold a SipFileTransferItemDetail.
   */
  public static final class SipFileTransferInfo extends
      com.google.protobuf.nano.MessageNano {

    // fields

    public int fileTransferHandle;

    public int accountHandle;

    /**
     * Repeated field 3 of wrapper messages, defaulting to the shared empty array.
     */
    public com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemInfo[] transferItems;

    // methods

    private static volatile SipFileTransferInfo[] _emptyArray;

    public static SipFileTransferInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SipFileTransferInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SipFileTransferInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SipFileTransferInfo(), data);
    }

    public SipFileTransferInfo() {
      super();
      clear();
    }

    /**
     * Starts with the shared empty wrapper array, so transferItems.length can be read right after
     * construction.
     */
    public SipFileTransferInfo clear() {
      fileTransferHandle = 0;
      accountHandle = 0;
      transferItems = com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Both handles are always counted. Each non-null wrapper adds at least 2 bytes, a tag and a
     * zero length, even when its detail is null.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, fileTransferHandle);
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, accountHandle);
      if (transferItems != null && transferItems.length > 0) {
        for (int i = 0; i < transferItems.length; i++) {
          com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemInfo element = transferItems[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      output.writeInt32(1, fileTransferHandle);
      output.writeInt32(2, accountHandle);
      if (transferItems != null && transferItems.length > 0) {
        for (int i = 0; i < transferItems.length; i++) {
          com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemInfo element = transferItems[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    public static SipFileTransferInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SipFileTransferInfo().mergeFrom(input);
    }

    /**
     * Handles are overwritten and wrappers are appended, so merging two buffers joins their item
     * lists.
     */
    @Override
    public SipFileTransferInfo mergeFrom(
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
            fileTransferHandle = input.readInt32();
            break;
          }
          case 16: {
            accountHandle = input.readInt32();
            break;
          }
          // Tag 26 is field 3. The run of consecutive wrappers is counted, appended after any
          // existing ones, and read with a readTag between entries but none after the last.
          case 26: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = transferItems == null ? 0 : transferItems.length;
            com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemInfo[] newArray =
                new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(transferItems, 0, newArray, 0, i);
            }
            // With no wrappers held and a run of 1, newArray has one slot, this loop runs zero
            // times, and the single wrapper is read after the loop without a trailing readTag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemInfo();
            input.readMessage(newArray[i]);
            transferItems = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * Wrapper around a single optional detail at field 1; when detail is null it contributes no
   * bytes of its own.
   */
  public static final class SipFileTransferItemInfo extends
      com.google.protobuf.nano.MessageNano {

    // fields

    public com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail detail;

    // methods

    private static volatile SipFileTransferItemInfo[] _emptyArray;

    public static SipFileTransferItemInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SipFileTransferItemInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SipFileTransferItemInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SipFileTransferItemInfo(), data);
    }

    public SipFileTransferItemInfo() {
      super();
      clear();
    }

    public SipFileTransferItemInfo clear() {
      detail = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // The null check keeps an absent detail out of computeMessageSize, and the matching check in
      // writeTo keeps it out of writeMessage.
      if (detail != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, detail);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (detail != null) {
        output.writeMessage(1, detail);
      }
      super.writeTo(output);
    }

    public static SipFileTransferItemInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SipFileTransferItemInfo().mergeFrom(input);
    }

    @Override
    public SipFileTransferItemInfo mergeFrom(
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
          // Tag 10 is field 1. The detail is created when it first appears and merged into
          // afterwards, so a second field-1 entry updates only the fields it carries.
          case 10: {
            if (detail == null) {
              detail = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail();
            }
            input.readMessage(detail);
            break;
          }
        }
      }
    }
  }

  /**
   * Per-item record used by the events, the state snapshot and the configure command: handle,
   * acceptance state, local path and name, remote name, size, direction and percent complete, at
   * fields 1 to 8. Unlike the other messages here, it leaves out fields that equal their defaults
   * when writing.
   */
  public static final class SipFileTransferItemDetail extends
      com.google.protobuf.nano.MessageNano {

    // fields

    public int fileTransferItemHandle;

    /**
     * One of the Ftitem_* values; written on every serialization, even when it is
     * Ftitem_notprocessed.
     */
    public int acceptedState;

    /**
     * The three file-name strings must be non-null when the message is sized or written, because
     * both methods call equals on them directly; clear() sets them to empty.
     */
    public java.lang.String localfilePath;

    public java.lang.String localfileName;

    public java.lang.String remotefileName;

    /**
     * Carried as an unsigned 64-bit varint that writes the long's bits as they are, so a size of
     * 2048 costs 2 bytes and readUInt64 returns the same long.
     */
    public long fileSizeBytes;

    /**
     * Written only when true, as a one-byte varint after its tag.
     */
    public boolean isIncoming;

    /**
     * Written only when non-zero; read back as a plain int32 with no range check.
     */
    public int percentComplete;

    // methods

    private static volatile SipFileTransferItemDetail[] _emptyArray;

    public static SipFileTransferItemDetail[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SipFileTransferItemDetail[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SipFileTransferItemDetail parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SipFileTransferItemDetail(), data);
    }

    public SipFileTransferItemDetail() {
      super();
      clear();
    }

    /**
     * These defaults are exactly the values writeTo leaves out, apart from the handle and
     * acceptedState, so a field that was left out reads back as the value it had before the write.
     */
    public SipFileTransferItemDetail clear() {
      fileTransferItemHandle = 0;
      acceptedState = com.rendator.sdk.pb.nano.Filetransfer.Ftitem_notprocessed;
      localfilePath = "";
      localfileName = "";
      remotefileName = "";
      fileSizeBytes = 0L;
      isIncoming = false;
      percentComplete = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Handle 7, acceptedState 1410, localfileName "a.txt" and size 2048, with the rest at
     * defaults, give 2 + 3 + 7 + 3 = 15 bytes: the two ints, the name as tag, length and five
     * bytes, and the size as tag plus two varint bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, fileTransferItemHandle);
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, acceptedState);
      // An empty string is left out entirely; nothing is lost, because a reader starts from the
      // empty default.
      if (!localfilePath.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, localfilePath);
      }
      if (!localfileName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, localfileName);
      }
      if (!remotefileName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, remotefileName);
      }
      // Zero is left out. Any other value, negative included, is sized as an unsigned varint,
      // which takes up to 10 bytes for a long with the top bit set.
      if (fileSizeBytes != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(6, fileSizeBytes);
      }
      if (isIncoming != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(7, isIncoming);
      }
      if (percentComplete != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(8, percentComplete);
      }
      return size;
    }

    /**
     * Mirrors the size method: fields 1 and 2 always, fields 3 to 8 only when they differ from
     * their clear() defaults.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      output.writeInt32(1, fileTransferItemHandle);
      output.writeInt32(2, acceptedState);
      if (!localfilePath.equals("")) {
        output.writeString(3, localfilePath);
      }
      if (!localfileName.equals("")) {
        output.writeString(4, localfileName);
      }
      if (!remotefileName.equals("")) {
        output.writeString(5, remotefileName);
      }
      if (fileSizeBytes != 0L) {
        output.writeUInt64(6, fileSizeBytes);
      }
      if (isIncoming != false) {
        output.writeBool(7, isIncoming);
      }
      if (percentComplete != 0) {
        output.writeInt32(8, percentComplete);
      }
      super.writeTo(output);
    }

    public static SipFileTransferItemDetail parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SipFileTransferItemDetail().mergeFrom(input);
    }

    /**
     * Fields the writer left out are simply not seen here, so they keep whatever this instance
     * already held; parse into a fresh or cleared instance to get the defaults.
     */
    @Override
    public SipFileTransferItemDetail mergeFrom(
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
            fileTransferItemHandle = input.readInt32();
            break;
          }
          // Tag 16 is field 2; 1400, 1410 and 1420 are kept and any other acceptance value is
          // dropped.
          case 16: {
            int value = input.readInt32();
            switch (value) {
              case 1400:
              case 1410:
              case 1420:
                acceptedState = value;
                break;
            }
            break;
          }
          case 26: {
            localfilePath = input.readString();
            break;
          }
          case 34: {
            localfileName = input.readString();
            break;
          }
          case 42: {
            remotefileName = input.readString();
            break;
          }
          // Tag 48 is field 6 as a varint, read back as unsigned into a long.
          case 48: {
            fileSizeBytes = input.readUInt64();
            break;
          }
          // Tag 56 is field 7; readBool treats any non-zero varint as true.
          case 56: {
            isIncoming = input.readBool();
            break;
          }
          // Tag 64 is field 8, the percent, taken without a check.
          case 64: {
            percentComplete = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Request envelope: accountHandle at field 2, with field 1 unused, and one optional command
   * message at each of fields 3 to 13. As with the event envelope, nothing here limits how many
   * commands are set at once.
   */
  public static final class FileTransferApi extends
      com.google.protobuf.nano.MessageNano {

    // message classes

    public static final class CreateFileTransfer extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int accountHandle;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransfer[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransfer[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransfer[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransfer parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransfer(), data);
      }

      public CreateFileTransfer() {
        super();
        clear();
      }

      public CreateFileTransfer clear() {
        accountHandle = 0;
        cachedSize = -1;
        return this;
      }

      /**
       * A single int that is always written, so the body is 2 bytes for account 1 and 3 bytes for
       * account 200.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, accountHandle);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, accountHandle);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransfer parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransfer().mergeFrom(input);
      }

      @Override
      public CreateFileTransfer mergeFrom(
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
            // Tag 8 is field 1, the account handle.
            case 8: {
              accountHandle = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Same shape as CreateFileTransfer, one account handle at field 1, so the two bodies are
     * byte-for-byte identical; only the FileTransferApi field that carries them, 3 or 4, tells
     * them apart.
     */
    public static final class CreateFileTransferItem extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int accountHandle;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransferItem[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransferItem[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransferItem[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransferItem parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransferItem(), data);
      }

      public CreateFileTransferItem() {
        super();
        clear();
      }

      public CreateFileTransferItem clear() {
        accountHandle = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, accountHandle);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, accountHandle);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransferItem parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransferItem().mergeFrom(input);
      }

      @Override
      public CreateFileTransferItem mergeFrom(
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
          }
        }
      }
    }

    /**
     * Command pairing a transfer handle at field 1 with a target address string at field 2.
     */
    public static final class AddParticipant extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferHandle;

      public java.lang.String targetAddress;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.AddParticipant[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.AddParticipant[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.AddParticipant[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.AddParticipant parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.AddParticipant(), data);
      }

      public AddParticipant() {
        super();
        clear();
      }

      public AddParticipant clear() {
        fileTransferHandle = 0;
        targetAddress = "";
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferHandle);
        // The address is counted even when empty; it then costs 2 bytes.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, targetAddress);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, fileTransferHandle);
        output.writeString(2, targetAddress);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.AddParticipant parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.AddParticipant().mergeFrom(input);
      }

      @Override
      public AddParticipant mergeFrom(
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
              fileTransferHandle = input.readInt32();
              break;
            }
            // Tag 18 is field 2, length-delimited: (2 << 3) | 2.
            case 18: {
              targetAddress = input.readString();
              break;
            }
          }
        }
      }
    }

    /**
     * Command holding only a transfer handle. Start, End, ProvisionalAccept and Accept all share
     * this body shape and are told apart only by FileTransferApi fields 6 to 9.
     */
    public static final class Start extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferHandle;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Start[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Start[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Start[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Start parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Start(), data);
      }

      public Start() {
        super();
        clear();
      }

      public Start clear() {
        fileTransferHandle = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferHandle);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, fileTransferHandle);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Start parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Start().mergeFrom(input);
      }

      @Override
      public Start mergeFrom(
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
              fileTransferHandle = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Same single-handle body as Start, sent through FileTransferApi field 7.
     */
    public static final class End extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferHandle;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.End[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.End[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.End[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.End parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.End(), data);
      }

      public End() {
        super();
        clear();
      }

      public End clear() {
        fileTransferHandle = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferHandle);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, fileTransferHandle);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.End parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.End().mergeFrom(input);
      }

      @Override
      public End mergeFrom(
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
              fileTransferHandle = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Same single-handle body, sent through FileTransferApi field 8.
     */
    public static final class ProvisionalAccept extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferHandle;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ProvisionalAccept[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ProvisionalAccept[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ProvisionalAccept[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ProvisionalAccept parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ProvisionalAccept(), data);
      }

      public ProvisionalAccept() {
        super();
        clear();
      }

      public ProvisionalAccept clear() {
        fileTransferHandle = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferHandle);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, fileTransferHandle);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ProvisionalAccept parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ProvisionalAccept().mergeFrom(input);
      }

      @Override
      public ProvisionalAccept mergeFrom(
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
              fileTransferHandle = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Command attaching a list of item details to a transfer; unlike the item lists in the events,
     * the list here is field 2.
     */
    public static final class ConfigureFileTransferItems extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferHandle;

      public com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail[] fileItems;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ConfigureFileTransferItems[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ConfigureFileTransferItems[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ConfigureFileTransferItems[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ConfigureFileTransferItems parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ConfigureFileTransferItems(), data);
      }

      public ConfigureFileTransferItems() {
        super();
        clear();
      }

      public ConfigureFileTransferItems clear() {
        fileTransferHandle = 0;
        fileItems = com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail.emptyArray();
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferHandle);
        // Each non-null detail adds a tag, a length prefix and its own body, whose size depends on
        // which detail fields differ from their defaults.
        if (fileItems != null && fileItems.length > 0) {
          for (int i = 0; i < fileItems.length; i++) {
            com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail element = fileItems[i];
            if (element != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeMessageSize(2, element);
            }
          }
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, fileTransferHandle);
        if (fileItems != null && fileItems.length > 0) {
          for (int i = 0; i < fileItems.length; i++) {
            com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail element = fileItems[i];
            if (element != null) {
              output.writeMessage(2, element);
            }
          }
        }
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ConfigureFileTransferItems parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ConfigureFileTransferItems().mergeFrom(input);
      }

      @Override
      public ConfigureFileTransferItems mergeFrom(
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
              fileTransferHandle = input.readInt32();
              break;
            }
            // Tag 18 is field 2, length-delimited. Consecutive entries are appended to any items
            // already present, with no readTag after the last one.
            case 18: {
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 18);
              int i = fileItems == null ? 0 : fileItems.length;
              com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail[] newArray =
                  new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(fileItems, 0, newArray, 0, i);
              }
              // For an empty list and a run of 2, slot 0 is read here followed by one readTag, and
              // slot 1 is read after the loop.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail();
              input.readMessage(newArray[i]);
              fileItems = newArray;
              break;
            }
          }
        }
      }
    }

    /**
     * Same single-handle body, sent through FileTransferApi field 9.
     */
    public static final class Accept extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferHandle;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Accept[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Accept[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Accept[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Accept parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Accept(), data);
      }

      public Accept() {
        super();
        clear();
      }

      public Accept clear() {
        fileTransferHandle = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferHandle);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, fileTransferHandle);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Accept parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Accept().mergeFrom(input);
      }

      @Override
      public Accept mergeFrom(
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
              fileTransferHandle = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Command carrying a transfer handle at field 1 and a reject reason at field 2.
     */
    public static final class Reject extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferHandle;

      /**
       * Plain int. Unlike the enum-typed fields, mergeFrom accepts any int32 here, and clear()
       * sets 0.
       */
      public int rejectReason;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Reject[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Reject[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Reject[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Reject parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Reject(), data);
      }

      public Reject() {
        super();
        clear();
      }

      public Reject clear() {
        fileTransferHandle = 0;
        rejectReason = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferHandle);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, rejectReason);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, fileTransferHandle);
        output.writeInt32(2, rejectReason);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Reject parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Reject().mergeFrom(input);
      }

      @Override
      public Reject mergeFrom(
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
              fileTransferHandle = input.readInt32();
              break;
            }
            case 16: {
              rejectReason = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Command naming a transfer handle at field 1 and an item handle at field 2, both plain ints
     * read without checks.
     */
    public static final class CancelItem extends
        com.google.protobuf.nano.MessageNano {

      // fields

      public int fileTransferHandle;

      public int fileTransferItemHandle;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CancelItem[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CancelItem[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CancelItem[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CancelItem parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CancelItem(), data);
      }

      public CancelItem() {
        super();
        clear();
      }

      public CancelItem clear() {
        fileTransferHandle = 0;
        fileTransferItemHandle = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferHandle);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, fileTransferItemHandle);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, fileTransferHandle);
        output.writeInt32(2, fileTransferItemHandle);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CancelItem parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CancelItem().mergeFrom(input);
      }

      @Override
      public CancelItem mergeFrom(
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
              fileTransferHandle = input.readInt32();
              break;
            }
            case 16: {
              fileTransferItemHandle = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Query command whose request body is just a transfer handle; its nested Result carries the
     * answer, and FileTransferResult wraps that Result.
     */
    public static final class GetState extends
        com.google.protobuf.nano.MessageNano {

      // message classes

      public static final class Result extends
          com.google.protobuf.nano.MessageNano {

        // fields

        public com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferState state;

        // methods

        private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState.Result[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState.Result[] emptyArray() {
          if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState.Result[0];
              }
            }
          }
          return _emptyArray;
        }

        public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState.Result parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState.Result(), data);
        }

        public Result() {
          super();
          clear();
        }

        /**
         * Result holds one optional SipFileTransferState at field 1, null after clear() so that a
         * missing state stays distinguishable.
         */
        public Result clear() {
          state = null;
          cachedSize = -1;
          return this;
        }

        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (state != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(1, state);
          }
          return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
          if (state != null) {
            output.writeMessage(1, state);
          }
          super.writeTo(output);
        }

        public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState.Result parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
          return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState.Result().mergeFrom(input);
        }

        @Override
        public Result mergeFrom(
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
              // Tag 10 is field 1. The state is created when it first appears and merged into
              // afterwards, so a repeated field 1 appends to the state's fileItems instead of
              // replacing them.
              case 10: {
                if (state == null) {
                  state = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferState();
                }
                input.readMessage(state);
                break;
              }
            }
          }
        }
      }

      // fields

      public int fileTransferHandle;

      // methods

      private static volatile com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState[] _emptyArray;

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState[0];
            }
          }
        }
        return _emptyArray;
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState(), data);
      }

      public GetState() {
        super();
        clear();
      }

      public GetState clear() {
        fileTransferHandle = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, fileTransferHandle);
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, fileTransferHandle);
        super.writeTo(output);
      }

      public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState().mergeFrom(input);
      }

      @Override
      public GetState mergeFrom(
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
              fileTransferHandle = input.readInt32();
              break;
            }
          }
        }
      }
    }

    // fields

    public int accountHandle;

    /**
     * Fields 3 to 13 hold the commands, each null until it is set or read.
     */
    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransfer createFileTransfer;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransferItem createFileTransferItem;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.AddParticipant addParticipant;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Start start;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.End end;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ProvisionalAccept provisionalAccept;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Accept accept;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Reject reject;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CancelItem cancelItem;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState getState;

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ConfigureFileTransferItems configureFileTransferItems;

    // methods

    private static volatile FileTransferApi[] _emptyArray;

    public static FileTransferApi[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FileTransferApi[0];
          }
        }
      }
      return _emptyArray;
    }

    public static FileTransferApi parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FileTransferApi(), data);
    }

    public FileTransferApi() {
      super();
      clear();
    }

    public FileTransferApi clear() {
      accountHandle = 0;
      createFileTransfer = null;
      createFileTransferItem = null;
      addParticipant = null;
      start = null;
      end = null;
      provisionalAccept = null;
      accept = null;
      reject = null;
      cancelItem = null;
      getState = null;
      configureFileTransferItems = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // accountHandle is field 2, not 1, so its tag is 16; with accountHandle 3 it adds 2 bytes.
      // Each non-null command adds its tag, a length prefix and its body.
      int size = super.computeSerializedSize();
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, accountHandle);
      if (createFileTransfer != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, createFileTransfer);
      }
      if (createFileTransferItem != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, createFileTransferItem);
      }
      if (addParticipant != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(5, addParticipant);
      }
      if (start != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(6, start);
      }
      if (end != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(7, end);
      }
      if (provisionalAccept != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(8, provisionalAccept);
      }
      if (accept != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(9, accept);
      }
      if (reject != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(10, reject);
      }
      if (cancelItem != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(11, cancelItem);
      }
      if (getState != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(12, getState);
      }
      if (configureFileTransferItems != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(13, configureFileTransferItems);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // accountHandle goes first at field 2, then each non-null command from field 3 to 13 in
      // order, so getState at 12 comes before configureFileTransferItems at 13.
      output.writeInt32(2, accountHandle);
      if (createFileTransfer != null) {
        output.writeMessage(3, createFileTransfer);
      }
      if (createFileTransferItem != null) {
        output.writeMessage(4, createFileTransferItem);
      }
      if (addParticipant != null) {
        output.writeMessage(5, addParticipant);
      }
      if (start != null) {
        output.writeMessage(6, start);
      }
      if (end != null) {
        output.writeMessage(7, end);
      }
      if (provisionalAccept != null) {
        output.writeMessage(8, provisionalAccept);
      }
      if (accept != null) {
        output.writeMessage(9, accept);
      }
      if (reject != null) {
        output.writeMessage(10, reject);
      }
      if (cancelItem != null) {
        output.writeMessage(11, cancelItem);
      }
      if (getState != null) {
        output.writeMessage(12, getState);
      }
      if (configureFileTransferItems != null) {
        output.writeMessage(13, configureFileTransferItems);
      }
      super.writeTo(output);
    }

    public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi().mergeFrom(input);
    }

    /**
     * As with the event envelope, reusing an instance without clear() keeps commands from an
     * earlier buffer next to new ones.
     */
    @Override
    public FileTransferApi mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Field 1 is not declared in this message, so an entry for it lands here and is
            // skipped as unknown.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 16 is field 2, the account handle.
          case 16: {
            accountHandle = input.readInt32();
            break;
          }
          // Tags 26 through 106 are fields 3 to 13 in steps of 8, all length-delimited; for
          // example, 106 is (13 << 3) | 2. Each creates its command when it first appears and
          // merges later entries into it.
          case 26: {
            if (createFileTransfer == null) {
              createFileTransfer = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransfer();
            }
            input.readMessage(createFileTransfer);
            break;
          }
          case 34: {
            if (createFileTransferItem == null) {
              createFileTransferItem = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CreateFileTransferItem();
            }
            input.readMessage(createFileTransferItem);
            break;
          }
          case 42: {
            if (addParticipant == null) {
              addParticipant = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.AddParticipant();
            }
            input.readMessage(addParticipant);
            break;
          }
          case 50: {
            if (start == null) {
              start = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Start();
            }
            input.readMessage(start);
            break;
          }
          case 58: {
            if (end == null) {
              end = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.End();
            }
            input.readMessage(end);
            break;
          }
          case 66: {
            if (provisionalAccept == null) {
              provisionalAccept = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ProvisionalAccept();
            }
            input.readMessage(provisionalAccept);
            break;
          }
          case 74: {
            if (accept == null) {
              accept = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Accept();
            }
            input.readMessage(accept);
            break;
          }
          // Tag 82 is field 10, the reject command.
          case 82: {
            if (reject == null) {
              reject = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.Reject();
            }
            input.readMessage(reject);
            break;
          }
          case 90: {
            if (cancelItem == null) {
              cancelItem = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.CancelItem();
            }
            input.readMessage(cancelItem);
            break;
          }
          case 98: {
            if (getState == null) {
              getState = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState();
            }
            input.readMessage(getState);
            break;
          }
          // Tag 106 is field 13, the configure-items command.
          case 106: {
            if (configureFileTransferItems == null) {
              configureFileTransferItems = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.ConfigureFileTransferItems();
            }
            input.readMessage(configureFileTransferItems);
            break;
          }
        }
      }
    }
  }

  /**
   * Snapshot of a transfer answered through GetState.Result: account, state, type, remote address
   * and name, end reason and items, at fields 1 to 7. Its field numbers differ from the event
   * payloads, so the state here uses tag 16 rather than 8.
   */
  public static final class SipFileTransferState extends
      com.google.protobuf.nano.MessageNano {

    // fields

    public int accountHandle;

    public int fileTransferState;

    public int fileTransferType;

    public java.lang.String remoteAddress;

    public java.lang.String remoteDisplayName;

    /**
     * Holds a FileTransferEndReason_* value and defaults to Unknown.
     */
    public int endReason;

    /**
     * Repeated field 7, read under tag 58.
     */
    public com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail[] fileItems;

    // methods

    private static volatile SipFileTransferState[] _emptyArray;

    public static SipFileTransferState[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SipFileTransferState[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SipFileTransferState parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SipFileTransferState(), data);
    }

    public SipFileTransferState() {
      super();
      clear();
    }

    /**
     * The defaults match the event payloads: state 0, type incoming, end reason unknown, empty
     * strings and the shared empty item array.
     */
    public SipFileTransferState clear() {
      accountHandle = 0;
      fileTransferState = 0;
      fileTransferType = com.rendator.sdk.pb.nano.Filetransfer.FileTransferType_Incoming;
      remoteAddress = "";
      remoteDisplayName = "";
      endReason = com.rendator.sdk.pb.nano.Filetransfer.FileTransferEndReason_Unknown;
      fileItems = com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * All six scalar fields are counted unconditionally; with every field at its default, the body
     * is 2 + 2 + 3 + 2 + 2 + 3 = 14 bytes before any items.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, accountHandle);
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, fileTransferState);
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, fileTransferType);
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, remoteAddress);
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, remoteDisplayName);
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, endReason);
      if (fileItems != null && fileItems.length > 0) {
        for (int i = 0; i < fileItems.length; i++) {
          com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail element = fileItems[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(7, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      output.writeInt32(1, accountHandle);
      output.writeInt32(2, fileTransferState);
      output.writeInt32(3, fileTransferType);
      output.writeString(4, remoteAddress);
      output.writeString(5, remoteDisplayName);
      output.writeInt32(6, endReason);
      if (fileItems != null && fileItems.length > 0) {
        for (int i = 0; i < fileItems.length; i++) {
          com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail element = fileItems[i];
          if (element != null) {
            output.writeMessage(7, element);
          }
        }
      }
      super.writeTo(output);
    }

    public static com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferState parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferState().mergeFrom(input);
    }

    @Override
    public SipFileTransferState mergeFrom(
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
          // Tag 8 is field 1, the account handle.
          case 8: {
            accountHandle = input.readInt32();
            break;
          }
          // Tag 16 is field 2 in this message; the accepted state values are the same eight as in
          // the events.
          case 16: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1000:
              case 1010:
              case 1020:
              case 1030:
              case 1040:
              case 1050:
              case 1060:
                fileTransferState = value;
                break;
            }
            break;
          }
          // Tag 24 is field 3; only the two type constants are kept.
          case 24: {
            int value = input.readInt32();
            switch (value) {
              case 1200:
              case 1210:
                fileTransferType = value;
                break;
            }
            break;
          }
          case 34: {
            remoteAddress = input.readString();
            break;
          }
          case 42: {
            remoteDisplayName = input.readString();
            break;
          }
          // Tag 48 is field 6; the five end-reason constants are kept and anything else is
          // ignored.
          case 48: {
            int value = input.readInt32();
            switch (value) {
              case 1100:
              case 1110:
              case 1120:
              case 1130:
              case 1140:
                endReason = value;
                break;
            }
            break;
          }
          // Tag 58 is field 7; the run of items is appended after the existing ones, using the
          // same count-then-read pattern as the other lists.
          case 58: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 58);
            int i = fileItems == null ? 0 : fileItems.length;
            com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail[] newArray =
                new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(fileItems, 0, newArray, 0, i);
            }
            // With 1 existing item and a run of 1, the copy keeps slot 0 and this loop is skipped,
            // leaving slot 1 for the final read.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail();
            input.readMessage(newArray[i]);
            fileItems = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * Reply envelope holding the GetState result at field 1; the data is reached through
   * FileTransferResult.getState, then Result.state, then the SipFileTransferState fields.
   */
  public static final class FileTransferResult extends
      com.google.protobuf.nano.MessageNano {

    // fields

    public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState.Result getState;

    // methods

    private static volatile FileTransferResult[] _emptyArray;

    public static FileTransferResult[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FileTransferResult[0];
          }
        }
      }
      return _emptyArray;
    }

    public static FileTransferResult parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FileTransferResult(), data);
    }

    public FileTransferResult() {
      super();
      clear();
    }

    public FileTransferResult clear() {
      getState = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A null result adds nothing, so a reply without a result has no fields of its own to
      // encode.
      if (getState != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, getState);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (getState != null) {
        output.writeMessage(1, getState);
      }
      super.writeTo(output);
    }

    public static com.rendator.sdk.pb.nano.Filetransfer.FileTransferResult parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new com.rendator.sdk.pb.nano.Filetransfer.FileTransferResult().mergeFrom(input);
    }

    @Override
    public FileTransferResult mergeFrom(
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
          // Tag 10 is field 1; an existing result is merged into rather than replaced.
          case 10: {
            if (getState == null) {
              getState = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi.GetState.Result();
            }
            input.readMessage(getState);
            break;
          }
        }
      }
    }
  }
}

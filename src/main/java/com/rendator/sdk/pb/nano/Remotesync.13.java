package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public interface Remotesync {

  /**
   * One synced record. String fields must never be null, because size computation and writeTo call
   * equals on them and would throw NullPointerException. Fields equal to their cleared values are
   * not written, so a reader cannot tell 0, false or "" apart from absent.
   */
  public static final class RemoteSyncItem extends
      MessageNano {
    
    /**
     * Values for source. Unlike the other int fields, source and itemType use -1 as unset, so 0
     * (UNKNOWN or IM) is still written on the wire.
     */
    public static final int UNKNOWN = 0;
    public static final int ORIGINAL = 1;
    public static final int COPY = 2;
    public static final int DeliveryStatusUnknown = 0;
    public static final int DeliveryStatusError = 1;
    public static final int DeliveryStatusQueued = 2;
    public static final int DeliveryStatusDelivered = 3;
    public static final int DeliveryStatusReceived = 4;
    public static final int CallHistoryTypeUnknown = 0;
    public static final int CallHistoryTypeDialed = 1;
    public static final int CallHistoryTypeAnswered = 2;
    public static final int CallHistoryTypeMissed = 3;
    public static final int CallHistoryTypeForwarded = 4;
    public static final int CallHistoryTypeCompletedElsewhere = 5;
    public static final int CallHistoryTypeBlocked = 6;
    public static final int CallHistoryTypeReserved0 = 7;
    public static final int CallHistoryTypeReserved1 = 8;
    public static final int CallHistoryTypeReserved2 = 9;
    public static final int CallHistoryTypeConference = 10;
    public static final int CallHistoryTypeConferenceHosted = 11;
    /**
     * Powers of two, so several can be combined with OR. For example, Video | AudioRecording = 1 |
     * 4 = 5.
     */
    public static final int CallFeatureUtilizationNone = 0;
    public static final int CallFeatureUtilizationVideo = 1;
    public static final int CallFeatureUtilizationLocalMixer = 2;
    public static final int CallFeatureUtilizationAudioRecording = 4;
    public static final int CallFeatureUtilizationScreenshareHost = 8;
    public static final int CallFeatureUtilizationScreenshareViewer = 16;
    /**
     * Values for itemType. CHATINFO is 1 and SMS is 2, so the listing order here is not numeric
     * order.
     */
    public static final int IM = 0;
    public static final int SMS = 2;
    public static final int CHATINFO = 1;
    public static final int CALLHISTORY = 3;
    public static final int CONTACT = 4;

    // Marks an unset source / itemType
    public static final int SOURCE_NULL = -1;
    public static final int ITEMTYPE_NULL = -1;

    private static volatile RemoteSyncItem[] _emptyArray;
    public static RemoteSyncItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // The second check under the lock keeps two threads from both creating the array.
          // volatile makes the stored array visible to readers that skip the lock.
          if (_emptyArray == null) {
            _emptyArray = new RemoteSyncItem[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 serverID = 1;
    public long serverID;

    // optional string clientID = 2;
    public String clientID;

    // optional string account = 3;
    public String account;

    // optional bool itemRead = 5;
    public boolean itemRead;

    // optional int32 state = 6;
    public int state;

    // optional int64 clientTimestamp = 7;
    public long clientTimestamp;

    // optional string from = 8;
    public String from;

    // optional string to = 9;
    public String to;

    // optional string conversationID = 10;
    public String conversationID;

    // optional string contentType = 11;
    public String contentType;

    // optional string content = 12;
    public String content;

    // optional string uniqueID = 13;
    public String uniqueID;

    // optional enum source = 14;
    public int source;

    // optional enum itemType = 15;
    public int itemType;

    // optional bool itemDeleted = 16;
    public boolean itemDeleted;

    // optional RemoteSyncCallHistory callHistory = 17;
    public RemoteSyncCallHistory callHistory;

    public static final class RemoteSyncCallHistory extends
        MessageNano {

      private static volatile RemoteSyncCallHistory[] _emptyArray;
      public static RemoteSyncCallHistory[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            // The same double check as the outer class, under the shared lock.
            if (_emptyArray == null) {
              _emptyArray = new RemoteSyncCallHistory[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional string remoteName = 1;
      public String remoteName;

      // optional string associatedUri = 2;
      public String associatedUri;

      // optional string associatedNumber = 3;
      public String associatedNumber;

      // optional int32 callDuration = 4;
      public int callDuration;

      // optional string primaryDeviceHash = 5;
      public String primaryDeviceHash;

      // optional string primaryDevicePlatform = 6;
      public String primaryDevicePlatform;

      // optional string primaryDeviceName = 7;
      public String primaryDeviceName;

      // optional int32 statusCode = 8;
      public int statusCode;

      /**
       * Calls clear so string fields start as "" rather than null.
       */
      public RemoteSyncCallHistory() {
        clear();
      }

      /**
       * Resets every field to the value that writeTo skips, so a cleared message serializes to
       * zero bytes. Setting cachedSize to -1 drops any size computed before the reset.
       */
      public RemoteSyncCallHistory clear() {
        remoteName = "";
        associatedUri = "";
        associatedNumber = "";
        callDuration = 0;
        primaryDeviceHash = "";
        primaryDevicePlatform = "";
        primaryDeviceName = "";
        statusCode = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        // Each condition here must match writeTo in field and test. Otherwise the cached size
        // disagrees with the bytes actually written.
        int size = super.computeSerializedSize();
        if (!this.remoteName.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.remoteName);
        }
        if (!this.associatedUri.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.associatedUri);
        }
        if (!this.associatedNumber.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.associatedNumber);
        }
        if (this.callDuration != 0) {
          // A negative int32 is encoded as a ten-byte varint, not four bytes.
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(4, this.callDuration);
        }
        if (!this.primaryDeviceHash.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, this.primaryDeviceHash);
        }
        if (!this.primaryDevicePlatform.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(6, this.primaryDevicePlatform);
        }
        if (!this.primaryDeviceName.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, this.primaryDeviceName);
        }
        if (this.statusCode != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(8, this.statusCode);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (!this.remoteName.equals("")) {
          output.writeString(1, this.remoteName);
        }
        if (!this.associatedUri.equals("")) {
          output.writeString(2, this.associatedUri);
        }
        if (!this.associatedNumber.equals("")) {
          output.writeString(3, this.associatedNumber);
        }
        if (this.callDuration != 0) {
          output.writeInt32(4, this.callDuration);
        }
        if (!this.primaryDeviceHash.equals("")) {
          output.writeString(5, this.primaryDeviceHash);
        }
        if (!this.primaryDevicePlatform.equals("")) {
          output.writeString(6, this.primaryDevicePlatform);
        }
        if (!this.primaryDeviceName.equals("")) {
          output.writeString(7, this.primaryDeviceName);
        }
        if (this.statusCode != 0) {
          output.writeInt32(8, this.statusCode);
        }
        super.writeTo(output);
      }

      @Override
      public RemoteSyncItem.RemoteSyncCallHistory mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        // Reads until tag 0 (end of input) or an end-group tag. It does not clear first, so fields
        // absent from the input keep their current values. A scalar field that appears twice keeps
        // the last value.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Unknown tags are skipped and not kept. A false result means an end-group tag
              // closed this message.
              if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // The tag is the field number shifted left 3 with the wire type in the low bits. For
            // example, 10 = 1 << 3 | 2 (length-delimited) and 32 = 4 << 3 | 0 (varint).
            case 10: {
              this.remoteName = input.readString();
              break;
            }
            case 18: {
              this.associatedUri = input.readString();
              break;
            }
            case 26: {
              this.associatedNumber = input.readString();
              break;
            }
            case 32: {
              this.callDuration = input.readInt32();
              break;
            }
            case 42: {
              this.primaryDeviceHash = input.readString();
              break;
            }
            case 50: {
              this.primaryDevicePlatform = input.readString();
              break;
            }
            case 58: {
              this.primaryDeviceName = input.readString();
              break;
            }
            case 64: {
              this.statusCode = input.readInt32();
              break;
            }
          }
        }
      }

      public static RemoteSyncItem.RemoteSyncCallHistory parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed or truncated bytes. It decodes
        // into a fresh instance.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RemoteSyncItem.RemoteSyncCallHistory(),
                data);
      }

      public static RemoteSyncItem.RemoteSyncCallHistory parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new RemoteSyncItem.RemoteSyncCallHistory().mergeFrom(input);
      }
    }
    /**
     * Calls clear so string fields start as "" rather than null, which serialization depends on.
     */
    public RemoteSyncItem() {
      clear();
    }

    /**
     * Setting cachedSize to -1 forces the size to be recomputed after the reset. callHistory
     * becomes null, so the nested message is no longer written.
     */
    public RemoteSyncItem clear() {
      serverID = 0L;
      clientID = "";
      account = "";
      itemRead = false;
      state = 0;
      clientTimestamp = 0L;
      from = "";
      to = "";
      conversationID = "";
      contentType = "";
      content = "";
      uniqueID = "";
      // Uses -1, not 0, so a cleared item writes neither source nor itemType.
      source = RemoteSyncItem.SOURCE_NULL;
      itemType = RemoteSyncItem.ITEMTYPE_NULL;
      itemDeleted = false;
      callHistory = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // Must use the same skip conditions as writeTo, field for field.
      int size = super.computeSerializedSize();
      if (this.serverID != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.serverID);
      }
      if (!this.clientID.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.clientID);
      }
      if (!this.account.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.account);
      }
      if (this.itemRead != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(5, this.itemRead);
      }
      if (this.state != 0) {
        // A negative state costs ten bytes on the wire.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, this.state);
      }
      if (this.clientTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(7, this.clientTimestamp);
      }
      if (!this.from.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(8, this.from);
      }
      if (!this.to.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(9, this.to);
      }
      if (!this.conversationID.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(10, this.conversationID);
      }
      if (!this.contentType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(11, this.contentType);
      }
      if (!this.content.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(12, this.content);
      }
      if (!this.uniqueID.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(13, this.uniqueID);
      }
      // Compared against -1 rather than 0, so source UNKNOWN (0) is written as field 14.
      if (this.source != RemoteSyncItem.SOURCE_NULL) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(14, this.source);
      }
      if (this.itemType != RemoteSyncItem.ITEMTYPE_NULL) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(15, this.itemType);
      }
      if (this.itemDeleted != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(16, this.itemDeleted);
      }
      // Presence is tested by null, so an all-default callHistory is still written as field 17
      // with length 0.
      if (this.callHistory != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(17, this.callHistory);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.serverID != 0L) {
        output.writeInt64(1, this.serverID);
      }
      if (!this.clientID.equals("")) {
        output.writeString(2, this.clientID);
      }
      if (!this.account.equals("")) {
        output.writeString(3, this.account);
      }
      if (this.itemRead != false) {
        output.writeBool(5, this.itemRead);
      }
      if (this.state != 0) {
        output.writeInt32(6, this.state);
      }
      if (this.clientTimestamp != 0L) {
        output.writeInt64(7, this.clientTimestamp);
      }
      if (!this.from.equals("")) {
        output.writeString(8, this.from);
      }
      if (!this.to.equals("")) {
        output.writeString(9, this.to);
      }
      if (!this.conversationID.equals("")) {
        output.writeString(10, this.conversationID);
      }
      if (!this.contentType.equals("")) {
        output.writeString(11, this.contentType);
      }
      if (!this.content.equals("")) {
        output.writeString(12, this.content);
      }
      if (!this.uniqueID.equals("")) {
        output.writeString(13, this.uniqueID);
      }
      if (this.source != RemoteSyncItem.SOURCE_NULL) {
        output.writeInt32(14, this.source);
      }
      if (this.itemType != RemoteSyncItem.ITEMTYPE_NULL) {
        output.writeInt32(15, this.itemType);
      }
      if (this.itemDeleted != false) {
        output.writeBool(16, this.itemDeleted);
      }
      if (this.callHistory != null) {
        output.writeMessage(17, this.callHistory);
      }
      super.writeTo(output);
    }

    @Override
    public RemoteSyncItem mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are skipped and not kept. A false result means an end-group tag closed
            // this message.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 = 1 << 3 | 0. Field 4 is not defined, so an incoming tag 32 falls to default and
          // is skipped.
          case 8: {
            this.serverID = input.readInt64();
            break;
          }
          case 18: {
            this.clientID = input.readString();
            break;
          }
          case 26: {
            this.account = input.readString();
            break;
          }
          case 40: {
            this.itemRead = input.readBool();
            break;
          }
          case 48: {
            this.state = input.readInt32();
            break;
          }
          case 56: {
            this.clientTimestamp = input.readInt64();
            break;
          }
          case 66: {
            this.from = input.readString();
            break;
          }
          case 74: {
            this.to = input.readString();
            break;
          }
          case 82: {
            this.conversationID = input.readString();
            break;
          }
          case 90: {
            this.contentType = input.readString();
            break;
          }
          case 98: {
            this.content = input.readString();
            break;
          }
          case 106: {
            this.uniqueID = input.readString();
            break;
          }
          // Tag 112 = 14 << 3 | 0 (varint). Values outside the listed cases are dropped silently
          // and source keeps its earlier value. -1 is accepted here even though writeTo never
          // emits it.
          case 112: {
            int value = input.readInt32();
            switch (value) {
              case RemoteSyncItem.SOURCE_NULL:
              case RemoteSyncItem.UNKNOWN:
              case RemoteSyncItem.ORIGINAL:
              case RemoteSyncItem.COPY:
                this.source = value;
                break;
            }
            break;
          }
          // Tag 120 = 15 << 3 | 0. Unlisted values are dropped and itemType keeps its earlier
          // value.
          case 120: {
            int value = input.readInt32();
            switch (value) {
              case RemoteSyncItem.ITEMTYPE_NULL:
              case RemoteSyncItem.IM:
              case RemoteSyncItem.SMS:
              case RemoteSyncItem.CHATINFO:
              case RemoteSyncItem.CALLHISTORY:
              case RemoteSyncItem.CONTACT:
                this.itemType = value;
                break;
            }
            break;
          }
          // Tag 128 = 16 << 3 | 0. Field numbers above 15 need a two-byte tag.
          case 128: {
            this.itemDeleted = input.readBool();
            break;
          }
          // Tag 138 = 17 << 3 | 2 (length-delimited). An existing callHistory is merged into
          // rather than replaced, so repeated occurrences combine their fields.
          case 138: {
            if (this.callHistory == null) {
              this.callHistory = new RemoteSyncItem.RemoteSyncCallHistory();
            }
            input.readMessage(this.callHistory);
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed or truncated bytes. It starts from a
     * fresh instance, so the result holds only decoded fields plus defaults.
     */
    public static RemoteSyncItem parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RemoteSyncItem(), data);
    }

    public static RemoteSyncItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Decodes into a fresh instance, so no earlier values carry over.
      return new RemoteSyncItem().mergeFrom(input);
    }
  }
}

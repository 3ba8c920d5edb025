package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Namespace for the nested message types. Classes nested in an interface are implicitly public and
 * static.
 */
public interface Remotesync {

  /**
   * Holds one optional sub-message for each field number from 2 to 24. Nothing here limits how
   * many are set at once; each is written and read independently of the others.
   */
  public static final class RemoteSyncApi extends MessageNano {
    private static volatile RemoteSyncApi[] _emptyArray;

    public Create create;

    public AttachHandler attachHandler;

    public DetachHandler detachHandler;

    public ConfigureSettings configureSettings;

    public Connect connect;

    public Disconnect disconnect;

    public SetAccounts setAccounts;

    public SyncItem syncItem;

    public SyncItems syncItems;

    public FetchRangeRevision fetchRangeRevision;

    public FetchConversations fetchConversations;

    public UpdateItem updateItem;

    public Process process;

    public UpdateConversation updateConversation;

    public GetMessageCount getMessageCount;

    public FetchRangeCreatedTime fetchRangeCreatedTime;

    public SetStateDeliveryBitsHelper setStateDeliveryBitsHelper;

    public GetStateDeliveryStatusHelper getStateDeliveryStatusHelper;

    public SetCallHistoryTypeBitsHelper setCallHistoryTypeBitsHelper;

    public GetCallHistoryTypeHelper getCallHistoryTypeHelper;

    public SetCallFeatureUtilizationBitsHelper setCallFeatureUtilizationBitsHelper;

    public HasCallFeatureUtilizationHelper hasCallFeatureUtilizationHelper;

    public UpdateItems updateItems;

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      // Fields are written in ascending field-number order and only when non-null, so an unset
      // sub-message produces no bytes.
      if (this.create != null) {
        output.writeMessage(2, this.create);
      }
      if (this.attachHandler != null) {
        output.writeMessage(3, this.attachHandler);
      }
      if (this.detachHandler != null) {
        output.writeMessage(4, this.detachHandler);
      }
      if (this.configureSettings != null) {
        output.writeMessage(5, this.configureSettings);
      }
      if (this.connect != null) {
        output.writeMessage(6, this.connect);
      }
      if (this.disconnect != null) {
        output.writeMessage(7, this.disconnect);
      }
      if (this.setAccounts != null) {
        output.writeMessage(8, this.setAccounts);
      }
      if (this.syncItem != null) {
        output.writeMessage(9, this.syncItem);
      }
      if (this.syncItems != null) {
        output.writeMessage(10, this.syncItems);
      }
      if (this.fetchRangeRevision != null) {
        output.writeMessage(11, this.fetchRangeRevision);
      }
      if (this.fetchConversations != null) {
        output.writeMessage(12, this.fetchConversations);
      }
      if (this.updateItem != null) {
        output.writeMessage(13, this.updateItem);
      }
      if (this.process != null) {
        output.writeMessage(14, this.process);
      }
      if (this.updateConversation != null) {
        output.writeMessage(15, this.updateConversation);
      }
      if (this.getMessageCount != null) {
        output.writeMessage(16, this.getMessageCount);
      }
      if (this.fetchRangeCreatedTime != null) {
        output.writeMessage(17, this.fetchRangeCreatedTime);
      }
      if (this.setStateDeliveryBitsHelper != null) {
        output.writeMessage(18, this.setStateDeliveryBitsHelper);
      }
      if (this.getStateDeliveryStatusHelper != null) {
        output.writeMessage(19, this.getStateDeliveryStatusHelper);
      }
      if (this.setCallHistoryTypeBitsHelper != null) {
        output.writeMessage(20, this.setCallHistoryTypeBitsHelper);
      }
      if (this.getCallHistoryTypeHelper != null) {
        output.writeMessage(21, this.getCallHistoryTypeHelper);
      }
      if (this.setCallFeatureUtilizationBitsHelper != null) {
        output.writeMessage(22, this.setCallFeatureUtilizationBitsHelper);
      }
      if (this.hasCallFeatureUtilizationHelper != null) {
        output.writeMessage(23, this.hasCallFeatureUtilizationHelper);
      }
      if (this.updateItems != null) {
        output.writeMessage(24, this.updateItems);
      }
      // Runs after this class's own fields, so anything the base class writes follows them.
      super.writeTo(output);
    }

    /**
     * Reads until the end of input or an end-group tag, merging into a fresh instance whose fields
     * all start null.
     */
    public static RemoteSyncApi parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new RemoteSyncApi().mergeFrom(input);
    }

    @Override
    public RemoteSyncApi mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Each case value is a wire tag: the field number shifted left by three, with the wire
        // type in the low three bits. Every field here is type 2 (length-delimited), so field 2 is
        // 2 << 3 | 2 = 18 and field 24 is 24 << 3 | 2 = 194. These must stay matched to the field
        // numbers in writeTo.
        switch (tag) {
          // readTag returns 0 once the input is exhausted, which ends the parse normally.
          case 0:
            return this;
          case 18: {
              // If the same field appears again, the new bytes merge into the existing instance
              // rather than replacing it. Scalars present in the later occurrence overwrite the
              // earlier ones, and those absent keep their earlier values.
              if (this.create == null) {
                this.create = new Create();
              }
              input.readMessage(this.create);
              break;
            }
          case 26: {
              if (this.attachHandler == null) {
                this.attachHandler = new AttachHandler();
              }
              input.readMessage(this.attachHandler);
              break;
            }
          case 34: {
              if (this.detachHandler == null) {
                this.detachHandler = new DetachHandler();
              }
              input.readMessage(this.detachHandler);
              break;
            }
          case 42: {
              if (this.configureSettings == null) {
                this.configureSettings = new ConfigureSettings();
              }
              input.readMessage(this.configureSettings);
              break;
            }
          case 50: {
              if (this.connect == null) {
                this.connect = new Connect();
              }
              input.readMessage(this.connect);
              break;
            }
          case 58: {
              if (this.disconnect == null) {
                this.disconnect = new Disconnect();
              }
              input.readMessage(this.disconnect);
              break;
            }
          case 66: {
              if (this.setAccounts == null) {
                this.setAccounts = new SetAccounts();
              }
              input.readMessage(this.setAccounts);
              break;
            }
          case 74: {
              if (this.syncItem == null) {
                this.syncItem = new SyncItem();
              }
              input.readMessage(this.syncItem);
              break;
            }
          case 82: {
              if (this.syncItems == null) {
                this.syncItems = new SyncItems();
              }
              input.readMessage(this.syncItems);
              break;
            }
          case 90: {
              if (this.fetchRangeRevision == null) {
                this.fetchRangeRevision = new FetchRangeRevision();
              }
              input.readMessage(this.fetchRangeRevision);
              break;
            }
          case 98: {
              if (this.fetchConversations == null) {
                this.fetchConversations = new FetchConversations();
              }
              input.readMessage(this.fetchConversations);
              break;
            }
          case 106: {
              if (this.updateItem == null) {
                this.updateItem = new UpdateItem();
              }
              input.readMessage(this.updateItem);
              break;
            }
          case 114: {
              if (this.process == null) {
                this.process = new Process();
              }
              input.readMessage(this.process);
              break;
            }
          case 122: {
              if (this.updateConversation == null) {
                this.updateConversation = new UpdateConversation();
              }
              input.readMessage(this.updateConversation);
              break;
            }
          case 130: {
              if (this.getMessageCount == null) {
                this.getMessageCount = new GetMessageCount();
              }
              input.readMessage(this.getMessageCount);
              break;
            }
          case 138: {
              if (this.fetchRangeCreatedTime == null) {
                this.fetchRangeCreatedTime = new FetchRangeCreatedTime();
              }
              input.readMessage(this.fetchRangeCreatedTime);
              break;
            }
          case 146: {
              if (this.setStateDeliveryBitsHelper == null) {
                this.setStateDeliveryBitsHelper = new SetStateDeliveryBitsHelper();
              }
              input.readMessage(this.setStateDeliveryBitsHelper);
              break;
            }
          case 154: {
              if (this.getStateDeliveryStatusHelper == null) {
                this.getStateDeliveryStatusHelper = new GetStateDeliveryStatusHelper();
              }
              input.readMessage(this.getStateDeliveryStatusHelper);
              break;
            }
          case 162: {
              if (this.setCallHistoryTypeBitsHelper == null) {
                this.setCallHistoryTypeBitsHelper = new SetCallHistoryTypeBitsHelper();
              }
              input.readMessage(this.setCallHistoryTypeBitsHelper);
              break;
            }
          case 170: {
              if (this.getCallHistoryTypeHelper == null) {
                this.getCallHistoryTypeHelper = new GetCallHistoryTypeHelper();
              }
              input.readMessage(this.getCallHistoryTypeHelper);
              break;
            }
          case 178: {
              if (this.setCallFeatureUtilizationBitsHelper == null) {
                this.setCallFeatureUtilizationBitsHelper = new SetCallFeatureUtilizationBitsHelper();
              }
              input.readMessage(this.setCallFeatureUtilizationBitsHelper);
              break;
            }
          case 186: {
              if (this.hasCallFeatureUtilizationHelper == null) {
                this.hasCallFeatureUtilizationHelper = new HasCallFeatureUtilizationHelper();
              }
              input.readMessage(this.hasCallFeatureUtilizationHelper);
              break;
            }
          case 194: {
              if (this.updateItems == null) {
                this.updateItems = new UpdateItems();
              }
              input.readMessage(this.updateItems);
              break;
            }
          default: {
              // Unknown fields are skipped and not stored, so they are lost if this message is
              // written out again. A false result means an end-group tag was reached, which ends
              // this message.
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
        }
      }
    }

    /**
     * Carries a single int32 timeout as field 1. Its default, 0, is omitted on the wire.
     */
    public static final class Process extends MessageNano {
      private static volatile RemoteSyncApi.Process[] _emptyArray;

      public int timeout;

      public Process() {
        clear();
      }

      /**
       * Lazily creates one shared zero-length array. The volatile field and the second null check
       * inside the lock ensure only one array is stored and that every thread sees it. The lock is
       * the library-wide InternalNano.LAZY_INIT_LOCK.
       */
      public static RemoteSyncApi.Process[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RemoteSyncApi.Process[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Throws InvalidProtocolBufferNanoException when the bytes are malformed or truncated.
       */
      public static RemoteSyncApi.Process parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RemoteSyncApi.Process(), data);
      }

      public RemoteSyncApi.Process clear() {
        timeout = 0;
        // Setting cachedSize to -1 marks any cached serialized size as stale, so the next size
        // query recomputes it from the reset fields.
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is never written. A message without this field and one with timeout 0 are therefore
        // identical on the wire, and both read back as 0 from clear().
        if (this.timeout != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(1, this.timeout);
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.timeout != 0) {
          output.writeInt32(1, this.timeout);
        }
        super.writeTo(output);
      }

      public static RemoteSyncApi.Process parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new RemoteSyncApi.Process().mergeFrom(input);
      }

      @Override
      public RemoteSyncApi.Process mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Field 1 with wire type 0 (varint): 1 << 3 | 0 = 8.
            case 8: {
                this.timeout = input.readInt32();
                break;
              }
            default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
          }
        }
      }
    }

    /**
     * Pairs a callFeatureUtilization value with an itemState. On parse the first is limited to a
     * fixed set of single values, while itemState takes any int32.
     */
    public static final class HasCallFeatureUtilizationHelper extends MessageNano {
      private static volatile RemoteSyncApi.HasCallFeatureUtilizationHelper[] _emptyArray;

      public int callFeatureUtilization;

      public int itemState;

      public HasCallFeatureUtilizationHelper() {
        clear();
      }

      public static RemoteSyncApi.HasCallFeatureUtilizationHelper[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RemoteSyncApi.HasCallFeatureUtilizationHelper[0];
            }
          }
        }
        return _emptyArray;
      }

      public static RemoteSyncApi.HasCallFeatureUtilizationHelper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RemoteSyncApi.HasCallFeatureUtilizationHelper(), data);
      }

      public RemoteSyncApi.HasCallFeatureUtilizationHelper clear() {
        callFeatureUtilization = 0;
        itemState = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Unlike Process, both fields are counted even when zero, and writeTo likewise writes them
        // unconditionally; the two must stay in step. With both fields at 0 the size is 4 bytes:
        // one tag byte and one value byte each. A negative int32 takes 10 value bytes, so -1 in
        // one field gives 13.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.callFeatureUtilization);
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.itemState);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Written even when zero, to match computeSerializedSize. Dropping either write without
        // the other would make the precomputed size disagree with the bytes written.
        output.writeInt32(1, this.callFeatureUtilization);
        output.writeInt32(2, this.itemState);
        super.writeTo(output);
      }

      public static RemoteSyncApi.HasCallFeatureUtilizationHelper parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new RemoteSyncApi.HasCallFeatureUtilizationHelper().mergeFrom(input);
      }

      @Override
      public RemoteSyncApi.HasCallFeatureUtilizationHelper mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 8: {
                // Only the single values 0, 1, 2, 4, 8 and 16 pass the check below. A combined
                // value such as 3 (1 | 2) reaches the default and is dropped. writeTo does not
                // apply this check, so a value set directly in code is written as it is.
                int temp = input.readInt32();
                // Values outside the known feature bits are ignored
                switch (temp) {
                  case 0:
                  case 1:
                  case 2:
                  case 4:
                  case 8:
                  case 16:
                    this.callFeatureUtilization = temp;
                    break;
                  default:
                    // This continue resumes the outer while loop, not the inner switch, so the
                    // break after the switch is skipped and the next tag is read at once.
                    // callFeatureUtilization keeps whatever it held before: 0 after clear(), or an
                    // earlier accepted value.
                    continue;
                }
                break;
              }
            // Field 2 with wire type 0 (varint): 2 << 3 | 0 = 16. Any int32 is accepted here,
            // unlike field 1.
            case 16: {
                this.itemState = input.readInt32();
                break;
              }
            default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
          }
        }
      }
    }

    /**
     * Same layout and parsing rules as HasCallFeatureUtilizationHelper: two int32 fields, both
     * always written, and field 1 filtered on read.
     */
    public static final class SetCallFeatureUtilizationBitsHelper extends MessageNano {
      private static volatile RemoteSyncApi.SetCallFeatureUtilizationBitsHelper[] _emptyArray;

      public int callFeatureUtilization;

      public int itemState;

      public SetCallFeatureUtilizationBitsHelper() {
        clear();
      }

      public static RemoteSyncApi.SetCallFeatureUtilizationBitsHelper[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RemoteSyncApi.SetCallFeatureUtilizationBitsHelper[0];
            }
          }
        }
        return _emptyArray;
      }

      public static RemoteSyncApi.SetCallFeatureUtilizationBitsHelper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RemoteSyncApi.SetCallFeatureUtilizationBitsHelper(), data);
      }

      public RemoteSyncApi.SetCallFeatureUtilizationBitsHelper clear() {
        callFeatureUtilization = 0;
        itemState = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.callFeatureUtilization);
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.itemState);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, this.callFeatureUtilization);
        output.writeInt32(2, this.itemState);
        super.writeTo(output);
      }

      public static RemoteSyncApi.SetCallFeatureUtilizationBitsHelper parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new RemoteSyncApi.SetCallFeatureUtilizationBitsHelper().mergeFrom(input);
      }

      @Override
      public RemoteSyncApi.SetCallFeatureUtilizationBitsHelper mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 8: {
                // Same filter as in HasCallFeatureUtilizationHelper: only 0, 1, 2, 4, 8 or 16 is
                // stored, and any other value is read, discarded and followed straight by the next
                // tag.
                int temp = input.readInt32();
                // Values outside the known feature bits are ignored
                switch (temp) {
                  case 0:
                  case 1:
                  case 2:
                  case 4:
                  case 8:
                  case 16:
                    this.callFeatureUtilization = temp;
                    break;
                  default:
                    continue;
                }
                break;
              }
            case 16: {
                this.itemState = input.readInt32();
                break;
              }
            default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
          }
        }
      }
    }

    /**
     * A single int32 itemState as field 1, always written, with no filtering on read.
     */
    public static final class GetCallHistoryTypeHelper extends MessageNano {
      private static volatile RemoteSyncApi.GetCallHistoryTypeHelper[] _emptyArray;

      public int itemState;

      public GetCallHistoryTypeHelper() {
        clear();
      }

      public static RemoteSyncApi.GetCallHistoryTypeHelper[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RemoteSyncApi.GetCallHistoryTypeHelper[0];
            }
          }
        }
        return _emptyArray;
      }

      public static RemoteSyncApi.GetCallHistoryTypeHelper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RemoteSyncApi.GetCallHistoryTypeHelper(), data);
      }

      public RemoteSyncApi.GetCallHistoryTypeHelper clear() {
        itemState = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.itemState);
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Written even at 0, so a cleared instance still serializes to 2 bytes: one tag byte and
        // one value byte.
        output.writeInt32(1, this.itemState);
        super.writeTo(output);
      }

      public static RemoteSyncApi.GetCallHistoryTypeHelper parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new RemoteSyncApi.GetCallHistoryTypeHelper().mergeFrom(input);
      }

      @Override
      public RemoteSyncApi.GetCallHistoryTypeHelper mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 8: {
                this.itemState = input.readInt32();
                break;
              }
            default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
          }
        }
      }
    }
  }
}

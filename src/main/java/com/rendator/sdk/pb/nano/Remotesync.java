package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.InternalNano;

public interface Remotesync {

    /**
     * This wraps sync events tagged with phone and session handles. Each nested event counts as
     * present only when its field is non-null.
     */
    public static final class RemoteSyncEvents extends
      com.google.protobuf.nano.MessageNano {

    /**
     * The volatile field lets the double-checked lazy init publish the array to other threads.
     */
    private static volatile RemoteSyncEvents[] _emptyArray;

    public int phoneHandle;
    
    public int sessionHandle;
    
    public SetAccountsEvent setAccounts;
    
    public NotificationUpdateEvent notificationUpdate;
    
    public SyncItemsCompleteEvent syncItemsComplete;
    
    public UpdateItemCompleteEvent updateItemComplete;
    
    public FetchRangeCompleteEvent fetchRangeComplete;
    
    public FetchConversationsCompleteEvent fetchConversationsComplete;
    
    public OnErrorEvent onError;
    
    public ConversationUpdatedEvent conversationUpdated;
    
    public MessageCountEvent messageCount;
    
    public ConnectionStateEvent connectionState;
    
    public TimestampDeltaEvent timestampDelta;
    
    public UpdateItemsCompleteEvent updateItemsComplete;
    
    public ItemsUpdatedEvent itemsUpdated;

    public RemoteSyncEvents() {
      // Every field starts at its default: zero handles and no nested events.
      clear();
    }

    public static RemoteSyncEvents[] emptyArray() {
      // Lazily created once under the shared nano init lock
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // The check is repeated under the lock so only one array is ever created.
          if (_emptyArray == null) {
            _emptyArray = new RemoteSyncEvents[0];
          }
        }
      }
      return _emptyArray;
    }

    public RemoteSyncEvents clear() {
      phoneHandle = 0;
      sessionHandle = 0;
      setAccounts = null;
      notificationUpdate = null;
      syncItemsComplete = null;
      updateItemComplete = null;
      fetchRangeComplete = null;
      fetchConversationsComplete = null;
      onError = null;
      conversationUpdated = null;
      messageCount = null;
      connectionState = null;
      timestampDelta = null;
      updateItemsComplete = null;
      itemsUpdated = null;
      // A value of -1 marks the cached size as stale, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The two handles are written even when zero, so every encoded message carries fields 1 and
      // 2.
      output.writeInt32(1, phoneHandle);
      output.writeInt32(2, sessionHandle);
      // A null nested event is left out entirely. An empty but non-null event still writes its tag
      // and a zero length.
      if (setAccounts != null) {
        output.writeMessage(5, setAccounts);
      }
      if (notificationUpdate != null) {
        output.writeMessage(6, notificationUpdate);
      }
      if (syncItemsComplete != null) {
        output.writeMessage(7, syncItemsComplete);
      }
      if (updateItemComplete != null) {
        output.writeMessage(8, updateItemComplete);
      }
      if (fetchRangeComplete != null) {
        output.writeMessage(9, fetchRangeComplete);
      }
      if (fetchConversationsComplete != null) {
        output.writeMessage(10, fetchConversationsComplete);
      }
      if (onError != null) {
        output.writeMessage(11, onError);
      }
      if (conversationUpdated != null) {
        output.writeMessage(12, conversationUpdated);
      }
      if (messageCount != null) {
        output.writeMessage(13, messageCount);
      }
      if (connectionState != null) {
        output.writeMessage(15, connectionState);
      }
      if (timestampDelta != null) {
        output.writeMessage(16, timestampDelta);
      }
      if (updateItemsComplete != null) {
        output.writeMessage(17, updateItemsComplete);
      }
      if (itemsUpdated != null) {
        output.writeMessage(18, itemsUpdated);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // This must test the same null checks and field numbers as writeTo, because this size
      // becomes the length prefix when the message is nested in another.
      int size = super.computeSerializedSize();
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, phoneHandle);
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, sessionHandle);
      if (setAccounts != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(5, setAccounts);
      }
      if (notificationUpdate != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(6, notificationUpdate);
      }
      if (syncItemsComplete != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(7, syncItemsComplete);
      }
      if (updateItemComplete != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(8, updateItemComplete);
      }
      if (fetchRangeComplete != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(9, fetchRangeComplete);
      }
      if (fetchConversationsComplete != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(10, fetchConversationsComplete);
      }
      if (onError != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(11, onError);
      }
      if (conversationUpdated != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(12, conversationUpdated);
      }
      if (messageCount != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(13, messageCount);
      }
      if (connectionState != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(15, connectionState);
      }
      if (timestampDelta != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(16, timestampDelta);
      }
      if (updateItemsComplete != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(17, updateItemsComplete);
      }
      if (itemsUpdated != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(18, itemsUpdated);
      }
      return size;
    }

    @Override
    public RemoteSyncEvents mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        // Each tag packs the field number and wire type as (field << 3) | type, so 42 is field 5
        // with type 2 (length-delimited) and 8 is field 1 with type 0 (varint).
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            return this;
          // Unknown field numbers, including 3, 4 and 14 which this message does not define, are
          // read and dropped. A false return means an end-group tag, which ends this message.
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
            sessionHandle = input.readInt32();
            break;
          }
          case 42: {
            // If the same field appears again, its bytes merge into the existing instance instead
            // of replacing it.
            if (setAccounts == null) {
              setAccounts = new SetAccountsEvent();
            }
            input.readMessage(setAccounts);
            break;
          }
          case 50: {
            if (notificationUpdate == null) {
              notificationUpdate = new NotificationUpdateEvent();
            }
            input.readMessage(notificationUpdate);
            break;
          }
          case 58: {
            if (syncItemsComplete == null) {
              syncItemsComplete = new SyncItemsCompleteEvent();
            }
            input.readMessage(syncItemsComplete);
            break;
          }
          case 66: {
            if (updateItemComplete == null) {
              updateItemComplete = new UpdateItemCompleteEvent();
            }
            input.readMessage(updateItemComplete);
            break;
          }
          case 74: {
            if (fetchRangeComplete == null) {
              fetchRangeComplete = new FetchRangeCompleteEvent();
            }
            input.readMessage(fetchRangeComplete);
            break;
          }
          case 82: {
            if (fetchConversationsComplete == null) {
              fetchConversationsComplete = new FetchConversationsCompleteEvent();
            }
            input.readMessage(fetchConversationsComplete);
            break;
          }
          case 90: {
            if (onError == null) {
              onError = new OnErrorEvent();
            }
            input.readMessage(onError);
            break;
          }
          case 98: {
            if (conversationUpdated == null) {
              conversationUpdated = new ConversationUpdatedEvent();
            }
            input.readMessage(conversationUpdated);
            break;
          }
          case 106: {
            if (messageCount == null) {
              messageCount = new MessageCountEvent();
            }
            input.readMessage(messageCount);
            break;
          }
          case 122: {
            if (connectionState == null) {
              connectionState = new ConnectionStateEvent();
            }
            input.readMessage(connectionState);
            break;
          }
          // Field numbers from 16 upward need a two-byte tag: (16 << 3) | 2 = 130.
          case 130: {
            if (timestampDelta == null) {
              timestampDelta = new TimestampDeltaEvent();
            }
            input.readMessage(timestampDelta);
            break;
          }
          case 138: {
            if (updateItemsComplete == null) {
              updateItemsComplete = new UpdateItemsCompleteEvent();
            }
            input.readMessage(updateItemsComplete);
            break;
          }
          case 146: {
            if (itemsUpdated == null) {
              itemsUpdated = new ItemsUpdatedEvent();
            }
            input.readMessage(itemsUpdated);
            break;
          }
        }
      }
    }

    public static RemoteSyncEvents parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Malformed bytes raise InvalidProtocolBufferNanoException.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RemoteSyncEvents(), data);
    }

    public static RemoteSyncEvents parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reading stops at the end of input or at an end-group tag.
      return new RemoteSyncEvents().mergeFrom(input);
    }
  }
}

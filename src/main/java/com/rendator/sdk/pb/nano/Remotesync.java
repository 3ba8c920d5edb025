/*
 * Defines nano protocol-buffer message classes that turn sync requests, sync events and the item
 * records they carry into wire bytes and back. RemoteSyncApi and RemoteSyncEvents are envelopes
 * that hold one nullable sub-message per operation or event, while the other classes (items, item
 * updates, conversation threads, settings, fetch ranges, helper requests) travel inside them. Each
 * class with fields follows one cycle: the constructor calls clear() to set defaults,
 * computeSerializedSize and writeTo visit the same fields in field-number order under the same
 * skip rules, and mergeFrom reads tags until readTag returns 0 or an unknown field stops it. While
 * reading, scalars are overwritten, repeated arrays are appended to and nested messages are merged
 * into. Each class also keeps a lazily built static empty array guarded by
 * InternalNano.LAZY_INIT_LOCK, and clear() resets the inherited cachedSize so the serialized size
 * is recomputed after a reset.
 */
package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.InternalNano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;


/**
 * Serves only as a namespace. A class declared inside an interface is implicitly public and
 * static, which is why RemoteSyncSettings and the other classes declared without public can still
 * be reached from outside as Remotesync.RemoteSyncSettings and so on.
 */
public interface Remotesync {

    /**
     * Envelope for events: two int32 handles on fields 1 and 2, then event sub-messages on fields
     * 5 to 13 and 15 to 18. Fields 3, 4 and 14 have no member here, so a record with one of those
     * numbers is skipped by the default branch of mergeFrom. Nothing in this class limits a
     * message to a single event; any number of the event fields can be set and written together.
     */
    public static final class RemoteSyncEvents extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Zero-length array handed out by emptyArray(). It is volatile so that a thread reading it
     * outside the lock sees it only after construction is complete, which is what makes the
     * unlocked first check in emptyArray valid.
     */
    private static volatile RemoteSyncEvents[] _emptyArray;

    /**
     * Field 1, tag 8 on the wire. Unlike the event fields it is written even when zero, which
     * costs two bytes (tag byte plus a zero varint); a negative value costs eleven bytes, because
     * an int32 is sign-extended to a ten-byte varint.
     */
    public int phoneHandle;
    
    /**
     * Field 2, tag 16. Encoded the same unconditional way as phoneHandle, so both handles appear
     * in every serialized RemoteSyncEvents, whatever their values.
     */
    public int sessionHandle;
    
    /**
     * The event members from here down stay null until the caller sets them or mergeFrom creates
     * them. writeTo and computeSerializedSize skip a null one, so only the events that were set
     * reach the wire.
     */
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

    /**
     * Runs clear() so that a new instance starts from the same defaults clear() restores when an
     * instance is reused, with cachedSize marked as not yet computed.
     */
    public RemoteSyncEvents() {
      clear();
    }

    /**
     * Returns one shared zero-length array, built on first use. Callers can use it as a non-null
     * placeholder for an empty list of this type; with length zero it cannot carry state between
     * users.
     */
    public static RemoteSyncEvents[] emptyArray() {
      // Lazily created once under the shared nano init lock
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock because another thread may have created the array while
          // this one waited; without the second check two different instances could be handed out.
          if (_emptyArray == null) {
            _emptyArray = new RemoteSyncEvents[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Resets every field to its default and returns this so calls can be chained, for example new
     * RemoteSyncEvents().clear().writeTo(out). Setting cachedSize to -1 marks the cached
     * serialized size as unknown, so the next size request recomputes it instead of reusing a
     * value measured before the reset.
     */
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
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending field-number order. Each condition here has to match the one in
     * computeSerializedSize, because a parent that embeds this message writes a length prefix
     * taken from the computed size before these bytes; if the two disagreed, the parent's bytes
     * after this message would be read at the wrong offset.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Both handles are written without a zero test, matching the unconditional size terms in
      // computeSerializedSize.
      output.writeInt32(1, phoneHandle);
      output.writeInt32(2, sessionHandle);
      if (setAccounts != null) {
        // writeMessage emits tag 42 (field 5, wire type 2 for length-delimited), then the nested
        // message's length as a varint, then its bytes.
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
        // Field 15 follows field 13 directly; field 14 has no member, so nothing is written for
        // it.
        output.writeMessage(15, connectionState);
      }
      if (timestampDelta != null) {
        // Field 16 and above need a two-byte tag, since the tag value 16 << 3 | 2 = 130 no longer
        // fits in seven bits.
        output.writeMessage(16, timestampDelta);
      }
      if (updateItemsComplete != null) {
        output.writeMessage(17, updateItemsComplete);
      }
      if (itemsUpdated != null) {
        output.writeMessage(18, itemsUpdated);
      }
      // The base class is called after the known fields; its counterpart is the base size that
      // computeSerializedSize starts from.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base class size, then adds each field under the same condition writeTo
      // uses for it.
      int size = super.computeSerializedSize();
      // computeInt32Size counts one tag byte plus the varint, so a handle of 0 adds 2, 300 adds 3
      // (two varint bytes) and -1 adds 11.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, phoneHandle);
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, sessionHandle);
      // computeMessageSize adds the tag, the length-prefix varint and the nested message's own
      // serialized size; the nested object computes that size itself.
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

    /**
     * Reads one tag at a time until readTag returns 0 at the end of the input or the current
     * length limit. A tag is fieldNumber << 3 | wireType, so 8 is field 1 as a varint and 42 is
     * field 5 as length-delimited (5 << 3 | 2 = 42). Scalars are overwritten by each occurrence,
     * while a message field that appears twice is merged into the same object.
     */
    @Override
    public RemoteSyncEvents mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 only when no bytes remain before the limit, so at this point the
          // message is complete.
          case 0:
            return this;
          // Any tag not listed below, including a known field number arriving with an unexpected
          // wire type, goes to parseUnknownField, which skips the record. When it returns false,
          // as it does for an end-group tag, parsing stops and the partly filled message is
          // returned. Its place ahead of the numbered cases does not matter, because Java matches
          // switch labels by value.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 with wire type 0 (varint).
          case 8: {
            phoneHandle = input.readInt32();
            break;
          }
          // Tag 16 is field 2, also a varint.
          case 16: {
            sessionHandle = input.readInt32();
            break;
          }
          // Tag 42 is field 5. An existing SetAccountsEvent is reused, so if the field appears
          // twice the second record merges into the first instead of replacing it.
          case 42: {
            if (setAccounts == null) {
              setAccounts = new SetAccountsEvent();
            }
            // readMessage reads the length prefix, confines reading to that many bytes while the
            // sub-message's own mergeFrom runs, then restores the outer limit.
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
          // Tag 122 is field 15 (15 << 3 | 2). Field 14 is not handled here, so the case values
          // jump from 106 straight to 122.
          case 122: {
            if (connectionState == null) {
              connectionState = new ConnectionStateEvent();
            }
            input.readMessage(connectionState);
            break;
          }
          // From field 16 on the tag value exceeds 127, so it takes two varint bytes on the wire,
          // though readTag still hands it back as the single int 130.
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

    /**
     * Parses a complete byte array into a fresh instance. MessageNano.mergeFrom throws
     * InvalidProtocolBufferNanoException for malformed or truncated data rather than returning a
     * partial message.
     */
    public static RemoteSyncEvents parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RemoteSyncEvents(), data);
    }

    /**
     * Variant for a caller that already holds a coded stream. It reads until the stream's end or
     * current limit, so the stream must be positioned at the first byte of a RemoteSyncEvents.
     */
    public static RemoteSyncEvents parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RemoteSyncEvents().mergeFrom(input);
    }

// --- ItemsUpdatedEvent ---
public static final class ItemsUpdatedEvent extends
com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array for ItemsUpdatedEvent, created lazily under the same lock as every
     * other emptyArray in this file.
     */
    private static volatile ItemsUpdatedEvent[] _emptyArray;
    public static ItemsUpdatedEvent[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                // Second check under the lock, so two threads racing through the first check still
                // create only one array.
                if (_emptyArray == null) {
                    _emptyArray = new ItemsUpdatedEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * ItemsUpdatedEvent field layout: isRead 1, isDeleted 2, accounts 3, itemTypes 4,
     * conversationIDs 5, serverIDs 6. The two booleans reach the wire only when true, so a message
     * read back without them holds false.
     */
    public boolean isRead;

    public boolean isDeleted;

    /**
     * Repeated string, field 3 (tag 26). Null entries may sit in the array but are skipped by both
     * writeTo and computeSerializedSize, so {"a", null, "b"} is sent as two values.
     */
    public String[] accounts;

    /**
     * Repeated int32, field 4. Written one tag per value (tag 32), while mergeFrom also accepts
     * the packed form (tag 34). On both paths only -1 through 4 are kept, which matches
     * RemoteSyncItem.ITEMTYPE_NULL plus the item type codes IM to CONTACT.
     */
    public int[] itemTypes;

    /**
     * Repeated string, field 5 (tag 42), with the same null and append rules as accounts.
     */
    public String[] conversationIDs;

    /**
     * Repeated int64, field 6. Written unpacked (tag 48); mergeFrom accepts unpacked and packed
     * (tag 50) forms and keeps every value without a range check.
     */
    public long[] serverIDs;

    /**
     * Goes through clear() so the arrays start as the shared empty constants instead of null.
     */
    public ItemsUpdatedEvent() {
        clear();
    }

    /**
     * The repeated fields are reset to the library's shared empty arrays rather than null, so
     * length checks work at once. mergeFrom does not write into these arrays; it builds a new
     * array and assigns it.
     */
    public ItemsUpdatedEvent clear() {
        isRead = false;
        isDeleted = false;
        accounts = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
        itemTypes = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
        conversationIDs = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
        serverIDs = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
        // Marks the serialized size as unknown after the reset, so a stale size cannot be used for
        // the now-empty message.
        cachedSize = -1;
        return this;
    }

    /**
     * Sums every field that writeTo emits. For the repeated fields the tag is added separately as
     * one byte per element, which holds because field numbers 1 to 15 fit their tag in a single
     * byte.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A true boolean costs two bytes, a tag and a one-byte value, and is counted only when
        // true, mirroring writeTo.
        if (isRead != false) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeBoolSize(1, isRead);
        }
        if (isDeleted != false) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeBoolSize(2, isDeleted);
        }
        if (accounts != null && accounts.length > 0) {
            // dataCount counts only non-null strings, so the tag bytes added below match the
            // strings writeTo emits. Example: accounts {"ab", null, "c"} gives dataSize
            // (1+2)+(1+1)=5 and dataCount 2, so 7 bytes are added.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < accounts.length; i++) {
                String element = accounts[i];
                // A null entry contributes neither payload nor tag, because writeTo skips it too.
                if (element != null) {
                    dataCount++;
                    dataSize += com.google.protobuf.nano
                            .CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            // computeStringSizeNoTag already counted each string's length prefix and UTF-8 bytes;
            // only the tags remain.
            size += dataSize;
            // One tag byte for each string that will actually be written.
            size += 1 * dataCount;
        }
        // No null test is needed for an int array. Every element costs its varint length plus one
        // tag byte, so {1, -1} adds (1+1)+(10+1)=13.
        if (itemTypes != null && itemTypes.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < itemTypes.length; i++) {
                int element = itemTypes[i];
                dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
            }
            size += dataSize;
            // Tag bytes for int values equal the array length, since no element is skipped on
            // write.
            size += 1 * itemTypes.length;
        }
        // Counted exactly like accounts: non-null strings only, one tag byte each.
        if (conversationIDs != null && conversationIDs.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < conversationIDs.length; i++) {
                String element = conversationIDs[i];
                if (element != null) {
                    dataCount++;
                    dataSize += com.google.protobuf.nano
                            .CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        // Each int64 adds its varint length plus one tag byte; for example 300 takes two varint
        // bytes, so it adds 3, and a negative ID adds 11.
        if (serverIDs != null && serverIDs.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < serverIDs.length; i++) {
                long element = serverIDs[i];
                dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64SizeNoTag(element);
            }
            size += dataSize;
            // One tag byte per server ID, since every element is written.
            size += 1 * serverIDs.length;
        }
        return size;
    }

    /**
     * Emits the fields in field-number order under the same conditions computeSerializedSize uses,
     * then calls the base class.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (isRead != false) {
            output.writeBool(1, isRead);
        }
        if (isDeleted != false) {
            output.writeBool(2, isDeleted);
        }
        // Each non-null account becomes its own tag-26 record. An empty string is still written,
        // since only null is skipped.
        if (accounts != null && accounts.length > 0) {
            for (int i = 0; i < accounts.length; i++) {
                String element = accounts[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        // Every element is written as its own tag-32 record; the write side applies no range
        // check.
        if (itemTypes != null && itemTypes.length > 0) {
            for (int i = 0; i < itemTypes.length; i++) {
                output.writeInt32(4, itemTypes[i]);
            }
        }
        // Same rule as accounts: each non-null conversation ID becomes a separate tag-42 record.
        if (conversationIDs != null && conversationIDs.length > 0) {
            for (int i = 0; i < conversationIDs.length; i++) {
                String element = conversationIDs[i];
                if (element != null) {
                    output.writeString(5, element);
                }
            }
        }
        // One tag-48 record per server ID; the packed form appears only on the read side.
        if (serverIDs != null && serverIDs.length > 0) {
            for (int i = 0; i < serverIDs.length; i++) {
                output.writeInt64(6, serverIDs[i]);
            }
        }
        // Base class output goes last, matching the base size counted first in
        // computeSerializedSize.
        super.writeTo(output);
    }

    /**
     * Tag loop as in RemoteSyncEvents.mergeFrom. Repeated fields grow on each occurrence: new
     * values are appended after the ones already held, so merging two serialized messages
     * concatenates their lists.
     */
    @Override
    public ItemsUpdatedEvent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Zero means the input is exhausted, so the message is returned as read.
                case 0:
                    return this;
                // Unknown records are skipped; a false return, such as for an end-group tag, ends
                // parsing early.
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint boolean; any nonzero varint reads as true.
                case 8: {
                    isRead = input.readBool();
                    break;
                }
                case 16: {
                    isDeleted = input.readBool();
                    break;
                }
                // Unpacked run of field-3 strings. getRepeatedFieldArrayLength looks ahead from
                // the current element, counts how many consecutive tag-26 records follow,
                // including this one so the count is at least 1, and rewinds, which lets the array
                // be sized once per run.
                case 26: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    // Existing elements are kept, and i starts after them so the new strings are
                    // appended.
                    int i = accounts == null ? 0 : accounts.length;
                    // Sized for old plus new elements; the old array is copied over and then
                    // dropped.
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(accounts, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by reading the next tag, which the
                    // look-ahead guarantees is another 26. Example: with 2 accounts held and a run
                    // of 3, newArray has length 5; indices 2 and 3 are read here, each followed by
                    // readTag, and index 4 is read after the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readString();
                    // The last string of the run was read without consuming a tag, so the outer
                    // readTag sees the record after the run; had the tag been read here, that
                    // following record would be lost.
                    accounts = newArray;
                    break;
                }
                // Unpacked run of field-4 int32 values. They go into a temporary array sized to
                // the whole run, and only -1 through 4 are kept; other values are read and
                // dropped.
                case 32: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 32);
                    // Sized for the worst case in which every value is accepted; valueCount tracks
                    // how much of it is used.
                    int[] tempArray = new int[arrayLength];
                    int valueCount = 0;
                    for (int j = 0; j < arrayLength; j++) {
                        // The first value's tag was already consumed by the outer loop, so a tag
                        // is read only before the second and later values.
                        if (j != 0) {
                            input.readTag();
                        }
                        int value = input.readInt32();
                        // Values outside -1..4 match no label and are discarded after being read,
                        // so the stream still advances past them.
                        switch (value) {
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                tempArray[valueCount++] = value;
                                break;
                        }
                    }
                    // If the run held no accepted value, itemTypes is left as it was.
                    if (valueCount != 0) {
                        int j = itemTypes == null ? 0 : itemTypes.length;
                        // A new array is needed when values are already held or some were dropped;
                        // otherwise the temporary array is exactly the right size and is used as
                        // is. Example: empty itemTypes and run [1, 7, 3] give arrayLength 3 and
                        // valueCount 2, so a new array {1, 3} is built.
                        if (j != 0 || valueCount != tempArray.length) {
                            int[] newArray = new int[j + valueCount];
                            if (j != 0) {
                                java.lang.System.arraycopy(
                                        itemTypes, 0, newArray, 0, j);
                            }
                            java.lang.System.arraycopy(
                                    tempArray, 0, newArray, j, valueCount);
                            itemTypes = newArray;
                        } else {
                            // Nothing held before and nothing dropped, so tempArray is adopted
                            // without copying.
                            itemTypes = tempArray;
                        }
                    }
                    break;
                }
                // Packed form of field 4 (tag 34 = 4 << 3 | 2): a byte length followed by varints
                // back to back.
                case 34: {
                    // The length of the packed block in bytes, not the number of values.
                    int length = input.readRawVarint32();
                    // pushLimit makes getBytesUntilLimit count down to the end of the block; limit
                    // holds the outer limit so popLimit can restore it.
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts accepted values, so the array can be allocated
                    // once at its final size.
                    while (input.getBytesUntilLimit() > 0) {
                        int c = input.readInt32();
                        switch (c) {
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                arrayLength++;
                                break;
                            // continue moves to the next iteration of the while loop, so a
                            // rejected value is simply skipped.
                            default:
                                continue;
                        }
                    }
                    // With nothing accepted, the first pass has consumed the whole block and there
                    // is nothing to rewind or store.
                    if (arrayLength != 0) {
                        // Back to the first value for a second pass that reads the same varints
                        // and stores the accepted ones after the existing elements. Example:
                        // existing {0} and block [2, 9, -1] give a count of 2 and the result {0,
                        // 2, -1}.
                        input.rewindToPosition(startPos);
                        // Existing values are copied to the front of the new array; i then serves
                        // as the write index for the new ones.
                        int i = itemTypes == null ? 0 : itemTypes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(
                                    itemTypes, 0, newArray, 0, i);
                        }
                        // The second pass ends at the block limit; it stores exactly arrayLength
                        // values because it applies the same test as the first pass.
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                                case -1:
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    newArray[i++] = value;
                                    break;
                            }
                        }
                        itemTypes = newArray;
                    }
                    // Restores the enclosing limit so the outer loop can read past this block.
                    input.popLimit(limit);
                    break;
                }
                // Tag 42 is field 5, an unpacked run of conversation ID strings handled exactly
                // like accounts.
                case 42: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 42);
                    int i = conversationIDs == null ? 0 : conversationIDs.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(
                                conversationIDs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readString();
                    conversationIDs = newArray;
                    break;
                }
                // Unpacked run of field-6 int64 values, appended with the same look-ahead pattern
                // as the string runs; no value is filtered.
                case 48: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 48);
                    int i = serverIDs == null ? 0 : serverIDs.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(serverIDs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readInt64();
                    serverIDs = newArray;
                    break;
                }
                // Packed field 6 (tag 50). Every int64 in the block is counted, so the first pass
                // only measures how many values there are.
                case 50: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    // Rewinds to the first value; unlike the item type case this happens even for
                    // an empty block, where it has no effect.
                    input.rewindToPosition(startPos);
                    int i = serverIDs == null ? 0 : serverIDs.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(serverIDs, 0, newArray, 0, i);
                    }
                    // The second pass is bounded by the count from the first, which read exactly
                    // the same varints, so it ends at the block limit.
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    serverIDs = newArray;
                    // Restores the outer limit after the block has been fully read.
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ItemsUpdatedEvent parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(
                new ItemsUpdatedEvent(), data);
    }

    /**
     * Reads from an existing stream until its end or current limit.
     */
    public static ItemsUpdatedEvent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
        return new ItemsUpdatedEvent().mergeFrom(input);
    }
}

    /**
     * Single-field event: an int64 on field 1 (tag 8), omitted when zero, so a zero delta and an
     * absent one read back the same, as 0.
     */
    public static final class TimestampDeltaEvent extends
        MessageNano {

      private static volatile TimestampDeltaEvent[] _emptyArray;

      /**
       * Lazily built shared empty array, following the same double-checked pattern as the other
       * classes.
       */
      public static TimestampDeltaEvent[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new TimestampDeltaEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional int64 timestampDelta = 1;
      public long timestampDelta;

      /**
       * Starts from the value clear() sets: a delta of 0.
       */
      public TimestampDeltaEvent() {
        clear();
      }

      /**
       * Resets the delta and marks the cached size as unknown.
       */
      public TimestampDeltaEvent clear() {
        timestampDelta = 0L;
        cachedSize = -1;
        return this;
      }

      /**
       * Writes the delta only when nonzero, matching the size calculation below.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (this.timestampDelta != 0L) {
          output.writeInt64(1, this.timestampDelta);
        }
        super.writeTo(output);
      }

      /**
       * Base size plus, for a nonzero delta, one tag byte and the varint. Example: 1000 needs two
       * varint bytes, giving 3; any negative value needs 10, giving 11.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.timestampDelta != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(1, this.timestampDelta);
        }
        return size;
      }

      /**
       * Same tag loop as the other classes, except that end of input is tested before the switch
       * rather than as a case label.
       */
      @Override
      public TimestampDeltaEvent mergeFrom(
              CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          // This test has to come first; without it tag 0 would fall into the default branch and
          // be handed to parseUnknownField.
          if (tag == 0) {
            return this;
          }
          switch (tag) {
            case 8: {
              this.timestampDelta = input.readInt64();
              break;
            }
            // Other tags are skipped; a false return from parseUnknownField stops reading.
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      /**
       * Whole-array parse into a new instance; bad data raises InvalidProtocolBufferNanoException.
       */
      public static TimestampDeltaEvent parseFrom(
              byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TimestampDeltaEvent(),
            data);
      }

      /**
       * Parses from a stream positioned at the start of this message.
       */
      public static TimestampDeltaEvent parseFrom(
              CodedInputByteBufferNano input)
          throws IOException {
        return new TimestampDeltaEvent().mergeFrom(input);
      }
    }

    /**
     * Two int32 fields, previousState (field 1, tag 8) and currentState (field 2, tag 16), each
     * omitted when zero. mergeFrom keeps only 0 to 3, the range of the CONNECTIONSTATE_ codes in
     * RemoteSyncTypes; any other value is read and ignored, leaving the field unchanged.
     */
    public static final class ConnectionStateEvent extends
        MessageNano {

      private static volatile ConnectionStateEvent[] _emptyArray;

      public static ConnectionStateEvent[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ConnectionStateEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional int32 previousState = 1;
      public int previousState;

      // optional int32 currentState = 2;
      public int currentState;

      /**
       * Starts both states at 0 through clear().
       */
      public ConnectionStateEvent() {
        clear();
      }

      public ConnectionStateEvent clear() {
        previousState = 0;
        currentState = 0;
        cachedSize = -1;
        return this;
      }

      /**
       * Each state is written only when nonzero, so a default-valued instance produces only base
       * class output.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (this.previousState != 0) {
          output.writeInt32(1, this.previousState);
        }
        if (this.currentState != 0) {
          output.writeInt32(2, this.currentState);
        }
        super.writeTo(output);
      }

      /**
       * Each nonzero state adds one tag byte plus a one-byte varint for values 1 to 3.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.previousState != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(1, this.previousState);
        }
        if (this.currentState != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(2, this.currentState);
        }
        return size;
      }

      /**
       * Tag loop with the end-of-input test placed before the switch.
       */
      @Override
      public ConnectionStateEvent mergeFrom(
              CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          if (tag == 0) {
            return this;
          }
          switch (tag) {
            // Tag 8 is previousState, field 1.
            case 8: {
              int value = input.readInt32();
              // Example: if previousState is 2 and the wire carries 7, the 7 is read and dropped
              // and previousState stays 2. Zero is accepted here although writeTo omits it, so an
              // explicit zero from another encoder resets the field.
              switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                  this.previousState = value;
                  break;
              }
              break;
            }
            // Tag 16 is currentState, field 2, filtered to 0..3 the same way.
            case 16: {
              int value = input.readInt32();
              switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                  this.currentState = value;
                  break;
              }
              break;
            }
            // Unknown records are skipped; a false return ends reading.
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      /**
       * Whole-array parse into a new ConnectionStateEvent.
       */
      public static ConnectionStateEvent parseFrom(
              byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ConnectionStateEvent(),
            data);
      }

      public static ConnectionStateEvent parseFrom(
              CodedInputByteBufferNano input)
          throws IOException {
        return new ConnectionStateEvent().mergeFrom(input);
      }
    }

    /**
     * Carries the same lists as ItemsUpdatedEvent with an int64 requestID in front, so every other
     * field number is one higher: isRead 2, isDeleted 3, accounts 4, itemTypes 5, conversationIDs
     * 6, serverIDs 7. The read rules match: item types are kept only in -1..4, server IDs are kept
     * unfiltered, and each repeated record is appended.
     */
    public static final class UpdateItemsCompleteEvent extends
        MessageNano {

      private static volatile UpdateItemsCompleteEvent[] _emptyArray;

      public static UpdateItemsCompleteEvent[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new UpdateItemsCompleteEvent[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional int64 requestID = 1;
      public long requestID;

      // optional bool isRead = 2;
      public boolean isRead;

      // optional bool isDeleted = 3;
      public boolean isDeleted;

      // repeated string accounts = 4;
      public java.lang.String[] accounts;

      // repeated int32 itemTypes = 5;
      public int[] itemTypes;

      // repeated string conversationIDs = 6;
      public java.lang.String[] conversationIDs;

      // repeated int64 serverIDs = 7;
      public long[] serverIDs;

      public UpdateItemsCompleteEvent() {
        clear();
      }

      /**
       * The arrays are reset to the library's shared empty constants, so length checks need no
       * null test after a reset.
       */
      public UpdateItemsCompleteEvent clear() {
        requestID = 0L;
        isRead = false;
        isDeleted = false;
        accounts = WireFormatNano.EMPTY_STRING_ARRAY;
        itemTypes = WireFormatNano.EMPTY_INT_ARRAY;
        conversationIDs = WireFormatNano.EMPTY_STRING_ARRAY;
        serverIDs = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
      }

      /**
       * Writes fields 1 to 7 in order, each under the same condition computeSerializedSize uses.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        // requestID is field 1, tag 8, omitted when zero.
        if (this.requestID != 0L) {
          output.writeInt64(1, this.requestID);
        }
        if (this.isRead != false) {
          output.writeBool(2, this.isRead);
        }
        if (this.isDeleted != false) {
          output.writeBool(3, this.isDeleted);
        }
        // Each non-null account becomes its own field-4 record; null slots are skipped.
        if (this.accounts != null && this.accounts.length > 0) {
          for (int i = 0; i < this.accounts.length; i++) {
            String element = this.accounts[i];
            if (element != null) {
              output.writeString(4, element);
            }
          }
        }
        // Item types are written unpacked, one tag-40 record per value, without a range check.
        if (this.itemTypes != null && this.itemTypes.length > 0) {
          for (int i = 0; i < this.itemTypes.length; i++) {
            output.writeInt32(5, this.itemTypes[i]);
          }
        }
        if (this.conversationIDs != null && this.conversationIDs.length > 0) {
          for (int i = 0; i < this.conversationIDs.length; i++) {
            String element = this.conversationIDs[i];
            if (element != null) {
              output.writeString(6, element);
            }
          }
        }
        if (this.serverIDs != null && this.serverIDs.length > 0) {
          for (int i = 0; i < this.serverIDs.length; i++) {
            output.writeInt64(7, this.serverIDs[i]);
          }
        }
        super.writeTo(output);
      }

      /**
       * Base size plus each field present; repeated fields add one tag byte per written element
       * since all field numbers here are below 16.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.requestID != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(1, this.requestID);
        }
        if (this.isRead != false) {
          size += CodedOutputByteBufferNano
              .computeBoolSize(2, this.isRead);
        }
        if (this.isDeleted != false) {
          size += CodedOutputByteBufferNano
              .computeBoolSize(3, this.isDeleted);
        }
        // Null accounts are left out of both the byte count and the tag count, keeping the total
        // equal to what writeTo emits.
        if (this.accounts != null && this.accounts.length > 0) {
          int dataSize = 0;
          int dataCount = 0;
          for (int i = 0; i < this.accounts.length; i++) {
            String element = this.accounts[i];
            if (element != null) {
              dataCount++;
              dataSize += CodedOutputByteBufferNano
                  .computeStringSizeNoTag(element);
            }
          }
          size += dataSize;
          size += 1 * dataCount;
        }
        // Each item type costs one tag byte plus its varint: 4 costs 2 and -1 costs 11.
        if (this.itemTypes != null && this.itemTypes.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.itemTypes.length; i++) {
            dataSize += CodedOutputByteBufferNano
                .computeInt32SizeNoTag(this.itemTypes[i]);
          }
          size += dataSize;
          size += 1 * this.itemTypes.length;
        }
        if (this.conversationIDs != null && this.conversationIDs.length > 0) {
          int dataSize = 0;
          int dataCount = 0;
          for (int i = 0; i < this.conversationIDs.length; i++) {
            String element = this.conversationIDs[i];
            if (element != null) {
              dataCount++;
              dataSize += CodedOutputByteBufferNano
                  .computeStringSizeNoTag(element);
            }
          }
          size += dataSize;
          size += 1 * dataCount;
        }
        // Each server ID costs its varint length plus a tag byte; no element is skipped.
        if (this.serverIDs != null && this.serverIDs.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.serverIDs.length; i++) {
            dataSize += CodedOutputByteBufferNano
                .computeInt64SizeNoTag(this.serverIDs[i]);
          }
          size += dataSize;
          size += 1 * this.serverIDs.length;
        }
        return size;
      }

      /**
       * Tag loop; scalars are overwritten, repeated fields are appended.
       */
      @Override
      public UpdateItemsCompleteEvent mergeFrom(
              CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          if (tag == 0) {
            return this;
          }
          switch (tag) {
            // Tags 8, 16 and 24 are the varint fields 1 to 3.
            case 8: {
              this.requestID = input.readInt64();
              break;
            }
            case 16: {
              this.isRead = input.readBool();
              break;
            }
            case 24: {
              this.isDeleted = input.readBool();
              break;
            }
            // Tag 34 is field 4 length-delimited: an unpacked run of account strings, sized by
            // look-ahead and appended after any existing entries.
            case 34: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
              int i = this.accounts == null ? 0 : this.accounts.length;
              String[] newArray = new java.lang.String[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.accounts, 0, newArray, 0, i);
              }
              // Every string but the last is followed by consuming the next tag-34; the last is
              // read alone so the outer readTag sees the record after the run.
              for (; i < newArray.length - 1; ++i) {
                newArray[i] = input.readString();
                input.readTag();
              }
              // Reads the final string of the run without taking a tag.
              newArray[i] = input.readString();
              this.accounts = newArray;
              break;
            }
            // Tag 40 is field 5 as a varint: unpacked item types. The run goes into validValues,
            // dropping anything outside -1..4.
            case 40: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
              // Only known item type values are kept.
              int[] validValues = new int[arrayLength];
              int validCount = 0;
              // A tag is read before every value except the first, whose tag the outer loop
              // already took.
              for (int j = 0; j < arrayLength; j++) {
                if (j != 0) {
                  input.readTag();
                }
                int value = input.readInt32();
                switch (value) {
                  case -1:
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                    validValues[validCount++] = value;
                }
              }
              // A run with no accepted values leaves itemTypes untouched.
              if (validCount != 0) {
                int i = this.itemTypes == null ? 0 : this.itemTypes.length;
                // When nothing was held before and nothing was dropped, validValues is already
                // exact and is used directly; otherwise a new array of old length plus validCount
                // is assembled. Example: itemTypes {3} and run [0, 5] give validCount 1 and the
                // result {3, 0}.
                if (i == 0 && validCount == arrayLength) {
                  this.itemTypes = validValues;
                } else {
                  int[] newArray = new int[i + validCount];
                  if (i != 0) {
                    System.arraycopy(this.itemTypes, 0, newArray, 0, i);
                  }
                  System.arraycopy(validValues, 0, newArray, i, validCount);
                  this.itemTypes = newArray;
                }
              }
              break;
            }
            // Tag 42 is field 5 packed. A limit is pushed for the block; the first pass counts
            // accepted values, and the second, after a rewind, stores them after the existing
            // elements.
            case 42: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              // First pass to compute array length.
              int arrayLength = 0;
              int startPos = input.getPosition();
              // Reads until the block limit, counting values in -1..4 only.
              while (input.getBytesUntilLimit() > 0) {
                int value = input.readInt32();
                switch (value) {
                  case -1:
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                    arrayLength++;
                }
              }
              // Nothing accepted means the first pass has already consumed the block; only the
              // limit is popped.
              if (arrayLength != 0) {
                // Rewinds so the second pass sees the same varints as the first.
                input.rewindToPosition(startPos);
                int i = this.itemTypes == null ? 0 : this.itemTypes.length;
                int[] newArray = new int[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(this.itemTypes, 0, newArray, 0, i);
                }
                while (input.getBytesUntilLimit() > 0) {
                  int value = input.readInt32();
                  switch (value) {
                    case -1:
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                      newArray[i++] = value;
                  }
                }
                this.itemTypes = newArray;
              }
              // Restores the enclosing limit after the packed block.
              input.popLimit(limit);
              break;
            }
            // Tag 50 is field 6: unpacked conversation ID strings, appended like accounts.
            case 50: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
              int i = this.conversationIDs == null ? 0 : this.conversationIDs.length;
              String[] newArray = new java.lang.String[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.conversationIDs, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; ++i) {
                newArray[i] = input.readString();
                input.readTag();
              }
              newArray[i] = input.readString();
              this.conversationIDs = newArray;
              break;
            }
            // Tag 56 is field 7 as a varint: unpacked server IDs, appended without filtering.
            case 56: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
              int i = this.serverIDs == null ? 0 : this.serverIDs.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.serverIDs, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; ++i) {
                newArray[i] = input.readInt64();
                input.readTag();
              }
              newArray[i] = input.readInt64();
              this.serverIDs = newArray;
              break;
            }
            // Tag 58 is field 7 packed: every int64 in the block is counted and then stored, in
            // two passes over the same bytes.
            case 58: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              // First pass to compute array length.
              int arrayLength = 0;
              int startPos = input.getPosition();
              while (input.getBytesUntilLimit() > 0) {
                input.readInt64();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              int i = this.serverIDs == null ? 0 : this.serverIDs.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.serverIDs, 0, newArray, 0, i);
              }
              // Bounded by the first-pass count; the second pass reads exactly that many varints
              // before the limit.
              while (i < newArray.length) {
                newArray[i++] = input.readInt64();
              }
              this.serverIDs = newArray;
              // Restores the outer limit so parsing continues after the block.
              input.popLimit(limit);
              break;
            }
            // Unknown records are skipped, and a false return ends parsing.
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      /**
       * Whole-array parse into a new UpdateItemsCompleteEvent.
       */
      public static UpdateItemsCompleteEvent parseFrom(
              byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UpdateItemsCompleteEvent(),
            data);
      }

      /**
       * Stream parse for a caller that holds a positioned input.
       */
      public static UpdateItemsCompleteEvent parseFrom(
              CodedInputByteBufferNano input)
          throws IOException {
        return new UpdateItemsCompleteEvent().mergeFrom(input);
      }
    }

        /**
         * Conversation-level update with six optional fields: requestID 1, revision 2,
         * conversationID 3 (string), highestClientCreatedTime 4, setItemsRead 5, setItemsDeleted
         * 6. Each is written only when it differs from its default, and mergeFrom stores whatever
         * value arrives without range checks.
         */
        public static final class ConversationUpdatedEvent extends com.google.protobuf.nano.MessageNano
        {
            private static volatile ConversationUpdatedEvent[] _emptyArray;
            public static ConversationUpdatedEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ConversationUpdatedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }
            
            public long requestID;
            
            public long revision;
            
            // Conversation Thread Identifier
            public String conversationID;
            
            public long highestClientCreatedTime;
            
            public boolean setItemsRead;
            
            public boolean setItemsDeleted;
        
        	/**
        	 * Starts from clear()'s defaults, notably an empty conversationID rather than null.
        	 */
        	public ConversationUpdatedEvent()
        	{
        		clear();
        	}
        
        	/**
        	 * Whole-array parse into a new ConversationUpdatedEvent; bad data raises
        	 * InvalidProtocolBufferNanoException.
        	 */
        	public static ConversationUpdatedEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        		return com.google.protobuf.nano.MessageNano.mergeFrom(new ConversationUpdatedEvent(), data);
        	}
        	
        	/**
        	 * Stream parse starting at the current position.
        	 */
        	public static ConversationUpdatedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new ConversationUpdatedEvent().mergeFrom(input);
            }
        	    	
        	/**
        	 * conversationID defaults to the empty string, not null, because writeTo and
        	 * computeSerializedSize call equals on it; a null conversationID would make both
        	 * throw.
        	 */
        	public ConversationUpdatedEvent clear()
        	{
        		this.requestID = 0L;
        		this.revision = 0L;
        		this.conversationID = "";
        		this.highestClientCreatedTime = 0L;
        		this.setItemsRead = false;
        		this.setItemsDeleted = false;

        		cachedSize = -1;
        		return this;
        	}
        	
            /**
             * Base size plus each non-default field, using the same tests as writeTo.
             */
            @Override
        	protected int computeSerializedSize()
        	{
        		int size = super.computeSerializedSize();
        		if(this.requestID != 0L)
        			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.requestID);
        		if(this.revision != 0L)
        			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, this.revision); 
        		// computeStringSize counts the tag, a length varint and the UTF-8 bytes, so "abc"
        		// adds 1+1+3 = 5.
        		if(!this.conversationID.equals(""))
        			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.conversationID);
        		if(this.highestClientCreatedTime != 0L)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, this.highestClientCreatedTime);
        		// Each true boolean adds two bytes; false adds nothing.
        		if(this.setItemsRead)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(5, this.setItemsRead);
        		if(this.setItemsDeleted)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(6, this.setItemsDeleted);
        		return size;
        	}
        	
            /**
             * Writes fields 1 to 6 in order, skipping defaults exactly as computeSerializedSize
             * does.
             */
            @Override
        	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException
            {
        		if(this.requestID != 0L)
        			output.writeInt64(1, this.requestID);
        		if(this.revision != 0L)
                    output.writeInt64(2, this.revision);
        		if(!this.conversationID.equals(""))
        			output.writeString(3, this.conversationID);
        		if(this.highestClientCreatedTime != 0L)
                    output.writeInt64(4, this.highestClientCreatedTime);
        		if(this.setItemsRead)
                    output.writeBool(5, this.setItemsRead);
        		if(this.setItemsDeleted)
                    output.writeBool(6, this.setItemsDeleted);

                // Base class output goes last.
                super.writeTo(output);
            }
        	
            /**
             * Reads until readTag returns 0 or an unknown field stops it; later occurrences of a
             * field overwrite earlier ones.
             */
            @Override
            public ConversationUpdatedEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException 
            {
                while(true) {
                    int tag = input.readTag();
                    // Tags 8, 16, 32, 40 and 48 are varints for fields 1, 2, 4, 5 and 6; 26 is
                    // field 3, the conversationID string.
                    switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.requestID = input.readInt64();
                        break;
                    case 16:
                        this.revision = input.readInt64();
                        break;
                    // Tag 26 is field 3 length-delimited; readString decodes the UTF-8 bytes.
                    case 26:
                        this.conversationID = input.readString();
                        break;
                    case 32:
                        this.highestClientCreatedTime = input.readInt64();
                        break;
                    case 40:
                        this.setItemsRead = input.readBool();
                        break;
                    case 48:
                        this.setItemsDeleted = input.readBool();
                        break;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                        }
                    }
                }
            }
        }//  end of ConversationUpdatedEvent inner class
        
        /**
         * Count reply: requestID (int64, field 1) and four int32 counters on fields 2 to 5, each
         * omitted when zero. Because zero is not written, a reader sees a zero count and a missing
         * count the same way, as 0.
         */
        public static final class MessageCountEvent extends com.google.protobuf.nano.MessageNano
        {
            private static volatile MessageCountEvent[] _emptyArray;
            public static MessageCountEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MessageCountEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public long requestID;
            
            // The unread items count 
            public int unread;
            
            // The total items count 
            public int total;
            
            // The unread conversations count
            public int unreadConversations;
            
            // The total conversations count
            public int totalConversations;
            
            public MessageCountEvent()
            {
                clear();
            }
            
            public static MessageCountEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException
            {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new MessageCountEvent(), data);
            }
            
            public static MessageCountEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new MessageCountEvent().mergeFrom(input);
            }
            
            /**
             * Resets all five values to zero and marks the cached size unknown.
             */
            public MessageCountEvent clear()
            {
                this.requestID = 0L;
                this.unread = 0;
                this.total = 0;
                this.unreadConversations = 0;
                this.totalConversations = 0;
                
                cachedSize = -1;
                return this;
            }
            
            /**
             * Base size plus each nonzero field under the same tests as writeTo.
             */
            @Override
            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                // Each counter adds its tag byte plus varint; unread 150 adds 1+2 = 3.
                if(this.requestID != 0L)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.requestID);
                if(this.unread != 0)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.unread);
                if(this.total != 0)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.total);
                
                if(this.unreadConversations != 0)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.unreadConversations);
                
                if(this.totalConversations != 0)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.totalConversations);

                return size;
            }
            
            /**
             * Writes fields 1 to 5 in order, each only when nonzero.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException
            {
                if(this.requestID != 0L)
                    output.writeInt64(1, this.requestID);
                if(this.unread != 0)
                    output.writeInt32(2, this.unread);
                if(this.total != 0)
                    output.writeInt32(3, this.total);
                if(this.unreadConversations != 0)
                    output.writeInt32(4, this.unreadConversations);
                
                if(this.totalConversations != 0)
                    output.writeInt32(5, this.totalConversations);

                super.writeTo(output);
            }
            
            /**
             * Tag loop; later records overwrite earlier ones.
             */
            @Override
            public MessageCountEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException 
            {
                while(true) {
                    int tag = input.readTag();
                    // Tags 8 to 40 in steps of 8 are fields 1 to 5, all varints, stored without
                    // range checks.
                    switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.requestID = input.readInt64();
                        break;
                    case 16:
                        this.unread = input.readInt32();
                        break;
                    case 24:
                        this.total = input.readInt32();
                        break;
                    case 32:
                        this.unreadConversations = input.readInt32();
                        break;
                    case 40:
                        this.totalConversations = input.readInt32();
                        break;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                        }
                    }
                }
            }
        }//  end of MessageCountEvent inner class
                
        /**
         * Error report with requestID (field 1), errorCode (field 2, a string) and errorMessage
         * (field 3). Both strings default to empty and are written only when non-empty, so they
         * must be non-null whenever this message is sized or written.
         */
        public static final class OnErrorEvent extends com.google.protobuf.nano.MessageNano
        {
            private static volatile OnErrorEvent[] _emptyArray;
            public static OnErrorEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new OnErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }
            
            public long requestID;
            
            // Error code
            public String errorCode;
            
            // Error message
            public String errorMessage;
        	/**
        	 * Sets the defaults through clear(), giving non-null empty strings.
        	 */
        	public OnErrorEvent()
        	{
        		clear();
        	}
        
        	public static OnErrorEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        		return com.google.protobuf.nano.MessageNano.mergeFrom(new OnErrorEvent(), data);
        	}
        	
        	public static OnErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new OnErrorEvent().mergeFrom(input);
            }
        	    	
        	/**
        	 * The strings are reset to "" rather than null so the equals tests in the write path
        	 * work.
        	 */
        	public OnErrorEvent clear()
        	{
        		this.requestID = 0L;
        		this.errorCode = "";
        		this.errorMessage = "";

        		cachedSize = -1;
        		return this;
        	}
        	
            /**
             * Base size plus requestID when nonzero and each non-empty string.
             */
            @Override
        	protected int computeSerializedSize()
        	{
        		int size = super.computeSerializedSize();
        		
        		if(this.requestID != 0L)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.requestID);
        		// A non-empty errorCode adds tag, length varint and UTF-8 bytes, e.g. "E1" adds 4.
        		if(!this.errorCode.equals(""))
        			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.errorCode);
        		
        		if(!this.errorMessage.equals(""))
        			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.errorMessage);
        		
        		return size;
        	}
        	
            /**
             * Writes fields 1 to 3 in order under the same tests.
             */
            @Override
        	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException
            {
                if(this.requestID != 0L)
                    output.writeInt64(1, this.requestID);
        		if(!this.errorCode.equals(""))
        			output.writeString(2, this.errorCode);
        		
        		if(!this.errorMessage.equals(""))
        			output.writeString(3, this.errorMessage);

                super.writeTo(output);
            }
            
            /**
             * Tag loop; string fields are replaced on each occurrence.
             */
            @Override
            public OnErrorEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException 
            {
                while(true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.requestID = input.readInt64();
                        break;
                    // Tag 18 is field 2 and tag 26 is field 3, both length-delimited strings.
                    case 18:
                        this.errorCode = input.readString();
                        break;
                    case 26:
                        this.errorMessage = input.readString();
                        break;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                        }
                    }
                }
            }      
        }//  end of OnErrorEvent inner class
        
        /**
         * Reply carrying a page of RemoteSyncConversationThreadItem records: requestID on field 1,
         * items on field 2 (repeated message), requestOffset on field 3 and requestCount on field
         * 4. Items accumulate across repeated records; the offset and count are scalars written
         * only when nonzero.
         */
        public static final class FetchConversationsCompleteEvent extends com.google.protobuf.nano.MessageNano
        {
            private static volatile FetchConversationsCompleteEvent[] _emptyArray;
            public static FetchConversationsCompleteEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new FetchConversationsCompleteEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }
            
            public long requestID;
            
            //  List of Conversation objects.
            public RemoteSyncConversationThreadItem[] items;
             
            // The offset used to retrieve the fetched range
            public int requestOffset;
            
            // The count used to retrieve the fetched range
            public int requestCount;
            
            public FetchConversationsCompleteEvent()
            {
                clear();
            }
            
            public static FetchConversationsCompleteEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException
            {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new FetchConversationsCompleteEvent(), data);
            }
            
            public static FetchConversationsCompleteEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new FetchConversationsCompleteEvent().mergeFrom(input);
            }
            
            /**
             * Resets scalars to zero and items to the shared empty array.
             */
            public FetchConversationsCompleteEvent clear()
            {
                this.requestID = 0L;
                // items starts as RemoteSyncConversationThreadItem's shared empty array, not null,
                // so length checks work straight away.
                this.items = RemoteSyncConversationThreadItem.emptyArray();
                this.requestOffset = 0;
                this.requestCount = 0;

                cachedSize = -1;
                return this;
            }
            
            /**
             * Base size, then requestID, each non-null item, offset and count in field order.
             */
            @Override
            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                
                if(this.requestID != 0L)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.requestID);
                
                // Add the conversations items
                if(this.items != null && this.items.length > 0) {
                    // Each non-null item is a separate field-2 record: tag, length prefix, then
                    // the item's bytes. Null slots are skipped here and in writeTo.
                    for(int i = 0; i < this.items.length; ++i) {
                        RemoteSyncConversationThreadItem value = this.items[i];
                        if (value != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, value);
                        }
                    }
                }

                // Offset and count add one tag byte plus their varint only when nonzero.
                if(this.requestOffset != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.requestOffset);
                }

                if(this.requestCount != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.requestCount);
                }

                return size;
            }
            
            /**
             * Writes fields 1 to 4 in order with the same skip rules.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException
            {
                if(this.requestID != 0L)
                    output.writeInt64(1, this.requestID);
                
                if(this.items != null && this.items.length > 0)
                {
                    for(int i = 0; i < this.items.length; ++i) {
                        RemoteSyncConversationThreadItem value = this.items[i];
                        // A null slot in items produces no record.
                        if (value != null) { 
                            output.writeMessage(2, value);
                        }
                    }
                }

                if(this.requestOffset != 0) {
                    output.writeInt32(3, this.requestOffset);
                }

                if(this.requestCount != 0) {
                    output.writeInt32(4, this.requestCount);
                }

                super.writeTo(output);
            }
            
            /**
             * Tag loop; item runs are appended, scalars overwritten.
             */
            @Override
            public FetchConversationsCompleteEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException 
            {
                while(true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.requestID = input.readInt64();
                        break;
                    // Tag 18 is field 2: a run of consecutive item messages. The look-ahead helper
                    // gives the run length, and each element is a new object because readMessage
                    // merges into whatever object it is given.
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Items already held are kept in front of the new ones.
                        int i = this.items == null ? 0 : this.items.length;
                        RemoteSyncConversationThreadItem[] newArray =
                                new RemoteSyncConversationThreadItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // For all but the last element the following tag, known to be 18, is
                        // consumed so the next readMessage starts on a length prefix.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RemoteSyncConversationThreadItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RemoteSyncConversationThreadItem();
                        input.readMessage(newArray[i]);
                        // The last element was read without consuming a tag, so the outer loop's
                        // readTag sees whatever follows the run.
                        this.items = newArray;
                        break;
                    }
                    // Tag 24 is field 3 (requestOffset) as a varint.
                    case 24: {
                        this.requestOffset = input.readInt32();
                        break;
                    }
                    // Tag 32 is field 4 (requestCount).
                    case 32: {
                        this.requestCount = input.readInt32();
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                        }
                    }
                }
            }
        }//  end of FetchConversationsCompleteEvent inner class
                
        /**
         * Same shape as FetchConversationsCompleteEvent, but the items are RemoteSyncItem records:
         * requestID 1, items 2, requestOffset 3, requestCount 4.
         */
        public static final class FetchRangeCompleteEvent extends com.google.protobuf.nano.MessageNano
        {
            private static volatile FetchRangeCompleteEvent[] _emptyArray;
            public static FetchRangeCompleteEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new FetchRangeCompleteEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }
            
            public long requestID;
            
            //  List of Item objects.
            public RemoteSyncItem[] items;
             
            // The offset used to retrieve the fetched range
            public int requestOffset;
            
            // The count used to retrieve the fetched range
            public int requestCount;
            
            public FetchRangeCompleteEvent()
            {
                clear();
            }
            
            public static FetchRangeCompleteEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException
            {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new FetchRangeCompleteEvent(), data);
            }
            
            public static FetchRangeCompleteEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new FetchRangeCompleteEvent().mergeFrom(input);
            }
            
            public FetchRangeCompleteEvent clear()
            {
                this.requestID = 0L;
                // items starts as RemoteSyncItem's shared empty array, so writeTo's length check
                // needs no separate null handling.
                this.items = RemoteSyncItem.emptyArray();
                this.requestOffset = 0;
                this.requestCount = 0;

                cachedSize = -1;
                return this;
            }
            
            /**
             * Base size plus each present field; every non-null item adds tag, length prefix and
             * body.
             */
            @Override
            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                
                if(this.requestID != 0L)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.requestID);
                
                // Add the items
                if(this.items != null && this.items.length > 0) {
                    // Null item slots are skipped, matching writeTo.
                    for(int i = 0; i < this.items.length; ++i) {
                        RemoteSyncItem value = this.items[i];
                        if (value != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, value);
                        }
                    }
                }

                if(this.requestOffset != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.requestOffset);
                }

                if(this.requestCount != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.requestCount);
                }

                return size;
            }
            
            /**
             * Writes fields 1 to 4 in field order under the same tests as the size method.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException
            {
                if(this.requestID != 0L)
                    output.writeInt64(1, this.requestID);
                
                if(this.items != null && this.items.length > 0)
                {
                    for(int i = 0; i < this.items.length; ++i) {
                        RemoteSyncItem value = this.items[i];
                        if (value != null) { 
                            output.writeMessage(2, value);
                        }
                    }
                }

                if(this.requestOffset != 0) {
                    output.writeInt32(3, this.requestOffset);
                }

                if(this.requestCount != 0) {
                    output.writeInt32(4, this.requestCount);
                }

                super.writeTo(output);
            }
            
            /**
             * Tag loop: runs of items are appended, scalars are overwritten.
             */
            @Override
            public FetchRangeCompleteEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException 
            {
                while(true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.requestID = input.readInt64();
                        break;
                    // Tag 18 is a run of field-2 items, each parsed into a fresh RemoteSyncItem.
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = this.items == null ? 0 : this.items.length;
                        RemoteSyncItem[] newArray =
                                new RemoteSyncItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // The next tag-18 is consumed between elements but not after the last,
                        // leaving the following record for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RemoteSyncItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RemoteSyncItem();
                        input.readMessage(newArray[i]);
                        // The grown array replaces the old one only after the whole run has been
                        // read.
                        this.items = newArray;
                        break;
                    }
                    case 24: {
                        this.requestOffset = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.requestCount = input.readInt32();
                        break;
                    }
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
         * Carries just a requestID on field 1, omitted when zero, so an instance with requestID 0
         * adds nothing beyond the base class output.
         */
        public static final class SetAccountsEvent extends MessageNano {

            private static volatile SetAccountsEvent[] _emptyArray;
            public static SetAccountsEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetAccountsEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // int64 requestID = 1;
            public long requestID;

            public SetAccountsEvent() {
                clear();
            }

            /**
             * Whole-array parse into a new SetAccountsEvent.
             */
            public static SetAccountsEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetAccountsEvent(), data);
            }

            /**
             * Resets requestID and the cached size.
             */
            public SetAccountsEvent clear() {
                requestID = 0L;
                cachedSize = -1;
                return this;
            }

            /**
             * Adds tag plus varint for a nonzero requestID.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (requestID != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, requestID);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (requestID != 0L) {
                    output.writeInt64(1, requestID);
                }
                super.writeTo(output);
            }

            /**
             * Tag 8 sets requestID; everything else is skipped.
             */
            @Override
            public SetAccountsEvent mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            requestID = input.readInt64();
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

            public static SetAccountsEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new SetAccountsEvent().mergeFrom(input);
            }
        }

        /**
         * Carries a repeated RemoteSyncItem on field 1 (tag 10) and an int64 revision on field 2
         * (tag 16), with no requestID field.
         */
        public static final class NotificationUpdateEvent extends MessageNano {

            private static volatile NotificationUpdateEvent[] _emptyArray;
            public static NotificationUpdateEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NotificationUpdateEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // repeated RemoteSyncItem items = 1;
            public RemoteSyncItem[] items;
            // int64 revision = 2;
            public long revision;

            public NotificationUpdateEvent() {
                clear();
            }

            public static NotificationUpdateEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NotificationUpdateEvent(), data);
            }

            /**
             * revision goes back to 0 and items to the shared empty array; the order of the two
             * assignments has no effect.
             */
            public NotificationUpdateEvent clear() {
                revision = 0L;
                items = RemoteSyncItem.emptyArray();
                cachedSize = -1;
                return this;
            }

            /**
             * Base size, each non-null item as a field-1 record, then revision when nonzero.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Each non-null item is its own field-1 record: one tag byte, length prefix and
                // body.
                if (items != null && items.length > 0) {
                    for (int i = 0; i < items.length; i++) {
                        RemoteSyncItem element = items[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (revision != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, revision);
                }
                return size;
            }

            /**
             * Writes items first, then revision, in field-number order.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (items != null && items.length > 0) {
                    for (int i = 0; i < items.length; i++) {
                        RemoteSyncItem element = items[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (revision != 0L) {
                    output.writeInt64(2, revision);
                }
                super.writeTo(output);
            }

            /**
             * Tag loop; items are appended and revision overwritten.
             */
            @Override
            public NotificationUpdateEvent mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 10 is field 1, length-delimited: a run of item messages appended
                        // after existing ones, one new RemoteSyncItem per element.
                        case 10: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = items == null ? 0 : items.length;
                            RemoteSyncItem[] newArray = new RemoteSyncItem[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(items, 0, newArray, 0, i);
                            }
                            // Consumes the next tag-10 after each element but the last, so the
                            // outer readTag sees the record after the run.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new RemoteSyncItem();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new RemoteSyncItem();
                            input.readMessage(newArray[i]);
                            // Replaces items with the grown array once the run is complete.
                            items = newArray;
                            break;
                        }
                        // Tag 16 is field 2, the revision varint.
                        case 16: {
                            revision = input.readInt64();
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

            public static NotificationUpdateEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new NotificationUpdateEvent().mergeFrom(input);
            }
        }

        /**
         * requestID on field 1, a repeated RemoteSyncItemUpdate on field 2 and revision on field
         * 3. Updates from repeated records are appended; the scalars are overwritten.
         */
        public static final class SyncItemsCompleteEvent extends MessageNano {

            private static volatile SyncItemsCompleteEvent[] _emptyArray;
            public static SyncItemsCompleteEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SyncItemsCompleteEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // int64 requestID = 1;
            public long requestID;
            // repeated RemoteSyncItemUpdate items = 2;
            public RemoteSyncItemUpdate[] items;
            // int64 revision = 3;
            public long revision;

            public SyncItemsCompleteEvent() {
                clear();
            }

            public static SyncItemsCompleteEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SyncItemsCompleteEvent(), data);
            }

            /**
             * Both scalars go back to 0 and items to RemoteSyncItemUpdate's shared empty array.
             */
            public SyncItemsCompleteEvent clear() {
                requestID = 0L;
                revision = 0L;
                items = RemoteSyncItemUpdate.emptyArray();
                cachedSize = -1;
                return this;
            }

            /**
             * Base size, then requestID, each non-null update and revision, under the same tests
             * as writeTo.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (requestID != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, requestID);
                }
                // Null update slots are skipped here and in writeTo.
                if (items != null && items.length > 0) {
                    for (int i = 0; i < items.length; i++) {
                        RemoteSyncItemUpdate element = items[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                if (revision != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, revision);
                }
                return size;
            }

            /**
             * Writes fields 1 to 3 in order.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (requestID != 0L) {
                    output.writeInt64(1, requestID);
                }
                if (items != null && items.length > 0) {
                    for (int i = 0; i < items.length; i++) {
                        RemoteSyncItemUpdate element = items[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                if (revision != 0L) {
                    output.writeInt64(3, revision);
                }
                super.writeTo(output);
            }

            /**
             * Tag loop; update runs are appended.
             */
            @Override
            public SyncItemsCompleteEvent mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            requestID = input.readInt64();
                            break;
                        }
                        // Tag 18 is field 2: a run of RemoteSyncItemUpdate messages, each parsed
                        // into a new object; the next tag-18 is consumed between elements and not
                        // after the last.
                        case 18: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = items == null ? 0 : items.length;
                            RemoteSyncItemUpdate[] newArray = new RemoteSyncItemUpdate[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(items, 0, newArray, 0, i);
                            }
                            // Every element but the last is followed by taking the next tag of the
                            // run.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new RemoteSyncItemUpdate();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new RemoteSyncItemUpdate();
                            input.readMessage(newArray[i]);
                            items = newArray;
                            break;
                        }
                        // Tag 24 is field 3, revision.
                        case 24: {
                            revision = input.readInt64();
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

            public static SyncItemsCompleteEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new SyncItemsCompleteEvent().mergeFrom(input);
            }
        }

        /**
         * Single-update reply: requestID on field 1, one RemoteSyncItemUpdate delta on field 2 and
         * revision on field 3. delta is null by default and written only when set.
         */
        public static final class UpdateItemCompleteEvent extends MessageNano {

            private static volatile UpdateItemCompleteEvent[] _emptyArray;
            public static UpdateItemCompleteEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateItemCompleteEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // int64 requestID = 1;
            public long requestID;
            // RemoteSyncItemUpdate delta = 2;
            public RemoteSyncItemUpdate delta;
            // int64 revision = 3;
            public long revision;

            public UpdateItemCompleteEvent() {
                clear();
            }

            public static UpdateItemCompleteEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateItemCompleteEvent(), data);
            }

            /**
             * delta goes back to null so that a reused instance does not resend an old update.
             */
            public UpdateItemCompleteEvent clear() {
                requestID = 0L;
                revision = 0L;
                delta = null;
                cachedSize = -1;
                return this;
            }

            /**
             * Base size plus the three fields, with delta counted as tag, length prefix and body
             * when present.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (requestID != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, requestID);
                }
                // A null delta adds nothing.
                if (delta != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, delta);
                }
                if (revision != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, revision);
                }
                return size;
            }

            /**
             * Writes fields 1 to 3 in field order.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (requestID != 0L) {
                    output.writeInt64(1, requestID);
                }
                if (delta != null) {
                    output.writeMessage(2, delta);
                }
                if (revision != 0L) {
                    output.writeInt64(3, revision);
                }
                super.writeTo(output);
            }

            /**
             * Tag loop; delta is merged, the scalars overwritten.
             */
            @Override
            public UpdateItemCompleteEvent mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            requestID = input.readInt64();
                            break;
                        }
                        // Tag 18 is field 2, the delta message.
                        case 18: {
                            // A second delta record merges into the existing object instead of
                            // replacing it, so fields set by the first survive unless the second
                            // overwrites them.
                            if (delta == null) {
                                delta = new RemoteSyncItemUpdate();
                            }
                            input.readMessage(delta);
                            break;
                        }
                        case 24: {
                            revision = input.readInt64();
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

            public static UpdateItemCompleteEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new UpdateItemCompleteEvent().mergeFrom(input);
            }
        }
}

    /**
     * Request envelope: one nullable sub-message per operation on fields 2 to 24, with field 1
     * unused. Any number of them can be set; writeTo emits each non-null one in field-number
     * order, and mergeFrom merges into an existing sub-message when its field repeats.
     */
    public final static class RemoteSyncApi extends MessageNano {

        private static volatile RemoteSyncApi[] _emptyArray;
        public static RemoteSyncApi[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RemoteSyncApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        // Create create = 2;
        public Create create;
        // AttachHandler attachHandler = 3;
        public AttachHandler attachHandler;
        // DetachHandler detachHandler = 4;
        public DetachHandler detachHandler;
        // ConfigureSettings configureSettings = 5;
        public ConfigureSettings configureSettings;
        // Connect connect = 6;
        public Connect connect;
        // Disconnect disconnect = 7;
        public Disconnect disconnect;
        // SetAccounts setAccounts = 8;
        public SetAccounts setAccounts;
        // SyncItem syncItem = 9;
        public SyncItem syncItem;
        // SyncItems syncItems = 10;
        public SyncItems syncItems;
        // FetchRangeRevision fetchRangeRevision = 11;
        public FetchRangeRevision fetchRangeRevision;
        // FetchConversations fetchConversations = 12;
        public FetchConversations fetchConversations;
        // UpdateItem updateItem = 13;
        public UpdateItem updateItem;
        // Process process = 14;
        public Process process;
        // UpdateConversation updateConversation = 15;
        public UpdateConversation updateConversation;
        // GetMessageCount getMessageCount = 16;
        public GetMessageCount getMessageCount;
        // FetchRangeCreatedTime fetchRangeCreatedTime = 17;
        public FetchRangeCreatedTime fetchRangeCreatedTime;
        // SetStateDeliveryBitsHelper setStateDeliveryBitsHelper = 18;
        public SetStateDeliveryBitsHelper setStateDeliveryBitsHelper;
        // GetStateDeliveryStatusHelper getStateDeliveryStatusHelper = 19;
        public GetStateDeliveryStatusHelper getStateDeliveryStatusHelper;
        // SetCallHistoryTypeBitsHelper setCallHistoryTypeBitsHelper = 20;
        public SetCallHistoryTypeBitsHelper setCallHistoryTypeBitsHelper;
        // GetCallHistoryTypeHelper getCallHistoryTypeHelper = 21;
        public GetCallHistoryTypeHelper getCallHistoryTypeHelper;
        // SetCallFeatureUtilizationBitsHelper setCallFeatureUtilizationBitsHelper = 22;
        public SetCallFeatureUtilizationBitsHelper setCallFeatureUtilizationBitsHelper;
        // HasCallFeatureUtilizationHelper hasCallFeatureUtilizationHelper = 23;
        public HasCallFeatureUtilizationHelper hasCallFeatureUtilizationHelper;
        // UpdateItems updateItems = 24;
        public UpdateItems updateItems;

        /**
         * Starts with every operation field null.
         */
        public RemoteSyncApi() {
            clear();
        }

        /**
         * Whole-array parse into a new RemoteSyncApi; malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static RemoteSyncApi parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoteSyncApi(), data);
        }

        /**
         * Nulls every operation field. The assignment order differs from field order but has no
         * effect, because only the set of fields matters.
         */
        public RemoteSyncApi clear() {
            create = null;
            attachHandler = null;
            detachHandler = null;
            configureSettings = null;
            connect = null;
            disconnect = null;
            setAccounts = null;
            syncItem = null;
            syncItems = null;
            fetchRangeRevision = null;
            fetchConversations = null;
            updateItem = null;
            process = null;
            updateConversation = null;
            getMessageCount = null;
            fetchRangeCreatedTime = null;
            updateItems = null;
            setStateDeliveryBitsHelper = null;
            getStateDeliveryStatusHelper = null;
            setCallHistoryTypeBitsHelper = null;
            getCallHistoryTypeHelper = null;
            setCallFeatureUtilizationBitsHelper = null;
            hasCallFeatureUtilizationHelper = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Adds, for each non-null operation, its tag, length prefix and nested size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Field 2 has a one-byte tag; from field 16 on computeMessageSize counts a two-byte
            // tag.
            if (create != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, create);
            }
            if (attachHandler != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, attachHandler);
            }
            if (detachHandler != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, detachHandler);
            }
            if (configureSettings != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, configureSettings);
            }
            if (connect != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, connect);
            }
            if (disconnect != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, disconnect);
            }
            if (setAccounts != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, setAccounts);
            }
            if (syncItem != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, syncItem);
            }
            if (syncItems != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, syncItems);
            }
            if (fetchRangeRevision != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, fetchRangeRevision);
            }
            if (fetchConversations != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, fetchConversations);
            }
            if (updateItem != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, updateItem);
            }
            if (process != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, process);
            }
            if (updateConversation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, updateConversation);
            }
            if (getMessageCount != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, getMessageCount);
            }
            if (fetchRangeCreatedTime != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, fetchRangeCreatedTime);
            }
            // Fields 18 to 23 are the helper messages; they are counted in the same order writeTo
            // writes them.
            if (setStateDeliveryBitsHelper != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, setStateDeliveryBitsHelper);
            }
            if (getStateDeliveryStatusHelper != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, getStateDeliveryStatusHelper);
            }
            if (setCallHistoryTypeBitsHelper != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, setCallHistoryTypeBitsHelper);
            }
            if (getCallHistoryTypeHelper != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, getCallHistoryTypeHelper);
            }
            if (setCallFeatureUtilizationBitsHelper != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, setCallFeatureUtilizationBitsHelper);
            }
            if (hasCallFeatureUtilizationHelper != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, hasCallFeatureUtilizationHelper);
            }
            if (updateItems != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, updateItems);
            }
            return size;
        }

    /**
     * Writes each non-null operation in field-number order; the conditions mirror
     * computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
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
      super.writeTo(output);
    }

    /**
     * Reads from an open stream up to its end or current limit.
     */
    public static RemoteSyncApi parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new RemoteSyncApi().mergeFrom(input);
    }

    /**
     * Each tag is fieldNumber << 3 | 2 since every operation is a length-delimited message: 18 is
     * create (field 2), 114 is process (field 14), 194 is updateItems (field 24). A sub-message
     * already present is merged into, not replaced.
     */
    @Override
    public RemoteSyncApi mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 18 is field 2; create has no fields of its own, so merging only skips its
          // contents.
          case 18: {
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
          // Tag 114 is field 14 (14 << 3 | 2).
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
          // Tag 130 is field 16, the first operation whose tag needs two bytes on the wire.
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
          // Tag 194 is field 24, the highest field number in this envelope.
          case 194: {
              if (this.updateItems == null) {
                this.updateItems = new UpdateItems();
              }
              input.readMessage(this.updateItems);
              break;
            }
          // Unknown records are skipped; a false return stops reading.
          default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
        }
      }
    }

    /**
     * Nested in RemoteSyncApi, so inside that class the simple name Process refers to this type
     * rather than java.lang.Process. It holds one int32 timeout on field 1 (tag 8), omitted when
     * zero and stored as read.
     */
    public static final class Process extends MessageNano {
      private static volatile RemoteSyncApi.Process[] _emptyArray;

      public int timeout;

      public Process() {
        clear();
      }

      /**
       * Lazily built shared empty array for this type.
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
       * Whole-array parse into a new Process.
       */
      public static RemoteSyncApi.Process parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RemoteSyncApi.Process(), data);
      }

      /**
       * Resets timeout to 0 and the cached size to unknown.
       */
      public RemoteSyncApi.Process clear() {
        timeout = 0;
        cachedSize = -1;
        return this;
      }

      /**
       * Adds tag plus varint for a nonzero timeout; 30 adds 2, 1000 adds 3.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.timeout != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(1, this.timeout);
        }
        return size;
      }

      /**
       * Writes timeout only when nonzero.
       */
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

      /**
       * Tag 8 sets timeout; other records are skipped.
       */
      @Override
      public RemoteSyncApi.Process mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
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
     * Two int32 fields, callFeatureUtilization (field 1) and itemState (field 2), both written
     * even when zero, so the body is at least four bytes. On read, callFeatureUtilization keeps
     * only 0, 1, 2, 4, 8 and 16, the CallFeatureUtilization codes of RemoteSyncItem; itemState is
     * stored as read.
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

      /**
       * Resets both values to 0.
       */
      public RemoteSyncApi.HasCallFeatureUtilizationHelper clear() {
        callFeatureUtilization = 0;
        itemState = 0;
        cachedSize = -1;
        return this;
      }

      /**
       * Both fields are counted without a zero test, matching writeTo.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeInt32Size(1, 0) still counts two bytes, since a zero value is written too.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.callFeatureUtilization);
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.itemState);
        return size;
      }

      /**
       * Writes both fields unconditionally, field 1 first.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, this.callFeatureUtilization);
        output.writeInt32(2, this.itemState);
        super.writeTo(output);
      }

      public static RemoteSyncApi.HasCallFeatureUtilizationHelper parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new RemoteSyncApi.HasCallFeatureUtilizationHelper().mergeFrom(input);
      }

      /**
       * Tag loop; callFeatureUtilization is filtered, itemState is not.
       */
      @Override
      public RemoteSyncApi.HasCallFeatureUtilizationHelper mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 8 is field 1.
            case 8: {
                // Example: a wire value of 4 is stored; 3 is read, matches no label and is
                // ignored, leaving the previous value.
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
                  // continue resumes the outer while loop and skips the break below; the effect is
                  // that the value is ignored.
                  default:
                    continue;
                }
                break;
              }
            // Tag 16 is field 2, stored without filtering.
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
     * Same layout and read filter as HasCallFeatureUtilizationHelper: callFeatureUtilization on
     * field 1, limited on read to 0, 1, 2, 4, 8 and 16, and itemState on field 2 unfiltered, both
     * written even when zero.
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

      /**
       * Counts both fields unconditionally, two bytes each at minimum.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.callFeatureUtilization);
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.itemState);
        return size;
      }

      /**
       * Writes both fields with no zero test.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, this.callFeatureUtilization);
        output.writeInt32(2, this.itemState);
        super.writeTo(output);
      }

      public static RemoteSyncApi.SetCallFeatureUtilizationBitsHelper parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new RemoteSyncApi.SetCallFeatureUtilizationBitsHelper().mergeFrom(input);
      }

      /**
       * Tag loop with the same feature-value filter as HasCallFeatureUtilizationHelper.
       */
      @Override
      public RemoteSyncApi.SetCallFeatureUtilizationBitsHelper mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 8 is field 1; the value is read in full before it is tested.
            case 8: {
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
                  // A rejected value is skipped by continuing the outer loop, so the field keeps
                  // its previous value.
                  default:
                    continue;
                }
                break;
              }
            // Tag 16 is field 2, stored as read.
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
     * Holds a single itemState int32 on field 1, written even when zero, so a default instance
     * still serializes to two bytes.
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

      /**
       * Counts itemState unconditionally.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.itemState);
        return size;
      }

      /**
       * Writes itemState with no zero test.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, this.itemState);
        super.writeTo(output);
      }

      public static RemoteSyncApi.GetCallHistoryTypeHelper parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new RemoteSyncApi.GetCallHistoryTypeHelper().mergeFrom(input);
      }

      /**
       * Tag 8 sets itemState; other records are skipped.
       */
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
        /**
         * callHistoryType on field 1 and itemState on field 2, both written even when zero. On
         * read callHistoryType is kept only in 0 to 11, the CallHistoryType codes of
         * RemoteSyncItem; other values leave it unchanged.
         */
        public static final class SetCallHistoryTypeBitsHelper extends MessageNano {
            private static volatile SetCallHistoryTypeBitsHelper[] _emptyArray;
            public static SetCallHistoryTypeBitsHelper[] emptyArray() {
                // 延迟加载
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        // 要检查两次，以防在持有锁之前另一线程进行了处理
                        if (_emptyArray == null) {
                            _emptyArray = new SetCallHistoryTypeBitsHelper[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int callHistoryType;
            public int itemState;

            public SetCallHistoryTypeBitsHelper() {
                clear();
            }

            public static SetCallHistoryTypeBitsHelper parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetCallHistoryTypeBitsHelper(), data);
            }

            public SetCallHistoryTypeBitsHelper clear() {
                callHistoryType = 0;
                itemState = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Both fields are counted unconditionally, matching writeTo.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, callHistoryType);
                size += CodedOutputByteBufferNano.computeInt32Size(2, itemState);
                return size;
            }

            /**
             * Writes both fields with no zero test.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, callHistoryType);
                output.writeInt32(2, itemState);
                super.writeTo(output);
            }

            public static SetCallHistoryTypeBitsHelper parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new SetCallHistoryTypeBitsHelper().mergeFrom(input);
            }

            /**
             * Tag loop; the default branch comes first but Java matches by value.
             */
            @Override
            public SetCallHistoryTypeBitsHelper mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Unknown records are skipped, and a false return ends reading.
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1, callHistoryType.
                        case 8: {
                            // Example: a wire value of 12 is read and dropped; 11 is stored.
                            int value = input.readInt32();
                            // Only known call history type values are accepted
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11: {
                                    callHistoryType = value;
                                    break;
                                }
                            }
                            break;
                        }
                        // Tag 16 is field 2, itemState, stored as read.
                        case 16: {
                            itemState = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Single itemState on field 1, written unconditionally and read without filtering.
         */
        public static final class GetStateDeliveryStatusHelper extends MessageNano {
            private static volatile GetStateDeliveryStatusHelper[] _emptyArray;
            public static GetStateDeliveryStatusHelper[] emptyArray() {
                // 延迟加载
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        // 要检查两次，以防在持有锁之前另一线程进行了处理
                        if (_emptyArray == null) {
                            _emptyArray = new GetStateDeliveryStatusHelper[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int itemState;

            public GetStateDeliveryStatusHelper() {
                clear();
            }

            public static GetStateDeliveryStatusHelper parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetStateDeliveryStatusHelper(), data);
            }

            public GetStateDeliveryStatusHelper clear() {
                itemState = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Counts itemState even when it is zero.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, itemState);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, itemState);
                super.writeTo(output);
            }

            public static GetStateDeliveryStatusHelper parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new GetStateDeliveryStatusHelper().mergeFrom(input);
            }

            /**
             * Tag 8 sets itemState; other records are skipped.
             */
            @Override
            public GetStateDeliveryStatusHelper mergeFrom(CodedInputByteBufferNano input)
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
                            itemState = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * deliveryStatus (field 1) and itemState (field 2), both written even when zero. On read
         * deliveryStatus is kept only in 0 to 4, the DeliveryStatus codes of RemoteSyncItem.
         */
        public static final class SetStateDeliveryBitsHelper extends MessageNano {
            private static volatile SetStateDeliveryBitsHelper[] _emptyArray;
            public static SetStateDeliveryBitsHelper[] emptyArray() {
                // 延迟加载
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        // 要检查两次，以防在持有锁之前另一线程进行了处理
                        if (_emptyArray == null) {
                            _emptyArray = new SetStateDeliveryBitsHelper[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int deliveryStatus;
            public int itemState;

            public SetStateDeliveryBitsHelper() {
                clear();
            }

            public static SetStateDeliveryBitsHelper parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetStateDeliveryBitsHelper(), data);
            }

            public SetStateDeliveryBitsHelper clear() {
                deliveryStatus = 0;
                itemState = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Both fields are counted unconditionally.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, deliveryStatus);
                size += CodedOutputByteBufferNano.computeInt32Size(2, itemState);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, deliveryStatus);
                output.writeInt32(2, itemState);
                super.writeTo(output);
            }

            public static SetStateDeliveryBitsHelper parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new SetStateDeliveryBitsHelper().mergeFrom(input);
            }

            /**
             * Tag loop with a range filter on deliveryStatus.
             */
            @Override
            public SetStateDeliveryBitsHelper mergeFrom(CodedInputByteBufferNano input)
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
                        // Example: 3 is stored; 5 is read and dropped, leaving deliveryStatus
                        // unchanged.
                        case 8: {
                            int value = input.readInt32();
                            // Only known delivery status values are accepted
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4: {
                                    deliveryStatus = value;
                                    break;
                                }
                            }
                            break;
                        }
                        // Tag 16 is field 2, itemState, stored as read.
                        case 16: {
                            itemState = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        // The information struct for updating items.
        public static final class UpdateItems extends MessageNano {
            /**
             * Shared empty array, created lazily with the same double check as the other classes.
             */
            private static volatile UpdateItems[] _emptyArray;
            public static UpdateItems[] emptyArray() {
                // 延迟加载
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        // 要检查两次，以防在持有锁之前另一线程进行了处理
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateItems[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * syncSession is field 1 (int32, omitted when zero), followed by isRead 2, isDeleted
             * 3, accounts 4, itemTypes 5, conversationIDs 6 and serverIDs 7. Fields 2 to 7 use the
             * same numbers, tags and read rules as UpdateItemsCompleteEvent.
             */
            public int syncSession;
            // The read status of the items
            public boolean isRead;
            // The deleted status of the items
            public boolean isDeleted;
            // The account names
            public String[] accounts;
            // The item types
            public int[] itemTypes;
            // The conversation ids
            public String[] conversationIDs;
            // The server ids
            public long[] serverIDs;

            public UpdateItems() {
                clear();
            }

            public static UpdateItems parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateItems(), data);
            }

            /**
             * The repeated fields are reset to the shared empty arrays, never null, so the length
             * tests below hold.
             */
            public UpdateItems clear() {
                syncSession = 0;
                isRead = false;
                isDeleted = false;
                accounts = WireFormatNano.EMPTY_STRING_ARRAY;
                itemTypes = WireFormatNano.EMPTY_INT_ARRAY;
                conversationIDs = WireFormatNano.EMPTY_STRING_ARRAY;
                serverIDs = WireFormatNano.EMPTY_LONG_ARRAY;
                cachedSize = -1;
                return this;
            }

            /**
             * Base size plus each field that writeTo emits; repeated fields add one tag byte per
             * written element.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (syncSession != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, syncSession);
                }
                if (isRead) {
                    size += CodedOutputByteBufferNano.computeBoolSize(2, isRead);
                }
                if (isDeleted) {
                    size += CodedOutputByteBufferNano.computeBoolSize(3, isDeleted);
                }
                // Null accounts are excluded from both counts; each written string costs tag,
                // length varint and bytes.
                if (accounts != null && accounts.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < accounts.length; i++) {
                        String element = accounts[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano
                                    .computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    size += 1 * dataCount;
                }
                // Each item type adds its varint plus one tag byte; none are skipped.
                if (itemTypes != null && itemTypes.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < itemTypes.length; i++) {
                        int element = itemTypes[i];
                        dataSize += CodedOutputByteBufferNano
                                .computeInt32SizeNoTag(element);
                    }
                    size += dataSize;
                    size += 1 * itemTypes.length;
                }
                if (conversationIDs != null && conversationIDs.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < conversationIDs.length; i++) {
                        String element = conversationIDs[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano
                                    .computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    size += 1 * dataCount;
                }
                // Each server ID adds its varint plus one tag byte.
                if (serverIDs != null && serverIDs.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < serverIDs.length; i++) {
                        long element = serverIDs[i];
                        dataSize += CodedOutputByteBufferNano
                                .computeInt64SizeNoTag(element);
                    }
                    size += dataSize;
                    size += 1 * serverIDs.length;
                }
                return size;
            }

            /**
             * Writes fields 1 to 7 in order, with repeated fields unpacked.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (syncSession != 0) {
                    output.writeInt32(1, syncSession);
                }
                if (isRead) {
                    output.writeBool(2, isRead);
                }
                if (isDeleted) {
                    output.writeBool(3, isDeleted);
                }
                if (accounts != null && accounts.length > 0) {
                    for (int i = 0; i < accounts.length; i++) {
                        String element = accounts[i];
                        if (element != null) {
                            output.writeString(4, element);
                        }
                    }
                }
                // One tag-40 record per item type, written without a range check.
                if (itemTypes != null && itemTypes.length > 0) {
                    for (int i = 0; i < itemTypes.length; i++) {
                        int element = itemTypes[i];
                        output.writeInt32(5, element);
                    }
                }
                if (conversationIDs != null && conversationIDs.length > 0) {
                    for (int i = 0; i < conversationIDs.length; i++) {
                        String element = conversationIDs[i];
                        if (element != null) {
                            output.writeString(6, element);
                        }
                    }
                }
                if (serverIDs != null && serverIDs.length > 0) {
                    for (int i = 0; i < serverIDs.length; i++) {
                        long element = serverIDs[i];
                        output.writeInt64(7, element);
                    }
                }
                super.writeTo(output);
            }

            public static UpdateItems parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new UpdateItems().mergeFrom(input);
            }

            /**
             * Tag loop; scalars are overwritten and repeated fields appended.
             */
            @Override
            public UpdateItems mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Unknown records are skipped; false ends reading.
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            syncSession = input.readInt32();
                            break;
                        }
                        case 16: {
                            isRead = input.readBool();
                            break;
                        }
                        case 24: {
                            isDeleted = input.readBool();
                            break;
                        }
                        // Tag 34 is a field-4 run of account strings, appended after any already
                        // held.
                        case 34: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                    input, 34);
                            int i = this.accounts == null ? 0 : this.accounts.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.accounts, 0, newArray, 0, i);
                            }
                            // The next tag-34 is consumed between strings but not after the last.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readString();
                            this.accounts = newArray;
                            break;
                        }
                        // Tag 40 is field 5 unpacked. tmpArray collects only -1..4, j counts
                        // accepted values and i walks the run.
                        case 40: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                            int[] tmpArray = new int[arrayLength];
                            int i = 0;
                            int j = 0;
                            int value;
                            // A tag is read before each value but the first, whose tag the outer
                            // loop consumed.
                            for (; i < arrayLength; i++) {
                                if (i != 0) {
                                    input.readTag();
                                }
                                value = input.readInt32();
                                // Only known item type values are kept
                                switch (value) {
                                    case -1:
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4: {
                                        tmpArray[j++] = value;
                                        break;
                                    }
                                }
                            }
                            // No accepted value leaves itemTypes untouched.
                            if (j != 0) {
                                int k = this.itemTypes == null ? 0 : this.itemTypes.length;
                                // tmpArray can be used as is only when nothing precedes it and it
                                // has no unused tail; the break then leaves the tag switch at
                                // once, skipping the copy below.
                                if (k == 0 && j == arrayLength) {
                                    this.itemTypes = tmpArray;
                                    break;
                                }
                                // Otherwise a new array holds the old values followed by the j
                                // accepted ones.
                                int[] newArrays = new int[k + j];
                                if (k != 0) {
                                    System.arraycopy(this.itemTypes, 0, newArrays, 0, k);
                                }
                                System.arraycopy(tmpArray, 0, newArrays, k, j);
                                this.itemTypes = newArrays;
                            }
                            break;
                        }
                        // Tag 42 is field 5 packed: two passes under a pushed limit, first
                        // counting, then storing the accepted values.
                        case 42: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // First pass to compute array length.
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            int value;
                            while (input.getBytesUntilLimit() > 0) {
                                value = input.readInt32();
                                switch (value) {
                                    case -1:
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4: {
                                        arrayLength++;
                                        break;
                                    }
                                }
                            }
                            // With nothing accepted, the block is already consumed and only the
                            // limit needs restoring.
                            if (arrayLength != 0) {
                                input.rewindToPosition(startPos);
                                int i = this.itemTypes == null ? 0 : this.itemTypes.length;
                                int[] newArray = new int[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(this.itemTypes, 0, newArray, 0, i);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    value = input.readInt32();
                                    switch (value) {
                                        case -1:
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4: {
                                            newArray[i++] = value;
                                            break;
                                        }
                                    }
                                }
                                this.itemTypes = newArray;
                            }
                            // Restores the outer limit after the packed block.
                            input.popLimit(limit);
                            break;
                        }
                        // Tag 50 is a field-6 run of conversation ID strings.
                        case 50: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                    input, 50);
                            int i = this.conversationIDs == null ? 0 : this.conversationIDs.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.conversationIDs, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readString();
                            this.conversationIDs = newArray;
                            break;
                        }
                        // Tag 56 is a field-7 run of unpacked server IDs, appended without
                        // filtering.
                        case 56: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                    input, 56);
                            int i = this.serverIDs == null ? 0 : this.serverIDs.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.serverIDs, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readInt64();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readInt64();
                            this.serverIDs = newArray;
                            break;
                        }
                        // Tag 58 is field 7 packed: every value is counted, then stored after a
                        // rewind.
                        case 58: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // First pass to compute array length.
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt64();
                                arrayLength++;
                            }
                            input.rewindToPosition(startPos);
                            int i = this.serverIDs == null ? 0 : this.serverIDs.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.serverIDs, 0, newArray, 0, i);
                            }
                            // Stops at the block limit, which is reached after exactly the counted
                            // number of values.
                            while (input.getBytesUntilLimit() > 0) {
                                newArray[i++] = input.readInt64();
                            }
                            this.serverIDs = newArray;
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            }
        }


        /**
         * Single-item update request: syncSession 1, serverID 2, clientID 3, itemRead 4,
         * itemDeleted 5, itemState 6, callDuration 7, each written only when non-default.
         * mergeFrom stores values without range checks.
         */
        public static final class UpdateItem extends MessageNano {
            private static volatile UpdateItem[] _emptyArray;
            public int syncSession;
            public long serverID;
            public String clientID;
            public boolean itemRead;
            public boolean itemDeleted;
            public int itemState;
            public int callDuration;


            public static UpdateItem[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateItem[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public UpdateItem() {
                clear();
            }

            /**
             * clientID resets to "" rather than null, which the write path depends on.
             */
            public UpdateItem clear() {
                syncSession = 0;
                serverID = 0L;
                clientID = "";
                itemRead = false;
                itemDeleted = false;
                itemState = 0;
                callDuration = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Writes fields 1 to 7 in order under the same tests computeSerializedSize uses.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (syncSession != 0) {
                    output.writeInt32(1, syncSession);
                }
                if (serverID != 0L) {
                    output.writeInt64(2, serverID);
                }
                // clientID must be non-null here, since the empty test calls equals on it.
                if (!clientID.equals("")) {
                    output.writeString(3, clientID);
                }
                if (itemRead != false) {
                    output.writeBool(4, itemRead);
                }
                if (itemDeleted != false) {
                    output.writeBool(5, itemDeleted);
                }
                if (itemState != 0) {
                    output.writeInt32(6, itemState);
                }
                if (callDuration != 0) {
                    output.writeInt32(7, callDuration);
                }
                super.writeTo(output);
            }

            /**
             * Base size plus each non-default field.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (syncSession != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, syncSession);
                }
                if (serverID != 0L) {
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(2, serverID);
                }
                if (!clientID.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, clientID);
                }
                if (itemRead != false) {
                    size += CodedOutputByteBufferNano.computeBoolSize(4, itemRead);
                }
                if (itemDeleted != false) {
                    size += CodedOutputByteBufferNano.computeBoolSize(5, itemDeleted);
                }
                if (itemState != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(6, itemState);
                }
                if (callDuration != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(7, callDuration);
                }
                return size;
            }

            /**
             * Tag loop; later records overwrite earlier ones.
             */
            @Override
            public UpdateItem mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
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
                            syncSession = input.readInt32();
                            break;
                        }
                        case 16: {
                            serverID = input.readInt64();
                            break;
                        }
                        // Tag 26 is field 3, the clientID string; the other cases are varints for
                        // fields 1, 2 and 4 to 7.
                        case 26: {
                            clientID = input.readString();
                            break;
                        }
                        case 32: {
                            itemRead = input.readBool();
                            break;
                        }
                        case 40: {
                            itemDeleted = input.readBool();
                            break;
                        }
                        // Tag 48 is field 6, itemState, stored without filtering.
                        case 48: {
                            itemState = input.readInt32();
                            break;
                        }
                        case 56: {
                            callDuration = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Whole-array parse into a new UpdateItem.
             */
            public static UpdateItem parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateItem(), data);
            }

            public static UpdateItem parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new UpdateItem().mergeFrom(input);
            }
        }

        /**
         * syncSession on field 1, accountID on field 2 and a repeated int32 types list on field 3.
         * types is written unpacked (tag 24) and read in both unpacked (24) and packed (26) forms,
         * keeping only -1 through 4.
         */
        public static final class GetMessageCount extends MessageNano {
            private static volatile GetMessageCount[] _emptyArray;
            public int syncSession;
            public String accountID;
            public int[] types;


            public static GetMessageCount[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetMessageCount[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public GetMessageCount() {
                clear();
            }

            /**
             * types resets to the shared empty int array.
             */
            public GetMessageCount clear() {
                syncSession = 0;
                accountID = "";
                types = WireFormatNano.EMPTY_INT_ARRAY;
                cachedSize = -1;
                return this;
            }

            /**
             * Writes fields 1 to 3 in order.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (syncSession != 0) {
                    output.writeInt32(1, syncSession);
                }
                if (!accountID.equals("")) {
                    output.writeString(2, accountID);
                }
                // One tag-24 record per type, with no range check on write.
                if (types != null && types.length > 0) {
                    for (int i = 0; i < types.length; i++) {
                        output.writeInt32(3, types[i]);
                    }
                }
                super.writeTo(output);
            }

            /**
             * Base size plus each field that writeTo emits.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (syncSession != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, syncSession);
                }
                if (!accountID.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, accountID);
                }
                // One tag byte per type plus its varint.
                if (types != null && types.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < types.length; i++) {
                        int element = types[i];
                        dataSize += CodedOutputByteBufferNano
                                .computeInt32SizeNoTag(element);
                    }
                    size += dataSize;
                    size += 1 * types.length;
                }
                return size;
            }

            /**
             * Tag loop; types runs are appended.
             */
            @Override
            public GetMessageCount mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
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
                            syncSession = input.readInt32();
                            break;
                        }
                        case 18: {
                            accountID = input.readString();
                            break;
                        }
                        // Unpacked run: the look-ahead count sizes newArray, a tag is read before
                        // all values but the first, and only -1..4 are stored, counted by
                        // newArrayCount.
                        case 24: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                            int[] newArray = new int[arrayLength];
                            int offset = 0;
                            int newArrayCount = 0;
                            for (; offset < arrayLength; offset++) {
                                if (offset != 0) {
                                    input.readTag();
                                }
                                int val = input.readInt32();
                                switch (val) {
                                    case -1:
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                        newArray[newArrayCount++] = val;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // An empty result leaves types as it was.
                            if (newArrayCount != 0) {
                                int i = types == null ? 0 : types.length;
                                // Exact fit with nothing held before: newArray is used as is and
                                // break leaves the tag switch. Example: types empty and run [0, 2]
                                // give {0, 2} directly; run [0, 9] gives newArrayCount 1 and a new
                                // array {0}.
                                if (i == 0 && newArrayCount == newArray.length) {
                                    types = newArray;
                                    break;
                                }
                                int[] newTypes =
                                        new int[i + newArrayCount];
                                if (i != 0) {
                                    System.arraycopy(types, 0, newTypes, 0, i);
                                }
                                System.arraycopy(newArray, 0, newTypes, i, newArrayCount);
                                types = newTypes;
                            }
                            break;
                        }
                        // Packed types (tag 26 = 3 << 3 | 2): pushLimit bounds the block, the
                        // first pass counts accepted values, and if any were found the stream is
                        // rewound and they are stored after the existing ones.
                        case 26: {
                            int length = input.readRawVarint32();
                            final int oldLimit = input.pushLimit(length);
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                switch (input.readInt32()) {
                                    case -1:
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                        arrayLength++;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Rewinds and fills only when something was accepted.
                            if (arrayLength != 0) {
                                input.rewindToPosition(startPos);
                                int i = types == null ? 0 : types.length;
                                int[] newArray = new int[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(types, 0, newArray, 0, i);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    int val = input.readInt32();
                                    switch (val) {
                                        case -1:
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                            newArray[i++] = val;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                types = newArray;
                            }
                            // Restores the outer limit, saved as oldLimit before the block.
                            input.popLimit(oldLimit);
                            break;
                        }
                    }
                }
            }

            public static GetMessageCount parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetMessageCount(), data);
            }

            public static GetMessageCount parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new GetMessageCount().mergeFrom(input);
            }
        }

        /**
         * syncSession 1, accountID 2, conversationID 3, highestClientCreatedTime 4, setItemsRead
         * 5, setItemsDeleted 6. Fields 3 to 6 use the same numbers and tags as
         * ConversationUpdatedEvent, with syncSession and accountID in place of requestID and
         * revision.
         */
        public static final class UpdateConversation extends MessageNano {
            private static volatile UpdateConversation[] _emptyArray;
            public int syncSession;
            public String accountID;
            public String conversationID;
            public long highestClientCreatedTime;
            public boolean setItemsRead;
            public boolean setItemsDeleted;


            public static UpdateConversation[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateConversation[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public UpdateConversation() {
                clear();
            }

            /**
             * Both strings reset to "" so the equals tests on write work.
             */
            public UpdateConversation clear() {
                syncSession = 0;
                accountID = "";
                conversationID = "";
                highestClientCreatedTime = 0L;
                setItemsRead = false;
                setItemsDeleted = false;
                cachedSize = -1;
                return this;
            }

            /**
             * Writes fields 1 to 6 in order, each only when non-default.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (syncSession != 0) {
                    output.writeInt32(1, syncSession);
                }
                // accountID and conversationID must be non-null, since the empty tests call equals
                // on them.
                if (!accountID.equals("")) {
                    output.writeString(2, accountID);
                }
                if (!conversationID.equals("")) {
                    output.writeString(3, conversationID);
                }
                if (highestClientCreatedTime != 0L) {
                    output.writeInt64(4, highestClientCreatedTime);
                }
                if (setItemsRead != false) {
                    output.writeBool(5, setItemsRead);
                }
                if (setItemsDeleted != false) {
                    output.writeBool(6, setItemsDeleted);
                }
                super.writeTo(output);
            }

            /**
             * Base size plus each non-default field.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (syncSession != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, syncSession);
                }
                if (!accountID.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, accountID);
                }
                if (!conversationID.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, conversationID);
                }
                if (highestClientCreatedTime != 0L) {
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(4, highestClientCreatedTime);
                }
                if (setItemsRead != false) {
                    size += CodedOutputByteBufferNano.computeBoolSize(5, setItemsRead);
                }
                if (setItemsDeleted != false) {
                    size += CodedOutputByteBufferNano.computeBoolSize(6, setItemsDeleted);
                }
                return size;
            }

            /**
             * Tag loop; every field is a scalar, overwritten on each occurrence.
             */
            @Override
            public UpdateConversation mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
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
                            syncSession = input.readInt32();
                            break;
                        }
                        case 18: {
                            accountID = input.readString();
                            break;
                        }
                        // Tag 26 is field 3, conversationID; 18 above is field 2, accountID.
                        case 26: {
                            conversationID = input.readString();
                            break;
                        }
                        case 32: {
                            highestClientCreatedTime = input.readInt64();
                            break;
                        }
                        case 40: {
                            setItemsRead = input.readBool();
                            break;
                        }
                        case 48: {
                            setItemsDeleted = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static UpdateConversation parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateConversation(), data);
            }

            public static UpdateConversation parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new UpdateConversation().mergeFrom(input);
            }
        }

        /**
         * Members are declared in a different order from their field numbers: syncSession 1,
         * lowestClientCreatedTime 2, count 3, offset 4, conversationIDs 5,
         * highestClientCreatedTime 6. writeTo and computeSerializedSize follow field numbers, so
         * highestClientCreatedTime is emitted last.
         */
        public static final class FetchConversations extends MessageNano {
            private static volatile FetchConversations[] _emptyArray;
            public int syncSession;
            public long lowestClientCreatedTime;
            public long highestClientCreatedTime;
            public int count;
            public int offset;
            public String[] conversationIDs;


            public static FetchConversations[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new FetchConversations[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public FetchConversations() {
                clear();
            }

            /**
             * conversationIDs resets to the shared empty string array.
             */
            public FetchConversations clear() {
                syncSession = 0;
                lowestClientCreatedTime = 0L;
                highestClientCreatedTime = 0L;
                count = 0;
                offset = 0;
                conversationIDs = WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            /**
             * Writes fields in number order, not member order.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (syncSession != 0) {
                    output.writeInt32(1, syncSession);
                }
                if (lowestClientCreatedTime != 0L) {
                    output.writeInt64(2, lowestClientCreatedTime);
                }
                if (count != 0) {
                    output.writeInt32(3, count);
                }
                if (offset != 0) {
                    output.writeInt32(4, offset);
                }
                // Each non-null conversation ID is a separate field-5 record.
                if (conversationIDs != null && conversationIDs.length > 0) {
                    for (int i = 0; i < conversationIDs.length; i++) {
                        String element = conversationIDs[i];
                        if (element != null) {
                            output.writeString(5, element);
                        }
                    }
                }
                // Field 6 follows the list, matching its field number.
                if (highestClientCreatedTime != 0L) {
                    output.writeInt64(6, highestClientCreatedTime);
                }
                super.writeTo(output);
            }

            /**
             * Counts fields in the same order and under the same conditions as writeTo.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (syncSession != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, syncSession);
                }
                if (lowestClientCreatedTime != 0L) {
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(2, lowestClientCreatedTime);
                }
                if (count != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, count);
                }
                if (offset != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, offset);
                }
                if (conversationIDs != null && conversationIDs.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < conversationIDs.length; i++) {
                        String element = conversationIDs[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano
                                    .computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    size += 1 * dataCount;
                }
                if (highestClientCreatedTime != 0L) {
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(6, highestClientCreatedTime);
                }
                return size;
            }

            /**
             * Tag loop; the ID list is appended, scalars are overwritten.
             */
            @Override
            public FetchConversations mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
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
                            syncSession = input.readInt32();
                            break;
                        }
                        case 16: {
                            lowestClientCreatedTime = input.readInt64();
                            break;
                        }
                        case 24: {
                            count = input.readInt32();
                            break;
                        }
                        case 32: {
                            offset = input.readInt32();
                            break;
                        }
                        // Tag 42 is a field-5 run of conversation IDs, appended after those
                        // already held.
                        case 42: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                            int i = conversationIDs == null ? 0 : conversationIDs.length;
                            String[] newArray =
                                    new String[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(conversationIDs, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            newArray[i] = input.readString();
                            conversationIDs = newArray;
                            break;
                        }
                        // Tag 48 is field 6 as a varint.
                        case 48: {
                            highestClientCreatedTime = input.readInt64();
                            break;
                        }
                    }
                }
            }

            public static FetchConversations parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new FetchConversations(), data);
            }

            public static FetchConversations parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new FetchConversations().mergeFrom(input);
            }
        }


    /**
     * Fields in wire order: syncSession 1, lowestCreatedTime 2, highestCreatedTime 3, itemTypes 4,
     * conversationID 5, account 6, includeDeleted 7, count 8, offset 9, ascending 10. Scalars are
     * written only when non-default; itemTypes is read in packed and unpacked forms and keeps
     * -1..4.
     */
    public static final class FetchRangeCreatedTime extends
        MessageNano {

      /**
       * The fully qualified names here and below resolve to this same nested class.
       */
      private static volatile com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime[] _emptyArray;
      public static com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Field 1, tag 8, omitted when zero.
       */
      public int syncSession;

      public long lowestCreatedTime;

      public long highestCreatedTime;

      /**
       * The types of items to return
       */
      public int[] itemTypes;

      public String conversationID;

      public String account;

      public boolean includeDeleted;

      public int count;

      public int offset;

      public boolean ascending;

      public FetchRangeCreatedTime() {
        clear();
      }

      /**
       * Strings reset to "", itemTypes to the shared empty array, and all other scalars to zero or
       * false.
       */
      public com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime clear() {
        syncSession = 0;
        lowestCreatedTime = 0L;
        highestCreatedTime = 0L;
        itemTypes = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
        conversationID = "";
        account = "";
        includeDeleted = false;
        count = 0;
        offset = 0;
        ascending = false;
        cachedSize = -1;
        return this;
      }

      /**
       * Base size plus each field writeTo emits, in field order.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.syncSession != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(1, this.syncSession);
        }
        if (this.lowestCreatedTime != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt64Size(2, this.lowestCreatedTime);
        }
        if (this.highestCreatedTime != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt64Size(3, this.highestCreatedTime);
        }
        // Each item type adds one tag byte plus its varint; field 4 keeps the tag within a single
        // byte.
        if (this.itemTypes != null && this.itemTypes.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.itemTypes.length; i++) {
            int element = this.itemTypes[i];
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32SizeNoTag(element);
          }
          size += dataSize;
          size += 1 * this.itemTypes.length;
        }
        if (!this.conversationID.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(5, this.conversationID);
        }
        if (!this.account.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(6, this.account);
        }
        if (this.includeDeleted != false) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBoolSize(7, this.includeDeleted);
        }
        if (this.count != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(8, this.count);
        }
        if (this.offset != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(9, this.offset);
        }
        if (this.ascending != false) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBoolSize(10, this.ascending);
        }
        return size;
      }

      /**
       * Writes fields 1 to 10 in order, itemTypes unpacked.
       */
      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.syncSession != 0) {
          output.writeInt32(1, this.syncSession);
        }
        if (this.lowestCreatedTime != 0L) {
          output.writeInt64(2, this.lowestCreatedTime);
        }
        if (this.highestCreatedTime != 0L) {
          output.writeInt64(3, this.highestCreatedTime);
        }
        if (this.itemTypes != null && this.itemTypes.length > 0) {
          for (int i = 0; i < this.itemTypes.length; i++) {
            output.writeInt32(4, this.itemTypes[i]);
          }
        }
        if (!this.conversationID.equals("")) {
          output.writeString(5, this.conversationID);
        }
        if (!this.account.equals("")) {
          output.writeString(6, this.account);
        }
        if (this.includeDeleted != false) {
          output.writeBool(7, this.includeDeleted);
        }
        if (this.count != 0) {
          output.writeInt32(8, this.count);
        }
        if (this.offset != 0) {
          output.writeInt32(9, this.offset);
        }
        if (this.ascending != false) {
          output.writeBool(10, this.ascending);
        }
        super.writeTo(output);
      }

      /**
       * Tag loop; the default branch comes first but matching is by value.
       */
      @Override
      public com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime mergeFrom(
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
              this.syncSession = input.readInt32();
              break;
            }
            case 16: {
              this.lowestCreatedTime = input.readInt64();
              break;
            }
            case 24: {
              this.highestCreatedTime = input.readInt64();
              break;
            }
            // Tag 32 is field 4 unpacked: validValues collects accepted values while i walks the
            // run, reading a tag before every value but the first.
            case 32: {
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 32);
              int i = 0;
              int validCount = 0;
              int[] validValues = new int[arrayLength];
              while (i < arrayLength) {
                if (i != 0) {
                  input.readTag();
                }
                int value = input.readInt32();
                // Only known item type values (-1 to 4) are kept
                switch (value) {
                  case -1:
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                    validValues[validCount++] = value;
                    break;
                }
                i++;
              }
              // A run with no accepted value leaves itemTypes unchanged.
              if (validCount != 0) {
                int[] cache = this.itemTypes;
                int cacheSize = (cache == null) ? 0 : cache.length;
                // Exact fit with nothing held before: validValues is used as is and break leaves
                // the tag switch, skipping the copy.
                if (cacheSize == 0 && validCount == arrayLength) {
                  this.itemTypes = validValues;
                  break;
                }
                // Old values first, then the accepted new ones.
                int[] temp = new int[cacheSize + validCount];
                if (cacheSize != 0) {
                  java.lang.System.arraycopy(cache, 0, temp, 0, cacheSize);
                }
                java.lang.System.arraycopy(validValues, 0, temp, cacheSize, validCount);
                this.itemTypes = temp;
              }
              break;
            }
            // Tag 34 is field 4 packed.
            case 34: {
              // Reads the block length and pushes it as the new limit in one step; newLimit
              // receives the previous limit, which popLimit restores at the end.
              int newLimit = input.pushLimit(input.readRawVarint32());
              int startPos = input.getPosition();
              int arrayLength = 0;
              // First pass counts the known item type values, second pass stores them
              while (input.getBytesUntilLimit() > 0) {
                switch (input.readInt32()) {
                  case -1:
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                    arrayLength++;
                    break;
                }
              }
              // The second pass, after the rewind, writes accepted values from cacheSize onward,
              // using cacheSize as the write index. Example: itemTypes {1} and block [2, 8, 3]
              // give a count of 2 and the result {1, 2, 3}.
              if (arrayLength != 0) {
                input.rewindToPosition(startPos);
                int[] cache = this.itemTypes;
                int cacheSize = (cache == null) ? 0 : cache.length;
                int[] temp = new int[cacheSize + arrayLength];
                if (cacheSize != 0) {
                  java.lang.System.arraycopy(cache, 0, temp, 0, cacheSize);
                }
                while (input.getBytesUntilLimit() > 0) {
                  int value = input.readInt32();
                  switch (value) {
                    case -1:
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                      temp[cacheSize++] = value;
                      break;
                  }
                }
                this.itemTypes = temp;
              }
              // Restores the limit that was in force before the block.
              input.popLimit(newLimit);
              break;
            }
            // Tags 42 and 50 are the string fields 5 and 6; 56 to 80 are varints for fields 7 to
            // 10.
            case 42: {
              this.conversationID = input.readString();
              break;
            }
            case 50: {
              this.account = input.readString();
              break;
            }
            // Tag 56 is field 7, includeDeleted; any nonzero varint reads as true.
            case 56: {
              this.includeDeleted = input.readBool();
              break;
            }
            case 64: {
              this.count = input.readInt32();
              break;
            }
            case 72: {
              this.offset = input.readInt32();
              break;
            }
            case 80: {
              this.ascending = input.readBool();
              break;
            }
          }
        }
      }

      public static com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime parseFrom(
          byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime(), data);
      }

      public static com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime().mergeFrom(input);
      }
    }

    /**
     * Same layout and read rules as FetchRangeCreatedTime, with lowestRevision and highestRevision
     * on fields 2 and 3 in place of created times.
     */
    public static final class FetchRangeRevision extends
        MessageNano {

      private static volatile com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeRevision[] _emptyArray;
      public static com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeRevision[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeRevision[0];
            }
          }
        }
        return _emptyArray;
      }

      public int syncSession;

      public long lowestRevision;

      public long highestRevision;

      /**
       * The types of items to return
       */
      public int[] itemTypes;

      public String conversationID;

      public String account;

      public boolean includeDeleted;

      public int count;

      public int offset;

      public boolean ascending;

      public FetchRangeRevision() {
        clear();
      }

      /**
       * Resets all ten fields, with strings to "" and itemTypes to the shared empty array.
       */
      public com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeRevision clear() {
        syncSession = 0;
        lowestRevision = 0L;
        highestRevision = 0L;
        itemTypes = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
        conversationID = "";
        account = "";
        includeDeleted = false;
        count = 0;
        offset = 0;
        ascending = false;
        cachedSize = -1;
        return this;
      }

      /**
       * Base size plus each non-default field in field order.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.syncSession != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(1, this.syncSession);
        }
        if (this.lowestRevision != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt64Size(2, this.lowestRevision);
        }
        if (this.highestRevision != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt64Size(3, this.highestRevision);
        }
        if (this.itemTypes != null && this.itemTypes.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.itemTypes.length; i++) {
            int element = this.itemTypes[i];
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32SizeNoTag(element);
          }
          size += dataSize;
          size += 1 * this.itemTypes.length;
        }
        if (!this.conversationID.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(5, this.conversationID);
        }
        if (!this.account.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(6, this.account);
        }
        if (this.includeDeleted != false) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBoolSize(7, this.includeDeleted);
        }
        if (this.count != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(8, this.count);
        }
        if (this.offset != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(9, this.offset);
        }
        if (this.ascending != false) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBoolSize(10, this.ascending);
        }
        return size;
      }

      /**
       * Writes fields 1 to 10 in order.
       */
      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.syncSession != 0) {
          output.writeInt32(1, this.syncSession);
        }
        if (this.lowestRevision != 0L) {
          output.writeInt64(2, this.lowestRevision);
        }
        if (this.highestRevision != 0L) {
          output.writeInt64(3, this.highestRevision);
        }
        if (this.itemTypes != null && this.itemTypes.length > 0) {
          for (int i = 0; i < this.itemTypes.length; i++) {
            output.writeInt32(4, this.itemTypes[i]);
          }
        }
        if (!this.conversationID.equals("")) {
          output.writeString(5, this.conversationID);
        }
        if (!this.account.equals("")) {
          output.writeString(6, this.account);
        }
        if (this.includeDeleted != false) {
          output.writeBool(7, this.includeDeleted);
        }
        if (this.count != 0) {
          output.writeInt32(8, this.count);
        }
        if (this.offset != 0) {
          output.writeInt32(9, this.offset);
        }
        if (this.ascending != false) {
          output.writeBool(10, this.ascending);
        }
        super.writeTo(output);
      }

      /**
       * Tag loop matching FetchRangeCreatedTime's.
       */
      @Override
      public com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeRevision mergeFrom(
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
              this.syncSession = input.readInt32();
              break;
            }
            case 16: {
              this.lowestRevision = input.readInt64();
              break;
            }
            case 24: {
              this.highestRevision = input.readInt64();
              break;
            }
            // Tag 32 is the unpacked item type run, filtered to -1..4.
            case 32: {
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 32);
              int i = 0;
              int validCount = 0;
              int[] validValues = new int[arrayLength];
              while (i < arrayLength) {
                if (i != 0) {
                  input.readTag();
                }
                int value = input.readInt32();
                // Only known item type values (-1 to 4) are kept
                switch (value) {
                  case -1:
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                    validValues[validCount++] = value;
                    break;
                }
                i++;
              }
              if (validCount != 0) {
                int[] cache = this.itemTypes;
                int cacheSize = (cache == null) ? 0 : cache.length;
                // Adopts validValues directly when nothing was held and nothing dropped; break
                // exits the tag switch.
                if (cacheSize == 0 && validCount == arrayLength) {
                  this.itemTypes = validValues;
                  break;
                }
                int[] temp = new int[cacheSize + validCount];
                if (cacheSize != 0) {
                  java.lang.System.arraycopy(cache, 0, temp, 0, cacheSize);
                }
                java.lang.System.arraycopy(validValues, 0, temp, cacheSize, validCount);
                this.itemTypes = temp;
              }
              break;
            }
            // Tag 34 is the packed item type block, read in two passes between pushLimit and
            // popLimit.
            case 34: {
              int newLimit = input.pushLimit(input.readRawVarint32());
              int startPos = input.getPosition();
              int arrayLength = 0;
              // First pass counts the known item type values, second pass stores them
              while (input.getBytesUntilLimit() > 0) {
                switch (input.readInt32()) {
                  case -1:
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                    arrayLength++;
                    break;
                }
              }
              // Rewinds and stores only when the first pass found accepted values.
              if (arrayLength != 0) {
                input.rewindToPosition(startPos);
                int[] cache = this.itemTypes;
                int cacheSize = (cache == null) ? 0 : cache.length;
                int[] temp = new int[cacheSize + arrayLength];
                if (cacheSize != 0) {
                  java.lang.System.arraycopy(cache, 0, temp, 0, cacheSize);
                }
                while (input.getBytesUntilLimit() > 0) {
                  int value = input.readInt32();
                  switch (value) {
                    case -1:
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                      temp[cacheSize++] = value;
                      break;
                  }
                }
                this.itemTypes = temp;
              }
              input.popLimit(newLimit);
              break;
            }
            // Tag 42 is field 5, conversationID.
            case 42: {
              this.conversationID = input.readString();
              break;
            }
            case 50: {
              this.account = input.readString();
              break;
            }
            case 56: {
              this.includeDeleted = input.readBool();
              break;
            }
            case 64: {
              this.count = input.readInt32();
              break;
            }
            case 72: {
              this.offset = input.readInt32();
              break;
            }
            case 80: {
              this.ascending = input.readBool();
              break;
            }
          }
        }
      }

      public static com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeRevision parseFrom(
          byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeRevision(), data);
      }

      public static com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeRevision parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeRevision().mergeFrom(input);
      }
    }

        /**
         * Has no fields: clear only resets cachedSize, writeTo and computeSerializedSize come from
         * the base class, and mergeFrom skips every record until the input ends. A set create
         * field in RemoteSyncApi is still written as a field-2 record.
         */
        public static final class Create extends MessageNano {
            // --- RemoteSyncApi.Create ---
            private static volatile Create[] _emptyArray;
            public static Create[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Create[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Create() {
                clear();
            }

            /**
             * Only the cached size needs resetting, as there are no fields.
             */
            public Create clear() {
                cachedSize = -1;
                return this;
            }

            public static RemoteSyncApi.Create parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoteSyncApi.Create(), data);
            }

            public static RemoteSyncApi.Create parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RemoteSyncApi.Create().mergeFrom(input);
            }

            /**
             * Skips every tag, since no field is defined.
             */
            @Override
            public RemoteSyncApi.Create mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // All non-zero tags end up here.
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
         * syncSession on field 1, written even when zero, and a RemoteSyncSettings message on
         * field 2, written only when set.
         */
        public static final class ConfigureSettings extends MessageNano {
            // --- RemoteSyncApi.ConfigureSettings ---
            private static volatile ConfigureSettings[] _emptyArray;
            public static ConfigureSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ConfigureSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }
            /**
             * Field 1, written unconditionally.
             */
            public int syncSession;
            /**
             * Field 2; null means not sent.
             */
            public RemoteSyncSettings remoteSyncSettings;


            public ConfigureSettings() {
                clear();
            }

            public ConfigureSettings clear() {
                syncSession = 0;
                remoteSyncSettings = null;
                cachedSize = -1;
                return this;
            }

            /**
             * Base size plus syncSession always and the settings message when present.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // At least two bytes, since zero is counted as well.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.syncSession);
                if (this.remoteSyncSettings != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.remoteSyncSettings);
                }
                return size;
            }

            /**
             * Writes syncSession unconditionally, then the settings when non-null.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.syncSession);
                if (this.remoteSyncSettings != null) {
                    output.writeMessage(2, this.remoteSyncSettings);
                }
                super.writeTo(output);
            }

            public static RemoteSyncApi.ConfigureSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoteSyncApi.ConfigureSettings(), data);
            }

            public static RemoteSyncApi.ConfigureSettings parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RemoteSyncApi.ConfigureSettings().mergeFrom(input);
            }

            /**
             * Tag loop; settings are merged, syncSession overwritten.
             */
            @Override
            public RemoteSyncApi.ConfigureSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            this.syncSession = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2; an existing RemoteSyncSettings is merged into, so
                        // settings from repeated records combine.
                        case 18: {
                            if (this.remoteSyncSettings == null) {
                                this.remoteSyncSettings = new RemoteSyncSettings();
                            }
                            input.readMessage(this.remoteSyncSettings);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Carries only syncSession on field 1, written even when zero, so the encoded body is
         * never empty: a zero session is tag 8 followed by the byte 0.
         */
        public static final class AttachHandler extends MessageNano {
            // --- RemoteSyncApi.AttachHandler ---
            private static volatile AttachHandler[] _emptyArray;
            public static AttachHandler[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AttachHandler[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public int syncSession;


            public AttachHandler() {
                clear();
            }

            public AttachHandler clear() {
                syncSession = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Counts syncSession unconditionally.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Two bytes for values 0 to 127, more for larger ones, eleven for negatives.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.syncSession);
                return size;
            }

            /**
             * Writes syncSession with no zero test.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.syncSession);
                super.writeTo(output);
            }

            public static RemoteSyncApi.AttachHandler parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoteSyncApi.AttachHandler(), data);
            }

            public static RemoteSyncApi.AttachHandler parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RemoteSyncApi.AttachHandler().mergeFrom(input);
            }

            /**
             * Tag 8 sets syncSession; other records are skipped.
             */
            @Override
            public RemoteSyncApi.AttachHandler mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            this.syncSession = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Same single always-written syncSession as AttachHandler.
         */
        public static final class DetachHandler extends MessageNano {
            // --- RemoteSyncApi.DetachHandler ---
            private static volatile DetachHandler[] _emptyArray;
            public static DetachHandler[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new DetachHandler[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public int syncSession;


            public DetachHandler() {
                clear();
            }

            public DetachHandler clear() {
                syncSession = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Counts syncSession unconditionally.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.syncSession);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.syncSession);
                super.writeTo(output);
            }

            public static RemoteSyncApi.DetachHandler parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoteSyncApi.DetachHandler(), data);
            }

            public static RemoteSyncApi.DetachHandler parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RemoteSyncApi.DetachHandler().mergeFrom(input);
            }

            /**
             * Tag 8 sets syncSession; other records are skipped.
             */
            @Override
            public RemoteSyncApi.DetachHandler mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            this.syncSession = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Same single always-written syncSession as AttachHandler.
         */
        public static final class Connect extends MessageNano {
            // --- RemoteSyncApi.Connect ---
            private static volatile Connect[] _emptyArray;
            public static Connect[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Connect[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public int syncSession;


            public Connect() {
                clear();
            }

            public Connect clear() {
                syncSession = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Counts syncSession unconditionally.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.syncSession);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.syncSession);
                super.writeTo(output);
            }

            public static RemoteSyncApi.Connect parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoteSyncApi.Connect(), data);
            }

            public static RemoteSyncApi.Connect parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RemoteSyncApi.Connect().mergeFrom(input);
            }

            /**
             * Tag 8 sets syncSession; other records are skipped.
             */
            @Override
            public RemoteSyncApi.Connect mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            this.syncSession = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Same single always-written syncSession as AttachHandler.
         */
        public static final class Disconnect extends MessageNano {
            // --- RemoteSyncApi.Disconnect ---
            private static volatile Disconnect[] _emptyArray;
            public static Disconnect[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Disconnect[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public int syncSession;


            public Disconnect() {
                clear();
            }

            public Disconnect clear() {
                syncSession = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Counts syncSession unconditionally.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.syncSession);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.syncSession);
                super.writeTo(output);
            }

            public static RemoteSyncApi.Disconnect parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoteSyncApi.Disconnect(), data);
            }

            public static RemoteSyncApi.Disconnect parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RemoteSyncApi.Disconnect().mergeFrom(input);
            }

            /**
             * Tag 8 sets syncSession; other records are skipped.
             */
            @Override
            public RemoteSyncApi.Disconnect mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            this.syncSession = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * syncSession on field 1, here omitted when zero unlike in Connect, and a repeated
         * accounts string on field 2. A run of account records is appended after any already held.
         */
        public static final class SetAccounts extends MessageNano {
            // --- RemoteSyncApi.SetAccounts ---
            private static volatile SetAccounts[] _emptyArray;
            public static SetAccounts[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetAccounts[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public int syncSession;
            public String[] accounts;


            public SetAccounts() {
                clear();
            }

            /**
             * accounts resets to the shared empty string array.
             */
            public SetAccounts clear() {
                syncSession = 0;
                accounts = WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            /**
             * Base size plus syncSession when nonzero and each non-null account.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Zero is left out here, unlike the always-written session fields of Connect and
                // its siblings.
                if (this.syncSession != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.syncSession);
                }
                // Null accounts are excluded from both the byte and the tag count.
                if (this.accounts != null && this.accounts.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < this.accounts.length; i++) {
                        String element = this.accounts[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    size += 1 * dataCount;
                }
                return size;
            }

            /**
             * Writes syncSession when nonzero, then each non-null account as a field-2 record.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.syncSession != 0) {
                    output.writeInt32(1, this.syncSession);
                }
                if (this.accounts != null && this.accounts.length > 0) {
                    for (int i = 0; i < this.accounts.length; i++) {
                        String element = this.accounts[i];
                        if (element != null) {
                            output.writeString(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            public static RemoteSyncApi.SetAccounts parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoteSyncApi.SetAccounts(), data);
            }

            public static RemoteSyncApi.SetAccounts parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RemoteSyncApi.SetAccounts().mergeFrom(input);
            }

            /**
             * Tag loop; accounts are appended.
             */
            @Override
            public RemoteSyncApi.SetAccounts mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            this.syncSession = input.readInt32();
                            break;
                        }
                        // Tag 18 is a field-2 run, sized by look-ahead.
                        case 18: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                    18);
                            int i = this.accounts == null ? 0 : this.accounts.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.accounts, 0, newArray, 0, i);
                            }
                            // The next tag is consumed between strings but not after the last,
                            // leaving the next record for the outer loop.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readString();
                            this.accounts = newArray;
                            break;
                        }
                    }
                }
            }
        }

        /**
         * syncSession on field 1 (omitted when zero) and one RemoteSyncItem on field 2; a repeated
         * item record merges into the existing object.
         */
        public static final class SyncItem extends MessageNano {
            // --- RemoteSyncApi.SyncItem ---
            private static volatile SyncItem[] _emptyArray;
            public static SyncItem[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SyncItem[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public int syncSession;
            public RemoteSyncItem itemToSync;


            public SyncItem() {
                clear();
            }

            /**
             * itemToSync goes back to null, so it is not written until set.
             */
            public SyncItem clear() {
                syncSession = 0;
                itemToSync = null;
                cachedSize = -1;
                return this;
            }

            /**
             * Base size plus each present field.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.syncSession != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.syncSession);
                }
                if (this.itemToSync != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.itemToSync);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.syncSession != 0) {
                    output.writeInt32(1, this.syncSession);
                }
                if (this.itemToSync != null) {
                    output.writeMessage(2, this.itemToSync);
                }
                super.writeTo(output);
            }

            public static RemoteSyncApi.SyncItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoteSyncApi.SyncItem(), data);
            }

            public static RemoteSyncApi.SyncItem parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RemoteSyncApi.SyncItem().mergeFrom(input);
            }

            /**
             * Tag loop; the item is merged, the session overwritten.
             */
            @Override
            public RemoteSyncApi.SyncItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            this.syncSession = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2; reusing an existing item means a second record adds
                        // to it.
                        case 18: {
                            if (this.itemToSync == null) {
                                this.itemToSync = new RemoteSyncItem();
                            }
                            input.readMessage(this.itemToSync);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * syncSession on field 1 and a repeated RemoteSyncItem list on field 2; itemsToSync
         * defaults to RemoteSyncItem's shared empty array.
         */
        public static final class SyncItems extends MessageNano {
            // --- RemoteSyncApi.SyncItems ---
            private static volatile SyncItems[] _emptyArray;
            public static SyncItems[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SyncItems[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public int syncSession;
            public RemoteSyncItem[] itemsToSync;


            public SyncItems() {
                clear();
            }

            /**
             * The list resets to the shared empty array, not null.
             */
            public SyncItems clear() {
                syncSession = 0;
                itemsToSync = RemoteSyncItem.emptyArray();
                cachedSize = -1;
                return this;
            }

            /**
             * Base size plus the session when nonzero and each non-null item as a field-2 record.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.syncSession != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.syncSession);
                }
                // Null item slots are skipped here and in writeTo.
                if (this.itemsToSync != null && this.itemsToSync.length > 0) {
                    for (int i = 0; i < this.itemsToSync.length; i++) {
                        RemoteSyncItem element = this.itemsToSync[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.syncSession != 0) {
                    output.writeInt32(1, this.syncSession);
                }
                if (this.itemsToSync != null && this.itemsToSync.length > 0) {
                    for (int i = 0; i < this.itemsToSync.length; i++) {
                        RemoteSyncItem element = this.itemsToSync[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            public static RemoteSyncApi.SyncItems parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoteSyncApi.SyncItems(), data);
            }

            public static RemoteSyncApi.SyncItems parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RemoteSyncApi.SyncItems().mergeFrom(input);
            }

            /**
             * Tag loop; item runs are appended.
             */
            @Override
            public RemoteSyncApi.SyncItems mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            this.syncSession = input.readInt32();
                            break;
                        }
                        // Tag 18 run: one new RemoteSyncItem per record, appended after existing
                        // ones.
                        case 18: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                    18);
                            int i = this.itemsToSync == null ? 0 : this.itemsToSync.length;
                            RemoteSyncItem[] newArray = new RemoteSyncItem[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.itemsToSync, 0, newArray, 0, i);
                            }
                            // The next tag-18 is consumed between items but not after the last.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new RemoteSyncItem();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new RemoteSyncItem();
                            input.readMessage(newArray[i]);
                            this.itemsToSync = newArray;
                            break;
                        }
                    }
                }
            }
        }
}
    /**
     * Declared without public, but as an interface member it is implicitly public and static.
     * Fields: wsSettings message 1, password string 2, repeated accounts strings 3,
     * clientDeviceInfo message 4; messages are sent only when non-null, strings only when
     * non-empty.
     */
    final class RemoteSyncSettings extends MessageNano
    {
        private static volatile RemoteSyncSettings[] _emptyArray;

        public static RemoteSyncSettings[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new RemoteSyncSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1; a message type from Websocketsettings, parsed by its own mergeFrom through
         * readMessage.
         */
        public Websocketsettings.WebSocketSettings wsSettings;
        /**
         * Field 2; must stay non-null, since both size and write paths call equals on it.
         */
        public String password;
        /**
         * Field 3; null entries are skipped on write.
         */
        public String[] accounts;
        /**
         * Field 4, nested type defined below.
         */
        public ClientDeviceInfo clientDeviceInfo;

        public RemoteSyncSettings()
        {
            clear();
        }

        /**
         * Resets messages to null, password to "" and accounts to the shared empty array.
         */
        public RemoteSyncSettings clear()
        {
            wsSettings = null;
            password = "";
            accounts = WireFormatNano.EMPTY_STRING_ARRAY;
            clientDeviceInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Base size plus each present field, in field order.
         */
        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (wsSettings != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(1, wsSettings);
            }
            if (!password.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(2, password);
            }
            // Each non-null account adds tag, length varint and bytes.
            if (accounts != null && accounts.length > 0)
            {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < accounts.length; i++)
                {
                    String element = accounts[i];
                    if (element != null)
                    {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (clientDeviceInfo != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(4, clientDeviceInfo);
            }
            return size;
        }

        /**
         * Writes fields 1 to 4 in order under the same conditions.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if (wsSettings != null)
            {
                output.writeMessage(1, wsSettings);
            }
            if (!password.equals(""))
            {
                output.writeString(2, password);
            }
            if (accounts != null && accounts.length > 0)
            {
                for (int i = 0; i < accounts.length; i++)
                {
                    String element = accounts[i];
                    if (element != null)
                    {
                        output.writeString(3, element);
                    }
                }
            }
            if (clientDeviceInfo != null)
            {
                output.writeMessage(4, clientDeviceInfo);
            }
            super.writeTo(output);
        }

        public static RemoteSyncSettings parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new RemoteSyncSettings(), data);
        }

        public static RemoteSyncSettings parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new RemoteSyncSettings().mergeFrom(input);
        }

        /**
         * Tag loop; messages are merged, accounts appended, password overwritten.
         */
        @Override
        public RemoteSyncSettings mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1; an existing wsSettings is merged into.
                case 10:
                {
                    if (wsSettings == null)
                    {
                        wsSettings = new Websocketsettings.WebSocketSettings();
                    }
                    input.readMessage(wsSettings);
                    break;
                }
                // Tag 18 is field 2, password.
                case 18:
                {
                    password = input.readString();
                    break;
                }
                // Tag 26 is a field-3 run of account strings, appended as a run.
                case 26:
                {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = accounts == null ? 0 : accounts.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0)
                    {
                        System.arraycopy(accounts, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++)
                    {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readString();
                    accounts = newArray;
                    break;
                }
                // Tag 34 is field 4, merged into an existing ClientDeviceInfo when one is set.
                case 34:
                {
                    if (clientDeviceInfo == null)
                    {
                        clientDeviceInfo = new ClientDeviceInfo();
                    }
                    input.readMessage(clientDeviceInfo);
                    break;
                }
                }
            }
        }

        /**
         * Three strings on fields 1 to 3, each sent only when non-empty; all three must be
         * non-null when sized or written.
         */
        public static final class ClientDeviceInfo extends MessageNano
        {
            private static volatile ClientDeviceInfo[] _emptyArray;

            public static ClientDeviceInfo[] emptyArray()
            {
                if (_emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null)
                        {
                            _emptyArray = new ClientDeviceInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Field 1, tag 10.
             */
            public String clientDeviceHash;
            public String clientDevicePlatform;
            public String clientDeviceName;

            public ClientDeviceInfo()
            {
                clear();
            }

            /**
             * All strings reset to "", never null.
             */
            public ClientDeviceInfo clear()
            {
                clientDeviceHash = "";
                clientDevicePlatform = "";
                clientDeviceName = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Base size plus each non-empty string: tag, length varint and UTF-8 bytes.
             */
            @Override
            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                if (!clientDeviceHash.equals(""))
                {
                    size += CodedOutputByteBufferNano.computeStringSize(1, clientDeviceHash);
                }
                if (!clientDevicePlatform.equals(""))
                {
                    size +=
                            CodedOutputByteBufferNano.computeStringSize(2, clientDevicePlatform);
                }
                if (!clientDeviceName.equals(""))
                {
                    size += CodedOutputByteBufferNano.computeStringSize(3, clientDeviceName);
                }
                return size;
            }

            /**
             * Writes the non-empty strings in field order.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException
            {
                if (!clientDeviceHash.equals(""))
                {
                    output.writeString(1, clientDeviceHash);
                }
                if (!clientDevicePlatform.equals(""))
                {
                    output.writeString(2, clientDevicePlatform);
                }
                if (!clientDeviceName.equals(""))
                {
                    output.writeString(3, clientDeviceName);
                }
                super.writeTo(output);
            }

            public static ClientDeviceInfo parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new ClientDeviceInfo(), data);
            }

            public static ClientDeviceInfo parseFrom(CodedInputByteBufferNano input)
                    throws IOException
            {
                return new ClientDeviceInfo().mergeFrom(input);
            }

            /**
             * Tags 10, 18 and 26 are fields 1 to 3; later records overwrite earlier ones.
             */
            @Override
            public ClientDeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException
            {
                while (true)
                {
                    int tag = input.readTag();
                    switch (tag)
                    {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                    case 10:
                    {
                        clientDeviceHash = input.readString();
                        break;
                    }
                    case 18:
                    {
                        clientDevicePlatform = input.readString();
                        break;
                    }
                    case 26:
                    {
                        clientDeviceName = input.readString();
                        break;
                    }
                    }
                }
            }
        }
    }

    /**
     * Fields: latestChatInfo 1 and latestMessage 2 (RemoteSyncItem messages), unreadMessages 3,
     * totalMessages 4, hasLatestMessage 5, hasLatestChatInfo 6.
     */
    final class RemoteSyncConversationThreadItem extends MessageNano
    {
        private static volatile RemoteSyncConversationThreadItem[] _emptyArray;

        public static RemoteSyncConversationThreadItem[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new RemoteSyncConversationThreadItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, null until set or parsed.
         */
        public RemoteSyncItem latestChatInfo;
        public RemoteSyncItem latestMessage;
        /**
         * The two counts default to -1, not 0, and -1 is the value left off the wire. A count of 0
         * is therefore sent, while a count missing from the input reads back as -1.
         */
        public int unreadMessages;
        public int totalMessages;
        /**
         * Field 5, written only when true.
         */
        public boolean hasLatestMessage;
        public boolean hasLatestChatInfo;

        public RemoteSyncConversationThreadItem()
        {
            clear();
        }

        /**
         * Counts reset to -1 so that an unset count is not sent.
         */
        public RemoteSyncConversationThreadItem clear()
        {
            latestChatInfo = null;
            latestMessage = null;
            unreadMessages = -1;
            totalMessages = -1;
            hasLatestMessage = false;
            hasLatestChatInfo = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Base size plus each field that differs from its default.
         */
        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (latestChatInfo != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(1, latestChatInfo);
            }
            if (latestMessage != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(2, latestMessage);
            }
            // Compared with -1 rather than 0, so a zero count costs two bytes here.
            if (unreadMessages != -1)
            {
                size += CodedOutputByteBufferNano.computeInt32Size(3, unreadMessages);
            }
            if (totalMessages != -1)
            {
                size += CodedOutputByteBufferNano.computeInt32Size(4, totalMessages);
            }
            if (hasLatestMessage != false)
            {
                size += CodedOutputByteBufferNano.computeBoolSize(5, hasLatestMessage);
            }
            if (hasLatestChatInfo != false)
            {
                size += CodedOutputByteBufferNano.computeBoolSize(6, hasLatestChatInfo);
            }
            return size;
        }

        /**
         * Writes fields 1 to 6 in order with the same defaults as the size method.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if (latestChatInfo != null)
            {
                output.writeMessage(1, latestChatInfo);
            }
            if (latestMessage != null)
            {
                output.writeMessage(2, latestMessage);
            }
            if (unreadMessages != -1)
            {
                output.writeInt32(3, unreadMessages);
            }
            if (totalMessages != -1)
            {
                output.writeInt32(4, totalMessages);
            }
            if (hasLatestMessage != false)
            {
                output.writeBool(5, hasLatestMessage);
            }
            if (hasLatestChatInfo != false)
            {
                output.writeBool(6, hasLatestChatInfo);
            }
            super.writeTo(output);
        }

        public static RemoteSyncConversationThreadItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new RemoteSyncConversationThreadItem(), data);
        }

        public static RemoteSyncConversationThreadItem
                parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return new RemoteSyncConversationThreadItem().mergeFrom(input);
        }

        /**
         * Tag loop; messages are merged, scalars overwritten.
         */
        @Override
        public RemoteSyncConversationThreadItem mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 and tag 18 is field 2, each merged into the existing
                // RemoteSyncItem if one is set.
                case 10:
                {
                    if (latestChatInfo == null)
                    {
                        latestChatInfo = new RemoteSyncItem();
                    }
                    input.readMessage(latestChatInfo);
                    break;
                }
                case 18:
                {
                    if (latestMessage == null)
                    {
                        latestMessage = new RemoteSyncItem();
                    }
                    input.readMessage(latestMessage);
                    break;
                }
                // Tags 24 and 32 are the two counts, stored as read.
                case 24:
                {
                    unreadMessages = input.readInt32();
                    break;
                }
                case 32:
                {
                    totalMessages = input.readInt32();
                    break;
                }
                // Tag 40 is field 5 and tag 48 is field 6, booleans.
                case 40:
                {
                    hasLatestMessage = input.readBool();
                    break;
                }
                case 48:
                {
                    hasLatestChatInfo = input.readBool();
                    break;
                }
                }
            }
        }
    }

    /**
     * Has no fields; it holds groups of int code constants. mergeFrom skips every record, and the
     * base class's writeTo and size methods are used.
     */
    final class RemoteSyncTypes extends MessageNano
    {
        private static volatile RemoteSyncTypes[] _emptyArray;

        public static RemoteSyncTypes[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new RemoteSyncTypes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Nothing to initialise beyond the cached size.
         */
        public RemoteSyncTypes()
        {
            clear();
        }

        /**
         * Only the cached size is reset.
         */
        public RemoteSyncTypes clear()
        {
            cachedSize = -1;
            return this;
        }

        public static RemoteSyncTypes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new RemoteSyncTypes(), data);
        }

        public static RemoteSyncTypes parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new RemoteSyncTypes().mergeFrom(input);
        }

        /**
         * Skips every record until the input ends.
         */
        @Override
        public RemoteSyncTypes mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                }
            }
        }

        /**
         * Connection state codes 0 to 3; ConnectionStateEvent accepts exactly this range on read.
         */
        public static final int CONNECTIONSTATE_DISCONNECTED = 0;
        public static final int CONNECTIONSTATE_CONNECTING = 1;
        public static final int CONNECTIONSTATE_CONNECTED = 2;
        public static final int CONNECTIONSTATE_FAILED = 3;

        /**
         * Four certificate verification mode codes, 0 to 3.
         */
        public static final int CERTVERIFICATIONMODE_NONE = 0;
        public static final int CERTVERIFICATIONMODE_PEER = 1;
        public static final int CERTVERIFICATIONMODE_FAIL_IF_NO_PEER_CERT = 2;
        public static final int CERTVERIFICATIONMODE_CLIENT_ONCE = 3;

        /**
         * Status codes 0 to 14, with 0 as OK.
         */
        public static final int OK = 0;
        public static final int UNKNOWN_COMMAND = 1;
        public static final int UNAUTHENTICATED = 2;
        public static final int NOT_CONNECTED = 3;
        public static final int NOT_FOUND = 4;
        public static final int PROTOCOL_MISMATCH = 5;
        public static final int CLIENT_CONFIGURATION_ERROR = 6;
        public static final int CLIENT_IO_ERROR = 7;
        public static final int CLIENT_PARSE_ERROR = 8;
        public static final int CLIENT_UNEXPECTED_ERROR = 9;
        public static final int SERVER_UNIMPLEMENTED = 10;
        public static final int SERVER_UNEXPECTED_ERROR = 11;
        public static final int SERVER_DATABASE_PERSIST_ERROR = 12;
        public static final int INVALID_REQUEST = 13;
        public static final int ACCOUNT_NOT_CONFIGURED = 14;
    }

    /**
     * Fields: timeRangeOldest 1, timeRangeNewest 2, itemTypes 3, conversationID 4, account 5,
     * count 6, offset 7, ascending 8; scalars are written only when non-default. itemTypes is
     * written unpacked (tag 24), read in both forms, and kept only in -1..4.
     */
    public static final class RemoteSyncFetchRange extends
            MessageNano {
        private static volatile RemoteSyncFetchRange[] _emptyArray;
        public long timeRangeOldest;
        public long timeRangeNewest;
        public int[] itemTypes;
        public java.lang.String conversationID;
        public java.lang.String account;
        public int count;
        public int offset;
        public boolean ascending;

        public static RemoteSyncFetchRange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RemoteSyncFetchRange[0];
                    }
                }
            }
            return _emptyArray;
        }
        public RemoteSyncFetchRange() {
            clear();
        }

        /**
         * Strings reset to "", itemTypes to the shared empty array, numbers to 0.
         */
        public RemoteSyncFetchRange clear() {
            timeRangeOldest = 0L;
            timeRangeNewest = 0L;
            itemTypes = WireFormatNano.EMPTY_INT_ARRAY;
            conversationID = "";
            account = "";
            count = 0;
            offset = 0;
            ascending = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 8 in order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.timeRangeOldest != 0L) {
                output.writeInt64(1, this.timeRangeOldest);
            }
            if (this.timeRangeNewest != 0L) {
                output.writeInt64(2, this.timeRangeNewest);
            }
            // One tag-24 record per item type.
            if (this.itemTypes != null && this.itemTypes.length > 0) {
                for (int i = 0; i < this.itemTypes.length; i++) {
                    output.writeInt32(3, this.itemTypes[i]);
                }
            }
            if (!this.conversationID.equals("")) {
                output.writeString(4, this.conversationID);
            }
            if (!this.account.equals("")) {
                output.writeString(5, this.account);
            }
            if (this.count != 0) {
                output.writeInt32(6, this.count);
            }
            if (this.offset != 0) {
                output.writeInt32(7, this.offset);
            }
            if (this.ascending != false) {
                output.writeBool(8, this.ascending);
            }
            super.writeTo(output);
        }

        /**
         * Base size plus each field that writeTo emits.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.timeRangeOldest != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.timeRangeOldest);
            }
            if (this.timeRangeNewest != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.timeRangeNewest);
            }
            // Each item type adds its varint plus one tag byte.
            if (this.itemTypes != null && this.itemTypes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.itemTypes.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.itemTypes[i]);
                }
                size += dataSize;
                size += 1 * this.itemTypes.length;
            }
            if (!this.conversationID.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.conversationID);
            }
            if (!this.account.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.account);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.count);
            }
            if (this.offset != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.offset);
            }
            if (this.ascending != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.ascending);
            }
            return size;
        }

        /**
         * Tag loop; item types are appended, scalars overwritten.
         */
        @Override
        public RemoteSyncFetchRange mergeFrom(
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
                        this.timeRangeOldest = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.timeRangeNewest = input.readInt64();
                        break;
                    }
                    // Tag 24 is field 3 unpacked: values collects accepted item types and
                    // validCount tracks how many.
                    case 24: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int[] values = new int[arrayLength];
                        int validCount = 0;
                        for (int i = 0; i < arrayLength; i++) {
                            if (i != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            switch (value) {
                                case -1:
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    values[validCount++] = value;
                                    break;
                            }
                        }
                        // A run without accepted values leaves itemTypes untouched.
                        if (validCount != 0) {
                            int offset = this.itemTypes == null ? 0 : this.itemTypes.length;
                            // Used as is only when nothing was held and nothing dropped; break
                            // then leaves the tag switch. The local name offset shadows the offset
                            // field inside this block.
                            if (offset == 0 && validCount == values.length) {
                                this.itemTypes = values;
                                break;
                            }
                            int[] newArray = new int[offset + validCount];
                            if (offset != 0) {
                                java.lang.System.arraycopy(this.itemTypes, 0, newArray, 0, offset);
                            }
                            java.lang.System.arraycopy(values, 0, newArray, offset, validCount);
                            this.itemTypes = newArray;
                        }
                        break;
                    }
                    // Tag 26 is field 3 packed: count accepted values, rewind, then store them
                    // after the existing elements; offset here is again a local write index, not
                    // the field.
                    case 26: {
                        int length = input.readRawVarint32();
                        int oldLimit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                                case -1:
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    arrayLength++;
                                    break;
                            }
                        }
                        // Rewinds and fills only when the first pass found accepted values.
                        if (arrayLength != 0) {
                            input.rewindToPosition(startPos);
                            int offset = this.itemTypes == null ? 0 : this.itemTypes.length;
                            int[] newArray = new int[offset + arrayLength];
                            if (offset != 0) {
                                java.lang.System.arraycopy(this.itemTypes, 0, newArray, 0, offset);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch (value) {
                                    case -1:
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                        newArray[offset++] = value;
                                        break;
                                }
                            }
                            this.itemTypes = newArray;
                        }
                        input.popLimit(oldLimit);
                        break;
                    }
                    // Tags 34 and 42 are the string fields 4 and 5; 48, 56 and 64 are varints for
                    // fields 6 to 8.
                    case 34: {
                        this.conversationID = input.readString();
                        break;
                    }
                    case 42: {
                        this.account = input.readString();
                        break;
                    }
                    // Tag 48 is field 6, count, assigned to the field since no local shadows it
                    // here.
                    case 48: {
                        this.count = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.offset = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.ascending = input.readBool();
                        break;
                    }
                }
            }
        }

        public static RemoteSyncFetchRange parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoteSyncFetchRange(), data);
        }

        public static RemoteSyncFetchRange parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new RemoteSyncFetchRange().mergeFrom(input);
        }
    }

    /**
     * Members are declared in a different order from the wire: serverID 1, clientID 2,
     * clientCreatedTime 3, itemRead 4, itemState 5, preexists 6, itemDeleted 7, statusCode 8,
     * callDuration 9, primaryDeviceHash 10. Each is written only when non-default, and mergeFrom
     * applies no range checks.
     */
    public static final class RemoteSyncItemUpdate extends
            MessageNano {
        private static volatile RemoteSyncItemUpdate[] _emptyArray;
        public long serverID;
        public java.lang.String clientID;
        public boolean itemRead;
        public boolean itemDeleted;
        public int itemState;
        public boolean preexists;
        public long clientCreatedTime;
        public int statusCode;
        public int callDuration;
        public java.lang.String primaryDeviceHash;

        public static RemoteSyncItemUpdate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RemoteSyncItemUpdate[0];
                    }
                }
            }
            return _emptyArray;
        }
        public RemoteSyncItemUpdate() {
            clear();
        }

        /**
         * Both strings reset to "", the rest to zero or false.
         */
        public RemoteSyncItemUpdate clear() {
            serverID = 0L;
            clientID = "";
            itemRead = false;
            itemDeleted = false;
            itemState = 0;
            preexists = false;
            clientCreatedTime = 0L;
            statusCode = 0;
            callDuration = 0;
            primaryDeviceHash = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes in field-number order, which differs from member order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.serverID != 0L) {
                output.writeInt64(1, this.serverID);
            }
            if (!this.clientID.equals("")) {
                output.writeString(2, this.clientID);
            }
            // Field 3 goes between clientID and itemRead on the wire.
            if (this.clientCreatedTime != 0L) {
                output.writeInt64(3, this.clientCreatedTime);
            }
            if (this.itemRead != false) {
                output.writeBool(4, this.itemRead);
            }
            if (this.itemState != 0) {
                output.writeInt32(5, this.itemState);
            }
            if (this.preexists != false) {
                output.writeBool(6, this.preexists);
            }
            if (this.itemDeleted != false) {
                output.writeBool(7, this.itemDeleted);
            }
            if (this.statusCode != 0) {
                output.writeInt32(8, this.statusCode);
            }
            if (this.callDuration != 0) {
                output.writeInt32(9, this.callDuration);
            }
            // Field 10 still has a one-byte tag (82 = 10 << 3 | 2).
            if (!this.primaryDeviceHash.equals("")) {
                output.writeString(10, this.primaryDeviceHash);
            }
            super.writeTo(output);
        }

        /**
         * Base size plus each non-default field, in the same order as writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.serverID != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.serverID);
            }
            if (!this.clientID.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.clientID);
            }
            if (this.clientCreatedTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.clientCreatedTime);
            }
            if (this.itemRead != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.itemRead);
            }
            if (this.itemState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.itemState);
            }
            if (this.preexists != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.preexists);
            }
            if (this.itemDeleted != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.itemDeleted);
            }
            if (this.statusCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.statusCode);
            }
            if (this.callDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.callDuration);
            }
            if (!this.primaryDeviceHash.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.primaryDeviceHash);
            }
            return size;
        }

        /**
         * Tags follow wire numbering rather than member order: 24 is clientCreatedTime (field 3)
         * and 40 is itemState (field 5).
         */
        @Override
        public RemoteSyncItemUpdate mergeFrom(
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
                        this.serverID = input.readInt64();
                        break;
                    }
                    case 18: {
                        this.clientID = input.readString();
                        break;
                    }
                    // Tag 24 is field 3, clientCreatedTime.
                    case 24: {
                        this.clientCreatedTime = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.itemRead = input.readBool();
                        break;
                    }
                    // Tag 40 is field 5, itemState, stored without filtering.
                    case 40: {
                        this.itemState = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.preexists = input.readBool();
                        break;
                    }
                    case 56: {
                        this.itemDeleted = input.readBool();
                        break;
                    }
                    case 64: {
                        this.statusCode = input.readInt32();
                        break;
                    }
                    case 72: {
                        this.callDuration = input.readInt32();
                        break;
                    }
                    case 82: {
                        this.primaryDeviceHash = input.readString();
                        break;
                    }
                }
            }
        }

        public static RemoteSyncItemUpdate parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoteSyncItemUpdate(), data);
        }

        public static RemoteSyncItemUpdate parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new RemoteSyncItemUpdate().mergeFrom(input);
        }
    }

  /**
   * Core item record. Field 4 has no member, so its records are skipped on read; the sixteen
   * fields sit on numbers 1 to 3 and 5 to 17. Strings default to empty, source and itemType to -1,
   * callHistory to null.
   */
  public static final class RemoteSyncItem extends
      MessageNano {
    
    /**
     * Source codes 0 to 2; together with SOURCE_NULL these are the only source values mergeFrom
     * keeps.
     */
    public static final int UNKNOWN = 0;
    public static final int ORIGINAL = 1;
    public static final int COPY = 2;
    /**
     * Delivery status codes 0 to 4; SetStateDeliveryBitsHelper keeps exactly this range on read.
     */
    public static final int DeliveryStatusUnknown = 0;
    public static final int DeliveryStatusError = 1;
    public static final int DeliveryStatusQueued = 2;
    public static final int DeliveryStatusDelivered = 3;
    public static final int DeliveryStatusReceived = 4;
    /**
     * Call history type codes 0 to 11; SetCallHistoryTypeBitsHelper keeps exactly this range on
     * read.
     */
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
     * Call feature values are powers of two, so they can be combined with bitwise OR; the helper
     * messages keep only the single values 0, 1, 2, 4, 8 and 16 when reading.
     */
    public static final int CallFeatureUtilizationNone = 0;
    public static final int CallFeatureUtilizationVideo = 1;
    public static final int CallFeatureUtilizationLocalMixer = 2;
    public static final int CallFeatureUtilizationAudioRecording = 4;
    public static final int CallFeatureUtilizationScreenshareHost = 8;
    public static final int CallFeatureUtilizationScreenshareViewer = 16;
    /**
     * Item type codes, numbered out of declaration order: IM 0, CHATINFO 1, SMS 2, CALLHISTORY 3,
     * CONTACT 4. With ITEMTYPE_NULL (-1) they form the -1..4 range that the itemTypes and types
     * arrays elsewhere keep on read.
     */
    public static final int IM = 0;
    public static final int SMS = 2;
    public static final int CHATINFO = 1;
    public static final int CALLHISTORY = 3;
    public static final int CONTACT = 4;

    // Marks an unset source / itemType
    public static final int SOURCE_NULL = -1;
    public static final int ITEMTYPE_NULL = -1;

    /**
     * Shared empty array, also used by the classes above as the default for their item lists.
     */
    private static volatile RemoteSyncItem[] _emptyArray;
    public static RemoteSyncItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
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

    /**
     * Call details nested in RemoteSyncItem field 17: six strings and two int32 values on fields 1
     * to 8, written only when non-default and read without range checks.
     */
    public static final class RemoteSyncCallHistory extends
        MessageNano {

      private static volatile RemoteSyncCallHistory[] _emptyArray;
      public static RemoteSyncCallHistory[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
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

      public RemoteSyncCallHistory() {
        clear();
      }

      /**
       * Strings reset to "", numbers to 0.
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

      /**
       * Base size plus each non-default field.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The strings must be non-null; each non-empty one adds tag, length varint and UTF-8
        // bytes.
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

      /**
       * Writes fields 1 to 8 in order under the same tests.
       */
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

      /**
       * Tags 10, 18, 26, 42, 50 and 58 are the string fields 1, 2, 3, 5, 6 and 7; 32 and 64 are
       * the int32 fields 4 and 8.
       */
      @Override
      public RemoteSyncItem.RemoteSyncCallHistory mergeFrom(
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
            // Tag 10 is field 1, remoteName.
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
            // Tag 32 is field 4, callDuration.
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
     * Starts from clear()'s defaults, including the -1 markers for source and itemType.
     */
    public RemoteSyncItem() {
      clear();
    }

    /**
     * Resets every field; source and itemType go back to their -1 markers rather than 0, because 0
     * is a real value (UNKNOWN source, IM item type) that has to be sent.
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
      // SOURCE_NULL is -1, so a fresh item sends no source field.
      source = RemoteSyncItem.SOURCE_NULL;
      itemType = RemoteSyncItem.ITEMTYPE_NULL;
      itemDeleted = false;
      callHistory = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Mirrors writeTo field for field. Strings are measured in UTF-8 bytes, so "é" adds 2 bytes
     * plus its length byte plus the tag.
     */
    @Override
    protected int computeSerializedSize() {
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
      // Compared with SOURCE_NULL rather than 0, so source UNKNOWN (0) is written and only -1 is
      // left out; a missing field reads back as -1.
      if (this.source != RemoteSyncItem.SOURCE_NULL) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(14, this.source);
      }
      // Likewise itemType IM (0) is written; only ITEMTYPE_NULL is omitted.
      if (this.itemType != RemoteSyncItem.ITEMTYPE_NULL) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(15, this.itemType);
      }
      if (this.itemDeleted != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(16, this.itemDeleted);
      }
      if (this.callHistory != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(17, this.callHistory);
      }
      return size;
    }

    /**
     * Writes fields 1 to 3 and 5 to 17 in order under the same tests as the size method.
     */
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

    /**
     * Field 4 has no case in this switch, so a tag 32 or 34 record is skipped by
     * parseUnknownField.
     */
    @Override
    public RemoteSyncItem mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unknown records are skipped, and a false return stops reading.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.serverID = input.readInt64();
            break;
          }
          case 18: {
            this.clientID = input.readString();
            break;
          }
          // Tag 26 is field 3, account.
          case 26: {
            this.account = input.readString();
            break;
          }
          // Tag 40 is field 5, itemRead; the numbering skips field 4.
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
          // Tag 112 is field 14. Only -1, 0, 1 and 2 are kept; a wire value of 5 is read and
          // ignored, leaving source unchanged.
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
          // Tag 120 is field 15, kept only for -1 through 4.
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
          // Tag 128 is field 16, the first field in this class whose tag needs two varint bytes.
          case 128: {
            this.itemDeleted = input.readBool();
            break;
          }
          // Tag 138 is field 17; the call history merges into an existing object if one is set.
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
     * Whole-array parse into a new RemoteSyncItem; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static RemoteSyncItem parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RemoteSyncItem(), data);
    }

    /**
     * Stream parse starting at the current position.
     */
    public static RemoteSyncItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new RemoteSyncItem().mergeFrom(input);
    }
  }
}

package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.MessageNano;

/**
 * Holds the nano protobuf message classes, each nested under RemoteSyncApi.
 */
public interface Remotesync {

  /**
   * Only a container for nested messages here; it declares no fields of its own.
   */
  public static final class RemoteSyncApi extends
      MessageNano {

    private static volatile com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi[] _emptyArray;

    /**
     * Request message with ten fields numbered 1 to 10. All of them are omitted from the wire when
     * they hold their default value (0, false or ""), so an explicit zero cannot be told apart
     * from an unset field.
     */
    public static final class FetchRangeCreatedTime extends
        MessageNano {

      private static volatile com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime[] _emptyArray;
      public static com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          // Double-checked locking on the shared nano lock; the volatile field makes the second
          // null check see an array published by another thread.
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime[0];
            }
          }
        }
        return _emptyArray;
      }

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
       * Resets every field to its default and returns this so calls can be chained. conversationID
       * and account must stay non-null afterwards, because serialization calls equals on them.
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
        // Setting -1 marks the cached serialized size as stale, so the next size query recomputes
        // it.
        cachedSize = -1;
        return this;
      }

      /**
       * Must count exactly the bytes writeTo emits, field by field and under the same conditions,
       * or the output buffer will be sized wrong.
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
        // itemTypes is sized as unpacked: one tag plus one varint per element, matching writeTo. A
        // negative int32 is sign-extended to 10 bytes. For example, {1, -1} gives 1 + 10 data
        // bytes plus 2 tag bytes, which is 13.
        if (this.itemTypes != null && this.itemTypes.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.itemTypes.length; i++) {
            int element = this.itemTypes[i];
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32SizeNoTag(element);
          }
          size += dataSize;
          // The tag for field 4 with varint type is 32, which fits in one byte, so each element
          // adds exactly one tag byte.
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
        // Writes each item type under its own tag, never as a packed block. mergeFrom still
        // accepts both forms.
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
       * Reads tags until end of input and merges them into this message. Scalar and string fields
       * overwrite any current value. itemTypes is appended to the current array, so merging into a
       * non-cleared message keeps its old entries.
       */
      @Override
      public com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 means the input is exhausted.
            case 0:
              return this;
            default: {
              // Unknown fields are skipped. A false result comes from an end-group tag and ends
              // this message.
              if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Each case is (field number << 3) | wire type. For example, 8 is field 1 as a varint,
            // 32 is field 4 unpacked and 34 is field 4 packed.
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
            case 32: {
              // Counts the run of consecutive tag-32 entries. The tag of the first entry has
              // already been read by readTag, and the value is read next.
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 32);
              int i = 0;
              int validCount = 0;
              int[] validValues = new int[arrayLength];
              while (i < arrayLength) {
                // Every element after the first is preceded by its own tag, which has to be
                // consumed before its value.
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
              // If no known values were read, itemTypes is left untouched.
              if (validCount != 0) {
                int[] cache = this.itemTypes;
                int cacheSize = (cache == null) ? 0 : cache.length;
                // validValues can be used directly only when nothing was dropped. Otherwise its
                // unused tail slots hold 0, which is itself a valid item type and would show up as
                // extra entries.
                if (cacheSize == 0 && validCount == arrayLength) {
                  this.itemTypes = validValues;
                  break;
                }
                // Appends the kept values after the existing ones, keeping the order they arrived
                // in.
                int[] temp = new int[cacheSize + validCount];
                if (cacheSize != 0) {
                  java.lang.System.arraycopy(cache, 0, temp, 0, cacheSize);
                }
                java.lang.System.arraycopy(validValues, 0, temp, cacheSize, validCount);
                this.itemTypes = temp;
              }
              break;
            }
            case 34: {
              // Limits reading to the length-prefixed packed block. The returned old limit is
              // restored by popLimit.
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
              // When no value is known, nothing is rewound and the block has already been consumed
              // up to the limit.
              if (arrayLength != 0) {
                // The second pass rereads the same bytes from the start of the block. The array is
                // sized from the first-pass count, so both passes must accept exactly the same set
                // of values.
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
              // Must follow full consumption of the packed block. Outer reads then continue past
              // it.
              input.popLimit(newLimit);
              break;
            }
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

      /**
       * Parses a complete message from the bytes. Malformed input throws
       * InvalidProtocolBufferNanoException.
       */
      public static com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime parseFrom(
          byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime(), data);
      }

      /**
       * Reads from the stream's current position until a 0 tag or an end-group tag.
       */
      public static com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi.FetchRangeCreatedTime().mergeFrom(input);
      }
    }

    /**
     * Same wire layout and parsing rules as FetchRangeCreatedTime, with revision bounds in fields
     * 2 and 3 in place of created-time bounds.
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
       * Resets every field to its default. conversationID and account must stay non-null for
       * serialization.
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
        // Marks the cached serialized size as stale.
        cachedSize = -1;
        return this;
      }

      /**
       * Must match writeTo byte for byte.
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
        // Sized as unpacked: one 1-byte tag plus a varint per element, and negative values take 10
        // bytes.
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
        // Always written unpacked under tag 32.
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
       * Scalars overwrite current values, and itemTypes is appended to the existing array.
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
              // A false result marks an end-group tag, which ends this message.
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
                // Reuse is only valid when no value was dropped, since unused slots would read as
                // item type 0.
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
            case 34: {
              // The limit confines both passes to the packed block.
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
              if (arrayLength != 0) {
                // Rereads the block. The accepted set must match the counting pass, because temp
                // is sized from it.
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
              // Restores the outer limit only after the block has been fully consumed.
              input.popLimit(newLimit);
              break;
            }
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
  }
}

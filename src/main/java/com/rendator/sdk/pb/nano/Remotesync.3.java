package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Remotesync {

  public final static class RemoteSyncEvents extends
      MessageNano {

    private static volatile RemoteSyncEvents[] _emptyArray;

    public TimestampDeltaEvent timestampDelta;

    public static final class TimestampDeltaEvent extends
        MessageNano {

      private static volatile TimestampDeltaEvent[] _emptyArray;

      /**
       * This uses double-checked locking. The volatile field ensures that a thread seeing it
       * non-null also sees the finished array, and all callers share one zero-length instance.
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

      public TimestampDeltaEvent() {
        clear();
      }

      public TimestampDeltaEvent clear() {
        timestampDelta = 0L;
        // Setting cachedSize to -1 marks the size as stale so that getSerializedSize recomputes it
        // after fields change.
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        // Zero is the default and is not written. A reader that finds no field 1 leaves
        // timestampDelta at 0, so the round trip is unchanged.
        if (this.timestampDelta != 0L) {
          output.writeInt64(1, this.timestampDelta);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.timestampDelta != 0L) {
          // A negative int64 takes the full 10-byte varint. For example, computeInt64Size(1, -1)
          // is 1 tag byte plus 10 value bytes, which is 11.
          size += CodedOutputByteBufferNano
              .computeInt64Size(1, this.timestampDelta);
        }
        return size;
      }

      @Override
      public TimestampDeltaEvent mergeFrom(
              CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          // readTag returns 0 at the end of input, which ends the message.
          if (tag == 0) {
            return this;
          }
          switch (tag) {
            // Tag 8 is field 1 with the varint wire type (1 << 3 | 0). Tags 16 and 24 follow the
            // same rule for fields 2 and 3.
            case 8: {
              this.timestampDelta = input.readInt64();
              break;
            }
            default: {
              // parseUnknownField skips the field and returns false on an end-group tag, which
              // also ends this message.
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      public static TimestampDeltaEvent parseFrom(
              byte[] data)
          throws InvalidProtocolBufferNanoException {
        // Malformed bytes surface as InvalidProtocolBufferNanoException here, while the stream
        // overload passes IOException through.
        return MessageNano.mergeFrom(new TimestampDeltaEvent(),
            data);
      }

      public static TimestampDeltaEvent parseFrom(
              CodedInputByteBufferNano input)
          throws IOException {
        return new TimestampDeltaEvent().mergeFrom(input);
      }
    }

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

      public ConnectionStateEvent() {
        clear();
      }

      public ConnectionStateEvent clear() {
        previousState = 0;
        currentState = 0;
        cachedSize = -1;
        return this;
      }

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
            case 8: {
              int value = input.readInt32();
              // Only 0 to 3 are stored. Any other value is read and discarded, and previousState
              // keeps whatever it held before.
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
            case 16: {
              int value = input.readInt32();
              switch (value) {
                // The same filter as for previousState applies; an out-of-range value leaves
                // currentState unchanged.
                case 0:
                case 1:
                case 2:
                case 3:
                  this.currentState = value;
                  break;
              }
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
       * Repeated fields are reset to shared empty arrays. The null checks in writeTo and
       * computeSerializedSize still tolerate callers assigning null.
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

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (this.requestID != 0L) {
          output.writeInt64(1, this.requestID);
        }
        if (this.isRead != false) {
          output.writeBool(2, this.isRead);
        }
        if (this.isDeleted != false) {
          output.writeBool(3, this.isDeleted);
        }
        // Null entries are skipped here and in computeSerializedSize alike, so the computed size
        // matches the bytes written.
        if (this.accounts != null && this.accounts.length > 0) {
          for (int i = 0; i < this.accounts.length; i++) {
            String element = this.accounts[i];
            if (element != null) {
              output.writeString(4, element);
            }
          }
        }
        // One tag is written per value (unpacked form), never the packed form that tag 42 accepts
        // on input.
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
          // Fields 1 to 15 have a one-byte tag, so each non-null string adds one byte besides its
          // length prefix and UTF-8 bytes. For example, {"ab", null} gives 1 + 1 + 2 = 4 bytes.
          size += 1 * dataCount;
        }
        if (this.itemTypes != null && this.itemTypes.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.itemTypes.length; i++) {
            dataSize += CodedOutputByteBufferNano
                .computeInt32SizeNoTag(this.itemTypes[i]);
          }
          size += dataSize;
          // Every int is written, so the tag cost is one byte per element. A negative int32 is
          // sign-extended to 10 bytes, so {-1, 2} gives 10 + 1 + 2 = 13.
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
            case 34: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
              // New elements are appended after any already present, so merging twice concatenates
              // the lists rather than replacing them.
              int i = this.accounts == null ? 0 : this.accounts.length;
              String[] newArray = new java.lang.String[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.accounts, 0, newArray, 0, i);
              }
              // getRepeatedFieldArrayLength counts the run of consecutive tag-34 entries and
              // leaves the stream at the first value. Each element except the last is followed by
              // a readTag that consumes the next copy of the tag. The last value is read outside
              // the loop so that the tag after the run is left for the outer loop's readTag.
              for (; i < newArray.length - 1; ++i) {
                newArray[i] = input.readString();
                input.readTag();
              }
              newArray[i] = input.readString();
              this.accounts = newArray;
              break;
            }
            case 40: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
              // Only known item type values are kept.
              int[] validValues = new int[arrayLength];
              int validCount = 0;
              // Each element after the first is preceded by its own tag, which is consumed here so
              // that readInt32 lands on the value.
              for (int j = 0; j < arrayLength; j++) {
                if (j != 0) {
                  input.readTag();
                }
                int value = input.readInt32();
                // Values outside -1 to 4 are dropped without being kept as unknown fields, so
                // validValues may be only partly filled.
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
              // If every value in the run was rejected, itemTypes keeps its previous contents.
              if (validCount != 0) {
                int i = this.itemTypes == null ? 0 : this.itemTypes.length;
                // With nothing to append to and no value dropped, validValues is already exactly
                // sized and is used as is, which avoids a copy.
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
            // This is the packed form of field 5 (5 << 3 | 2 = 42): a length prefix, then bare
            // varints. writeTo never emits this form, but input in it is accepted.
            case 42: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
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
                }
              }
              // When no value is accepted, the first pass has already consumed every byte up to
              // the limit, so no rewind is needed before popLimit.
              if (arrayLength != 0) {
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
              // This restores the enclosing limit and must run after both passes, or the outer
              // loop would stop at this field's end.
              input.popLimit(limit);
              break;
            }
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
            // This is the packed form of field 7. Unlike itemTypes, every value is kept, so the
            // count is taken without filtering.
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
              while (i < newArray.length) {
                newArray[i++] = input.readInt64();
              }
              this.serverIDs = newArray;
              input.popLimit(limit);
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

      public static UpdateItemsCompleteEvent parseFrom(
              byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UpdateItemsCompleteEvent(),
            data);
      }

      public static UpdateItemsCompleteEvent parseFrom(
              CodedInputByteBufferNano input)
          throws IOException {
        return new UpdateItemsCompleteEvent().mergeFrom(input);
      }
    }

  }
}

package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Remotesync {

    /**
     * RemoteSyncApi has no fields of its own and only groups the request messages. All of them
     * except Create carry a syncSession as field 1.
     */
    public final static class RemoteSyncApi extends MessageNano {
        // --- RemoteSyncApi ---
        private static volatile RemoteSyncApi[] _emptyArray;

        public static final class Create extends MessageNano {
            // --- RemoteSyncApi.Create ---
            private static volatile Create[] _emptyArray;
            /**
             * This is double-checked lazy initialisation. The volatile field lets the
             * unsynchronised first read see a fully built array, and the one zero-length array is
             * shared by every caller. The lock is shared by all messages that use InternalNano.
             */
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

            public Create clear() {
                // -1 marks the serialized size as not yet computed, so it is worked out again on
                // the next request.
                cachedSize = -1;
                return this;
            }

            public static RemoteSyncApi.Create parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                // Parses a whole byte array; malformed input surfaces as
                // InvalidProtocolBufferNanoException.
                return MessageNano.mergeFrom(new RemoteSyncApi.Create(), data);
            }

            public static RemoteSyncApi.Create parseFrom(CodedInputByteBufferNano input) throws IOException {
                // Reads until the input runs out or an end-group tag is met, so the stream must
                // hold only this message.
                return new RemoteSyncApi.Create().mergeFrom(input);
            }

            @Override
            public RemoteSyncApi.Create mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Create has no fields of its own, so every tag other than 0 is skipped.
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
        }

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
            public int syncSession;
            public RemoteSyncSettings remoteSyncSettings;


            public ConfigureSettings() {
                clear();
            }

            public ConfigureSettings clear() {
                syncSession = 0;
                // Null means field 2 is absent; it is then neither counted nor written.
                remoteSyncSettings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Starts from the base class size, so anything the base class serializes is
                // counted along with the fields below.
                int size = super.computeSerializedSize();
                // Field 1 is counted even when syncSession is 0, matching writeTo, which always
                // writes it. AttachHandler, DetachHandler, Connect and Disconnect behave the same
                // way. A value of 1 takes 2 bytes and 300 takes 3. Any negative value takes 11,
                // because negative int32 values are sign-extended to a 10-byte varint.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.syncSession);
                if (this.remoteSyncSettings != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.remoteSyncSettings);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.syncSession);
                if (this.remoteSyncSettings != null) {
                    output.writeMessage(2, this.remoteSyncSettings);
                }
                // Base-class output follows this message's own fields, in the same order
                // computeSerializedSize adds them.
                super.writeTo(output);
            }

            public static RemoteSyncApi.ConfigureSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoteSyncApi.ConfigureSettings(), data);
            }

            public static RemoteSyncApi.ConfigureSettings parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RemoteSyncApi.ConfigureSettings().mergeFrom(input);
            }

            @Override
            public RemoteSyncApi.ConfigureSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag yields 0 at the end of the input, which ends parsing.
                        case 0:
                            return this;
                        default: {
                            // Unrecognised fields are skipped and not kept. A false result, as for
                            // an end-group tag, stops parsing and returns the fields read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with the varint wire type (1 << 3 | 0).
                        case 8: {
                            this.syncSession = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2 with the length-delimited wire type (2 << 3 | 2). An
                        // existing settings object is reused, so a second occurrence merges into
                        // it instead of replacing it.
                        case 18: {
                            if (this.remoteSyncSettings == null) {
                                this.remoteSyncSettings = new RemoteSyncSettings();
                            }
                            // readMessage reads a length prefix and parses only that many bytes
                            // into the settings object.
                            input.readMessage(this.remoteSyncSettings);
                            break;
                        }
                    }
                }
            }
        }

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

            public static RemoteSyncApi.AttachHandler parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoteSyncApi.AttachHandler(), data);
            }

            public static RemoteSyncApi.AttachHandler parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RemoteSyncApi.AttachHandler().mergeFrom(input);
            }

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

            public SetAccounts clear() {
                syncSession = 0;
                // Defaults to the shared empty array rather than null. The null checks when sizing
                // and writing still cover a caller who sets the field to null.
                accounts = WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Here field 1 is left out when syncSession is 0, so a reader sees the default 0
                // either way. writeTo applies the same test, and the two must agree.
                if (this.syncSession != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.syncSession);
                }
                if (this.accounts != null && this.accounts.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < this.accounts.length; i++) {
                        String element = this.accounts[i];
                        // Null entries are skipped here and in writeTo alike. The two must stay in
                        // step, or the cached size will not match the bytes written.
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // Each account carries the one-byte tag 18, so one byte per non-null element
                    // is added on top of the length-prefixed string bytes. With syncSession 0 and
                    // accounts {"ab", null}, dataSize is 1 + 2 = 3 and dataCount is 1, giving a
                    // total of 4.
                    size += 1 * dataCount;
                }
                return size;
            }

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
                        case 18: {
                            // Counts how many consecutive field-2 entries sit in the buffer,
                            // starting with the one whose tag was just read, then rewinds to it.
                            // The array therefore grows once per run instead of once per string.
                            // The count includes the current tag, so it is at least 1 and the
                            // final read below always runs.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                    18);
                            // Existing accounts are kept and the new run is appended after them.
                            // Merging twice, or meeting field 2 in separate runs, adds accounts
                            // rather than replacing them.
                            int i = this.accounts == null ? 0 : this.accounts.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.accounts, 0, newArray, 0, i);
                            }
                            // Every string but the last is followed by a readTag that consumes the
                            // next field-2 tag already counted above. With a run of three, two
                            // tags are consumed here, and the next loop pass reads whatever tag
                            // follows the run.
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

            public SyncItem clear() {
                syncSession = 0;
                itemToSync = null;
                cachedSize = -1;
                return this;
            }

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
                        case 18: {
                            // As in ConfigureSettings, a repeated field-2 occurrence merges into
                            // the item already held.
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

            public SyncItems clear() {
                // Defaults to the shared empty item array rather than null. The null checks when
                // sizing and writing still cover a caller who sets the field to null.
                syncSession = 0;
                itemsToSync = RemoteSyncItem.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.syncSession != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.syncSession);
                }
                // Each non-null item contributes its own tag, length prefix and body. Nulls are
                // skipped exactly as in writeTo.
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
                        case 18: {
                            // Uses the same run counting as accounts: one allocation covers every
                            // consecutive field-2 message, and earlier items stay in front.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                    18);
                            int i = this.itemsToSync == null ? 0 : this.itemsToSync.length;
                            RemoteSyncItem[] newArray = new RemoteSyncItem[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.itemsToSync, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                // A fresh item is built for each entry, so repeated entries are
                                // never merged into one another. The single message field in
                                // SyncItem, by contrast, merges into the object it already has.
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
}

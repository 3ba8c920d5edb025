/*
 * Defines protobuf nano message classes for commands sent to, and events received from, a client
 * that is addressed by integer handle fields. The commands cover address-book entries and groups,
 * directory search, three user lists, subscriptions, processing and teardown. GenbandSopiApi wraps
 * one nested request message per command under field numbers 2 to 25. GenbandSopiEvents wraps
 * event payloads plus phone and client handles under fields 1 to 9, and the remaining top-level
 * classes are shared payloads such as settings, entries and user lists. Every class follows the
 * same cycle: the constructor calls clear(), computeSerializedSize() sums per-field sizes,
 * writeTo() emits the same fields in the same order, and mergeFrom() loops over tags until input
 * ends; the size pass must run before writing, because nested messages are framed with their
 * cached size.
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
 * Genbandsopi declares no methods and only encloses the message classes, which are implicitly
 * public and static as interface members, so callers name them as Genbandsopi.GenbandSopiApi,
 * Genbandsopi.AddressBookEntry and so on.
 */
public interface Genbandsopi {
    
    /**
     * Command envelope in which each field holds one optional request and null means absent.
     * Nothing in this class limits an envelope to a single command. Every non-null field is sized
     * and written in ascending field number from 2 to 25, and a parse fills in whichever fields
     * appear. Each request's own bytes only say which handle or strings it carries; which
     * operation it is comes solely from the envelope field it sits under.
     */
    public final static class GenbandSopiApi extends MessageNano {
    
        /**
         * Holds the shared zero-length array once built; volatile makes the unsynchronized null
         * check in emptyArray() see a fully published array rather than a half-initialised
         * reference.
         */
        private volatile static GenbandSopiApi[] _emptyArray;
        /**
         * Double-checked lazy initialisation: the first check avoids taking the library-wide
         * InternalNano.LAZY_INIT_LOCK on every call, and the second check inside the lock stops
         * two racing threads from each installing its own array. A zero-length array has no slots,
         * so one instance can be handed to every caller as a default for repeated fields.
         */
        public static GenbandSopiApi[] emptyArray() {
    
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenbandSopiApi[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        /**
         * Declared alphabetically, but declaration order has no effect on the wire. writeTo() and
         * computeSerializedSize() go by field number, from createClient at 2 to process at 25, and
         * mergeFrom() matches on the corresponding tags.
         */
        public AddAuthorizedUser addAuthorizedUser;
        public AddBannedUser addBannedUser;
        public AddPoliteBlockedUser addPoliteBlockedUser;
        public AddAddressBookEntry addAddressBookEntry;
        public AddAddressBookGroup addAddressBookGroup;
        public CreateClient createClient;
        public DeleteAddressBookEntry deleteAddressBookEntry;
        public DeleteAddressBookGroup deleteAddressBookGroup;
        public Destroy destroy;
        public GetAddressBookGroups getAddressBookGroups;
        public GetAuthorizedUsers getAuthorizedUsers;
        public GetBannedUsers getBannedUsers;
        public GetPoliteBlockedUsers getPoliteBlockedUsers;
        public Process process;
        public RemoveAuthorizedUser removeAuthorizedUser;
        public RemoveBannedUser removeBannedUser;
        public RemovePoliteBlockedUser removePoliteBlockedUser;
        public RequestAddressBook requestAddressBook;
        public SearchGlobalDirectory searchGlobalDirectory;
        public SetSubscriptionHandler setSubscriptionHandler;
        public Subscribe subscribe;
        public Unsubscribe unsubscribe;
        public UpdateAddressBookEntry updateAddressBookEntry;
        public UpdateAddressBookGroup updateAddressBookGroup;
    
        /**
         * Goes through clear() so that a brand-new envelope and one reset for reuse start from the
         * same state: no commands and an invalidated size cache.
         */
        public GenbandSopiApi() {
            clear();
        }
    
        /**
         * Sets all 24 command fields to null and cachedSize to -1, which marks the cached
         * serialized size as unknown so the next size request recomputes it. Returning this allows
         * reuse such as envelope.clear().mergeFrom(input); without the clear, mergeFrom would
         * merge into commands left over from a previous parse.
         */
        public GenbandSopiApi clear() {
            createClient = null;
            requestAddressBook = null;
            addAddressBookEntry = null;
            updateAddressBookEntry = null;
            deleteAddressBookEntry = null;
            getAddressBookGroups = null;
            addAddressBookGroup = null;
            updateAddressBookGroup = null;
            deleteAddressBookGroup = null;
            searchGlobalDirectory = null;
            addAuthorizedUser = null;
            removeAuthorizedUser = null;
            getAuthorizedUsers = null;
            addBannedUser = null;
            removeBannedUser = null;
            getBannedUsers = null;
            addPoliteBlockedUser = null;
            removePoliteBlockedUser = null;
            getPoliteBlockedUsers = null;
            setSubscriptionHandler = null;
            subscribe = null;
            unsubscribe = null;
            destroy = null;
            process = null;
            cachedSize = -1;
            return this;
        }
    
        /**
         * Decodes a complete byte array through the library's static MessageNano.mergeFrom, which
         * reports malformed bytes as InvalidProtocolBufferNanoException. An empty array reads tag
         * 0 straight away and yields an envelope with every command null.
         */
        public static GenbandSopiApi parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GenbandSopiApi(), data);
        }
    
        /**
         * Stream variant for input that is already positioned. It reads until a zero tag or an
         * end-group tag and reports problems as plain IOException rather than the nano-specific
         * exception of the byte-array form.
         */
        public static GenbandSopiApi parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GenbandSopiApi().mergeFrom(input);
        }
    
        /**
         * Request carrying the client handle as field 1 and optional connection settings as field
         * 2. Example: handle 7 with default settings sizes to 14 bytes. That is 2 bytes for the
         * handle (tag 8, value 7) plus 12 for settings: 1 tag byte, 1 length byte and 10 bytes of
         * default settings (four empty strings at 2 bytes each, plus a 2-byte false bool).
         */
        public static final class CreateClient extends MessageNano {
            private volatile static CreateClient[] _emptyArray;
            /**
             * Same double-checked lazy zero-length array as the envelope's emptyArray(), kept per
             * class because Java arrays are typed and a CreateClient[] cannot stand in for another
             * message type.
             */
            public static CreateClient[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CreateClient[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            /**
             * Null means no settings. Field 2 is then neither sized nor written, and a parse
             * creates the object only when tag 18 appears.
             */
            public GenbandSopiClientSettings settings;
            /**
             * Written unconditionally, so even 0 costs two bytes on the wire. A negative handle is
             * sign-extended by int32 varint encoding to ten value bytes, eleven with the tag.
             */
            public int genbandSopiClientHandle;
    
            public CreateClient() {
                clear();
            }
    
            /**
             * Restores handle 0 and no settings and invalidates the size cache. Clearing settings
             * matters before reuse, since mergeFrom() would otherwise merge new settings into the
             * old object instead of replacing it.
             */
            public CreateClient clear() {
                genbandSopiClientHandle = 0;
                settings = null;
                cachedSize = -1;
                return this;
            }
    
            /**
             * Adds the bytes of each field to what the base class counts. The library stores this
             * total in cachedSize, and writeMessage uses the cached value as the length prefix
             * when this request is nested in the envelope. Any field added here must therefore be
             * added to writeTo() under the same condition, or the prefix and the body will
             * disagree.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                if (settings != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, settings);
                }
                return size;
            }
    
            /**
             * Emits field 1 and then field 2, the same fields under the same null condition as
             * computeSerializedSize(). The nested settings are length-prefixed with their cached
             * size, which the preceding size pass fills in.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                if (settings != null) {
                    output.writeMessage(2, settings);
                }
                super.writeTo(output);
            }
    
            /**
             * Byte-array entry point for a standalone CreateClient; inside an envelope the same
             * class is read through the envelope's mergeFrom() via readMessage instead.
             */
            public static CreateClient parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CreateClient(), data);
            }
    
            public static CreateClient parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new CreateClient().mergeFrom(input);
            }
    
            /**
             * Reads tag by tag until readTag() returns 0 at end of input or at the end of the
             * enclosing length limit. Tag 8 is field 1 as a varint (1 << 3 | 0), and tag 18 is
             * field 2 length-delimited (2 << 3 | 2). A repeated handle simply overwrites, so the
             * last value wins, while a repeated settings field merges into the existing object.
             */
            @Override
            public CreateClient mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Any tag not matched below is skipped by the library.
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message. Skipped fields are not stored anywhere in this class, so
                            // serializing the result again leaves them out.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            // The first occurrence of field 2 allocates the settings object. A
                            // later occurrence reuses it, so fields present in the later bytes
                            // overwrite and fields absent from them keep their earlier values.
                            if (settings == null) {
                                settings = new GenbandSopiClientSettings();
                            }
                            input.readMessage(settings);
                            break;
                        }
                    }
                }
            }
        }
    
        /**
         * Request made of the client handle alone at field 1. With handle 0 it still serializes to
         * two bytes (tag 8 then value 0), because the handle is written unconditionally.
         */
        public static final class RequestAddressBook extends MessageNano {
            private volatile static RequestAddressBook[] _emptyArray;
            public static RequestAddressBook[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RequestAddressBook[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public int genbandSopiClientHandle;
    
            public RequestAddressBook() {
                clear();
            }
    
            /**
             * Resets the handle to 0 and invalidates the size cache; returns this for chaining.
             */
            public RequestAddressBook clear() {
                genbandSopiClientHandle = 0;
                cachedSize = -1;
                return this;
            }
    
            /**
             * Example: handle 300 needs a two-byte varint (300 exceeds 127), so the total is 3
             * bytes: one tag byte plus two value bytes. Handle 5 gives 2 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                super.writeTo(output);
            }
    
            public static RequestAddressBook parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RequestAddressBook(), data);
            }
    
            public static RequestAddressBook parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new RequestAddressBook().mergeFrom(input);
            }
    
            /**
             * Only tag 8 is recognised. Any other field, including a field 1 sent with a
             * non-varint wire type, falls to the default branch and is skipped.
             */
            @Override
            public RequestAddressBook mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }
    
        /**
         * Client handle at field 1 plus an optional AddressBookEntry at field 2. A null entry is
         * left off the wire entirely rather than sent as an empty message. Example: handle 0 with
         * a default entry is 2 + (1 + 1 + 26) = 30 bytes, because a default entry serializes to 26
         * bytes.
         */
        public static final class AddAddressBookEntry extends MessageNano {
            private volatile static AddAddressBookEntry[] _emptyArray;
            public static AddAddressBookEntry[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AddAddressBookEntry[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            /**
             * Null until set or parsed; when present it is nested as a length-delimited message
             * under tag 18.
             */
            public AddressBookEntry addressBookEntry;
            public int genbandSopiClientHandle;
    
            public AddAddressBookEntry() {
                clear();
            }
    
            /**
             * Drops the entry reference rather than clearing the entry in place, so an entry
             * object the caller still holds is left untouched.
             */
            public AddAddressBookEntry clear() {
                genbandSopiClientHandle = 0;
                addressBookEntry = null;
                cachedSize = -1;
                return this;
            }
    
            /**
             * The entry's own size is computed here too, recursively, and stored in its
             * cachedSize. writeTo() later relies on that stored value for the entry's length
             * prefix.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                if (addressBookEntry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, addressBookEntry);
                }
                return size;
            }
    
            /**
             * Mirrors computeSerializedSize(): handle first, then the entry only when non-null.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                if (addressBookEntry != null) {
                    output.writeMessage(2, addressBookEntry);
                }
                super.writeTo(output);
            }
            public static AddAddressBookEntry parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AddAddressBookEntry(), data);
            }
    
            public static AddAddressBookEntry parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new AddAddressBookEntry().mergeFrom(input);
            }
    
            /**
             * Merges into this instance: the handle is overwritten, and a second entry occurrence
             * is merged into the existing entry object rather than replacing it.
             */
            @Override
            public AddAddressBookEntry mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        // Creating the entry only when it is missing is what makes repeated
                        // occurrences merge. A caller that wants a replacement must clear() first
                        // or set the field to null.
                        case 18: {
                            if (addressBookEntry == null) {
                                addressBookEntry = new AddressBookEntry();
                            }
                            input.readMessage(addressBookEntry);
                            break;
                        }
                    }
                }
            }
        }
    
        /**
         * Request with the client handle at field 1, the string entryId at field 2 and an optional
         * replacement AddressBookEntry at field 3. Example: handle 1, entryId "abc" and no entry
         * gives 2 + (1 + 1 + 3) = 7 bytes.
         */
        public static final class UpdateAddressBookEntry extends MessageNano {
            private volatile static UpdateAddressBookEntry[] _emptyArray;
            public static UpdateAddressBookEntry[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateAddressBookEntry[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public AddressBookEntry addressBookEntry;
            /**
             * Must stay non-null, because sizing and writing pass it to the library
             * unconditionally. clear() gives it the empty string, which still costs two bytes (tag
             * 18 and a zero length).
             */
            public String entryId;
            public int genbandSopiClientHandle;
    
            public UpdateAddressBookEntry() {
                clear();
            }
    
            /**
             * Order of resets has no effect on the wire; each field simply returns to its default:
             * 0, empty string, null entry.
             */
            public UpdateAddressBookEntry clear() {
                genbandSopiClientHandle = 0;
                entryId = "";
                addressBookEntry = null;
                cachedSize = -1;
                return this;
            }
    
            /**
             * Field 3 is the only conditional part; fields 1 and 2 are counted even at their
             * defaults.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, entryId);
                if (addressBookEntry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, addressBookEntry);
                }
                return size;
            }
    
            /**
             * Writes fields in numeric order 1, 2, 3, which keeps the byte layout in step with the
             * tag order mergeFrom() expects, although mergeFrom() accepts them in any order.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeString(2, entryId);
                if (addressBookEntry != null) {
                    output.writeMessage(3, addressBookEntry);
                }
                super.writeTo(output);
            }
    
            public static UpdateAddressBookEntry parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateAddressBookEntry(), data);
            }
    
            public static UpdateAddressBookEntry parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new UpdateAddressBookEntry().mergeFrom(input);
            }
    
            /**
             * Tag 26 is field 3 length-delimited (3 << 3 | 2). The entry is merged into any
             * existing object, so an update parsed twice accumulates fields rather than resetting
             * them.
             */
            @Override
            public UpdateAddressBookEntry mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            entryId = input.readString();
                            break;
                        }
                        case 26: {
                            if (addressBookEntry == null) {
                                addressBookEntry = new AddressBookEntry();
                            }
                            input.readMessage(addressBookEntry);
                            break;
                        }
                    }
                }
            }
        }
    
        /**
         * Delete request with the client handle at field 1 and entryName at field 2. It identifies
         * the entry by the string entryName, whereas UpdateAddressBookEntry uses entryId; both
         * travel as a field-2 string, so the bytes look alike and only the envelope field number
         * (6 versus 5) separates them.
         */
        public static final class DeleteAddressBookEntry extends MessageNano {
            private volatile static DeleteAddressBookEntry[] _emptyArray;
            public static DeleteAddressBookEntry[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new DeleteAddressBookEntry[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            /**
             * Non-null by the same rule as every string field here: size and write use it
             * unconditionally.
             */
            public String entryName;
            public int genbandSopiClientHandle;
    
            public DeleteAddressBookEntry() {
                clear();
            }
    
            public DeleteAddressBookEntry clear() {
                genbandSopiClientHandle = 0;
                entryName = "";
                cachedSize = -1;
                return this;
            }
    
            /**
             * Example: handle 2 and entryName "x" size to 2 + (1 + 1 + 1) = 5 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, entryName);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeString(2, entryName);
                super.writeTo(output);
            }
    
            public static DeleteAddressBookEntry parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new DeleteAddressBookEntry(), data);
            }
    
            public static DeleteAddressBookEntry parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new DeleteAddressBookEntry().mergeFrom(input);
            }
    
            /**
             * Tag 18 carries the name; a later occurrence replaces an earlier one, since strings
             * are not merged.
             */
            @Override
            public DeleteAddressBookEntry mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            entryName = input.readString();
                            break;
                        }
                    }
                }
            }
        }
    
        /**
         * Handle-only request whose bytes match RequestAddressBook exactly. The envelope field
         * number (7 here, 3 there) is the only thing that tells them apart on the wire.
         */
        public static final class GetAddressBookGroups extends MessageNano {
            private volatile static GetAddressBookGroups[] _emptyArray;
            public static GetAddressBookGroups[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetAddressBookGroups[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public int genbandSopiClientHandle;
    
            public GetAddressBookGroups() {
                clear();
            }
    
            /**
             * Resets the single field and the size cache.
             */
            public GetAddressBookGroups clear() {
                genbandSopiClientHandle = 0;
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                super.writeTo(output);
            }
    
            public static GetAddressBookGroups parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetAddressBookGroups(), data);
            }
    
            public static GetAddressBookGroups parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new GetAddressBookGroups().mergeFrom(input);
            }
    
            /**
             * Same single-field loop as the other handle-only requests: tag 8 sets the handle and
             * all else is skipped.
             */
            @Override
            public GetAddressBookGroups mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }
    
        /**
         * Rename request with the client handle at field 1, oldGroupName at field 2 and
         * newGroupName at field 3. Field numbers, not declaration order, decide the layout:
         * oldGroupName is written before newGroupName even though newGroupName is declared first.
         * Example: handle 1, "A" to "B" is 2 + 3 + 3 = 8 bytes.
         */
        public static final class UpdateAddressBookGroup extends MessageNano {
            private volatile static UpdateAddressBookGroup[] _emptyArray;
            public static UpdateAddressBookGroup[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateAddressBookGroup[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            /**
             * Both group names must be non-null; an empty name is still sent, as a tag plus zero
             * length.
             */
            public String newGroupName;
            public String oldGroupName;
            public int genbandSopiClientHandle;
    
            public UpdateAddressBookGroup() {
                clear();
            }
    
            public UpdateAddressBookGroup clear() {
                genbandSopiClientHandle = 0;
                oldGroupName = "";
                newGroupName = "";
                cachedSize = -1;
                return this;
            }
    
            /**
             * Counts all three fields every time, so the smallest possible size is 6 bytes (2 per
             * field at defaults).
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, oldGroupName);
                size += CodedOutputByteBufferNano.computeStringSize(3, newGroupName);
                return size;
            }
    
            /**
             * Writes in ascending field number; swapping the two writeString calls would still
             * parse correctly, since tags label the values, but the size pass and the writer must
             * list the same fields.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeString(2, oldGroupName);
                output.writeString(3, newGroupName);
                super.writeTo(output);
            }
            public static UpdateAddressBookGroup parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateAddressBookGroup(), data);
            }
    
            public static UpdateAddressBookGroup parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new UpdateAddressBookGroup().mergeFrom(input);
            }
    
            /**
             * Tags 18 and 26 tell the two names apart. A message that carries only one of them
             * leaves the other at its current value, the empty string on a fresh parse.
             */
            @Override
            public UpdateAddressBookGroup mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            oldGroupName = input.readString();
                            break;
                        }
                        case 26: {
                            newGroupName = input.readString();
                            break;
                        }
                    }
                }
            }
        }
    
        /**
         * Create-group request: client handle at field 1 and groupName at field 2. Its layout is
         * byte-for-byte identical to DeleteAddressBookGroup, so the envelope field number (8 for
         * add, 10 for delete) is what selects the operation.
         */
        public static final class AddAddressBookGroup extends MessageNano {
            private volatile static AddAddressBookGroup[] _emptyArray;
            public static AddAddressBookGroup[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AddAddressBookGroup[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public String groupName;
            public int genbandSopiClientHandle;
    
            public AddAddressBookGroup() {
                clear();
            }
    
            /**
             * Resets handle and name; the empty-string default keeps the size and write calls free
             * of null.
             */
            public AddAddressBookGroup clear() {
                genbandSopiClientHandle = 0;
                groupName = "";
                cachedSize = -1;
                return this;
            }
    
            /**
             * Example: handle 1 and groupName "Team" gives 2 + (1 + 1 + 4) = 8 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, groupName);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeString(2, groupName);
                super.writeTo(output);
            }
    
            public static AddAddressBookGroup parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AddAddressBookGroup(), data);
            }
    
            public static AddAddressBookGroup parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new AddAddressBookGroup().mergeFrom(input);
            }
    
            /**
             * Tag 8 for the handle and tag 18 for the name; anything else is skipped.
             */
            @Override
            public AddAddressBookGroup mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            groupName = input.readString();
                            break;
                        }
                    }
                }
            }
        }
    
        /**
         * Delete-group request with the same two fields and tags as AddAddressBookGroup; see the
         * envelope's field 10.
         */
        public static final class DeleteAddressBookGroup extends MessageNano {
            private volatile static DeleteAddressBookGroup[] _emptyArray;
            public static DeleteAddressBookGroup[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new DeleteAddressBookGroup[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public String groupName;
            public int genbandSopiClientHandle;
    
            public DeleteAddressBookGroup() {
                clear();
            }
    
            /**
             * Same defaults as the add request: handle 0, empty name.
             */
            public DeleteAddressBookGroup clear() {
                genbandSopiClientHandle = 0;
                groupName = "";
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, groupName);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeString(2, groupName);
                super.writeTo(output);
            }
    
            public static DeleteAddressBookGroup parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new DeleteAddressBookGroup(), data);
            }
    
            public static DeleteAddressBookGroup parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new DeleteAddressBookGroup().mergeFrom(input);
            }
    
            /**
             * Identical parsing to AddAddressBookGroup. The class identity alone carries the
             * meaning once decoded.
             */
            @Override
            public DeleteAddressBookGroup mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            groupName = input.readString();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Directory search request: client handle at field 1, searchQuery at field 2 and maxCount
         * at field 3. maxCount is a varint, so its tag is 24 (3 << 3 | 0) rather than the 26 a
         * length-delimited field 3 would use.
         */
        public static final class SearchGlobalDirectory extends MessageNano {
            private volatile static SearchGlobalDirectory[] _emptyArray;
            public static SearchGlobalDirectory[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SearchGlobalDirectory[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public int genbandSopiClientHandle;
            public String searchQuery;
            /**
             * Written even when 0. Nothing in this class gives 0 or a negative count a special
             * meaning, and a negative value costs ten varint bytes.
             */
            public int maxCount;
    
            public SearchGlobalDirectory() {
                clear();
            }
    
            /**
             * Resets all three fields: handle 0, empty query, count 0.
             */
            public SearchGlobalDirectory clear() {
                genbandSopiClientHandle = 0;
                searchQuery = "";
                maxCount = 0;
                cachedSize = -1;
                return this;
            }
    
            /**
             * Example: handle 1, query "bob", maxCount 10 sizes to 2 + (1 + 1 + 3) + 2 = 9 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, searchQuery);
                size += CodedOutputByteBufferNano.computeInt32Size(3, maxCount);
                return size;
            }
    
            /**
             * Field order 1, 2, 3 matches the size pass; changing one without the other breaks the
             * length prefix the envelope writes.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeString(2, searchQuery);
                output.writeInt32(3, maxCount);
                super.writeTo(output);
            }
    
            public static SearchGlobalDirectory parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SearchGlobalDirectory(), data);
            }
    
            public static SearchGlobalDirectory parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new SearchGlobalDirectory().mergeFrom(input);
            }
    
            /**
             * Three recognised tags; a query sent twice keeps the last one and a count sent twice
             * keeps the last one.
             */
            @Override
            public SearchGlobalDirectory mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            searchQuery = input.readString();
                            break;
                        }
                        // Varint read of field 3. A value sent with another wire type would not
                        // match 24 and would be skipped by the default branch.
                        case 24: {
                            maxCount = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Adds a name to the authorized list: client handle at field 1 and userName at field 2.
         * Five of the nine user-list requests (add and remove for each list, except the ones in
         * the banned and politely blocked groups shown later) share this shape; the envelope field
         * (12 here) picks the list and the operation.
         */
        public static final class AddAuthorizedUser extends MessageNano {
            private volatile static AddAuthorizedUser[] _emptyArray;
            public static AddAuthorizedUser[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AddAuthorizedUser[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            /**
             * Plain string identifying the user; it must be non-null and is sent even when empty.
             */
            public String userName;
            public int genbandSopiClientHandle;
    
            public AddAuthorizedUser() {
                clear();
            }
    
            /**
             * Resets handle and userName; chainable for reuse before mergeFrom().
             */
            public AddAuthorizedUser clear() {
                genbandSopiClientHandle = 0;
                userName = "";
                cachedSize = -1;
                return this;
            }
    
            /**
             * Example: handle 3 and userName "user1" gives 2 + (1 + 1 + 5) = 9 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, userName);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeString(2, userName);
                super.writeTo(output);
            }
    
            public static AddAuthorizedUser parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AddAuthorizedUser(), data);
            }
    
            public static AddAuthorizedUser parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new AddAuthorizedUser().mergeFrom(input);
            }
    
            /**
             * Tag 8 handle and tag 18 userName; the last occurrence of each wins.
             */
            @Override
            public AddAuthorizedUser mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            userName = input.readString();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Removes a name from the authorized list. Its bytes are identical to AddAuthorizedUser,
         * and only envelope field 13 (versus 12) tells them apart.
         */
        public static final class RemoveAuthorizedUser extends MessageNano {
            private volatile static RemoveAuthorizedUser[] _emptyArray;
            public static RemoveAuthorizedUser[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RemoveAuthorizedUser[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public String userName;
            public int genbandSopiClientHandle;
    
            public RemoveAuthorizedUser() {
                clear();
            }
    
            /**
             * Same defaults as AddAuthorizedUser.
             */
            public RemoveAuthorizedUser clear() {
                genbandSopiClientHandle = 0;
                userName = "";
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, userName);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeString(2, userName);
                super.writeTo(output);
            }
    
            public static RemoveAuthorizedUser parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoveAuthorizedUser(), data);
            }
    
            public static RemoveAuthorizedUser parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new RemoveAuthorizedUser().mergeFrom(input);
            }
    
            /**
             * Parses exactly like the add request; the class chosen by the envelope supplies the
             * meaning.
             */
            @Override
            public RemoveAuthorizedUser mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            userName = input.readString();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Handle-only request for the authorized list. The reply does not come back in this class:
         * it arrives as a GenbandSopiEvents carrying its own GetAuthorizedUsers wrapper with a
         * GetAuthorizedUsersEvent.
         */
        public static final class GetAuthorizedUsers extends MessageNano {
            private volatile static GetAuthorizedUsers[] _emptyArray;
            public static GetAuthorizedUsers[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetAuthorizedUsers[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public int genbandSopiClientHandle;
    
            public GetAuthorizedUsers() {
                clear();
            }
    
            /**
             * Resets the handle and the size cache.
             */
            public GetAuthorizedUsers clear() {
                genbandSopiClientHandle = 0;
                cachedSize = -1;
                return this;
            }
    
            /**
             * Always 2 bytes for handles 0 to 127; larger handles add varint bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                super.writeTo(output);
            }
    
            public static GetAuthorizedUsers parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetAuthorizedUsers(), data);
            }
    
            public static GetAuthorizedUsers parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new GetAuthorizedUsers().mergeFrom(input);
            }
    
            /**
             * Single-tag loop; an empty body leaves the handle at 0.
             */
            @Override
            public GetAuthorizedUsers mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Adds a name to the banned list, with the same two-field layout as the authorized-list
         * requests, under envelope field 15 (tag 122, still a one-byte tag).
         */
        public static final class AddBannedUser extends MessageNano {
            private volatile static AddBannedUser[] _emptyArray;
            public static AddBannedUser[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AddBannedUser[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public String userName;
            public int genbandSopiClientHandle;
    
            public AddBannedUser() {
                clear();
            }
    
            /**
             * Resets handle and userName.
             */
            public AddBannedUser clear() {
                genbandSopiClientHandle = 0;
                userName = "";
                cachedSize = -1;
                return this;
            }
    
            /**
             * Example: handle 1 and an empty userName give 2 + 2 = 4 bytes, since an empty string
             * still costs its tag and zero length.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, userName);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeString(2, userName);
                super.writeTo(output);
            }
    
            public static AddBannedUser parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AddBannedUser(), data);
            }
    
            public static AddBannedUser parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new AddBannedUser().mergeFrom(input);
            }
    
            /**
             * Same tags as every add or remove user request: 8 and 18.
             */
            @Override
            public AddBannedUser mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            userName = input.readString();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Removes a name from the banned list. As envelope field 16 it is the first command whose
         * tag (16 << 3 | 2 = 130) needs two varint bytes, which the envelope's computeMessageSize
         * counts automatically.
         */
        public static final class RemoveBannedUser extends MessageNano {
            private volatile static RemoveBannedUser[] _emptyArray;
            public static RemoveBannedUser[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RemoveBannedUser[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public String userName;
            public int genbandSopiClientHandle;
    
            public RemoveBannedUser() {
                clear();
            }
    
            /**
             * Resets handle and userName.
             */
            public RemoveBannedUser clear() {
                genbandSopiClientHandle = 0;
                userName = "";
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, userName);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeString(2, userName);
                super.writeTo(output);
            }
    
            public static RemoveBannedUser parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoveBannedUser(), data);
            }
    
            public static RemoveBannedUser parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new RemoveBannedUser().mergeFrom(input);
            }
    
            /**
             * The two-byte tag concerns only the envelope; inside this message field numbers stay
             * at 1 and 2 with one-byte tags.
             */
            @Override
            public RemoveBannedUser mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            userName = input.readString();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Handle-only request for the banned list, carried under envelope field 17 (tag 138).
         */
        public static final class GetBannedUsers extends MessageNano {
            private volatile static GetBannedUsers[] _emptyArray;
            public static GetBannedUsers[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetBannedUsers[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public int genbandSopiClientHandle;
    
            public GetBannedUsers() {
                clear();
            }
    
            /**
             * Resets the handle and the size cache.
             */
            public GetBannedUsers clear() {
                genbandSopiClientHandle = 0;
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                super.writeTo(output);
            }
    
            public static GetBannedUsers parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetBannedUsers(), data);
            }
    
            public static GetBannedUsers parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new GetBannedUsers().mergeFrom(input);
            }
    
            /**
             * Single recognised tag 8; anything else is skipped.
             */
            @Override
            public GetBannedUsers mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Adds a name to the politely blocked list under envelope field 18 (tag 146), with the
         * same layout as the other add requests.
         */
        public static final class AddPoliteBlockedUser extends MessageNano {
            private volatile static AddPoliteBlockedUser[] _emptyArray;
            public static AddPoliteBlockedUser[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AddPoliteBlockedUser[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public String userName;
            public int genbandSopiClientHandle;
    
            public AddPoliteBlockedUser() {
                clear();
            }
    
            /**
             * Resets handle and userName.
             */
            public AddPoliteBlockedUser clear() {
                genbandSopiClientHandle = 0;
                userName = "";
                cachedSize = -1;
                return this;
            }
    
            /**
             * Example: handle 200 and userName "ab" give (1 + 2) + (1 + 1 + 2) = 7 bytes, since
             * 200 needs two varint bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, userName);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeString(2, userName);
                super.writeTo(output);
            }
    
            public static AddPoliteBlockedUser parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AddPoliteBlockedUser(), data);
            }
    
            public static AddPoliteBlockedUser parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new AddPoliteBlockedUser().mergeFrom(input);
            }
    
            /**
             * Tags 8 and 18, merged into this instance field by field.
             */
            @Override
            public AddPoliteBlockedUser mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            userName = input.readString();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Removes a name from the politely blocked list under envelope field 19 (tag 154).
         */
        public static final class RemovePoliteBlockedUser extends MessageNano {
            private volatile static RemovePoliteBlockedUser[] _emptyArray;
            public static RemovePoliteBlockedUser[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RemovePoliteBlockedUser[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public String userName;
            public int genbandSopiClientHandle;
    
            public RemovePoliteBlockedUser() {
                clear();
            }
    
            /**
             * Resets handle and userName.
             */
            public RemovePoliteBlockedUser clear() {
                genbandSopiClientHandle = 0;
                userName = "";
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, userName);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeString(2, userName);
                super.writeTo(output);
            }
    
            public static RemovePoliteBlockedUser parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemovePoliteBlockedUser(), data);
            }
    
            public static RemovePoliteBlockedUser parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new RemovePoliteBlockedUser().mergeFrom(input);
            }
    
            /**
             * Identical parsing to the add request for this list.
             */
            @Override
            public RemovePoliteBlockedUser mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            userName = input.readString();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Handle-only request for the politely blocked list under envelope field 20 (tag 162).
         */
        public static final class GetPoliteBlockedUsers extends MessageNano {
            private volatile static GetPoliteBlockedUsers[] _emptyArray;
            public static GetPoliteBlockedUsers[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetPoliteBlockedUsers[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            public int genbandSopiClientHandle;
    
            public GetPoliteBlockedUsers() {
                clear();
            }
    
            /**
             * Resets the handle and the size cache.
             */
            public GetPoliteBlockedUsers clear() {
                genbandSopiClientHandle = 0;
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                super.writeTo(output);
            }
    
            public static GetPoliteBlockedUsers parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetPoliteBlockedUsers(), data);
            }
    
            public static GetPoliteBlockedUsers parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new GetPoliteBlockedUsers().mergeFrom(input);
            }
    
            /**
             * Single-tag loop like the other list requests.
             */
            @Override
            public GetPoliteBlockedUsers mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Unlike the other requests, field 1 here is accountHandle rather than the client handle,
         * so there is no genbandSopiClientHandle at all. Its bytes look like any handle-only
         * request; envelope field 21 is what marks it.
         */
        public static final class SetSubscriptionHandler extends MessageNano {
            private volatile static SetSubscriptionHandler[] _emptyArray;
            public static SetSubscriptionHandler[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetSubscriptionHandler[0];
                        }
                    }
                }
                return _emptyArray;
            }
    
            /**
             * Varint field 1; 0 is written like any other value.
             */
            public int accountHandle;
    
            public SetSubscriptionHandler() {
                clear();
            }
    
            /**
             * Resets accountHandle and the size cache.
             */
            public SetSubscriptionHandler clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, accountHandle);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, accountHandle);
                super.writeTo(output);
            }
    
            public static SetSubscriptionHandler parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetSubscriptionHandler(), data);
            }
    
            public static SetSubscriptionHandler parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new SetSubscriptionHandler().mergeFrom(input);
            }
    
            /**
             * Tag 8 fills accountHandle. Code that expects a client handle in field 1 will not
             * find one here.
             */
            @Override
            public SetSubscriptionHandler mergeFrom(CodedInputByteBufferNano input)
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
                    }
                }
            }
        }
        
        /**
         * Subscribe request carrying both handles: client at field 1 (tag 8) and account at field
         * 2 (tag 16, that is 2 << 3 | 0, a varint). Example: client 1 and account 2 give 4 bytes.
         */
        public static final class Subscribe extends MessageNano {
            private volatile static Subscribe[] _emptyArray;
            public static Subscribe[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Subscribe[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Second varint field; written unconditionally after the client handle.
             */
            public int accountHandle;
            public int genbandSopiClientHandle;
    
            public Subscribe() {
                clear();
            }
    
            /**
             * Resets both handles.
             */
            public Subscribe clear() {
                genbandSopiClientHandle = 0;
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }
    
            /**
             * Both fields are always counted, so the minimum size is 4 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, accountHandle);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                output.writeInt32(2, accountHandle);
                super.writeTo(output);
            }
    
            public static Subscribe parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Subscribe(), data);
            }
    
            public static Subscribe parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Subscribe().mergeFrom(input);
            }
    
            /**
             * Tag 16 is the varint form of field 2. An account handle encoded any other way would
             * be skipped and left at its current value.
             */
            @Override
            public Subscribe mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            accountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Handle-only unsubscribe request. Unlike Subscribe it carries no account handle, so only
         * the client handle identifies what to drop.
         */
        public static final class Unsubscribe extends MessageNano {
            private volatile static Unsubscribe[] _emptyArray;
            public static Unsubscribe[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Unsubscribe[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int genbandSopiClientHandle;
    
            public Unsubscribe() {
                clear();
            }
    
            /**
             * Resets the handle and the size cache.
             */
            public Unsubscribe clear() {
                genbandSopiClientHandle = 0;
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                super.writeTo(output);
            }
    
            public static Unsubscribe parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Unsubscribe(), data);
            }
    
            public static Unsubscribe parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Unsubscribe().mergeFrom(input);
            }
    
            /**
             * Single-tag loop; the last tag 8 wins.
             */
            @Override
            public Unsubscribe mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Handle-only teardown request under envelope field 24 (tag 194).
         */
        public static final class Destroy extends MessageNano {
            private volatile static Destroy[] _emptyArray;
            public static Destroy[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Destroy[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int genbandSopiClientHandle;
    
            public Destroy() {
                clear();
            }
    
            /**
             * Resets the handle; this is the message's state only and performs no teardown itself.
             */
            public Destroy clear() {
                genbandSopiClientHandle = 0;
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, genbandSopiClientHandle);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, genbandSopiClientHandle);
                super.writeTo(output);
            }
    
            public static Destroy parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Destroy(), data);
            }
    
            public static Destroy parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Destroy().mergeFrom(input);
            }
    
            /**
             * Single-tag loop; unknown tags are skipped.
             */
            @Override
            public Destroy mergeFrom(CodedInputByteBufferNano input)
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
                            genbandSopiClientHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Request whose only field is timeout at field 1. It carries no client handle, and the
         * value is a signed int32 whose meaning is left to the receiver.
         */
        public static final class Process extends MessageNano {
            private volatile static Process[] _emptyArray;
            public static Process[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Process[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Varint-encoded, so values up to 127 take one byte and negative values take ten.
             */
            public int timeout;
    
            public Process() {
                clear();
            }
    
            /**
             * Resets timeout to 0 and invalidates the size cache.
             */
            public Process clear() {
                timeout = 0;
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, timeout);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, timeout);
                super.writeTo(output);
            }
    
            public static Process parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Process(), data);
            }
    
            public static Process parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Process().mergeFrom(input);
            }
    
            /**
             * Tag 8 fills timeout; no range check is applied.
             */
            @Override
            public Process mergeFrom(CodedInputByteBufferNano input)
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
                            timeout = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Counts only non-null commands, so an envelope with nothing set adds no field bytes.
         * Example: only requestAddressBook with handle 5 gives 2 inner bytes framed as 1 tag byte
         * + 1 length byte + 2 = 4 bytes. Each computeMessageSize call also stores the nested
         * message's size in its cachedSize, which writeTo() reads.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Create Client
            if (createClient != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, createClient);
            }
            if (requestAddressBook != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, requestAddressBook);
            }
            if (addAddressBookEntry != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, addAddressBookEntry);
            }
            if (updateAddressBookEntry != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, updateAddressBookEntry);
            }
            if (deleteAddressBookEntry != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, deleteAddressBookEntry);
            }
            if (getAddressBookGroups != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, getAddressBookGroups);
            }
            if (addAddressBookGroup != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, addAddressBookGroup);
            }
            if (updateAddressBookGroup != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, updateAddressBookGroup);
            }
            if (deleteAddressBookGroup != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, deleteAddressBookGroup);
            }
            
            if (searchGlobalDirectory != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, searchGlobalDirectory);
            }
            if (addAuthorizedUser != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, addAuthorizedUser);
            }
            if (removeAuthorizedUser != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, removeAuthorizedUser);
            }
            if (getAuthorizedUsers != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, getAuthorizedUsers);
            }
            if (addBannedUser != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, addBannedUser);
            }
            // From field 16 onward each tag (n << 3 | 2, e.g. 130 for field 16) needs two varint
            // bytes; computeMessageSize includes them, so a command there costs one byte more than
            // the same command under field 15 or below.
            if (removeBannedUser != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, removeBannedUser);
            }
            if (getBannedUsers != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, getBannedUsers);
            }
            if (addPoliteBlockedUser != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, addPoliteBlockedUser);
            }
            if (removePoliteBlockedUser != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, removePoliteBlockedUser);
            }
            if (getPoliteBlockedUsers != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, getPoliteBlockedUsers);
            }
            
            if (setSubscriptionHandler != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, setSubscriptionHandler);
            }
            
            if (subscribe != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, subscribe);
            }
            
            if (unsubscribe != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, unsubscribe);
            }
            
            if (destroy != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, destroy);
            }
            
            if (process != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, process);
            }
            
            return size;
        }
    
        /**
         * Writes the commands in ascending field number with the same set and null checks as
         * computeSerializedSize(). writeMessage takes each nested length from the child's
         * cachedSize, so the size pass must run first (MessageNano.toByteArray does so), and
         * fields must not be changed between the two passes or the prefixes go stale.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Create Client
            if (createClient != null) {
                output.writeMessage(2, createClient);
            }
            if (requestAddressBook != null) {
                output.writeMessage(3, requestAddressBook);
            }
            if (addAddressBookEntry != null) {
                output.writeMessage(4, addAddressBookEntry);
            }
            if (updateAddressBookEntry != null) {
                output.writeMessage(5, updateAddressBookEntry);
            }
            if (deleteAddressBookEntry != null) {
                output.writeMessage(6, deleteAddressBookEntry);
            }
            if (getAddressBookGroups != null) {
                output.writeMessage(7, getAddressBookGroups);
            }
            if (addAddressBookGroup != null) {
                output.writeMessage(8, addAddressBookGroup);
            }
            if (updateAddressBookGroup != null) {
                output.writeMessage(9, updateAddressBookGroup);
            }
            if (deleteAddressBookGroup != null) {
                output.writeMessage(10, deleteAddressBookGroup);
            }
            if (searchGlobalDirectory != null) {
                output.writeMessage(11, searchGlobalDirectory);
            }
            if (addAuthorizedUser != null) {
                output.writeMessage(12, addAuthorizedUser);
            }
            if (removeAuthorizedUser != null) {
                output.writeMessage(13, removeAuthorizedUser);
            }
            if (getAuthorizedUsers != null) {
                output.writeMessage(14, getAuthorizedUsers);
            }
            if (addBannedUser != null) {
                output.writeMessage(15, addBannedUser);
            }
            if (removeBannedUser != null) {
                output.writeMessage(16, removeBannedUser);
            }
            if (getBannedUsers != null) {
                output.writeMessage(17, getBannedUsers);
            }
            if (addPoliteBlockedUser != null) {
                output.writeMessage(18, addPoliteBlockedUser);
            }
            if (removePoliteBlockedUser != null) {
                output.writeMessage(19, removePoliteBlockedUser);
            }
            if (getPoliteBlockedUsers != null) {
                output.writeMessage(20, getPoliteBlockedUsers);
            }
            if (setSubscriptionHandler != null) {
                output.writeMessage(21, setSubscriptionHandler);
            }
            if (subscribe != null) {
                output.writeMessage(22, subscribe);
            }
            if (unsubscribe != null) {
                output.writeMessage(23, unsubscribe);
            }
            if (destroy != null) {
                output.writeMessage(24, destroy);
            }
            if (process != null) {
                output.writeMessage(25, process);
            }
            // Called last, after every field, so any bytes the base class adds come after the
            // commands.
            super.writeTo(output);
        }
    
        /**
         * Dispatches on tag = field number × 8 + 2, the length-delimited wire type every command
         * uses, from 18 for field 2 to 202 for field 25. A command seen twice merges into the
         * existing object. A command field sent with a varint or another wire type produces a
         * different tag, lands in default, and is skipped.
         */
        @Override
        public GenbandSopiApi mergeFrom(CodedInputByteBufferNano input)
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
                        // Create Client
                    case 18: {
                        if (createClient == null) {
                            createClient = new CreateClient();
                        }
                        input.readMessage(createClient);
                        break;
                    }
                    case 26: {
                        if (requestAddressBook == null) {
                            requestAddressBook = new RequestAddressBook();
                        }
                        input.readMessage(requestAddressBook);
                        break;
                    }
                    case 34: {
                        if (addAddressBookEntry == null) {
                            addAddressBookEntry = new AddAddressBookEntry();
                        }
                        input.readMessage(addAddressBookEntry);
                        break;
                    }
                    case 42: {
                        if (updateAddressBookEntry == null) {
                            updateAddressBookEntry = new UpdateAddressBookEntry();
                        }
                        input.readMessage(updateAddressBookEntry);
                        break;
                    }
                    case 50: {
                        if (deleteAddressBookEntry == null) {
                            deleteAddressBookEntry = new DeleteAddressBookEntry();
                        }
                        input.readMessage(deleteAddressBookEntry);
                        break;
                    }
                    case 58: {
                        if (getAddressBookGroups == null) {
                            getAddressBookGroups = new GetAddressBookGroups();
                        }
                        input.readMessage(getAddressBookGroups);
                        break;
                    }
                    case 66: {
                        if (addAddressBookGroup == null) {
                            addAddressBookGroup = new AddAddressBookGroup();
                        }
                        input.readMessage(addAddressBookGroup);
                        break;
                    }
                    case 74: {
                        if (updateAddressBookGroup == null) {
                            updateAddressBookGroup = new UpdateAddressBookGroup();
                        }
                        input.readMessage(updateAddressBookGroup);
                        break;
                    }
                    case 82: {
                        if (deleteAddressBookGroup == null) {
                            deleteAddressBookGroup = new DeleteAddressBookGroup();
                        }
                        input.readMessage(deleteAddressBookGroup);
                        break;
                    }
                    case 90: {
                        if (searchGlobalDirectory == null) {
                            searchGlobalDirectory = new SearchGlobalDirectory();
                        }
                        input.readMessage(searchGlobalDirectory);
                        break;
                    }
                    case 98: {
                        if (addAuthorizedUser == null) {
                            addAuthorizedUser = new AddAuthorizedUser();
                        }
                        input.readMessage(addAuthorizedUser);
                        break;
                    }
                    case 106: {
                        if (removeAuthorizedUser == null) {
                            removeAuthorizedUser = new RemoveAuthorizedUser();
                        }
                        input.readMessage(removeAuthorizedUser);
                        break;
                    }
                    case 114: {
                        if (getAuthorizedUsers == null) {
                            getAuthorizedUsers = new GetAuthorizedUsers();
                        }
                        input.readMessage(getAuthorizedUsers);
                        break;
                    }
                    case 122: {
                        if (addBannedUser == null) {
                            addBannedUser = new AddBannedUser();
                        }
                        input.readMessage(addBannedUser);
                        break;
                    }
                    // First two-byte tag. readTag() returns the whole decoded varint, so the case
                    // label is the full value 130, not its first byte.
                    case 130: {
                        if (removeBannedUser == null) {
                            removeBannedUser = new RemoveBannedUser();
                        }
                        input.readMessage(removeBannedUser);
                        break;
                    }
                    case 138: {
                        if (getBannedUsers == null) {
                            getBannedUsers = new GetBannedUsers();
                        }
                        input.readMessage(getBannedUsers);
                        break;
                    }
                    case 146: {
                        if (addPoliteBlockedUser == null) {
                            addPoliteBlockedUser = new AddPoliteBlockedUser();
                        }
                        input.readMessage(addPoliteBlockedUser);
                        break;
                    }
                    case 154: {
                        if (removePoliteBlockedUser == null) {
                            removePoliteBlockedUser = new RemovePoliteBlockedUser();
                        }
                        input.readMessage(removePoliteBlockedUser);
                        break;
                    }
                    case 162: {
                        if (getPoliteBlockedUsers == null) {
                            getPoliteBlockedUsers = new GetPoliteBlockedUsers();
                        }
                        input.readMessage(getPoliteBlockedUsers);
                        break;
                    }
                    case 170: {
                        if (setSubscriptionHandler == null) {
                            setSubscriptionHandler = new SetSubscriptionHandler();
                        }
                        input.readMessage(setSubscriptionHandler);
                        break;
                    }
                    case 178: {
                        if (subscribe == null) {
                            subscribe = new Subscribe();
                        }
                        input.readMessage(subscribe);
                        break;
                    }
                    case 186: {
                        if (unsubscribe == null) {
                            unsubscribe = new Unsubscribe();
                        }
                        input.readMessage(unsubscribe);
                        break;
                    }
                    case 194: {
                        if (destroy == null) {
                            destroy = new Destroy();
                        }
                        input.readMessage(destroy);
                        break;
                    }
                    // Field 25 is the highest number handled; tags above 202 fall into the default
                    // branch.
                    case 202: {
                        if (process == null) {
                            process = new Process();
                        }
                        input.readMessage(process);
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Event envelope: phoneHandle and clientHandle (fields 1 and 2) are always written, then each
     * non-null payload (fields 3 to 9). Its nested GetAuthorizedUsers, GetBannedUsers and
     * GetPoliteBlockedUsers are different classes from the same-named requests in GenbandSopiApi.
     * Inside this class the simple names resolve to the nested event wrappers, which carry result
     * lists rather than a handle.
     */
    public final static class GenbandSopiEvents extends MessageNano {
    
        /**
         * Cached zero-length GenbandSopiEvents[] built on first use; volatile so the unlocked
         * check in emptyArray() sees it fully constructed.
         */
        private volatile static GenbandSopiEvents[] _emptyArray;
        public static GenbandSopiEvents[] emptyArray() {
    
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenbandSopiEvents[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Each payload is optional and null when absent; nothing here prevents several being set
         * in one event.
         */
        public PersonalAddressBookUpdated personalAddressBookUpdated;
        public PersonalAddressBookGroupsUpdated personalAddressBookGroupsUpdated;
        public GlobalAddressBookSearchResult globalAddressBookSearchResult;
        public GetAuthorizedUsers getAuthorizedUsers;
        public GetBannedUsers getBannedUsers;
        public GetPoliteBlockedUsers getPoliteBlockedUsers;
        /**
         * Typed by the nested class onErrorEvent, which holds a single error text at its field 1.
         */
        public onErrorEvent onError;
        /**
         * With both handles at 0 a serialized event still begins with four bytes (tag 8, 0, tag
         * 16, 0), because both are written unconditionally.
         */
        public int clientHandle;
        public int phoneHandle;
    
        public GenbandSopiEvents() {
            clear();
        }
    
        /**
         * Resets both handles to 0, all seven payloads to null, and invalidates the size cache.
         */
        public GenbandSopiEvents clear() {
            phoneHandle = 0;
            clientHandle = 0;
            personalAddressBookUpdated = null;
            personalAddressBookGroupsUpdated = null;
            globalAddressBookSearchResult = null;
            getAuthorizedUsers = null;
            getBannedUsers = null;
            getPoliteBlockedUsers = null;
            onError = null;
            cachedSize = -1;
            return this;
        }
    
        /**
         * Decodes a full byte array; an empty array yields handles 0 and no payloads.
         */
        public static GenbandSopiEvents parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GenbandSopiEvents(), data);
        }
    
        public static GenbandSopiEvents parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GenbandSopiEvents().mergeFrom(input);
        }
    
        /**
         * Thin wrapper that nests an AddressBookUpdatedEvent as field 1 (tag 10). When the event
         * is null the wrapper serializes to zero field bytes but still appears in the envelope as
         * a tag plus a zero length.
         */
        public static final class PersonalAddressBookUpdated extends MessageNano {
            private volatile static PersonalAddressBookUpdated[] _emptyArray;
            public static PersonalAddressBookUpdated[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PersonalAddressBookUpdated[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Null until set or parsed; the list of entries lives inside this object, not in the
             * wrapper.
             */
            public AddressBookUpdatedEvent addressBookUpdatedEvent;
    
            public PersonalAddressBookUpdated() {
                clear();
            }
    
            /**
             * Drops the nested event reference and resets the size cache.
             */
            public PersonalAddressBookUpdated clear() {
                addressBookUpdatedEvent = null;
                cachedSize = -1;
                return this;
            }
    
            /**
             * Example: a nested event holding one default entry is 1 + 1 + 28 = 30 bytes, because
             * the entry costs 1 + 1 + 26 inside it.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (addressBookUpdatedEvent != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, addressBookUpdatedEvent);
                }
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (addressBookUpdatedEvent != null) {
                    output.writeMessage(1, addressBookUpdatedEvent);
                }
                super.writeTo(output);
            }
    
            public static PersonalAddressBookUpdated parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PersonalAddressBookUpdated(), data);
            }
    
            public static PersonalAddressBookUpdated parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new PersonalAddressBookUpdated().mergeFrom(input);
            }
    
            /**
             * Tag 10 merges into any existing nested event, so two occurrences append their
             * entries rather than replacing the first list.
             */
            @Override
            public PersonalAddressBookUpdated mergeFrom(CodedInputByteBufferNano input)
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
                            if (addressBookUpdatedEvent == null) {
                                addressBookUpdatedEvent = new AddressBookUpdatedEvent();
                            }
                            input.readMessage(addressBookUpdatedEvent);
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Wrapper that nests an AddressBookGroupsUpdatedEvent as field 1 (tag 10), in the same way
         * as PersonalAddressBookUpdated.
         */
        public static final class PersonalAddressBookGroupsUpdated extends MessageNano {
            private volatile static PersonalAddressBookGroupsUpdated[] _emptyArray;
            public static PersonalAddressBookGroupsUpdated[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PersonalAddressBookGroupsUpdated[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Holds the list of group names; null means the wrapper carries no list.
             */
            public AddressBookGroupsUpdatedEvent addressBookGroupsUpdatedEvent;
    
            public PersonalAddressBookGroupsUpdated() {
                clear();
            }
    
            /**
             * Drops the nested event and resets the size cache.
             */
            public PersonalAddressBookGroupsUpdated clear() {
                addressBookGroupsUpdatedEvent = null;
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (addressBookGroupsUpdatedEvent != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, addressBookGroupsUpdatedEvent);
                }
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (addressBookGroupsUpdatedEvent != null) {
                    output.writeMessage(1, addressBookGroupsUpdatedEvent);
                }
                super.writeTo(output);
            }
    
            public static PersonalAddressBookGroupsUpdated parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PersonalAddressBookGroupsUpdated(), data);
            }
    
            public static PersonalAddressBookGroupsUpdated parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new PersonalAddressBookGroupsUpdated().mergeFrom(input);
            }
    
            /**
             * Because the nested event appends on merge, receiving tag 10 twice concatenates the
             * two group lists.
             */
            @Override
            public PersonalAddressBookGroupsUpdated mergeFrom(CodedInputByteBufferNano input)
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
                            if (addressBookGroupsUpdatedEvent == null) {
                                addressBookGroupsUpdatedEvent = new AddressBookGroupsUpdatedEvent();
                            }
                            input.readMessage(addressBookGroupsUpdatedEvent);
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Search reply pairing the query string (field 1, always written) with an optional result
         * event (field 2). Example: empty query and no result give 2 bytes; query "bob" with a
         * result holding no entries gives 5 + 2 = 7.
         */
        public static final class GlobalAddressBookSearchResult extends MessageNano {
            private volatile static GlobalAddressBookSearchResult[] _emptyArray;
            public static GlobalAddressBookSearchResult[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GlobalAddressBookSearchResult[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Null when no result was attached; a result with zero entries is a different case,
             * costing a tag and a zero length.
             */
            public SearchGlobalAddressBookResultEvent searchGlobalAddressBookResultEvent;
            public String searchQuery;
    
            public GlobalAddressBookSearchResult() {
                clear();
            }
    
            /**
             * Resets the query to the empty string and drops the result.
             */
            public GlobalAddressBookSearchResult clear() {
                searchQuery = "";
                searchGlobalAddressBookResultEvent = null;
                cachedSize = -1;
                return this;
            }
    
            /**
             * The query is counted unconditionally and the result only when non-null, matching
             * writeTo().
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeStringSize(1, searchQuery);
                
                if (searchGlobalAddressBookResultEvent != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, searchGlobalAddressBookResultEvent);
                }
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeString(1, searchQuery);
                
                if (searchGlobalAddressBookResultEvent != null) {
                    output.writeMessage(2, searchGlobalAddressBookResultEvent);
                }
                super.writeTo(output);
            }
    
            public static GlobalAddressBookSearchResult parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GlobalAddressBookSearchResult(), data);
            }
    
            public static GlobalAddressBookSearchResult parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new GlobalAddressBookSearchResult().mergeFrom(input);
            }
    
            /**
             * Tag 10 is the query string and tag 18 the nested result; results from two
             * occurrences merge by appending entries.
             */
            @Override
            public GlobalAddressBookSearchResult mergeFrom(CodedInputByteBufferNano input)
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
                            searchQuery = input.readString();
                            break;
                        }
                        case 18: {
                            if (searchGlobalAddressBookResultEvent == null) {
                                searchGlobalAddressBookResultEvent = new SearchGlobalAddressBookResultEvent();
                            }
                            input.readMessage(searchGlobalAddressBookResultEvent);
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Event wrapper nesting a GetAuthorizedUsersEvent at field 1 (tag 10). It shares only its
         * simple name with the handle-carrying request GenbandSopiApi.GetAuthorizedUsers.
         */
        public static final class GetAuthorizedUsers extends MessageNano {
            private volatile static GetAuthorizedUsers[] _emptyArray;
            public static GetAuthorizedUsers[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetAuthorizedUsers[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetAuthorizedUsersEvent getAuthorizedUsersEvent;
    
            public GetAuthorizedUsers() {
                clear();
            }
    
            /**
             * Drops the nested list event and resets the size cache.
             */
            public GetAuthorizedUsers clear() {
                getAuthorizedUsersEvent = null;
                cachedSize = -1;
                return this;
            }
    
            /**
             * Example: one user "bob" inside gives a UsersEntry of 5 bytes, an event of 1 + 1 + 5
             * = 7, and this wrapper 1 + 1 + 7 = 9 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (getAuthorizedUsersEvent != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, getAuthorizedUsersEvent);
                }
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (getAuthorizedUsersEvent != null) {
                    output.writeMessage(1, getAuthorizedUsersEvent);
                }
                super.writeTo(output);
            }
    
            public static GetAuthorizedUsers parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetAuthorizedUsers(), data);
            }
    
            public static GetAuthorizedUsers parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new GetAuthorizedUsers().mergeFrom(input);
            }
    
            /**
             * Merges into the existing nested event, so repeated occurrences add users rather than
             * replace them.
             */
            @Override
            public GetAuthorizedUsers mergeFrom(CodedInputByteBufferNano input)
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
                            if (getAuthorizedUsersEvent == null) {
                                getAuthorizedUsersEvent = new GetAuthorizedUsersEvent();
                            }
                            input.readMessage(getAuthorizedUsersEvent);
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Event wrapper nesting a GetBannedUsersEvent at field 1, with the same layout as the
         * authorized-list wrapper; envelope field 7 marks it as the banned list.
         */
        public static final class GetBannedUsers extends MessageNano {
            private volatile static GetBannedUsers[] _emptyArray;
            public static GetBannedUsers[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetBannedUsers[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetBannedUsersEvent getBannedUsersEvent;
    
            public GetBannedUsers() {
                clear();
            }
    
            /**
             * Drops the nested event and resets the size cache.
             */
            public GetBannedUsers clear() {
                getBannedUsersEvent = null;
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (getBannedUsersEvent != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, getBannedUsersEvent);
                }
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (getBannedUsersEvent != null) {
                    output.writeMessage(1, getBannedUsersEvent);
                }
                super.writeTo(output);
            }
    
            public static GetBannedUsers parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetBannedUsers(), data);
            }
    
            public static GetBannedUsers parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new GetBannedUsers().mergeFrom(input);
            }
    
            /**
             * Tag 10 is the nested event; others are skipped.
             */
            @Override
            public GetBannedUsers mergeFrom(CodedInputByteBufferNano input)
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
                            if (getBannedUsersEvent == null) {
                                getBannedUsersEvent = new GetBannedUsersEvent();
                            }
                            input.readMessage(getBannedUsersEvent);
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Event wrapper nesting a GetPoliteBlockedUsersEvent at field 1; envelope field 8 marks it
         * as the politely blocked list.
         */
        public static final class GetPoliteBlockedUsers extends MessageNano {
            private volatile static GetPoliteBlockedUsers[] _emptyArray;
            public static GetPoliteBlockedUsers[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetPoliteBlockedUsers[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetPoliteBlockedUsersEvent getPoliteBlockedUsersEvent;
    
            public GetPoliteBlockedUsers() {
                clear();
            }
    
            /**
             * Drops the nested event and resets the size cache.
             */
            public GetPoliteBlockedUsers clear() {
                getPoliteBlockedUsersEvent = null;
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (getPoliteBlockedUsersEvent != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, getPoliteBlockedUsersEvent);
                }
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (getPoliteBlockedUsersEvent != null) {
                    output.writeMessage(1, getPoliteBlockedUsersEvent);
                }
                super.writeTo(output);
            }
    
            public static GetPoliteBlockedUsers parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetPoliteBlockedUsers(), data);
            }
    
            public static GetPoliteBlockedUsers parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new GetPoliteBlockedUsers().mergeFrom(input);
            }
    
            /**
             * Same single nested-message loop as the other list wrappers.
             */
            @Override
            public GetPoliteBlockedUsers mergeFrom(CodedInputByteBufferNano input)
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
                            if (getPoliteBlockedUsersEvent == null) {
                                getPoliteBlockedUsersEvent = new GetPoliteBlockedUsersEvent();
                            }
                            input.readMessage(getPoliteBlockedUsersEvent);
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Error payload with errorText at field 1 (tag 10). Example: "x" sizes to 3 bytes, and
         * nested in the envelope as field 9 it costs 1 + 1 + 3 = 5.
         */
        public static final class onErrorEvent extends MessageNano {
            private volatile static onErrorEvent[] _emptyArray;
            public static onErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new onErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Non-null by default; an empty text is still written as a tag plus zero length.
             */
            public String errorText;
    
            public onErrorEvent() {
                clear();
            }
    
            /**
             * Resets the text to the empty string.
             */
            public onErrorEvent clear() {
                errorText = "";
                cachedSize = -1;
                return this;
            }
    
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeStringSize(1, errorText);
                return size;
            }
    
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeString(1, errorText);
                super.writeTo(output);
            }
    
            public static onErrorEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new onErrorEvent(), data);
            }
    
            public static onErrorEvent parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new onErrorEvent().mergeFrom(input);
            }
    
            /**
             * The last tag 10 wins; no concatenation of error texts happens.
             */
            @Override
            public onErrorEvent mergeFrom(CodedInputByteBufferNano input)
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
                            errorText = input.readString();
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Example: handles 1 and 2 with onError "x" give 2 + 2 + 5 = 9 bytes. The handles are
         * counted first and unconditionally, and each payload adds tag + length + body only when
         * non-null.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, phoneHandle);
            size += CodedOutputByteBufferNano.computeInt32Size(2, clientHandle);
            
            if (personalAddressBookUpdated != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, personalAddressBookUpdated);
            }
            if (personalAddressBookGroupsUpdated != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, personalAddressBookGroupsUpdated);
            }
            if (globalAddressBookSearchResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, globalAddressBookSearchResult);
            }
            if (getAuthorizedUsers != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, getAuthorizedUsers);
            }
            if (getBannedUsers != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, getBannedUsers);
            }
            if (getPoliteBlockedUsers != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, getPoliteBlockedUsers);
            }
            if (onError != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, onError);
            }
    
            return size;
        }
    
        /**
         * Writes handles, then payloads 3 to 9, matching the size pass field for field. Nested
         * lengths come from the cachedSize set during that pass.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, phoneHandle);
            output.writeInt32(2, clientHandle);
            
            if (personalAddressBookUpdated != null) {
                output.writeMessage(3, personalAddressBookUpdated);
            }
            if (personalAddressBookGroupsUpdated != null) {
                output.writeMessage(4, personalAddressBookGroupsUpdated);
            }
            if (globalAddressBookSearchResult != null) {
                output.writeMessage(5, globalAddressBookSearchResult);
            }
            if (getAuthorizedUsers != null) {
                output.writeMessage(6, getAuthorizedUsers);
            }
            if (getBannedUsers != null) {
                output.writeMessage(7, getBannedUsers);
            }
            if (getPoliteBlockedUsers != null) {
                output.writeMessage(8, getPoliteBlockedUsers);
            }
            if (onError != null) {
                output.writeMessage(9, onError);
            }
    
            super.writeTo(output);
        }
    
        /**
         * Handles arrive as varint tags 8 and 16, and payloads as length-delimited tags 26 to 74
         * (field × 8 + 2). A payload seen twice merges into the existing object.
         */
        @Override
        public GenbandSopiEvents mergeFrom(CodedInputByteBufferNano input)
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
                        phoneHandle = input.readInt32();
                        break;
                    }
                    case 16: {
                        clientHandle = input.readInt32();
                        break;
                    }
                    case 26: {
                        if (personalAddressBookUpdated == null) {
                            personalAddressBookUpdated = new PersonalAddressBookUpdated();
                        }
                        input.readMessage(personalAddressBookUpdated);
                        break;
                    }
                    case 34: {
                        if (personalAddressBookGroupsUpdated == null) {
                            personalAddressBookGroupsUpdated = new PersonalAddressBookGroupsUpdated();
                        }
                        input.readMessage(personalAddressBookGroupsUpdated);
                        break;
                    }
                    case 42: {
                        if (globalAddressBookSearchResult == null) {
                            globalAddressBookSearchResult = new GlobalAddressBookSearchResult();
                        }
                        input.readMessage(globalAddressBookSearchResult);
                        break;
                    }
                    case 50: {
                        if (getAuthorizedUsers == null) {
                            getAuthorizedUsers = new GetAuthorizedUsers();
                        }
                        input.readMessage(getAuthorizedUsers);
                        break;
                    }
                    case 58: {
                        if (getBannedUsers == null) {
                            getBannedUsers = new GetBannedUsers();
                        }
                        input.readMessage(getBannedUsers);
                        break;
                    }
                    case 66: {
                        if (getPoliteBlockedUsers == null) {
                            getPoliteBlockedUsers = new GetPoliteBlockedUsers();
                        }
                        input.readMessage(getPoliteBlockedUsers);
                        break;
                    }
                    // Tag 74 is field 9 (9 << 3 | 2). The error object is reused if present, so
                    // its text is overwritten by the later occurrence.
                    case 74: {
                        if (onError == null) {
                            onError = new onErrorEvent();
                        }
                        input.readMessage(onError);
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Settings nested in CreateClient. Field numbers run username 1, password 2, serverUrl 3,
     * useragent 4, ignoreCertValidation 5 (tags 10, 18, 26, 34, 40), which differs from the
     * declaration order. Defaults serialize to 10 bytes.
     */
    public final static class GenbandSopiClientSettings extends MessageNano {
    
        private volatile static GenbandSopiClientSettings[] _emptyArray;
        public static GenbandSopiClientSettings[] emptyArray() {
    
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenbandSopiClientSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The four strings must stay non-null, since each is sized and written unconditionally.
         */
        public String serverUrl;
        public String username;
        public String password;
        public String useragent;
        /**
         * Serialized as bool field 5 (varint tag 40) with a single value byte; false is written as
         * well.
         */
        public boolean ignoreCertValidation;
    
        public GenbandSopiClientSettings() {
            clear();
        }
    
        /**
         * Resets the four strings to empty and the flag to false, then invalidates the size cache.
         */
        public GenbandSopiClientSettings clear() {
            username = "";
            password = "";
            serverUrl = "";
            useragent = "";
            ignoreCertValidation = false;
            cachedSize = -1;
            return this;
        }
    
        public static GenbandSopiClientSettings parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GenbandSopiClientSettings(), data);
        }
    
        public static GenbandSopiClientSettings parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GenbandSopiClientSettings().mergeFrom(input);
        }
    
        /**
         * Example: username "u", password "p", serverUrl "s", empty useragent and true give 3 + 3
         * + 3 + 2 + 2 = 13 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, username);
            size += CodedOutputByteBufferNano.computeStringSize(2, password);
            size += CodedOutputByteBufferNano.computeStringSize(3, serverUrl);
            size += CodedOutputByteBufferNano.computeStringSize(4, useragent);
            size += CodedOutputByteBufferNano.computeBoolSize(5, ignoreCertValidation);
            return size;
        }
    
        /**
         * Writes fields 1 to 5 in order, in step with computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, username);
            output.writeString(2, password);
            output.writeString(3, serverUrl);
            output.writeString(4, useragent);
            output.writeBool(5, ignoreCertValidation);
            super.writeTo(output);
        }
    
        /**
         * Each string tag replaces its field, and tag 40 reads a varint as the bool; fields that
         * are absent keep their current values.
         */
        @Override
        public GenbandSopiClientSettings mergeFrom(CodedInputByteBufferNano input)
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
                        username = input.readString();
                        break;
                    }
                    case 18: {
                        password = input.readString();
                        break;
                    }
                    case 26: {
                        serverUrl = input.readString();
                        break;
                    }
                    case 34: {
                        useragent = input.readString();
                        break;
                    }
                    case 40: {
                        ignoreCertValidation = input.readBool();
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Contact record with twelve string fields numbered 1 to 12 (tags 10 to 98 in steps of 8) and
     * the bool buddy at 13 (tag 104). Default size is 26 bytes: twelve empty strings at 2 bytes
     * each plus a 2-byte bool.
     */
    public final static class AddressBookEntry extends MessageNano {
    
        /**
         * Shared zero-length AddressBookEntry[] that AddressBookUpdatedEvent and
         * SearchGlobalAddressBookResultEvent use as their default list.
         */
        private volatile static AddressBookEntry[] _emptyArray;
        /**
         * Both list events call this from clear(), so the first clear of either one triggers the
         * locked initialisation and later calls return the cached array.
         */
        public static AddressBookEntry[] emptyArray() {
    
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddressBookEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * All twelve strings are written unconditionally, so none may be null. An entry with only
         * firstName "Ann" set sizes to 26 + 3 = 29 bytes.
         */
        public String firstName;
        public String lastName;
        public String nickName;
        public String email;
        public String home;
        public String business;
        public String mobile;
        public String pager;
        public String fax;
        public String photoURL;
        public String primaryContact;
        public String group;
        /**
         * Varint field 13; false and true both cost 2 bytes with the tag.
         */
        public boolean buddy;
    
        public AddressBookEntry() {
            clear();
        }
    
        /**
         * Resets every string to empty and buddy to false, which yields the 26-byte default
         * encoding.
         */
        public AddressBookEntry clear() {
            firstName = "";
            lastName = "";
            nickName = "";
            email = "";
            home = "";
            business = "";
            mobile = "";
            pager = "";
            fax = "";
            photoURL = "";
            primaryContact = "";
            group = "";
            buddy = false;
            cachedSize = -1;
            return this;
        }
    
        public static AddressBookEntry parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddressBookEntry(), data);
        }
    
        public static AddressBookEntry parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AddressBookEntry().mergeFrom(input);
        }
    
        /**
         * Adds every field regardless of value; no field is skipped for being empty.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, firstName);
            size += CodedOutputByteBufferNano.computeStringSize(2, lastName);
            size += CodedOutputByteBufferNano.computeStringSize(3, nickName);
            size += CodedOutputByteBufferNano.computeStringSize(4, email);
            size += CodedOutputByteBufferNano.computeStringSize(5, home);
            size += CodedOutputByteBufferNano.computeStringSize(6, business);
            size += CodedOutputByteBufferNano.computeStringSize(7, mobile);
            size += CodedOutputByteBufferNano.computeStringSize(8, pager);
            size += CodedOutputByteBufferNano.computeStringSize(9, fax);
            size += CodedOutputByteBufferNano.computeStringSize(10, photoURL);
            size += CodedOutputByteBufferNano.computeStringSize(11, primaryContact);
            size += CodedOutputByteBufferNano.computeStringSize(12, group);
            size += CodedOutputByteBufferNano.computeBoolSize(13, buddy);
            return size;
        }
    
        /**
         * Writes fields 1 to 13 in ascending order, mirroring the size pass.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, firstName);
            output.writeString(2, lastName);
            output.writeString(3, nickName);
            output.writeString(4, email);
            output.writeString(5, home);
            output.writeString(6, business);
            output.writeString(7, mobile);
            output.writeString(8, pager);
            output.writeString(9, fax);
            output.writeString(10, photoURL);
            output.writeString(11, primaryContact);
            output.writeString(12, group);
            output.writeBool(13, buddy);
            super.writeTo(output);
        }
    
        /**
         * Each string case replaces its field. Because writeTo() emits every field, an entry
         * produced by this code overwrites all thirteen values when merged into an existing entry.
         */
        @Override
        public AddressBookEntry mergeFrom(CodedInputByteBufferNano input)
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
                        firstName = input.readString();
                        break;
                    }
                    case 18: {
                        lastName = input.readString();
                        break;
                    }
                    case 26: {
                        nickName = input.readString();
                        break;
                    }
                    case 34: {
                        email = input.readString();
                        break;
                    }
                    case 42: {
                        home = input.readString();
                        break;
                    }
                    case 50: {
                        business = input.readString();
                        break;
                    }
                    case 58: {
                        mobile = input.readString();
                        break;
                    }
                    case 66: {
                        pager = input.readString();
                        break;
                    }
                    case 74: {
                        fax = input.readString();
                        break;
                    }
                    case 82: {
                        photoURL = input.readString();
                        break;
                    }
                    case 90: {
                        primaryContact = input.readString();
                        break;
                    }
                    case 98: {
                        group = input.readString();
                        break;
                    }
                    // 13 << 3 | 0 = 104, the only varint tag in this message; the others are
                    // length-delimited strings.
                    case 104: {
                        buddy = input.readBool();
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Event carrying a repeated AddressBookEntry list as field 1, each element encoded as its own
     * tag-10 record.
     */
    public final static class AddressBookUpdatedEvent extends MessageNano {
    
        private volatile static AddressBookUpdatedEvent[] _emptyArray;
        public static AddressBookUpdatedEvent[] emptyArray() {
    
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddressBookUpdatedEvent[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Defaults to the shared zero-length array. A null array is treated as empty by both
         * sizing and writing, and null elements are skipped in both.
         */
        public AddressBookEntry[] addressEntries;
    
        public AddressBookUpdatedEvent() {
            clear();
        }
    
        /**
         * Resets the list to the shared empty array rather than null, so readers can use
         * addressEntries.length without a null check after clear().
         */
        public AddressBookUpdatedEvent clear() {
            addressEntries = AddressBookEntry.emptyArray();
            cachedSize = -1;
            return this;
        }
    
        public static AddressBookUpdatedEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddressBookUpdatedEvent(), data);
        }
    
        public static AddressBookUpdatedEvent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AddressBookUpdatedEvent().mergeFrom(input);
        }
    
        /**
         * Each non-null entry costs tag + length + body. Example: two default entries give 2 × (1
         * + 1 + 26) = 56 bytes; a null slot adds nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (addressEntries != null && addressEntries.length > 0) {
                for (int i = 0; i < addressEntries.length; i++) {
                    AddressBookEntry element = addressEntries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
    
        /**
         * Writes each non-null entry as a separate tag-10 message in array order, which
         * mergeFrom() reproduces as the same order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (addressEntries != null && addressEntries.length > 0) {
                for (int i = 0; i < addressEntries.length; i++) {
                    AddressBookEntry element = addressEntries[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    
        /**
         * Repeated entries are appended to any list already present, so merging two events
         * concatenates their lists.
         */
        @Override
        public AddressBookUpdatedEvent mergeFrom(CodedInputByteBufferNano input)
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
                        // Counts how many tag-10 fields follow back to back from the current
                        // position, including this one, then rewinds, so one allocation fits the
                        // whole run. A run broken by another tag is finished by a later visit to
                        // this case, which grows the array again.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Appends after the entries already present. Example: with 2 existing and
                        // a run of 3, newArray has 5 slots, slots 0 and 1 are copied, and reading
                        // fills slots 2, 3 and 4.
                        int i = addressEntries == null ? 0 : addressEntries.length;
                        AddressBookEntry[] newArray = new AddressBookEntry[i + length];
                        if (i != 0) {
                            System.arraycopy(addressEntries, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by readTag() to consume the next
                        // tag 10 of the run. The last is not, because the tag after the run
                        // belongs to the outer loop's readTag().
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AddressBookEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new AddressBookEntry();
                        // Here i equals newArray.length - 1. With a run of one, the loop body
                        // never runs and only this read happens.
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every read in the run succeeds, so if a
                        // read throws, the previous array stays in place.
                        addressEntries = newArray;
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Event carrying a repeated string list of group names as field 1; each name is its own tag-10
     * record.
     */
    public final static class AddressBookGroupsUpdatedEvent extends MessageNano {
    
        private volatile static AddressBookGroupsUpdatedEvent[] _emptyArray;
        public static AddressBookGroupsUpdatedEvent[] emptyArray() {
    
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddressBookGroupsUpdatedEvent[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Defaults to the library's shared empty string array; null elements are skipped when
         * sizing and writing.
         */
        public String[] groups;
    
        public AddressBookGroupsUpdatedEvent() {
            clear();
        }
    
        /**
         * Resets to the empty array rather than null, so groups.length is usable right after
         * clear().
         */
        public AddressBookGroupsUpdatedEvent clear() {
            groups = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }
    
        public static AddressBookGroupsUpdatedEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddressBookGroupsUpdatedEvent(), data);
        }
    
        public static AddressBookGroupsUpdatedEvent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AddressBookGroupsUpdatedEvent().mergeFrom(input);
        }
    
        /**
         * Sizes strings without tags and then adds the tags in one step. Example: {"a", "bc"}
         * gives dataSize (1 + 1) + (1 + 2) = 5 and dataCount 2, so 7 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (groups != null && groups.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < groups.length; i++) {
                    String element = groups[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // One tag byte per non-null element holds because tag 10 fits in a single byte; a
                // field number of 16 or more would need 2 per element here.
                size += 1 * dataCount;
            }
            return size;
        }
    
        /**
         * Writes each non-null string with writeString(1, ...), which adds the tag that
         * computeSerializedSize() counted separately.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    String element = groups[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    
        @Override
        public AddressBookGroupsUpdatedEvent mergeFrom(CodedInputByteBufferNano input)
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
                        // Same run-length pre-count as the entry lists: consecutive tag-10 strings
                        // are counted, the stream is rewound, and the array grows once per run.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = groups == null ? 0 : groups.length;
                        String[] newArray = new String[i + length];
                        if (i != 0) {
                            System.arraycopy(groups, 0, newArray, 0, i);
                        }
                        // Each string but the last is followed by readTag() to step over the next
                        // tag of the run; the final read leaves the next tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        // Assigned only after the whole run is read, so a failed read leaves the
                        // previous list intact.
                        groups = newArray;
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Search result list of AddressBookEntry records at field 1. The field name is singular, but
     * it holds the whole array.
     */
    public final static class SearchGlobalAddressBookResultEvent extends MessageNano {
    
        private volatile static SearchGlobalAddressBookResultEvent[] _emptyArray;
        public static SearchGlobalAddressBookResultEvent[] emptyArray() {
    
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchGlobalAddressBookResultEvent[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Defaults to the shared empty entry array; null elements and a null array are both
         * tolerated when sizing and writing.
         */
        public AddressBookEntry[] addressBookEntry;
    
        public SearchGlobalAddressBookResultEvent() {
            clear();
        }
    
        /**
         * Resets to the shared empty array and invalidates the size cache.
         */
        public SearchGlobalAddressBookResultEvent clear() {
            addressBookEntry = AddressBookEntry.emptyArray();
            cachedSize = -1;
            return this;
        }
    
        public static SearchGlobalAddressBookResultEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchGlobalAddressBookResultEvent(), data);
        }
    
        public static SearchGlobalAddressBookResultEvent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SearchGlobalAddressBookResultEvent().mergeFrom(input);
        }
    
        /**
         * Example: one entry with firstName "Ann" costs 1 + 1 + 29 = 31 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (addressBookEntry != null && addressBookEntry.length > 0) {
                for (int i = 0; i < addressBookEntry.length; i++) {
                    AddressBookEntry element = addressBookEntry[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
    
        /**
         * Emits each non-null entry as a tag-10 message, preserving array order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (addressBookEntry != null && addressBookEntry.length > 0) {
                for (int i = 0; i < addressBookEntry.length; i++) {
                    AddressBookEntry element = addressBookEntry[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    
        /**
         * Appends runs of tag-10 entries exactly as AddressBookUpdatedEvent does, so merging two
         * results concatenates them.
         */
        @Override
        public SearchGlobalAddressBookResultEvent mergeFrom(CodedInputByteBufferNano input)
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
                        // Pre-counts the run of consecutive tag-10 entries so a single array
                        // allocation holds existing plus new elements.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = addressBookEntry == null ? 0 : addressBookEntry.length;
                        AddressBookEntry[] newArray = new AddressBookEntry[i + length];
                        if (i != 0) {
                            System.arraycopy(addressBookEntry, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AddressBookEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new AddressBookEntry();
                        input.readMessage(newArray[i]);
                        // Replaces the field after the full run is read; any earlier entries were
                        // copied into the front of newArray.
                        addressBookEntry = newArray;
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Single-name record with username at field 1 (tag 10), used as the element type of the three
     * user-list events. Example: "bob" sizes to 1 + 1 + 3 = 5 bytes.
     */
    public final static class UsersEntry extends MessageNano {
    
        /**
         * Shared zero-length UsersEntry[] that the three list events use as their default.
         */
        private volatile static UsersEntry[] _emptyArray;
        public static UsersEntry[] emptyArray() {
    
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UsersEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Non-null by default; an empty name still serializes as 2 bytes.
         */
        public String username;

        public UsersEntry() {
            clear();
        }
    
        /**
         * Resets the name to the empty string.
         */
        public UsersEntry clear() {
            username = "";
            cachedSize = -1;
            return this;
        }
    
        public static UsersEntry parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UsersEntry(), data);
        }
    
        public static UsersEntry parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new UsersEntry().mergeFrom(input);
        }
    
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, username);
            return size;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, username);
            super.writeTo(output);
        }
    
        /**
         * The last tag 10 wins; other tags are skipped.
         */
        @Override
        public UsersEntry mergeFrom(CodedInputByteBufferNano input)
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
                        username = input.readString();
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Authorized-user list as repeated UsersEntry at field 1. The layout is identical to the
     * banned and politely blocked list events, so the enclosing wrapper decides which list it is.
     */
    public final static class GetAuthorizedUsersEvent extends MessageNano {
    
        private volatile static GetAuthorizedUsersEvent[] _emptyArray;
        public static GetAuthorizedUsersEvent[] emptyArray() {
    
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAuthorizedUsersEvent[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Defaults to the shared empty UsersEntry array; null elements are skipped in both passes.
         */
        public UsersEntry[] authorizedUsersEntry;
    
        public GetAuthorizedUsersEvent() {
            clear();
        }
    
        /**
         * Resets to the shared empty array so length checks work without a null test.
         */
        public GetAuthorizedUsersEvent clear() {
            authorizedUsersEntry = UsersEntry.emptyArray();
            cachedSize = -1;
            return this;
        }
    
        public static GetAuthorizedUsersEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAuthorizedUsersEvent(), data);
        }
    
        public static GetAuthorizedUsersEvent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetAuthorizedUsersEvent().mergeFrom(input);
        }
    
        /**
         * Example: users "a" and "bc" give entries of 3 and 4 bytes, framed as (1 + 1 + 3) + (1 +
         * 1 + 4) = 11 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (authorizedUsersEntry != null && authorizedUsersEntry.length > 0) {
                for (int i = 0; i < authorizedUsersEntry.length; i++) {
                    UsersEntry element = authorizedUsersEntry[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
    
        /**
         * Writes non-null entries in order as tag-10 messages.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (authorizedUsersEntry != null && authorizedUsersEntry.length > 0) {
                for (int i = 0; i < authorizedUsersEntry.length; i++) {
                    UsersEntry element = authorizedUsersEntry[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    
        /**
         * Appends each run of tag-10 entries to the existing array, using the same count-then-read
         * scheme as the address-book lists.
         */
        @Override
        public GetAuthorizedUsersEvent mergeFrom(CodedInputByteBufferNano input)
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
                        // Counts the consecutive run and rewinds, so the loop below reads exactly
                        // that many entries.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = authorizedUsersEntry == null ? 0 : authorizedUsersEntry.length;
                        UsersEntry[] newArray = new UsersEntry[i + length];
                        if (i != 0) {
                            System.arraycopy(authorizedUsersEntry, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UsersEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UsersEntry();
                        input.readMessage(newArray[i]);
                        // Installs the grown array only after every entry in the run has been
                        // read.
                        authorizedUsersEntry = newArray;
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Banned-user list with the same repeated UsersEntry layout at field 1.
     */
    public final static class GetBannedUsersEvent extends MessageNano {
    
        private volatile static GetBannedUsersEvent[] _emptyArray;
        public static GetBannedUsersEvent[] emptyArray() {
    
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetBannedUsersEvent[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Defaults to the shared empty array; null elements are skipped.
         */
        public UsersEntry[] bannedUsersEntry;
    
        public GetBannedUsersEvent() {
            clear();
        }
    
        /**
         * Resets to the shared empty array.
         */
        public GetBannedUsersEvent clear() {
            bannedUsersEntry = UsersEntry.emptyArray();
            cachedSize = -1;
            return this;
        }
    
        public static GetBannedUsersEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBannedUsersEvent(), data);
        }
    
        public static GetBannedUsersEvent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetBannedUsersEvent().mergeFrom(input);
        }
    
        /**
         * Each non-null user costs tag + length + body; an empty list adds nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (bannedUsersEntry != null && bannedUsersEntry.length > 0) {
                for (int i = 0; i < bannedUsersEntry.length; i++) {
                    UsersEntry element = bannedUsersEntry[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (bannedUsersEntry != null && bannedUsersEntry.length > 0) {
                for (int i = 0; i < bannedUsersEntry.length; i++) {
                    UsersEntry element = bannedUsersEntry[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    
        /**
         * Appends runs of tag-10 users; merging two events concatenates their lists.
         */
        @Override
        public GetBannedUsersEvent mergeFrom(CodedInputByteBufferNano input)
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
                        // Pre-counts the run of consecutive tag-10 users before allocating.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = bannedUsersEntry == null ? 0 : bannedUsersEntry.length;
                        UsersEntry[] newArray = new UsersEntry[i + length];
                        if (i != 0) {
                            System.arraycopy(bannedUsersEntry, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UsersEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UsersEntry();
                        input.readMessage(newArray[i]);
                        // Replaces the array once the run has been fully read.
                        bannedUsersEntry = newArray;
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Politely blocked user list with the same repeated UsersEntry layout at field 1.
     */
    public final static class GetPoliteBlockedUsersEvent extends MessageNano {
    
        private volatile static GetPoliteBlockedUsersEvent[] _emptyArray;
        public static GetPoliteBlockedUsersEvent[] emptyArray() {
    
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPoliteBlockedUsersEvent[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Defaults to the shared empty array; null elements are skipped in both passes.
         */
        public UsersEntry[] politeBlockedUsersEntry;
    
        public GetPoliteBlockedUsersEvent() {
            clear();
        }
    
        /**
         * Resets to the shared empty array.
         */
        public GetPoliteBlockedUsersEvent clear() {
            politeBlockedUsersEntry = UsersEntry.emptyArray();
            cachedSize = -1;
            return this;
        }
    
        public static GetPoliteBlockedUsersEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPoliteBlockedUsersEvent(), data);
        }
    
        public static GetPoliteBlockedUsersEvent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetPoliteBlockedUsersEvent().mergeFrom(input);
        }
    
        /**
         * Example: a single user with an empty name costs 1 + 1 + 2 = 4 bytes, since the empty
         * username still writes its tag and zero length.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (politeBlockedUsersEntry != null && politeBlockedUsersEntry.length > 0) {
                for (int i = 0; i < politeBlockedUsersEntry.length; i++) {
                    UsersEntry element = politeBlockedUsersEntry[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (politeBlockedUsersEntry != null && politeBlockedUsersEntry.length > 0) {
                for (int i = 0; i < politeBlockedUsersEntry.length; i++) {
                    UsersEntry element = politeBlockedUsersEntry[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    
        /**
         * Appends runs of tag-10 users exactly as the other two list events do.
         */
        @Override
        public GetPoliteBlockedUsersEvent mergeFrom(CodedInputByteBufferNano input)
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
                        // Counts the consecutive run and rewinds so one allocation holds the
                        // existing plus new users.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = politeBlockedUsersEntry == null ? 0 : politeBlockedUsersEntry.length;
                        UsersEntry[] newArray = new UsersEntry[i + length];
                        if (i != 0) {
                            System.arraycopy(politeBlockedUsersEntry, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UsersEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UsersEntry();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every read in the run succeeds.
                        politeBlockedUsersEntry = newArray;
                        break;
                    }
                }
            }
        }
    }
}

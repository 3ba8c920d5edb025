/*
 * Defines protobuf-nano message classes for a provisioning interface: ProvisionApi carries request
 * bodies, ProvisionEvents carries status-change and user-message events, and RcsProvisionSettings
 * holds the settings strings that a Create body embeds. Every class follows one cycle. The
 * constructor calls clear() to set defaults and mark the cached size unknown.
 * computeSerializedSize and writeTo must agree field for field, because a parent writes the
 * computed size as the length prefix of a nested message. mergeFrom reads tags until input ends,
 * merging nested messages into existing instances and overwriting scalars. The RcsProvisionStatus
 * constants are the only status values a decoded status-change event keeps.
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
 * Members of an interface are implicitly public and static, so the constants and nested classes
 * are used as Provision.ProvisionApi or Provision.RcsProvisionStatus_Enabled with no instance.
 */
public interface Provision
{
    /**
     * The five accepted values of RcsProvisionStatusChangedEvent.status span -3 to 1. Negative
     * values are ordinary here, and each negative int32 takes ten bytes on the wire as a
     * sign-extended varint.
     */
    int RcsProvisionStatus_DisabledPermanently = -1;
    int RcsProvisionStatus_DisabledTemporarily = 0;
    int RcsProvisionStatus_DisabledUntilUserAction = -2;
    int RcsProvisionStatus_Dormant = -3;
    int RcsProvisionStatus_Enabled = 1;

    /**
     * Holds seven optional nested-message bodies and one int, at field numbers 3 to 10. Every
     * non-null body and a non-zero interruptProcess is encoded. The code does not limit how many
     * are set at once, so a caller sending one request must leave the other bodies null.
     */
    final class ProvisionApi extends MessageNano
    {
        /**
         * Shared zero-length array handed out by emptyArray(). It is volatile so that the
         * double-checked lazy init publishes the fully built array to other threads.
         */
        private static volatile ProvisionApi[] _emptyArray;
        /**
         * Field 5, a varint. The value 0 is treated as absent and is neither sized nor written, so
         * a decoder cannot tell 0 from unset.
         */
        public int interruptProcess;
        public CreateAccount createAccount;
        public LoadProfile loadProfile;
        public PopulateSettings populateSettings;
        public Process process;
        public RequestForProvision requestForProvision;
        public SaveProfile saveProfile;
        public Create create;

        public ProvisionApi()
        {
            // Running clear() here makes a new instance identical to a cleared one: null bodies,
            // zero ints and an unknown cached size.
            clear();
        }

        /**
         * The outer null check skips the lock once the array exists. The inner check stops a
         * thread that waited on the lock from replacing an array another thread already created.
         */
        public static ProvisionApi[] emptyArray()
        {
            if ( _emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if ( _emptyArray == null)
                    {
                        _emptyArray = new ProvisionApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Decodes a complete byte array into a fresh instance. MessageNano.mergeFrom throws
         * InvalidProtocolBufferNanoException on malformed or truncated bytes.
         */
        public static ProvisionApi parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ProvisionApi(), data);
        }

        /**
         * Reads from a stream the caller has already positioned and stops when readTag returns 0,
         * at end of input or at the stream's current limit.
         */
        public static ProvisionApi parseFrom(final CodedInputByteBufferNano input) throws IOException
        {
            return new ProvisionApi().mergeFrom(input);
        }

        /**
         * Returns this so a reused instance can be reset and refilled in one chain, for example
         * msg.clear().mergeFrom(in). Without the clear, mergeFrom would merge into the old
         * contents.
         */
        public ProvisionApi clear()
        {
            create = null;
            process = null;
            interruptProcess = 0;
            requestForProvision = null;
            createAccount = null;
            populateSettings = null;
            loadProfile = null;
            saveProfile = null;
            // -1 marks the cached size as unknown, so the next size query recomputes it instead of
            // reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Must count exactly the bytes writeTo emits, using the same null and zero checks, or a
         * parent's length prefix for this message would be wrong. Each computeMessageSize adds the
         * tag, the length varint and the nested size. For example, a Process with timeout 0 is 2
         * bytes, so field 4 adds 1 + 1 + 2 = 4.
         */
        protected int computeSerializedSize()
        {
            // For a plain MessageNano the base size is 0; the subclass adds each present field on
            // top of it.
            int size = super.computeSerializedSize();
            if (create != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(3, create);
            }

            if (process != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(4, process);
            }

            // Zero is skipped here, and writeTo skips it under the same test.
            if (interruptProcess != 0)
            {
                size += CodedOutputByteBufferNano.computeInt32Size(5, interruptProcess);
            }

            if (requestForProvision != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(6, requestForProvision);
            }

            if (createAccount != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(7, createAccount);
            }

            if (populateSettings != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(8, populateSettings);
            }

            if (loadProfile != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(9, loadProfile);
            }

            if (saveProfile != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(10, saveProfile);
            }
            return size;
        }

        /**
         * Emits present fields in ascending field-number order, under the same conditions
         * computeSerializedSize uses.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (create != null)
            {
                output.writeMessage(3, create);
            }

            if (process != null)
            {
                output.writeMessage(4, process);
            }

            if (interruptProcess != 0)
            {
                output.writeInt32(5, interruptProcess);
            }

            if (requestForProvision != null)
            {
                output.writeMessage(6, requestForProvision);
            }

            if (createAccount != null)
            {
                output.writeMessage(7, createAccount);
            }

            if (populateSettings != null)
            {
                output.writeMessage(8, populateSettings);
            }

            if (loadProfile != null)
            {
                output.writeMessage(9, loadProfile);
            }

            if (saveProfile != null)
            {
                output.writeMessage(10, saveProfile);
            }
            // Base output, if any, follows the declared fields.
            super.writeTo(output);
        }

        /**
         * Each tag is (fieldNumber << 3) | wireType, so each case value identifies one field and
         * its encoding. Repeated occurrences of a message field merge into one instance, while a
         * later int replaces an earlier one.
         */
        public ProvisionApi mergeFrom(final CodedInputByteBufferNano input) throws IOException
        {
            int tag;

            while ((tag = input.readTag()) != 0)
            {
                switch (tag)
                {
                    default: {
                        // Unknown tags are skipped and their bytes are not kept. parseUnknownField
                        // returns false only for an end-group tag, which ends this message and
                        // returns what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 26 = 3 << 3 | 2, meaning field 3, length-delimited.
                    case 26: {
                        // The existing instance is reused, so a second field-3 entry, or a value
                        // set before mergeFrom was called, is merged into rather than replaced.
                        if (this.create == null) {
                            this.create = new Create();
                        }
                        input.readMessage(this.create);
                        break;
                    }
                    // 34 = 4 << 3 | 2, meaning field 4, length-delimited.
                    case 34: {
                        if (this.process == null) {
                            this.process = new Process();
                        }
                        input.readMessage(this.process);
                        break;
                    }
                    // 40 = 5 << 3 | 0, meaning field 5 as a varint; the last occurrence wins.
                    case 40: {
                        this.interruptProcess = input.readInt32();
                        break;
                    }
                    // 50, 58, 66, 74 and 82 are fields 6 to 10, each length-delimited (for example
                    // 82 = 10 << 3 | 2), and each gets the same create-or-merge handling as field
                    // 3.
                    case 50: {
                        if (this.requestForProvision == null) {
                            this.requestForProvision = new RequestForProvision();
                        }
                        input.readMessage(this.requestForProvision);
                        break;
                    }
                    case 58: {
                        if (this.createAccount == null) {
                            this.createAccount = new CreateAccount();
                        }
                        input.readMessage(this.createAccount);
                        break;
                    }
                    case 66: {
                        if (this.populateSettings == null) {
                            this.populateSettings = new PopulateSettings();
                        }
                        input.readMessage(this.populateSettings);
                        break;
                    }
                    case 74: {
                        if (this.loadProfile == null) {
                            this.loadProfile = new LoadProfile();
                        }
                        input.readMessage(this.loadProfile);
                        break;
                    }
                    case 82: {
                        if (this.saveProfile == null) {
                            this.saveProfile = new SaveProfile();
                        }
                        input.readMessage(this.saveProfile);
                        break;
                    }
                }

            }

            // Reached when readTag returns 0, either at end of input or at the limit an enclosing
            // readMessage set for this nested message.
            return this;
        }

        /**
         * Holds a settings message at field 1 and a provisionHandle at field 2. Both are omitted
         * at their defaults (null and 0) and are written settings first.
         */
        public static final class Create extends MessageNano
        {
            private static volatile Create[] _emptyArray;
            /**
             * Field 2 varint. A handle of 0 is not written, so it decodes back as the default 0.
             */
            public int provisionHandle;
            public RcsProvisionSettings settings;

            public Create()
            {
                clear();
            }

            public static Create[] emptyArray()
            {
                if ( _emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if ( _emptyArray == null)
                        {
                            _emptyArray = new Create[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Create parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new Create(), data);
            }

            public static Create parseFrom(final CodedInputByteBufferNano input) throws IOException
            {
                return new Create().mergeFrom(input);
            }

            public Create clear()
            {
                provisionHandle = 0;
                settings = null;
                cachedSize = -1;
                return this;
            }

            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                // Settings are sized only when present, matching the null test in writeTo.
                if (settings != null)
                {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, settings);
                }

                if (provisionHandle != 0)
                {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, provisionHandle);
                }
                return size;
            }

            public void writeTo( CodedOutputByteBufferNano output)
                    throws IOException
            {
                if (settings != null)
                {
                    output.writeMessage(1, settings);
                }

                if (provisionHandle != 0)
                {
                    output.writeInt32(2, provisionHandle);
                }
                super.writeTo(output);
            }

            /**
             * Same merge rules as ProvisionApi: 10 = 1 << 3 | 2 is the settings message and 16 = 2
             * << 3 | 0 is the handle varint.
             */
            public Create mergeFrom( CodedInputByteBufferNano input) throws IOException
            {
                int tag;

                while ((tag = input.readTag()) != 0)
                {
                    switch (tag)
                    {
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            // The settings instance is reused so that split occurrences of field 1
                            // merge into one RcsProvisionSettings.
                            if (this.settings == null) {
                                this.settings = new RcsProvisionSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                        case 16: {
                            this.provisionHandle = input.readInt32();
                            break;
                        }
                    }

                }

                return this;
            }
        }

        /**
         * Carries a single int timeout at field 1. Unlike ProvisionApi's fields, it is written
         * even when 0, so an encoded Process is never zero bytes.
         */
        public static final class Process extends MessageNano
        {
            private static volatile Process[] _emptyArray;
            public int timeout;

            public Process()
            {
                clear();
            }

            public static Process[] emptyArray()
            {
                if ( _emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if ( _emptyArray == null)
                        {
                            _emptyArray = new Process[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Process parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new Process(), data);
            }

            public static Process parseFrom(final CodedInputByteBufferNano input) throws IOException
            {
                return new Process().mergeFrom(input);
            }

            public Process clear()
            {
                timeout = 0;
                cachedSize = -1;
                return this;
            }

            protected int computeSerializedSize()
            {
                // For timeout 30 this gives 1 tag byte + 1 value byte = 2. A negative timeout is
                // sign-extended to a 10-byte varint, giving 11.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, timeout);
            }

            public void writeTo( CodedOutputByteBufferNano output)
                    throws IOException
            {
                // Written unconditionally, matching the unconditional size term above.
                output.writeInt32(1, timeout);
                super.writeTo(output);
            }

            public Process mergeFrom( CodedInputByteBufferNano input) throws IOException
            {
                int tag;
                while ((tag = input.readTag()) != 0)
                {
                    // 8 = 1 << 3 | 0 is the timeout varint; any other tag goes to the
                    // unknown-field path.
                    if (tag == 8)
                    {
                        timeout = input.readInt32();
                    }
                    else if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                }
                return this;
            }
        }

        /**
         * Both fields, provisionHandle at 1 and forcedUpdate at 2, are always sized and written,
         * whatever their values.
         */
        public static final class RequestForProvision extends MessageNano
        {
            private static volatile RequestForProvision[] _emptyArray;
            public boolean forcedUpdate;
            public int provisionHandle;

            public RequestForProvision()
            {
                clear();
            }

            public static RequestForProvision[] emptyArray()
            {
                if (_emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null)
                        {
                            _emptyArray = new RequestForProvision[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static RequestForProvision parseFrom(final byte[] data)
                    throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new RequestForProvision(), data);
            }

            public static RequestForProvision parseFrom( CodedInputByteBufferNano input)
                    throws IOException
            {
                return new RequestForProvision().mergeFrom(input);
            }

            public RequestForProvision clear()
            {
                provisionHandle = 0;
                forcedUpdate = false;
                cachedSize = -1;
                return this;
            }

            protected int computeSerializedSize()
            {
                // Example: provisionHandle 5 and forcedUpdate false give (1 + 1) + (1 + 1) = 4
                // bytes, because a bool is a one-byte varint.
                return super.computeSerializedSize() +
                        CodedOutputByteBufferNano.computeInt32Size(1, provisionHandle) +
                        CodedOutputByteBufferNano.computeBoolSize(2, forcedUpdate);
            }

            public void writeTo( CodedOutputByteBufferNano output)
                    throws IOException
            {
                output.writeInt32(1, provisionHandle);
                output.writeBool(2, forcedUpdate);
                super.writeTo(output);
            }

            public RequestForProvision mergeFrom( CodedInputByteBufferNano input) throws IOException
            {
                int tag;
                while ((tag = input.readTag()) != 0)
                {
                    // 8 is field 1 as a varint and 16 is field 2 as a varint; readBool treats any
                    // non-zero varint as true.
                    if (tag == 8)
                    {
                        provisionHandle = input.readInt32();
                    }
                    else if (tag == 16)
                    {
                        forcedUpdate = input.readBool();
                    }
                    else if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                }
                return this;
            }
        }

        /**
         * provisionHandle at field 1 is always written, and accountSettings at field 2 only when
         * non-null.
         */
        public static final class CreateAccount extends MessageNano
        {
            private static volatile CreateAccount[] _emptyArray;
            public int provisionHandle;
            public Account.AccountSettings accountSettings;

            public CreateAccount()
            {
                clear();
            }

            public static CreateAccount[] emptyArray()
            {
                if (_emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null)
                        {
                            _emptyArray = new CreateAccount[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static CreateAccount parseFrom(final byte[] data)
                    throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new CreateAccount(), data);
            }

            public static CreateAccount parseFrom( CodedInputByteBufferNano input)
                    throws IOException
            {
                return new CreateAccount().mergeFrom(input);
            }

            public CreateAccount clear()
            {
                provisionHandle = 0;
                accountSettings = null;
                cachedSize = -1;
                return this;
            }

            protected int computeSerializedSize()
            {
                // The handle term is unconditional, so even handle 0 costs 2 bytes here.
                int size = super.computeSerializedSize() +
                        CodedOutputByteBufferNano.computeInt32Size(1, provisionHandle);

                if (accountSettings != null)
                {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, accountSettings);
                }
                return size;
            }

            public void writeTo( CodedOutputByteBufferNano output)
                    throws IOException
            {
                output.writeInt32(1, provisionHandle);
                if (accountSettings != null) {
                    output.writeMessage(2, accountSettings);
                }
                super.writeTo(output);
            }

            public CreateAccount mergeFrom( CodedInputByteBufferNano input) throws IOException
            {
                int tag;
                while ((tag = input.readTag()) != 0)
                {
                    // 8 = 1 << 3 | 0 for the handle; 18 = 2 << 3 | 2 for the nested
                    // accountSettings.
                    if (tag == 8) {
                        this.provisionHandle = input.readInt32();
                    } else if (tag == 18) {
                        // An existing accountSettings is merged into, so repeated field-2 entries
                        // combine.
                        if (this.accountSettings == null) {
                            this.accountSettings = new Account.AccountSettings();
                        }
                        input.readMessage(this.accountSettings);
                    } else if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                }
                return this;
            }
        }

        /**
         * The handle at field 1 is always written. capabilitySettings at 2 and accountSettings at
         * 3 are written only when non-null, in that order.
         */
        public static final class PopulateSettings extends MessageNano
        {
            private static volatile PopulateSettings[] _emptyArray;
            public int provisionHandle;
            public Capability.RcsCapabilityDiscoverySettings capabilitySettings;
            public Account.AccountSettings accountSettings;

            public PopulateSettings()
            {
                clear();
            }

            public static PopulateSettings[] emptyArray()
            {
                if (_emptyArray == null)
                {
                    synchronized ( InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null)
                        {
                            _emptyArray = new PopulateSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static PopulateSettings parseFrom(final byte[] data)
                    throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new PopulateSettings(), data);
            }

            public static PopulateSettings parseFrom( CodedInputByteBufferNano input)
                    throws IOException
            {
                return new PopulateSettings().mergeFrom(input);
            }

            public PopulateSettings clear()
            {
                provisionHandle = 0;
                capabilitySettings = null;
                accountSettings = null;
                cachedSize = -1;
                return this;
            }

            protected int computeSerializedSize()
            {
                // The two nested messages add tag, length prefix and body only when present,
                // matching the checks in writeTo.
                int size = super.computeSerializedSize() +
                        CodedOutputByteBufferNano.computeInt32Size(1, provisionHandle);

                if (capabilitySettings != null)
                {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, capabilitySettings);
                }

                if (accountSettings != null)
                {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, accountSettings);
                }
                return size;
            }

            public void writeTo( CodedOutputByteBufferNano output)
                    throws IOException
            {
                output.writeInt32(1, provisionHandle);
                if (capabilitySettings != null) {
                    output.writeMessage(2, capabilitySettings);
                }
                if (accountSettings != null)
                {
                    output.writeMessage(3, accountSettings);
                }
                super.writeTo(output);
            }

            public PopulateSettings mergeFrom( CodedInputByteBufferNano input) throws IOException
            {
                int tag;
                while ((tag = input.readTag()) != 0)
                {
                    // 8 is the handle, 18 = 2 << 3 | 2 the capability settings and 26 = 3 << 3 | 2
                    // the account settings.
                    if (tag == 8) {
                        this.provisionHandle = input.readInt32();
                    } else if (tag == 18) {
                        // Each nested message is created on first sight and merged into
                        // afterwards.
                        if (this.capabilitySettings == null) {
                            this.capabilitySettings = new Capability.RcsCapabilityDiscoverySettings();
                        }
                        input.readMessage(this.capabilitySettings);
                    } else if (tag == 26) {
                        if (this.accountSettings == null) {
                            this.accountSettings = new Account.AccountSettings();
                        }
                        input.readMessage(this.accountSettings);
                    } else if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                }
                return this;
            }
        }

        /**
         * path defaults to "" and is always written, so an empty path still costs 2 bytes: one tag
         * byte and one zero-length byte.
         */
        public static final class LoadProfile extends MessageNano
        {
            private static volatile LoadProfile[] _emptyArray;
            public String path;
            public int provisionHandle;

            public LoadProfile()
            {
                clear();
            }

            public static LoadProfile[] emptyArray()
            {
                if (_emptyArray == null)
                {
                    synchronized ( InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null)
                        {
                            _emptyArray = new LoadProfile[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static LoadProfile parseFrom(final byte[] data)
                    throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new LoadProfile(), data);
            }

            public static LoadProfile parseFrom( CodedInputByteBufferNano input)
                    throws IOException
            {
                return new LoadProfile().mergeFrom(input);
            }

            public LoadProfile clear()
            {
                provisionHandle = 0;
                path = "";
                cachedSize = -1;
                return this;
            }

            protected int computeSerializedSize()
            {
                // Example: provisionHandle 1 and path "/a" (2 ASCII bytes) give 2 + (1 + 1 + 2) =
                // 6 bytes.
                return super.computeSerializedSize() +
                        CodedOutputByteBufferNano.computeInt32Size(1, provisionHandle) +
                        CodedOutputByteBufferNano.computeStringSize(2, path);
            }

            public void writeTo( CodedOutputByteBufferNano output)
                    throws IOException
            {
                output.writeInt32(1, provisionHandle);
                output.writeString(2, path);
                super.writeTo(output);
            }

            public LoadProfile mergeFrom( CodedInputByteBufferNano input) throws IOException
            {
                int tag;
                while ((tag = input.readTag()) != 0)
                {
                    // 8 is the handle varint; 18 = 2 << 3 | 2 is the UTF-8 path, and a later path
                    // replaces an earlier one.
                    if (tag == 8) {
                        this.provisionHandle = input.readInt32();
                    } else if (tag == 18) {
                        this.path = input.readString();
                    } else if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                }
                return this;
            }
        }

        /**
         * Same field layout as LoadProfile, handle at 1 and path at 2, so the bytes of one decode
         * field for field as the other.
         */
        public static final class SaveProfile extends MessageNano
        {
            private static volatile SaveProfile[] _emptyArray;
            public String path;
            public int provisionHandle;

            public SaveProfile()
            {
                clear();
            }

            public static SaveProfile[] emptyArray()
            {
                if (_emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null)
                        {
                            _emptyArray = new SaveProfile[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static SaveProfile parseFrom(final byte[] data)
                    throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new SaveProfile(), data);
            }

            public static SaveProfile parseFrom( CodedInputByteBufferNano input)
                    throws IOException
            {
                return new SaveProfile().mergeFrom(input);
            }

            public SaveProfile clear()
            {
                provisionHandle = 0;
                path = "";
                cachedSize = -1;
                return this;
            }

            protected int computeSerializedSize()
            {
                // Size is the same as LoadProfile: 2 bytes for a handle under 128 plus tag, length
                // and UTF-8 bytes of the path.
                return super.computeSerializedSize() +
                        CodedOutputByteBufferNano.computeInt32Size(1, provisionHandle) +
                        CodedOutputByteBufferNano.computeStringSize(2, path);
            }

            public void writeTo( CodedOutputByteBufferNano output)
                    throws IOException
            {
                output.writeInt32(1, provisionHandle);
                output.writeString(2, path);
                super.writeTo(output);
            }

            public SaveProfile mergeFrom( CodedInputByteBufferNano input) throws IOException
            {
                int tag;
                while ((tag = input.readTag()) != 0)
                {
                    if (tag == 8) {
                        this.provisionHandle = input.readInt32();
                    } else if (tag == 18) {
                        this.path = input.readString();
                    } else if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                }
                return this;
            }
        }
    }

    /**
     * phoneHandle at field 1 and provisionHandle at field 2 are always written. The two event
     * messages at fields 3 and 4 are written only when non-null.
     */
    final class ProvisionEvents extends MessageNano
    {
        private static volatile ProvisionEvents[] _emptyArray;
        public int phoneHandle;
        public int provisionHandle;
        public RcsProvisionStatusChangedEvent rcsProvisionStatusChanged;
        public RcsProvisionUserMessageEvent rcsProvisionUserMessage;

        public ProvisionEvents()
        {
            clear();
        }

        public static ProvisionEvents[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ProvisionEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ProvisionEvents parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ProvisionEvents(), data);
        }

        public static ProvisionEvents parseFrom( CodedInputByteBufferNano input)
                throws IOException
        {
            return new ProvisionEvents().mergeFrom(input);
        }

        public ProvisionEvents clear()
        {
            phoneHandle = 0;
            provisionHandle = 0;
            rcsProvisionStatusChanged = null;
            rcsProvisionUserMessage = null;
            cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize()
        {
            // The two handle terms are unconditional, so with both at 0 the message is at least 4
            // bytes.
            int size = super.computeSerializedSize() +
                    CodedOutputByteBufferNano.computeInt32Size(1, phoneHandle) +
                    CodedOutputByteBufferNano.computeInt32Size(2, provisionHandle);

            if (rcsProvisionStatusChanged != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(3, rcsProvisionStatusChanged);
            }

            // The early return is the same as adding field 4 only when it is non-null, which
            // matches the test in writeTo.
            if (rcsProvisionUserMessage == null)
            {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeMessageSize(4, rcsProvisionUserMessage);
        }

        public void writeTo( CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, phoneHandle);
            output.writeInt32(2, provisionHandle);

            if (rcsProvisionStatusChanged != null)
            {
                output.writeMessage(3, rcsProvisionStatusChanged);
            }

            if (rcsProvisionUserMessage != null)
            {
                output.writeMessage(4, rcsProvisionUserMessage);
            }
            super.writeTo(output);
        }

        public ProvisionEvents mergeFrom( CodedInputByteBufferNano input) throws IOException
        {
            int tag;
            while ((tag = input.readTag()) != 0)
            {
                // 8 and 16 are the two handle varints; 26 and 34 are the status-change and
                // user-message events, fields 3 and 4, length-delimited.
                if (tag == 8) {
                    this.phoneHandle = input.readInt32();
                } else if (tag == 16) {
                    this.provisionHandle = input.readInt32();
                } else if (tag == 26) {
                    // Event instances are reused, so a split status-change event merges into one
                    // object.
                    if (this.rcsProvisionStatusChanged == null) {
                        this.rcsProvisionStatusChanged = new RcsProvisionStatusChangedEvent();
                    }
                    input.readMessage(this.rcsProvisionStatusChanged);
                } else if (tag == 34) {
                    if (this.rcsProvisionUserMessage == null) {
                        this.rcsProvisionUserMessage = new RcsProvisionUserMessageEvent();
                    }
                    input.readMessage(this.rcsProvisionUserMessage);
                } else if (!WireFormatNano.parseUnknownField(input, tag))
                {
                    return this;
                }
            }
            return this;
        }

        /**
         * Holds a status at field 1 and an account at field 2. Both are always written, and
         * decoded status values are filtered against the RcsProvisionStatus constants.
         */
        public static final class RcsProvisionStatusChangedEvent extends MessageNano
        {
            private static volatile RcsProvisionStatusChangedEvent[] _emptyArray;
            public int status;
            public int account;

            public RcsProvisionStatusChangedEvent()
            {
                clear();
            }

            public static RcsProvisionStatusChangedEvent[] emptyArray()
            {
                if (_emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null)
                        {
                            _emptyArray = new RcsProvisionStatusChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static RcsProvisionStatusChangedEvent parseFrom(final byte[] data)
                    throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new RcsProvisionStatusChangedEvent(), data);
            }

            public static RcsProvisionStatusChangedEvent parseFrom( CodedInputByteBufferNano input)
                    throws IOException
            {
                return new RcsProvisionStatusChangedEvent().mergeFrom(input);
            }

            public RcsProvisionStatusChangedEvent clear()
            {
                // The default status is -3 (RcsProvisionStatus_Dormant), not 0. Because status is
                // always written, a cleared event costs computeInt32Size(1, -3) = 11 bytes, plus 2
                // for account 0, for 13 in total.
                status = -3;
                account = 0;
                cachedSize = -1;
                return this;
            }

            protected int computeSerializedSize()
            {
                return super.computeSerializedSize() +
                        CodedOutputByteBufferNano.computeInt32Size(1, status) +
                        CodedOutputByteBufferNano.computeInt32Size(2, account);
            }

            public void writeTo( CodedOutputByteBufferNano output)
                    throws IOException
            {
                output.writeInt32(1, status);
                output.writeInt32(2, account);
                super.writeTo(output);
            }

            public RcsProvisionStatusChangedEvent mergeFrom( CodedInputByteBufferNano input)
                    throws IOException
            {
                int tag;
                while ((tag = input.readTag()) != 0)
                {
                    if (tag == 8) {
                        // This local shadows the field; only the assignment to this.status stores
                        // a value.
                        int status = input.readInt32();
                        // The switch has no default. A decoded 7, for example, matches no case, so
                        // this.status keeps its previous value (Dormant after clear) and the 7 is
                        // not kept anywhere.
                        switch (status)
                        {
                            case RcsProvisionStatus_Dormant: case RcsProvisionStatus_DisabledUntilUserAction:
                            case RcsProvisionStatus_DisabledPermanently: case RcsProvisionStatus_DisabledTemporarily:
                            case RcsProvisionStatus_Enabled:
                                this.status = status;
                                break;
                        }
                    } else if (tag == 16) {
                        // 16 = 2 << 3 | 0; the account is stored without any range check.
                        this.account = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                }
                return this;
            }
        }

        /**
         * Holds a title at field 1, a message at field 2, showAcceptButton at 3 and
         * showRejectButton at 4. All four are always written, by field number rather than
         * declaration order.
         */
        public static final class RcsProvisionUserMessageEvent extends MessageNano
        {
            private static volatile RcsProvisionUserMessageEvent[] _emptyArray;
            public String title;
            public String message;
            public boolean showRejectButton;
            public boolean showAcceptButton;

            public RcsProvisionUserMessageEvent()
            {
                clear();
            }

            public static RcsProvisionUserMessageEvent[] emptyArray()
            {
                if (_emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null)
                        {
                            _emptyArray = new RcsProvisionUserMessageEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static RcsProvisionUserMessageEvent parseFrom(final byte[] data)
                    throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new RcsProvisionUserMessageEvent(), data);
            }

            public static RcsProvisionUserMessageEvent parseFrom(CodedInputByteBufferNano input)
                    throws IOException
            {
                return new RcsProvisionUserMessageEvent().mergeFrom(input);
            }

            public RcsProvisionUserMessageEvent clear()
            {
                title = "";
                message = "";
                showRejectButton = false;
                showAcceptButton = false;
                cachedSize = -1;
                return this;
            }

            protected int computeSerializedSize()
            {
                // A cleared event is 2 + 2 + 2 + 2 = 8 bytes: two empty strings and two false
                // bools, each with a one-byte tag.
                return super.computeSerializedSize() +
                        CodedOutputByteBufferNano.computeStringSize(1, title) +
                        CodedOutputByteBufferNano.computeStringSize(2, message) +
                        CodedOutputByteBufferNano.computeBoolSize(3, showAcceptButton) +
                        CodedOutputByteBufferNano.computeBoolSize(4, showRejectButton);
            }

            public void writeTo( CodedOutputByteBufferNano output)
                    throws IOException
            {
                output.writeString(1, title);
                output.writeString(2, message);
                output.writeBool(3, showAcceptButton);
                output.writeBool(4, showRejectButton);

                super.writeTo(output);
            }

            public RcsProvisionUserMessageEvent mergeFrom( CodedInputByteBufferNano input)
                    throws IOException
            {
                int tag;
                while ((tag = input.readTag()) != 0)
                {
                    // 10 and 18 are the two strings; 24 = 3 << 3 | 0 sets showAcceptButton and 32
                    // = 4 << 3 | 0 sets showRejectButton.
                    if (tag == 10) {
                        this.title = input.readString();
                    } else if (tag == 18) {
                        this.message = input.readString();
                    } else if (tag == 24) {
                        this.showAcceptButton = input.readBool();
                    } else if (tag == 32) {
                        this.showRejectButton = input.readBool();
                    } else if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                }
                return this;
            }
        }
    }

    /**
     * Holds thirteen single strings plus the repeated rcsProfiles. The single strings sit at
     * fields 1, 2, 5 to 14 and 16, and every one is written even when "", in ascending field
     * order.
     */
    final class RcsProvisionSettings extends MessageNano
    {
        private static volatile RcsProvisionSettings[] _emptyArray;
        public String username;
        public String password;
        public String iMSI;
        public String rcsVersion;
        /**
         * Repeated field 15, one tag and string per element. Null elements are skipped when sizing
         * and writing. Each decoded run of entries is appended after the existing elements.
         */
        public String[] rcsProfiles;
        public String clientVendor;
        public String clientVersion;
        public String terminalVendor;
        public String terminalModel;
        public String terminalSwVersion;
        public String iMEI;
        public String httpUrl;
        public String httpsUrl;
        public String friendlyDeviceName;

        public RcsProvisionSettings()
        {
            clear();
        }

        public static RcsProvisionSettings[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized ( InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new RcsProvisionSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RcsProvisionSettings parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new RcsProvisionSettings(), data);
        }

        public static RcsProvisionSettings parseFrom( CodedInputByteBufferNano input)
                throws IOException
        {
            return new RcsProvisionSettings().mergeFrom(input);
        }

        public RcsProvisionSettings clear()
        {
            httpUrl = "";
            httpsUrl = "";
            username = "";
            password = "";
            iMSI = "";
            rcsVersion = "";
            // The default is the library's shared empty array rather than null, so the size and
            // write loops see length 0.
            rcsProfiles = WireFormatNano.EMPTY_STRING_ARRAY;
            clientVendor = "";
            clientVersion = "";
            terminalVendor = "";
            terminalModel = "";
            terminalSwVersion = "";
            iMEI = "";
            friendlyDeviceName = "";
            cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // Each single string costs tag + length varint + UTF-8 bytes, so an empty string at
            // fields 1 to 14 is 2 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, username);
            size += CodedOutputByteBufferNano.computeStringSize(2, password);
            size += CodedOutputByteBufferNano.computeStringSize(5, iMSI);
            size += CodedOutputByteBufferNano.computeStringSize(6, rcsVersion);
            size += CodedOutputByteBufferNano.computeStringSize(7, clientVendor);
            size += CodedOutputByteBufferNano.computeStringSize(8, clientVersion);
            size += CodedOutputByteBufferNano.computeStringSize(9, terminalVendor);
            size += CodedOutputByteBufferNano.computeStringSize(10, terminalModel);
            size += CodedOutputByteBufferNano.computeStringSize(11, terminalSwVersion);
            size += CodedOutputByteBufferNano.computeStringSize(12, iMEI);
            size += CodedOutputByteBufferNano.computeStringSize(13, httpUrl);
            size += CodedOutputByteBufferNano.computeStringSize(14, httpsUrl);

            // A null or empty array contributes nothing, and the stream holds no field-15 entries.
            if ( rcsProfiles != null && rcsProfiles.length > 0)
            {
                // j sums each element's length varint plus its UTF-8 bytes, and k counts the
                // non-null elements. Example: {"a", null, "bc"} gives j = 2 + 3 = 5 and k = 2, so
                // 7 bytes are added.
                int j = 0;
                int k = 0;

                for ( int m = 0; m < rcsProfiles.length; m++)
                {
                    String rcsProfile = rcsProfiles[m];
                    if ( rcsProfile != null)
                    {
                        k++;
                        j += CodedOutputByteBufferNano.computeStringSizeNoTag(rcsProfile);
                    }
                }
                // each element of field 15 carries a one-byte tag
                size = size + j + k * 1;
            }
            // Field 16 has tag 16 << 3 | 2 = 130, which needs a two-byte varint, so
            // computeStringSize(16, "") = 3.
            size += CodedOutputByteBufferNano.computeStringSize(16, friendlyDeviceName);
            return size;
        }

        public void writeTo( CodedOutputByteBufferNano output)
                throws IOException
        {
            // Each single string is written with no emptiness test, matching the unconditional
            // size terms.
            output.writeString(1, username);
            output.writeString(2, password);
            output.writeString(5, iMSI);
            output.writeString(6, rcsVersion);
            output.writeString(7, clientVendor);
            output.writeString( 8, clientVersion);
            output.writeString(9, terminalVendor);
            output.writeString(10, terminalModel);
            output.writeString(11, terminalSwVersion);
            output.writeString( 12, iMEI);
            output.writeString( 13, httpUrl);
            output.writeString(14, httpsUrl);

            if ( rcsProfiles != null &&  rcsProfiles.length > 0)
            {
                for ( int i = 0; i <  rcsProfiles.length; i++)
                {
                    String rcsProfile = rcsProfiles[i];
                    // Null elements are skipped here under the same test the size loop uses, so
                    // the byte counts agree.
                    if (rcsProfile != null)
                    {
                        output.writeString(15, rcsProfile);
                    }
                }
            }
            // Field 16 comes after the field-15 run, keeping ascending field order.
            output.writeString(16, friendlyDeviceName);
            super.writeTo(output);
        }

        public RcsProvisionSettings mergeFrom( CodedInputByteBufferNano input)
                throws IOException
        {
            int tag;
            while ((tag = input.readTag()) != 0)
            {
                // String tags are field << 3 | 2: 10 and 18 for fields 1 and 2, 42 to 114 for
                // fields 5 to 14, 122 for field 15 and 130 for field 16.
                if (tag == 10) {
                    this.username = input.readString();
                } else if (tag == 18) {
                    this.password = input.readString();
                } else if (tag == 42) {
                    this.iMSI = input.readString();
                } else if (tag == 50) {
                    this.rcsVersion = input.readString();
                } else if (tag == 58) {
                    this.clientVendor = input.readString();
                } else if (tag == 66) {
                    this.clientVersion = input.readString();
                } else if (tag == 74) {
                    this.terminalVendor = input.readString();
                } else if (tag == 82) {
                    this.terminalModel = input.readString();
                } else if (tag == 90) {
                    this.terminalSwVersion = input.readString();
                } else if (tag == 98) {
                    this.iMEI = input.readString();
                } else if (tag == 106) {
                    this.httpUrl = input.readString();
                } else if (tag == 114) {
                    this.httpsUrl = input.readString();
                } else if (tag == 122) {
                    // Counts how many field-15 entries follow back to back, starting with the
                    // current one. The stream is left at the first string so the values can be
                    // read below.
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                    // Guards against a caller having set rcsProfiles to null; in that case the new
                    // run starts at index 0.
                    int j = this.rcsProfiles == null ? 0 : this.rcsProfiles.length;

                    // Builds a larger array with the old elements first, so a second run of
                    // field-15 entries is appended to the first rather than replacing it.
                    String[] arrayOfString = new String[j + i];
                    if (j != 0) {
                        System.arraycopy(this.rcsProfiles, 0, arrayOfString, 0, j);
                    }
                    // Example: one existing profile and a run of 3 gives an array of length 4.
                    // This loop fills indexes 1 and 2, and the last line fills index 3.
                    for (; j < arrayOfString.length - 1; j++)
                    {
                        arrayOfString[j] = input.readString();
                        // Consumes the tag of the next element in the run, which is known to be
                        // 122 because the count covered only consecutive entries.
                        input.readTag();
                    }
                    // The last element is read without reading the next tag, so the outer loop's
                    // readTag sees whatever field follows.
                    arrayOfString[j] = input.readString();
                    this.rcsProfiles = arrayOfString;
                } else if (tag == 130) {
                    // 130 = 16 << 3 | 2 is friendlyDeviceName, the only field here whose tag
                    // varint spans two bytes.
                    this.friendlyDeviceName = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag))
                {
                    return this;
                }
            }
            return this;
        }
    }
}

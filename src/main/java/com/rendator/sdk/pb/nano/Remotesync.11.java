package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Remotesync
{
    final class RemoteSyncSettings extends MessageNano
    {
        /**
         * The volatile field, together with the second null check inside the lock, lets every
         * caller share one zero-length array while building it only once.
         */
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

        public Websocketsettings.WebSocketSettings wsSettings;
        public String password;
        public String[] accounts;
        public ClientDeviceInfo clientDeviceInfo;

        public RemoteSyncSettings()
        {
            clear();
        }

        public RemoteSyncSettings clear()
        {
            wsSettings = null;
            // Empty string, empty array and null are the unset states. computeSerializedSize and
            // writeTo omit fields holding them, so they never appear on the wire.
            password = "";
            accounts = WireFormatNano.EMPTY_STRING_ARRAY;
            clientDeviceInfo = null;
            // Resetting cachedSize forces the next size query to recompute the size instead of
            // returning a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize()
        {
            // computeSerializedSize and writeTo must test the same conditions in the same field
            // order. Otherwise the precomputed length of an enclosing message will not match its
            // encoded bytes.
            int size = super.computeSerializedSize();
            if (wsSettings != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(1, wsSettings);
            }
            if (!password.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(2, password);
            }
            if (accounts != null && accounts.length > 0)
            {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < accounts.length; i++)
                {
                    String element = accounts[i];
                    // Null elements are skipped here and also in writeTo. The two loops must skip
                    // the same ones, or the computed size will not match the bytes written.
                    if (element != null)
                    {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Each element carries its own one-byte tag, because 26 fits in a single varint
                // byte. For example, {"a","bc"} gives (1+1)+(1+2) = 5 data bytes plus 2 tag bytes,
                // 7 in all.
                size += 1 * dataCount;
            }
            if (clientDeviceInfo != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(4, clientDeviceInfo);
            }
            return size;
        }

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
                // Each non-null element is written as its own field 3 entry, not as one packed
                // block, which is what the size count above assumes.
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
            // The static array form starts from a freshly cleared instance, so every field not in
            // data keeps its default.
            return MessageNano.mergeFrom(new RemoteSyncSettings(), data);
        }

        public static RemoteSyncSettings parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            // This reads until a tag of 0 or an end-group tag, so the input is expected to hold
            // exactly one message.
            return new RemoteSyncSettings().mergeFrom(input);
        }

        @Override
        public RemoteSyncSettings mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                // A tag is the field number shifted left three bits, ORed with the wire type. For
                // example, 10 = 1<<3|2 is field 1 length-delimited, and 24 = 3<<3|0 is field 3
                // varint.
                int tag = input.readTag();
                switch (tag)
                {
                // A tag of 0 means the input is exhausted.
                case 0:
                    return this;
                default:
                {
                    // Unknown fields are skipped so that newer senders can still be read. A false
                    // result ends this message, as at an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 10:
                {
                    // A nested message already present is merged into rather than replaced, so
                    // repeated occurrences combine their fields.
                    if (wsSettings == null)
                    {
                        wsSettings = new Websocketsettings.WebSocketSettings();
                    }
                    input.readMessage(wsSettings);
                    break;
                }
                case 18:
                {
                    // Scalar fields are overwritten, so the last occurrence in the input wins.
                    password = input.readString();
                    break;
                }
                case 26:
                {
                    // The tag 26 already read counts as the first element, so the array grows by
                    // at least one. For the run of consecutive tag-26 entries, the count is taken
                    // without consuming input.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = accounts == null ? 0 : accounts.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0)
                    {
                        System.arraycopy(accounts, 0, newArray, 0, i);
                    }
                    // Existing entries are kept and new ones are appended, so merging twice
                    // concatenates the lists. Each string except the last is followed by its next
                    // tag, which the loop consumes.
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
         * All three strings are optional, and an empty string is treated as absent on both write
         * and read.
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

            public String clientDeviceHash;
            public String clientDevicePlatform;
            public String clientDeviceName;

            public ClientDeviceInfo()
            {
                clear();
            }

            public ClientDeviceInfo clear()
            {
                clientDeviceHash = "";
                clientDevicePlatform = "";
                clientDeviceName = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                // A non-empty string is written even if it has only whitespace. Only the exact
                // empty string is omitted.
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

        public RemoteSyncItem latestChatInfo;
        public RemoteSyncItem latestMessage;
        public int unreadMessages;
        public int totalMessages;
        public boolean hasLatestMessage;
        public boolean hasLatestChatInfo;

        public RemoteSyncConversationThreadItem()
        {
            clear();
        }

        public RemoteSyncConversationThreadItem clear()
        {
            latestChatInfo = null;
            latestMessage = null;
            // -1 marks the count as unset and is never written. A real value of 0 is still sent,
            // and a message lacking field 3 or 4 parses back as -1.
            unreadMessages = -1;
            totalMessages = -1;
            hasLatestMessage = false;
            hasLatestChatInfo = false;
            cachedSize = -1;
            return this;
        }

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
            // The check is against -1 rather than 0, so a zero count is serialized while the unset
            // marker is not.
            if (unreadMessages != -1)
            {
                size += CodedOutputByteBufferNano.computeInt32Size(3, unreadMessages);
            }
            if (totalMessages != -1)
            {
                size += CodedOutputByteBufferNano.computeInt32Size(4, totalMessages);
            }
            // Only true is written. A false flag and an absent flag both parse back as false.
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
     * This message carries no fields of its own. It only holds groups of int constants, and
     * parsing skips every field it meets.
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

        public RemoteSyncTypes()
        {
            clear();
        }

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
         * Each constant group starts at 0, so the values overlap across groups. A bare int does
         * not show which group it belongs to.
         */
        public static final int CONNECTIONSTATE_DISCONNECTED = 0;
        public static final int CONNECTIONSTATE_CONNECTING = 1;
        public static final int CONNECTIONSTATE_CONNECTED = 2;
        public static final int CONNECTIONSTATE_FAILED = 3;

        public static final int CERTVERIFICATIONMODE_NONE = 0;
        public static final int CERTVERIFICATIONMODE_PEER = 1;
        public static final int CERTVERIFICATIONMODE_FAIL_IF_NO_PEER_CERT = 2;
        public static final int CERTVERIFICATIONMODE_CLIENT_ONCE = 3;

        /**
         * 0 means success, so a field holding this code reads as OK when it is left at its numeric
         * default.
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
}

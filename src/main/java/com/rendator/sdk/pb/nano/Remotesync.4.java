package com.rendator.sdk.pb.nano;

import java.io.IOException;

/**
 * The message types are nested inside this interface, which makes them implicitly public and
 * static.
 */
public interface Remotesync
{
    /**
     * Holds the event message types below as nested classes.
     */
    public final class RemoteSyncEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile RemoteSyncEvents[] _emptyArray;

        public static final class ConversationUpdatedEvent extends com.google.protobuf.nano.MessageNano
        {
            private static volatile ConversationUpdatedEvent[] _emptyArray;
            /**
             * Double-checked lazy init. The volatile field plus the shared nano lock ensure that
             * only one zero-length array is published and that other threads see it fully built. A
             * zero-length array cannot be modified, so every caller can share the same instance.
             */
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
        	 * The constructor calls clear() so a new instance has non-null strings and a non-null
        	 * items array. The size and write paths depend on that.
        	 */
        	public ConversationUpdatedEvent()
        	{
        		clear();
        	}
        
        	/**
        	 * The byte-array form parses the whole array into a fresh instance. It throws
        	 * InvalidProtocolBufferNanoException when the data is malformed or ends in the middle
        	 * of a field.
        	 */
        	public static ConversationUpdatedEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        		return com.google.protobuf.nano.MessageNano.mergeFrom(new ConversationUpdatedEvent(), data);
        	}
        	
        	/**
        	 * The stream form reads until a 0 tag or an end-group tag. Bytes after that are left
        	 * unread in the input.
        	 */
        	public static ConversationUpdatedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new ConversationUpdatedEvent().mergeFrom(input);
            }
        	    	
        	/**
        	 * Returns this so calls can be chained. The values set here are the defaults that the
        	 * write paths leave out.
        	 */
        	public ConversationUpdatedEvent clear()
        	{
        		this.requestID = 0L;
        		this.revision = 0L;
        		this.conversationID = "";
        		this.highestClientCreatedTime = 0L;
        		this.setItemsRead = false;
        		this.setItemsDeleted = false;

        		// Resets the cached serialized size so the next size query recomputes it from the
        		// new field values. Any code that changes fields after a size has been taken must
        		// also leave this at -1.
        		cachedSize = -1;
        		return this;
        	}
        	
            @Override
        	protected int computeSerializedSize()
        	{
        		// Must test the same fields with the same conditions as writeTo. This size becomes
        		// the length prefix when the message is nested, so any mismatch leaves the written
        		// bytes disagreeing with their declared length.
        		int size = super.computeSerializedSize();
        		// Values equal to the default (0, "" or false) are not written at all. A reader
        		// therefore cannot tell an explicit 0 from a missing field. Example: requestID 1
        		// costs 2 bytes (1 tag byte and 1 varint byte), and requestID 300 costs 3 bytes.
        		if(this.requestID != 0L)
        			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.requestID);
        		if(this.revision != 0L)
        			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, this.revision); 
        		// conversationID must never be null: equals("") is called on it here and in
        		// writeTo. clear() sets it to "". A value "abc" costs 5 bytes: 1 tag byte, 1
        		// length byte and 3 UTF-8 bytes.
        		if(!this.conversationID.equals(""))
        			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.conversationID);
        		if(this.highestClientCreatedTime != 0L)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, this.highestClientCreatedTime);
        		// A true bool costs 2 bytes, 1 tag byte and 1 value byte. false is never written.
        		if(this.setItemsRead)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(5, this.setItemsRead);
        		if(this.setItemsDeleted)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(6, this.setItemsDeleted);
        		return size;
        	}
        	
            @Override
        	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException
            {
        		// Fields go out in ascending field-number order, and each condition here must
        		// match computeSerializedSize. The reader itself accepts fields in any order.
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

                // Appends whatever the base class contributes after the known fields. This must
                // stay in step with the super call in computeSerializedSize.
                super.writeTo(output);
            }
        	
            @Override
            public ConversationUpdatedEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException 
            {
                while(true) {
                    int tag = input.readTag();
                    switch (tag) {
                    // readTag() returns 0 at the end of the input, which ends the message. Fields
                    // never seen keep the defaults set by clear().
                    case 0:
                        return this;
                    // Each tag is the field number shifted left 3, ORed with the wire type. 8 is
                    // field 1 as a varint, 16 is field 2, and 48 is field 6. Renumbering a field
                    // means changing the matching case and both write paths together.
                    case 8:
                        this.requestID = input.readInt64();
                        break;
                    case 16:
                        this.revision = input.readInt64();
                        break;
                    // 26 is field 3 with wire type 2 (length-delimited), the encoding used for
                    // strings.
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
                        // Fields this class does not know about are skipped rather than kept, so
                        // re-serializing drops them. A false return, which comes from an end-group
                        // tag, stops parsing at that point.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                        }
                    }
                }
            }
        }//  end of ConversationUpdatedEvent inner class
        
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
            
            @Override
            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                if(this.requestID != 0L)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.requestID);
                // int32 counts are written as varints. A negative value is sign-extended and takes
                // 10 bytes plus the tag, for example unread -1 costs 11 bytes. Non-negative counts
                // below 128 take 2 bytes.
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
            
            @Override
            public MessageCountEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException 
            {
                while(true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.requestID = input.readInt64();
                        break;
                    case 16:
                        // If a field number appears more than once, the later value overwrites the
                        // earlier one.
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
        	    	
        	public OnErrorEvent clear()
        	{
        		this.requestID = 0L;
        		this.errorCode = "";
        		this.errorMessage = "";

        		cachedSize = -1;
        		return this;
        	}
        	
            @Override
        	protected int computeSerializedSize()
        	{
        		int size = super.computeSerializedSize();
        		
        		if(this.requestID != 0L)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.requestID);
        		// errorCode and errorMessage must be non-null, because equals("") is called on
        		// both in this method and in writeTo.
        		if(!this.errorCode.equals(""))
        			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.errorCode);
        		
        		if(!this.errorMessage.equals(""))
        			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.errorMessage);
        		
        		return size;
        	}
        	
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
                    // 18 is field 2 as a length-delimited string. In the two list messages, the
                    // same tag value 18 carries nested item messages instead.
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
            
            /**
             * Any items already present in a reused instance are not reset by parsing. This
             * parseFrom always starts from a fresh instance, so the result holds only the decoded
             * entries.
             */
            public static FetchConversationsCompleteEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException
            {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new FetchConversationsCompleteEvent(), data);
            }
            
            public static FetchConversationsCompleteEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new FetchConversationsCompleteEvent().mergeFrom(input);
            }
            
            public FetchConversationsCompleteEvent clear()
            {
                this.requestID = 0L;
                // Uses the shared empty array instead of null. Both write paths still tolerate a
                // null array and null entries.
                this.items = RemoteSyncConversationThreadItem.emptyArray();
                this.requestOffset = 0;
                this.requestCount = 0;

                cachedSize = -1;
                return this;
            }
            
            @Override
            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                
                if(this.requestID != 0L)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.requestID);
                
                // Add the conversations items
                if(this.items != null && this.items.length > 0) {
                    for(int i = 0; i < this.items.length; ++i) {
                        RemoteSyncConversationThreadItem value = this.items[i];
                        if (value != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, value);
                        }
                    }
                }

                // The offset and count echo the request that produced this page. Like other zero
                // values, a zero offset is omitted and reads back as 0.
                if(this.requestOffset != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.requestOffset);
                }

                if(this.requestCount != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.requestCount);
                }

                return size;
            }
            
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException
            {
                if(this.requestID != 0L)
                    output.writeInt64(1, this.requestID);
                
                if(this.items != null && this.items.length > 0)
                {
                    for(int i = 0; i < this.items.length; ++i) {
                        RemoteSyncConversationThreadItem value = this.items[i];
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
                    case 18: {
                        // Counts how many tag-18 entries follow back to back, then returns the
                        // input to its current position. An entry of the same field that appears
                        // after some other field starts a new run and a second pass through this
                        // case.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Repeated entries are appended to the items already present, so merging
                        // into a filled instance keeps the old conversations. Example: 2 existing
                        // items plus a run of 3 gives a 5-element array. After clear() the array
                        // is the shared empty array with length 0, so nothing is copied and that
                        // array is never written to.
                        int i = this.items == null ? 0 : this.items.length;
                        RemoteSyncConversationThreadItem[] newArray =
                                new RemoteSyncConversationThreadItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Reads one run of consecutive tag-18 entries. Each message except the
                        // last is followed by a readTag() call that consumes the next tag-18
                        // header. The last message is read without it, so the outer loop's
                        // readTag() picks up whatever tag follows the run. If the last iteration
                        // also called readTag(), that tag would be dropped and the next field
                        // would be lost or misread.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RemoteSyncConversationThreadItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RemoteSyncConversationThreadItem();
                        input.readMessage(newArray[i]);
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
        }//  end of FetchConversationsCompleteEvent inner class
                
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
                this.items = RemoteSyncItem.emptyArray();
                this.requestOffset = 0;
                this.requestCount = 0;

                cachedSize = -1;
                return this;
            }
            
            @Override
            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                
                if(this.requestID != 0L)
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.requestID);
                
                // Add the items
                if(this.items != null && this.items.length > 0) {
                    for(int i = 0; i < this.items.length; ++i) {
                        RemoteSyncItem value = this.items[i];
                        if (value != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, value);
                        }
                    }
                }

                // A negative offset or count would take 10 varint bytes plus the tag. Zero is
                // omitted.
                if(this.requestOffset != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.requestOffset);
                }

                if(this.requestCount != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.requestCount);
                }

                return size;
            }
            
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
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Appends to the existing items instead of replacing them. With the shared
                        // empty array from clear(), i starts at 0 and the copy is skipped.
                        int i = this.items == null ? 0 : this.items.length;
                        RemoteSyncItem[] newArray =
                                new RemoteSyncItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Same run-reading rule as the conversation list: only the last item of
                        // the run is read without the trailing readTag(). The outer loop needs
                        // that tag to dispatch the next field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RemoteSyncItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RemoteSyncItem();
                        input.readMessage(newArray[i]);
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
        }//  end of FetchRangeCompleteEvent inner class

    }
}

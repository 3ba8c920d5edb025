/*
 * Defines protobuf-nano message classes that carry peer-connection requests, events and their
 * shared payloads in the protobuf binary wire format. PeerConnectionApi bundles request
 * sub-messages and PeerConnectionEvents bundles notification sub-messages. Both reuse the
 * top-level SessionDescription, PCMediaInfo, PCMediaEncryptionOptions and PeerConnectionSettings
 * types as nested fields. Most classes follow one cycle: the constructor calls clear to set
 * defaults, computeSerializedSize counts bytes, writeTo emits fields in ascending field number,
 * and mergeFrom reads tags until the input ends; the three field-less classes override only clear
 * and mergeFrom. The size pass must run before writeTo, because writing a nested message prefixes
 * it with the length cached during that pass. Each class keeps a lazily created shared empty
 * array, guarded by one library-wide lock.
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
 * Serves as a namespace only. Interface constants are implicitly public static final and member
 * classes implicitly public static, so callers refer to them as Peerconnection.PCMediaInfo or
 * Peerconnection.PCMediaType_Video without implementing anything.
 */
public interface Peerconnection {

/**
 * Media kinds stored in PCMediaInfo.mediaType. Its mergeFrom accepts exactly these two values, 0
 * and 1, and drops any other number it reads.
 */
public static final int PCMediaType_Audio = 0;

public static final int PCMediaType_Video = 1;

/**
 * Direction values 0 through 4 for PCMediaInfo.mediaDirection. Clear picks 0, and parsing keeps
 * only numbers in this range.
 */
public static final int PCMediaDirection_None = 0;

public static final int PCMediaDirection_SendRecv = 1;

public static final int PCMediaDirection_SendOnly = 2;

public static final int PCMediaDirection_RecvOnly = 3;

public static final int PCMediaDirection_Inactive = 4;

/**
 * Encryption modes are 1, 2 and 4, with no 0 or 3. PCMediaEncryptionOptions.clear therefore starts
 * at 1, and its mergeFrom ignores a read value of 3 rather than storing it.
 */
public static final int PCMediaEncryptionMode_Unencrypted = 1;

public static final int PCMediaEncryptionMode_SRTP_SDES_Encrypted = 2;

public static final int PCMediaEncryptionMode_SRTP_DTLS_Encrypted = 4;

/**
 * Crypto suite numbers 0 to 3 for PCMediaEncryptionOptions.mediaCryptoSuite; 0 is also the value
 * clear assigns.
 */
public static final int PCMediaCryptoSuite_AES_CM_128_HMAC_SHA1_32 = 0;

public static final int PCMediaCryptoSuite_AES_CM_128_HMAC_SHA1_80 = 1;

public static final int PCMediaCryptoSuite_AES_CM_256_HMAC_SHA1_32 = 2;

public static final int PCMediaCryptoSuite_AES_CM_256_HMAC_SHA1_80 = 3;

/**
 * Signaling states 0 to 5. PeerConnectionEvents declares a second set with identical numbers, and
 * SignalingStateChange.newState accepts exactly this range.
 */
public static final int PCSignalingState_Stable = 0;

public static final int PCSignalingState_HaveLocalOffer = 1;

public static final int PCSignalingState_HaveRemoteOffer = 2;

public static final int PCSignalingState_HaveLocalPranswer = 3;

public static final int PCSignalingState_HaveRemotePranswer = 4;

public static final int PCSignalingState_Closed = 5;

/**
 * Encryption settings for one media entry, carried as field 3 of PCMediaInfo. All three scalars
 * are written on every serialization, so even an untouched instance produces bytes.
 */
public static final class PCMediaEncryptionOptions extends
        MessageNano {

    /**
     * Volatile so that a thread reading it outside the lock sees the array that another thread
     * published inside it.
     */
    private static volatile PCMediaEncryptionOptions[] _emptyArray;
    /**
     * Holds a PCMediaEncryptionMode_* value. It starts at 1 after clear, so a message that lacks
     * field 1 still decodes as mode 1.
     */
    public int mediaEncryptionMode;
    /**
     * Field 2, encoded as a one-byte varint after its tag.
     */
    public boolean secureMediaRequired;
    /**
     * Holds a PCMediaCryptoSuite_* value in field 3.
     */
    public int mediaCryptoSuite;    
    /**
     * Double-checked creation: the unlocked test skips locking once the array exists, and the
     * second test inside the lock stops two racing threads from each creating one. A single
     * zero-length array can be handed to every caller because it has no slots to modify.
     */
    public static PCMediaEncryptionOptions[] emptyArray() {
        // Lazily initializes the empty array
            if (_emptyArray == null) {
              synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                  _emptyArray = new PCMediaEncryptionOptions[0];
                }
              }
            }
            return _emptyArray;
          }
    
    /**
     * Routes construction through clear so that the defaults are set in one place.
     */
    public PCMediaEncryptionOptions() {
            clear();
    }

    /**
     * Resets the three fields to their defaults and returns this, so a reset can be chained with a
     * following merge on the same object.
     */
    public PCMediaEncryptionOptions clear() {
        mediaEncryptionMode = 1;
        secureMediaRequired = false;
        mediaCryptoSuite = 0;
        // Minus one marks the cached serialized size as unknown, so the next size request
        // recomputes it instead of reusing a value from before the reset.
        cachedSize = -1;
        return this;
      }
    
    /**
     * Counts one tag byte plus a varint for each field. With defaults, mode 1 takes 2 bytes, the
     * false flag 2 and suite 0 another 2, giving 6 on top of whatever the superclass adds. Every
     * field written in writeTo must be counted here under the same condition, or the length prefix
     * an enclosing message writes would not match the bytes that follow.
     */
    @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, mediaEncryptionMode);
        size += CodedOutputByteBufferNano.computeBoolSize(2, secureMediaRequired);
        size += CodedOutputByteBufferNano.computeInt32Size(3, mediaCryptoSuite);        
        return size;
      }    
    
    /**
     * Emits fields 1 to 3 in ascending order to match the size just computed, then lets the
     * superclass append its own output.
     */
    @Override
      public void writeTo(CodedOutputByteBufferNano output)
                                          throws IOException {
                output.writeInt32(1, mediaEncryptionMode);
                output.writeBool(2, secureMediaRequired);
                output.writeInt32(3, mediaCryptoSuite);        
                super.writeTo(output);
              }        
    
    /**
     * Decodes a complete byte array into a new instance. After merging, the library checks that
     * parsing stopped at the end of the data; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static PCMediaEncryptionOptions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PCMediaEncryptionOptions(), data);
          }
    
    /**
     * Reads from a stream until its tag is zero, meaning the input or the caller's current limit
     * has run out.
     */
    public static PCMediaEncryptionOptions parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new PCMediaEncryptionOptions().mergeFrom(input);
          }

    /**
     * Each tag packs the field number and wire type as field times eight plus type, so 8, 16 and
     * 24 are fields 1, 2 and 3 as varints. Scalars overwrite, so when a field repeats the last
     * occurrence wins.
     */
    @Override
    public PCMediaEncryptionOptions mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
                  switch (tag) {
                // A zero tag means nothing is left to read, which ends the loop.
                case 0:
                  return this;
                  default: {
                    // Skips a field this class does not declare. The library returns false for an
                    // end-group tag, which closes the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                      return this;
                    }
                    break;
                  }
                  case 8: {
              // The number is read first so the stream advances even when the value is rejected.
              // Values 1, 2 and 4 are kept; 0, 3 or anything else leaves the field as it was,
              // which is 1 on a freshly cleared object.
              int value = input.readInt32();
              switch (value) {
                case 1:
                case 2:
                case 4: {
                  mediaEncryptionMode = value;
                  break;
                }
              }              
              break;
            }
                case 16: {
                // Any non-zero varint decodes as true.
                secureMediaRequired = input.readBool();
                break;
              }
                case 24: {
                // Accepts suites 0 to 3. A value such as 7 is consumed and discarded, keeping the
                // earlier suite.
                int value = input.readInt32();
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3: {
                    mediaCryptoSuite = value;
                    break;
                  }
                }              
                break;
              }
                  }
        }
    }
}

/**
 * Envelope for notifications: phoneHandle plus one optional sub-message per event kind, each
 * present only when non-null. The nested event classes below are the types of those six fields.
 */
public static final class PeerConnectionEvents extends
        MessageNano {

    private static volatile PeerConnectionEvents[] _emptyArray;
    /**
     * Same numbers as the interface-level PCSignalingState_* constants. Inside this class the
     * simple names resolve to these copies, and either set matches the values
     * SignalingStateChange.newState accepts.
     */
    public static final int PCSignalingState_Stable = 0;

    public static final int PCSignalingState_HaveLocalOffer = 1;

    public static final int PCSignalingState_HaveRemoteOffer = 2;

    public static final int PCSignalingState_HaveLocalPranswer = 3;

    public static final int PCSignalingState_HaveRemotePranswer = 4;

    public static final int PCSignalingState_Closed = 5;

    /**
     * Field 1, written on every serialization, even when 0.
     */
    public int phoneHandle;
    /**
     * Event fields 2 to 7 use null to mean absent; both sizing and writing skip a null event.
     */
    public SignalingStateChange onSignalingStateChange;
    public CreateOfferResult onCreateOfferResult;
    public CreateAnswerResult onCreateAnswerResult;
    public SetLocalSessionDescriptionResult onSetLocalSessionDescriptionResult;
    public OnSetRemoteSessionDescriptionResult onSetRemoteSessionDescriptionResult;
    public OnErrorEvent onError;

    public static PeerConnectionEvents[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PeerConnectionEvents[0];
            }
          }
        }
        return _emptyArray;
      }

    public PeerConnectionEvents() {
            clear();
    }

    /**
     * Drops references to the nested events instead of clearing them, so event objects a caller
     * still holds are left untouched.
     */
    public PeerConnectionEvents clear() {
        phoneHandle = 0;
        onSignalingStateChange = null;
        onCreateOfferResult = null;
        onCreateAnswerResult = null;
        onSetLocalSessionDescriptionResult = null;
        onSetRemoteSessionDescriptionResult = null;
        onError = null;
        cachedSize = -1;
        return this;
      }
    
    /**
     * Sums the always-present handle with each non-null event's tag, length prefix and body.
     * Example: phoneHandle 5 with only onSignalingStateChange set, carrying handle 1 and state 2,
     * costs 2 bytes for field 1 plus 1 tag, 1 length and a 4-byte body for field 2, 8 bytes in
     * all.
     */
    @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, phoneHandle);
        // These null checks must mirror the ones in writeTo; a mismatch would make the byte count
        // disagree with what is written.
        if ( onSignalingStateChange != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, onSignalingStateChange);
        }
        if ( onCreateOfferResult != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, onCreateOfferResult);
        }
        if ( onCreateAnswerResult != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, onCreateAnswerResult);
        }
        if ( onSetLocalSessionDescriptionResult != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, onSetLocalSessionDescriptionResult);
          }
        if ( onSetRemoteSessionDescriptionResult != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, onSetRemoteSessionDescriptionResult);
          }
        if ( onError != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, onError);
          }
        return size;
      }    
    
    /**
     * Writes the handle, then the present events in field order, then the superclass output. Each
     * nested write takes its length prefix from the size cached for that event during
     * computeSerializedSize.
     */
    @Override
      public void writeTo(CodedOutputByteBufferNano output)
                                          throws IOException {
                output.writeInt32(1, phoneHandle);
                if ( onSignalingStateChange != null) {
                  output.writeMessage(2, onSignalingStateChange);
                }

                if ( onCreateOfferResult != null) {
                  output.writeMessage(3, onCreateOfferResult);
                }
                if ( onCreateAnswerResult != null) {
                  output.writeMessage(4, onCreateAnswerResult);
                }
                if ( onSetLocalSessionDescriptionResult != null) {
                    output.writeMessage(5, onSetLocalSessionDescriptionResult);
                  }
                if ( onSetRemoteSessionDescriptionResult != null) {
                    output.writeMessage(6, onSetRemoteSessionDescriptionResult);
                  }
                if ( onError != null) {
                    output.writeMessage(7, onError);
                  }
                super.writeTo(output);
              }        
    
    /**
     * Whole-buffer decode into a fresh envelope with all events initially absent.
     */
    public static PeerConnectionEvents parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PeerConnectionEvents(), data);
          }
    
    public static PeerConnectionEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new PeerConnectionEvents().mergeFrom(input);
          }

    /**
     * Tags 18 through 58 step by eight because fields 2 to 7 all use wire type 2,
     * length-delimited: 18 is 2 times 8 plus 2, and 58 is 7 times 8 plus 2.
     */
    @Override
    public PeerConnectionEvents mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                // Varint read into an int; a later occurrence replaces an earlier one.
                phoneHandle = input.readInt32();
                break;
              }
                case 18: {
                    // Creates the event only when absent. If this object already holds one, the
                    // new bytes are merged into it, so fields missing from the new data keep their
                    // old values.
                    if ( onSignalingStateChange == null) {
                        onSignalingStateChange = new SignalingStateChange();
                    }
                    // Reads the length prefix, limits the stream to that many bytes and runs the
                    // nested mergeFrom inside the limit, so the nested parse cannot run into the
                    // following fields.
                    input.readMessage( onSignalingStateChange);
                    break;
                  }
                case 26: {
                    if ( onCreateOfferResult == null) {
                        onCreateOfferResult = new CreateOfferResult();
                    }
                    input.readMessage( onCreateOfferResult);
                    break;
                  }
                case 34: {
                    if ( onCreateAnswerResult == null) {
                        onCreateAnswerResult = new CreateAnswerResult();
                    }
                    input.readMessage( onCreateAnswerResult);
                    break;
                }
                case 42: {
                    if ( onSetLocalSessionDescriptionResult == null) {
                        onSetLocalSessionDescriptionResult = new SetLocalSessionDescriptionResult();
                    }
                    input.readMessage( onSetLocalSessionDescriptionResult);
                    break;
                }
                case 50: {
                    if ( onSetRemoteSessionDescriptionResult == null) {
                        onSetRemoteSessionDescriptionResult = new OnSetRemoteSessionDescriptionResult();
                    }
                    input.readMessage( onSetRemoteSessionDescriptionResult);
                    break;
                }
                // Field 7, the error event. Its class declares no fields, so the body bytes are
                // skipped as unknown data.
                case 58: {
                    if ( onError == null) {
                        onError = new OnErrorEvent();
                    }
                    input.readMessage( onError);
                    break;
                  }
                  }
        }
    }
    
    /**
     * Pairs a peer-connection handle with a new signaling state; both are scalars written on every
     * serialization.
     */
    public static final class SignalingStateChange extends
    MessageNano {

private static volatile SignalingStateChange[] _emptyArray;
/**
 * Field 1, the handle of the connection the state belongs to.
 */
public int peerConnectionHandle;
/**
 * Field 2, holding a PCSignalingState_* number from 0 to 5.
 */
public int  newState;

public static SignalingStateChange[] emptyArray() {
// Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SignalingStateChange[0];
        }
      }
    }
    return _emptyArray;
  }

public SignalingStateChange() {
    clear();
    }

/**
 * Zeroes both fields, so newState starts at 0, the Stable value, and invalidates the cached size.
 */
public SignalingStateChange clear() {
    peerConnectionHandle = 0;
    newState = 0;
    cachedSize = -1;
    return this;
  }

/**
 * Two varint fields. A handle of 300 costs 3 bytes, one tag plus two varint bytes, and state 5
 * costs 2, for 5 in total.
 */
@Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);
    size += CodedOutputByteBufferNano.computeInt32Size(2, newState);
    return size;
  }    

/**
 * Handle first, state second, matching the sizing order.
 */
@Override
  public void writeTo(CodedOutputByteBufferNano output)
                                      throws IOException {
            output.writeInt32(1, peerConnectionHandle);
            output.writeInt32(2, newState);
            super.writeTo(output);
          }        

/**
 * Array decoder; malformed data raises InvalidProtocolBufferNanoException.
 */
public static SignalingStateChange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SignalingStateChange(), data);
      }
    
public static SignalingStateChange parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new SignalingStateChange().mergeFrom(input);
        }

/**
 * Tag 8 is field 1 and tag 16 is field 2, both varints; other tags are skipped.
 */
@Override
public SignalingStateChange mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
          peerConnectionHandle = input.readInt32();
          break;
        }
            case 16: {
            // Only 0 to 5 are stored. A reading of 6 is consumed but leaves newState unchanged.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5: {
                newState = value;
                break;
              }
            }              
            break;
          }
              }
    }
}
}

/**
 * Pairs a connection handle in field 1 with an optional SessionDescription in field 2.
 */
public static final class CreateOfferResult extends
        MessageNano {

    private static volatile CreateOfferResult[] _emptyArray;
    public int peerConnectionHandle;
    /**
     * Null when field 2 is absent; sizing and writing both skip it then.
     */
    public SessionDescription sdp;

    public static CreateOfferResult[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CreateOfferResult[0];
            }
          }
        }
        return _emptyArray;
      }

    public CreateOfferResult() {
            clear();
    }

    /**
     * Clears the handle and drops the description reference without touching the object it pointed
     * to.
     */
    public CreateOfferResult clear() {
        peerConnectionHandle = 0;
        sdp = null;
        cachedSize = -1;
        return this;
      }
    
    /**
     * Example: handle 1 and a description whose body is 20 bytes cost 2 for field 1 plus 1 tag, 1
     * length byte and 20 body bytes for field 2, 24 in total.
     */
    @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);
        if ( sdp != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, sdp);
        }
        return size;
      }    
    
    /**
     * Writes the handle, then the description only when set. Its length prefix comes from the size
     * cached during the sizing pass.
     */
    @Override
      public void writeTo(CodedOutputByteBufferNano output)
                                          throws IOException {
                output.writeInt32(1, peerConnectionHandle);
                if ( sdp != null) {
                  output.writeMessage(2, sdp);
                }
                super.writeTo(output);
              }        
    
    /**
     * Decodes a complete buffer into a new result object.
     */
    public static CreateOfferResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CreateOfferResult(), data);
          }
    
    public static CreateOfferResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new CreateOfferResult().mergeFrom(input);
          }

    /**
     * Tag 8 reads the handle; tag 18, field 2 length-delimited, merges into sdp.
     */
    @Override
    public CreateOfferResult mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                peerConnectionHandle = input.readInt32();
                break;
              }
                case 18: {
                    // Reuses an existing description, so a second field 2 in the same input merges
                    // into the first rather than replacing it.
                    if (sdp == null) {
                        sdp = new SessionDescription();
                    }
                    input.readMessage(sdp);
                    break;
                  }
                  }
        }
    }
}

/**
 * Same field numbers and types as CreateOfferResult, so the bytes of one decode as the other; only
 * the Java type and the enclosing field number tell them apart.
 */
public static final class CreateAnswerResult extends
        MessageNano {

    private static volatile CreateAnswerResult[] _emptyArray;
    public int peerConnectionHandle;
    /**
     * Optional session description in field 2; null means absent.
     */
    public SessionDescription sdp;

    public static CreateAnswerResult[] emptyArray() {
        // Lazily initializes the empty array
            if (_emptyArray == null) {
              synchronized (
                  InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                  _emptyArray = new CreateAnswerResult[0];
                }
              }
            }
            return _emptyArray;
          }

    public CreateAnswerResult() {
            clear();
    }

    /**
     * Resets the handle to 0 and releases the description.
     */
    public CreateAnswerResult clear() {
        peerConnectionHandle = 0;
        sdp = null;
        cachedSize = -1;
        return this;
      }
    
    /**
     * The handle is always counted; the description only when non-null.
     */
    @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);
        if ( sdp != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, sdp);
        }
        return size;
      }    
    
    /**
     * Same write order as CreateOfferResult: handle, then description if set, then superclass
     * output.
     */
    @Override
      public void writeTo(CodedOutputByteBufferNano output)
                                          throws IOException {
                output.writeInt32(1, peerConnectionHandle);
                if ( sdp != null) {
                  output.writeMessage(2, sdp);
                }
                super.writeTo(output);
              }        
    
    public static CreateAnswerResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CreateAnswerResult(), data);
          }
    
    public static CreateAnswerResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new CreateAnswerResult().mergeFrom(input);
          }

    /**
     * Same tag layout as CreateOfferResult.mergeFrom: 8 for the handle, 18 for the description.
     */
    @Override
    public CreateAnswerResult mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                peerConnectionHandle = input.readInt32();
                break;
              }
                case 18: {
                    if (sdp == null) {
                        sdp = new SessionDescription();
                    }
                    input.readMessage(sdp);
                    break;
                  }
                  }
        }
    }
}

/**
 * Message with no fields. It overrides neither computeSerializedSize nor writeTo, so serialization
 * falls to the inherited MessageNano methods, and mergeFrom discards every field it meets.
 */
public static final class LocalSessionDescriptionResult extends
        MessageNano {

    private static volatile LocalSessionDescriptionResult[] _emptyArray;

    public static LocalSessionDescriptionResult[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new LocalSessionDescriptionResult[0];
            }
          }
        }
        return _emptyArray;
      }

    public LocalSessionDescriptionResult() {
            clear();
    }

    /**
     * Only the cached size needs resetting, since there are no fields.
     */
    public LocalSessionDescriptionResult clear() {
        cachedSize = -1;
        return this;
      }
                    
    public static LocalSessionDescriptionResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocalSessionDescriptionResult(), data);
          }
    
    public static LocalSessionDescriptionResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new LocalSessionDescriptionResult().mergeFrom(input);
          }

    /**
     * Any non-zero tag reaches default and is skipped, so decoding well-formed input of any
     * content yields an empty object.
     */
    @Override
    public LocalSessionDescriptionResult mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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

/**
 * Pairs a handle in field 1 with an optional LocalSessionDescriptionResult in field 2.
 */
public static final class SetLocalSessionDescriptionResult extends
        MessageNano {

    private static volatile SetLocalSessionDescriptionResult[] _emptyArray;
    public int peerConnectionHandle;
    /**
     * Field 2. When present, its body is whatever the field-less LocalSessionDescriptionResult
     * serializes to through its inherited methods.
     */
    public LocalSessionDescriptionResult localSessionDescriptionResult;

    public static SetLocalSessionDescriptionResult[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new SetLocalSessionDescriptionResult[0];
            }
          }
        }
        return _emptyArray;
      }

    public SetLocalSessionDescriptionResult() {
            clear();
    }

    /**
     * Zeroes the handle and drops the nested result reference.
     */
    public SetLocalSessionDescriptionResult clear() {
        peerConnectionHandle = 0;
        localSessionDescriptionResult = null;
        cachedSize = -1;
        return this;
      }
    
    /**
     * Counts the handle and, if set, the nested result with its tag and length prefix.
     */
    @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);
        if ( localSessionDescriptionResult != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, localSessionDescriptionResult);
        }
        return size;
      }    
    
    @Override
      public void writeTo(CodedOutputByteBufferNano output)
                                          throws IOException {
                // Handle first, then the nested result when present, matching the sizing pass.
                output.writeInt32(1, peerConnectionHandle);
                if ( localSessionDescriptionResult != null) {
                  output.writeMessage(2, localSessionDescriptionResult);
                }
                super.writeTo(output);
              }        
    
    public static SetLocalSessionDescriptionResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetLocalSessionDescriptionResult(), data);
          }
    
    public static SetLocalSessionDescriptionResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new SetLocalSessionDescriptionResult().mergeFrom(input);
          }

    /**
     * Tags 8 and 18 map to the handle and the nested result. On a repeated field 2 the existing
     * object absorbs the new bytes.
     */
    @Override
    public SetLocalSessionDescriptionResult mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                peerConnectionHandle = input.readInt32();
                break;
              }
                case 18: {
                    if (localSessionDescriptionResult == null) {
                        localSessionDescriptionResult = new LocalSessionDescriptionResult();
                    }
                    input.readMessage(localSessionDescriptionResult);
                    break;
                  }
                  }
        }
    }
}

/**
 * Pairs a handle in field 1 with an optional SetRemoteSessionDescriptionResult, which carries the
 * list of media entries, in field 2.
 */
public static final class OnSetRemoteSessionDescriptionResult extends
        MessageNano {

    private static volatile OnSetRemoteSessionDescriptionResult[] _emptyArray;
    public int peerConnectionHandle;
    /**
     * Holds the SetRemoteSessionDescriptionResult written as field 2; null means absent.
     */
    public SetRemoteSessionDescriptionResult localSessionDescriptionResult;

    public static OnSetRemoteSessionDescriptionResult[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new OnSetRemoteSessionDescriptionResult[0];
            }
          }
        }
        return _emptyArray;
      }

    public OnSetRemoteSessionDescriptionResult() {
            clear();
    }

    /**
     * Resets the handle and releases the nested result.
     */
    public OnSetRemoteSessionDescriptionResult clear() {
        peerConnectionHandle = 0;
        localSessionDescriptionResult = null;
        cachedSize = -1;
        return this;
      }
    
    /**
     * The nested size depends on every media entry inside the remote result, so one call here
     * sizes the whole tree beneath it.
     */
    @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);
        if ( localSessionDescriptionResult != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, localSessionDescriptionResult);
        }
        return size;
      }    
    
    @Override
      public void writeTo(CodedOutputByteBufferNano output)
                                          throws IOException {
                // The field-2 body contains each PCMediaInfo entry, so its length prefix relies on
                // the sizes cached for all entries during the sizing pass.
                output.writeInt32(1, peerConnectionHandle);
                if ( localSessionDescriptionResult != null) {
                  output.writeMessage(2, localSessionDescriptionResult);
                }
                super.writeTo(output);
              }        
    
    public static OnSetRemoteSessionDescriptionResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new OnSetRemoteSessionDescriptionResult(), data);
              }
        
    public static OnSetRemoteSessionDescriptionResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new OnSetRemoteSessionDescriptionResult().mergeFrom(input);
          }

    /**
     * Field 2 (tag 18) merges into an existing remote result, so the media entries of a second
     * occurrence are appended to those already held, through the nested array-growing logic.
     */
    @Override
    public OnSetRemoteSessionDescriptionResult mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                peerConnectionHandle = input.readInt32();
                break;
              }
                case 18: {
                    if (localSessionDescriptionResult == null) {
                        localSessionDescriptionResult = new SetRemoteSessionDescriptionResult();
                    }
                    input.readMessage(localSessionDescriptionResult);
                    break;
                  }
                  }
        }
    }

}

/**
 * Carries a repeated list of PCMediaInfo entries, each encoded as its own field-1 record.
 */
public static final class SetRemoteSessionDescriptionResult extends
MessageNano {

    private static volatile SetRemoteSessionDescriptionResult[] _emptyArray;
    /**
     * Never null after clear: it points at the shared empty array until parsing or a caller
     * supplies another.
     */
    public PCMediaInfo[] mediaInfo;

    public static SetRemoteSessionDescriptionResult[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new SetRemoteSessionDescriptionResult[0];
            }
          }
        }
        return _emptyArray;
      }

    public SetRemoteSessionDescriptionResult() {
            clear();
    }

    public SetRemoteSessionDescriptionResult clear() {
        // Uses the shared zero-length array. Parsing always builds a new array instead of writing
        // into the current one, so the shared instance is never filled.
        mediaInfo = PCMediaInfo.emptyArray();
        cachedSize = -1;
        return this;
      }
    
    /**
     * Adds tag, length prefix and body for each non-null entry. Null slots are skipped here and in
     * writeTo, so they vanish from the encoding, and a null array counts nothing.
     */
    @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (mediaInfo != null && mediaInfo.length > 0) {
          for (int i = 0; i < mediaInfo.length; i++) {
            PCMediaInfo element = mediaInfo[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
          }
        }        
        return size;
      }    
    
    @Override
      public void writeTo(CodedOutputByteBufferNano output)
                                          throws IOException {
                // Writes each non-null entry as a separate field-1 record, in array order, so the
                // decoder sees them back to back.
                if (mediaInfo != null && mediaInfo.length > 0) {
                    for (int i = 0; i < mediaInfo.length; i++) {
                      PCMediaInfo element = mediaInfo[i];
                      if (element != null) {
                        output.writeMessage(1, element);
                      }
                    }
                  }
                super.writeTo(output);
              }        
    
    public static SetRemoteSessionDescriptionResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetRemoteSessionDescriptionResult(), data);
          }
    
    public static SetRemoteSessionDescriptionResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new SetRemoteSessionDescriptionResult().mergeFrom(input);
          }

    /**
     * Tag 10 is field 1 with wire type 2; any other tag is skipped.
     */
    @Override
    public SetRemoteSessionDescriptionResult mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                    // Counts how many field-1 records follow back to back, including the one whose
                    // tag was just read, then rewinds the stream to where it was, so the array can
                    // be sized once. Example: three consecutive records give 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Existing entries are kept, so parsing appends. With two entries already held
                    // and 3 new records, i is 2 and the new array has 5 slots.
                    int i = (mediaInfo == null) ? 0 : mediaInfo.length;
                    PCMediaInfo[] newArray = new PCMediaInfo[i + arrayLength];
                    if (i != 0) {
                            // Copies the old entries into the front of the larger array.
                            System.arraycopy(mediaInfo, 0, newArray, 0, i);
                          }
                    // Fills every new slot but the last, reading the next tag after each so the
                    // stream sits at the start of the following record. In the example this runs
                    // for indices 2 and 3.
                    for (; i < newArray.length - 1; i++) {
                              newArray[i] = new PCMediaInfo();
                              input.readMessage(newArray[i]);
                              input.readTag();
                            }
                    // The final entry, index 4 in the example, is read without consuming another
                    // tag, because the outer loop reads the next one.
                    newArray[i] = new PCMediaInfo();
                    input.readMessage(newArray[i]);                    
                    // Assigned only after every read succeeds, so an exception part-way through
                    // leaves mediaInfo holding the old array.
                    mediaInfo = newArray;
                    break;
                  }
                  }
        }
    }

}

/**
 * Field-less event. Like LocalSessionDescriptionResult it keeps the inherited serialization
 * methods and skips whatever fields it reads.
 */
public static final class OnErrorEvent extends
MessageNano {

private static volatile OnErrorEvent[] _emptyArray;
public static OnErrorEvent[] emptyArray() {
// Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnErrorEvent[0];
        }
      }
    }
    return _emptyArray;
  }

public OnErrorEvent() {
    clear();
    }

/**
 * Only the cached size needs resetting.
 */
public OnErrorEvent clear() {    
    cachedSize = -1;
    return this;
  }
                    
public static OnErrorEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
     return MessageNano.mergeFrom(new OnErrorEvent(), data);
  }

public static OnErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
     return new OnErrorEvent().mergeFrom(input);
  }

/**
 * Loops until tag zero or an end-group tag, skipping every field along the way.
 */
@Override
public OnErrorEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
while (true) {
    int tag = input.readTag();
      switch (tag) {
    case 0:
       return this;
      default: {
        if ( !WireFormatNano.parseUnknownField( input,  tag)) {
          return this;
          }
        break;
      }
      }
    }
}

}

}

/**
 * Request envelope with one optional sub-message per operation in fields 2 to 10; field number 1
 * is not used. The nested request classes below are the types of those nine fields.
 */
public static final class PeerConnectionApi extends
        MessageNano {

    private static volatile PeerConnectionApi[] _emptyArray;
    public CreatePeerConnection createPeerConnection;
    public SetDefaultSettings setDefaultSettings;
    public CreateOffer createOffer;
    public CreateAnswer createAnswer;
    public SetLocalDescription setLocalDescription;
    public SetRemoteDescription setRemoteDescription;
    public Close close;
    public CreateMediaStream createMediaStream;
    public ConfigureMedia configureMedia;

    public static PeerConnectionApi[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PeerConnectionApi[0];
            }
          }
        }
        return _emptyArray;
      }

    public PeerConnectionApi() {
            clear();
    }

    /**
     * Nulls every request reference, making all nine fields absent.
     */
    public PeerConnectionApi clear() {
        createPeerConnection = null;
        setDefaultSettings = null;
        createOffer = null;
        createAnswer = null;
        setLocalDescription = null;
        setRemoteDescription = null;
        close = null;
        createMediaStream = null;
        configureMedia = null;
        cachedSize = -1;
        return this;
      }
    
    /**
     * Adds tag, length prefix and body for each non-null request. Example: with only close set and
     * handle 4, the Close body is 2 bytes, so field 8 costs 1 tag, 1 length and 2 body bytes, 4 in
     * all.
     */
    @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ( createPeerConnection != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, createPeerConnection);
        }
        if ( setDefaultSettings != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, setDefaultSettings);
        }
        if ( createOffer != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, createOffer);
        }
        if ( createAnswer != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(5, createAnswer);
        }
        if ( setLocalDescription != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, setLocalDescription);
          }
        if ( setRemoteDescription != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, setRemoteDescription);
          }
        if ( close != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, close);
          }
        if ( createMediaStream != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, createMediaStream);
          }
        if ( configureMedia != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, configureMedia);
          }
        return size;
      }    
    
    @Override
      public void writeTo(CodedOutputByteBufferNano output)
                                          throws IOException {
                // Writes present requests in ascending field order, 2 through 10, each prefixed by
                // the size cached in the preceding sizing pass.
                if ( createPeerConnection != null) {
                  output.writeMessage(2, createPeerConnection);
                }
                if ( setDefaultSettings != null) {
                  output.writeMessage(3, setDefaultSettings);
                }
                if ( createOffer != null) {
                  output.writeMessage(4, createOffer);
                }
                if ( createAnswer != null) {
                  output.writeMessage(5, createAnswer);
                }
                if ( setLocalDescription != null) {
                  output.writeMessage(6, setLocalDescription);
                }
                if ( setRemoteDescription != null) {
                  output.writeMessage(7, setRemoteDescription);
                }
                if ( close != null) {
                  output.writeMessage(8, close);
                }
                if ( createMediaStream != null) {
                  output.writeMessage(9, createMediaStream);
                }
                if ( configureMedia != null) {
                  output.writeMessage(10, configureMedia);
                }
                super.writeTo(output);
              }        
    
    public static PeerConnectionApi parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PeerConnectionApi(), data);
          }
    
    public static PeerConnectionApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new PeerConnectionApi().mergeFrom(input);
          }

    /**
     * Tags run from 18 to 82 in steps of eight, for fields 2 to 10 with wire type 2. A field-1
     * record, tag 10, falls to default and is skipped.
     */
    @Override
    public PeerConnectionApi mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                case 18: {
                    // Reuses an existing request object, so repeated occurrences of the same field
                    // merge into it.
                    if (createPeerConnection == null) {
                        createPeerConnection = new CreatePeerConnection();
                    }
                    input.readMessage(createPeerConnection);
                    break;
                    }
                case 26: {
                    if (setDefaultSettings == null) {
                        setDefaultSettings = new SetDefaultSettings();
                    }
                    input.readMessage(setDefaultSettings);
                    break;
                  }
                case 34: {
                    if (createOffer == null) {
                        createOffer = new CreateOffer();
                    }
                    input.readMessage(createOffer);
                    break;
                  }
                case 42: {
                    if (createAnswer == null) {
                        createAnswer = new CreateAnswer();
                    }
                    input.readMessage(createAnswer);
                    break;
                }
                case 50: {
                    if (setLocalDescription == null) {
                        setLocalDescription = new SetLocalDescription();
                    }
                    input.readMessage(setLocalDescription);
                    break;
                }
                case 58: {
                    if (setRemoteDescription == null) {
                        setRemoteDescription = new SetRemoteDescription();
                    }
                    input.readMessage(setRemoteDescription);
                break;
                }
                case 66: {
                    if ( close == null) {
                        close = new Close();
                    }
                    input.readMessage( close);
                    break;
                  }
                case 74: {
                    if ( createMediaStream == null) {
                        createMediaStream = new CreateMediaStream();
                    }
                    input.readMessage( createMediaStream);
                    break;
                  }
                // 82 is field 10 times 8 plus wire type 2.
                case 82: {
                    if ( configureMedia == null) {
                        configureMedia = new ConfigureMedia();
                    }
                    input.readMessage( configureMedia);
                    break;
                  }
                  }
        }
    }
    
    /**
     * Request carrying only a connection handle in field 1, written on every serialization.
     */
    public static final class CreatePeerConnection extends
            MessageNano {

        private static volatile CreatePeerConnection[] _emptyArray;
        public int peerConnectionHandle;
        
        public static CreatePeerConnection[] emptyArray() {
            // Lazily initializes the empty array
                if (_emptyArray == null) {
                  synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                      _emptyArray = new CreatePeerConnection[0];
                    }
                  }
                }
                return _emptyArray;
              }
        
        public CreatePeerConnection() {
                clear();
        }
        
        /**
         * Zeroes the handle and invalidates the cached size.
         */
        public CreatePeerConnection clear() {
            peerConnectionHandle = 0;                    
            cachedSize = -1;
            return this;
          }

        /**
         * Tag byte plus varint: handle 0 costs 2 bytes, while a negative handle costs 11, because
         * negative int32 values are sign-extended to ten varint bytes.
         */
        @Override
          protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);            
            return size;
          }    
                
        @Override
          public void writeTo(CodedOutputByteBufferNano output)
                                              throws IOException {
                    output.writeInt32(1, peerConnectionHandle);                    
                    super.writeTo(output);
                  }        
        
        public static CreatePeerConnection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CreatePeerConnection(), data);
              }
        
        public static CreatePeerConnection parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
                return new CreatePeerConnection().mergeFrom(input);
              }

        /**
         * Tag 8 reads the handle; everything else is skipped.
         */
        @Override
        public CreatePeerConnection mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                    peerConnectionHandle = input.readInt32();
                    break;
                  }
                      }
            }
        }
    }
    
    /**
     * Request pairing a handle in field 1 with an optional PeerConnectionSettings block in field
     * 2.
     */
    public static final class SetDefaultSettings extends
                MessageNano {

        private static volatile SetDefaultSettings[] _emptyArray;
        public int peerConnectionHandle;
        /**
         * Null means no settings are encoded. When present, all ten settings fields are written
         * inside it.
         */
        public PeerConnectionSettings settings;        
        
        public static SetDefaultSettings[] emptyArray() {
            // Lazily initializes the empty array
                if (_emptyArray == null) {
                  synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                      _emptyArray = new SetDefaultSettings[0];
                    }
                  }
                }
                return _emptyArray;
              }
        
        public SetDefaultSettings() {
                clear();
        }
        
        /**
         * Zeroes the handle and drops the settings reference.
         */
        public SetDefaultSettings clear() {
            peerConnectionHandle = 0;                    
            settings = null;
            cachedSize = -1;
            return this;
          }

        /**
         * Handle always counted; the settings block adds tag, length prefix and its body only when
         * non-null.
         */
        @Override
          protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);
            if ( settings != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(2, settings);
            }
            return size;
          }    
                
        @Override
          public void writeTo(CodedOutputByteBufferNano output)
                                              throws IOException {
                    // Handle, then settings if present, then superclass output.
                    output.writeInt32(1, peerConnectionHandle);
                    if ( settings != null) {
                      output.writeMessage(2, settings);
                    }                    
                    super.writeTo(output);
                  }        
        
        public static SetDefaultSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetDefaultSettings(), data);
              }
        
        public static SetDefaultSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
                return new SetDefaultSettings().mergeFrom(input);
              }

        /**
         * Field 2 merges into an existing settings object, so settings fields absent from the new
         * bytes keep their earlier values instead of returning to defaults.
         */
        @Override
        public SetDefaultSettings mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                    peerConnectionHandle = input.readInt32();
                    break;
                  }
                  case 18: {
                        if (settings == null) {
                            settings = new PeerConnectionSettings();
                        }
                        input.readMessage(settings);
                        break;
                      }
                      }
            }
        }
    }    
    
    /**
     * Handle-only request with the same encoding as CreatePeerConnection; the enclosing field
     * number in PeerConnectionApi, 4, is what distinguishes them.
     */
    public static final class CreateOffer extends
            MessageNano {

        private static volatile CreateOffer[] _emptyArray;
        public int peerConnectionHandle;
        
        public static CreateOffer[] emptyArray() {
            // Lazily initializes the empty array
                if (_emptyArray == null) {
                  synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                      _emptyArray = new CreateOffer[0];
                    }
                  }
                }
                return _emptyArray;
              }
        
        public CreateOffer() {
                clear();
        }
        
        /**
         * Zeroes the handle and invalidates the cached size.
         */
        public CreateOffer clear() {
            peerConnectionHandle = 0;                    
            cachedSize = -1;
            return this;
          }

        /**
         * One tag byte plus the handle's varint.
         */
        @Override
          protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);            
            return size;
          }    
                
        @Override
          public void writeTo(CodedOutputByteBufferNano output)
                                              throws IOException {
                    output.writeInt32(1, peerConnectionHandle);                    
                    super.writeTo(output);
                  }        
        
        public static CreateOffer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CreateOffer(), data);
              }
        
        public static CreateOffer parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
                return new CreateOffer().mergeFrom(input);
              }

        /**
         * Tag 8 sets the handle; other tags are skipped.
         */
        @Override
        public CreateOffer mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                    peerConnectionHandle = input.readInt32();
                    break;
                  }
                      }
            }
        }
    }
    
    /**
     * Handle-only request, identical in encoding to CreateOffer; PeerConnectionApi carries it in
     * field 5.
     */
    public static final class CreateAnswer extends
            MessageNano {

        private static volatile CreateAnswer[] _emptyArray;
        public int peerConnectionHandle;
        
        public static CreateAnswer[] emptyArray() {
            // Lazily initializes the empty array
                if (_emptyArray == null) {
                  synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                      _emptyArray = new CreateAnswer[0];
                    }
                  }
                }
                return _emptyArray;
              }
        
        public CreateAnswer() {
                clear();
        }
        
        /**
         * Zeroes the handle and invalidates the cached size.
         */
        public CreateAnswer clear() {
            peerConnectionHandle = 0;                    
            cachedSize = -1;
            return this;
          }

        @Override
          protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);            
            return size;
          }    
                
        @Override
          public void writeTo(CodedOutputByteBufferNano output)
                                              throws IOException {
                    output.writeInt32(1, peerConnectionHandle);                    
                    super.writeTo(output);
                  }        
        
        public static CreateAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CreateAnswer(), data);
              }
        
        public static CreateAnswer parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
                return new CreateAnswer().mergeFrom(input);
              }

        /**
         * Reads the handle from tag 8 and skips everything else.
         */
        @Override
        public CreateAnswer mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                    peerConnectionHandle = input.readInt32();
                    break;
                  }
                      }
            }
        }
    }    
    
    /**
     * Request with a handle and an optional SessionDescription in field 2; PeerConnectionApi
     * carries it as field 6.
     */
    public static final class SetLocalDescription extends
                MessageNano {

        private static volatile SetLocalDescription[] _emptyArray;
        public int peerConnectionHandle;
        /**
         * Null when no description is sent.
         */
        public SessionDescription sessionDescription;        
        
        public static SetLocalDescription[] emptyArray() {
            // Lazily initializes the empty array
                if (_emptyArray == null) {
                  synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                      _emptyArray = new SetLocalDescription[0];
                    }
                  }
                }
                return _emptyArray;
              }
        
        public SetLocalDescription() {
                clear();
        }
        
        /**
         * Zeroes the handle and releases the description.
         */
        public SetLocalDescription clear() {
            peerConnectionHandle = 0;                    
            sessionDescription = null;
            cachedSize = -1;
            return this;
          }

        /**
         * Example: handle 2 with a description whose body is 10 bytes costs 2 for field 1 plus 1
         * tag, 1 length byte and 10 body bytes, 14 in total.
         */
        @Override
          protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);
            if ( sessionDescription != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(2, sessionDescription);
            }
            return size;
          }    
                
        @Override
          public void writeTo(CodedOutputByteBufferNano output)
                                              throws IOException {
                    // Handle first, description second when set.
                    output.writeInt32(1, peerConnectionHandle);
                    if ( sessionDescription != null) {
                      output.writeMessage(2, sessionDescription);
                    }                    
                    super.writeTo(output);
                  }        
        
        public static SetLocalDescription parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetLocalDescription(), data);
              }
        
        public static SetLocalDescription parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
                return new SetLocalDescription().mergeFrom(input);
              }

        /**
         * Tag 8 sets the handle; tag 18 merges into an existing or new description.
         */
        @Override
        public SetLocalDescription mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                    peerConnectionHandle = input.readInt32();
                    break;
                  }
                  case 18: {
                        if (sessionDescription == null) {
                            sessionDescription = new SessionDescription();
                        }
                        input.readMessage(sessionDescription);
                        break;
                      }
                      }
            }
        }
    }
       
    
    /**
     * Same layout as SetLocalDescription, sent as field 7 of PeerConnectionApi.
     */
    public static final class SetRemoteDescription extends
                MessageNano {

            private static volatile SetRemoteDescription[] _emptyArray;
            public int peerConnectionHandle;
            /**
             * Optional description in field 2; null means absent.
             */
            public SessionDescription sessionDescription;
            
            public static SetRemoteDescription[] emptyArray() {
                // Lazily initializes the empty array
                    if (_emptyArray == null) {
                      synchronized (
                          InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                          _emptyArray = new SetRemoteDescription[0];
                        }
                      }
                    }
                    return _emptyArray;
                  }
            
            public SetRemoteDescription() {
                    clear();
            }
            
            /**
             * Zeroes the handle and releases the description.
             */
            public SetRemoteDescription clear() {
                peerConnectionHandle = 0;                    
                sessionDescription = null;
                cachedSize = -1;
                return this;
              }
    
            /**
             * Handle always counted; description only when non-null.
             */
            @Override
              protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);
                if ( sessionDescription != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(2, sessionDescription);
                }
                return size;
              }    
                    
            @Override
              public void writeTo(CodedOutputByteBufferNano output)
                                                  throws IOException {
                        // Handle, then description if set, then superclass output.
                        output.writeInt32(1, peerConnectionHandle);
                        if ( sessionDescription != null) {
                          output.writeMessage(2, sessionDescription);
                        }                    
                        super.writeTo(output);
                      }        
            
            public static SetRemoteDescription parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new SetRemoteDescription(), data);
                  }
            
            public static SetRemoteDescription parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
                    return new SetRemoteDescription().mergeFrom(input);
                  }
    
            /**
             * Tags 8 and 18 map to handle and description; a repeated description merges into the
             * one already held.
             */
            @Override
            public SetRemoteDescription mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                        peerConnectionHandle = input.readInt32();
                        break;
                      }
                      case 18: {
                            if (sessionDescription == null) {
                                sessionDescription = new SessionDescription();
                            }
                            input.readMessage(sessionDescription);
                            break;
                          }
                          }
                }
            }
    }                  
   
    
    /**
     * Handle-only request sent as field 8 of PeerConnectionApi.
     */
    public static final class Close extends
                MessageNano {

            private static volatile Close[] _emptyArray;

            public static Close[] emptyArray() {
                // Lazily initializes the empty array
                    if (_emptyArray == null) {
                      synchronized (
                          InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                          _emptyArray = new Close[0];
                        }
                      }
                    }
                    return _emptyArray;
                  }
            
            /**
             * Declared after emptyArray; declaration order does not affect numbering, which comes
             * from the explicit 1 in the size and write calls.
             */
            public int peerConnectionHandle;
            
            public Close() {
                    clear();
            }
            
            /**
             * Zeroes the handle and invalidates the cached size.
             */
            public Close clear() {
                peerConnectionHandle = 0;
                cachedSize = -1;
                return this;
              }
    
            /**
             * One tag byte plus the handle's varint, 2 bytes for small non-negative handles.
             */
            @Override
              protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);
                return size;
              }    
                    
            @Override
              public void writeTo(CodedOutputByteBufferNano output)
                                                  throws IOException {
                        output.writeInt32(1, peerConnectionHandle);
                        super.writeTo(output);
                      }        
            
            public static Close parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Close(), data);
                  }
            
            public static Close parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
                    return new Close().mergeFrom(input);
                  }
    
            /**
             * Tag 8 sets the handle; other fields are skipped.
             */
            @Override
            public Close mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                        peerConnectionHandle = input.readInt32();
                        break;
                      }
                          }
                }
            }
        }                
    
    /**
     * Field-less request carried as field 9 of PeerConnectionApi. Parsing skips any fields, and
     * serialization uses the inherited methods.
     */
    public static final class CreateMediaStream extends
            MessageNano {

        private static volatile CreateMediaStream[] _emptyArray;
        
        public static CreateMediaStream[] emptyArray() {
            // Lazily initializes the empty array
                if (_emptyArray == null) {
                  synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                      _emptyArray = new CreateMediaStream[0];
                    }
                  }
                }
                return _emptyArray;
              }
        
        public CreateMediaStream() {
                clear();
        }
        
        /**
         * Only the cached size needs resetting.
         */
        public CreateMediaStream clear() {
            cachedSize = -1;
            return this;
          }    
                
        public static CreateMediaStream parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CreateMediaStream(), data);
              }
        
        public static CreateMediaStream parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
                return new CreateMediaStream().mergeFrom(input);
              }

        /**
         * Every non-zero tag is skipped until the input ends.
         */
        @Override
        public CreateMediaStream mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
    
    /**
     * Carries a peer-connection handle, a media-stream handle and an optional PCMediaInfo
     * descriptor in fields 1 to 3; PeerConnectionApi holds it in field 10.
     */
    public static final class ConfigureMedia extends
            MessageNano {

        private static volatile ConfigureMedia[] _emptyArray;
        public int peerConnectionHandle;
        public int mediaStreamHandle;
        /**
         * Null means no descriptor. PCMediaInfo has its own mediaStreamHandle field, encoded
         * separately from the one here.
         */
        public PCMediaInfo mediaDescriptor;
        
        public static ConfigureMedia[] emptyArray() {
            // Lazily initializes the empty array
                if (_emptyArray == null) {
                  synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                      _emptyArray = new ConfigureMedia[0];
                    }
                  }
                }
                return _emptyArray;
              }
        
        public ConfigureMedia() {
                clear();
        }
        
        /**
         * Zeroes both handles and drops the descriptor.
         */
        public ConfigureMedia clear() {
            peerConnectionHandle = 0;                    
            mediaStreamHandle = 0;
            mediaDescriptor = null;
            cachedSize = -1;
            return this;
          }

        /**
         * The two handles are always counted at one tag plus a varint each, and the descriptor
         * adds tag, length prefix and body only when present. Defaults with no descriptor total 4
         * bytes.
         */
        @Override
          protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, peerConnectionHandle);
            size += CodedOutputByteBufferNano.computeInt32Size(2, mediaStreamHandle);
            if ( mediaDescriptor != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(3, mediaDescriptor);
            }
            return size;
          }    
                
        @Override
          public void writeTo(CodedOutputByteBufferNano output)
                                              throws IOException {
                    // Fields 1, 2 and 3 in order; field 3 only when the descriptor is set.
                    output.writeInt32(1, peerConnectionHandle);
                    output.writeInt32(2, mediaStreamHandle);
                    if ( mediaDescriptor != null) {
                      output.writeMessage(3, mediaDescriptor);
                    }                    
                    super.writeTo(output);
                  }        
        
        public static ConfigureMedia parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ConfigureMedia(), data);
              }
        
        public static ConfigureMedia parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
                return new ConfigureMedia().mergeFrom(input);
              }

        /**
         * Tags 8 and 16 are the two handles as varints; 26, field 3 length-delimited, merges into
         * the descriptor.
         */
        @Override
        public ConfigureMedia mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                    peerConnectionHandle = input.readInt32();
                    break;
                  }
                  case 16: {
                    mediaStreamHandle = input.readInt32();
                    break;
                  }
                  case 26: {
                        if (mediaDescriptor == null) {
                            mediaDescriptor = new PCMediaInfo();
                        }
                        input.readMessage(mediaDescriptor);
                        break;
                      }
                      }
            }
        }
    }     
}

/**
 * Describes one media entry: type, direction, optional encryption options and a stream handle. It
 * is the element of SetRemoteSessionDescriptionResult.mediaInfo and the type of ConfigureMedia's
 * descriptor.
 */
public static final class PCMediaInfo extends
         MessageNano {

     private static volatile PCMediaInfo[] _emptyArray;
     /**
      * PCMediaType_* value in field 1.
      */
     public int mediaType;
     /**
      * PCMediaDirection_* value in field 2.
      */
     public int mediaDirection;
     /**
      * Optional nested PCMediaEncryptionOptions in field 3; null means absent.
      */
     public PCMediaEncryptionOptions mediaEncryptionOptions;
     /**
      * Field 4 handle, written after the optional options so fields stay in ascending order.
      */
     public int mediaStreamHandle;
     
     public static PCMediaInfo[] emptyArray() {
         // Lazily initializes the empty array
             if (_emptyArray == null) {
               synchronized (
                   InternalNano.LAZY_INIT_LOCK) {
                 if (_emptyArray == null) {
                   _emptyArray = new PCMediaInfo[0];
                 }
               }
             }
             return _emptyArray;
           }
     
     public PCMediaInfo() {
             clear();
     }
     
     /**
      * Zeroes the scalars and drops the options reference.
      */
     public PCMediaInfo clear() {
         mediaType = 0;
         mediaDirection = 0;
         mediaEncryptionOptions = null;
         mediaStreamHandle = 0;
         cachedSize = -1;
         return this;
       }

     /**
      * Example with defaults and no options: fields 1, 2 and 4 each cost 2 bytes, 6 in total.
      * Adding default encryption options adds 1 tag, 1 length byte and a 6-byte body, giving 14.
      */
     @Override
       protected int computeSerializedSize() {
         int size = super.computeSerializedSize();
         size += CodedOutputByteBufferNano.computeInt32Size(1, mediaType);
         size += CodedOutputByteBufferNano.computeInt32Size(2, mediaDirection);
         if ( mediaEncryptionOptions != null) {
           size += CodedOutputByteBufferNano.computeMessageSize(3, mediaEncryptionOptions);
         }    
         size += CodedOutputByteBufferNano.computeInt32Size(4, mediaStreamHandle);
         return size;
       }    
             
     @Override
       public void writeTo(CodedOutputByteBufferNano output)
                                           throws IOException {
                 // Writes fields 1 and 2, the options only when set, then field 4, keeping the
                 // same conditions as the sizing pass.
                 output.writeInt32(1, mediaType);
                 output.writeInt32(2, mediaDirection);
                 if ( mediaEncryptionOptions != null) {
                   output.writeMessage(3, mediaEncryptionOptions);
                 }
                 output.writeInt32(4, mediaStreamHandle);
                 super.writeTo(output);
               }        
     
     public static PCMediaInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
             return MessageNano.mergeFrom(new PCMediaInfo(), data);
           }
     
     public static PCMediaInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
             return new PCMediaInfo().mergeFrom(input);
           }

     /**
      * Tags 8, 16 and 32 are fields 1, 2 and 4 as varints; 26 is field 3, length-delimited.
      */
     @Override
     public PCMediaInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
               // Type 0 or 1 is kept; anything else is read and dropped, leaving the previous
               // type.
               int value = input.readInt32();
               switch (value) {
                 case 0:
                 case 1: {
                     mediaType = value;
                     break;
                   }
                 }              
               break;
             }
                 case 16: {
                 // Direction 0 to 4 is kept; 5 and above, or a negative value, is dropped.
                 int value = input.readInt32();
                       switch (value) {
                         case 0:
                         case 1:
                         case 2:
                         case 3:
                         case 4: {
                           mediaDirection = value;
                           break;
                         }
                       }                 
                 break;
               }
                 case 26: {
                     // Reuses existing options, so a second field 3 merges into the first.
                     if (mediaEncryptionOptions == null) {
                         mediaEncryptionOptions = new PCMediaEncryptionOptions();
                     }
                     input.readMessage(mediaEncryptionOptions);
                     break;
                   }
             // 32 is field 4 times 8 with wire type 0; the handle is taken without any range
             // check.
             case 32: {
                 mediaStreamHandle = input.readInt32();
                 break;
               }
                   }
         }
     }
}

/**
 * Session description with text in field 1, a length in field 2 and a type in field 3, all written
 * on every serialization.
 */
public static final class SessionDescription extends
         MessageNano {

     private static volatile SessionDescription[] _emptyArray;
     /**
      * Type numbers for sdpType; mergeFrom keeps only these three values.
      */
     public static final int PCSessionDescriptionType_Offer = 0;

     public static final int PCSessionDescriptionType_Answer = 1;

     public static final int PCSessionDescriptionType_Pranswer = 2;
     /**
      * Field 1 text. Clear sets it to the empty string, and it is encoded on every write, even
      * when empty.
      */
     public String sdpString;
     /**
      * Field 2, encoded as an unsigned 32-bit varint. Nothing here ties it to sdpString's length,
      * so callers set both.
      */
     public int sdpLen;
     /**
      * Field 3, one of the PCSessionDescriptionType_* values.
      */
     public int sdpType;
     
     public static SessionDescription[] emptyArray() {
         // Lazily initializes the empty array
             if (_emptyArray == null) {
               synchronized (
                   InternalNano.LAZY_INIT_LOCK) {
                 if (_emptyArray == null) {
                   _emptyArray = new SessionDescription[0];
                 }
               }
             }
             return _emptyArray;
           }
     
     public SessionDescription() {
             clear();
     }
     
     /**
      * Empty text, zero length and type 0, the Offer value.
      */
     public SessionDescription clear() {
         sdpString = "";
         sdpLen = 0;
         sdpType = 0;
         cachedSize = -1;
         return this;
       }

     /**
      * Example: empty text costs 2 bytes for tag and zero length, sdpLen 300 costs 3 and type 1
      * costs 2, 7 in total. String size counts UTF-8 bytes, not Java chars, so non-ASCII text
      * takes more than its length.
      */
     @Override
       protected int computeSerializedSize() {
         int size = super.computeSerializedSize();
         size += CodedOutputByteBufferNano.computeStringSize(1, sdpString);
         size += CodedOutputByteBufferNano.computeUInt32Size(2, sdpLen);
         size += CodedOutputByteBufferNano.computeInt32Size(3, sdpType);
         return size;
       }    
             
     @Override
       public void writeTo(CodedOutputByteBufferNano output)
                                           throws IOException {
                 // Text, length and type in field order, then superclass output.
                 output.writeString(1, sdpString);
                 output.writeUInt32(2, sdpLen);
                 output.writeInt32(3, sdpType);
                 super.writeTo(output);
               }        
     
     public static SessionDescription parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
             return MessageNano.mergeFrom(new SessionDescription(), data);
           }
     
     public static SessionDescription parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
             return new SessionDescription().mergeFrom(input);
           }

     /**
      * Tag 10 is the text with wire type 2; 16 and 24 are the length and type as varints.
      */
     @Override
     public SessionDescription mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                     // readString decodes UTF-8; a later field 1 replaces the earlier text
                     // outright.
                     sdpString = input.readString();
                     break;
                   }
                 case 16: {
                     // Unsigned values above 2147483647 land in the int as negative numbers, and
                     // writeUInt32 encodes them back to the same unsigned value.
                     sdpLen = input.readUInt32();
                     break;
                   }
               case 24: {
                   // Only 0 (Offer), 1 (Answer) and 2 (Pranswer) are stored; other readings are
                   // dropped.
                   int value = input.readInt32();
                   switch (value) {
                       case 0:
                       case 1:
                       case 2: {
                         sdpType = value;
                         break;
                       }
                   }              
                   break;
                 }
           
                   }
         }
     }
}

/**
 * Ten settings fields covering a session name, secure-media options, a NAT traversal mode with its
 * server, a local interface and a socket flag. All ten are written on every serialization, so a
 * decoder always sees each one.
 */
public static final class PeerConnectionSettings extends
         MessageNano {

     private static volatile PeerConnectionSettings[] _emptyArray;
     /**
      * NAT traversal modes 0 to 4 for natTraversalMode.
      */
     public static final int PCNatTraversalMode_None = 0;

     public static final int PCNatTraversalMode_Auto = 1;

     public static final int PCNatTraversalMode_STUN = 2;

     public static final int PCNatTraversalMode_TURN = 3;

     public static final int PCNatTraversalMode_ICE = 4;

     /**
      * Server type values 0 to 2 for natTraversalServerType.
      */
     public static final int PCNatTraversalServerType_StunAndTurn = 0;

     public static final int PCNatTraversalServerType_StunOnly = 1;

     public static final int PCNatTraversalServerType_TurnOnly = 2;

     /**
      * Secure media modes 0 to 2 for secureMediaMode.
      */
     public static final int PCSecureMediaMode_None = 0;

     public static final int PCSecureMediaMode_SDES = 1;

     public static final int PCSecureMediaMode_DTLS = 2;
     public String sessionName;
     public boolean secureMediaRequired;
     public int secureMediaMode;
     public String certAor;
     public int natTraversalMode;
     public String natTraversalServerHostname;
     /**
      * Field 7. Unlike the enum-valued fields, it is not range-checked when parsed.
      */
     public int natTraversalServerPort;
     public int natTraversalServerType;
     public String localInterface;
     public boolean useUnixDomainSockets;
     
     public static PeerConnectionSettings[] emptyArray() {
         // Lazily initializes the empty array
             if (_emptyArray == null) {
               synchronized (
                   InternalNano.LAZY_INIT_LOCK) {
                 if (_emptyArray == null) {
                   _emptyArray = new PeerConnectionSettings[0];
                 }
               }
             }
             return _emptyArray;
           }
     
     public PeerConnectionSettings() {
             clear();
     }
     
     /**
      * Strings reset to empty and numbers to 0, except the server port.
      */
     public PeerConnectionSettings clear() {
         sessionName = "";
         secureMediaRequired = false;
         secureMediaMode = 0;
         certAor = "";
         natTraversalMode = 0;
         natTraversalServerHostname = "";
         // The port defaults to 3478, not 0, so a settings block that omits field 7 decodes with
         // 3478.
         natTraversalServerPort = 3478;
         natTraversalServerType = 0;
         localInterface = "";
         useUnixDomainSockets = false;
         cachedSize = -1;
         return this;
       }

     /**
      * Every field is counted unconditionally. With defaults, the four empty strings cost 2 bytes
      * each, the two false flags 2 each, the three zero ints 2 each, and port 3478 costs 3 (one
      * tag plus a two-byte varint), 21 bytes in all.
      */
     @Override
       protected int computeSerializedSize() {
         int size = super.computeSerializedSize();
         size += CodedOutputByteBufferNano.computeStringSize(1, sessionName);
         size += CodedOutputByteBufferNano.computeBoolSize(2, secureMediaRequired);
         size += CodedOutputByteBufferNano.computeInt32Size(3, secureMediaMode);
         size += CodedOutputByteBufferNano.computeStringSize(4, certAor);
         size += CodedOutputByteBufferNano.computeInt32Size(5, natTraversalMode);
         size += CodedOutputByteBufferNano.computeStringSize(6, natTraversalServerHostname);
         size += CodedOutputByteBufferNano.computeInt32Size(7, natTraversalServerPort);
         size += CodedOutputByteBufferNano.computeInt32Size(8, natTraversalServerType);
         size += CodedOutputByteBufferNano.computeStringSize(9, localInterface);
         size += CodedOutputByteBufferNano.computeBoolSize(10, useUnixDomainSockets);
         return size;
       }    
             
     @Override
       public void writeTo(CodedOutputByteBufferNano output)
                                           throws IOException {
                 // Writes fields 1 to 10 in order with no conditions, matching the sizing pass.
                 output.writeString(1, sessionName);
                 output.writeBool(2, secureMediaRequired);
                 output.writeInt32(3, secureMediaMode);
                 output.writeString(4, certAor);
                 output.writeInt32(5, natTraversalMode);
                 output.writeString(6, natTraversalServerHostname);
                 output.writeInt32(7, natTraversalServerPort);
                 output.writeInt32(8, natTraversalServerType);
                 output.writeString(9, localInterface);
                 output.writeBool(10, useUnixDomainSockets);
                 super.writeTo(output);
               }        
     
     public static PeerConnectionSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
             return MessageNano.mergeFrom(new PeerConnectionSettings(), data);
           }
     
     public static PeerConnectionSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
             return new PeerConnectionSettings().mergeFrom(input);
           }

     /**
      * Tags for strings are 10, 34, 50 and 74, fields 1, 4, 6 and 9 with wire type 2; varints use
      * 16, 24, 40, 56, 64 and 80.
      */
     @Override
     public PeerConnectionSettings mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                     sessionName = input.readString();
                     break;
                   }
                 case 16: {
                     secureMediaRequired = input.readBool();
                     break;
                   }
                 case 24: {
                     // Secure media mode 0 to 2 is kept; other readings leave the field unchanged.
                     int value = input.readInt32();
                     switch (value) {
                         case 0:
                         case 1:
                         case 2: {
                           secureMediaMode = value;
                           break;
                         }
                     }              
                     break;
                   }
                 case 34: {
                     // Field 4 string, replacing any earlier value.
                     certAor = input.readString();
                     break;
                   }
                 case 40: {
                     // NAT traversal mode 0 to 4 is kept; 5 or more is read and dropped.
                     int value = input.readInt32();
                     switch (value) {
                         case 0:
                         case 1:
                         case 2:
                         case 3:
                         case 4: {
                           natTraversalMode = value;
                           break;
                         }
                     }              
                     break;
                   }
                 case 50: {
                     natTraversalServerHostname = input.readString();
                     break;
                   }
                 case 56: {
                     // Any int is accepted, including negatives or values above 65535; a negative
                     // port later encodes as a ten-byte varint.
                     natTraversalServerPort = input.readInt32();
                     break;
                   }
                 case 64: {
                     // Server type 0 to 2 is kept; other readings are ignored.
                     int value = input.readInt32();
                     switch (value) {
                         case 0:
                         case 1:
                         case 2: {
                           natTraversalServerType = value;
                           break;
                         }
                     }              
                     break;
                   }
                 case 74: {
                     localInterface = input.readString();
                     break;
                   }
                 case 80: {
                     // Field 10 flag; any non-zero varint reads as true.
                     useUnixDomainSockets = input.readBool();
                     break;
                   }
                   }
         }
     }
}

}

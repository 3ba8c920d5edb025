/*
 * Defines protobuf-nano message classes for a provisioning API, plus the plain int constants that
 * stand in for enums. CpProvisioningApi holds up to six optional sub-messages. ConfigureSettings
 * embeds ProvisioningSettings, which in turn embeds AuthInfo and BuildInfo. ProvisioningEvents
 * holds a phone handle and three optional event sub-messages. Every message with fields resets to
 * defaults on construction, writes its fields in ascending field order in writeTo, repeats the
 * same conditions in computeSerializedSize, and reads fields back in a mergeFrom loop that skips
 * unknown tags. Enum-like int fields keep a parsed value only if it matches their constant set.
 */
package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Acts only as a namespace for the nested message classes and shared int constants; nested classes
 * and fields of an interface are implicitly public and static, so callers write
 * Cpprovisioning.CpProvisioningApi, Cpprovisioning.CPCertVerificationMode_Peer and so on.
 */
public interface Cpprovisioning {

  /**
   * Envelope message whose six sub-message fields use field numbers 2 through 7; field 1 is
   * neither written nor read here, so a field-1 tag falls to the default branch and is skipped.
   * Any combination of sub-messages may be set at once, since nothing here limits it to one.
   */
  public static final class CpProvisioningApi extends MessageNano {

      public static final int DocType_JSON = 0;
      public static final int DocType_XML = 1;
      public static final int DocType_INI = 2;



    /**
     * Volatile so that the double-checked lock in emptyArray publishes the fully built array; a
     * thread that sees a non-null value on the unlocked first read may return it without
     * synchronizing.
     */
    private static volatile CpProvisioningApi[] _emptyArray;
    public static CpProvisioningApi[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The shared library lock serializes first creation, and the second null check inside it
        // stops two threads that both passed the outer check from each allocating an array.
        // Callers all get one shared zero-length array, which has no slots to change.
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CpProvisioningApi[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * A null sub-message field means absent: writeTo and computeSerializedSize skip it, and
     * mergeFrom allocates it only when its tag appears in the input.
     */
    public Create create;
    public ConfigureSettings configureSettings;
    public ApplySettings applySettings;
    public Request request;
    public Destroy destroy;
    public Process process;

    /**
     * Message with no fields: clear only resets the size cache, mergeFrom skips every tag, and
     * with no writeTo override its body encodes as zero bytes. Inside the envelope its presence
     * shows as tag byte 18 followed by length 0, two bytes in all.
     */
    public static final class Create extends MessageNano {

      private static volatile Create[] _emptyArray;
      public static Create[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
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
        // -1 marks the cached serialized size as unknown, so the next size query recomputes it
        // instead of returning a value from before the reset.
        cachedSize = -1;
        return this;
      }

      @Override
      public Create mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Loops until readTag returns 0 at end of input or at the current limit; each nonzero tag
        // goes to parseUnknownField, which skips that field's bytes, and a false return, given for
        // an end-group tag, also ends parsing.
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

      /**
       * Builds a fresh instance, so the constructor's clear supplies defaults, then merges the
       * whole array into it; a malformed buffer surfaces as InvalidProtocolBufferNanoException.
       */
      public static Create parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Create(), data);
      }

      /**
       * Reads from the stream's current position until readTag returns 0, so on a stream with no
       * limit pushed it consumes all remaining input as this message.
       */
      public static Create parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new Create().mergeFrom(input);
      }
    }

    /**
     * Pairs an int handle in field 1 with an optional embedded ProvisioningSettings in field 2.
     */
    public static final class ConfigureSettings extends MessageNano {

      private static volatile ConfigureSettings[] _emptyArray;
      public static ConfigureSettings[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ConfigureSettings[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Written on every writeTo even when 0, so a cleared ConfigureSettings encodes as two bytes:
       * tag 8 then varint 0.
       */
      public int handle;
          public ProvisioningSettings settings;

      public ConfigureSettings() {
        clear();
      }

      public ConfigureSettings clear() {
        handle = 0;
          // Null means no settings, and writeTo then leaves field 2 out entirely.
          settings = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
                // handle is written as a varint int32 with no default check; a negative value is
                // sign-extended to ten bytes, so handle -1 costs eleven bytes with its tag.
                output.writeInt32(1, this.handle);
              if(this.settings != null) {
                  output.writeMessage(2, this.settings);
              }
                super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        // Must apply exactly the same null check as writeTo, because an enclosing writeMessage
        // uses this size as the length prefix and a mismatch would make the prefix disagree with
        // the bytes written. Example: handle 3 with no settings gives 1 tag byte plus 1 varint
        // byte, size 2.
        int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
              if(this.settings != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(2, this.settings);
              }

        return size;
      }

      @Override
      public ConfigureSettings mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Tags are field number shifted left by three plus wire type: 8 is field 1 as a varint and
        // 18 is field 2 length-delimited. Placing default before the cases changes nothing, since
        // Java still matches 8 and 18 first, and its break leaves the switch so the loop reads the
        // next tag.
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
                  this.handle = input.readInt32();
                  break;
              }

              case 18: {
                  // Reusing an existing settings object means a repeated field 2, or a merge into
                  // an already populated message, merges into it rather than replacing it, which
                  // is protobuf's rule for embedded messages.
                  if(this.settings == null) {
                      this.settings = new ProvisioningSettings();
                  }
                  // readMessage reads the length prefix, limits input to that many bytes and
                  // parses inside the limit, so the nested loop's tag 0 marks the end of the
                  // sub-message, not of the whole stream.
                  input.readMessage(this.settings);
                  break;
              }

          }
        }
      }

      public static ConfigureSettings parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ConfigureSettings(), data);
      }

      public static ConfigureSettings parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new ConfigureSettings().mergeFrom(input);
      }
    }

    /**
     * Carries only an int handle in field 1; Request and Destroy below share this exact layout and
     * encoding, differing only in type and in where the envelope places them.
     */
    public static final class ApplySettings extends MessageNano {

      private static volatile ApplySettings[] _emptyArray;
      public static ApplySettings[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ApplySettings[0];
            }
          }
        }
        return _emptyArray;
      }

      public int handle;

      public ApplySettings() {
        clear();
      }

      public ApplySettings clear() {
        handle = 0;

        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
              // Written even when 0; with handle 5 the message encodes as the two bytes 0x08 0x05.
              output.writeInt32(1, this.handle);
          super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
          size += CodedOutputByteBufferNano.computeInt32Size(1, this.handle);

        return size;
      }

      @Override
      public ApplySettings mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        // When field 1 appears more than once the last value wins, because each tag 8 simply
        // overwrites handle; every other tag is skipped.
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
                handle = input.readInt32();
                break;
            }

          }
        }
      }

      public static ApplySettings parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ApplySettings(), data);
      }

      public static ApplySettings parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new ApplySettings().mergeFrom(input);
      }
    }

    /**
     * Same single-handle layout as ApplySettings, carried in the envelope at field 5 under tag 42.
     */
    public static final class Request extends MessageNano {

      private static volatile Request[] _emptyArray;
      public static Request[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Request[0];
            }
          }
        }
        return _emptyArray;
      }

      public int handle;

      public Request() {
        clear();
      }

      public Request clear() {
        handle = 0;

        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
          output.writeInt32(1, this.handle);
          super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
          // Mirrors writeTo: one tag byte plus the varint length of handle, for example 1 + 2 = 3
          // bytes for handle 300, since 300 exceeds the one-byte varint range of 0 to 127.
          size += CodedOutputByteBufferNano.computeInt32Size(1, this.handle);

        return size;
      }

      @Override
      public Request mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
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
                // Overwrites on each occurrence, so the last field-1 value in the input wins.
                handle = input.readInt32();
                break;
            }

          }
        }
      }

      public static Request parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Request(), data);
      }

      public static Request parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new Request().mergeFrom(input);
      }
    }

    /**
     * Same single-handle layout again, carried in the envelope at field 6 under tag 50.
     */
    public static final class Destroy extends MessageNano {

      private static volatile Destroy[] _emptyArray;
      public static Destroy[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Destroy[0];
            }
          }
        }
        return _emptyArray;
      }

      public int handle;

      public Destroy() {
        clear();
      }

      public Destroy clear() {
        handle = 0;

        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
          // The zero default is not suppressed, unlike the default checks in ProvisioningSettings,
          // so field 1 always appears in the output.
          output.writeInt32(1, this.handle);
          super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
          size += CodedOutputByteBufferNano.computeInt32Size(1, this.handle);

        return size;
      }

      @Override
      public Destroy mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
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
                handle = input.readInt32();
                break;
            }

          }
        }
      }

      public static Destroy parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Destroy(), data);
      }

      public static Destroy parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new Destroy().mergeFrom(input);
      }
    }

    /**
     * Holds one int32 timeout in field 1 and sits in the envelope at field 7 under tag 58.
     */
    public static final class Process extends MessageNano {

      private static volatile Process[] _emptyArray;
      public static Process[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Process[0];
            }
          }
        }
        return _emptyArray;
      }

      public int timeout;

      public Process() {
        clear();
      }

      public Process clear() {
        timeout = 0;

        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
          // Written even when zero, so a cleared Process encodes as the two bytes 0x08 0x00.
          output.writeInt32(1, this.timeout);
          super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
          size += CodedOutputByteBufferNano.computeInt32Size(1, this.timeout);

        return size;
      }

      @Override
      public Process mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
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
                // Taken as read, negatives included; no range check is applied to timeout.
                timeout = input.readInt32();
                break;
            }

          }
        }
      }

      public static Process parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Process(), data);
      }

      public static Process parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new Process().mergeFrom(input);
      }
    }

    public CpProvisioningApi() {
      clear();
    }

    /**
     * Drops the six sub-message references rather than clearing the objects, so anyone still
     * holding a previous sub-message keeps its contents unchanged.
     */
    public CpProvisioningApi clear() {
    create = null;
                    configureSettings = null;
                    applySettings = null;
                    request = null;
                    destroy = null;
                    process = null;

                    cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
            // Only non-null sub-messages are written, each as tag, length and body in field order
            // 2 to 7; writeMessage takes the body length from the sub-message's size, so
            // computeSerializedSize here and in each sub-message must agree with these conditions.
            if(this.create != null) {
                output.writeMessage(2, this.create);
            }
        if(this.configureSettings != null) {
            output.writeMessage(3, this.configureSettings);
        }
        if(this.applySettings != null) {
            output.writeMessage(4, this.applySettings);
        }
        if(this.request != null) {
            output.writeMessage(5, this.request);
        }
        if(this.destroy != null) {
            output.writeMessage(6, this.destroy);
        }
        if(this.process != null) {
            output.writeMessage(7, this.process);
        }
                    super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Example: only applySettings set, with handle 5: its body is 2 bytes, plus 1 tag byte for
      // field 4 and 1 length byte, so the total is 4.
      int size = super.computeSerializedSize();
        if(this.create != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.create);
        }
        if(this.configureSettings != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.configureSettings);
        }
        if(this.applySettings != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.applySettings);
        }
        if(this.request != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.request);
        }
        if(this.destroy != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.destroy);
        }
        if(this.process != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.process);
        }

      return size;
    }

    @Override
    public CpProvisioningApi mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags 18 through 58 step by 8 because each is field number times 8 plus wire type 2, so 18
      // is field 2 (create) and 58 is field 7 (process). Field 1, and these field numbers arriving
      // with any other wire type, go to the default branch and are skipped.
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
              // Allocating only when null lets a repeated field merge into one sub-message instead
              // of replacing it; the same holds for the five cases below.
              if(this.create == null) {
                  this.create = new Create();
              }
              input.readMessage(this.create);
              break;
          }

          case 26: {
              if(this.configureSettings == null) {
                  this.configureSettings = new ConfigureSettings();
              }
              input.readMessage(this.configureSettings);
              break;
          }
          case 34: {
              if(this.applySettings == null) {
                  this.applySettings = new ApplySettings();
              }
              input.readMessage(this.applySettings);
              break;
          }
          case 42: {
              if(this.request == null) {
                  this.request = new Request();
              }
              input.readMessage(this.request);
              break;
          }
          case 50: {
              if(this.destroy == null) {
                  this.destroy = new Destroy();
              }
              input.readMessage(this.destroy);
              break;
          }
          case 58: {
              if(this.process == null) {
                  this.process = new Process();
              }
              input.readMessage(this.process);
              break;
          }

        }
      }
    }

    /**
     * Fields absent from data stay null, since the fresh instance starts cleared and mergeFrom
     * only sets fields whose tags it meets.
     */
    public static CpProvisioningApi parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CpProvisioningApi(), data);
    }

    public static CpProvisioningApi parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CpProvisioningApi().mergeFrom(input);
    }
  }

  /**
   * Event envelope: an int phoneHandle in field 1 and three optional event sub-messages in fields
   * 2 to 4, along with the error codes that OnProvisioningError.errorType accepts.
   */
  public static final class ProvisioningEvents extends MessageNano {


      private static volatile ProvisioningEvents[] _emptyArray;
      public static ProvisioningEvents[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new ProvisioningEvents[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Codes 0 to 6 for OnProvisioningError.errorType; that class's mergeFrom assigns only these
       * values and discards any other.
       */
      public static final int ProvisioningError_None = 0;
      public static final int ProvisioningError_Resolve = 1;
      public static final int ProvisioningError_Connect = 2;
      public static final int ProvisioningError_Cert = 3;
      public static final int ProvisioningError_Auth = 4;
      public static final int ProvisioningError_HTTP = 5;
      public static final int ProvisioningError_Malformed = 6;
      /**
       * Unlike the sub-message fields, phoneHandle has no absent state: it is always written and
       * reads back as 0 when missing.
       */
      public int phoneHandle;
      public OnProvisioningError onProvisioningError;
      public OnProvisioningSuccess onProvisioningSuccess;
      public onErrorEvent onError;

      public ProvisioningEvents() {
          clear();
      }

      public ProvisioningEvents clear() {
          phoneHandle = 0;
          onProvisioningError = null;
          onProvisioningSuccess = null;
          onError = null;

          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws java.io.IOException {
          output.writeInt32(1, this.phoneHandle);
          if(this.onProvisioningError != null) {
              output.writeMessage(2, this.onProvisioningError);
          }
          if(this.onProvisioningSuccess != null) {
              output.writeMessage(3, this.onProvisioningSuccess);
          }
          if(this.onError != null) {
              output.writeMessage(4, this.onError);
          }
          super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
          // Example: phoneHandle 1 plus onProvisioningSuccess with handle 1 and document "ok": the
          // inner body is 2 + (1 tag + 1 length + 2 bytes) = 6, wrapping adds a tag and a length
          // byte for 8, and phoneHandle adds 2, giving 10.
          int size = super.computeSerializedSize();
          size += CodedOutputByteBufferNano.computeInt32Size(1, this.phoneHandle);
          if(this.onProvisioningError != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(2, this.onProvisioningError);
          }
          if(this.onProvisioningSuccess != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(3, this.onProvisioningSuccess);
          }
          if(this.onError != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(4, this.onError);
          }

          return size;
      }

      @Override
      public ProvisioningEvents mergeFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
          // Tag 8 reads phoneHandle as a varint; tags 18, 26 and 34 are fields 2, 3 and 4
          // length-delimited, each merging into an existing sub-message or a newly allocated one.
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
                  case 18: {
                      if(this.onProvisioningError == null) {
                          this.onProvisioningError = new OnProvisioningError();
                      }
                      input.readMessage(this.onProvisioningError);
                      break;
                  }
                  case 26: {
                      if(this.onProvisioningSuccess == null) {
                          this.onProvisioningSuccess = new OnProvisioningSuccess();
                      }
                      input.readMessage(this.onProvisioningSuccess);
                      break;
                  }
                  case 34: {
                      if(this.onError == null) {
                          this.onError = new onErrorEvent();
                      }
                      input.readMessage(this.onError);
                      break;
                  }

              }
          }
      }

      public static ProvisioningEvents parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new ProvisioningEvents(), data);
      }

      public static ProvisioningEvents parseFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new ProvisioningEvents().mergeFrom(input);
      }

      /**
       * Error event with handle, numeric code and text in fields 1 to 3, all written on every
       * writeTo even when zero or empty.
       */
      public static final class onErrorEvent extends MessageNano {
          private static volatile onErrorEvent[] _emptyArray;
          public static onErrorEvent[] emptyArray() {
              // Lazily initializes the empty array
              if (_emptyArray == null) {
                  synchronized (
                          InternalNano.LAZY_INIT_LOCK) {
                      if (_emptyArray == null) {
                          _emptyArray = new onErrorEvent[0];
                      }
                  }
              }
              return _emptyArray;
          }

          public int handle;
          public int errNum;
          public String errorText;

          public onErrorEvent() {
              clear();
          }

          public onErrorEvent clear() {
              handle = 0;
              errNum = 0;
              // clear sets errorText to the empty string rather than null, since writeTo and
              // computeSerializedSize pass it straight to the string encoders.
              errorText = "";

              cachedSize = -1;
              return this;
          }

          @Override
          public void writeTo(CodedOutputByteBufferNano output)
                  throws java.io.IOException {
              output.writeInt32(1, this.handle);
                  output.writeInt32(2, this.errNum);
              output.writeString(3, this.errorText);
              super.writeTo(output);
          }

          @Override
          protected int computeSerializedSize() {
              int size = super.computeSerializedSize();
              size += CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                  size += CodedOutputByteBufferNano.computeInt32Size(2, this.errNum);
              // computeStringSize counts tag, varint length and UTF-8 bytes: "disk full" costs 1 +
              // 1 + 9 = 11 bytes.
              size += CodedOutputByteBufferNano.computeStringSize(3, this.errorText);

              return size;
          }

          @Override
          public onErrorEvent mergeFrom(
                  CodedInputByteBufferNano input)
                  throws java.io.IOException {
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
                          handle = input.readInt32();
                          break;
                      }
                      case 16: {
                          // errNum is stored as read with no filtering, unlike errorType in
                          // OnProvisioningError.
                          errNum = input.readInt32();
                          break;
                      }
                      case 26: {
                          errorText = input.readString();
                          break;
                      }

                  }
              }
          }

          public static onErrorEvent parseFrom(byte[] data)
                  throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
              return MessageNano.mergeFrom(new onErrorEvent(), data);
          }

          public static onErrorEvent parseFrom(
                  CodedInputByteBufferNano input)
                  throws java.io.IOException {
              return new onErrorEvent().mergeFrom(input);
          }
      }

      /**
       * Failure event: handle, an errorType from the ProvisioningError constants, and an HTTP
       * response code written with the unsigned 32-bit encoding.
       */
      public static final class OnProvisioningError extends MessageNano {
          private static volatile OnProvisioningError[] _emptyArray;
          public static OnProvisioningError[] emptyArray() {
              // Lazily initializes the empty array
              if (_emptyArray == null) {
                  synchronized (
                          InternalNano.LAZY_INIT_LOCK) {
                      if (_emptyArray == null) {
                          _emptyArray = new OnProvisioningError[0];
                      }
                  }
              }
              return _emptyArray;
          }

          public int handle;
          public int errorType;
          /**
           * Because the uint32 methods are used, a negative int here is written as its 32-bit
           * unsigned varint, five bytes, rather than the ten a sign-extended int32 would take.
           */
          public int httpResponseCode;

          public OnProvisioningError() {
              clear();
          }

          public OnProvisioningError clear() {
              handle = 0;
              errorType = 0;
              httpResponseCode = 0;

              cachedSize = -1;
              return this;
          }

          @Override
          public void writeTo(CodedOutputByteBufferNano output)
                  throws java.io.IOException {
              output.writeInt32(1, this.handle);
                  output.writeInt32(2, this.errorType);
              // Example: code 404 exceeds 127 and so needs two varint bytes; with tag 24 the field
              // takes three bytes.
              output.writeUInt32(3, this.httpResponseCode);
              super.writeTo(output);
          }

          @Override
          protected int computeSerializedSize() {
              int size = super.computeSerializedSize();
              size += CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                  size += CodedOutputByteBufferNano.computeInt32Size(2, this.errorType);
              size += CodedOutputByteBufferNano.computeUInt32Size(3, this.httpResponseCode);

              return size;
          }

          @Override
          public OnProvisioningError mergeFrom(
                  CodedInputByteBufferNano input)
                  throws java.io.IOException {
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
                          handle = input.readInt32();
                          break;
                      }
                      case 16: {
                          // Unknown codes are dropped quietly: a value of 9 matches no case, the
                          // inner switch ends without assigning, and errorType keeps its prior
                          // value, 0 after clear. The inner break leaves only the inner switch;
                          // the outer break then leaves the tag switch.
                          int value = input.readInt32();
                          switch (value) {
                            case ProvisioningError_None:
                            case ProvisioningError_Resolve:
                            case ProvisioningError_Connect:
                            case ProvisioningError_Cert:
                            case ProvisioningError_Auth:
                            case ProvisioningError_HTTP:
                            case ProvisioningError_Malformed:
                                errorType = value;
                                break;
                          }
                          break;
                      }
                      case 24: {
                          // readUInt32 pairs with writeUInt32, so the same int comes back; values
                          // above Integer.MAX_VALUE appear as negative ints.
                          httpResponseCode = input.readUInt32();
                          break;
                      }

                  }
              }
          }

          public static OnProvisioningError parseFrom(byte[] data)
                  throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
              return MessageNano.mergeFrom(new OnProvisioningError(), data);
          }

          public static OnProvisioningError parseFrom(
                  CodedInputByteBufferNano input)
                  throws java.io.IOException {
              return new OnProvisioningError().mergeFrom(input);
          }
      }

      /**
       * Success event: a handle plus a document string in field 2, which this code stores as text
       * without looking inside it.
       */
      public static final class OnProvisioningSuccess extends MessageNano {
          private static volatile OnProvisioningSuccess[] _emptyArray;
          public static OnProvisioningSuccess[] emptyArray() {
              // Lazily initializes the empty array
              if (_emptyArray == null) {
                  synchronized (
                          InternalNano.LAZY_INIT_LOCK) {
                      if (_emptyArray == null) {
                          _emptyArray = new OnProvisioningSuccess[0];
                      }
                  }
              }
              return _emptyArray;
          }

          public int handle;
          public String document;

          public OnProvisioningSuccess() {
              clear();
          }

          public OnProvisioningSuccess clear() {
              handle = 0;
              // document defaults to empty, not null, and is written even when empty, so a cleared
              // message encodes as 0x08 0x00 0x12 0x00.
              document = "";

              cachedSize = -1;
              return this;
          }

          @Override
          public void writeTo(CodedOutputByteBufferNano output)
                  throws java.io.IOException {
              output.writeInt32(1, this.handle);
                  output.writeString(2, this.document);
              super.writeTo(output);
          }

          @Override
          protected int computeSerializedSize() {
              int size = super.computeSerializedSize();
              size += CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                  size += CodedOutputByteBufferNano.computeStringSize(2, this.document);

              return size;
          }

          @Override
          public OnProvisioningSuccess mergeFrom(
                  CodedInputByteBufferNano input)
                  throws java.io.IOException {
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
                          handle = input.readInt32();
                          break;
                      }
                      case 18: {
                          // A repeated field 2 replaces the string outright; only embedded
                          // messages merge.
                          document = input.readString();
                          break;
                      }

                  }
              }
          }

          public static OnProvisioningSuccess parseFrom(byte[] data)
                  throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
              return MessageNano.mergeFrom(new OnProvisioningSuccess(), data);
          }

          public static OnProvisioningSuccess parseFrom(
                  CodedInputByteBufferNano input)
                  throws java.io.IOException {
              return new OnProvisioningSuccess().mergeFrom(input);
          }
      }
  }


  /**
   * Credential strings in fields 1 to 3; spid alone is omitted when empty, while userName and
   * password are written even when empty.
   */
  public static final class AuthInfo extends MessageNano {

      private static volatile AuthInfo[] _emptyArray;
      public static AuthInfo[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new AuthInfo[0];
                  }
              }
          }
          return _emptyArray;
      }

      public String spid;
      public String userName;
      public String password;

      public AuthInfo() {
          clear();
      }

      public AuthInfo clear() {
          spid = "";
          userName = "";
          password = "";

          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws java.io.IOException {
          // The emptiness test calls equals on spid, so it depends on spid being non-null, as
          // clear ensures; a null spid here throws NullPointerException.
          if (!this.spid.equals("")) {
                  output.writeString(1, this.spid);
              }
              output.writeString(2, this.userName);
          output.writeString(3, this.password);
          super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // Same emptiness test as writeTo; if only one of the two methods had it, the computed
          // size would differ from the bytes written by exactly the spid field's size.
          if (!this.spid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(1, this.spid);
          }
          size += CodedOutputByteBufferNano.computeStringSize(2, this.userName);
          size += CodedOutputByteBufferNano.computeStringSize(3, this.password);

          return size;
      }

      @Override
      public AuthInfo mergeFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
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
                      // A missing field 1 leaves the empty default from clear, which writeTo
                      // treats the same as a spid that was never set.
                      spid = input.readString();
                      break;
                  }
                  case 18: {
                      userName = input.readString();
                      break;
                  }
                  case 26: {
                      password = input.readString();
                      break;
                  }

              }
          }
      }

      public static AuthInfo parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new AuthInfo(), data);
      }

      public static AuthInfo parseFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new AuthInfo().mergeFrom(input);
      }
  }


  /**
   * Settings embedded in ConfigureSettings: optional AuthInfo and BuildInfo sub-messages, a
   * certificate verification mode and a logging flag. The two scalar fields have non-zero defaults
   * and are written only when they differ from them.
   */
  public static final class ProvisioningSettings extends MessageNano {

      private static volatile ProvisioningSettings[] _emptyArray;
      public static ProvisioningSettings[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new ProvisioningSettings[0];
                  }
              }
          }
          return _emptyArray;
      }

      public AuthInfo authInfo;
      public BuildInfo buildInfo;
      public int certMode;//defaults to CPCertVerificationMode_Peer
      public boolean logJSONPayload;

      public ProvisioningSettings() {
          clear();
      }

      public ProvisioningSettings clear() {
          authInfo = null;
          buildInfo = null;
          // certMode 1 and logJSONPayload true are the values writeTo leaves off the wire, so
          // parsing must start from these same values for an omitted field to read back unchanged.
          certMode = 1;
          logJSONPayload = true;

          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws java.io.IOException {
          if (authInfo != null) {
              output.writeMessage(1, this.authInfo);
          }
          if (buildInfo != null) {
              output.writeMessage(2, this.buildInfo);
          }
          // Only a non-default mode is written: certMode 0 encodes as tag 24 plus varint 0, two
          // bytes, while certMode 1 adds nothing.
          if (this.certMode != 1) {
              output.writeInt32(3, this.certMode);
          }
          // Since true is the default, only false ever reaches the wire for field 4, as tag 32
          // followed by byte 0.
          if (this.logJSONPayload != true) {
              output.writeBool(4, this.logJSONPayload);
          }
          super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
          // Conditions mirror writeTo. Example: authInfo and buildInfo null, certMode 2,
          // logJSONPayload false: 2 bytes for field 3 and 2 for field 4, so the size is 4.
          int size = super.computeSerializedSize();
          if (authInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, this.authInfo);
          }
          if (buildInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(2, this.buildInfo);
          }
          if (this.certMode != 1) {
              size += CodedOutputByteBufferNano.computeInt32Size(3, this.certMode);
          }
          if (this.logJSONPayload != true) {
              size += CodedOutputByteBufferNano.computeBoolSize(4, this.logJSONPayload);
          }

          return size;
      }

      @Override
      public ProvisioningSettings mergeFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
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
                      if(this.authInfo == null) {
                          this.authInfo = new AuthInfo();
                      }
                      input.readMessage(this.authInfo);
                      break;
                  }
                  case 18: {
                      if(this.buildInfo == null) {
                          this.buildInfo = new BuildInfo();
                      }
                      input.readMessage(this.buildInfo);
                      break;
                  }
                  case 24: {
                      // Modes outside the four CPCertVerificationMode constants are ignored:
                      // reading 7 leaves certMode at its current value, 1 after clear, so an
                      // unknown mode on a freshly parsed message reads as Peer.
                      int value = input.readInt32();
                      switch (value) {
                        case CPCertVerificationMode_None:
                        case CPCertVerificationMode_Peer:
                        case CPCertVerificationMode_Fail_If_No_Peer_Cert:
                        case CPCertVerificationMode_Client_Once:
                            certMode = value;
                            break;
                      }
                      break;
                  }
                  case 32: {
                      // readBool reads a varint and treats any nonzero value as true.
                      logJSONPayload = input.readBool();
                      break;
                  }

              }
          }
      }

      public static ProvisioningSettings parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new ProvisioningSettings(), data);
      }

      public static ProvisioningSettings parseFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new ProvisioningSettings().mergeFrom(input);
      }
  }

  /**
   * Holds one version string under field number 3, tag 26, though it is the only field; input tags
   * for fields 1 and 2 are skipped as unknown.
   */
  public static final class BuildInfo extends MessageNano {
      private static volatile BuildInfo[] _emptyArray;
      public static BuildInfo[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new BuildInfo[0];
                  }
              }
          }
          return _emptyArray;
      }
      public String versionString;


      public BuildInfo() {
          clear();
      }

      public BuildInfo clear() {
          versionString = "";

          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws java.io.IOException {
          // An empty string counts as unset and is omitted, so a cleared BuildInfo encodes as zero
          // bytes and, inside ProvisioningSettings, as just tag 18 and length 0.
          if (!this.versionString.equals("")) {
              output.writeString(3, this.versionString);
          }
          super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (!this.versionString.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, this.versionString);
          }

          return size;
      }

      @Override
      public BuildInfo mergeFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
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
                  case 26: {
                      versionString = input.readString();
                      break;
                  }

              }
          }
      }

      public static BuildInfo parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new BuildInfo(), data);
      }

      public static BuildInfo parseFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new BuildInfo().mergeFrom(input);
      }
  }

  public static final int ChannelState_Disconnected = 0;
  public static final int ChannelState_Connecting = 1;
  public static final int ChannelState_Connected = 2;
  public static final int ChannelState_Failed = 3;
  /**
   * The valid certMode values for ProvisioningSettings, whose mergeFrom matches exactly these four
   * and discards any other value; 1 is also the default set by its clear.
   */
  public static final int CPCertVerificationMode_None = 0;
  public static final int CPCertVerificationMode_Peer = 1;
  public static final int CPCertVerificationMode_Fail_If_No_Peer_Cert = 2;
  public static final int CPCertVerificationMode_Client_Once = 3;
}

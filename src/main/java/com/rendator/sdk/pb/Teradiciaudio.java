/*
 * Exposes audio-related integer codes and read-only views over messages of the matching
 * com.rendator.sdk.pb.nano.Teradiciaudio types. Each view class stores the message it is given,
 * and each getter reads one field straight from it. A view therefore reflects any later change to
 * that message and holds no state of its own. The two list-updated events turn the message's array
 * into views on demand: by index, as a count, or as a fresh list, making a new wrapper per call.
 * No class here has setters or a no-arg constructor, so every instance comes from an existing
 * message.
 */
package com.rendator.sdk.pb;

/**
 * Fields in an interface are implicitly public static final. Each name prefix groups one set of
 * codes, and each group's values form an unbroken run: key press 0 to 7, role 0 to 2, echo
 * cancellation 0 to 6, media device type 1 to 2, noise suppression 0 to 4. They are listed by
 * name, not by value.
 */
public interface Teradiciaudio {
  int TeradiciAudioDeviceKeyPressType_Flash = 6;
  int TeradiciAudioDeviceKeyPressType_OffHook = 1;
  int TeradiciAudioDeviceKeyPressType_OffMute = 3;
  int TeradiciAudioDeviceKeyPressType_OnHook = 0;
  int TeradiciAudioDeviceKeyPressType_OnMute = 2;
  int TeradiciAudioDeviceKeyPressType_Other = 7;
  int TeradiciAudioDeviceKeyPressType_VolumeDown = 5;
  int TeradiciAudioDeviceKeyPressType_VolumeUp = 4;
  int TeradiciAudioDeviceRole_Headset = 1;
  int TeradiciAudioDeviceRole_None = 0;
  int TeradiciAudioDeviceRole_SpeakerPhone = 2;
  int TeradiciEchoCancellationMode_AggressiveEchoCancellation = 1;
  int TeradiciEchoCancellationMode_DefaultEchoCancellation = 2;
  int TeradiciEchoCancellationMode_EarpieceEchoSuppression = 6;
  int TeradiciEchoCancellationMode_LoudEarpieceEchoSuppression = 5;
  int TeradiciEchoCancellationMode_LoudSpeakerphoneEchoSuppression = 3;
  int TeradiciEchoCancellationMode_None = 0;
  int TeradiciEchoCancellationMode_SpeakerphoneEchoSuppression = 4;
  int TeradiciMediaDeviceType_Capture = 1;
  int TeradiciMediaDeviceType_Render = 2;
  int TeradiciNoiseSuppressionMode_High = 3;
  int TeradiciNoiseSuppressionMode_Low = 1;
  int TeradiciNoiseSuppressionMode_Moderate = 2;
  int TeradiciNoiseSuppressionMode_None = 0;
  int TeradiciNoiseSuppressionMode_VeryHigh = 4;

  class TeradiciAudioCodecInfo {
    /**
     * The message is held by reference, not copied, so a null message makes every getter throw
     * NullPointerException.
     */
    private com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo nano;
    public TeradiciAudioCodecInfo(com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo nano) {
      this.nano = nano;
    }
    public String getCodecName() {
      return nano.codecName;
    }
    public boolean getEnabled() {
      return nano.enabled;
    }
    public int getId() {
      return nano.id;
    }
    public int getMaxBandwidth() {
      return nano.maxBandwidth;
    }
    public int getMinBandwidth() {
      return nano.minBandwidth;
    }
    public int getPriority() {
      return nano.priority;
    }
    public int getSamplingRate() {
      return nano.samplingRate;
    }
  }

  class TeradiciAudioDeviceInfo {
    private com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo nano;
    public TeradiciAudioDeviceInfo(com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo nano) {
      this.nano = nano;
    }
    public int getDeviceType() {
      return nano.deviceType;
    }
    public String getFriendlyName() {
      return nano.friendlyName;
    }
    public int getId() {
      return nano.id;
    }
    public boolean getInternalMuteSupported() {
      return nano.internalMuteSupported;
    }
    public boolean getInternalRingSupported() {
      return nano.internalRingSupported;
    }
    public boolean getInternalVolumeSupported() {
      return nano.internalVolumeSupported;
    }
    public int getRole() {
      return nano.role;
    }
  }

  /**
   * Only a namespace for the event views; the outer class declares no fields or methods of its
   * own.
   */
  class TeradiciAudioEvents {
    public static class TeradiciAudioDeviceHookStateEvent {
      private com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceHookStateEvent nano;
      public TeradiciAudioDeviceHookStateEvent(com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceHookStateEvent nano) {
        this.nano = nano;
      }
      public boolean getOnHook() {
        return nano.onHook;
      }
    }
    public static class TeradiciAudioDeviceKeyPressEvent {
      private com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceKeyPressEvent nano;
      public TeradiciAudioDeviceKeyPressEvent(com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceKeyPressEvent nano) {
        this.nano = nano;
      }
      public int getKeyPressed() {
        return nano.keyPressed;
      }
    }
    public static class TeradiciAudioDeviceVolumeEvent {
      private com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceVolumeEvent nano;
      public TeradiciAudioDeviceVolumeEvent(com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceVolumeEvent nano) {
        this.nano = nano;
      }
      public boolean getMicMuted() {
        return nano.micMuted;
      }
      public int getMicVolumeLevel() {
        return nano.micVolumeLevel;
      }
      public boolean getSpeakerMuted() {
        return nano.speakerMuted;
      }
      public int getSpeakerVolumeLevel() {
        return nano.speakerVolumeLevel;
      }
    }
    public static class TeradiciAudioCodecListUpdatedEvent {
      private com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioCodecListUpdatedEvent nano;
      public TeradiciAudioCodecListUpdatedEvent(com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioCodecListUpdatedEvent nano) {
        this.nano = nano;
      }
      /**
       * Returns a new view of one array slot, or null when the slot is empty or the index is too
       * large.
       */
      public TeradiciAudioCodecInfo getCodecInfo(int index) {
        com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo swigInput = null;
        com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo[] thisArray = nano.codecInfo;
        // The length check runs first, so an index at or past the end short-circuits before the
        // array access. For example, with 3 entries, index 3 returns null and index 1 wraps entry
        // 1. A negative index is not checked and throws ArrayIndexOutOfBoundsException.
        if( index < thisArray.length && thisArray[index] != null) {
          swigInput = thisArray[index];
        }

        if( swigInput == null ) {
          return null;
        }
        // The wrapper is new on each call but shares the array element, so two calls for the same
        // index read the same data.
        return new TeradiciAudioCodecInfo(swigInput);
      }
      public int getCodecInfoCount() {
        // Arrays.asList views the array without copying, so the size equals the array length with
        // null slots counted.
        return java.util.Arrays.asList(nano.codecInfo).size();
      }
      /**
       * Builds a new list on each call, with one entry per array slot in order. Null slots stay
       * null, so its size matches getCodecInfoCount. Changing the returned list does not touch the
       * message.
       */
      public java.util.List<TeradiciAudioCodecInfo> getCodecInfoList() {
        java.util.List<TeradiciAudioCodecInfo> tmp = new java.util.ArrayList<TeradiciAudioCodecInfo>();
        for( com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo element : nano.codecInfo) {
          tmp.add( (element == null) ? null : new TeradiciAudioCodecInfo(element) );
        }
        return tmp;
      }
    }
    public static class TeradiciAudioDeviceListUpdatedEvent {
      private com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceListUpdatedEvent nano;
      public TeradiciAudioDeviceListUpdatedEvent(com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceListUpdatedEvent nano) {
        this.nano = nano;
      }
      /**
       * Same lookup rules as getCodecInfo above: an index past the end or a null slot gives null,
       * and a negative index throws.
       */
      public TeradiciAudioDeviceInfo getDeviceInfo(int index) {
        com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo swigInput = null;
        com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo[] thisArray = nano.deviceInfo;
        if( index < thisArray.length && thisArray[index] != null) {
          swigInput = thisArray[index];
        }

        if( swigInput == null ) {
          return null;
        }
        return new TeradiciAudioDeviceInfo(swigInput);
      }
      public int getDeviceInfoCount() {
        // Counts null slots too, since it is the plain array length.
        return java.util.Arrays.asList(nano.deviceInfo).size();
      }
      public java.util.List<TeradiciAudioDeviceInfo> getDeviceInfoList() {
        java.util.List<TeradiciAudioDeviceInfo> tmp = new java.util.ArrayList<TeradiciAudioDeviceInfo>();
        // Keeps nulls in place so list positions line up with getDeviceInfo indexes.
        for( com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo element : nano.deviceInfo) {
          tmp.add( (element == null) ? null : new TeradiciAudioDeviceInfo(element) );
        }
        return tmp;
      }
    }
    public static class TeradiciPlaySoundCompleteEvent {
      private com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundCompleteEvent nano;
      public TeradiciPlaySoundCompleteEvent(com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundCompleteEvent nano) {
        this.nano = nano;
      }
      /**
       * The complete and failure events each carry only a sound handle, read from their own
       * message type.
       */
      public int getSoundHandle() {
        return nano.soundHandle;
      }
    }
    public static class TeradiciPlaySoundFailureEvent {
      private com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundFailureEvent nano;
      public TeradiciPlaySoundFailureEvent(com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundFailureEvent nano) {
        this.nano = nano;
      }
      public int getSoundHandle() {
        return nano.soundHandle;
      }
    }
  }
}

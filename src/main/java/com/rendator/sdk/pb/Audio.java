/*
 * Gives int codes for audio options and wrapper classes around message objects from the matching
 * nano package. Each wrapper keeps one nano message, and its getters and setters read and write
 * that message's fields directly, so the wrapper and getNano() share one live object. Setters
 * return this so calls can be chained. Getters for nested messages build a new wrapper over the
 * same nested object each time, so edits made through it reach the parent. Repeated fields are
 * arrays, and their add and set methods replace the array. The headset status event works out
 * which kind of event it holds from which sub-message is non-null.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Interface fields are implicitly public static final. The codes are plain ints, and every setter
 * in this file stores any int without checking it against them.
 */
public interface Audio {

  int AudioDeviceRole_None = 0;
  int AudioDeviceRole_Headset = 1;
  int AudioDeviceRole_SpeakerPhone = 2;
  int AudioDeviceRole_Ringing = 3;
  int AudioDeviceRole_Bluetooth = 4;

  int SystemAudioServiceErrorLevel_None = 0;
  int SystemAudioServiceErrorLevel_Unrecoverable = 1;
  int SystemAudioServiceErrorLevel_Error = 2;
  int SystemAudioServiceErrorLevel_Warning = 3;
  int SystemAudioServiceErrorLevel_Debug = 4;

  int NoiseSuppressionMode_None = 0;
  int NoiseSuppressionMode_Low = 1;
  int NoiseSuppressionMode_Moderate = 2;
  int NoiseSuppressionMode_High = 3;
  int NoiseSuppressionMode_VeryHigh = 4;
  int NoiseSuppressionMode_NativeNS = 5;

  int VadMode_None = 0;
  int VadMode_Conventional = 1;
  int VadMode_AggressiveLow = 2;
  int VadMode_AggressiveMid = 3;
  int VadMode_AggressiveHigh = 4;

  /**
   * Device types start at 1, so 0 has no name in this group.
   */
  int MediaDeviceType_Capture = 1;
  int MediaDeviceType_Render = 2;

  int EchoCancellationMode_None = 0;
  int EchoCancellationMode_AggressiveEchoCancellation = 1;
  int EchoCancellationMode_DefaultEchoCancellation = 2;
  int EchoCancellationMode_LoudSpeakerphoneEchoSuppression = 3;
  int EchoCancellationMode_SpeakerphoneEchoSuppression = 4;
  int EchoCancellationMode_LoudEarpieceEchoSuppression = 5;
  int EchoCancellationMode_EarpieceEchoSuppression = 6;
  int EchoCancellationMode_NativeAEC = 7;

  /**
   * Wraps a gain settings message that holds three optional sub-configs: receive and transmit as
   * GainConfig, and speaker as SpeakerGainConfig.
   */
  class GainSettings {

    public static final int GainMode_None = 0;
    public static final int GainMode_Adaptive = 1;
    public static final int GainMode_NativeAGC = 2;
    public static final int GainMode_Fixed = 3;

    /**
     * The wrapped message. getNano hands out this same object, not a copy, so changes made through
     * it show up in every getter here.
     */
    private com.rendator.sdk.pb.nano.Audio.GainSettings nano;

    /**
     * Starts from an empty message. The config getters return null for any sub-config left null
     * until its setter is called.
     */
    public GainSettings() {
      nano = new com.rendator.sdk.pb.nano.Audio.GainSettings();
    }

    public com.rendator.sdk.pb.nano.Audio.GainSettings getNano() { return nano; }

    /**
     * Each call makes a new GainConfig over the same nested message, so setting fields on the
     * result changes these settings. Returns null while no receive config is stored.
     */
    public GainConfig getRxConfig() { 
      return nano.rxConfig == null ? null : new GainConfig(nano.rxConfig);
    }

    public SpeakerGainConfig getSpkConfig() { 
      return nano.spkConfig == null ? null : new SpeakerGainConfig(nano.spkConfig);
    }

    public GainConfig getTxConfig() { 
      return nano.txConfig == null ? null : new GainConfig(nano.txConfig);
    }

    /**
     * Stores the argument's message by reference, so later edits to value also change these
     * settings. A null value throws NullPointerException from the getNano call.
     */
    public GainSettings setRxConfig(GainConfig value) { 
      nano.rxConfig = value.getNano(); 
      return this;
    }

    public GainSettings setSpkConfig(SpeakerGainConfig value) { 
      nano.spkConfig = value.getNano(); 
      return this;
    }

    public GainSettings setTxConfig(GainConfig value) { 
      nano.txConfig = value.getNano(); 
      return this;
    }

    /**
     * Wraps one gain config message of three int fields. Calls chain, as in new
     * GainConfig().setMode(GainMode_Adaptive).setTargetLeveldB(t).
     */
    public static class GainConfig {
      private com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig nano;

      public GainConfig() {
        nano = new com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig();
      }

      public com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig getNano() { return nano; }

      public int getCompressionGaindB() { return nano.compressionGaindB; }
      
      public int getMode() { return nano.mode; }
      
      public int getTargetLeveldB() { return nano.targetLeveldB; }
      
      public GainConfig setCompressionGaindB(int value) { 
        nano.compressionGaindB = value; 
        return this;
      }
      
      public GainConfig setMode(int value) { 
        nano.mode = value; 
        return this;
      }
      
      public GainConfig setTargetLeveldB(int value) { 
        nano.targetLeveldB = value; 
        return this;
      }

      /**
       * Shares the given message without copying it, which is how GainSettings getters hand out
       * live views.
       */
      public GainConfig(com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig nano) {
        this.nano = nano;
      }
      
    }
    
    /**
     * Wraps a speaker gain message with an enabled flag and a float scale, using the same
     * by-reference rules as GainConfig.
     */
    public static class SpeakerGainConfig {
      private com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig nano;

      public SpeakerGainConfig() {
        nano = new com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig();
      }

      public com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig getNano() { return nano; }

      public boolean getEnabled() { return nano.enabled; }
      
      public float getScale() { return nano.scale; }
      
      public SpeakerGainConfig setEnabled(boolean value) { 
        nano.enabled = value; 
        return this;
      }
      
      public SpeakerGainConfig setScale(float value) { 
        nano.scale = value; 
        return this;
      }

      public SpeakerGainConfig(com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig nano) {
        this.nano = nano;
      }
      
    }
    
  }

  /**
   * Groups wrappers for event messages. The outer class holds no state.
   */
  class AudioEvents { 
  
    /**
     * Carries mute flags and int volume levels for the microphone and the speaker.
     */
    public static class AudioDeviceVolumeEvent {
      private com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent nano;

      public AudioDeviceVolumeEvent() {
        nano = new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent();
      }

      public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent getNano() { return nano; }

      public boolean getMicMuted() { return nano.micMuted; }
      
      public int getMicVolumeLevel() { return nano.micVolumeLevel; }
      
      public boolean getSpeakerMuted() { return nano.speakerMuted; }
      
      public int getSpeakerVolumeLevel() { return nano.speakerVolumeLevel; }
      
      public AudioDeviceVolumeEvent setMicMuted(boolean value) { 
        nano.micMuted = value; 
        return this;
      }
      
      public AudioDeviceVolumeEvent setMicVolumeLevel(int value) { 
        nano.micVolumeLevel = value; 
        return this;
      }
      
      public AudioDeviceVolumeEvent setSpeakerMuted(boolean value) { 
        nano.speakerMuted = value; 
        return this;
      }
      
      public AudioDeviceVolumeEvent setSpeakerVolumeLevel(int value) { 
        nano.speakerVolumeLevel = value; 
        return this;
      }

      public AudioDeviceVolumeEvent(com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent nano) {
        this.nano = nano;
      }
      
    }
    
    /**
     * Has a getter but no setter, so the error level can only be changed through getNano().
     */
    public static class SystemAudioServiceErrorEvent {
      private com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent nano;

      public SystemAudioServiceErrorEvent() {
        nano = new com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent();
      }

      public com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent getNano() { return nano; }

      public int getErrorLevel() { return nano.errorLevel; }

      public SystemAudioServiceErrorEvent(com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent nano) {
        this.nano = nano;
      }
      
    }
    
    /**
     * Wraps an event whose codec list is stored as an array in the message.
     */
    public static class AudioCodecListUpdatedEvent {
      private com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent nano;

      public AudioCodecListUpdatedEvent() {
        nano = new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent();
      }

      public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent getNano() { return nano; }

      /**
       * Returns null for an index past the end or a null slot. A negative index is not caught and
       * throws ArrayIndexOutOfBoundsException. With two entries, getCodecInfo(2) gives null, while
       * getCodecInfo(-1) throws.
       */
      public AudioCodecInfo getCodecInfo(int index) { 
        return index >= nano.codecInfo.length || nano.codecInfo[index] == null ? null 
          : new AudioCodecInfo(nano.codecInfo[index]);
      }

      /**
       * Arrays.asList wraps the array without copying, so this equals the array's length.
       */
      public int getCodecInfoCount() { return Arrays.asList(nano.codecInfo).size(); }

      /**
       * Builds a new list on each call, so adding to or removing from it leaves the event
       * unchanged. Its elements share messages with the array, and null slots stay null.
       */
      public List<AudioCodecInfo> getCodecInfoList() {
        var ret = new ArrayList<AudioCodecInfo>();
        for(var curVal : nano.codecInfo) {
          ret.add(curVal == null ? null : new AudioCodecInfo(curVal));
        }
        return ret;
      }
      
      /**
       * Copies the array into a list, appends, and writes back a new array one longer. Two entries
       * become an array of three with value at index 2. An array taken earlier through getNano()
       * does not see the addition.
       */
      public AudioCodecListUpdatedEvent addCodecInfo(AudioCodecInfo value) {
        Objects.requireNonNull(value);
        var curVal = nano.codecInfo;
        var lst = new ArrayList<com.rendator.sdk.pb.nano.Audio.AudioCodecInfo>();
        for(var curElem : curVal) {
          lst.add(curElem);
        }
        lst.add(value.getNano());
        
        nano.codecInfo = (com.rendator.sdk.pb.nano.Audio.AudioCodecInfo[]) lst.toArray(new com.rendator.sdk.pb.nano.Audio.AudioCodecInfo[lst.size()]);
        return this;
      }

      /**
       * The index must lie in 0 to length-1, or ArrayList.set throws IndexOutOfBoundsException. On
       * an empty list set(0, x) fails, so use addCodecInfo to grow the list.
       */
      public AudioCodecListUpdatedEvent setCodecInfo(int index, AudioCodecInfo value) {
        Objects.requireNonNull(value);
        var curVal = nano.codecInfo;
        var lst = new ArrayList<com.rendator.sdk.pb.nano.Audio.AudioCodecInfo>();
        for(var curElem : curVal) {
          lst.add(curElem);
        }
        lst.set(index, value.getNano());
        
        nano.codecInfo = (com.rendator.sdk.pb.nano.Audio.AudioCodecInfo[]) lst.toArray(new com.rendator.sdk.pb.nano.Audio.AudioCodecInfo[lst.size()]);
        return this;
      }
      
      /**
       * Puts in an empty array rather than null, so the count, list and add methods keep working
       * afterwards.
       */
      public AudioCodecListUpdatedEvent clearCodecInfo() {
        nano.codecInfo = new com.rendator.sdk.pb.nano.Audio.AudioCodecInfo[0];
        return this;
      }

      public AudioCodecListUpdatedEvent(com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent nano) {
        this.nano = nano;
      }
      
    }
    
    /**
     * Holds the single int handle of a sound whose playback failed. PlaySoundCompleteEvent below
     * has the same layout.
     */
    public static class PlaySoundFailureEvent {
      private com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent nano;

      public PlaySoundFailureEvent() {
        nano = new com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent();
      }

      public com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent getNano() { return nano; }

      public int getSoundHandle() { return nano.soundHandle; }
      
      public PlaySoundFailureEvent setSoundHandle(int value) { 
        nano.soundHandle = value; 
        return this;
      }

      public PlaySoundFailureEvent(com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent nano) {
        this.nano = nano;
      }
      
    }
    
    public static class PlaySoundCompleteEvent {
      private com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent nano;

      public PlaySoundCompleteEvent() {
        nano = new com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent();
      }

      public com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent getNano() { return nano; }

      public int getSoundHandle() { return nano.soundHandle; }
      
      public PlaySoundCompleteEvent setSoundHandle(int value) { 
        nano.soundHandle = value; 
        return this;
      }

      public PlaySoundCompleteEvent(com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent nano) {
        this.nano = nano;
      }
      
    }
    
    /**
     * Keeps the device list as an array and follows the same index, copy and replace rules as the
     * codec list event above.
     */
    public static class AudioDeviceListUpdatedEvent {
      private com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent nano;

      public AudioDeviceListUpdatedEvent() {
        nano = new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent();
      }

      public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent getNano() { return nano; }

      /**
       * Past the end or on a null slot this returns null. A negative index throws
       * ArrayIndexOutOfBoundsException.
       */
      public AudioDeviceInfo getDeviceInfo(int index) { 
        return index >= nano.deviceInfo.length || nano.deviceInfo[index] == null ? null 
          : new AudioDeviceInfo(nano.deviceInfo[index]);
      }

      public int getDeviceInfoCount() { return Arrays.asList(nano.deviceInfo).size(); }

      public List<AudioDeviceInfo> getDeviceInfoList() {
        var ret = new ArrayList<AudioDeviceInfo>();
        for(var curVal : nano.deviceInfo) {
          ret.add(curVal == null ? null : new AudioDeviceInfo(curVal));
        }
        return ret;
      }
      
      /**
       * Rebuilds the array one element longer, with value's message last.
       */
      public AudioDeviceListUpdatedEvent addDeviceInfo(AudioDeviceInfo value) {
        Objects.requireNonNull(value);
        var curVal = nano.deviceInfo;
        var lst = new ArrayList<com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo>();
        for(var curElem : curVal) {
          lst.add(curElem);
        }
        lst.add(value.getNano());
        
        nano.deviceInfo = (com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo[]) lst.toArray(new com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo[lst.size()]);
        return this;
      }

      /**
       * Throws IndexOutOfBoundsException unless 0 <= index < current count. The new message
       * replaces the old one in a new array.
       */
      public AudioDeviceListUpdatedEvent setDeviceInfo(int index, AudioDeviceInfo value) {
        Objects.requireNonNull(value);
        var curVal = nano.deviceInfo;
        var lst = new ArrayList<com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo>();
        for(var curElem : curVal) {
          lst.add(curElem);
        }
        lst.set(index, value.getNano());
        
        nano.deviceInfo = (com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo[]) lst.toArray(new com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo[lst.size()]);
        return this;
      }
      
      public AudioDeviceListUpdatedEvent clearDeviceInfo() {
        nano.deviceInfo = new com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo[0];
        return this;
      }

      public AudioDeviceListUpdatedEvent(com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent nano) {
        this.nano = nano;
      }
      
    }
    
    /**
     * Carries input and output levels as plain ints, with no range checks.
     */
    public static class AudioDeviceLevelChangeEvent {
      private com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent nano;

      public AudioDeviceLevelChangeEvent() {
        nano = new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent();
      }

      public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent getNano() { return nano; }

      public int getInputDeviceLevel() { return nano.inputDeviceLevel; }
      
      public int getOutputDeviceLevel() { return nano.outputDeviceLevel; }
      
      public AudioDeviceLevelChangeEvent setInputDeviceLevel(int value) { 
        nano.inputDeviceLevel = value; 
        return this;
      }
      
      public AudioDeviceLevelChangeEvent setOutputDeviceLevel(int value) { 
        nano.outputDeviceLevel = value; 
        return this;
      }

      public AudioDeviceLevelChangeEvent(com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent nano) {
        this.nano = nano;
      }
      
    }


    /**
     * Decodes a headset status message. getBTEventType picks one kind from the sub-messages that
     * are set, and most typed getters check that kind first, returning a default when it does not
     * match.
     */
    public static class BTHeadsetStatusEvent {

      /**
       * The int values 0 to 13 follow declaration order. This matters because getValueByInt
       * indexes values() by position and never reads the value field, so reordering the constants
       * or leaving gaps in the numbers would change the mapping.
       */
      public enum BTLogicalButton {
        Unknown(0),
        Power(1),
        Hook(2),
        Talk(3),
        VolumeUp(4),
        VolumeDown(5),
        Mute(6),
        Play(7),
        Pause(8),
        Forward(9),
        Rewind(10),
        Next(11),
        Previous(12),
        Stop(13);

        private final int value;
        BTLogicalButton(int value){
          this.value = value;
        }

        // Out-of-range values map to Unknown
        public BTLogicalButton getValueByInt(int value){
          // An instance method, so callers reach it through a constant such as Unknown. For
          // example, 7 gives Play, while 14 or -1 give Unknown at position 0.
          if(value >= BTLogicalButton.values().length || value < 0)
            return BTLogicalButton.values()[0];
          return BTLogicalButton.values()[value];
        }
      }

      /**
       * As with the logical buttons, the ints 0 to 5 must equal declaration order for the
       * positional lookup to work.
       */
      public enum BTButtonPressType {
        Unknown(0),
        Short(1),
        Medium(2),
        Long(3),
        VLong(4),
        Double(5);

        private final int value;

        BTButtonPressType(int value){
          this.value = value;
        }

        // Out-of-range values map to Unknown
        public BTButtonPressType getValueByInt(int value){
          // For example, 5 gives Double and 6 falls back to Unknown.
          if(value >= BTButtonPressType.values().length || value < 0 )
            return BTButtonPressType.values()[0];

          return BTButtonPressType.values()[value];
        }
      }
      
      /**
       * A non-static inner class, so each instance keeps a reference to its enclosing event and
       * can only be made from one, as getPressedBTButton does.
       */
      public class BTButton {
        public BTLogicalButton mLogicalButton;
        public BTButtonPressType mPressType;
        
        public BTButton(BTLogicalButton logicalButton, BTButtonPressType pressType) {
          mLogicalButton = logicalButton;
          mPressType = pressType;
        }
      }

      /**
       * Also an inner class. It copies the level and level-count ints as they are when
       * getBatteryLevel is called.
       */
      public class BTBatteryLevel {
        public int mLevel;
        public int mNumberOfLevel;
        
        public BTBatteryLevel(int level, int numberOfLevel) {
          mLevel = level;
          mNumberOfLevel = numberOfLevel;
        }
      }

      /**
       * These constants carry no ints. They are only produced by getBTEventType.
       */
      public enum BTEventType {
        BTUnknownEvent,
        BTUserAgentEvent,
        BTButtonEvent,
        BTBatteryEvent,
        BTWearingEvent,
        BTAudioEvent
      }

      public enum BTWearingState {
        BTWearingUnknown,
        BTWearingOn,
        BTWearingOff
      }

      /**
       * The wrapped message. It is read through getNano() on every call, so changes to it are seen
       * at once.
       */
      private com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent nano;

      public BTHeadsetStatusEvent() {
        nano = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent();
      }     

      public BTHeadsetStatusEvent(com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent protoMsg) {
        nano = protoMsg;
      }

      public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent getNano() {
          return nano;
      }

      public BTEventType getBTEventType() {
        BTEventType type;
        // Checks in a fixed order: button, battery, user agent, wearing, audio. The first non-null
        // one wins. With both battery and wearing set, the type is BTBatteryEvent and
        // getWearingState returns BTWearingUnknown.
        if(getNano().buttonpressed != null) 
          type = BTEventType.BTButtonEvent;
        else if (getNano().battery != null)
          type = BTEventType.BTBatteryEvent;
        else if (getNano().useragent != null)
          type = BTEventType.BTUserAgentEvent;
        else if(getNano().wearing != null)
          type = BTEventType.BTWearingEvent;
        else if (getNano().audio != null)
          type = BTEventType.BTAudioEvent;
        else
          type = BTEventType.BTUnknownEvent;

        return type;
      }

      public int getSpeakerVolume () {
        // Reads the audio sub-message directly without calling getBTEventType, so it returns the
        // volume whenever audio is present, even if a button or battery makes the event another
        // type. Returns -1 when audio is absent.
        return getNano().audio == null ? -1 : getNano().audio.speakerVolume;
      }

      public int getMicrophoneVolume () {
        return getNano().audio == null ? -1 : getNano().audio.microphoneVolume;
      }

      public BTWearingState getWearingState() {
        BTWearingState state = BTWearingState.BTWearingUnknown;
        // A wearing sub-message is ignored unless no button, battery or user agent is set, because
        // only then is the type BTWearingEvent.
        if(getBTEventType() != BTEventType.BTWearingEvent) {
          return state;    
        }

        // A true on flag maps to BTWearingOn and false to BTWearingOff.
        state = getNano().wearing.on ? BTWearingState.BTWearingOn : BTWearingState.BTWearingOff;
        return state;
      }

      public String getUserAgent() {
        String manufacture = "";

        // Returns an empty string unless the event is classified as a user agent event.
        if(getBTEventType() != BTEventType.BTUserAgentEvent) {
          return manufacture;
        }

        // Returns only the manufacture field of the user agent, as stored, with no check.
        manufacture = getNano().useragent.manufacture;
        return manufacture;
      }

      public BTBatteryLevel getBatteryLevel() {
        
        // Returns null unless this is a battery event, so callers must check for null.
        if(getBTEventType() != BTEventType.BTBatteryEvent) {
          return null;
        }

        // Makes a new object on every call. Later changes to the message do not reach a level
        // already returned.
        BTBatteryLevel batLevel = new BTBatteryLevel(getNano().battery.level, getNano().battery.numberOfLevels);
        return batLevel;
      }
      
      public BTButton getPressedBTButton() {
        // Returns null unless a button press is present. Since button is checked first, a button
        // press always gets this type.
        if(getBTEventType() != BTEventType.BTButtonEvent) {
          return null;
        }

        // Maps the raw ints through getValueByInt, so values out of range become Unknown instead
        // of throwing.
        BTLogicalButton logicalButton = BTLogicalButton.Unknown.getValueByInt(getNano().buttonpressed.logical);
        BTButtonPressType pressType = BTButtonPressType.Unknown.getValueByInt(getNano().buttonpressed.presstype);
        BTButton button = new BTButton(logicalButton, pressType);
        return button;
      }
    }
    
  }

  /**
   * Wraps a device description with flags for default device and default communication device, an
   * int id, an int type, an int role and a name.
   */
  class AudioDeviceInfo {
    private com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo nano;

    public AudioDeviceInfo() {
      nano = new com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo();
    }

    public com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo getNano() { return nano; }

    public boolean getDefaultSystemCommDevice() { return nano.defaultSystemCommDevice; }
    
    public boolean getDefaultSystemDevice() { return nano.defaultSystemDevice; }
    
    public int getDeviceType() { return nano.deviceType; }
    
    public String getFriendlyName() { return nano.friendlyName; }
    
    public int getId() { return nano.id; }
    
    public int getRole() { return nano.role; }
    
    public AudioDeviceInfo setDefaultSystemCommDevice(boolean value) { 
      nano.defaultSystemCommDevice = value; 
      return this;
    }
    
    public AudioDeviceInfo setDefaultSystemDevice(boolean value) { 
      nano.defaultSystemDevice = value; 
      return this;
    }
    
    public AudioDeviceInfo setDeviceType(int value) { 
      nano.deviceType = value; 
      return this;
    }
    
    /**
     * Stores the string reference as given, with no null check.
     */
    public AudioDeviceInfo setFriendlyName(String value) { 
      nano.friendlyName = value; 
      return this;
    }
    
    public AudioDeviceInfo setId(int value) { 
      nano.id = value; 
      return this;
    }
    
    public AudioDeviceInfo setRole(int value) { 
      nano.role = value; 
      return this;
    }

    /**
     * Shares the given message, as the device list event's getters do when they wrap array
     * elements.
     */
    public AudioDeviceInfo(com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo nano) {
      this.nano = nano;
    }
    
  }
  
  /**
   * Wraps a codec description: name, enabled flag and int id, payload type, priority, sampling
   * rate and bandwidth bounds. No setter checks that the minimum bandwidth is at most the maximum.
   */
  class AudioCodecInfo {
    private com.rendator.sdk.pb.nano.Audio.AudioCodecInfo nano;

    public AudioCodecInfo() {
      nano = new com.rendator.sdk.pb.nano.Audio.AudioCodecInfo();
    }

    public com.rendator.sdk.pb.nano.Audio.AudioCodecInfo getNano() { return nano; }

    public String getCodecName() { return nano.codecName; }
    
    public boolean getEnabled() { return nano.enabled; }
    
    public int getId() { return nano.id; }
    
    public int getMaxBandwidth() { return nano.maxBandwidth; }
    
    public int getMinBandwidth() { return nano.minBandwidth; }
    
    public int getPayloadType() { return nano.payloadType; }
    
    public int getPriority() { return nano.priority; }
    
    public int getSamplingRate() { return nano.samplingRate; }
    
    public AudioCodecInfo setCodecName(String value) { 
      nano.codecName = value; 
      return this;
    }
    
    public AudioCodecInfo setEnabled(boolean value) { 
      nano.enabled = value; 
      return this;
    }
    
    public AudioCodecInfo setId(int value) { 
      nano.id = value; 
      return this;
    }
    
    public AudioCodecInfo setMaxBandwidth(int value) { 
      nano.maxBandwidth = value; 
      return this;
    }
    
    public AudioCodecInfo setMinBandwidth(int value) { 
      nano.minBandwidth = value; 
      return this;
    }
    
    public AudioCodecInfo setPayloadType(int value) { 
      nano.payloadType = value; 
      return this;
    }
    
    public AudioCodecInfo setPriority(int value) { 
      nano.priority = value; 
      return this;
    }
    
    public AudioCodecInfo setSamplingRate(int value) { 
      nano.samplingRate = value; 
      return this;
    }

    /**
     * Shares the given message without copying it, so edits made through this wrapper change the
     * codec list array element it came from.
     */
    public AudioCodecInfo(com.rendator.sdk.pb.nano.Audio.AudioCodecInfo nano) {
      this.nano = nano;
    }
    
  }
}

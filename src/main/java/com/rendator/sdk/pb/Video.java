/*
 * Defines video integer codes and mutable wrappers over com.rendator.sdk.pb.nano.Video messages
 * for codec info, device info and the two list-updated events. Each wrapper either builds a fresh
 * message or adopts one by reference, and its setters write straight into that message and return
 * this for chaining. The list events keep their entries as a message array: add and set copy it
 * into a list, change it and write a new array back, while the getters wrap elements on demand.
 * Adding a wrapper stores its message itself, so later setters on that wrapper still change the
 * event's entry.
 */
package com.rendator.sdk.pb;

/**
 * Orientation codes equal their angle in degrees (0, 90, 180, 270). Resolution codes run 1 to 6
 * and image orientation codes 1 to 3, with no 0 value in either group.
 */
public interface Video {
  int VideoCaptureResolution_HD_1280x720p = 4;
  int VideoCaptureResolution_HD_1920x1080p = 5;
  int VideoCaptureResolution_High = 3;
  int VideoCaptureResolution_Low = 1;
  int VideoCaptureResolution_MaxSupported = 6;
  int VideoCaptureResolution_Standard = 2;
  int VideoImageOrientation_Default = 1;
  int VideoImageOrientation_Landscape = 3;
  int VideoImageOrientation_Portrait = 2;
  int VideoOrientation_0 = 0;
  int VideoOrientation_180 = 180;
  int VideoOrientation_270 = 270;
  int VideoOrientation_90 = 90;

  class VideoCodecInfo {
    private com.rendator.sdk.pb.nano.Video.VideoCodecInfo nano;
    public VideoCodecInfo() {
      this.nano = new com.rendator.sdk.pb.nano.Video.VideoCodecInfo();
    }
    public VideoCodecInfo(com.rendator.sdk.pb.nano.Video.VideoCodecInfo nano) {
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
    /**
     * Returns the live message, which addCodecInfo and setCodecInfo store as-is in an event's
     * array.
     */
    public com.rendator.sdk.pb.nano.Video.VideoCodecInfo getNano() {
      return nano;
    }
    public int getPayloadType() {
      return nano.payloadType;
    }
    public int getPriority() {
      return nano.priority;
    }
    /**
     * Unlike the account settings setters, these setters store a null string as is.
     */
    public VideoCodecInfo setCodecName(String codecName) {
      nano.codecName = codecName;
      return this;
    }
    public VideoCodecInfo setEnabled(boolean enabled) {
      nano.enabled = enabled;
      return this;
    }
    public VideoCodecInfo setId(int id) {
      nano.id = id;
      return this;
    }
    public VideoCodecInfo setMaxBandwidth(int maxBandwidth) {
      nano.maxBandwidth = maxBandwidth;
      return this;
    }
    public VideoCodecInfo setMinBandwidth(int minBandwidth) {
      nano.minBandwidth = minBandwidth;
      return this;
    }
    public VideoCodecInfo setPayloadType(int payloadType) {
      nano.payloadType = payloadType;
      return this;
    }
    public VideoCodecInfo setPriority(int priority) {
      nano.priority = priority;
      return this;
    }
  }

  class VideoDeviceInfo {
    private com.rendator.sdk.pb.nano.Video.VideoDeviceInfo nano;
    public VideoDeviceInfo() {
      this.nano = new com.rendator.sdk.pb.nano.Video.VideoDeviceInfo();
    }
    public VideoDeviceInfo(com.rendator.sdk.pb.nano.Video.VideoDeviceInfo nano) {
      this.nano = nano;
    }
    public int getCameraIndex() {
      return nano.cameraIndex;
    }
    public String getFriendlyName() {
      return nano.friendlyName;
    }
    public int getId() {
      return nano.id;
    }
    public com.rendator.sdk.pb.nano.Video.VideoDeviceInfo getNano() {
      return nano;
    }
    public int getOrientation() {
      return nano.orientation;
    }
    public VideoDeviceInfo setCameraIndex(int cameraIndex) {
      nano.cameraIndex = cameraIndex;
      return this;
    }
    public VideoDeviceInfo setFriendlyName(String friendlyName) {
      nano.friendlyName = friendlyName;
      return this;
    }
    public VideoDeviceInfo setId(int id) {
      nano.id = id;
      return this;
    }
    /**
     * Writes any int without a range check, not only the VideoOrientation codes.
     */
    public VideoDeviceInfo setOrientation(int orientation) {
      nano.orientation = orientation;
      return this;
    }
  }

  class VideoEvents {
    public static class VideoCodecListUpdatedEvent {
      private com.rendator.sdk.pb.nano.Video.VideoEvents.VideoCodecListUpdatedEvent nano;
      public VideoCodecListUpdatedEvent() {
        this.nano = new com.rendator.sdk.pb.nano.Video.VideoEvents.VideoCodecListUpdatedEvent();
      }
      public VideoCodecListUpdatedEvent(com.rendator.sdk.pb.nano.Video.VideoEvents.VideoCodecListUpdatedEvent nano) {
        this.nano = nano;
      }
      /**
       * Null is refused before any work, so a failed call leaves the array unchanged.
       */
      public VideoCodecListUpdatedEvent addCodecInfo(VideoCodecInfo codecInfo) {
        if(codecInfo == null) {
          throw new NullPointerException();
        }

        java.util.List<com.rendator.sdk.pb.nano.Video.VideoCodecInfo> tmp = new java.util.ArrayList<com.rendator.sdk.pb.nano.Video.VideoCodecInfo>();
        // The array is copied into a list, extended and written back as a new array. For example,
        // 3 entries become a new array of 4 with the argument's message last. Anyone holding the
        // old array still sees the old 3.
        for( com.rendator.sdk.pb.nano.Video.VideoCodecInfo element : nano.codecInfo) {
          tmp.add(element);
        }
        com.rendator.sdk.pb.nano.Video.VideoCodecInfo swigInput = codecInfo.getNano();
        tmp.add(swigInput);
        nano.codecInfo = tmp.toArray(new com.rendator.sdk.pb.nano.Video.VideoCodecInfo[tmp.size()]);
        return this;
      }
      public VideoCodecListUpdatedEvent clearCodecInfo() {
        java.util.List<com.rendator.sdk.pb.nano.Video.VideoCodecInfo> tmp = new java.util.ArrayList<com.rendator.sdk.pb.nano.Video.VideoCodecInfo>();
        // Leaves an empty array rather than null, so count, list and add keep working afterwards.
        nano.codecInfo = tmp.toArray(new com.rendator.sdk.pb.nano.Video.VideoCodecInfo[tmp.size()]);
        return this;
      }
      public VideoCodecInfo getCodecInfo(int index) {
        com.rendator.sdk.pb.nano.Video.VideoCodecInfo swigInput = null;
        com.rendator.sdk.pb.nano.Video.VideoCodecInfo[] thisArray = nano.codecInfo;
        // The length check runs before the access, so an index at or past the end, or a null slot,
        // returns null; a negative index throws ArrayIndexOutOfBoundsException.
        if( index < thisArray.length && thisArray[index] != null) {
          swigInput = thisArray[index];
        }

        if( swigInput == null ) {
          return null;
        }
        return new VideoCodecInfo(swigInput);
      }
      public int getCodecInfoCount() {
        // Equals the array length, with null slots counted.
        return java.util.Arrays.asList(nano.codecInfo).size();
      }
      public java.util.List<VideoCodecInfo> getCodecInfoList() {
        java.util.List<VideoCodecInfo> tmp = new java.util.ArrayList<VideoCodecInfo>();
        for( com.rendator.sdk.pb.nano.Video.VideoCodecInfo element : nano.codecInfo) {
          // Each call makes new wrappers over the same elements, so setters on them change the
          // event's entries.
          tmp.add( (element == null) ? null : new VideoCodecInfo(element) );
        }
        return tmp;
      }
      public VideoCodecListUpdatedEvent setCodecInfo(int index, VideoCodecInfo codecInfo) {
        if(codecInfo == null) {
          throw new NullPointerException();
        }

        java.util.List<com.rendator.sdk.pb.nano.Video.VideoCodecInfo> tmp = new java.util.ArrayList<com.rendator.sdk.pb.nano.Video.VideoCodecInfo>();
        for( com.rendator.sdk.pb.nano.Video.VideoCodecInfo element : nano.codecInfo) {
          tmp.add(element);
        }
        com.rendator.sdk.pb.nano.Video.VideoCodecInfo swigInput = codecInfo.getNano();
        // List.set throws IndexOutOfBoundsException unless the index is at least 0 and below the
        // size, so this can only replace an entry, never grow the array. For example, with 2
        // entries, index 2 fails. The throw comes before the write-back, leaving the array
        // untouched.
        tmp.set(index,swigInput);
        nano.codecInfo = tmp.toArray(new com.rendator.sdk.pb.nano.Video.VideoCodecInfo[tmp.size()]);
        return this;
      }
    }
    public static class VideoDeviceListUpdatedEvent {
      private com.rendator.sdk.pb.nano.Video.VideoEvents.VideoDeviceListUpdatedEvent nano;
      public VideoDeviceListUpdatedEvent() {
        this.nano = new com.rendator.sdk.pb.nano.Video.VideoEvents.VideoDeviceListUpdatedEvent();
      }
      public VideoDeviceListUpdatedEvent(com.rendator.sdk.pb.nano.Video.VideoEvents.VideoDeviceListUpdatedEvent nano) {
        this.nano = nano;
      }
      /**
       * Uses the same null check and copy, append and replace steps as addCodecInfo, applied to
       * deviceInfo.
       */
      public VideoDeviceListUpdatedEvent addDeviceInfo(VideoDeviceInfo deviceInfo) {
        if(deviceInfo == null) {
          throw new NullPointerException();
        }

        java.util.List<com.rendator.sdk.pb.nano.Video.VideoDeviceInfo> tmp = new java.util.ArrayList<com.rendator.sdk.pb.nano.Video.VideoDeviceInfo>();
        for( com.rendator.sdk.pb.nano.Video.VideoDeviceInfo element : nano.deviceInfo) {
          tmp.add(element);
        }
        com.rendator.sdk.pb.nano.Video.VideoDeviceInfo swigInput = deviceInfo.getNano();
        tmp.add(swigInput);
        nano.deviceInfo = tmp.toArray(new com.rendator.sdk.pb.nano.Video.VideoDeviceInfo[tmp.size()]);
        return this;
      }
      public VideoDeviceListUpdatedEvent clearDeviceInfo() {
        java.util.List<com.rendator.sdk.pb.nano.Video.VideoDeviceInfo> tmp = new java.util.ArrayList<com.rendator.sdk.pb.nano.Video.VideoDeviceInfo>();
        // An empty array, not null, so later adds and counts still work.
        nano.deviceInfo = tmp.toArray(new com.rendator.sdk.pb.nano.Video.VideoDeviceInfo[tmp.size()]);
        return this;
      }
      public VideoDeviceInfo getDeviceInfo(int index) {
        com.rendator.sdk.pb.nano.Video.VideoDeviceInfo swigInput = null;
        com.rendator.sdk.pb.nano.Video.VideoDeviceInfo[] thisArray = nano.deviceInfo;
        // An index at or past the end, or a null slot, gives null; a negative index throws.
        if( index < thisArray.length && thisArray[index] != null) {
          swigInput = thisArray[index];
        }

        if( swigInput == null ) {
          return null;
        }
        return new VideoDeviceInfo(swigInput);
      }
      public int getDeviceInfoCount() {
        return java.util.Arrays.asList(nano.deviceInfo).size();
      }
      public java.util.List<VideoDeviceInfo> getDeviceInfoList() {
        java.util.List<VideoDeviceInfo> tmp = new java.util.ArrayList<VideoDeviceInfo>();
        for( com.rendator.sdk.pb.nano.Video.VideoDeviceInfo element : nano.deviceInfo) {
          // Null slots stay null, so list positions line up with getDeviceInfo indexes.
          tmp.add( (element == null) ? null : new VideoDeviceInfo(element) );
        }
        return tmp;
      }
      public VideoDeviceListUpdatedEvent setDeviceInfo(int index, VideoDeviceInfo deviceInfo) {
        if(deviceInfo == null) {
          throw new NullPointerException();
        }

        java.util.List<com.rendator.sdk.pb.nano.Video.VideoDeviceInfo> tmp = new java.util.ArrayList<com.rendator.sdk.pb.nano.Video.VideoDeviceInfo>();
        for( com.rendator.sdk.pb.nano.Video.VideoDeviceInfo element : nano.deviceInfo) {
          tmp.add(element);
        }
        com.rendator.sdk.pb.nano.Video.VideoDeviceInfo swigInput = deviceInfo.getNano();
        // Fails for an index outside the current entries before the array is replaced, so a failed
        // call changes nothing.
        tmp.set(index,swigInput);
        nano.deviceInfo = tmp.toArray(new com.rendator.sdk.pb.nano.Video.VideoDeviceInfo[tmp.size()]);
        return this;
      }
    }
  }
}

/*
 * Wraps generated nano messages for web calls in thin Java beans and names the integer codes that
 * their int fields carry. The wrappers keep a single nano object as their state: setters write
 * straight into it and return the wrapper for chaining, getters read from it, and getNano() hands
 * back that same object. Media info, codecs, encryption options and call settings can be built
 * from nothing and passed down through getNano(). The event, state and statistics wrappers take an
 * existing nano message and expose getters only. Nested and repeated fields are wrapped afresh on
 * each get around the shared nano objects, and a missing nested message comes back as null.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The interface serves as a namespace: its nested classes are implicitly public and static, and
 * its int fields are implicitly public static final, so callers reach both without an instance.
 */
public interface Webcall {
// ========================================
// = Bean Interface
// ========================================
  public class WebCall_MediaEncryptionOptions {
    /**
     * The wrapped message is assigned only in a constructor, so every setter, getter and getNano()
     * call works on this same object.
     */
    private com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions nano;
    public WebCall_MediaEncryptionOptions() {
      // Starts from a new nano message so the wrapper can be filled by setters from scratch.
      nano = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions();
    }
    /**
     * Keeps the given message by reference, so this wrapper and any other holder of the message
     * see each other's changes.
     */
    public WebCall_MediaEncryptionOptions(com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions nano) {
      this.nano = nano;
    }
    /**
     * Returns the live message, not a copy; it is the object that the nested setters of
     * WebCall_MediaInfo store.
     */
    public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions getNano() {
      return this.nano;
    }
    /**
     * Stores any int unchecked, even one outside the three codes below, and returns this so the
     * call can be chained after the constructor.
     */
    public WebCall_MediaEncryptionOptions setMediaEncryptionMode(int mediaEncryptionMode) {
      nano.mediaEncryptionMode = mediaEncryptionMode;
      return this;
    }
    public int getMediaEncryptionMode() {
      return nano.mediaEncryptionMode;
    }
  }
  /**
   * The setter above does not check its argument against these codes, so keeping the stored value
   * within this group is up to the caller.
   */
  int WebCall_MediaEncryptionOptions_Unencrypted = 1;
  int WebCall_MediaEncryptionOptions_SRTP_SDES_Encrypted = 2;
  int WebCall_MediaEncryptionOptions_SRTP_DTLS_Encrypted = 4;
  /**
   * Audio codec description: each setter stores its argument unchanged with no range check and
   * returns this, so a codec can be built in one chained expression. The same class also wraps
   * codecs read back from statistics, and there its setters write into the statistics message.
   */
  public class WebCall_AudioCodec {
    private com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec nano;
    public WebCall_AudioCodec() {
      nano = new com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec();
    }
    public WebCall_AudioCodec(com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec nano) {
      this.nano = nano;
    }
    public com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec getNano() {
      return this.nano;
    }
    public WebCall_AudioCodec setPltype(int pltype) {
      nano.pltype = pltype;
      return this;
    }
    public int getPltype() {
      return nano.pltype;
    }
    /**
     * The reference is stored as given, null included; nothing here checks or trims it.
     */
    public WebCall_AudioCodec setPlname(String plname) {
      nano.plname = plname;
      return this;
    }
    public String getPlname() {
      return nano.plname;
    }
    public WebCall_AudioCodec setPlfreq(int plfreq) {
      nano.plfreq = plfreq;
      return this;
    }
    public int getPlfreq() {
      return nano.plfreq;
    }
    public WebCall_AudioCodec setPacsize(int pacsize) {
      nano.pacsize = pacsize;
      return this;
    }
    public int getPacsize() {
      return nano.pacsize;
    }
    public WebCall_AudioCodec setChannels(int channels) {
      nano.channels = channels;
      return this;
    }
    public int getChannels() {
      return nano.channels;
    }
    public WebCall_AudioCodec setRate(int rate) {
      nano.rate = rate;
      return this;
    }
    public int getRate() {
      return nano.rate;
    }
  }
  /**
   * Video counterpart of WebCall_AudioCodec, with frame size, frame rate and three bitrate fields.
   * The setters accept any int and do not check that minBitrate, startBitrate and maxBitrate are
   * in order, so that is left to the caller.
   */
  public class WebCall_VideoCodec {
    private com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec nano;
    public WebCall_VideoCodec() {
      nano = new com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec();
    }
    public WebCall_VideoCodec(com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec nano) {
      this.nano = nano;
    }
    public com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec getNano() {
      return this.nano;
    }
    public WebCall_VideoCodec setPltype(int pltype) {
      nano.pltype = pltype;
      return this;
    }
    public int getPltype() {
      return nano.pltype;
    }
    public WebCall_VideoCodec setPlname(String plname) {
      nano.plname = plname;
      return this;
    }
    public String getPlname() {
      return nano.plname;
    }
    public WebCall_VideoCodec setWidth(int width) {
      nano.width = width;
      return this;
    }
    public int getWidth() {
      return nano.width;
    }
    public WebCall_VideoCodec setHeight(int height) {
      nano.height = height;
      return this;
    }
    public int getHeight() {
      return nano.height;
    }
    public WebCall_VideoCodec setMaxFramerate(int maxFramerate) {
      nano.maxFramerate = maxFramerate;
      return this;
    }
    public int getMaxFramerate() {
      return nano.maxFramerate;
    }
    public WebCall_VideoCodec setMinBitrate(int minBitrate) {
      nano.minBitrate = minBitrate;
      return this;
    }
    public int getMinBitrate() {
      return nano.minBitrate;
    }
    public WebCall_VideoCodec setStartBitrate(int startBitrate) {
      nano.startBitrate = startBitrate;
      return this;
    }
    public int getStartBitrate() {
      return nano.startBitrate;
    }
    public WebCall_VideoCodec setMaxBitrate(int maxBitrate) {
      nano.maxBitrate = maxBitrate;
      return this;
    }
    public int getMaxBitrate() {
      return nano.maxBitrate;
    }
  }
  /**
   * Describes one media stream with a direction, a media type and nested encryption and codec
   * messages. Nested setters link the argument's nano object into this message, and nested getters
   * wrap whatever object is stored, so edits through either wrapper reach the same data.
   */
  public class WebCall_MediaInfo {
    private com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo nano;
    public WebCall_MediaInfo() {
      nano = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
    }
    public WebCall_MediaInfo(com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo nano) {
      this.nano = nano;
    }
    public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo getNano() {
      return this.nano;
    }
    public WebCall_MediaInfo setMediaDirection(int mediaDirection) {
      nano.mediaDirection = mediaDirection;
      return this;
    }
    public int getMediaDirection() {
      return nano.mediaDirection;
    }
    /**
     * Stores mediaEncryptionOptions.getNano() by reference, so later setters on the passed wrapper
     * still change this message. A null argument throws NullPointerException at the getNano()
     * call, so this method cannot clear the field.
     */
    public WebCall_MediaInfo setMediaEncryptionOptions(WebCall_MediaEncryptionOptions mediaEncryptionOptions) {
      nano.mediaEncryptionOptions = mediaEncryptionOptions.getNano();
      return this;
    }
    public WebCall_MediaEncryptionOptions getMediaEncryptionOptions() {
      // Builds a new wrapper on each call, or returns null when no options are set; two calls give
      // distinct wrapper objects over the same data, so compare contents rather than references.
      return nano.mediaEncryptionOptions == null ? null : new WebCall_MediaEncryptionOptions(nano.mediaEncryptionOptions);
    }
    public WebCall_MediaInfo setMediaType(int mediaType) {
      nano.mediaType = mediaType;
      return this;
    }
    public int getMediaType() {
      return nano.mediaType;
    }
    /**
     * Follows the same linking rule as setMediaEncryptionOptions: the codec's message is shared,
     * and a null codec throws NullPointerException.
     */
    public WebCall_MediaInfo setAudioCodec(WebCall_AudioCodec audioCodec) {
      nano.audioCodec = audioCodec.getNano();
      return this;
    }
    public WebCall_AudioCodec getAudioCodec() {
      // Returns null when no audio codec is set; otherwise it returns a fresh wrapper whose
      // setters edit this media info's codec.
      return nano.audioCodec == null ? null : new WebCall_AudioCodec(nano.audioCodec);
    }
    public WebCall_MediaInfo setVideoCodec(WebCall_VideoCodec videoCodec) {
      // Stores the codec's message by reference, like setAudioCodec, so a null argument fails in
      // the same way.
      nano.videoCodec = videoCodec.getNano();
      return this;
    }
    public WebCall_VideoCodec getVideoCodec() {
      return nano.videoCodec == null ? null : new WebCall_VideoCodec(nano.videoCodec);
    }
  }
  int WebCall_DtmfMode_RFC2833 = 1;
  int WebCall_DtmfMode_InBand = 2;
  int WebCall_DtmfMode_SIP_INFO = 3;
  /**
   * Small code groups overlap one another, for example DtmfMode_RFC2833 and MediaType_Audio are
   * both 1, so a value has meaning only together with the field that holds it.
   */
  int WebCall_MediaType_Audio = 1;
  int WebCall_MediaType_Video = 2;
  /**
   * Write-only settings bean: it has a no-arg constructor and setters but no getters and no
   * constructor taking a nano message, so values set here can be read back only through getNano().
   */
  public class WebCall_WebCallSettings {
    private com.rendator.sdk.pb.nano.Webcall.WebCall_WebCallSettings nano;
    public WebCall_WebCallSettings() {
      nano = new com.rendator.sdk.pb.nano.Webcall.WebCall_WebCallSettings();
    }
    public com.rendator.sdk.pb.nano.Webcall.WebCall_WebCallSettings getNano() {
      return this.nano;
    }
    public WebCall_WebCallSettings setSessionName(String sessionName) {
      nano.sessionName = sessionName;
      return this;
    }
    /**
     * Stores any int; the NAT traversal codes below run from 0 to 3, but nothing here enforces
     * that range.
     */
    public WebCall_WebCallSettings setNatTraversalMode(int natTraversalMode) {
      nano.natTraversalMode = natTraversalMode;
      return this;
    }
    public WebCall_WebCallSettings setNatTraversalServer(String natTraversalServer) {
      nano.natTraversalServer = natTraversalServer;
      return this;
    }
  }
  /**
   * Groups the wrappers around the nano event messages. Each one is built from an existing message
   * and has no setters, and its media-info and statistics getters wrap the event's own objects
   * rather than copies.
   */
  class WebCallEvents {
    public static class NewConversationEvent {
      private com.rendator.sdk.pb.nano.Webcall.WebCallEvents.NewConversationEvent nano;
      public NewConversationEvent(com.rendator.sdk.pb.nano.Webcall.WebCallEvents.NewConversationEvent nano) {
        this.nano = nano;
      }
      public String getRemoteAddress() {
        return nano.remoteAddress;
      }
      public String getRemoteDisplayName() {
        return nano.remoteDisplayName;
      }
      public int getConversationType() {
        return nano.conversationType;
      }
      public int getConversationState() {
        return nano.conversationState;
      }
      /**
       * Returns null both for an index past the end and for a null slot, so a null result does not
       * tell the two apart. The index must not be negative: -1 passes the length test and then
       * throws ArrayIndexOutOfBoundsException. With two entries, index 1 gives a wrapper and index
       * 2 gives null.
       */
      public WebCall_MediaInfo getLocalMediaInfo(int index) {
        return (index < nano.localMediaInfo.length) && (nano.localMediaInfo[index] != null) ? new WebCall_MediaInfo(nano.localMediaInfo[index]) : null;
      }
      /**
       * Builds a fresh ArrayList on each call with one entry per array slot, and keeps null slots
       * as null entries, so its size equals getLocalMediaInfoCount(). Adding or removing entries
       * leaves the event unchanged, though the wrapped elements are shared.
       */
      public List<WebCall_MediaInfo> getLocalMediaInfoList() {
        List<WebCall_MediaInfo> localMediaInfoList = new ArrayList<WebCall_MediaInfo>();
        // The loop variable shadows the field only inside the loop body; the array expression in
        // the header still reads the field, so renaming either one needs care.
        for (com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo nano : nano.localMediaInfo) {
          localMediaInfoList.add(nano == null ? null : new WebCall_MediaInfo(nano));
        }
        return localMediaInfoList;
      }
      public int getLocalMediaInfoCount() {
        // Arrays.asList only views the array, so this is the array length with null slots
        // included; for example, slots {a, null} count as 2.
        return (Arrays.asList(nano.localMediaInfo)).size();
      }
      public WebCall_MediaInfo getRemoteMediaInfo(int index) {
        // Applies the same bounds and null rules as getLocalMediaInfo, this time to the remote
        // media array.
        return (index < nano.remoteMediaInfo.length) && (nano.remoteMediaInfo[index] != null) ? new WebCall_MediaInfo(nano.remoteMediaInfo[index]) : null;
      }
      /**
       * Works like getLocalMediaInfoList: a new list each call, with null slots kept, so its size
       * matches getRemoteMediaInfoCount().
       */
      public List<WebCall_MediaInfo> getRemoteMediaInfoList() {
        List<WebCall_MediaInfo> remoteMediaInfoList = new ArrayList<WebCall_MediaInfo>();
        for (com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo nano : nano.remoteMediaInfo) {
          remoteMediaInfoList.add(nano == null ? null : new WebCall_MediaInfo(nano));
        }
        return remoteMediaInfoList;
      }
      public int getRemoteMediaInfoCount() {
        return (Arrays.asList(nano.remoteMediaInfo)).size();
      }
    }
    /**
     * Exposes the end fields of the message as stored; no mapping or validation happens here, so
     * getEndReason and getSipResponseCode return raw ints.
     */
    public static class ConversationEndedEvent {
      private com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationEndedEvent nano;
      public ConversationEndedEvent(com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationEndedEvent nano) {
        this.nano = nano;
      }
      public int getConversationState() {
        return nano.conversationState;
      }
      public int getEndReason() {
        return nano.endReason;
      }
      public int getSipResponseCode() {
        return nano.sipResponseCode;
      }
      public String getSignallingEndEvent() {
        return nano.signallingEndEvent;
      }
      public String getSignallingEndReason() {
        return nano.signallingEndReason;
      }
    }
    public static class TransferRequestEvent {
      private com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferRequestEvent nano;
      public TransferRequestEvent(com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferRequestEvent nano) {
        this.nano = nano;
      }
      public String getTransferTargetAddress() {
        return nano.transferTargetAddress;
      }
      public String getTransferTargetDisplayName() {
        return nano.transferTargetDisplayName;
      }
      public int getTransferTargetConversation() {
        // Returns the int held in the message, not a wrapper for another conversation.
        return nano.transferTargetConversation;
      }
    }
    public static class TransferProgressEvent {
      private com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferProgressEvent nano;
      public TransferProgressEvent(com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferProgressEvent nano) {
        this.nano = nano;
      }
      /**
       * Returns the raw int from the message; nothing here checks it against the transfer progress
       * codes below.
       */
      public int getProgressEventType() {
        return nano.progressEventType;
      }
      public int getSipResponseCode() {
        return nano.sipResponseCode;
      }
    }
    public static class RedirectRequestEvent {
      private com.rendator.sdk.pb.nano.Webcall.WebCallEvents.RedirectRequestEvent nano;
      public RedirectRequestEvent(com.rendator.sdk.pb.nano.Webcall.WebCallEvents.RedirectRequestEvent nano) {
        this.nano = nano;
      }
      public String getTargetAddress() {
        return nano.targetAddress;
      }
    }
    public static class TargetChangeRequestEvent {
      private com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TargetChangeRequestEvent nano;
      public TargetChangeRequestEvent(com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TargetChangeRequestEvent nano) {
        this.nano = nano;
      }
      public String getTargetAddress() {
        return nano.targetAddress;
      }
    }
    public static class ConversationStateChangeRequestEvent {
      public ConversationStateChangeRequestEvent(com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangeRequestEvent nano) {
      }
    }
    public static class ConversationStateChangedEvent {
      private com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangedEvent nano;
      public ConversationStateChangedEvent(com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangedEvent nano) {
        this.nano = nano;
      }
      public int getConversationState() {
        return nano.conversationState;
      }
    }
    /**
     * Carries only the remote media array; unlike ConversationMediaChangedEvent, it has no local
     * media getters and no hold flags.
     */
    public static class ConversationMediaChangeRequestEvent {
      private com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangeRequestEvent nano;
      public ConversationMediaChangeRequestEvent(com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangeRequestEvent nano) {
        this.nano = nano;
      }
      public WebCall_MediaInfo getRemoteMediaInfo(int index) {
        // Uses the same rules as the other indexed media getters: null past the end or for a null
        // slot, and a negative index throws.
        return (index < nano.remoteMediaInfo.length) && (nano.remoteMediaInfo[index] != null) ? new WebCall_MediaInfo(nano.remoteMediaInfo[index]) : null;
      }
      public List<WebCall_MediaInfo> getRemoteMediaInfoList() {
        List<WebCall_MediaInfo> remoteMediaInfoList = new ArrayList<WebCall_MediaInfo>();
        for (com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo nano : nano.remoteMediaInfo) {
          remoteMediaInfoList.add(nano == null ? null : new WebCall_MediaInfo(nano));
        }
        return remoteMediaInfoList;
      }
      public int getRemoteMediaInfoCount() {
        return (Arrays.asList(nano.remoteMediaInfo)).size();
      }
    }
    /**
     * Reports media for both sides after a change, plus the two hold flags; its index, list and
     * count getters follow the rules described for NewConversationEvent.
     */
    public static class ConversationMediaChangedEvent {
      private com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangedEvent nano;
      public ConversationMediaChangedEvent(com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangedEvent nano) {
        this.nano = nano;
      }
      public WebCall_MediaInfo getLocalMediaInfo(int index) {
        return (index < nano.localMediaInfo.length) && (nano.localMediaInfo[index] != null) ? new WebCall_MediaInfo(nano.localMediaInfo[index]) : null;
      }
      public List<WebCall_MediaInfo> getLocalMediaInfoList() {
        List<WebCall_MediaInfo> localMediaInfoList = new ArrayList<WebCall_MediaInfo>();
        for (com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo nano : nano.localMediaInfo) {
          localMediaInfoList.add(nano == null ? null : new WebCall_MediaInfo(nano));
        }
        return localMediaInfoList;
      }
      public int getLocalMediaInfoCount() {
        return (Arrays.asList(nano.localMediaInfo)).size();
      }
      public WebCall_MediaInfo getRemoteMediaInfo(int index) {
        return (index < nano.remoteMediaInfo.length) && (nano.remoteMediaInfo[index] != null) ? new WebCall_MediaInfo(nano.remoteMediaInfo[index]) : null;
      }
      public List<WebCall_MediaInfo> getRemoteMediaInfoList() {
        List<WebCall_MediaInfo> remoteMediaInfoList = new ArrayList<WebCall_MediaInfo>();
        for (com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo nano : nano.remoteMediaInfo) {
          remoteMediaInfoList.add(nano == null ? null : new WebCall_MediaInfo(nano));
        }
        return remoteMediaInfoList;
      }
      public int getRemoteMediaInfoCount() {
        return (Arrays.asList(nano.remoteMediaInfo)).size();
      }
      /**
       * Both hold flags are read independently, so both can be true at once.
       */
      public boolean getLocalHold() {
        return nano.localHold;
      }
      public boolean getRemoteHold() {
        return nano.remoteHold;
      }
    }
    public static class ConversationStatisticsUpdatedEvent {
      private com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStatisticsUpdatedEvent nano;
      public ConversationStatisticsUpdatedEvent(com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStatisticsUpdatedEvent nano) {
        this.nano = nano;
      }
      public WebCall_ConversationStatistics getConversationStatistics() {
        // Wraps the nested statistics message afresh on each call and returns null when the event
        // carries none.
        return nano.conversationStatistics == null ? null : new WebCall_ConversationStatistics(nano.conversationStatistics);
      }
    }
  }
  /**
   * Read-only view of per-channel statistics, with one repeated array for audio and one for video.
   * Each array has an indexed getter, a list getter and a count, which follow the same null,
   * bounds and shadowing rules as the media-info getters.
   */
  public class WebCall_ConversationStatistics {
    private com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics nano;
    public WebCall_ConversationStatistics(com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics nano) {
      this.nano = nano;
    }
    public AudioStatistics getAudioChannels(int index) {
      // A negative index throws here too, because only the upper bound is tested before the array
      // is read.
      return (index < nano.audioChannels.length) && (nano.audioChannels[index] != null) ? new AudioStatistics(nano.audioChannels[index]) : null;
    }
    public List<AudioStatistics> getAudioChannelsList() {
      List<AudioStatistics> audioChannelsList = new ArrayList<AudioStatistics>();
      for (com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics nano : nano.audioChannels) {
        audioChannelsList.add(nano == null ? null : new AudioStatistics(nano));
      }
      return audioChannelsList;
    }
    public int getAudioChannelsCount() {
      // Counts every slot of the audio array, null ones included.
      return (Arrays.asList(nano.audioChannels)).size();
    }
    /**
     * Counters and timings for one audio channel, returned as raw ints with no conversion.
     * getCodec hands back a settable WebCall_AudioCodec that shares the statistics' codec message.
     */
    public static class AudioStatistics {
      private com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics nano;
      public AudioStatistics(com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics nano) {
        this.nano = nano;
      }
      public WebCall_AudioCodec getCodec() {
        return nano.codec == null ? null : new WebCall_AudioCodec(nano.codec);
      }
      public int getExtendedMax() {
        return nano.extendedMax;
      }
      public int getCumulativeLost() {
        return nano.cumulativeLost;
      }
      public int getFractionLost() {
        return nano.fractionLost;
      }
      public int getPacketsSent() {
        return nano.packetsSent;
      }
      public int getBytesSent() {
        return nano.bytesSent;
      }
      public int getAverageJitterMs() {
        return nano.averageJitterMs;
      }
      public int getMaxJitterMs() {
        return nano.maxJitterMs;
      }
      public int getPacketsReceived() {
        return nano.packetsReceived;
      }
      public int getBytesReceived() {
        return nano.bytesReceived;
      }
      public int getDiscardedPackets() {
        return nano.discardedPackets;
      }
      public int getJitterSamples() {
        return nano.jitterSamples;
      }
      public int getRttMs() {
        return nano.rttMs;
      }
    }
    public VideoStatistics getVideoChannels(int index) {
      return (index < nano.videoChannels.length) && (nano.videoChannels[index] != null) ? new VideoStatistics(nano.videoChannels[index]) : null;
    }
    public List<VideoStatistics> getVideoChannelsList() {
      List<VideoStatistics> videoChannelsList = new ArrayList<VideoStatistics>();
      for (com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics nano : nano.videoChannels) {
        videoChannelsList.add(nano == null ? null : new VideoStatistics(nano));
      }
      return videoChannelsList;
    }
    public int getVideoChannelsCount() {
      return (Arrays.asList(nano.videoChannels)).size();
    }
    /**
     * Per-channel video counters, with fields carrying in and out prefixes; every getter returns
     * the stored int unchanged, and getCodec shares the codec message like its audio counterpart.
     */
    public static class VideoStatistics {
      private com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics nano;
      public VideoStatistics(com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics nano) {
        this.nano = nano;
      }
      public WebCall_VideoCodec getCodec() {
        return nano.codec == null ? null : new WebCall_VideoCodec(nano.codec);
      }
      public int getPacketsSent() {
        return nano.packetsSent;
      }
      public int getBytesSent() {
        return nano.bytesSent;
      }
      public int getVideoBitrateSent() {
        return nano.videoBitrateSent;
      }
      public int getFecBitrateSent() {
        return nano.fecBitrateSent;
      }
      public int getNackBitrateSent() {
        return nano.nackBitrateSent;
      }
      public int getTotalBitrateSent() {
        return nano.totalBitrateSent;
      }
      public int getInJitter() {
        return nano.inJitter;
      }
      public int getInRttMms() {
        return nano.inRttMms;
      }
      public int getInExtendedMax() {
        return nano.inExtendedMax;
      }
      public int getInCumulativeLost() {
        return nano.inCumulativeLost;
      }
      public int getInFractionLost() {
        return nano.inFractionLost;
      }
      public int getOutJitter() {
        return nano.outJitter;
      }
      public int getOutRttMms() {
        return nano.outRttMms;
      }
      public int getOutExtendedMax() {
        return nano.outExtendedMax;
      }
      public int getOutCumulativeLost() {
        return nano.outCumulativeLost;
      }
      public int getOutFractionLost() {
        return nano.outFractionLost;
      }
      public int getPacketsReceived() {
        return nano.packetsReceived;
      }
      public int getBytesReceived() {
        return nano.bytesReceived;
      }
    }
  }
  /**
   * View of one conversation that combines the fields of NewConversationEvent with the end reason,
   * hold flags and statistics. Like the event wrappers, it has only getters, and its nested
   * getters wrap the message's own objects.
   */
  class WebCallState {
    private com.rendator.sdk.pb.nano.Webcall.WebCallState nano;
    public WebCallState(com.rendator.sdk.pb.nano.Webcall.WebCallState nano) {
      this.nano = nano;
    }
    public String getRemoteAddress() {
      return nano.remoteAddress;
    }
    public String getRemoteDisplayName() {
      return nano.remoteDisplayName;
    }
    public int getConversationType() {
      return nano.conversationType;
    }
    public int getConversationState() {
      return nano.conversationState;
    }
    public int getEndReason() {
      return nano.endReason;
    }
    public WebCall_MediaInfo getLocalMediaInfo(int index) {
      // Returns null past the end or for a null slot; a negative index throws
      // ArrayIndexOutOfBoundsException, as in the event classes.
      return (index < nano.localMediaInfo.length) && (nano.localMediaInfo[index] != null) ? new WebCall_MediaInfo(nano.localMediaInfo[index]) : null;
    }
    public List<WebCall_MediaInfo> getLocalMediaInfoList() {
      List<WebCall_MediaInfo> localMediaInfoList = new ArrayList<WebCall_MediaInfo>();
      for (com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo nano : nano.localMediaInfo) {
        localMediaInfoList.add(nano == null ? null : new WebCall_MediaInfo(nano));
      }
      return localMediaInfoList;
    }
    public int getLocalMediaInfoCount() {
      // Arrays.asList gives the array length, so null slots count; the list getter below returns
      // exactly that many entries.
      return (Arrays.asList(nano.localMediaInfo)).size();
    }
    public WebCall_MediaInfo getRemoteMediaInfo(int index) {
      return (index < nano.remoteMediaInfo.length) && (nano.remoteMediaInfo[index] != null) ? new WebCall_MediaInfo(nano.remoteMediaInfo[index]) : null;
    }
    public List<WebCall_MediaInfo> getRemoteMediaInfoList() {
      List<WebCall_MediaInfo> remoteMediaInfoList = new ArrayList<WebCall_MediaInfo>();
      for (com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo nano : nano.remoteMediaInfo) {
        remoteMediaInfoList.add(nano == null ? null : new WebCall_MediaInfo(nano));
      }
      return remoteMediaInfoList;
    }
    public int getRemoteMediaInfoCount() {
      return (Arrays.asList(nano.remoteMediaInfo)).size();
    }
    public boolean getLocalHold() {
      return nano.localHold;
    }
    public boolean getRemoteHold() {
      return nano.remoteHold;
    }
    public WebCall_ConversationStatistics getStatistics() {
      // Returns null when the state carries no statistics; otherwise it returns a new wrapper over
      // the same statistics message on each call.
      return nano.statistics == null ? null : new WebCall_ConversationStatistics(nano.statistics);
    }
  }
  /**
   * Conversation states take 1000 to 1060 in steps of 10, end reasons 1100 to 1140, conversation
   * types 1200 to 1230 and transfer progress 1300 to 1340, so values from these four groups never
   * collide with each other.
   */
  int WebCall_ConversationState_None = 0;
  int WebCall_ConversationState_LocalOriginated = 1000;
  int WebCall_ConversationState_RemoteOriginated = 1010;
  int WebCall_ConversationState_RemoteRinging = 1020;
  int WebCall_ConversationState_LocalRinging = 1030;
  int WebCall_ConversationState_Connected = 1040;
  int WebCall_ConversationState_Early = 1050;
  int WebCall_ConversationState_Ended = 1060;
  int WebCall_ConversationEndReason_Unknown = 1100;
  int WebCall_ConversationEndReason_UserTerminatedLocally = 1110;
  int WebCall_ConversationEndReason_UserTerminatedRemotely = 1120;
  int WebCall_ConversationEndReason_ServerError = 1130;
  int WebCall_ConversationEndReason_ServerRejected = 1140;
  /**
   * These NAT traversal codes run from 0 to 3 and overlap other small groups;
   * NatTraversalMode_None and MediaDirection_None are both 0.
   */
  int WebCall_NatTraversalMode_None = 0;
  int WebCall_NatTraversalMode_Auto = 1;
  int WebCall_NatTraversalMode_STUN = 2;
  int WebCall_NatTraversalMode_TURN = 3;
  int WebCall_ConversationType_Incoming = 1200;
  int WebCall_ConversationType_Outgoing = 1210;
  int WebCall_ConversationType_IncomingJoinRequest = 1220;
  int WebCall_ConversationType_IncomingTransferRequest = 1230;
  int WebCall_TransferProgressEventType_Trying = 1300;
  int WebCall_TransferProgressEventType_Ringing = 1310;
  int WebCall_TransferProgressEventType_Connected = 1320;
  int WebCall_TransferProgressEventType_Redirected = 1330;
  int WebCall_TransferProgressEventType_Failed = 1340;
  /**
   * Media direction codes run from 0 to 4; 0 is None here, while the encryption, DTMF, media type
   * and hold mode groups start at 1.
   */
  int WebCall_MediaDirection_None = 0;
  int WebCall_MediaDirection_SendReceive = 1;
  int WebCall_MediaDirection_SendOnly = 2;
  int WebCall_MediaDirection_ReceiveOnly = 3;
  int WebCall_MediaDirection_Inactive = 4;
  /**
   * Hold mode codes 1 and 2 share their values with unrelated groups, such as MediaType_Audio,
   * which is also 1.
   */
  int WebCall_HoldMode_RFC3264 = 1;
  int WebCall_HoldMode_RFC2543 = 2;
}

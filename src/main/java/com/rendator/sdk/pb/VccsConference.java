/*
 * Wraps the conference event messages from Vccsconference in read-only classes whose getters read
 * fields from the wrapped message each time they are called. The top-level On... classes each hold
 * one message. Where that message carries a nested sub-event, a getter either returns a new
 * wrapper around it or unpacks single fields with fallbacks: ConferenceErrorCode_Unknown and an
 * empty string for a missing failure sub-event, and -1 or false for other missing sub-events.
 * Repeated fields are exposed three ways over the same array: a count, a bounds-checked index
 * lookup and a freshly built list. Some getters, such as those on OnConferenceModeUpdated,
 * ConferenceConfigEvent and OnQueryConferenceInvite, read the sub-message with no null check, so
 * it must be set. The int constants at the end are visible to every nested class.
 */
package com.rendator.sdk.pb;

import com.rendator.sdk.pb.nano.Vccsconference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Declares no abstract methods, so it acts as a namespace. Nested types in an interface are
 * implicitly public and static, and its fields are implicitly public static final, whether or not
 * the keywords are written.
 */
public interface VccsConference {

    /**
     * Each mode setting comes as a value plus a matching Changed flag, both read from
     * conferenceModeEvent. No getter here checks that sub-message for null, so on a message
     * without it every getter except getVccsConferenceHandle throws NullPointerException.
     */
    static class OnConferenceModeUpdated {

        /**
         * The wrapped message, shared by every getter. If the one-argument constructor receives
         * null, every getter throws NullPointerException.
         */
        private Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated nano;

        /**
         * Read together with getAudioOnlyRecordingChanged. The two come from separate fields and
         * are not checked against each other here.
         */
        public boolean getAudioOnlyRecording() {
            return nano.conferenceModeEvent.audioOnlyRecording;
        }

        public boolean getAudioOnlyRecordingChanged() {
            return nano.conferenceModeEvent.audioOnlyRecordingChanged;
        }

        public boolean getEntryExitTonesEnabled() {
            return nano.conferenceModeEvent.entryExitTonesEnabled;
        }

        /**
         * Like the other Changed getters, this reads its own flag directly; it is not derived by
         * comparing the value with any earlier event.
         */
        public boolean getEntryExitTonesEnabledChanged() {
            return nano.conferenceModeEvent.entryExitTonesEnabledChanged;
        }

        public boolean getHosted() {
            return nano.conferenceModeEvent.hosted;
        }

        public boolean getHostedChanged() {
            return nano.conferenceModeEvent.hostedChanged;
        }

        /**
         * Pairs with getMuteAllChanged; getMuteLock and getMuteLockChanged, which follow, are a
         * separate setting with their own pair of fields.
         */
        public boolean getMuteAll() {
            return nano.conferenceModeEvent.muteAll;
        }

        public boolean getMuteAllChanged() {
            return nano.conferenceModeEvent.muteAllChanged;
        }

        public boolean getMuteLock() {
            return nano.conferenceModeEvent.muteLock;
        }

        public boolean getMuteLockChanged() {
            return nano.conferenceModeEvent.muteLockChanged;
        }

        public boolean getParticipantLock() {
            return nano.conferenceModeEvent.participantLock;
        }

        public boolean getParticipantLockChanged() {
            return nano.conferenceModeEvent.participantLockChanged;
        }

        /**
         * Pairs with getRecordingChanged and is separate from the audio-only recording pair near
         * the top of the class.
         */
        public boolean getRecording() {
            return nano.conferenceModeEvent.recording;
        }

        public boolean getRecordingChanged() {
            return nano.conferenceModeEvent.recordingChanged;
        }

        /**
         * Reads a top-level field of the message, so it still works when conferenceModeEvent is
         * absent, unlike the mode getters above.
         */
        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }

        /**
         * Stores the caller's reference as given. Later changes to that message show up in the
         * getters because they read the message on each call.
         */
        public OnConferenceModeUpdated(Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated nano) {
            this.nano = nano;
        }

        /**
         * Wraps a newly constructed message, so the field is never null on this path.
         */
        public OnConferenceModeUpdated() {
            nano = new Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated();
        }
    }

    /**
     * Reports a failed connection-info request. The handle it exposes is the account handle, not a
     * conference handle.
     */
    static class OnConferenceConnectionInfoFailure {

        private Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure nano;

        /**
         * Example: with no conferenceFailureEvent the result is ConferenceErrorCode_Unknown, which
         * is 16; with a sub-event whose errorCode is 12, the result is 12.
         */
        public int getOnConferenceConnectionInfoFailureErrorCode() {
            // Reading the sub-event into a local once means the null test and the field read use
            // the same reference.
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        /**
         * Returns an empty string rather than null when the sub-event is absent. When it is
         * present, reasonText is passed through exactly as stored.
         */
        public String getOnConferenceConnectionInfoFailureReason() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }

        public int getVccsAccountHandle() {
            return nano.vccsAccountHandle;
        }

        public OnConferenceConnectionInfoFailure(Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure nano) {
            this.nano = nano;
        }

        public OnConferenceConnectionInfoFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure();
        }
    }

    /**
     * Delivers connection details for a conference. The conference handle lives inside the nested
     * sub-event, while the account handle sits on the outer message.
     */
    static class OnConferenceConnectionInfo {

        private Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo nano;

        /**
         * Builds a new wrapper on every call, so two calls give distinct objects over the same
         * sub-message. Compare their contents, not their identity. Returns null when the sub-event
         * is absent.
         */
        public ConferenceConnectionInfoEvent getConferenceConnectionInfoEvent() {
            Vccsconference.ConferenceConnectionInfoEvent conn_info = nano.conferenceConnectionInfoEvent;

            return conn_info == null ? null : new ConferenceConnectionInfoEvent(conn_info);
        }

        public int getVccsAccountHandle() {
            return nano.vccsAccountHandle;
        }

        public int getVccsConferenceHandle() {
            // Calls the getter above twice, building two wrappers, and returns -1 when the
            // sub-event is absent. Example: a sub-event whose handle is 7 gives 7; no sub-event
            // gives -1.
            return getConferenceConnectionInfoEvent() == null ? -1 : getConferenceConnectionInfoEvent().getVccsConferenceHandle();
        }

        public OnConferenceConnectionInfo(Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo nano) {
            this.nano = nano;
        }

        public OnConferenceConnectionInfo() {
            nano = new Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo();
        }
    }

    /**
     * Gives plain field reads over a connection-info sub-message, with no fallbacks. A null field
     * in the message comes back as null.
     */
    static class ConferenceConnectionInfoEvent {

        private Vccsconference.ConferenceConnectionInfoEvent nano;

        public String getBridge() {
            return nano.bridge;
        }

        public String getGroup() {
            return nano.group;
        }

        public String getLobby() {
            return nano.lobby;
        }

        /**
         * Declared as the boxed Boolean, unlike the primitive boolean getters elsewhere in this
         * file.
         */
        public Boolean getPinRequired() {
            return nano.pinRequired;
        }

        /**
         * Read directly here; OnConferenceConnectionInfo.getVccsConferenceHandle adds the -1
         * fallback when this object cannot be built.
         */
        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }

        public ConferenceConnectionInfoEvent(Vccsconference.ConferenceConnectionInfoEvent nano) {
            this.nano = nano;
        }

        public ConferenceConnectionInfoEvent() {
            nano = new Vccsconference.ConferenceConnectionInfoEvent();
        }

    }

    /**
     * Reports a failed attempt to set a conference configuration. It uses the same fallback rule
     * as the other conference failure wrappers and carries the conference handle on the outer
     * message.
     */
    static class OnSetConferenceConfigFailure {

        private Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure nano;

        /**
         * Gives ConferenceErrorCode_Unknown (16) when conferenceFailureEvent is absent, otherwise
         * the stored errorCode unchanged.
         */
        public int getOnSetConferenceConfigFailureErrorCode() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        /**
         * Gives an empty string if the failure sub-event is missing.
         */
        public String getOnSetConferenceConfigFailureReason() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }

        /**
         * A top-level field, so it is available even when the failure sub-event is missing.
         */
        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }

        public OnSetConferenceConfigFailure(Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure nano) {
            this.nano = nano;
        }

        public OnSetConferenceConfigFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure();
        }
    }

    /**
     * Success counterpart of OnSetConferenceConfigFailure; it carries only the conference handle
     * and no configuration data.
     */
    static class OnSetConferenceConfig {

        private Vccsconference.VccsConferenceEvents.OnSetConferenceConfig nano;

        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }


        public OnSetConferenceConfig(Vccsconference.VccsConferenceEvents.OnSetConferenceConfig nano) {
            this.nano = nano;
        }

        public OnSetConferenceConfig() {
            nano = new Vccsconference.VccsConferenceEvents.OnSetConferenceConfig();
        }
    }

    /**
     * Failure result of a configuration query, using the same null-to-Unknown and null-to-empty
     * fallbacks.
     */
    static class OnQueryConferenceConfigFailure {

        private Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure nano;

        /**
         * Example: a message with no failure sub-event gives 16; a sub-event with errorCode 10
         * gives 10.
         */
        public int getOnQueryConferenceConfigFailureErrorCode() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getOnQueryConferenceConfigFailureReason() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }

        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }


        public OnQueryConferenceConfigFailure(Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure nano) {
            this.nano = nano;
        }

        public OnQueryConferenceConfigFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure();
        }
    }

    /**
     * Successful configuration query. The settings sit in a nested sub-event, which may be absent.
     */
    static class OnQueryConferenceConfig {

        private Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig nano;

        /**
         * Returns null when the message has no conferenceConfigEvent. Otherwise it returns a new
         * wrapper on each call.
         */
        public ConferenceConfigEvent getConferenceConfigEvent() {
            Vccsconference.ConferenceConfigEvent configEvent = nano.conferenceConfigEvent;

            return configEvent == null ? null : new ConferenceConfigEvent(configEvent);
        }

        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }

        public OnQueryConferenceConfig(Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig nano) {
            this.nano = nano;
        }

        public OnQueryConferenceConfig() {
            nano = new Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig();
        }
    }

    /**
     * Holds no conversion from an int back to a constant. To map an int such as
     * ConferenceConfigEvent.getVideoLayout(), loop over values() and compare getValue(); for
     * example, 2 matches Ribbon.
     */
    static enum VideoLayout {
        Grid(0),
        Focus(1),
        Ribbon(2),
        Townhall(3);

        /**
         * An explicit value fixed per constant. Reordering the constants would change ordinal()
         * but not getValue().
         */
        private final int value;

        private VideoLayout(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Every getter dereferences nano.config without a null check, so the wrapped sub-event must
     * carry a config or each getter throws NullPointerException.
     */
    static class ConferenceConfigEvent {

        private Vccsconference.ConferenceConfigEvent nano;

        public boolean getAutoRecord() {
            return nano.config.autoRecord;
        }

        /**
         * Returns the stored token string as is, with no fallback.
         */
        public String getDropBoxToken() {
            return nano.config.dropBoxToken;
        }

        /**
         * An int taken straight from the config; this class applies no range check or unit
         * conversion.
         */
        public int getFrameRate() {
            return nano.config.frameRate;
        }

        public boolean getIsModerated() {
            return nano.config.isModerated;
        }

        /**
         * Returns the PIN string exactly as stored; getParticipantPin below does the same for the
         * participant PIN.
         */
        public String getModeratorPin() {
            return nano.config.moderatorPin;
        }

        /**
         * An int read directly; this class attaches no meaning to zero or negative values.
         */
        public int getNoModeratorOverrunMinutes() {
            return nano.config.noModeratorOverrunMinutes;
        }

        public String getParticipantPin() {
            return nano.config.participantPin;
        }

        public boolean getRecordAudioOnly() {
            return nano.config.recordAudioOnly;
        }

        public boolean getSendSummaryEmail() {
            return nano.config.sendSummaryEmail;
        }

        /**
         * Returns a raw int rather than a VideoLayout. Match it against VideoLayout.getValue() to
         * get a constant.
         */
        public int getVideoLayout() {
            return nano.config.videoLayout;
        }

        public ConferenceConfigEvent(Vccsconference.ConferenceConfigEvent nano) {
            this.nano = nano;
        }

        public ConferenceConfigEvent() {
            nano = new Vccsconference.ConferenceConfigEvent();
        }
    }

    /**
     * Failure result of a history delete, with the standard fallbacks and the conference handle
     * from the outer message.
     */
    static class OnDeleteConferenceHistoryFailure {

        private Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure nano;

        /**
         * Returns 16 (ConferenceErrorCode_Unknown) when conferenceFailureEvent is null.
         */
        public int getOnDeleteConferenceHistoryFailureErrorCode() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getOnDeleteConferenceHistoryFailureReason() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }

        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }

        public OnDeleteConferenceHistoryFailure(Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure nano) {
            this.nano = nano;
        }

        public OnDeleteConferenceHistoryFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure();
        }
    }

    /**
     * Success counterpart of the history-delete failure; it carries only the conference handle.
     */
    static class OnDeleteConferenceHistory {

        private Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory nano;

        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }


        public OnDeleteConferenceHistory(Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory nano) {
            this.nano = nano;
        }

        public OnDeleteConferenceHistory() {
            nano = new Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory();
        }
    }

    /**
     * Failure result of a history query, using the same null-to-Unknown and null-to-empty rules.
     */
    static class OnQueryConferenceHistoryFailure {

        private Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure nano;

        public int getOnQueryConferenceHistoryFailureErrorCode() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getOnQueryConferenceHistoryFailureReason() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }

        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }

        public OnQueryConferenceHistoryFailure(Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure nano) {
            this.nano = nano;
        }

        public OnQueryConferenceHistoryFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure();
        }
    }

    /**
     * Successful history query. Entries are reached through the ConferenceHistoryEvent wrapper
     * returned below.
     */
    static class OnQueryConferenceHistory {

        private Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory nano;

        /**
         * Returns null if conferenceHistoryEvent is absent. Otherwise it returns a fresh wrapper
         * on every call.
         */
        public ConferenceHistoryEvent getConferenceHistoryEvent() {
            Vccsconference.ConferenceHistoryEvent historyEvent = nano.conferenceHistoryEvent;

            return historyEvent == null ? null : new ConferenceHistoryEvent(historyEvent);
        }

        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }

        public OnQueryConferenceHistory(Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory nano) {
            this.nano = nano;
        }

        public OnQueryConferenceHistory() {
            nano = new Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory();
        }
    }

    /**
     * Reports a voice-activity change for one participant. Each getter that reads the nested
     * sub-event falls back when it is missing: -1 for numbers and false for flags.
     */
    static class OnVoiceActivityChanged {

        private Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged nano;

        /**
         * Example: with no voiceActivityEvent the result is -1; with an event whose energyLevel is
         * 40, the result is 40. Because -1 marks absence, a stored value of -1 cannot be told
         * apart from a missing event.
         */
        public int getEnergyLevel() {
            Vccsconference.VoiceActivityEvent activityEvent = nano.voiceActivityEvent;

            return activityEvent == null ? -1 : activityEvent.energyLevel;
        }

        /**
         * Read from the outer message, so it does not depend on voiceActivityEvent being set.
         */
        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }

        /**
         * Gives -1 when the sub-event is absent, using the same sentinel as getEnergyLevel.
         */
        public int getVccsConferenceParticipantHandle() {
            Vccsconference.VoiceActivityEvent activityEvent = nano.voiceActivityEvent;

            return activityEvent == null ? -1 : activityEvent.vccsConferenceParticipantHandle;
        }

        /**
         * Returns false when the sub-event is missing, which looks the same as a present event
         * whose flag is false.
         */
        public boolean hasAudioFloor() {
            Vccsconference.VoiceActivityEvent activityEvent = nano.voiceActivityEvent;

            return activityEvent == null ? false : activityEvent.hasAudioFloor;
        }

        /**
         * As with hasAudioFloor, a missing sub-event and a non-talking participant both give
         * false.
         */
        public boolean isTalking() {
            Vccsconference.VoiceActivityEvent activityEvent = nano.voiceActivityEvent;

            return activityEvent == null ? false : activityEvent.isTalking;
        }

        public OnVoiceActivityChanged(Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged nano) {
            this.nano = nano;
        }

        public OnVoiceActivityChanged() {
            nano = new Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged();
        }
    }

    /**
     * Its getter names differ from the class name, but they read this message's own
     * conferenceFailureEvent with the usual fallbacks. The handle is the account handle.
     */
    static class OnMixerOptionsCommandFailure {

        private Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure nano;

        /**
         * Gives ConferenceErrorCode_Unknown (16) when conferenceFailureEvent is absent.
         */
        public int getSubscribeFailureErrorCode() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getSubscribeFailureReason() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }

        public int getVccsAccountHandle() {
            return nano.vccsAccountHandle;
        }

        public OnMixerOptionsCommandFailure(Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure nano) {
            this.nano = nano;
        }

        public OnMixerOptionsCommandFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure();
        }
    }

    /**
     * Failure of a screen-share command. The detail sits in participantFailureEvent, not a
     * conference failure, and no error-code getter is offered.
     */
    static class OnScreenShareCommandFailure {

        private Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure nano;

        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }

        /**
         * Empty string when participantFailureEvent is null, otherwise the stored reasonText.
         */
        public String getVccsConferenceParticipantFailureReason() {
            Vccsconference.ParticipantFailureEvent failureEvent = nano.participantFailureEvent;

            return failureEvent == null ? "" : failureEvent.reasonText;
        }

        /**
         * Gives -1 when the participant failure sub-event is absent.
         */
        public int getVccsConferenceParticipantHandle() {
            Vccsconference.ParticipantFailureEvent failureEvent = nano.participantFailureEvent;

            return failureEvent == null ? -1 : failureEvent.vccsConferenceParticipantHandle;
        }

        public OnScreenShareCommandFailure(Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure nano) {
            this.nano = nano;
        }

        public OnScreenShareCommandFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure();
        }
    }

    /**
     * Reports a screen-share configuration change. The convenience getters below unwrap fields of
     * the nested ScreenShareConfigEvent with fallbacks.
     */
    static class OnScreenShareConfigChanged {
        private Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged nano;

        /**
         * Returns null when screenShareConfigEvent is absent. Otherwise it returns a new wrapper
         * per call.
         */
        public ScreenShareConfigEvent getScreenShareConfigEvent() {
            Vccsconference.ScreenShareConfigEvent shareConfigEvent = nano.screenShareConfigEvent;

            return shareConfigEvent == null ? null : new ScreenShareConfigEvent(shareConfigEvent);
        }

        /**
         * Builds the wrapper twice when the sub-event exists. It gives an empty string when the
         * sub-event is missing, but returns the stored URL unchanged, possibly null, when it is
         * present.
         */
        public String getScreenShareURL() {
            return getScreenShareConfigEvent() == null ? "" : getScreenShareConfigEvent().getScreenShareURL();
        }

        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }

        /**
         * Example: a sub-event whose participant handle is 3 gives 3; no sub-event gives -1.
         */
        public int getVccsConferenceParticipantHandle() {
            return getScreenShareConfigEvent() == null ? -1 : getScreenShareConfigEvent().getVccsConferenceParticipantHandle();
        }

        public OnScreenShareConfigChanged(Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged nano) {
            this.nano = nano;
        }

        public OnScreenShareConfigChanged() {
            nano = new Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged();
        }
    }

    /**
     * Read-only view of screen-share settings. The three configList accessors below read the same
     * array, so count, index and list positions line up.
     */
    static class ScreenShareConfigEvent {

        private Vccsconference.ScreenShareConfigEvent nano;

        public boolean getScreenShareActive() {
            return nano.screenShareActive;
        }

        public String getScreenShareURL() {
            return nano.screenShareURL;
        }

        /**
         * Only the upper bound is checked, so callers must pass a non-negative index. Example:
         * with three entries, index 2 returns a wrapper, index 3 returns null, and a null slot
         * also returns null.
         */
        public ScreenSharingInfo getScreenSharingInfo(int index) {
            Vccsconference.ScreenSharingInfo[] info = nano.configList;
            return index < info.length && info[index] != null
                    ? new ScreenSharingInfo(info[index])
                    : null;
        }

        /**
         * Arrays.asList(...).size() is the array length, null slots included, so it matches the
         * list size and the highest valid index plus one.
         */
        public int getScreenSharingInfoCount() {
            return Arrays.asList(nano.configList).size();
        }

        /**
         * Builds a new ArrayList each call and keeps null slots as null entries, so position i
         * matches getScreenSharingInfo(i). Changes to the returned list do not affect the message.
         */
        public List<ScreenSharingInfo> getScreenSharingInfoList() {
            List<ScreenSharingInfo> list = new ArrayList<ScreenSharingInfo>();
            for (Vccsconference.ScreenSharingInfo info: nano.configList)
                list.add(info == null ? null : new ScreenSharingInfo(info));
            return list;
        }

        public int getVccsConferenceParticipantHandle() {
            return nano.vccsConferenceParticipantHandle;
        }

        public ScreenShareConfigEvent(Vccsconference.ScreenShareConfigEvent nano) {
            this.nano = nano;
        }

        public ScreenShareConfigEvent() {
            nano = new Vccsconference.ScreenShareConfigEvent();
        }
    }

    /**
     * A name and value pair taken from a screen-share config entry. Both are returned as stored.
     */
    static class ScreenSharingInfo {

        private Vccsconference.ScreenSharingInfo nano;

        public String getName() {
            return nano.name;
        }

        public String getValue() {
            return nano.value;
        }

        public ScreenSharingInfo(Vccsconference.ScreenSharingInfo nano) {
            this.nano = nano;
        }

        public ScreenSharingInfo() {
            nano = new Vccsconference.ScreenSharingInfo();
        }
    }

    /**
     * Reports a change of screen-share presenter. The participant handle sits in a nested
     * sub-event that may be absent.
     */
    static class OnSetScreenSharePresenter {

        private Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter nano;

        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }

        /**
         * Gives -1 if screenSharePresenterEvent is null.
         */
        public int getVccsConferenceParticipantHandle() {
            Vccsconference.ScreenSharePresenterEvent presenterEvent = nano.screenSharePresenterEvent;

            return presenterEvent == null ? -1 : presenterEvent.vccsConferenceParticipantHandle;
        }

        public OnSetScreenSharePresenter(Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter nano) {
            this.nano = nano;
        }

        public OnSetScreenSharePresenter() {
            nano = new Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter();
        }
    }

    /**
     * Failure of an invite query. Its getter names differ from the class name, but they read this
     * message's conferenceFailureEvent with the usual fallbacks. There is no handle getter.
     */
    static class OnQueryConferenceInviteFailure {

        private Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure nano;

        /**
         * Returns ConferenceErrorCode_Unknown (16) when the failure sub-event is absent.
         */
        public int getOnXMPPAccountInfoFailureErrorCode() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getOnXMPPAccountInfoFailureReason() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }

        public OnQueryConferenceInviteFailure(Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure nano) {
            this.nano = nano;
        }

        public OnQueryConferenceInviteFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure();
        }
    }

    /**
     * Successful invite query. Each getter reads conferenceInviteEvent directly with no null
     * check, so a message lacking it makes them throw NullPointerException.
     */
    static class OnQueryConferenceInvite {

        private Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite nano;

        /**
         * Returns the HTML form of the invite; getTextInvite gives the plain-text form from a
         * separate field.
         */
        public String getHtmlInvite() {
            return nano.conferenceInviteEvent.htmlInvite;
        }

        public String getJoinUrl() {
            return nano.conferenceInviteEvent.joinUrl;
        }


        public String getTextInvite() {
            return nano.conferenceInviteEvent.textInvite;
        }

        public OnQueryConferenceInvite(Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite nano) {
            this.nano = nano;
        }

        public OnQueryConferenceInvite() {
            nano = new Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite();
        }
    }

    /**
     * Failure of an account-info request, using the standard fallbacks and exposing no handle.
     */
    static class OnXMPPAccountInfoFailure {

        private Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure nano;

        /**
         * Example: no conferenceFailureEvent gives 16; errorCode 2 gives 2.
         */
        public int getOnXMPPAccountInfoFailureErrorCode() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getOnXMPPAccountInfoFailureReason() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }

        public OnXMPPAccountInfoFailure(Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure nano) {
            this.nano = nano;
        }

        public OnXMPPAccountInfoFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure();
        }
    }

    /**
     * Successful account-info response. It exposes only the nested sub-event and no handle.
     */
    static class OnXMPPAccountInfo {

        private Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo nano;

        /**
         * Returns null when xMPPAccountInfoEvent is absent. Otherwise it returns a new wrapper
         * each call.
         */
        public XMPPAccountInfoEvent getXMPPAccountInfoEvent() {
            Vccsconference.XMPPAccountInfoEvent accountInfoEvent = nano.xMPPAccountInfoEvent;

            return accountInfoEvent == null ? null : new XMPPAccountInfoEvent(accountInfoEvent);
        }

        public OnXMPPAccountInfo(Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo nano) {
            this.nano = nano;
        }

        public OnXMPPAccountInfo() {
            nano = new Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo();
        }
    }

    /**
     * Failure of a set-recording command. Unlike most failure wrappers, it reads
     * participantFailureEvent, though the fallback code is still ConferenceErrorCode_Unknown.
     */
    static class OnSetIsRecordingFailure {

        private Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure nano;

        /**
         * Gives 16 when participantFailureEvent is null, otherwise its errorCode.
         */
        public int getOnSetIsRecordingFailureErrorCode() {
            Vccsconference.ParticipantFailureEvent failure = nano.participantFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getOnSetIsRecordingFailureReason() {
            Vccsconference.ParticipantFailureEvent failure = nano.participantFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }


        public OnSetIsRecordingFailure(Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure nano) {
            this.nano = nano;
        }

        public OnSetIsRecordingFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure();
        }
    }

    /**
     * Failure of a mute command, read from participantFailureEvent with the same fallbacks and no
     * handle getters.
     */
    static class OnMuteParticipantFailure {

        private Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure nano;

        /**
         * A missing participant failure sub-event gives ConferenceErrorCode_Unknown (16).
         */
        public int getOnMuteParticipantFailureErrorCode() {
            Vccsconference.ParticipantFailureEvent failure = nano.participantFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getOnMuteParticipantFailureReason() {
            Vccsconference.ParticipantFailureEvent failure = nano.participantFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }


        public OnMuteParticipantFailure(Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure nano) {
            this.nano = nano;
        }

        public OnMuteParticipantFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure();
        }
    }

    /**
     * Failure of a kick command, built the same way as the mute failure wrapper: participant
     * failure sub-event, Unknown and empty-string fallbacks.
     */
    static class OnKickParticipantFailure {

        private Vccsconference.VccsConferenceEvents.OnKickParticipantFailure nano;

        /**
         * Example: errorCode 13 in the sub-event gives 13; no sub-event gives 16.
         */
        public int getOnKickParticipantFailureErrorCode() {
            Vccsconference.ParticipantFailureEvent failure = nano.participantFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getOnKickParticipantFailureReason() {
            Vccsconference.ParticipantFailureEvent failure = nano.participantFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }


        public OnKickParticipantFailure(Vccsconference.VccsConferenceEvents.OnKickParticipantFailure nano) {
            this.nano = nano;
        }

        public OnKickParticipantFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnKickParticipantFailure();
        }
    }

    /**
     * Failure of a set-mode command, read from conferenceFailureEvent. It has no handle getter.
     */
    static class OnSetConferenceModeFailure {

        private Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure nano;

        /**
         * Returns ConferenceErrorCode_Unknown (16) when no failure sub-event is present.
         */
        public int getOnSetConferenceModeFailureErrorCode() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getOnSetConferenceModeFailureReason() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }

        public OnSetConferenceModeFailure(Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure nano) {
            this.nano = nano;
        }

        public OnSetConferenceModeFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure();
        }
    }

    /**
     * Failure of a conference-list query, with the standard fallbacks and no handle getter.
     */
    static class OnQueryConferenceListFailure {

        private Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure nano;

        /**
         * A missing sub-event gives 16; otherwise the stored errorCode is returned unchanged.
         */
        public int getOnQueryConferenceListFailureErrorCode() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getOnQueryConferenceListFailureReason() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }

        public OnQueryConferenceListFailure(Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure nano) {
            this.nano = nano;
        }

        public OnQueryConferenceListFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure();
        }
    }

    /**
     * Failure of an unsubscribe, using the same Unknown and empty-string fallbacks.
     */
    static class OnUnsubscribeFailure {

        private Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure nano;

        /**
         * Returns 16 when conferenceFailureEvent is absent.
         */
        public int getUnsubscribeFailureErrorCode() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getUnsubscribeFailureReason() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;

            return failure == null ? "" : failure.reasonText;
        }

        public OnUnsubscribeFailure(Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure nano) {
            this.nano = nano;
        }

        public OnUnsubscribeFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure();
        }
    }

    /**
     * Successful unsubscribe; it carries only the account handle.
     */
    static class OnUnsubscribe {

        private Vccsconference.VccsConferenceEvents.OnUnsubscribe nano;

        public int getVccsAccountHandle() {
            return nano.vccsAccountHandle;
        }

        public OnUnsubscribe(Vccsconference.VccsConferenceEvents.OnUnsubscribe nano) {
            this.nano = nano;
        }

        public OnUnsubscribe() {
            nano = new Vccsconference.VccsConferenceEvents.OnUnsubscribe();
        }
    }

    /**
     * Failure of a subscribe, read from conferenceFailureEvent with the standard fallbacks.
     */
    static class OnSubscribeFailure {

        private Vccsconference.VccsConferenceEvents.OnSubscribeFailure nano;

        /**
         * Example: with no failure sub-event the result is ConferenceErrorCode_Unknown, 16; with
         * errorCode 3, the result is 3.
         */
        public int getSubscribeFailureErrorCode() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;
            return failure == null ? ConferenceErrorCode_Unknown
                                   : failure.errorCode;
        }

        public String getSubscribeFailureReason() {
            Vccsconference.ConferenceFailureEvent failure = nano.conferenceFailureEvent;
            return failure == null ? "" : failure.reasonText;
        }

        public OnSubscribeFailure(Vccsconference.VccsConferenceEvents.OnSubscribeFailure nano) {
            this.nano = nano;
        }

        public OnSubscribeFailure() {
            nano = new Vccsconference.VccsConferenceEvents.OnSubscribeFailure();
        }
    }

    /**
     * Successful subscribe. The account handle is on the outer message, while the conference
     * handle and connection fields are in SubscribeEvent.
     */
    static class OnSubscribe {

        private Vccsconference.VccsConferenceEvents.OnSubscribe nano;

        /**
         * Returns null when subscribeEvent is absent. Otherwise each call wraps it anew.
         */
        public SubscribeEvent getSubscribeEvent() {
            Vccsconference.SubscribeEvent subEvent = nano.subscribeEvent;
            return subEvent == null ? null : new SubscribeEvent(subEvent);
        }

        public int getVccsAccountHandle() {
            return nano.vccsAccountHandle;
        }

        /**
         * Calls getSubscribeEvent twice and gives -1 when the sub-event is missing. Example: a
         * sub-event with handle 5 gives 5.
         */
        public int getVccsConferenceHandle() {
            return getSubscribeEvent() == null ? -1 : getSubscribeEvent().getVccsConferenceHandle();
        }

        public OnSubscribe(Vccsconference.VccsConferenceEvents.OnSubscribe nano) {
            this.nano = nano;
        }

        public OnSubscribe() {
            nano = new Vccsconference.VccsConferenceEvents.OnSubscribe();
        }
    }

    static class SubscribeEvent {

        private Vccsconference.SubscribeEvent nano;

        public String getDirectSIPAddress() {
            return nano.directSIPAddress;
        }

        /**
         * Deprecated, yet still returns the stored string unchanged.
         */
        @Deprecated
        public String getDirectSIPPassword() {
            return nano.directSIPPassword;
        }

        /**
         * Not deprecated, unlike the neighbouring proxy, username and password getters.
         */
        public String getDirectSIPProvisioning() {
            return nano.directSIPProvisioning;
        }

        @Deprecated
        public String getDirectSIPProxy() {
            return nano.directSIPProxy;
        }

        @Deprecated
        public String getDirectSIPUsername() {
            return nano.directSIPUsername;
        }

        @Deprecated
        public String getDirectSIPWebsocketServer() {
            return nano.directSIPWebsocketServer;
        }

        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }


        public SubscribeEvent(Vccsconference.SubscribeEvent nano) {
            this.nano = nano;
        }

        public SubscribeEvent() {
            nano = new Vccsconference.SubscribeEvent();
        }
    }

    /**
     * Carries participant list changes for one conference. The changes themselves are reached
     * through the nested event wrapper.
     */
    static class OnParticipantListUpdated {

        private Vccsconference.VccsConferenceEvents.OnParticipantListUpdated nano;

        /**
         * Returns null when participantListUpdatedEvent is missing, otherwise a new wrapper per
         * call.
         */
        public ParticipantListUpdatedEvent getParticipantListUpdatedEvent() {
            Vccsconference.ParticipantListUpdatedEvent updatedEvent = nano.participantListUpdatedEvent;
            return updatedEvent == null ? null : new ParticipantListUpdatedEvent(updatedEvent);
        }

        public int getVccsConferenceHandle() {
            return nano.vccsConferenceHandle;
        }

        public OnParticipantListUpdated(Vccsconference.VccsConferenceEvents.OnParticipantListUpdated nano) {
            this.nano = nano;
        }

        public OnParticipantListUpdated() {
            nano = new Vccsconference.VccsConferenceEvents.OnParticipantListUpdated();
        }
    }

    /**
     * Carries conference list changes for an account. It exposes the account handle, not a
     * conference handle.
     */
    static class OnConferenceListUpdated {

        private Vccsconference.VccsConferenceEvents.OnConferenceListUpdated nano;

        /**
         * Returns null when conferenceListUpdatedEvent is absent.
         */
        public ConferenceListUpdatedEvent getConferenceListUpdatedEvent() {
            Vccsconference.ConferenceListUpdatedEvent updatedEvent = nano.conferenceListUpdatedEvent;
            return updatedEvent == null ? null : new ConferenceListUpdatedEvent(updatedEvent);
        }

        public int getVccsAccountHandle() {
            return nano.vccsAccountHandle;
        }

        public OnConferenceListUpdated(Vccsconference.VccsConferenceEvents.OnConferenceListUpdated nano) {
            this.nano = nano;
        }

        public OnConferenceListUpdated() {
            nano = new Vccsconference.VccsConferenceEvents.OnConferenceListUpdated();
        }
    }

    /**
     * Plain field reads of account connection details. Strings come back as stored, and getPort
     * returns the raw int with no range check.
     */
    static class XMPPAccountInfoEvent {

        private Vccsconference.XMPPAccountInfoEvent nano;

        public String getChatRoomJid() {
            return nano.chatRoomJid;
        }

        public String getDisplayName() {
            return nano.displayName;
        }

        public String getDomain() {
            return nano.domain;
        }

        public String getPassword() {
            return nano.password;
        }

        public int getPort() {
            return nano.port;
        }

        public String getProxy() {
            return nano.proxy;
        }

        /**
         * The getter is named getUserName but reads the field username.
         */
        public String getUserName() {
            return nano.username;
        }

        public XMPPAccountInfoEvent(Vccsconference.XMPPAccountInfoEvent nano) {
            this.nano = nano;
        }

        public XMPPAccountInfoEvent() {
            nano = new Vccsconference.XMPPAccountInfoEvent();
        }
    }

    /**
     * Wraps a participant change array. The count, index and list accessors all read the same
     * changes array.
     */
    static class ParticipantListUpdatedEvent {
        private Vccsconference.ParticipantListUpdatedEvent nano;

        /**
         * Only index below the length is checked, so a negative index must not be passed. Example:
         * with two changes, index 1 returns a wrapper and index 2 returns null.
         */
        public ParticipantListChange getParticipantListChange(int index) {
            Vccsconference.ParticipantListChange[] changeList = nano.changes;
            return index < changeList.length && changeList[index] != null
                    ? new ParticipantListChange(changeList[index])
                    : null;
        }

        /**
         * Equals changes.length, counting null slots too.
         */
        public int getParticipantListChangeCount() {
            return Arrays.asList(nano.changes).size();
        }

        /**
         * Despite its name, returns a new list of change wrappers. Null slots stay null so that
         * positions match getParticipantListChange(index).
         */
        public List<ParticipantListChange> getParticipantListUpdatedEvent() {
            List<ParticipantListChange> list = new ArrayList<ParticipantListChange>();
            for (Vccsconference.ParticipantListChange change:nano.changes)
                list.add(change == null ? null : new ParticipantListChange(change));
            return list;
        }

        public ParticipantListUpdatedEvent(Vccsconference.ParticipantListUpdatedEvent nano) {
            this.nano = nano;
        }

        public ParticipantListUpdatedEvent() {
            nano = new Vccsconference.ParticipantListUpdatedEvent();
        }
    }

    /**
     * One participant change: an int change type plus an optional participant status.
     */
    static class ParticipantListChange {

        private Vccsconference.ParticipantListChange nano;

        /**
         * A raw int; this class gives no mapping to the ChangeType constants.
         */
        public int getChangeType() {
            return nano.changeType;
        }

        /**
         * Returns null when the change has no participant, otherwise a new wrapper each call.
         */
        public ParticipantStatus getParticipantStatus() {
            Vccsconference.ParticipantStatus status = nano.participant;
            return status == null ? null : new ParticipantStatus(status);
        }

        public ParticipantListChange(Vccsconference.ParticipantListChange nano) {
            this.nano = nano;
        }

        public ParticipantListChange() {
            nano = new Vccsconference.ParticipantListChange();
        }
    }

    /**
     * Wraps history entries. The list, count and index accessors share the conferenceHistoryEntry
     * array.
     */
    static class ConferenceHistoryEvent {

        private Vccsconference.ConferenceHistoryEvent nano;

        /**
         * Builds a fresh list on every call and keeps null array slots as null elements.
         */
        public List<ConferenceHistoryEntry> getConferenceHistoryEntry() {
            List<ConferenceHistoryEntry> list = new ArrayList<ConferenceHistoryEntry>();
            for (Vccsconference.ConferenceHistoryEntry entry:nano.conferenceHistoryEntry)
                list.add(entry == null ? null : new ConferenceHistoryEntry(entry));
            return list;
        }

        /**
         * Array length including null slots; it matches the size of the list above.
         */
        public int getConferenceHistoryEntryCount() {
            return Arrays.asList(nano.conferenceHistoryEntry).size();
        }

        public ConferenceHistoryEvent(Vccsconference.ConferenceHistoryEvent nano) {
            this.nano = nano;
        }

        public ConferenceHistoryEvent() {
            nano = new Vccsconference.ConferenceHistoryEvent();
        }

        /**
         * Checks only the upper bound. Example: with one entry, index 0 wraps it and index 1
         * returns null.
         */
        public ConferenceHistoryEntry getConferenceHistoryEntry(int index) {
            Vccsconference.ConferenceHistoryEntry[] entries = nano.conferenceHistoryEntry;
            return index < entries.length && entries[index] != null
                    ? new ConferenceHistoryEntry(entries[index])
                    : null;
        }
    }

    /**
     * One conference history record. Scalar getters return fields as stored, and participant
     * records use the same count, index and list pattern over participants.
     */
    static class ConferenceHistoryEntry {

        private Vccsconference.ConferenceHistoryEntry nano;

        /**
         * A long read as is; this class assigns no unit or epoch to it, and the same holds for
         * getConferenceStart.
         */
        public long getConferenceEnd() {
            return nano.conferenceEnd;
        }

        public long getConferenceStart() {
            return nano.conferenceStart;
        }

        public long getDesktopCount() {
            return nano.desktopCount;
        }

        public long getDialInParticipantCount() {
            return nano.dialInParticipantCount;
        }

        /**
         * Unlike the long counters around it, this identifier is an int.
         */
        public int getHistoryID() {
            return nano.historyID;
        }

        public long getKickedParticipants() {
            return nano.kickedParticipants;
        }

        public long getMobileCount() {
            return nano.mobileCount;
        }

        /**
         * New list per call. Null entries stay null so that indexes match
         * getParticipantHistoryEntry(index).
         */
        public List<ParticipantHistoryEntry> getParticipantHistoryEntry() {
            List<ParticipantHistoryEntry> list = new ArrayList<ParticipantHistoryEntry>();
            for (Vccsconference.ParticipantHistoryEntry entry:nano.participants)
                list.add(entry == null ? null : new ParticipantHistoryEntry(entry));
            return list;
        }

        /**
         * Counts every slot of participants, null ones included.
         */
        public int getParticipantHistoryEntryCount() {
            return Arrays.asList(nano.participants).size();
        }

        public String getRecordingUrl() {
            return nano.recordingUrl;
        }

        public long getScreenshareUsage() {
            return nano.screenshareUsage;
        }

        public long getTabletCount() {
            return nano.tabletCount;
        }

        public long getTotalParticipants() {
            return nano.totalParticipants;
        }

        public long getWebParticipantCount() {
            return nano.webParticipantCount;
        }

        public ConferenceHistoryEntry(Vccsconference.ConferenceHistoryEntry nano) {
            this.nano = nano;
        }

        public ConferenceHistoryEntry() {
            nano = new Vccsconference.ConferenceHistoryEntry();
        }

        /**
         * A null slot or an index at or past the length returns null; a negative index is not
         * checked.
         */
        public ParticipantHistoryEntry getParticipantHistoryEntry(int index) {
            Vccsconference.ParticipantHistoryEntry[] entries = nano.participants;
            return index < entries.length && entries[index] != null
                    ? new ParticipantHistoryEntry(entries[index])
                    : null;
        }
    }

    /**
     * One participant's history record, as plain field reads with no fallbacks.
     */
    static class ParticipantHistoryEntry {

        private Vccsconference.ParticipantHistoryEntry nano;

        public long getCallEndTime() {
            return nano.callEndTime;
        }

        public long getCallStartTime() {
            return nano.callStartTime;
        }

        /**
         * Returned as a raw long; this class does not split it into flags.
         */
        public long getCapabilities() {
            return nano.capabilities;
        }

        public String getDisplayName() {
            return nano.displayName;
        }

        public boolean getModerator() {
            return nano.moderator;
        }

        public boolean getOwner() {
            return nano.owner;
        }

        public int getParticipantNumber() {
            return nano.participantNumber;
        }

        /**
         * A raw int with no mapping here to the ParticipantType constants.
         */
        public int getParticipantType() {
            return nano.participantType;
        }

        public boolean getPresenter() {
            return nano.presenter;
        }

        public boolean getRecorded() {
            return nano.recorded;
        }

        public String getSipAddress() {
            return nano.sipAddress;
        }

        /**
         * Named getUsername but reads the field userName.
         */
        public String getUsername() {
            return nano.userName;
        }

        public String getXmppJid() {
            return nano.xmppJid;
        }


        public ParticipantHistoryEntry(Vccsconference.ParticipantHistoryEntry nano) {
            this.nano = nano;
        }

        public ParticipantHistoryEntry() {
            nano = new Vccsconference.ParticipantHistoryEntry();
        }
    }

    /**
     * Wraps conference list changes. Its three accessors share the changes array.
     */
    static class ConferenceListUpdatedEvent {

        private Vccsconference.ConferenceListUpdatedEvent nano;

        /**
         * Builds a new list each call and keeps null slots as null, so positions match the index
         * overload.
         */
        public List<ConferenceListChange> getConferenceListChange() {
            List<ConferenceListChange> list = new ArrayList<ConferenceListChange>();
            for (Vccsconference.ConferenceListChange change:nano.changes)
                list.add(change == null ? null : new ConferenceListChange(change));
            return list;
        }

        /**
         * Array length, null slots included.
         */
        public int getConferenceListChangeCount() {
            return Arrays.asList(nano.changes).size();
        }

        public ConferenceListUpdatedEvent(Vccsconference.ConferenceListUpdatedEvent nano) {
            this.nano = nano;
        }

        public ConferenceListUpdatedEvent() {
            nano = new Vccsconference.ConferenceListUpdatedEvent();
        }

        /**
         * Upper bound only. Example: with four changes, index 3 wraps the last one and index 4
         * returns null.
         */
        public ConferenceListChange getConferenceListChange(int index) {
            Vccsconference.ConferenceListChange[] changeList = nano.changes;
            return index < changeList.length && changeList[index] != null
                    ? new ConferenceListChange(changeList[index])
                    :null;
        }
    }

    /**
     * One conference change: an int change type and optional conference details.
     */
    static class ConferenceListChange {

        private Vccsconference.ConferenceListChange nano;

        public int getChangeType() {
            return nano.changeType;
        }

        /**
         * Returns null when the change carries no conference, otherwise a fresh wrapper.
         */
        public ConferenceDetails getConferenceDetails() {
            Vccsconference.ConferenceDetails details = nano.conference;
            return details == null ? null : new ConferenceDetails(details);
        }

        public ConferenceListChange(Vccsconference.ConferenceListChange nano) {
            this.nano = nano;
        }

        public ConferenceListChange() {
            nano = new Vccsconference.ConferenceListChange();
        }
    }


    /**
     * Full read-only view of one conference. Scalars come back as stored, and participants use the
     * shared count, index and list pattern.
     */
    static class ConferenceDetails {

        private Vccsconference.ConferenceDetails nano;

        public boolean getActive() {
            return nano.active;
        }

        public boolean getAudioActive() {
            return nano.audioActive;
        }

        public String getBridgeNumber() {
            return nano.bridgeNumber;
        }

        /**
         * A long read directly, as are getEnded, getStarted and getUpdated; no unit is applied
         * here.
         */
        public long getCreatedDate() {
            return nano.createdDate;
        }

        /**
         * A raw int; match it with VideoLayout.getValue() to get a constant.
         */
        public int getCurrentVideoLayout() {
            return nano.currentVideoLayout;
        }


        public String getDescription() {
            return nano.description;
        }

        public long getEnded() {
            return nano.ended;
        }

        public boolean getEntryTone() {
            return nano.entryTone;
        }

        public boolean getExitTone() {
            return nano.exitTone;
        }

        public boolean getHostInConference() {
            return nano.hostInConference;
        }

        public boolean getHosted() {
            return nano.hosted;
        }

        public long getId() {
            return nano.id;
        }

        public boolean getIsConferenceLive() {
            return nano.isConferenceLive;
        }

        public String getLobbySipAddress() {
            return nano.lobbySipAddress;
        }

        public String getModeratorPin() {
            return nano.moderatorPin;
        }

        public String getModeratorSipAddress() {
            return nano.moderatorSipAddress;
        }

        public boolean getMuteLocked() {
            return nano.muteLocked;
        }

        public int getNoModeratorOverrunMinutes() {
            return nano.noModeratorOverrunMinutes;
        }

        /**
         * Returns null past the end or for a null slot. Example: with two participants, index 1
         * wraps the second and index 2 returns null.
         */
        public ParticipantStatus getParticipant(int index) {
            Vccsconference.ParticipantStatus[] statuses = nano.participants;
            return index < statuses.length && statuses[index] != null
                    ? new ParticipantStatus(statuses[index])
                    : null;
        }

        public boolean getParticipantLocked() {
            return nano.participantLocked;
        }

        public String getParticipantPin() {
            return nano.participantPin;
        }

        /**
         * Arrays.asList(...).size() is the participants array length, null slots included.
         */
        public int getParticipantsCount() {
            return Arrays.asList(nano.participants).size();
        }

        /**
         * Spelled getParticipiants. It returns a new list each call and keeps null slots as null.
         */
        public List<ParticipantStatus> getParticipiants() {
            List<ParticipantStatus> list = new ArrayList<ParticipantStatus>();
            for (Vccsconference.ParticipantStatus status: nano.participants) {
                list.add(status == null ? null : new ParticipantStatus(status));
            }
            return list;
        }

        public int getPresenterNumber() {
            return nano.presenterNumber;
        }

        public boolean getRecordNames() {
            return nano.recordNames;
        }

        public String getScreenshareUrl() {
            return nano.screenshareUrl;
        }

        public String getSipAddress() {
            return nano.sipAddress;
        }

        public boolean getSocketModerator() {
            return nano.socketModerator;
        }

        public int getSocketParticipantNumber() {
            return nano.socketParticipantNumber;
        }

        public long getStarted() {
            return nano.started;
        }

        public boolean getSupportAudio() {
            return nano.supportAudio;
        }

        public boolean getSupportMessaging() {
            return nano.supportMessaging;
        }

        public boolean getSupportScreensharing() {
            return nano.supportScreensharing;
        }

        public boolean getSupportVideo() {
            return nano.supportVideo;
        }

        public String getTitle() {
            return nano.title;
        }

        public long getUpdated() {
            return nano.updated;
        }

        public boolean getVideoActive() {
            return nano.videoActive;
        }

        public String getXmppChatRoomJid() {
            return nano.xmppChatRoomJid;
        }

        /**
         * Named getisRecording in lower case; it reads isRecording.
         */
        public boolean getisRecording() {
            return nano.isRecording;
        }



        public ConferenceDetails(Vccsconference.ConferenceDetails nano) {
            this.nano = nano;
        }

        public ConferenceDetails() {
            nano = new Vccsconference.ConferenceDetails();
        }
    }


    /**
     * One participant's live status, as plain field reads.
     */
    static class ParticipantStatus {

        private Vccsconference.ParticipantStatus nano;

        /**
         * Named geParticipantType, without the t; it returns the raw participantType int.
         */
        public int geParticipantType() {
            return nano.participantType;
        }

        public String getCallSessionID() {
            return nano.callSessionID;
        }

        public int getCallStatus() {
            return nano.callStatus;
        }

        /**
         * Named getCapabilites and reads a field spelled the same way, returning the raw int.
         */
        public int getCapabilites() {
            return nano.capabilites;
        }

        public String getDisplayName() {
            return nano.displayName;
        }

        public String getEmailAddress() {
            return nano.emailAddress;
        }

        /**
         * A long read as is, like getStartTime; no unit is applied in this class.
         */
        public long getEndTime() {
            return nano.endTime;
        }

        public boolean getHasVideoFloor() {
            return nano.hasVideoFloor;
        }

        public boolean getIsModerator() {
            return nano.isModerator;
        }

        public boolean getIsMuted() {
            return nano.isMuted;
        }

        public boolean getIsRecording() {
            return nano.isRecording;
        }

        public int getParticipantNumber() {
            return nano.participantNumber;
        }

        public String getRecordingURI() {
            return nano.recordingURI;
        }

        public String getSipAddress() {
            return nano.sipAddress;
        }

        public String getSipUsername() {
            return nano.sipUsername;
        }

        public long getStartTime() {
            return nano.startTime;
        }

        public long getUserId() {
            return nano.userId;
        }

        public long getXmppUserId() {
            return nano.xmppUserId;
        }

        public String getXmppUsername() {
            return nano.xmppUsername;
        }

        public ParticipantStatus(Vccsconference.ParticipantStatus nano) {
            this.nano = nano;
        }

        public ParticipantStatus() {
            nano = new Vccsconference.ParticipantStatus();
        }
    }

    /**
     * Interface fields are constant expressions, so these ints can serve as switch case labels.
     * Changing one alters every comparison that uses it.
     */
    int CertVerificationMode_None = 0;

    int CertVerificationMode_Peer = 1;

    int CertVerificationMode_Fail_If_No_Peer_Cert = 2;

    int CertVerificationMode_Client_Once = 3;

    /**
     * Call status codes numbered 0 to 4. Nothing in this code converts getCallStatus results into
     * them; callers compare raw ints.
     */
    int CallStatus_InConference = 0;
    int CallStatus_Ended = 1;
    int CallStatus_LockedOut = 2;
    int CallStatus_Kicked = 3;
    int CallStatus_None = 4;

    /**
     * Error codes 0 to 16. Every failure getter above uses ConferenceErrorCode_Unknown when its
     * failure sub-event is missing.
     */
    int ConferenceErrorCode_LocallyGenerated = 0;
    int ConferenceErrorCode_UnknownCommand = 1;
    int ConferenceErrorCode_Unauthenticated = 2;
    int ConferenceErrorCode_LoginFailed = 3;
    int ConferenceErrorCode_LockedOut = 4;
    int ConferenceErrorCode_UnexpectedError = 5;
    int ConferenceErrorCode_ConfigurationError = 6;
    int ConferenceErrorCode_DatabasePersistError = 7;
    int ConferenceErrorCode_InvalidRequest = 8;
    int ConferenceErrorCode_ModeratorOnly = 9;
    int ConferenceErrorCode_ConferenceNotFound = 10;
    int ConferenceErrorCode_ConferenceNotActive = 11;
    int ConferenceErrorCode_NoBridgesAvailable = 12;
    int ConferenceErrorCode_ParticipantNotFound = 13;
    int ConferenceErrorCode_PinRequired = 14;
    int ConferenceErrorCode_ConferenceLocked = 15;
    /**
     * The fallback that every failure error-code getter in this code returns when its sub-event is
     * null. Changing it changes what callers see for a missing failure sub-event.
     */
    int ConferenceErrorCode_Unknown = 16;

    /**
     * Change type codes 0 to 2; getChangeType returns a plain int to be compared with them.
     */
    int ChangeType_Add = 0;
    int ChangeType_Update = 1;
    int ChangeType_Query = 2;

    /**
     * Participant type codes 0 to 5, with 0 named Unknown. As with the other groups, no enum or
     * lookup ties them to the int getters here.
     */
    int ParticipantType_Unknown = 0;
    int ParticipantType_DialIn = 1;
    int ParticipantType_Web = 2;
    int ParticipantType_BriaDesktop = 3;
    int ParticipantType_BriaMobile = 4;
    int ParticipantType_BriaTablet = 5;
}

package com.rendator.sdk;

import com.rendator.sdk.handler.CpRecordingHandler;
import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Recording;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * An audio recorder that records calls to a file.
 *
 * @see CpRecordingApi#newRecording
 */
public class CpRecording extends ApiModule {

    /**
     * A set, so a handler added twice is kept once and called once per event.
     */
    private final Collection<CpRecordingHandler> handlers = new HashSet<CpRecordingHandler>();
    private final SipPhone phone;
    private final int handle;
    private final String filePath;

    /**
     * Defaults to a single-channel recording, with splitMedia false.
     */
    CpRecording(SipPhone phone, String filePath) {
        this(phone, filePath, false);
    }

    CpRecording(SipPhone phone, String filePath, boolean splitMedia) {
        // phone must be assigned before the send below, because send reads it to address the
        // message.
        this.phone = phone;
        this.filePath = filePath;
        Recording.RecordingApi recording = new Recording.RecordingApi();
        Recording.RecordingApi.AudioRecorderCreate recorderCreate = new Recording.RecordingApi.AudioRecorderCreate();
        recording.audioRecorderCreate = recorderCreate;

        recorderCreate.filePath = filePath;
        recorderCreate.splitMedia = splitMedia;

        // The native recorder is created as soon as this object is constructed. The command's
        // result handle becomes this recorder's handle, which every later command and event lookup
        // uses.
        handle = send(recording).handle;
    }

    private Message.Result send(Recording.RecordingApi recording) {
        Message.Api msg = new Message.Api();
        msg.recording = recording;
        msg.phoneHandle = phone.handle();

        return SipSdk.send(msg);
    }

    /**
     * Add the given {@link CpRecordingHandler}.
     */
    public HandlerRegistration addHandler(final CpRecordingHandler handler) {
        handlers.add(handler);
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                CpRecording.this.removeHandler(handler);
            }
        };
    }

    /**
     * The file path for this recording.
     */
    public String filePath() {
        return filePath;
    }

    /**
     * Get a copy of all handlers contained in this object instance.
     */
    public Collection<CpRecordingHandler> getHandlers() {
        // Returns a copy, so a handler may remove itself while an event is being delivered.
        return new ArrayList<CpRecordingHandler>(handlers);
    }

    /**
     * The phone this recorder belongs to.
     */
    public SipPhone getPhone() {
        return phone;
    }

    /**
     * Request the filenames associated with this recorder.
     *
     * The result is delivered through the onRecorderFilenames handler callback.
     */
    public void getRecorderFilenames() {
        Recording.RecordingApi recording = new Recording.RecordingApi();
        recording.getRecorderFilenames = new Recording.RecordingApi.GetRecorderFilenames();
        recording.getRecorderFilenames.recorderHandle = handle;
        send(recording);
    }

    public int handle() {
        return handle;
    }

    /**
     * Add a call to this recorder.
     *
     * @param sipConversationHandle - the SIP conversation handle of the call
     */
    public void recorderAddConversation(int sipConversationHandle) {
        Recording.RecordingApi recording = new Recording.RecordingApi();
        Recording.RecordingApi.RecorderAddConversation recorderAddConversation = new Recording.RecordingApi.RecorderAddConversation();
        recording.recorderAddConversation = recorderAddConversation;

        recorderAddConversation.recorderHandle = handle;
        recorderAddConversation.sipConversationHandle = sipConversationHandle;
        send(recording);
    }

    /**
     * Destroy this recorder.
     */
    public void recorderDestroy() {
        Recording.RecordingApi recording = new Recording.RecordingApi();
        recording.recorderDestroy = new Recording.RecordingApi.RecorderDestroy();
        recording.recorderDestroy.recorderHandle = handle;
        // Only the native recorder is destroyed. This object keeps its handle and stays in the
        // list held by CpRecordingApi.
        send(recording);
    }

    /**
     * Pause the recording process.
     */
    public void recorderPause() {
        Recording.RecordingApi recording = new Recording.RecordingApi();
        recording.recorderPause = new Recording.RecordingApi.RecorderPause();
        recording.recorderPause.recorderHandle = handle;
        send(recording);
    }

    /**
     * Remove a call from this recorder.
     *
     * @param sipConversationHandle - the SIP conversation handle of the call
     */
    public void recorderRemoveConversation(int sipConversationHandle) {
        Recording.RecordingApi recording = new Recording.RecordingApi();
        Recording.RecordingApi.RecorderRemoveConversation recorderRemoveConversation = new Recording.RecordingApi.RecorderRemoveConversation();
        recording.recorderRemoveConversation = recorderRemoveConversation;

        recorderRemoveConversation.recorderHandle = handle;
        recorderRemoveConversation.sipConversationHandle = sipConversationHandle;
        send(recording);
    }

    /**
     * Start or resume the recording.
     */
    public void recorderStart() {
        Recording.RecordingApi recording = new Recording.RecordingApi();
        recording.recorderStart = new Recording.RecordingApi.RecorderStart();
        recording.recorderStart.recorderHandle = handle;
        send(recording);
    }

    /**
     * Remove the given handler.
     */
    public void removeHandler(CpRecordingHandler handler) {
        handlers.remove(handler);
    }
}

/*
 * Delivers recording events to the handlers of one recorder, chosen by the event's recorder handle
 * from the recorders created through this phone's CpRecordingApi.newRecording.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.CpRecordingHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Recording;

class CpRecordingDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Recording.RecordingEvents msg = events.recording;
        if (msg != null) {

            SipPhone phone = SipPhone.find(msg.phoneHandle);
            CpRecording recorder = CpRecordingApi.get(phone).getRecording(msg.recorderHandle);

            // The two checks are independent, so a message carrying both a stopped event and a
            // filenames event reaches the handlers twice, with the stopped event first.
            if (msg.recordingStopped != null) {
                for (CpRecordingHandler handler : recorder.getHandlers()) {
                    handler.onRecordingStopped(recorder, new com.rendator.sdk.pb.Recording.RecordingEvents.RecordingStoppedEvent(msg.recordingStopped));
                }
            }
            if (msg.recorderFilenames != null) {
                for (CpRecordingHandler handler : recorder.getHandlers()) {
                    handler.onRecorderFilenames(recorder, new com.rendator.sdk.pb.Recording.RecordingEvents.RecorderFilenamesEvent(msg.recorderFilenames));
                }
            }
        }
    }
}

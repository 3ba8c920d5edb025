package com.rendator.sdk.handler;

public interface CpRecordingHandler {
    void onRecorderFilenames(com.rendator.sdk.CpRecording recording, com.rendator.sdk.pb.Recording.RecordingEvents.RecorderFilenamesEvent event);

    void onRecordingStopped(com.rendator.sdk.CpRecording recording, com.rendator.sdk.pb.Recording.RecordingEvents.RecordingStoppedEvent event);
}

package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Recording;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates and keeps track of audio recorders.
 *
 * @see #get(SipPhone)
 */
public class CpRecordingApi extends ApiModule {

    /**
     * Get the module instance for the given phone, or {@code null} if the module is not available.
     *
     * @param phone - the parent phone object.
     */
    public static CpRecordingApi get(final SipPhone phone) {
        // Probes the native side with an empty recording request and returns null when the module
        // is unavailable, so callers must null-check the result.
        return phone.getModule(CpRecordingApi.class, new ApiModule.ModuleBuilder<CpRecordingApi>() {
            @Override
            public CpRecordingApi build() {
                Message.Api msg = new Message.Api();
                msg.recording = new Recording.RecordingApi();
                msg.phoneHandle = phone.handle();
                if (ApiModule.isModuleAvailable(msg)) {
                    return new CpRecordingApi(phone);
                }
                return null;
            }
        });
    }

    /**
     * Recorders are only ever added to this list, never removed, so getRecording still finds a
     * recorder after recorderDestroy.
     */
    private final List<CpRecording> recorders = new ArrayList<CpRecording>();
    private final SipPhone phone;

    private CpRecordingApi(SipPhone phone) {
        this.phone = phone;
    }

    /**
     * Create a new {@link CpRecording} instance.
     *
     * @param filePath - the file path for the recording
     * @param splitMedia - Set this value to {@code true} to enable multi-channel recording.
     */
    public CpRecording newRecording(String filePath, boolean splitMedia) {
        CpRecording recorder = new CpRecording(phone, filePath, splitMedia);
        recorders.add(recorder);
        return recorder;
    }

    /**
     * Create a new {@link CpRecording} instance.
     *
     * @param filePath - the file path for the recording
     */
    public CpRecording newRecording(String filePath) {
        CpRecording recorder = new CpRecording(phone, filePath);
        recorders.add(recorder);
        return recorder;
    }

    /**
     * Return the {@link CpRecording} instance for the given handle, or {@code null} if there is none.
     */
    public CpRecording getRecording(int handle) {
        // Scans the list in creation order; if two recorders share a handle, the earlier one is
        // returned.
        for (CpRecording rec : recorders) {
            if (rec.handle() == handle) {
                return rec;
            }
        }
        return null;
    }
}

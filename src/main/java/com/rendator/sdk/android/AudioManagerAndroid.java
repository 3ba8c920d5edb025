package com.rendator.sdk.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Build;

/**
 * package-private. Used privately by SDK to get information from the
 * AudioManager such as low latency support, native sampling rate and optimal
 * frame size for low latency audio.
 */
class AudioManagerAndroid {

    /**
     * All fields are set once in the constructor and never changed afterwards.
     */
    private boolean mAudioLowLatencySupported;
    private int mNativeOutputSampleRate;
    private int mMinInputFrameSize;

    private int mAudioLowLatencyOutputFrameSize;

    // Defaults used when the device does not report its native values.
    private static final int DEFAULT_SAMPLING_RATE = 44100;
    private static final int DEFAULT_FRAMES_PER_BUFFER = 256; // 5.33ms at
                                                              // 48kHz

    /**
     * Private AudioManagerAndroid constructor.
     * 
     * @param context
     *            the application context
     */
    private AudioManagerAndroid(Context context) {
        // Defaults stay when the API level is below 17 or a property is missing. A non-numeric
        // property throws NumberFormatException out of the constructor.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Set default values
        mNativeOutputSampleRate = DEFAULT_SAMPLING_RATE;
        mAudioLowLatencyOutputFrameSize = DEFAULT_FRAMES_PER_BUFFER;

        // (API 17) AudioManager.getProperty() calls can retrieve native sample
        // rate and audio buffer size. See OUTPUT_SAMPLE_RATE,
        // OUTPUT_FRAMES_PER_BUFFER.
        if (getApiLevel() >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Set native output sample rate and frame length if available.
            String sampleRateStr = audioManager
                    .getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            if (sampleRateStr != null) {
                mNativeOutputSampleRate = Integer.parseInt(sampleRateStr);
            }
            String framesPerBufferStr = audioManager
                    .getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            if (framesPerBufferStr != null) {
                mAudioLowLatencyOutputFrameSize = Integer.parseInt(framesPerBufferStr);
            }
        }

        // Check if low-latency output is supported.
        mAudioLowLatencySupported = context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_AUDIO_LOW_LATENCY);

        // Get minimum buffer size for input.
        mMinInputFrameSize = getMinInputFrameSize(mNativeOutputSampleRate, 1); // mono
    }

    /**
     * Returns the API level on the device.
     */
    private int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Gets the minimum audio frame size required for audio input. Returns -1 if
     * the minimum frame size was not possible to determine.
     */
    private static int getMinInputFrameSize(int sampleRate, int numChannels) {
        // Only 1 or 2 channels are handled; any other count returns -1 without querying
        // AudioRecord.
        final int channelConfig;
        if (numChannels == 1) {
            channelConfig = AudioFormat.CHANNEL_IN_MONO;
        } else if (numChannels == 2) {
            channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        } else {
            return -1;
        }
        // getMinBufferSize returns bytes, and each 16-bit sample is 2 bytes. For example, 3840
        // bytes gives 1920 frames in mono or 960 frames in stereo.
        return AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT)
                / 2 // bytes to frames factor
                / numChannels;
    }

    /**
     * Get the optimal audio frame size for low latency output.
     */
    private int getAudioLowLatencyOutputFrameSize() {
        // Either the device-reported value or 256, which is 256 / 48000 = 5.33 ms at 48 kHz.
        return mAudioLowLatencyOutputFrameSize;
    }

    /** Get the native output sample rate for this device's output stream. */
    private int getNativeOutputSampleRate() {
        return mNativeOutputSampleRate;
    }

    /** Specifies whether low-latency audio output is supported. */
    private boolean isAudioLowLatencySupported() {
        return mAudioLowLatencySupported;
    }

    /** Get the minimum input frame size if valid. */
    private int getMinInputFrameSize() {
        return mMinInputFrameSize;

    }
}

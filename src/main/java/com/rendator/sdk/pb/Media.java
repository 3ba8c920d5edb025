/*
 * Defines integer codes for audio layers and device performance profiles. It also has a chainable
 * settings builder that writes each value straight into a nano MediaStackSettings message, which
 * getNano hands out for use elsewhere.
 */
package com.rendator.sdk.pb;

public interface Media {
    int AudioLayers_PlatformDefault = 0;
    int AudioLayers_Dummy = 5;
    int AudioLayers_File = 6;
    int AudioLayers_LinuxAlsa = 3;
    int AudioLayers_LinuxPulse = 4;
    int AudioLayers_WindowsCore = 2;
    int AudioLayers_WindowsWave = 1;
    int DevicePerformanceProfile_Desktop = 2;
    int DevicePerformanceProfile_Mobile = 1;
    int DevicePerformanceProfile_SlowMobile = 0;

    public static class MediaStackSettings {
        /**
         * Created together with the builder, so setters and getters always work on an existing
         * object; getNano returns this same instance, so setter calls made after handing it out
         * still change what the caller holds.
         */
        private com.rendator.sdk.pb.nano.Media.MediaStackSettings nano = new com.rendator.sdk.pb.nano.Media.MediaStackSettings();

        public MediaStackSettings setAudioLayer(int value) {
            this.nano.audioLayer = value;
            return this;
        }

        public int getAudioLayer() {
            return this.nano.audioLayer;
        }

        public MediaStackSettings setAudioSource(int value) {
            this.nano.audioSource = value;
            return this;
        }

        public int getAudioSource() {
            return this.nano.audioSource;
        }

        public MediaStackSettings setStreamType(int value) {
            this.nano.streamType = value;
            return this;
        }

        public int getStreamType() {
            return this.nano.streamType;
        }

        public com.rendator.sdk.pb.nano.Media.MediaStackSettings getNano() {
            return this.nano;
        }
    }
}

/*
 * A Telecom connection or conference the engine can offer for merging: it is told which others it
 * may be conferenced with, and hands out the platform object it is.
 */
package cz.dorvezo.libsoftphone.telecom;

import android.telecom.Conferenceable;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.JNI;

public interface NativeConferenceable {
    @JNI
    void setConferenceables(@NonNull NativeConferenceable[] conferenceables);

    /** The platform connection or conference this stands for. */
    @NonNull
    Conferenceable toConferenceable();
}

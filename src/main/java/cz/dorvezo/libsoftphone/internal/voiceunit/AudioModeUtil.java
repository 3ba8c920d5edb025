/*
 * Audio mode helpers for logs.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.stream.Collectors;

public final class AudioModeUtil {
    private AudioModeUtil() {
    }

    /** The modes' names, comma separated in brackets, e.g. "[Normal, InCommunication]". */
    @NonNull
    public static String formatAudioModeList(@NonNull List<AudioMode> modes) {
        return modes.stream().map(AudioMode::name).collect(Collectors.joining(", ", "[", "]"));
    }
}

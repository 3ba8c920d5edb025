/*
 * The privileged context held while the app may record audio: it keeps the microphone privilege
 * (and its foreground service) for as long as it runs.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.record;

import java.util.EnumSet;

import cz.dorvezo.libsoftphone.internal.process.Privilege;
import cz.dorvezo.libsoftphone.internal.process.PrivilegedContext;

public class RecordAudioContext extends PrivilegedContext {
    public RecordAudioContext() {
        super(EnumSet.of(Privilege.Microphone));
    }
}

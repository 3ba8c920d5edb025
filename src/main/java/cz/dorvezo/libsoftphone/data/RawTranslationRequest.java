/*
 * A text given as it is, formatted with its arguments rather than looked up.
 */
package cz.dorvezo.libsoftphone.data;

import java.util.List;

import cz.dorvezo.ali.JNI;

@JNI
public class RawTranslationRequest implements TranslationRequest {
    @JNI
    public String raw;
    @JNI
    public List<Object> args;
}

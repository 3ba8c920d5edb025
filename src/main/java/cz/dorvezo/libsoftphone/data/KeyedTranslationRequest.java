/*
 * A translation looked up by its key, with format arguments and an optional plural count.
 */
package cz.dorvezo.libsoftphone.data;

import androidx.annotation.Nullable;

import java.util.List;

import cz.dorvezo.ali.JNI;

@JNI
public class KeyedTranslationRequest implements TranslationRequest {
    @JNI
    public String key;
    @JNI
    public List<Object> args;
    @JNI
    @Nullable
    public Integer count;
}

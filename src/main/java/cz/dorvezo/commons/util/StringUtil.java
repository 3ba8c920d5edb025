/*
 * String helpers for joining with a delimiter, rendering bytes as hex, repeating text, and
 * decoding a whole InputStream in a given charset (UTF-8 by default) through ByteUtil's buffer.
 */
package cz.dorvezo.commons.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.StringJoiner;

/**
 * Utils for Strings.
 */
public final class StringUtil {

    @NonNull
    public static String join(@NonNull final CharSequence delimiter,
                              @NonNull final Iterable<? extends CharSequence> elements) {

        Objects.requireNonNull(delimiter);
        Objects.requireNonNull(elements);
        final StringJoiner joiner = new StringJoiner(delimiter);
        for (final CharSequence cs : elements) {
            // StringJoiner adds a null element as the text "null"; no elements at all yields "".
            joiner.add(cs);
        }

        return joiner.toString();
    }

    @NonNull
    public static String join(@NonNull final CharSequence delimiter,
                              @NonNull final CharSequence... elements) {

        Objects.requireNonNull(delimiter);
        Objects.requireNonNull(elements);
        final StringJoiner joiner = new StringJoiner(delimiter);
        for (final CharSequence cs : elements) {
            joiner.add(cs);
        }

        return joiner.toString();
    }

    @NonNull
    public static String toHexStringLower(final byte[] data) {
        final StringBuilder hexString = new StringBuilder();
        for (final byte b : data) {
            // Formatting a byte with %02x prints it unsigned and zero-padded, so 10 becomes "0a"
            // and -1 becomes "ff"; every byte yields exactly two characters.
            hexString.append(String.format("%02x", b));
        }

        return hexString.toString();
    }

    @NonNull
    public static String toHexStringUpper(final byte[] data) {
        final StringBuilder hexString = new StringBuilder();
        for (final byte b : data) {
            hexString.append(String.format("%02X", b));  // capital X here for capital letters
        }

        return hexString.toString();
    }

    @NonNull
    public static String repeat(final String stringToRepeat,
                                final int repetitions) {

        if (TextUtils.isEmpty(stringToRepeat)) {
            return "";
        }

        // A fresh char array is all '\0', and each one is replaced by the string, so "ab" with 3
        // gives "ababab". A negative count throws NegativeArraySizeException, while null or empty
        // input returns "" before the array is built.
        return new String(new char[repetitions]).replace("\0", stringToRepeat);
    }

    @NonNull
    public static String repeat(final char characterToRepeat,
                                final int repetitions) {

        // Same technique with a single char, so no null check is needed; repeating '\0' returns
        // the array's characters unchanged.
        return new String(new char[repetitions]).replace('\0', characterToRepeat);
    }

    @NonNull
    public static String readInputStreamToString(@NonNull final InputStream inputStream,
                                                 final Charset charset) throws IOException {

        // A null charset fails here at name().
        return readInputStreamToString(inputStream, charset.name());
    }

    @NonNull
    public static String readInputStreamToString(@NonNull final InputStream inputStream)
            throws IOException {

        return readInputStreamToString(inputStream, StandardCharsets.UTF_8);
    }

    @NonNull
    public static String readInputStreamToString(@NonNull final InputStream inputStream,
                                                 final String charsetName) throws IOException {

        Objects.requireNonNull(inputStream);
        try (ByteArrayOutputStream buffer =
                     ByteUtil.readInputStreamToByteArrayOutputStream(inputStream)) {
            // An unknown charsetName throws UnsupportedEncodingException, which is an IOException;
            // the input stream itself stays open.
            return buffer.toString(charsetName);
        }
    }

    private StringUtil() {
    }
}

/*
 * Drains an InputStream into memory, either as a ByteArrayOutputStream or as a byte array copied
 * from one.
 */
package cz.dorvezo.commons.util;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Utils for byte arrays and byte streams.
 */
public final class ByteUtil {

    @NonNull
    public static ByteArrayOutputStream
    readInputStreamToByteArrayOutputStream(final InputStream inputStream) throws IOException {

        Objects.requireNonNull(inputStream, "InputStream is null");
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int nRead;
        final byte[] data = new byte[1024];
        // Reads up to 1024 bytes per call until read returns -1, writing only the nRead bytes
        // actually filled; the input stream is left open for the caller to close.
        while ((nRead = inputStream.read(data)) != -1) {
            buffer.write(data, 0, nRead);
        }

        return buffer;
    }

    @NonNull
    public static byte[]
    readInputStreamToByteArray(final InputStream inputStream) throws IOException {
        try (ByteArrayOutputStream buffer =
                     readInputStreamToByteArrayOutputStream(inputStream)) {

            return buffer.toByteArray();
        }
    }

    private ByteUtil() {
    }
}

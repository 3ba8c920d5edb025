/*
 * InputStream over a native deserializer. Native code creates it through the private constructor
 * with a DeserializerPtr, and each stream call is forwarded to native methods on that pointer.
 * Bulk reads pass through a single direct buffer that native code fills and Java copies into the
 * caller's array. close() frees the native object and zeroes the handle, after which available()
 * reports 0.
 */
package cz.dorvezo.ali;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Assistant class that provides optimized access to data deserialized inside the native code.
 */
@SuppressWarnings("unused")
public class Deserializer extends InputStream implements AutoCloseable {
    /**
     * 1 MB
     */
    private final ByteBuffer mDirectMemory = ByteBuffer.allocateDirect(1024 * 1024);

    /**
     * Owner of the native handle; a handle value of zero marks the stream as closed.
     */
    private final DeserializerPtr mPtr;

    /**
     * Wraps the native pointer to the native Deserializer instance.
     */
    private static class DeserializerPtr {
        /**
         * The actual native pointer to the native Deserializer instance.
         */
        private long mNativePtr;

        /**
         * @param nativePtr The native pointer to the native Deserializer instance.
         *                  If this is null, the constructor will throw an IllegalArgumentException.
         * @see Deserializer#Deserializer(DeserializerPtr)
         */
        @JNI
        private DeserializerPtr(long nativePtr) {
            // Zero is rejected, so every DeserializerPtr starts with a non-zero handle; only
            // close() later sets it to 0.
            if (nativePtr == 0) {
                throw new IllegalArgumentException("Native pointer cannot be null.");
            }
            this.mNativePtr = nativePtr;
        }

        @JNI
        long getNativePtr() {
            return mNativePtr;
        }

        void close() {
            // Release the native object and mark this pointer as closed.
            closeNative(mNativePtr);
            mNativePtr = 0L;
        }

        boolean isClosed() {
            return mNativePtr == 0L;
        }

        @SuppressWarnings("unused")
        @JNI
        native void closeNative(long nativePtr);

        @JNI
        native Long available();

        @JNI
        native void mark(int readlimit);

        @JNI
        native boolean markSupported();

        @JNI
        native int read();

        @JNI
        native int readToDirectMem(ByteBuffer mDirectMem, int len);

        @JNI
        native void reset();

        @JNI
        native boolean seekSupported();

        @JNI
        native long skip(long n);
    }

    @JNI
    private Deserializer(DeserializerPtr deserializerPtr) {
        mPtr = deserializerPtr;
    }

    @Override
    @JNI
    public int read() throws IOException {
        return mPtr.read();
    }

    @Override
    @JNI
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    @JNI
    public int read(byte[] b, int offset, int length) throws IOException {
        // Loops until length bytes have arrived or native code returns -1. For example, asking for
        // 10 bytes when 4 remain yields a chunk of 4, then -1, so 4 is returned. -1 is returned
        // only when no byte was read at all.
        int readLenAll = 0;
        while (length > 0) {
            int readLen = readChunk(b, offset + readLenAll, length);
            if (readLen == -1) {
                if (readLenAll == 0)
                    return -1;
                return readLenAll;
            }
            readLenAll += readLen;
            length -= readLen;
        }
        return readLenAll;
    }

    private int readChunk(byte[] b, int offset, int len) throws IOException {
        mDirectMemory.rewind(); // ensure the buffer is written from its start
        int readLen = mPtr.readToDirectMem(mDirectMemory, len);
        if (readLen > 0) {
            // Rewound again so that the copy starts at index 0, where native code wrote, moving
            // readLen bytes into b at offset.
            mDirectMemory.rewind();
            mDirectMemory.get(b, offset, readLen);
        }
        return readLen;
    }

    @Override
    @JNI
    public synchronized void reset() throws IOException {
        mPtr.reset();
    }

    @Override
    @JNI
    public synchronized void mark(int readlimit) {
        mPtr.mark(readlimit);
    }

    @Override
    @JNI
    public long skip(long n) throws IOException {
        // When native code cannot seek, skip throws IOException instead of reading and discarding
        // bytes.
        if (!mPtr.seekSupported())
            throw new IOException("Cannot seek in the stream.");
        return mPtr.skip(n);
    }

    @Override
    @JNI
    public boolean markSupported() {
        return mPtr.markSupported();
    }

    @Override
    @JNI
    public int available() throws IOException {
        if (mPtr.isClosed()) {
            return 0;
        }
        Long available = mPtr.available();
        // A null count means native code cannot tell how much is left; reporting 1 keeps callers
        // that stop on 0 from ending the read early.
        if (available == null)
            return 1; // Cannot be sure, but do not return zero.
        return available.intValue();
    }

    @Override
    public void close() throws IOException {
        mPtr.close();
    }

}

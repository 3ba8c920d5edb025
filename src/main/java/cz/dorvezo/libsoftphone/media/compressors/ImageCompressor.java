/*
 * Shrinks an image file to fit optional resolution and byte-size limits, then writes the
 * re-encoded result to a target file. compress accepts the source if its extension maps to an
 * image type or if it has no extension. compressImageFile then runs up to two stages: a resize
 * when a maximum resolution is set, and a quality-lowering loop while the data is above the byte
 * limit. Each stage returns a CompressImageData holding the current bitmap and encoded bytes in
 * memory, closing the previous holder. CompressionParams turns caller or JNI settings into these
 * limits and a JPEG or WEBP output format.
 */
package cz.dorvezo.libsoftphone.media.compressors;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import cz.dorvezo.libsoftphone.filestorage.FileUtil;
import cz.dorvezo.libsoftphone.internal.MediaType;
import cz.dorvezo.libsoftphone.media.BitmapRotator;
import cz.dorvezo.libsoftphone.media.data.ImageCompressionFormat;
import cz.dorvezo.libsoftphone.media.data.ImageProcessingParamsJNI;
import cz.dorvezo.libsoftphone.media.data.ThumbnailParamsJNI;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCompressor {

    /**
     * Runs the resize stage before the size stage, so the byte check sees the resized data. The
     * finally block closes whichever holder is current, recycling its bitmap even when a stage
     * throws.
     */
    @WorkerThread
    private void compressImageFile(
            CompressorFileParams fileParams,
            CompressionParams imageCompressionParams) throws Exception {
        // Starts as the source file's size, so without a resolution limit the byte limit is
        // compared against the original file; e.g. a 3 MB file with a 500 KB limit goes to the
        // size stage.
        long outputFileLength = fileParams.sourceFile.length();
        CompressImageData compressData = null;
        try {
            compressData = new CompressImageData(fileParams.sourceFile, imageCompressionParams);
                if (compressData.params.maxResolution != null && compressData.params.maxResolution > 0) {
                    compressData = compressImageResolution(compressData);

                    if (compressData.imageStream != null) {
                        // A resize replaces the comparison length with the encoded size in memory.
                        // When the image was already within limits the stream is null, and the
                        // file size stays.
                        outputFileLength = compressData.imageStream.size();
                    }
                }

                if (compressData.params.maxSizeBytes != null && compressData.params.maxSizeBytes < outputFileLength) {
                    compressData = compressImageFileSize(compressData);
                }

                // When neither stage produced bytes the stream is null and nothing is written,
                // leaving the result file as it was.
                saveCompressionResult(fileParams.resultFile, compressData);
            } finally {
                if (compressData != null) {
                    compressData.close();
                }
            }
    }

    /**
     * Re-encodes the bitmap at falling quality until the bytes are strictly below maxSizeBytes,
     * dropping 10 per pass. E.g. with quality 100 and a 200 KB limit it tries 100, 90, 80 and so
     * on, stopping at the first size under 200 KB. An attempt at quality 10 ends with an
     * IOException.
     */
    @WorkerThread
    private CompressImageData compressImageFileSize(CompressImageData compressData) throws Exception {
        // The bitmap is a copy, so recycling the old holder below does not destroy the pixels the
        // loop re-encodes.
        Bitmap imageBitmap = getImageBitmapForFileSizeCompression(compressData);

        // Keep extra data in storage for next use
        int targetSize = compressData.params.maxSizeBytes;
        // Ten is added because the loop subtracts ten before its first encode, so the first
        // attempt uses the configured quality.
        int quality = (compressData.params.quality != null ? compressData.params.quality : 100) + 10;
        Bitmap.CompressFormat compressFormat = getPreferredCompressFormat(compressData.params);

        // Recycle old resources before making more confusion
        compressData.close();
        // Create new one
        compressData = new CompressImageData(
                compressData.imageFile,
                compressData.params,
                imageBitmap,
                new ByteArrayOutputStream()
        );

        if (compressData.imageStream != null && compressData.imageBitmap != null) {
            int dataSize = targetSize; // We will try to compress until we reach this magical algorithm size..
            while (dataSize >= targetSize) {
                quality -= 10;
                compressData.imageStream.flush();
                // Resetting before every attempt makes each pass measure only its own encoding,
                // not the sum of all attempts.
                compressData.imageStream.reset();
                compressData.imageBitmap.compress(compressFormat, quality, compressData.imageStream);

                // Got new size of result data
                dataSize = compressData.imageStream.toByteArray().length;

                // Has reached minimum potential
                if (quality <= 10) {
                    throw new IOException("Unsupported file size: " + dataSize);
                }
            }
        } else {
            throw new IllegalStateException("Could not create output stream for image at: " + compressData.imageFile);
        }

        return compressData;
    }

    /**
     * Decodes the full image and scales it down, keeping the aspect ratio, when a side exceeds its
     * limit. The larger side may reach maxResolution times baseRatio and the smaller side
     * maxResolution. With 640 and 1.5, an 800x600 image passes unchanged (800 <= 960, 600 <= 640),
     * and the holder comes back with no bytes.
     */
    @WorkerThread
    private CompressImageData compressImageResolution(CompressImageData compressData) throws Exception {
        InputStream inputStream = SentryFileInputStream.Factory.create(new FileInputStream(compressData.imageFile), compressData.imageFile);

        // Decode the bitmap; options receive its dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap decodedBitmap = BitmapFactory.decodeStream(inputStream, null, options);

        if (decodedBitmap == null) {
            inputStream.close();
            throw new IllegalStateException("Could not decode image at: " + compressData.imageFile);
        }

        int compareWidth = options.outWidth, compareHeight = options.outHeight;

        double largerSide = Math.max(compareWidth, compareHeight);
        double smallerSide = Math.min(compareWidth, compareHeight);
        double imageRatio = largerSide / smallerSide;

        if (largerSide > compressData.params.maxResolution * compressData.params.baseRatio || smallerSide > compressData.params.maxResolution) {
            double divider; // We want to reduce image in optimal way so fact that on how bad ratio is
            // With maxResolution 200 and baseRatio 2, a 4000x3000 image (ratio 1.33) gets divider
            // 4000/200 = 20 and becomes 200x150. A 4000x1000 image (ratio 4) instead has its
            // larger side capped at 400, giving divider 10 and 400x100.
            if (imageRatio < compressData.params.baseRatio) {
                // max resolution is predefined max edge, ratio is good enough..
                divider = largerSide / (double) compressData.params.maxResolution;
            } else {
                // oh.. one side is much larger than second one..
                // lets try to reduce the larger side to fit predefined side size and then divide smaller side by the same factor
                largerSide = compressData.params.maxResolution * compressData.params.baseRatio; // Maximal larger size side limit
                divider = options.outWidth > options.outHeight ? options.outWidth / largerSide : options.outHeight / largerSide;
            }

            int resizedWidth = (int) (options.outWidth / divider);
            int resizedHeight = (int) (options.outHeight / divider);
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(decodedBitmap, resizedWidth, resizedHeight, true); // Finally, resize image

            // Recycle old resources
            compressData.close();
            inputStream.close();

            // The resized pixels are encoded into a new holder, which owns the returned bitmap and
            // bytes.
            return doCompressionByResolution(compressData, resizedBitmap);
        }

        // File is okay..
        inputStream.close();
        return compressData;
    }

    @NonNull
    @WorkerThread
    private CompressImageData doCompressionByResolution(CompressImageData storage, Bitmap resizedBitmap) {
        try (InputStream inputStream = SentryFileInputStream.Factory.create(new FileInputStream(storage.imageFile), storage.imageFile)) {
            // Try to keep image rotation metadata
            Bitmap rotatedBitmap = BitmapRotator.getRotatedBitmap(inputStream, resizedBitmap);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Bitmap.CompressFormat compressFormat = getPreferredCompressFormat(storage.params);
            int quality = storage.params.quality != null ? storage.params.quality : 100;

            if (rotatedBitmap != null) {
                if (rotatedBitmap.compress(compressFormat, quality, byteArrayOutputStream)) {
                    return new CompressImageData(
                            storage.imageFile,
                            storage.params,
                            rotatedBitmap,
                            byteArrayOutputStream);
                } else {
                    throw new IllegalStateException("Failed not compress image at: " + storage.imageFile);
                }
            } else {
                throw new IllegalStateException("Could not rotate image at: " + storage.imageFile);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not rotate image at: " + storage.imageFile);
        }
    }

    @Nullable
    private Bitmap getImageBitmapCopy(@Nullable Bitmap image) {
        // Copies the pixels into a new mutable bitmap so the original can be recycled on its own;
        // null in gives null out.
        return image == null ? null : image.copy(image.getConfig(), true);
    }

    @NonNull
    private Bitmap getImageBitmapForFileSizeCompression(@NonNull CompressImageData storage) throws Exception {
        Bitmap image = getImageBitmapCopy(storage.imageBitmap);

        if (image == null) {
            // Read and decode the input stream to a bitmap

            try (InputStream inputStream = SentryFileInputStream.Factory.create(new FileInputStream(storage.imageFile), storage.imageFile);
                 InputStream exifStream = SentryFileInputStream.Factory.create(new FileInputStream(storage.imageFile), storage.imageFile)) {
                // Try to keep image rotation metadata, read from a second stream as decoding consumes the first
                image = BitmapRotator.getRotatedBitmap(exifStream, BitmapFactory.decodeStream(inputStream));
            }
        }

        if (image == null) {
            throw new RuntimeException("Failed to get bitmap for image: " + storage.imageFile);
        }

        return image;
    }

    /**
     * WEBP maps to WEBP_LOSSY on API 30 and newer, where the plain WEBP constant is deprecated,
     * and to WEBP before that; every other choice encodes as JPEG.
     */
    private Bitmap.CompressFormat getPreferredCompressFormat(CompressionParams params) {
        Bitmap.CompressFormat compressFormat;
        if (params.preferredImageFormat == CompressionParams.PreferredImageFormat.WEBP) {
            if (Build.VERSION.SDK_INT >= 30) {
                compressFormat = Bitmap.CompressFormat.WEBP_LOSSY;
            } else {
                compressFormat = Bitmap.CompressFormat.WEBP;
            }
        } else {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }

        return compressFormat;
    }

    @WorkerThread
    private void saveCompressionResult(@NonNull File outputFile, CompressImageData compressData) throws Exception {
        if (compressData.imageStream != null) {
            try (FileOutputStream outStream = SentryFileOutputStream.Factory.create(new FileOutputStream(outputFile), outputFile)) {
                outStream.write(compressData.imageStream.toByteArray());
            }
        }
    }

    @WorkerThread
    public void compress(
            CompressorFileParams fileParams,
            CompressionParams imageCompressionParams) throws Exception {

        // Only an extension that maps to a non-image MediaType is rejected; a name such as "photo"
        // with no extension is treated as an image.
        String fileName = fileParams.sourceFile.getName();
        String ext = FileUtil.getFileExtension(fileName);
        // Files without an extension are not rejected
        boolean isImage = true;
        if (!TextUtils.isEmpty(ext)) {
            String mimeType = FileUtil.getMimeType(fileName);
            MediaType mediaType = MediaType.fromMimeType(mimeType);

            isImage = mediaType == MediaType.IMAGE;
        }

        if (!isImage) {
            throw new IllegalArgumentException("Input file is not an image!");
        }

        compressImageFile(fileParams, imageCompressionParams);
    }

    /**
     * Limits and output format for one compression. A null maxSizeBytes, or a null or non-positive
     * maxResolution, skips that stage; baseRatio matters only when maxResolution is set.
     */
    public static class CompressionParams {

        public enum PreferredImageFormat {
            JPEG,
            WEBP;

            static PreferredImageFormat fromJniFormatArray(ImageCompressionFormat[] imageCompressionFormats) {
                return fromJNIList(imageCompressionFormats);
            }

            static PreferredImageFormat fromFormatPriority(String formatPriority) {
                return fromPriorityListString(formatPriority);
            }

            private static PreferredImageFormat fromJNIEnum(ImageCompressionFormat format) {
                switch (format) {
                    case JPEG:
                        return JPEG;
                    case WEBP:
                        return WEBP;
                    default:
                        throw new IllegalArgumentException("Unsupported image format: " + format);
                }
            }

            /**
             * Only the first entry counts; an empty array means JPEG, and an entry other than JPEG
             * or WEBP throws.
             */
            private static PreferredImageFormat fromJNIList(ImageCompressionFormat[] formatPriority) {
                if (formatPriority.length > 0) {
                    return fromJNIEnum(formatPriority[0]);
                }

                return JPEG;
            }

            /**
             * Only the first comma-separated name counts, matched case-insensitively after
             * trimming. "WebP, jpeg" gives WEBP, null or empty gives JPEG, and "," splits into no
             * items and also gives JPEG. An unknown first name throws IllegalArgumentException.
             */
            private static PreferredImageFormat fromPriorityListString(String formatPriority) {
                if (formatPriority == null || formatPriority.isEmpty()) {
                    return JPEG;
                }

                String[] formats = formatPriority.split(",");

                if (formats.length > 0) {
                    return fromString(formats[0]);
                }

                return JPEG;
            }

            private static PreferredImageFormat fromString(String format) {
                switch (format.toLowerCase().trim()) {
                    case "jpeg":
                        return JPEG;
                    case "webp":
                        return WEBP;
                    default:
                        throw new IllegalArgumentException("Unsupported image format: " + format);
                }
            }

            public String toExtension() {
                switch (this) {
                    case JPEG:
                        return "jpg";
                    case WEBP:
                        return "webp";
                    default:
                        throw new IllegalArgumentException("Unsupported image format: " + this);
                }
            }
        }

        public Integer maxSizeBytes;
        public Integer maxResolution;
        public Double baseRatio;
        public Integer quality;
        public PreferredImageFormat preferredImageFormat;

        /**
         * Defaults baseRatio to 1.5 and quality to 100 for callers that give only size and
         * resolution limits.
         */
        public CompressionParams(Integer maxSizeBytes, Integer maxResolution, String formatPriority){
            this.maxSizeBytes = maxSizeBytes;
            this.maxResolution = maxResolution;
            this.baseRatio = 1.5;
            this.quality = 100;
            this.preferredImageFormat = PreferredImageFormat.fromFormatPriority(formatPriority);
        }

        public CompressionParams(ImageProcessingParamsJNI params){
            // Kilobytes become bytes by multiplying by 1024, e.g. 200 KB gives 204800.
            this.maxSizeBytes = params.maxSizeKb != null ? params.maxSizeKb * 1024 : null;
            // Resolution limits need both width and height; with either missing, maxResolution and
            // baseRatio stay null and no resize happens. For 640x480, maxResolution is 480 and
            // baseRatio 640/480 = 1.33, so the image fits within 640x480.
            if (params.width != null && params.height != null) {
                this.maxResolution = Math.min(params.width, params.height);
                this.baseRatio = (double)Math.max(params.width, params.height) / (double)this.maxResolution;
            }
            this.quality = params.imageQuality;
            this.preferredImageFormat = PreferredImageFormat.fromJniFormatArray(params.formats);
        }

        public CompressionParams(ThumbnailParamsJNI params) {
            this.maxSizeBytes = params.maxSizeKb != null ? params.maxSizeKb * 1024 : null;
            if (params.width != null && params.height != null) {
                this.maxResolution = Math.min(params.width, params.height);
                this.baseRatio = (double)Math.max(params.width, params.height) / (double)this.maxResolution;
            }
            this.quality = params.imageQuality;
            this.preferredImageFormat = PreferredImageFormat.fromJniFormatArray(params.formats);
        }
    }

    /**
     * Carries state between stages: the source file, the limits, and the current bitmap and
     * encoded bytes, both null until a stage produces them. Whoever replaces a holder closes the
     * old one first, since close recycles its bitmap.
     */
    private static class CompressImageData implements AutoCloseable {

        @NonNull
        public File imageFile;
        @NonNull
        public CompressionParams params;
        @Nullable
        public Bitmap imageBitmap;
        @Nullable
        public ByteArrayOutputStream imageStream;

        public CompressImageData(
                @NonNull File imageFile,
                @NonNull CompressionParams params) {
            this.imageFile = imageFile;
            this.params = params;
            this.imageBitmap = null;
            this.imageStream = null;
        }

        public CompressImageData(
                @NonNull File imageFile,
                @NonNull CompressionParams params,
                @Nullable Bitmap imageBitmap,
                @Nullable ByteArrayOutputStream imageStream) {
            this.imageFile = imageFile;
            this.params = params;
            this.imageBitmap = imageBitmap;
            this.imageStream = imageStream;
        }

        @Override
        public void close() throws Exception {
            if (imageBitmap != null) {
                imageBitmap.recycle();
            }

            if (imageStream != null) {
                imageStream.close();
            }
        }
    }
}

/*
 * The file a compressor reads and the file it writes its result to.
 */
package cz.dorvezo.libsoftphone.media.compressors;

import java.io.File;

public class CompressorFileParams {
    public final File sourceFile;
    public final File resultFile;

    public CompressorFileParams(File sourceFile, File resultFile) {
        this.sourceFile = sourceFile;
        this.resultFile = resultFile;
    }
}

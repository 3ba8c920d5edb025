/*
 * Manages a cache folder named tt_tmp_files inside the app's internal files directory, where
 * attachments are stored under names built from their URLs. getTempDestinationFile hands out a
 * fresh empty file for a URL. Other methods delete a single attachment or the whole folder, or
 * perform a cleanup, at most once a day, that removes entries older than one day. The daily limit
 * relies on a timestamp kept through TTDataSaverUtil.
 */
package com.solmero.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class TTTempFileUtil {

    private static final String TEMP_DIR = "tt_tmp_files";

    /**
     * Each top-level entry, file or subdirectory, is removed recursively once at least MS_IN_A_DAY
     * has passed since it was last modified.
     */
    private static void deleteExpiredFiles(Context context) {
        File temporaryFiles = getTempDirectory(context);
        if (!temporaryFiles.exists()) return;
        File[] files = temporaryFiles.listFiles();
        long timeNow = System.currentTimeMillis();
        // listFiles returns null when the path is not a directory or cannot be read, so both null
        // and empty mean there is nothing to delete.
        if (files == null || files.length <= 0) {
            return;
        }
        for (File currentFile : files) {
            boolean deleteTempFile = timeNow >= currentFile.lastModified() + TTConstants.LongConstants.MS_IN_A_DAY;
            if (deleteTempFile) {
                TTUtils.deleteRecursively(currentFile);
            }
        }
    }

    /**
     * Only slashes are replaced; for example, "a/b/c.png" with extraKey "_thumb" becomes
     * "a_b_c.png_thumb", and a null or empty key leaves "a_b_c.png".
     */
    private static String buildTempFileName(String attachmentUrl, String extraKey) {
        String fileName = attachmentUrl.replaceAll("/", "_");
        if (TextUtils.isEmpty(extraKey)) {
            return fileName;
        }
        return fileName + extraKey;
    }

    private static File getTempDirectory(Context context) {
        return new File(context.getFilesDir(), TEMP_DIR);
    }

    /**
     * The stored timestamp is updated as soon as the check passes, before any deletion runs. For
     * example, with a last check at 10:00, a call at 09:59 the next day returns false, and a call
     * at 10:00 returns true and resets the clock.
     */
    private static boolean isTimeToDeleteTempFiles() {
        // add 24hours and compare that value to the current date
        TTDataSaverUtil dataSaverUtil = TTDataSaverUtil.getInstance();
        final String LAST_TIME_CHECKED_DELETE_FILES_KEY = "last_time_checked_delete_temporary_files";
        long lastTimeChecked = dataSaverUtil.getLong(LAST_TIME_CHECKED_DELETE_FILES_KEY);
        long timeNow = System.currentTimeMillis();
        boolean shouldCheckForDeleteFiles = timeNow >= lastTimeChecked + TTConstants.LongConstants.MS_IN_A_DAY;
        if (shouldCheckForDeleteFiles) {
            dataSaverUtil.putLong(LAST_TIME_CHECKED_DELETE_FILES_KEY, timeNow);
        }
        return shouldCheckForDeleteFiles;
    }

    /**
     * Removes the entire folder whenever it exists; no age or timing check is applied here.
     */
    public static void deleteAllTemporaryFilesIfNecessary(Context context) {
        File temporaryFiles = getTempDirectory(context);
        if (temporaryFiles.exists()) {
            TTUtils.deleteRecursively(temporaryFiles);
        }
    }

    /**
     * The name is built without an extra key, so files created with one are not matched. Returns
     * false when the file is absent or delete fails.
     */
    public static boolean deleteAttachment(Context context, String attachmentUrl) {
        File attachmentFile = new File(getTempDirectory(context), buildTempFileName(attachmentUrl, null));
        if (attachmentFile.exists()) {
            return attachmentFile.delete();
        } else {
            return false;
        }
    }

    public static void deleteTemporaryFilesPastLifespanIfNeeded(Context context) {
        if (isTimeToDeleteTempFiles()) {
            deleteExpiredFiles(context);
        }
    }

    public static File getTempDestinationFile(Context context, String attachmentUrl) {
        return getTempDestinationFile(context, attachmentUrl, null /*extraKey*/);
    }

    /**
     * Compares the raw path strings by prefix, with no canonicalization, so the same file written
     * as a relative or differently formed path is not recognized.
     */
    public static boolean isTempFile(Context context, File file) {
        File temp = getTempDirectory(context);
        return file.getPath().startsWith(temp.getPath());
    }

    /**
     * Any existing file with the same name is deleted and recreated empty. An IOException is only
     * logged, so the returned File may not exist on disk. setWritable(true, false) grants write
     * permission to all users, not only the owner.
     */
    public static File getTempDestinationFile(Context context, String attachmentUrl, String extraKey) {
        String fileName = buildTempFileName(attachmentUrl, extraKey);
        File temporaryFiles = getTempDirectory(context);
        if (!temporaryFiles.exists()) {
            temporaryFiles.mkdirs();
        }
        File file = new File(temporaryFiles, fileName);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            Timber.e(e, "Couldn't create new file");
        }
        file.setWritable(true, false);
        return file;
    }
}

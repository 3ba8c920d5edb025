/*
 * Manages files under the app's private tt_decr_attachments directory and builds file names for
 * attachments. Empty names become "file", and a missing extension is added from the MIME type
 * where one is known.
 */
package com.solmero.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class TTAttachmentUtil {
  private static File getAttachmentsDirectory(Context context) {
    return new File(context.getFilesDir(), "tt_decr_attachments");
  }

  public static void clearAttachmentsDirectory(Context context) {
    File attachmentDir = getAttachmentsDirectory(context);
    if (attachmentDir.exists())
      TTUtils.deleteRecursively(attachmentDir);
  }

  @NonNull
  public static String generateNameWithExtension(@Nullable String name, @NonNull String mimeType) {
    name = getSafeFileName(name);

    // Any name that already contains a dot is returned as it is, with no extension check.
    if (name.contains(".")) {
      return name;
    }

    String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    if (TextUtils.isEmpty(ext)) {
      // Fallback for CSV: indexOf("/") is 4 in "text/csv", so substring(5) gives "csv".
      if (mimeType.equals("text/csv")) {
        ext = mimeType.substring(mimeType.indexOf("/") + 1);
      }
    }
    if (!TextUtils.isEmpty(ext)) {
      name += "." + ext;
    }

    return name;
  }

  @NonNull
  public static File getAttachmentFile(Context context, @NonNull String dirName, @NonNull String fileName) {
    File dir = new File(getAttachmentsDirectory(context), dirName);
    // mkdirs creates the per-directory folder if needed; its result is ignored, so the returned
    // File may point into a folder that does not exist.
    dir.mkdirs();
    return new File(dir, fileName);
  }

  @NonNull
  public static String getSafeFileName(@Nullable String name) {
    if (TextUtils.isEmpty(name)) {
      name = "file";
    }
    return name;
  }
}

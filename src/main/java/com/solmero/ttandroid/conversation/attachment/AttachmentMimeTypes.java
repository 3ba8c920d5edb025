/*
 * Names the attachment MIME types the app accepts and gathers them into one read-only set for
 * membership checks. Several formats appear under more than one alias: four for legacy Excel, four
 * for legacy PowerPoint, two for WAV and three for MP3. A file therefore matches whichever of
 * those aliases its source reports.
 */
package com.solmero.ttandroid.conversation.attachment;

import androidx.collection.ArraySet;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

/**
 * Holds only constants; the TYPE_ strings can also be used on their own when a specific type has
 * to be named or sent.
 */
public class AttachmentMimeTypes {
    public static final String TYPE_MSWORD = "application/msword";
    public static final String TYPE_OO_WORD = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public static final String TYPE_MSEXCEL1 = "application/vnd.ms-excel";
    public static final String TYPE_MSEXCEL2 = "application/excel";
    public static final String TYPE_MSEXCEL3 = "application/x-excel";
    public static final String TYPE_MSEXCEL4 = "application/x-msexcel";
    public static final String TYPE_OO_SHEET1 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String TYPE_OO_SHEET2 = "application/vnd.openxmlformats-officedocument.spreadsheetml.template";
    public static final String TYPE_MSPPT1 = "application/vnd.ms-powerpoint";
    public static final String TYPE_MSPPT2 = "application/powerpoint";
    public static final String TYPE_MSPPT3 = "application/mspowerpoint";
    public static final String TYPE_MSPPT4 = "application/x-mspowerpoint";
    public static final String TYPE_OO_PRESENT1 = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    public static final String TYPE_PDF = "application/pdf";
    public static final String TYPE_SHOCKWAVE_FLASH = "application/x-shockwave-flash";
    public static final String TYPE_CSV = "text/csv";
    public static final String TYPE_PLAIN = "text/plain";
    public static final String TYPE_TIFF = "image/tiff";
    public static final String TYPE_JPEG = "image/jpeg";
    public static final String TYPE_GIF = "image/gif";
    public static final String TYPE_PNG = "image/png";
    public static final String TYPE_BMP = "image/bmp";
    public static final String TYPE_WAV = "audio/wav";
    public static final String TYPE_XWAV = "audio/x-wav";
    public static final String TYPE_MPEG3 = "audio/mpeg3";
    public static final String TYPE_M4A = "audio/m4a";
    /**
     * This audio/mp4 entry is separate from TYPE_MP4_VIDEO below, so an mp4 file matches whether
     * it is labelled as audio or as video.
     */
    public static final String TYPE_MP4_AUDIO = "audio/mp4";
    public static final String TYPE_MP3 = "audio/mp3";
    public static final String TYPE_MPEG = "audio/mpeg";

    /**
     * This is the only video type declared, so any other video container type is not a member of
     * the set.
     */
    public static final String TYPE_MP4_VIDEO = "video/mp4";

    /**
     * Collections.unmodifiableSet wraps the ArraySet, so calling add or remove through this field
     * throws UnsupportedOperationException. All 30 TYPE_ constants above are included. Membership
     * uses exact, case-sensitive equals, so "image/PNG" or "text/plain; charset=utf-8" would not
     * be found.
     */
    public static final Set<String> supportedAttachmentTypes = Collections.unmodifiableSet(new ArraySet<>(Arrays.asList(
            TYPE_MSWORD, //.doc
            TYPE_OO_WORD, //.docx
            TYPE_MSEXCEL1, //.xls
            TYPE_MSEXCEL2, // .xlm .xla .xlc .xlt .xlw
            TYPE_MSEXCEL3,
            TYPE_MSEXCEL4,
            TYPE_OO_SHEET1, // .xlsx
            TYPE_OO_SHEET2, // .xltx
            TYPE_MSPPT1, // .ppt
            TYPE_MSPPT2,
            TYPE_MSPPT3,
            TYPE_MSPPT4,
            TYPE_OO_PRESENT1, // .pptx
            TYPE_PDF, //.pdf
            TYPE_SHOCKWAVE_FLASH,
            TYPE_CSV,
            TYPE_PLAIN, // .txt
            TYPE_TIFF,
            TYPE_JPEG,
            TYPE_GIF,
            TYPE_PNG,
            TYPE_BMP,
            TYPE_WAV,
            TYPE_XWAV,
            TYPE_MPEG3,
            TYPE_M4A,
            TYPE_MP4_AUDIO,
            TYPE_MP3,
            TYPE_MPEG,
            TYPE_MP4_VIDEO
    )));


}

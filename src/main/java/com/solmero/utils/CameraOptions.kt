/*
 * Builds the arguments for a bottom sheet offering photo, video and scan choices, each with a
 * label and an icon, tied to the caller's request key.
 */
package com.solmero.utils

import android.content.Context
import android.os.Bundle
import com.solmero.R
import com.solmero.utils.ui.bottomsheet.BottomSheetSelectFragment
import com.solmero.utils.ui.selectiondialog.DialogItem

object CameraOptions {
    fun getCameraOptions(context: Context, fragmentRequestKey: String) : Bundle {
        val options : ArrayList<DialogItem> = arrayListOf()
        // Ids 0, 1 and 2 follow the list order: photo, video, scan.
        options.add(DialogItem(0, context.getString(R.string.photo), R.drawable.ic_camera_outline))
        options.add(DialogItem(1, context.getString(R.string.video), R.drawable.ic_video_cam))
        options.add(DialogItem(2, context.getString(R.string.scan), R.drawable.ic_document_scanner))
        return BottomSheetSelectFragment.getArguments(options, requestKey = fragmentRequestKey)
    }
}

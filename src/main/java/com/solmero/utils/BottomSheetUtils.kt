/*
 * Bottom sheet helpers: the arguments for a sheet offering photo, video and scan choices, each
 * with a label and an icon, tied to the caller's request key; and a sheet dialog that opens fully
 * expanded.
 */
package com.solmero.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solmero.R
import com.solmero.utils.ui.bottomsheet.BottomSheetSelectFragment
import com.solmero.utils.ui.selectiondialog.DialogItem

object BottomSheetUtils {
    fun getCameraOptions(context: Context, fragmentRequestKey: String) : Bundle {
        val options : ArrayList<DialogItem> = arrayListOf()
        // Ids 0, 1 and 2 follow the list order: photo, video, scan.
        options.add(DialogItem(0, context.getString(R.string.photo), R.drawable.ic_camera_outline))
        options.add(DialogItem(1, context.getString(R.string.video), R.drawable.ic_video_cam))
        options.add(DialogItem(2, context.getString(R.string.scan), R.drawable.ic_document_scanner))
        return BottomSheetSelectFragment.getArguments(options, fragmentRequestKey = fragmentRequestKey)
    }

    /**
     * Makes a bottom sheet dialog open fully expanded, skipping the collapsed state, once it is
     * shown. Any other dialog is returned as it is.
     */
    @JvmStatic
    fun getExpandedBottomSheetDialog(dialog: Dialog): Dialog {
        (dialog as? BottomSheetDialog)?.setOnShowListener {
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }
}

/*
 * Shows a bottom-sheet alert with an icon, title, description and two button labels, all taken
 * from resource ids that getArguments packs into the fragment arguments. onCreateDialog passes the
 * base dialog through BottomSheetUtils. onCreateView then inflates the layout, caches its views,
 * wires the three click handlers and fills the views from the arguments. Each tap first notifies
 * the listener set through setOnItemClicked, if there is one, and then dismisses the sheet, so the
 * listener has to be set before the user can tap.
 */
package com.solmero.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.R
import com.solmero.utils.BottomSheetUtils

class BottomAlertDialog : BottomSheetDialogFragment() {

    /**
     * Optional receiver of button events; while it is null, taps still dismiss the sheet but
     * report nothing.
     */
    private var bottomSheetListener: BottomSheetListener? = null

    /**
     * The view references below are filled in onCreateView and stay null before it runs; every use
     * goes through a safe call.
     */
    private var iconView: ImageView? = null

    private var titleView: TextView? = null

    private var descriptionView: TextView? = null

    private var closeButton: ImageView? = null

    private var negativeButton: Button? = null

    private var positiveButton: Button? = null

    /**
     * Bundle keys shared by getArguments, which writes them, and bindArguments, which reads them
     * back.
     */
    companion object {
        const val ICON = "icon"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val NEGATIVE_BUTTON_TITLE = "negative.button.title"
        const val POSITIVE_BUTTON_TITLE = "positive.button.title"
        const val SHOULD_SHOW_NEGATIVE_BUTTON = "should.show.negative.button"

        /**
         * @param @shouldShowNegativeButton flag marks if negative (Canel) button should be shown to the user.
         * Set this flag to "false" if you need to show only one button
         */
        fun getArguments(
            @DrawableRes icon: Int,
            @StringRes title: Int,
            @StringRes description: Int,
            @StringRes negativeButtonTitle: Int,
            @StringRes positiveButtonTitle: Int,
            shouldShowNegativeButton: Boolean = true
        ): Bundle = Bundle().apply {
            putInt(ICON, icon)
            putInt(TITLE, title)
            putInt(DESCRIPTION, description)
            putInt(NEGATIVE_BUTTON_TITLE, negativeButtonTitle)
            putInt(POSITIVE_BUTTON_TITLE, positiveButtonTitle)
            putBoolean(SHOULD_SHOW_NEGATIVE_BUTTON, shouldShowNegativeButton)
        }
    }

    /**
     * The dialog the fragment shows is whatever BottomSheetUtils.getExpandedBottomSheetDialog
     * returns for the default bottom-sheet dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetUtils.getExpandedBottomSheetDialog(super.onCreateDialog(savedInstanceState))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = inflater.inflate(R.layout.bottom_alert_dialog, container, true)

        iconView = dialog.findViewById(R.id.shelf_tt_icon)
        titleView = dialog.findViewById(R.id.welcome_shelf_header)
        descriptionView = dialog.findViewById(R.id.bottom_shelf_description)
        closeButton = dialog.findViewById(R.id.bottom_shelf_close_button)
        negativeButton = dialog.findViewById(R.id.bottom_alert_negative_button)
        positiveButton = dialog.findViewById(R.id.bottom_alert_positive_button)

        closeButton?.setOnClickListener { view -> handleCloseClick(view) }
        negativeButton?.setOnClickListener { view -> handleNegativeClick(view) }
        positiveButton?.setOnClickListener { view -> handlePositiveClick(view) }

        // Binding runs only after the lookups above, because bindArguments writes into the cached
        // view references.
        bindArguments()

        return dialog
    }

    /**
     * The listener is notified before dismiss(); the negative and positive handlers follow the
     * same order.
     */
    private fun handleCloseClick(view: View?) {
        bottomSheetListener?.onCloseClicked()
        dismiss()
    }

    private fun handleNegativeClick(view: View?) {
        bottomSheetListener?.onNegativeClicked()
        dismiss()
    }

    private fun handlePositiveClick(view: View?) {
        bottomSheetListener?.onPositiveClicked()
        dismiss()
    }

    private fun bindArguments() {
        // With null arguments or an empty bundle nothing is bound, and the views keep what the
        // layout defines.
        arguments?.let { bundle ->
            if (bundle.isEmpty.not()) {
                val icon = bundle.getInt(ICON)
                val title = bundle.getInt(TITLE)
                val description = bundle.getInt(DESCRIPTION)
                val negativeButtonTitle = bundle.getInt(NEGATIVE_BUTTON_TITLE)
                val positiveButtonTitle = bundle.getInt(POSITIVE_BUTTON_TITLE)
                // Only this key has an explicit default, so a bundle without it still shows the
                // negative button.
                val shouldShowNegativeButton = bundle.getBoolean(SHOULD_SHOW_NEGATIVE_BUTTON, true)

                iconView?.setImageResource(icon)
                titleView?.setText(title)
                descriptionView?.setText(description)
                negativeButton?.setText(negativeButtonTitle)
                positiveButton?.setText(positiveButtonTitle)
                // INVISIBLE rather than GONE keeps the hidden button's space in the layout.
                if (!shouldShowNegativeButton) negativeButton?.visibility = View.INVISIBLE
            }
        }
    }

    interface BottomSheetListener {
        fun onCloseClicked()
        fun onNegativeClicked()
        fun onPositiveClicked()
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setOnItemClicked(bottomSheetListener: BottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener
    }
}

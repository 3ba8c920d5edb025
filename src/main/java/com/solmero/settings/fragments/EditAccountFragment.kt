/*
 * Shows a bottom sheet with name, title and department fields, filled in from the three public
 * properties, and sends edits through EditAccountViewModel. Save reads and trims the fields, sends
 * the display name as a user setting and the title and department as org settings, then disables
 * both buttons. The success LiveData dismisses the dialog, while the error LiveData shows a
 * snackbar and re-enables the buttons. Callers must set the properties before the view is created,
 * because onViewCreated reads them once and then registers the observers.
 */
package com.solmero.settings.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.collection.ArrayMap
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.solmero.R
import com.solmero.settings.viewmodels.EditAccountViewModel
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.ui.livedata.SingleEvent

/**
 * [BottomSheetDialogFragment] UI component that allows a user to edit their account settings.
 */
class EditAccountFragment : BottomSheetDialogFragment() {
  private val viewModel: EditAccountViewModel by viewModels()

  /**
   * Read only once in populateFields, so later changes are not shown; a null value leaves the
   * field empty.
   */
  var userName: String? = null
  var userTitle: String? = null
  var userDepartment: String? = null

  private fun saveAccountSettings() {
    val name = requireView().findViewById<TextInputEditText>(R.id.name_edit_text).text.toString().trim()
    val title = requireView().findViewById<TextInputEditText>(R.id.title_edit_text).text.toString().trim()
    val department = requireView().findViewById<TextInputEditText>(R.id.department_edit_text).text.toString().trim()

    // Empty fields are still sent, as empty strings after trimming.
    viewModel.modifyAccountSettings(
        mapOf(
            UserSetting.DISPLAY_NAME to name
        ),
        ArrayMap<OrgSetting, String>(2)
            .apply {
              // The ArrayMap was sized for exactly these two entries.
              put(OrgSetting.TITLE, title)
              put(OrgSetting.DEPARTMENT, department)
            }
    )

    // Disable the buttons while the request runs
    requireView().findViewById<Button>(R.id.save).isEnabled = false
    // Only the error path turns the buttons back on; on success the dialog is dismissed instead.
    requireView().findViewById<Button>(R.id.cancel).isEnabled = false
  }

  private fun onModifyAccountSuccess(event: SingleEvent<*>) {
    // Dismiss the dialog
    dialog?.dismiss()
  }

  private fun onModifyAccountError(event: SingleEvent<*>) {
    // Show an error message
    val errorMessage = event.unhandledContent as String? ?: return
    // The snackbar is anchored to the dialog window's content view, so it appears inside the
    // sheet; if there is no dialog or window, only the buttons are re-enabled.
    dialog?.window?.decorView?.findViewById<View>(android.R.id.content)?.let { decorView ->
      TTSnackbarUtil.makeErrorSnackbar(errorMessage, decorView).show()
    }

    // Re-enable the buttons
    requireView().findViewById<Button>(R.id.save).isEnabled = true
    requireView().findViewById<Button>(R.id.cancel).isEnabled = true
  }

  private fun populateFields() {
    requireView().findViewById<TextInputEditText>(R.id.name_edit_text).setText(userName)
    requireView().findViewById<TextInputEditText>(R.id.title_edit_text).setText(userTitle)
    requireView().findViewById<TextInputEditText>(R.id.department_edit_text).setText(userDepartment)
    requireView().findViewById<Button>(R.id.cancel).setOnClickListener(::onCancelClicked)
    requireView().findViewById<Button>(R.id.save).setOnClickListener(::onSaveClicked)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onCancelClicked(view: View) {
    dialog?.cancel()
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onSaveClicked(view: View) {
    saveAccountSettings()
  }

  private fun setupViewModel() {
    // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed and
    // must be registered after the view exists.
    viewModel.modifyAccountSuccess.observe(viewLifecycleOwner, ::onModifyAccountSuccess)
    viewModel.modifyAccountError.observe(viewLifecycleOwner, ::onModifyAccountError)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run in onCreate, before onCreateDialog builds the dialog, or the theme
    // overlay is ignored.
    setStyle(BottomSheetDialogFragment.STYLE_NORMAL, com.solmero.utils.ui.R.style.ThemeOverlay_TC_BottomSheetDialog)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    return BottomSheetUtils.getExpandedBottomSheetDialog(dialog)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The layout is not attached here because the dialog fragment adds the returned view to its
    // own window.
    return inflater.inflate(R.layout.edit_account, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    populateFields()
    setupViewModel()
  }

  companion object {
    const val ORG_ID = "org_id"
  }
}

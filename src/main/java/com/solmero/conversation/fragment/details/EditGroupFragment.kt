/*
 * Shows a bottom sheet whose fields are filled from EditGroupViewModel, which reads them from the
 * fragment's saved state. On save, the typed name and description are compared with those values.
 * If either differs, both are posted to the parent fragment manager under REQUEST_KEY_EDIT_GROUP
 * before the sheet dismisses; otherwise it dismisses with no result. Cancel only cancels the
 * dialog. The description box appears only for rooms, and save is disabled while its text is over
 * 300 characters.
 */
package com.solmero.conversation.fragment.details

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.R
import com.solmero.conversation.fragment.details.viewmodel.EditGroupViewModel
import com.solmero.databinding.FragmentEditGroupBinding
import com.solmero.utils.BottomSheetUtils

/**
 * Bottom sheet for editing a group's display name and, for rooms, its description.
 * Returns the changed values using the request key [EditGroupFragment.REQUEST_KEY_EDIT_GROUP]
 */
class EditGroupFragment : BottomSheetDialogFragment() {

    /**
     * The default factory gives the view model a saved-state handle seeded from this fragment's
     * arguments, so the arguments must hold all three keys EditGroupViewModel reads.
     */
    private val viewModel by viewModels<EditGroupViewModel>()
    var userName: String? = null
    private lateinit var binding: FragmentEditGroupBinding

    companion object {
        const val REQUEST_KEY_EDIT_GROUP = "request_key_edit_group"
        const val RETURN_EXTRA_DISPLAY_NAME = "return_extra_display_name"
        const val RETURN_EXTRA_DESCRIPTION = "return_extra_description"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.solmero.utils.ui.R.style.ThemeOverlay_TC_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetUtils.getExpandedBottomSheetDialog(super.onCreateDialog(savedInstanceState))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditGroupBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding.name.setText(viewModel.displayName)
        val labelTextResId =
            if (viewModel.isRoom) R.string.room_list_edit_label else R.string.group_list_edit_label
        binding.name.hint = getString(labelTextResId)
        binding.name.imeOptions = EditorInfo.IME_ACTION_DONE
        // Non-rooms hide the description, yet saveChanges still returns its text, which is the
        // value it was filled with unless it was edited.
        binding.descriptionInputLayout.visibility =
            if (viewModel.isRoom) View.VISIBLE else View.GONE
        binding.description.setText(viewModel.description)
        binding.description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // For example, 300 characters keeps save enabled and 301 disables it; a null
                    // Editable leaves the button as it is.
                    binding.save.isEnabled = it.length <= 300
                }
            }
        })

        binding.cancel.setOnClickListener {
            onCancelClicked()
        }

        binding.save.setOnClickListener{
            onSaveClicked()
        }
    }

    private fun onCancelClicked() {
        dialog?.cancel()
    }

    private fun onSaveClicked() {
        saveChanges()
    }

    private fun saveChanges() {
        val displayName = binding.name.text.toString()
        val description = binding.description.text.toString()
        // A change in either field sends both values, so a name-only edit still carries the
        // unchanged description.
        if (viewModel.displayName != displayName || viewModel.description != description) {
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY_EDIT_GROUP,
                bundleOf(
                    RETURN_EXTRA_DISPLAY_NAME to displayName,
                    RETURN_EXTRA_DESCRIPTION to description
                )
            )
        }
        // Runs whether or not a result was posted; allowing state loss avoids an exception if the
        // fragment's state has already been saved.
        dismissAllowingStateLoss()
    }
}

/*
 * Hosts the PBX search screen and turns a chosen device contact or directory line into a single
 * phone number returned to the caller. Each selection handler gathers that entry's numbers. One
 * number finishes the activity at once. Several numbers open a bottom sheet, and the pick comes
 * back through a fragment result listener keyed by PHONE_NUMBER_SELECT_KEY and is passed to the
 * view model. No numbers only logs an error.
 */
package com.solmero.search.pbx_search

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.solmero.network.model.response.pbx.PbxDirectoryItem
import com.solmero.network.model.response.pbx.PbxLineItem
import com.solmero.sdk_common.R
import com.solmero.ttandroid.search.ContactLookup
import com.solmero.utils.ui.bottomsheet.BottomSheetSelectFragment
import com.solmero.utils.ui.selectiondialog.DialogItem
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PbxSearchActivity : Hilt_PbxSearchActivity() {

    private val viewModel: PbxSearchViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // attempt to access the viewmodel to trigger error if one exists
        try {
            // Returning early skips registering the listener and setting content, so a failed view
            // model never reaches the screen.
            viewModel
        } catch (e: Exception) {
            Timber.e(e, "Error occurred, finishing activity")
            finish()
            return
        }

        // The key must match the request key given to the bottom sheet in showPhoneSelectionSheet,
        // or picks never arrive here.
        supportFragmentManager.setFragmentResultListener(
            PHONE_NUMBER_SELECT_KEY,
            this,
        ) { _, bundle ->
            viewModel.resolvePhoneNameId(bundle)
        }

        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent {
            PbxSearchScreen(
                viewModel = viewModel,
                onDeviceContactSelected = ::onDeviceContactSelected,
                onExternalExtensionSelected = ::onExternalExtensionSelected,
                onTcExtensionSelected = ::onTcExtensionSelected
            )
        }
    }

    private fun onDeviceContactSelected(contact: ContactLookup) {
        if (contact.phones.size > 1) {
            showPhoneSelectionSheet(contact.displayName, contact.phones)
        } else if (contact.phones.size == 1) {
            returnPhoneNumber(contact.phones.first())
        } else {
            Timber.e("Contact ${contact.displayName} has no phone numbers")
        }
    }

    private fun onExternalExtensionSelected(item: PbxDirectoryItem) {
        val phoneNumbers = listOfNotNull(item.phoneNumber)
        // Falls back to the item id when there is no display name; a null phoneNumber yields an
        // empty list, which only logs.
        showPhoneNumberChoice(item.displayName ?: item.id.toString(), phoneNumbers)
    }

    private fun onTcExtensionSelected(item: PbxLineItem) {
        // A missing customSettings or extension number gives an empty list, so the choice below
        // only logs.
        val phoneNumbers = listOfNotNull(item.customSettings?.extensionNumber).distinct()
        val name = item.accountSettings?.displayName ?: item.id
        showPhoneNumberChoice(name, phoneNumbers)
    }

    private fun showPhoneNumberChoice(name: String, phoneNumbers: List<String>) {
        if (phoneNumbers.size > 1) {
            showPhoneSelectionSheet(name, phoneNumbers)
        } else if (phoneNumbers.size == 1) {
            returnPhoneNumber(phoneNumbers.first())
        } else {
            Timber.e("$name has no phone numbers")
        }
    }

    private fun showPhoneSelectionSheet(name: String, phoneNumbers: List<String>) {
        BottomSheetSelectFragment().apply {
            arguments = BottomSheetSelectFragment.getArguments(
                ArrayList(phoneNumbers.mapIndexed { index, number ->
                    DialogItem(
                        itemId = index,
                        label = number,
                        drawable = R.drawable.ic_round_call
                    )
                }),
                name,
                PHONE_NUMBER_SELECT_KEY
            )
        }.show(supportFragmentManager, "BottomSheetSelectionDialog")
    }

    private fun returnPhoneNumber(phoneNumber: String) {
        val result = Intent().apply {
            putExtra(PbxSearchContract.RESULT_KEY_PHONE_NUMBER, phoneNumber)
        }
        // RESULT_OK lets PbxSearchContract read the number; any other finish, such as the early
        // return in onCreate, yields null to the caller.
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {
        private const val PHONE_NUMBER_SELECT_KEY = "phone_number_select"
    }
}

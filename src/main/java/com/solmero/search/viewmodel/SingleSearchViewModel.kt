package com.solmero.search.viewmodel

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.ArrayAdapter
import com.solmero.R
import com.solmero.roles.interpreters.RoleDetailScreenInfoInterpreter
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.search.ContactLookup
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTUtilsForStrings
import com.solmero.utils.ui.livedata.ContextRunnable
import java.util.Locale

class SingleSearchViewModel : SearchViewModel<SearchResultEntity>() {

  // Coroutine versions of certain functions
  private suspend fun userLookupCoroutine(lookup: ContactLookup): User? {
    return tt.userManager.lookupUser(lookup)
  }

  private suspend fun startRoleConversationCoroutine(roleId: String, orgId: String, roleName: String): Group {
    // The role id is passed twice to the role manager
    return tt.roleManager.startConversationWithRole(roleId, orgId, roleId, roleName)
  }

  /**
   * Reuses the roster group when groupId is given and found; otherwise a new group is created, and
   * a null groupId always creates one.
   */
  override suspend fun getOrCreateGroupCoroutine(groupId: String?, memberId: String, groupName: String): Group? {
    val groupEntry = if (groupId != null) tt.rosterManager.getGroupEntry(groupId) else null
    return groupEntry ?: run {
      // When sending as a role, the role id is the sender member; otherwise accountManager.userId
      // must be set, or this throws.
      val senderId = sendingAsRole?.id ?: accountManager.userId!! // sending as the role or sending as ourself
      // A set, so if memberId equals senderId the group is created with a single member.
      val members = setOf(memberId, senderId)
      tt.rosterManager.createGroup(
          false,
          members,
          groupName,
          null,
          null,
          false,
          null,
          sendingAsRole != null
      )
    }
  }

  /**
   * Confirms sending from the role anyway. Only the positive button returns the entry, and nothing
   * happens when entry is null.
   */
  class BroadcastSendWarningDialog(private val roleName: String?, private val entry: RosterEntry?, private val model: SingleSearchViewModel) : ContextRunnable {
    override fun run(context: Context) {
      TTAlertsUtil.getBlankAlertDialogBuilder(context)
          .setMessage(context.getString(R.string.we_cant_send_to_broadcast_from_role, roleName, context.getString(R.string.send).toLowerCase(Locale.getDefault())))
          .setNegativeButton(R.string.dont_send, { _, _ -> })
          .setPositiveButton(R.string.yes, { _, _ -> entry?.let { model.returnRosterEntry(it) }
          })
          .show()
    }


  }

  class PatientOptOutDialog(private val usePatientsContact: Boolean) : ContextRunnable {
    override fun run(context: Context) {
      TTAlertsUtil.getBlankAlertDialogBuilder(context).setTitle(R.string.patient_opted_out_via_sms)
          .setMessage(context.getString(R.string.patient_opt_out_automated_message, if (usePatientsContact) context.getString(R.string.patients_contact) else context.getString(R.string.patients_we_siren)))
          .setPositiveButton(R.string.got_it, { dialog, _ -> dialog?.dismiss() })
          .show()
    }

  }

  class PickContactAddressDialog(private val adapter: ArrayAdapter<String>, private val model: SingleSearchViewModel, private val lookup: ContactLookup) : ContextRunnable {
    override fun run(context: Context) {
      // which is the index of the tapped row in adapter.
      TTAlertsUtil.getListAlertDialog(context, adapter, DialogInterface.OnClickListener { _, which -> onContactAddressChosen(adapter, model, lookup, which) })
          .show()
    }

    /**
     * Items that are null or not a valid email or phone number are ignored, so the dialog closes
     * without selecting anything.
     */
    private fun onContactAddressChosen(arrayAdapter: ArrayAdapter<String>, model: SingleSearchViewModel, entity: ContactLookup, i: Int) {
      val item = arrayAdapter.getItem(i)
      if (item != null && TTUtilsForStrings.isValidEmailOrPhone(item)) {
        model.handleContactSelection(entity, item)
      }
    }
  }

  class AssignRoleConfirmation(private val entity: SearchResultEntity, private val result: SearchResult, private val model: SingleSearchViewModel) : ContextRunnable {
    override fun run(context: Context) {
      TTAlertsUtil.getBlankAlertDialogBuilder(context)
          .setCancelable(false)
          .setIcon(R.drawable.icon_role_popup)
          .setTitle(context.getString(R.string.you_have_selected_someone_to_assign, entity.displayName))
          .setNegativeButton(R.string.cancel, { dialog, _ -> cancelDialog(dialog) })
          .setPositiveButton(R.string.ok, { dialog, _ -> onAssignConfirmed(result, entity, model, dialog) })
          .show()
    }

    private fun onAssignConfirmed(result: SearchResult, entity: SearchResultEntity, model: SingleSearchViewModel, dialog: DialogInterface?) {
      val intent = Intent()
      // Only account results carry assignment extras; any other type still returns RESULT_OK with
      // an empty intent.
      if ("solmero:entity:account" == result.type) {
        val extras = RoleDetailScreenInfoInterpreter.sendAssignResults(entity)

        intent.putExtras(extras)
      }
      model.resultIntentLiveData.value = Pair(Activity.RESULT_OK, intent)
    }

    private fun cancelDialog(dialog: DialogInterface) {
      dialog.cancel()
    }
  }

}

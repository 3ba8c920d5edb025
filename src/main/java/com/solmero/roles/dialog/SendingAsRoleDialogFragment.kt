/*
 * Shows a dialog listing the roles the signed-in user can send as, optionally with the user
 * themselves, and reports the chosen entry to a listener. onCreateView inflates the layout and the
 * shake animation. onViewCreated then builds the adapter, follows role updates and wires the next
 * button. It also loads the role-assignment groups for the last used organization on the IO
 * dispatcher and hands them to populateRoles. The whitelist and allowCurrentUser are read only
 * when that load finishes, and the chosen token is saved so the same entry is pre-checked next
 * time.
 */
package com.solmero.roles.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmero.R
import com.solmero.databinding.SelectFromRoleBinding
import com.solmero.roles.RolesDataSaver
import com.solmero.roles.views.adapters.SendingAsAdapter
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.event.RoleUpdatedEvent
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.ui.flows.FlowExtensions.collectIn
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterIsInstance
import timber.log.Timber

/**
 * Dialog to show the role list the user can send as.
 * When an item is selected, the next button is shaken in response.
 */
@AndroidEntryPoint
class SendingAsRoleDialogFragment : SendingAsAdapter.OnItemSelected, DialogFragment() {

    lateinit var binding: SelectFromRoleBinding
    /**
     * Resolved on first use, which happens in onViewCreated, so loginId must be assigned before
     * the view is created; the !! throws if no login exists for that id.
     */
    private val login: Login by lazy {
        TT.getInstance().logins.value[loginId]!!
    }
    lateinit var loginId : String
    lateinit var adapter:SendingAsAdapter
    var nextListener: OnNextListener? = null

    @Inject
    lateinit var sharedDataSaver: SharedDataSaver
    private lateinit var checkMarkShakeAnimation : Animation

    //If this is empty then allow all roles onto the list.  Otherwise, filter them by the ones allowed
    val rolesWhiteList = mutableSetOf<String>()

    /**
     * The only abstract method allows a lambda; onNextWithoutCheckedItem has an empty default, so
     * lambda callers just ignore the no-selection case.
     */
    fun interface OnNextListener {
        fun onCheckedItemNext(data: SendingAsAdapter.SendingAsData)
        fun onNextWithoutCheckedItem() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dismiss when restored from a saved state
        if (savedInstanceState != null) {
            // None of these fields is written to the bundle, so a restored instance would have no
            // loginId or nextListener; it closes instead.
            dismiss()
        }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectFromRoleBinding.inflate(layoutInflater)
        checkMarkShakeAnimation = AnimationUtils.loadAnimation(context,R.anim.shake)
        return binding.root
    }

    var allowCurrentUser = true

    /**
     * The adapter calls this on a tap because the fragment is passed to it as its OnItemSelected.
     */
    override fun onItemSelected(position: Int) {
        binding.selectedFromNext.startAnimation(checkMarkShakeAnimation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        with(binding) {
            adapter = SendingAsAdapter (login, this@SendingAsRoleDialogFragment)
            // With no item animator, rows changed by updateRoleChange or notifyDataSetChanged
            // redraw in place without animation.
            rolesRecyclerview.itemAnimator = null
            rolesRecyclerview.layoutManager = linearLayoutManager
            rolesRecyclerview.adapter = adapter

            // Collection is tied to lifecycleScope, so it stops when the fragment is destroyed.
            login.eventsManager.eventsFlow.filterIsInstance<RoleUpdatedEvent>().collectIn(lifecycleScope) {
                adapter.updateRoleChange(it.role)
            }

            selectedFromNext.setOnClickListener {

                val checkedItem = adapter.checkedItem
                if (checkedItem != null){
                    // The token is saved before the listener runs. The dialog is dismissed whether
                    // or not an entry was checked.
                    RolesDataSaver(login).putLastSelectedRole(checkedItem.token)
                    nextListener?.onCheckedItemNext(checkedItem)
                } else {
                    //If someone wants to do something when the next button is pushed without something selected
                    nextListener?.onNextWithoutCheckedItem()
                }

                dismiss()
            }

            lifecycleScope.launch {
                val groups: List<Group> = withContext(Dispatchers.IO) {
                    // This throws if no organization token was saved. Only the lookup runs on IO,
                    // and populateRoles runs back on the main thread.
                    val orgId = sharedDataSaver.get(SharedStringKey.LAST_ORGANIZATION_TOKEN)!!
                    login.roleManager.getRoleAssignmentGroupsByOrgId(orgId)
                }
                populateRoles(groups)
            }
        }
    }

    private fun populateRoles(roleAssignments: List<Group>) {
        val tempDataList : MutableList<SendingAsAdapter.SendingAsData> =  adapter.list.toMutableList()
        val allowWithoutFilter : Boolean = rolesWhiteList.isEmpty()
        with(binding){
            for (role in roleAssignments) {
                // Filter by the white list at group level.
                val roleData = GroupMetadataExtensions.getRoleAssignmentInfo(role)!!.let { info ->
                    val newRole = Role(info.roleId, role.orgId, role.displayName, info.toRoleMetadata())
                    // With an empty whitelist every group is kept. With {"r1"} only groups whose
                    // role id is r1 are kept. The !! above throws for a group without
                    // role-assignment info.
                    if (allowWithoutFilter) {
                        SendingAsAdapter.SendingAsData.fromRole(newRole)
                    } else if (rolesWhiteList.contains(info.roleId)) {
                        SendingAsAdapter.SendingAsData.fromRole(newRole)
                    } else {
                        null
                    }
                }
                roleData?.let { tempDataList.add(it)  }
            }

            if (allowCurrentUser) {
                // The current user's entry always goes after the roles.
                tempDataList.add(buildCurrentUserData())
            }

            val lastSelectedRoleId = RolesDataSaver(login).getLastSelectedRole()

            adapter.list.addAll(tempDataList)
            // The check is set before notifyDataSetChanged so rows bind with the saved selection
            // already marked.
            adapter.setCheckedItem(lastSelectedRoleId)
            adapter.notifyDataSetChanged()

            selectFromLoader.visibility = View.GONE

            //If there are only a few items, wrap the recycler view around them
            if (adapter.list.size < MINIMUM_NUMBER_OF_ITEMS_TO_WRAP){

                //With RelativeLayout it cannot be collapsed to the size of the items
                val param = rolesRecyclerview.layoutParams as RelativeLayout.LayoutParams
                param.height =  ViewGroup.LayoutParams.WRAP_CONTENT
                param.width = ViewGroup.LayoutParams.MATCH_PARENT
                rolesRecyclerview.layoutParams = param
            }
        }

    }

    private fun buildCurrentUserData() : SendingAsAdapter.SendingAsData {
        // Each setting is read on its own. A failure is logged and falls back to null, and a null
        // display name becomes an empty string.
        val avatarUrl = try {
            login.settingsManager.get(UserSetting.AVATAR_URL) as String?
        } catch (e: Exception) {
            Timber.e(e, "Error parsing user setting")
            null
        }

        val displayName = try {
            login.settingsManager.get(UserSetting.DISPLAY_NAME) as String?
        } catch (e: Exception) {
            Timber.e(e, "Error parsing user setting")
            null
        }
        val color = getString(R.string.default_role_background_color);
        // The user id serves as this entry's token, so choosing the user saves the user id as the
        // last selected role.
        return SendingAsAdapter.SendingAsData(login.userId,avatarUrl,displayName ?: "", color, null)

    }

    /**
     * Entries are added to the existing set, so repeated calls build up a union instead of
     * replacing it.
     */
    fun setRolesWhiteList(whiteList: Set<String>) {
        rolesWhiteList.addAll(whiteList)
    }

    companion object {
        const val MINIMUM_NUMBER_OF_ITEMS_TO_WRAP = 4
    }
}

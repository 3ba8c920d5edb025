/*
 * Dialog that lists the conversations already shared with a user and lets the caller pick one,
 * start a new group, or create a direct message. The creator must set user and sharedGroups before
 * the fragment is created, or onCreate dismisses it. Once the view exists, the fragment fills the
 * header, the list and the patient labels from sharedGroups. Every outcome goes to a
 * ResultListener, which is the target fragment or else the host activity, along with its request
 * code. Creating a direct message runs asynchronously, and on success the new group is selected
 * like a tapped row.
 */
package com.solmero.search.view

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solmero.R
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.search.adapter.SelectPatientConversationAdapter
import com.solmero.search.states.data.GroupCreationMetadata
import com.solmero.search.states.logic.CreateGroupFrontController
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.roster.listener.CreateGroupListener
import com.solmero.utils.TTUtils
import java.lang.ref.WeakReference
import timber.log.Timber

@Suppress("detekt:TooManyFunctions")
class SelectPatientConversationFragment : DialogFragment(), SelectPatientConversationAdapter.Listener {
    /**
     * The adapter reports taps back through onGroupSelected on this fragment.
     */
    private val adapter = SelectPatientConversationAdapter(this)

    /**
     * These are plain properties, not arguments or saved state, so an instance the system
     * recreates starts with both set to null and dismisses itself in onCreate.
     */
    var user: User? = null
    var sharedGroups: List<Group>? = null

    /**
     * Every callback carries the request code from resolveResultListener, so one host can tell
     * several dialogs apart.
     */
    interface ResultListener {
        fun onConversationSelected(requestCode: Int, rosterEntry: RosterEntry)

        fun onCreateGroupSelected(requestCode: Int, user: User)

        fun onCancelled(requestCode: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, com.solmero.utils.ui.R.style.ThemeOverlay_TC_Dialog_Alert)

        if (user == null || sharedGroups == null) {
            // Nothing to show without a user and the shared groups
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.select_patient_conversation_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupRecyclerView()
        setupViewModel()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Runs for back or outside taps and for the close button, which calls dialog.cancel.
        resolveResultListener().run { first.onCancelled(second) }
    }

    /**
     * The target fragment wins when it implements ResultListener and pairs with targetRequestCode.
     * Otherwise an implementing activity pairs with the code stored in arguments.
     */
    private fun resolveResultListener(): Pair<ResultListener, Int> {
        val targetFragment = targetFragment
        // Prefer the targetFragment if it exists
        // Exposes fragment when this is created by a fragment
        if (targetFragment is ResultListener) {
            return targetFragment to targetRequestCode
        }

        // Check if the hosting activity can handle the response
        if (activity is ResultListener) {
            // Expose the activity if there is no targetFragment
            return (activity as ResultListener) to arguments?.getInt(EXTRA_ACTIVITY_REQUEST_CODE)!!
        }

        // Any result or cancel throws here if neither host implements ResultListener.
        throw IllegalStateException("Couldn't get target")
    }

    override fun onGroupSelected(group: Group) {
        selectConversation(group)
    }

    private fun populateExistingConversations(groups: List<Group>) {
        val user = user ?: return

        // When called from setupViewModel this reassigns the same list.
        sharedGroups = groups

        requireView().findViewById<TextView>(R.id.existing_conversations_text).text = context?.getString(
            R.string.found_existing_conversations,
            groups.size.toString()
        )

        adapter.addRosterEntries(groups)

        // The direct-message button is offered only when none of the groups is already a direct
        // message.
        if (!PatientUtils.doesDirectMessageExist(groups)) {
            view?.findViewById<MaterialButton>(R.id.new_direct_message)!!.visibility = View.VISIBLE
            view?.findViewById<MaterialButton>(R.id.new_direct_message)!!
                .setOnClickListener { createDirectMessage(user, this) }
        }

        val isPatientContact = PatientUtils.isPatientContact(user)
        // Reading index 0 requires at least one group, since an empty list throws here.
        val groupPatientInfo = groups[0].groupPatientInfo
        requireView().findViewById<TextView>(R.id.patient_relation).text = if (isPatientContact) {
            // For a patient contact, the first group must carry groupPatientInfo, or the !!
            // throws.
            groupPatientInfo!!.relationName
        } else {
            getString(R.string.label_family_or_friend)
        }

        // A missing groupPatientInfo leaves the name text null, which shows blank.
        requireView().findViewById<TextView>(R.id.contact_patient_name).text = groupPatientInfo?.patientName
        requireView().findViewById<TextView>(R.id.contact_patient_info).text = PatientUtils.getPatientInfoString(
            requireContext(),
            user.userPatientMetadata
        )
    }

    private fun setupRecyclerView() {
        view?.findViewById<RecyclerView>(R.id.existing_conversation_recycler_view)!!.layoutManager =
            LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.existing_conversation_recycler_view)!!.adapter = adapter
    }

    private fun setupViews() {
        // Close Button
        requireView().findViewById<ImageButton>(R.id.close_button).setOnClickListener {
            // Cancelling routes through onCancel, so the listener receives onCancelled.
            dialog?.cancel()
        }

        // Create New group
        requireView().findViewById<MaterialButton>(R.id.create_new_group).setOnClickListener {
            onCreateGroupClicked()
        }

        requireView().findViewById<TextView>(R.id.patient_name).text = user?.displayName
    }

    private fun onCreateGroupClicked() {
        // The dialog dismisses first. If user is null it closes without notifying anyone.
        dismissAllowingStateLoss()
        val user = user ?: return
        val (resultListener, requestCode) = resolveResultListener()

        resultListener.onCreateGroupSelected(requestCode, user)
    }

    private fun selectConversation(rosterEntry: RosterEntry) {
        val (resultListener, requestCode) = resolveResultListener()

        // The listener is notified before dismissing, while the fragment still has its target and
        // arguments.
        resultListener.onConversationSelected(requestCode, rosterEntry)

        dismissAllowingStateLoss()
    }

    private fun setupViewModel() {
        // This only populates the views from sharedGroups and does nothing when they are null.
        sharedGroups?.let { groups ->
            populateExistingConversations(groups)
        }
    }

    companion object {
        /**
         * It creates a group whose only member is the user, named after the user. The result
         * arrives through GroupCreatedListener, which holds the fragment weakly.
         */
        private fun createDirectMessage(user: User, fragment: SelectPatientConversationFragment) {
            CreateGroupFrontController().createGroup(
                user.orgId,
                listOf(user.id),
                GroupCreationMetadata(user.displayName, null),
                SelectPatientConversationFragment.GroupCreatedListener(fragment)
            )
        }

        /**
         * Bundle key for the request code, used when the host activity is the listener.
         */
        const val EXTRA_ACTIVITY_REQUEST_CODE = "activity_request_code"
    }

    class GroupCreatedListener(reference: SelectPatientConversationFragment) : CreateGroupListener {
        /**
         * A weak reference, so a slow group creation doesn't keep a closed dialog alive.
         */
        private val fragmentReference = WeakReference(reference)

        override fun onFailed(throwable: Throwable) {
            // Failures are only logged, and the dialog stays open.
            Timber.e(throwable, "Error creating group")
        }

        override fun onGroupCreated(group: Group) {
            val fragment = fragmentReference.get() ?: return

            // Selection is skipped when TTUtils.isFragmentAlive reports the fragment gone, since
            // selectConversation resolves listeners and dismisses.
            if (!TTUtils.isFragmentAlive(fragment)) {
                return
            }
            fragment.selectConversation(group)
        }
    }
}

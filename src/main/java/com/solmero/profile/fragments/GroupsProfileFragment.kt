/*
 * Shows the groups the profile's participant shares with the current user, with an empty-state
 * card and a progress indicator. The adapter and all the data live in GroupsProfileViewModel. The
 * fragment links that view model to the parent fragment's ProfileViewModel, then observes its
 * LiveData to toggle the card, toggle the progress view and open a popup on long press.
 */
package com.solmero.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solmero.R
import com.solmero.databinding.FragmentProfileGroupsBinding
import com.solmero.inbox.longpress.EntryLongPressPopup
import com.solmero.profile.viewmodels.ProfileViewModel
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.ui.livedata.SingleEvent

class GroupsProfileFragment : Fragment() {

    private lateinit var binding: FragmentProfileGroupsBinding
    /**
     * Scoped to the parent fragment, so this fragment and its parent share one ProfileViewModel
     * instance.
     */
    private val profileViewModel: ProfileViewModel by viewModels({ requireParentFragment() })
    private val groupsViewModel: GroupsProfileViewModel by viewModels()
    private val longPressPopup by lazy { EntryLongPressPopup(
        requireActivity(),
    ) }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = groupsViewModel.groupsProfileAdapter
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun setupViewModel() {
        with(groupsViewModel) {
            setupWithParentViewModel(profileViewModel)

            showEmptyCard.observe(viewLifecycleOwner, ::updateEmptyCard)
            isLoading.observe(viewLifecycleOwner, ::updateProgress)
            rosterEntryLongPress.observe(viewLifecycleOwner, ::onRosterEntryLongPress)
        }
    }

    private fun updateEmptyCard(isVisible: Boolean?) = with(binding) {
        if (isVisible == true) {
            noGroupsCard.visibility = View.VISIBLE
            // The name is read from the view model when the card is shown, not when the data
            // arrived.
            noGroupsText.text = getString(R.string.no_shared_groups, groupsViewModel.participant?.displayName)
        } else {
            noGroupsCard.visibility = View.GONE
        }

    }

    private fun updateProgress(isLoading: Boolean?) {
        // A null value falls through to the else branch, so the progress view is hidden.
        binding.progress.visibility = when (true) {
            isLoading -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun onRosterEntryLongPress(event: SingleEvent<RosterEntry>?) {
        // A null event, or one whose unhandled content is null, shows no popup.
        val rosterEntry = event?.unhandledContent ?: return
        longPressPopup.show(rosterEntry, false)
    }



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProfileGroupsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter belongs to the view model and outlives this view, so it is detached here to
        // release the old RecyclerView.
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set up before the adapter is attached to the list.
        setupViewModel()
        setupRecyclerView()
    }
}

/*
 * Shows the attachments shared with one participant in a grid whose column count follows the
 * list's width. onViewCreated registers the LiveData observers first and then builds the
 * RecyclerView. The participant comes from the parent fragment's ProfileViewModel and is copied
 * into the fragment-scoped AttachmentsProfileViewModel, whose LiveData then switch the empty card
 * and progress bar. The adapter belongs to that view model, so it outlives the view and is
 * detached from the RecyclerView in onDestroyView.
 */
package com.solmero.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.solmero.R
import com.solmero.databinding.FragmentProfileAttachmentsBinding
import com.solmero.profile.viewmodels.ProfileViewModel
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.TTUtils
import kotlin.math.max

class AttachmentsProfileFragment : Fragment() {
    private val attachmentsViewModelLazy =
        viewModels<AttachmentsProfileViewModel>()

    /**
     * Scoped to the parent fragment so this fragment shares its ProfileViewModel instance;
     * requireParentFragment throws if the fragment is not nested.
     */
    private val profileViewModelLazy = viewModels<ProfileViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private val attachmentsViewModel: AttachmentsProfileViewModel
        get() = attachmentsViewModelLazy.value
    private val profileViewModel: ProfileViewModel
        get() = profileViewModelLazy.value

    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Minimum column count, and also the count used before the list has been measured.
     */
    private val spanCount = 2

    private fun updateSpanCount() {
        // Width in pixels times 1/itemSize gives how many item-sized cells fit, e.g. width 1080
        // and item 300 give 3.6, so 3 columns; width 400 gives 1.33, raised to 2 by max, as is
        // width 0 before layout.
        val calculatedSpanCount = binding.cardRecyclerView.width * spanRatio
        gridLayoutManager.spanCount = max(spanCount, calculatedSpanCount.toInt())
    }

    private val itemSize by lazy {
        resources.getDimension(R.dimen.conversation_attachment_gallery_item_size)
    }

    /**
     * getDimension returns pixels; the reciprocal is cached so updateSpanCount multiplies rather
     * than divides on each resize.
     */
    private val spanRatio: Float by lazy {
        1 / itemSize
    }

    private lateinit var binding: FragmentProfileAttachmentsBinding

    private fun setupRecyclerView() {
        gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        with(binding.cardRecyclerView) {
            layoutManager = gridLayoutManager
            adapter = attachmentsViewModel.adapter
            // Only a change in width triggers a span update; height-only layout changes are
            // ignored.
            addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (right - left != oldRight - oldLeft) {
                    // Deferred to a later message instead of changing the layout manager from
                    // inside the layout callback.
                    view.post {
                        postSpanUpdate()
                    }
                }
            }
        }
    }

    private fun postSpanUpdate() {
        // The posted runnable can run after the view is torn down, so nothing is touched unless
        // TTUtils.isFragmentAlive reports true.
        if (!TTUtils.isFragmentAlive(this)) {
            return
        }
        updateSpanCount()
    }

    private fun onParticipantChanged(participant: Participant?) {
        attachmentsViewModel.participant = participant
    }

    private fun updateEmptyCard(show: Boolean?) {
        // Null is treated like false; the display name may itself be null when passed to the
        // format string.
        if (show == true) {
            binding.noAttachmentsCard.visibility = View.VISIBLE
            val participantName = attachmentsViewModel.participant?.displayName
            binding.noAttachmentsText.text = getString(R.string.no_shared_attachments, participantName)
        } else {
            binding.noAttachmentsCard.visibility = View.GONE
        }
    }

    private fun updateProgressBar(show: Boolean?) {
        if (show == true) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun setupViewModel() {
        // All observers use viewLifecycleOwner, so they are removed with the view and
        // re-registered on the next onViewCreated.
        profileViewModel.participant.observe(viewLifecycleOwner) {
            onParticipantChanged(it)
        }
        attachmentsViewModel.showEmptyCard.observe(viewLifecycleOwner) {
            updateEmptyCard(it)
        }
        attachmentsViewModel.showProgressBar.observe(viewLifecycleOwner) {
            updateProgressBar(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileAttachmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.cardRecyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupRecyclerView()
    }
}

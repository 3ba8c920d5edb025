/*
 * Bottom sheet showing a group message and the read status of each member. The message id goes in
 * the arguments under "message_id", where ReadStatusViewModel reads it from its saved state; the
 * view model loads the message and its status events into its adapter and keeps it updated.
 */
package com.solmero.conversation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.conversation.viewmodel.ReadStatusViewModel
import com.solmero.databinding.ConversationGroupReadStatusBinding

class ReadStatusBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: ReadStatusViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ConversationGroupReadStatusBinding.inflate(inflater, container, false)
        binding.groupReadStatusRecyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.groupReadStatusRecyclerView.adapter = viewModel.adapter
        binding.groupReadStatusToolbar.setNavigationOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun getArguments(messageId: String): Bundle = bundleOf("message_id" to messageId)
    }
}

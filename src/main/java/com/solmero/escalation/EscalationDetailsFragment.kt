/*
 * Shows the escalation details screen. A RecyclerView displays the adapter owned by
 * EscalationDetailsViewModel, a status banner follows the view model's execution, and a
 * swipe-to-refresh layout asks the view model for fresh read statuses. The spinner's state is
 * driven only by the view model's refresh LiveData. Observers are tied to the view lifecycle, so
 * they stop when the view is destroyed.
 */
package com.solmero.escalation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solmero.R
import com.solmero.databinding.FragmentEscalationDetailsBinding
import com.solmero.sdk_common.EscalationUtils
import com.solmero.ttandroid.message.escalation.EscalationExecution
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EscalationDetailsFragment : Hilt_EscalationDetailsFragment() {
    /**
     * Scoped to this fragment, so the view model and its adapter survive view recreation and
     * configuration changes.
     */
    private val viewModel by viewModels<EscalationDetailsViewModel>()

    private lateinit var binding: FragmentEscalationDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentEscalationDetailsBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, and it would otherwise keep the destroyed RecyclerView
        // registered as an observer.
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = viewModel.adapter
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        binding.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }
        viewModel.executionLiveData.observe(viewLifecycleOwner) {
            onExecutionChanged(it)
        }
        binding.swipeRefresh.setColorSchemeResources(
            R.color.tc_clover_1,
            R.color.tc_clover_2,
            R.color.tc_clover_3,
            R.color.tc_clover_4
        )
        viewModel.refreshStatusesLiveData.observe(viewLifecycleOwner) {
            onRefreshingChanged(it)
        }
        binding.swipeRefresh.setOnRefreshListener {
            onRefreshRequested()
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onExecutionChanged(execution: EscalationExecution?) {
        // A null execution hides the banner rather than showing stale content.
        if (execution == null) {
            binding.escalationStatusBanner.visibility = View.GONE
        } else {
            binding.escalationStatusBanner.visibility = View.VISIBLE
            EscalationUtils.bindEscalationStatusBanner(binding.escalationStatusBanner, execution)
        }
    }

    private fun onRefreshingChanged(refreshing: Boolean?) {
        // Null counts as not refreshing.
        binding.swipeRefresh.isRefreshing = refreshing == true
    }

    private fun onRefreshRequested() {
        // The spinner started by the swipe only stops when refreshStatusesLiveData emits a value
        // that is not true.
        viewModel.fetchLatestReadStatuses()
    }
}

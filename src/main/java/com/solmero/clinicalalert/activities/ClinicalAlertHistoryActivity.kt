/*
 * Shows a screen of past alerts by attaching the adapter held by the view model's mNursePresenter
 * to a RecyclerView. It also observes that presenter's emptyState and isLoading LiveData to switch
 * an empty-state layout and a progress bar. The empty layout is inflated from a ViewStub only on
 * the first empty signal, and the adapter is detached when the activity is destroyed.
 */
package com.solmero.clinicalalert.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.solmero.R
import com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel
import com.solmero.databinding.ActivityClinicalAlertHistoryBinding
import com.solmero.databinding.LayoutAlertEmptyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClinicalAlertHistoryActivity : Hilt_ClinicalAlertHistoryActivity() {

    private lateinit var binding: ActivityClinicalAlertHistoryBinding
    private val viewModel: ClinicalAlertHistoryViewModel by viewModels()
    private var emptyStateBinding: LayoutAlertEmptyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClinicalAlertHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup Toolbar
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Setup RecyclerView
        binding.recyclerView.adapter = viewModel.mNursePresenter.adapter

        // A null LiveData value is treated as false, so the empty layout is hidden or never
        // inflated.
        viewModel.mNursePresenter.emptyState.observe(this, Observer {
            showEmptyState(it ?: false)
        })

        viewModel.mNursePresenter.isLoading().observe(this, Observer {
            showIsLoading(it ?: false)
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter lives in the view model, which can outlive this activity across
        // configuration changes, so the RecyclerView's reference to it is cleared here.
        binding.recyclerView.adapter = null
    }

    fun showEmptyState(isEmpty: Boolean) {
        // A ViewStub can be inflated only once, so the binding is cached and later calls only
        // toggle visibility. Until the first empty signal the binding stays null, and the
        // null-safe call below does nothing.
        if (isEmpty && emptyStateBinding == null) {
            emptyStateBinding = LayoutAlertEmptyBinding.bind(binding.emptyAlertsViewStub.inflate())
            // The emptyAlertsViewHistory view inside the inflated layout is always hidden on this
            // screen.
            emptyStateBinding!!.emptyAlertsViewHistory.visibility = View.GONE
            emptyStateBinding!!.emptyAlertsTitle.setText(R.string.no_alert_history)
        }

        emptyStateBinding?.root?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    fun showIsLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

}

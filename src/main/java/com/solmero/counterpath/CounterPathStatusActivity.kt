/*
 * Shows the registration state of each SIP account line held by the application's counter path
 * manager. It also offers a refresh button that provisions the lines again with the stored
 * credentials. onCreate binds the layout, sets up views, the list and the view model observers,
 * then observes the account status map and rebuilds every row on each emission. Each row takes its
 * location and unit name from the manager's current voice profile, so that profile must be set
 * before any account status arrives. Provisioning errors from the view model appear as error
 * snackbars.
 */
package com.solmero.counterpath

import android.os.Bundle
import androidx.activity.viewModels
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.counterpath.adapter.CounterPathStatusAdapter
import com.solmero.counterpath.encryption.PbxSharedPreferences
import com.solmero.counterpath.model.CounterPathStatus
import com.solmero.counterpath.viewmodel.CounterPathProvisionViewModel
import com.solmero.databinding.ActivityCounterpathStatusBinding
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.ui.views.TTUtilsForTimes
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CounterPathStatusActivity : Hilt_CounterPathStatusActivity() {
    private lateinit var binding: ActivityCounterpathStatusBinding
    /**
     * Lazy, so the application cast runs only after the activity is attached; the !! throws if the
     * application has no manager.
     */
    private val counterPathManager by lazy { (application as SolmeRoApplication).counterPathManager!! }
    private val provisionViewModel: CounterPathProvisionViewModel by viewModels()
    private val statusAdapter: CounterPathStatusAdapter = CounterPathStatusAdapter()
    /**
     * Read once when the activity object is constructed, through the static application reference.
     */
    private val pbxSharedPreferences: PbxSharedPreferences = SolmeRoApplication.app.pbxSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCounterpathStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        setupViews()
        setupRecyclerView()
        setupViewModel()

        // Each map entry's value is a pair of account and status, and each emission replaces the
        // whole list rather than patching rows.
        counterPathManager.accountStatusLiveData.observe(this, {
            val statuses = ArrayList<CounterPathStatus>()
            // Labels count from 1 in map iteration order, so three accounts get line labels 1, 2
            // and 3.
            var lineNumber = 0
            for ((_, value) in it) {
                val displayName = value.first.settings.displayName
                // Building the row below reads voiceProfile.value!! twice, so a status emission
                // that comes while the profile is null throws.
                lineNumber++
                val status = CounterPathStatus(
                    getString(R.string.line, lineNumber),
                    counterPathManager.voiceProfile.value!!.location, counterPathManager.voiceProfile.value!!.unitName,
                    displayName,
                    getStatusText(value.second.accountStatus)
                )
                statuses.add(status)
            }
            statusAdapter.setStatuses(statuses)
            // The line count shown is the number of map entries in this emission.
            binding.deviceLines.text = getString(R.string.device_lines, statuses.size)
        })
    }

    // Maps the SDK account status code to a readable label
    private fun getStatusText(statusCode: Int?): String {
        // Codes 1 to 7 get labels; anything else falls back to toString, so 9 shows "9" and null
        // shows "null".
        return when (statusCode) {
            1 -> {
                getString(R.string.registered)
            }
            2 -> {
                getString(R.string.failure)
            }
            3 -> {
                getString(R.string.unregistered)
            }
            4 -> {
                getString(R.string.registering)
            }
            5 -> {
                getString(R.string.unregistering)
            }
            6 -> {
                getString(R.string.waiting_to_register)
            }
            7 -> {
                getString(R.string.refreshing)
            }
            else -> {
                statusCode.toString()
            }
        }
    }

    private fun setupViewModel() {
        // A null profile changes nothing; otherwise the title and the stored last-provisioned time
        // are re-read and shown again.
        counterPathManager.voiceProfile.observe(this, { profile -> profile?.apply {
            binding.title.text = orgName
            binding.provisioned.text = getString(
                R.string.provisioned,
                TTUtilsForTimes.getFormattedNumericDateAndTime(
                    this@CounterPathStatusActivity,
                    pbxSharedPreferences.getLastProvisioned()
                )
            )
        } })

        provisionViewModel.errorSnackBar.observe(this) { event ->
            val error = event.unhandledContent ?: return@observe
            TTSnackbarUtil.makeErrorSnackbar(error, binding.root).show()
        }
    }

    private fun setupViews() {
        // Sets the initial timestamp before any profile emission arrives.
        binding.provisioned.text = getString(
            R.string.provisioned,
            TTUtilsForTimes.getFormattedNumericDateAndTime(
                this,
                pbxSharedPreferences.getLastProvisioned()
            )
        )
        binding.refresh.setOnClickListener { provisionDevice() }
    }

    private fun provisionDevice() {
        // Both credentials are force-unwrapped, so tapping refresh with none stored throws.
        val username = pbxSharedPreferences.getUsername()!!
        val password = pbxSharedPreferences.getPassword()!!

        provisionViewModel.provision(username, password)
    }

    private fun setupRecyclerView() {
        binding.lineRecyclerView.adapter = statusAdapter
    }
}

/*
 * Shows the signed-in user's avatar, name and organization title/department above a tabbed
 * ViewPager2, all fed by the activity-scoped SettingsViewModel. onViewCreated runs three steps in
 * order: it observes the user and organization LiveData, builds the pager adapter and tab
 * mediator, then registers a page callback. That callback makes the avatar tappable only on page
 * 1. Tapping it opens AvatarSelectorActivity, and an OK result's URI is shown at once and passed
 * to the view model as a JPEG upload. Both binding and fragmentPagerAdapter are lateinit, so they
 * must be assigned in onCreateView and setupTabs before any callback reads them.
 */
package com.solmero.settings.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solmero.R
import com.solmero.databinding.SettingsMainFragmentBinding
import com.solmero.profile.activities.AvatarSelectorActivity
import com.solmero.settings.adapter.SettingsFragmentPagerAdapter
import com.solmero.settings.viewmodels.SettingsViewModel
import com.solmero.ttandroid.User
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.views.AvatarView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class SettingsMainFragment : Hilt_SettingsMainFragment() {
    private lateinit var binding: SettingsMainFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        // setupTabs assigns fragmentPagerAdapter, which the tab labelling in configureTab reads
        // during attach().
        setupTabs(savedInstanceState)
        setupPageCallback()
    }
    private val viewModel: SettingsViewModel by activityViewModels()
    private lateinit var fragmentPagerAdapter: SettingsFragmentPagerAdapter
    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val avatarPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleAvatarResult(result) }

    companion object

    /**
     * Labels a tab from the adapter's key at that position rather than from the position itself.
     * Any key without a branch here throws IllegalArgumentException, so each new tab key needs a
     * string added.
     */
    private fun TabLayout.Tab.configureTab(position: Int) {
        val tabCallback = {
            val key = fragmentPagerAdapter.getKeyAt(position)
            this.text = when (key) {
                SettingsFragmentPagerAdapter.SETTINGS_TAB -> getString(R.string.settings)
                SettingsFragmentPagerAdapter.ACCOUNT_TAB -> getString(R.string.account)
                SettingsFragmentPagerAdapter.SUPPORT_TAB -> getString(R.string.support)
                else -> throw IllegalArgumentException("Unexpected key: $key")
            }
        }
        tabCallback()
    }

    /**
     * A null user leaves the previous avatar in place but still clears the name, because
     * showUserName runs unconditionally.
     */
    private fun onUserChanged(user: User?) {
        user?.let {
            binding.avatar.setAvatar(it)
            AvatarView.bindIndicator(binding.avatar, it)
        }
        showUserName(user)
    }

    /**
     * Does nothing for a null organization or one pending or awaiting admin approval, so the
     * details keep their earlier text in those cases.
     */
    private fun onOrganizationChanged(org: Organization?) {
        // Title and department are read from the organization's settings map, and values that are
        // not Strings count as absent. For example, title "Engineer" with an empty department
        // shows "Engineer", and both present are joined through the join_string_comma_string
        // resource, title first.
        org?.let { organization ->
            if (!organization.isPending && !organization.isPendingAdminApproval) {
                (organization.settings[OrgSetting.TITLE]?.value as? String)
                    .let { jobTitle ->
                        (organization.settings[OrgSetting.DEPARTMENT]?.value as? String)
                            .let { department ->
                                if (jobTitle.isNullOrEmpty() && department.isNullOrEmpty()) {
                                    binding.details.setText("")
                                } else if (jobTitle.isNullOrEmpty()) {
                                    binding.details.text = department
                                } else if (department.isNullOrEmpty()) {
                                    binding.details.text = jobTitle
                                } else {
                                    binding.details.text = getString(
                                        com.solmero.utils.ui.R.string.join_string_comma_string,
                                        jobTitle,
                                        department
                                    )
                                }
                            }
                    }
            }
        }
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled picker, is ignored.
     */
    private fun handleAvatarResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The !! throws NullPointerException if an OK result arrives without an intent or a
            // data URI.
            val selectedImageUri = result.data?.data!!
            uploadAvatar(selectedImageUri)
        }
    }

    private fun showUserName(user: User?) {
        binding.name.text = user?.displayName
    }

    private fun setupViewModel() {
        viewModel.run {
            user.observe(viewLifecycleOwner) { user -> onUserChanged(user) }
            organization.observe(viewLifecycleOwner) { org -> onOrganizationChanged(org) }
        }
    }

    /**
     * The overlay's background is set once here, while the page callback below only toggles its
     * visibility.
     */
    private fun setupPageCallback() {
        ViewCompat.setBackground(
            binding.cameraOverlay,
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_semicircle)
        )
        binding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only page 1 gets the click listener. Every other page removes the listener and
                // disables clicks, so the picker can't be launched from those tabs.
                if (position == 1) {
                    binding.cameraOverlay.visibility = View.VISIBLE
                    binding.avatar.isClickable = true
                    binding.avatar.setOnClickListener {
                        val intent =
                            Intent(activity, AvatarSelectorActivity::class.java)
                        avatarPickerLauncher.launch(intent)
                    }
                } else {
                    binding.cameraOverlay.visibility = View.GONE
                    binding.avatar.setOnClickListener(null)
                    binding.avatar.isClickable = false
                }

                // Sets the same visibility as the branches above, so the overlay state ends
                // identical either way.
                binding.cameraOverlay.visibility = when (position) {
                    1 -> View.VISIBLE
                    else -> View.GONE
                }
            }
        })
    }

    /**
     * requireArguments throws if the fragment was created without arguments, and a missing
     * "dnd.shortcut" flag defaults to false.
     */
    private fun setupTabs(savedInstanceState: Bundle?) {
        fragmentPagerAdapter = SettingsFragmentPagerAdapter(
            childFragmentManager,
            lifecycle,
            requireArguments().getBoolean("dnd.shortcut", false)
        )
        binding.pager.adapter = fragmentPagerAdapter
        TabLayoutMediator(
            binding.settingsProfileTabs,
            binding.pager
        ) { tab, position -> tab.configureTab(position) }.attach()
        // Tabs are added only on a fresh start, so addTabs is not repeated when the fragment is
        // recreated with saved state.
        if (savedInstanceState == null) {
            fragmentPagerAdapter.addTabs()
        }
    }

    private fun uploadAvatar(selectedFileUri: Uri) {
        // Builds the File from the URI's path component alone.
        val file = File(selectedFileUri.path)
        // The chosen image is shown locally before the upload is requested. The MIME type is
        // always "image/jpeg" whatever the selected file's format.
        binding.avatar.setCustomImage(selectedFileUri)
        viewModel.updateUserAvatar(file, "image/jpeg")
    }
}

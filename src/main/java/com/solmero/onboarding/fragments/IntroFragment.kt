/*
 * Shows one onboarding slide chosen by the page number that newInstance puts into the arguments
 * bundle; onCreate reads it back and rejects a fragment built without it. onCreateView then
 * inflates a special layout for page 0, and a shared image-title-description layout for every
 * other page, filled from a PageContent picked by page number. On page 0, taps on the image are
 * counted by handleTap. From the fifth tap on, if the PBX_RELEASE flag is on, handleTap
 * initialises the app-wide manager and either opens a login or status screen through openPbxScreen
 * or shows a not-supported toast.
 */
package com.solmero.onboarding.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.counterpath.CounterPathLoginActivity
import com.solmero.counterpath.CounterPathStatusActivity
import com.solmero.databinding.FragmentInitialIntroBinding
import com.solmero.databinding.IntroFragmentLayoutBinding
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions

class IntroFragment : Fragment() {
    /**
     * Slide index read from the arguments in onCreate; onCreateView depends on it already being
     * set.
     */
    private var page = 0
    /**
     * Counts image taps on page 0; it is reset only after a flag-enabled attempt, so with the flag
     * off every tap past the fifth checks the flag again.
     */
    private var tapCount = 0

    private fun onImageClicked(fragment: IntroFragment, view: View) {
        fragment.handleTap()
    }

    private fun handleTap() {
        tapCount++
        if (tapCount >= 5) {
            // Reached on the fifth tap and on every later tap until the counter is reset. The flag
            // is compared with == true, so a null result is handled the same as false.
            val pbxReleaseFlag = with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(
                BooleanFeature.PBX_RELEASE)
            if(pbxReleaseFlag == true) {
                // The manager is initialised before the null check below; if it is still null
                // after this call, the user gets the not-supported toast instead of a screen.
                SolmeRoApplication.app.initCounterPathManager()

                if (SolmeRoApplication.app.counterPathManager != null) {
                    openPbxScreen()
                } else {
                    Toast.makeText(requireContext(), R.string.not_supported, Toast.LENGTH_SHORT)
                        .show()
                }
                tapCount = 0
            }
        }
    }

    private fun openPbxScreen() {
        // A stored voice profile selects the status screen; with none, the user is sent to the
        // login screen.
        val intent: Intent =
            if (SolmeRoApplication.app.pbxSharedPreferences.voiceProfile != null) Intent(
                requireContext(),
                CounterPathStatusActivity::class.java,
            ) else {
                Intent(
                    requireContext(),
                    CounterPathLoginActivity::class.java,
                )
            }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast when the argument is missing, because page would otherwise keep its default
        // of 0 and show the first slide.
        if (requireArguments().containsKey(ARG_PAGE)) {
            page = requireArguments().getInt(ARG_PAGE)
        } else {
            throw IllegalArgumentException("Fragment must contain a \"$ARG_PAGE\" argument!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (page == 0) {
            // Do a different layout for the first slide
            val binding =
                FragmentInitialIntroBinding.inflate(inflater, container, false)
            // Capture the callback
            binding.appIntroImageView.setOnClickListener { view: View ->
                onImageClicked(
                    this,
                    view,
                )
            }
            return binding.root
        }
        // Pages 1 to 4 map to fixed image and text resources; any other number, including a
        // negative one, falls back to a banner image with blank-space strings.
        val resources: PageContent = when (page) {
            1 -> PageContent(
                R.drawable.appintrogroupmessaging,
                R.string.app_intro_groups_title,
                R.string.app_intro_groups_descrip,
            )

            2 -> PageContent(
                R.drawable.appintroroles,
                R.string.app_intro_roles_title,
                R.string.app_intro_roles_descrip,
            )

            3 -> PageContent(
                R.drawable.appintrodevices,
                R.string.app_intro_devices_title,
                R.string.app_intro_devices_descrip,
            )

            4 -> PageContent(
                R.drawable.appintrophonecalls,
                R.string.app_intro_calls_title,
                R.string.app_intro_calls_descrip,
            )

            else -> {
                PageContent(
                    R.drawable.tigerconnect_banner,
                    R.string.blankspace,
                    R.string.blankspace,
                )
            }
        }
        val binding = IntroFragmentLayoutBinding.inflate(
            inflater,
            container,
            false,
        )
        binding.appIntroImageView.setImageResource(resources.imageRes)
        binding.appIntroTitleTextView.text = getString(resources.titleRes)
        binding.appIntroDescriptionTextView.text = getString(resources.descriptionRes)
        // Tags the root view with its page number; page 0 returns earlier, so its root gets no
        // tag.
        binding.root.tag = page
        return binding.root
    }

    /**
     * Holds the three resource ids for one slide; the annotations mark which kind of resource each
     * Int must be.
     */
    private class PageContent internal constructor(
        @field:DrawableRes val imageRes: Int,
        @field:StringRes val titleRes: Int,
        @field:StringRes val descriptionRes: Int,
    )

    companion object {
        private const val ARG_PAGE = "page"

        @JvmStatic
        fun newInstance(page: Int): IntroFragment {
            val fragment = IntroFragment()
            fragment.arguments = bundleOf(ARG_PAGE to page)
            return fragment
        }
    }
}

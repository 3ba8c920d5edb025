/*
 * Hosts ProfileFragment in a fragment container and passes the activity's intent extras on as the
 * fragment's arguments. The theme comes from the feature_service extra or from a saved theme id.
 * The overridden setTheme records each new id and, once the layout is inflated, recreates the
 * activity. The saved id is then applied again before inflation.
 */
package com.solmero.profile.activities

import android.os.Bundle

import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentTransaction

import com.solmero.databinding.ActivityFragmentContainerBinding
import com.solmero.utils.ui.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity() {

    private lateinit var binding: ActivityFragmentContainerBinding

    @StyleRes
    private var themeResId = 0


    private fun attachProfileFragment() {
        val fragment: ProfileFragment = ProfileFragment()
        fragment.arguments = intent.extras
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(binding.fragmentContainer.id, fragment).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The patient theme is applied first, which also records its id in themeResId; a saved
        // theme id read below replaces it.
        if (intent.getStringExtra(KEY_FEATURE_SERVICE) == "patient_messaging") {
            setTheme(R.style.PatientTheme_CardBg)
        }

        savedInstanceState?.let {
            themeResId = it.getInt("themeId", themeResId)
        }
        if (themeResId != 0) {
            setTheme(themeResId)
        }

        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation, the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            attachProfileFragment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("themeId", themeResId)
    }

    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        // Repeating the current id returns early, which stops recreate from looping when onCreate
        // sets the restored theme again.
        if (themeResId == resId) {
            return
        }
        themeResId = resId
        // Calls made inside onCreate before inflation only record the id, because the theme still
        // applies to the views inflated afterwards.
        if (!this::binding.isInitialized) {
            return
        }
        recreate()
    }


    companion object {
        const val KEY_ORG_ID = "orgId"
        const val KEY_ID = "id"
        const val KEY_ENTITY_TYPE = "entityType"
        const val KEY_FEATURE_SERVICE = "feature_service"
    }
}

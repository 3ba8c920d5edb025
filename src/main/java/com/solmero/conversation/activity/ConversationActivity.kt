/*
 * Hosts the conversation screen: it settles a theme, inflates a single fragment container and, on
 * first creation only, places a conversation fragment there with the launching intent's extras as
 * its arguments. The chosen theme id lives in themeResId, which is saved with the instance state
 * and read back in onCreate, so a theme set earlier survives recreation. A fragment result under
 * "close_fragment" finishes the activity.
 */
package com.solmero.conversation.activity

import android.os.Bundle
import androidx.annotation.StyleRes
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.databinding.ActivityFragmentContainerBinding
import com.solmero.utils.ui.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConversationActivity : Hilt_ConversationActivity() {

    companion object

    private lateinit var binding: ActivityFragmentContainerBinding

    @StyleRes
    private var themeResId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before binding is initialised, so setTheme only records the id without recreating;
        // a saved id read next takes precedence.
        if (intent.getStringExtra("feature_service") == "patient_messaging") {
            setTheme(R.style.PatientTheme)
        }

        savedInstanceState?.let {
            themeResId = it.getInt("themeId", themeResId)
        }

        if (themeResId != 0) {
            setTheme(themeResId)
        }


        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager restores the existing fragment, so it is only
        // added once.
        if (savedInstanceState == null) {
            addConversationFragment()
        }

        supportFragmentManager.setFragmentResultListener(
            "close_fragment", this
        ) { requestKey, bundle ->
            onCloseFragment(this, requestKey, bundle)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("themeId", themeResId)
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        // Recreating only on a changed id after inflation keeps the recreated activity from
        // looping when onCreate reapplies the same theme.
        if (themeResId != resid) {
            themeResId = resid
            if (this::binding.isInitialized) {
                //need to re-create the activity to apply the new theme,
                // ONLY if the theme has been set before, it does not make sense
                // to do this if setTheme called before onCreate
                recreate()
            }
        }
    }

    private fun addConversationFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            binding.fragmentContainer.id, ConversationFragment::class.java, intent.extras
        )
        transaction.commit()
    }

    private fun onCloseFragment(owner: ConversationActivity, s: String, bundle: Bundle) {
        owner.finish()
    }

}

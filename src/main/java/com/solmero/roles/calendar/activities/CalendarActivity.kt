/*
 * Shows a calendar screen by hosting RolesCalendarFragment, passing it the launching intent's
 * extras and titling the toolbar from the display-name extra.
 */
package com.solmero.roles.calendar.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solmero.R
import com.solmero.databinding.RoleCalendarActivityBinding
import com.solmero.roles.fragments.RolesCalendarFragment

class CalendarActivity: AppCompatActivity() {

    companion object {
        const val EXTRA_DISPLAY_NAME = "display_name"
    }

    private lateinit var binding: RoleCalendarActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RoleCalendarActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Add the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                binding.roleCalendarFragment.id,
                RolesCalendarFragment().apply {
                    // The fragment gets every extra the activity got, EXTRA_DISPLAY_NAME included.
                    arguments = intent.extras
                }
            ).commit()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // With no display-name extra, the title falls back to the calendar string resource.
        binding.toolbar.title = intent.getStringExtra(EXTRA_DISPLAY_NAME) ?: getString(R.string.calendar)
    }
}

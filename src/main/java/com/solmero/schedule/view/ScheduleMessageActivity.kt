/*
 * Hosts the scheduling screens: on first creation it picks a fragment from the launching intent's
 * State extra and adds it to the fragment holder, passing along all intent extras, whose keys the
 * companion object defines.
 */
package com.solmero.schedule.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.solmero.R
import com.solmero.databinding.ActivityScheduleMessageBinding

class ScheduleMessageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityScheduleMessageBinding

    enum class State { CREATE, EDIT, VIEW, RESCHEDULE }

    private fun showFragment() {
        // Only State.VIEW opens the read-only fragment; CREATE, EDIT, RESCHEDULE or a missing
        // extra all open ScheduleMessageFragment.
        val fragment = if (intent.getSerializableExtra(STATE) == State.VIEW) {
            ViewScheduleMessageFragment()
        } else {
            ScheduleMessageFragment()
        }

        fragment.arguments = intent.extras

        supportFragmentManager.beginTransaction()
            .add(R.id.scheduling_activity_fragment_holder, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScheduleMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager restores the added fragment, so adding again would
        // stack a second one in the holder.
        if (savedInstanceState == null) {
            showFragment()
        }
    }

    companion object {
        const val STATE = "State"

        const val EVENT_ID = "Event Id"

        const val SCHEDULE_ID = "Schedule Id"

        const val ORG_ID = "Org Id"

        const val PATIENT_BROADCAST__DISPLAY_NAME = "Patient Broadcast Display Name"

        const val PATIENT_BROADCAST__TOTAL_MEMBERS = "Patient Broadcast Total Members"
    }
}

/*
 * Lists the two patient filter choices, each tied to its label string resource.
 */
package com.solmero.search_patient_context.search

import com.solmero.search_patient_context.R

enum class PatientFilterSearch(private val labelRes: Int) {
    ALL(R.string.all_patients),
    MY_PATIENTS(R.string.my_patients);

    val value: Int
        get() = labelRes
}

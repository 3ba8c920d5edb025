/*
 * Enumerates two organization capabilities, whose entry names are kept exactly as they stand.
 */
package com.solmero.ttandroid.user

enum class OrgCapability {
    patient_network,
    pf_group_video_call
}

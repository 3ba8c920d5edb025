/*
 * Builds specific analytics events and passes them to Analytics.track.
 */
package com.solmero.analytics

object AnalyticsEvent {

    fun trackRoleOpt(out: Boolean) {
        // With out = true the event name ends in "Role Detail - Opt Out Swipe"; with false it ends
        // in the Opt In variant. No properties are sent.
        Analytics.track("Android | Roles & Teams | Role Detail - ${if (out) "Opt Out Swipe" else "Opt In Swipe"}")
    }

    fun trackSecondLoginSuccessful(eventName: String, firstLoginOrgName: String?, secondLoginDomain: String, secondLoginSaml: String) {
        // The domain is sent under the secondloginemail key. A null first-login org name is passed
        // on as a null value.
        Analytics.track(eventName, mapOf(
            "firstloginorg" to firstLoginOrgName,
            "secondloginemail" to secondLoginDomain,
            "secondloginissaml" to secondLoginSaml,
        ))
    }

}

/*
 * Holds constant URLs for the privacy policy and end-user terms pages.
 */
package com.solmero.sdk_common.tt

object SupportUrls {
    const val PRIVACY_POLICY_URL = "https://www.vendor.example/privacy-policy/"
    const val TERMS_URL = "https://www.vendor.example/terms/end-user-terms-use-license-agreement/"
}

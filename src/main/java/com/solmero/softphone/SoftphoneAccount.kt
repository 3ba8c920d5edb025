/*
 * Builds the softphone library's account description as an Xml "account" element, taking identity,
 * credentials, host and transport from the PBX SIP settings and the voicemail number from the
 * account metadata.
 */
package com.solmero.softphone

import com.solmero.network.model.response.pbx.PbxProfile
import com.solmero.network.model.response.pbx.SipAccountMetadata
import com.solmero.pbx.SipUtils

import cz.dorvezo.ali.Xml

object SoftphoneAccount {

    /**
     * Each call returns a new element whose id attribute is the SIP address that SipUtils derives
     * from the same settings.
     */
    fun create(settings: PbxProfile.SipAccountSettings, metadata: SipAccountMetadata): Xml {
        return Xml("account").apply {
            setAttribute("id", SipUtils.getSipAddress(settings))
            setChildValue("username", settings.username)
            setChildValue("userDisplayName", settings.displayName)
            setChildValue("authUsername", settings.authUsername)
            // Transport type 3 is TCP, 4 is TLS; anything else falls back to UDP
            val transport = when (settings.transportType) {
                3 -> "tcp"
                4 -> "tls+sip:"
                else -> "udp"
            }
            setChildValue("transport", transport)
            setChildValue("password", settings.password)
            // A null metadata voicemail number falls back to the username, so username 1001 with
            // no voicemailNumber yields voiceMailNumber 1001.
            setChildValue("voiceMailNumber", metadata.voicemailNumber ?: settings.username)
            setChildValue("host", settings.domain)
            // An empty outboundProxy leaves both proxy children absent rather than written as
            // empty values.
            if (settings.outboundProxy.isNotEmpty()) {
                setChildValue("outboundProxy_host", settings.outboundProxy)
                setChildValue("proxy", settings.outboundProxy)
            }
        }
    }
}

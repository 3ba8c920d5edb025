/*
 * Keys of the PBX data store; each constant's name is the stored key.
 */
package com.solmero.ttandroid.pbx

internal enum class PbxStringKey {
    PROFILE
}

/*
 * Two network kinds, provider and patient, declared with lowercase constant names.
 */
package com.solmero.network.model.request.call

public enum class NetworkType {
  provider,
  patient
}

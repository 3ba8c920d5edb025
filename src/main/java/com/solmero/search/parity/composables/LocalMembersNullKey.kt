/*
 * Returns null for any argument; the Nothing? return type allows no other value.
 */
package com.solmero.search.parity.composables

/**
 * Default content type for the local members list: no item has a content type.
 */
object LocalMembersNullKey : Function1<Any?, Nothing?> {
  override fun invoke(item: Any?): Nothing? {
    return null
  }
}

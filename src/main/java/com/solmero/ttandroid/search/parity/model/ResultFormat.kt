/*
 * Names two result formats, conversations and entities, as lowercase constants.
 */
package com.solmero.ttandroid.search.parity.model

enum class ResultFormat {
	conversations,
	entities
}

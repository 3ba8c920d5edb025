/*
 * Builds a Moshi factory that picks the concrete keyword search result class from the JSON "type"
 * label; only Type.message maps to NetworkSearchMessages.
 */
@file:JvmName("NetworkKeywordSearchResultKt")

package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

fun getKeywordSearchPolymorphicAdapter() =
    PolymorphicJsonAdapterFactory.of(
        NetworkKeywordSearchEntityResult::class.java,
        "type")
        .withSubtype(NetworkSearchMessages::class.java, Type.message.toString())

/*
 * Marks the entities that a Conversation can be held with.
 */
package com.solmero.ttandroid.entity

interface Conversable : TCEntity

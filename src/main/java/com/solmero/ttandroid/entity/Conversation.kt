/*
 * Describes a conversation with one Conversable, tracking its latest message, unread count and
 * mute expiry.
 */
package com.solmero.ttandroid.entity

import com.solmero.ttandroid.Message

interface Conversation<T : Conversable> {
    fun getEntity(): T
    fun getLatestMessage(): Message?
    fun setLatestMessage(message: Message?)
    val unreadCount: Int
    fun getMuteExpireTime(): Long
    /**
     * Muted only while the expire time, in epoch milliseconds, is still later than now.
     */
    fun isMuted(): Boolean {
        return getMuteExpireTime() > System.currentTimeMillis()
    }
}

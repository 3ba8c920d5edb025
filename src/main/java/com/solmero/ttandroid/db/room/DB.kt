package com.solmero.ttandroid.db.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.solmero.ttandroid.db.room.entity.AccountRole
import com.solmero.ttandroid.db.room.entity.Attachment
import com.solmero.ttandroid.db.room.entity.GroupMessageStatus
import com.solmero.ttandroid.db.room.entity.GroupUser
import com.solmero.ttandroid.db.room.entity.Message
import com.solmero.ttandroid.db.room.entity.Organization
import com.solmero.ttandroid.db.room.entity.OrganizationPreference
import com.solmero.ttandroid.db.room.entity.OrganizationSetting
import com.solmero.ttandroid.db.room.entity.Reaction
import com.solmero.ttandroid.db.room.entity.RoleOwnerRole
import com.solmero.ttandroid.db.room.entity.Roster
import com.solmero.ttandroid.db.room.entity.SavedRoleId
import com.solmero.ttandroid.db.room.entity.SavedTeamId
import com.solmero.ttandroid.db.room.entity.User

/**
 * The SDK's Room database at schema version 54; DB_Impl is its generated implementation.
 */
@Database(
    entities = [Organization::class, OrganizationSetting::class, OrganizationPreference::class, Roster::class,
        User::class, GroupUser::class, Message::class, Reaction::class, Attachment::class, SavedRoleId::class,
        SavedTeamId::class, AccountRole::class, RoleOwnerRole::class, GroupMessageStatus::class],
    version = 54
)
abstract class DB : RoomDatabase() {
    abstract fun organizationDao(): OrganizationDao
    abstract fun rosterDao(): RosterDao
    abstract fun userDao(): UserDao
    abstract fun messageDao(): MessageDao
    abstract fun reactionDao(): ReactionDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun savedRoleIdDao(): SavedRoleIdDao
    abstract fun savedTeamIdDao(): SavedTeamIdDao
    abstract fun accountRolesDao(): AccountRolesDao
    abstract fun groupMessageStatusDao(): GroupMessageStatusDao
}

/*
 * Room DAO for the account_roles table. It has an insert that replaces any row with the same key,
 * and a read of all rows.
 */
package com.solmero.ttandroid.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solmero.ttandroid.db.room.entity.AccountRole

@Dao
interface AccountRolesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceAccountRole(accountRole: AccountRole)

    @Query("SELECT * FROM account_roles")
    fun getAllAccountRoles(): List<AccountRole>

}

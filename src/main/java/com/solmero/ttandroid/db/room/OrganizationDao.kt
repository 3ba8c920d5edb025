/*
 * Declares one suspending read that returns every user_org row as an Organization.
 */
package com.solmero.ttandroid.db.room

import androidx.room.Dao
import androidx.room.Query

import com.solmero.ttandroid.db.room.entity.Organization

@Dao
public interface OrganizationDao {
  @Query(value = "SELECT * FROM user_org")
  public suspend fun getAllOrganizations(): List<Organization>
}

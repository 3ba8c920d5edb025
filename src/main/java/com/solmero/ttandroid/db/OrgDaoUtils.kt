/*
 * Loads one organization from the user_org table by org ID, combining its row with the settings
 * read by DB.getOrganizationSettings. Returns null when no row exists.
 */
package com.solmero.ttandroid.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQueryBuilder
import com.solmero.ttandroid.org.Organization

object OrgDaoUtils {

    fun getOrganization(readableDb: SupportSQLiteDatabase, orgId: String): Organization? {
      val orgQuery = SupportSQLiteQueryBuilder.builder("user_org")
          .selection("org_id=?", arrayOf(orgId)).create()
      readableDb.query(orgQuery).use { orgCur ->
        return if (orgCur.moveToFirst()) {
          val orgSettings = DB.getOrganizationSettings(readableDb, orgId)
          Organization.fromCursor(orgCur, orgSettings)
        } else {
          null
        }
      }
    }
}

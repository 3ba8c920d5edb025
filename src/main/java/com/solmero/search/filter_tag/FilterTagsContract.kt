/*
 * Packs an org id, login id, filter type and tags into an intent for FilterTagsActivity, and reads
 * the chosen RoleTag list back on OK.
 */
package com.solmero.search.filter_tag

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.solmero.search.filter_tag.FilterTagsActivity.Companion.FilterType
import com.solmero.ttandroid.roles.RoleTag

/**
 * Launches [FilterTagsActivity] with the given [Input] and returns the selected tags.
 */
class FilterTagsContract : ActivityResultContract<FilterTagsContract.Input, List<RoleTag>?>() {
	override fun createIntent(context: Context, input: Input): Intent {
		val intent = Intent(context, FilterTagsActivity::class.java)
		intent.putExtra("org_id", input.orgId)
		intent.putExtra("login_id", input.loginId)
		// The cast selects the Parcelable overload of putExtra, so FilterType must implement
		// Parcelable or the cast throws.
		intent.putExtra("type", input.filterType as Parcelable)
		// The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
		// that type.
		intent.putParcelableArrayListExtra("tags", ArrayList(input.tags))
		return intent
	}

	override fun parseResult(resultCode: Int, intent: Intent?): List<RoleTag>? {
		return if (resultCode == Activity.RESULT_OK && intent != null) {
			// This is also null when the returned intent has no "tags" extra.
			intent.getParcelableArrayListExtra("tags")
		} else null
	}

	data class Input(
		val orgId: String,
		val loginId: String,
		val filterType: FilterType,
		val tags: List<RoleTag>
	)
}

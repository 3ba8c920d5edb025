/*
 * Tracks which mention results the user has toggled on, keyed by mention id; the map is Compose
 * snapshot state, so readers of isSelected recompose on each toggle.
 */
package com.solmero.conversation.mentions

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import com.solmero.search.parity.launchers.MentionResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MentionsInConversationViewModel @Inject constructor() : ViewModel() {

  /**
   * Values are placeholders; only whether a key is present counts.
   */
  internal var selectedMentions = mutableStateMapOf<String, Any>()

  fun handleMention(mention: MentionResult) {
    if (selectedMentions.containsKey(mention.id)) {
      selectedMentions.remove(mention.id)
    } else {
      selectedMentions[mention.id] = Any()
    }
  }

  fun isSelected(id: String): Boolean {
    return selectedMentions.containsKey(id)
  }
}

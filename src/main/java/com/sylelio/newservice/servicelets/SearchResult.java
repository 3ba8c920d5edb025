/*
 * Callback for a search: success receives four conversation summary lists, two device contact
 * lists and the query, and failure receives an error message.
 */
package com.sylelio.newservice.servicelets;

import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.library.service.model.DeviceContact;

import java.util.List;

/**
 * interface for search results.
 */
public interface SearchResult {
	void success(List<ConversationSummaryExt> directSums, List<ConversationSummaryExt> chatSums, List<ConversationSummaryExt> messageSums, List<ConversationSummaryExt> archiveSums, List<DeviceContact> directs, List<DeviceContact> devContacts, String query);
	void failure(String error);
}

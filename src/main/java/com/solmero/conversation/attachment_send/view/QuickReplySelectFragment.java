/*
 * Lists quick-reply texts the user can tap to add to the message being written; a tap also closes
 * the attachment panel. Replies come from one of two sources. Without a patient-network org ID in
 * the arguments, they come from the user's own preference, stored as a JSON array string; with
 * one, they come from that org's network preference in the local database. The list reloads on
 * preference-change events from TTPubSub, subscribed while the view exists. The edit button, or
 * the add button when the list is empty, opens the settings screen in editing mode.
 */
package com.solmero.conversation.attachment_send.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solmero.R;
import com.solmero.conversation.attachment_send.adapter.QuickReplySelectAdapter;
import com.solmero.conversation.logic.SendingAreaManager;
import com.solmero.databinding.FragmentSelectQuickReplyBinding;
import com.solmero.settings.activities.SettingsSubActivity;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.db.DBDaoUtils;
import com.solmero.ttandroid.org.OrganizationNetworkPreferences;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.ttandroid.settings.UserPreference;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

public class QuickReplySelectFragment extends Fragment implements
	SendingAreaManager.ChildInteraction,
	TTPubSub.Listener,
	View.OnClickListener, QuickReplySelectAdapter.ItemClickListener {

	public static final String EXTRA_PATIENT_NETWORK_ORG_ID = "patient_network_org_id";

	/**
	 * Both events trigger the same reload. Any other name reaching onEventReceived throws.
	 */
	private static final String[] listenedEventNames = {
		"userPreferencesUpdated",
		"TT.orgPreferencesUpdated"
	};

	private SendingAreaManager sendingAreaManager;

	private FragmentSelectQuickReplyBinding binding;

	@Nullable
	private String getPatientNetworkOrgId(){
		// Null when there are no arguments or no org ID stored. A null or empty ID selects the
		// user's own replies.
		return getArguments() != null ? getArguments().getString(EXTRA_PATIENT_NETWORK_ORG_ID, null) : null;
	}

	/**
	 * Created with the fragment, so it outlives each view and is set on the new list in
	 * setupRecyclerView.
	 */
	private QuickReplySelectAdapter adapter = new QuickReplySelectAdapter(this);

	private void refreshIfAlive(){
		// Events can arrive after the fragment is no longer alive. This guard skips the reload,
		// which writes to binding.
		if (!TTUtils.isFragmentAlive(this))
			return;
		loadQuickReplies();
	}

	private void loadQuickReplies(){
		String patientNetworkOrgId = getPatientNetworkOrgId();
		List<String> quickReplies = new ArrayList<>();
		if (TextUtils.isEmpty(patientNetworkOrgId)) {
			String quickRepliesJson = null;
			try {
				// Any failure reading the setting is logged and leaves the list empty.
				quickRepliesJson = (String) TT.getInstance().getSettingsManager().get(UserPreference.QUICK_REPLIES);
			}catch (Exception e){
				Timber.e(e, "Couldn't get quick replies");
			}
			if (!TextUtils.isEmpty(quickRepliesJson)) {
				JSONArray quickRepliesArray;
				try {
					// For example, ["On my way","Call me"] gives two replies. If an element fails
					// partway through the loop, the ones read before it are kept.
					quickRepliesArray = new JSONArray(quickRepliesJson);
					int sz = quickRepliesArray.length();
					for (int i = 0; i < sz; i++) {
						quickReplies.add(quickRepliesArray.getString(i));
					}
				} catch (JSONException e) {
					Timber.e(e, "Error loading quick reply item's json array from prefs...");
				}
			}
		} else {
			SupportSQLiteDatabase ro = TT.getInstance().getDatabaseHelper().getReadableDatabase();
			if (ro != null) {
				// The stored value is cast to JSONArray. A missing readable database or a missing
				// value leaves the list empty.
				JSONArray array = (JSONArray) DBDaoUtils.INSTANCE.getOrgNetworkPreference(ro, patientNetworkOrgId, OrganizationNetworkPreferences.Type.PATIENT__QUICK_REPLIES);
				if (array != null) {
					int sz = array.length();
					for (int i = 0; i < sz; i++) {
						// optString turns non-string elements into text and null elements into an
						// empty string instead of throwing.
						quickReplies.add(array.optString(i));
					}
				}
			}
		}
		// The second argument tells the adapter whether these are patient-network messages.
		adapter.setQuickReplies(quickReplies, !TextUtils.isEmpty(patientNetworkOrgId));
		// An empty list shows the empty state and hides Edit; a non-empty one does the reverse.
		binding.quickReplyEmptyState.setVisibility(quickReplies.isEmpty() ? View.VISIBLE : View.GONE);
		binding.quickRepliesEditButton.setVisibility(quickReplies.isEmpty() ? View.GONE : View.VISIBLE);
	}

	private void setupRecyclerView(){
		((SimpleItemAnimator) binding.quickRepliesRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		binding.quickRepliesRecyclerView.setLayoutManager(layoutManager);
		binding.quickRepliesRecyclerView.setAdapter(adapter);
	}

	public static QuickReplySelectFragment newInstance(SendingAreaManager sendingAreaManager){
		QuickReplySelectFragment fragment = new QuickReplySelectFragment();
		fragment.setSendingAreaManager(sendingAreaManager);
		return fragment;
	}

	@Override public void setSendingAreaManager(SendingAreaManager sendingAreaManager) {
		this.sendingAreaManager = sendingAreaManager;
	}

	/**
	 * Nothing to do here: a reply takes effect as soon as it is tapped, in onQuickReplySelected.
	 */
	@Override public void onDoneClicked() {

	}

	@Override public void onClick(View v) {
		if (v.getId() == R.id.quick_replies_edit_button || v.getId() == R.id.quick_reply_empty_state_add) {
			Intent intent = new Intent(getContext(), SettingsSubActivity.class);
			intent.putExtra("quick_reply", true);
			intent.putExtra("default_to_editing", true);
			// Settings open for the last selected organization.
			intent.putExtra("org.id", TTDataSaverUtil.getInstance().getLastOrganizationSelected());
			// Append patient org in case this is for patient network quick replies.
			String patientNetworkOrgId = getPatientNetworkOrgId();
			if (!TextUtils.isEmpty(patientNetworkOrgId)) {
				intent.putExtra("patient.quick.replies.org", patientNetworkOrgId);
			}
			startActivity(intent);
		}
	}

	@Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentSelectQuickReplyBinding.inflate(inflater, container, false);
		// Binding must exist before onViewCreated calls loadQuickReplies, which writes to it.
		setupRecyclerView();

		binding.quickReplyEmptyStateAdd.setOnClickListener(this);
		// The wording follows the source: quick messages for a patient-network org and quick
		// replies otherwise, lowercased inside the sentence.
		binding.quickReplyEmptyStateTitle.setText(getString(R.string.this_is_where_your_strings_live, getString(TextUtils.isEmpty(getPatientNetworkOrgId()) ? R.string.quick_replies : R.string.quick_messages).toLowerCase()));
		binding.quickRepliesEditButton.setOnClickListener(this);

		return binding.getRoot();
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Pairs with addListeners in onViewCreated so events stop once the view is gone.
		TT.getInstance().getTTPubSub().removeListeners(this, listenedEventNames);
	}

	@Override public void onEventReceived(String event, Object object) {
		switch (event) {
			case "userPreferencesUpdated":
			case "TT.orgPreferencesUpdated":
				// Events may come off the main thread, so the reload is posted to the UI thread.
				// It is dropped if the fragment has no activity.
				Runnable r = this::refreshIfAlive;
				Activity activity = getActivity();
				if (activity != null) {
					activity.runOnUiThread(r);
				}
				break;
			default:
				throw new IllegalArgumentException("Unexpected pub sub received: " + event);
		}
	}

	@Override public void onQuickReplySelected(CharSequence sequence) {
		// Appends to the text already typed rather than replacing it, then closes the panel.
		sendingAreaManager.appendText(sequence);
		sendingAreaManager.closeAttachmentAction();
	}

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		loadQuickReplies();
		TT.getInstance().getTTPubSub().addListeners(this, listenedEventNames);
		binding.quickRepliesEditButton.setText(getString(R.string.edit_string, getString(TextUtils.isEmpty(getPatientNetworkOrgId()) ? R.string.quick_reply: R.string.quick_message)));

		// The bottom sheet opens only on first creation, not after a state restore.
		if (savedInstanceState == null) {
			sendingAreaManager.openBottomSheetAfterLayout(binding.getRoot());
		}
	}

}

/*
 * Shows and edits a list of short canned messages in a RecyclerView. When no org id argument is
 * given, the list is the user's own and is stored as a JSON string in user preferences, with a
 * limit of 5. When an org id is given, the list comes from that org's network preference, with a
 * limit of 10. The toolbar menu item switches between a view mode and an editing mode. Leaving
 * editing drops blank entries, posts the list to the account or organization manager and reports
 * the result in a snackbar. Four footer decorations are swapped according to the mode and whether
 * the limit is reached, and a pub-sub subscription reloads the list when preferences change.
 */
package com.solmero.settings.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solmero.R;
import com.solmero.settings.adapter.QuickReplyAdapter;
import com.solmero.settings.view.FooterDecoration;
import com.solmero.settings.view.QuickReplyEditingItemViewHolder;
import com.solmero.settings.view.SimpleItemTouchHelperCallback;
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.db.DBDaoUtils;
import com.solmero.ttandroid.org.OrganizationNetworkPreferences;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.ttandroid.settings.UserPreference;
import com.solmero.utils.TTSnackbarUtil;
import com.solmero.utils.TTUtils;
import com.solmero.utils.ui.views.TTViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Receives delete and undo callbacks from the editing view holders and preference-change events
 * from the pub-sub, and keeps the footers and the empty state in line with the adapter's item
 * count.
 */
public class SettingsQuickReplyFragment extends Fragment implements QuickReplyEditingItemViewHolder.OnQuickReplyDeleted, TTPubSub.Listener {

    private View rootView;
    private RecyclerView recyclerView;
    private QuickReplyAdapter adapter;
    private TextView addNewQuickReplyView;
    private View emptyStateView;
    private FooterDecoration addFooter;
    private FooterDecoration addDoneFooter;
    private FooterDecoration maxFooter;
    private FooterDecoration maxDoneFooter;
    /**
     * Holds only the most recent deletion, with its position on the next line, so onUndo can
     * reinsert it where it was; each new deletion overwrites the previous one.
     */
    private QuickReplyAdapter.QuickReplyItemData deletedItemData;
    private int deletedItemPosition;
    /**
     * Tells updateFooterDecoration which editing footer is attached: true means addFooter, false
     * means maxFooter.
     */
    private boolean canAddMore;
    private boolean isEditing;
    /**
     * Raw screen coordinates saved on ACTION_DOWN and compared with ACTION_UP to tell a tap from a
     * drag.
     */
    private int touchDownX;
    private int touchDownY;
    private LinearLayoutManager layoutManager;
    /**
     * Static, so all instances share these values; initViews sets both from dimension resources.
     */
    private static int addNewQuickReplyHeight;
    private static int clickDistance;
    /**
     * Comes from the arguments or from saved state, and decides whether setupToolbar opens the
     * screen in editing mode.
     */
    private boolean defaultToEditing;
    /**
     * Null or empty selects the user's own replies; any other value selects that org's replies.
     */
    private String orgId;
    private Toolbar toolbar;
    private MenuItem editMenuItem;
    // Treats a tap just below the last visible item (on the footer) as a request to add a new reply.
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            // Only DOWN and UP matter, and every path returns false so the RecyclerView still
            // scrolls and handles item touches as usual.
            if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            if (adapter.getItemCount() >= getMaxQuickReplies()) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchDownX = (int) event.getRawX();
                touchDownY = (int) event.getRawY();
                return false;
            }
            // The add footer is drawn below the last item, so a tap can only land on it while the
            // last item is visible.
            int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
            if (lastVisiblePos != (adapter.getItemCount() - 1)) {
                return false;
            }
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            int xDistance = rawX - touchDownX;
            int yDistance = rawY - touchDownY;
            // Euclidean distance between down and up; for example, a move of 6 px across and 8 px
            // down gives 10, which counts as a drag when clickDistance is smaller than 10.
            int distance = (int) Math.sqrt((xDistance * xDistance) + (yDistance * yDistance));
            if (distance > clickDistance) {
                Timber.d("Too long distance to be considered a click");
                return false;
            }
            final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(lastVisiblePos);
            if (viewHolder == null) {
                return false;
            }
            final View view = viewHolder.itemView;
            if (view == null) {
                return false;
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int bottomOfView = location[1] + view.getMeasuredHeight();
            // Accepts only a band of addNewQuickReplyHeight below the last item's bottom edge; for
            // example, with the bottom at 800 and a height of 48, raw y values 801 to 847 count,
            // and both edges are excluded.
            if (rawY > bottomOfView && rawY < (bottomOfView + addNewQuickReplyHeight)) {
                if (adapter.isEditing()) {
                    // Already editing, so after adding it only refreshes the footer, because the
                    // new item may bring the count to the limit.
                    adapter.addEmptyQuickReply();
                    updateFooterDecoration();
                } else {
                    // In view mode the empty item is added first, then editing starts, and this
                    // attaches the editing footer sized for the new count.
                    adapter.addEmptyQuickReply();
                    enterEditing();
                }
            }
            return false;
        }
    };

    /**
     * Hides the keyboard, saves to the matching store, and pops the screen when no items remain.
     * It then replaces the editing footer with the done footer that fits the count, and restores
     * the title and the adapter's view mode.
     */
    private void exitEditing() {
        isEditing = false;
        updateEditIcon();

        final Window window = getActivity().getWindow();
        if (window != null) {
            View view = window.getCurrentFocus();
            if (view != null) {
                TTViewUtils.INSTANCE.hideKeyboard(view);
            }
        }
        if (TextUtils.isEmpty(orgId)) {
            saveUserQuickReplies();
        } else {
            saveOrgQuickReplies();
        }
        // A list left empty after saving closes the screen rather than showing the empty state.
        if (adapter.getItemCount() < 1) {
            getParentFragmentManager().popBackStack();
        }
        // canAddMore is recomputed here because the items may have changed while editing; it then
        // selects addDoneFooter or maxDoneFooter.
        canAddMore = adapter.getItemCount() < getMaxQuickReplies();
        removeEditDecorationsFooters();
        recyclerView.addItemDecoration(canAddMore ? addDoneFooter : maxDoneFooter);
        toolbar.setTitle(getString(TextUtils.isEmpty(orgId) ? R.string.quick_reply : R.string.quick_message));
        adapter.setEditingMode(false);
        updateEmptyState();
    }

    /**
     * updateEmptyState runs last because it branches on adapter.isEditing(), and
     * removeEditDecorations is the step that switches the adapter into editing mode.
     */
    private void enterEditing() {
        isEditing = true;
        updateEditIcon();
        removeEditDecorations();
        updateEmptyState();
    }

    private void updateEditIcon() {
        if (isEditing) {
            setDoneIcon();
        } else {
            setEditIcon();
        }
    }

    private void setAddButtonVisibility(boolean allowed) {
        addNewQuickReplyView.setVisibility(allowed ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on the UI thread after a pub-sub event. The event can arrive after the fragment is
     * gone, so nothing is touched unless it is still alive.
     */
    private void reloadItems() {
        if (!TTUtils.isFragmentAlive(this)) {
            return;
        }
        setAllQuickReplyItems();
        updateEmptyState();
    }

    /**
     * This standalone add button is only made visible while editing an empty list, so it hides
     * itself once an item exists.
     */
    private void onAddNewClicked(View view) {
        adapter.addEmptyQuickReply();
        addNewQuickReplyView.setVisibility(View.GONE);
    }

    private void onEmptyAddClicked(View view) {
        adapter.addEmptyQuickReply();
        enterEditing();
    }

    private void onNavigateUp(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Toggles the mode and returns true to consume the menu click.
     */
    private boolean onEditMenuClicked(MenuItem menuItem) {
        if (isEditing) {
            exitEditing();
        } else {
            enterEditing();
        }
        return true;
    }

    /**
     * The second adapter argument is true for org lists and false for user lists.
     */
    public void setAllQuickReplyItems() {
        if (!TextUtils.isEmpty(orgId)) {
            adapter.setAllQuickReplyItems(loadOrgQuickReplies(), true);
        } else {
            adapter.setAllQuickReplyItems(loadUserQuickReplies(), false);
        }
    }

    /**
     * Any exception while reading the setting, including a failed String cast, is logged and
     * leaves the string null. Null, empty or malformed JSON all yield an empty list.
     */
    private List<QuickReplyAdapter.QuickReplyItemData> loadUserQuickReplies() {
        String quickReplyJsonString = null;
        try {
            quickReplyJsonString = (String) TT.getInstance().getSettingsManager().get(UserPreference.QUICK_REPLIES);
        } catch (Exception e) {
            Timber.e(e, "Couldn't load quick replies");
        }
        if (!TextUtils.isEmpty(quickReplyJsonString)) {
            try {
                JSONArray jsonArray = new JSONArray(quickReplyJsonString);
                return parseQuickReplies(jsonArray);
            } catch (JSONException e) {
                Timber.e(e, "Error loading quick reply item's json array from prefs...");
                return Collections.emptyList();
            }
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * An unavailable database or a missing preference both yield an empty list rather than an
     * error.
     */
    private List<QuickReplyAdapter.QuickReplyItemData> loadOrgQuickReplies() {
        SupportSQLiteDatabase db = TT.getInstance().getDatabaseHelper().getReadableDatabase();
        if (db == null) {
            return Collections.emptyList();
        }
        JSONArray patientQuickReplies = (JSONArray) DBDaoUtils.INSTANCE.getOrgNetworkPreference(db, orgId, OrganizationNetworkPreferences.Type.PATIENT__QUICK_REPLIES);
        if (patientQuickReplies == null) {
            return Collections.emptyList();
        }
        return parseQuickReplies(patientQuickReplies);
    }

    private void saveOrgQuickReplies() {
        List<QuickReplyAdapter.QuickReplyItemData> replies = adapter.getItems();

        JSONArray replyJsons = new JSONArray();
        int size = replies.size();
        // Empty replies are removed from the adapter's list while the rest are collected.
        for (int i = 0; i < size; i++) {
            final QuickReplyAdapter.QuickReplyItemData quickReplyItemData = replies.get(i);
            final String message = quickReplyItemData.mMessage;
            if (!TextUtils.isEmpty(message)) {
                replyJsons.put(message);
            } else {
                // Removing at i shifts later items left, so size shrinks and i steps back to
                // recheck the same index. For example, with "a", "", "b": index 0 keeps "a", index
                // 1 removes "", and the loop returns to index 1, which now holds "b". The result
                // is ["a","b"].
                replies.remove(i);
                size--;
                i--;
            }
        }
        // Raw single-entry map keyed by the org preference type, with the JSONArray of messages as
        // its value.
        Map params = Collections.singletonMap(OrganizationNetworkPreferences.Type.PATIENT__QUICK_REPLIES,
                replyJsons);
        TT.getInstance().getOrganizationManager().modifyNetworkPreferences(orgId, params,
                new QuickReplySaveCallback(this));
    }

    /**
     * Reports the outcome of either save in a snackbar. It keeps the fragment only through a
     * WeakReference, so a pending request does not hold the fragment in memory. Both callbacks do
     * nothing when the fragment is no longer alive.
     */
    private static class QuickReplySaveCallback implements GenericAPICallStatusListener {
        private WeakReference<SettingsQuickReplyFragment> fragmentRef;

        QuickReplySaveCallback(SettingsQuickReplyFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override public void onError(Throwable t) {
            final SettingsQuickReplyFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }
            Timber.e(t, "Error posting user preferences update");
            // The label is chosen by orgId, the same way as the titles, so the message names
            // either quick replies or quick messages.
            final String prefName = fragment.getString(
                TextUtils.isEmpty(fragment.orgId) ? R.string.quick_replies : R.string.quick_messages);
            TTSnackbarUtil.makeErrorSnackbar(fragment.getString(R.string.failed_to_update_string, prefName), fragment.rootView).show();
        }

        @Override public void onSuccess() {
            final SettingsQuickReplyFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }
            final String prefName = fragment.getString(
                TextUtils.isEmpty(fragment.orgId) ? R.string.quick_replies : R.string.quick_messages);
            TTSnackbarUtil.makeSnackbar(fragment.getString(R.string.string_updated, prefName),
                fragment.rootView).show();
        }
    }

    /**
     * The order of steps matters here. The layout manager's scroll state is restored before the
     * manager is attached. The adapter gets its item touch helper for drag handling. All four
     * footers are built and their texts filled in, and the adapter is attached before items are
     * loaded. A done footer is only added when the screen does not open in editing mode.
     */
    private void initViews(Bundle savedInstanceState) {
        addNewQuickReplyHeight = (int) getResources().getDimension(R.dimen.add_new_quick_reply_height);
        clickDistance = (int) getResources().getDimension(R.dimen.click_distance_quick_reply);
        addNewQuickReplyView = rootView.findViewById(R.id.add_new_quick_reply_main);
        emptyStateView = rootView.findViewById(R.id.quick_reply_empty_state);
        recyclerView = rootView.findViewById(R.id.quick_reply_items);
        layoutManager = new LinearLayoutManager(getContext());
        // Restores the scroll position saved by onSaveInstanceState under the same key.
        if (savedInstanceState != null && savedInstanceState.containsKey("recycler.view.state.key")) {
            layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable("recycler.view.state.key"));
        }
        recyclerView.setLayoutManager(layoutManager);
        final DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        adapter = new QuickReplyAdapter(recyclerView, this);
        final SimpleItemTouchHelperCallback itemTouchCallback = new SimpleItemTouchHelperCallback(adapter);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.setItemTouchHelper(itemTouchHelper);
        addFooter = new FooterDecoration(getContext(), recyclerView,
            R.layout.footer_decoration_add);
        addDoneFooter = new FooterDecoration(getContext(), recyclerView,
            R.layout.footer_decoration_add_done);
        maxFooter = new FooterDecoration(getContext(), recyclerView,
            R.layout.footer_decoration_max);
        maxDoneFooter = new FooterDecoration(getContext(), recyclerView,
            R.layout.footer_decoration_max_done);

        final String itemName =
            getString(TextUtils.isEmpty(orgId) ? R.string.quick_reply : R.string.quick_message);
        final String addText = getString(R.string.add_new_string, itemName);
        final String limitText = getString(R.string.number_string_limit, getMaxQuickReplies(), itemName);
        addNewQuickReplyView.setText(addText);
        TextView addQuickReply = addFooter.getView().findViewById(R.id.add_quick_reply);
        addQuickReply.setText(addText);
        addQuickReply = addDoneFooter.getView().findViewById(R.id.add_quick_reply);
        addQuickReply.setText(addText);
        TextView limitDescription = maxFooter.getView().findViewById(R.id.quick_reply_limit_description);
        limitDescription.setText(getString(R.string.to_make_room_for_a_new_string, itemName.toLowerCase()));
        TextView limit = maxFooter.getView().findViewById(R.id.quick_reply_limit);
        limit.setText(limitText);
        limit = maxDoneFooter.getView().findViewById(R.id.quick_reply_limit);
        limit.setText(limitText);
        recyclerView.setAdapter(adapter);
        // After recreation the list comes from the bundle and not from storage, so unsaved edits
        // made while editing are kept.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LIST_OBJECTS_BUNDLE_STATE)) {
            final ArrayList<QuickReplyAdapter.QuickReplyItemData> items = savedInstanceState.getParcelableArrayList(KEY_LIST_OBJECTS_BUNDLE_STATE);
            adapter.setAllQuickReplyItems(items, !TextUtils.isEmpty(orgId));
        } else {
            setAllQuickReplyItems();
        }
        recyclerView.setOnTouchListener(touchListener);

        addNewQuickReplyView.setOnClickListener(this::onAddNewClicked);
        emptyStateView.findViewById(R.id.quick_reply_empty_state_add).setOnClickListener(this::onEmptyAddClicked);
        ((TextView) emptyStateView.findViewById(R.id.quick_reply_empty_state_title)).setText(getString(R.string.this_is_where_your_strings_live,
                getString(TextUtils.isEmpty(orgId) ? R.string.quick_replies : R.string.quick_messages).toLowerCase()));
        // In editing mode setupToolbar attaches the editing footer instead. With zero items no
        // footer is added and the empty state shows; for example, a user list of 3 gets
        // addDoneFooter and a list of 5 gets maxDoneFooter.
        if (!defaultToEditing) {
            int count = adapter.getItemCount();
            if (count > 0 && count < getMaxQuickReplies()) {
                recyclerView.addItemDecoration(addDoneFooter);
            } else if (count >= getMaxQuickReplies()) {
                recyclerView.addItemDecoration(maxDoneFooter);
            }
        }
    }

    /**
     * Must run after initViews because enterEditing uses the adapter, the RecyclerView and the
     * footers. editMenuItem is assigned before either icon setter runs, since both write to it.
     */
    private void setupToolbar() {
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_activity_quick_reply);
        toolbar.setTitle(TextUtils.isEmpty(orgId) ? R.string.quick_reply : R.string.quick_message);
        toolbar.setNavigationOnClickListener(this::onNavigateUp);

        editMenuItem = toolbar.getMenu().findItem(R.id.action_icon);
        editMenuItem.setOnMenuItemClickListener(this::onEditMenuClicked);
        if (defaultToEditing) {
            enterEditing();
        } else {
            setEditIcon();
        }
    }

    /**
     * Check icon tinted with the primary color marks editing mode; setEditIcon below uses a gray
     * pencil for view mode.
     */
    private void setDoneIcon() {
        editMenuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check));
        editMenuItem.getIcon().setColorFilter(ContextCompat.getColor(requireContext(), com.solmero.utils.ui.R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
    }

    private void setEditIcon() {
        editMenuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit));
        editMenuItem.getIcon().setColorFilter(ContextCompat.getColor(requireContext(), com.solmero.utils.ui.R.color.icons_gray_color), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Compacts blank entries the same way as saveOrgQuickReplies, then posts the array under the
     * user preference key through the account manager.
     */
    private void saveUserQuickReplies() {
        List<QuickReplyAdapter.QuickReplyItemData> replies = adapter.getItems();

        JSONArray replyJsons = new JSONArray();
        int size = replies.size();
        // Empty replies are removed from the adapter's list while the rest are collected.
        for (int i = 0; i < size; i++) {
            final QuickReplyAdapter.QuickReplyItemData quickReplyItemData = replies.get(i);
            final String message = quickReplyItemData.mMessage;
            if (!TextUtils.isEmpty(message)) {
                replyJsons.put(message);
            } else {
                replies.remove(i);
                size--;
                i--;
            }
        }
        Map params = Collections.singletonMap(UserPreference.QUICK_REPLIES,
                replyJsons);
        TT.getInstance().getAccountManager().postUserPreferences(params,
                new QuickReplySaveCallback(this));
    }

    /**
     * Removes both done footers and attaches addFooter or maxFooter according to the current
     * count. It also sets the title to the edit form and puts the adapter into editing mode.
     */
    private void removeEditDecorations() {
        canAddMore = adapter.getItemCount() < getMaxQuickReplies();
        removeDoneDecorations();
        recyclerView.addItemDecoration(canAddMore ? addFooter : maxFooter);
        toolbar.setTitle(getString(R.string.edit_string,
                getString(TextUtils.isEmpty(orgId) ? R.string.quick_reply : R.string.quick_message)));
        adapter.setEditingMode(true);
    }

    /**
     * When addFooter is attached and the count has reached the limit, addFooter is replaced by
     * maxFooter. Otherwise, when maxFooter is attached, it is replaced by addFooter. It runs after
     * additions, deletions and undos while editing.
     */
    private void updateFooterDecoration() {
        if (canAddMore && adapter.getItemCount() >= getMaxQuickReplies()) {
            recyclerView.removeItemDecoration(addFooter);
            recyclerView.addItemDecoration(maxFooter);
            canAddMore = false;
        } else if (!canAddMore) {
            recyclerView.removeItemDecoration(maxFooter);
            recyclerView.addItemDecoration(addFooter);
            canAddMore = true;
        }
    }

    /**
     * In editing mode the empty-state view is hidden, and the standalone add button appears only
     * for an empty list. The button waits for the item animator's move duration so it shows after
     * the row animations. In view mode the add button is hidden and the empty-state view shows
     * when no items remain.
     */
    private void updateEmptyState() {
        boolean shouldShowEmptyState = adapter.getItemCount() < 1;
        if (adapter.isEditing()) {
            if (emptyStateView.getVisibility() != View.GONE) {
                emptyStateView.setVisibility(View.GONE);
            }
            // shouldShowEmptyState is captured now, so the delayed call uses the count as it was
            // at call time.
            addNewQuickReplyView.postDelayed(() -> setAddButtonVisibility(shouldShowEmptyState), recyclerView.getItemAnimator().getMoveDuration());
            recyclerView.setClickable(!shouldShowEmptyState);

        } else {
            if (addNewQuickReplyView.getVisibility() != View.GONE) {
                addNewQuickReplyView.setVisibility(View.GONE);
            }
            emptyStateView.setVisibility(shouldShowEmptyState ? View.VISIBLE : View.GONE);
        }
    }

    private void removeDoneDecorations() {
        recyclerView.removeItemDecoration(addDoneFooter);
        recyclerView.removeItemDecoration(maxDoneFooter);
    }

    private void removeEditDecorationsFooters() {
        recyclerView.removeItemDecoration(addFooter);
        recyclerView.removeItemDecoration(maxFooter);
    }

    /**
     * Each array element becomes one item; optString turns the element into text, so non-string
     * entries are kept as their text form.
     */
    private List<QuickReplyAdapter.QuickReplyItemData> parseQuickReplies(JSONArray replies) {
        List<QuickReplyAdapter.QuickReplyItemData> quickReplies = new ArrayList<>();
        int size = replies.length();
        for (int i = 0; i < size; i++) {
            String reply = replies.optString(i);
            quickReplies.add(new QuickReplyAdapter.QuickReplyItemData(reply));
        }
        return quickReplies;
    }

    @Override
    public void onElementDeleted(QuickReplyAdapter.QuickReplyItemData deletedItemData, int deletedItemPosition) {
        this.deletedItemData = deletedItemData;
        this.deletedItemPosition = deletedItemPosition;
        updateEmptyState();
        updateFooterDecoration();
    }

    @Override
    public boolean onUndo() {
        if (adapter.getItemCount() >= getMaxQuickReplies()) {
            TTSnackbarUtil.makeErrorSnackbar(getString(R.string.you_already_have_5_replies), rootView).show();
            return false;
        }
        if (deletedItemData != null) {
            deletedItemData.mSelected = false;
            adapter.addQuickReply(deletedItemPosition, deletedItemData);
            addNewQuickReplyView.setVisibility(View.GONE);
            updateFooterDecoration();
        }
        return true;
    }

    @Override
    public void onEventReceived(String event, Object data) {
        switch (event) {
            case "userPreferencesUpdated":
            case "TT.orgPreferencesUpdated":
                getActivity().runOnUiThread(this::reloadItems);
                break;
            default:
                throw new IllegalArgumentException("Unexpected pub sub received: " + event);
        }
    }

    /**
     * User lists allow 5 entries and org lists allow 10.
     */
    private int getMaxQuickReplies() {
        return TextUtils.isEmpty(orgId) ? 5 : 10;
    }

    /**
     * Bundle key for the adapter's items, written in onSaveInstanceState and read in initViews.
     */
    private static final String KEY_LIST_OBJECTS_BUNDLE_STATE = "list.objects.state.key";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; rootView is kept for view lookups and as the anchor for
        // snackbars.
        this.rootView = inflater.inflate(R.layout.fragment_setting_quick_reply, container, false);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes from the same events onViewCreated registered, so no reload is attempted
        // after the view is destroyed.
        super.onDestroyView();
        TT.getInstance().getTTPubSub().removeListeners(this, pubSubEvents);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The editing flag is read back in onViewCreated as defaultToEditing, so a recreated
        // screen reopens in the same mode.
        outState.putBoolean("is.editing.state.key", adapter.isEditing());
        outState.putParcelable("recycler.view.state.key", layoutManager.onSaveInstanceState());
        outState.putParcelableArrayList(KEY_LIST_OBJECTS_BUNDLE_STATE, adapter.getItems());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TT.getInstance().getTTPubSub().addListeners(this, pubSubEvents);
        if (getArguments() != null) {
            defaultToEditing = getArguments().getBoolean("default_to_editing", false);
            orgId = getArguments().getString("patient.quick.replies.org", null);
        }
        if (savedInstanceState != null) {
            defaultToEditing = savedInstanceState.getBoolean("is.editing.state.key", false);
        }
        initViews(savedInstanceState);
        setupToolbar();
    }

    /**
     * One array shared by addListeners and removeListeners, so registration and removal cover the
     * same events.
     */
    private static final String[] pubSubEvents = {"userPreferencesUpdated", "TT.orgPreferencesUpdated"};
}

/*
 * Builds a screen for picking tags to filter by and returns the picked tags to the caller as an
 * activity result. The layout is a view-binding layout with a toolbar, a search field, a
 * colour-chip list and an apply button; the tag list itself is a Compose view hosted inside it.
 * All state lives in FilterTagsViewModel: the activity writes the search string and toggles into
 * it and reads results, loading flags, errors, selection and save events back through LiveData and
 * StateFlow. The list has two collapsible sections, saved tags and all tags, each fed by its own
 * search engine. Tapping a row toggles selection, and swiping a row toggles whether the tag is
 * saved.
 */
package com.solmero.roles.tag

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Checkbox
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.material.snackbar.Snackbar
import com.solmero.R
import com.solmero.databinding.ActivityFilterTagsBinding
import com.solmero.databinding.NetworkErrorTapToRetryLayoutBinding
import com.solmero.ttandroid.search.SearchResult
import com.solmero.views.NetworkErrorViewBinder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.parcel.Parcelize

@AndroidEntryPoint
class FilterTagsActivity : Hilt_FilterTagsActivity(), MenuItem.OnMenuItemClickListener {

    /**
     * Created lazily on first access and scoped to this activity, so selection and search results
     * survive configuration changes.
     */
    internal val viewModel: FilterTagsViewModel by viewModels()
    private lateinit var binding: ActivityFilterTagsBinding
    /**
     * Stays null until the first non-null error arrives, so the error layout is inflated only when
     * needed.
     */
    private var networkErrorBinding: NetworkErrorTapToRetryLayoutBinding? = null

    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist and be set as content before the setup calls below, because each
        // of them reads views from it.
        binding = ActivityFilterTagsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarAndSearch()
        setupColorChips()
        setupTagList()
        observeErrors()
        setupActions()
        observeSaveEvents()
    }

    private fun observeSaveEvents() {
        // The event wrapper hands out its content only while it is unhandled, so a redelivered
        // LiveData value after rotation does not show the snackbar a second time.
        viewModel.saveSuccessEvent.observe(this) { event ->
            event?.unhandledContent?.let {
                // The second value of the pair says whether the tag is now saved (true) or was
                // removed (false), and this picks the message.
                val message = if (it.second) R.string.tag_saved else R.string.saved_tag_removed
                // Undo swipes the same tag again, which toggles its saved state back.
                Snackbar.make(binding.root, getString(message), Snackbar.LENGTH_SHORT)
                    .setAction(R.string.undo) { _ ->
                        viewModel.onTagSwipe(it.first)
                    }
                    .show()
            }
        }
    }

    private fun setupActions() {
        binding.applyButton.setOnClickListener {
            Intent().apply {
                // selectedTags is a map keyed by entity id, so its values are the picked tags
                // without duplicates, copied into an ArrayList for the intent extra.
                putParcelableArrayListExtra(EXTRA_TAGS, ArrayList(viewModel.selectedTags.values))
            }.also {
                setResult(RESULT_OK, it)
                finish()
            }
        }

        viewModel.selectedTagsCountLiveData.observe(this) { count ->
            binding.applyButton.text = count?.takeUnless { it != 0 }?.let {
                resources.getString(R.string.apply)
            } ?: run {
                resources.getString(R.string.apply_count, count)
            }
        }
    }

    private fun observeErrors() {
        viewModel.errorLiveData.observe(this) { error ->
            if (networkErrorBinding == null) {
                // A null error that arrives before anything has failed needs no view, so the
                // layout is not inflated for it.
                if (error == null) return@observe
                // The stub is inflated once and its binding is kept; later errors, including null
                // ones, reuse it through bindError.
                networkErrorBinding = NetworkErrorTapToRetryLayoutBinding.bind(binding.rlNoNetworkError.inflate())
                    .apply {
                        // Retry refreshes both engines through the view model, the same action as
                        // pulling to refresh.
                        tvRetry.setOnClickListener { viewModel.refresh() }
                    }
            }
            // The non-null assertion holds because the branch above either returned or assigned
            // the binding.
            with(NetworkErrorViewBinder) { networkErrorBinding!!.bindError(error) }
        }
    }

    private fun setupColorChips() {
        // The adapter belongs to the view model, so the chip list keeps its state when the
        // activity is recreated.
        binding.colorsRecyclerView.adapter = viewModel.colorChipAdapter
    }

    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    private fun setupTagList() {
        // The Compose tree is wrapped in MdcTheme so that MaterialTheme colours in the composables
        // below follow the app's view theme.
        binding.tagList.setContent {
            MdcTheme {
                TagList()
            }
        }
    }

    private fun setupToolbarAndSearch() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit, including clearing, is pushed to the view model as the new search
            // string, and the clear button is hidden while the field is empty.
            override fun afterTextChanged(s: Editable?) {
                viewModel.searchString = s.toString()
                binding.clearButton.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
        binding.clearButton.setOnClickListener { binding.searchEditText.setText(null) }
        // Sets the starting visibility for text that is already there, such as text restored after
        // recreation, because afterTextChanged fires only on later edits.
        binding.clearButton.visibility =
            if (binding.searchEditText.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        binding.filterColorsImageView.setOnClickListener {
            // The bottom sheet is shown through the fragment manager under a tag, so it is
            // restored with the activity.
            FilterColorsBottomSheetFragment().show(supportFragmentManager, "FilterColors")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filter_tags, menu)
        // Only the reset item is routed to onMenuItemClick.
        menu?.findItem(R.id.tags_reset)?.setOnMenuItemClickListener(this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Clearing the field first also resets the search string through the text watcher before
        // the view model resets the rest.
        binding.searchEditText.setText(null)
        viewModel.reset()
        return true
    }

    @Composable
    fun TagHeader(text: String, count: Int, expanded: Boolean, onExpandClick: () -> Unit) {
        // Overrides surface and onSurface for the header only, so the background, text and icon
        // below take the header colours without changing the theme of the rows.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(
                surface = colorResource(id = R.color.header_background),
                onSurface = colorResource(id = R.color.light_gray2),
            ),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface)
                    .clickable(onClick = onExpandClick)
                    .padding(horizontal = 15.dp, vertical = 10.dp)
            ) {
                // Weight 1 lets the title take the free width and pushes the count and arrow to
                // the end.
                Text(text, modifier = Modifier.weight(1f), color = MaterialTheme.colors.onSurface)
                Text(
                    stringResource(id = R.string.count_parenthesis, count),
                    color = MaterialTheme.colors.onSurface
                )
                Icon(
                    imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    tint = MaterialTheme.colors.onSurface
                )
            }
        }
    }

    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    @Composable
    fun TagList() {
        val selectedTags = viewModel.selectedTags
        // collectAsState turns each StateFlow into Compose state, so a change in any flag or total
        // recomposes the list.
        val isTeamsTaggingEnabled = viewModel.isTeamsTaggingEnabled.collectAsState()

        val isSavedExpanded = viewModel.isSavedExpanded.collectAsState()
        val savedResults = viewModel.savedEngine.results
        val savedTotal = viewModel.savedEngine.totalResults.collectAsState()
        val savedLoading = viewModel.savedEngine.isLoading.collectAsState()
        val savedError = viewModel.savedEngine.error.collectAsState()

        val isGeneralExpanded = viewModel.isGeneralExpanded.collectAsState()
        val generalResults = viewModel.generalEngine.results
        val generalTotal = viewModel.generalEngine.totalResults.collectAsState()
        val generalLoading = viewModel.generalEngine.isLoading.collectAsState()
        val generalError = viewModel.generalEngine.error.collectAsState()
        val listState = rememberLazyListState()

        SwipeRefresh(
            rememberSwipeRefreshState(savedLoading.value || generalLoading.value),
            viewModel::refresh,
            indicator = { state, trigger ->
                SwipeRefreshIndicator(
                    state = state,
                    refreshTriggerDistance = trigger,
                    contentColor = MaterialTheme.colors.primary
                )
            }
        ) {
            // The team-tagging flag decides which count each row shows, team count or role count.
            val filterType = if (isTeamsTaggingEnabled.value) FilterType.TEAM else FilterType.ROLE
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                // The sticky header stays pinned while its section scrolls, and tapping it flips
                // that section's expanded flag.
                stickyHeader {
                    TagHeader(stringResource(id = R.string.saved_tags), savedTotal.value, isSavedExpanded.value) {
                        viewModel.isSavedExpanded.value = !viewModel.isSavedExpanded.value
                    }
                }
                // A collapsed section emits only its header, so neither its results nor its error
                // are shown.
                if (isSavedExpanded.value) {
                    // Saved rows are passed highlighted as true, which reverses the swipe
                    // background colours in TagRowBackground.
                    items(savedResults) { result ->
                        TagRow(
                            result,
                            selectedTags.containsKey(result.entity.id),
                            true,
                            true,
                            filterType,
                            viewModel::onTagClick,
                            viewModel::onTagSwipe
                        )
                    }
                    // An engine error is shown as a text item under any results already loaded,
                    // and a null message shows as empty text.
                    savedError.value?.let { error ->
                        item {
                            Text(
                                error.localizedMessage.orEmpty(),
                                modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp)
                            )
                        }
                    }
                }
                stickyHeader {
                    TagHeader(stringResource(id = R.string.all_tags), generalTotal.value, isGeneralExpanded.value) {
                        viewModel.isGeneralExpanded.value = !viewModel.isGeneralExpanded.value
                    }
                }
                if (isGeneralExpanded.value) {
                    // Rows in the all-tags section are passed highlighted as false, so swiping
                    // them shows the save colour.
                    items(generalResults) { result ->
                        TagRow(
                            result,
                            selectedTags.containsKey(result.entity.id),
                            false,
                            true,
                            filterType,
                            viewModel::onTagClick,
                            viewModel::onTagSwipe
                        )
                    }
                    generalError.value?.let { error ->
                        item {
                            Text(
                                error.localizedMessage.orEmpty(),
                                modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    @ExperimentalMaterialApi
    @Composable
    fun TagRow(
        searchResult: SearchResult,
        checked: Boolean,
        highlighted: Boolean,
        swipeable: Boolean,
        filterType: FilterType,
        onClick: (SearchResult) -> Unit,
        onSwipe: (SearchResult) -> Unit,
    ) {
        when {
            swipeable -> {
                // rememberDismissState keeps the lambda from the first composition, so reading
                // through this state makes a swipe act on the latest result when the row is reused
                // for a different item.
                val currentResult = rememberUpdatedState(searchResult)
                val dismissState = rememberDismissState(
                    confirmStateChange = {
                        if (it != DismissValue.Default) onSwipe(currentResult.value)
                        // The row always springs back; the swipe only toggles the saved state
                        false
                    }
                )
                SwipeToDismiss(
                    state = dismissState,
                    background = { TagRowBackground(highlighted, dismissState) },
                    dismissContent = {
                        TagRowContents(searchResult, checked, filterType, onClick)
                    }
                )
            }
            else -> TagRowContents(searchResult, checked, filterType, onClick)
        }
    }

    @ExperimentalMaterialApi
    @Composable
    fun TagRowBackground(highlighted: Boolean, dismissState: DismissState) {
        // Nothing is drawn while no swipe is in progress.
        val direction = dismissState.dismissDirection ?: return

        val color = animateColorAsState(
            if (highlighted) {
                // For a saved row the colour is active while the swipe is short of the threshold
                // and turns gray once releasing would unsave it; an unsaved row goes from gray to
                // active.
                when (dismissState.targetValue) {
                    DismissValue.Default -> colorResource(id = R.color.bookmark_active_color)
                    else -> Color.LightGray
                }
            } else {
                when (dismissState.targetValue) {
                    DismissValue.Default -> Color.LightGray
                    else -> colorResource(id = R.color.bookmark_active_color)
                }
            }
        )
        // The icon sits on the side the row is being pulled away from: start for a swipe to the
        // end, end for a swipe to the start.
        val alignment = when (direction) {
            DismissDirection.StartToEnd -> Alignment.CenterStart
            DismissDirection.EndToStart -> Alignment.CenterEnd
        }
        Box(
            Modifier
                .fillMaxSize()
                .background(color.value)
                .padding(horizontal = 20.dp),
            contentAlignment = alignment
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_bookmark_on),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorResource(id = com.solmero.utils.ui.R.color.white)
            )
        }
    }

    @Composable
    fun TagRowContents(
        searchResult: SearchResult,
        checked: Boolean,
        filterType: FilterType,
        onClick: (SearchResult) -> Unit
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .clickable { onClick(searchResult) }
                .background(MaterialTheme.colors.background)
                .padding(horizontal = 15.dp, vertical = 10.dp)
                .fillMaxWidth()
        ) {
            // onCheckedChange is null, so the checkbox only shows the state and the tap is handled
            // by the row click.
            Checkbox(checked = checked, onCheckedChange = null, modifier = Modifier.padding(end = 15.dp))
            // A colour of 0 is treated as having no colour and gets an outlined circle; any other
            // value fills the circle behind the tag icon.
            if (searchResult.entity.colorInt == 0) {
                Box(modifier = Modifier
                    .requiredSize(30.dp)
                    .border(2.5.dp, color = colorResource(id = R.color.no_tag), CircleShape)
                )
            } else {
                Image(painterResource(id = R.drawable.ic_tag), contentDescription = null, modifier = Modifier
                    .requiredSize(30.dp)
                    .background(color = Color(searchResult.entity.colorInt), CircleShape)
                    .padding(8.dp)
                )
            }

            Text(searchResult.entity.name,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 15.dp),
                fontSize = 14.sp,
                color = colorResource(id = com.solmero.utils.ui.R.color.tt_grey)
            )
            Text(
                stringResource(
                    id = R.string.count_parenthesis,
                    if (filterType == FilterType.ROLE) searchResult.entity.roleCount else searchResult.entity.teamCount
                ),
                fontSize = 14.sp,
                color = colorResource(id = R.color.tt_copy_text_color)
            )
        }
    }

    companion object {
        const val EXTRA_ORG_ID = "org_id"
        const val EXTRA_TYPE = "type"
        /**
         * Key of the parcelable list of selected tags put into the result intent by the apply
         * button.
         */
        const val EXTRA_TAGS = "tags"

        @Parcelize
        enum class FilterType : Parcelable {
            ROLE,
            TEAM
        }
    }
}

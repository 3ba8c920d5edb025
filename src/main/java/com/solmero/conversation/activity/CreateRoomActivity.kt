/*
 * Hosts a Compose screen for creating a forum with a name, a description of up to 300 characters
 * and an optional cover image, all held as LiveData on CreateRoomViewModel. Text edits and the
 * avatar picker result write straight into the view model, and the composables read them back
 * through observeAsState, so the view model holds all of the screen's state. The Done button calls
 * createForum, and observeViewModel reacts to the outcome. A created group is returned as the
 * activity result and the screen finishes, while an error shows a retry dialog.
 * CreateForumContract is the caller's way in: it passes the organization id as an extra and
 * returns the result extras.
 */
package com.solmero.conversation.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.conversation.viewmodel.CreateRoomViewModel
import com.solmero.profile.activities.AvatarSelectorActivity
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.ttandroid.Group
import com.solmero.utils.ui.composable.TextFieldComposables
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.solmero.utils.ui.R as UtilsUiR

@AndroidEntryPoint
class CreateRoomActivity : Hilt_CreateRoomActivity() {
    /**
     * Shared by every composable and callback here.
     */
    internal val viewModel by viewModels<CreateRoomViewModel>()

    /**
     * Extra keys written by CreateForumContract.createIntent; this class only writes them and
     * never reads them back.
     */
    companion object {
        const val EXTRA_ORG_ID = "org_id"
    }

    /**
     * Registered as a field so it is in place before the activity starts, as the result API
     * requires; both avatar entry points launch through it and every result goes to
     * onAvatarResult.
     */
    private val avatarPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onAvatarResult(it)
    }

    private fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun submitForum() {
        viewModel.createForum()
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves any earlier image in place; the
     * returned Uri's path is turned into a File and stored, which swaps the banner for the image
     * preview in Content.
     */
    private fun onAvatarResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val imagePathString = result.data?.data?.path
            val imageFile = File(imagePathString!!)
            viewModel.imageFile.value = imageFile
        }
    }

    /**
     * Called once from onCreate after setContent, and ties every observer to this activity's
     * lifecycle.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return to that state, so the handler may see the current organization again after
            // the activity goes to the background and returns.
            repeatOnLifecycle( Lifecycle.State.STARTED ) {
                viewModel.organizationLiveData.asFlow().collect(OrganizationDisabledHandler(this@CreateRoomActivity))
            }
        }

        // Null groups are ignored in onGroupCreated, so only a non-null emission ends the screen.
        viewModel.createdForum.observe(this) { group -> onGroupCreated(group) }

        viewModel.error.observe(this) {
            onCreateError(it)
        }
    }

    /**
     * Sets RESULT_OK with the conversation arguments built from the new group, then finishes. CreateForumContract.parseResult hands these extras back to the caller.
     */
    private fun onGroupCreated(group: Group?) {
        if (group == null) {
            return
        }

        setResult(RESULT_OK, Intent().putExtras(ConversationFragment.getArgs(group)))
        finish()
    }

    /**
     * Shows the retry dialog only when the event carries unhandled content; a null event or one
     * without it shows nothing. The dialog can't be dismissed by tapping outside, so the user must
     * pick Try again or Cancel.
     */
    private fun onCreateError(e: SingleEvent<Throwable>?) {
        if (e?.unhandledContent != null) {
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.retry_group_creation_msg)
                .setPositiveButton(UtilsUiR.string.try_again, this::onRetryCreate)
                .setNegativeButton(UtilsUiR.string.cancel, null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Runs the same createForum call as the Done button; the dialog and button arguments are not
     * used.
     */
    private fun onRetryCreate(dialog: DialogInterface, which: Int) {
        viewModel.createForum()
    }

    /**
     * Both text fields use these colors; transparentColors comes from the TextFieldComposables
     * scope opened by with.
     */
    @Composable
    private fun textFieldColors(): TextFieldColors = with(TextFieldComposables) { TextFieldDefaults.transparentColors() }


    /**
     * Reads doneEnabled and progress here and passes the State objects down, so TopBarActions
     * recomposes when either changes.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopBar() {
        val doneEnabled = viewModel.isDoneEnabled.observeAsState()
        val progress = viewModel.progress.observeAsState()

        TopAppBar(
            title = {},
            navigationIcon = { TopBarNavigationIcon() },
            actions = { TopBarActions(doneEnabled, progress) }
        )
    }

    @Composable
    private fun TopBarNavigationIcon() {
        IconButton(
            onClick = ::navigateBack,
            content = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        )
    }

    /**
     * Done is enabled only when doneEnabled is exactly true and progress is exactly false. A null
     * progress, before the view model sets it, keeps the button disabled, as does a request in
     * flight.
     */
    @Composable
    private fun RowScope.TopBarActions(doneEnabled: State<Boolean?>, progress: State<Boolean?>) {
        val enabled = doneEnabled.value == true && progress.value == false

        IconButton(
            onClick = ::submitForum,
            content = {
                Icon(
                    imageVector = Icons.Default.Done,
                    contentDescription = null,
                    tint = Color.White
                )
            },
            enabled = enabled,
            colors = IconButtonDefaults.iconButtonColors(
                contentColor = colorResource(UtilsUiR.color.secondary_500),
                disabledContentColor = colorResource(UtilsUiR.color.cool_neutral_800)
            )
        )
    }

    /**
     * Lays out the image or upload banner, a sub-header, the name and description fields, a
     * character counter and a progress spinner, all in one vertical scroll. The column is padded
     * by the Scaffold's insets.
     */
    @Composable
    private fun Content(values: PaddingValues) {
        val forumName = viewModel.forumName.observeAsState()
        val description = viewModel.description.observeAsState()
        val imageFile = viewModel.imageFile.observeAsState()
        val progress = viewModel.progress.observeAsState()
        // Falls back to 0 while the description is still null, so the counter reads "0 / 300"
        // before any input.
        val descLength = description.value?.length ?: 0
        // One requester is remembered for the whole composition and attached to both text fields,
        // so either focus handler asks the same requester to scroll into view.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val scrollState = rememberScrollState()
        val scope = rememberCoroutineScope()

        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(values),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a chosen image, the 180 dp preview is drawn with the upload prompt on top of
            // it; tapping the image reopens the picker to replace it.
            if (imageFile.value != null) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(Modifier, contentAlignment = Alignment.TopStart) {
                        AsyncImage(
                            model = Uri.fromFile(imageFile.value!!),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(180.dp)
                                .clickable { openAvatarSelector() },
                            contentDescription = null,
                            contentScale = ContentScale.FillWidth
                        )
                        // The prompt sits over the image in the same Box and has no click handler
                        // of its own.
                        UploadAvatar(Modifier
                            .padding(10.dp)
                            .fillMaxWidth())
                    }
                }
            } else {
                // With no image, the prompt itself is the 180 dp tappable banner.
                UploadAvatar(
                    modifier = Modifier
                        .background(colorResource(R.color.rooms_floating_banner_color))
                        .fillMaxWidth()
                        .height(180.dp)
                        .clickable { openAvatarSelectorFromBanner() }
                )
            }

            Text(
                text = stringResource(R.string.create_room_description),
                modifier = Modifier
                    .background(colorResource(R.color.create_rooms_sub_header_color)),
                color = Color.White,
                textAlign = TextAlign.Center,
            )
            // Name is single-line and stored without any length limit; validity for Done is
            // decided by the view model's isDoneEnabled.
            TextField(
                value = forumName.value.orEmpty(),
                onValueChange = ::onForumNameChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent { onForumNameFocus(scope, bringIntoViewRequester, it) },
                textStyle = TextStyle(fontSize = 26.sp, fontWeight = FontWeight.Bold),
                label = { Text("Name") },
                singleLine = true,
                maxLines = 1,
                colors = textFieldColors()
            )
            // Multi-line description; its value is capped in onDescriptionChanged, not by the
            // field.
            TextField(
                value = description.value.orEmpty(),
                onValueChange = ::onDescriptionChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent { onDescriptionFocus(scope, bringIntoViewRequester, it) },
                label = { Text("Description") },
                placeholder = { Text("Add a description") },
                singleLine = false,
                colors = textFieldColors()
            )
            // Shows the stored length against the 300 limit; for example, pasting 350 characters
            // stores 300 and shows "300 / 300".
            Text(
                text = "$descLength / 300",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodySmall
            )

            // The spinner shows only while progress is exactly true, which also keeps Done
            // disabled.
            if (progress.value == true) {
                CircularProgressIndicator()
            }
        }
    }

    /**
     * Reached by tapping a chosen image; it launches the same picker as the banner.
     */
    private fun openAvatarSelector() {
        val intent = Intent(this, AvatarSelectorActivity::class.java)
        avatarPickerLauncher.launch(intent)
    }

    private fun openAvatarSelectorFromBanner() {
        val intent = Intent(this, AvatarSelectorActivity::class.java)
        avatarPickerLauncher.launch(intent)
    }

    /**
     * On focus, waits 200 ms in the composition's scope and then asks the requester to bring its
     * content into view. Losing focus does nothing.
     */
    @OptIn(ExperimentalFoundationApi::class)
    private fun onForumNameFocus(scope: CoroutineScope, bringIntoViewRequester: BringIntoViewRequester, focusState: FocusState) {
        if (focusState.isFocused) {
            scope.launch {
                delay(200)
                bringIntoViewRequester.bringIntoView()
            }
        }
    }

    /**
     * Stores the raw text, so the field shows exactly what was typed.
     */
    private fun onForumNameChanged(newVal : String) {
        viewModel.forumName.value = newVal
    }

    @OptIn(ExperimentalFoundationApi::class)
    private fun onDescriptionFocus(scope: CoroutineScope, bringIntoViewRequester: BringIntoViewRequester, focusState: FocusState) {
        if (focusState.isFocused) {
            scope.launch {
                delay(200)
                bringIntoViewRequester.bringIntoView()
            }
        }
    }

    private fun onDescriptionChanged(newVal: String) {
        // Cuts input to its first 300 characters, so typing or pasting past the limit drops the
        // extra text instead of rejecting the edit.
        viewModel.description.value = newVal.take(300)
    }

    /**
     * Upload icon at a fixed 100 dp with white prompt text below it; the caller decides size,
     * background and click behaviour through modifier.
     */
    @Composable
    private fun UploadAvatar(modifier: Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.upload_avatar),
                contentDescription = null,
                modifier = Modifier
                    .requiredSize(100.dp)
                    .padding(8.dp)
            )
            Text(
                text = stringResource(R.string.tap_to_upload_avatar_rooms),
                modifier = Modifier.padding(8.dp),
                color = Color.White
            )
        }
    }

    /**
     * Used both as the live screen content from onCreate and as the design-time preview; it wraps
     * TopBar and Content in the app theme and uses safe-drawing insets.
     */
    @Preview
    @Composable
    fun CreateRoomView() {
        Mdc3ThemeV2 {
            Scaffold(
                topBar = { TopBar() },
                contentWindowInsets = WindowInsets.safeDrawing,
            ) {
                Content(it)
            }
        }
    }

    /**
     * Edge-to-edge is applied before setContent so the Scaffold's safe-drawing insets pad the
     * content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent {
            CreateRoomView()
        }
        observeViewModel()
    }

    /**
     * Takes the organization id and returns the extras set by onGroupCreated.
     */
    class CreateForumContract : ActivityResultContract<String, Bundle?>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(context, CreateRoomActivity::class.java)
                .putExtra(EXTRA_ORG_ID, input)
        }

        /**
         * Returns null for any result other than RESULT_OK or when no Intent came back, so callers
         * treat null as "no forum created".
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
            if (resultCode == RESULT_OK && intent != null) {
                return intent.extras
            }
            return null
        }

        /**
         * Returning null means there is never an immediate result, so launching always starts the
         * activity.
         */
        override fun getSynchronousResult(
            context: Context,
            input: String
        ): SynchronousResult<Bundle?>? {
            return null;
        }
    }
}

/*
 * Builds the onboarding screens in Jetpack Compose: an SMS verification prompt, a notification
 * prompt, a help screen with a tappable email link, a QR-code login screen with a live camera
 * preview, and a screen confirming that a set-password message was sent. Each public entry
 * composable either takes plain values and callbacks or collects view-model flows into state. It
 * then passes plain values to a private content composable, and taps go back out through callbacks
 * or view-model calls. On the QR screen, a loginSuccess value drives a keyed effect that navigates
 * and starts syncing, and network or error state swaps the camera for a restart overlay. The
 * set-password screen turns loading, reply, success and error flows into body text, a disabled
 * button and snackbars.
 */
package com.solmero.onboarding.composables

import androidx.camera.compose.CameraXViewfinder
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.solmero.composables.SnackBarComposables
import com.solmero.onboarding.R
import com.solmero.onboarding.logic.OnboardingNavigation
import com.solmero.onboarding.viewmodel.OnboardingViewModel
import com.solmero.onboarding.viewmodel.QRLoginViewModel
import com.solmero.onboarding.viewmodel.SetPasswordEmailSentViewModel
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.utils.ui.composable.LoadingUIComposables

/**
 * Singleton object with no fields, so every piece of state these screens use lives in the view
 * models, callbacks or Compose remember calls passed to them; callers reach each screen as a
 * member, such as OnboardingComposables.SMSVerify.
 */
object OnboardingComposables {

    // region Permition

    @Composable
    fun SMSVerify(
        isLoading: Boolean,
        onSendClick: () -> Unit,
        onBackClick: () -> Unit
    ) {
        // The private content takes onBackClick before onSendClick, so the arguments are reordered
        // here by position; swapping them would wire the back arrow to the send action without any
        // compile error, since both have the same function type.
        Mdc3ThemeV2 {
            SMSVerifyContent(isLoading, onBackClick, onSendClick)
        }
    }

    @Composable
    private fun SMSVerifyContent(
        isLoading: Boolean,
        onBackClick: () -> Unit,
        onSendClick: () -> Unit
    ) {
        // Lays out top to bottom: a header of intrinsic height, then a Box that fills all
        // remaining height; systemBarsPadding keeps both clear of the status and navigation bars.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            horizontalAlignment = Alignment.Start
        ) {
            // Header Box holds the back button pinned to the start and the logo aligned to the
            // centre of the full width, so the logo stays centred no matter how wide the button
            // is.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
            ){
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    // Icon has no content description, so the button offers no spoken label to
                    // accessibility services.
                    Icon(
                        painter = back_icon(),
                        contentDescription = null,
                        tint = CoreColor.COOL_NEUTRAL_600,
                        modifier = Modifier.size(35.dp)
                    )
                }

                Image(
                    painter = painterResource(com.solmero.utils.ui.R.drawable.tt_mark),
                    contentDescription = null,
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit
                )
            }

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Title and subtitle are centred vertically in the remaining area with a 15 dp
                // side inset; they share the Box with the button below, which is aligned
                // separately to the bottom end.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 15.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.lets_secure_this_phone),
                        color = colorResource(com.solmero.utils.ui.R.color.neutral_900),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Text(
                        text = stringResource(R.string.secure_this_phone_sub_text),
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(com.solmero.utils.ui.R.color.tt_grey3),
                        fontSize = 14.sp
                    )
                }
                // Tapping goes straight to onSendClick with no check of isLoading, so any guard
                // against repeated sends while loading has to live in the caller's callback.
                Button(
                    elevation = ButtonDefaults.elevatedButtonElevation(),
                    onClick = onSendClick,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(15.dp),
                ) {
                    Text(
                        text = stringResource(R.string.resend_text),
                        color = NeutralColor.NEUTRAL_600
                    )
                }
            }
        }

        // Loading UI is emitted after the column rather than inside it, only while isLoading is
        // true; where it appears relative to the content depends on the layout hosting this
        // composable.
        if (isLoading) {
            LoadingUIComposables.LoadingUI()
        }
    }


    @Composable
    fun GetNotifications(
        onAllowClick: () -> Unit,
        onBackClick: () -> Unit
    ) {
        // Same positional reordering as the SMS screen: the content takes onBackClick first, so
        // swapping these two would silently exchange the actions.
        Mdc3ThemeV2 {
            GetNotificationsContent(onBackClick, onAllowClick)
        }
    }


    @Composable
    private fun GetNotificationsContent(
        onBackClick: () -> Unit,
        onAllowClick: () -> Unit
    ) {
        // Mirrors the SMS layout step for step, with notification strings and an Allow button, but
        // has no loading state and so never shows the loading UI.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
            ){
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    // Uses setup_back_icon here where the SMS screen uses back_icon, with the same
                    // tint and size.
                    Icon(
                        painter = setup_back_icon(),
                        contentDescription = null,
                        tint = CoreColor.COOL_NEUTRAL_600,
                        modifier = Modifier.size(35.dp)
                    )
                }

                Image(
                    painter = painterResource(com.solmero.utils.ui.R.drawable.tt_mark),
                    contentDescription = null,
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit
                )
            }

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 15.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.get_notifications),
                        color = colorResource(com.solmero.utils.ui.R.color.neutral_900),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Text(
                        text = stringResource(R.string.notification_may_include),
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(com.solmero.utils.ui.R.color.tt_grey3),
                        fontSize = 14.sp
                    )
                }
                Button(
                    elevation = ButtonDefaults.elevatedButtonElevation(),
                    onClick = onAllowClick,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(15.dp),
                ) {
                    Text(
                        text = stringResource(R.string.allow_text),
                        color = NeutralColor.NEUTRAL_600
                    )
                }
            }
        }
    }

    @Composable
    fun OnboardingHelpScreen(
        onBackPressed: () -> Unit,
    ) {
        // Read once here in composable scope, because the text's onClick lambda is not a
        // composable and cannot read a CompositionLocal by itself.
        val uriHandler = LocalUriHandler.current
        // Scaffold measures the top bar and hands the content paddingValues covering it, which the
        // content applies so its text starts below the bar.
        Scaffold(
            topBar = { OnboardingHelpTopBar(onBackPressed) }
        ) { paddingValues ->
            OnboardingHelpContent(uriHandler, paddingValues)
        }
    }

    @Composable
    private fun OnboardingHelpTopBar(onBackPressed: () -> Unit) {
        // Both slots draw their icon helpers' painters: setup_back_icon fills the centred
        // title and back_icon sits inside the navigation button.
        CenterAlignedTopAppBar(
            title = { Icon(painter = setup_back_icon(), contentDescription = null) },
            navigationIcon = { IconButton(onClick = { onBackPressed() }){ Icon(painter = back_icon(), contentDescription = null) } },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(com.solmero.utils.ui.R.color.neutral_100),
            ),
        )
    }

    @Composable
    private fun OnboardingHelpContent(
        uriHandler: UriHandler,
        paddingValues: PaddingValues
    ) {
        // Outer Box takes the scaffold padding; the inner column then stacks the heading and the
        // clickable message from the top, centred horizontally.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.need_some_help),
                    color = colorResource(id = com.solmero.utils.ui.R.color.neutral_900),
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Medium
                )

                // Message is built in three pieces: the first resource plus a space, the styled
                // address, then a space plus the second resource; reading length before and after
                // the middle piece records exactly where the address sits.
                val emailAnnotated = buildAnnotatedString {
                    append("${stringResource(id = R.string.please_email_tigerconnect)} ")

                    // length here counts the prefix and its trailing space, so a 20-character
                    // prefix yields startIndex 21.
                    val startIndex = length

                    withStyle(  // <-- Apply both color and underline in one style
                        style = SpanStyle(
                            color = Color(0xFF1E90FF),
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append("support@vendor.example")
                    }

                    // endIndex is taken before the suffix is appended, so the link covers only the
                    // address; with startIndex 21 and a 22-character address, endIndex is 43 and
                    // offsets 21 through 42 are linked.
                    val endIndex = length

                    append(" ${stringResource(id = R.string.please_email_tigerconnect_part_2)}")

                    // The annotation can be added after all the text because it uses only the
                    // saved indices; its tag must match the "URL" lookup in the click handler or
                    // taps find nothing.
                    addStringAnnotation(
                        tag = "URL",
                        annotation = "mailto:support@vendor.example",
                        start = startIndex,
                        end = endIndex
                    )
                }


                // ClickableText reports the tapped character offset, and querying offset to offset
                // returns the annotations whose range covers it; tapping at offset 30 in the
                // example above opens the mailto URI, while offset 10 gets an empty list,
                // firstOrNull gives null and nothing opens.
                ClickableText(
                    text = emailAnnotated,
                    modifier = Modifier.padding(15.dp),
                    style = TextStyle(
                        fontSize = 20.sp,
                        color = colorResource(id = com.solmero.utils.ui.R.color.neutral_900)
                    ),
                    onClick = { offset ->
                        emailAnnotated.getStringAnnotations("URL", offset, offset)
                            .firstOrNull()?.let { stringAnnotation ->
                                uriHandler.openUri(stringAnnotation.item)
                            }
                    }
                )
            }
        }
    }

    // region QR login

    @Composable
    fun QRLoginScreen(
        viewModel: QRLoginViewModel,
        onboardingViewModel: OnboardingViewModel,
        onboardingNavigation: OnboardingNavigation,
        navController: NavController,
        onClose: () -> Unit
    ) {
        // The two flows read without an initial value supply their current value directly;
        // loginSuccess is collected with initial null, so the first frames see null until the flow
        // emits.
        val isLoading by viewModel.isLoading.collectAsState()
        val hasError by viewModel.error.collectAsState()
        val isNetworkAvailable by viewModel.tt.networkTracker.available.collectAsState()
        val loginSuccess by viewModel.loginSuccess.collectAsState(initial = null)

        val context = LocalContext.current
        // Keyed on loginSuccess, the effect restarts only when the value changes by equality, and
        // a null value does nothing. For a non-null value it runs three steps in order: the
        // onboarding view model's success navigation, then the permission check, then starting the
        // foreground sync service with the context captured from LocalContext.
        LaunchedEffect(loginSuccess) {
            loginSuccess?.let {
                onboardingViewModel.onQrLoginSuccess(navController,onboardingNavigation)
                viewModel.checkPermissions(navController,onboardingNavigation)
                viewModel.startDataSyncForegroundService(context)
            }
        }

        Mdc3ThemeV2 {
            // Only plain values and the view model reach the content, so the state collection
            // above stays in one place and the content just renders what it is given.
            QRLoginContent(onClose, viewModel, isNetworkAvailable, hasError, isLoading)
        }
    }

    @Composable
    private fun QRLoginContent(
        onClose: () -> Unit,
        viewModel: QRLoginViewModel,
        isNetworkAvailable: Boolean,
        hasError: Boolean,
        isLoading: Boolean
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row fills the width and holds only the close button at its start; the logo is a
            // second child of the same Box, centred by contentAlignment, so it draws over the
            // middle of the row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The back arrow here calls onClose and has no other effect on the scanning
                    // state.
                    IconButton(
                        onClick = onClose,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    ) {
                        Icon(painter = setup_back_icon(), contentDescription = null)
                    }
                }
                Image(
                    painter = painterResource(com.solmero.utils.ui.R.drawable.tt_mark),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .size(35.dp),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_qr_code),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .size(35.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.scan_qr_code),
                    color = colorResource(id = com.solmero.utils.ui.R.color.neutral_900),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Fixed 400 dp frame with a 4 dp rounded border; whichever child is shown fills it and
            // is centred.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(400.dp)
                    .border(4.dp, colorResource(id = com.solmero.utils.ui.R.color.cool_neutral_800), RoundedCornerShape(16.dp))
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                // Losing the network or having an error replaces the preview with a tinted
                // overlay. Because CameraPreviewContent then leaves composition, its keyed effect
                // is cancelled, and it will call bindToCamera again when the preview comes back.
                if (!isNetworkAvailable || hasError) {
                    Box(modifier = Modifier
                        .background(
                            color = colorResource(R.color.qr_restart_overlay_color),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ){
                        Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Retry is delegated to retryScanning; the overlay stays up until
                            // hasError is false and the network is available, since both come from
                            // flows that are re-read on every recomposition.
                            IconButton(
                                onClick = { viewModel.retryScanning() },
                                modifier = Modifier.size(56.dp)
                            ) {
                                restart_refresh_icon()
                            }
                            Text(
                                text = stringResource(R.string.tap_to_restart),
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        }
                    }
                } else {
                    CameraPreviewContent(viewModel = viewModel)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Uses the same condition as the overlay, so the message and the overlay always appear
            // and disappear together, whichever of the two causes triggered them.
            if (!isNetworkAvailable || hasError) {
                Text(
                    text = stringResource(R.string.this_qr_code_has_expired_please_refresh_on_the_web_console_and_try_again),
                    color = colorResource(id = com.solmero.utils.ui.R.color.error_500),
                    fontSize =  13.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
        // The loading UI is emitted after the column only while isLoading is true, in the same way
        // as on the SMS screen.
        if (isLoading) {
            LoadingUIComposables.LoadingUI()
        }
    }


    @Composable
    fun CameraPreviewContent(
        viewModel: QRLoginViewModel,
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    ) {
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED; the
        // value is null until the view model publishes a surface request.
        val surfaceRequest by viewModel.surfaceRequest.collectAsStateWithLifecycle()
        val context = LocalContext.current
        // Keyed on lifecycleOwner, binding runs once per owner and again only if the owner changes
        // or this composable re-enters composition; the application context is passed rather than
        // the Activity context.
        LaunchedEffect(lifecycleOwner) {
            viewModel.bindToCamera(context.applicationContext, lifecycleOwner)
        }

        // With no surface request nothing is drawn inside, leaving the empty bordered frame until
        // the camera supplies one.
        surfaceRequest?.let { request ->
            Box(modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(16.dp)
                ),
                contentAlignment = Alignment.TopStart) {
                // The enclosing Box clips the viewfinder to 16 dp corners, matching the frame's
                // border shape so preview pixels do not spill past the rounded edge.
                CameraXViewfinder(
                    surfaceRequest = request,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
    // endregion

    @Composable
    fun SetPasswordEmailSentScreen(
        viewModel: SetPasswordEmailSentViewModel,
        onboardingViewModel: OnboardingViewModel,
        onboardingNavigation: OnboardingNavigation,
        onBackPressed: () -> Unit
    ) {
        // These two are collected with explicit initial values, so the first composition sees
        // loading as false and no error.
        val loading by viewModel.isLoading.collectAsState(initial = false)
        val error by viewModel.resetPasswordEmailSentFailed.collectAsState(initial = null)
        val emailSuccess by viewModel.emailSetPassword.collectAsState()
        val reply by viewModel.reply.collectAsState()
        val accountId by onboardingViewModel.accountId.collectAsState()

        // Then use that state handler in your ShowSnackBar
        val snackbarHostState = remember { SnackbarHostState() }
        // The remembered host state survives recomposition. The coroutine scope is tied to this
        // composable's place in composition and is cancelled when it leaves, which also ends any
        // snackbar shown through it.
        val coroutineScope = rememberCoroutineScope()

        // safeDrawing insets make the scaffold padding cover the system bars, display cutouts and
        // the keyboard as well as the top bar, and the body applies that padding.
        Scaffold(
            topBar = { SetPasswordTopBar(onBackPressed) },
            snackbarHost = { SetPasswordSnackbar(snackbarHostState) },
            contentWindowInsets = WindowInsets.safeDrawing
        ) { paddingValues ->
            SetPasswordBody(viewModel, onboardingViewModel, reply, accountId, loading, paddingValues)
        }


        // Whenever the success value is non-null, a success snackbar is requested through the
        // shared host state and scope.
        emailSuccess?.let {
            SnackBarComposables.ShowSnackBar(
                snackbarHostState,
                stringResource(R.string.reset_password_success),
                false,
                scope = coroutineScope
            )
        }
        // A non-null error requests the error snackbar first, then hands the same error value to
        // the navigation object.
        error?.let {
            SnackBarComposables.ShowSnackBar(
                snackbarHostState,
                stringResource(R.string.reset_password_error),
                false,
                scope = coroutineScope
            )
        }
        LaunchedEffect(error) {
            error?.let { onboardingNavigation.onResetPasswordEmailSentFailed(it) }
        }
        // The loading UI follows the scaffold and appears only while loading is true.
        if (loading) {
            LoadingUIComposables.LoadingUI()
        }
    }

    @Composable
    private fun SetPasswordTopBar(onBackPressed: () -> Unit) {
        // Same bar structure as the help screen, but the centred title uses back_icon_onboarding
        // instead.
        CenterAlignedTopAppBar(
            title = { Icon(painter = back_icon_onboarding(), contentDescription = null) },
            navigationIcon = { IconButton(onClick = { onBackPressed() }){ Icon(painter = back_icon(), contentDescription = null) } },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(com.solmero.utils.ui.R.color.neutral_100)
            )
        )
    }

    @Composable
    private fun SetPasswordSnackbar(snackbarHostState: SnackbarHostState) {
        // Custom host renders each snackbar as its message text only; any action label or dismiss
        // action in the data is not shown.
        SnackbarHost(hostState = snackbarHostState) { data ->
            Snackbar {
                Text(data.visuals.message)
            }
        }
    }
    @Composable
    private fun SetPasswordBody(
        viewModel: SetPasswordEmailSentViewModel,
        onboardingViewModel: OnboardingViewModel,
        reply: String?,
        accountId: String,
        loading: Boolean,
        paddingValues: PaddingValues
    ) {
        // Derived from loading so the Start button is disabled while a request runs, which blocks
        // a second reset request until loading turns false.
        val enableResetPassword = !loading
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id= R.drawable.ic_reset_password),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = 22.dp)
                )

                Text(
                    text = stringResource(id = R.string.set_password_title),
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(com.solmero.utils.ui.R.color.neutral_900),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(bottom = 10.dp)
                )

                // Picks the explanation by reply: "email_sent" and "sms_sent" pick their own
                // strings, and any other value, including null, falls to the default string. That
                // default is parsed as legacy HTML and turned back into a String, which keeps the
                // text but drops tags and styling. For example, a null reply with accountId "a"
                // shows the default text formatted with "a", without its markup.
                Text(
                    text = when(reply) {
                        "email_sent" -> stringResource(id = R.string.set_password_explanation_email, accountId)
                        "sms_sent" -> stringResource(id = R.string.set_password_explanation_sms, accountId)
                        else -> HtmlCompat.fromHtml(stringResource(id = R.string.set_password_explanation_default, accountId), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    },
                    fontSize = 16.sp,
                    color = colorResource(com.solmero.utils.ui.R.color.neutral_800),
                    textAlign = TextAlign.Center,
                )
            }

            // Reads accountId.value at tap time rather than the accountId parameter, so the
            // request always uses the view model's current id even if this composition rendered an
            // older one.
            TextButton(
                onClick = {
                    viewModel.resetPassword(onboardingViewModel.accountId.value)
                },
                enabled = enableResetPassword,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 32.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.start),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        color = colorResource(com.solmero.utils.ui.R.color.cool_neutral_900)
                    )
                )
            }
        }
    }
}

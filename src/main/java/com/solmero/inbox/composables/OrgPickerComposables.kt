/*
 * Builds the account-and-organization picker, shown either in a dialog or in a full-width popup,
 * plus the collapsed label that opens it. Each entry point walks the accounts list and hands one
 * PickerScope per account to a builder supplied by the caller. That builder calls
 * DefaultOrgPickerBody or FilterOrgPickerBody to add lazy list items for the account. Those bodies
 * add an account header only when more than one account exists, then one row per organization, or
 * a spinner while orgs is empty. Clicks report the account's userId, and the org token where there
 * is one, to callbacks, and set popupState.targetState to false to close the popup.
 */
package com.solmero.inbox.composables

import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.solmero.composables.BadgeComposables
import com.solmero.inbox.viewmodel.OrgPickerAccount
import com.solmero.onboarding.activities.OnboardingFlowsActivity
import com.solmero.ttandroid.org.Organization
import com.solmero.utils.OrganizationUtils
import com.solmero.utils.ui.R

/**
 * Draws one account's header row: an optional DND icon, the upper-cased username, and an overflow
 * button, then a divider. Neither the Text nor the Icons set a color here, so they take
 * LocalContentColor, which the callers set from the DND state.
 */
@Composable
private fun AccountHeader(username: String, dnd: Boolean, onActionsClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .background(colorResource(R.color.neutral_150))
            .padding(start = OrgPickerDimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is added only when dnd is true, so in that state the username shifts right by
        // the icon size plus 6 dp.
        if (dnd) {
            Icon(
                painterResource(com.solmero.R.drawable.dnd),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(OrgPickerDimens.iconSize)
            )
        }
        // weight(1f) gives the name all width left over after the icon and button, which keeps the
        // button at the end of the row. toUpperCase uses the current Compose locale, so casing
        // follows that locale's rules.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 13.dp),
            text = username.toUpperCase(Locale.current),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
        IconButton(onClick = onActionsClicked, modifier = Modifier.size(dimensionResource(R.dimen.material_icon_click_size))) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
    }
    // The divider is added after the Row rather than inside it, so it is laid out by the caller's
    // parent, here a lazy list item.
    HorizontalDivider(
        color = colorResource(R.color.neutral_400),
        thickness = OrgPickerDimens.dividerThickness,
    )
}

/**
 * A full-width row that starts the add-account flow when clicked. clickable comes before padding
 * in the chain, so the horizontal padding is part of the touch area.
 */
@Composable
private fun AddAccountButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = OrgPickerDimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = OrgPickerDimens.verticalPadding),
            text = stringResource(com.solmero.R.string.add_account),
            color = colorResource(R.color.primary_700),
            fontSize = OrgPickerDimens.textSize,
            fontWeight = FontWeight.Medium,
        )
        Icon(
            Icons.Outlined.Add, contentDescription = null,
            modifier = Modifier
                .size(OrgPickerDimens.iconSize)
                .border(1.dp, colorResource(R.color.primary_700), CircleShape),
            tint = colorResource(R.color.primary_700),
        )
    }
}

/**
 * Adds this account's items to the scope's lazy list; the builder calls it once per account, so
 * the order of calls sets the order of sections. With two accounts, each gets a header item
 * followed by its org rows. With one account there is no header, so the list opens directly on the
 * orgs. A hibernated account gets only the header, which shows the sign-in view. A hibernated
 * account that is the only account gets no items at all.
 */
internal fun PickerScope.DefaultOrgPickerBody(
    selectedLoginId: String?,
    selectedOrgId: String?,
    onActionsClicked: ((String) -> Unit)?,
    onSamlSignIn: (String) -> Unit,
    onAccountRemoved: (String) -> Unit,
    onAccountOrgSelected: (String, String) -> Unit,
) {
    if (allAccounts.size > 1) {
        lazyListScope.item { DefaultOrgPickerHibernatedItem(this@DefaultOrgPickerBody, onSamlSignIn, onAccountRemoved, onActionsClicked) }
    }
    // Hibernated accounts never list organizations.
    if (!account.isHibernated) {
        if (account.orgs.isNotEmpty()) {
            account.orgs.forEach { org ->
                lazyListScope.item { DefaultOrgItemContent(org, this@DefaultOrgPickerBody, selectedLoginId, selectedOrgId, onAccountOrgSelected) }
            }
        } else {
            // An empty orgs list yields one spinner item in place of org rows.
            lazyListScope.item { LoadingItem() }
        }
    }
}

@Composable
private fun LoadingItem() {
    CircularProgressIndicator()
}

/**
 * Header item for the default body. A hibernated account shows the timed-out view with sign-in and
 * an optional remove button. Any other account shows the normal header, tinted by its DND state.
 */
@Composable
private fun DefaultOrgPickerHibernatedItem(
    scope: PickerScope,
    onSamlSignIn: (String) -> Unit,
    onAccountRemoved: (String) -> Unit,
    onActionsClicked: ((String) -> Unit)?
) {
    val account = scope.account

    if (account.isHibernated) {
        // This account is itself hibernated, so any() can only match another account. The remove
        // button therefore appears only when at least one active account would remain.
        val hasOtherAccounts = scope.allAccounts.any { !it.isHibernated }

        HibernatedView(
            account.username,
            onClick = { samlSignInAndClose(onSamlSignIn, scope) },
            hasOtherAccounts = hasOtherAccounts,
            onRemoveAccount = { removeAccountAndClose(onAccountRemoved, scope) },
        )
    } else {
        // DND accounts get primary_300 as the content color, others get account_email_color; the
        // header's text and icons take this color.
        CompositionLocalProvider(
            LocalContentColor provides colorResource(if (account.isDnd) R.color.primary_300 else com.solmero.R.color.account_email_color)
        ) {
            AccountHeaderWithActions(scope, onActionsClicked)
        }
    }
}

@Composable
private fun DefaultOrgItemContent(
    org: Organization,
    scope: PickerScope,
    selectedLoginId: String?,
    selectedOrgId: String?,
    onAccountOrgSelected: (String, String) -> Unit
) {
    // A row is selected only when both the account's userId equals selectedLoginId and the org
    // token equals selectedOrgId. The same org token under a different account is not selected.
    val isSelected = scope.account.userId == selectedLoginId && org.token == selectedOrgId
    OrgItem(org, isSelected, onClick = { selectOrgAndClose(scope, onAccountOrgSelected, org) })
}

/**
 * Reports the account for SAML sign-in, then asks the popup to close. The safe call skips the
 * close when the scope has no popupState.
 */
private fun samlSignInAndClose(onSamlSignIn: (String) -> Unit, scope: PickerScope) {
    onSamlSignIn(scope.account.userId)
    scope.popupState?.targetState = false
}

/**
 * Same pattern as sign-in: report the userId first, then close.
 */
private fun removeAccountAndClose(onAccountRemoved: (String) -> Unit, scope: PickerScope) {
    onAccountRemoved(scope.account.userId)
    scope.popupState?.targetState = false
}

@Composable
private fun AccountHeaderWithActions(scope: PickerScope, onActionsClicked: ((String) -> Unit)?) {
    AccountHeader(
        scope.account.username,
        scope.account.isDnd,
        onActionsClicked = { invokeActionsClick(onActionsClicked, scope) }
    )
}

/**
 * With a null callback the overflow button does nothing, and the popup stays open, unlike
 * actionsClickAndClose.
 */
private fun invokeActionsClick(onActionsClicked: ((String) -> Unit)?, scope: PickerScope) {
    if (onActionsClicked != null) {
        onActionsClicked(scope.account.userId)
    }
}

/**
 * Closes first and then reports the selection, the reverse of the sign-in and remove helpers. Both
 * steps run in the same click, so the callback already sees targetState set to false.
 */
private fun selectOrgAndClose(scope: PickerScope, onAccountOrgSelected: (String, String) -> Unit, org: Organization) {
    scope.popupState?.targetState = false
    onAccountOrgSelected(scope.account.userId, org.token)
}

/**
 * Header item for the filter body. It uses the same DND tint as the default body but has no
 * hibernated view, so a hibernated account still gets the plain header here.
 */
@Composable
private fun FilterAccountHeaderItem(scope: PickerScope, onActionsClicked: ((String) -> Unit)?) {
    CompositionLocalProvider(
        LocalContentColor provides colorResource(if (scope.account.isDnd) R.color.primary_300 else com.solmero.R.color.account_email_color)
    ) {
        FilterAccountHeaderContent(scope, onActionsClicked)
    }
}

@Composable
private fun FilterAccountHeaderContent(scope: PickerScope, onActionsClicked: ((String) -> Unit)?) {
    AccountHeader(
        scope.account.username,
        scope.account.isDnd,
        onActionsClicked = { actionsClickAndClose(onActionsClicked, scope) }
    )
}

/**
 * The popup is closed even when onActionsClicked is null, so in the filter body the overflow
 * button always dismisses the popup.
 */
private fun actionsClickAndClose(onActionsClicked: ((String) -> Unit)?, scope: PickerScope) {
    if (onActionsClicked != null) {
        onActionsClicked(scope.account.userId)
    }
    scope.popupState?.targetState = false
}

/**
 * Same shape as DefaultOrgPickerBody, with an optional predicate over organizations. The filter
 * runs only after the emptiness check. For example, with three orgs and a filter that keeps one,
 * one row is shown. If the filter keeps none, there are no org rows and no spinner, only the
 * header when several accounts exist.
 */
internal fun PickerScope.FilterOrgPickerBody(
    selectedLoginId: String?,
    selectedOrgId: String?,
    onAccountOrgSelected: (String, String) -> Unit,
    onActionsClicked: ((String) -> Unit)?,
    filter: ((Organization) -> Boolean)? = null,
) {
    if (allAccounts.size > 1) {
        lazyListScope.item { FilterAccountHeaderItem(this@FilterOrgPickerBody, onActionsClicked) }
    }
    if (!account.isHibernated) {
        if (account.orgs.isNotEmpty()) {
            // A null filter keeps every organization.
            val filtered = if (filter != null) account.orgs.filter(filter) else account.orgs
            filtered.forEach { org ->
                lazyListScope.item { FilterOrgItemContent(org, this@FilterOrgPickerBody, selectedLoginId, selectedOrgId, onAccountOrgSelected) }
            }
        } else {
            // The same spinner as the default body, but padded on all sides by the horizontal
            // padding.
            lazyListScope.item { PaddedLoadingItem() }
        }
    }
}

@Composable
private fun PaddedLoadingItem() {
    CircularProgressIndicator(Modifier.padding(OrgPickerDimens.horizontalPadding))
}

@Composable
private fun FilterOrgItemContent(
    org: Organization,
    scope: PickerScope,
    selectedLoginId: String?,
    selectedOrgId: String?,
    onAccountOrgSelected: (String, String) -> Unit
) {
    val isSelected = scope.account.userId == selectedLoginId && org.token == selectedOrgId
    OrgItem(org, isSelected, onClick = { selectFilteredOrgAndClose(scope, onAccountOrgSelected, org) })
}

/**
 * Same order as selectOrgAndClose: close first, then report the userId and org token.
 */
private fun selectFilteredOrgAndClose(scope: PickerScope, onAccountOrgSelected: (String, String) -> Unit, org: Organization) {
    scope.popupState?.targetState = false
    onAccountOrgSelected(scope.account.userId, org.token)
}

/**
 * Draws a hibernated account as two bands. The first is the username in markup_red with an
 * optional close button wired to onRemoveAccount. The second is an error band with the timed-out
 * message and a sign-in button wired to onClick.
 */
@Composable
private fun HibernatedView(username: String, onClick: () -> Unit, hasOtherAccounts: Boolean, onRemoveAccount: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.primary_100))
                .fillMaxWidth()
                .padding(start = OrgPickerDimens.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .padding(vertical = 17.dp)
                    .weight(1f),
                text = username.toUpperCase(Locale.current),
                color = colorResource(id = R.color.markup_red),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
            // Without other accounts there is no close button, and the username takes the whole
            // row.
            if (hasOtherAccounts) {
                IconButton(
                    onClick = onRemoveAccount,
                    modifier = Modifier.size(dimensionResource(R.dimen.material_icon_click_size))
                ) {
                    Icon(Icons.Outlined.Close, contentDescription = null)
                }
            }
        }

        Row(
            Modifier
                .background(colorResource(R.color.error_100))
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(com.solmero.R.string.account_timed_out),
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f),
                color = colorResource(R.color.error_700),
                fontSize = 14.sp,
            )
            // The fixed 76 by 38 dp size and the reduced content padding keep the button the same
            // size whatever the label.
            Button(
                onClick = onClick,
                contentPadding = PaddingValues(horizontal = 6.dp, vertical = 4.dp),
                modifier = Modifier
                    .padding(start = 6.dp)
                    .width(76.dp)
                    .height(38.dp),
            ) {
                Text(stringResource(com.solmero.R.string.sign_in))
            }
        }
    }
}

/**
 * One organization row: the name, an unread badge, and, when OrganizationUtils.anyPending is true,
 * a warning icon pushed to the end. The whole row is the click target.
 */
@Composable
private fun OrgItem(org: Organization, isSelected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = OrgPickerDimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One specific token is shown with the spinner_contacts string instead of org.name; every
        // other org shows its own name.
        val orgName =
            if ("UpM28mnfW65vJkbqEATtKvxm" == org.token) stringResource(com.solmero.R.string.spinner_contacts) else org.name
        Text(
            modifier = Modifier.padding(vertical = OrgPickerDimens.verticalPadding),
            text = orgName,
            color = colorResource(
                when {
                    // Selection takes priority: a selected org that is also pending still uses
                    // primary_700. Otherwise either pending flag picks the pending color, and
                    // everything else uses neutral_900.
                    isSelected -> R.color.primary_700
                    org.isPending || org.isPendingAdminApproval -> com.solmero.R.color.inbox_orgs_spinner_is_pending
                    else -> R.color.neutral_900
                }
            ),
            fontSize = OrgPickerDimens.textSize,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The badge is shown only for counts above zero; zero or negative counts show nothing.
        if (org.unreadCount > 0) {
            BadgeComposables.UnreadBadge(org.unreadCount, modifier = Modifier.padding(start = 8.dp))
        }
        // A weighted Spacer takes the leftover width, so the warning icon sits at the row's end.
        // Without a pending state there is no spacer, and the name and badge stay on the left.
        if (OrganizationUtils.anyPending(org)) {
            Spacer(Modifier.weight(1f))
            Icon(
                Icons.Default.Warning,
                contentDescription = null,
                tint = Color.LightGray,
            )
        }
    }
}

/**
 * Dialog body: the LazyColumn's list scope is wrapped in one PickerScope per account. These scopes
 * are built without a popupState argument, and the close helpers touch popupState only through a
 * safe call. The safe-drawing insets are applied before the background, so the neutral_100 fill
 * starts inside the inset padding.
 */
@Composable
private fun OrgPickerDialogContent(
    accounts: List<OrgPickerAccount>,
    accountItemBuilder: (PickerScope) -> Unit,
    canAddAccount: Boolean
) {
    LazyColumn(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .padding(WindowInsets.safeDrawing.asPaddingValues())
            .background(colorResource(R.color.neutral_100))
    ) {
        accounts.forEach { account ->
            accountItemBuilder(PickerScope(this, account = account, allAccounts = accounts))
        }
        // The add-account row appears only when adding is allowed and exactly one account is
        // listed. Zero accounts or two or more hide it.
        if (canAddAccount && accounts.size == 1) {
            item {
                AddAccountItem()
            }
        }
    }
}

/**
 * A divider, then the add-account button. The button starts OnboardingFlowsActivity with
 * "adding_extra_account" set to true, using the context read during composition.
 */
@Composable
private fun AddAccountItem() {
    HorizontalDivider(
        color = colorResource(R.color.neutral_400),
        thickness = OrgPickerDimens.dividerThickness,
    )
    val context = LocalContext.current
    AddAccountButton {
        context.startActivity(
            Intent(context, OnboardingFlowsActivity::class.java)
                .putExtra("adding_extra_account", true)
        )
    }
}

/**
 * Public dialog entry point. Dismissal goes only through onDismissRequest, which Compose's Dialog
 * calls on back press or an outside tap.
 */
@Composable
fun OrgPickerDialog(
    accounts: List<OrgPickerAccount>,
    canAddAccount: Boolean,
    onDismissRequest: () -> Unit,
    accountItemBuilder: (PickerScope) -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        OrgPickerDialogContent(accounts, accountItemBuilder, canAddAccount)
    }
}

/**
 * Popup entry point. It differs from the dialog in that each PickerScope receives popupState, so
 * row clicks can close the popup by setting targetState to false. The content lambda's receiver is
 * passed to PickerScope and used for item{}, just as in the LazyColumn. After the add-account
 * activity is started, the optional onAddAnotherAccount callback also runs.
 */
@Composable
fun OrgPickerPopup(
    accounts: List<OrgPickerAccount>,
    canAddAccount: Boolean,
    padding: PaddingValues,
    placement: Alignment? = Alignment.TopStart,
    popupState: MutableTransitionState<Boolean>,
    computedPopupOffset: FullWidthPopupComposables.ComputedPopupOffset? = FullWidthPopupComposables.ComputedPopupOffset(),
    onAddAnotherAccount: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    accountItemBuilder: (PickerScope) -> Unit
) {
    FullWidthPopupComposables.FullWidthPopup(
        popupState,
        padding,
        computedPopupOffset,
        placement,
        onDismissRequest,
    ) {
        accounts.forEach { account ->
            accountItemBuilder(PickerScope(this, popupState, account, allAccounts = accounts))
        }
        if (canAddAccount && accounts.size == 1) {
            item {
                HorizontalDivider(
                    color = colorResource(R.color.neutral_400),
                    thickness = OrgPickerDimens.dividerThickness,
                )
                val context = LocalContext.current
                AddAccountButton {
                    context.startActivity(
                        Intent(context, OnboardingFlowsActivity::class.java)
                            .putExtra("adding_extra_account", true)
                    )
                    // Runs only after startActivity returns. Nothing here closes the popup, so
                    // closing is left to this callback or to popupState.
                    onAddAnotherAccount?.invoke()
                }
            }
        }
    }
}

/**
 * Collapsed picker label: animated text followed by a dropdown arrow in the same color. weight(1f,
 * fill = false) lets the label shrink and ellipsize when space is tight without stretching it, so
 * the arrow stays right after the text.
 */
@Composable
fun OrgPickerView(labelText: String?, fontWeight: FontWeight, textColor: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // One integer resource gives the duration for both the slide and the fade.
        val duration = integerResource(com.solmero.R.integer.inbox_enter_anim_dur)
        AnimatedContent(targetState = labelText,
            modifier = Modifier.weight(1f, fill = false),
            transitionSpec = { slideInTransform(duration, this) },
            label = "OrgPickerViewAnimatedContent",
            content = { OrgPickerViewText(textColor, fontWeight, it) }
        )
        Icon(
            Icons.Outlined.ArrowDropDown,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(20.dp),
            tint = textColor,
        )
    }
}

/**
 * The new label slides in from the left while fading in, and the old label has no exit animation.
 * The initial offset -it is minus the label's full width. For example, a 200 px label starts at x
 * = -200 and reaches 0 after the given number of milliseconds.
 */
private fun slideInTransform(
    duration: Int,
    scope: AnimatedContentTransitionScope<String?>
): ContentTransform {
    return scope.run {
        slideInHorizontally(animationSpec = tween(duration)) { -it } + fadeIn(
            animationSpec = tween(duration)
        ) togetherWith ExitTransition.None
    }
}

/**
 * A null label is drawn as empty text on a single line, with long text cut off by an ellipsis.
 */
@Composable
private fun OrgPickerViewText(textColor: Color, textWeight: FontWeight, text: String?) {
    Text(
        text ?: "",
        color = textColor,
        fontSize = 16.sp,
        fontWeight = textWeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

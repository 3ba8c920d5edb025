package com.solmero.conversation.fragment.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.solmero.conversation.adapter.view_holders.DescriptionViewHolder
import com.solmero.conversation.adapter.view_holders.ExpireInViewHolder
import com.solmero.conversation.adapter.view_holders.InformationViewHolder
import com.solmero.conversation.adapter.view_holders.MemberHeaderViewHolder
import com.solmero.databinding.NetworkRetryBinding
import com.solmero.databinding.ViewCardInformationBinding
import com.solmero.databinding.ViewConversationExpireTimeBinding
import com.solmero.databinding.ViewDescriptionCardBinding
import com.solmero.databinding.ViewHeaderMembersBinding
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.TTUtilsForStrings
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.colors.PrimaryAsSecondaryBridgeTheme
import com.solmero.sdk_common.roles.RoleOwnerUtils
import com.solmero.search_patient_context.search.composables.PatientContextComposables
import com.solmero.search_patient_context.search.composables.PatientContextInfo
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.R
import com.solmero.utils.ui.composable.ListViewComposables
import com.solmero.utils.ui.flows.LoadState
import com.solmero.views.AvatarUtilsComposables
import java.util.Locale

/*
 * Builds the Compose pieces of a conversation details screen: a labeled card wrapper, a patient
 * reference card driven by a LoadState, a member header, member rows, and several cards backed by
 * existing layouts. The pure Compose parts, LabeledCard and MemberRow with its private slot
 * helpers, are assembled from Material3 components. The layout-backed parts wrap a generated view
 * binding in AndroidViewBinding. Whenever Compose runs their update block, they build a new view
 * holder over that binding and call its bind method. Nothing here holds state: callers pass in
 * data and flags, and every user action goes back out through the supplied lambdas.
 */




object MembersComposables {

    /**
     * Draws an elevated card on the neutral_100 color, with the label as the first child and the
     * caller's content after it in the same ColumnScope. Content therefore stacks directly under
     * the label, and it can use column-only modifiers such as align.
     */
    @Composable
    fun LabeledCard(
        label: String,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) = ElevatedCard(
        modifier = modifier,
        colors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(id = R.color.neutral_100),
        ),
    ) {
        // The label is uppercased with the device's default locale and padded only horizontally
        // and on top. Content must supply its own spacing below the label.
        Text(
            text = label.uppercase(Locale.getDefault()),
            color = colorResource(
                id = R.color.neutral_600,
            ),
            fontWeight = FontWeight.W700,
            fontSize = 12.sp,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(top = 12.dp)
        )
        content()
    }

    /**
     * Wraps the patient context in a LabeledCard titled with the patient reference string, full
     * width with 10dp below. Each LoadState branch emits into the card's column. Only the success
     * row forwards taps to onPatientContextClick, and only the failure view receives onRetryClick.
     */
    @Composable
    fun PatientContextCard(
        patientContextState: LoadState<PatientContext>,
        onRetryClick: () -> Unit,
        onPatientContextClick: () -> Unit,
    ) = LabeledCard(
        label = stringResource(id = com.solmero.search_patient_context.R.string.patient_reference),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp),
    ) {
        when (patientContextState) {
            is LoadState.Success -> {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clickable { onPatientContextClick() }
                        .fillMaxWidth()
                        .padding(12.dp),
                ) {
                    // The loaded PatientContext is handed directly to the shared
                    // PatientContextInfo composable, inside a row that is clickable across its
                    // full width.
                    PatientContextInfo(patientContextState.data)
                }
            }

            is LoadState.Fail -> {
                // The retry callback is passed through unchanged, and the error view is tinted
                // with error_100 so a failed load stands apart from the neutral card.
                PatientContextComposables.PatientContextLoadError(
                    onRetryClick,
                    modifier = Modifier
                        .background(color = colorResource(id = R.color.error_100))
                        .fillMaxWidth()
                        .padding(12.dp),
                )
            }

            LoadState.Loading -> {

                // The spinner can center itself with align(CenterHorizontally) only because
                // LabeledCard runs this lambda in a ColumnScope.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(12.dp),
                )
            }
        }
    }

    /**
     * The Box declares TopStart alignment, but the spinner overrides it with align(Center). The
     * indicator therefore sits centered within whatever size the caller's modifier gives.
     */
    @Composable
    fun LoadingRow(modifier: Modifier = Modifier) = Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
        )
    }

    /**
     * There is no update block, so the inflated retry layout receives no data or callbacks from
     * this function.
     */
    @Composable
    fun ErrorRow(modifier: Modifier = Modifier) = AndroidViewBinding(
        factory = NetworkRetryBinding::inflate,
        modifier = modifier,
    )

    /**
     * Inflates the members header layout. Each update re-binds the count, both edit flags and the
     * onEdit callback through bindMemberHeader.
     */
    @Composable
    fun MemberHeader(
        memberCount: Int,
        canEdit: Boolean,
        showEdit: Boolean,
        onEdit: (Boolean) -> Unit,
    ) = AndroidViewBinding(
        factory = ViewHeaderMembersBinding::inflate,
        update = { bindMemberHeader(onEdit, memberCount, canEdit, showEdit, this) },
    )

    /**
     * Creates a new MemberHeaderViewHolder on every call, giving it the binding and onEdit, then
     * binds count, canEdit and showEdit in that order.
     */
    private fun bindMemberHeader(
        onEdit: (Boolean) -> Unit,
        memberCount: Int,
        canEdit: Boolean,
        showEdit: Boolean,
        view: ViewHeaderMembersBinding,
    ) = MemberHeaderViewHolder(view, onEdit).bind(memberCount, canEdit, showEdit)

    /**
     * Renders one participant as a ListItem whose name, subtext, avatar and checkbox slots are
     * filled by the private helpers below. With isRounded true the row gets radius_card corners at
     * the bottom; with false the radius is 0dp, giving square corners.
     */
    @Composable
    fun MemberRow(
        login: Login,
        participant: Participant,
        showCheckbox: Boolean,
        isChecked: Boolean,
        isRounded: Boolean,
        onCheck: (Boolean) -> Unit,
    ) {
        // Only the bottom corners are rounded, and only when requested
        val radius = if (isRounded) dimensionResource(id = R.dimen.radius_card) else 0.dp
        // Top corners always stay square so stacked rows meet flush. The same shape is given to
        // shadow so the elevation follows the rounded bottom edge.
        val shape = RoundedCornerShape(bottomEnd = radius, bottomStart = radius)
        // The trailing slot always gets a lambda, and that lambda emits nothing when showCheckbox
        // is false. Colors come from the tcColors extension declared on ListViewComposables.
        ListItem(
            headlineContent = { memberNameContent(login, participant) },
            modifier = Modifier.shadow(dimensionResource(id = R.dimen.elevation_card), shape),
            supportingContent = { memberSubtextContent(participant, login) },
            leadingContent = { memberAvatarContent(participant, login) },
            trailingContent = { memberCheckboxSlot(showCheckbox, isChecked, onCheck) },
            colors = with(ListViewComposables) { ListItemDefaults.tcColors() },
        )
    }

    @Composable
    private fun memberAvatarContent(participant: Participant, login: Login) {
        // The avatar type is derived from the participant using the current context, and the
        // status indicator comes from the login's userStatusManager. The avatar is drawn at 46dp.
        val type = with(AvatarType) { participant.toAvatarType(LocalContext.current) }
        val indicator = AvatarComposables.getIndicator(participant, login.userStatusManager)
        AvatarComposables.Avatar(
            type,
            with(AvatarUtilsComposables) {
                // The click behaviour comes from launchProfileOnClick, which receives both the
                // participant and the current user's id.
                Modifier
                    .launchProfileOnClick(participant, login.userId)
            },
            46.dp,
            indicator,
        )
    }

    @Composable
    private fun memberSubtextContent(participant: Participant, login: Login) =
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A Role shows its tag name, if any, plus an owner-state line. A User shows the text
            // from getSubText. Any other Participant type leaves the column empty.
            when (participant) {
                is Role -> {
                    val roleTag = participant.roleTag
                    // The tag is checked for emptiness before tagName is read. A null or empty
                    // name then skips the Text entirely.
                    val tagName = if (roleTag.isEmpty()) null else roleTag.tagName
                    if (!tagName.isNullOrEmpty()) Text(tagName)
                    // Owner state is computed relative to the logged-in user's id, and its text
                    // and color are applied together.
                    val ownerState = RoleOwnerUtils.toOwnerState(participant, login.userId)
                    Text(
                        text = ownerState.localText,
                        color = ownerState.localColor,
                        modifier = Modifier.testTag("com.solmero:id/details_sub_headline"),
                    )
                }

                is User -> {
                    // Both a null result and an empty string render nothing, so no blank line is
                    // reserved.
                    participant.getSubText()?.let { subText ->
                        if (subText.isNotEmpty()) Text(subText)
                    }
                }
            }
        }

    @Composable
    private fun memberNameContent(login: Login, participant: Participant) = Text(
        text = TTUtilsForStrings.convertUserDisplayName(LocalContext.current, login.userId, participant),
        fontWeight = FontWeight.W500,
        modifier = Modifier.testTag("com.solmero:id/details_headline_text"),
    )

    /**
     * Emits nothing when showCheckbox is false. Otherwise it wraps the checkbox in
     * PrimaryAsSecondaryBridgeTheme so the checkbox takes that theme's colors.
     */
    @Composable
    private fun memberCheckboxSlot(
        showCheckbox: Boolean,
        isChecked: Boolean,
        onCheck: (Boolean) -> Unit,
    ) {
        if (showCheckbox) {
            PrimaryAsSecondaryBridgeTheme { memberCheckboxContent(isChecked, onCheck) }
        }
    }

    @Composable
    private fun memberCheckboxContent(checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)

    /**
     * Inflates the information card and re-binds the user through a new InformationViewHolder on
     * each update.
     */
    @Composable
    fun UserInformationCard(user: User) = AndroidViewBinding(
        factory = ViewCardInformationBinding::inflate,
        update = { bindUserInformation(user, this) },
    )

    private fun bindUserInformation(user: User, view: ViewCardInformationBinding) =
        InformationViewHolder(view).bind(user)

    /**
     * Is composable because the non-contact patient label is read with stringResource. With
     * patient metadata present, a patient contact gets its relationName and any other patient gets
     * the localized patient string. Without metadata, the user's title is returned. The caller
     * handles a null result.
     */
    @Composable
    private fun User.getSubText(): String? {
        val meta = userPatientMetadata
        return when {
            meta != null -> {
                when {
                    meta.isPatientContact() -> meta.relationName
                    else -> stringResource(com.solmero.sdk_common.R.string.patient)
                }
            }

            else -> title
        }
    }

    @Composable
    fun DescriptionCard(rosterEntry: RosterEntry) = AndroidViewBinding(
        factory = ViewDescriptionCardBinding::inflate,
        update = { bindDescription(rosterEntry, this) },
    )

    private fun bindDescription(rosterEntry: RosterEntry, view: ViewDescriptionCardBinding) =
        DescriptionViewHolder(view).bind(rosterEntry)

    @Composable
    fun ExpireRow(time: Long, modifier: Modifier = Modifier) = AndroidViewBinding(
        factory = ViewConversationExpireTimeBinding::inflate,
        modifier = modifier,
        update = { bindExpireTime(time, this) },
    )

    private fun bindExpireTime(time: Long, view: ViewConversationExpireTimeBinding) =
        ExpireInViewHolder(view).bindTime(time)
}

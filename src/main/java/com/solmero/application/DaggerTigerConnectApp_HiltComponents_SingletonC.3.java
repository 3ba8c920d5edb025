/*
 * Supplies view model providers by class through ViewModelCImpl, which holds one Provider field
 * per view model class. getHiltViewModelMap pairs each field with the lazyClassKeyName constant
 * from the matching ..._LazyMapKey holder and collects the pairs in an ImmutableMap. It then wraps
 * that map with LazyClassKeyMap so a caller can look a provider up by view model class. No
 * provider is invoked while the map is built, so no view model is created here; an instance
 * appears only when a caller asks the returned provider for one. The 89 provider fields are the
 * only shared state, and all of them must be set before the map is requested.
 */
package com.solmero.application;

import com.google.common.collect.ImmutableMap;
import com.solmero.appaction.AssistantDeepLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.clicktocall.MaskCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.clicktocall.viewmodel.CallingStateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertActionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.conversation.attachment_send.viewmodel.QuickReplySelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.conversation.mentions.MentionsInConversationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.conversation.viewmodel.ConversationDetailAttachmentPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.conversation.viewmodel.ConversationDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.conversation.viewmodel.ConversationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.conversation.viewmodel.CreateForumViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.conversation.viewmodel.MessageOptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.conversation.viewmodel.ReadStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.counterpath.viewmodel.LineProvisionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.counterpath.viewmodel.PbxDialViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.counterpath.viewmodel.PbxLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.escalation.EscalationDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.inbox.viewmodel.DisableScrollViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxGroupsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxPatientsDirectoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxRolesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxTeamsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.inbox.viewmodel.OrgPickerActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.inbox.viewmodel.OrgPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.inbox.viewmodel.PatientQuickAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.launch.EpicDeepLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.onboarding.viewmodel.CreatePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.onboarding.viewmodel.EnterEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.onboarding.viewmodel.EnterPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.onboarding.viewmodel.OnboardingAutoLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.onboarding.viewmodel.OnboardingIncomingSMSViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.onboarding.viewmodel.OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.onboarding.viewmodel.ProfileSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.onboarding.viewmodel.QRLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.onboarding.viewmodel.SMSVerifyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.onboarding.viewmodel.SetPasswordEmailSentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.patient_profile.viewmodel.PatientProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.profile.fragments.AttachmentsProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.profile.fragments.GroupsProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.profile.viewmodels.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.roles.tag.FilterTagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.roles.viewmodel.RoleAutoResponseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.roles.viewmodel.RolesCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.saml.SAMLReAuthenticateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.schedule.viewmodel.ScheduleMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.schedule.viewmodel.SelectDeliveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.schedule.viewmodel.TemplateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.schedule.viewmodel.ViewScheduleMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.AssignToRoleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.InboxSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.MentionsSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.NewTeamSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.PatientSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.parity.viewmodel.SeeAllKeywordSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.viewmodel.MultiSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search.viewmodel.SingleSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.search_patient_context.search.viewmodel.PatientContextSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.settings.viewmodels.AlertsAndDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.settings.viewmodels.EditAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.settings.viewmodels.PatientSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.settings.viewmodels.PinEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.settings.viewmodels.QuickStatusMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.settings.viewmodels.RefreshDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.settings.viewmodels.SettingsChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.settings.viewmodels.SettingsContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.settings.viewmodels.SettingsQuickReplyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.settings.viewmodels.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.teams.viewmodels.EditCreateTeamViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.voiceassist.settings.VoiceAssistSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.voiceassist.wakeword.TestWakeWordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.voicecommand.VoiceCommandViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.voip.details.VoipDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.voip.viewmodel.SelectCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.voip.viewmodel.VoipCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solmero.webviewer.viewmodel.EulaViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dagger.internal.DaggerGenerated;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

// The nested view model component holds the providers for each view model class and builds
// the map that links every view model class to its provider.
@DaggerGenerated
public final class DaggerTigerConnectApp_HiltComponents_SingletonC {

    /**
     * Private static nested class, so it keeps no reference to an enclosing instance and only code
     * inside DaggerTigerConnectApp_HiltComponents_SingletonC can create it or reach its fields. It
     * implements the abstract ViewModelC contract, and its only member besides the provider fields
     * is getHiltViewModelMap. The object holds no lookup table of its own. Each call to
     * getHiltViewModelMap assembles a fresh map from whatever the fields hold at that moment.
     */
    private static final class ViewModelCImpl extends TigerConnectApp_HiltComponents.ViewModelC {
        /**
         * The provider fields are raw, non-final and package-private. The enclosing private class
         * limits them to code in the outer class, which can also assign or replace them after
         * construction. Because Provider is used without a type argument, the compiler does not
         * check that a field yields the view model its key names. The only link between a field
         * and its class is the put call that pairs them in getHiltViewModelMap. To add a view
         * model, add a field here, add a matching put there, and raise the expected size.
         */
        Provider alertsAndDataViewModelProvider;
        Provider assignToRoleViewModelProvider;
        Provider assistantDeepLinkViewModelProvider;
        Provider attachmentsProfileViewModelProvider;
        Provider autoForwardSearchViewModelProvider;
        Provider callingStateViewModelProvider;
        Provider clinicalAlertActionsViewModelProvider;
        Provider clinicalAlertDetailsViewModelProvider;
        Provider clinicalAlertHistoryViewModelProvider;
        Provider conversationDetailAttachmentPageViewModelProvider;
        Provider conversationDetailViewModelProvider;
        Provider conversationDetailsInfoViewModelProvider;
        Provider conversationViewModelProvider;
        Provider createForumViewModelProvider;
        Provider createPasswordViewModelProvider;
        Provider disableScrollViewModelProvider;
        Provider editAccountViewModelProvider;
        Provider editCreateTeamViewModelProvider;
        Provider editGroupSearchViewModelProvider;
        Provider enterEmailViewModelProvider;
        Provider enterPasswordViewModelProvider;
        /**
         * The fields follow the alphabetical order of their key classes' simple names, ignoring
         * package. For example, epicDeepLinkViewModelProvider comes from the launch package, yet
         * it sits between enterPassword and escalationDetails. Declaration order has no effect at
         * run time. Only the put order in getHiltViewModelMap decides the iteration order of the
         * returned map.
         */
        Provider epicDeepLinkViewModelProvider;

        /**
         * The field list continues without a break in meaning. The blank line before this field
         * does not start a separate group, and every field below is paired with a key in
         * getHiltViewModelMap just like those above.
         */
        Provider escalationDetailsViewModelProvider;
        Provider eulaViewerViewModelProvider;
        Provider filterTagsViewModelProvider;
        Provider forwardMessageViewModelProvider;
        Provider groupsProfileViewModelProvider;
        Provider inboxContactsViewModelProvider;
        Provider inboxGroupsViewModelProvider;
        Provider inboxPatientsDirectoryViewModelProvider;
        Provider inboxRolesViewModelProvider;
        Provider inboxScheduleViewModelProvider;
        Provider inboxSearchViewModelProvider;
        Provider inboxTeamsViewModelProvider;
        Provider inboxViewModelProvider;
        Provider lineProvisionViewModelProvider;
        /**
         * Paired with the MaskCallViewModel key from the clicktocall package. As with every field
         * here, it must be non-null by the time getHiltViewModelMap runs, because the map builder
         * rejects null values.
         */
        Provider maskCallViewModelProvider;
        Provider mentionsInConversationViewModelProvider;
        Provider mentionsSearchViewModelProvider;
        Provider messageOptionViewModelProvider;
        Provider multiSearchViewModelProvider;
        Provider newGroupSearchViewModelProvider;
        Provider newMessageSearchViewModelProvider;
        Provider newPatientGroupViewModelProvider;
        Provider newPatientMessageViewModelProvider;
        Provider newTeamSearchViewModelProvider;
        Provider onboardingAutoLoginViewModelProvider;
        Provider onboardingIncomingSMSViewModelProvider;
        Provider onboardingViewModelProvider;
        Provider orgPickerActionViewModelProvider;
        Provider orgPickerViewModelProvider;
        Provider patientContextSearchViewModelProvider;
        Provider patientForwardMessageViewModelProvider;
        Provider patientProfileViewModelProvider;
        Provider patientQuickAddViewModelProvider;
        Provider patientSearchViewModelProvider;
        Provider patientSettingsViewModelProvider;
        Provider pbxDialViewModelProvider;
        Provider pbxLoginViewModelProvider;
        Provider pinEntryViewModelProvider;
        Provider profileSetupViewModelProvider;
        Provider profileViewModelProvider;
        /**
         * The field lowercases the acronym, but the key it is paired with is QRLoginViewModel's.
         * That class name explains the position: comparing "QRLogin" with "QuickReply", 'R' (82)
         * sorts before 'u' (117), so this entry comes before quickReplySelectViewModelProvider in
         * both the fields and the put chain.
         */
        Provider qrLoginViewModelProvider;
        Provider quickReplySelectViewModelProvider;
        Provider quickStatusMessageViewModelProvider;
        Provider readStatusViewModelProvider;
        Provider refreshDataViewModelProvider;
        Provider roleAutoResponseViewModelProvider;
        Provider rolesCalendarViewModelProvider;
        /**
         * Paired with the SAMLReAuthenticateViewModel key. Ordering by that case-sensitive name
         * puts it first among the S entries, because its second letter 'A' (65) sorts before the
         * 'M' of SMSVerify and the lowercase 'c' of ScheduleMessage.
         */
        Provider samlReAuthenticateViewModelProvider;
        /**
         * Paired with the SMSVerifyViewModel key. It precedes scheduleMessageViewModelProvider
         * because the comparison is case-sensitive: in "SMSVerify" versus "ScheduleMessage", 'M'
         * (77) sorts before 'c' (99). A case-insensitive sort would have placed it after the
         * schedule entry.
         */
        Provider smsVerifyViewModelProvider;
        /**
         * Paired with ScheduleMessageViewModel's key. It follows the two all-capital-prefix S
         * names for the case-sensitive reason given above, and precedes searchViewModelProvider
         * because 'c' sorts before 'e'.
         */
        Provider scheduleMessageViewModelProvider;
        Provider searchViewModelProvider;
        Provider seeAllKeywordSearchViewModelProvider;
        Provider selectCallViewModelProvider;
        Provider selectDeliveryViewModelProvider;
        Provider setPasswordEmailSentViewModelProvider;
        Provider settingsChangePasswordViewModelProvider;
        Provider settingsContactViewModelProvider;
        Provider settingsQuickReplyViewModelProvider;
        Provider settingsViewModelProvider;
        Provider singleSearchViewModelProvider;
        Provider templateViewModelProvider;
        Provider testWakeWordViewModelProvider;
        Provider viewScheduleMessageViewModelProvider;
        Provider voiceAssistSettingsViewModelProvider;
        Provider voiceCommandViewModelProvider;
        Provider voipCallViewModelProvider;
        /**
         * This is the last of the provider fields. Counting 22 fields before the blank line and 67
         * after gives 89, which matches the expected size passed to builderWithExpectedSize. A
         * mismatch would not fail; it would only change how much space the builder reserves in
         * advance.
         */
        Provider voipDetailsViewModelProvider;

        /**
         * Builds and returns a new map on every call rather than caching one, so repeated calls
         * yield distinct but equal maps reflecting the current field values. The return type is
         * the raw Map, so a caller must cast a looked-up value to a provider before using it.
         * Looking up a class that has no entry yields null rather than a provider.
         */
        @Override
        public Map getHiltViewModelMap() {
            // Each put pairs a key name with the field on the same call, and the position in the
            // chain is the only thing tying them together. Guava's builder throws
            // NullPointerException on a null value, so any unset field makes this call fail. It
            // also throws IllegalArgumentException from build() if two puts share a key. The
            // resulting ImmutableMap keeps insertion order. LazyClassKeyMap.of wraps the
            // name-keyed map so that a lookup by Class is converted to that class's name before
            // searching. This lets the keys be class names instead of loaded Class objects.
            return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize(89)
                    .put(AlertsAndDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, alertsAndDataViewModelProvider)
                    .put(AssignToRoleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, assignToRoleViewModelProvider)
                    .put(AssistantDeepLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, assistantDeepLinkViewModelProvider)
                    .put(AttachmentsProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, attachmentsProfileViewModelProvider)
                    .put(AutoForwardSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, autoForwardSearchViewModelProvider)
                    .put(CallingStateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, callingStateViewModelProvider)
                    .put(ClinicalAlertActionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, clinicalAlertActionsViewModelProvider)
                    .put(ClinicalAlertDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, clinicalAlertDetailsViewModelProvider)
                    .put(ClinicalAlertHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, clinicalAlertHistoryViewModelProvider)
                    .put(ConversationDetailAttachmentPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    conversationDetailAttachmentPageViewModelProvider).put(ConversationDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, conversationDetailViewModelProvider)
                    .put(ConversationDetailsInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, conversationDetailsInfoViewModelProvider)
                    .put(ConversationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, conversationViewModelProvider)
                    .put(CreateForumViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, createForumViewModelProvider)
                    .put(CreatePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, createPasswordViewModelProvider)
                    .put(DisableScrollViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, disableScrollViewModelProvider)
                    .put(EditAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, editAccountViewModelProvider)
                    .put(EditCreateTeamViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, editCreateTeamViewModelProvider)
                    .put(EditGroupSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, editGroupSearchViewModelProvider)
                    .put(EnterEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, enterEmailViewModelProvider)
                    .put(EnterPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, enterPasswordViewModelProvider)
                    .put(EpicDeepLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, epicDeepLinkViewModelProvider)
                    .put(EscalationDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, escalationDetailsViewModelProvider)
                    .put(EulaViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, eulaViewerViewModelProvider)
                    .put(FilterTagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, filterTagsViewModelProvider)
                    .put(ForwardMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, forwardMessageViewModelProvider)
                    .put(GroupsProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, groupsProfileViewModelProvider)
                    .put(InboxContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, inboxContactsViewModelProvider)
                    .put(InboxGroupsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, inboxGroupsViewModelProvider)
                    .put(InboxPatientsDirectoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, inboxPatientsDirectoryViewModelProvider)
                    .put(InboxRolesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, inboxRolesViewModelProvider)
                    .put(InboxScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, inboxScheduleViewModelProvider)
                    .put(InboxSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, inboxSearchViewModelProvider)
                    .put(InboxTeamsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, inboxTeamsViewModelProvider)
                    .put(InboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, inboxViewModelProvider)
                    .put(LineProvisionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, lineProvisionViewModelProvider)
                    .put(MaskCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, maskCallViewModelProvider)
                    .put(MentionsInConversationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mentionsInConversationViewModelProvider)
                    .put(MentionsSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mentionsSearchViewModelProvider)
                    .put(MessageOptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, messageOptionViewModelProvider)
                    .put(MultiSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, multiSearchViewModelProvider)
                    .put(NewGroupSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newGroupSearchViewModelProvider)
                    .put(NewMessageSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newMessageSearchViewModelProvider)
                    .put(NewPatientGroupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newPatientGroupViewModelProvider)
                    .put(NewPatientMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newPatientMessageViewModelProvider)
                    .put(NewTeamSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newTeamSearchViewModelProvider)
                    .put(OnboardingAutoLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, onboardingAutoLoginViewModelProvider)
                    .put(OnboardingIncomingSMSViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, onboardingIncomingSMSViewModelProvider)
                    .put(OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, onboardingViewModelProvider)
                    .put(OrgPickerActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, orgPickerActionViewModelProvider)
                    .put(OrgPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, orgPickerViewModelProvider)
                    .put(PatientContextSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, patientContextSearchViewModelProvider)
                    .put(PatientForwardMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, patientForwardMessageViewModelProvider)
                    .put(PatientProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, patientProfileViewModelProvider)
                    .put(PatientQuickAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, patientQuickAddViewModelProvider)
                    .put(PatientSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, patientSearchViewModelProvider)
                    .put(PatientSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, patientSettingsViewModelProvider)
                    .put(PbxDialViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pbxDialViewModelProvider)
                    .put(PbxLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pbxLoginViewModelProvider)
                    .put(PinEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pinEntryViewModelProvider)
                    .put(ProfileSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileSetupViewModelProvider)
                    .put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileViewModelProvider)
                    .put(QRLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, qrLoginViewModelProvider)
                    .put(QuickReplySelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, quickReplySelectViewModelProvider)
                    .put(QuickStatusMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, quickStatusMessageViewModelProvider)
                    .put(ReadStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, readStatusViewModelProvider)
                    .put(RefreshDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, refreshDataViewModelProvider)
                    .put(RoleAutoResponseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, roleAutoResponseViewModelProvider)
                    .put(RolesCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, rolesCalendarViewModelProvider)
                    .put(SAMLReAuthenticateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, samlReAuthenticateViewModelProvider)
                    .put(SMSVerifyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, smsVerifyViewModelProvider)
                    .put(ScheduleMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, scheduleMessageViewModelProvider)
                    .put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchViewModelProvider)
                    .put(SeeAllKeywordSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, seeAllKeywordSearchViewModelProvider)
                    .put(SelectCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, selectCallViewModelProvider)
                    .put(SelectDeliveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, selectDeliveryViewModelProvider)
                    .put(SetPasswordEmailSentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, setPasswordEmailSentViewModelProvider)
                    .put(SettingsChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsChangePasswordViewModelProvider)
                    .put(SettingsContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsContactViewModelProvider)
                    .put(SettingsQuickReplyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsQuickReplyViewModelProvider)
                    .put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsViewModelProvider)
                    .put(SingleSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, singleSearchViewModelProvider)
                    .put(TemplateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, templateViewModelProvider)
                    .put(TestWakeWordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, testWakeWordViewModelProvider)
                    .put(ViewScheduleMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewScheduleMessageViewModelProvider)
                    .put(VoiceAssistSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, voiceAssistSettingsViewModelProvider)
                    .put(VoiceCommandViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, voiceCommandViewModelProvider)
                    .put(VoipCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, voipCallViewModelProvider)
                    .put(VoipDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, voipDetailsViewModelProvider).build());
        }
    }
}

/*
 * Builds the dependency-injection wiring for the app's singleton component, with a nested
 * activity-level component. Here that wiring only answers one question: which view-model classes
 * may be created through injection. getViewModelKeys gathers one key per view model into an
 * ImmutableMap. Each key comes from that view model's generated LazyMapKey class, and each value
 * from its KeyModule.provide(). The map is then wrapped in LazyClassKeyMap so callers can look
 * entries up by class. No state is shared between calls; each call builds and returns a new map.
 */
package com.solmero.application;

import com.google.common.collect.ImmutableMap;
import com.solmero.appaction.AssistantDeepLinkViewModel_HiltModules;
import com.solmero.appaction.AssistantDeepLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.clicktocall.MaskCallViewModel_HiltModules;
import com.solmero.clicktocall.MaskCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.clicktocall.viewmodel.CallingStateViewModel_HiltModules;
import com.solmero.clicktocall.viewmodel.CallingStateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertActionsViewModel_HiltModules;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertDetailsViewModel_HiltModules;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel_HiltModules;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.conversation.attachment_send.viewmodel.QuickReplySelectViewModel_HiltModules;
import com.solmero.conversation.attachment_send.viewmodel.QuickReplySelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel_HiltModules;
import com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.conversation.mentions.MentionsInConversationViewModel_HiltModules;
import com.solmero.conversation.mentions.MentionsInConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.conversation.viewmodel.ConversationDetailAttachmentPageViewModel_HiltModules;
import com.solmero.conversation.viewmodel.ConversationDetailAttachmentPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.conversation.viewmodel.ConversationDetailViewModel_HiltModules;
import com.solmero.conversation.viewmodel.ConversationDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.conversation.viewmodel.ConversationViewModel_HiltModules;
import com.solmero.conversation.viewmodel.ConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.conversation.viewmodel.CreateForumViewModel_HiltModules;
import com.solmero.conversation.viewmodel.CreateForumViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.conversation.viewmodel.MessageOptionViewModel_HiltModules;
import com.solmero.conversation.viewmodel.MessageOptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.conversation.viewmodel.ReadStatusViewModel_HiltModules;
import com.solmero.conversation.viewmodel.ReadStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.counterpath.viewmodel.LineProvisionViewModel_HiltModules;
import com.solmero.counterpath.viewmodel.LineProvisionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.counterpath.viewmodel.PbxDialViewModel_HiltModules;
import com.solmero.counterpath.viewmodel.PbxDialViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.counterpath.viewmodel.PbxLoginViewModel_HiltModules;
import com.solmero.counterpath.viewmodel.PbxLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.escalation.EscalationDetailsViewModel_HiltModules;
import com.solmero.escalation.EscalationDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.inbox.viewmodel.DisableScrollViewModel_HiltModules;
import com.solmero.inbox.viewmodel.DisableScrollViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxContactsViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxGroupsViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxGroupsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxPatientsDirectoryViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxPatientsDirectoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxRolesViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxRolesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxScheduleViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxTeamsViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxTeamsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.inbox.viewmodel.InboxViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.inbox.viewmodel.OrgPickerActionViewModel_HiltModules;
import com.solmero.inbox.viewmodel.OrgPickerActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.inbox.viewmodel.OrgPickerViewModel_HiltModules;
import com.solmero.inbox.viewmodel.OrgPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.inbox.viewmodel.PatientQuickAddViewModel_HiltModules;
import com.solmero.inbox.viewmodel.PatientQuickAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.launch.EpicDeepLinkViewModel_HiltModules;
import com.solmero.launch.EpicDeepLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.onboarding.viewmodel.CreatePasswordViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.CreatePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.onboarding.viewmodel.EnterEmailViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.EnterEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.onboarding.viewmodel.EnterPasswordViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.EnterPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.onboarding.viewmodel.OnboardingAutoLoginViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.OnboardingAutoLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.onboarding.viewmodel.OnboardingIncomingSMSViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.OnboardingIncomingSMSViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.onboarding.viewmodel.OnboardingViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.onboarding.viewmodel.ProfileSetupViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.ProfileSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.onboarding.viewmodel.QRLoginViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.QRLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.onboarding.viewmodel.SMSVerifyViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.SMSVerifyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.onboarding.viewmodel.SetPasswordEmailSentViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.SetPasswordEmailSentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.patient_profile.viewmodel.PatientProfileViewModel_HiltModules;
import com.solmero.patient_profile.viewmodel.PatientProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.profile.fragments.AttachmentsProfileViewModel_HiltModules;
import com.solmero.profile.fragments.AttachmentsProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.profile.fragments.GroupsProfileViewModel_HiltModules;
import com.solmero.profile.fragments.GroupsProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.profile.viewmodels.ProfileViewModel_HiltModules;
import com.solmero.profile.viewmodels.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.roles.tag.FilterTagsViewModel_HiltModules;
import com.solmero.roles.tag.FilterTagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.roles.viewmodel.RoleAutoResponseViewModel_HiltModules;
import com.solmero.roles.viewmodel.RoleAutoResponseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.roles.viewmodel.RolesCalendarViewModel_HiltModules;
import com.solmero.roles.viewmodel.RolesCalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.saml.SAMLReAuthenticateViewModel_HiltModules;
import com.solmero.saml.SAMLReAuthenticateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.schedule.viewmodel.ScheduleMessageViewModel_HiltModules;
import com.solmero.schedule.viewmodel.ScheduleMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.schedule.viewmodel.SelectDeliveryViewModel_HiltModules;
import com.solmero.schedule.viewmodel.SelectDeliveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.schedule.viewmodel.TemplateViewModel_HiltModules;
import com.solmero.schedule.viewmodel.TemplateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.schedule.viewmodel.ViewScheduleMessageViewModel_HiltModules;
import com.solmero.schedule.viewmodel.ViewScheduleMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.AssignToRoleViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.AssignToRoleViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.InboxSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.InboxSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.MentionsSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.MentionsSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.NewTeamSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.NewTeamSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.PatientSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.PatientSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.SearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.parity.viewmodel.SeeAllKeywordSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.SeeAllKeywordSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.viewmodel.MultiSearchViewModel_HiltModules;
import com.solmero.search.viewmodel.MultiSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search.viewmodel.SingleSearchViewModel_HiltModules;
import com.solmero.search.viewmodel.SingleSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.search_patient_context.search.viewmodel.PatientContextSearchViewModel_HiltModules;
import com.solmero.search_patient_context.search.viewmodel.PatientContextSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.settings.viewmodels.AlertsAndDataViewModel_HiltModules;
import com.solmero.settings.viewmodels.AlertsAndDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.settings.viewmodels.EditAccountViewModel_HiltModules;
import com.solmero.settings.viewmodels.EditAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.settings.viewmodels.PatientSettingsViewModel_HiltModules;
import com.solmero.settings.viewmodels.PatientSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.settings.viewmodels.PinEntryViewModel_HiltModules;
import com.solmero.settings.viewmodels.PinEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.settings.viewmodels.QuickStatusMessageViewModel_HiltModules;
import com.solmero.settings.viewmodels.QuickStatusMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.settings.viewmodels.RefreshDataViewModel_HiltModules;
import com.solmero.settings.viewmodels.RefreshDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.settings.viewmodels.SettingsChangePasswordViewModel_HiltModules;
import com.solmero.settings.viewmodels.SettingsChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.settings.viewmodels.SettingsContactViewModel_HiltModules;
import com.solmero.settings.viewmodels.SettingsContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.settings.viewmodels.SettingsQuickReplyViewModel_HiltModules;
import com.solmero.settings.viewmodels.SettingsQuickReplyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.settings.viewmodels.SettingsViewModel_HiltModules;
import com.solmero.settings.viewmodels.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.teams.viewmodels.EditCreateTeamViewModel_HiltModules;
import com.solmero.teams.viewmodels.EditCreateTeamViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.voiceassist.settings.VoiceAssistSettingsViewModel_HiltModules;
import com.solmero.voiceassist.settings.VoiceAssistSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.voiceassist.wakeword.TestWakeWordViewModel_HiltModules;
import com.solmero.voiceassist.wakeword.TestWakeWordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.voicecommand.VoiceCommandViewModel_HiltModules;
import com.solmero.voicecommand.VoiceCommandViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.voip.details.VoipDetailsViewModel_HiltModules;
import com.solmero.voip.details.VoipDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.voip.viewmodel.SelectCallViewModel_HiltModules;
import com.solmero.voip.viewmodel.SelectCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.voip.viewmodel.VoipCallViewModel_HiltModules;
import com.solmero.voip.viewmodel.VoipCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solmero.webviewer.viewmodel.EulaViewerViewModel_HiltModules;
import com.solmero.webviewer.viewmodel.EulaViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dagger.internal.DaggerGenerated;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * The class-level suppressions cover the raw Map and the unchecked map construction in
 * getViewModelKeys. They also cover references to Kotlin-internal members from the view-model
 * modules. Without them the build would show these warnings, but the code would behave the same.
 * The outer class is final and has no members of its own here, so it is only a container for the
 * nested component implementations.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerTigerConnectApp_HiltComponents_SingletonC {
  // Per-activity component implementation that extends the ActivityC type declared in
  // TigerConnectApp_HiltComponents. Its only behaviour here is getViewModelKeys. It reads no
  // fields and depends on no call order, so it can be called at any time, any number of times, and
  // gives an equal map each time.
  private static final class ActivityCImpl extends TigerConnectApp_HiltComponents.ActivityC {
    /**
     * Reference to the activity-retained component implementation that this activity component
     * sits under in Hilt's hierarchy. It is final, so it can be bound only once per instance.
     * getViewModelKeys never reads it, because the key map is built entirely from static members
     * of the per-view-model modules.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The suppression is needed because the method returns a raw Map while the builder chain is
     * typed. Callers receive it without generic parameters and must treat keys and values with the
     * types the framework expects.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map getViewModelKeys() {
      return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize(89)
          .put(AlertsAndDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AlertsAndDataViewModel_HiltModules.KeyModule.provide())
          .put(AssignToRoleViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AssignToRoleViewModel_HiltModules.KeyModule.provide())
          .put(AssistantDeepLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AssistantDeepLinkViewModel_HiltModules.KeyModule.provide())
          .put(AttachmentsProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AttachmentsProfileViewModel_HiltModules.KeyModule.provide())
          .put(AutoForwardSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AutoForwardSearchViewModel_HiltModules.KeyModule.provide())
          .put(CallingStateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CallingStateViewModel_HiltModules.KeyModule.provide())
          .put(ClinicalAlertActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ClinicalAlertActionsViewModel_HiltModules.KeyModule.provide())
          .put(ClinicalAlertDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ClinicalAlertDetailsViewModel_HiltModules.KeyModule.provide())
          .put(ClinicalAlertHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ClinicalAlertHistoryViewModel_HiltModules.KeyModule.provide())
          .put(ConversationDetailAttachmentPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConversationDetailAttachmentPageViewModel_HiltModules.KeyModule.provide())
          .put(ConversationDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConversationDetailViewModel_HiltModules.KeyModule.provide())
          .put(ConversationDetailsInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConversationDetailsInfoViewModel_HiltModules.KeyModule.provide())
          .put(ConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConversationViewModel_HiltModules.KeyModule.provide())
          .put(CreateForumViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CreateForumViewModel_HiltModules.KeyModule.provide())
          .put(CreatePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CreatePasswordViewModel_HiltModules.KeyModule.provide())
          .put(DisableScrollViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DisableScrollViewModel_HiltModules.KeyModule.provide())
          .put(EditAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditAccountViewModel_HiltModules.KeyModule.provide())
          .put(EditCreateTeamViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditCreateTeamViewModel_HiltModules.KeyModule.provide())
          .put(EditGroupSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditGroupSearchViewModel_HiltModules.KeyModule.provide())
          .put(EnterEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EnterEmailViewModel_HiltModules.KeyModule.provide())
          .put(EnterPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EnterPasswordViewModel_HiltModules.KeyModule.provide())
          .put(EpicDeepLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EpicDeepLinkViewModel_HiltModules.KeyModule.provide())
          .put(EscalationDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EscalationDetailsViewModel_HiltModules.KeyModule.provide())
          .put(EulaViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EulaViewerViewModel_HiltModules.KeyModule.provide())
          .put(FilterTagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FilterTagsViewModel_HiltModules.KeyModule.provide())
          .put(ForwardMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ForwardMessageViewModel_HiltModules.KeyModule.provide())
          .put(GroupsProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GroupsProfileViewModel_HiltModules.KeyModule.provide())
          .put(InboxContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InboxContactsViewModel_HiltModules.KeyModule.provide())
          .put(InboxGroupsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InboxGroupsViewModel_HiltModules.KeyModule.provide())
          .put(InboxPatientsDirectoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InboxPatientsDirectoryViewModel_HiltModules.KeyModule.provide())
          .put(InboxRolesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InboxRolesViewModel_HiltModules.KeyModule.provide())
          .put(InboxScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InboxScheduleViewModel_HiltModules.KeyModule.provide())
          .put(InboxSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InboxSearchViewModel_HiltModules.KeyModule.provide())
          .put(InboxTeamsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InboxTeamsViewModel_HiltModules.KeyModule.provide())
          .put(InboxViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InboxViewModel_HiltModules.KeyModule.provide())
          .put(LineProvisionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LineProvisionViewModel_HiltModules.KeyModule.provide())
          .put(MaskCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MaskCallViewModel_HiltModules.KeyModule.provide())
          .put(MentionsInConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MentionsInConversationViewModel_HiltModules.KeyModule.provide())
          .put(MentionsSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MentionsSearchViewModel_HiltModules.KeyModule.provide())
          .put(MessageOptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MessageOptionViewModel_HiltModules.KeyModule.provide())
          .put(MultiSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MultiSearchViewModel_HiltModules.KeyModule.provide())
          .put(NewGroupSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewGroupSearchViewModel_HiltModules.KeyModule.provide())
          .put(NewMessageSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewMessageSearchViewModel_HiltModules.KeyModule.provide())
          .put(NewPatientGroupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewPatientGroupViewModel_HiltModules.KeyModule.provide())
          .put(NewPatientMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewPatientMessageViewModel_HiltModules.KeyModule.provide())
          .put(NewTeamSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewTeamSearchViewModel_HiltModules.KeyModule.provide())
          .put(OnboardingAutoLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnboardingAutoLoginViewModel_HiltModules.KeyModule.provide())
          .put(OnboardingIncomingSMSViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnboardingIncomingSMSViewModel_HiltModules.KeyModule.provide())
          .put(OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnboardingViewModel_HiltModules.KeyModule.provide())
          .put(OrgPickerActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrgPickerActionViewModel_HiltModules.KeyModule.provide())
          .put(OrgPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrgPickerViewModel_HiltModules.KeyModule.provide())
          .put(PatientContextSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PatientContextSearchViewModel_HiltModules.KeyModule.provide())
          .put(PatientForwardMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PatientForwardMessageViewModel_HiltModules.KeyModule.provide())
          .put(PatientProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PatientProfileViewModel_HiltModules.KeyModule.provide())
          .put(PatientQuickAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PatientQuickAddViewModel_HiltModules.KeyModule.provide())
          .put(PatientSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PatientSearchViewModel_HiltModules.KeyModule.provide())
          .put(PatientSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PatientSettingsViewModel_HiltModules.KeyModule.provide())
          .put(PbxDialViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PbxDialViewModel_HiltModules.KeyModule.provide())
          .put(PbxLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PbxLoginViewModel_HiltModules.KeyModule.provide())
          .put(PinEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PinEntryViewModel_HiltModules.KeyModule.provide())
          .put(ProfileSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileSetupViewModel_HiltModules.KeyModule.provide())
          .put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide())
          .put(QRLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QRLoginViewModel_HiltModules.KeyModule.provide())
          .put(QuickReplySelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuickReplySelectViewModel_HiltModules.KeyModule.provide())
          .put(QuickStatusMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuickStatusMessageViewModel_HiltModules.KeyModule.provide())
          .put(ReadStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReadStatusViewModel_HiltModules.KeyModule.provide())
          .put(RefreshDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RefreshDataViewModel_HiltModules.KeyModule.provide())
          .put(RoleAutoResponseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RoleAutoResponseViewModel_HiltModules.KeyModule.provide())
          .put(RolesCalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RolesCalendarViewModel_HiltModules.KeyModule.provide())
          .put(SAMLReAuthenticateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SAMLReAuthenticateViewModel_HiltModules.KeyModule.provide())
          .put(SMSVerifyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SMSVerifyViewModel_HiltModules.KeyModule.provide())
          .put(ScheduleMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ScheduleMessageViewModel_HiltModules.KeyModule.provide())
          .put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide())
          .put(SeeAllKeywordSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SeeAllKeywordSearchViewModel_HiltModules.KeyModule.provide())
          .put(SelectCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SelectCallViewModel_HiltModules.KeyModule.provide())
          .put(SelectDeliveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SelectDeliveryViewModel_HiltModules.KeyModule.provide())
          .put(SetPasswordEmailSentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SetPasswordEmailSentViewModel_HiltModules.KeyModule.provide())
          .put(SettingsChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsChangePasswordViewModel_HiltModules.KeyModule.provide())
          .put(SettingsContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsContactViewModel_HiltModules.KeyModule.provide())
          .put(SettingsQuickReplyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsQuickReplyViewModel_HiltModules.KeyModule.provide())
          .put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide())
          .put(SingleSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SingleSearchViewModel_HiltModules.KeyModule.provide())
          .put(TemplateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TemplateViewModel_HiltModules.KeyModule.provide())
          .put(TestWakeWordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TestWakeWordViewModel_HiltModules.KeyModule.provide())
          .put(ViewScheduleMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ViewScheduleMessageViewModel_HiltModules.KeyModule.provide())
          .put(VoiceAssistSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VoiceAssistSettingsViewModel_HiltModules.KeyModule.provide())
          .put(VoiceCommandViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VoiceCommandViewModel_HiltModules.KeyModule.provide())
          .put(VoipCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VoipCallViewModel_HiltModules.KeyModule.provide())
          .put(VoipDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VoipDetailsViewModel_HiltModules.KeyModule.provide())
          .build());
    }
  }
}

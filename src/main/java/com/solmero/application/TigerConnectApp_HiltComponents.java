/*
 * Declares the dependency-injection component tree that Dagger Hilt builds for the app, one
 * abstract class per lifetime. SingletonC, the only @Component, is the root; ServiceC and
 * ActivityRetainedC sit under it, ViewModelC and ActivityC under ActivityRetainedC, and FragmentC
 * and ViewC under ActivityC, with ViewWithFragmentC under FragmentC. Each class names the modules
 * whose bindings it holds and implements the injector interfaces of the Android classes it fills,
 * so an activity is injected from ActivityC, a fragment from FragmentC and a service from
 * ServiceC. ViewModels are registered twice: their KeyModules go into ActivityRetainedC and their
 * BindsModules into ViewModelC, and HiltViewModelFactory joins the two when a ViewModel is
 * requested.
 */
package com.solmero.application;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.solmero.appaction.AssistantDeepLinkActivity_GeneratedInjector;
import com.solmero.appaction.AssistantDeepLinkViewModel_HiltModules;
import com.solmero.clicktocall.CallingStateActivity_GeneratedInjector;
import com.solmero.clicktocall.EnableCallerIDBottomSheetFragment_GeneratedInjector;
import com.solmero.clicktocall.IntentRedirectActivity_GeneratedInjector;
import com.solmero.clicktocall.MaskCallActivity_GeneratedInjector;
import com.solmero.clicktocall.MaskCallViewModel_HiltModules;
import com.solmero.clicktocall.QuickCallActivity_GeneratedInjector;
import com.solmero.clicktocall.viewmodel.CallingStateViewModel_HiltModules;
import com.solmero.clinicalalert.activities.ClinicalAlertDetailsActivity_GeneratedInjector;
import com.solmero.clinicalalert.activities.ClinicalAlertHistoryActivity_GeneratedInjector;
import com.solmero.clinicalalert.fragment.ClinicalAlertActionsFragment_GeneratedInjector;
import com.solmero.clinicalalert.fragment.ClinicalAlertDetailsFragment_GeneratedInjector;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertActionsViewModel_HiltModules;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertDetailsViewModel_HiltModules;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel_HiltModules;
import com.solmero.conversation.activity.ConversationActivity_GeneratedInjector;
import com.solmero.conversation.activity.CreateForumActivity_GeneratedInjector;
import com.solmero.conversation.attachment_send.view.QuickReplySelectFragment_GeneratedInjector;
import com.solmero.conversation.attachment_send.viewmodel.QuickReplySelectViewModel_HiltModules;
import com.solmero.conversation.dialog.EmojiPickerBottomSheetFragment_GeneratedInjector;
import com.solmero.conversation.dialog.MessageOptionDialogFragment_GeneratedInjector;
import com.solmero.conversation.dialog.MessageOptionsBottomSheetFragment_GeneratedInjector;
import com.solmero.conversation.fragment.ConversationFragment_GeneratedInjector;
import com.solmero.conversation.fragment.ConversationMainFragment_GeneratedInjector;
import com.solmero.conversation.fragment.ReadStatusBottomSheetFragment_GeneratedInjector;
import com.solmero.conversation.fragment.details.ConversationDetailFragment_GeneratedInjector;
import com.solmero.conversation.fragment.details.ConversationDetailsAttachmentPageFragment_GeneratedInjector;
import com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel_HiltModules;
import com.solmero.conversation.fragment.details.ConversationDetailsMembersFragment_GeneratedInjector;
import com.solmero.conversation.mentions.MentionsInConversationDialogFragment_GeneratedInjector;
import com.solmero.conversation.mentions.MentionsInConversationViewModel_HiltModules;
import com.solmero.conversation.viewmodel.ConversationDetailAttachmentPageViewModel_HiltModules;
import com.solmero.conversation.viewmodel.ConversationDetailViewModel_HiltModules;
import com.solmero.conversation.viewmodel.ConversationViewModel_HiltModules;
import com.solmero.conversation.viewmodel.CreateForumViewModel_HiltModules;
import com.solmero.conversation.viewmodel.MessageOptionViewModel_HiltModules;
import com.solmero.conversation.viewmodel.ReadStatusViewModel_HiltModules;
import com.solmero.counterpath.PbxDialActivity_GeneratedInjector;
import com.solmero.counterpath.PbxLineStatusActivity_GeneratedInjector;
import com.solmero.counterpath.PbxLoginActivity_GeneratedInjector;
import com.solmero.counterpath.SelectPbxProfileFragment_GeneratedInjector;
import com.solmero.counterpath.SyncProvisionWorker_HiltModule;
import com.solmero.counterpath.dialog.PreviousLineUnavailableDialogFragment_GeneratedInjector;
import com.solmero.counterpath.viewmodel.LineProvisionViewModel_HiltModules;
import com.solmero.counterpath.viewmodel.PbxDialViewModel_HiltModules;
import com.solmero.counterpath.viewmodel.PbxLoginViewModel_HiltModules;
import com.solmero.di.AppModule;
import com.solmero.di.AppModuleBindings;
import com.solmero.di.PbxModule;
import com.solmero.escalation.EscalationDetailsActivity_GeneratedInjector;
import com.solmero.escalation.EscalationDetailsFragment_GeneratedInjector;
import com.solmero.escalation.EscalationDetailsViewModel_HiltModules;
import com.solmero.fcm.FcmMessagingService_GeneratedInjector;
import com.solmero.inbox.activities.InboxActivity_GeneratedInjector;
import com.solmero.inbox.activities.PatientQuickAddActivity_GeneratedInjector;
import com.solmero.inbox.fragments.InboxContactsFragment_GeneratedInjector;
import com.solmero.inbox.fragments.InboxGroupsFragment_GeneratedInjector;
import com.solmero.inbox.fragments.InboxPatientsDirectoryFragment_GeneratedInjector;
import com.solmero.inbox.fragments.InboxRolesFragment_GeneratedInjector;
import com.solmero.inbox.fragments.InboxScheduleFragment_GeneratedInjector;
import com.solmero.inbox.fragments.InboxTeamsFragment_GeneratedInjector;
import com.solmero.inbox.fragments.OrgPickerActionSheetFragment_GeneratedInjector;
import com.solmero.inbox.viewmodel.DisableScrollViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxContactsViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxGroupsViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxPatientsDirectoryViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxRolesViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxScheduleViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxTeamsViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxViewModel_HiltModules;
import com.solmero.inbox.viewmodel.OrgPickerActionViewModel_HiltModules;
import com.solmero.inbox.viewmodel.OrgPickerViewModel_HiltModules;
import com.solmero.inbox.viewmodel.PatientQuickAddViewModel_HiltModules;
import com.solmero.launch.EpicDeepLinkActivity_GeneratedInjector;
import com.solmero.launch.EpicDeepLinkViewModel_HiltModules;
import com.solmero.notification.NotificationBroadcastReceiver_GeneratedInjector;
import com.solmero.onboarding.activities.OnboardingFlowsActivity_GeneratedInjector;
import com.solmero.onboarding.activities.OnboardingWelcomeActivity_GeneratedInjector;
import com.solmero.onboarding.fragments.CreatePasswordFragment_GeneratedInjector;
import com.solmero.onboarding.fragments.EnterEmailFragment_GeneratedInjector;
import com.solmero.onboarding.fragments.EnterPasswordFragment_GeneratedInjector;
import com.solmero.onboarding.fragments.NotificationsFragment_GeneratedInjector;
import com.solmero.onboarding.fragments.OnboardingAutoLoginFragment_GeneratedInjector;
import com.solmero.onboarding.fragments.OnboardingHelpFragment_GeneratedInjector;
import com.solmero.onboarding.fragments.OnboardingIncomingSMSFragment_GeneratedInjector;
import com.solmero.onboarding.fragments.ProfileSetupFragment_GeneratedInjector;
import com.solmero.onboarding.fragments.ProfileSetupSyncFragment_GeneratedInjector;
import com.solmero.onboarding.fragments.QRLoginFragment_GeneratedInjector;
import com.solmero.onboarding.fragments.SMSVerifyFragment_GeneratedInjector;
import com.solmero.onboarding.fragments.SetPasswordEmailSentFragment_GeneratedInjector;
import com.solmero.onboarding.viewmodel.CreatePasswordViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.EnterEmailViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.EnterPasswordViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.OnboardingAutoLoginViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.OnboardingIncomingSMSViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.OnboardingViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.ProfileSetupViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.QRLoginViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.SMSVerifyViewModel_HiltModules;
import com.solmero.onboarding.viewmodel.SetPasswordEmailSentViewModel_HiltModules;
import com.solmero.patient_profile.EpicLaunchPickerFragment_GeneratedInjector;
import com.solmero.patient_profile.PatientProfileActivity_GeneratedInjector;
import com.solmero.patient_profile.viewmodel.PatientProfileViewModel_HiltModules;
import com.solmero.profile.activities.AvatarSelectorActivity_GeneratedInjector;
import com.solmero.profile.activities.ProfileActivity_GeneratedInjector;
import com.solmero.profile.activities.ProfileFragment_GeneratedInjector;
import com.solmero.profile.fragments.AttachmentsProfileFragment_GeneratedInjector;
import com.solmero.profile.fragments.AttachmentsProfileViewModel_HiltModules;
import com.solmero.profile.fragments.GroupsProfileFragment_GeneratedInjector;
import com.solmero.profile.fragments.GroupsProfileViewModel_HiltModules;
import com.solmero.profile.fragments.InfoProfileFragment_GeneratedInjector;
import com.solmero.profile.viewmodels.ProfileViewModel_HiltModules;
import com.solmero.roles.autoresponse.RoleAutoResponseBottomSheetFragment_GeneratedInjector;
import com.solmero.roles.calendar.activities.CalendarActivity_GeneratedInjector;
import com.solmero.roles.dialog.SendingAsRoleDialogFragment_GeneratedInjector;
import com.solmero.roles.fragments.RolesCalendarFragment_GeneratedInjector;
import com.solmero.roles.tag.FilterColorsBottomSheetFragment_GeneratedInjector;
import com.solmero.roles.tag.FilterTagsActivity_GeneratedInjector;
import com.solmero.roles.tag.FilterTagsViewModel_HiltModules;
import com.solmero.roles.viewmodel.RoleAutoResponseViewModel_HiltModules;
import com.solmero.roles.viewmodel.RolesCalendarViewModel_HiltModules;
import com.solmero.saml.SAMLReAuthenticateActivity_GeneratedInjector;
import com.solmero.saml.SAMLReAuthenticateViewModel_HiltModules;
import com.solmero.schedule.view.ReviewScheduleMessageFragment_GeneratedInjector;
import com.solmero.schedule.view.ScheduleMessageActivity_GeneratedInjector;
import com.solmero.schedule.view.ScheduleMessageFragment_GeneratedInjector;
import com.solmero.schedule.view.SelectDeliveryBottomSheetFragment_GeneratedInjector;
import com.solmero.schedule.view.TemplateBottomSheetFragment_GeneratedInjector;
import com.solmero.schedule.view.ViewScheduleMessageFragment_GeneratedInjector;
import com.solmero.schedule.viewmodel.ScheduleMessageViewModel_HiltModules;
import com.solmero.schedule.viewmodel.SelectDeliveryViewModel_HiltModules;
import com.solmero.schedule.viewmodel.TemplateViewModel_HiltModules;
import com.solmero.schedule.viewmodel.ViewScheduleMessageViewModel_HiltModules;
import com.solmero.search.parity.activities.AssignToRoleActivity_GeneratedInjector;
import com.solmero.search.parity.activities.AutoForwardSearchActivity_GeneratedInjector;
import com.solmero.search.parity.activities.EditGroupSearchActivity_GeneratedInjector;
import com.solmero.search.parity.activities.ForwardMessageActivity_GeneratedInjector;
import com.solmero.search.parity.activities.InboxSearchActivity_GeneratedInjector;
import com.solmero.search.parity.activities.MentionsSearchActivity_GeneratedInjector;
import com.solmero.search.parity.activities.NewGroupActivity_GeneratedInjector;
import com.solmero.search.parity.activities.NewMessageActivity_GeneratedInjector;
import com.solmero.search.parity.activities.NewPatientGroupActivity_GeneratedInjector;
import com.solmero.search.parity.activities.NewPatientMessageActivity_GeneratedInjector;
import com.solmero.search.parity.activities.NewTeamMembersActivity_GeneratedInjector;
import com.solmero.search.parity.activities.PatientForwardMessageActivity_GeneratedInjector;
import com.solmero.search.parity.activities.PatientSearchActivity_GeneratedInjector;
import com.solmero.search.parity.activities.SearchActivity_GeneratedInjector;
import com.solmero.search.parity.activities.SeeAllKeywordSearchActivity_GeneratedInjector;
import com.solmero.search.parity.viewmodel.AssignToRoleViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.InboxSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.MentionsSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.NewTeamSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.PatientSearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.SearchViewModel_HiltModules;
import com.solmero.search.parity.viewmodel.SeeAllKeywordSearchViewModel_HiltModules;
import com.solmero.search.view.MultiSearchActivity_GeneratedInjector;
import com.solmero.search.view.SingleSearchActivity_GeneratedInjector;
import com.solmero.search.viewmodel.MultiSearchViewModel_HiltModules;
import com.solmero.search.viewmodel.SingleSearchViewModel_HiltModules;
import com.solmero.search_patient_context.search.PatientContextSearchActivity_GeneratedInjector;
import com.solmero.search_patient_context.search.viewmodel.PatientContextSearchViewModel_HiltModules;
import com.solmero.settings.activities.DebugSettingsActivity_GeneratedInjector;
import com.solmero.settings.activities.PatientSettingsActivity_GeneratedInjector;
import com.solmero.settings.activities.PinEntryActivity_GeneratedInjector;
import com.solmero.settings.activities.ProfileSettingsActivity_GeneratedInjector;
import com.solmero.settings.activities.QuickStatusMessageActivity_GeneratedInjector;
import com.solmero.settings.activities.RefreshDataActivity_GeneratedInjector;
import com.solmero.settings.activities.SettingsSubActivity_GeneratedInjector;
import com.solmero.settings.fragments.AccountFragment_GeneratedInjector;
import com.solmero.settings.fragments.AlertsAndDataFragment_GeneratedInjector;
import com.solmero.settings.fragments.EditAccountFragment_GeneratedInjector;
import com.solmero.settings.fragments.OrganizationPendingFragment_GeneratedInjector;
import com.solmero.settings.fragments.SettingsChangePasswordFragment_GeneratedInjector;
import com.solmero.settings.fragments.SettingsContactsFragment_GeneratedInjector;
import com.solmero.settings.fragments.SettingsMainFragment_GeneratedInjector;
import com.solmero.settings.fragments.SettingsQuickReplyFragment_GeneratedInjector;
import com.solmero.settings.fragments.SettingsTabFragment_GeneratedInjector;
import com.solmero.settings.fragments.SupportFragment_GeneratedInjector;
import com.solmero.settings.viewmodels.AlertsAndDataViewModel_HiltModules;
import com.solmero.settings.viewmodels.EditAccountViewModel_HiltModules;
import com.solmero.settings.viewmodels.PatientSettingsViewModel_HiltModules;
import com.solmero.settings.viewmodels.PinEntryViewModel_HiltModules;
import com.solmero.settings.viewmodels.QuickStatusMessageViewModel_HiltModules;
import com.solmero.settings.viewmodels.RefreshDataViewModel_HiltModules;
import com.solmero.settings.viewmodels.SettingsChangePasswordViewModel_HiltModules;
import com.solmero.settings.viewmodels.SettingsContactViewModel_HiltModules;
import com.solmero.settings.viewmodels.SettingsQuickReplyViewModel_HiltModules;
import com.solmero.settings.viewmodels.SettingsViewModel_HiltModules;
import com.solmero.teams.activities.EditCreateTeamActivity_GeneratedInjector;
import com.solmero.teams.viewmodels.EditCreateTeamViewModel_HiltModules;
import com.solmero.voiceassist.settings.VoiceAssistSettingsActivity_GeneratedInjector;
import com.solmero.voiceassist.settings.VoiceAssistSettingsViewModel_HiltModules;
import com.solmero.voiceassist.wakeword.ListenForWakeWordService_GeneratedInjector;
import com.solmero.voiceassist.wakeword.TestWakeWordActivity_GeneratedInjector;
import com.solmero.voiceassist.wakeword.TestWakeWordViewModel_HiltModules;
import com.solmero.voicecommand.VoiceCommandActivity_GeneratedInjector;
import com.solmero.voicecommand.VoiceCommandViewModel_HiltModules;
import com.solmero.voip.SelectCallActivity_GeneratedInjector;
import com.solmero.voip.SelectCallFragment_GeneratedInjector;
import com.solmero.voip.VoIPCallActivity_GeneratedInjector;
import com.solmero.voip.details.VoipDetailsFragment_GeneratedInjector;
import com.solmero.voip.details.VoipDetailsViewModel_HiltModules;
import com.solmero.voip.viewmodel.SelectCallViewModel_HiltModules;
import com.solmero.voip.viewmodel.VoipCallViewModel_HiltModules;
import com.solmero.webviewer.EULAViewerActivity_GeneratedInjector;
import com.solmero.webviewer.viewmodel.EulaViewerViewModel_HiltModules;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

import java.util.Map;

/**
 * Holds only nested types and no state; Dagger reads the annotations on them to build a concrete
 * class for each component. Every Android class marked for injection needs its _GeneratedInjector
 * interface on the component that matches its lifetime. Without it, the inject method that class
 * relies on has no implementation, and the build fails or the class is never filled. A child
 * component sees every binding of its ancestors, but a parent never sees a child's bindings.
 */
public final class TigerConnectApp_HiltComponents {
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements EnableCallerIDBottomSheetFragment_GeneratedInjector,
      ClinicalAlertActionsFragment_GeneratedInjector,
      ClinicalAlertDetailsFragment_GeneratedInjector,
      QuickReplySelectFragment_GeneratedInjector,
      EmojiPickerBottomSheetFragment_GeneratedInjector,
      MessageOptionDialogFragment_GeneratedInjector,
      MessageOptionsBottomSheetFragment_GeneratedInjector,
      ConversationFragment_GeneratedInjector,
      ConversationMainFragment_GeneratedInjector,
      ReadStatusBottomSheetFragment_GeneratedInjector,
      ConversationDetailFragment_GeneratedInjector,
      ConversationDetailsAttachmentPageFragment_GeneratedInjector,
      ConversationDetailsMembersFragment_GeneratedInjector,
      MentionsInConversationDialogFragment_GeneratedInjector,
      SelectPbxProfileFragment_GeneratedInjector,
      PreviousLineUnavailableDialogFragment_GeneratedInjector,
      EscalationDetailsFragment_GeneratedInjector,
      InboxContactsFragment_GeneratedInjector,
      InboxGroupsFragment_GeneratedInjector,
      InboxPatientsDirectoryFragment_GeneratedInjector,
      InboxRolesFragment_GeneratedInjector,
      InboxScheduleFragment_GeneratedInjector,
      InboxTeamsFragment_GeneratedInjector,
      OrgPickerActionSheetFragment_GeneratedInjector,
      CreatePasswordFragment_GeneratedInjector,
      EnterEmailFragment_GeneratedInjector,
      EnterPasswordFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      OnboardingAutoLoginFragment_GeneratedInjector,
      OnboardingHelpFragment_GeneratedInjector,
      OnboardingIncomingSMSFragment_GeneratedInjector,
      ProfileSetupFragment_GeneratedInjector,
      ProfileSetupSyncFragment_GeneratedInjector,
      QRLoginFragment_GeneratedInjector,
      SMSVerifyFragment_GeneratedInjector,
      SetPasswordEmailSentFragment_GeneratedInjector,
      EpicLaunchPickerFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      AttachmentsProfileFragment_GeneratedInjector,
      GroupsProfileFragment_GeneratedInjector,
      InfoProfileFragment_GeneratedInjector,
      RoleAutoResponseBottomSheetFragment_GeneratedInjector,
      SendingAsRoleDialogFragment_GeneratedInjector,
      RolesCalendarFragment_GeneratedInjector,
      FilterColorsBottomSheetFragment_GeneratedInjector,
      ReviewScheduleMessageFragment_GeneratedInjector,
      ScheduleMessageFragment_GeneratedInjector,
      SelectDeliveryBottomSheetFragment_GeneratedInjector,
      TemplateBottomSheetFragment_GeneratedInjector,
      ViewScheduleMessageFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      AlertsAndDataFragment_GeneratedInjector,
      EditAccountFragment_GeneratedInjector,
      OrganizationPendingFragment_GeneratedInjector,
      SettingsChangePasswordFragment_GeneratedInjector,
      SettingsContactsFragment_GeneratedInjector,
      SettingsMainFragment_GeneratedInjector,
      SettingsQuickReplyFragment_GeneratedInjector,
      SettingsTabFragment_GeneratedInjector,
      SupportFragment_GeneratedInjector,
      SelectCallFragment_GeneratedInjector,
      VoipDetailsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          AlertsAndDataViewModel_HiltModules.BindsModule.class,
          AssignToRoleViewModel_HiltModules.BindsModule.class,
          AssistantDeepLinkViewModel_HiltModules.BindsModule.class,
          AttachmentsProfileViewModel_HiltModules.BindsModule.class,
          AutoForwardSearchViewModel_HiltModules.BindsModule.class,
          CallingStateViewModel_HiltModules.BindsModule.class,
          ClinicalAlertActionsViewModel_HiltModules.BindsModule.class,
          ClinicalAlertDetailsViewModel_HiltModules.BindsModule.class,
          ClinicalAlertHistoryViewModel_HiltModules.BindsModule.class,
          ConversationDetailAttachmentPageViewModel_HiltModules.BindsModule.class,
          ConversationDetailViewModel_HiltModules.BindsModule.class,
          ConversationDetailsInfoViewModel_HiltModules.BindsModule.class,
          ConversationViewModel_HiltModules.BindsModule.class,
          CreateForumViewModel_HiltModules.BindsModule.class,
          CreatePasswordViewModel_HiltModules.BindsModule.class,
          DisableScrollViewModel_HiltModules.BindsModule.class,
          EditAccountViewModel_HiltModules.BindsModule.class,
          EditCreateTeamViewModel_HiltModules.BindsModule.class,
          EditGroupSearchViewModel_HiltModules.BindsModule.class,
          EnterEmailViewModel_HiltModules.BindsModule.class,
          EnterPasswordViewModel_HiltModules.BindsModule.class,
          EpicDeepLinkViewModel_HiltModules.BindsModule.class,
          EscalationDetailsViewModel_HiltModules.BindsModule.class,
          EulaViewerViewModel_HiltModules.BindsModule.class,
          FilterTagsViewModel_HiltModules.BindsModule.class,
          ForwardMessageViewModel_HiltModules.BindsModule.class,
          GroupsProfileViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InboxContactsViewModel_HiltModules.BindsModule.class,
          InboxGroupsViewModel_HiltModules.BindsModule.class,
          InboxPatientsDirectoryViewModel_HiltModules.BindsModule.class,
          InboxRolesViewModel_HiltModules.BindsModule.class,
          InboxScheduleViewModel_HiltModules.BindsModule.class,
          InboxSearchViewModel_HiltModules.BindsModule.class,
          InboxTeamsViewModel_HiltModules.BindsModule.class,
          InboxViewModel_HiltModules.BindsModule.class,
          LineProvisionViewModel_HiltModules.BindsModule.class,
          MaskCallViewModel_HiltModules.BindsModule.class,
          MentionsInConversationViewModel_HiltModules.BindsModule.class,
          MentionsSearchViewModel_HiltModules.BindsModule.class,
          MessageOptionViewModel_HiltModules.BindsModule.class,
          MultiSearchViewModel_HiltModules.BindsModule.class,
          NewGroupSearchViewModel_HiltModules.BindsModule.class,
          NewMessageSearchViewModel_HiltModules.BindsModule.class,
          NewPatientGroupViewModel_HiltModules.BindsModule.class,
          NewPatientMessageViewModel_HiltModules.BindsModule.class,
          NewTeamSearchViewModel_HiltModules.BindsModule.class,
          OnboardingAutoLoginViewModel_HiltModules.BindsModule.class,
          OnboardingIncomingSMSViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          OrgPickerActionViewModel_HiltModules.BindsModule.class,
          OrgPickerViewModel_HiltModules.BindsModule.class,
          PatientContextSearchViewModel_HiltModules.BindsModule.class,
          PatientForwardMessageViewModel_HiltModules.BindsModule.class,
          PatientProfileViewModel_HiltModules.BindsModule.class,
          PatientQuickAddViewModel_HiltModules.BindsModule.class,
          PatientSearchViewModel_HiltModules.BindsModule.class,
          PatientSettingsViewModel_HiltModules.BindsModule.class,
          PbxDialViewModel_HiltModules.BindsModule.class,
          PbxLoginViewModel_HiltModules.BindsModule.class,
          PinEntryViewModel_HiltModules.BindsModule.class,
          ProfileSetupViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          QRLoginViewModel_HiltModules.BindsModule.class,
          QuickReplySelectViewModel_HiltModules.BindsModule.class,
          QuickStatusMessageViewModel_HiltModules.BindsModule.class,
          ReadStatusViewModel_HiltModules.BindsModule.class,
          RefreshDataViewModel_HiltModules.BindsModule.class,
          RoleAutoResponseViewModel_HiltModules.BindsModule.class,
          RolesCalendarViewModel_HiltModules.BindsModule.class,
          SAMLReAuthenticateViewModel_HiltModules.BindsModule.class,
          SMSVerifyViewModel_HiltModules.BindsModule.class,
          ScheduleMessageViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SeeAllKeywordSearchViewModel_HiltModules.BindsModule.class,
          SelectCallViewModel_HiltModules.BindsModule.class,
          SelectDeliveryViewModel_HiltModules.BindsModule.class,
          SetPasswordEmailSentViewModel_HiltModules.BindsModule.class,
          SettingsChangePasswordViewModel_HiltModules.BindsModule.class,
          SettingsContactViewModel_HiltModules.BindsModule.class,
          SettingsQuickReplyViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SingleSearchViewModel_HiltModules.BindsModule.class,
          TemplateViewModel_HiltModules.BindsModule.class,
          TestWakeWordViewModel_HiltModules.BindsModule.class,
          ViewScheduleMessageViewModel_HiltModules.BindsModule.class,
          VoiceAssistSettingsViewModel_HiltModules.BindsModule.class,
          VoiceCommandViewModel_HiltModules.BindsModule.class,
          VoipCallViewModel_HiltModules.BindsModule.class,
          VoipDetailsViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AssistantDeepLinkActivity_GeneratedInjector,
      CallingStateActivity_GeneratedInjector,
      IntentRedirectActivity_GeneratedInjector,
      MaskCallActivity_GeneratedInjector,
      QuickCallActivity_GeneratedInjector,
      ClinicalAlertDetailsActivity_GeneratedInjector,
      ClinicalAlertHistoryActivity_GeneratedInjector,
      ConversationActivity_GeneratedInjector,
      CreateForumActivity_GeneratedInjector,
      PbxDialActivity_GeneratedInjector,
      PbxLineStatusActivity_GeneratedInjector,
      PbxLoginActivity_GeneratedInjector,
      EscalationDetailsActivity_GeneratedInjector,
      InboxActivity_GeneratedInjector,
      PatientQuickAddActivity_GeneratedInjector,
      EpicDeepLinkActivity_GeneratedInjector,
      OnboardingFlowsActivity_GeneratedInjector,
      OnboardingWelcomeActivity_GeneratedInjector,
      PatientProfileActivity_GeneratedInjector,
      AvatarSelectorActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      CalendarActivity_GeneratedInjector,
      FilterTagsActivity_GeneratedInjector,
      SAMLReAuthenticateActivity_GeneratedInjector,
      ScheduleMessageActivity_GeneratedInjector,
      AssignToRoleActivity_GeneratedInjector,
      AutoForwardSearchActivity_GeneratedInjector,
      EditGroupSearchActivity_GeneratedInjector,
      ForwardMessageActivity_GeneratedInjector,
      InboxSearchActivity_GeneratedInjector,
      MentionsSearchActivity_GeneratedInjector,
      NewGroupActivity_GeneratedInjector,
      NewMessageActivity_GeneratedInjector,
      NewPatientGroupActivity_GeneratedInjector,
      NewPatientMessageActivity_GeneratedInjector,
      NewTeamMembersActivity_GeneratedInjector,
      PatientForwardMessageActivity_GeneratedInjector,
      PatientSearchActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SeeAllKeywordSearchActivity_GeneratedInjector,
      MultiSearchActivity_GeneratedInjector,
      SingleSearchActivity_GeneratedInjector,
      PatientContextSearchActivity_GeneratedInjector,
      DebugSettingsActivity_GeneratedInjector,
      PatientSettingsActivity_GeneratedInjector,
      PinEntryActivity_GeneratedInjector,
      ProfileSettingsActivity_GeneratedInjector,
      QuickStatusMessageActivity_GeneratedInjector,
      RefreshDataActivity_GeneratedInjector,
      SettingsSubActivity_GeneratedInjector,
      EditCreateTeamActivity_GeneratedInjector,
      VoiceAssistSettingsActivity_GeneratedInjector,
      TestWakeWordActivity_GeneratedInjector,
      VoiceCommandActivity_GeneratedInjector,
      SelectCallActivity_GeneratedInjector,
      VoIPCallActivity_GeneratedInjector,
      EULAViewerActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Returns a builder for a new ViewModelC. HiltViewModelFactory uses it each time it creates a
    // Hilt-managed ViewModel, seeding it with that ViewModel's SavedStateHandle before building.
    // ViewModelC is a child of ActivityRetainedC, not of ActivityC. As a result, the graph it
    // builds reaches only retained and singleton bindings, and a ViewModel can never be handed the
    // activity or a fragment. The method is redeclared here to satisfy the entry-point interfaces
    // ActivityC implements.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Returns the ViewModel keys contributed by every KeyModule installed in ActivityRetainedC.
    // The @HiltViewModelMap.KeySet qualifier selects that binding rather than any unqualified Map.
    // The factory checks a requested ViewModel class against these keys. A class found here is
    // built through a new ViewModelC; any other class falls back to the default, non-Hilt factory.
    // A ViewModel whose KeyModule is dropped from ActivityRetainedC is therefore never built with
    // its injected dependencies.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map getViewModelKeys();
  }

  @Subcomponent(
      modules = {
          AlertsAndDataViewModel_HiltModules.KeyModule.class,
          AssignToRoleViewModel_HiltModules.KeyModule.class,
          AssistantDeepLinkViewModel_HiltModules.KeyModule.class,
          AttachmentsProfileViewModel_HiltModules.KeyModule.class,
          AutoForwardSearchViewModel_HiltModules.KeyModule.class,
          CallingStateViewModel_HiltModules.KeyModule.class,
          ClinicalAlertActionsViewModel_HiltModules.KeyModule.class,
          ClinicalAlertDetailsViewModel_HiltModules.KeyModule.class,
          ClinicalAlertHistoryViewModel_HiltModules.KeyModule.class,
          ConversationDetailAttachmentPageViewModel_HiltModules.KeyModule.class,
          ConversationDetailViewModel_HiltModules.KeyModule.class,
          ConversationDetailsInfoViewModel_HiltModules.KeyModule.class,
          ConversationViewModel_HiltModules.KeyModule.class,
          CreateForumViewModel_HiltModules.KeyModule.class,
          CreatePasswordViewModel_HiltModules.KeyModule.class,
          DisableScrollViewModel_HiltModules.KeyModule.class,
          EditAccountViewModel_HiltModules.KeyModule.class,
          EditCreateTeamViewModel_HiltModules.KeyModule.class,
          EditGroupSearchViewModel_HiltModules.KeyModule.class,
          EnterEmailViewModel_HiltModules.KeyModule.class,
          EnterPasswordViewModel_HiltModules.KeyModule.class,
          EpicDeepLinkViewModel_HiltModules.KeyModule.class,
          EscalationDetailsViewModel_HiltModules.KeyModule.class,
          EulaViewerViewModel_HiltModules.KeyModule.class,
          FilterTagsViewModel_HiltModules.KeyModule.class,
          ForwardMessageViewModel_HiltModules.KeyModule.class,
          GroupsProfileViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          InboxContactsViewModel_HiltModules.KeyModule.class,
          InboxGroupsViewModel_HiltModules.KeyModule.class,
          InboxPatientsDirectoryViewModel_HiltModules.KeyModule.class,
          InboxRolesViewModel_HiltModules.KeyModule.class,
          InboxScheduleViewModel_HiltModules.KeyModule.class,
          InboxSearchViewModel_HiltModules.KeyModule.class,
          InboxTeamsViewModel_HiltModules.KeyModule.class,
          InboxViewModel_HiltModules.KeyModule.class,
          LineProvisionViewModel_HiltModules.KeyModule.class,
          MaskCallViewModel_HiltModules.KeyModule.class,
          MentionsInConversationViewModel_HiltModules.KeyModule.class,
          MentionsSearchViewModel_HiltModules.KeyModule.class,
          MessageOptionViewModel_HiltModules.KeyModule.class,
          MultiSearchViewModel_HiltModules.KeyModule.class,
          NewGroupSearchViewModel_HiltModules.KeyModule.class,
          NewMessageSearchViewModel_HiltModules.KeyModule.class,
          NewPatientGroupViewModel_HiltModules.KeyModule.class,
          NewPatientMessageViewModel_HiltModules.KeyModule.class,
          NewTeamSearchViewModel_HiltModules.KeyModule.class,
          OnboardingAutoLoginViewModel_HiltModules.KeyModule.class,
          OnboardingIncomingSMSViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          OrgPickerActionViewModel_HiltModules.KeyModule.class,
          OrgPickerViewModel_HiltModules.KeyModule.class,
          PatientContextSearchViewModel_HiltModules.KeyModule.class,
          PatientForwardMessageViewModel_HiltModules.KeyModule.class,
          PatientProfileViewModel_HiltModules.KeyModule.class,
          PatientQuickAddViewModel_HiltModules.KeyModule.class,
          PatientSearchViewModel_HiltModules.KeyModule.class,
          PatientSettingsViewModel_HiltModules.KeyModule.class,
          PbxDialViewModel_HiltModules.KeyModule.class,
          PbxLoginViewModel_HiltModules.KeyModule.class,
          PinEntryViewModel_HiltModules.KeyModule.class,
          ProfileSetupViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          QRLoginViewModel_HiltModules.KeyModule.class,
          QuickReplySelectViewModel_HiltModules.KeyModule.class,
          QuickStatusMessageViewModel_HiltModules.KeyModule.class,
          ReadStatusViewModel_HiltModules.KeyModule.class,
          RefreshDataViewModel_HiltModules.KeyModule.class,
          RoleAutoResponseViewModel_HiltModules.KeyModule.class,
          RolesCalendarViewModel_HiltModules.KeyModule.class,
          SAMLReAuthenticateViewModel_HiltModules.KeyModule.class,
          SMSVerifyViewModel_HiltModules.KeyModule.class,
          ScheduleMessageViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SeeAllKeywordSearchViewModel_HiltModules.KeyModule.class,
          SelectCallViewModel_HiltModules.KeyModule.class,
          SelectDeliveryViewModel_HiltModules.KeyModule.class,
          SetPasswordEmailSentViewModel_HiltModules.KeyModule.class,
          SettingsChangePasswordViewModel_HiltModules.KeyModule.class,
          SettingsContactViewModel_HiltModules.KeyModule.class,
          SettingsQuickReplyViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SingleSearchViewModel_HiltModules.KeyModule.class,
          TemplateViewModel_HiltModules.KeyModule.class,
          TestWakeWordViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ViewScheduleMessageViewModel_HiltModules.KeyModule.class,
          VoiceAssistSettingsViewModel_HiltModules.KeyModule.class,
          VoiceCommandViewModel_HiltModules.KeyModule.class,
          VoipCallViewModel_HiltModules.KeyModule.class,
          VoipDetailsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements FcmMessagingService_GeneratedInjector,
      ListenForWakeWordService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
  }

  /**
   * The root component, one per Application, reached through TigerConnectApp_GeneratedInjector
   * when the application is injected. AppModule, AppModuleBindings and PbxModule carry the app's
   * own application-wide bindings, and ApplicationContextModule makes the application Context
   * injectable. HiltWrapper_WorkerFactoryModule and SyncProvisionWorker_HiltModule feed the worker
   * factory. TigerConnectApp.HiltWorkerFactoryEntryPoint is an entry point nested in the
   * application class whose accessors this component implements. NotificationBroadcastReceiver is
   * injected straight from here, so it sees only singleton bindings. Both Singleton annotations
   * are present so bindings scoped with either can be installed here.
   */
  @Component(
      modules = {
          AppModule.class,
          AppModuleBindings.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          PbxModule.class,
          SyncProvisionWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements TigerConnectApp.HiltWorkerFactoryEntryPoint,
      TigerConnectApp_GeneratedInjector,
      NotificationBroadcastReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declares no members. FragmentC lists it in its modules, and it carries the name of
   * ViewWithFragmentC, the level directly under fragments. It stays in FragmentC's list together
   * with ViewWithFragmentComponentBuilderEntryPoint as long as that level is kept.
   */
  interface ViewWithFragmentCBuilderModule {
  }

  /**
   * Declares no members. ActivityC lists it in its modules, and it carries the name of FragmentC,
   * the component each injected fragment gets beneath its activity. It is paired with
   * FragmentComponentBuilderEntryPoint on ActivityC.
   */
  interface FragmentCBuilderModule {
  }

  /**
   * Declares no members. ActivityC lists it next to FragmentCBuilderModule, and it carries the
   * name of ViewC, the view level that hangs directly off the activity rather than off a fragment.
   */
  interface ViewCBuilderModule {
  }

  /**
   * Declares no members. ActivityRetainedC lists it, not ActivityC, and it carries the name of
   * ViewModelC. This matches Hilt's layout, in which ViewModels sit beside activities rather than
   * under them and so outlive any single activity object.
   */
  interface ViewModelCBuilderModule {
  }

  /**
   * Declares no members. ActivityRetainedC lists it, and it carries the name of ActivityC. Each
   * retained component is parent to the activity components created over its life, one per
   * activity object.
   */
  interface ActivityCBuilderModule {
  }

  /**
   * Declares no members. SingletonC lists it, and it carries the name of ActivityRetainedC, the
   * first level below the root on the activity side, through which activities, fragments, views
   * and ViewModels all descend.
   */
  interface ActivityRetainedCBuilderModule {
  }

  /**
   * Declares no members. SingletonC lists it, and it carries the name of ServiceC, so services
   * attach to the root directly rather than through any activity-side level.
   */
  interface ServiceCBuilderModule {
  }
}

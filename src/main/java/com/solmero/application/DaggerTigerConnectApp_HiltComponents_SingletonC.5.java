/*
 * Builds every Hilt-injected view model in the app. Each SwitchingProvider carries an int id, and
 * its get() switches on that id to construct the matching view model with all of its constructor
 * arguments. Those arguments come from three places: the owning ViewModelCImpl's SavedStateHandle,
 * the activity-retained component (only SharedInboxState), and the singleton component's provider
 * fields, getters and module factory calls. A provider holds references to all three components,
 * so the singleton and activity-retained components must already exist when get() runs. Every
 * successful get() ends in a `new` expression, so each call yields a distinct view model object.
 */
package com.solmero.application;
import androidx.lifecycle.SavedStateHandle;
import com.solmero.appaction.AssistantDeepLinkViewModel;
import com.solmero.clicktocall.MaskCallViewModel;
import com.solmero.clicktocall.viewmodel.CallingStateViewModel;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertActionsViewModel;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertDetailsViewModel;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel;
import com.solmero.conversation.attachment_send.viewmodel.QuickReplySelectViewModel;
import com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel;
import com.solmero.conversation.mentions.MentionsInConversationViewModel;
import com.solmero.conversation.viewmodel.ConversationDetailAttachmentPageViewModel;
import com.solmero.conversation.viewmodel.ConversationDetailViewModel;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.conversation.viewmodel.CreateForumViewModel;
import com.solmero.conversation.viewmodel.MessageOptionViewModel;
import com.solmero.conversation.viewmodel.ReadStatusViewModel;
import com.solmero.counterpath.viewmodel.LineProvisionViewModel;
import com.solmero.counterpath.viewmodel.PbxDialViewModel;
import com.solmero.counterpath.viewmodel.PbxLoginViewModel;
import com.solmero.di.AppModule_ProvideDispatcherProviderFactory;
import com.solmero.di.AppModule_ProvidePhoneNumberUtilFactory;
import com.solmero.di.AppModule_ProvideTCNavigationFactory;
import com.solmero.di.PbxModule_ProvidesPbxResourceTokenManagerFactory;
import com.solmero.escalation.EscalationDetailsViewModel;
import com.solmero.feature_flags.FeatureFlagManager;
import com.solmero.zenvovo.ZenvovoManager;
import com.solmero.inbox.util.SharedInboxState;
import com.solmero.inbox.viewmodel.DisableScrollViewModel;
import com.solmero.inbox.viewmodel.InboxContactsViewModel;
import com.solmero.inbox.viewmodel.InboxGroupsViewModel;
import com.solmero.inbox.viewmodel.InboxPatientsDirectoryViewModel;
import com.solmero.inbox.viewmodel.InboxRolesViewModel;
import com.solmero.inbox.viewmodel.InboxScheduleViewModel;
import com.solmero.inbox.viewmodel.InboxTeamsViewModel;
import com.solmero.inbox.viewmodel.InboxViewModel;
import com.solmero.inbox.viewmodel.OrgPickerActionViewModel;
import com.solmero.inbox.viewmodel.OrgPickerViewModel;
import com.solmero.inbox.viewmodel.PatientQuickAddViewModel;
import com.solmero.launch.EpicDeepLinkViewModel;
import com.solmero.onboarding.viewmodel.CreatePasswordViewModel;
import com.solmero.onboarding.viewmodel.EnterEmailViewModel;
import com.solmero.onboarding.viewmodel.EnterPasswordViewModel;
import com.solmero.onboarding.viewmodel.OnboardingAutoLoginViewModel;
import com.solmero.onboarding.viewmodel.OnboardingIncomingSMSViewModel;
import com.solmero.onboarding.viewmodel.OnboardingViewModel;
import com.solmero.onboarding.viewmodel.ProfileSetupViewModel;
import com.solmero.onboarding.viewmodel.QRLoginViewModel;
import com.solmero.onboarding.viewmodel.SMSVerifyViewModel;
import com.solmero.onboarding.viewmodel.SetPasswordEmailSentViewModel;
import com.solmero.patient_profile.viewmodel.PatientProfileViewModel;
import com.solmero.pbx.PbxManager;
import com.solmero.pbx.PbxSharedPreferences;
import com.solmero.profile.fragments.AttachmentsProfileViewModel;
import com.solmero.profile.fragments.GroupsProfileViewModel;
import com.solmero.profile.viewmodels.ProfileViewModel;
import com.solmero.roles.tag.FilterTagsViewModel;
import com.solmero.roles.viewmodel.RoleAutoResponseViewModel;
import com.solmero.roles.viewmodel.RolesCalendarViewModel;
import com.solmero.saml.SAMLReAuthenticateViewModel;
import com.solmero.schedule.viewmodel.ScheduleMessageViewModel;
import com.solmero.schedule.viewmodel.SelectDeliveryViewModel;
import com.solmero.schedule.viewmodel.TemplateViewModel;
import com.solmero.schedule.viewmodel.ViewScheduleMessageViewModel;
import com.solmero.sdk_common.data.AppDataSaver;
import com.solmero.sdk_common.data.DeviceDataSaver;
import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.search.parity.viewmodel.AssignToRoleViewModel;
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel;
import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel;
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel;
import com.solmero.search.parity.viewmodel.InboxSearchViewModel;
import com.solmero.search.parity.viewmodel.MentionsSearchViewModel;
import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel;
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel;
import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel;
import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel;
import com.solmero.search.parity.viewmodel.NewTeamSearchViewModel;
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel;
import com.solmero.search.parity.viewmodel.PatientSearchViewModel;
import com.solmero.search.parity.viewmodel.SearchViewModel;
import com.solmero.search.parity.viewmodel.SeeAllKeywordSearchViewModel;
import com.solmero.search.viewmodel.MultiSearchViewModel;
import com.solmero.search.viewmodel.SingleSearchViewModel;
import com.solmero.search_patient_context.search.viewmodel.PatientContextSearchViewModel;
import com.solmero.settings.viewmodels.AlertsAndDataViewModel;
import com.solmero.settings.viewmodels.EditAccountViewModel;
import com.solmero.settings.viewmodels.PatientSettingsViewModel;
import com.solmero.settings.viewmodels.PinEntryViewModel;
import com.solmero.settings.viewmodels.QuickStatusMessageViewModel;
import com.solmero.settings.viewmodels.RefreshDataViewModel;
import com.solmero.settings.viewmodels.SettingsChangePasswordViewModel;
import com.solmero.settings.viewmodels.SettingsContactViewModel;
import com.solmero.settings.viewmodels.SettingsQuickReplyViewModel;
import com.solmero.settings.viewmodels.SettingsViewModel;
import com.solmero.teams.viewmodels.EditCreateTeamViewModel;
import com.solmero.ttandroid.api.TT;
import com.solmero.voiceassist.settings.VoiceAssistSettingsViewModel;
import com.solmero.voiceassist.settings.ZebraBadgeManager;
import com.solmero.voiceassist.wakeword.TestWakeWordViewModel;
import com.solmero.voicecommand.VoiceCommandViewModel;
import com.solmero.voip.details.VoipDetailsViewModel;
import com.solmero.voip.viewmodel.SelectCallViewModel;
import com.solmero.voip.viewmodel.VoipCallViewModel;
import com.solmero.webviewer.viewmodel.EulaViewerViewModel;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Outer singleton-scope component class. The code here uses it only as the enclosing shell for
 * ViewModelCImpl. That nested class is static, so it holds no implicit outer instance and reaches
 * the singleton graph only through its explicit singletonCImpl field.
 */
@DaggerGenerated
public final class DaggerTigerConnectApp_HiltComponents_SingletonC {

  /**
   * Implements the ViewModelC component. It keeps the SavedStateHandle it was created with, plus
   * links to its parent singleton and activity-retained components. Its SwitchingProviders read
   * all three when they construct view models, so one ViewModelCImpl ties one handle to one pair
   * of parents.
   */
  private static final class ViewModelCImpl extends TigerConnectApp_HiltComponents.ViewModelC {
    /**
     * Passed unchanged to every case in the switch whose constructor takes a SavedStateHandle. All
     * providers built against this ViewModelCImpl read the same reference, so view models created
     * from one component instance share one handle object.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Application-scope parent. It supplies ttProvider, the three data-saver providers, the
     * feature-flag, PBX, Zenvovo and Zebra badge providers, the contextModule and pbxModule
     * instances, and the getLoginManager and getPbxLineRepository getters used in the switch.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Activity-retained parent. The switch reads only its sharedInboxStateProvider, in cases 27,
     * 30, 33 and 34. Every inbox view model built there therefore receives whatever that one
     * provider returns.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference, assigned at construction. Code written against a viewModelCImpl field reads
     * the same way here and inside SwitchingProvider, which keeps its own field of that name
     * pointing at the owning component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Raw dagger.internal.Provider handles, left package-private so code nested in this class can
     * read them directly. Because the type is raw, get() on any of them returns Object, and the
     * caller must cast to the expected type.
     */
    Provider forwardMessageViewModelProvider;

    Provider groupsProfileViewModelProvider;

    Provider alertsAndDataViewModelProvider;

    Provider editCreateTeamViewModelProvider;

    Provider assistantDeepLinkViewModelProvider;

    Provider attachmentsProfileViewModelProvider;

    /**
     * Unlike its neighbours it lacks the Provider suffix, but its declared type is the same raw
     * Provider. Reading the field gives a provider, not an AppDataSaver; get() must still be
     * called and its result cast.
     */
    Provider appDataSaver;

    Provider callingStateViewModelProvider;

    Provider clinicalAlertDetailsViewModelProvider;

    /**
     * One Provider implementation stands in for every view model type. Each instance carries an
     * id, and get() switches on it, rather than having one class per view model. All instances run
     * the same code and differ only in id and the three component references they hold.
     */
    private static final class SwitchingProvider implements Provider {
      /**
       * The same singleton component the owning ViewModelCImpl points at. It is read afresh inside
       * each case on every get() call; nothing fetched through it is cached in the provider
       * itself.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Read only by the four inbox cases, which pull SharedInboxState from it. Every other case
       * ignores this field.
       */
      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Gives each case access to the owning component's savedStateHandle. That handle is the only
       * per-view-model-component input that varies between ViewModelCImpl instances.
       */
      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the switch case. Valid values run from 0 through 88 and follow the alphabetical
       * order of the built classes' simple names: 0 is AlertsAndDataViewModel, 34 is
       * InboxViewModel, 88 is VoipDetailsViewModel. Any other value falls through to the default
       * branch and throws.
       */
      private final int id;

      /**
       * Builds and returns a new view model for id. Within each case, Java evaluates the
       * constructor arguments left to right at call time. The Application comes from contextModule
       * via ApplicationContextModule, the dispatcher provider comes from a static AppModule call,
       * and the rest come from provider get() calls. Those results are cast because Provider is
       * raw, so a provider yielding the wrong type fails here with ClassCastException.
       */
      @Override
      public Object get() {
        // Each case pairs one id with one constructor call. The declared return type is Object, so
        // whoever calls get() receives the view model without its static type and must cast it.
        switch (id) {
          case 0: // com.solmero.settings.viewmodels.AlertsAndDataViewModel
          // At seven arguments, this is the only case that reads appDataSaverProvider; it also
          // takes the shared and device savers. The order mirrors the constructor. For id 0, get()
          // evaluates Application, handle, SharedDataSaver, AppDataSaver, DeviceDataSaver,
          // dispatcher and TT in that sequence before calling new.
          return new AlertsAndDataViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (AppDataSaver) singletonCImpl.appDataSaverProvider.get(), (DeviceDataSaver) singletonCImpl.deviceDataSaverProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 1: // com.solmero.search.parity.viewmodel.AssignToRoleViewModel
          // Only Application, handle and TT are passed. Unlike most search view models in this
          // switch, it gets no dispatcher provider.
          return new AssignToRoleViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get());

          case 2: // com.solmero.appaction.AssistantDeepLinkViewModel
          // One of three cases drawing on featureManagerProvider; the others are 57 and 86. It
          // also takes SharedDataSaver. The handle appears fifth here, so argument position
          // differs from most cases and must follow this constructor's parameter list.
          return new AssistantDeepLinkViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), viewModelCImpl.savedStateHandle, (FeatureFlagManager) singletonCImpl.featureManagerProvider.get());

          case 3: // com.solmero.profile.fragments.AttachmentsProfileViewModel
          // TT comes second and the handle third, the reverse of most neighbours. Both are
          // distinct types, so swapping them would not compile, but the order still has to track
          // the constructor.
          return new AttachmentsProfileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (TT) singletonCImpl.ttProvider.get(), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 4: // com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel
          // Four arguments: Application, handle, dispatcher, TT. This matches the common shape
          // shared by several search view models such as cases 18, 25 and 38.
          return new AutoForwardSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 5: // com.solmero.clicktocall.viewmodel.CallingStateViewModel
          // The dispatcher provider is passed first. SharedDataSaver comes last and is the only
          // storage dependency.
          return new CallingStateViewModel(AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get());

          case 6: // com.solmero.clinicalalert.viewmodel.ClinicalAlertActionsViewModel
          // Cases 6, 7 and 8 each receive the same trio of handle, dispatcher and TT, with no
          // Application. Case 8 lists the dispatcher before the handle, so the three constructors
          // are not interchangeable even though the inputs are.
          return new ClinicalAlertActionsViewModel(viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 7: // com.solmero.clinicalalert.viewmodel.ClinicalAlertDetailsViewModel
          return new ClinicalAlertDetailsViewModel(viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 8: // com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel
          // Dispatcher first, then handle, then TT. This follows this constructor rather than its
          // sibling cases 6 and 7.
          return new ClinicalAlertHistoryViewModel(AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get());

          case 9: // com.solmero.conversation.viewmodel.ConversationDetailAttachmentPageViewModel
          // No Application is passed; TT, handle and dispatcher suffice for this attachment-page
          // view model.
          return new ConversationDetailAttachmentPageViewModel((TT) singletonCImpl.ttProvider.get(), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 10: // com.solmero.conversation.viewmodel.ConversationDetailViewModel
          // Standard four-argument shape: Application, handle, TT, dispatcher.
          return new ConversationDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 11: // com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel
          return new ConversationDetailsInfoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get());

          case 12: // com.solmero.conversation.viewmodel.ConversationViewModel
          // SharedDataSaver is the first argument, ahead of Application. This is the only
          // conversation view model here that reads that saver besides MessageOptionViewModel in
          // case 39.
          return new ConversationViewModel((SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 13: // com.solmero.conversation.viewmodel.CreateForumViewModel
          // Three arguments, with no Application context.
          return new CreateForumViewModel(viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 14: // com.solmero.onboarding.viewmodel.CreatePasswordViewModel
          // The only case that calls singletonCImpl.getLoginManager(). That is a method call, not
          // a provider field, and it runs on every get() for id 14. This view model receives
          // neither TT nor a SavedStateHandle.
          return new CreatePasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.getLoginManager(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 15: // com.solmero.inbox.viewmodel.DisableScrollViewModel
          // Takes no arguments and touches none of the three components. Each get() for id 15
          // still returns a distinct new instance.
          return new DisableScrollViewModel();

          case 16: // com.solmero.settings.viewmodels.EditAccountViewModel
          // Standard four-argument shape, identical in order to cases 17 and 23.
          return new EditAccountViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 17: // com.solmero.teams.viewmodels.EditCreateTeamViewModel
          return new EditCreateTeamViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 18: // com.solmero.search.parity.viewmodel.EditGroupSearchViewModel
          // Application, handle, dispatcher, TT: dispatcher before TT, unlike case 17 just above.
          return new EditGroupSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 19: // com.solmero.onboarding.viewmodel.EnterEmailViewModel
          // Reads DeviceDataSaver, while the neighbouring case 20 reads SharedDataSaver. The two
          // onboarding screens do not share a saver argument.
          return new EnterEmailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get(), (DeviceDataSaver) singletonCImpl.deviceDataSaverProvider.get());

          case 20: // com.solmero.onboarding.viewmodel.EnterPasswordViewModel
          // Same first three arguments as case 19, but the fourth is SharedDataSaver instead of
          // DeviceDataSaver.
          return new EnterPasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get());

          case 21: // com.solmero.launch.EpicDeepLinkViewModel
          // No Application and no SavedStateHandle. A PhoneNumberUtil comes from a static
          // AppModule factory call made on each get(), alongside TT and SharedDataSaver.
          return new EpicDeepLinkViewModel((TT) singletonCImpl.ttProvider.get(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), AppModule_ProvidePhoneNumberUtilFactory.providePhoneNumberUtil());

          case 22: // com.solmero.escalation.EscalationDetailsViewModel
          // Handle, dispatcher, TT: the same trio and order as the clinical-alert cases 6 and 7.
          return new EscalationDetailsViewModel(viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 23: // com.solmero.webviewer.viewmodel.EulaViewerViewModel
          return new EulaViewerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 24: // com.solmero.roles.tag.FilterTagsViewModel
          // Handle, dispatcher, TT, matching case 22's order.
          return new FilterTagsViewModel(viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 25: // com.solmero.search.parity.viewmodel.ForwardMessageViewModel
          return new ForwardMessageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 26: // com.solmero.profile.fragments.GroupsProfileViewModel
          // TT first, then handle and dispatcher, with no Application.
          return new GroupsProfileViewModel((TT) singletonCImpl.ttProvider.get(), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 27: // com.solmero.inbox.viewmodel.InboxContactsViewModel
          // Seven arguments that combine the PBX line repository getter with SharedInboxState from
          // the activity-retained component. The handle is last. The repository is fetched by
          // calling getPbxLineRepository() on the singleton component each time id 27 is built.
          return new InboxContactsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), singletonCImpl.getPbxLineRepository(), (TT) singletonCImpl.ttProvider.get(), (SharedInboxState) activityRetainedCImpl.sharedInboxStateProvider.get(), viewModelCImpl.savedStateHandle);

          case 28: // com.solmero.inbox.viewmodel.InboxGroupsViewModel
          // Unlike cases 27, 30, 33 and 34, no SharedInboxState is passed. This inbox view model
          // depends only on singleton-scope inputs and the handle.
          return new InboxGroupsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 29: // com.solmero.inbox.viewmodel.InboxPatientsDirectoryViewModel
          // No dispatcher provider is passed, unlike the other inbox tab view models around it.
          return new InboxPatientsDirectoryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (TT) singletonCImpl.ttProvider.get());

          case 30: // com.solmero.inbox.viewmodel.InboxRolesViewModel
          // Dispatcher first. SharedInboxState is the last argument, taken from
          // activityRetainedCImpl like cases 27, 33 and 34.
          return new InboxRolesViewModel(AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (SharedInboxState) activityRetainedCImpl.sharedInboxStateProvider.get());

          case 31: // com.solmero.inbox.viewmodel.InboxScheduleViewModel
          // No SavedStateHandle and no dispatcher: just Application, SharedDataSaver and TT.
          return new InboxScheduleViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (TT) singletonCImpl.ttProvider.get());

          case 32: // com.solmero.search.parity.viewmodel.InboxSearchViewModel
          // Handle, TT, dispatcher, with no Application.
          return new InboxSearchViewModel(viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 33: // com.solmero.inbox.viewmodel.InboxTeamsViewModel
          // Same argument order as case 30: dispatcher, Application, handle, TT, SharedDataSaver,
          // SharedInboxState.
          return new InboxTeamsViewModel(AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (SharedInboxState) activityRetainedCImpl.sharedInboxStateProvider.get());

          case 34: // com.solmero.inbox.viewmodel.InboxViewModel
          // With eight arguments, this is the largest constructor in the switch. For id 34, get()
          // evaluates Application, handle, SharedInboxState, SharedDataSaver, DeviceDataSaver, the
          // PBX line repository, the dispatcher and TT, then passes them in that order. It is the
          // only inbox view model combining both savers with SharedInboxState.
          return new InboxViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (SharedInboxState) activityRetainedCImpl.sharedInboxStateProvider.get(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (DeviceDataSaver) singletonCImpl.deviceDataSaverProvider.get(), singletonCImpl.getPbxLineRepository(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 35: // com.solmero.counterpath.viewmodel.LineProvisionViewModel
          // PbxModule's resource-token factory is called with the singletonCImpl.pbxModule
          // instance, so that module object must be set on the singleton component. No Application
          // or handle is passed.
          return new LineProvisionViewModel(singletonCImpl.getPbxLineRepository(), PbxModule_ProvidesPbxResourceTokenManagerFactory.providesPbxResourceTokenManager(singletonCImpl.pbxModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 36: // com.solmero.clicktocall.MaskCallViewModel
          // Application, handle, TT and SharedDataSaver, with no dispatcher provider.
          return new MaskCallViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get());

          case 37: // com.solmero.conversation.mentions.MentionsInConversationViewModel
          // Takes no arguments, like case 15. Nothing is read from any component.
          return new MentionsInConversationViewModel();

          case 38: // com.solmero.search.parity.viewmodel.MentionsSearchViewModel
          // Same four-argument order as cases 18 and 25: Application, handle, dispatcher, TT.
          return new MentionsSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 39: // com.solmero.conversation.viewmodel.MessageOptionViewModel
          // Five arguments, ending with SharedDataSaver after the dispatcher.
          return new MessageOptionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get());

          case 40: // com.solmero.search.viewmodel.MultiSearchViewModel
          // Seven arguments: both shared and device savers plus a PhoneNumberUtil from AppModule.
          // Case 81 uses the same dependency set in a different order.
          return new MultiSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (DeviceDataSaver) singletonCImpl.deviceDataSaverProvider.get(), AppModule_ProvidePhoneNumberUtilFactory.providePhoneNumberUtil());

          case 41: // com.solmero.search.parity.viewmodel.NewGroupSearchViewModel
          // Cases 41 and 42 have identical argument lists and order. They differ only in the class
          // constructed.
          return new NewGroupSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (TT) singletonCImpl.ttProvider.get());

          case 42: // com.solmero.search.parity.viewmodel.NewMessageSearchViewModel
          return new NewMessageSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (TT) singletonCImpl.ttProvider.get());

          case 43: // com.solmero.search.parity.viewmodel.NewPatientGroupViewModel
          // The handle comes before Application here, the reverse of most cases.
          return new NewPatientGroupViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 44: // com.solmero.search.parity.viewmodel.NewPatientMessageViewModel
          // Like case 43, but with SharedDataSaver inserted before TT.
          return new NewPatientMessageViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (TT) singletonCImpl.ttProvider.get());

          case 45: // com.solmero.search.parity.viewmodel.NewTeamSearchViewModel
          // No dispatcher provider: only Application, handle and TT.
          return new NewTeamSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get());

          case 46: // com.solmero.onboarding.viewmodel.OnboardingAutoLoginViewModel
          // No handle and no dispatcher. It takes both device and shared savers, device first.
          return new OnboardingAutoLoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (TT) singletonCImpl.ttProvider.get(), (DeviceDataSaver) singletonCImpl.deviceDataSaverProvider.get(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get());

          case 47: // com.solmero.onboarding.viewmodel.OnboardingIncomingSMSViewModel
          // Just TT and the dispatcher provider.
          return new OnboardingIncomingSMSViewModel((TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 48: // com.solmero.onboarding.viewmodel.OnboardingViewModel
          // Two arguments: handle and TT.
          return new OnboardingViewModel(viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get());

          case 49: // com.solmero.inbox.viewmodel.OrgPickerActionViewModel
          // Handle first, then dispatcher, Application and TT.
          return new OrgPickerActionViewModel(viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (TT) singletonCImpl.ttProvider.get());

          case 50: // com.solmero.inbox.viewmodel.OrgPickerViewModel
          // No SavedStateHandle. It reads both data savers, shared before device.
          return new OrgPickerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (TT) singletonCImpl.ttProvider.get(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (DeviceDataSaver) singletonCImpl.deviceDataSaverProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 51: // com.solmero.search_patient_context.search.viewmodel.PatientContextSearchViewModel
          // Handle and TT only.
          return new PatientContextSearchViewModel(viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get());

          case 52: // com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel
          // Standard Application, handle, dispatcher, TT order.
          return new PatientForwardMessageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 53: // com.solmero.patient_profile.viewmodel.PatientProfileViewModel
          // Handle, dispatcher, TT, matching the clinical-alert and escalation cases.
          return new PatientProfileViewModel(viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 54: // com.solmero.inbox.viewmodel.PatientQuickAddViewModel
          // Application, handle, TT, dispatcher: TT before dispatcher, unlike case 310.
          return new PatientQuickAddViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 55: // com.solmero.search.parity.viewmodel.PatientSearchViewModel
          // Same order as case 316.
          return new PatientSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 56: // com.solmero.settings.viewmodels.PatientSettingsViewModel
          // Dispatcher before TT, as in case 310.
          return new PatientSettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 57: // com.solmero.counterpath.viewmodel.PbxDialViewModel
          // No Application and no dispatcher. It takes the PBX line repository,
          // pbxSharedPreferencesProvider output, TT and featureManagerProvider output, with the
          // handle last.
          return new PbxDialViewModel(singletonCImpl.getPbxLineRepository(), (PbxSharedPreferences) singletonCImpl.pbxSharedPreferencesProvider.get(), (TT) singletonCImpl.ttProvider.get(), (FeatureFlagManager) singletonCImpl.featureManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 58: // com.solmero.counterpath.viewmodel.PbxLoginViewModel
          // The only case besides 87 that reads pbxManagerProvider. It also takes
          // PbxSharedPreferences, which cases 57 and 74 use as well.
          return new PbxLoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (PbxSharedPreferences) singletonCImpl.pbxSharedPreferencesProvider.get(), (PbxManager) singletonCImpl.pbxManagerProvider.get(), (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 59: // com.solmero.settings.viewmodels.PinEntryViewModel
          // No SavedStateHandle. It takes Application, dispatcher, SharedDataSaver and TT.
          return new PinEntryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (TT) singletonCImpl.ttProvider.get());

          case 60: // com.solmero.onboarding.viewmodel.ProfileSetupViewModel
          // Handle first, then Application, SharedDataSaver, TT and dispatcher.
          return new ProfileSetupViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 61: // com.solmero.profile.viewmodels.ProfileViewModel
          // The only profile view model here that takes a PhoneNumberUtil, passed last.
          return new ProfileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get(), AppModule_ProvidePhoneNumberUtilFactory.providePhoneNumberUtil());

          case 62: // com.solmero.onboarding.viewmodel.QRLoginViewModel
          // One of two cases reading zenvovoManagerProvider; the other is case 77. No
          // SavedStateHandle is passed.
          return new QRLoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (TT) singletonCImpl.ttProvider.get(), (ZenvovoManager) singletonCImpl.zenvovoManagerProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 63: // com.solmero.conversation.attachment_send.viewmodel.QuickReplySelectViewModel
          // SharedDataSaver is third, before the dispatcher and TT.
          return new QuickReplySelectViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 64: // com.solmero.settings.viewmodels.QuickStatusMessageViewModel
          // TT precedes the handle, then SharedDataSaver and the dispatcher.
          return new QuickStatusMessageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (TT) singletonCImpl.ttProvider.get(), viewModelCImpl.savedStateHandle, (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 65: // com.solmero.conversation.viewmodel.ReadStatusViewModel
          // Application, TT, handle, dispatcher.
          return new ReadStatusViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (TT) singletonCImpl.ttProvider.get(), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 66: // com.solmero.settings.viewmodels.RefreshDataViewModel
          // TT first, then handle and dispatcher, with no Application.
          return new RefreshDataViewModel((TT) singletonCImpl.ttProvider.get(), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 67: // com.solmero.roles.viewmodel.RoleAutoResponseViewModel
          // Standard four-argument shape: Application, handle, TT, dispatcher.
          return new RoleAutoResponseViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 68: // com.solmero.roles.viewmodel.RolesCalendarViewModel
          // Two arguments only: handle and TT.
          return new RolesCalendarViewModel(viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get());

          case 69: // com.solmero.saml.SAMLReAuthenticateViewModel
          // SharedDataSaver first, then handle, Application, TT and dispatcher.
          return new SAMLReAuthenticateViewModel((SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 70: // com.solmero.onboarding.viewmodel.SMSVerifyViewModel
          // No SavedStateHandle: Application, dispatcher and TT.
          return new SMSVerifyViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 71: // com.solmero.schedule.viewmodel.ScheduleMessageViewModel
          // Standard four-argument shape, the same as case 84.
          return new ScheduleMessageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 72: // com.solmero.search.parity.viewmodel.SearchViewModel
          // Standard four-argument shape, the same as case 71.
          return new SearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 73: // com.solmero.search.parity.viewmodel.SeeAllKeywordSearchViewModel
          // Two arguments: handle and TT.
          return new SeeAllKeywordSearchViewModel(viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get());

          case 74: // com.solmero.voip.viewmodel.SelectCallViewModel
          // Six arguments mixing the PBX line repository getter with pbxSharedPreferencesProvider
          // output. The dispatcher and TT come last.
          return new SelectCallViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, singletonCImpl.getPbxLineRepository(), (PbxSharedPreferences) singletonCImpl.pbxSharedPreferencesProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get());

          case 75: // com.solmero.schedule.viewmodel.SelectDeliveryViewModel
          // Handle and TT only, matching case 73's shape.
          return new SelectDeliveryViewModel(viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get());

          case 76: // com.solmero.onboarding.viewmodel.SetPasswordEmailSentViewModel
          // No dispatcher: Application, TT and handle.
          return new SetPasswordEmailSentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), (TT) singletonCImpl.ttProvider.get(), viewModelCImpl.savedStateHandle);

          case 77: // com.solmero.settings.viewmodels.SettingsChangePasswordViewModel
          // The second user of zenvovoManagerProvider after case 62, passed as the final
          // argument.
          return new SettingsChangePasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (ZenvovoManager) singletonCImpl.zenvovoManagerProvider.get());

          case 78: // com.solmero.settings.viewmodels.SettingsContactViewModel
          // Both savers, device before shared, then TT last.
          return new SettingsContactViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (DeviceDataSaver) singletonCImpl.deviceDataSaverProvider.get(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (TT) singletonCImpl.ttProvider.get());

          case 79: // com.solmero.settings.viewmodels.SettingsQuickReplyViewModel
          // Standard four-argument shape.
          return new SettingsQuickReplyViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 80: // com.solmero.settings.viewmodels.SettingsViewModel
          // SharedDataSaver comes last, after TT.
          return new SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get());

          case 81: // com.solmero.search.viewmodel.SingleSearchViewModel
          // Same inputs as case 40 minus nothing, but reordered: savers and PhoneNumberUtil come
          // before TT and the dispatcher. Positions must follow this constructor, not
          // MultiSearchViewModel's.
          return new SingleSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (DeviceDataSaver) singletonCImpl.deviceDataSaverProvider.get(), AppModule_ProvidePhoneNumberUtilFactory.providePhoneNumberUtil(), (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 82: // com.solmero.schedule.viewmodel.TemplateViewModel
          // Handle, TT, dispatcher.
          return new TemplateViewModel(viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 83: // com.solmero.voiceassist.wakeword.TestWakeWordViewModel
          // No TT, the only case with other arguments that omits it. Just Application and the
          // dispatcher provider.
          return new TestWakeWordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 84: // com.solmero.schedule.viewmodel.ViewScheduleMessageViewModel
          // Standard four-argument shape.
          return new ViewScheduleMessageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 85: // com.solmero.voiceassist.settings.VoiceAssistSettingsViewModel
          // No Application and no handle. It takes zebraBadgeManagerProvider output, both savers,
          // TT, a navigation object from AppModule's static factory and the dispatcher provider.
          return new VoiceAssistSettingsViewModel((ZebraBadgeManager) singletonCImpl.zebraBadgeManagerProvider.get(), (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get(), (DeviceDataSaver) singletonCImpl.deviceDataSaverProvider.get(), (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideTCNavigationFactory.provideTCNavigation(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          case 86: // com.solmero.voicecommand.VoiceCommandViewModel
          // Six arguments combining the Zebra badge manager and feature-flag manager with the
          // usual Application, handle, dispatcher and TT.
          return new VoiceCommandViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), (TT) singletonCImpl.ttProvider.get(), (ZebraBadgeManager) singletonCImpl.zebraBadgeManagerProvider.get(), (FeatureFlagManager) singletonCImpl.featureManagerProvider.get());

          case 87: // com.solmero.voip.viewmodel.VoipCallViewModel
          // Three arguments: handle, TT and pbxManagerProvider output.
          return new VoipCallViewModel(viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), (PbxManager) singletonCImpl.pbxManagerProvider.get());

          case 88: // com.solmero.voip.details.VoipDetailsViewModel
          // Standard four-argument shape, the last valid id.
          return new VoipDetailsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), viewModelCImpl.savedStateHandle, (TT) singletonCImpl.ttProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());

          // Reached for any id outside 0 to 88. It throws AssertionError carrying the bad id, so
          // get() never returns null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

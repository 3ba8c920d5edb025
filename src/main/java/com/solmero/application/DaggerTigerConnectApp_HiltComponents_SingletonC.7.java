/*
 * Implements the Hilt component hierarchy for the application. Nested classes stand for the
 * activity, view and fragment components, and each keeps references to the singleton and
 * activity-retained components above it, handed in when it is built. Activity and fragment
 * components fill annotated fields through the per-class _MembersInjector helpers. They read
 * shared objects from providers on the singleton component or from the static app navigation
 * factory. Views are reached only through the builder the activity component returns, so a view
 * component always carries the same singleton, retained and activity instances as its activity.
 * Most activity and fragment inject methods have empty bodies and leave their target untouched.
 */
package com.solmero.application;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.solmero.appaction.AssistantDeepLinkActivity;
import com.solmero.clicktocall.CallingStateActivity;
import com.solmero.clicktocall.EnableCallerIDBottomSheetFragment;
import com.solmero.clicktocall.EnableCallerIDBottomSheetFragment_MembersInjector;
import com.solmero.clicktocall.IntentRedirectActivity;
import com.solmero.clicktocall.MaskCallActivity;
import com.solmero.clicktocall.QuickCallActivity;
import com.solmero.clinicalalert.activities.ClinicalAlertDetailsActivity;
import com.solmero.clinicalalert.activities.ClinicalAlertHistoryActivity;
import com.solmero.conversation.activity.ConversationActivity;
import com.solmero.conversation.activity.CreateForumActivity;
import com.solmero.counterpath.PbxDialActivity;
import com.solmero.counterpath.PbxLineStatusActivity;
import com.solmero.counterpath.PbxLoginActivity;
import com.solmero.di.AppModule_ProvidesAppNavigationFactory;
import com.solmero.escalation.EscalationDetailsActivity;
import com.solmero.zenvovo.ZenvovoManager;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.inbox.activities.PatientQuickAddActivity;
import com.solmero.launch.EpicDeepLinkActivity;
import com.solmero.onboarding.activities.OnboardingFlowsActivity;
import com.solmero.onboarding.activities.OnboardingWelcomeActivity;
import com.solmero.onboarding.fragments.CreatePasswordFragment;
import com.solmero.onboarding.fragments.CreatePasswordFragment_MembersInjector;
import com.solmero.onboarding.fragments.EnterEmailFragment;
import com.solmero.onboarding.fragments.EnterEmailFragment_MembersInjector;
import com.solmero.onboarding.fragments.EnterPasswordFragment;
import com.solmero.onboarding.fragments.EnterPasswordFragment_MembersInjector;
import com.solmero.onboarding.fragments.OnboardingAutoLoginFragment;
import com.solmero.onboarding.fragments.OnboardingAutoLoginFragment_MembersInjector;
import com.solmero.onboarding.fragments.OnboardingHelpFragment;
import com.solmero.onboarding.fragments.OnboardingHelpFragment_MembersInjector;
import com.solmero.onboarding.fragments.ProfileSetupFragment;
import com.solmero.onboarding.fragments.ProfileSetupFragment_MembersInjector;
import com.solmero.onboarding.fragments.ProfileSetupSyncFragment;
import com.solmero.onboarding.fragments.ProfileSetupSyncFragment_MembersInjector;
import com.solmero.patient_profile.EpicLaunchPickerFragment;
import com.solmero.patient_profile.EpicLaunchPickerFragment_MembersInjector;
import com.solmero.patient_profile.PatientProfileActivity;
import com.solmero.profile.activities.AvatarSelectorActivity;
import com.solmero.profile.activities.ProfileActivity;
import com.solmero.profile.fragments.AttachmentsProfileFragment;
import com.solmero.roles.calendar.activities.CalendarActivity;
import com.solmero.roles.dialog.SendingAsRoleDialogFragment;
import com.solmero.roles.dialog.SendingAsRoleDialogFragment_MembersInjector;
import com.solmero.roles.tag.FilterTagsActivity;
import com.solmero.saml.SAMLReAuthenticateActivity;
import com.solmero.schedule.view.ScheduleMessageActivity;
import com.solmero.sdk_common.data.DeviceDataSaver;
import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.search.parity.activities.AssignToRoleActivity;
import com.solmero.search.parity.activities.AutoForwardSearchActivity;
import com.solmero.search.parity.activities.EditGroupSearchActivity;
import com.solmero.search.parity.activities.ForwardMessageActivity;
import com.solmero.search.parity.activities.InboxSearchActivity;
import com.solmero.search.parity.activities.MentionsSearchActivity;
import com.solmero.search.parity.activities.NewGroupActivity;
import com.solmero.search.parity.activities.NewMessageActivity;
import com.solmero.search.parity.activities.NewPatientGroupActivity;
import com.solmero.search.parity.activities.NewPatientMessageActivity;
import com.solmero.search.parity.activities.NewTeamMembersActivity;
import com.solmero.search.parity.activities.PatientForwardMessageActivity;
import com.solmero.search.parity.activities.PatientSearchActivity;
import com.solmero.search.parity.activities.SearchActivity;
import com.solmero.search.parity.activities.SeeAllKeywordSearchActivity;
import com.solmero.search.view.MultiSearchActivity;
import com.solmero.search.view.SingleSearchActivity;
import com.solmero.search_patient_context.search.PatientContextSearchActivity;
import com.solmero.settings.activities.DebugSettingsActivity;
import com.solmero.settings.activities.PatientSettingsActivity;
import com.solmero.settings.activities.PinEntryActivity;
import com.solmero.settings.activities.ProfileSettingsActivity;
import com.solmero.settings.activities.QuickStatusMessageActivity;
import com.solmero.settings.activities.RefreshDataActivity;
import com.solmero.settings.activities.SettingsSubActivity;
import com.solmero.settings.fragments.AccountFragment;
import com.solmero.settings.fragments.AlertsAndDataFragment;
import com.solmero.settings.fragments.SettingsTabFragment;
import com.solmero.settings.fragments.SettingsTabFragment_MembersInjector;
import com.solmero.teams.activities.EditCreateTeamActivity;
import com.solmero.voiceassist.settings.VoiceAssistSettingsActivity;
import com.solmero.voiceassist.wakeword.TestWakeWordActivity;
import com.solmero.voicecommand.VoiceCommandActivity;
import com.solmero.voip.SelectCallActivity;
import com.solmero.voip.VoIPCallActivity;
import com.solmero.webviewer.EULAViewerActivity;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DaggerGenerated;

/**
 * Outer holder for the component implementations. Every member is a private static nested class,
 * so instances are reachable only through the component types they extend in
 * TigerConnectApp_HiltComponents.
 */
@DaggerGenerated
public final class DaggerTigerConnectApp_HiltComponents_SingletonC {

  /**
   * Activity-level component. Each inject method is called with an activity so that the matching
   * fields can be filled, and viewComponentBuilder hands this instance down to the view components
   * built from it.
   */
  private static final class ActivityCImpl extends TigerConnectApp_HiltComponents.ActivityC {
    /**
     * Self reference kept as a field so that child builders can be given this component under the
     * same naming as the other ancestors, as viewComponentBuilder does.
     */
    private final ActivityCImpl activityCImpl = this;
    /**
     * Root component holding the providers (zenvovoManagerProvider, sharedDataSaverProvider,
     * deviceDataSaverProvider) that the fragment helpers below read from.
     */
    private final SingletonCImpl singletonCImpl;
    /**
     * Parent component, passed on unchanged to each view component built from this activity
     * component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Empty body: AssignToRoleActivity gets no field injection from this component, so the
         * call returns without touching the activity. The same holds for every other inject method
         * below whose body is empty.
         */
        @Override
        public void injectAssignToRoleActivity(AssignToRoleActivity assignToRoleActivity) {
        }

        @Override
        public void injectAssistantDeepLinkActivity(
            AssistantDeepLinkActivity assistantDeepLinkActivity) {
        }

        @Override
        public void injectAutoForwardSearchActivity(
            AutoForwardSearchActivity autoForwardSearchActivity) {
        }

        @Override
        public void injectAvatarSelectorActivity(AvatarSelectorActivity avatarSelectorActivity) {
        }

        @Override
        public void injectCalendarActivity(CalendarActivity calendarActivity) {
        }

        @Override
        public void injectCallingStateActivity(CallingStateActivity callingStateActivity) {
        }

        @Override
        public void injectClinicalAlertDetailsActivity(
            ClinicalAlertDetailsActivity clinicalAlertDetailsActivity) {
        }

        @Override
        public void injectClinicalAlertHistoryActivity(
            ClinicalAlertHistoryActivity clinicalAlertHistoryActivity) {
        }

        @Override
        public void injectConversationActivity(ConversationActivity conversationActivity) {
        }

        @Override
        public void injectCreateForumActivity(CreateForumActivity createForumActivity) {
        }

        @Override
        public void injectDebugSettingsActivity(DebugSettingsActivity debugSettingsActivity) {
        }

        @Override
        public void injectEULAViewerActivity(EULAViewerActivity eULAViewerActivity) {
        }

        @Override
        public void injectEditCreateTeamActivity(EditCreateTeamActivity editCreateTeamActivity) {
        }

        @Override
        public void injectEditGroupSearchActivity(EditGroupSearchActivity editGroupSearchActivity) {
        }

        @Override
        public void injectEpicDeepLinkActivity(EpicDeepLinkActivity epicDeepLinkActivity) {
        }

        @Override
        public void injectEscalationDetailsActivity(
            EscalationDetailsActivity escalationDetailsActivity) {
        }

        @Override
        public void injectFilterTagsActivity(FilterTagsActivity filterTagsActivity) {
        }

        @Override
        public void injectForwardMessageActivity(ForwardMessageActivity forwardMessageActivity) {
        }

        @Override
        public void injectInboxActivity(InboxActivity inboxActivity) {
        }

        @Override
        public void injectInboxSearchActivity(InboxSearchActivity inboxSearchActivity) {
        }

        @Override
        public void injectIntentRedirectActivity(IntentRedirectActivity intentRedirectActivity) {
        }

        @Override
        public void injectMaskCallActivity(MaskCallActivity maskCallActivity) {
        }

        @Override
        public void injectMentionsSearchActivity(MentionsSearchActivity mentionsSearchActivity) {
        }

        @Override
        public void injectMultiSearchActivity(MultiSearchActivity multiSearchActivity) {
        }

        @Override
        public void injectNewGroupActivity(NewGroupActivity newGroupActivity) {
        }

        @Override
        public void injectNewMessageActivity(NewMessageActivity newMessageActivity) {
        }

        @Override
        public void injectNewPatientGroupActivity(NewPatientGroupActivity newPatientGroupActivity) {
        }

        @Override
        public void injectNewPatientMessageActivity(
            NewPatientMessageActivity newPatientMessageActivity) {
        }

        @Override
        public void injectNewTeamMembersActivity(NewTeamMembersActivity newTeamMembersActivity) {
        }

        @Override
        public void injectOnboardingFlowsActivity(
            OnboardingFlowsActivity onboardingFlowsActivity) {
          // Forwards to a private helper with a 2 suffix, the pattern used where a class has
          // fields to inject. The public method adds nothing before or after the call.
          injectOnboardingFlowsActivity2(onboardingFlowsActivity);
        }

        @Override
        public void injectOnboardingWelcomeActivity(
            OnboardingWelcomeActivity onboardingWelcomeActivity) {
          // Same forwarding as for OnboardingFlowsActivity. Together with PatientProfileActivity
          // and QuickCallActivity, these are the only activity inject methods here that do any
          // work.
          injectOnboardingWelcomeActivity2(onboardingWelcomeActivity);
        }

        @Override
        public void injectPatientContextSearchActivity(
            PatientContextSearchActivity patientContextSearchActivity) {
        }

        @Override
        public void injectPatientForwardMessageActivity(
            PatientForwardMessageActivity patientForwardMessageActivity) {
        }

        @Override
        public void injectPatientProfileActivity(PatientProfileActivity patientProfileActivity) {
          // Forwards to the injectPatientProfileActivity2 helper. Unlike most activity inject
          // methods, this one is not empty.
          injectPatientProfileActivity2(patientProfileActivity);
        }

        @Override
        public void injectPatientQuickAddActivity(PatientQuickAddActivity patientQuickAddActivity) {
        }

        @Override
        public void injectPatientSearchActivity(PatientSearchActivity patientSearchActivity) {
        }

        @Override
        public void injectPatientSettingsActivity(PatientSettingsActivity patientSettingsActivity) {
        }

        @Override
        public void injectPbxDialActivity(PbxDialActivity pbxDialActivity) {
        }

        @Override
        public void injectPbxLineStatusActivity(PbxLineStatusActivity pbxLineStatusActivity) {
        }

        @Override
        public void injectPbxLoginActivity(PbxLoginActivity pbxLoginActivity) {
        }

        @Override
        public void injectPinEntryActivity(PinEntryActivity pinEntryActivity) {
        }

        @Override
        public void injectProfileActivity(ProfileActivity profileActivity) {
        }

        @Override
        public void injectProfileSettingsActivity(ProfileSettingsActivity profileSettingsActivity) {
        }

        @Override
        public void injectQuickCallActivity(QuickCallActivity quickCallActivity) {
          // Forwards to injectQuickCallActivity2. QuickCallActivity is the only class from the
          // clicktocall package whose activity inject method here is not empty.
          injectQuickCallActivity2(quickCallActivity);
        }

        @Override
        public void injectQuickStatusMessageActivity(
            QuickStatusMessageActivity quickStatusMessageActivity) {
        }

        @Override
        public void injectRefreshDataActivity(RefreshDataActivity refreshDataActivity) {
        }

        @Override
        public void injectSAMLReAuthenticateActivity(
            SAMLReAuthenticateActivity sAMLReAuthenticateActivity) {
        }

        @Override
        public void injectScheduleMessageActivity(ScheduleMessageActivity scheduleMessageActivity) {
        }

        @Override
        public void injectSearchActivity(SearchActivity searchActivity) {
        }

        @Override
        public void injectSeeAllKeywordSearchActivity(
            SeeAllKeywordSearchActivity seeAllKeywordSearchActivity) {
        }

        @Override
        public void injectSelectCallActivity(SelectCallActivity selectCallActivity) {
        }

        @Override
        public void injectSettingsSubActivity(SettingsSubActivity settingsSubActivity) {
        }

        @Override
        public void injectSingleSearchActivity(SingleSearchActivity singleSearchActivity) {
        }

        @Override
        public void injectTestWakeWordActivity(TestWakeWordActivity testWakeWordActivity) {
        }

        @Override
        public void injectVoIPCallActivity(VoIPCallActivity voIPCallActivity) {
        }

        @Override
        public void injectVoiceAssistSettingsActivity(
            VoiceAssistSettingsActivity voiceAssistSettingsActivity) {
        }

        @Override
        public void injectVoiceCommandActivity(VoiceCommandActivity voiceCommandActivity) {
        }

        /**
         * Each call returns a new builder. The three ancestors given to it are the ones every view
         * component it produces will hold.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
          // Passing activityCImpl ties every view built from this builder to this activity's
          // component, so views created through two different activity components never share an
          // activity ancestor.
          return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

  }

  /**
   * View-level component. It keeps final references to its three ancestors and declares no inject
   * members of its own in this class.
   */
  private static final class ViewCImpl extends TigerConnectApp_HiltComponents.ViewC {
    /**
     * Self reference, matching the field layout of the activity and fragment components.
     */
    private final ViewCImpl viewCImpl = this;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

        /**
         * Stores the ancestor chain taken from the builder, so lookups from this component reach
         * the same singleton, retained and activity instances as the activity component that
         * created it.
         */
        ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl, View viewParam) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

  }

  /**
   * Fragment-level component. Its ancestor chain stops at the activity component it was built
   * from, so a fragment shares singleton, retained and activity state with that component. The
   * private helpers further down hold the actual field injection for fragments that need it.
   */
  private static final class FragmentCImpl extends TigerConnectApp_HiltComponents.FragmentC {
    private final FragmentCImpl fragmentCImpl = this;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

        /**
         * As with views, the ancestors are supplied from outside. Only the three component
         * references are kept as fields.
         */
        FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl, Fragment fragmentParam) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Returns the activity component's factory rather than building one. A fragment's
          // default view model factory therefore comes from the same source as its activity's.
          return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Empty: AccountFragment gets no field injection here. AlertsAndDataFragment and
         * AttachmentsProfileFragment below are the same.
         */
        @Override
        public void injectAccountFragment(AccountFragment accountFragment) {
        }

        @Override
        public void injectAlertsAndDataFragment(AlertsAndDataFragment alertsAndDataFragment) {
        }

        @Override
        public void injectAttachmentsProfileFragment(
            AttachmentsProfileFragment attachmentsProfileFragment) {
        }

        /**
         * Helpers with a 2 suffix do the real field injection. Each calls the target's
         * _MembersInjector setters in turn and returns the same instance it was given, so a caller
         * can inject and use the result in one expression.
         */
        private CreatePasswordFragment injectCreatePasswordFragment2(
            CreatePasswordFragment instance) {
          // The provider is read on each injection, and the value is cast to ZenvovoManager
          // before it is set. Whether two fragments get the same manager depends on how
          // zenvovoManagerProvider is bound on the singleton component.
          CreatePasswordFragment_MembersInjector.injectZenvovoManager(instance, (ZenvovoManager) singletonCImpl.zenvovoManagerProvider.get());
          return instance;
        }

        private EnableCallerIDBottomSheetFragment injectEnableCallerIDBottomSheetFragment2(
            EnableCallerIDBottomSheetFragment instance) {
          // SharedDataSaver comes from the singleton component's provider.
          // ProfileSetupSyncFragment and SendingAsRoleDialogFragment below read the same provider.
          EnableCallerIDBottomSheetFragment_MembersInjector.injectSharedDataSaver(instance, (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get());
          return instance;
        }

        /**
         * EnterEmailFragment has the most dependencies of any fragment here: app navigation, the
         * device data saver and the Zenvovo manager, set in that order.
         */
        private EnterEmailFragment injectEnterEmailFragment2(EnterEmailFragment instance) {
          // App navigation is not read from a provider field. It comes from a static call on the
          // app module's factory, made once per injection, so any sharing of the returned object
          // is up to that module method.
          EnterEmailFragment_MembersInjector.injectAppNavigation(instance, AppModule_ProvidesAppNavigationFactory.providesAppNavigation());
          // Same deviceDataSaverProvider that EpicLaunchPickerFragment and SettingsTabFragment
          // read, with the same cast from the provider's result.
          EnterEmailFragment_MembersInjector.injectDeviceDataSaver(instance, (DeviceDataSaver) singletonCImpl.deviceDataSaverProvider.get());
          EnterEmailFragment_MembersInjector.injectZenvovoManager(instance, (ZenvovoManager) singletonCImpl.zenvovoManagerProvider.get());
          return instance;
        }

        /**
         * Takes only the Zenvovo manager, from the same singleton provider as the other
         * onboarding fragments.
         */
        private EnterPasswordFragment injectEnterPasswordFragment2(EnterPasswordFragment instance) {
          EnterPasswordFragment_MembersInjector.injectZenvovoManager(instance, (ZenvovoManager) singletonCImpl.zenvovoManagerProvider.get());
          return instance;
        }

        /**
         * EpicLaunchPickerFragment takes only the device data saver, cast from the singleton
         * provider's result.
         */
        private EpicLaunchPickerFragment injectEpicLaunchPickerFragment2(
            EpicLaunchPickerFragment instance) {
          EpicLaunchPickerFragment_MembersInjector.injectDeviceDataSaver(instance, (DeviceDataSaver) singletonCImpl.deviceDataSaverProvider.get());
          return instance;
        }

        private OnboardingAutoLoginFragment injectOnboardingAutoLoginFragment2(
            OnboardingAutoLoginFragment instance) {
          OnboardingAutoLoginFragment_MembersInjector.injectZenvovoManager(instance, (ZenvovoManager) singletonCImpl.zenvovoManagerProvider.get());
          // The Zenvovo manager is set before navigation here, the reverse of
          // EnterEmailFragment. Each setter fills one field from its own source.
          OnboardingAutoLoginFragment_MembersInjector.injectAppNavigation(instance, AppModule_ProvidesAppNavigationFactory.providesAppNavigation());
          return instance;
        }

        /**
         * Needs only app navigation, obtained by the same static factory call as the other
         * onboarding fragments.
         */
        private OnboardingHelpFragment injectOnboardingHelpFragment2(OnboardingHelpFragment instance) {
          OnboardingHelpFragment_MembersInjector.injectAppNavigation(instance, AppModule_ProvidesAppNavigationFactory.providesAppNavigation());
          return instance;
        }

        private ProfileSetupFragment injectProfileSetupFragment2(ProfileSetupFragment instance) {
          // The setter is named injectNavigation rather than injectAppNavigation, but it is handed
          // the same providesAppNavigation result as the others.
          ProfileSetupFragment_MembersInjector.injectNavigation(instance, AppModule_ProvidesAppNavigationFactory.providesAppNavigation());
          return instance;
        }

        /**
         * Sets two fields: shared data from the singleton provider first, then navigation from the
         * static module call.
         */
        private ProfileSetupSyncFragment injectProfileSetupSyncFragment2(
            ProfileSetupSyncFragment instance) {
          ProfileSetupSyncFragment_MembersInjector.injectSharedDataSaver(instance, (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get());
          ProfileSetupSyncFragment_MembersInjector.injectAppNavigation(instance, AppModule_ProvidesAppNavigationFactory.providesAppNavigation());
          return instance;
        }

        /**
         * SendingAsRoleDialogFragment takes only the shared data saver, read through
         * sharedDataSaverProvider like the other shared-data users.
         */
        private SendingAsRoleDialogFragment injectSendingAsRoleDialogFragment2(
            SendingAsRoleDialogFragment instance) {
          SendingAsRoleDialogFragment_MembersInjector.injectSharedDataSaver(instance, (SharedDataSaver) singletonCImpl.sharedDataSaverProvider.get());
          return instance;
        }

        /**
         * SettingsTabFragment takes only the device data saver. Its own _MembersInjector performs
         * the assignment, and the helper returns the fragment it was given.
         */
        private SettingsTabFragment injectSettingsTabFragment2(SettingsTabFragment instance) {
          SettingsTabFragment_MembersInjector.injectDeviceDataSaver(instance, (DeviceDataSaver) singletonCImpl.deviceDataSaverProvider.get());
          return instance;
        }

  }
}

/*
 * Builds the app's chain of scoped injection components: the singleton component sits at the root,
 * with activity-retained, activity, fragment and view-with-fragment components nested below it,
 * and service, view and view-model components branching off. Each builder is created holding
 * references to every ancestor component. It takes the Android object that seeds its scope (two
 * objects for view models) and rejects null at once. It refuses to build until that seed is set.
 * Every component it produces keeps the ancestor references it was given, so a deeper component
 * always carries every scope above it. The required order is always: create the builder from its
 * parent, set the seed, then call build().
 */
package com.solmero.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.solmero.clicktocall.EnableCallerIDBottomSheetFragment;
import com.solmero.clinicalalert.fragment.ClinicalAlertActionsFragment;
import com.solmero.clinicalalert.fragment.ClinicalAlertDetailsFragment;
import com.solmero.conversation.attachment_send.view.QuickReplySelectFragment;
import com.solmero.conversation.dialog.EmojiPickerBottomSheetFragment;
import com.solmero.conversation.dialog.MessageOptionDialogFragment;
import com.solmero.conversation.dialog.MessageOptionsBottomSheetFragment;
import com.solmero.conversation.fragment.ConversationFragment;
import com.solmero.conversation.fragment.ConversationMainFragment;
import com.solmero.conversation.fragment.ReadStatusBottomSheetFragment;
import com.solmero.conversation.fragment.details.ConversationDetailFragment;
import com.solmero.conversation.fragment.details.ConversationDetailsAttachmentPageFragment;
import com.solmero.conversation.fragment.details.ConversationDetailsMembersFragment;
import com.solmero.conversation.mentions.MentionsInConversationDialogFragment;
import com.solmero.counterpath.SelectPbxProfileFragment;
import com.solmero.counterpath.dialog.PreviousLineUnavailableDialogFragment;
import com.solmero.escalation.EscalationDetailsFragment;
import com.solmero.inbox.fragments.InboxContactsFragment;
import com.solmero.inbox.fragments.InboxGroupsFragment;
import com.solmero.inbox.fragments.InboxPatientsDirectoryFragment;
import com.solmero.inbox.fragments.InboxRolesFragment;
import com.solmero.inbox.fragments.InboxScheduleFragment;
import com.solmero.inbox.fragments.InboxTeamsFragment;
import com.solmero.inbox.fragments.OrgPickerActionSheetFragment;
import com.solmero.onboarding.fragments.CreatePasswordFragment;
import com.solmero.onboarding.fragments.EnterEmailFragment;
import com.solmero.onboarding.fragments.EnterPasswordFragment;
import com.solmero.onboarding.fragments.NotificationsFragment;
import com.solmero.onboarding.fragments.OnboardingAutoLoginFragment;
import com.solmero.onboarding.fragments.OnboardingHelpFragment;
import com.solmero.onboarding.fragments.OnboardingIncomingSMSFragment;
import com.solmero.onboarding.fragments.ProfileSetupFragment;
import com.solmero.onboarding.fragments.ProfileSetupSyncFragment;
import com.solmero.onboarding.fragments.QRLoginFragment;
import com.solmero.onboarding.fragments.SMSVerifyFragment;
import com.solmero.onboarding.fragments.SetPasswordEmailSentFragment;
import com.solmero.patient_profile.EpicLaunchPickerFragment;
import com.solmero.profile.activities.ProfileFragment;
import com.solmero.profile.fragments.GroupsProfileFragment;
import com.solmero.profile.fragments.InfoProfileFragment;
import com.solmero.roles.autoresponse.RoleAutoResponseBottomSheetFragment;
import com.solmero.roles.dialog.SendingAsRoleDialogFragment;
import com.solmero.roles.fragments.RolesCalendarFragment;
import com.solmero.roles.tag.FilterColorsBottomSheetFragment;
import com.solmero.schedule.view.ReviewScheduleMessageFragment;
import com.solmero.schedule.view.ScheduleMessageFragment;
import com.solmero.schedule.view.SelectDeliveryBottomSheetFragment;
import com.solmero.schedule.view.TemplateBottomSheetFragment;
import com.solmero.schedule.view.ViewScheduleMessageFragment;
import com.solmero.settings.fragments.EditAccountFragment;
import com.solmero.settings.fragments.OrganizationPendingFragment;
import com.solmero.settings.fragments.SettingsChangePasswordFragment;
import com.solmero.settings.fragments.SettingsContactsFragment;
import com.solmero.settings.fragments.SettingsMainFragment;
import com.solmero.settings.fragments.SettingsQuickReplyFragment;
import com.solmero.settings.fragments.SettingsTabFragment;
import com.solmero.settings.fragments.SupportFragment;
import com.solmero.voip.SelectCallFragment;
import com.solmero.voip.details.VoipDetailsFragment;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Outer holder for the builder and component classes of the TigerConnectApp injection graph; all
 * nested types are private, so they are reached only through the builder interfaces they
 * implement.
 */
@DaggerGenerated
public final class DaggerTigerConnectApp_HiltComponents_SingletonC {
    /**
     * Creates a service-scoped component whose only ancestor is the singleton component, so it
     * carries no activity, fragment or view-model references.
     */
    private static final class ServiceBuilder implements ServiceComponentBuilder {
        /**
         * Stays null until service(...) is called, and build() refuses to proceed while it is
         * null; the field is not final, so a second call replaces the earlier service.
         */
        private Service service;

        private final SingletonCImpl singletonC;

        private ServiceBuilder(SingletonCImpl singletonC) {
            this.singletonC = singletonC;
        }

        /**
         * checkNotNull throws NullPointerException here, so a null service is reported at the call
         * site instead of later at build(). Returning this allows chaining, e.g.
         * builder.service(s).build().
         */
        @Override
        public ServiceBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public TigerConnectApp_HiltComponents.ServiceC build() {
            // Throws IllegalStateException if service(...) was never called; this check is needed
            // because build() can be reached without the setter while the field is still null.
            Preconditions.checkBuilderRequirement(service, Service.class);
            // Each call constructs a fresh component, so two build() calls give two separate
            // components over the same service instance.
            return new ServiceComponent2(singletonC, service);
        }
    }

    /**
     * Builder for the deepest component in the activity chain, a view attached under a fragment,
     * which is why it needs all four ancestors rather than the three ViewBuilder takes.
     */
    private static final class ViewWithFragmentBuilder implements ViewWithFragmentComponentBuilder {
        private View view;

        private final SingletonCImpl singletonC;

        private final ActivityRetainedCImpl activityRetainedC;

        private final ActivityCImpl activityC;

        /**
         * The fragment component that created this builder, passed in through that component's
         * self-reference; it ties every view component built here to one specific fragment scope.
         */
        private final FragmentComponent2 fragmentC;

        /**
         * All four parents come from FragmentComponent2.viewWithFragmentComponentBuilder(), which
         * forwards its own stored references unchanged.
         */
        private ViewWithFragmentBuilder(SingletonCImpl singletonC,
                ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC,
                FragmentComponent2 fragmentC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
            this.fragmentC = fragmentC;
        }

        @Override
        public ViewWithFragmentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Same contract as the other builders: view(...) must have been given a non-null view,
         * otherwise checkBuilderRequirement throws IllegalStateException.
         */
        @Override
        public TigerConnectApp_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponent2(singletonC, activityRetainedC, activityC, fragmentC, view);
        }
    }

    /**
     * Component for one fragment-bound view; it stores the singleton, retained, activity and
     * fragment references handed down by ViewWithFragmentBuilder.
     */
    private static final class ViewWithFragmentComponent2 extends TigerConnectApp_HiltComponents.ViewWithFragmentC {
        private final ViewWithFragmentComponent2 viewWithFragmentComponent = this;

        private final SingletonCImpl singletonC;

        private final ActivityRetainedCImpl activityRetainedC;

        private final ActivityCImpl activityC;

        private final FragmentComponent2 fragmentC;

        /**
         * The parameters follow the builder's argument order: singleton, retained, activity,
         * fragment, then the view.
         */
        ViewWithFragmentComponent2(SingletonCImpl singletonC,
                ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC,
                FragmentComponent2 fragmentC, View view) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
            this.fragmentC = fragmentC;
        }
    }

    /**
     * Builder for fragment components; it sits below the activity component, carries the
     * singleton, retained and activity references, and adds the fragment itself as the seed.
     */
    private static final class FragmentBuilder implements FragmentComponentBuilder {
        private Fragment fragment;

        private final SingletonCImpl singletonC;

        private final ActivityRetainedCImpl activityRetainedC;

        private final ActivityCImpl activityC;

        /**
         * The three ancestors are fixed when the builder is created, so one builder always
         * produces fragment components under the same activity.
         */
        private FragmentBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
                ActivityCImpl activityC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
        }

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        /**
         * fragment(...) must run first, or IllegalStateException is thrown. The resulting
         * FragmentComponent2 receives the three ancestors plus the fragment.
         */
        @Override
        public TigerConnectApp_HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponent2(singletonC, activityRetainedC, activityC, fragment);
        }
    }

    /**
     * Builds view components whose parent is the activity rather than a fragment. Unlike
     * ViewWithFragmentBuilder it receives no fragment component, so views built here carry only
     * the activity chain.
     */
    private static final class ViewBuilder implements ViewComponentBuilder {
        private View view;

        private final SingletonCImpl singletonC;

        private final ActivityRetainedCImpl activityRetainedC;

        private final ActivityCImpl activityC;

        private ViewBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
                ActivityCImpl activityC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
        }

        @Override
        public ViewBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Rejects a build with no view via IllegalStateException, then passes the three ancestors
         * and the view to ViewComponent2.
         */
        @Override
        public TigerConnectApp_HiltComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponent2(singletonC, activityRetainedC, activityC, view);
        }
    }

    /**
     * Starts the activity chain directly below the singleton. Its seed is a SavedStateHandleHolder
     * rather than an Activity, because in Hilt this scope outlives activity recreation on
     * configuration changes.
     */
    private static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
        /**
         * Null until savedStateHandleHolder(...) is called; build() checks it before creating the
         * retained component.
         */
        private SavedStateHandleHolder savedStateHandleHolder;

        private final SingletonCImpl singletonC;

        private ActivityRetainedBuilder(SingletonCImpl singletonC) {
            this.singletonC = singletonC;
        }

        /**
         * A null holder fails immediately with NullPointerException; on success the builder is
         * returned for chaining.
         */
        @Override
        public ActivityRetainedBuilder savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        /**
         * The new ActivityRetainedCImpl becomes the parent reference shared by the activity and
         * view-model builders created beneath it.
         */
        @Override
        public TigerConnectApp_HiltComponents.ActivityRetainedC build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonC, savedStateHandleHolder);
        }
    }

    /**
     * Needs both the singleton and the retained parent. The retained component given here is
     * passed on to every activity, fragment and view component built beneath this activity.
     */
    private static final class ActivityBuilder implements ActivityComponentBuilder {
        private Activity activity;

        private final SingletonCImpl singletonC;

        private final ActivityRetainedCImpl activityRetainedC;

        /**
         * Both references are stored as-is; the builder adds only the Activity.
         */
        private ActivityBuilder(SingletonCImpl singletonC,
                ActivityRetainedCImpl activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ActivityBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Throws IllegalStateException unless activity(...) supplied a non-null activity.
         * Otherwise it creates an ActivityCImpl over the singleton, the retained component and
         * that activity.
         */
        @Override
        public TigerConnectApp_HiltComponents.ActivityC build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonC, activityRetainedC, activity);
        }
    }

    /**
     * The only builder with two required inputs. savedStateHandle(...) and viewModelLifecycle(...)
     * may be called in either order, but both must be called before build().
     */
    private static final class ViewModelBuilder implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;

        /**
         * Null until viewModelLifecycle(...) is called; build() checks it after the
         * SavedStateHandle.
         */
        private ViewModelLifecycle viewModelLifecycle;

        private final SingletonCImpl singletonC;

        private final ActivityRetainedCImpl activityRetainedC;

        private ViewModelBuilder(SingletonCImpl singletonC,
                ActivityRetainedCImpl activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        /**
         * Produces a view-model component whose parent is the retained component, not an activity,
         * so it holds no Activity reference.
         */
        @Override
        public TigerConnectApp_HiltComponents.ViewModelC build() {
            // The checks run in this order, so if both inputs are missing the
            // IllegalStateException names SavedStateHandle, and the lifecycle check is reached
            // only once the handle is set.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Fragment-level component and member injector, with one inject method per fragment type. An
     * empty method leaves that fragment untouched. The others forward the same instance to a
     * same-named method with the suffix 2.
     */
    private static final class FragmentComponent2 extends TigerConnectApp_HiltComponents.FragmentC {
        private final SingletonCImpl singletonC;

        private final ActivityRetainedCImpl activityRetainedC;

        private final ActivityCImpl activityC;

        /**
         * Self-reference handed to viewWithFragmentComponentBuilder(), so each view component
         * built under this fragment records exactly which fragment component produced it.
         */
        private final FragmentComponent2 fragmentComponent = this;

        /**
         * Returns a new builder on every call; the caller must still set a view and call build()
         * on it.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes this component's own ancestors plus itself, extending the chain by one level.
            return new ViewWithFragmentBuilder(singletonC, activityRetainedC, activityC, fragmentComponent);
        }

        /**
         * The body is empty, so the call returns without touching the fragment; most fragment
         * types in this class follow the same pattern.
         */
        @Override
        public void injectConversationDetailsMembersFragment(
                ConversationDetailsMembersFragment conversationDetailsMembersFragment) {
        }

        @Override
        public void injectConversationDetailFragment(
                ConversationDetailFragment conversationDetailFragment) {
        }

        @Override
        public void injectMentionsInConversationDialogFragment(
                MentionsInConversationDialogFragment mentionsInConversationDialogFragment) {
        }

        @Override
        public void injectClinicalAlertActionsFragment(
                ClinicalAlertActionsFragment clinicalAlertActionsFragment) {
        }

        @Override
        public void injectClinicalAlertDetailsFragment(
                ClinicalAlertDetailsFragment clinicalAlertDetailsFragment) {
        }

        @Override
        public void injectRolesCalendarFragment(RolesCalendarFragment rolesCalendarFragment) {
        }

        @Override
        public void injectFilterColorsBottomSheetFragment(
                FilterColorsBottomSheetFragment filterColorsBottomSheetFragment) {
        }

        /**
         * One of the few fragment types with a non-empty injector; the work is delegated.
         */
        @Override
        public void injectSettingsTabFragment(SettingsTabFragment settingsTabFragment) {
            // Forwards the same instance to injectSettingsTabFragment2 and returns nothing itself.
            injectSettingsTabFragment2(settingsTabFragment);
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
        }

        @Override
        public void injectSettingsMainFragment(SettingsMainFragment settingsMainFragment) {
        }

        @Override
        public void injectOrganizationPendingFragment(
                OrganizationPendingFragment organizationPendingFragment) {
        }

        @Override
        public void injectSettingsChangePasswordFragment(
                SettingsChangePasswordFragment settingsChangePasswordFragment) {
        }

        @Override
        public void injectSettingsContactsFragment(
                SettingsContactsFragment settingsContactsFragment) {
        }

        @Override
        public void injectSettingsQuickReplyFragment(
                SettingsQuickReplyFragment settingsQuickReplyFragment) {
        }

        /**
         * Delegates to injectSendingAsRoleDialogFragment2, unlike the neighbouring empty role and
         * quick-reply methods.
         */
        @Override
        public void injectSendingAsRoleDialogFragment(
                SendingAsRoleDialogFragment sendingAsRoleDialogFragment) {
            injectSendingAsRoleDialogFragment2(sendingAsRoleDialogFragment);
        }

        @Override
        public void injectRoleAutoResponseBottomSheetFragment(
                RoleAutoResponseBottomSheetFragment roleAutoResponseBottomSheetFragment) {
        }

        @Override
        public void injectQuickReplySelectFragment(
                QuickReplySelectFragment quickReplySelectFragment) {
        }

        /**
         * The help screen is the first onboarding fragment here that delegates;
         * injectOnboardingIncomingSMSFragment just below is empty.
         */
        @Override
        public void injectOnboardingHelpFragment(OnboardingHelpFragment onboardingHelpFragment) {
            injectOnboardingHelpFragment2(onboardingHelpFragment);
        }

        @Override
        public void injectOnboardingIncomingSMSFragment(
                OnboardingIncomingSMSFragment onboardingIncomingSMSFragment) {
        }

        @Override
        public void injectOrgPickerActionSheetFragment(
                OrgPickerActionSheetFragment orgPickerActionSheetFragment) {
        }

        @Override
        public void injectQRLoginFragment(QRLoginFragment qrLoginFragment) {
        }

        @Override
        public void injectSetPasswordEmailSentFragment(
                SetPasswordEmailSentFragment setPasswordEmailSentFragment) {
        }

        @Override
        public void injectSMSVerifyFragment(SMSVerifyFragment smsVerifyFragment) {
        }

        @Override
        public void injectSupportFragment(SupportFragment supportFragment) {
        }

        @Override
        public void injectMessageOptionDialogFragment(
                MessageOptionDialogFragment messageOptionDialogFragment) {
        }

        @Override
        public void injectReadStatusBottomSheetFragment(
                ReadStatusBottomSheetFragment readStatusBottomSheetFragment) {
        }

        @Override
        public void injectEditAccountFragment(EditAccountFragment editAccountFragment) {
        }

        /**
         * EnterEmail and EnterPassword both delegate to their suffixed helpers, each receiving the
         * fragment passed in.
         */
        @Override
        public void injectEnterEmailFragment(EnterEmailFragment enterEmailFragment) {
            injectEnterEmailFragment2(enterEmailFragment);
        }

        @Override
        public void injectEnterPasswordFragment(EnterPasswordFragment enterPasswordFragment) {
            injectEnterPasswordFragment2(enterPasswordFragment);
        }

        /**
         * Empty: SelectCallFragment sits between delegating methods but gets no forwarding call.
         */
        @Override
        public void injectSelectCallFragment(SelectCallFragment selectCallFragment) {
        }

        /**
         * This method and every inject method down to injectProfileSetupSyncFragment delegate to a
         * suffixed helper with the same argument.
         */
        @Override
        public void injectEpicLaunchPickerFragment(EpicLaunchPickerFragment epicLaunchPickerFragment) {
            injectEpicLaunchPickerFragment2(epicLaunchPickerFragment);
        }

        @Override
        public void injectEnableCallerIDBottomSheetFragment(
                EnableCallerIDBottomSheetFragment enableCallerIDBottomSheetFragment) {
            injectEnableCallerIDBottomSheetFragment2(enableCallerIDBottomSheetFragment);
        }

        @Override
        public void injectOnboardingAutoLoginFragment(
                OnboardingAutoLoginFragment onboardingAutoLoginFragment) {
            injectOnboardingAutoLoginFragment2(onboardingAutoLoginFragment);
        }

        @Override
        public void injectProfileSetupFragment(ProfileSetupFragment profileSetupFragment) {
            injectProfileSetupFragment2(profileSetupFragment);
        }

        @Override
        public void injectCreatePasswordFragment(CreatePasswordFragment createPasswordFragment) {
            injectCreatePasswordFragment2(createPasswordFragment);
        }

        @Override
        public void injectProfileSetupSyncFragment(
                ProfileSetupSyncFragment profileSetupSyncFragment) {
            injectProfileSetupSyncFragment2(profileSetupSyncFragment);
        }

        /**
         * Empty again. Calling it for a NotificationsFragment has no effect on the fragment.
         */
        @Override
        public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
        }

        /**
         * The conversation, schedule, VoIP, profile and inbox fragments from here to the end of
         * the class all have empty injectors.
         */
        @Override
        public void injectConversationFragment(ConversationFragment conversationFragment) {
        }

        @Override
        public void injectConversationMainFragment(ConversationMainFragment conversationMainFragment) {
        }

        @Override
        public void injectMessageOptionsBottomSheetFragment(
                MessageOptionsBottomSheetFragment messageOptionsBottomSheetFragment) {
        }

        @Override
        public void injectConversationDetailsAttachmentPageFragment(
                ConversationDetailsAttachmentPageFragment conversationDetailsAttachmentPageFragment) {
        }

        @Override
        public void injectEmojiPickerBottomSheetFragment(
                EmojiPickerBottomSheetFragment emojiPickerBottomSheetFragment) {
        }

        @Override
        public void injectScheduleMessageFragment(
                ScheduleMessageFragment scheduleMessageFragment) {
        }

        @Override
        public void injectSelectDeliveryBottomSheetFragment(
                SelectDeliveryBottomSheetFragment selectDeliveryBottomSheetFragment) {
        }

        @Override
        public void injectTemplateBottomSheetFragment(
                TemplateBottomSheetFragment templateBottomSheetFragment) {
        }

        @Override
        public void injectReviewScheduleMessageFragment(
                ReviewScheduleMessageFragment reviewScheduleMessageFragment) {
        }

        @Override
        public void injectViewScheduleMessageFragment(
                ViewScheduleMessageFragment viewScheduleMessageFragment) {
        }

        /**
         * Returns immediately without using the fragment.
         */
        @Override
        public void injectVoipDetailsFragment(VoipDetailsFragment voipDetailsFragment) {
        }

        @Override
        public void injectSelectPbxProfileFragment(SelectPbxProfileFragment selectPbxProfileFragment) {
        }

        @Override
        public void injectPreviousLineUnavailableDialogFragment(
                PreviousLineUnavailableDialogFragment previousLineUnavailableDialogFragment) {
        }

        @Override
        public void injectInfoProfileFragment(InfoProfileFragment infoProfileFragment) {
        }

        @Override
        public void injectGroupsProfileFragment(GroupsProfileFragment groupsProfileFragment) {
        }

        /**
         * Empty: calling it has no effect on the EscalationDetailsFragment.
         */
        @Override
        public void injectEscalationDetailsFragment(
                EscalationDetailsFragment escalationDetailsFragment) {
        }

        /**
         * The inbox fragments that follow all use empty injectors too, so none of them is touched
         * by this component.
         */
        @Override
        public void injectInboxPatientsDirectoryFragment(
                InboxPatientsDirectoryFragment inboxPatientsDirectoryFragment) {
        }

        @Override
        public void injectInboxGroupsFragment(InboxGroupsFragment inboxGroupsFragment) {
        }

        @Override
        public void injectInboxRolesFragment(InboxRolesFragment inboxRolesFragment) {
        }

        @Override
        public void injectInboxContactsFragment(InboxContactsFragment inboxContactsFragment) {
        }

        @Override
        public void injectInboxTeamsFragment(InboxTeamsFragment inboxTeamsFragment) {
        }

        /**
         * The last injector in the class, and also empty; a newly added fragment type needs its
         * own inject method here.
         */
        @Override
        public void injectInboxScheduleFragment(InboxScheduleFragment inboxScheduleFragment) {
        }
    }
}

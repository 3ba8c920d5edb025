/*
 * Defines the Dagger component tree that Hilt uses to inject this app. The root is a singleton
 * component with child components for activity-retained state, activities, fragments, views, view
 * models and services. Each parent reaches its children through a small module whose only content
 * is its subcomponents attribute. The resulting chains are SingletonC to ActivityRetainedC to
 * ActivityC to FragmentC to ViewWithFragmentC; ViewModelC sits under ActivityRetainedC, ViewC
 * under ActivityC and ServiceC under SingletonC. A child can use every binding of its ancestors,
 * and the injector interfaces each component extends decide which activities, fragments or the
 * application it can fill.
 */
package com.solmero.application;

import com.solmero.clicktocall.CallingStateActivity_GeneratedInjector;
import com.solmero.clicktocall.CallingStateViewModel_HiltModules;
import com.solmero.clinicalalert.activities.ClinicalAlertHistoryActivity_GeneratedInjector;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel_HiltModules;
import com.solmero.conversation.activity.ConversationActivity_GeneratedInjector;
import com.solmero.conversation.activity.CreateRoomActivity_GeneratedInjector;
import com.solmero.conversation.fragment.ConversationFragment_GeneratedInjector;
import com.solmero.conversation.fragment.ConversationMainFragment_GeneratedInjector;
import com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel_HiltModules;
import com.solmero.conversation.fragment.details.ConversationDetailsMembersFragment_GeneratedInjector;
import com.solmero.conversation.viewmodel.ConversationViewModel_HiltModules;
import com.solmero.conversation.viewmodel.CreateRoomViewModel_HiltModules;
import com.solmero.counterpath.CounterPathLoginActivity_GeneratedInjector;
import com.solmero.counterpath.CounterPathStatusActivity_GeneratedInjector;
import com.solmero.counterpath.viewmodel.CounterPathProvisionViewModel_HiltModules;
import com.solmero.di.AppModule;
import com.solmero.escalation.EscalationDetailsActivity_GeneratedInjector;
import com.solmero.escalation.EscalationDetailsFragment_GeneratedInjector;
import com.solmero.escalation.EscalationDetailsViewModel_HiltModules;
import com.solmero.inbox.activities.InboxActivity_GeneratedInjector;
import com.solmero.inbox.fragments.InboxContactsFragment_GeneratedInjector;
import com.solmero.inbox.fragments.InboxRolesFragment_GeneratedInjector;
import com.solmero.inbox.fragments.InboxTeamsFragment_GeneratedInjector;
import com.solmero.inbox.viewmodel.InboxContactsViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxRolesViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxTeamsViewModel_HiltModules;
import com.solmero.inbox.viewmodel.InboxViewModel_HiltModules;
import com.solmero.onboarding.activities.OnboardingFlowsActivity_GeneratedInjector;
import com.solmero.onboarding.fragments.EnterEmailFragment_GeneratedInjector;
import com.solmero.onboarding.viewmodels.EnterEmailViewModel_HiltModules;
import com.solmero.profile.activities.AvatarSelectorActivity_GeneratedInjector;
import com.solmero.profile.activities.ProfileActivity_GeneratedInjector;
import com.solmero.profile.activities.ProfileFragment_GeneratedInjector;
import com.solmero.profile.viewmodels.ProfileViewModel_HiltModules;
import com.solmero.roles.tag.FilterColorsBottomSheetFragment_GeneratedInjector;
import com.solmero.roles.tag.FilterTagsActivity_GeneratedInjector;
import com.solmero.roles.tag.FilterTagsViewModel_HiltModules;
import com.solmero.saml.SAMLReAuthenticateActivity_GeneratedInjector;
import com.solmero.saml.SAMLReAuthenticateViewModel_HiltModules;
import com.solmero.search.view.MultiSearchActivity_GeneratedInjector;
import com.solmero.search.view.SingleSearchActivity_GeneratedInjector;
import com.solmero.search.viewmodel.MultiSearchViewModel_HiltModules;
import com.solmero.search.viewmodel.SingleSearchViewModel_HiltModules;
import com.solmero.settings.activities.DebugSettingsActivity_GeneratedInjector;
import com.solmero.settings.activities.PatientSettingsActivity_GeneratedInjector;
import com.solmero.settings.activities.PinEntryActivity_GeneratedInjector;
import com.solmero.settings.activities.ProfileSettingsActivity_GeneratedInjector;
import com.solmero.settings.fragments.AccountFragment_GeneratedInjector;
import com.solmero.settings.fragments.OrgSettingsFragment_GeneratedInjector;
import com.solmero.settings.fragments.OrganizationPendingFragment_GeneratedInjector;
import com.solmero.settings.fragments.SettingsDebugFragment_GeneratedInjector;
import com.solmero.settings.fragments.SettingsMainFragment_GeneratedInjector;
import com.solmero.settings.fragments.SettingsTabFragment_GeneratedInjector;
import com.solmero.settings.fragments.SupportFragment_GeneratedInjector;
import com.solmero.settings.viewmodels.OrgSettingsViewModel_HiltModules;
import com.solmero.settings.viewmodels.PatientSettingsViewModel_HiltModules;
import com.solmero.settings.viewmodels.PinEntryViewModel_HiltModules;
import com.solmero.settings.viewmodels.SettingsDebugViewModel_HiltModules;
import com.solmero.settings.viewmodels.SettingsViewModel_HiltModules;
import com.solmero.teams.activities.EditCreateTeamActivity_GeneratedInjector;
import com.solmero.teams.viewmodels.EditCreateTeamViewModel_HiltModules;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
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
import dagger.hilt.migration.DisableInstallInCheck;

import java.util.Map;

import javax.inject.Singleton;

/**
 * Only a holder for the nested component and module types, which Dagger reads through their
 * annotations; it has no members of its own.
 */
public final class SolmeRoApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private SolmeRoApplication_HiltComponents() {
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentSubcomponentModule.class,
          ViewSubcomponentModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      CallingStateActivity_GeneratedInjector,
      ClinicalAlertHistoryActivity_GeneratedInjector,
      ConversationActivity_GeneratedInjector,
      CreateRoomActivity_GeneratedInjector,
      CounterPathLoginActivity_GeneratedInjector,
      CounterPathStatusActivity_GeneratedInjector,
      EscalationDetailsActivity_GeneratedInjector,
      InboxActivity_GeneratedInjector,
      OnboardingFlowsActivity_GeneratedInjector,
      AvatarSelectorActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      FilterTagsActivity_GeneratedInjector,
      SAMLReAuthenticateActivity_GeneratedInjector,
      MultiSearchActivity_GeneratedInjector,
      SingleSearchActivity_GeneratedInjector,
      DebugSettingsActivity_GeneratedInjector,
      PatientSettingsActivity_GeneratedInjector,
      PinEntryActivity_GeneratedInjector,
      ProfileSettingsActivity_GeneratedInjector,
      EditCreateTeamActivity_GeneratedInjector,
      GeneratedComponent {
    // Hands out the builder for ViewModelC, which is a sibling of this component under
    // ActivityRetainedC rather than its child. As a result, view models built through it see
    // retained and singleton bindings but none of this activity's own bindings.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Returns the set of view model classes keyed under HiltViewModelMap.KeySet. The entries come
    // from the KeyModule classes installed in ActivityRetainedC and are inherited here. The Hilt
    // view model factory checks a requested class against these keys to decide whether Hilt builds
    // it.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map<Class<?>, Boolean> getViewModelKeys();
  }

  /**
   * Fragment-scoped child of ActivityC, so fragment injection can use activity, retained and
   * singleton bindings. Its only module makes ViewWithFragmentC its child. Through the
   * FragmentEntryPoint, fragments get default view model factories the same way activities do.
   * Each *_GeneratedInjector adds the inject method for one fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentSubcomponentModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      ConversationFragment_GeneratedInjector,
      ConversationMainFragment_GeneratedInjector,
      ConversationDetailsMembersFragment_GeneratedInjector,
      EscalationDetailsFragment_GeneratedInjector,
      InboxContactsFragment_GeneratedInjector,
      InboxRolesFragment_GeneratedInjector,
      InboxTeamsFragment_GeneratedInjector,
      EnterEmailFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      FilterColorsBottomSheetFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      OrgSettingsFragment_GeneratedInjector,
      OrganizationPendingFragment_GeneratedInjector,
      SettingsDebugFragment_GeneratedInjector,
      SettingsMainFragment_GeneratedInjector,
      SettingsTabFragment_GeneratedInjector,
      SupportFragment_GeneratedInjector,
      GeneratedComponent {
  }

  /**
   * Service-scoped child of SingletonC with no modules of its own. It extends only
   * ServiceComponent and GeneratedComponent, so it defines no inject methods for particular
   * service classes and offers only inherited bindings.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          CallingStateViewModel_HiltModules.BindsModule.class,
          ClinicalAlertHistoryViewModel_HiltModules.BindsModule.class,
          ConversationDetailsInfoViewModel_HiltModules.BindsModule.class,
          ConversationViewModel_HiltModules.BindsModule.class,
          CounterPathProvisionViewModel_HiltModules.BindsModule.class,
          CreateRoomViewModel_HiltModules.BindsModule.class,
          EditCreateTeamViewModel_HiltModules.BindsModule.class,
          EnterEmailViewModel_HiltModules.BindsModule.class,
          EscalationDetailsViewModel_HiltModules.BindsModule.class,
          FilterTagsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InboxContactsViewModel_HiltModules.BindsModule.class,
          InboxRolesViewModel_HiltModules.BindsModule.class,
          InboxTeamsViewModel_HiltModules.BindsModule.class,
          InboxViewModel_HiltModules.BindsModule.class,
          MultiSearchViewModel_HiltModules.BindsModule.class,
          OrgSettingsViewModel_HiltModules.BindsModule.class,
          PatientSettingsViewModel_HiltModules.BindsModule.class,
          PinEntryViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SAMLReAuthenticateViewModel_HiltModules.BindsModule.class,
          SettingsDebugViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SingleSearchViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          CallingStateViewModel_HiltModules.KeyModule.class,
          ClinicalAlertHistoryViewModel_HiltModules.KeyModule.class,
          ConversationDetailsInfoViewModel_HiltModules.KeyModule.class,
          ConversationViewModel_HiltModules.KeyModule.class,
          CounterPathProvisionViewModel_HiltModules.KeyModule.class,
          CreateRoomViewModel_HiltModules.KeyModule.class,
          EditCreateTeamViewModel_HiltModules.KeyModule.class,
          EnterEmailViewModel_HiltModules.KeyModule.class,
          EscalationDetailsViewModel_HiltModules.KeyModule.class,
          FilterTagsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InboxContactsViewModel_HiltModules.KeyModule.class,
          InboxRolesViewModel_HiltModules.KeyModule.class,
          InboxTeamsViewModel_HiltModules.KeyModule.class,
          InboxViewModel_HiltModules.KeyModule.class,
          MultiSearchViewModel_HiltModules.KeyModule.class,
          OrgSettingsViewModel_HiltModules.KeyModule.class,
          PatientSettingsViewModel_HiltModules.KeyModule.class,
          PinEntryViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SAMLReAuthenticateViewModel_HiltModules.KeyModule.class,
          SettingsDebugViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SingleSearchViewModel_HiltModules.KeyModule.class,
          ActivitySubcomponentModule.class,
          ViewModelSubcomponentModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * View-scoped child of ActivityC for views hosted directly by an activity. It has no modules and
   * no injectors, so it offers only the bindings inherited from the activity chain.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedSubcomponentModule.class,
          ServiceSubcomponentModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SolmeRoApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedSubcomponentModule {
  }

  /**
   * Links ServiceC under SingletonC in the same way; without it, SingletonC could not hand out
   * ServiceC builders.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceSubcomponentModule {
  }

  /**
   * Declares ViewModelC as a child of ActivityRetainedC. This is why view models hang off the
   * retained component and not off an activity.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelSubcomponentModule {
  }

  /**
   * Declares ActivityC as a child of ActivityRetainedC, so each activity component inherits the
   * retained bindings and the view model key set.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivitySubcomponentModule {
  }

  /**
   * Declares FragmentC as a child of ActivityC; ActivityC lists this module.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentSubcomponentModule {
  }

  /**
   * Declares ViewC as a child of ActivityC, giving activity-hosted views their own component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewSubcomponentModule {
  }

  /**
   * Declares ViewWithFragmentC as a child of FragmentC; FragmentC lists this module, which places
   * fragment-hosted views under the fragment and not the activity.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentSubcomponentModule {
  }
}

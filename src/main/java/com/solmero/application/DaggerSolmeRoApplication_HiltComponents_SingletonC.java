/*
 * Builds and connects the app's dependency components for Hilt as a tree. The singleton root hands
 * out builders for activity-retained and service components. A retained component builds activity
 * and view-model components, and an activity component builds fragment and view components. Every
 * child holds references to its ancestors, so a deep binding reaches the application context
 * through singletonCImpl.applicationContextModule. View models are made on demand: a class-name
 * map leads to a numbered SwitchingProvider, whose switch calls one constructor with AppModule
 * values, the application context and the request's SavedStateHandle. Only the retained lifecycle
 * and DeviceDataSaverUtil are cached here.
 */
package com.solmero.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.solmero.clicktocall.CallingStateActivity;
import com.solmero.clicktocall.CallingStateViewModel;
import com.solmero.clicktocall.CallingStateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.clinicalalert.activities.ClinicalAlertHistoryActivity;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel;
import com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.conversation.activity.ConversationActivity;
import com.solmero.conversation.activity.CreateRoomActivity;
import com.solmero.conversation.fragment.ConversationFragment;
import com.solmero.conversation.fragment.ConversationMainFragment;
import com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel;
import com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.conversation.fragment.details.ConversationDetailsMembersFragment;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.conversation.viewmodel.ConversationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.conversation.viewmodel.CreateRoomViewModel;
import com.solmero.conversation.viewmodel.CreateRoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.counterpath.CounterPathLoginActivity;
import com.solmero.counterpath.CounterPathStatusActivity;
import com.solmero.counterpath.encryption.PbxSharedPreferences;
import com.solmero.counterpath.viewmodel.CounterPathProvisionViewModel;
import com.solmero.counterpath.viewmodel.CounterPathProvisionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.di.AppModule;
import com.solmero.di.AppModule_ProvideAccountManagerFactory;
import com.solmero.di.AppModule_ProvideConversationManagerFactory;
import com.solmero.di.AppModule_ProvideDeviceIdFactory;
import com.solmero.di.AppModule_ProvideDispatcherProviderFactory;
import com.solmero.di.AppModule_ProvideErrorReporterFactory;
import com.solmero.di.AppModule_ProvideEventsManagerFactory;
import com.solmero.di.AppModule_ProvideHttpManagerFactory;
import com.solmero.di.AppModule_ProvideOrgManagerFactory;
import com.solmero.di.AppModule_ProvidePhoneNumberUtilFactory;
import com.solmero.di.AppModule_ProvideRoleManagerFactory;
import com.solmero.di.AppModule_ProvideRosterManagerFactory;
import com.solmero.di.AppModule_ProvideSearchManagerFactory;
import com.solmero.di.AppModule_ProvideTTDataSaverUtilFactory;
import com.solmero.di.AppModule_ProvideTTFactory;
import com.solmero.di.AppModule_ProvideTTPubSubFactory;
import com.solmero.di.AppModule_ProvideTeamRepositoryFactory;
import com.solmero.di.AppModule_ProvideUserManagerFactory;
import com.solmero.escalation.EscalationDetailsActivity;
import com.solmero.escalation.EscalationDetailsFragment;
import com.solmero.escalation.EscalationDetailsViewModel;
import com.solmero.escalation.EscalationDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.inbox.fragments.InboxContactsFragment;
import com.solmero.inbox.fragments.InboxRolesFragment;
import com.solmero.inbox.fragments.InboxTeamsFragment;
import com.solmero.inbox.viewmodel.InboxContactsViewModel;
import com.solmero.inbox.viewmodel.InboxContactsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.inbox.viewmodel.InboxRolesViewModel;
import com.solmero.inbox.viewmodel.InboxRolesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.inbox.viewmodel.InboxTeamsViewModel;
import com.solmero.inbox.viewmodel.InboxTeamsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.inbox.viewmodel.InboxViewModel;
import com.solmero.inbox.viewmodel.InboxViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.onboarding.activities.OnboardingFlowsActivity;
import com.solmero.onboarding.fragments.EnterEmailFragment;
import com.solmero.onboarding.viewmodels.EnterEmailViewModel;
import com.solmero.onboarding.viewmodels.EnterEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.profile.activities.AvatarSelectorActivity;
import com.solmero.profile.activities.AvatarSelectorActivity_MembersInjector;
import com.solmero.profile.activities.ProfileActivity;
import com.solmero.profile.activities.ProfileFragment;
import com.solmero.profile.viewmodels.ProfileViewModel;
import com.solmero.profile.viewmodels.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.roles.tag.FilterColorsBottomSheetFragment;
import com.solmero.roles.tag.FilterTagsActivity;
import com.solmero.roles.tag.FilterTagsViewModel;
import com.solmero.roles.tag.FilterTagsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.saml.SAMLReAuthenticateActivity;
import com.solmero.saml.SAMLReAuthenticateViewModel;
import com.solmero.saml.SAMLReAuthenticateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.search.view.MultiSearchActivity;
import com.solmero.search.view.SingleSearchActivity;
import com.solmero.search.viewmodel.MultiSearchViewModel;
import com.solmero.search.viewmodel.MultiSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.search.viewmodel.SingleSearchViewModel;
import com.solmero.search.viewmodel.SingleSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.settings.activities.DebugSettingsActivity;
import com.solmero.settings.activities.PatientSettingsActivity;
import com.solmero.settings.activities.PinEntryActivity;
import com.solmero.settings.activities.ProfileSettingsActivity;
import com.solmero.settings.fragments.AccountFragment;
import com.solmero.settings.fragments.OrgSettingsFragment;
import com.solmero.settings.fragments.OrganizationPendingFragment;
import com.solmero.settings.fragments.SettingsDebugFragment;
import com.solmero.settings.fragments.SettingsMainFragment;
import com.solmero.settings.fragments.SettingsTabFragment;
import com.solmero.settings.fragments.SupportFragment;
import com.solmero.settings.viewmodels.OrgSettingsViewModel;
import com.solmero.settings.viewmodels.OrgSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.settings.viewmodels.PatientSettingsViewModel;
import com.solmero.settings.viewmodels.PatientSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.settings.viewmodels.PinEntryViewModel;
import com.solmero.settings.viewmodels.PinEntryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.settings.viewmodels.SettingsDebugViewModel;
import com.solmero.settings.viewmodels.SettingsDebugViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.settings.viewmodels.SettingsViewModel;
import com.solmero.settings.viewmodels.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.teams.activities.EditCreateTeamActivity;
import com.solmero.teams.viewmodels.EditCreateTeamViewModel;
import com.solmero.teams.viewmodels.EditCreateTeamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solmero.utils.DeviceDataSaverUtil;
import com.solmero.utils.TTDataSaverUtil;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component, created once through builder(). Its only state is the ApplicationContextModule,
 * which every descendant reads through the singletonCImpl reference it is handed at construction.
 */
@DaggerGenerated
public final class DaggerSolmeRoApplication_HiltComponents_SingletonC extends SolmeRoApplication_HiltComponents.SingletonC  {

	/**
	 * Self reference passed to every builder and child component. The nested classes are static,
	 * so they need this explicit reference to reach applicationContextModule and the private
	 * helper methods deviceId() and dataSaverUtil().
	 */
	private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl = this;

	/**
	 * Source of both the Context and the Application object for every binding in the tree. It is
	 * set once by the constructor and never replaced, so all components built from this root share
	 * one context source.
	 */
	private final ApplicationContextModule applicationContextModule;

	/**
	 * Entry point for creating a root. The caller must pass a module through
	 * applicationContextModule(...) before build(), or build() throws.
	 */
	public static Builder builder() {
	  return new Builder();
	}

	/**
	 * Collects the single constructor input. build() does not clear the stored module, so calling
	 * build() twice returns two separate roots that share the module but none of their child
	 * state.
	 */
	public static final class Builder {

	  /**
	   * Stays null until applicationContextModule(...) is called; build() checks for that.
	   */
	  private ApplicationContextModule applicationContextModule;

	  private Builder() {
	  }

	  /**
	   * Accepts an AppModule only to reject null. The argument is then dropped, because every
	   * AppModule binding in this class is reached through static factory methods or through
	   * AppModule.INSTANCE, never through a module object passed in here.
	   */
	  @Deprecated
	  public Builder appModule(AppModule appModule) {
	    Preconditions.checkNotNull(appModule);
	    return this;
	  }

	  /**
	   * Null is rejected at this call, so a missing module shows up here and not later in build().
	   */
	  public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
	    this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
	    return this;
	  }

	  /**
	   * Throws an IllegalStateException that names ApplicationContextModule if the setter was
	   * never called. Otherwise it wraps the module in a new root.
	   */
	  public SolmeRoApplication_HiltComponents.SingletonC build() {
	    Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
	    return new DaggerSolmeRoApplication_HiltComponents_SingletonC(applicationContextModule);
	  }

	}

	/**
	 * Not cached: each call asks provideDeviceId again with the application context, so the value
	 * is only as stable as that provider makes it. Its only caller is the
	 * CounterPathProvisionViewModel case, id 4.
	 */
	private String deviceId() {
	  return AppModule_ProvideDeviceIdFactory.provideDeviceId(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
	}

	/**
	 * Also uncached: each call runs the TTDataSaverUtil factory again. Cases 1, 14, 15, 16, 18, 21
	 * and 23 each get whatever that factory returns for their own call, not an object this
	 * component keeps.
	 */
	private TTDataSaverUtil dataSaverUtil() {
	  return AppModule_ProvideTTDataSaverUtilFactory.provideTTDataSaverUtil(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
	}

	/**
	 * Private, so roots come only from Builder.build(), which has already checked that the module
	 * is non-null. Child components are created lazily through the builder methods, so
	 * construction does nothing beyond storing the module.
	 */
	private DaggerSolmeRoApplication_HiltComponents_SingletonC(
	    ApplicationContextModule applicationContextModuleParam) {
	  this.applicationContextModule = applicationContextModuleParam;

	}

	/**
	 * Overrides the component method and injects nothing into SolmeRoApplication.
	 */
	@Override
	public void injectSolmeRoApplication(SolmeRoApplication solmeRoApplication) {
	}

	/**
	 * Returns a fresh builder on every call. The retained components it builds share this root but
	 * not each other's state, such as their cached lifecycle.
	 */
	@Override
	public ActivityRetainedComponentBuilder retainedComponentBuilder() {
	  return new ActivityRetainedComponentBuilderImpl(singletonCImpl);
	}

	/**
	 * A fresh builder per call. The service components it produces hold no bindings of their own.
	 */
	@Override
	public ServiceComponentBuilder serviceComponentBuilder() {
	  return new ServiceComponentBuilderImpl(singletonCImpl);
	}

	/**
	 * Needs a SavedStateHandleHolder before build(). Each build() then yields a new
	 * ActivityRetainedCImpl with its own lazily created lifecycle.
	 */
	private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {

	  private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl;

	  private SavedStateHandleHolder savedStateHandleHolder;

	  private ActivityRetainedComponentBuilderImpl(
	      DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl) {
	    this.singletonCImpl = singletonCImpl;
	  }

	  @Override
	  public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
	      SavedStateHandleHolder savedStateHandleHolder) {
	    // Null fails here, so build() only fails when this setter was skipped.
	    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
	    return this;
	  }

	  @Override
	  public SolmeRoApplication_HiltComponents.ActivityRetainedC build() {
	    // No binding here reads the holder, but Hilt hands one to every retained component.
	    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
	    // Each build() returns a new retained component, so a lifecycle cached in one retained
	    // component is never seen by another.
	    return new ActivityRetainedCImpl(singletonCImpl);
	  }

	}

	/**
	 * Builds the component for one activity. The activity must be set before build(), and the
	 * result stays tied to the retained component this builder was made from.
	 */
	private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {

	  private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl;

	  /**
	   * Parent retained component. It is passed on so the activity component can create view-model
	   * component builders under the same parent.
	   */
	  private final ActivityRetainedCImpl activityRetainedComponentImpl;

	  private Activity activity;

	  private ActivityComponentBuilderImpl(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	      ActivityRetainedCImpl activityRetainedComponentImpl) {
	    this.singletonCImpl = singletonCImpl;
	    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
	  }

	  @Override
	  public ActivityComponentBuilderImpl activity(Activity activity) {
	    this.activity = Preconditions.checkNotNull(activity);
	    return this;
	  }

	  @Override
	  public SolmeRoApplication_HiltComponents.ActivityC build() {
	    // Throws if activity(...) was never called. The checked activity is passed to
	    // ActivityCImpl, which does not store it.
	    Preconditions.checkBuilderRequirement(activity, Activity.class);
	    return new ActivityCImpl(singletonCImpl, activityRetainedComponentImpl, activity);
	  }

	}

	/**
	 * Carries all three ancestor components, so the fragment component can forward view-model
	 * lookups to its activity component and hand the whole chain to view builders.
	 */
	private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {

	  private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl;

	  private final ActivityRetainedCImpl activityRetainedComponentImpl;

	  /**
	   * Kept so the built FragmentComponentImpl can forward getHiltInternalFactoryFactory() to
	   * this activity component.
	   */
	  private final ActivityCImpl activityComponentImpl;

	  private Fragment fragment;

	  private FragmentComponentBuilderImpl(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	      ActivityRetainedCImpl activityRetainedComponentImpl,
	      ActivityCImpl activityComponentImpl) {
	    this.singletonCImpl = singletonCImpl;
	    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
	    this.activityComponentImpl = activityComponentImpl;
	  }

	  @Override
	  public FragmentComponentBuilderImpl fragment(Fragment fragment) {
	    this.fragment = Preconditions.checkNotNull(fragment);
	    return this;
	  }

	  @Override
	  public SolmeRoApplication_HiltComponents.FragmentC build() {
	    // Throws if fragment(...) was skipped. A null fragment is already rejected by the setter.
	    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
	    return new FragmentComponentImpl(singletonCImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
	  }

	}

	/**
	 * Needs the full ancestor chain down to the fragment component. The whole chain goes to the
	 * view component, even though ViewWithFragmentCImpl stores none of it.
	 */
	private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {

	  private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl;

	  private final ActivityRetainedCImpl activityRetainedComponentImpl;

	  private final ActivityCImpl activityComponentImpl;

	  private final FragmentComponentImpl fragmentComponentImpl;

	  private View view;

	  private ViewWithFragmentComponentBuilderImpl(
	      DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	      ActivityRetainedCImpl activityRetainedComponentImpl,
	      ActivityCImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
	    this.singletonCImpl = singletonCImpl;
	    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
	    this.activityComponentImpl = activityComponentImpl;
	    this.fragmentComponentImpl = fragmentComponentImpl;
	  }

	  @Override
	  public ViewWithFragmentComponentBuilderImpl view(View view) {
	    this.view = Preconditions.checkNotNull(view);
	    return this;
	  }

	  @Override
	  public SolmeRoApplication_HiltComponents.ViewWithFragmentC build() {
	    // Throws when no view was set. The view goes into the component's constructor, which does
	    // not keep it.
	    Preconditions.checkBuilderRequirement(view, View.class);
	    return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
	  }

	}

	/**
	 * Builds components for views attached directly to an activity rather than to a fragment, so
	 * it carries no fragment component.
	 */
	private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {

	  private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl;

	  private final ActivityRetainedCImpl activityRetainedComponentImpl;

	  private final ActivityCImpl activityComponentImpl;

	  private View view;

	  private ViewComponentBuilderImpl(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	      ActivityRetainedCImpl activityRetainedComponentImpl,
	      ActivityCImpl activityComponentImpl) {
	    this.singletonCImpl = singletonCImpl;
	    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
	    this.activityComponentImpl = activityComponentImpl;
	  }

	  @Override
	  public ViewComponentBuilderImpl view(View view) {
	    this.view = Preconditions.checkNotNull(view);
	    return this;
	  }

	  @Override
	  public SolmeRoApplication_HiltComponents.ViewC build() {
	    // Same presence check as the fragment-hosted variant. The resulting ViewCImpl keeps
	    // neither the view nor its parents.
	    Preconditions.checkBuilderRequirement(view, View.class);
	    return new ViewCImpl(singletonCImpl, activityRetainedComponentImpl, activityComponentImpl, view);
	  }

	}

	/**
	 * A SavedStateHandle and a ViewModelLifecycle are required before build(). Every view model
	 * built by the resulting ViewModelCImpl receives that same handle.
	 */
	private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {

	  private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl;

	  private final ActivityRetainedCImpl activityRetainedComponentImpl;

	  /**
	   * Stored by savedStateHandle(); build() passes it to the new ViewModelCImpl, where every
	   * switch case that takes a handle reads it.
	   */
	  private SavedStateHandle savedStateHandle;

	  /**
	   * Checked for presence in build() but not passed on. ViewModelCImpl receives only the
	   * handle.
	   */
	  private ViewModelLifecycle viewModelLifecycle;

	  private ViewModelComponentBuilderImpl(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	      ActivityRetainedCImpl activityRetainedComponentImpl) {
	    this.singletonCImpl = singletonCImpl;
	    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
	  }

	  @Override
	  public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
	    this.savedStateHandle = Preconditions.checkNotNull(handle);
	    return this;
	  }

	  @Override
	  public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
	    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
	    return this;
	  }

	  @Override
	  public SolmeRoApplication_HiltComponents.ViewModelC build() {
	    // Both inputs must be set. If either is missing, this throws before any view-model
	    // provider exists, so no partly built component escapes.
	    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
	    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
	    return new ViewModelCImpl(singletonCImpl, activityRetainedComponentImpl, savedStateHandle);
	  }

	}

	/**
	 * Builds service components. A service must be supplied, but nothing in the result depends on
	 * it.
	 */
	private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {

	  private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl;

	  private Service service;

	  private ServiceComponentBuilderImpl(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl) {
	    this.singletonCImpl = singletonCImpl;
	  }

	  @Override
	  public ServiceComponentBuilderImpl service(Service service) {
	    this.service = Preconditions.checkNotNull(service);
	    return this;
	  }

	  @Override
	  public SolmeRoApplication_HiltComponents.ServiceC build() {
	    Preconditions.checkBuilderRequirement(service, Service.class);
	    // The service is only checked for null here. ServiceCImpl keeps neither it nor the root.
	    return new ServiceCImpl(singletonCImpl, service);
	  }

	}

	/**
	 * Holds no state and offers nothing beyond the base class. Its constructor accepts the
	 * ancestors and the view and discards them all.
	 */
	private static final class ViewWithFragmentCImpl extends SolmeRoApplication_HiltComponents.ViewWithFragmentC {

	  private ViewWithFragmentCImpl(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	      ActivityRetainedCImpl activityRetainedComponentImpl,
	      ActivityCImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
	      View viewParam) {
	  }

	}

	/**
	 * Fragment-level component. It runs member injection for the listed fragments, forwards
	 * view-model factory lookups to the activity component, and builds components for views inside
	 * the fragment.
	 */
	private static final class FragmentComponentImpl extends SolmeRoApplication_HiltComponents.FragmentC {

	  private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl;

	  private final ActivityRetainedCImpl activityRetainedComponentImpl;

	  private final ActivityCImpl activityComponentImpl;

	  /**
	   * Self reference handed to the view-with-fragment builder as its parent fragment component.
	   */
	  private final FragmentComponentImpl fragmentComponentImpl = this;

	  private FragmentComponentImpl(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	      ActivityRetainedCImpl activityRetainedComponentImpl,
	      ActivityCImpl activityComponentImpl, Fragment fragmentParam) {
	    this.singletonCImpl = singletonCImpl;
	    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
	    this.activityComponentImpl = activityComponentImpl;


	  }

	  @Override
	  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
	    // Forwarding means a fragment's view models come from the same 23 keys and the same kind
	    // of builder as its activity's. Each call still creates a new
	    // ViewModelComponentBuilderImpl inside the activity component.
	    return activityComponentImpl.getHiltInternalFactoryFactory();
	  }

	  @Override
	  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
	    // A new builder per call, pointing at this fragment component and its ancestors.
	    return new ViewWithFragmentComponentBuilderImpl(singletonCImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
	  }

	  /**
	   * This injector and every other fragment injector below are empty: this component sets no
	   * members on any of these fragments. Each call simply returns.
	   */
	  @Override
	  public void injectSettingsTabFragment(SettingsTabFragment settingsTabFragment) {
	  }

	  @Override
	  public void injectEnterEmailFragment(EnterEmailFragment enterEmailFragment) {
	  }

	  @Override
	  public void injectEscalationDetailsFragment(EscalationDetailsFragment escalationDetailsFragment) {
	  }

	  @Override
	  public void injectConversationDetailsMembersFragment(
	      ConversationDetailsMembersFragment conversationDetailsMembersFragment) {
	  }

	  @Override
	  public void injectOrgSettingsFragment(OrgSettingsFragment orgSettingsFragment) {
	  }

	  @Override
	  public void injectInboxTeamsFragment(InboxTeamsFragment inboxTeamsFragment) {
	  }

	  @Override
	  public void injectFilterColorsBottomSheetFragment(
	      FilterColorsBottomSheetFragment filterColorsBottomSheetFragment) {
	  }

	  @Override
	  public void injectSupportFragment(SupportFragment supportFragment) {
	  }

	  @Override
	  public void injectInboxRolesFragment(InboxRolesFragment inboxRolesFragment) {
	  }

	  @Override
	  public void injectProfileFragment(ProfileFragment profileFragment) {
	  }

	  @Override
	  public void injectSettingsDebugFragment(SettingsDebugFragment settingsDebugFragment) {
	  }

	  @Override
	  public void injectOrganizationPendingFragment(
	      OrganizationPendingFragment organizationPendingFragment) {
	  }

	  @Override
	  public void injectConversationMainFragment(ConversationMainFragment conversationMainFragment) {
	  }

	  @Override
	  public void injectConversationFragment(ConversationFragment conversationFragment) {
	  }

	  @Override
	  public void injectSettingsMainFragment(SettingsMainFragment settingsMainFragment) {
	  }

	  @Override
	  public void injectAccountFragment(AccountFragment accountFragment) {
	  }

	  @Override
	  public void injectInboxContactsFragment(InboxContactsFragment inboxContactsFragment) {
	  }
	}

	/**
	 * Holds nothing and offers no bindings; the constructor discards its ancestors and the view.
	 */
	private static final class ViewCImpl extends SolmeRoApplication_HiltComponents.ViewC {

	  private ViewCImpl(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	      ActivityRetainedCImpl activityRetainedComponentImpl,
	      ActivityCImpl activityComponentImpl, View viewParam) {
	  }

	}

	/**
	 * Activity-level component. It runs member injection for activities, though only
	 * AvatarSelectorActivity receives a value. It also supplies the view-model factory pieces,
	 * fragment builders and view builders for its activity.
	 */
	private static final class ActivityCImpl extends SolmeRoApplication_HiltComponents.ActivityC {

	  private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl;

	  private final ActivityRetainedCImpl activityRetainedComponentImpl;

	  /**
	   * Self reference used as the parent when building fragment and view components.
	   */
	  private final ActivityCImpl activityCImpl = this;

	  private ActivityCImpl(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	      ActivityRetainedCImpl activityRetainedComponentImpl,
	      Activity activityParam) {
	    this.singletonCImpl = singletonCImpl;
	    this.activityRetainedComponentImpl = activityRetainedComponentImpl;


	  }

	  /**
	   * Delegates to the helper that sets AvatarSelectorActivity's error reporter. The helper
	   * returns the instance, but that return value is ignored here.
	   */
	  @Override
	  public void injectAvatarSelectorActivity(AvatarSelectorActivity avatarSelectorActivity) {
	    injectAvatarSelectorActivity2(avatarSelectorActivity);
	  }
	  /**
	   * This injector and every other activity injector below are empty: this component assigns no
	   * members to these activities.
	   */
	  @Override
	  public void injectCallingStateActivity(CallingStateActivity callingStateActivity) {
	  }
	  @Override
	  public void injectClinicalAlertHistoryActivity(
	      ClinicalAlertHistoryActivity clinicalAlertHistoryActivity) {
	  }

	  @Override
	  public void injectConversationActivity(ConversationActivity conversationActivity) {
	  }

	  @Override
	  public void injectCounterPathLoginActivity(CounterPathLoginActivity counterPathLoginActivity) {
	  }

	  @Override
	  public void injectCounterPathStatusActivity(CounterPathStatusActivity counterPathStatusActivity) {
	  }

	  @Override
	  public void injectCreateRoomActivity(CreateRoomActivity createRoomActivity) {
	  }

	  @Override
	  public void injectDebugSettingsActivity(DebugSettingsActivity debugSettingsActivity) {
	  }

	  @Override
	  public void injectEditCreateTeamActivity(EditCreateTeamActivity editCreateTeamActivity) {
	  }

	  @Override
	  public void injectEscalationDetailsActivity(EscalationDetailsActivity escalationDetailsActivity) {
	  }

	  @Override
	  public void injectFilterTagsActivity(FilterTagsActivity filterTagsActivity) {
	  }

	  @Override
	  public void injectInboxActivity(InboxActivity inboxActivity) {
	  }

	  @Override
	  public void injectMultiSearchActivity(MultiSearchActivity multiSearchActivity) {
	  }

	  @Override
	  public void injectOnboardingFlowsActivity(OnboardingFlowsActivity onboardingFlowsActivity) {
	  }

	  @Override
	  public void injectPatientSettingsActivity(PatientSettingsActivity patientSettingsActivity) {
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
	  public void injectSAMLReAuthenticateActivity(
	      SAMLReAuthenticateActivity sAMLReAuthenticateActivity) {
	  }

	  @Override
	  public void injectSingleSearchActivity(SingleSearchActivity singleSearchActivity) {
	  }

	  @Override
	  public FragmentComponentBuilder fragmentComponentBuilder() {
	    // A fresh builder per call. The fragment component it builds forwards view-model lookups
	    // back to this activity component.
	    return new FragmentComponentBuilderImpl(singletonCImpl, activityRetainedComponentImpl, activityCImpl);
	  }

	  @Override
	  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
	    // Pairs the keys from getViewModelKeys() with a new view-model component builder. The
	    // factory uses the keys to decide whether a requested class belongs to Hilt. It uses the
	    // builder to create a ViewModelCImpl that holds that request's SavedStateHandle. The
	    // builder keeps mutable handle and lifecycle fields, and a new one is made per call, so
	    // two factories never share those fields.
	    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedComponentImpl));
	  }

	  @Override
	  public ViewModelComponentBuilder getViewModelComponentBuilder() {
	    // Also a new builder per call, with the same parents as the builder inside the factory
	    // above.
	    return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedComponentImpl);
	  }

	  @Override
	  public ViewComponentBuilder viewComponentBuilder() {
	    // A new view builder per call. Its components hang directly off this activity, with no
	    // fragment in between.
	    return new ViewComponentBuilderImpl(singletonCImpl, activityRetainedComponentImpl, activityCImpl);
	  }

	  @Override
	  public Map<Class<?>, Boolean> getViewModelKeys() {
	    // These 23 keys must line up with the 23 keys of ViewModelCImpl.getHiltViewModelMap(). A
	    // view model listed in only one of them cannot be created through the Hilt view model
	    // factory. The size hint 23 equals the number of put calls; adding a view model means
	    // raising it here and in the map.
	    return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(23).put(CallingStateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ClinicalAlertHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ConversationDetailsInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ConversationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CounterPathProvisionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CreateRoomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(EditCreateTeamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(EnterEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(EscalationDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FilterTagsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(InboxContactsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(InboxRolesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(InboxTeamsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(InboxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MultiSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(OrgSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PatientSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PinEntryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SAMLReAuthenticateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SettingsDebugViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SingleSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).build());
	  }

	  /**
	   * Sets AvatarSelectorActivity's error reporter from provideErrorReporter() at the moment of
	   * injection, then returns the same instance. The reporter is fetched on each injection, not
	   * kept in this component.
	   */
	  private AvatarSelectorActivity injectAvatarSelectorActivity2(AvatarSelectorActivity instance) {
	    AvatarSelectorActivity_MembersInjector.injectErrorReporter(instance, AppModule_ProvideErrorReporterFactory.provideErrorReporter());
	    return instance;
	  }
	}

	/**
	 * One view-model component per Hilt request. It stores the SavedStateHandle, creates 24
	 * SwitchingProviders in initialize(), and exposes 23 of them through a class-name map. Every
	 * view model this component creates gets the same handle, and DeviceDataSaverUtil is the only
	 * value it caches.
	 */
	private static final class ViewModelCImpl extends SolmeRoApplication_HiltComponents.ViewModelC {

	  /**
	   * Read by the switch cases when get() runs, not captured when a provider is built. Cases 0,
	   * 3, 5, 6, 9, 10, 14, 15, 17, 19, 22 and 23 all receive this same object.
	   */
	  private final SavedStateHandle savedStateHandle;

	  /**
	   * Root reference. The helper methods and the switch cases read applicationContextModule
	   * through it.
	   */
	  private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl;

	  private final ActivityRetainedCImpl activityRetainedComponentImpl;

	  private final ViewModelCImpl viewModelCImpl = this;

	  /**
	   * This field and the other view-model provider fields are filled once by initialize(). None
	   * of them is wrapped in a caching provider, so each get() creates a new view model.
	   */
	  private Provider<CallingStateViewModel> callingStateViewModelProvider;

	  private Provider<ClinicalAlertHistoryViewModel> clinicalAlertHistoryViewModelProvider;

	  private Provider<ConversationDetailsInfoViewModel> conversationDetailsInfoViewModelProvider;

	  private Provider<ConversationViewModel> conversationViewModelProvider;

	  private Provider<CounterPathProvisionViewModel> counterPathProvisionViewModelProvider;

	  private Provider<CreateRoomViewModel> createRoomViewModelProvider;

	  /**
	   * Wrapped in SingleCheck. The first get() builds a DeviceDataSaverUtil, and later calls in
	   * this component return that same object. SingleCheck does not lock, so concurrent first
	   * calls may each build one.
	   */
	  private Provider<DeviceDataSaverUtil> deviceDataSaverUtilProvider;

	  private Provider<EditCreateTeamViewModel> editCreateTeamViewModelProvider;

	  private Provider<EnterEmailViewModel> enterEmailViewModelProvider;

	  private Provider<EscalationDetailsViewModel> escalationDetailsViewModelProvider;

	  private Provider<FilterTagsViewModel> filterTagsViewModelProvider;

	  private Provider<InboxContactsViewModel> inboxContactsViewModelProvider;

	  private Provider<InboxRolesViewModel> inboxRolesViewModelProvider;

	  private Provider<InboxTeamsViewModel> inboxTeamsViewModelProvider;

	  private Provider<InboxViewModel> inboxViewModelProvider;

	  private Provider<MultiSearchViewModel> multiSearchViewModelProvider;

	  private Provider<OrgSettingsViewModel> orgSettingsViewModelProvider;

	  private Provider<PatientSettingsViewModel> patientSettingsViewModelProvider;

	  private Provider<PinEntryViewModel> pinEntryViewModelProvider;

	  private Provider<ProfileViewModel> profileViewModelProvider;

	  private Provider<SAMLReAuthenticateViewModel> sAMLReAuthenticateViewModelProvider;

	  private Provider<SettingsDebugViewModel> settingsDebugViewModelProvider;

	  private Provider<SettingsViewModel> settingsViewModelProvider;

	  private Provider<SingleSearchViewModel> singleSearchViewModelProvider;

	  /**
	   * Assigns savedStateHandle before initialize(). The providers do not read it until get(),
	   * and with this order every provider is usable as soon as the constructor returns.
	   */
	  private ViewModelCImpl(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	      ActivityRetainedCImpl activityRetainedComponentImpl,
	      SavedStateHandle savedStateHandleParam) {
	    this.singletonCImpl = singletonCImpl;
	    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
	    this.savedStateHandle = savedStateHandleParam;
	    initialize(savedStateHandleParam);

	  }

	  /**
	   * Builds a new DeviceDataSaverUtil from the application context on each call. Only the id 8
	   * case calls it, and that case sits behind the SingleCheck wrapper.
	   */
	  private DeviceDataSaverUtil deviceDataSaverUtil() {
	    return new DeviceDataSaverUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
	  }

	  /**
	   * Builds a new PbxSharedPreferences on each call, using the application context and an error
	   * reporter. Only the SettingsDebugViewModel case, id 21, uses it.
	   */
	  private PbxSharedPreferences pbxSharedPreferences() {
	    return new PbxSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), AppModule_ProvideErrorReporterFactory.provideErrorReporter());
	  }

	  /**
	   * Each id here is the case number that SwitchingProvider.get() switches on, so an id and its
	   * case must stay paired. Swapping two would build the wrong class, and the unchecked cast
	   * would fail only where the value is first used. Id 8 sits among the view models because
	   * DeviceDataSaverUtil needs a provider too. Assigning it after id 7, whose case uses it,
	   * works because no get() runs during initialize().
	   */
	  @SuppressWarnings("unchecked")
	  private void initialize(final SavedStateHandle savedStateHandleParam) {
	    this.callingStateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 0);
	    this.clinicalAlertHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 1);
	    this.conversationDetailsInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 2);
	    this.conversationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 3);
	    this.counterPathProvisionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 4);
	    this.createRoomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 5);
	    this.editCreateTeamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 6);
	    this.enterEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 7);
	    // Cases 7, 14, 15, 21 and 23 all read this field, so within one ViewModelCImpl they
	    // receive one shared DeviceDataSaverUtil. A new component starts with an empty cache.
	    this.deviceDataSaverUtilProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 8));
	    this.escalationDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 9);
	    this.filterTagsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 10);
	    this.inboxContactsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 11);
	    this.inboxRolesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 12);
	    this.inboxTeamsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 13);
	    this.inboxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 14);
	    this.multiSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 15);
	    this.orgSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 16);
	    this.patientSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 17);
	    this.pinEntryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 18);
	    this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 19);
	    this.sAMLReAuthenticateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 20);
	    this.settingsDebugViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 21);
	    this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 22);
	    this.singleSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedComponentImpl, viewModelCImpl, 23);
	  }

	  /**
	   * Keys are fully qualified class names, which LazyClassKeyMap matches against the name of
	   * the requested class. A renamed or moved view model stops resolving unless its string here
	   * changes too. The raw Provider casts are needed because Provider<CallingStateViewModel> is
	   * not a subtype of Provider<ViewModel>. Example: a request for InboxViewModel finds the key
	   * com.solmero.inbox.viewmodel.InboxViewModel, which returns inboxViewModelProvider, whose
	   * get() runs case 14.
	   */
	  @Override
	  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
	    // Entry order follows the provider ids with 8 left out, but order has no effect on lookup.
	    return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(23).put("com.solmero.clicktocall.CallingStateViewModel", ((Provider) callingStateViewModelProvider)).put("com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel", ((Provider) clinicalAlertHistoryViewModelProvider)).put("com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel", ((Provider) conversationDetailsInfoViewModelProvider)).put("com.solmero.conversation.viewmodel.ConversationViewModel", ((Provider) conversationViewModelProvider)).put("com.solmero.counterpath.viewmodel.CounterPathProvisionViewModel", ((Provider) counterPathProvisionViewModelProvider)).put("com.solmero.conversation.viewmodel.CreateRoomViewModel", ((Provider) createRoomViewModelProvider)).put("com.solmero.teams.viewmodels.EditCreateTeamViewModel", ((Provider) editCreateTeamViewModelProvider)).put("com.solmero.onboarding.viewmodels.EnterEmailViewModel", ((Provider) enterEmailViewModelProvider)).put("com.solmero.escalation.EscalationDetailsViewModel", ((Provider) escalationDetailsViewModelProvider)).put("com.solmero.roles.tag.FilterTagsViewModel", ((Provider) filterTagsViewModelProvider)).put("com.solmero.inbox.viewmodel.InboxContactsViewModel", ((Provider) inboxContactsViewModelProvider)).put("com.solmero.inbox.viewmodel.InboxRolesViewModel", ((Provider) inboxRolesViewModelProvider)).put("com.solmero.inbox.viewmodel.InboxTeamsViewModel", ((Provider) inboxTeamsViewModelProvider)).put("com.solmero.inbox.viewmodel.InboxViewModel", ((Provider) inboxViewModelProvider)).put("com.solmero.search.viewmodel.MultiSearchViewModel", ((Provider) multiSearchViewModelProvider)).put("com.solmero.settings.viewmodels.OrgSettingsViewModel", ((Provider) orgSettingsViewModelProvider)).put("com.solmero.settings.viewmodels.PatientSettingsViewModel", ((Provider) patientSettingsViewModelProvider)).put("com.solmero.settings.viewmodels.PinEntryViewModel", ((Provider) pinEntryViewModelProvider)).put("com.solmero.profile.viewmodels.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.solmero.saml.SAMLReAuthenticateViewModel", ((Provider) sAMLReAuthenticateViewModelProvider)).put("com.solmero.settings.viewmodels.SettingsDebugViewModel", ((Provider) settingsDebugViewModelProvider)).put("com.solmero.settings.viewmodels.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.solmero.search.viewmodel.SingleSearchViewModel", ((Provider) singleSearchViewModelProvider)).build());
	  }

	  /**
	   * Empty: this component registers no assisted view-model factories, so every view model
	   * comes from getHiltViewModelMap().
	   */
	  @Override
	  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
	    return Collections.<Class<?>, Object>emptyMap();
	  }

	  /**
	   * One class stands in for 24 providers. Each instance keeps an id and, on get(), builds the
	   * binding with that id, reading its inputs from the root and view-model components it was
	   * given.
	   */
	  private static final class SwitchingProvider<T> implements Provider<T> {

	    private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl;

	    /**
	     * Gives the switch cases the SavedStateHandle, the cached DeviceDataSaverUtil provider and
	     * pbxSharedPreferences().
	     */
	    private final ViewModelCImpl viewModelCImpl;

	    /**
	     * Fixed at construction and selects the switch case. initialize() only ever passes 0
	     * through 23.
	     */
	    private final int id;

	    /**
	     * The retained-component parameter is accepted but not stored, because no case reads it.
	     */
	    SwitchingProvider(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	        ActivityRetainedCImpl activityRetainedComponentImpl,
	        ViewModelCImpl viewModelCImpl, int id) {
	      this.singletonCImpl = singletonCImpl;
	      this.viewModelCImpl = viewModelCImpl;
	      this.id = id;
	    }

	    @SuppressWarnings("unchecked")
	    @Override
	    public T get() {
	      // No case caches its own result. Every get() constructs a new object, and only
	      // deviceDataSaverUtilProvider adds caching around case 8.
	      switch (id) {
	        case 0:  {
	          // Receives the component's SavedStateHandle, the same object the builder was given
	          // for this request, along with the Application from the context module.
	          return (T) new CallingStateViewModel(AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideHttpManagerFactory.provideHttpManager(), AppModule_ProvideUserManagerFactory.provideUserManager(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);
	        }

	        case 1:  {
	          // Takes a TTDataSaverUtil from singletonCImpl.dataSaverUtil(), which runs that
	          // factory again for this call. No handle is passed, so this view model sees no saved
	          // state from the component.
	          return (T) new ClinicalAlertHistoryViewModel(singletonCImpl.dataSaverUtil(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideTTPubSubFactory.provideTTPubSub(), AppModule_ProvideEventsManagerFactory.provideEventsManager(), AppModule_ProvideConversationManagerFactory.provideConversationManager());
	        }

	        case 2:  {
	          return (T) new ConversationDetailsInfoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), AppModule_ProvideRosterManagerFactory.provideRosterManager(), AppModule_ProvideUserManagerFactory.provideUserManager(), AppModule_ProvideErrorReporterFactory.provideErrorReporter(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());
	        }

	        case 3:  {
	          return (T) new ConversationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideTTFactory.provideTT(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideErrorReporterFactory.provideErrorReporter());
	        }

	        case 4:  {
	          // Calls the CounterPath manager through AppModule.INSTANCE rather than a static
	          // factory method. This is the only case that calls singletonCImpl.deviceId().
	          return (T) new CounterPathProvisionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), AppModule.INSTANCE.provideCounterPathManager(), AppModule_ProvideHttpManagerFactory.provideHttpManager(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), singletonCImpl.deviceId());
	        }

	        case 5:  {
	          return (T) new CreateRoomViewModel(viewModelCImpl.savedStateHandle, AppModule_ProvideAccountManagerFactory.provideAccountManager(), AppModule_ProvideRosterManagerFactory.provideRosterManager(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideErrorReporterFactory.provideErrorReporter());
	        }

	        case 6:  {
	          return (T) new EditCreateTeamViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideTTFactory.provideTT(), AppModule_ProvideErrorReporterFactory.provideErrorReporter(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());
	        }

	        case 7:  {
	          // The first of five cases that call deviceDataSaverUtilProvider.get(). If it runs
	          // first in this component, it triggers case 8, and the result is kept for the
	          // others.
	          return (T) new EnterEmailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), viewModelCImpl.deviceDataSaverUtilProvider.get(), AppModule_ProvideErrorReporterFactory.provideErrorReporter());
	        }

	        case 8:  {
	          // Not a view model: it returns the utility itself and has no entry in
	          // getHiltViewModelMap() or getViewModelKeys(). It is reached only as a dependency of
	          // other cases, through the SingleCheck wrapper.
	          return (T) viewModelCImpl.deviceDataSaverUtil();
	        }

	        case 9:  {
	          // Uses the shared handle plus the conversation manager and the pub-sub object, all
	          // but the handle coming from AppModule factory calls.
	          return (T) new EscalationDetailsViewModel(viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideConversationManagerFactory.provideConversationManager(), AppModule_ProvideTTPubSubFactory.provideTTPubSub());
	        }

	        case 10:  {
	          // Of its eight arguments, only the handle comes from this component; the other seven
	          // are AppModule factory calls made for this construction.
	          return (T) new FilterTagsViewModel(viewModelCImpl.savedStateHandle, AppModule_ProvideSearchManagerFactory.provideSearchManager(), AppModule_ProvideRoleManagerFactory.provideRoleManager(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideAccountManagerFactory.provideAccountManager(), AppModule_ProvideHttpManagerFactory.provideHttpManager(), AppModule_ProvideErrorReporterFactory.provideErrorReporter(), AppModule_ProvideEventsManagerFactory.provideEventsManager());
	        }

	        case 11:  {
	          return (T) new InboxContactsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), AppModule_ProvideConversationManagerFactory.provideConversationManager(), AppModule_ProvideRosterManagerFactory.provideRosterManager(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideErrorReporterFactory.provideErrorReporter(), AppModule_ProvideTTPubSubFactory.provideTTPubSub(), AppModule_ProvideEventsManagerFactory.provideEventsManager());
	        }

	        case 12:  {
	          return (T) new InboxRolesViewModel(AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideRoleManagerFactory.provideRoleManager(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
	        }

	        case 13:  {
	          return (T) new InboxTeamsViewModel(AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideHttpManagerFactory.provideHttpManager(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), AppModule_ProvideTeamRepositoryFactory.provideTeamRepository(), AppModule_ProvideEventsManagerFactory.provideEventsManager());
	        }

	        case 14:  {
	          // Takes both data-saver utilities: dataSaverUtil() supplies the result of a fresh
	          // factory call, while deviceDataSaverUtilProvider.get() supplies the component's
	          // shared DeviceDataSaverUtil. Traced: a request for InboxViewModel reaches id 14 and
	          // this case.
	          return (T) new InboxViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataSaverUtil(), viewModelCImpl.deviceDataSaverUtilProvider.get(), AppModule_ProvideOrgManagerFactory.provideOrgManager(), AppModule_ProvideTTPubSubFactory.provideTTPubSub(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideErrorReporterFactory.provideErrorReporter());
	        }

	        case 15:  {
	          // Ten arguments, including both data-saver utilities, the shared handle and a phone
	          // number utility. On a fresh component this get() would also trigger case 8 for the
	          // device utility.
	          return (T) new MultiSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideAccountManagerFactory.provideAccountManager(), AppModule_ProvideSearchManagerFactory.provideSearchManager(), AppModule_ProvideTTFactory.provideTT(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideErrorReporterFactory.provideErrorReporter(), singletonCImpl.dataSaverUtil(), viewModelCImpl.deviceDataSaverUtilProvider.get(), AppModule_ProvidePhoneNumberUtilFactory.providePhoneNumberUtil());
	        }

	        case 16:  {
	          return (T) new OrgSettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataSaverUtil(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideOrgManagerFactory.provideOrgManager());
	        }

	        case 17:  {
	          return (T) new PatientSettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideTTFactory.provideTT(), AppModule_ProvideErrorReporterFactory.provideErrorReporter());
	        }

	        case 18:  {
	          return (T) new PinEntryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideErrorReporterFactory.provideErrorReporter(), singletonCImpl.dataSaverUtil(), AppModule_ProvideAccountManagerFactory.provideAccountManager(), AppModule_ProvideOrgManagerFactory.provideOrgManager(), AppModule_ProvideTTPubSubFactory.provideTTPubSub());
	        }

	        case 19:  {
	          return (T) new ProfileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideTTFactory.provideTT(), AppModule_ProvideErrorReporterFactory.provideErrorReporter());
	        }

	        case 20:  {
	          return (T) new SAMLReAuthenticateViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), AppModule_ProvideTTFactory.provideTT(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());
	        }

	        case 21:  {
	          // The only case that uses pbxSharedPreferences(), which builds a new instance for
	          // this call. Like case 4, it gets the CounterPath manager through
	          // AppModule.INSTANCE.
	          return (T) new SettingsDebugViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), singletonCImpl.dataSaverUtil(), viewModelCImpl.deviceDataSaverUtilProvider.get(), AppModule.INSTANCE.provideCounterPathManager(), viewModelCImpl.pbxSharedPreferences(), AppModule_ProvideHttpManagerFactory.provideHttpManager());
	        }

	        case 22:  {
	          return (T) new SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, AppModule_ProvideErrorReporterFactory.provideErrorReporter(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideTTFactory.provideTT());
	        }

	        case 23:  {
	          return (T) new SingleSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataSaverUtil(), viewModelCImpl.deviceDataSaverUtilProvider.get(), AppModule_ProvideSearchManagerFactory.provideSearchManager(), AppModule_ProvideTTFactory.provideTT(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideErrorReporterFactory.provideErrorReporter(), AppModule_ProvideAccountManagerFactory.provideAccountManager());
	        }

	        // Reached only if a SwitchingProvider had an id outside 0 to 23. initialize() uses
	        // exactly those ids, so adding a binding means adding both an id and its case.
	        default: throw new AssertionError(id);
	      }
	    }
	  }
	}

	/**
	 * Under Hilt this component outlives configuration changes and is the parent of activity and
	 * view-model components. Its one binding is the ActivityRetainedLifecycle, created on first
	 * request and then cached.
	 */
	private static final class ActivityRetainedCImpl extends SolmeRoApplication_HiltComponents.ActivityRetainedC {

	  private final DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl;

	  /**
	   * Self reference handed to activity builders and to the lifecycle provider.
	   */
	  private final ActivityRetainedCImpl activityRetainedCImpl = this;

	  /**
	   * Wrapped in DoubleCheck, so getActivityRetainedLifecycle() on this component always returns
	   * one object, created under a lock on first use.
	   */
	  private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

	  private ActivityRetainedCImpl(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl) {
	    this.singletonCImpl = singletonCImpl;

	    // initialize() runs in the constructor, so the provider exists before any caller can reach
	    // getActivityRetainedLifecycle().
	    initialize();

	  }

	  @SuppressWarnings("unchecked")
	  private void initialize() {
	    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
	  }

	  @Override
	  public ActivityComponentBuilder activityComponentBuilder() {
	    // A new activity builder per call. Every activity built from it shares this retained
	    // component and therefore its lifecycle.
	    return new ActivityComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
	  }

	  @Override
	  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
	    return provideActivityRetainedLifecycleProvider.get();
	  }

	  /**
	   * Single-case counterpart of the view-model SwitchingProvider. It keeps only the id, because
	   * its one case needs neither component.
	   */
	  private static final class SwitchingProvider<T> implements Provider<T> {

	    private final int id;

	    SwitchingProvider(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	        ActivityRetainedCImpl activityRetainedCImpl, int id) {
	      this.id = id;
	    }

	    @SuppressWarnings("unchecked")
	    @Override
	    public T get() {
	      switch (id) {
	        case 0:  {
	          // Returns whatever the lifecycle factory creates. The DoubleCheck around this
	          // provider is what makes the value one per retained component.
	          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
	        }

	        // Only id 0 exists here, so any other id means a provider was created that
	        // initialize() never sets up.
	        default: throw new AssertionError(id);
	      }
	    }
	  }
	}

	/**
	 * Holds no bindings; its constructor discards both the root and the service.
	 */
	private static final class ServiceCImpl extends SolmeRoApplication_HiltComponents.ServiceC {

	  private ServiceCImpl(DaggerSolmeRoApplication_HiltComponents_SingletonC singletonCImpl,
	      Service serviceParam) {
	  }

	}
}

/*
 * Creates ProfileIntroSubViewModel instances from nine providers held by the factory. create wraps
 * the providers. get pulls one value from each provider on every call and forwards them to
 * newInstance, which calls the constructor directly. Callers that already hold the values can call
 * newInstance without any providers.
 */
package com.solmero.profile.viewmodels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.group.Participant;
import com.solmero.ttandroid.login.Login;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileIntroSubViewModel_Factory implements Factory<ProfileIntroSubViewModel> {
  /**
   * Every field is asked again on each get, so whether a value is shared or built fresh each time
   * is up to the supplied provider, not this factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Login> loginProvider;

  /**
   * The wildcard lets a flow of any Participant subtype be supplied.
   */
  private final Provider<Flow<? extends Participant>> participantFlowProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The two state flows and the shared flow are separate bindings that differ only by type
   * argument: Object, Boolean, and Pair of String and Boolean.
   */
  private final Provider<MutableStateFlow<Object>> stateFlowProvider;

  private final Provider<MutableStateFlow<Boolean>> booleanStateFlowProvider;

  private final Provider<MutableSharedFlow<Pair<String, Boolean>>> eventFlowProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances come only through create.
   */
  private ProfileIntroSubViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Login> loginProvider, Provider<Flow<? extends Participant>> participantFlowProvider,
      Provider<Application> applicationProvider,
      Provider<MutableStateFlow<Object>> stateFlowProvider,
      Provider<MutableStateFlow<Boolean>> booleanStateFlowProvider,
      Provider<MutableSharedFlow<Pair<String, Boolean>>> eventFlowProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loginProvider = loginProvider;
    this.participantFlowProvider = participantFlowProvider;
    this.applicationProvider = applicationProvider;
    this.stateFlowProvider = stateFlowProvider;
    this.booleanStateFlowProvider = booleanStateFlowProvider;
    this.eventFlowProvider = eventFlowProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileIntroSubViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in this order. If one of
    // them throws, the providers after it are never called and no view model is built.
    return newInstance(savedStateHandleProvider.get(), loginProvider.get(), participantFlowProvider.get(), applicationProvider.get(), stateFlowProvider.get(), booleanStateFlowProvider.get(), eventFlowProvider.get(), coroutineScopeProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only stores the providers; none of them is asked for a value until get runs.
   */
  public static ProfileIntroSubViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Login> loginProvider,
      Provider<Flow<? extends Participant>> participantFlowProvider,
      Provider<Application> applicationProvider,
      Provider<MutableStateFlow<Object>> stateFlowProvider,
      Provider<MutableStateFlow<Boolean>> booleanStateFlowProvider,
      Provider<MutableSharedFlow<Pair<String, Boolean>>> eventFlowProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ProfileIntroSubViewModel_Factory(savedStateHandleProvider, loginProvider, participantFlowProvider, applicationProvider, stateFlowProvider, booleanStateFlowProvider, eventFlowProvider, coroutineScopeProvider, dispatcherProvider);
  }

  /**
   * No null checks are done here; every argument goes straight to the constructor.
   */
  public static ProfileIntroSubViewModel newInstance(SavedStateHandle savedStateHandle, Login login,
      Flow<? extends Participant> participantFlow, Application application,
      MutableStateFlow<Object> stateFlow, MutableStateFlow<Boolean> booleanStateFlow,
      MutableSharedFlow<Pair<String, Boolean>> eventFlow, CoroutineScope coroutineScope,
      DispatcherProvider dispatcherProvider) {
    return new ProfileIntroSubViewModel(savedStateHandle, login, participantFlow, application, stateFlow, booleanStateFlow, eventFlow, coroutineScope, dispatcherProvider);
  }
}

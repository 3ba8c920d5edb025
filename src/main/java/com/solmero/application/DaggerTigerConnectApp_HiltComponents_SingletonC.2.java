/*
 * Wires Hilt dependency-injection components for two scopes: an activity-retained component that
 * hands out activity builders and its retained lifecycle, and a view-model component that holds
 * one provider per view-model binding. Both components keep the singleton component they receive
 * at construction, and the view-model component also keeps the retained component, so each lower
 * scope can reach the bindings of the scopes above it. Objects are built on demand: a provider's
 * get() switches on an integer id fixed when the provider is created, instead of each binding
 * having its own provider class. A view-model component must finish its constructor, with all four
 * provider batches run, before its provider fields are read.
 */
package com.solmero.application;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.solmero.inbox.util.SharedInboxState;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Holds the nested component implementations as private static classes, so only code inside this
 * outer class can create them.
 */
@DaggerGenerated
public final class DaggerTigerConnectApp_HiltComponents_SingletonC {
  /**
   * Implements the activity-retained component by extending its abstract base. It is the parent
   * passed into every activity builder it creates, and view-model components take it as their
   * second argument.
   */
  private static final class ActivityRetainedCImpl extends TigerConnectApp_HiltComponents.ActivityRetainedC {
    /**
     * Supplies the value that getActivityRetainedLifecycle returns; get() is called on every
     * request, so whether the same lifecycle comes back each time depends on the provider stored
     * here.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Provider field for SharedInboxState; the matching SwitchingProvider case, id 1, returns a
     * new instance on every get() and does no caching of its own.
     */
    Provider<SharedInboxState> sharedInboxStateProvider;

    /**
     * Self-reference that lets nested builders receive this component under the same field name
     * used elsewhere; as a field initializer it is set before the constructor body runs.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Parent singleton component, fixed at construction and passed down to every builder this
     * component creates.
     */
    private final SingletonCImpl singletonCImpl;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * One provider class serves several bindings: the id chosen at construction picks which object
     * get() builds. The two component references are held for bindings that need other
     * dependencies; the two cases shown use neither.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Selects the switch case in get(); the handled values are 0 and 1, and it never changes
       * after construction.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * The cast to T is unchecked, so the caller must pair each id with the matching type
       * parameter, for example a SwitchingProvider<SharedInboxState> built with id 1. Pairing id 1
       * with another type would compile but fail with ClassCastException where the result is used.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Id 0 delegates to the static factory method of Hilt's lifecycle module; no field of
          // this provider is read.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // com.solmero.inbox.util.SharedInboxState
          // Id 1 constructs a new SharedInboxState each time get() runs, so two calls give two
          // distinct objects.
          return (T) new SharedInboxState();

          // Any id other than 0 or 1 fails at once with an AssertionError carrying that id, so id
          // 2 throws AssertionError(2) instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Implements the view-model component, created with one SavedStateHandle and one
   * ViewModelLifecycle. It keeps both parent components so its providers can reach bindings from
   * the retained and singleton scopes.
   */
  private static final class ViewModelCImpl extends TigerConnectApp_HiltComponents.ViewModelC {
    // Each provider is created with its switching id, 0 to 88.
    Provider viewModelProvider0;

    Provider viewModelProvider1;

    Provider viewModelProvider2;

    Provider viewModelProvider3;

    Provider viewModelProvider4;

    Provider viewModelProvider5;

    Provider viewModelProvider6;

    Provider viewModelProvider7;

    /**
     * Holds the provider created with id 8; it sits in the numbered sequence between
     * viewModelProvider7 and viewModelProvider9 despite its different name, so any renumbering
     * must keep it at 8.
     */
    Provider clinicalAlertHistoryViewModel_AssistedFactoryProvider;

    Provider viewModelProvider9;

    Provider viewModelProvider10;

    Provider viewModelProvider11;

    Provider viewModelProvider12;

    Provider viewModelProvider13;

    Provider viewModelProvider14;

    Provider viewModelProvider15;

    Provider viewModelProvider16;

    Provider viewModelProvider17;

    Provider viewModelProvider18;

    Provider viewModelProvider19;

    Provider viewModelProvider20;

    Provider viewModelProvider21;

    Provider viewModelProvider22;

    Provider viewModelProvider23;

    Provider viewModelProvider24;

    Provider viewModelProvider25;

    Provider viewModelProvider26;

    Provider viewModelProvider27;

    Provider viewModelProvider28;

    Provider viewModelProvider29;

    Provider viewModelProvider30;

    Provider viewModelProvider31;

    Provider viewModelProvider32;

    Provider viewModelProvider33;

    Provider viewModelProvider34;

    Provider viewModelProvider35;

    Provider viewModelProvider36;

    Provider viewModelProvider37;

    Provider viewModelProvider38;

    Provider viewModelProvider39;

    Provider viewModelProvider40;

    Provider viewModelProvider41;

    Provider viewModelProvider42;

    Provider viewModelProvider43;

    Provider viewModelProvider44;

    Provider viewModelProvider45;

    Provider viewModelProvider46;

    Provider viewModelProvider47;

    Provider viewModelProvider48;

    Provider viewModelProvider49;

    Provider viewModelProvider50;

    Provider viewModelProvider51;

    Provider viewModelProvider52;

    Provider viewModelProvider53;

    Provider viewModelProvider54;

    Provider viewModelProvider55;

    Provider viewModelProvider56;

    Provider viewModelProvider57;

    Provider viewModelProvider58;

    Provider viewModelProvider59;

    Provider viewModelProvider60;

    Provider viewModelProvider61;

    Provider viewModelProvider62;

    Provider viewModelProvider63;

    Provider viewModelProvider64;

    Provider viewModelProvider65;

    Provider viewModelProvider66;

    Provider viewModelProvider67;

    Provider viewModelProvider68;

    Provider viewModelProvider69;

    Provider viewModelProvider70;

    Provider viewModelProvider71;

    Provider viewModelProvider72;

    Provider viewModelProvider73;

    Provider viewModelProvider74;

    Provider viewModelProvider75;

    Provider viewModelProvider76;

    Provider viewModelProvider77;

    Provider viewModelProvider78;

    Provider viewModelProvider79;

    Provider viewModelProvider80;

    Provider viewModelProvider81;

    Provider viewModelProvider82;

    Provider viewModelProvider83;

    Provider viewModelProvider84;

    Provider viewModelProvider85;

    Provider viewModelProvider86;

    Provider viewModelProvider87;

    Provider viewModelProvider88;

    /**
     * Self-reference set by a field initializer before the constructor body runs, so it is already
     * non-null when the batch methods pass it to each provider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This component's saved-state handle, kept so getSavedStateHandle can return it later.
     */
    private final SavedStateHandle savedStateHandle;

    ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      // The parent fields are assigned before the batch calls because each new provider takes
      // their current values; running a batch first would give every provider null parents.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Providers are created in four batches, ids 0 to 24, 25 to 49, 50 to 74 and 75 to 88. Each
      // assignment is independent, so the batch order does not matter, but all four must run for
      // every provider field to be set.
      initProvidersBatch1(savedStateHandleParam, viewModelLifecycleParam);
      initProvidersBatch2(savedStateHandleParam, viewModelLifecycleParam);
      initProvidersBatch3(savedStateHandleParam, viewModelLifecycleParam);
      initProvidersBatch4(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Static accessor that gives code outside this class read access to the private handle of a
     * given component, returning the same object passed to its constructor.
     */
    static SavedStateHandle getSavedStateHandle(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.savedStateHandle;
    }

    private void initProvidersBatch1(SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Each field gets its own ViewModelCSwitchingProvider holding the three component references
      // and an id equal to the number in the field's name.
      this.viewModelProvider0 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.viewModelProvider1 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.viewModelProvider2 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.viewModelProvider3 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.viewModelProvider4 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.viewModelProvider5 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.viewModelProvider6 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.viewModelProvider7 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      // Id 8 goes to the differently named field, keeping the ids contiguous from 0 to 88.
      this.clinicalAlertHistoryViewModel_AssistedFactoryProvider = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.viewModelProvider9 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.viewModelProvider10 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.viewModelProvider11 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.viewModelProvider12 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.viewModelProvider13 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.viewModelProvider14 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.viewModelProvider15 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.viewModelProvider16 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.viewModelProvider17 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.viewModelProvider18 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.viewModelProvider19 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.viewModelProvider20 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.viewModelProvider21 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.viewModelProvider22 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.viewModelProvider23 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.viewModelProvider24 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    private void initProvidersBatch2(SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Second batch picks up at 25, where the first stopped; each id must appear exactly once
      // across all batches so every field maps to its own case.
      this.viewModelProvider25 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.viewModelProvider26 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.viewModelProvider27 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.viewModelProvider28 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.viewModelProvider29 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.viewModelProvider30 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.viewModelProvider31 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.viewModelProvider32 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.viewModelProvider33 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.viewModelProvider34 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.viewModelProvider35 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.viewModelProvider36 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.viewModelProvider37 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.viewModelProvider38 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.viewModelProvider39 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.viewModelProvider40 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.viewModelProvider41 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.viewModelProvider42 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.viewModelProvider43 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.viewModelProvider44 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.viewModelProvider45 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.viewModelProvider46 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.viewModelProvider47 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.viewModelProvider48 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.viewModelProvider49 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    private void initProvidersBatch3(SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Third batch, ids 50 to 74, again pairing each field with the id in its name.
      this.viewModelProvider50 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.viewModelProvider51 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.viewModelProvider52 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.viewModelProvider53 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.viewModelProvider54 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.viewModelProvider55 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.viewModelProvider56 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.viewModelProvider57 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.viewModelProvider58 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.viewModelProvider59 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.viewModelProvider60 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.viewModelProvider61 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.viewModelProvider62 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.viewModelProvider63 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.viewModelProvider64 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.viewModelProvider65 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.viewModelProvider66 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      this.viewModelProvider67 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
      this.viewModelProvider68 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
      this.viewModelProvider69 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
      this.viewModelProvider70 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
      this.viewModelProvider71 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71);
      this.viewModelProvider72 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
      this.viewModelProvider73 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73);
      this.viewModelProvider74 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74);
    }

    private void initProvidersBatch4(SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Last batch is shorter, ids 75 to 88, which ends the range at 88 for 89 providers in all.
      this.viewModelProvider75 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75);
      this.viewModelProvider76 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76);
      this.viewModelProvider77 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77);
      this.viewModelProvider78 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78);
      this.viewModelProvider79 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79);
      this.viewModelProvider80 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80);
      this.viewModelProvider81 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81);
      this.viewModelProvider82 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82);
      this.viewModelProvider83 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 83);
      this.viewModelProvider84 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 84);
      this.viewModelProvider85 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 85);
      this.viewModelProvider86 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 86);
      this.viewModelProvider87 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 87);
      this.viewModelProvider88 = new ViewModelCSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 88);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }
  }
}

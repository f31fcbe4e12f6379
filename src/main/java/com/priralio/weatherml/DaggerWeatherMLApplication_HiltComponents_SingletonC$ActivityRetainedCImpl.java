/*
 * Component that serves as the parent for activity components. Every ActivityCBuilder it returns
 * shares this instance and the singleton component. It holds one lazily created
 * ActivityRetainedLifecycle, so every call to getActivityRetainedLifecycle() on the same instance
 * returns the same object.
 */
package com.priralio.weatherml;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl extends WeatherMLApplication_HiltComponents$ActivityRetainedC {
  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  /**
   * Assigned in initialize(), which the constructor calls, so it is set before any accessor can
   * run.
   */
  private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

  // Entry point for the builder; the int argument only selects this overload.
  public DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam, int unused) {
    this(singletonCImpl, savedStateHandleHolderParam);
  }

  private DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam) {
    this.singletonCImpl = singletonCImpl;

    initialize(savedStateHandleHolderParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
    // DoubleCheck caches the first result, which gives one lifecycle per component instance rather
    // than one per call.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Each activity builder receives this retained component, so activities built from it share
    // its lifecycle.
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The first call creates the lifecycle through SwitchingProvider, and later calls return the
    // cached object.
    return provideActivityRetainedLifecycleProvider.get();
  }

  /**
   * This provider serves a single binding, so unlike the singleton SwitchingProvider it needs no
   * id and no switch.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // The cast is unchecked. It matches because initialize() creates this provider with T as
      // ActivityRetainedLifecycle, the type the factory returns.
      return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
  }
}

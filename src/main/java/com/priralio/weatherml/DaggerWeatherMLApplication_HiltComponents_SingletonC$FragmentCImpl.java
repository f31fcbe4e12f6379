/*
 * Fragment-level component that reuses its activity component for view-model creation and hands
 * out builders for views attached to this fragment. It keeps references to all three parent
 * components. It passes those three, plus itself, to each ViewWithFragmentCBuilder it creates.
 */
package com.priralio.weatherml;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCImpl extends WeatherMLApplication_HiltComponents$FragmentC {
  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Self-reference handed to view builders as their fragment parent.
   */
  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = this;

  // Entry point for the builder; the int argument only selects this overload.
  public DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      Fragment fragmentParam, int unused) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentParam);
  }

  private DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      Fragment fragmentParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates to the activity component, so a fragment uses the same view-model keys as its
    // activity. A new factory-factory is still built on every call.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // Returns a new builder on each call, and the view must be set on it before build().
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }
}

/*
 * Component for a view inside a fragment, the deepest level in this chain of components. It stores
 * references to all four parent components and declares no bindings or accessors beyond its
 * constructors. ViewWithFragmentCBuilder creates it after checking that a View was set.
 */
package com.priralio.weatherml;

import android.view.View;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl extends WeatherMLApplication_HiltComponents$ViewWithFragmentC {
  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl viewWithFragmentCImpl = this;

  // Entry point for the builder; the int argument only selects this overload.
  public DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl,
      View viewParam, int unused) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, viewParam);
  }

  private DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl,
      View viewParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }
}

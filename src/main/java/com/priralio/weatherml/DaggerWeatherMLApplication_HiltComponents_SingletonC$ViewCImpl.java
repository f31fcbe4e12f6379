/*
 * View-level component for views tied to an activity rather than a fragment. It stores references
 * to its three parent components and declares no bindings or accessors beyond its constructors.
 * ViewCBuilder creates it after checking that a View was set.
 */
package com.priralio.weatherml;

import android.view.View;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewCImpl extends WeatherMLApplication_HiltComponents$ViewC {
  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewCImpl viewCImpl = this;

  // Entry point for the builder; the int argument only selects this overload.
  public DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      View viewParam, int unused) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, viewParam);
  }

  private DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      View viewParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }
}

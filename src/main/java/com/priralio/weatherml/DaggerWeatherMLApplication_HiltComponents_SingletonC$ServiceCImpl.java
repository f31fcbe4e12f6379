/*
 * Service-level component whose only stored parent is the singleton component. It declares no
 * bindings or accessors of its own beyond its constructors.
 */
package com.priralio.weatherml;

import android.app.Service;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$ServiceCImpl extends WeatherMLApplication_HiltComponents$ServiceC {
  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ServiceCImpl serviceCImpl = this;

  // Entry point for the builder; the int argument only selects this overload.
  public DaggerWeatherMLApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam, int unused) {
    this(singletonCImpl, serviceParam);
  }

  private DaggerWeatherMLApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam) {
    this.singletonCImpl = singletonCImpl;
  }
}

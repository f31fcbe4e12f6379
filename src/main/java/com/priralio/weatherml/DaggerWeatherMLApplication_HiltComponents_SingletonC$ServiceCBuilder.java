/*
 * Collects the Service required for a service-level component and builds it directly under the
 * singleton component, with no activity parents. service() must be called before build().
 */
package com.priralio.weatherml;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$ServiceCBuilder implements ServiceComponentBuilder {
  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public Service service;

  public DaggerWeatherMLApplication_HiltComponents_SingletonC$ServiceCBuilder(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public final ServiceComponentBuilder service(Service service) {
    // Null throws NullPointerException right away.
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public final ServiceComponent build() {
    // Throws IllegalStateException if service() was never called.
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl, service, 0);
  }
}

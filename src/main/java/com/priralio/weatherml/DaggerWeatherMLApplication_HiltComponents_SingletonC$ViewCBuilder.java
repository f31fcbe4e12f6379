/*
 * Collects the View needed for a view-level component and builds it under the singleton,
 * activity-retained and activity components given at construction. This path involves no fragment.
 * view() must be called before build(), and the setter can be chained with build().
 */
package com.priralio.weatherml;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewCBuilder implements ViewComponentBuilder {
  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public View view;

  public DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewCBuilder(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public final ViewComponentBuilder view(View view) {
    // Null throws NullPointerException here instead of surfacing later.
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public final ViewComponent build() {
    // Throws IllegalStateException if view() was never called.
    Preconditions.checkBuilderRequirement(view, View.class);
    // The three parents are passed on as given, so the view component shares its activity's
    // component chain.
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view, 0);
  }
}

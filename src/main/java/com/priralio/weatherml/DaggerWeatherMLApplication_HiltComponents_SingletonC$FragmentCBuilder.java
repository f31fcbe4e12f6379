/*
 * Collects the Fragment needed for a fragment-level component and builds it under the singleton,
 * activity-retained and activity components given at construction. fragment() must be called
 * before build(). Each build() call makes a new component from the fragment currently set.
 */
package com.priralio.weatherml;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCBuilder implements FragmentComponentBuilder {
  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public Fragment fragment;

  public DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCBuilder(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public final FragmentComponentBuilder fragment(Fragment fragment) {
    // Null throws NullPointerException here rather than later, during build().
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public final FragmentComponent build() {
    // Throws IllegalStateException when fragment() was never called.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    // The three parents pass through unchanged, so the fragment component sees the same singletons
    // and view-model keys as its activity.
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment, 0);
  }
}

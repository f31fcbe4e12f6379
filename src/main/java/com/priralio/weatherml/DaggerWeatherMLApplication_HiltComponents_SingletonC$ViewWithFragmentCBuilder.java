/*
 * Collects the View for a component tied to a view inside a fragment and builds it under all four
 * parent components: singleton, activity-retained, activity and fragment. view() must be called
 * before build(). FragmentCImpl returns a new builder for each request.
 */
package com.priralio.weatherml;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  public View view;

  public DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewWithFragmentCBuilder(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }

  @Override
  public final ViewWithFragmentComponentBuilder view(View view) {
    // Null throws NullPointerException immediately rather than at build().
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public final ViewWithFragmentComponent build() {
    // Throws IllegalStateException if view() was never called.
    Preconditions.checkBuilderRequirement(view, View.class);
    // All four parents pass through unchanged, so the new component sits under the fragment that
    // created the builder.
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view, 0);
  }
}

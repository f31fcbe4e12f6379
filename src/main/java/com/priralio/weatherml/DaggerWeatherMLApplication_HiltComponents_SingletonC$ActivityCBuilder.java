/*
 * Collects the Activity needed for an activity-level component and builds that component under the
 * singleton and activity-retained components passed in at construction. Callers must call
 * activity() before build(). The setter returns this, so both calls can be chained.
 */
package com.priralio.weatherml;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCBuilder implements ActivityComponentBuilder {
  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public Activity activity;

  public DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCBuilder(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final ActivityComponentBuilder activity(Activity activity) {
    // Null is rejected here with a NullPointerException, so the field is either unset or holds a
    // real Activity.
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public final ActivityComponent build() {
    // Throws IllegalStateException if activity() was never called, instead of building a component
    // without its Activity.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity, 0);
  }
}

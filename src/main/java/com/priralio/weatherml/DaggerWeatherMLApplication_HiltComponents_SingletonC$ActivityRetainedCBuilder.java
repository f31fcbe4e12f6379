/*
 * Collects the SavedStateHandleHolder that an activity-retained component needs and builds that
 * component under the given singleton component. savedStateHandleHolder() must be called before
 * build(), or build() throws IllegalStateException.
 */
package com.priralio.weatherml;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
  public final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public SavedStateHandleHolder savedStateHandleHolder;

  public DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public final ActivityRetainedComponentBuilder savedStateHandleHolder(
      SavedStateHandleHolder savedStateHandleHolder) {
    // Rejects null at once with a NullPointerException, so the field is only ever unset or
    // non-null.
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public final ActivityRetainedComponent build() {
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    // The holder is handed straight to the component.
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder, 0);
  }
}

/*
 * Activity-level component that hands out builders for fragment, view and view-model components,
 * each wired to the same singleton and activity-retained parents. It also supplies the view-model
 * key map that Hilt's default factory uses to choose which view models it creates, and the one key
 * here names MainViewModel. Fragment and view builders receive this instance through
 * activityCImpl, so their components can reach back to it.
 */
package com.priralio.weatherml;

import android.app.Activity;

import com.priralio.weatherml.ui.MainActivity;
import com.priralio.weatherml.ui.mainscreen.MainViewModel_HiltModules$KeyModule;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl extends WeatherMLApplication_HiltComponents$ActivityC {
  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Self-reference passed to the fragment and view builders as their activity parent.
   */
  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  // Entry point for the builder; the int argument only selects this overload.
  public DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam, int unused) {
    this(singletonCImpl, activityRetainedCImpl, activityParam);
  }

  private DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Builds a new factory-factory on each call from the key map below and a fresh
    // ViewModelCBuilder. That builder shares the singleton and retained parents, so view models
    // built through it get the same singleton-scoped dependencies as the rest of the app.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // The map has exactly one entry. Its key is kept as the class-name string from
    // LazyClassKeyProvider and is matched against Class keys by name. Its value comes from the key
    // module.
    return LazyClassKeyMap.<Boolean>of(Collections.<String, Boolean>singletonMap(LazyClassKeyProvider.com_priralio_weatherml_ui_mainscreen_MainViewModel, MainViewModel_HiltModules$KeyModule.provide()));
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Returns a new builder on every call, and nothing is cached on this component.
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // The fragment component gets this activity component as its parent, which lets it reuse the
    // view-model factory below.
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  /**
   * Holds the fully qualified class names used as lazy map keys. A name that differs from the real
   * class name would make lookups by Class miss the entry.
   */
  public abstract static class LazyClassKeyProvider {
    static String com_priralio_weatherml_ui_mainscreen_MainViewModel = "com.priralio.weatherml.ui.mainscreen.MainViewModel";
  }
}

package com.priralio.weatherml;

import com.priralio.weatherml.ui.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity component type. Public because Hilt_MainActivity, in another package, casts to it.
 * HiltViewModelFactory.ActivityCreatorEntryPoint is package-private, so its public wrapper is used.
 */
public abstract class WeatherMLApplication_HiltComponents$ActivityC implements DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    ActivityComponent,
    GeneratedComponent {
  public abstract void injectMainActivity(MainActivity mainActivity);
}

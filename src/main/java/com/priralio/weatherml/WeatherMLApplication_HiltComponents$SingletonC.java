/*
 * Declares the application-wide component as an abstract type, which the Dagger builder returns;
 * Hilt_WeatherMLApplication casts its generated component to this type to inject the application.
 */
package com.priralio.weatherml;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-wide component type. EntryPoints casts to these interfaces, so GeneratedComponent
 * must be among them.
 */
public abstract class WeatherMLApplication_HiltComponents$SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {
  /**
   * Called from hiltInternalInject, before the application's super.onCreate() runs.
   */
  public abstract void injectWeatherMLApplication(WeatherMLApplication weatherMLApplication);
}

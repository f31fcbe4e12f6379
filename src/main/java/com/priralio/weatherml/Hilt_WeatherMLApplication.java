/*
 * Builds the singleton component on demand through the supplier below, which wraps this
 * application in an ApplicationContextModule, and injects the application from onCreate() by
 * casting that component to its declared type.
 */
package com.priralio.weatherml;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of WeatherMLApplication. It owns the singleton component, built lazily on first use,
 * and injects the application once in onCreate().
 */
public abstract class Hilt_WeatherMLApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so a repeated call of hiltInternalInject, as from a subclass, does
   * nothing.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerWeatherMLApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_WeatherMLApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so members are set before any subclass code after
    // its own super call runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((WeatherMLApplication_HiltComponents$SingletonC) generatedComponent()).injectWeatherMLApplication(UnsafeCasts.<WeatherMLApplication>unsafeCast(this));
    }
  }
}

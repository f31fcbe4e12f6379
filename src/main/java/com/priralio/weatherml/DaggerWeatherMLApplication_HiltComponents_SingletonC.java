package com.priralio.weatherml;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * Entry to the component tree: Hilt_WeatherMLApplication builds the singleton component here.
 */
public final class DaggerWeatherMLApplication_HiltComponents_SingletonC {
  private DaggerWeatherMLApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The application context module is the only, and required, input.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public WeatherMLApplication_HiltComponents$SingletonC build() {
      // Throws if applicationContextModule(...) was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl(applicationContextModule, 0);
    }
  }
}

package com.priralio.weatherml;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Service component type; the app has no services, so it has no entry points.
 */
public abstract class WeatherMLApplication_HiltComponents$ServiceC implements ServiceComponent,
    GeneratedComponent {
}

package com.priralio.weatherml;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component type for a view hosted directly by an activity; it has no entry points.
 */
public abstract class WeatherMLApplication_HiltComponents$ViewC implements ViewComponent,
    GeneratedComponent {
}

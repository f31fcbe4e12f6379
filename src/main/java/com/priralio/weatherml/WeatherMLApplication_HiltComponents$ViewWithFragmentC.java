package com.priralio.weatherml;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component type for a view inside a fragment; it has no entry points.
 */
public abstract class WeatherMLApplication_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent,
    GeneratedComponent {
}

package com.priralio.weatherml;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View-model component type. HiltViewModelFactory reads its view-model maps.
 */
public abstract class WeatherMLApplication_HiltComponents$ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    ViewModelComponent,
    GeneratedComponent {
}

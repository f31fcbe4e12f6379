package com.priralio.weatherml;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment component type. No fragment of this app is injected, so it declares no inject method.
 */
public abstract class WeatherMLApplication_HiltComponents$FragmentC implements DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    FragmentComponent,
    GeneratedComponent {
}

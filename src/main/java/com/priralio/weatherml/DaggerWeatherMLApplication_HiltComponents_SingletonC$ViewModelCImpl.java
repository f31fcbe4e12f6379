/*
 * Per-view-model component that maps the MainViewModel class to a provider that constructs it. The
 * provider pulls the weather repository, location tracker and user preferences from the singleton
 * component and adds the Application, so every MainViewModel shares those singletons. This map
 * holds the only regular view-model binding, and the assisted map is empty.
 */
package com.priralio.weatherml;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.priralio.weatherml.ui.mainscreen.MainViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewModelCImpl extends WeatherMLApplication_HiltComponents$ViewModelC {
  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;

  /**
   * Not wrapped in DoubleCheck, so every get() builds a new MainViewModel.
   */
  private Provider<MainViewModel> mainViewModelProvider;

  // Entry point for the builder; the int argument only selects this overload.
  public DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam,
      int unused) {
    this(singletonCImpl, activityRetainedCImpl, savedStateHandleParam, viewModelLifecycleParam);
  }

  private DaggerWeatherMLApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;

    initialize(savedStateHandleParam, viewModelLifecycleParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // There is no caching wrapper, unlike the singleton bindings, so a second get() returns a
    // second instance.
    this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonCImpl);
  }

  @Override
  public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // The raw Provider cast lets a Provider<MainViewModel> sit where a Provider<ViewModel> is
    // declared. The map's single key names MainViewModel.
    return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(Collections.<String, javax.inject.Provider<ViewModel>>singletonMap(LazyClassKeyProvider.com_priralio_weatherml_ui_mainscreen_MainViewModel, ((Provider) mainViewModelProvider)));
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Returns an empty map, so no view model here takes assisted arguments.
    return Collections.<Class<?>, Object>emptyMap();
  }

  /**
   * Serves one binding, so it carries no id and needs no switch.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public SwitchingProvider(DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // The three singleton providers return their cached instances after first use. Constructing
      // a second view model therefore reuses the same repository, tracker and preferences.
      return (T) new MainViewModel(singletonCImpl.provideWeatherRepositoryProvider.get(), singletonCImpl.provideLocationTrackerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.userPreferencesRepositoryProvider.get());
    }
  }

  public abstract static class LazyClassKeyProvider {
    /**
     * Must match MainViewModel's fully qualified name for Class lookups to find the entry. It
     * carries the same string as the key in ActivityCImpl.
     */
    static String com_priralio_weatherml_ui_mainscreen_MainViewModel = "com.priralio.weatherml.ui.mainscreen.MainViewModel";
  }
}

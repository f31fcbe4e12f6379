/*
 * Application-wide component that owns every singleton binding. These cover the HTTP stack, JSON,
 * the Retrofit API service, the ML interpreter, the database and its DAO, the connectivity
 * observer, the weather repository, the location tracker and user preferences. Each binding is a
 * SwitchingProvider with a numeric id, wrapped in DoubleCheck so the object is built on first
 * request and then reused. Building one object pulls its dependencies through the other provider
 * fields. The component also creates builders for activity-retained and service components, which
 * keep a reference back to this instance.
 */
package com.priralio.weatherml;

import com.priralio.weatherml.data.local.AppDatabase;
import com.priralio.weatherml.data.local.SavedLocationDao;
import com.priralio.weatherml.data.preferences.UserPreferencesRepository;
import com.priralio.weatherml.data.remote.ApiService;
import com.priralio.weatherml.di.DatabaseModule;
import com.priralio.weatherml.di.NetworkModule;
import com.priralio.weatherml.domain.location.LocationTracker;
import com.priralio.weatherml.domain.ml.WeatherModelInterpreter;
import com.priralio.weatherml.domain.repository.WeatherRepository;
import com.priralio.weatherml.util.NetworkConnectivityObserverImpl;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

final class DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl extends WeatherMLApplication_HiltComponents$SingletonC {
  /**
   * Package-private so that SwitchingProviders, including the view-model one, can pass it to the
   * application-context factories when they need a Context or Application.
   */
  final ApplicationContextModule applicationContextModule;

  /**
   * Self-reference given to every SwitchingProvider and child builder so they can read the
   * provider fields.
   */
  private final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Json> provideJsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<WeatherModelInterpreter> provideWeatherModelInterpreterProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<SavedLocationDao> provideSavedLocationDaoProvider;

  private Provider<NetworkConnectivityObserverImpl> networkConnectivityObserverImplProvider;

  /**
   * Package-private, like the location-tracker and preferences providers, because the view-model
   * component reads it to construct MainViewModel.
   */
  Provider<WeatherRepository> provideWeatherRepositoryProvider;

  private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

  Provider<LocationTracker> provideLocationTrackerProvider;

  Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  // Entry point for the component factory; the int argument only selects this overload.
  public DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam, int unused) {
    this(applicationContextModuleParam);
  }

  private DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // initialize() runs inside the constructor, so every provider field is set before any accessor
    // or child builder can call get() on one. An unset field would throw NullPointerException
    // during a dependency lookup.
    initialize(applicationContextModuleParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Assignment order need not follow dependency order, because a SwitchingProvider reads the
    // other provider fields only inside get(), after all of them are set. The ids match the switch
    // below; for example, 4 is the logging interceptor and 3 is the client that uses it.
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 4));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
    this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 5));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
    this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 1));
    this.provideWeatherModelInterpreterProvider = DoubleCheck.provider(new SwitchingProvider<WeatherModelInterpreter>(singletonCImpl, 6));
    this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 8));
    this.provideSavedLocationDaoProvider = DoubleCheck.provider(new SwitchingProvider<SavedLocationDao>(singletonCImpl, 7));
    this.networkConnectivityObserverImplProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConnectivityObserverImpl>(singletonCImpl, 9));
    this.provideWeatherRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WeatherRepository>(singletonCImpl, 0));
    this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(new SwitchingProvider<FusedLocationProviderClient>(singletonCImpl, 11));
    this.provideLocationTrackerProvider = DoubleCheck.provider(new SwitchingProvider<LocationTracker>(singletonCImpl, 10));
    this.userPreferencesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserPreferencesRepository>(singletonCImpl, 12));
  }

  @Override
  public void injectWeatherMLApplication(WeatherMLApplication weatherMLApplication) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty set, so this multibinding has no contributions in this component.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder per call, and every retained component it builds shares this singleton
    // instance.
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new DaggerWeatherMLApplication_HiltComponents_SingletonC$ServiceCBuilder(singletonCImpl);
  }

  /**
   * One provider class serves all thirteen singleton bindings, and id picks which factory call
   * get() makes.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    /**
     * Expected to be one of the case labels 0 to 12. Any other value makes get() throw
     * AssertionError.
     */
    public final int id;

    public SwitchingProvider(DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each case builds a new object, and reuse comes only from the DoubleCheck wrapper around
      // the provider. For example, the first WeatherRepository request (id 0) first gets
      // ApiService (1). That needs Retrofit (2), which needs OkHttpClient (3, which pulls the
      // interceptor, 4) and Json (5). The request then gets the interpreter (6), the DAO (7, which
      // pulls the database, 8) and the observer (9). A second request returns the cached
      // repository without running any of them.
      switch (id) {
        case 0: // com.priralio.weatherml.domain.repository.WeatherRepository
        // checkNotNullFromProvides turns a null from the module method into an immediate
        // NullPointerException, so null is never cached as a singleton.
        return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWeatherRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideWeatherModelInterpreterProvider.get(), singletonCImpl.provideSavedLocationDaoProvider.get(), singletonCImpl.networkConnectivityObserverImplProvider.get()));

        case 1: // com.priralio.weatherml.data.remote.ApiService
        return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(singletonCImpl.provideRetrofitProvider.get()));

        case 2: // retrofit2.Retrofit
        return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideJsonProvider.get()));

        case 3: // okhttp3.OkHttpClient
        return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(singletonCImpl.provideHttpLoggingInterceptorProvider.get()));

        case 4: // okhttp3.logging.HttpLoggingInterceptor
        return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpLoggingInterceptor());

        case 5: // kotlinx.serialization.json.Json
        return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJson());

        case 6: // com.priralio.weatherml.domain.ml.WeatherModelInterpreter
        // The Context comes from the ApplicationContextModule stored at construction.
        return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWeatherModelInterpreter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

        case 7: // com.priralio.weatherml.data.local.SavedLocationDao
        return (T) Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSavedLocationDao(singletonCImpl.provideAppDatabaseProvider.get()));

        case 8: // com.priralio.weatherml.data.local.AppDatabase
        return (T) Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

        case 9: // com.priralio.weatherml.util.NetworkConnectivityObserverImpl
        // Built with a constructor rather than a module method, so its result needs no null check.
        return (T) new NetworkConnectivityObserverImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        case 10: // com.priralio.weatherml.domain.location.LocationTracker
        // Uses the Application object plus the singleton FusedLocationProviderClient, so every
        // holder of the tracker shares one location client.
        return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLocationTracker(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideFusedLocationProviderClientProvider.get()));

        case 11: // com.google.android.gms.location.FusedLocationProviderClient
        return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFusedLocationProviderClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

        case 12: // com.priralio.weatherml.data.preferences.UserPreferencesRepository
        // Also built with a constructor, with the application Context, and without a null check.
        return (T) new UserPreferencesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        // Reached only for an id outside 0 to 12.
        default: throw new AssertionError(id);
      }
    }
  }
}

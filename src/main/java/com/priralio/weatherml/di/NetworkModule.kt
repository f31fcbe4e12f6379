/*
 * Factory functions for the networking and data objects. A logging interceptor and a key-adding
 * client feed Retrofit with a JSON converter, which yields the ApiService that goes with the DAO
 * into the repository. Two more build the location tracker from the fused location client. Hosts
 * and keys come from setting() each time a provider runs, so a property set later affects only
 * objects built afterwards.
 */
package com.priralio.weatherml.di

import android.app.Application
import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.priralio.weatherml.data.local.SavedLocationDao
import com.priralio.weatherml.data.location.LocationTrackerImpl
import com.priralio.weatherml.data.remote.ApiService
import com.priralio.weatherml.data.repository.WeatherRepositoryImpl
import com.priralio.weatherml.domain.location.LocationTracker
import com.priralio.weatherml.domain.ml.WeatherModelInterpreter
import com.priralio.weatherml.domain.repository.WeatherRepository
import com.priralio.weatherml.util.NetworkConnectivityObserverImpl
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object NetworkModule {

    /**
     * Settings, read from Java system properties when the graph is built: the two base URLs
     * (ending in "/") and the two API keys.
     */
    private fun setting(name: String, default: String): String = System.getProperty("weatherml.$name") ?: default

    fun provideWeatherRepository(
        apiService: ApiService,
        weatherModelInterpreter: WeatherModelInterpreter,
        savedLocationDao: SavedLocationDao,
        networkConnectivityObserver: NetworkConnectivityObserverImpl
    ): WeatherRepository {
        return WeatherRepositoryImpl(apiService, weatherModelInterpreter, savedLocationDao, networkConnectivityObserver)
    }

    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    fun provideRetrofit(okHttpClient: OkHttpClient, json: Json): Retrofit {
        // Retrofit rejects a base URL whose path does not end in "/", so such a setting makes
        // build() throw.
        return Retrofit.Builder()
            .baseUrl(setting("weatherBaseUrl", "https://api.openweathermap.org/"))
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    /**
     * Autocomplete paths (v1/geocode/...) go to the autocomplete host with its key; every other
     * request keeps the weather host and gets the weather key.
     */
    fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Only the scheme, host and port of this URL are used; any path in it is ignored.
        val autocompleteBaseUrl = setting("autocompleteBaseUrl", "https://api.geoapify.com/").toHttpUrl()
        // Keys are read once here and kept by the interceptor for the client's lifetime.
        val weatherApiKey = setting("weatherApiKey", "")
        val autocompleteApiKey = setting("autocompleteApiKey", "")
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val url = chain.request().url
                // ApiService paths are relative to the weather base URL, so this prefix test holds
                // only while that URL has no path of its own.
                val newUrl = if (url.encodedPath.startsWith("/v1/geocode/")) {
                    // Path and existing query stay, e.g. an autocomplete request keeps
                    // v1/geocode/autocomplete with text, type and limit, moves to the autocomplete
                    // host and gains apiKey.
                    url.newBuilder()
                        .scheme(autocompleteBaseUrl.scheme)
                        .host(autocompleteBaseUrl.host)
                        .port(autocompleteBaseUrl.port)
                        .addQueryParameter("apiKey", autocompleteApiKey)
                        .build()
                } else {
                    // Every other request, for weather or reverse geocoding, keeps its host and
                    // gains appid.
                    url.newBuilder().addQueryParameter("appid", weatherApiKey).build()
                }
                chain.proceed(chain.request().newBuilder().url(newUrl).build())
            }
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // BASIC logs the request line and the response status, size and time, but no headers or
        // bodies.
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
    }

    fun provideJson(): Json {
        // Responses carry fields the DTOs do not declare; ignoring unknown keys keeps decoding
        // from failing on them.
        return Json { ignoreUnknownKeys = true }
    }

    fun provideWeatherModelInterpreter(context: Context): WeatherModelInterpreter {
        return WeatherModelInterpreter(context)
    }

    fun provideLocationTracker(
        application: Application,
        fusedLocationProviderClient: FusedLocationProviderClient
    ): LocationTracker {
        return LocationTrackerImpl(application, fusedLocationProviderClient)
    }

    fun provideFusedLocationProviderClient(application: Application): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(application)
    }
}

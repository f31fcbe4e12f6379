package com.priralio.weatherml.data.remote

import com.priralio.weatherml.data.remote.dto.CurrentWeatherResponseDto
import com.priralio.weatherml.data.remote.dto.ForecastResponseDto
import com.priralio.weatherml.data.remote.dto.GeoapifyAutocompleteResponseDto
import com.priralio.weatherml.data.remote.dto.GeocodingResultDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Paths are relative to the weather base URL. The API keys are added, and autocomplete requests
 * are sent to the autocomplete host, by the interceptor in NetworkModule.
 */
interface ApiService {

    @GET("data/2.5/weather")
    suspend fun getCurrentWeather(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("units") units: String
    ): CurrentWeatherResponseDto

    @GET("data/2.5/forecast")
    suspend fun getForecast(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("units") units: String
    ): ForecastResponseDto

    @GET("geo/1.0/reverse")
    suspend fun getReverseGeocoding(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("limit") limit: Int = 1
    ): List<GeocodingResultDto>

    @GET("v1/geocode/autocomplete")
    suspend fun getCityAutocomplete(
        @Query("text") text: String,
        @Query("type") type: String = "city",
        @Query("limit") limit: Int = 10
    ): GeoapifyAutocompleteResponseDto
}

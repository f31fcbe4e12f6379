package com.priralio.weatherml.domain.model

/** Current weather with the hourly (3-hour) and daily forecasts, all in one unit system. */
data class WeatherDataBundle(
    val currentWeather: CurrentWeather,
    val hourlyForecasts: List<HourlyForecast>,
    val dailyForecasts: List<DailyForecast>
)

data class CurrentWeather(
    val cityName: String,
    val temperature: Double,
    val feelsLike: Double,
    val humidity: Int,
    val windSpeed: Double,
    val description: String,
    val iconCode: String
)

data class HourlyForecast(
    val time: String,
    val temperature: Double,
    val iconCode: String
)

data class DailyForecast(
    val day: String,
    val minTemperature: Double,
    val maxTemperature: Double,
    val iconCode: String
)

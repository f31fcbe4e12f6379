/*
 * Maps condition codes to drawable resource ids, with a d or n suffix for day or night and an
 * extra defaultInverted key. The JvmName annotation exposes iconMap to Java as a static member of
 * WeatherIconMapper.
 */
@file:JvmName("WeatherIconMapper")

package com.priralio.weatherml.ui.util

import com.priralio.weatherml.R

/**
 * The lazy delegate builds the map once, on first access, with synchronized initialization by
 * default.
 */
val iconMap by lazy {
    // Only codes 01 and 10 differ between day and night; a missing key makes get return null.
    mapOf(

        "defaultInverted" to R.drawable.defaultinverted_icon,

        "01d" to R.drawable.sun_alt,
        "01n" to R.drawable.moon,

        "02d" to R.drawable.sun_moon_alt,
        "02n" to R.drawable.sun_moon_alt,

        "03d" to R.drawable.cloud_alt,
        "03n" to R.drawable.cloud_alt,

        "04d" to R.drawable.cloud_dark,
        "04n" to R.drawable.cloud_dark,

        "09d" to R.drawable.cloud_rain_light,
        "09n" to R.drawable.cloud_rain_light,

        "10d" to R.drawable.rain_sun,
        "10n" to R.drawable.rain_moon,

        "11d" to R.drawable.cloud_lightning_rain,
        "11n" to R.drawable.cloud_lightning_rain,

        "13d" to R.drawable.snow_alt,
        "13n" to R.drawable.snow_alt,

        "50d" to R.drawable.fog_alt,
        "50n" to R.drawable.fog_alt
    )
}

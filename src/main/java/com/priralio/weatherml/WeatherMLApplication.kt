/*
 * Application class; all component setup and injection come from Hilt_WeatherMLApplication.
 */
package com.priralio.weatherml

class WeatherMLApplication : Hilt_WeatherMLApplication()

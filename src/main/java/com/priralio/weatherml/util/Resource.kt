package com.priralio.weatherml.util

/**
 * Data is Any? rather than T, so readers must cast. Error always carries null data.
 */
sealed class Resource<T>(val data: Any?, val message: String?)
{
    class Success<T>(data: Any?, message: String? = null) : Resource<T>(data, message)
    class Error<T>(message: String) : Resource<T>(null, message)
    class Loading<T>(data: Any? = null, message: String? = null) : Resource<T>(data, message)
}

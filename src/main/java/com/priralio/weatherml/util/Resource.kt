package com.priralio.weatherml.util

/**
 * Success and Loading carry data of type T; Error always carries null data.
 */
sealed class Resource<T>(val data: T?, val message: String?)
{
    class Success<T>(data: T?, message: String? = null) : Resource<T>(data, message)
    class Error<T>(message: String) : Resource<T>(null, message)
    class Loading<T>(data: T? = null, message: String? = null) : Resource<T>(data, message)
}

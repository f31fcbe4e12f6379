/*
 * NetworkConnectivityObserverImpl implements ConnectivityObserver and keeps the Context it is
 * given.
 */
package com.priralio.weatherml.util

import android.content.Context

class NetworkConnectivityObserverImpl(private val context: Context) : ConnectivityObserver

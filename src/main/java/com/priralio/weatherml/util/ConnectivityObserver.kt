/*
 * Declares ConnectivityObserver, a type with no members to implement.
 */
package com.priralio.weatherml.util

interface ConnectivityObserver

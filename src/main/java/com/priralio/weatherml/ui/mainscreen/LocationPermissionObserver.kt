/*
 * Builds a lifecycle observer that, on each ON_START, checks location permission and whether a GPS
 * or network provider is on, then writes the caller's shared Compose flags and calls the view
 * model. Without permission it launches the request only while permissionRequested is false, and
 * otherwise shows the rationale with a denied or permanently denied message. With permission but
 * no provider it shows the GPS error. Otherwise it clears that error and refreshes, or refreshes
 * when the geolocation page or its data is missing.
 */
package com.priralio.weatherml.ui.mainscreen

import android.content.Context
import android.location.LocationManager
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.priralio.weatherml.util.Resource

// Location permission observer
fun LocationPermissionObserver(
    context: Context,
    model: MainViewModel,
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    permissions: Array<String>,
    permissionRequested: MutableState<Boolean>,
    showRationale: MutableState<Boolean>,
    showGpsError: MutableState<Boolean>,
    refreshing: MutableState<Boolean>,
    pagerItems: MutableState<List<PagerItem>>,
    geolocationPageId: String,
    geoData: MutableState<out Map<String, Resource<*>>>
): LifecycleEventObserver {
    return LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
            Log.d("WeatherScreen", "ON_START. PermRequestedThisSession: ${permissionRequested.value}, Current ShowRationale: ${showRationale.value}, ShowGpsError: ${showGpsError.value}")
            
            if (!hasLocationPermission(context)) {
                Log.d("WeatherScreen", "Permissions NOT GRANTED on ON_START.")
                if (!permissionRequested.value) {
                    Log.d("WeatherScreen", "ON_START: Requesting permissions for the first time this session.")
                    // The outcome of the request arrives through the launcher, so the observer
                    // stops here.
                    launcher.launch(permissions)
                    return@LifecycleEventObserver
                } else {
                    val activity = context as? ComponentActivity
                    // After a request, shouldShowRequestPermissionRationale returns false once the
                    // user chose not to be asked again, so false for every permission counts as
                    // permanent denial; if context is not a ComponentActivity, every check also
                    // yields false.
                    val canStillRequestRationale = permissions.any { activity?.shouldShowRequestPermissionRationale(it) ?: false }
                    Log.d("WeatherScreen", "ON_START: Already requested this session. CanStillRequestRationale: $canStillRequestRationale, IsEffectivelyPermanentlyDenied: ${!canStillRequestRationale}")
                    if (!canStillRequestRationale) {
                        model.setPermissionError("Location permission permanently denied. Please enable it in app settings.")
                    } else {
                        model.setPermissionError("Location permission denied. Click to try again.")
                    }
                    // The rationale view replaces any GPS error and stops the refresh indicator,
                    // since no location can be fetched yet.
                    showRationale.value = true
                    showGpsError.value = false
                    refreshing.value = false
                    return@LifecycleEventObserver
                }
            }

            Log.d("WeatherScreen", "Permissions GRANTED on ON_START.")
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Either provider counts as enabled, so network-only location does not trigger the GPS
            // error.
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || 
                               locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            Log.d("WeatherScreen", "ON_START: GPS Enabled: $isGpsEnabled")

            if (!isGpsEnabled) {
                 Log.d("WeatherScreen", "ON_START: Permissions GRANTED, but GPS is DISABLED.")
                 showGpsError.value = true
                 refreshing.value = false
                 showRationale.value = false // Ensure this is also false
                 model.forceGpsDisabledError() 
                 return@LifecycleEventObserver
            }

            // A GPS error still showing while a provider is now on means location was turned back
            // on, so a fresh location fetch starts.
            if (showGpsError.value) { // GPS was previously disabled, now it's enabled.
                Log.d("WeatherScreen", "ON_START: GPS was disabled, now enabled. Refreshing location.")
                showGpsError.value = false // Hide GPS error
                refreshing.value = true
                model.handlePermissionAndGpsGranted()
            } else {
                // GPS is enabled, no GPS error being shown.
                val currentPagerItems = pagerItems.value
                val currentPageGeo = currentPagerItems.find { it.id == geolocationPageId }
                val geoResource = geoData.value[geolocationPageId]
                // A refresh is needed when the list is empty, the geolocation page is missing, or its
                // geo data is not a Success.
                if (currentPagerItems.isEmpty() || currentPageGeo == null || geoResource !is Resource.Success) {
                    // The guard keeps a second refresh from starting while one is already marked
                    // in progress.
                    if (!refreshing.value) {
                         Log.d("WeatherScreen", "ON_START: GPS enabled, no GPS error screen, but geo data might be missing/stale. Triggering refresh.")
                         refreshing.value = true
                         model.handlePermissionAndGpsGranted()
                    }
                }
            }
            
            // Reached only with permission granted and a provider on, so any leftover rationale is
            // hidden.
            if (showRationale.value) {
                Log.d("WeatherScreen", "Hiding permission rationale UI as permissions are now granted (and GPS checked).")
                showRationale.value = false
            }
        }
    }
}

/*
 * Hooks the permission and location observer into the owner's lifecycle while the enclosing
 * DisposableEffect is active, and unhooks it when the effect is disposed.
 */
package com.priralio.weatherml.ui.mainscreen

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import com.priralio.weatherml.util.Resource

// Main effect for permissions: registers the lifecycle observer and removes it on dispose
fun DisposableEffectScope.WeatherScreenDisposableEffect(
    owner: LifecycleOwner,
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
): DisposableEffectResult {
    // The state holders are passed by reference, so the observer writes directly into the caller's
    // Compose state.
    val observer = LocationPermissionObserver(context, model, launcher, permissions, permissionRequested, showRationale, showGpsError, refreshing, pagerItems, geolocationPageId, geoData)
    // Adding an observer to an already started lifecycle replays events up to the current state,
    // so the ON_START checks run right away.
    owner.lifecycle.addObserver(observer)
    return onDispose { owner.lifecycle.removeObserver(observer) }
}

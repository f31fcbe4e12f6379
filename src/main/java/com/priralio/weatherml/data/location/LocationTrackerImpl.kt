/*
 * Turns one fused-location request for the current position into a cold flow: each collection
 * starts a high-accuracy request, sends the single result or null, and closes.
 */
package com.priralio.weatherml.data.location

import android.app.Application
import android.location.Location
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.priralio.weatherml.domain.location.LocationTracker
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LocationTrackerImpl(
    private val application: Application,
    private val locationClient: FusedLocationProviderClient
) : LocationTracker {

    override fun getCurrentLocation(): Flow<Location?> = callbackFlow {
        // A new token for each collection, so cancelling one collector's request leaves other
        // collectors alone.
        val cancellationTokenSource = CancellationTokenSource()
        locationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
            .addOnSuccessListener { location: Location? ->
                // A null location still sends null, so exactly one result is attempted before the
                // channel closes.
                if (location != null) {
                    Log.i("LocationTrackerImpl", "Successfully got CURRENT location: $location")
                    trySend(location)
                } else {
                    Log.w(
                        "LocationTrackerImpl",
                        "FusedLocationProviderClient.getCurrentLocation() returned null despite success listener.",
                    )
                    trySend(null)
                }
                // Closing after the single send ends the flow, so each request yields at most one value.
                close(null)
            }
            .addOnFailureListener { e ->
                Log.e("LocationTrackerImpl", "Failed to get current location", e)
                // A failure is sent as null, the same as a missing fix, so collectors cannot tell
                // the two apart.
                trySend(null)
                close(null)
            }
        // Runs once a listener closes the channel or the collector is cancelled; cancelling the
        // token stops a request that is still in progress.
        awaitClose { cancellationTokenSource.cancel() }
    }
}

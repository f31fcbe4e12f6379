// A stand-in for Play services' fused location provider that answers from the platform's
// LocationManager: the current location is the newest last known location of its providers.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient(private val context: Context) {

    /** [priority] and [cancellationToken] are accepted and ignored; the answer is a completed task holding a location or null. */
    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location?> {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return Tasks.forResult(null)
        return try {
            val newest = manager.allProviders
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            Tasks.forResult(newest)
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }
    }
}

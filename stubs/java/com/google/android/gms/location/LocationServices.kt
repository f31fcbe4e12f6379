// A stand-in for Play services' fused location provider that answers from the platform's
// LocationManager: Google Play services doesn't run here, so only the members the app uses exist.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context)
}

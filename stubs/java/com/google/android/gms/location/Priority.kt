// A stand-in for Play services' fused location provider that answers from the platform's
// LocationManager: the priority constants, with the real API's values.
package com.google.android.gms.location

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}

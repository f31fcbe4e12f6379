package com.priralio.weatherml.domain.location

import android.location.Location
import kotlinx.coroutines.flow.Flow

interface LocationTracker {
    /** Emits one current location, or null when none can be had, then completes. */
    fun getCurrentLocation(): Flow<Location?>
}

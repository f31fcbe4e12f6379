/*
 * Logs, then pushes one Unit into the permission-check trigger from a view-model-scoped coroutine,
 * on the granted path.
 */
package com.priralio.weatherml.ui.mainscreen

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MainViewModel.emitPermissionGrantedCheck() {
    viewModelScope.launch {
        Log.d("MainViewModel", "Emitting to _permissionCheckTrigger from handlePermissionAndGpsGranted")
        _permissionCheckTrigger.tryEmit(Unit)
    }
}

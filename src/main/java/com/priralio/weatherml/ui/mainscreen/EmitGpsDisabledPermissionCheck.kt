/*
 * Pushes one Unit into the permission-check trigger from a view-model-scoped coroutine.
 */
package com.priralio.weatherml.ui.mainscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MainViewModel.emitGpsDisabledPermissionCheck() {
    viewModelScope.launch {
        _permissionCheckTrigger.tryEmit(Unit)
    }
}

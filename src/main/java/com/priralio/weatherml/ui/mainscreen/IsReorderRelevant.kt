package com.priralio.weatherml.ui.mainscreen

import com.priralio.weatherml.domain.model.SavedLocation

/**
 * True when saved-page ids match the new order exactly. Otherwise true only once the active item is
 * gone from the list.
 */
internal fun List<PagerItem>.isReorderRelevant(
    updatedOrderLocations: List<SavedLocation>,
    currentActiveItem: PagerItem.SavedPage
): Boolean {
    val currentSavedOrderIds = this.filterIsInstance<PagerItem.SavedPage>().map { it.location.id }
    val newSavedOrderIds = updatedOrderLocations.map { it.id }
    if (currentSavedOrderIds == newSavedOrderIds) {
        return true
    }

    return this.none { it.id == currentActiveItem.id }
}

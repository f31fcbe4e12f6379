/*
 * Moves one saved location within the saved-only ordering, renumbers every sortOrder, and writes
 * the new order through the DAO. If a saved page was active, it then waits for pagerItems to
 * reflect the change and moves _currentPagerIndex so that the same page stays selected.
 */
package com.priralio.weatherml.ui.mainscreen

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.priralio.weatherml.data.mapper.toEntity
import com.priralio.weatherml.data.repository.WeatherRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun MainViewModel.moveSavedLocation(fromIndexInFilteredList: Int, toIndexInFilteredList: Int) {
    viewModelScope.launch {
        val currentSavedItems = pagerItems.value.filterIsInstance<PagerItem.SavedPage>()
        // Both indices count only SavedPage items, not the full pager list. Out-of-range indices
        // are logged and ignored.
        if (fromIndexInFilteredList < 0 || fromIndexInFilteredList >= currentSavedItems.size
            || toIndexInFilteredList < 0 || toIndexInFilteredList >= currentSavedItems.size
        ) {
            Log.w(
                "MainViewModel",
                "moveSavedLocation: Invalid indices. From: $fromIndexInFilteredList, To: $toIndexInFilteredList, Size: ${currentSavedItems.size}"
            )
            return@launch
        }

        // Example: [A, B, C] with from 0 and to 2: removing A leaves [B, C], and inserting at 2
        // gives [B, C, A] with sortOrder 0, 1 and 2.
        val mutableItems = currentSavedItems.map { it.location }.toMutableList()
        val movedItem = mutableItems.removeAt(fromIndexInFilteredList)
        mutableItems.add(toIndexInFilteredList, movedItem)
        val updatedOrder = mutableItems.mapIndexed { index, location ->
            location.copy(sortOrder = index)
        }

        // The active page is captured before the write, so it can be found again after the list
        // re-emits.
        val activePageBeforeReorder = currentActivePagerItem.value
        (weatherRepository as WeatherRepositoryImpl).savedLocationDao.updateLocationOrder(updatedOrder.map { it.toEntity() })

        if (activePageBeforeReorder is PagerItem.SavedPage) {
            // This suspends until pagerItems emits a list whose saved ids match the new order, or
            // one from which the active page is gone.
            val newPagerItems = pagerItems.first {
                it.isReorderRelevant(updatedOrder, activePageBeforeReorder)
            }

            val newIndexOfActivePage = newPagerItems.indexOfFirst { it.id == activePageBeforeReorder.id }

            // The index is written only if the page is still present and its position actually
            // changed.
            if (newIndexOfActivePage != -1 && _currentPagerIndex.value != newIndexOfActivePage) {
                _currentPagerIndex.value = newIndexOfActivePage
                Log.d("MainViewModel", "Pager index updated to $newIndexOfActivePage after reorder due to active item shift.")
            }
        }
        Log.d("MainViewModel", "Saved locations reordered in DB.")
    }
}

/*
 * Holds the state of the weather pager and the actions used by the city and settings screens.
 * Saved locations and preferences arrive from repositories as eagerly started StateFlows.
 * pagerItems combines the saved list, the geolocation page and a permission trigger into the page
 * list, and currentActivePagerItem and canAddLocation are derived from it. Weather is kept in one
 * map keyed by page id, beside fetchWeatherJobs under the same ids. The init collectors fill that
 * map for new saved pages and refill it when the unit changes. Most actions launch on
 * viewModelScope and return at once.
 */
package com.priralio.weatherml.ui.mainscreen

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.priralio.weatherml.data.preferences.AppTheme
import com.priralio.weatherml.data.preferences.TemperatureUnit
import com.priralio.weatherml.data.preferences.UserPreferences
import com.priralio.weatherml.data.preferences.UserPreferencesRepository
import com.priralio.weatherml.data.remote.dto.GeoapifyFeatureDto
import com.priralio.weatherml.domain.location.LocationTracker
import com.priralio.weatherml.domain.model.SavedLocation
import com.priralio.weatherml.domain.model.WeatherDataBundle
import com.priralio.weatherml.domain.repository.WeatherRepository
import com.priralio.weatherml.util.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel(
    val weatherRepository: WeatherRepository,
    val locationTracker: LocationTracker,
    application: Application,
    val userPreferencesRepository: UserPreferencesRepository
) : AndroidViewModel(application) {

    /**
     * Eagerly started, so .value holds the latest stored preferences as soon as they load; until
     * then it holds a default UserPreferences.
     */
    val userPreferencesFlow: StateFlow<UserPreferences> = userPreferencesRepository.userPreferencesFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, UserPreferences())

    /**
     * Starts as an empty success, so the search list shows nothing, not a spinner, before the
     * first query.
     */
    val _autocompleteResults = MutableStateFlow<Resource<List<GeoapifyFeatureDto>>>(Resource.Success(emptyList()))
    /**
     * Holds the running search so that the next searchCityAutocomplete call can cancel it.
     */
    private var autocompleteJob: Job? = null

    // One buffered slot that drops the oldest signal, so tryEmit always succeeds.
    internal val _permissionCheckTrigger = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    internal val _geolocationPagerItemState = MutableStateFlow(PagerItem.GeolocationPage())

    /**
     * Keyed by PagerItem.id, for example "saved_3" or "geolocation_page_id". The init collectors
     * treat an id that is absent here and from fetchWeatherJobs as not yet fetched.
     */
    internal val _weatherDataStateMap = MutableStateFlow<Map<String, Resource<WeatherDataBundle>>>(emptyMap())
    val weatherDataStateMap: StateFlow<Map<String, Resource<WeatherDataBundle>>> = _weatherDataStateMap.asStateFlow()

    internal val fetchWeatherJobs = mutableMapOf<String, Job>()

    /**
     * An index into pagerItems. It can point past the end, in which case currentActivePagerItem is
     * null.
     */
    internal val _currentPagerIndex = MutableStateFlow(0)
    val currentPagerIndex: StateFlow<Int> = _currentPagerIndex.asStateFlow()

    internal val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _permissionError = MutableStateFlow<String?>(null)
    val permissionError: StateFlow<String?> = _permissionError.asStateFlow()

    val savedLocations: StateFlow<List<SavedLocation>> = weatherRepository.getSavedLocations()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * combine emits only after each of the three flows has emitted once, and the trigger's onStart
     * hook calls emitPagerSignal when collection begins. The lambda ignores the trigger's Unit and
     * reads hasLocationPermission afresh on every emission, so firing the trigger is how a
     * permission change reaches the page list.
     */
    val pagerItems: StateFlow<List<PagerItem>> = combine(
        savedLocations,
        _geolocationPagerItemState,
        _permissionCheckTrigger.onStart { emitPagerSignal() }
    ) { saved, geoPage, _ ->
        combinePagerItems(saved, geoPage, hasLocationPermission(getApplication()))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Null while the list is empty or the index is out of range, for example index 2 with two
     * pages.
     */
    val currentActivePagerItem: StateFlow<PagerItem?> = combine(pagerItems, _currentPagerIndex) { items, index ->
        items.getOrNull(index)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Starts as true, so an add made before the first page list is computed is allowed.
     */
    val canAddLocation: StateFlow<Boolean> = pagerItems.pagerItemsUnderLimit()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    init {
        // At start the pager opens on the active location saved in Room.
        viewModelScope.launch {
            weatherRepository.getActiveLocation()?.let { setCurrentPagerItemToSavedLocation(it, this@MainViewModel) }
        }
        // Saved pages without weather get it fetched.
        viewModelScope.launch {
            // Only SavedPage items are fetched here. For example, a newly added city's "saved_7"
            // page triggers a fetch, and later emissions skip it once its id is in either map.
            pagerItems.collect { items ->
                items.filterIsInstance<PagerItem.SavedPage>()
                    .filter { it.id !in _weatherDataStateMap.value && it.id !in fetchWeatherJobs }
                    .forEach { fetchWeatherDataForPagerItem(it) }
            }
        }
        // A new temperature unit fetches the pages shown again; the geolocation page waits for its
        // own fetch while its details are loading.
        viewModelScope.launch {
            // distinctUntilChanged lets this run only when the unit actually changes. The first
            // collected unit also runs it, but only pages already in the weather map are fetched
            // again.
            userPreferencesFlow.map { it.temperatureUnit }.distinctUntilChanged().collect {
                pagerItems.value
                    .filter { it.id in _weatherDataStateMap.value }
                    .filterNot { it is PagerItem.GeolocationPage && it.isLoadingDetails }
                    .forEach { fetchWeatherDataForPagerItem(it) }
            }
        }
    }

    fun onPageSettled(index: Int) {
        viewModelScope.launch { handlePageChanged(index) }
    }

    fun selectSavedLocation(location: SavedLocation) {
        viewModelScope.launch { setCurrentPagerItemToSavedLocation(location, this@MainViewModel) }
    }

    /** Returns false, adding nothing, once the pager is at its limit. */
    fun addSavedLocation(cityName: String, latitude: Double, longitude: Double): Boolean {
        // Reads the eagerly held flag, so the answer reflects the last computed page list. The
        // insert runs later on viewModelScope, so true only means that it was started.
        if (!canAddLocation.value) return false
        viewModelScope.launch { weatherRepository.addSavedLocation(cityName, latitude, longitude) }
        return true
    }

    fun deleteSavedLocation(location: SavedLocation) {
        viewModelScope.launch { weatherRepository.deleteSavedLocation(location) }
    }

    fun updateTemperatureUnit(unit: TemperatureUnit) {
        viewModelScope.launch { userPreferencesRepository.updateTemperatureUnit(unit) }
    }

    fun updateTheme(theme: AppTheme) {
        viewModelScope.launch { updateAppTheme(this@MainViewModel, theme) }
    }

    /** A newer query cancels the search still running for an older one. */
    fun searchCityAutocomplete(text: String) {
        // The older job is cancelled before the list switches to Loading, and only then does the
        // new search start.
        autocompleteJob?.cancel()
        _autocompleteResults.value = Resource.Loading()
        autocompleteJob = viewModelScope.launch {
            searchCityAutocomplete(query = text, mainViewModel = this@MainViewModel)
        }
    }

    fun setPermissionError(message: String) {
        _permissionError.value = message
    }

    /**
     * Writes the error straight into the geolocation page's entry, under the same id that
     * PagerItem.GeolocationPage uses, so that page renders the GPS message as an error.
     */
    fun forceGpsDisabledError() {
        _weatherDataStateMap.update { currentMap ->
            currentMap + ("geolocation_page_id" to Resource.Error("GPS is disabled. Turn on location to see the weather here."))
        }
        emitGpsDisabledPermissionCheck()
    }

    fun handlePermissionAndGpsGranted() {
        _permissionError.value = null
        emitPermissionGrantedCheck()
        fetchDetailsForGeolocationPage()
    }
}

/** True when fine or coarse location is granted. */
fun hasLocationPermission(context: Context): Boolean =
    listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

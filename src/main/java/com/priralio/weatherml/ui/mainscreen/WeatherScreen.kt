/*
 * Renders the main weather pager with its permission and GPS error states, plus the page, detail
 * and indicator composables it uses. WeatherScreen copies the view model's page list, weather map
 * and preferences into MutableStates that the helper objects share. A disposable effect tied to
 * the lifecycle owner and the permission launcher re-run the location checks. A snapshot flow
 * reports settled pages back to the view model, and a second effect scrolls the pager when the
 * view model moves the index. The body is chosen in order: rationale, GPS error, no pages, then
 * the pager under pull-to-refresh.
 */
package com.priralio.weatherml.ui.mainscreen

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.priralio.weatherml.R
import com.priralio.weatherml.data.preferences.TemperatureUnit
import com.priralio.weatherml.data.preferences.UserPreferences
import com.priralio.weatherml.domain.model.WeatherDataBundle
import com.priralio.weatherml.ui.common.PixelArtCard
import com.priralio.weatherml.ui.util.iconMap
import com.priralio.weatherml.util.Resource
import kotlinx.coroutines.flow.drop
import kotlin.math.roundToInt

/**
 * Must match PagerItem.GeolocationPage's id and the key that forceGpsDisabledError writes, or the
 * geolocation page would not find its entry in the weather map.
 */
private const val GEO_PAGE_ID = "geolocation_page_id"

/** The drawable of a condition code, or the default icon for a code iconMap does not list. */
internal fun weatherIcon(iconCode: String): Int = iconMap[iconCode] ?: iconMap.getValue("defaultInverted")

/**
 * roundToInt rounds to the nearest whole number, so 21.5 gives "22°C" and -0.4 gives "0°C". Any
 * unit other than FAHRENHEIT is labelled C.
 */
internal fun formatTemperature(value: Double, unit: TemperatureUnit): String =
    "${value.roundToInt()}°" + if (unit == TemperatureUnit.FAHRENHEIT) "F" else "C"

/**
 * Only widens the value type so the map fits the nullable-data state; a cast copies and checks no
 * entry.
 */
@Suppress("UNCHECKED_CAST")
private fun Map<String, Resource<WeatherDataBundle>>.asNullableData(): Map<String, Resource<WeatherDataBundle?>> =
    this as Map<String, Resource<WeatherDataBundle?>>

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WeatherScreen(model: MainViewModel, onOpenManageCities: () -> Unit, onOpenSettings: () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the same array goes to every launch and every check.
    val permissions = remember {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    // Becomes true once the permission dialog has returned, as the launcher callback below sets
    // it.
    val permissionRequested = remember { mutableStateOf(false) }
    val showRationale = remember { mutableStateOf(false) }
    val showGpsError = remember { mutableStateOf(false) }
    val isLoadingAfterGpsEnabled = remember { mutableStateOf(false) }

    // The first-commit classes take MutableStates, so the model's flows are copied into them.
    val pagerItemsList = remember { mutableStateOf(model.pagerItems.value) }
    val weatherDataMap = remember { mutableStateOf(model.weatherDataStateMap.value.asNullableData()) }
    val userPreferences = remember { mutableStateOf(model.userPreferencesFlow.value) }
    // Each copy is keyed on model, so a new view model restarts its collector. Until the first
    // emission, the state holds the flow's value from first composition.
    LaunchedEffect(model) { model.pagerItems.collect { pagerItemsList.value = it } }
    LaunchedEffect(model) { model.weatherDataStateMap.collect { weatherDataMap.value = it.asNullableData() } }
    LaunchedEffect(model) { model.userPreferencesFlow.collect { userPreferences.value = it } }

    val isRefreshing by model.isRefreshing.collectAsState()
    val permissionError by model.permissionError.collectAsState()
    // The page the view model wants shown; the effect below applies it to the pager.
    val currentPagerIndex by model.currentPagerIndex.collectAsState()

    // After the dialog closes, the same checks as on ON_START run again. permissionRequested is
    // already true then, so the observer does not launch the dialog a second time.
    lateinit var launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
    // launcher is declared before it is assigned so that the callback can pass it on. The result
    // map is not read; a fresh observer built from the current states is handed the ON_START
    // event.
    launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        permissionRequested.value = true
        LocationPermissionObserver(
            context, model, launcher, permissions, permissionRequested, showRationale, showGpsError,
            isLoadingAfterGpsEnabled, pagerItemsList, GEO_PAGE_ID, weatherDataMap
        ).onStateChanged(lifecycleOwner, Lifecycle.Event.ON_START)
    }

    // Keyed on lifecycleOwner, so a new owner disposes the old setup and runs
    // WeatherScreenDisposableEffect again with the same shared states.
    DisposableEffect(lifecycleOwner) {
        WeatherScreenDisposableEffect(
            lifecycleOwner, context, model, launcher, permissions, permissionRequested, showRationale,
            showGpsError, isLoadingAfterGpsEnabled, pagerItemsList, GEO_PAGE_ID, weatherDataMap
        )
    }

    // rememberPagerState takes the page count as a function, so the provider is kept across
    // recompositions and built around the shared list state.
    val pageCountProvider = remember { PagerSizeProvider(pagerItemsList) }
    val pagerState = rememberPagerState(pageCount = pageCountProvider)
    // A plain snapshot for this composition, used by the branches, effects and indicator below.
    // Reading .value also makes this function recompose when the list changes.
    val pageCount = pagerItemsList.value.size

    // The page the pager starts on is not a page change: the view model may still be moving it to
    // the active location.
    LaunchedEffect(pagerState) {
        // settledPage changes only once a swipe or scroll has come to rest. An empty list skips
        // the report, since no page index is valid then.
        snapshotFlow { pagerState.settledPage }.drop(1).collect { page ->
            if (pagerItemsList.value.isNotEmpty()) model.onPageSettled(page)
        }
    }

    LaunchedEffect(currentPagerIndex, pageCount) {
        // Skips an index the pager cannot show yet, for example 3 while only 2 pages exist; the
        // effect re-runs when pageCount grows. It also skips a scroll to the page already shown.
        if (currentPagerIndex in 0 until pageCount && pagerState.currentPage != currentPagerIndex) {
            // scrollToPage jumps without animation, and the new settled page then flows back
            // through onPageSettled.
            pagerState.scrollToPage(currentPagerIndex)
        }
    }

    // Keyed on pagerState, so the top bar object is rebuilt only when the pager state itself is
    // replaced; its other arguments are states or callbacks captured at that time.
    val topBar = remember(pagerState) {
        WeatherScreenTopBar(
            model, showRationale, showGpsError, isLoadingAfterGpsEnabled, pagerState, pagerItemsList,
            onOpenManageCities, onOpenSettings
        )
    }
    // Remembered without a key, so it keeps the context and states from the first composition.
    val pagerContent = remember {
        WeatherPagerContent(GEO_PAGE_ID, isLoadingAfterGpsEnabled, context, pagerItemsList, weatherDataMap, userPreferences)
    }

    Scaffold(topBar = { topBar() }) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            when {
                // Order matters: a shown rationale wins over the GPS error, and both hide the
                // pager even when pages exist.
                showRationale.value -> {
                    // Falls back to generic text when the view model holds no permission error.
                    val message = permissionError ?: "Location permission denied."
                    // isPermanentlyDenied comes from a case-sensitive text check: only a message
                    // containing "permanently" sets it, so "Permanently denied" alone would not.
                    PermissionErrorContent(
                        message = message,
                        onRetry = { launcher.launch(permissions) },
                        onOpenSettings = {
                            try {
                                // Opens this app's system details page, where the permission can
                                // be granted by hand. If starting it throws, the exception is only
                                // logged.
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context.packageName, null)
                                )
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                Log.e("WeatherScreen", "Could not open app settings", e)
                            }
                        },
                        isPermanentlyDenied = message.contains("permanently")
                    )
                }

                showGpsError.value -> {
                    // Remembered inside this branch, so LocationSettingsLambda is built again each
                    // time the GPS error reappears.
                    GpsDisabledErrorContent(onOpenSettings = remember { LocationSettingsLambda(context, 0) })
                }

                // No page yet: the permission answer or the saved cities are still to come.
                pageCount == 0 -> {
                    // Shows the geolocation page's loading state with a fixed message while no
                    // pager exists.
                    WeatherPageContentCall(
                        resource = Resource.Loading(message = "Waiting for your location..."),
                        temperatureUnit = userPreferences.value.temperatureUnit,
                        isLoading = true,
                        pageId = GEO_PAGE_ID,
                        onRetry = remember { LocationSettingsLambda(context, 1) }
                    )
                }

                else -> {
                    // The spinner follows the view model's isRefreshing, so it stays until the
                    // view model resets it. Each pull calls RefreshWeatherAction with the model.
                    PullToRefreshBox(
                        isRefreshing = isRefreshing,
                        onRefresh = { RefreshWeatherAction(model) },
                        modifier = Modifier.fillMaxSize()
                    ) {
                        Column(modifier = Modifier.fillMaxSize()) {
                            // Keys are page ids, so a page keeps its state when cities are
                            // reordered or removed before it; the raw index is used only for an
                            // index beyond the list.
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.weight(1f),
                                // Every page stays composed, so the geolocation page can clear
                                // isLoadingAfterGpsEnabled while another page is shown.
                                beyondViewportPageCount = pageCount,
                                key = { pagerItemsList.value.getOrNull(it)?.id ?: it }
                            ) { page ->
                                pagerContent(this, page)
                            }
                            // A single page shows no dots.
                            if (pageCount > 1) {
                                PageIndicatorContent(
                                    pageCount,
                                    pagerState.currentPage,
                                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                                    MaterialTheme.colorScheme.primary,
                                    MaterialTheme.colorScheme.outline,
                                    dotSize = 8f,
                                    spacing = 8f
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun WeatherPageContent(
    weatherResourceForPage: Resource<*>?,
    temperatureUnit: TemperatureUnit,
    isLoadingDetailsForGeoPage: Boolean,
    pageId: String,
    onOpenLocationSettings: () -> Unit
) {
    // Takes the data of any Resource state, so Loading or Error can carry a bundle too, but only
    // Success shows it.
    val bundle = weatherResourceForPage?.data as? WeatherDataBundle

    Box(modifier = Modifier.fillMaxSize().testTag(pageId)) {
        when {
            // Error is checked first, so an error that carries data shows the message, not the
            // weather.
            weatherResourceForPage is Resource.Error -> {
                val message = weatherResourceForPage.message.orEmpty()
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = message, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
                    // Checks two spellings, case-sensitively: "Location permission denied" and
                    // "Turn on location" both show the settings button, while "LOCATION" would
                    // not.
                    if (message.contains("Location") || message.contains("location")) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Button(onClick = onOpenLocationSettings) {
                            Text(stringResource(R.string.open_location_settings))
                        }
                    }
                }
            }

            // A Success with null data falls through to the loading branch.
            weatherResourceForPage is Resource.Success && bundle != null -> {
                WeatherDetails(bundle, temperatureUnit)
            }

            else -> {
                // Also covers a null resource, for a page not yet in the map, which is shown as
                // "Loading...".
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = weatherResourceForPage?.message ?: "Loading...",
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }

        // Drawn inside the same Box on top of the page content, so the bar can appear over old
        // weather or an error.
        if (isLoadingDetailsForGeoPage) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
        }
    }
}

@Composable
private fun WeatherDetails(bundle: WeatherDataBundle, temperatureUnit: TemperatureUnit) {
    val current = bundle.currentWeather
    val hourly = bundle.hourlyForecasts
    val daily = bundle.dailyForecasts
    // Built here because LazyRow's content lambda is not composable.
    val hourlyItemContent = HourlyForecastItemContent(hourly, temperatureUnit)
    // Only the unit choice picks the label: FAHRENHEIT shows mph and anything else m/s. The speed
    // value is printed unchanged.
    val windUnit = if (temperatureUnit == TemperatureUnit.FAHRENHEIT) "mph" else "m/s"

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        PixelArtCard(modifier = Modifier.fillMaxWidth(), borderWidth = 2.dp, padding = 16.dp) {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(weatherIcon(current.iconCode)),
                    contentDescription = current.description,
                    modifier = Modifier.size(96.dp)
                )
                Text(text = formatTemperature(current.temperature, temperatureUnit), style = MaterialTheme.typography.titleMedium)
                Text(text = current.description, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
            }
        }

        PixelArtCard(modifier = Modifier.fillMaxWidth(), borderWidth = 2.dp, padding = 16.dp) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Feels like: ${formatTemperature(current.feelsLike, temperatureUnit)}", style = MaterialTheme.typography.bodyMedium)
                Text("Humidity: ${current.humidity}%", style = MaterialTheme.typography.bodyMedium)
                // Printed as it is, with no rounding, unlike the temperatures.
                Text("Wind: ${current.windSpeed} $windUnit", style = MaterialTheme.typography.bodyMedium)
            }
        }

        PixelArtCard(modifier = Modifier.fillMaxWidth(), borderWidth = 2.dp, padding = 16.dp) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Hourly forecast", style = MaterialTheme.typography.bodyLarge)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // count is hourly.size, so every index handed to contentType and to the item
                    // content lies inside the list.
                    items(
                        count = hourly.size,
                        contentType = HourlyForecastContentType(hourly),
                        itemContent = hourlyItemContent
                    )
                }
            }
        }

        PixelArtCard(modifier = Modifier.fillMaxWidth(), borderWidth = 2.dp, padding = 16.dp) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Daily forecast", style = MaterialTheme.typography.bodyLarge)
                // A plain forEach inside the scrolling column, so every day row is composed at
                // once.
                daily.forEach { day ->
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(text = day.day, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
                        Image(
                            painter = painterResource(weatherIcon(day.iconCode)),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp)
                        )
                        // For example, min 12.3 and max 19.8 in CELSIUS gives "12°C / 20°C".
                        Text(
                            text = "${formatTemperature(day.minTemperature, temperatureUnit)} / ${formatTemperature(day.maxTemperature, temperatureUnit)}",
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun PermissionErrorUI(message: String, onRetry: () -> Unit, onOpenSettings: () -> Unit, isPermanentlyDenied: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = message, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
        Spacer(modifier = Modifier.height(16.dp))
        // The action and the label both take the same isPermanentlyDenied flag, so they always
        // follow one value.
        Button(onClick = { ConditionalAction(isPermanentlyDenied, onOpenSettings, onRetry) }) {
            PermissionButtonLabel(isPermanentlyDenied)
        }
    }
}

@Composable
fun GpsDisabledErrorUI(onOpenSettings: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "GPS is disabled. Turn on location to see the weather here.",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The label is the shared openLocationSettingsButtonContent slot rather than text built
        // here.
        Button(onClick = onOpenSettings, content = openLocationSettingsButtonContent)
    }
}

@Composable
fun PageIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier,
    activeColor: Color,
    inactiveColor: Color,
    dotSize: Float,
    spacing: Float
) {
    // dotSize and spacing are plain floats turned into dp here, so 8f means 8 dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One dot per page, and only the dot whose index equals currentPage gets activeColor; for
        // example, page 1 of 3 colours the middle dot.
        repeat(pageCount) { index ->
            Box(
                modifier = Modifier
                    .size(dotSize.dp)
                    .clip(CircleShape)
                    .background(if (index == currentPage) activeColor else inactiveColor)
            )
        }
    }
}

@Composable
fun weatherScreenTitle(
    cityDisplayName: String,
    currentWeatherForTitleBar: Resource<*>?,
    pagerState: PagerState,
    pagerItemsList: MutableState<List<PagerItem>>
) {
    // Uses the pager's own currentPage, which can differ from the view model's index during a
    // scroll. A missing page counts as not the geolocation page.
    val isGeoPage = pagerItemsList.value.getOrNull(pagerState.currentPage) is PagerItem.GeolocationPage
    Column {
        Text(
            text = cityDisplayName,
            style = MaterialTheme.typography.titleLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        if (isGeoPage) {
            Text(text = "Current location", style = MaterialTheme.typography.labelSmall)
        }
    }
}

/**
 * An extension on RowScope, so it can only be called from a row-scoped slot such as a top bar's
 * actions.
 */
@Composable
fun RowScope.weatherScreenActions(onNavigateToManageCities: () -> Unit, onNavigateToSettings: () -> Unit) {
    IconButton(onClick = onNavigateToManageCities) { manageLocationsIcon() }
    IconButton(onClick = onNavigateToSettings) { settingsIcon() }
}

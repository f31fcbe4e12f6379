/*
 * Lets the user search for a city, save it, and reorder, open or delete saved cities. Typing goes
 * through a remembered SearchTextChangeListener that holds both the view model and the query
 * state. The list renders whichever autocomplete Resource the view model publishes, followed by a
 * header and the saved locations. Choosing a result calls addSavedLocation and, on success, clears
 * the query through the same listener. A saved row's arrows and delete icon call the view model
 * directly, and tapping its name selects it and goes back.
 */
package com.priralio.weatherml.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.priralio.weatherml.data.remote.dto.GeoapifyFeatureDto
import com.priralio.weatherml.ui.common.BackTopAppBar
import com.priralio.weatherml.ui.mainscreen.MainViewModel
import com.priralio.weatherml.ui.mainscreen.moveSavedLocation
import com.priralio.weatherml.util.Resource

@Composable
fun ManageCitiesScreen(model: MainViewModel, onBack: () -> Unit) {
    // Kept as a MutableState object, not a delegated var, because it is handed to
    // SearchTextChangeListener and read as queryState.value by the text field.
    val queryState = remember { mutableStateOf("") }
    // Remembered once, so the listener keeps pointing at this composition's queryState and model
    // across recompositions.
    val onQueryChange = remember { SearchTextChangeListener(model, queryState) }
    val autocompleteResults by model._autocompleteResults.collectAsState()
    val savedLocations by model.savedLocations.collectAsState()
    // Set only after a rejected add and cleared after a successful one; it survives recomposition
    // but is lost when the screen leaves composition.
    var limitMessage by remember { mutableStateOf<String?>(null) }

    // A result without a city or name, or with fewer than two coordinates, is ignored silently:
    // nothing is added and no message is shown.
    val onFeatureClick: (GeoapifyFeatureDto) -> Unit = { dto ->
        val name = dto.properties?.city ?: dto.properties?.name
        // GeoJSON order: longitude first, then latitude.
        val coordinates = dto.geometry?.coordinates
        if (name != null && coordinates != null && coordinates.size >= 2) {
            // Coordinates such as [13.4, 52.5] become latitude 52.5 and longitude 13.4.
            // addSavedLocation returns false whenever canAddLocation is false.
            if (model.addSavedLocation(name, coordinates[1], coordinates[0])) {
                limitMessage = null
                // The query is cleared through onQueryChange rather than queryState, so the empty
                // text takes the same path as typing.
                onQueryChange("")
            } else {
                limitMessage = "You can save up to 10 locations"
            }
        }
    }

    Scaffold(topBar = { BackTopAppBar("Manage cities", onBack) }) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding).padding(16.dp)) {
            OutlinedTextField(
                value = queryState.value,
                onValueChange = onQueryChange,
                label = { Text("Search city") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            limitMessage?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }

            // weight(1f) gives the list the height left under the field and the message, so it
            // scrolls instead of pushing the column past the screen.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Exactly one of the three states shows, and the saved section below is appended
                // in every case, even while loading or on error.
                when (val results = autocompleteResults) {
                    is Resource.Loading -> item {
                        CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                    }

                    is Resource.Error -> item {
                        // A null message gives an empty line of text.
                        Text(
                            text = results.message.orEmpty(),
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(vertical = 8.dp)
                        )
                    }

                    is Resource.Success -> items(
                        results.data.orEmpty(),
                        // Falls back to hashCode when properties or placeId is null, so every feature gets some key.
                        key = { dto -> dto.properties?.placeId ?: dto.hashCode() }
                    ) { dto ->
                        Text(
                            text = dto.properties?.formatted ?: dto.properties?.name.orEmpty(),
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onFeatureClick(dto) }
                                .padding(vertical = 12.dp)
                        )
                    }
                }

                // Saved locations share the lazy list with the search results, so one scroll
                // covers both.
                item {
                    Text(
                        text = "Saved locations",
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
                    )
                }

                // Not keyed, so Compose tracks these rows by position; index drives both the move
                // targets and which arrows are enabled.
                itemsIndexed(savedLocations) { index, location ->
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = location.cityName,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier
                                .weight(1f)
                                .clickable {
                                    // The selection is only launched on viewModelScope before
                                    // onBack runs, so navigation does not wait for it.
                                    model.selectSavedLocation(location)
                                    onBack()
                                }
                                .padding(vertical = 12.dp)
                        )
                        // Disabled on the first row, so this screen never asks moveSavedLocation
                        // to move index 0 to -1.
                        IconButton(
                            onClick = { model.moveSavedLocation(index, index - 1) },
                            enabled = index > 0
                        ) {
                            Icon(Icons.Default.KeyboardArrowUp, contentDescription = "Move up")
                        }
                        // Disabled on the last row; with a single saved city both arrows are off.
                        IconButton(
                            onClick = { model.moveSavedLocation(index, index + 1) },
                            enabled = index < savedLocations.size - 1
                        ) {
                            Icon(Icons.Default.KeyboardArrowDown, contentDescription = "Move down")
                        }
                        // Deletes at once, without confirmation.
                        IconButton(onClick = { model.deleteSavedLocation(location) }) {
                            Icon(Icons.Default.Delete, contentDescription = "Delete")
                        }
                    }
                }
            }
        }
    }
}

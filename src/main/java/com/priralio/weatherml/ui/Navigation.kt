/*
 * Builds the app's navigation graph of four string routes, starting at "weather". The weather,
 * manage_cities and settings screens all receive the same MainViewModel instance. Forward actions
 * push a route with navigate, and each onBack pops the stack, returning to whichever screen opened
 * it.
 */
package com.priralio.weatherml.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.priralio.weatherml.ui.mainscreen.MainViewModel
import com.priralio.weatherml.ui.mainscreen.WeatherScreen

@Composable
fun AppNavHost(navController: NavHostController, model: MainViewModel) {
    NavHost(navController = navController, startDestination = "weather") {
        composable("weather") {
            WeatherScreen(
                model = model,
                onOpenManageCities = { navController.navigate("manage_cities") },
                onOpenSettings = { navController.navigate("settings") },
            )
        }
        composable("manage_cities") {
            ManageCitiesScreen(
                model = model,
                onBack = { navController.popBackStack() },
            )
        }
        composable("settings") {
            SettingsScreen(
                model = model,
                onBack = { navController.popBackStack() },
                onOpenAbout = { navController.navigate("about") },
            )
        }
        composable("about") {
            // This route is navigated to only from settings, so popping here returns to the
            // settings screen.
            AboutScreen(onBack = { navController.popBackStack() })
        }
    }
}

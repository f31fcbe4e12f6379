/*
 * Composable that forwards the settings callback unchanged to GpsDisabledErrorUI.
 */
package com.priralio.weatherml.ui.mainscreen

import androidx.compose.runtime.Composable

// GPS disabled error content
@Composable
fun GpsDisabledErrorContent(onOpenSettings: () -> Unit) {
    GpsDisabledErrorUI(onOpenSettings)
}

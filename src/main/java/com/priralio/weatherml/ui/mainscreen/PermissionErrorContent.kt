/*
 * Composable that forwards the message, both callbacks and the denial flag to PermissionErrorUI
 * unchanged.
 */
package com.priralio.weatherml.ui.mainscreen

import androidx.compose.runtime.Composable

// Permission error content
@Composable
fun PermissionErrorContent(message: String, onRetry: () -> Unit, onOpenSettings: () -> Unit, isPermanentlyDenied: Boolean) {
    PermissionErrorUI(message, onRetry, onOpenSettings, isPermanentlyDenied)
}

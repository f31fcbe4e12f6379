/*
 * Row-scoped label for the permission button, picking its text from the denial state and drawing
 * it in the pixel font family.
 */
package com.priralio.weatherml.ui.mainscreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.priralio.weatherml.ui.theme.DefaultPixelFontFamily

// Permission button label
@Composable
fun RowScope.PermissionButtonLabel(isPermanentlyDenied: Boolean) {
    // Permanent denial can only be changed in system settings, hence the different label.
    Text(if (isPermanentlyDenied) "Open Settings" else "Grant Permission", fontSize = 19.sp, fontWeight = FontWeight.SemiBold, fontFamily = DefaultPixelFontFamily, lineHeight = 28.sp)
}

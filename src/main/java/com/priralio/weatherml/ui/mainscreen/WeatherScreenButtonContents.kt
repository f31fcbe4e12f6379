/*
 * Holds ready-made composable lambdas for the main screen's buttons: two theme-tinted icons and
 * one text label. Callers pass them as slot content, so each piece adapts to light and dark themes
 * through MaterialTheme colours.
 */
package com.priralio.weatherml.ui.mainscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.priralio.weatherml.R
import com.priralio.weatherml.ui.theme.DefaultPixelFontFamily

/**
 * The tint replaces the drawable's own colours with onBackground, so the icon follows the theme.
 * Its accessibility label is a literal string rather than a string resource.
 */
public val manageLocationsIcon: @Composable () -> Unit = @Composable {
    Image(
        painter = painterResource(R.drawable.list_option),
        contentDescription = "Manage Locations",
        modifier = Modifier.size(32.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
    )
}

/**
 * The settings icon is drawn at 25dp, smaller than the 32dp locations icon, and gets the same
 * onBackground tint.
 */
public val settingsIcon: @Composable () -> Unit = @Composable {
    Image(
        painter = painterResource(R.drawable.settings),
        contentDescription = "Settings",
        modifier = Modifier.size(25.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
    )
}

/**
 * The RowScope receiver matches a Material button's content slot. The onPrimary colour suits a
 * label placed on a primary-coloured button surface.
 */
public val openLocationSettingsButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.open_location_settings),
        color = MaterialTheme.colorScheme.onPrimary,
        fontSize = 19.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = DefaultPixelFontFamily
    )
}

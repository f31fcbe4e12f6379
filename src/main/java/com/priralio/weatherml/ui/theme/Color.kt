/*
 * Defines a private palette of opaque colors and builds the public light and dark Material 3 color
 * schemes from it, which WeatherMLTheme picks between at runtime. Several colors trade roles
 * between the two schemes: SteelBlue and SkyBlue swap primary and primary container, Green and
 * LightGreen swap secondary and its container, and Apricot and Gold swap tertiary and its
 * container. Keeping the palette private means other files reach these colors only through the
 * scheme roles.
 */
package com.priralio.weatherml.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Each value is a 0xAARRGGBB literal; the leading FF alpha makes every palette color fully opaque.
 */
private val White = Color(0xFFFFFFFF)
/**
 * Parchment fills the light background and becomes the text color on the dark background and
 * surface.
 */
private val Parchment = Color(0xFFCBC4BA)
private val SlateGray = Color(0xFF8E9C99)
private val Khaki = Color(0xFF8B8D5A)
private val MossGray = Color(0xFF5C6A53)
private val Charcoal = Color(0xFF262921)
/**
 * NearBlack is both the dark background and the text color on most light-scheme fills.
 */
private val NearBlack = Color(0xFF141415)
private val SkyBlue = Color(0xFF729DE0)
private val SteelBlue = Color(0xFF3C7E97)
/**
 * DuskBlue appears only as the dark scheme's surfaceVariant.
 */
private val DuskBlue = Color(0xFF4A5C78)
private val LightGreen = Color(0xFF9EDB7B)
private val Green = Color(0xFF68924F)
private val Gold = Color(0xFFEFC26D)
private val Umber = Color(0xFF4A4126)
private val Apricot = Color(0xFFE08F5E)
private val BurntOrange = Color(0xFFCD6627)
private val Rust = Color(0xFF703A1A)
private val Clay = Color(0xFFBF8D77)
private val BrickRed = Color(0xFFCB593A)
private val Maroon = Color(0xFF682F2F)

// Additional palette colors; neither scheme uses them
private val Teal = Color(0xFF72CBC6)
private val DarkTeal = Color(0xFF2F4541)
private val Olive = Color(0xFFA2AA54)
private val ForestGreen = Color(0xFF305838)
private val Ochre = Color(0xFFB68D47)
private val DarkOlive = Color(0xFF616528)
private val Lavender = Color(0xFFA98AC6)
private val Taupe = Color(0xFF87716F)
private val Plum = Color(0xFF6A445A)
private val DarkBrown = Color(0xFF4C3435)
private val Brown = Color(0xFF875C30)
private val Rosewood = Color(0xFF7D544F)

/**
 * lightColorScheme fills every role not passed here with its own defaults, so roles such as
 * inverse or scrim colors are not from this palette.
 */
val LightColorScheme = lightColorScheme(
    primary = SteelBlue,
    onPrimary = White,
    primaryContainer = SkyBlue,
    onPrimaryContainer = NearBlack,
    secondary = Green,
    onSecondary = White,
    secondaryContainer = LightGreen,
    onSecondaryContainer = Charcoal,
    tertiary = Apricot,
    onTertiary = NearBlack,
    tertiaryContainer = Gold,
    onTertiaryContainer = Umber,
    background = Parchment,
    onBackground = NearBlack,
    surface = White,
    onSurface = NearBlack,
    surfaceVariant = SlateGray,
    onSurfaceVariant = Charcoal,
    error = BrickRed,
    onError = White,
    errorContainer = Clay,
    onErrorContainer = Maroon,
    outline = MossGray,
)

/**
 * Mirrors the light scheme with the swapped pairs, so a role changes color between modes without
 * callers changing which role they ask for.
 */
val DarkColorScheme = darkColorScheme(
    primary = SkyBlue,
    onPrimary = NearBlack,
    primaryContainer = SteelBlue,
    onPrimaryContainer = White,
    secondary = LightGreen,
    onSecondary = NearBlack,
    secondaryContainer = Green,
    onSecondaryContainer = White,
    tertiary = Gold,
    onTertiary = NearBlack,
    tertiaryContainer = Apricot,
    onTertiaryContainer = Umber,
    background = NearBlack,
    onBackground = Parchment,
    surface = Charcoal,
    onSurface = Parchment,
    surfaceVariant = DuskBlue,
    onSurfaceVariant = SlateGray,
    error = BurntOrange,
    onError = NearBlack,
    errorContainer = Rust,
    onErrorContainer = White,
    outline = Khaki,
)

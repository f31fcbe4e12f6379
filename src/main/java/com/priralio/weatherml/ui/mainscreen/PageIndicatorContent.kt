/*
 * Composable pass-through that hands every page indicator argument, in the same order, to
 * PageIndicator.
 */
package com.priralio.weatherml.ui.mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Page indicator content
@Composable
fun PageIndicatorContent(pageCount: Int, currentPage: Int, modifier: Modifier, activeColor: Color, inactiveColor: Color, dotSize: Float, spacing: Float) {
    // dotSize and spacing arrive as plain floats.
    PageIndicator(pageCount, currentPage, modifier, activeColor, inactiveColor, dotSize, spacing)
}

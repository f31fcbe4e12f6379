/*
 * Draws a card-like container by clipping its area to a rounded or square shape, filling it with a
 * background colour, optionally stroking a border, and insetting the content by padding. The clip
 * comes before the background so the fill takes the card's shape.
 */
package com.priralio.weatherml.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The caller must always pass modifier, borderWidth and padding; the background defaults to the
 * theme's surfaceVariant at 30% alpha. Content is laid out from the top-start corner.
 */
@Composable
fun PixelArtCard(
    modifier: Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
    borderColor: Color = MaterialTheme.colorScheme.outline,
    borderWidth: Dp,
    cornerRadius: Dp = 3.dp,
    padding: Dp,
    content: @Composable BoxScope.() -> Unit
) {
    // A radius of zero or less falls back to sharp corners, so cornerRadius = 0.dp gives
    // RectangleShape instead of a zero-radius rounded shape.
    val shape = if (cornerRadius > 0.dp) RoundedCornerShape(cornerRadius) else RectangleShape

    // The border is drawn only for a positive width; 0.dp yields the empty Modifier, so no stroke
    // is added. Because the border comes before padding in the chain, it sits on the card's outer
    // edge and the padding insets the content inside it.
    val borderModifier = if (borderWidth > 0.dp) {
        Modifier.border(borderWidth, SolidColor(borderColor), shape)
    } else Modifier

    // The background is drawn as a rectangle; the preceding clip gives it the card's shape.
    Box(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor, RectangleShape)
            .then(borderModifier)
            .padding(padding),
        contentAlignment = Alignment.TopStart,
        content = content
    )
}

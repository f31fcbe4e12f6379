/*
 * Returns a lambda that reads the pager item count on each call.
 */
package com.priralio.weatherml.ui.mainscreen

import androidx.compose.runtime.MutableState

// Pager size provider
fun PagerSizeProvider(pagerItems: MutableState<List<PagerItem>>): () -> Int {
    return { pagerItems.value.size }
}

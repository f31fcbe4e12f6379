package com.priralio.weatherml.ui.mainscreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Determines whether the number of pager items is less than 10
 */
fun Flow<List<PagerItem>>.pagerItemsUnderLimit(): Flow<Boolean> {
    // This is true for 0 to 9 items and false from 10 on.
    return map { items -> items.size < 10 }
}

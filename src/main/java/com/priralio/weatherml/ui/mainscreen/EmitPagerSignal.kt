package com.priralio.weatherml.ui.mainscreen

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single Unit signal to the collector.
 */
internal suspend fun FlowCollector<Unit>.emitPagerSignal() {
    // The Unit carries no data; only the emission itself matters.
    this.emit(Unit)
}

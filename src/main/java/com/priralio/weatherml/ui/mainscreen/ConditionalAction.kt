package com.priralio.weatherml.ui.mainscreen

// Helper action for conditional logic
fun ConditionalAction(condition: Boolean, onTrue: () -> Unit, onFalse: () -> Unit) {
    // Exactly one of the two callbacks runs, chosen by condition.
    if (condition) onTrue() else onFalse()
}

package com.priralio.weatherml.ui.mainscreen;

/**
 * Marks MainViewModel as a Hilt view model in ActivityCImpl's view-model key map.
 */
public final class MainViewModel_HiltModules$KeyModule {
  private MainViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}

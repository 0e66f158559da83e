package com.example.pranksound.ui.component.fakecall;

import dagger.internal.Factory;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PrankCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrankCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrankCallViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built on first use, guarded by class initialization.
  private static final class InstanceHolder {
    private static final PrankCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrankCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

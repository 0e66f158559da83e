package com.example.pranksound.ui.component.fakecall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts PrankCallViewModel into the ViewModel map under a lazy class key.
 */
public final class PrankCallViewModel_HiltModules {
  private PrankCallViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PrankCallViewModel.class)
    public abstract ViewModel binds(PrankCallViewModel vm);
  }

  /**
   * Adds an entry under the same class key to a map of booleans; the value is always true.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PrankCallViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

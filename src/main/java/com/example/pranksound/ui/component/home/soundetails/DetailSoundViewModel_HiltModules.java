package com.example.pranksound.ui.component.home.soundetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts DetailSoundViewModel into the ViewModel map under a lazy class key.
 */
public final class DetailSoundViewModel_HiltModules {
  private DetailSoundViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(DetailSoundViewModel.class)
    public abstract ViewModel binds(DetailSoundViewModel vm);
  }

  /**
   * Adds an entry under the same class key to a map of booleans; the value is always true.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(DetailSoundViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

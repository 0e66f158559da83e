package com.example.pranksound.ui.component.home.soundetails;

import com.example.pranksound.data.local.LocalData;
import com.example.pranksound.ui.base.BaseViewModel_MembersInjector;
import com.example.pranksound.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DetailSoundViewModel_Factory implements Factory<DetailSoundViewModel> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public DetailSoundViewModel_Factory(Provider<LocalData> localDataProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.localDataProvider = localDataProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public DetailSoundViewModel get() {
    // Construction must come first; errorManager is set only afterwards, so the constructor sees
    // it unset.
    DetailSoundViewModel instance = newInstance(localDataProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static DetailSoundViewModel_Factory create(Provider<LocalData> localDataProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new DetailSoundViewModel_Factory(localDataProvider, errorManagerProvider);
  }

  // Skips field injection; direct callers must set errorManager themselves.
  public static DetailSoundViewModel newInstance(LocalData localData) {
    return new DetailSoundViewModel(localData);
  }
}

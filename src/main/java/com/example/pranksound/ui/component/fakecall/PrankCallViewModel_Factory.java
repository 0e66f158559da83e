package com.example.pranksound.ui.component.fakecall;

import com.example.pranksound.data.DataRepository;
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
public final class PrankCallViewModel_Factory implements Factory<PrankCallViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public PrankCallViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public PrankCallViewModel get() {
    // Construction must come first; errorManager is set only afterwards, so the constructor sees
    // it unset.
    PrankCallViewModel instance = newInstance(dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static PrankCallViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new PrankCallViewModel_Factory(dataRepositoryProvider, errorManagerProvider);
  }

  // Skips field injection; direct callers must set errorManager themselves.
  public static PrankCallViewModel newInstance(DataRepository dataRepository) {
    return new PrankCallViewModel(dataRepository);
  }
}

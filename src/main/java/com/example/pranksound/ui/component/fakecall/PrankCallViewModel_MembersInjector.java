package com.example.pranksound.ui.component.fakecall;

import com.example.pranksound.ui.base.BaseViewModel_MembersInjector;
import com.example.pranksound.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PrankCallViewModel_MembersInjector implements MembersInjector<PrankCallViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public PrankCallViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<PrankCallViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new PrankCallViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(PrankCallViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}

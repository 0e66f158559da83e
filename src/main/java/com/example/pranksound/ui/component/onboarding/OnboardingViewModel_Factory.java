package com.example.pranksound.ui.component.onboarding;

import com.example.pranksound.ui.base.BaseViewModel_MembersInjector;
import com.example.pranksound.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public OnboardingViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  /**
   * Each call builds a new view model and reads the provider again, so nothing is cached here.
   */
  @Override
  public OnboardingViewModel get() {
    // Fields are set only after construction, so the constructor must not touch the error manager.
    OnboardingViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static OnboardingViewModel_Factory create(Provider<ErrorManager> errorManagerProvider) {
    return new OnboardingViewModel_Factory(errorManagerProvider);
  }

  public static OnboardingViewModel newInstance() {
    return new OnboardingViewModel();
  }
}

package com.example.pranksound.ui.component.onboarding;

import com.example.pranksound.ui.base.BaseViewModel_MembersInjector;
import com.example.pranksound.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills fields on a view model that already exists, rather than constructing one.
 */
public final class OnboardingViewModel_MembersInjector implements MembersInjector<OnboardingViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public OnboardingViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<OnboardingViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new OnboardingViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingViewModel instance) {
    // Delegates to the base injector, so the error manager lands in the BaseViewModel field and
    // not in a field of this class.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}

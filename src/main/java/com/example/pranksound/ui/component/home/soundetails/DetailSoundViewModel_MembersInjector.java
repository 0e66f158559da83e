package com.example.pranksound.ui.component.home.soundetails;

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
public final class DetailSoundViewModel_MembersInjector implements MembersInjector<DetailSoundViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public DetailSoundViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<DetailSoundViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new DetailSoundViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(DetailSoundViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}

package com.example.pranksound.usecase.errors;

import com.example.pranksound.data.error.mapper.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorManager_Factory implements Factory<ErrorManager> {
  private final Provider<ErrorMapper> errorMapperProvider;

  public ErrorManager_Factory(Provider<ErrorMapper> errorMapperProvider) {
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * The mapper is read from its provider on each call, so each ErrorManager gets whatever that
   * binding's scope yields.
   */
  @Override
  public ErrorManager get() {
    return newInstance(errorMapperProvider.get());
  }

  public static ErrorManager_Factory create(Provider<ErrorMapper> errorMapperProvider) {
    return new ErrorManager_Factory(errorMapperProvider);
  }

  /**
   * ErrorManager takes its mapper through the constructor, unlike the view model's field
   * injection.
   */
  public static ErrorManager newInstance(ErrorMapper errorMapper) {
    return new ErrorManager(errorMapper);
  }
}

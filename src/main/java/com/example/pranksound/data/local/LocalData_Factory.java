package com.example.pranksound.data.local;

import android.content.Context;

import com.example.pranksound.data.db.dao.CustomSoundDao;
import com.example.pranksound.data.db.dao.FavoriteSoundDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for LocalData that draws one value from each of its three providers every time get() is
 * called.
 */
public final class LocalData_Factory implements Factory<LocalData> {
  private final Provider<Context> contextProvider;

  private final Provider<FavoriteSoundDao> favoriteSoundProvider;

  private final Provider<CustomSoundDao> customSoundDaoProvider;

  public LocalData_Factory(Provider<Context> contextProvider,
      Provider<FavoriteSoundDao> favoriteSoundProvider,
      Provider<CustomSoundDao> customSoundDaoProvider) {
    this.contextProvider = contextProvider;
    this.favoriteSoundProvider = favoriteSoundProvider;
    this.customSoundDaoProvider = customSoundDaoProvider;
  }

  @Override
  public LocalData get() {
    // The arguments must stay in the order the LocalData constructor declares: context, favorite
    // DAO, custom DAO. Swapping the two DAO providers would not compile, because their types
    // differ.
    return newInstance(contextProvider.get(), favoriteSoundProvider.get(), customSoundDaoProvider.get());
  }

  public static LocalData_Factory create(Provider<Context> contextProvider,
      Provider<FavoriteSoundDao> favoriteSoundProvider,
      Provider<CustomSoundDao> customSoundDaoProvider) {
    return new LocalData_Factory(contextProvider, favoriteSoundProvider, customSoundDaoProvider);
  }

  /**
   * Builds LocalData directly from dependencies the caller already holds, without going through
   * any provider.
   */
  public static LocalData newInstance(Context context, FavoriteSoundDao favoriteSound,
      CustomSoundDao customSoundDao) {
    return new LocalData(context, favoriteSound, customSoundDao);
  }
}

package com.example.pranksound.ui.component.home.soundetails;

/**
 * Entry point that injects the fields of a DetailSoundFragment.
 */
public interface DetailSoundFragment_GeneratedInjector {
  void injectDetailSoundFragment(DetailSoundFragment detailSoundFragment);
}

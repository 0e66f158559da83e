package com.example.pranksound.ui.component.home.soundetails.customsound;

/**
 * Entry point that injects the fields of a CustomSoundFragment.
 */
public interface CustomSoundFragment_GeneratedInjector {
  void injectCustomSoundFragment(CustomSoundFragment customSoundFragment);
}

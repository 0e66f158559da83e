package com.example.pranksound.ui.component.main;

/**
 * Entry point that injects the fields of a MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

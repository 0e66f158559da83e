package com.example.pranksound.ui.component.fakecall;

/**
 * Entry point that injects the fields of a PrankkCallFragment.
 */
public interface PrankkCallFragment_GeneratedInjector {
  void injectPrankkCallFragment(PrankkCallFragment prankkCallFragment);
}

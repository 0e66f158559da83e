package com.example.plant.ui.component.language;

/**
 * ActivityC implements this, so the activity's fields come from the activity-level graph, even
 * though its package differs from the rest of the app.
 */
public interface ChooseLanguageActivity_GeneratedInjector {
  void injectChooseLanguageActivity(ChooseLanguageActivity chooseLanguageActivity);
}

package com.example.pranksound;

public interface App_GeneratedInjector {
  /**
   * SingletonC implements this, so App is injected only from application-wide bindings.
   */
  void injectApp(App app);
}

/*
 * Supplies APP by calling AppModule.provideApplicationContext on every get() and rejects a null
 * result with a NullPointerException; create wraps the module for the component.
 */
package com.md.mddutytool.di.module;

import com.md.mddutytool.common.APP;

import dagger.internal.Factory;

/**
 * Binds APP through AppModule.provideApplicationContext.
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<APP> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module first fails inside
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public APP get() {
    APP provided = module.provideApplicationContext();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<APP> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}

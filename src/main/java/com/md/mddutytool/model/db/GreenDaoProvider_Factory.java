/*
 * Stateless enum singleton: create() returns INSTANCE, and each get() builds a new
 * GreenDaoProvider.
 */
package com.md.mddutytool.model.db;

import dagger.internal.Factory;

public enum GreenDaoProvider_Factory implements Factory<GreenDaoProvider> {
  INSTANCE;

  @Override
  public GreenDaoProvider get() {
    return new GreenDaoProvider();
  }

  public static Factory<GreenDaoProvider> create() {
    return INSTANCE;
  }
}

/*
 * Enum singleton factory: with no dependencies, one shared INSTANCE serves every request, yet each
 * get() returns a new SPProvider.
 */
package com.md.mddutytool.model.prefs;

import dagger.internal.Factory;

public enum SPProvider_Factory implements Factory<SPProvider> {

     INSTANCE;

    @Override
    public SPProvider get() {
        return new SPProvider();
    }

    public static Factory<SPProvider> create() {
        return INSTANCE;
    }
}

/*
 * Empty storage provider with no dependencies, built by injection.
 */
package com.md.mddutytool.model.prefs;

import javax.inject.Inject;

/**
 *存储类型
 */
public class SPProvider implements ISPProvider {

    @Inject
    public SPProvider() {
    }

}

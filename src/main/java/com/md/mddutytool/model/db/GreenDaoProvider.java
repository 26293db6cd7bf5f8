/*
 * Empty IDBProvider implementation whose no-argument constructor is marked for injection.
 */
package com.md.mddutytool.model.db;

import javax.inject.Inject;

public class GreenDaoProvider implements IDBProvider {
    @Inject
    public GreenDaoProvider() {
    }

}

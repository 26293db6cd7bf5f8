/*
 * Runtime-retained scope annotation: one instance per component carrying this scope.
 */
package com.md.mddutytool.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}

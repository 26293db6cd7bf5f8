/*
 * Qualifier kept at runtime that separates bindings of the same type by marking the injection
 * points that want this one.
 */
package com.md.mddutytool.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NXApiUrl {
}

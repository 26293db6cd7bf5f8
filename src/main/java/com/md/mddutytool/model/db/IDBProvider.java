/*
 * Empty interface; it only marks database providers as a type.
 */
package com.md.mddutytool.model.db;

public interface IDBProvider {

}

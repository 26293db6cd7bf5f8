package com.md.mddutytool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * A custom permission name scoped by the application id.
     */
    public static final String mddutytool = "getui.permission.GetuiService.com.md.mddutytool";
  }
}

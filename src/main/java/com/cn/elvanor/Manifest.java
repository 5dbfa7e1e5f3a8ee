package com.cn.elvanor;

public final class Manifest {
  /**
   * Every permission name here is prefixed with the package name com.cn.elvanor.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.cn.elvanor.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.cn.elvanor.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.cn.elvanor.permission.MIPUSH_RECEIVE";
  }
}

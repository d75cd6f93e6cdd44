/*
 * Holds a custom permission name string under a nested permission class.
 */
package com.ElleRo.ZMachine;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.gzxt.jyxxl.mi.openadsdk.permission.TT_PANGOLIN";
  }
}

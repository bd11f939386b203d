/*
 * Holds a single public static flag, enabled, which starts as false.
 */
package com.fz.module.minivideo;

public class MiniVideoConfig {

  public static boolean enabled;
}

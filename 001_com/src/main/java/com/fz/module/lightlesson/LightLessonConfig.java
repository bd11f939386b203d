/*
 * Holds a module-wide on/off flag that starts false.
 */
package com.fz.module.lightlesson;

public class LightLessonConfig {
  public static boolean enabled = false;
}

/*
 * Holds one mutable static flag, enabled, which stays false unless other code sets it.
 */
package com.fz.module.maincourse;

public class MainCourseConfig {
    public static boolean enabled = false;

}

/*
 * Holds a global on/off flag, written by CustomLearnServiceImpl.setEnabled; defaults to off.
 */
package com.fz.module.customlearn;

@SuppressWarnings("ALL")
public class CustomLearnConfig {
    public static boolean enabled = false;
}

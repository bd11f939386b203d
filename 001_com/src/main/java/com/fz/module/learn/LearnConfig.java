/*
 * Holds one global flag, written from the login state by LearnServiceImpl.setLoggedIn.
 */
package com.fz.module.learn;

public class LearnConfig {

    public static boolean enabled;
}

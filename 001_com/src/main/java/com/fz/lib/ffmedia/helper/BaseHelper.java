/*
 * Empty base class that AudioHelper and VideoHelper extend; it adds nothing.
 */
package com.fz.lib.ffmedia.helper;

public class BaseHelper {
}

/*
 * Shared constants: a debug flag that is on, and the platform line separator.
 */
package cn.fenvoro.commons;

public final class Constants2 {

    public static final Boolean DEBUG = true;

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

}

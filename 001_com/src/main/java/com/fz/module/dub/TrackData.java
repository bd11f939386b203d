/*
 * Holds one mutable static string shared process-wide by every caller.
 */
package com.fz.module.dub;

public class TrackData {

    public static String trackText;
}

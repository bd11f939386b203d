/*
 * Turns strings into numbers, returning zero instead of throwing when the text is not a valid
 * number.
 */
package com.welvonor.publicutils;

public class StringUtil {
	/**
	 * Integer.valueOf throws NumberFormatException for null as well, so null, "abc", "3.5" and
	 * "2147483648" all give 0.
	 */
	public static int parseIntOrZero(String paramString) {
		int i = 0;
		try {
			i = Integer.valueOf(paramString).intValue();
		} catch (NumberFormatException localNumberFormatException) {
		}
		return i;
	}

	public static long parseLongOrZero(String paramString) {
		long l = 0L;
		try {
			l = Long.valueOf(paramString).longValue();
		} catch (NumberFormatException localNumberFormatException) {
		}
		return l;
	}

	/**
	 * Same rule as parseIntOrZero, for decimal numbers such as "3.5".
	 */
	public static double parseDoubleOrZero(String paramString) {
		double d = 0;
		try {
			d = Double.valueOf(paramString).doubleValue();
		} catch (NumberFormatException | NullPointerException localException) {
		}
		return d;
	}
}

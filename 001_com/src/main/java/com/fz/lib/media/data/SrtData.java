package com.fz.lib.media.data;

/**
 * One subtitle line and the time span (milliseconds) it is shown in.
 */
public interface SrtData {
    int getStart();

    int getEnd();

    String getSrt();
}

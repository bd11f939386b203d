/*
 * Receives coded messages; AudioFileManager sends code 1 with the seconds recorded past 50.
 */
package com.fz.module.minivideo.common;

public interface IAudioMesageCallback {
    void onMessage(int code, int data);
}

// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.Config): the output of the last FFmpeg/FFprobe run.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static String lastCommandOutput = "";

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }
}

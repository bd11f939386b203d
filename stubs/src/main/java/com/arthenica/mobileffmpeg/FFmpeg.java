// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpeg). The native ffmpeg library is not here:
// every command fails with return code 1 and writes no output file.
package com.arthenica.mobileffmpeg;

public class FFmpeg {
    public static int execute(String command) {
        Config.lastCommandOutput = "ffmpeg not available";
        return 1;
    }
}

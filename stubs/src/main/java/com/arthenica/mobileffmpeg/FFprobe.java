// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFprobe). The native ffprobe is not here:
// every probe fails, which the real library reports as null.
package com.arthenica.mobileffmpeg;

public class FFprobe {
    public static MediaInformation getMediaInformation(String path) {
        Config.lastCommandOutput = "ffprobe not available";
        return null;
    }
}

// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.MediaInformation): what FFprobe found in a file.
package com.arthenica.mobileffmpeg;

public class MediaInformation {
    private String duration;

    public String getDuration() {
        return duration;
    }
}

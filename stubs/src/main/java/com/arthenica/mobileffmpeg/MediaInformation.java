// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.MediaInformation): what FFprobe found in a file.
package com.arthenica.mobileffmpeg;

import org.json.JSONObject;

public class MediaInformation {
    private final JSONObject format;

    MediaInformation(JSONObject json) {
        format = json.optJSONObject("format") == null ? new JSONObject() : json.optJSONObject("format");
    }

    /** The duration in seconds, as ffprobe writes it (e.g. "6.000000"), or null. */
    public String getDuration() {
        return format.optString("duration", null);
    }
}

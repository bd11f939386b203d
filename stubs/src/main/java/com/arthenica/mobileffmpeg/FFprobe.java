// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFprobe): probes the file with the ffprobe program of
// org.bytedeco:ffmpeg, with the options the SDK uses, and reads the media information from its JSON; a file it
// cannot read gives null, as in the SDK.
package com.arthenica.mobileffmpeg;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class FFprobe {
    public static MediaInformation getMediaInformation(String path) {
        int rc = Config.run(Config.program(org.bytedeco.ffmpeg.ffprobe.class), Arrays.asList(
                "-v", "error", "-hide_banner", "-print_format", "json", "-show_format", "-show_streams", "-i", path));
        if (rc != Config.RETURN_CODE_SUCCESS) {
            return null;
        }
        try {
            return new MediaInformation(new JSONObject(Config.lastCommandOutput));
        } catch (JSONException e) {
            return null;
        }
    }
}

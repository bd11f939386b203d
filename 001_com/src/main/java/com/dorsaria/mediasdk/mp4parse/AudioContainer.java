/*
 * Packs a raw AAC file into an MP4 audio file with mp4parser: the AAC track goes into a Movie,
 * DefaultMp4Builder builds the container, and the container is written to the output path.
 */
package com.dorsaria.mediasdk.mp4parse;

import android.util.Log;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;

import java.io.FileOutputStream;

/**
 * Wraps a raw AAC stream into an MP4 (m4a) container.
 */
public class AudioContainer {

    private static final String TAG = "AudioContainer";

    public boolean aacTom4a(String aacPath, String m4aPath) {
        FileDataSourceImpl source = null;
        FileOutputStream out = null;
        try {
            source = new FileDataSourceImpl(aacPath);
            Movie movie = new Movie();
            movie.addTrack(new AACTrackImpl(source));
            Container container = new DefaultMp4Builder().build(movie);
            out = new FileOutputStream(m4aPath);
            container.writeContainer(out.getChannel());
            // True only once the whole container has been written.
            return true;
        } catch (Exception e) {
            // Any failure, such as an unreadable input, is logged and reported as false; whatever
            // was already written to m4aPath stays there.
            Log.e(TAG, "aacTom4a fail", e);
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (source != null) {
                    source.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}

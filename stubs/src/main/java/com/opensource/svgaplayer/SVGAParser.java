// Stand-in for SVGAParser of SVGAPlayer (com.opensource.svgaplayer): decoding SVGA movies (zipped protobuf frames)
// is the real library's work and is not rebuilt here, so every parse reports an error, as the library does for a
// file it cannot decode; a missing asset fails the same way.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void parse(String assetsName, ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }
}

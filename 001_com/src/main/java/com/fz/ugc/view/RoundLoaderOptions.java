package com.fz.ugc.view;

import com.fz.lib.imageloader.LoaderOptions;

/**
 * Image options for a picture with rounded corners of the given radius (px).
 */
public class RoundLoaderOptions extends LoaderOptions {

    public RoundLoaderOptions(int cornerRadius) {
        setTransformations(Transformation.ROUND);
        setPlaceholderResId(cornerRadius);
    }
}

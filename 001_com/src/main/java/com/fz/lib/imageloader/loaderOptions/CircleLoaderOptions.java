/*
 * Loader options whose constructor selects the CIRCLE transformation as its preset.
 */
package com.fz.lib.imageloader.loaderOptions;

import com.fz.lib.imageloader.LoaderOptions;

public class CircleLoaderOptions extends LoaderOptions {

    public CircleLoaderOptions() {
        setTransformations(Transformation.CIRCLE);
    }

}
